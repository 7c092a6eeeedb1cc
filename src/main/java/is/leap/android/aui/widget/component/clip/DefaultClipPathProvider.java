/*
 * Holds one path that updateClipPath refills from an optional ClipPathCreator. Both getters return
 * that same object, so callers always see the result of the last update. With no creator, or one
 * that returns null, the path is left empty.
 */
package is.leap.android.aui.widget.component.clip;

import android.graphics.Paint;
import android.graphics.Path;

public class DefaultClipPathProvider implements ClipPathProvider {

	public interface ClipPathCreator {
		Path createPath(int width, int height);
	}

	protected final Path path = new Path();
	private final Paint paint   = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ClipPathCreator clipPathCreator;


	public DefaultClipPathProvider() {
		clipPathCreator = null;
		paint.setColor(0xFF000000);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);
	}

	public void setClipPathCreator(ClipPathCreator clipPathCreator) {
		this.clipPathCreator = clipPathCreator;
	}

	/**
	 * Creates clip path using {@link ClipPathCreator}.
	 *
	 */
	@Override
	public void updateClipPath(final int canvasWidth, final int canvasHeight) {
		// Resetting first means a null result leaves an empty path rather than the previous shape.
		path.reset();
		final Path newPath = createClipPath(canvasWidth,canvasHeight);
		if (newPath != null) {
			// Copies the creator's path, so later changes to the returned object do not affect
			// this one.
			path.set(newPath);
		}
	}

	protected final Path createClipPath(final int canvasWidth, final int canvasHeight) {
		if (clipPathCreator != null) {
			return clipPathCreator.createPath(canvasWidth, canvasHeight);
		}
		return null;
	}

	/**
	 * Client should call {@link ClipOutlineFrameLayout#invalidateClipPath()} to update clip path.
	 *
	 */
	@Override
	public Path getClipPathAt(int width, int height) {
		// Ignores width and height and returns the path from the last updateClipPath.
		return path;
	}
	
	@Override
	public Path getClipPath() {
		return path;
	}
}
