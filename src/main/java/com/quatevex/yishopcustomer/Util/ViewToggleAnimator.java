/*
 * Expands or collapses a view by animating its layout height. create converts the target height
 * from dp to pixels once. toggle then picks a direction from the current visibility. Hiding
 * animates from the current height to 0 and sets GONE at the end; showing sets VISIBLE and
 * animates from 0 to the target.
 */
package com.quatevex.yishopcustomer.Util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewToggleAnimator {
    private View view;
    private int targetHeight;
    private int duration;

    private ViewToggleAnimator(Context context, View view, int height, int duration) {
        this.view = view;
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 100 dp at density 2 gives 200 px.
        this.targetHeight = (int) (scale * height + 0.5);
        this.duration = duration;
    }

    private void hide(final View view) {
        ValueAnimator anim = heightAnimator(view, view.getHeight(), 0);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set after the height reaches 0, so the next toggle takes the show path.
                view.setVisibility(View.GONE);
            }
        });
        anim.start();
    }

    private ValueAnimator heightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Each frame writes the height back through setLayoutParams so the view is laid
                // out again; the view needs existing layout params.
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public static ViewToggleAnimator create(Context context, View view, int height, int duration) {
        return new ViewToggleAnimator(context, view, height, duration);
    }

    private void show(View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = heightAnimator(view, 0, targetHeight);
        animator.start();
    }

    public void toggle() {
        // Any state other than VISIBLE, INVISIBLE or GONE, counts as hidden and is expanded.
        if (view.getVisibility() == View.VISIBLE) {
            hide(view);
        } else {
            show(view);
        }
    }
}
