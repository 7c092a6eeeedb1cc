package com.cydaren.app.utility;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end, unless a page is loading or the
 * last page has been reached. Also tells when a "back to top" button should show.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many rows before the end the next page is requested.
     */
    private static final int LOAD_AHEAD = 5;

    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        setBackToTopVisibility(firstVisibleItemPosition > visibleItemCount ? View.VISIBLE : View.GONE);

        if (!isLoading() && !isLastPage()
                && visibleItemCount + firstVisibleItemPosition + LOAD_AHEAD >= totalItemCount
                && firstVisibleItemPosition >= 0) {
            loadMoreItems();
        }
    }

    /**
     * Called on every scroll with VISIBLE once the first screen of rows has scrolled away.
     */
    public void setBackToTopVisibility(int visibility) {
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadMoreItems();
}
