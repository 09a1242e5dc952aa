/*
 * Detects the soft keyboard appearing and disappearing by tracking the height of the window's
 * visible display frame on each global layout pass. A jump of more than 200 px is reported to a
 * listener. The constructor registers the layout listener on the decor view. The static helpers
 * create an instance and attach a listener: one adjusts a view's bottom margin, the other forwards
 * events to the caller's listener.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

public class KeyboardHeightObserver {
    private View decorView;
    private KeyboardListener listener;
    /**
     * Holds the last accepted visible frame height in px, not a keyboard height. A value of 0
     * means no baseline has been recorded yet.
     */
    int lastKeyboardHeight;

    public KeyboardHeightObserver(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();

        // Registered before setListener runs, so events before a listener is attached are only
        // dropped by the null checks; the baseline is still updated.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);

            int currentKeyboardHeight = rect.height();
            System.out.println("" + currentKeyboardHeight);
            // The first layout pass only records the baseline and reports nothing.
            if (lastKeyboardHeight == 0) {
                lastKeyboardHeight = currentKeyboardHeight;
                return;
            }

            if (lastKeyboardHeight == currentKeyboardHeight) {
                return;
            }

            // 高度变矮了，表示键盘显示了
            if (lastKeyboardHeight - currentKeyboardHeight > 200) {
                if (listener != null) {
                    listener.onKeyboardShown(lastKeyboardHeight - currentKeyboardHeight);
                }
                lastKeyboardHeight = currentKeyboardHeight;
                return;
            }

            // 高度变高了，表示键盘消失了
            if (currentKeyboardHeight - lastKeyboardHeight > 200) {
                if (listener != null) {
                    listener.onKeyboardHidden(currentKeyboardHeight - lastKeyboardHeight);
                }
                lastKeyboardHeight = currentKeyboardHeight;
                return;
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyboardHeight);
    }

    /**
     * v must have RelativeLayout.LayoutParams. Both callbacks mutate that one captured params
     * object and then reapply it.
     */
    public static void adjustBottomMarginOnKeyboard(Activity activity, View v) {
        KeyboardHeightObserver observer = new KeyboardHeightObserver(activity);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();

        observer.setListener(new KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // Sets the bottom margin to the height lost from the visible frame, lifting v by
                // that amount.
                if (layoutParams.bottomMargin != keyboardHeight) {
                    layoutParams.bottomMargin = keyboardHeight;
                    v.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Only acts when a margin is set. Making v focusable first lets requestFocus
                // succeed.
                if (layoutParams.bottomMargin != 0) {
                    layoutParams.bottomMargin = 0;
                    v.setLayoutParams(layoutParams);
                    v.setFocusable(true);
                    v.setFocusableInTouchMode(true);
                    v.requestFocus();
                }
            }
        });
    }

    /**
     * Each call builds a separate observer with its own layout listener.
     */
    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        KeyboardHeightObserver observer = new KeyboardHeightObserver(activity);
        observer.setListener(listener);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
