/*
 * Renders a limited-discount page as a multi-type list: the activity header (1), goods rows (2),
 * and blank separators (3), with the type picked from the item's model class. The header runs a
 * per-second countdown through a CountDownTask that the host supplies via setCountDownTask. The
 * ongoing flag switches both the countdown wording and the buy button text between "ends in" and
 * "starts in" modes. Goods rows pass their goods_id to itemClickListener through view tags.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BlankDataModel;
import com.quatevex.yishopcustomer.ResponseModel.limitDiscount.limitDiscountDetailModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;
import lib.countdown.core.timer.CountDownTask;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class LimitDiscountAdapter extends MultiItemAdapter<Object> implements LoadMoreModule {

    /**
     * Set on every goods row; the row view carries goods_id and VIEW_TYPE_ITEM when the listener
     * gets it.
     */
    public View.OnClickListener itemClickListener;
    //store manual update time counter model to refresh counter
    protected CountDownTask countDownTask;

    /**
     * true means the activity is running: the countdown counts to the end and the button reads
     * "立即抢购"; false counts to the start and the button reads "即将开始". Rows must be rebound after a
     * change.
     */
    public boolean ongoing = true;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items typed -1 match no case, so convert leaves them unbound.
        switch (holder.getItemViewType()) {
            case 1:
                convertActivity(holder, (limitDiscountDetailModel.DataBean.ActivityBean) item);
                break;
            case 2:
                convertGoods(holder, (limitDiscountDetailModel.DataBean.ListBean) item);
                break;
            case 3:
                convertBlank(holder);
                break;
        }

    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(1, R.layout.fragment_limit_discount_list);
        multiTypeDelegate.addItemType(2, R.layout.fragment_limit_discount_detail_goods);
        multiTypeDelegate.addItemType(3, R.layout.fragment_index_blank_line);
        return multiTypeDelegate;
    }

    @Override
    public int getItemType(Object item) {
        if (item instanceof limitDiscountDetailModel.DataBean.ActivityBean) {
            return 1;
        } else if (item instanceof limitDiscountDetailModel.DataBean.ListBean) {
            return 2;
        } else if (item instanceof BlankDataModel) {
            return 3;
        } else {
            // -1 has no registered layout; callers are expected to supply only the three model
            // classes.
            return -1;
        }
    }

    /**
     * set item type 1(title bar)
     */
    protected void convertActivity(BaseViewHolder holder, limitDiscountDetailModel.DataBean.ActivityBean activityBean) {
        //header image
        holder.setImageDrawable(R.id.item_fixed_price_list_imageViewShop, ViewUtils.getTintedDrawable(getContext(), R.mipmap.tab_shop_home_selected, true));
        //price color
        holder.setTextColor(R.id.item_fixed_price_list_textViewPrice, AppState.getInstance().getSecondaryColor());
        //activity discount title
        holder.setText(R.id.item_fixed_price_list_textViewTitle, activityBean.act_name);
        //activity note
        holder.setText(R.id.item_fixed_price_list_textViewNote, activityBean.act_label);
        // The header row's tv_num is hidden.
        holder.setGone(R.id.tv_num, true);

        //title image
        if (StringUtil.isEmpty(activityBean.act_img)) {
            // The image view is hidden here. Otherwise it becomes visible only inside onResourceReady, once a
            // bitmap arrives.
            holder.setImageResource(R.id.item_fixed_price_list_imageView, R.mipmap.bg_bottom_nomore);
            holder.setVisible(R.id.item_fixed_price_list_imageView, false);
        } else {
            // The image view is made visible only inside onResourceReady, after the bitmap is set;
            // a failed load leaves the view's visibility as it was.
            ViewUtils.loadBitmap(getContext(), ViewUtils.getImageUrl(activityBean.act_img), new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap model, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                    holder.setImageBitmap(R.id.item_fixed_price_list_imageView, model);
                    holder.setVisible(R.id.item_fixed_price_list_imageView, true);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }

        //activity counter
        long endTimeLong = CountDownTask.elapsedRealtime() + Long.valueOf(activityBean.cutdown_time);
        // Without a timer set through setCountDownTask, the time text is left untouched.
        if (countDownTask != null) {
            // The end is elapsedRealtime plus cutdown_time read as milliseconds, e.g. "90000" ends
            // 90s from now. The first tick then reports leftTime near 89000, which is shown as
            // formatCountdown(89). Long.valueOf throws if cutdown_time is not a whole number.
            countDownTask.start(holder.getView(R.id.item_fixed_price_list_textViewTime), endTimeLong, 1 * 1000, new CountDownTask.OnCountDownListener() {
                @Override
                public void onFinish(View tv) {
                    // Once the count reaches zero the text states the activity has ended or has
                    // started, according to ongoing.
                    if (ongoing) {
                        ((TextView) tv).setText("活动已经结束");
                    } else {
                        ((TextView) tv).setText("活动已经开始");
                    }
                }

                @Override
                public void onTick(View tv, long leftTime) {
                    if (ongoing) {
                        ((TextView) tv).setText("距结束 " + ViewUtils.formatCountdown(leftTime / 1000));
                    } else {
                        ((TextView) tv).setText("距开始 " + ViewUtils.formatCountdown(leftTime / 1000));
                    }
                    // Each one-second tick takes 1000 off the stored cutdown_time, e.g. "90000"
                    // becomes "89000". A later rebind then computes the end time from the
                    // remaining time instead of restarting the full span.
                    activityBean.cutdown_time = String.valueOf(Long.valueOf(activityBean.cutdown_time) - 1000);
                }
            });
        }
    }

    /**
     * set item type 2(goods)
     */
    private void convertGoods(BaseViewHolder holder, limitDiscountDetailModel.DataBean.ListBean listBean) {

        //set goods image
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(listBean.goods_image), (ImageView) holder.getView(R.id.iv_goods));
        //set goods name
        holder.setText(R.id.tv_name, listBean.goods_name);
        //set discount price
        holder.setText(R.id.tv_discount_price, listBean.act_price_format);
        // The discount price uses the app's primary colour; the struck-through market price below
        // keeps the layout's colour.
        holder.setTextColor(R.id.tv_discount_price, AppState.getInstance().getPrimaryColor());
        //set market price
        holder.setText(R.id.tv_market_price, ViewUtils.formatPrice(listBean.goods_price_format));
        ((TextView) holder.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        //set buy button
        holder.getView(R.id.tv_buy_now).setBackground(DrawableManager.getInstance().createRound5Drawable());
        // The same rows say "buy now" while running and "coming soon" before the start.
        if (ongoing) {
            holder.setText(R.id.tv_buy_now, "立即抢购");
        } else {
            holder.setText(R.id.tv_buy_now, "即将开始");
        }

        //set goods id
        ViewUtils.setExtraInfo(holder.itemView, listBean.goods_id);
        // The goods id and view type go on the row view itself, so itemClickListener can tell
        // which goods was tapped.
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_ITEM);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     *  set item type 3(Blank)
     */
    private void convertBlank(BaseViewHolder holder) {

        // Blank rows only get a light grey fill; they carry no data.
        holder.setBackgroundColor(R.id.fragment_index_blank, Color.parseColor("#f8f8f8"));
    }

    /**
     * Swaps the timer used by header rows; notifyDataSetChanged rebinds every row so
     * convertActivity starts the countdown on the new task. Passing null cancels the old timer and
     * leaves later headers without a countdown.
     */
    public void setCountDownTask(CountDownTask countDownTask) {
        // A null argument calls cancel() on the previous timer, so a timer must have been set before.
        if (countDownTask == null) {
            this.countDownTask.cancel();
        }
        this.countDownTask = countDownTask;
        notifyDataSetChanged();
    }

}
