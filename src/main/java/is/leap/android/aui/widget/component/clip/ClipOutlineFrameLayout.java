/*
 * Draws its children normally, then paints over them in software. A DST_OUT fill erases everything
 * outside a clip path from a ClipPathProvider, and an optional stroke outlines that path. Clip
 * setters, measure and layout only raise a dirty flag and post an invalidate. The paths are
 * rebuilt lazily in dispatchDraw from the canvas size. Background setters are ignored, and an
 * elevated view takes its outline from the same path.
 */
package is.leap.android.aui.widget.component.clip;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * FrameLayout that can clip content and border with the same path.
 * Path used for clipping can be defined using {@link DefaultClipPathProvider}.
 */
public abstract class ClipOutlineFrameLayout extends FrameLayout {

	private final Paint fillPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clipPath        = new Path();
	/**
	 * DST_OUT clears destination pixels wherever the fill lands. It is applied to contentPath,
	 * which is the layout rectangle minus the clip path, so only pixels inside the clip path
	 * survive.
	 */
	protected PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
	/**
	 * Must remain a DefaultClipPathProvider because setClipPathCreator casts it to that type.
	 */
	private ClipPathProvider clipPathProvider = new DefaultClipPathProvider();
	/**
	 * Starts true so the first draw builds the paths.
	 */
	private boolean needsUpdate = true;
	final Path contentPath = new Path();
	protected float borderWidth     = 0;

	public ClipOutlineFrameLayout(final Context context) {
		super(context);
		initPaints();
	}

	private void initPaints() {
		strokePaint.setStyle(Paint.Style.STROKE);
		setDrawingCacheEnabled(true);
		setWillNotDraw(false);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setXfermode(xfermode);
		// A software layer renders this view into its own bitmap, so the DST_OUT fill erases only
		// this view's pixels.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void dispatchDraw(final Canvas canvas) {
		// Children must be drawn first. An erase drawn before them would have nothing to clear.
		super.dispatchDraw(canvas);
		if(needsUpdate) {
			updatePaths(canvas.getWidth(),canvas.getHeight());
			needsUpdate = false;
		}
		if (borderWidth > 0) {
			// The stroke is drawn before the erase. Its half lying outside the clip path falls
			// inside contentPath and is cleared, so only the inner half of the border remains.
			canvas.drawPath(clipPath, strokePaint);
		}
		canvas.drawPath(contentPath, fillPaint);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public ViewOutlineProvider getOutlineProvider() {
		return new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				// In the layout editor no outline is set.
				if (clipPathProvider != null && !isInEditMode()) {
					Path clipPath = clipPathProvider.getClipPath();
					if (clipPath != null) {
						try {
							// setConvexPath rejects non-convex paths by throwing. The catch leaves
							// the outline unset in that case.
							outline.setConvexPath(clipPath);
						} catch (Exception e) {
							// Do nothing
						}
					}
				}
			}
		};
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Only a real change in position or size marks the clip dirty.
		if (changed) invalidateClipPath();
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Every measure pass marks the clip dirty, even when the size is unchanged.
		invalidateClipPath();
	}

	@Override
	public void setBackgroundColor(final int color) {
		// Do nothing
	}

	@Override
	public void setBackground(final Drawable background) {
		// Do nothing
	}

	@Override
	public void setBackgroundResource(final int resid) {
		// Do nothing
	}

	/**
	 * Sets clip path creator.
	 *
	 */
	public void setClipPathCreator(final DefaultClipPathProvider.ClipPathCreator clipPathCreator) {
		((DefaultClipPathProvider) clipPathProvider).setClipPathCreator(clipPathCreator);
		// The new creator is used only at the next rebuild in dispatchDraw.
		invalidateClipPath();
	}

	/**
	 * Sets border with and color.
	 *
	 */
	public void setBorder(
		final float borderWidth,
		final int borderColor
	) {
		// A width of zero or less is ignored, so an earlier border stays in place.
		if(borderWidth <= 0) {
			return;
		}
		this.borderWidth = borderWidth;
		strokePaint.setStrokeWidth(borderWidth);
		strokePaint.setColor(borderColor);
		invalidateClipPath();
	}

	/**
	 * Uses DIFFERENCE op to define content path by removing clip path from the layout rectangle.
	 *
	 */
	private void updatePaths(final int canvasWidth, final int canvasHeight) {
		contentPath.reset();
		// The rectangle uses the view size, while the clip uses the canvas size.
		contentPath.addRect(0,0, getWidth()*1f, getHeight()*1f, Path.Direction.CW);
		// When this is skipped for a zero canvas, contentPath stays the full rectangle, and the
		// fill then erases the whole view. Below KitKat the DIFFERENCE step is also skipped, which
		// has the same result.
		if (clipPathProvider != null && canvasWidth > 0 && canvasHeight > 0) {
			clipPathProvider.updateClipPath(canvasWidth,canvasHeight);
			clipPath.reset();
			// Copied into a local Path so the stroke and outline keep this snapshot.
			clipPath.set(clipPathProvider.getClipPathAt(canvasWidth,canvasHeight));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				contentPath.op(clipPath, Path.Op.DIFFERENCE);
			}
			// The outline is refreshed only for elevated views on Lollipop and later.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getElevation() > 0) {
				try {
					setOutlineProvider(getOutlineProvider());
				} catch (Exception e) {
					// Do Nothing
				}
			}
		}
		// Requests one more frame after a rebuild. needsUpdate is cleared right after this call,
		// so that frame does not rebuild again.
		postInvalidate();
	}

	/**
	 * This should be called whenever the properties for clipping changes.
	 *
	 */
	public void invalidateClipPath() {
		// Only marks the clip dirty. The actual rebuild happens in the next dispatchDraw.
		needsUpdate = true;
		postInvalidate();
	}
}
