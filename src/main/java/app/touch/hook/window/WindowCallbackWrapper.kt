/*
 * Forwards every Window.Callback method to an optional wrapped callback, so subclasses override
 * only what they intercept and call super for the rest. Each call goes through runSafely or
 * runSafelyVoid: an Exception from the wrapped callback causes one retry after a 150 ms pause on
 * the calling thread, and if the retry also fails the exception is dropped. Methods with a result
 * then return a fallback, false for booleans and null for views and action modes, which is also
 * what they return when no callback is wrapped.
 */
package app.touch.hook.window

import android.os.Build
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

abstract class WindowCallbackWrapper(localCallback: Window.Callback?) : Window.Callback {
    /**
     * When this is null, every method does nothing and returns its fallback.
     */
    private val callback: Window.Callback? = localCallback

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        return runSafely({ callback?.dispatchGenericMotionEvent(event) ?: false }, false)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return runSafely({ callback?.dispatchKeyEvent(event) ?: false }, false)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        return runSafely({ callback?.dispatchKeyShortcutEvent(event) ?: false }, false)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return runSafely({ callback?.dispatchPopulateAccessibilityEvent(event) ?: false }, false)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // TouchWindowCallback reaches this through super after its own dispatch.
        return runSafely({ callback?.dispatchTouchEvent(event) ?: false }, false)
    }

    override fun dispatchTrackballEvent(event: MotionEvent): Boolean {
        return runSafely({ callback?.dispatchTrackballEvent(event) ?: false }, false)
    }

    override fun onActionModeFinished(mode: ActionMode) {
        return runSafelyVoid { callback?.onActionModeFinished(mode) }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        return runSafelyVoid { callback?.onActionModeStarted(mode) }
    }

    override fun onAttachedToWindow() {
        return runSafelyVoid { callback?.onAttachedToWindow() }
    }

    override fun onContentChanged() {
        return runSafelyVoid { callback?.onContentChanged() }
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return runSafely({ callback?.onCreatePanelMenu(featureId, menu) ?: false }, false)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return runSafely({ callback?.onCreatePanelView(featureId) }, null)
    }

    override fun onDetachedFromWindow() {
        return runSafelyVoid { callback?.onDetachedFromWindow() }
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return runSafely({ callback?.onMenuItemSelected(featureId, item) ?: false }, false)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return runSafely({ callback?.onMenuOpened(featureId, menu) ?: false }, false)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        return runSafelyVoid { callback?.onPanelClosed(featureId, menu) }
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return runSafely({ callback?.onPreparePanel(featureId, view, menu) ?: false }, false)
    }

    override fun onSearchRequested(): Boolean {
        return runSafely({ callback?.onSearchRequested() ?: false }, false)
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams) {
        return runSafelyVoid { callback?.onWindowAttributesChanged(attrs) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        return runSafelyVoid { callback?.onWindowFocusChanged(hasFocus) }
    }

    /**
     * The parameter shadows the field, so this.callback is needed to reach the wrapped window
     * callback.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback): ActionMode? {
        return runSafely({ this.callback?.onWindowStartingActionMode(callback) }, null)
    }

    /**
     * Runs toRun at most twice, and res keeps the fallback unless a run completes. For example, if
     * the first run throws and the retry returns true, true is returned after the 150 ms delay; if
     * both runs throw, the fallback is returned. A retry calls the wrapped method again, so any
     * side effects it made before throwing can happen twice.
     */
    private fun <T> runSafely(toRun: () -> T, fallback: T): T {
        var res = fallback
        try {
            res = toRun()
        } catch (error1: Exception) {
            // try 1 more time
            try {
                // Blocks whichever thread delivered the call for 150 ms before the second attempt.
                Thread.sleep(150L)

                res = toRun()
            } catch (error2: Exception) {
            }
        }

        return res
    }

    /**
     * Uses the same single-retry rule as runSafely for methods without a result; after two
     * failures it simply returns.
     */
    private fun runSafelyVoid(toRun: () -> Unit) {
        try {
            toRun()
        } catch (error1: Exception) {
            // try 1 more time
            try {
                Thread.sleep(150L)

                toRun()
            } catch (error2: Exception) {
            }
        }
    }

    /**
     * Below API 23 (M) this overload returns null without consulting the wrapped callback; from M
     * on it forwards the mode type.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback, type: Int): ActionMode? {
        return runSafely({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.callback?.onWindowStartingActionMode(callback, type)
            } else null
        }, null)
    }

    /**
     * Below M this returns false without passing the SearchEvent on.
     */
    override fun onSearchRequested(searchEvent: SearchEvent): Boolean {
        return runSafely({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.callback?.onSearchRequested(searchEvent) ?: false
            } else false
        }, false)
    }

    companion object
}
