package com.quatevex.yishopcustomer.View.Banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and turns the pages beside the current one, so the banner looks like a 3D column.
 */
public class Column3DPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_ROTATION = 20f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        float scale = 1f - (1f - MIN_SCALE) * Math.abs(offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(offset < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(-MAX_ROTATION * offset);
    }
}
