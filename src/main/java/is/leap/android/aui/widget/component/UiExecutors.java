/*
 * Keeps one Handler on the main looper for posting work to the UI thread.
 */
package is.leap.android.aui.widget.component;

import android.os.Handler;
import android.os.Looper;

public class UiExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Handler mainThread() {
        return MAIN;
    }
}
