/*
 * Binds goods in a sales campaign to cards whose layout depends on the layoutType string ("1",
 * "2", "3" or anything else). Each card can run a live countdown to the campaign's start or end
 * through a shared CountDownTask. Row clicks are wired once per holder in onItemViewHolderCreated,
 * and the goods id is attached to the row in convert. The click listener needs both to find the
 * goods. Without a task set through setCountDownTask, the countdown area is shown but never
 * updates.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lib.countdown.core.timer.CountDownTask;
import app.resources.util.StringUtil;

public class GoodsActivityAdapter extends BaseQuickAdapter<GoodsItemModel, BaseViewHolder> {

    /**
     * Both colors are read once from AppState when the adapter is built, not on each bind.
     */
    public int accentColor = AppState.getInstance().getPrimaryColor();
    public int mainColor = AppState.getInstance().getSecondaryColor();

    /**
     * Compared as a string against "1", "2" and "3"; null or any other value takes the default
     * layout.
     */
    public String layoutType;

    public GoodsActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Read when a holder is created, so it must be set before the list first lays out its rows;
     * holders made earlier keep the old value.
     */
    public View.OnClickListener itemClickListener;

    CountDownTask countDownTask;


    /**
     * Passing null while a task is held calls cancel() on the held one before it is dropped. notifyDataSetChanged()
     * runs in every case.
     */
    public void setCountDownTask(CountDownTask countDownTask) {
        if (countDownTask == null && this.countDownTask != null) {
            this.countDownTask.cancel();
        }
        this.countDownTask = countDownTask;
        this.notifyDataSetChanged();
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // The click wiring and the view type are set on itemView here, apart from the per-item
        // binding in convert.
        super.onItemViewHolderCreated(holder, viewType);
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_GOODS4GID);
        // A null listener at this point leaves the row without a click handler for the life of
        // that holder.
        holder.itemView.setOnClickListener(this.itemClickListener);// item click
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsItemModel item) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image), (ImageView) helper.getView(R.id.iv_goods));

        // Layout "3" never shows a countdown, whatever the item holds.
        if (StringUtil.isEmpty(item.countdown) || "3".equals(layoutType)) {
            helper.setGone(R.id.countDownLayout, true);
        } else {
            helper.setVisible(R.id.countDownLayout, true);
            long server = CountDownTask.elapsedRealtime();

            // When is_finish is "1" the target is end_time, otherwise start_time. Both are epoch
            // seconds and must parse as longs. For example, an end_time 90 seconds ahead gives tmp
            // = 90000 ms.
            long tmp = "1".equals(item.is_finish) ? Long.parseLong(item.end_time) * 1000 - System.currentTimeMillis() : Long.parseLong(item.start_time) * 1000 - System.currentTimeMillis();

            // Moves the wall-clock gap onto the elapsed-realtime clock the task uses; with tmp =
            // 90000 the target is elapsedRealtime + 90 s.
            server = server + tmp;
            // Without a task the countdown layout shows, but nothing counts.
            if (this.countDownTask != null) {
                // Ticks every 1000 ms. onTick turns the remaining milliseconds into whole seconds
                // before formatting, and the prefix and finish text depend on is_finish.
                this.countDownTask.start(helper.getView(R.id.cv_countdownViewGroupBuy), server, 1000, new CountDownTask.OnCountDownListener() {
                    @Override
                    public void onFinish(View view) {
                        ((TextView) view).setText("1".equals(item.is_finish) ? "活动已经结束" : "活动已经开始");
                    }

                    @Override
                    public void onTick(View view, long l) {
                        ((TextView) view).setText(("1".equals(item.is_finish) ? "距结束" : "距开始") + ViewUtils.formatCountdown(l / 1000L));
                    }
                });
            }
        }

        TagTextView goodsName = helper.getView(R.id.tv_goods_name);
        goodsName.setText(item.goods_name);

        helper.setImageDrawable(R.id.iv_discount_tip, ViewUtils.getTintedDrawable(getContext(), R.mipmap.icon_limit_tip, this.mainColor));
        helper.setTextColor(R.id.tv_discount, this.mainColor);
        if ("3".equals(layoutType)) {
            helper.setGone(R.id.iv_discount_tip, true);
            helper.setGone(R.id.tv_discount, true);
        } else {
            helper.setVisible(R.id.iv_discount_tip, true);
            helper.setVisible(R.id.tv_discount, true);
        }

        // Any exception thrown while reading ext_info is printed and skipped. If ext_info is null
        // or isn't a JSONObject, tv_discount is not set on this bind and keeps its old text.
        try {
            if (!ViewUtils.isNull(item.ext_info) && item.ext_info instanceof JSONObject) {
                JSONObject extInfo = (JSONObject) item.ext_info;
                String label = item.acticity_format;
                // A limit is appended only when both keys exist and limit_num is above zero. With
                // limit_num 2, type "1" adds a "limit 2 items" note, and any other type adds a
                // "first 2 items get the offer" note.
                if (extInfo.containsKey("limit_type") && extInfo.containsKey("limit_num") && extInfo.getInteger("limit_num") > 0) {
                    if ("1".equals(extInfo.getString("limit_type"))) {
                        label += "  限" + extInfo.getInteger("limit_num") + "件";
                    } else {
                        label += "  前" + extInfo.getInteger("limit_num") + "件享受优惠";
                    }

                }
                helper.setText(R.id.tv_discount, label);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        helper.setText(R.id.tv_goods_price, item.act_price_format);
        helper.setTextColor(R.id.tv_goods_price, this.mainColor);
        helper.setText(R.id.tv_goods_old_price, ViewUtils.formatStrikePrice(this.getContext(), item.goods_price_format));

        helper.getView(R.id.tv_action).setBackground(DrawableManager.getInstance().createRound50Drawable());

        ImageView actionImageView = helper.getView(R.id.iv_action);
        actionImageView.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_plus_normal));

        // White is the default countdown color; layout "2" overrides it with accentColor below.
        helper.setTextColor(R.id.cv_countdownViewGroupBuy, Color.WHITE);

        //设置图片 宽度
        if ("1".equals(layoutType)) {
            // The cast assumes iv_goods sits in a RelativeLayout; the image is stretched to its
            // parent's width.
            RelativeLayout.LayoutParams goodsParams = (RelativeLayout.LayoutParams) helper.getView(R.id.iv_goods).getLayoutParams();

            goodsParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            helper.setVisible(R.id.iv_action, true);
            helper.setGone(R.id.tv_action, true);
        } else if ("2".equals(layoutType)) {
            helper.setTextColor(R.id.cv_countdownViewGroupBuy, this.accentColor);

            // Fixed 120 dp image width for the list-style layout.
            helper.getView(R.id.iv_goods).getLayoutParams().width = ViewUtils.dpToPx(getContext(), 120);

            helper.setGone(R.id.iv_action, true);
            helper.setVisible(R.id.tv_action, true);
        } else if ("3".equals(layoutType)) {
            // Sizes the whole card, not the image, so about 3.5 cards fit across: a 1080 px screen
            // gives (int) 308.57 = 308 px.
            helper.itemView.getLayoutParams().width = (int) (ViewUtils.getScreenWidth(getContext()) / 3.5);

            helper.setVisible(R.id.iv_action, true);
            helper.setGone(R.id.tv_action, true);
        } else {
            helper.setGone(R.id.iv_action, true);
            helper.setVisible(R.id.tv_action, true);

            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_goods).getLayoutParams();
            // Default layout uses a square image half the screen wide, for example 540 by 540 px
            // on a 1080 px screen.
            layoutParams.width = ViewUtils.getScreenWidth(getContext()) / 2;
            layoutParams.height = ViewUtils.getScreenWidth(getContext()) / 2;
            helper.getView(R.id.iv_goods).setLayoutParams(layoutParams);
        }

        // Sold-out only when goods_number is exactly the string "0".
        if ("0".equals(item.goods_number)) {
            helper.setVisible(R.id.iv_soldout, true);
        } else {
            helper.setGone(R.id.iv_soldout, true);
        }

        // Pairs with the VIEW_TYPE_GOODS4GID tag set at holder creation, so the click listener can
        // read which goods was tapped.
        ViewUtils.setExtraInfo(helper.itemView, item.goods_id);
    }

}
