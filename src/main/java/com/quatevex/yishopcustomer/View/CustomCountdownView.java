/*
 * Shows the remaining time as HH:mm:ss and refreshes it once a second through a self-reposting
 * Runnable. setCountdownMills fixes an absolute end time, and each tick recomputes from the clock,
 * so late ticks do not add up to drift. Ticking stops on detach and restarts on reattach.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts down the given time each second as HH:mm:ss and stops at 00:00:00.
 */
public class CustomCountdownView extends AppCompatTextView {

    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Clamped at 0 so a past end time shows 00:00:00. Example: 3,725,400 ms left gives
            // 3725 s, shown as 01:02:05.
            long left = Math.max(0, endTime - System.currentTimeMillis());
            long seconds = left / 1000;
            setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            if (left > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public CustomCountdownView(Context context) {
        super(context);
    }

    public CustomCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down mills milliseconds from now.
     */
    public void setCountdownMills(long mills) {
        endTime = System.currentTimeMillis() + mills;
        // Drops any pending tick first, so repeated calls never leave two tick chains running.
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // endTime stays 0 until setCountdownMills is called, so a view never given a countdown
        // does not start ticking when attached.
        if (endTime > 0) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
