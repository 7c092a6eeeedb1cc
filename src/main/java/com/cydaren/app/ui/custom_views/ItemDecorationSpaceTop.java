/*
 * Adds space pixels above the item at layout position 0, and only if the constructor flag was
 * true. Every other item's offsets are left as they are.
 */
package com.cydaren.app.ui.custom_views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationSpaceTop extends RecyclerView.ItemDecoration {
    private int space;
    private boolean isFirstItem;

    public ItemDecorationSpaceTop(int size, boolean firstItem) {
        this.space = size;
        this.isFirstItem = firstItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) == 0) {
            if (isFirstItem) {
                outRect.top = space;
            }
        }
    }
}
