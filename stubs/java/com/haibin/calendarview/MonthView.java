// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve:
// the grid of one month, drawn by the app's subclass.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/**
 * Lays a month out in rows of seven days, Sunday first, and has the subclass draw each day: its
 * mark when it has one, then its text. The paints and cell sizes are ready when
 * {@link #onPreviewHook()} runs.
 */
public abstract class MonthView extends View {
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView calendarView;
    private int year;
    private int month;

    public MonthView(Context context) {
        super(context);
        // The text size and colours are fixed in this stub: 14sp, black days, red today, and white
        // text on a red mark. The library takes them from the calendar view's attributes.
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(Color.BLACK);
        mCurDayTextPaint.setColor(Color.RED);
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemePaint.setColor(Color.RED);
    }

    void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    private int firstColumn() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(year, month - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(year, month - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private Calendar dayAt(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar scheme = calendarView == null ? null : calendarView.schemes.get(calendar.key());
        if (scheme != null) calendar.setScheme(scheme.getScheme());
        return calendar;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        // In this stub a cell's height is the view's height over six rows. The library takes it
        // from the calendar_height attribute.
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2.0f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        Map<String, Calendar> schemes = calendarView == null ? null : calendarView.schemes;
        int first = firstColumn();
        // Only the month's own days are drawn here, so the cells before day one and after the last
        // day stay empty. By default the library fills them with the neighbouring months' days.
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = first + day - 1;
            int x = cell % 7 * mItemWidth, y = cell / 7 * mItemHeight;
            Calendar calendar = dayAt(day);
            boolean hasScheme = schemes != null && schemes.containsKey(calendar.key());
            boolean isSelected = calendarView != null && calendar.key().equals(calendarView.selectedKey);
            onLoopStart(x, y);
            boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, calendar, x, y);
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int cell = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            int day = cell - firstColumn() + 1;
            if (day >= 1 && day <= daysInMonth() && calendarView != null) calendarView.onDayClick(dayAt(day));
        }
        return true;
    }

    protected abstract void onPreviewHook();

    protected abstract void onLoopStart(int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
