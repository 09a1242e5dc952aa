package com.quatevex.yishopcustomer.Util;

import android.os.Handler;
import android.os.Looper;

/**
 * 延时执行：只执行最后一次提交的任务，例如数量输入停止 500 毫秒后才查询退款金额。
 */
public class DelayedRunner {

    private final long delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public DelayedRunner(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * Runs the action on the main thread after the delay, dropping an action still waiting.
     */
    public void postDelayed(Runnable action) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = action;
        handler.postDelayed(action, delayMillis);
    }
}
