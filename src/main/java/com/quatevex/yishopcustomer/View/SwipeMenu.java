package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A SlidingButtonView row that keeps at most one row open on the screen by itself: touching another
 * row closes the open one, and close() closes it from anywhere.
 */
public class SwipeMenu extends SlidingButtonView {

    private static WeakReference<SwipeMenu> openedMenu;

    private static final SlidingButtonListener TRACKER = new SlidingButtonListener() {
        @Override
        public void onMenuOpened(View view) {
            openedMenu = new WeakReference<>((SwipeMenu) view);
        }

        @Override
        public void onSliding(SlidingButtonView slidingButtonView) {
            if (openedMenu != null && openedMenu.get() != slidingButtonView) {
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
        SwipeMenu menu = openedMenu == null ? null : openedMenu.get();
        if (menu != null) {
            menu.closeMenu();
        }
        openedMenu = null;
    }
}
