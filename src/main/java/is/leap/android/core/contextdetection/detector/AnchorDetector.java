/*
 * Tracks the view behind an anchor identifier and tells a listener when a fresh lookup in
 * LeapCoreCache.viewMap gives a different View instance. The first sighting of an identifier is
 * only recorded. Later calls compare against a weak reference, so the detector never keeps a view
 * alive.
 */
package is.leap.android.core.contextdetection.detector;

import android.view.View;

import is.leap.android.core.Logger;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.ViewReference;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

class AnchorDetector {

	interface AnchorChangeListener {
		void onAnchorViewChanged(View anchorView);
	}

	private final AnchorChangeListener listener;
	/**
	 * Holds at most one entry, because rememberView clears the map before putting.
	 */
	private final Map<String, WeakReference<View>> anchorViews = new HashMap<>();

	AnchorDetector(AnchorChangeListener listener) {
		this.listener = listener;
	}

	private void rememberView(String identifier, View view) {
		// Clearing first means that checking a second identifier drops the first, so the next call
		// for the first identifier records silently and does not fire.
		anchorViews.clear();
		anchorViews.put(identifier, new WeakReference<>(view));
	}

	void clear() {
		anchorViews.clear();
	}

	void detectAnchorChange(String anchorIdentifier) {

		ViewReference anchorReference = LeapCoreCache.viewMap.get(anchorIdentifier);
		if (anchorReference == null) return;

		View latestView = anchorReference.getView();
		if (latestView == null) return;

		WeakReference<View> lastDetectedAnchorViewRef = anchorViews.get(anchorIdentifier);
		if (lastDetectedAnchorViewRef == null) { //not anchor yet
			rememberView(anchorIdentifier, latestView);
			return;
		}

		View lastDetectedAnchorView = lastDetectedAnchorViewRef.get();
		// View does not override equals, so this compares instances; an old view that was
		// collected counts as a change, so the pointer moves to the latest view.
		if (!latestView.equals(lastDetectedAnchorView)) {
			Logger.logCore("detectAnchorChange(): lastDetectedAnchorView: " + lastDetectedAnchorView);
			Logger.logCore("detectAnchorChange(): latestView: " + latestView);

			// The listener runs before the new view is stored, so during the callback the map
			// still holds the previous reference.
			listener.onAnchorViewChanged(latestView);

			rememberView(anchorIdentifier, latestView);
		}
	}
}
