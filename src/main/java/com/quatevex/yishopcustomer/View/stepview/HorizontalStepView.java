/*
 * setStepItems rebuilds all children from a list of StepItems: one vertical column per step, with
 * a circle view at index 0 and its title at index 1, and each column taking an equal share of the
 * width. setStepTextSize relies on that layout and reaches each title as child 1 of each column.
 * The primary colour is read from AppState each time items are set.
 */
package com.quatevex.yishopcustomer.View.stepview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;

import java.util.List;

/**
 * Steps side by side, each a circle over its title: done and current steps in the primary colour
 * (the current one as a ring), pending ones grey.
 */
public class HorizontalStepView extends LinearLayout {

    private static final int PENDING_COLOR = 0xFFCCCCCC;

    /**
     * Kept in sp, so columns built later by setStepItems use the size last set; the two setters
     * can be called in either order.
     */
    private float stepTextSize = 14;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStepTextSize(int textSize) {
        stepTextSize = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            // These casts assume every child was built by setStepItems; any other child here would
            // make them throw.
            TextView title = (TextView) ((LinearLayout) getChildAt(i)).getChildAt(1);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setStepItems(List<StepItem> stepItems) {
        removeAllViews();
        int primaryColor = AppState.getInstance().getPrimaryColor();
        int size = ViewUtils.dpToPx(getContext(), 16);
        for (StepItem item : stepItems) {
            // Every state of 0 or more takes the primary colour; only negative states are grey.
            int color = item.state >= 0 ? primaryColor : PENDING_COLOR;

            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);

            View circle = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // State 0 draws a white disc with a ring a quarter of the circle's size wide, e.g. 4
            // dp on a 16 dp circle.
            if (item.state == 0) {
                shape.setColor(Color.WHITE);
                shape.setStroke(size / 4, color);
            } else {
                shape.setColor(color);
            }
            circle.setBackground(shape);
            column.addView(circle, new LayoutParams(size, size));

            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setGravity(Gravity.CENTER);
            // Pending titles use Color.GRAY, not the circle's pending colour.
            title.setTextColor(item.state >= 0 ? color : Color.GRAY);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, stepTextSize);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = size / 2;
            column.addView(title, titleParams);

            // Zero width with weight 1 splits the row evenly, e.g. with four steps each column
            // gets a quarter.
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
