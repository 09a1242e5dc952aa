/*
 * Maps taps on an image to rectangular hot areas and reports the first area hit to a listener.
 * Callers set the area list, the listener and the scale ratio, and every touch is fed to a
 * GestureDetector. Its single-tap callback scales the tap point, parses each area's
 * comma-separated bounds into the shared hotRect, and tests containment in list order.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.resources.util.StringUtil;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.HotsTemplateModel;

import java.util.List;

public class HotsImageView extends androidx.appcompat.widget.AppCompatImageView {
    private float scale;
    private RectF hotRect=new RectF();
    public List<HotsTemplateModel.HotSpaceBean>hotAreaList;
    public HotsImageView(Context context) {
        super(context);
    }
    public HotsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setScaleRatio(float ratio,int width){
        // Tap coordinates are multiplied by this factor before hit testing. For example, ratio 750
        // and width 375 give 2, so a tap at (100, 50) is tested as (200, 100).
        scale=ratio/width;
    }
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener(){

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            for (HotsTemplateModel.HotSpaceBean hotSpaceBean : hotAreaList) {
                String s = hotSpaceBean.areaMapInfo;
                // An empty area string is skipped, and the scan goes on with the areas after it.
                if(StringUtil.isEmpty(s)){
                    continue;
                }
                String[] split = s.split(",");
                // The four numbers are used as left, top, right and bottom. With "150,80,300,200"
                // the point (200, 100) lies inside, because RectF.contains includes the left and
                // top edges but not the right and bottom ones.
                hotRect.set(Integer.valueOf(split[0]),Integer.valueOf(split[1]),Integer.valueOf(split[2]),Integer.valueOf(split[3]));
                if(hotRect.contains(e.getX()*scale,e.getY()*scale)){
                    listener.onHotClick(HotsImageView.this,hotSpaceBean);
                    // Stopping at the first match means overlapping areas resolve to the earliest
                    // one in the list.
                    break;
                }
            }
            return super.onSingleTapUp(e);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true claims the gesture from the down event onward. Otherwise later events,
        // including the up that triggers onSingleTapUp, would not reach this view.
        return true;
    }

    public interface OnHotClickListener{
        void onHotClick(View view, HotsTemplateModel.HotSpaceBean hots);
    }
    private OnHotClickListener listener;
    /**
     * Field initializers run in declaration order, so gestureListener is already set when the
     * detector is built. getContext() is valid here because the superclass constructor has already
     * run.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(),gestureListener);
    public void setHotAreaList(List<HotsTemplateModel.HotSpaceBean> hotAreaList){
        this.hotAreaList=hotAreaList;
    }
    public void setOnHotClickListener(OnHotClickListener listener){
        this.listener=listener;
    }
}
