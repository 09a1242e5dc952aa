/*
 * A ScrollView that reports its vertical scroll offset to one OnScrollListener, both while the
 * finger moves and during the fling that follows. Each touch event reports the offset at once.
 * After the finger lifts, a handler polls every 5 ms and reports again until two reads in a row
 * agree.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    // 滚动监听器
    private  OnScrollListener scrollListener;
    // 最后的Y轴坐标
    private int lastScrollY;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置新的滚动监听
     */
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 定义滚动监听接口
     */
    public interface OnScrollListener
    {
        // 参数为当前Y轴的滚动距离
        void onScroll(int scrollY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollListener != null)
        {
            lastScrollY = this.getScrollY();
            scrollListener.onScroll(lastScrollY);
        }
        if(ev.getAction() == MotionEvent.ACTION_UP)
        {
            // Starts the polling chain, because the fling keeps moving after ACTION_UP and no
            // further touch event would report it.
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Each message reschedules only while the offset is still changing, and the last unchanged
     * read is still reported. Example: after 400 at lift, reads of 430 and then 430 give two calls
     * with 430, and then the chain stops.
     */
    private Handler scrollHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int scrollY = MyScrollView.this.getScrollY();
            // 此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
            if(lastScrollY != scrollY){
                lastScrollY = scrollY;
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
            }
            if(scrollListener != null){
                scrollListener.onScroll(scrollY);
            }

        }

    };
}
