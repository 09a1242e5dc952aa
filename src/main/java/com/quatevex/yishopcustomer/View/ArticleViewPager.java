/*
 * Runs a vertical news ticker on a ViewPager. While the view is attached, a self-reposting task
 * moves to the next page every 3000 ms and wraps to the first, and a page transformer turns the
 * horizontal slide into a vertical one. Touches are never taken.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 文章快报：页面自下而上轮播，每 3 秒换一页，到最后一页后回到第一页。It does not take swipes.
 */
public class ArticleViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                // Wrapping to 0 jumps without animation. With 3 pages on item 2, next is 3, so it
                // goes to item 0 with smoothScroll false.
                setCurrentItem(next < getAdapter().getCount() ? next : 0, next < getAdapter().getCount());
            }
            // Reposts even with no adapter or a single page, so the cycle keeps running and picks
            // up pages added later.
            postDelayed(this, INTERVAL);
        }
    };

    public ArticleViewPager(Context context) {
        this(context, null);
    }

    public ArticleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each page is moved back over the horizontal scroll and slid vertically instead.
        setPageTransformer(false, (page, position) -> {
            page.setTranslationX(-position * page.getWidth());
            // At position 1 the page sits one full height below, and at -1 one height above, so
            // pages rise from the bottom.
            page.setTranslationY(position * page.getHeight());
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so child views still get touches but the pager never starts a drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event hands it back to the parent, so swipes never move the pages.
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a repeated attach from queueing two flip cycles.
        removeCallbacks(flip);
        postDelayed(flip, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }
}
