/*
 * Shows group-buy entries two rows at a time in a vertical list and, when there are more than two,
 * scrolls them in a loop. setData fills up to four rows and picks the next model index.
 * startAutoScroll posts AutoScrollTask after 3 s; the task animates the first child's top margin
 * up by two row heights while fading the top two rows, then removes them, appends the next two
 * models (wrapping to the start) and posts itself again. stopAutoScroll, also called on detach,
 * cancels both the pending post and any running animation.
 */
package com.quatevex.yishopcustomer.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.quatevex.yishopcustomer.ResponseModel.Goods.GrouponLogListModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import java.util.List;

/**
 * 自动滚动视图
 * 显示拼团数据
 */
public class GrouponAutosScrollView extends LinearLayout {

    private AutoScrollTask scrollTask = null;
    private OnCancelCallback cancelListener;
    /**
     * Index into models of the next entry to append; it wraps to 0 once it reaches models.size().
     */
    private int currentIndex = 0;
    private Context context;
    private View.OnClickListener clickListener;
    private ValueAnimator animator;
    private List<GrouponLogListModel> models;

    private int itemHeight;
    private int scrollDistance;
    /**
     * Height cap applied in onMeasure; 0 means no cap.
     */
    private int maxHeight = 0;

    //自动滚动任务
    private class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            // Moving the first row's top margin from 0 to -scrollDistance shifts the whole column
            // up by two rows, because the rows are stacked in this vertical LinearLayout.
            animator = ValueAnimator.ofInt(0, scrollDistance);
            animator.setDuration(600);
            animator.addUpdateListener((valueAnimator) -> {
                int value = (int) valueAnimator.getAnimatedValue();
                LayoutParams params = (LayoutParams) GrouponAutosScrollView.this.getChildAt(0).getLayoutParams();
                params.topMargin = -value;
                GrouponAutosScrollView.this.getChildAt(0).setLayoutParams(params);
                // Both outgoing rows fade together: at a value of 65dp out of 130dp their alpha is
                // 0.5, and at the end it is 0.
                GrouponAutosScrollView.this.getChildAt(0).setAlpha(1f - ((float) value) / ((float) scrollDistance));
                GrouponAutosScrollView.this.getChildAt(1).setAlpha(1f - ((float) value) / ((float) scrollDistance));
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Removing the two scrolled-out rows also drops the negative margin, so the
                    // third row becomes the top at offset 0 and the column is back at rest.
                    GrouponAutosScrollView.this.removeViews(0, 2);
                    // The wrap check runs before each append so the list cycles. With five models,
                    // rows 2 and 3 remain, models 4 and then 0 are appended, and currentIndex ends
                    // at 1.
                    if (models.size() <=currentIndex) {
                        currentIndex = 0;
                    }
                    GrouponAutosScrollView.this.addView(createItemView(models.get(currentIndex)), LayoutParams.MATCH_PARENT, itemHeight);
                    currentIndex++;
                    if (models.size() <=currentIndex) {
                        currentIndex = 0;
                    }
                    GrouponAutosScrollView.this.addView(createItemView(models.get(currentIndex)), LayoutParams.MATCH_PARENT, itemHeight);
                    currentIndex++;
                    // Ends the chain once scrolling has been stopped; otherwise the next scroll
                    // runs 3 s after this one ends.
                    if (scrollTask==null) {
                        return;
                    }
                    GrouponAutosScrollView.this.postDelayed(scrollTask, 3000);
                }
            });
            animator.start();
        }
    }

    public interface OnCancelCallback {
        void onCancel(String groupSn);
    }


    public GrouponAutosScrollView(Context context) {
        this(context, null);
    }

    public GrouponAutosScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrouponAutosScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        itemHeight = ViewUtils.dpToPx(context, 65);
        // Each scroll step moves two rows, e.g. 130dp for 65dp rows.
        scrollDistance = 2 * itemHeight;
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the posted task so it cannot run after the view leaves the window.
        // onAttachedToWindow does not restart it, so callers must call startAutoScroll again after
        // reattaching.
        this.stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only trims the height: a measured 260px with maxHeight 130px becomes 130px, and a
        // smaller measured height is kept as is.
        if (maxHeight > 0) {
            int height = getMeasuredHeight();
            if (getMeasuredHeight() > maxHeight) {
                height = maxHeight;
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    /**
     * The cancel listener and click listener should be set before this call, because
     * createItemView reads both while building the rows here.
     */
    public void setData(List<GrouponLogListModel> models) {
        this.models = models;
        this.stopAutoScroll();
        removeAllViews();
        int index = 0;
        // Adds at most the first four models: index reaches 4 after the fourth row, which triggers
        // the break.
        for (GrouponLogListModel model : this.models) {
            this.addView(this.createItemView(model), LayoutParams.MATCH_PARENT, itemHeight);
            index++;
            if (index > 3) {
                break;
            }
        }
        // With two or fewer models all rows fit, so the list stays still and no scroll is started.
        if (this.models.size() <= 2) {
            return;
        }
        // With three models, the first is repeated as a fourth row so a two-row scroll always has
        // two rows below it, and currentIndex 1 makes model 1 the next to append. With four or
        // more, models 0–3 are shown and model 4 is next; that index wraps to 0 when there are
        // exactly four.
        if (this.models.size() == 3) {
            this.addView(this.createItemView(this.models.get(0)), LayoutParams.MATCH_PARENT, itemHeight);
            currentIndex = 1;
        } else {
            currentIndex = 4;
        }
        this.stopAutoScroll();
        this.startAutoScroll();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setOnCancleListener(OnCancelCallback listener){
        this.cancelListener = listener;
    }

    /**
     * The listener is not attached to this view. It is kept and set on each row's shop button as
     * rows are created, so rows built before this call keep the earlier listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void startAutoScroll() {
        this.stopAutoScroll();
        // models must already be set by setData, since its size is read here.
        if (this.models.size() <= 2) {
            return;
        }
        scrollTask = new AutoScrollTask();
        this.postDelayed(scrollTask, 3000);
    }


    private View createItemView(GrouponLogListModel model) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_group_on, null, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        //设置名称
        holder.shopNameText.setText(model.user_name);
        //设置头像
        String headImageUrl = ViewUtils.getImageUrl(model.headimg);
        ViewUtils.loadImage(context, headImageUrl, holder.headImage);
        //设置剩余人数
        String numberString = "还差" + model.diff_num + "人,";
        holder.numberText.setText(numberString);
        //设置计时器显示进度
        long countdown = model.end_time - model.start_time;
        if (countdown > 0) {
            holder.timer.start(1000 * countdown);
            holder.timer.setVisibility(View.VISIBLE);
            holder.statusText.setText("剩余");
        } else {
            holder.timer.setVisibility(View.GONE);
            holder.statusText.setText("已超时!");
            cancelListener.onCancel(model.group_sn);
        }
        ViewUtils.setExtraInfo(holder.shopText, model);
        ViewUtils.setViewType(holder.shopText, ViewType.VIEW_TYPE_GROUPON_DETAIL);
        holder.shopText.setOnClickListener(clickListener);
        holder.shopText.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#f23030", 50));
        //设置计时器的结束状态
        holder.timer.setOnCountdownEndListener((CountdownView cv) -> {
            holder.timer.setVisibility(View.GONE);
            holder.statusText.setText("已超时!");
            cancelListener.onCancel(model.group_sn);
        });
        return holder.itemView;
    }


    public void stopAutoScroll() {
        if (scrollTask == null) {
            return;
        }
        if (animator != null) {
            // Listeners are removed before cancel because cancel() ends the animation, and
            // onAnimationEnd would otherwise swap the rows and post the task again.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        removeCallbacks(scrollTask);
        scrollTask = null;
    }

    private class ItemViewHolder {
        public View itemView;
        public ImageView headImage;
        public TextView shopNameText, shopText, numberText, statusText;
        public CountdownView timer;

        public ItemViewHolder(View view) {
            itemView = view;
            headImage = (ImageView) view.findViewById(R.id.comment_headimg);
            shopNameText = (TextView) view.findViewById(R.id.shop_name);
            shopText = (TextView) view.findViewById(R.id.goupOn_shop);
            numberText = (TextView) view.findViewById(R.id.groupOn_number);
            timer = (CountdownView) view.findViewById(R.id.groupOn_timer);
            statusText = (TextView) view.findViewById(R.id.textView12);
        }
    }
}
