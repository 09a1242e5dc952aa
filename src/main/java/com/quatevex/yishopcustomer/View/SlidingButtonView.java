package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 左滑显示按钮的列表行：内容在前，按钮在后，放在一个横向 LinearLayout 里。Released past half of the
 * buttons' width the row opens, else it closes. The listener hears every touch down and every
 * opening, so a list can keep a single row open.
 */
public class SlidingButtonView extends HorizontalScrollView {

    public interface SlidingButtonListener {
        /**
         * The row finished opening.
         */
        void onMenuOpened(View view);

        /**
         * A finger went down on the row.
         */
        void onSliding(SlidingButtonView slidingButtonView);
    }

    private SlidingButtonListener slidingButtonListener;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(SlidingButtonListener slidingButtonListener) {
        this.slidingButtonListener = slidingButtonListener;
    }

    /**
     * Width of the buttons behind the content (every child of the row after the first).
     */
    private int getMenuWidth() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup row = (ViewGroup) getChildAt(0);
        int width = 0;
        for (int i = 1; i < row.getChildCount(); i++) {
            width += row.getChildAt(i).getWidth();
        }
        return width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (slidingButtonListener != null) {
                    slidingButtonListener.onSliding(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int menuWidth = getMenuWidth();
                if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
                    smoothScrollTo(menuWidth, 0);
                    if (slidingButtonListener != null) {
                        slidingButtonListener.onMenuOpened(this);
                    }
                } else {
                    smoothScrollTo(0, 0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }
}
