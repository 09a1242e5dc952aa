package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A SlidingButtonView row that keeps at most one row open on the screen by itself: touching another
 * row closes the open one, and close() closes it from anywhere.
 */
public class SwipeMenu extends SlidingButtonView {

    private static SwipeMenu openedMenu;

    private static final SlidingButtonListener TRACKER = new SlidingButtonListener() {
        @Override
        public void onMenuOpened(View view) {
            openedMenu = (SwipeMenu) view;
        }

        @Override
        public void onSliding(SlidingButtonView slidingButtonView) {
            if (openedMenu != null && openedMenu != slidingButtonView) {
                close();
            }
        }
    };

    public SwipeMenu(Context context) {
        this(context, null);
    }

    public SwipeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlidingButtonListener(TRACKER);
    }

    /**
     * Closes the open row, if any.
     */
    public static void close() {
        if (openedMenu != null) {
            openedMenu.closeMenu();
            openedMenu = null;
        }
    }
}
