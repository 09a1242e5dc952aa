/*
 * Decides whether the wrapped first child or the nearest enclosing ViewPager2 gets a drag.
 * onLayout caches the child and finds the pager by walking up the parents. Every event offered to
 * onInterceptTouchEvent then goes through handleTouch, which only toggles the parent's
 * disallow-intercept flag and never intercepts itself. The child keeps a drag that runs along the
 * pager's axis while it can still scroll that way; otherwise the parents may take it.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2. The scrollable element needs to be the immediate child of this host layout.
 * 解决ViewPager方向不一致导致的滑动冲突
 */
public class NestedScrollableHost extends FrameLayout {
    private int touchSlop = 0;
    private float initialX = 0;
    private float initialY = 0;
    private View child;
    private ViewPager2 viewPager;

    public NestedScrollableHost(Context context) {
        super(context, null);
        initTouchSlop(context);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    // 初始化触摸隔离
    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // 根据方向判断滑动方向
    private boolean canScrollInDirection(Integer orientation, Float x) {
        // The sign is the opposite of the finger's travel: a finger moving right (x = +30) gives
        // -1, asking whether the child can scroll back toward its start.
        int sign = (int) Math.signum(-x);
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                return this.child != null && this.child.canScrollHorizontally(sign);
            case ViewPager2.ORIENTATION_VERTICAL:
                return this.child != null && this.child.canScrollVertically(sign);
            default:
                // Only the two ViewPager2 orientations are accepted.
                throw new IllegalArgumentException();
        }
    }

    private void handleTouch(MotionEvent e) {
        if (viewPager == null) return;
        int orientation = viewPager.getOrientation();

        // If the child cannot scroll either way along the pager's axis, the event is left alone
        // and the pager handles the gesture as usual.
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f))
            return;

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            // Claims the gesture at touch-down so the pager cannot take it before the direction is
            // known; the start point is kept for the move deltas.
            getParent().requestDisallowInterceptTouchEvent(true);
            return;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            // Travel along the pager's axis counts half, so the pager needs twice the distance to
            // win. Example: with touchSlop 16 in a horizontal pager, dx 40 and dy 10 give 20 and
            // 10. That is past the slop and mostly horizontal, so the child keeps the drag if it
            // can scroll that way.
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);
            // Until a scaled delta passes touchSlop, nothing changes and the claim made at
            // touch-down still holds.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the scaled movement runs across the pager's axis, e.g. mostly vertical
                // in a horizontal pager; the parents are then allowed to intercept.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    float x = isVpHorizontal ? dx : dy;
                    if (canScrollInDirection(orientation, x)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Re-read on each layout, so a replaced child is picked up; with no child,
        // canScrollInDirection is always false and touches are left alone.
        this.child = getChildCount() > 0 ? getChildAt(0) : null;
        // 向上查找最近的ViewPager2,根布局的父级不是View,查找到此为止
        View parent = getParent() instanceof View ? (View) getParent() : null;
        // Stops at the first ViewPager2, or when a parent is not a View such as the window root;
        // viewPager is then null and handleTouch returns at once.
        while (parent != null && !(parent instanceof ViewPager2)) {
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        this.viewPager = (ViewPager2) parent;
        super.onLayout(changed, l, t, r, b);
    }
}
