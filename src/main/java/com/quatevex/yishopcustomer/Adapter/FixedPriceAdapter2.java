/*
 * Binds limited-time discount activities into rows of the FixedPriceAdapter base and adds a
 * per-row countdown. Each bind tints the shop icon and price with the app's colors, and shows
 * either the activity image or the shop name. It then fills the title, label and goods count. When
 * the inherited `countDownTask` exists, it starts a one-second countdown on the time view toward
 * an end computed from the item's remaining time. The row also carries its position and activity
 * id for the inherited click listener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.FixedPrice.FixedPriceListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import lib.countdown.core.timer.CountDownTask;

public class FixedPriceAdapter2 extends FixedPriceAdapter<FixedPriceListModel> {

    public FixedPriceAdapter2() {
        super(R.layout.fragment_limit_discount_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FixedPriceListModel item) {

        helper.setImageDrawable(R.id.item_fixed_price_list_imageViewShop, ViewUtils.getTintedDrawable(getContext(), R.mipmap.tab_shop_home_selected, true));
        helper.setTextColor(R.id.item_fixed_price_list_textViewPrice, AppState.getInstance().getSecondaryColor());

        // With no activity image, the image is made invisible but keeps its space, and the shop
        // name is shown instead. Otherwise the image is shown and the shop name is removed from
        // layout.
        if (StringUtil.isEmpty(item.act_img)) {
            helper.setImageResource(R.id.item_fixed_price_list_imageView, R.mipmap.bg_bottom_nomore);
            helper.setVisible(R.id.item_fixed_price_list_imageView, false);
            helper.setVisible(R.id.item_fixed_price_list_textViewShopName, true);
        } else {
            helper.setVisible(R.id.item_fixed_price_list_imageView, true);
            helper.setGone(R.id.item_fixed_price_list_textViewShopName, true);
            // The transparent color is passed as the placeholder while the image loads.
            ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(item.act_img, false), helper.getView(R.id.item_fixed_price_list_imageView), R.color.transparent);
        }

        helper.setText(R.id.item_fixed_price_list_textViewTitle, item.act_name);
        helper.setText(R.id.item_fixed_price_list_textViewShopName, item.shop_name);
        helper.setText(R.id.item_fixed_price_list_textViewNote, item.act_label);

        // The count is followed by the "款" unit, e.g. an `act_count` of 3 shows "3款".
        helper.setText(R.id.tv_num, item.act_count + "款");

        // `cutdown_time` must be numeric text. It is treated as milliseconds remaining and added
        // to CountDownTask's clock, so "60000" gives an end one minute from now.
        long endTime = CountDownTask.elapsedRealtime() + Long.valueOf(item.cutdown_time);
        // Without a countDownTask, the time text is never set.
        if (countDownTask != null) {
            countDownTask.start(helper.getView(R.id.item_fixed_price_list_textViewTime), endTime, 1000, new CountDownTask.OnCountDownListener() {
                @Override
                public void onFinish(View view) {
                    // `started` decides the finish text: an activity already running reports it
                    // has ended, one not yet running reports it has begun.
                    if (item.started) {
                        ((TextView) view).setText("活动已经结束");
                    } else {
                        ((TextView) view).setText("活动已经开始");
                    }
                }

                @Override
                public void onTick(View view, long millisUntilFinished) {
                    // Milliseconds are cut to whole seconds before formatting, e.g. 90500 passes
                    // 90. The prefix says time until end or until start depending on `started`.
                    if (item.started) {
                        ((TextView) view).setText("距结束 " + ViewUtils.formatCountdown(millisUntilFinished / 1000));
                    } else {
                        ((TextView) view).setText("距开始 " + ViewUtils.formatCountdown(millisUntilFinished / 1000));
                    }
                    // Each tick takes a second off the stored remaining time, so a later rebind
                    // computes `endTime` from what is left rather than the full span; "60000"
                    // becomes "57000" after three ticks.
                    item.cutdown_time = String.valueOf(Long.valueOf(item.cutdown_time) - 1000);
                }
            });
        }

        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_ITEM);
        // Position and `act_id` (which must parse as an integer) are stored on the row so the
        // inherited `clickListener` can identify the tapped activity.
        StringUtil.setPosition(helper.itemView, getItemPosition(item));
        StringUtil.setExtraInfo(helper.itemView, Integer.valueOf(item.act_id));
        helper.itemView.setOnClickListener(clickListener);
    }
}
