/*
 * Adds a view to a parent, flies it along a path built by the superclass while rotating, scaling
 * and fading it, then removes it when the run ends. animate attaches the view at the configured
 * size, wraps the path and a random angle in a PathAnimation, and starts it on the view. The
 * listener keeps pendingCount as the number of runs currently in flight, and that counter is
 * handed to createPath for each new run. PathAnimation does the per-frame work: position from the
 * path, then rotation, a pop-in scale and a fade from the elapsed fraction.
 */
package com.quatevex.yishopcustomer.View;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.concurrent.atomic.AtomicInteger;

public class AnimatedItemAddAnimator extends PathAnimator {

    /**
     * Incremented in onAnimationStart and decremented in onAnimationEnd, so it holds the number of
     * runs still in flight when the next path is built.
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    private Handler handler = new Handler(Looper.getMainLooper());

    public AnimatedItemAddAnimator(PathConfig config) {
        super(config);
    }

    @Override
    public void animate(final View targetView, final ViewGroup parent) {
        // The view must be attached to the parent before startAnimation for it to be drawn; its
        // size comes from the config, not from its own measurement.
        parent.addView(targetView, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        Animation PathAnimation = new AnimatedItemAddAnimator.PathAnimation(createPath(pendingCount, parent, 2), randomAngle(), parent, targetView);
        PathAnimation.setDuration(config.duration);
        PathAnimation.setInterpolator(new LinearInterpolator());
        PathAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                pendingCount.incrementAndGet();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done inline so the hierarchy isn't changed while
                // the parent is still dispatching this animation's end during drawing.
                handler.post(() -> parent.removeView(targetView));
                pendingCount.decrementAndGet();
            }
        });

        PathAnimation.setInterpolator(new LinearInterpolator());
        targetView.startAnimation(PathAnimation);
    }

    // 将 fraction 从 [inputStart, inputEnd] 线性映射到 [outputStart, outputEnd]
    private static float interpolate(double fraction, double inputStart, double inputEnd, double outputStart, double outputEnd) {
        return (float) ((fraction - inputStart) / (inputEnd - inputStart) * (outputEnd - outputStart) + outputStart);
    }

    static class PathAnimation extends Animation {
        private PathMeasure pathMeasure;
        private float pathLength;
        private float rotationDegrees;
        private View targetView;

        public PathAnimation(Path path, float rotationDegrees, View parent, View targetView) {
            pathMeasure = new PathMeasure(path, false);
            pathLength = pathMeasure.getLength();
            this.targetView = targetView;
            this.rotationDegrees = rotationDegrees;
            // Puts the parent on a hardware layer when the animation is built.
            parent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            Matrix matrix = transformation.getMatrix();
            // Writes only the translation to the point pathLength × interpolatedTime along the
            // path into the matrix; the path's tangent is not used, because rotation is set
            // separately below.
            pathMeasure.getMatrix(pathLength * interpolatedTime, matrix, PathMeasure.POSITION_MATRIX_FLAG);
            targetView.setRotation(rotationDegrees * interpolatedTime);

            //play scale animation
            float scaleByBahance = 0f;
            // Dividing by 3000 turns the 200 and 300 thresholds into fractions of the run (about
            // 0.067 and 0.1); they equal milliseconds only when the duration is 3000. Example:
            // interpolatedTime 0.0333 gives offsetTime 100 and scale 0.2 + 0.5 × 0.9 = 0.65, so
            // the view grows to 1.1, then settles at 1.0.
            float i = 3000f;
            float scaleTime1 = 200f / i;
            float scaleTime2 = 300f / i;
            float offsetTime = i * interpolatedTime;
            if (offsetTime < 200f) {
                scaleByBahance = interpolate(interpolatedTime, 0, scaleTime1, 0.2f, 1.1f);
            } else if (offsetTime < 300f) {
                scaleByBahance = interpolate(interpolatedTime, scaleTime1, scaleTime2, 1.1f, 1.0f);
            }else{
                scaleByBahance = 1f;
            }
            targetView.setScaleX(scaleByBahance);
            targetView.setScaleY(scaleByBahance);
            // Alpha falls linearly from 1 to 0, so the view has faded out by the time it is
            // removed.
            transformation.setAlpha(1 - interpolatedTime);
        }
    }
}
