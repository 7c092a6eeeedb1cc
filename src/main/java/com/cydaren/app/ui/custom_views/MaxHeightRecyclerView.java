/*
 * A RecyclerView whose height can be capped by attribute index 0 of the MaxHeightScrollView
 * styleable. When the cap is positive, onMeasure swaps the parent's height spec for an AT_MOST
 * spec of that size, so a list taller than the cap is measured at the cap and scrolls. With a cap
 * of 0, the default left by the one-argument constructor or a missing attribute, measurement is
 * unchanged.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import in.cydaren.app.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }


    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // The current field value, 0 here, is the default when the attribute is absent.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        if (mMaxHeight > 0) {
            // This replaces the parent's height spec outright, so a 300px cap measures a 500px
            // list at 300px.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }

    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }
}
