package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评价星级：StarBar with a settable number of stars and a whole-star rating.
 */
public class RatingBar extends StarBar {

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        invalidate();
    }

    public void setStar(float star) {
        setStarMark(star);
    }
}
