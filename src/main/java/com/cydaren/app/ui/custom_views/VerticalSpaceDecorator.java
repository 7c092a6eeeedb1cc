/*
 * Adds space above each item except the first, giving gaps only between items.
 */
package com.cydaren.app.ui.custom_views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space between the items of a vertical list.
 */
public class VerticalSpaceDecorator extends RecyclerView.ItemDecoration {
    private final int space;

    public VerticalSpaceDecorator(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no top offset, and neither does a view whose position is NO_POSITION
        // (-1).
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
