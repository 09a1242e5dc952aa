/*
 * Builds randomised rising paths for animations; subclasses implement animate to move a view along
 * them. A PathConfig read from a styled attribute array, with resource defaults, fixes the start
 * point, travel length, random spreads and the divisor for control-point offsets. One shared
 * Random supplies every jitter.
 */
package com.quatevex.yishopcustomer.View;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.zhongcizx.www.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class PathAnimator {

    protected final PathConfig config;
    private final Random random;

    public PathAnimator(PathConfig config) {
        this.config = config;
        random = new Random();
    }

    public abstract void animate(View view, ViewGroup container);

    /**
     * The path rises from (startX, view height − bottomMargin) by length in two cubic segments.
     * The first ends at mid-height, offset right by one random amount, and the second ends at the
     * top, offset by another. The bezierFactor argument multiplies config.length, while
     * config.bezierFactor divides the total length to give the control-point offset. Example:
     * height 600, bottomMargin 50, pointFlag 2, length 100, factor 1 and random draw 20 give
     * length 30+100+20=150, startY 550, middleY 475, endY 400.
     */
    public Path createPath(AtomicInteger pointFlag, View view, int bezierFactor) {

        // Random.nextInt throws when bezierXRand or lengthRand is not positive, and a
        // config.bezierFactor of 0 makes the divisions below throw.
        int bezierXRand1 = random.nextInt(config.bezierXRand);
        int bezierXRand2 = random.nextInt(config.bezierXRand);
        int startY = view.getHeight() - config.bottomMargin;

        int length = pointFlag.intValue() * 15 + config.length * bezierFactor + random.nextInt(config.lengthRand);
        int bezierFactor1 = length / config.bezierFactor;
        int bezierFactor2 = length / config.bezierFactor;

        int startX = config.startX;
        int endX = config.originX;
        int endY = startY - length;
        int middleY = startY - length / 2;
        Path path = new Path();
        path.moveTo(startX, startY);
        path.cubicTo(startX, startY - bezierFactor1, endX + bezierXRand1, middleY + bezierFactor1, endX + bezierXRand1, middleY);
        // moveTo to the point where the first segment ended starts a second contour there, so the
        // two curves join end to start.
        path.moveTo(endX + bezierXRand1, middleY);
        path.cubicTo(endX + bezierXRand1, middleY - bezierFactor2, endX + bezierXRand2, endY + bezierFactor2, endX + bezierXRand2, endY);
        return path;
    }

    public float randomAngle() {
        // Uniform in [-14.3, 14.3): 28.6 times a value in [0, 1), shifted down by 14.3.
        return 28.6f * random.nextFloat() - 14.3f;
    }

    public static class PathConfig {
        public int viewWidth;
        public int viewHeight;
        public int length;
        public int lengthRand;
        public int bottomMargin;
        public int startX;
        public int bezierXRand;
        public int duration;
        public int bezierFactor;
        public int originX;

        /**
         * Attribute indices 0, 1, 2, 3, 6, 7 and 9 are read by position; each falls back to the
         * passed value or to a resource default. factor becomes originX, the x the path ends at
         * before jitter, and width and height are stored as given.
         */
        public static PathConfig fromTypedArray(TypedArray a, float startX, float bottomMargin, int factor, int width, int height) {
            PathConfig config = new PathConfig();
            Resources r = a.getResources();

            config.startX = (int) a.getDimension(6, startX);
            config.bottomMargin = (int) a.getDimension(7, bottomMargin);
            config.bezierXRand = (int) a.getDimension(9, r.getDimensionPixelOffset(R.dimen.heart_anim_bezier_x_rand));
            config.length = (int) a.getDimension(0, r.getDimensionPixelOffset(R.dimen.heart_anim_length));
            config.lengthRand = (int) a.getDimension(1, r.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));
            config.bezierFactor = a.getInteger(3, r.getInteger(R.integer.heart_anim_bezier_factor));
            config.originX = factor;
            config.viewWidth = width;
            config.viewHeight = height;
            config.duration = a.getInteger(2, r.getInteger(R.integer.anim_duration));
            return config;
        }
    }
}
