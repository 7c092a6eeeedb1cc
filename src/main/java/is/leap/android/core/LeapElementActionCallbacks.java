/*
 * Single callback taking an element's global id and an untyped payload.
 */
package is.leap.android.core;

public interface LeapElementActionCallbacks {

    void onEventAction(String elementGlobalId, Object o);
}
