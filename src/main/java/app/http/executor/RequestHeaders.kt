package app.http.executor

import app.http.result.Header

/**
 * The headers every request carries, with the executor the requests run on.
 */
class RequestHeaders(
    val executor: TimeoutExecutor,
    val headers: MutableList<Header>,
)
