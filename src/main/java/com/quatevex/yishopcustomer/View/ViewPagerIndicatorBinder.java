/*
 * Links a MagicIndicator to a ViewPager2 by registering a page-change callback that forwards
 * scroll-state changes, scroll progress and page selection to the indicator unchanged.
 */
package com.quatevex.yishopcustomer.View;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerIndicatorBinder {


    public static void bindToPager(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int position) {
                // The parameter named position here carries the scroll state, and the one named
                // state in onPageSelected carries the page position; both are passed straight
                // through.
                super.onPageScrollStateChanged(position);
                magicIndicator.onPageScrollStateChanged(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int state) {
                super.onPageSelected(state);
                magicIndicator.onPageSelected(state);
            }
        });
    }
}
