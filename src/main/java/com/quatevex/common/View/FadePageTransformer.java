/*
 * Fades ViewPager pages by position: alpha is 1 at position 0, falls linearly to 0 at 1 or -1 and
 * stays 0 beyond, while each page is shifted by -position widths across and position heights down.
 */
package com.quatevex.common.View;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class FadePageTransformer implements ViewPager.PageTransformer {


    @Override
    public void transformPage(@NonNull View view, float position) {
        final float alpha;
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        } else {
            alpha = 0f;
        }
        view.setAlpha(alpha);
        view.setTranslationX(view.getWidth() * -position);
        float yPosition = position * view.getHeight();
        view.setTranslationY(yPosition);
    }


}
