/*
 * Draws each day cell of a sign-in calendar month grid from the day's scheme text. onPreviewHook
 * derives the circle radius from the cell size and sets up the paints before any cell is drawn.
 * All drawing happens in onDrawText, which shifts the day content up by radius/1.4 to leave room
 * for a label below. That content is a filled circle with the day number for signed-in days, a
 * scaled gift bitmap for other scheme days, or plain text otherwise. drawToday then adds the today
 * label, and the scheme and selection hooks draw nothing.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

/**
 * Month grid cell that draws a filled circle, a gift image or plain text per day, plus a "今天"
 * label on calendar.isCurrentDay() days.
 */
public class SimpleMonthView extends MonthView {

    /**
     * 已签到圆圈的半径
     */
    private int mCurrentDayRadius;
    /**
     * Plain anti-aliased paint used only to draw the gift bitmap.
     */
    private Paint giftPaint;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs first, e.g. a 100px short side gives 100/20*6 = 30; a side under
        // 20 gives 0.
        mCurrentDayRadius = Math.min(mItemWidth, mItemHeight) / 20 * 6;
        mSchemePaint.setStyle(Paint.Style.FILL);
        giftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This paint is used only for the today label, at 11dp.
        mCurDayTextPaint.setTextSize(ViewUtils.dpToPx(getContext(), 11.0f));
    }


    /**
     * Left empty because scheme backgrounds are drawn in onDrawText, which already receives
     * hasScheme.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws nothing for a selected day.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // Text moves up by radius/1.4, e.g. about 21px for radius 30, matching the circle centre
        // below.
        float baseLine = mTextBaseLine + y - mCurrentDayRadius / 1.4f;

        int centerX = x + mItemWidth / 2;
        int centerY = (int) (y + mItemHeight / 2 - mCurrentDayRadius / 1.4f);

        //绘制背景
        if (hasScheme) {
            // Only the exact scheme text "已签到" gets the circle; any other scheme shows the gift
            // image.
            if ("已签到".equals(calendar.getScheme())) {
                canvas.drawCircle(centerX, centerY, mCurrentDayRadius, mSchemePaint);
                canvas.drawText(String.valueOf(calendar.getDay()), centerX, baseLine, mSchemeTextPaint);
            } else {
                // The bitmap is decoded again on every draw of a gift day.
                Bitmap giftImage = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_gift);
                // Gift width is mItemWidth / 2.4 and the height keeps the bitmap's aspect ratio. E.g. 120
                // gives 50; a 60 x 48 bitmap then gives 40.
                int scaleWidth = (int) (mItemWidth / 2.4);
                int scaleHeight = giftImage.getHeight() * scaleWidth / giftImage.getWidth();
                Rect giftRect = new Rect(0, 0, giftImage.getWidth(), giftImage.getHeight());
                // The destination rectangle is centred on the same point as the circle.
                Rect dstGiftRect = new Rect(centerX - scaleWidth / 2, centerY - scaleHeight / 2, centerX + scaleWidth / 2, centerY + scaleHeight / 2);
                canvas.drawBitmap(giftImage, giftRect, dstGiftRect, giftPaint);
            }
        } else {
            //绘制默认日期文字
            canvas.drawText(String.valueOf(calendar.getDay()), centerX, baseLine, mCurMonthTextPaint);
        }
        // Called for every cell, and it draws only when the day is the current day.
        drawToday(canvas, calendar, x, y);
    }

    /**
     * 绘制今天
     */
    private void drawToday(Canvas canvas, Calendar calendar, int x, int y) {
        // Label sits half a radius above y + mItemHeight, e.g. radius 30 gives cy - 15.
        if (calendar.isCurrentDay()) {
            int cx = x + mItemWidth / 2;
            int cy = y + mItemHeight;
            canvas.drawText("今天", cx, cy + mCurrentDayRadius / 2 - mCurrentDayRadius, mCurDayTextPaint);
        }
    }

    /**
     * No per-loop setup is needed, because the sizes are fixed in onPreviewHook.
     */
    @Override
    protected void onLoopStart(int w, int h) {
    }
}
