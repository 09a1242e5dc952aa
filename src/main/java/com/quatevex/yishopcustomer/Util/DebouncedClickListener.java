/*
 * Passes a click on to onDebouncedClick only when more than 1000 ms have passed since the last
 * click it passed on; clicks inside that window are dropped, not queued.
 */
package com.quatevex.yishopcustomer.Util;

import android.view.View;

import java.util.Calendar;

/**
 * 防止一秒内重复点击
 */

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    protected abstract void onDebouncedClick(View v);
}
