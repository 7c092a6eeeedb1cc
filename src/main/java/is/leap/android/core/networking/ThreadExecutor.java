/*
 * Runs tasks on one of three handler threads, all started at construction and picked by the
 * current priority value. setPriority changes shared state that each later execute call reads, so
 * it must be set before the execute it should affect. The chosen thread receives the task through
 * a new Handler bound to its looper.
 */
package is.leap.android.core.networking;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * This class is used to post request on handler threads
 */
public class ThreadExecutor {

    private final HandlerThread normalThread = new HandlerThread("JinyPriorityHandlerThread", Process.THREAD_PRIORITY_DEFAULT);
    private final HandlerThread highThread = new HandlerThread("JinyPriorityHandlerThread-1", Process.THREAD_PRIORITY_MORE_FAVORABLE);
    private final HandlerThread lowThread = new HandlerThread("JinyPriorityHandlerThread-2", -2);
    private int priority = Process.THREAD_PRIORITY_DEFAULT;

    public ThreadExecutor() {
        normalThread.start();
        highThread.start();
        lowThread.start();
    }

    /**
     * Only the three priorities used at construction map to a thread; any other value gives null
     * and execute drops the runnable without error.
     */
    private HandlerThread getHandlerThread() {
        switch (priority) {
            case Process.THREAD_PRIORITY_DEFAULT:
                return normalThread;
            case Process.THREAD_PRIORITY_MORE_FAVORABLE:
                return highThread;
            case -2:
                return lowThread;
            default:
                return null;
        }
    }

    public void execute(Runnable runnable) {
        HandlerThread handlerThread = getHandlerThread();
        if(handlerThread == null) return;
        new Handler(handlerThread.getLooper()).post(runnable);
    }

    public ThreadExecutor setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
