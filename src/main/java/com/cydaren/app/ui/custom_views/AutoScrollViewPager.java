/*
 * Moves pages with a Runnable that posts itself again on a main-looper Handler. startAutoScroll
 * clears any pending run and queues one after interval, and each run advances one page and queues
 * the next. The autoScroll flag is shared state that each run checks first, so stopAutoScroll ends
 * the chain, while detaching drops only the pending run and reattaching restarts it if the flag is
 * still set.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval milliseconds while auto scroll is on.
 * With cycle set it goes back to the first page after the last one, otherwise it stops there.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Bound to the main looper, so setCurrentItem inside scrollTask runs on the UI thread
     * whichever thread queued it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1500;
    private boolean cycle;
    private boolean autoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages there is nowhere to move; returning without reposting ends
            // the chain until startAutoScroll runs again.
            if (!autoScroll || getAdapter() == null || getAdapter().getCount() < 2) {
                return;
            }
            int next = getCurrentItem() + 1;
            if (next >= getAdapter().getCount()) {
                // Without cycle the chain ends at the last page: with 3 pages on item 2, next is
                // 3, so the pager stays on 2 and nothing more is posted.
                if (!cycle) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next, true);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps at most one run queued, so repeated calls do not stack up and
        // scroll faster.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
        // Restarting lets the new interval apply to the very next step, not only after the run
        // already queued.
        if (autoScroll) {
            startAutoScroll();
        }
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the queued run is dropped; autoScroll stays set, so onAttachedToWindow can resume
        // scrolling.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }
}
