/*
 * Cycles one-line text notices inside a ViewFlipper. The constructor reads the interval, animation
 * duration, text size and color from XML attributes and installs the in and out animations.
 * updateNotices stores a new list through setNotices and rebuilds the children in refreshViews.
 * refreshViews creates one TextView per notice and starts flipping only when there are at least
 * two.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zhongcizx.www.R;
import com.quatevex.yishopcustomer.Util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private Context context;
    private boolean hasCustomDuration = false;

    private List<String> notices;

    private int flipInterval = 2000; // 默认轮播的时间间隔
    private int animDuration = 500; // 默认翻页滚动的时间

    private int textColor = 0xFF353535; // 默认的字体颜色: 353535
    /**
     * This field is static, so a size read from one view's attributes also applies to every
     * MarqueeView created afterwards.
     */
    public static int textSize = 12; // 默认的字体大小: 12
    ViewGroup.LayoutParams layoutParams;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        if (notices == null) {
            notices = new ArrayList<String>();
        }
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.quatevex.yishopcustomer.R.styleable.MarqueeViewStyle, defStyle, 0);

        flipInterval = a.getInteger(com.quatevex.yishopcustomer.R.styleable.MarqueeViewStyle_mvInterval, flipInterval);// 获取轮播的间隔时间
        // Recorded so the durations defined in the animation resources stay unchanged unless this
        // attribute is set.
        hasCustomDuration = a.hasValue(com.quatevex.yishopcustomer.R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = a.getInteger(com.quatevex.yishopcustomer.R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration); // 获取翻页动画持续的时间

        // 获取TextView的配置
        if (a.hasValue(com.quatevex.yishopcustomer.R.styleable.MarqueeViewStyle_mvTextSize)) {
            textSize = (int) a.getDimension(com.quatevex.yishopcustomer.R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            // getDimension yields pixels, and the value goes through SizeUtils.pxToDp because
            // setTextSize reads a bare number as sp.
            textSize = SizeUtils.pxToDp(this.context, textSize);
        }
        textColor = a.getColor(com.quatevex.yishopcustomer.R.styleable.MarqueeViewStyle_mvTextColor, textColor);

        a.recycle();
        // 设置轮播间隔时间
        setFlipInterval(flipInterval);
        // 设置进入动画
        Animation inAnim = AnimationUtils.loadAnimation(this.context, R.anim.marquee_in);
        if (hasCustomDuration) {
            inAnim.setDuration(animDuration);
        }
        setInAnimation(inAnim);
        // 设置翻页动画
        Animation outAnim = AnimationUtils.loadAnimation(this.context, R.anim.marquee_out);
        if (hasCustomDuration) {
            outAnim.setDuration(animDuration);
        }
        setOutAnimation(outAnim);
    }

    private TextView createTextView(String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setTextSize(textSize);
        tv.setText(text);
        tv.setTextColor(textColor);
        tv.setMaxLines(1);
        return tv;
    }

    public boolean refreshViews() {
        // A null or empty list leaves the current children and flipping state untouched and
        // returns false.
        if (notices == null || notices.size() == 0) {
            return false;
        }

        // The old children, animation and flipping are cleared first, so the rebuilt list starts
        // from its first notice.
        removeAllViews();
        clearAnimation();
        stopFlipping();
        invalidate();
        //更新数据
        for (String notice : notices) {
            addView(createTextView(notice), layoutParams);
        }
        //多于一条时才开始翻页
        if (notices.size() > 1) {
            startFlipping();
        }

        return true;
    }


    /**
     * 更新通知列表
     */
    public void updateNotices(List<String> newNotices) {
        if (newNotices != null && newNotices.size() > 0) {
            // An unchanged list returns early, which keeps the current flip position instead of
            // restarting it.
            if (ViewUtils.isSameList(newNotices, getNotices())) {
                return;
            }
            setNotices(newNotices);
            refreshViews();
        }
    }

    public List<String> getNotices() {
        return notices;
    }

    /**
     * Null or empty input is ignored. Otherwise the caller's list object itself is kept and the
     * children are removed, so refreshViews must follow to show anything.
     */
    public void setNotices(List<String> notices) {
        if (notices != null && notices.size() > 0) {
            this.notices = notices;
            removeAllViews();
        }
    }
}
