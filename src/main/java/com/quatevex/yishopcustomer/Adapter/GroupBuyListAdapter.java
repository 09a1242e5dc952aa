/*
 * Shows group-buy goods in one of three layouts, chosen by listStyle. Each bind fills in the
 * image, name and prices, then picks the buy control according to buyerType. It also starts a
 * one-second countdown on the shared CountDownTask. For goods not yet started (is_finish "0") the
 * countdown runs to start_time; otherwise it runs down the countdown field toward the end. Styling
 * fields are public and are read on every bind, so change them before binding or notify the
 * adapter afterwards. No timer runs until setCountDownTask supplies one.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.ResponseModel.IndexActivityGoodsModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.DrawableUtils;
import com.quatevex.yishopcustomer.Util.ViewBackgroundUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewHolder.Index.IndexGroupBuyListViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import lib.countdown.core.timer.CountDownTask;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyListAdapter extends RecyclerView.Adapter<IndexGroupBuyListViewHolder> {
    public List<IndexActivityGoodsModel> goodsList;
    /**
     * Passed unchanged to ViewBackgroundUtils.applyBackground on every bind, together with
     * showShadow and showBorder.
     */
    public int radiusDp = -1;
    public boolean showShadow = false;
    public boolean showBorder = false;
    /**
     * These three colours are read from AppState once, when the adapter is constructed. themeColor
     * tints the plus icon and the progress bar. highlightColor is inserted as text into HTML font
     * tags. priceColor colours the activity price.
     */
    public int themeColor = AppState.getInstance().getPrimaryColor();
    public String highlightColor = AppState.getInstance().getSecondaryColorHex();
    public int priceColor = AppState.getInstance().getSecondaryColor();

    public View.OnClickListener clickListener;
    /**
     * "2" selects the list layout with a progress bar and "1" the grid; any other value uses the
     * big-image layout. The layout is fixed when a holder is created, but binds read this field
     * again, so change it only before holders exist.
     */
    public String listStyle;
    /**
     * "-1" shows the plus icon button; any other value shows the text button.
     */
    public String buyerType;
    /**
     * Stays null until setCountDownTask is called. While it is null, bind skips every countdown.
     */
    CountDownTask countDownTask;


    public GroupBuyListAdapter() {
        this(null);
    }

    public GroupBuyListAdapter(List<IndexActivityGoodsModel> goodsModels) {
        goodsList = goodsModels;
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        CountDownTask.create();
    }

    @Override
    public IndexGroupBuyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // There is only one view type, so every holder in the list shares the layout chosen here.
        if ("2".equals(listStyle)) {
            layout = R.layout.fragment_index_group_buy_list_item;
        } else if ("1".equals(listStyle)) {
            layout = R.layout.fragment_index_group_buy_grid_item;
        } else {
            layout = R.layout.fragment_index_group_buy_big_image_list_item;
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        IndexGroupBuyListViewHolder viewHolder = new IndexGroupBuyListViewHolder(itemView);
        // The two views get different view types so that the one clickListener can tell a plus tap
        // from a row tap. clickListener must be set before holders are created.
        ViewUtils.setViewType(viewHolder.plusButton, ViewType.VIEW_TYPE_PLUS);
        viewHolder.plusButton.setOnClickListener(clickListener);
        ViewUtils.setViewType(viewHolder.itemView, ViewType.VIEW_TYPE_BUY_NOW);
        viewHolder.itemView.setOnClickListener(clickListener);
        return viewHolder;
    }

    /**
     * Also called from the start countdown's onFinish, to switch a row to its started state
     * without a full rebind.
     */
    private void bindBuyButton(IndexGroupBuyListViewHolder viewHolder, IndexActivityGoodsModel goodsBean) {
        if ("-1".equals(buyerType)) {
            viewHolder.mGoodsButton.setVisibility(View.GONE);
            viewHolder.plusButton.setVisibility(View.VISIBLE);
            // A not-started item shows the disabled icon and loses its listener. A started one
            // gets the tinted icon and a GoodsItemModel carrying the goods id and both image
            // views, and its listener is attached again, because a recycled holder may have had it
            // removed.
            if ("0".equals(goodsBean.is_finish)) {
                viewHolder.plusButton.setImageResource(R.mipmap.btn_plus_disabled);
                viewHolder.plusButton.setOnClickListener(null);
            } else {
                viewHolder.plusButton.setImageDrawable(ViewUtils.getTintedDrawable(viewHolder.plusButton.getContext(), R.mipmap.btn_plus_normal, themeColor));
                GoodsItemModel goodsItem = new GoodsItemModel();
                goodsItem.goods_id = goodsBean.goods_id;
                goodsItem.clickImageView = viewHolder.plusButton;
                goodsItem.goodsImageView = viewHolder.mGoodsThumb;
                ViewUtils.setExtraInfo(viewHolder.plusButton, goodsItem);
                viewHolder.plusButton.setOnClickListener(clickListener);
            }
        } else {
            viewHolder.plusButton.setVisibility(View.GONE);
            viewHolder.mGoodsButton.setVisibility(View.VISIBLE);
            // The label reads as "coming soon" before the start and "buy now" afterwards; this
            // button gets no listener here.
            viewHolder.mGoodsButton.setText("0".equals(goodsBean.is_finish) ? "即将开始" : "立即抢购");
            viewHolder.mGoodsButton.setTextColor(Color.WHITE);
            viewHolder.mGoodsButton.setBackground(DrawableManager.getInstance().createRound50Drawable());
        }
    }

    @Override
    public void onBindViewHolder(IndexGroupBuyListViewHolder viewHolder, final int position) {
        // Many row views exist only in some layouts, and the branches below keep visibility in
        // step with listStyle.
        final IndexActivityGoodsModel goodsBean = goodsList.get(position);
        Context context = viewHolder.itemView.getContext();


        ViewBackgroundUtils.applyBackground(viewHolder.rootLayout, showShadow, showBorder, true, radiusDp);
        if (!StringUtil.isEmpty(goodsBean.goods_image)) {
            ViewUtils.loadImage(context, ViewUtils.getImageUrl(goodsBean.goods_image), viewHolder.mGoodsThumb);
        }
        viewHolder.mGoodsName.setText(goodsBean.goods_name);
        viewHolder.mGoodsActPrice.setTextColor(priceColor);
        viewHolder.mGoodsActPrice.setText(ViewUtils.formatPrice(goodsBean.act_price));
        viewHolder.mGoodsPrice.setText(ViewUtils.formatPrice(goodsBean.goods_price));
        viewHolder.mGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        bindBuyButton(viewHolder, goodsBean);

        // "0" means the sale has not started yet. onFinish below flips it to "1" once the start
        // time passes.
        if ("0".equals(goodsBean.is_finish)) {
            viewHolder.progressBarLayout.setVisibility(View.GONE);//已抢xx
            viewHolder.startTipLayout.setVisibility(View.VISIBLE);

            if ("2".equals(listStyle)) {
                viewHolder.countDownLayout.setVisibility(View.GONE);
                viewHolder.startTipTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.countDownLayout.setVisibility(View.VISIBLE);
                viewHolder.startTipTextView.setVisibility(View.GONE);
            }


            // The grid shows a fixed "not started" label instead of the stock line.
            if ("1".equals(listStyle)) {
                viewHolder.limitNumTextView.setText("未开始");
            } else {
                // Stock is shown only when groupBuyRateShow equals 1. Otherwise INVISIBLE keeps the
                // line's space.
                if (1 == AppState.getInstance().groupBuyRateShow) {
                    viewHolder.limitNumTextView.setText(Html.fromHtml("限量 <font color='" + highlightColor + "'>" + goodsBean.act_surplus + "</font> 件"));
                    viewHolder.limitNumTextView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.limitNumTextView.setVisibility(View.INVISIBLE);
                }
            }

            // start_time is in seconds and parsed as a long. Long.valueOf throws
            // NumberFormatException on null or non-numeric text. If the start is 90 s ahead of the
            // device clock, the target is CountDownTask.elapsedRealtime() + 90000. A past start gives a negative offset.
            long nowTime = CountDownTask.elapsedRealtime();
            long countDownTime = Long.valueOf(goodsBean.start_time) * 1000 - System.currentTimeMillis();
            countDownTime = nowTime + countDownTime;

            //设置倒计时
            if (countDownTask != null) {
                TextView targetTextView = "2".equals(listStyle) ? viewHolder.startTipTextView : viewHolder.cv_countdownViewGroupBuy;

                // Ticks every 1000 ms. onFinish writes "1" into the model, so any later bind of
                // the same model takes the running branch below.
                countDownTask.start(targetTextView, countDownTime, 1000, new CountDownTask.OnCountDownListener() {
                    @Override
                    public void onFinish(View v) {
                        ((TextView) v).setText("活动已经开始");
                        goodsBean.is_finish = "1";
                        bindBuyButton(viewHolder, goodsBean);
                    }

                    @Override
                    public void onTick(View v, long l) {
                        // l is the remaining time in milliseconds, and the shown text uses whole
                        // seconds. For example, l = 90500 gives 90.
                        if ("1".equals(listStyle)) {
                            ((TextView) v).setText("距开始" + ViewUtils.formatCountdown(l / 1000));
                        } else {
                            ((TextView) v).setText("距开始剩余" + ViewUtils.formatCountdown(l / 1000));
                        }
                    }
                });
            }
        } else {
            // Running sale: the countdown layout stays visible, and the progress bar is drawn only
            // in list style "2" with groupBuyRateShow equal to 1.
            viewHolder.countDownLayout.setVisibility(View.VISIBLE);
            viewHolder.progressBarLayout.setVisibility(View.VISIBLE);
            viewHolder.startTipLayout.setVisibility(View.GONE);
            if ("2".equals(listStyle)) {//list 带进度条
                if (1 == AppState.getInstance().groupBuyRateShow) {
                    viewHolder.layoutProgress.setVisibility(View.VISIBLE);
                    // The track uses themeColor at 15% alpha, and the bar image is tinted at 5%
                    // alpha.
                    viewHolder.rivBgProgress.setBackgroundColor(DrawableUtils.adjustColorAlpha(0.15f, themeColor));
                    viewHolder.rivBgProgress.setImageDrawable(ViewUtils.getTintedDrawable(context, R.mipmap.ic_progress_bar, DrawableUtils.adjustColorAlpha(0.05f, themeColor)));
                    viewHolder.progressbar.setProgressColor(themeColor);
                    viewHolder.progressbar.setProgress(goodsBean.rate);
                } else {
                    viewHolder.layoutProgress.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.layoutProgress.setVisibility(View.GONE);
            }
            // The %d format needs act_total_sale to be an integral type.
            viewHolder.mGoodsSales.setText(String.format("已抢%d件", goodsBean.act_total_sale));
            // The surplus line is hidden in the grid style, or whenever groupBuyRateShow is not 1.
            if ("1".equals(listStyle) || 1 != AppState.getInstance().groupBuyRateShow) {
                viewHolder.mGoodsSurplus.setVisibility(View.GONE);
            } else {
                viewHolder.mGoodsSurplus.setVisibility(View.VISIBLE);
                viewHolder.mGoodsSurplus.setText(Html.fromHtml("仅剩 <font color='" + highlightColor + "'>" + goodsBean.act_surplus + "</font> 件"));
            }

            bindBuyButton(viewHolder, goodsBean);

            // countdown is the number of seconds left, measured from now, so no wall-clock time is
            // subtracted here. The 1000L keeps the product a long. For example, 3600 s gives
            // elapsedRealtime() + 3,600,000 ms.
            long countDownTime = goodsBean.countdown * 1000L;
            long nowTime = CountDownTask.elapsedRealtime();
            countDownTime = nowTime + countDownTime;

            //设置倒计时
            if (countDownTask != null)
                countDownTask.start(viewHolder.cv_countdownViewGroupBuy, countDownTime, 1000, new CountDownTask.OnCountDownListener() {
                    @Override
                    public void onFinish(View v) {
                        //计时器完成时调用
                        ((TextView) v).setText("活动已经结束");
                    }

                    @Override
                    public void onTick(View v, long l) {
                        // List style "2" shows the bare time; the other styles add the "until end"
                        // prefix.
                        if ("2".equals(listStyle)) {
                            ((TextView) v).setText(ViewUtils.formatCountdown(l / 1000));
                        } else {
                            ((TextView) v).setText("距结束" + ViewUtils.formatCountdown((l) / 1000));
                        }
                    }
                });
        }

        //售完
        viewHolder.mSoldOut.setVisibility(View.GONE);
        // The row view carries the goods id for the VIEW_TYPE_BUY_NOW click.
        ViewUtils.setExtraInfo(viewHolder.itemView, goodsBean.goods_id);
    }

    /**
     * Clearing the timer calls cancel() on the previous one before dropping it. The full rebind lets
     * every row add or lose its countdown.
     */
    public void setCountDownTask(CountDownTask countDownTask) {
        if (countDownTask == null && this.countDownTask != null) this.countDownTask.cancel();//清空计时器
        this.countDownTask = countDownTask;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Never null, because the constructor replaces a null list with an empty one.
        return goodsList.size();
    }
}
