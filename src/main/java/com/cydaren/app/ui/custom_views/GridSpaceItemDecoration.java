/*
 * Spaces grid cells evenly by giving each cell half the margin on its inner sides and nothing on
 * the outer edges or the bottom.
 */
package com.cydaren.app.ui.custom_views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int columnCount;
    private final int margin;

    public GridSpaceItemDecoration(int columnCount, int margin) {
        this.columnCount = columnCount;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Neighbours each give margin / 2 to a shared edge, totalling one margin. With 3 columns
        // and margin 16, position 4 is column 1, row 1, so left, top and right are 8; position 0
        // gets only right 8. An odd margin loses a pixel to integer division.
        int column = position % columnCount;
        int row = position / columnCount;
        if (column != 0) {
            outRect.left = margin / 2;
        }
        if (row != 0) {
            outRect.top = margin / 2;
        }
        if (column != columnCount - 1) {
            outRect.right = margin / 2;
        }
    }
}
