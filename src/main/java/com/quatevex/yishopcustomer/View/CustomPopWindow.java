/*
 * The builder collects a content view, an optional size, an animation style, focus and
 * outside-touch flags and a dismiss listener, and create() applies them all to a new window. With
 * no size given, create measures the content without limits and uses that size. The constructor is
 * private, so windows come only from the builder.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow built through PopupWindowBuilder. Without size() it takes its content's measured
 * size, so getHeight() is known before it shows; a tap outside closes it unless focusable and
 * outsideTouchable are both turned off.
 */
public class CustomPopWindow extends PopupWindow {

    private CustomPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public static class PopupWindowBuilder {
        private View contentView;
        /**
         * Used only when size() was called, which overwrites both; sizeSet records that, so these
         * defaults never reach the window.
         */
        private int width = -1;
        private int height = -1;
        private boolean sizeSet;
        /**
         * -1 leaves the window's default animation in place.
         */
        private int animationStyle = -1;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private PopupWindow.OnDismissListener onDismissListener;

        /**
         * The context is not stored, and nothing in the builder uses it.
         */
        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            this.sizeSet = true;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            // setView must come before create, because both the measuring step and the constructor
            // use contentView. UNSPECIFIED lets the content report its natural size, so a layout
            // that measures 200 by 80 px gives a 200 by 80 px window.
            if (!sizeSet) {
                contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
            // Measured sizes are read only on the unsized path, right after the measure call
            // above.
            CustomPopWindow window = new CustomPopWindow(contentView,
                    sizeSet ? width : contentView.getMeasuredWidth(),
                    sizeSet ? height : contentView.getMeasuredHeight());
            if (animationStyle != -1) {
                window.setAnimationStyle(animationStyle);
            }
            window.setFocusable(focusable);
            window.setOutsideTouchable(outsideTouchable);
            // A background is needed for outside taps to reach the window.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A null listener is passed through as is, meaning no dismiss callback.
            window.setOnDismissListener(onDismissListener);
            return window;
        }
    }
}
