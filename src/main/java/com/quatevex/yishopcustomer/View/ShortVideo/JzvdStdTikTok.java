package com.quatevex.yishopcustomer.View.ShortVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zhongcizx.www.R;

/**
 * Subclass that hides r and q again after each superclass call that runs before them, so those two
 * never stay visible in this player.
 */
public class JzvdStdTikTok extends JzvdStd {
    private LoadingLineView loadingLineView;

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void e0() {
        super.e0();
        r.setVisibility(GONE);
        q.setVisibility(GONE);
    }

    @Override
    public void o(Context context) {
        super.o(context);
        loadingLineView = findViewById(R.id.loading_line_view);
        r.setVisibility(GONE);
        q.setVisibility(GONE);
        i0.setVisibility(GONE);
        l0.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // W is a static field of Jzvd, so setting it here changes it for every Jzvd instance, not
        // just this one.
        Jzvd.W = false;
        j0.setVisibility(GONE);
        loadingLineView.setVisible(GONE);
    }

    @Override
    public void x0() {
        super.x0();
        Log.i("JZVD", "click blank");
        k.performClick();
        r.setVisibility(GONE);
        q.setVisibility(GONE);
    }


    @Override
    public void r0() {
        // Nothing happens when a is 0, 8 or 7. The hiding is posted to the UI thread's queue, so
        // it runs after the current call returns.
        if (a != 0 && a != 8 && a != 7) {
            post(() -> {
                r.setVisibility(View.INVISIBLE);
                q.setVisibility(INVISIBLE);
                k.setVisibility(INVISIBLE);
                if (s0 != null) s0.dismiss();
                if (b != 2) {
                    i0.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void E0() {
        // Every branch except a == 8 sets the same image on k; only k's visibility and q0's
        // visibility differ.
        if (a == 5) {
            k.setVisibility(VISIBLE);
            k.setImageResource(R.mipmap.tiktok_play_tiktok);
            q0.setVisibility(GONE);
        } else if (a == 8) {
            k.setVisibility(INVISIBLE);
            q0.setVisibility(GONE);
        } else if (a == 7) {
            k.setVisibility(VISIBLE);
            k.setImageResource(R.mipmap.tiktok_play_tiktok);
            q0.setVisibility(VISIBLE);
        } else {
            k.setImageResource(R.mipmap.tiktok_play_tiktok);
            q0.setVisibility(GONE);
        }
    }

    @Override
    protected void W(float x, float y) {
        super.W(x, y);
        float deltaX = x - C;
        float deltaY = y - D;
        float absDeltaX = Math.abs(deltaX);
        float absDeltaY = Math.abs(deltaY);
        if (!F && !E && !G) {
            // Movement past 80 on either axis calls c(). Only horizontal movement of at least 80
            // starts seeking, and not when a is 8. H keeps the position at that moment.
            if (absDeltaX > 80.0F || absDeltaY > 80.0F) {
                c();
                if (absDeltaX >= 80.0F) {
                    if (a != 8) {
                        F = true;
                        H = getCurrentPositionWhenPlaying();
                    }
                }
            }
        }
        if (F) {
            // Stops an enclosing view group from taking over the rest of this drag.
            requestDisallowInterceptTouchEvent(true);
            long duration = getDuration();
            // Example: H 10000, duration 60000, deltaX 100, x_2 1000 gives 10000 + 6000 = 16000.
            // The cap below only limits it from above.
            K = (int) (H + duration * deltaX / x_2);
            if (K > duration) K = duration;
            String seekTime = cn.jzvd.u.n(K);
            String totalTime = cn.jzvd.u.n(duration);
            O(deltaX, seekTime, K, totalTime, duration);
        }
    }

    @Override
    public void z0(int topState, int bottomState, int startButtonState, int loadingState, int posterState, int progressState, int extraState) {
        // the two containers stay hidden whatever is asked for
        q.setVisibility(View.INVISIBLE);
        r.setVisibility(View.INVISIBLE);
        // setVisibility is used here, not setVisible, so the line's animation is neither started
        // nor cancelled by this call.
        k.setVisibility(startButtonState);
        loadingLineView.setVisibility(loadingState);
        l0.setVisibility(posterState);
        i0.setVisibility(progressState);
        u0.setVisibility(extraState);
    }
}
