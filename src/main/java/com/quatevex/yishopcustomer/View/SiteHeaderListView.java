/*
 * ListView that draws a pinned header view over its rows. Its adapter must implement
 * PinnedHeaderAdapter, which supplies the header state for a position and fills the header's
 * content. onMeasure measures the header with the list's specs, and onLayout places it at the top
 * and calls updatePinnedHeader. dispatchDraw draws it after the rows, so it covers them.
 * updatePinnedHeader sets the header's visibility and vertical offset from the state of the first
 * visible position. It does nothing until setPinnedHeader has supplied a view.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SiteHeaderListView extends ListView {

    /**
     * Set through setAdapter, so the list's adapter must implement this interface.
     */
    public interface PinnedHeaderAdapter {

        public static final int PINNED_HEADER_GONE = 0;

        public static final int PINNED_HEADER_VISIBLE = 1;

        public static final int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        /**
         * Every call in this class passes 0 for alpha.
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    private View pinnedHeader;

    /**
     * True by default, so a header is drawn before any state says otherwise.
     */
    private boolean pinnedHeaderVisible = true;

    private int pinnedHeaderWidth;

    private int pinnedHeaderHeight;

    private PinnedHeaderAdapter adapter;

    public SiteHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SiteHeaderListView(Context context) {
        super(context);
    }

    /**
     * The first visible position is passed straight to the adapter as the section.
     */
    public void updatePinnedHeader(int firstVisibleItem) {
        if (pinnedHeader == null) {
            return;
        }

        int section = firstVisibleItem;
        int state = adapter.getPinnedHeaderState(section);

        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                pinnedHeaderVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(pinnedHeader, section, 0);
                pinnedHeaderVisible = true;
                pinnedHeader.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
                break;
            // The header is pushed up by however far the first row's bottom sits above the
            // header's height. E.g. height 60 and bottom 40 give y = -20, laid out from -20 to 40;
            // a bottom of 60 or more keeps it at 0.
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                adapter.configurePinnedHeader(pinnedHeader, section, 0);
                pinnedHeaderVisible = true;
                View firstView = getChildAt(0);
                // With no child rows there is nothing to push against, and the header keeps its
                // position.
                if (firstView != null) {
                    int bottom = firstView.getBottom();
                    int headerHeight = pinnedHeader.getHeight();
                    int y;
                    if (bottom < headerHeight) {
                        y = (bottom - headerHeight);
                    } else {
                        y = 0;
                    }
                    // Layout is skipped when the header is already at y, which avoids needless
                    // relayout.
                    if (pinnedHeader.getTop() != y) {
                        pinnedHeader.layout(0, y, pinnedHeaderWidth, y + pinnedHeaderHeight);
                    }
                }
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows, so it paints on top of them.
        super.dispatchDraw(canvas);
        if (pinnedHeaderVisible) {
            if (pinnedHeader != null)
                drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }

    public void setPinnedHeader(View view) {
        pinnedHeader = view;
        // Requests layout so onMeasure and onLayout can size and place the new header.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that does not implement PinnedHeaderAdapter makes this cast throw a
        // ClassCastException.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeader != null) {
            // The header goes back to the top first, so updatePinnedHeader starts from an
            // unshifted position.
            pinnedHeader.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeader != null) {
            // The header is measured with the list's own specs, and its size is kept for every
            // later layout call.
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
            pinnedHeaderWidth = pinnedHeader.getMeasuredWidth();
            pinnedHeaderHeight = pinnedHeader.getMeasuredHeight();
        }
    }
}
