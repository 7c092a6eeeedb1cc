/*
 * Lets the user drag the layout away along one axis and decides on release whether the swipe
 * counts. onInterceptTouchEvent records where the gesture began and takes it from the children
 * once the finger moves in the swipe direction. onTouchEvent then follows the finger by
 * translation and reports the distance as a percentage of the layout's size. On release it either
 * springs back or reports completion, reading the progress stored by the last move.
 */
package is.leap.android.aui.ui.assist.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Layout the user can swipe away in the direction of its params. Dragging reports the progress in
 * percent; a release past 40% completes the swipe, otherwise the layout springs back.
 */
public class DraggableLayout extends FrameLayout {
    public static final int DIRECTION_DOWN = 1;
    public static final int DIRECTION_LEFT = 2;
    public static final int DIRECTION_RIGHT = 3;

    public static class Params {
        public int direction = DIRECTION_DOWN;
    }

    public interface SwipeActionListener {
        /**
         * 1 when the layout was swiped away, 0 when it sprang back.
         */
        default void onSwipeAction(int action) {
        }
    }

    public interface CompletionListener {
        void onCompleted();

        void onSwipe(int percentage);
    }

    private Params params = new Params();
    private SwipeActionListener swipeActionListener;
    private CompletionListener completionListener;
    /**
     * Raw screen coordinates are used because the layout itself is translated while dragging,
     * which would shift its local coordinates under the finger.
     */
    private float downX;
    private float downY;
    private int progress;

    public DraggableLayout(Context context) {
        super(context);
    }

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setSwipeActionListener(SwipeActionListener listener) {
        this.swipeActionListener = listener;
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * Fades the layout as it is dragged away.
     */
    public void setSwipeProgress(int percentage) {
        setAlpha(1f - Math.min(100, percentage) / 100f);
    }

    /**
     * Positive when the finger has moved the way the swipe goes; for DIRECTION_LEFT a down at x
     * 500 and a move to x 380 give 120.
     */
    private float dragDistance(MotionEvent event) {
        switch (params.direction) {
            case DIRECTION_LEFT:
                return downX - event.getRawX();
            case DIRECTION_RIGHT:
                return event.getRawX() - downX;
            default:
                return event.getRawY() - downY;
        }
    }

    private void moveBy(float distance) {
        if (params.direction == DIRECTION_DOWN) {
            setTranslationY(distance);
        } else {
            setTranslationX(params.direction == DIRECTION_LEFT ? -distance : distance);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            return false;
        }
        // Only moves toward the swipe direction are taken from the children, so taps and moves the
        // other way still reach them; the down point is recorded here because a child may have
        // taken the down event.
        return event.getAction() == MotionEvent.ACTION_MOVE && dragDistance(event) > 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = params.direction == DIRECTION_DOWN ? getHeight() : getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging backward is clamped to 0, so the layout never moves past its start.
                float distance = Math.max(0, dragDistance(event));
                moveBy(distance);
                // Example: on a 400 px wide layout a 170 px drag gives 42, which completes on
                // release; 160 px gives 40, which does not, as the test is strictly over 40.
                progress = size == 0 ? 0 : (int) (distance * 100 / size);
                if (completionListener != null) completionListener.onSwipe(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean swiped = progress > 40;
                if (!swiped) {
                    animate().translationX(0).translationY(0).alpha(1f).setDuration(150).start();
                }
                progress = 0;
                if (swiped && completionListener != null) completionListener.onCompleted();
                if (swipeActionListener != null) swipeActionListener.onSwipeAction(swiped ? 1 : 0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
