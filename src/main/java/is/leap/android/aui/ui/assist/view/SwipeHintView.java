/*
 * Draws a translucent white circle that fills the smaller side of the view; show and hide only
 * toggle its visibility.
 */
package is.leap.android.aui.ui.assist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The circle that travels in the swipe direction.
 */
public class SwipeHintView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwipeHintView(Context context) {
        super(context);
        paint.setColor(Color.argb(153, 255, 255, 255));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller side, so a 60 x 40 view draws a circle 40 px across.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
