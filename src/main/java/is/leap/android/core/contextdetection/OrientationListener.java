/*
 * Single-method callback that receives an orientation value as an int.
 */
package is.leap.android.core.contextdetection;

public interface OrientationListener {
    void onOrientationChange(int Orientation);
}
