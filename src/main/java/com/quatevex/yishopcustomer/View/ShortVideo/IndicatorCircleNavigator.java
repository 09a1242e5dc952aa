package com.quatevex.yishopcustomer.View.ShortVideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/** Simple circular dot indicator navigator. */
public class IndicatorCircleNavigator extends View implements IPagerNavigator {

    private int radius;                 // radius of a single dot
    private int circleCount;            // number of dots to display
    private int circleSpacing;          // spacing between dots
    private int normalColor;            // unselected color
    private int selectedColor;          // selected color
    private int currentIndex;           // current page index
    private Paint paint;                // reusable paint
    private List<PointF> circleCenters = new ArrayList<>(); // cached center points

    /**
     * Creates an indicator with default styles.
     * @param context Host context.
     */
    public IndicatorCircleNavigator(Context context) {
        super(context);
        radius = UIUtil.dip2px(context, 3.0);
        circleSpacing = UIUtil.dip2px(context, 3.0);
        selectedColor = Color.RED;
        normalColor = Color.GRAY;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Draws all dots in the unselected color. */
    private void drawCircles(Canvas canvas) {
        paint.setColor(normalColor);
        for (int i = 0, j = circleCenters.size(); i < j; i++) {
            PointF pointF = circleCenters.get(i);
            canvas.drawCircle(pointF.x, pointF.y, radius, paint);
        }
    }

    /** Draws the currently selected dot. */
    private void drawSelectedCircle(Canvas canvas) {
        paint.setColor(selectedColor);
        // Nothing is drawn while no centers exist, for example before layout or with a count of 0.
        // currentIndex must stay below the number of centers.
        if (circleCenters.size() > 0) {
            // Uses the same vertical middle as the cached centerY.
            canvas.drawCircle(circleCenters.get(currentIndex).x, getHeight() / 2, radius, paint);
        }
    }

    /** Computes all dot centers based on view size. */
    private void computeCircleCenters() {
        // Centers are rebuilt from scratch each time, so the count and positions always match the
        // current settings.
        circleCenters.clear();

        if (circleCount > 0) {
            int centerY = getHeight() / 2;
            // This centres the whole row horizontally. Example: width 100, radius 3, count 4,
            // spacing 3 gives a row of 24 + 9 = 33. Then (100 - 33) / 2 = 33 in integer math, plus
            // 3 gives 36.
            int firstCenterX = (getWidth() - (radius * 2 * circleCount + circleSpacing * (circleCount - 1))) / 2 + radius;

            int centerX = firstCenterX;
            for (int i = 0; i < circleCount; i++) {
                PointF pointF = new PointF(centerX, centerY);
                circleCenters.add(pointF);
                // Each step is one diameter plus the spacing. With the numbers above, the centers
                // fall at 36, 45, 54 and 63.
                centerX += radius * 2 + circleSpacing;
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void notifyDataSetChanged() {
        computeCircleCenters();
        invalidate();
    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    /**
     * Updates indicator to reflect the newly selected page.
     * @param position Newly selected page index.
     */
    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the selected dot is painted over the normal dot at the same spot.
        drawCircles(canvas);
        drawSelectedCircle(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions depend on width and height, so they are recomputed on every layout.
        computeCircleCenters();
    }

    // region Getters & Setters

    /** Returns total number of dots. */
    public int getCircleCount() {
        return circleCount;
    }

    /** Returns spacing between dots. */
    public int getCircleSpacing() {
        return circleSpacing;
    }

    /** Returns current selected index. */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Returns unselected color. */
    public int getNormalColor() {
        return normalColor;
    }

    /** Returns radius of dot. */
    public int getRadius() {
        return radius;
    }

    /** Returns selected dot color. */
    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Updates number of dots.
     * @param circleCount Desired dot count.
     */
    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    /**
     * Updates spacing between dots.
     * @param circleSpacing New spacing value.
     */
    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        // Spacing moves every dot, so the centers are recomputed before redrawing.
        computeCircleCenters();
        invalidate();
    }

    /**
     * Updates the dot radius.
     * @param radius New radius value.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        computeCircleCenters();
        invalidate();
    }

    /**
     * Updates unselected dot color.
     * @param normalColor New color value.
     */
    public void setNormalColor(int normalColor) {
        // A color change leaves positions alone and needs only a redraw.
        this.normalColor = normalColor;
        invalidate();
    }

    /**
     * Updates selected dot color.
     * @param selectedColor New color value.
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    // endregion
}
