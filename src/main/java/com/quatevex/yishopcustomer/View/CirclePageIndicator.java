/*
 * Draws one dot per page of a ViewPager and fills the dot at currentPage. setViewPager registers
 * this view as the pager's page-change listener and as a data-set observer of the adapter the
 * pager holds at that moment; only that adapter is observed. onPageSelected and setCurrentItem
 * update currentPage and redraw. Size and dot positions come from the adapter's count at measure
 * and draw time, with a 3 dp radius and centres four radii apart.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles under a ViewPager, one per page; the current page's circle is filled with the
 * fill colour.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pageFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3 dp converted to pixels once in the constructor.
     */
    private final float radius;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    /**
     * Index of the filled dot. An index at or past the page count fills no dot.
     */
    private int currentPage;

    /**
     * Re-measures when the pager's adapter changes its page count.
     */
    private final DataSetObserver pageCountObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A count change alters the width, so the view is re-measured as well as redrawn.
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        pageFillPaint.setColor(0xFFDDDDDD);
        fillPaint.setColor(Color.RED);
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaches from the old pager so it no longer moves this indicator.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // viewPager must not be null, since it is used here without a check.
        viewPager.addOnPageChangeListener(this);
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(pageCountObserver);
        }
        observedAdapter = viewPager.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerDataSetObserver(pageCountObserver);
        }
        // Starts from the pager's current page instead of 0.
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        // Set here as well, so the dot moves even with no pager attached.
        currentPage = item;
        invalidate();
    }

    private int getPageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Dots of diameter 2r with gaps of 2r, plus padding and 1 px. With 3 pages and r = 6 px
        // that is 36 + 24 + 1 = 61 px.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius * 2 + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        // resolveSize keeps the wanted size within the parent's limits.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float step = radius * 4;
        // Centres the row in the full width, padding not counted, and adds r to reach the first
        // centre. For a width of 100 and 3 dots of r = 6, this gives (100 - 60) / 2 + 6 = 26, then
        // 50 and 74 with a step of 24.
        float left = (getWidth() - (count * 2 * radius + (count - 1) * 2 * radius)) / 2 + radius;
        // Vertical centre of the area inside the top and bottom padding.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, i == currentPage ? fillPaint : pageFillPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
