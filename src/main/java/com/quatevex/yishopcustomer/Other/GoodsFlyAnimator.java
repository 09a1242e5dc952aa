package com.quatevex.yishopcustomer.Other;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

/**
 * Flies a drawable toward a target view, then pulses the target
 * and shows a "+score" label at the end position.
 */
public class GoodsFlyAnimator {
    private Context context;
    private ViewGroup container;
    private View targetView;
    /**
     * Defaults to the app's primary color when the animator is constructed; setThemeColor replaces
     * it for later score labels.
     */
    private int themeColor = com.quatevex.yishopcustomer.Util.AppState.getInstance().getPrimaryColor();

    public GoodsFlyAnimator(Context context, ViewGroup container, View targetView) {
        this.context = context;
        this.container = container;
        this.targetView = targetView;
    }

    /**
     * Start fly animation from source position to target
     * @param sourceDrawable Drawable to animate
     * @param fromX Source X position
     * @param fromY Source Y position
     * @param toX Target X position
     * @param toY Target Y position
     * @param score Score to show at end
     */
    private void startFlyAnimation(Drawable sourceDrawable, int fromX, int fromY, int toX, int toY, int score) {
        // With a null parent, the root layout_* attributes of the layout are not applied, so
        // addView gives the view the container's default layout params.
        View animationView = LayoutInflater.from(context).inflate(R.layout.activity_shop_animator1, null);
        ImageView animImageView = animationView.findViewById(R.id.imageView_anim);
        animImageView.setImageDrawable(sourceDrawable);

        container.addView(animationView);

        // Half of the dpToPx result for 50dp. It is subtracted from both ends of the X and Y
        // paths, so the view's top-left sits that many pixels up and left of the given points. For
        // example, a result of 100 gives an offset of 50.
        int width = ViewUtils.dpToPx(animImageView.getContext(), 50.0f) / 2;

        // X and Y set positions relative to the container. Window coordinates from flyFromView
        // only line up when the container's origin is at the window origin.
        ObjectAnimator animX = ObjectAnimator.ofFloat(animationView, "X", fromX - width, toX - width);
        ObjectAnimator animY = ObjectAnimator.ofFloat(animationView, "Y", fromY - width, toY - width);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animationView, "scaleX", 1.0f, 0.25f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animationView, "scaleY", 1.0f, 0.25f);

        // Tension 2 makes Y and the scale first move backward before heading to their end values,
        // which gives the flight an arc. X only accelerates.
        animY.setInterpolator(new AnticipateInterpolator(2.0f));
        animX.setInterpolator(new AccelerateInterpolator());
        scaleX.setInterpolator(new AnticipateInterpolator(2.0f));
        scaleY.setInterpolator(new AnticipateInterpolator(2.0f));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(700);
        animatorSet.playTogether(animX, animY, scaleX, scaleY);
        animatorSet.start();
        // The listener is attached right after start(). The end callback arrives on a later frame,
        // so it still fires.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each call inflates its own view, so overlapping flights each remove only their
                // own. The container field is read when this callback runs.
                container.removeView(animationView);
                pulseTarget();
                // The label uses the raw target point, not the half-size-adjusted one used for the
                // flight.
                showAddedScore(toX, toY, score);
            }
        });
    }

    /**
     * Pulse animation on target view
     */
    private void pulseTarget() {
        // Both axes run in the same 200 ms and return to 1.0. X peaks at 1.4 and Y peaks at 1.2,
        // so the first bump is wider than it is tall.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.0f, 1.4f, 1.0f, 1.2f, 1.0f);
        scaleX.setDuration(200);
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleX.start();

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 1.2f, 1.0f, 1.2f, 1.0f);
        scaleY.setDuration(200);
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.start();
    }

    /**
     * Show "+score" text at target position
     * @param toX Target X position
     * @param toY Target Y position
     * @param score Score to display
     */
    private void showAddedScore(int toX, int toY, int score) {
        // The container is passed only to build layout params. attachToRoot is false because the
        // view is added explicitly below.
        View animationView = LayoutInflater.from(context).inflate(R.layout.activity_shop_animator2, container, false);
        TextView animTextView = animationView.findViewById(R.id.textView_anim);
        animTextView.setTextColor(themeColor);
        animTextView.setText("+" + score);

        container.addView(animationView);

        // Over 600 ms the label drifts 10 px right and 60 px up, grows to 1.5x and fades to 0.4.
        // It is removed at the end instead of fading out fully.
        ObjectAnimator animX = ObjectAnimator.ofFloat(animationView, "X", toX, toX + 10);
        ObjectAnimator animY = ObjectAnimator.ofFloat(animationView, "Y", toY, toY - 60);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(animationView, "alpha", 1.0f, 0.4f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animationView, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animationView, "scaleY", 1.0f, 1.5f);

        animX.setInterpolator(new AccelerateInterpolator());
        animY.setInterpolator(new AccelerateInterpolator());
        alpha.setInterpolator(new AccelerateInterpolator());
        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playTogether(animX, animY, scaleX, scaleY, alpha);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.removeView(animationView);
            }
        });
    }

    /**
     * Fly drawable from the given position to the horizontal center of the target view.
     * Does nothing when fromX is 0 and fromY is negative.
     * @param sourceDrawable Drawable to animate
     * @param fromX Source X position
     * @param fromY Source Y position
     * @param score Score to show at end
     */
    public void flyFromView(Drawable sourceDrawable, int fromX, int fromY, int score) {
        // A source of x 0 with a negative y is treated as having no position. For example, (0, -5)
        // is skipped but (0, 0) still animates.
        if (fromX == 0 && fromY < 0) {
            return;
        }

        int[] targetLocation = new int[2];
        // The target's top edge in window coordinates is used, shifted right by half its width to
        // reach its horizontal center.
        targetView.getLocationInWindow(targetLocation);
        targetLocation[0] += targetView.getWidth() / 2;

        startFlyAnimation(sourceDrawable, fromX, fromY, targetLocation[0], targetLocation[1], score);
    }

    /**
     * Fly animation with custom coordinates
     * @param sourceDrawable Drawable to animate
     * @param fromX Source X
     * @param fromY Source Y
     * @param toX Target X
     * @param toY Target Y
     * @param score Score to show
     */
    public void flyImage(Drawable sourceDrawable, int fromX, int fromY, int toX, int toY, int score) {
        startFlyAnimation(sourceDrawable, fromX, fromY, toX, toY, score);
    }

    /**
     * Show score text at target position
     * @param score Score to display
     */
    public void showScoreAtTarget(int score) {
        int[] targetLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);
        targetLocation[0] += targetView.getWidth() / 2;

        showAddedScore(targetLocation[0], targetLocation[1], score);
    }

    /**
     * Show score text at custom position
     * @param x X position
     * @param y Y position
     * @param score Score to display
     */
    public void showScore(int x, int y, int score) {
        showAddedScore(x, y, score);
    }
    /**
     * Set theme color for score text
     * @param color Color value
     */
    public void setThemeColor(int color) {
        this.themeColor = color;
    }

    /**
     * Update container and target view references
     * @param container New container
     * @param targetView New target view
     */
    public void setViews(ViewGroup container, View targetView) {
        // Calls made after this use the new views, and so do end callbacks of animations still
        // running, because they read these fields when they fire.
        this.container = container;
        this.targetView = targetView;
    }
}
