/*
 * Draws a TextView inside a pill or circle shape. The view first fills the shape with
 * badgeBackground, then outlines it with circleColor at circleWidth, and then lets TextView draw
 * the text on top. The shape is inset by the stroke width and its corner radius is half its
 * height, so a square view gets a circle. Setters only store values, so changes show on the next
 * draw.
 */
package com.quatevex.common.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import app.common.base.Styleable;

public class CircledTextView extends TextView {

    /** 文字的背景颜色**/
    private int badgeBackground;
    /** 圆圈颜色 **/
    private int circleColor;
    /** 圆圈边宽 **/
    private int circleWidth;

    /** 内部draw里使用 **/
    private Paint textPaint;
    /**
     * Created once in the constructor and reconfigured on every draw instead of being allocated
     * there.
     */
    private Paint strokePaint;
    private RectF circleBounds;

    public CircledTextView (Context context) {
        this(context, null);
    }

    public CircledTextView (Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.CircledTextView);
        circleColor = typedArray.getColor(
                Styleable.CircledTextView_circleColor,
                0);
        // The fallback of 2 is raw pixels, not dp.
        circleWidth = typedArray.getDimensionPixelSize(
                Styleable.CircledTextView_circleWidth,
                2);

        strokePaint = new Paint();
        circleBounds = new RectF();

        typedArray.recycle();
    }

    public int getBadgeBackground () {
        return badgeBackground;
    }

    public void setBadgeBackground (int badgeBackground) {
        this.badgeBackground = badgeBackground;
    }

    public int getCircleColor () {
        return circleColor;
    }

    public void setCircleColor (int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleWidth () {
        return circleWidth;
    }

    public void setCircleWidth (int circleWidth) {
        this.circleWidth = circleWidth;
    }

    @Override
    public void onDraw (Canvas canvas) {
        // Writes the fallback into the field, so later text-color changes don't affect the circle;
        // setting 0 again restores the fallback.
        if (circleColor == 0) {
            circleColor = getCurrentTextColor();
        }

        // The fill reuses the TextView's own text paint, set to badgeBackground, before
        // super.onDraw draws the text.
        textPaint = getPaint();
        textPaint.setColor(badgeBackground);

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(circleColor);
        strokePaint.setStrokeWidth(circleWidth);

        // Insets by the stroke width on every side; e.g. a 100 by 40 view with width 2 gives
        // bounds 2 to 98 by 2 to 38.
        circleBounds.left = circleWidth;
        circleBounds.top = circleWidth;
        circleBounds.right = circleBounds.left + getWidth() - 2 * circleWidth;
        circleBounds.bottom = circleBounds.top + getHeight() - 2 * circleWidth;

        // In that example the radius is 18, so the short ends are half circles.
        float radius = (circleBounds.bottom - circleBounds.top) / 2;

        // Fill comes before the stroke so the outline stays visible on top of it.
        canvas.drawRoundRect(circleBounds, radius, radius, textPaint);
        canvas.drawRoundRect(circleBounds, radius, radius, strokePaint);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout (boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
