/*
 * Pager title whose text turns bold while it is entering and plain while it is leaving, on top of
 * the inherited colour transition.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ShortVideoHomeIndicatorTitleView extends ColorTransitionPagerTitleView {
    public ShortVideoHomeIndicatorTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The parent is called first so its colour change still runs, and then the typeface is
        // set.
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setTypeface(Typeface.DEFAULT);
    }
}
