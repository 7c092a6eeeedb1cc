package app.http.executor

import java.util.concurrent.Future

/**
 * Runs when a task's time is up: a task still running is cancelled (interrupted) and reported.
 */
internal class TimeoutTask(
    private val future: Future<*>,
    private val callback: Callback,
) : Runnable {
    override fun run() {
        if (!future.isDone) {
            future.cancel(true)
            callback.onTimeout()
        }
    }
}
