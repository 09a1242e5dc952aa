/*
 * Pager title that can switch between the library's colour transition and a pill style. In the
 * pill style, selection sets white text on a rounded background, and deselection sets dark text on
 * a light grey pill. The showBackground flag is read on every callback, and it decides which of
 * the two behaviours applies.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Color;

import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ShortVideoCategoryTitleView extends ColorTransitionPagerTitleView {

    /**
     * False by default, which keeps the inherited colour transition and leaves onSelected and
     * onDeselected doing nothing.
     */
    private boolean showBackground = false;

    public ShortVideoCategoryTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (showBackground) {
            setTextColor(Color.WHITE);
            // A corner radius of 50 on the drawable gives the rounded pill shape behind the
            // selected title.
            setBackground(DrawableManager.getInstance().createRoundedDrawable(50));
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (showBackground) {
            setTextColor(getResources().getColor(R.color.color_353535));
            // The deselected pill uses the same radius of 50 as the selected one, with a light
            // grey fill.
            setBackground(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#f2f2f2"), 50));
        }
    }

    /**
     * The flag only affects callbacks made after it is set, so set it before the title first
     * becomes selected or deselected.
     */
    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    /**
     * The parent's colour change is skipped while the pill background is shown, so it does not
     * override the colours set in onSelected and onDeselected.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (!showBackground) {
            super.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (!showBackground) {
            super.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }
}
