// Stand-in for SwipeBackHelper (com.jude.swipbackhelper), which the registry doesn't serve:
// the swipe-back of one activity.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user drag the activity's content to the right from the left edge; released past the
 * close percent of the width, the activity finishes, else the content springs back. The scrim
 * colour shows behind the content while it moves.
 */
public class SwipeBackPage {
    private final Activity activity;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private int swipeEdge = 50;
    private float swipeEdgePercent;
    private float sensitivity = 0.5f;
    private int scrimColor;
    private float closePercent = 0.4f;
    private boolean disallowIntercept;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    public SwipeBackPage setSwipeEdge(int swipeEdge) {
        this.swipeEdge = swipeEdge;
        return this;
    }

    public SwipeBackPage setSwipeEdgePercent(float swipeEdgePercent) {
        this.swipeEdgePercent = swipeEdgePercent;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setScrimColor(int scrimColor) {
        this.scrimColor = scrimColor;
        return this;
    }

    public SwipeBackPage setClosePercent(float closePercent) {
        this.closePercent = closePercent;
        return this;
    }

    /**
     * The page below moving along is not drawn here: there is no page below in this window.
     */
    public SwipeBackPage setSwipeRelateEnable(boolean relateEnable) {
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int relateOffset) {
        return this;
    }

    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SwipeLayout) return;
        View content = decor.getChildAt(0);
        decor.removeView(content);
        SwipeLayout layout = new SwipeLayout(content);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private class SwipeLayout extends FrameLayout {
        private final View content;
        private final int touchSlop;
        private float downX;
        private boolean fromEdge;
        private boolean dragging;

        SwipeLayout(View content) {
            super(content.getContext());
            this.content = content;
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            addView(content);
        }

        private int edge() {
            return Math.max(swipeEdge, (int) (getWidth() * swipeEdgePercent));
        }

        private void onDown(MotionEvent event) {
            downX = event.getX();
            fromEdge = downX <= edge();
            dragging = false;
            if (fromEdge) for (SwipeListener listener : listeners) listener.onEdgeTouch();
        }

        private boolean startsDrag(MotionEvent event) {
            return fromEdge && event.getX() - downX > touchSlop / Math.max(0.1f, sensitivity);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (disallowIntercept) return false;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onDown(event);
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                dragging = startsDrag(event);
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onDown(event);
                return fromEdge;
            }
            if (!dragging) dragging = event.getActionMasked() == MotionEvent.ACTION_MOVE && startsDrag(event);
            if (!dragging) return fromEdge;
            float offset = Math.max(0, event.getX() - downX);
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                content.setTranslationX(offset);
                // In this stub the scrim shows at full colour as soon as the drag starts. The
                // library fades it as the content moves.
                setBackgroundColor(scrimColor);
                for (SwipeListener listener : listeners) listener.onScroll(offset / Math.max(1, getWidth()), (int) offset);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                if (offset >= getWidth() * closePercent) {
                    for (SwipeListener listener : listeners) listener.onScrollToClose();
                    // In this stub the activity finishes at once. The library first slides the
                    // content off the screen.
                    activity.finish();
                } else {
                    // In this stub the content jumps straight back. The library animates it back
                    // to the left edge.
                    content.setTranslationX(0);
                }
            }
            return true;
        }
    }
}
