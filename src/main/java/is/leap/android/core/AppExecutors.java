/*
 * Bundles the threads the SDK posts work to: a single-thread executor for disk work, two
 * background Handlers that each run on their own newly started HandlerThread, and a Handler on the
 * main looper. The public constructor builds all four, so each AppExecutors starts two new
 * threads. ThreadHandler adds a stored default delay that executeDelayed applies.
 */
package is.leap.android.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    private final Executor diskIOExecutor;
    private final ThreadHandler bgThreadHandler;
    private final ThreadHandler mainThreadHandler;
    private final ThreadHandler crashThreadHandler;

    /**
     * Starts a HandlerThread named LeapBgThread and returns its looper; getLooper blocks until the
     * thread has prepared that looper, so it can be handed to a Handler at once.
     */
    private static Looper createBgLooper(){
        HandlerThread bgThreadLooper = new HandlerThread("LeapBgThread");
        bgThreadLooper.start();
        return bgThreadLooper.getLooper();
    }

    public AppExecutors(){
        // createBgLooper runs twice, so bgThread and crashThread post to two distinct threads that
        // share one name.
        this(Executors.newSingleThreadExecutor(),
                new ThreadHandler(createBgLooper()),
                new ThreadHandler(Looper.getMainLooper()),
                new ThreadHandler(createBgLooper()));
    }

    private AppExecutors(Executor diskIO,
                         ThreadHandler bgHandler,
                         ThreadHandler mainThreadHandler,
                         ThreadHandler crashThreadHandler
    ){
        this.diskIOExecutor = diskIO;
        this.bgThreadHandler = bgHandler;
        this.mainThreadHandler = mainThreadHandler;
        this.crashThreadHandler = crashThreadHandler;
    }


    public ThreadHandler bgThread() {
        return bgThreadHandler;
    }


    public ThreadHandler crashThread() {
        return crashThreadHandler;
    }


    public Executor diskIO() {
        return diskIOExecutor;
    }

    public ThreadHandler mainThread() {
        return mainThreadHandler;
    }


    /**
     * Removes pending posts of the given runnables from the main-thread handler only; a null or
     * empty array and null entries are skipped, and work posted to the other handlers is
     * untouched.
     */
    public void stopMainRunnable(Runnable... runnableArray){
        if(runnableArray == null || runnableArray.length == 0){
            return;
        }
        for (Runnable runnable : runnableArray){
            if(runnable != null){
                mainThreadHandler.removeCallbacks(runnable);
            }
        }
    }

    public static final class ThreadHandler extends Handler {

        private ThreadHandler(Looper mainLooper){
            super(mainLooper);
        }

        /**
         * Kept on the handler itself, so a delay set by one caller also applies to later
         * executeDelayed calls from others on the same handler; it starts at zero.
         */
        private long delayMillis = 0;

        public final void executeDelayed(Runnable runnable){
            postDelayed(runnable, delayMillis);
        }

        /**
         * Returns this for chaining: setDelay(500).executeDelayed(r) posts r 500 ms later.
         */
        public ThreadHandler setDelay(long delayMillis){
            this.delayMillis = delayMillis;
            return this;
        }
    }
}
