// Stand-in for the CountDownTask library (a countdown per view, shipped minified as e.a.a.a and
// under the disguised names ActivityHelper, CountdownTask and CountDownListener), which the registry
// doesn't serve.
package lib.countdown.core.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runs one countdown per view on the main thread: the listener hears {@code onTick} with the time
 * left, at once and then every interval, and {@code onFinish} when the deadline is reached. The
 * deadlines are given on the clock of {@link #elapsedRealtime()}. Starting a countdown on a view
 * that has one replaces it, so a recycled list row follows its new item.
 */
public class CountDownTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<View, Runnable> timers = new WeakHashMap<>();

    public static CountDownTask create() {
        return new CountDownTask();
    }

    /**
     * The clock that deadlines are measured on: milliseconds since boot.
     */
    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public void start(final View view, final long millisInFuture, final long countDownInterval, final OnCountDownListener listener) {
        cancel(view);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                long left = millisInFuture - elapsedRealtime();
                if (left <= 0) {
                    timers.remove(view);
                    listener.onFinish(view);
                    return;
                }
                listener.onTick(view, left);
                handler.postDelayed(this, Math.min(countDownInterval, left));
            }
        };
        timers.put(view, tick);
        tick.run();
    }

    public void cancel(View view) {
        Runnable tick = timers.remove(view);
        if (tick != null) handler.removeCallbacks(tick);
    }

    /**
     * Stops every countdown of this task.
     */
    public void cancel() {
        for (Runnable tick : timers.values()) handler.removeCallbacks(tick);
        timers.clear();
    }

    public interface OnCountDownListener {
        void onTick(View view, long millisUntilFinished);

        void onFinish(View view);
    }
}
