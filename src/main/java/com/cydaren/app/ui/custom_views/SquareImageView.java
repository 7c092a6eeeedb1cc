/*
 * Forces a square by measuring with the width spec for both dimensions.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView as tall as it is wide.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height makes the height follow the same rule; an exact 120
        // px width gives a 120 px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
