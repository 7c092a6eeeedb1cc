package com.cydaren.app.utility;

import android.os.SystemClock;
import android.view.View;

import com.cydaren.app.application.FullTruckload;

/**
 * Click listener that ignores repeat taps within the app's buttonDebounceInterval (200 ms unless
 * the application sets another value).
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private long lastClickTime;

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long interval = 200;
        if (v.getContext().getApplicationContext() instanceof FullTruckload) {
            interval = ((FullTruckload) v.getContext().getApplicationContext()).buttonDebounceInterval;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }
}
