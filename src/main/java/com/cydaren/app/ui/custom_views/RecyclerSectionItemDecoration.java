package com.cydaren.app.ui.custom_views;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Section headers for a list; SectionCallback tells which positions start a section and their
 * header text.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }
}
