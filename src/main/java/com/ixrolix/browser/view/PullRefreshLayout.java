/*
 * Pull-to-refresh container that sees every touch before its children do. It records where a
 * gesture starts, and when a downward drag reaches the threshold while the first child cannot
 * scroll further up, it shows the spinner and runs onRefresh. The spinner's visibility is itself
 * the refreshing flag, so it stays on until a caller passes false to setRefreshing.
 */
package com.ixrolix.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.browser.actions.EmptyTask;

/**
 * Holds the page (child 0) under a refresh indicator. Pulling down by PULL_DP or more while the
 * page is at its top shows the indicator and runs onRefresh.
 */
public class PullRefreshLayout extends FrameLayout {
    /**
     * Converted to pixels with the display density on each move; at density 2.0 a drag of 128
     * pixels is needed.
     */
    public static final int PULL_DP = 64;

    public final ProgressBar indicator;
    public Runnable onRefresh = EmptyTask.INSTANCE;
    private float startY;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new ProgressBar(context);
        indicator.setVisibility(View.GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setRefreshing(boolean refreshing) {
        indicator.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    public boolean isRefreshing() {
        return indicator.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !isRefreshing()
                && event.getY() - startY >= PULL_DP * getResources().getDisplayMetrics().density
                && !getChildAt(0).canScrollVertically(-1)) {
            // The isRefreshing check runs first, so later moves in the same drag do not run
            // onRefresh again.
            setRefreshing(true);
            onRefresh.run();
        }
        // The event always goes on to the children, so the page still receives the gesture during
        // a pull.
        return super.dispatchTouchEvent(event);
    }
}
