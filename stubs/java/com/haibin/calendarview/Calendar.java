// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve:
// a day (shipped minified as com.haibin.calendarview.b).
package com.haibin.calendarview;

/**
 * A day of the calendar, with the mark ("scheme") text the app gives it.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private String scheme;

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * @param month 1 to 12
     */
    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean isCurrentDay() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        return year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    String key() {
        return year + "-" + month + "-" + day;
    }
}
