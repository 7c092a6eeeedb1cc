/*
 * Stand-in for teresaholfeld's Stories progress view (com.teresaholfeld:Stories), which no registry
 * serves. It is a row of progress bars, one per story; the current one fills over the story
 * duration, then the next one starts (onNext) until the last one ends (onComplete). skip() ends the
 * current story at once, reverse() goes back one (onPrev), pause() and resume() hold and go on.
 */
package com.teresaholfeld.stories;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {

    private static final int MAX = 1000;
    private static final long TICK_MILLIS = 50L;

    private final List<ProgressBar> bars = new ArrayList<>();
    private long storyDuration = 2000L;
    private StoriesListener storiesListener;
    private int current = -1;
    private boolean complete;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    /** When the current story started, less the time it was paused. */
    private long startedAt;
    /** How far the current story had run when it was paused; -1 while not paused. */
    private long pausedAt = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - startedAt;
            if (elapsed >= storyDuration) {
                running = false;
                next();
            } else {
                bars.get(current).setProgress((int) (elapsed * MAX / storyDuration));
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int storiesCount) {
        removeAllViews();
        bars.clear();
        for (int i = 0; i < storiesCount; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(2, 0, 2, 0);
            addView(bar, params);
            bars.add(bar);
        }
    }

    public void setStoryDuration(long storyDuration) {
        this.storyDuration = storyDuration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    /** Starts with the story at index from; the ones before it show as seen. */
    public void startStories(int from) {
        if (from >= bars.size()) {
            return;
        }
        for (int i = 0; i < from; i++) {
            bars.get(i).setProgress(MAX);
        }
        start(from);
    }

    private void start(int index) {
        stop();
        current = index;
        bars.get(index).setProgress(0);
        running = true;
        startedAt = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    private void next() {
        bars.get(current).setProgress(MAX);
        if (current + 1 < bars.size()) {
            if (storiesListener != null) {
                storiesListener.onNext();
            }
            start(current + 1);
        } else {
            complete = true;
            if (storiesListener != null) {
                storiesListener.onComplete();
            }
        }
    }

    private void stop() {
        handler.removeCallbacks(tick);
        running = false;
        pausedAt = -1;
    }

    public void skip() {
        if (complete || current < 0) {
            return;
        }
        stop();
        next();
    }

    /** Goes back to the previous story; on the first one it starts that one again. */
    public void reverse() {
        if (complete || current < 0) {
            return;
        }
        stop();
        bars.get(current).setProgress(0);
        if (storiesListener != null) {
            storiesListener.onPrev();
        }
        start(Math.max(0, current - 1));
    }

    public void pause() {
        if (running && pausedAt < 0) {
            pausedAt = SystemClock.uptimeMillis() - startedAt;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (pausedAt >= 0) {
            startedAt = SystemClock.uptimeMillis() - pausedAt;
            pausedAt = -1;
            handler.post(tick);
        }
    }

    public void destroy() {
        stop();
    }

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }
}
