package app.concurrent

import app.http.executor.TimeoutExecutor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object ExecutorFactory {
    /**
     * Creates a fixed thread pool executor service.
     *
     * @param poolSize The maximum number of threads that can exist at a time
     * @param domain Domain passed to the [NamedThreadFactory]
     */
    fun newFixedThreadPool(poolSize: Int, domain: String): ExecutorService {
        // Every thread is created through NamedThreadFactory, so threads from each pool carry the
        // given domain.
        return Executors.newFixedThreadPool(poolSize, NamedThreadFactory(domain))
    }

    /**
     * Creates a scheduled thread pool executor service.
     *
     * @param poolSize The number of core threads
     * @param domain Domain passed to the [NamedThreadFactory]
     */
    fun newScheduledThreadPool(poolSize: Int, domain: String): ScheduledThreadPoolExecutor {
        // Returns the concrete ScheduledThreadPoolExecutor type rather than an interface, so
        // callers keep access to its configuration methods.
        return ScheduledThreadPoolExecutor(poolSize, NamedThreadFactory(domain))
    }

    /**
     * Creates a [TimeoutExecutor] with the given pool settings.
     */
    fun newBoundedThreadPool(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAlive: Long,
        keepAliveUnit: TimeUnit,
        domain: String,
    ): TimeoutExecutor {
        // Core size, maximum size and keep-alive are passed straight through; this method adds no
        // checks on them.
        return TimeoutExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAlive,
            keepAliveUnit,
            domain,
        )
    }
}
