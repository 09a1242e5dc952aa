/*
 * Makes a FrameLayout keep a fixed width-to-height ratio. The container's size is forced from one
 * side, and its children are then measured by FrameLayout inside that exact size. The ratio and
 * the leading side are read from XML. An unset leading side is inferred in setLayoutParams from
 * the WRAP_CONTENT dimension, and onMeasure turns the chosen side into EXACTLY specs for both
 * axes.
 */
package com.quatevex.common.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.common.base.Styleable;

/**
 * 用来高度或宽度自适应的FrameLayout
 * 可以用xml属性来设置
 */
public class AspectRatioLayout extends FrameLayout {

    /**
     * Width divided by height; zero or negative leaves measuring entirely to FrameLayout.
     */
    private float widthHeightRatio = 0f;
    /**
     * -1 until chosen; 0 makes width lead and 1 makes height lead.
     */
    private int measureFirst = -1; // 优先按 width (=0) / height (=1) 进行scale; (与xml同值)

    public AspectRatioLayout(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    /**
     * A null AttributeSet leaves ratio 0 and measureFirst -1 until a setter or setLayoutParams
     * changes them.
     */
    private void applyAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, Styleable.AspectRatioLayout);
            widthHeightRatio = attributes.getFloat(Styleable.AspectRatioLayout_widthHeightRatio, 0f);
            measureFirst = attributes.getInt(Styleable.AspectRatioLayout_measureFirst, -1);
            attributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int origWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        final int origHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        if (widthHeightRatio <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // With a positive ratio, measureFirst is normally 0 or 1 by now; setLayoutParams assigns it
        // while it is still -1. Only the size of each spec is used, never its mode.
        if (measureFirst == 0) {
            int width = origWidth;
            // For example, width 400 with ratio 2 gives height 200, and children see an exact 400
            // by 200 box.
            int height = (width == 0) ? 0 : (int) (width / widthHeightRatio);

            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else if (measureFirst == 1) {
            int height = origHeight;
            // For example, height 90 with ratio 1.5 gives width 135; fractions are dropped by the
            // int cast.
            int width = (int) (height * widthHeightRatio);
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            // Any value other than 0 or 1 here falls back to the incoming specs unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

        // Only fills in an unset choice, so a value from XML wins over whatever the params say.
        if (measureFirst == -1) { // 如果没有设置 measureFirst，根据 LayoutParams 中哪一边为 WRAP_CONTENT 来决定

            if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                measureFirst = 0;
            } else if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                measureFirst = 1;
            } else {
                // Both sides WRAP_CONTENT, or both fixed or MATCH_PARENT, leave no side to derive
                // and are rejected regardless of the ratio.
                throw new IllegalArgumentException("You must set a exact value to width/height, and set WRAP_CONTENT to another");
            }

        }

        super.setLayoutParams(params);
    }

    /**
     * The new ratio is used once the requested layout pass reaches onMeasure.
     */
    public void setWidthHeightRatio(float widthHeightRatio) {
        this.widthHeightRatio = widthHeightRatio;
        requestLayout();
    }
}
