package app.http.executor

/**
 * Told when a task run by [TimeoutExecutor.executeWithTimeout] did not finish in time; the task
 * has then been cancelled.
 */
interface Callback {
    fun onTimeout()
}
