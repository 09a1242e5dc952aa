// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve:
// the month calendar.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month at a time, today's first, drawn by the month view class that the layout names
 * in its {@code month_view} attribute. Days can carry marks; the app may take over day clicks.
 */
public class CalendarView extends FrameLayout {
    final Map<String, Calendar> schemes = new HashMap<>();
    String selectedKey;
    private final MonthView monthView;
    private int year;
    private int month;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) monthViewClass = attrs.getAttributeValue(i);
        }
        try {
            monthView = (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("month_view: " + monthViewClass, e);
        }
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        year = getCurYear();
        month = getCurMonth();
        monthView.setMonth(year, month);
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.put(calendar.key(), calendar);
        monthView.invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        monthView.invalidate();
    }

    /**
     * The colours of marked days: mark, text on the mark, and second line (unused here).
     */
    public void setSchemeColor(int schemeColor, int schemeTextColor, int schemeLunarTextColor) {
        monthView.mSchemePaint.setColor(schemeColor);
        monthView.mSchemeTextPaint.setColor(schemeTextColor);
        monthView.invalidate();
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        monthView.setMonth(year, month);
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    void onDayClick(Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        selectedKey = calendar.key();
        monthView.invalidate();
    }

    /**
     * Decides which days the app handles itself: their clicks go to
     * {@link #onCalendarInterceptClick} and they are not selected.
     */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
