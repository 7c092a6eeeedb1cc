package app.http

import app.concurrent.ExecutorFactory
import app.http.executor.TimeoutExecutor
import java.util.concurrent.TimeUnit

/**
 * HTTP settings: poolSize threads run the requests; the pool is made on first use of [client].
 */
class HttpConfig(val poolSize: Int) {
    val client: TimeoutExecutor by lazy {
        ExecutorFactory.newBoundedThreadPool(poolSize, poolSize, 30, TimeUnit.SECONDS, "http")
    }
}
