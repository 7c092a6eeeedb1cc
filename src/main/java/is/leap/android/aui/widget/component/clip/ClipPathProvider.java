package is.leap.android.aui.widget.component.clip;

import android.graphics.Path;

/**
 * Abstraction that provides clip path to {@link ClipOutlineFrameLayout}.
 *
 */
public interface ClipPathProvider {

	/**
	 * Callers run updateClipPath for a size before reading the path with either getter.
	 */
	void updateClipPath(int width, int height);
	Path getClipPathAt(int width, int height);
	Path getClipPath();

}
