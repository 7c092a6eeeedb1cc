/*
 * Callback contract for reporting an anchor click by its type string.
 */
package is.leap.android.core.contextdetection.detector;

public interface ContextLogger {

	void onAnchorClick(String type);
}
