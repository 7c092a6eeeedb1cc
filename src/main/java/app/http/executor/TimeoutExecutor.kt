/*
 * Runs submitted work on a thread pool with an unbounded queue and, for each task the pool
 * accepts, schedules a TimeoutTask on a separate scheduler with the task's Future and the caller's
 * callback after the given delay. Both shutdown methods close the scheduler before the pool.
 */
package app.http.executor

import app.concurrent.ExecutorFactory
import app.concurrent.NamedThreadFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TimeoutExecutor(
   corePoolSize: Int,
   maximumPoolSize: Int,
   keepAlive: Long,
   keepAliveUnit: TimeUnit,
   domain: String,
) : ThreadPoolExecutor(
   corePoolSize,
   maximumPoolSize,
   keepAlive,
   keepAliveUnit,
   LinkedBlockingQueue<Runnable>(),
   NamedThreadFactory(domain)
) {
   @JvmField
   val scheduler: ScheduledThreadPoolExecutor = ExecutorFactory.newScheduledThreadPool(corePoolSize, "timeout")
   fun executeWithTimeout(
      callback: Callback,
      runnable: Runnable,
      timeout: Long,
      timeoutUnit: TimeUnit,
   ) {
      // Once the scheduler is shut down, the runnable is dropped without being submitted.
      if (scheduler.isShutdown) return
      try {
         submit(runnable).let {
            scheduler.schedule(TimeoutTask(it, callback), timeout, timeoutUnit)
         }
      } catch (e: RejectedExecutionException) {
         // The task was rejected, so no timeout is scheduled for it.
      }
   }

   override fun shutdown() {
      scheduler.shutdown()
      super.shutdown()
   }

   override fun shutdownNow(): MutableList<Runnable> {
      // Only the pool's pending tasks are returned; the scheduler's unrun timeout tasks are
      // discarded.
      scheduler.shutdownNow()
      return super.shutdownNow()
   }
}
