/*
 * Installs a process-wide uncaught-exception handler that reports only crashes tied to this SDK's
 * code and then hands every crash to whatever handler was installed before. A crash counts as the
 * SDK's when a stack frame of the exception, or of its direct cause, belongs to a class whose name
 * starts with "is.leap.android". For such crashes a plain-text report is built and passed to the
 * CrashLogger, and then the crash is forwarded to the previous default handler. Other crashes go
 * straight to that previous handler. Crashes on other threads are posted to the main looper before
 * this reporting runs.
 */
package is.leap.android.core.analytics.crash;

import android.os.Handler;
import android.os.Looper;

public class CrashReporter {

    private final CrashLogger listener;
    /**
     * Handler that was the default before this reporter was built. It may be null, and then a
     * crash stops here after any logging.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    // constructor
    public CrashReporter(CrashLogger logger) {
        listener = logger;
        // This must be read before registerHandler replaces the default. Read afterwards, it would
        // be this class's own lambda, and forwarding a crash would call itself again.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        registerHandler();
    }

    /**
     * Report layout is "Exception:", the exception's toString, then "StackTrace:" followed by one
     * "at <frame>" line per frame. If there is a cause, a "Cause:" block follows with the cause's
     * frames only, not its toString.
     */
    private static String buildStackReport(Throwable exception) {
        StringBuilder builder = new StringBuilder();

        builder.append("Exception: ").append("\n");
        builder.append(exception.toString()).append("\n");

        builder.append("StackTrace: ").append("\n");
        appendStackTrace(exception, builder);

        // Only one level of cause is included. The causes of the cause are not walked.
        Throwable cause = exception.getCause();
        if (cause == null) {
            return builder.toString();
        }

        builder.append("Cause: ").append("\n");
        appendStackTrace(cause, builder);
        return builder.toString();
    }

    private void registerHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // check for main thread
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                reportCrash(thread, throwable);
                return;
            }

            // need to run on main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    reportCrash(thread, throwable);
                }
            });
        });
    }

    private void reportCrash(Thread thread, Throwable exception) {
        // Crashes not tied to the SDK skip the logger entirely and are only forwarded.
        if (!isLeapException(exception)) {
            // pass to default handler
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, exception);
            }
            return;
        }

        // handle leap stack trace
        if (listener != null) {
            String report = buildStackReport(exception);
            listener.log(report);
        }

        // pass to default handler
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, exception);
        }
    }

    private static void appendStackTrace(final Throwable throwable, final StringBuilder builder) {
        StackTraceElement[] elements = throwable.getStackTrace();
        if (elements.length == 0) {
            return;
        }

        for (StackTraceElement element : elements) {
            builder.append("at ");
            builder.append(element.toString());
            builder.append("\n");
        }
    }

    /**
     * Looks at the direct cause's frames first, then the exception's own frames, and returns true
     * on the first class name with the package prefix. An exception that is null or has an empty
     * stack trace returns false before its cause is looked at.
     */
    private static boolean isLeapException(Throwable exception) {
        // check exception
        if (exception == null || exception.getStackTrace().length == 0) {
            return false;
        }

        // check cause stack trace
        Throwable cause = exception.getCause();
        if (cause != null) {
            for (StackTraceElement stackTraceElement : cause.getStackTrace()) {
                if (stackTraceElement.getClassName().startsWith("is.leap.android")) {
                    return true;
                }
            }
        }

        // check exception stack trace
        for (StackTraceElement stackTraceElement : exception.getStackTrace()) {
            if (stackTraceElement.getClassName().startsWith("is.leap.android")) {
                return true;
            }
        }

        return false;
    }

    public interface CrashLogger {

        void log(String stacktrace);
    }
}
