/*
 * Callback passing a position and a View, plus the shared int constant SEARCH_INITIATED, equal to
 * -43.
 */
package com.cydaren.app.interfaces;

import android.view.View;

public interface ListItemSelection {
    int SEARCH_INITIATED = -43;
    void selectedPosition(int position, View view);
}
