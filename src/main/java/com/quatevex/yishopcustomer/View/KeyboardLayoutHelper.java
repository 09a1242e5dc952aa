/*
 * Keeps a view's height equal to the bottom edge of the window's visible display frame, so the
 * view shrinks when something covers the lower part of the window. The private constructor
 * registers a global-layout listener that re-checks that edge on every layout pass. attach is the
 * only entry point, and after it returns the helper stays alive only through that listener.
 */
package com.quatevex.yishopcustomer.View;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class KeyboardLayoutHelper {

    private View target;
    private int lastHeight;
    private ViewGroup.LayoutParams layoutParams;

    private KeyboardLayoutHelper(final View target) {

        // With a null target no field is set and no listener is registered, so attach does
        // nothing.
        if (target != null) {
            this.target = target;
            this.target.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            updateLayout();
                        }
                    }
            );

            this.layoutParams = this.target.getLayoutParams();
        }
    }

    private int visibleHeight() {
        Rect r = new Rect();
        this.target.getWindowVisibleDisplayFrame(r);
        // The bottom coordinate of the frame, not its height, becomes the view's new height.
        return r.bottom;
    }

    private void updateLayout() {
        int visibleHeight = visibleHeight();
        // requestLayout starts another layout pass and fires this callback again. The comparison
        // with lastHeight makes that second pass do nothing. lastHeight starts at 0, so the first
        // callback applies the height.
        if (visibleHeight != lastHeight) {
            layoutParams.height = visibleHeight;
            this.target.requestLayout();
            lastHeight = visibleHeight;
        }
    }

    /**
     * 监听布局变化，将 target 的高度设为窗口可见区域的底部位置
     */
    public static void attach(View target) {
        new KeyboardLayoutHelper(target);
    }
}
