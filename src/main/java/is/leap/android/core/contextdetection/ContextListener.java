/*
 * Lets the owner pick the stage-tracking mode and hear about stage completions.
 */
package is.leap.android.core.contextdetection;

public interface ContextListener {
    boolean isEnabled();

    void onChange();
}
