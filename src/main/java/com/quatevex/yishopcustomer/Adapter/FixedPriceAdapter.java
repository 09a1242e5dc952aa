/*
 * Binds fixed-price package rows from FixedPriceListModel items. Each row gets an image, title,
 * price, description and shop name, and is tagged for a shared click listener. When an item
 * carries a remaining time and a CountDownTask has been set, the row's time text is handed to that
 * task. The task ticks every 1000 ms, rewrites the label and counts down the remaining time stored
 * on the model, so a rebound row resumes from what is left. setCountDownTask swaps the task and
 * rebinds every row, so countdowns start or stop with it.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.FixedPrice.FixedPriceListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import lib.countdown.core.timer.CountDownTask;

public class FixedPriceAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule{
    /**
     * Shared by every row and attached in convert, so a listener set later reaches a row only on
     * its next bind.
     */
    public View.OnClickListener clickListener;
    protected CountDownTask countDownTask;
    public FixedPriceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items must be FixedPriceListModel instances. T is not bounded, so any other item type
        // fails here with ClassCastException.
        final FixedPriceListModel fixedPriceListModel = (FixedPriceListModel) item;
        helper.setImageDrawable(R.id.item_fixed_price_list_imageViewShop,
                ViewUtils.getTintedDrawable(getContext(), R.mipmap.tab_shop_home_selected, true));

        helper.setTextColor(R.id.item_fixed_price_list_textViewPrice, AppState.getInstance().getSecondaryColor());

        if (!StringUtil.isEmpty(fixedPriceListModel.act_img)) {
            ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(fixedPriceListModel.act_img),
                    (ImageView)helper.getView(R.id.item_fixed_price_list_imageView));
        }

        helper.setText(R.id.item_fixed_price_list_textViewTitle, fixedPriceListModel.act_name);
        helper.setText(R.id.item_fixed_price_list_textViewPrice, "套餐价:  " + ViewUtils.formatPrice(fixedPriceListModel.act_price));
        helper.setText(R.id.item_fixed_price_list_textViewNote, fixedPriceListModel.act_desc);
        helper.setText(R.id.item_fixed_price_list_textViewShopName, fixedPriceListModel.shop_name);

        // An empty cutdown_time shows the ended text at once and starts no countdown.
        if (StringUtil.isEmpty(fixedPriceListModel.cutdown_time)) {
            helper.setText(R.id.item_fixed_price_list_textViewTime, "活动已经结束");
        } else {
            // The deadline is now plus the remaining time, and onTick divides diff by 1000 for
            // display, so cutdown_time is in milliseconds. For example, "5000" gives a deadline
            // five seconds ahead. The value must be a numeric string or Long.valueOf throws.
            long requestMaxStamp = CountDownTask.elapsedRealtime() + Long.valueOf(fixedPriceListModel.cutdown_time);

            // Without a countDownTask, no countdown runs and the time text is left as it is.
            if (countDownTask != null) {
                countDownTask.start(helper.getView(R.id.item_fixed_price_list_textViewTime), requestMaxStamp, 1000, new CountDownTask.OnCountDownListener() {

                    @Override
                    public void onFinish(View view) {
                        TextView textView = (TextView) view;
                        textView.setText("活动已经结束");
                    }

                    @Override
                    public void onTick(View view, long diff) {
                        TextView textView = (TextView) view;

                        textView.setText("距结束 " + ViewUtils.formatCountdown(diff / 1000));
                        // Each tick lowers the stored remaining time by one 1000 ms interval, so
                        // "5000" becomes "4000" after one tick. A later rebind then computes its
                        // deadline from the time actually left.
                        fixedPriceListModel.cutdown_time = String.valueOf(Long.valueOf(fixedPriceListModel.cutdown_time) - 1000);
                    }
                });
            }
        }

        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtil.setPosition(helper.itemView, getItemPosition(item));
        // act_id must parse as an int. The listener reads it back from the row together with the
        // position and the VIEW_TYPE_ITEM type.
        StringUtil.setExtraInfo(helper.itemView, Integer.valueOf(fixedPriceListModel.act_id));
        helper.itemView.setOnClickListener(clickListener);
    }
    public void setCountDownTask(CountDownTask countDownTask) {
        // Clearing the task cancels the old one's running countdowns first, so they stop writing
        // into rows.
        if (countDownTask == null && this.countDownTask != null) {
            this.countDownTask.cancel();
        }
        this.countDownTask = countDownTask;

        // Rebinding all rows makes convert run again with the new task, or with none.
        notifyDataSetChanged();
    }
}
