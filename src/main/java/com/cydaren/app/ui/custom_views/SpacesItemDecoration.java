package com.cydaren.app.ui.custom_views;

/**
 * GridSpaceItemDecoration with the space given first and the column count second.
 */
public class SpacesItemDecoration extends GridSpaceItemDecoration {

    public SpacesItemDecoration(int space, int columnCount) {
        super(columnCount, space);
    }
}
