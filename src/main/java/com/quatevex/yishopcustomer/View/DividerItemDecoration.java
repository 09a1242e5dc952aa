/*
 * RecyclerView decoration that draws the theme's list divider between items. getItemOffsets
 * reserves the divider's intrinsic height below each item in vertical mode, or its intrinsic width
 * to the right in horizontal mode, and onDraw paints into that space: vertical lists get
 * horizontal lines via drawHorizontal, horizontal lists get vertical bars via drawVertical.
 * Neither draw pass draws after the last attached child, and both follow the parent's
 * clip-to-padding setting.
 */
package com.quatevex.yishopcustomer.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read once in the constructor to fetch the platform's default list divider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    /**
     * Scratch rectangle reused for each child's decorated bounds so drawing allocates nothing per
     * frame.
     */
    private final Rect bounds = new Rect();
    private Drawable divider;
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        // drawVertical asks the layout manager for child bounds, so nothing is drawn until one is
        // set.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            drawHorizontal(canvas, parent);
        } else {
            drawVertical(canvas, parent);
        }
    }

    @SuppressLint("NewApi")
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // With clipToPadding the bars span only the padded area and are clipped to it; otherwise
        // they run the full height of the RecyclerView.
        canvas.save();
        final int top;
        final int bottom;
        //noinspection AndroidLintNewApi, NewApi
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            bottom = parent.getHeight();
            top = 0;
        }

        final int childCount = parent.getChildCount();
        // Stops at childCount - 1, so the last attached child gets no bar even though
        // getItemOffsets reserved space for it.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // Adding the child's translation keeps the bar moving with item animations; the bar
            // fills the right-most intrinsic width of the decorated bounds, which is the space
            // getItemOffsets reserved.
            final int right = bounds.right + Math.round(ViewCompat.getTranslationX(child));
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @SuppressLint("NewApi")
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;

        //noinspection AndroidLintNewApi, NewApi
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // Same rule as drawVertical: the last attached child gets no line.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The line sits at the bottom of the decorated bounds shifted by translationY; e.g.
            // bounds.bottom 200, translationY 0 and intrinsic height 2 give top 198 and bottom
            // 200.
            final int offset = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = offset;
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    public void setDivider(Drawable drawable) {
        // A null drawable is rejected because getItemOffsets and both draw passes read its
        // intrinsic size unconditionally.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    public void setOrientation(int orientation) {
        // Only the LinearLayout orientation constants are accepted; any other value throws.
        if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }
}
