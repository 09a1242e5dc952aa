/*
 * A ListView that measures tall enough to lay out every row and drops move gestures, so it never
 * scrolls by dragging itself.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListView extends ListView{

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context)
    {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Move events are consumed here and never reach the list or its rows; down and up still
        // pass through, so plain taps on rows still work.
        if(ev.getAction()==MotionEvent.ACTION_MOVE){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 展开全部条目,高度不受父布局限制
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                                                         MeasureSpec.AT_MOST);
            // AT_MOST with Integer.MAX_VALUE >> 2, which still fits in the 30-bit size part of a
            // MeasureSpec, lets ListView measure the full height of all rows instead of being
            // capped by the parent.
            super.onMeasure(widthMeasureSpec, expandSpec);
        }


}
