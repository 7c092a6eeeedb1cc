/*
 * Adds space pixels below the last item only, comparing each view's layout position with the
 * adapter item count minus one.
 */
package com.cydaren.app.ui.custom_views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationSpaceBotam extends RecyclerView.ItemDecoration {
    private int space;

    public ItemDecorationSpaceBotam(int size) {
        this.space = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) == (state.getItemCount() - 1))
            outRect.bottom = space;
    }
}
