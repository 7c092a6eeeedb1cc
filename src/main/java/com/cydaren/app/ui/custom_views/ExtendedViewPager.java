/*
 * A ViewPager that asks TouchImageView children whether they can still pan sideways, so a zoomed
 * image scrolls before the pager turns the page.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {


    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Returning true tells the pager that the child takes the drag; the delta is negated
        // before the image's own check sees it.
        if (v instanceof TouchImageView) {
           return  ((TouchImageView) v).canScrollHorizontallyFroyo(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
