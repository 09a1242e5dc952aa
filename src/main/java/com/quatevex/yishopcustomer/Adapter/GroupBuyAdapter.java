/*
 * Lists group-buy goods and, while a CountDownTask is set, counts each row down to the end of its
 * offer. Each item's end time is computed once, on its first bind, from the item's remaining
 * seconds and the elapsed-realtime clock. That time is cached per model object, so later rebinds
 * and scrolling keep counting to the same moment instead of restarting. setCountDownTask swaps or
 * clears the task and rebinds every row.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.GroupBuyList.GroupBuylistModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import java.util.IdentityHashMap;
import java.util.Map;

import app.resources.util.StringUtil;
import lib.countdown.core.timer.CountDownTask;

/**
 * 团购活动商品列表：图片、名称、团购价、原价、已抢件数，以及距结束的倒计时（有计时器时）。A tap on a
 * row goes to fragment as VIEW_TYPE_BUY_NOW with the goods id as extra info.
 */
public class GroupBuyAdapter extends BaseQuickAdapter<GroupBuylistModel, BaseViewHolder> implements LoadMoreModule {

    public View.OnClickListener fragment;
    private CountDownTask countDownTask;
    /**
     * Keyed by object identity, not equals, so two equal-looking items keep separate end times.
     */
    private final Map<GroupBuylistModel, Long> endTimes = new IdentityHashMap<>();

    public GroupBuyAdapter() {
        super(R.layout.fragment_index_group_buy_list_item);
    }

    /**
     * The countdowns run on this task; null releases the previous one.
     */
    public void setCountDownTask(CountDownTask countDownTask) {
        // Only a null argument cancels the current task.
        if (countDownTask == null && this.countDownTask != null) {
            this.countDownTask.cancel();
        }
        this.countDownTask = countDownTask;
        // Rebinding all rows makes them start countdowns on the new task, or stop starting them.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuylistModel item) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image),
                (ImageView) helper.getView(R.id.item_group_buy_goods_thumbImageView));
        helper.setText(R.id.item_group_buy_goods_nameTextView, item.goods_name);
        helper.setTextColor(R.id.item_group_buy_goods_actPriceTextView, AppState.getInstance().getSecondaryColor());
        helper.setText(R.id.item_group_buy_goods_actPriceTextView, ViewUtils.formatPrice(item.act_price));
        TextView priceView = helper.getView(R.id.item_group_buy_goods_price);
        priceView.setText(ViewUtils.formatPrice(item.goods_price));
        // Strikes through the original price.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.item_goods_buy_sales, String.format("已抢%d件", item.act_total_sale));

        TextView countdownView = helper.getView(R.id.cv_countdownViewGroupBuy);
        // With no task set, the countdown view is left untouched.
        if (countDownTask != null) {
            Long endTime = endTimes.get(item);
            if (endTime == null) {
                // With countdown 90 and a clock of 5,000 ms, the end is 95,000 ms; the long
                // literal makes the product long.
                endTime = CountDownTask.elapsedRealtime() + item.countdown * 1000L;
                endTimes.put(item, endTime);
            }
            // Ticks every 1000 ms toward the cached end time.
            countDownTask.start(countdownView, endTime, 1000, new CountDownTask.OnCountDownListener() {
                @Override
                public void onTick(View view, long millisUntilFinished) {
                    ((TextView) view).setText("距结束" + ViewUtils.formatCountdown(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish(View view) {
                    ((TextView) view).setText("活动已经结束");
                }
            });
        }

        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_BUY_NOW);
        StringUtil.setPosition(helper.itemView, getItemPosition(item));
        // An empty goods id becomes 0, and a non-numeric id throws NumberFormatException.
        StringUtil.setExtraInfo(helper.itemView, StringUtil.isEmpty(item.goods_id) ? 0 : Integer.parseInt(item.goods_id));
        helper.itemView.setOnClickListener(fragment);
    }
}
