/*
 * Binds bargain goods in a list or grid layout, chosen per holder from layoutType. Each card gets
 * price labels, a background built from the border, shadow and radius settings, and click targets
 * that all share clickListener. With pageType 1 the goods are treated as not yet started: the
 * bargain count is hidden and, once a CountDownTask is supplied through setCountDownTask, each row
 * ticks down to act_info.start_time. Other page types show how many people have started a bargain.
 * The image and name carry the whole bean as extra info, while the bargain button or text carries
 * the row position.
 */
package com.quatevex.yishopcustomer.Adapter.platbargain;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.PlatBargainIndexModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewBackgroundUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import lib.countdown.core.timer.CountDownTask;
import app.resources.util.StringUtil;

public class PlatBargainGoodsAdapter extends BaseQuickAdapter<PlatBargainIndexModel.DataBean.BargainGoodsBean, BaseViewHolder> implements LoadMoreModule {

    public View.OnClickListener clickListener;
    /**
     * 1 selects the upcoming layout with a start countdown; any other value selects the active
     * layout with the bargain count.
     */
    public int pageType;
    /**
     * In createBaseViewHolder, "0" selects the list layout and any other value selects the grid layout.
     */
    public String layoutType = "0";

    /**
     * For borderStyle and shadowStyle, only the string "1" turns that effect on in
     * applyBackground; any other value, the default "0" included, leaves it off.
     */
    public String borderStyle = "0";
    public String shadowStyle = "0";
    /**
     * Corner radius passed unchanged to applyBackground for every card.
     */
    public int radiusDp = 0;

    /**
     * Server clock in seconds that act_info.start_time is measured against; it must be set before
     * binding rows on pageType 1.
     */
    public long currentServerTime;
    /**
     * Padding of a goods card when the page gives a goods margin; PlatBargainFragment takes it off the list's spacing.
     */
    public int itemPadding;
    CountDownTask countDownTask;

    public PlatBargainGoodsAdapter() {
        super(R.layout.fragment_plat_bargain_goods_grid);
    }

    /**
     * Builds the countdown text from whole seconds, adding a field only when the next unit is
     * exceeded, and never zero-padding: 45 gives "45", 125 gives "2:5", 3725 gives "1:2:5". The
     * tests are strictly greater, so exactly 60 seconds stays "60" and exactly 3600 gives "60:0".
     */
    private static String formatCountdown(long second) {
        String time = second + "";
        if (second > 60) {
            long ss = second % 60;
            long mi = second / 60;
            time = mi + ":" + ss;
            if (mi > 60) {
                long mis = mi % 60;
                long hh = mi / 60;
                time = hh + ":" + mis + ":" + ss;
                if (hh > 24) {
                    long hhs = hh % 24;
                    long dd = hh / 24;
                    time = dd + ":" + hhs + ":" + mis + ":" + ss;
                }
            }
        }
        return time;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The viewType from the base class is ignored and each holder uses the layout matching
        // layoutType when it is created, so changing layoutType affects only holders created
        // afterwards.
        if ("0".equals(layoutType)) {
            viewType = R.layout.fragment_plat_bargain_goods_list;
        } else {
            viewType = R.layout.fragment_plat_bargain_goods_grid;
        }
        return super.createBaseViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatBargainIndexModel.DataBean.BargainGoodsBean data) {
        int position = getItemPosition(data);
        if (!StringUtil.isEmpty(data.goods_image)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.goods_image), (ImageView) holder.getView(R.id.img_goods_image));
        } else {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.sku_image), (ImageView) holder.getView(R.id.img_goods_image));
        }

        holder.setText(R.id.tv_goods_name, data.goods_name);
        // The shop name appears only when is_part is "0"; otherwise it is set gone, so the row
        // collapses rather than keeping the space.
        if ("0".equals(data.is_part)) {
            holder.setVisible(R.id.tv_shop_name, true);
            holder.setText(R.id.tv_shop_name, data.shop_name);
        } else {
            holder.setGone(R.id.tv_shop_name, true);
        }
        // original_price_label and original_price are joined as given, with no price formatting,
        // before being struck through.
        holder.setText(R.id.tv_goods_price_format, ViewUtils.formatStrikePrice(getContext(), data.original_price_label + data.original_price));
        holder.setText(R.id.tv_act_price, Html.fromHtml("最低可砍至 <font color='#f23030'>" + data.act_price + "</font> 元"));
        ViewBackgroundUtils.applyBackground(holder.getView(R.id.relativeLayoutParent), shadowStyle.equals("1"), borderStyle.equals("1"), false, radiusDp);

        // The image and the name both carry VIEW_TYPE_VIEW_IMAGE and the whole bean, so
        // clickListener receives the same tags from a tap on either.
        ViewUtils.setViewType(holder.getView(R.id.img_goods_image), ViewType.VIEW_TYPE_VIEW_IMAGE);
        ViewUtils.setExtraInfo(holder.getView(R.id.img_goods_image), data);
        holder.getView(R.id.img_goods_image).setOnClickListener(clickListener);

        //商品名称
        ViewUtils.setViewType(holder.getView(R.id.tv_goods_name), ViewType.VIEW_TYPE_VIEW_IMAGE);
        ViewUtils.setExtraInfo(holder.getView(R.id.tv_goods_name), data);
        holder.getView(R.id.tv_goods_name).setOnClickListener(clickListener);

        if (pageType == 1) {
            holder.setGone(R.id.tv_bargain_num, true);
            holder.setVisible(R.id.tv_time, true);

            // Maps the server start time onto the local clock, with seconds scaled to
            // milliseconds. A start_time 120 later than currentServerTime gives
            // CountDownTask.elapsedRealtime() + 120000. act_info must be non-null on this page.
            long millisInFuture = CountDownTask.elapsedRealtime() + (data.act_info.start_time - this.currentServerTime) * 1000L;
            // Without a countDownTask no countdown starts, and tv_time keeps its earlier text.
            if (countDownTask != null) {
                // Ticks every 1000 ms; onTick turns the remaining milliseconds into whole seconds
                // for formatCountdown, so 125400 ms shows "2:5".
                countDownTask.start(holder.getView(R.id.tv_time), millisInFuture, 1000, new CountDownTask.OnCountDownListener() {
                    @Override
                    public void onTick(View clock, long millisUntilFinished) {
                        ((TextView) clock).setText("距开始: " + formatCountdown(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish(View clock) {
                        ((TextView) clock).setText("活动已经开始");
                    }
                });
            }

            // tv_bargain may be absent from the inflated layout, so getViewOrNull is checked
            // before its text is set.
            if (holder.getViewOrNull(R.id.tv_bargain) != null) {
                holder.setText(R.id.tv_bargain, "查看详情");
            }
        } else {
            holder.setVisible(R.id.tv_bargain_num, true);
            holder.setText(R.id.tv_bargain_num, data.bargain_num + "人发起砍价");
            holder.getView(R.id.tv_bargain_num).setBackground(DrawableManager.getInstance().createStrokedDrawable(Color.parseColor("#ececec"), 0.6f, Color.WHITE, 2.0f));
            holder.setGone(R.id.tv_time, true);

            if (holder.getViewOrNull(R.id.tv_bargain) != null) {
                holder.setText(R.id.tv_bargain, "立即砍价");
            }
        }

        //立即砍价
        if (holder.getViewOrNull(R.id.btn_bargain) != null) {
            ViewUtils.setViewType(holder.getView(R.id.btn_bargain), ViewType.VIEW_TYPE_GOODS);
            // Every row shares one clickListener, so each button carries its view type and its
            // position from getItemPosition(data).
            StringUtil.setPosition(holder.getView(R.id.btn_bargain), position);
            holder.getView(R.id.btn_bargain).setOnClickListener(clickListener);

            if (pageType == 1) {
                holder.setImageDrawable(R.id.btn_bargain, ViewUtils.getTintedDrawable(getContext(), R.mipmap.bargain, Color.parseColor("#B2B2B2")));
            } else {
                holder.setImageResource(R.id.btn_bargain, R.mipmap.bargain);
            }
        } else {
            // getView here assumes tv_bargain exists whenever btn_bargain does not. tv_bargain
            // gets the same view type and position, so clickListener receives identical tags from
            // either layout.
            ViewUtils.setViewType(holder.getView(R.id.tv_bargain), ViewType.VIEW_TYPE_GOODS);
            StringUtil.setPosition(holder.getView(R.id.tv_bargain), position);
            holder.getView(R.id.tv_bargain).setOnClickListener(clickListener);
        }
    }

    /**
     * notifyDataSetChanged() runs only after the task is stored, so anything it triggers already sees the new
     * task.
     */
    public void setCountDownTask(CountDownTask countDownTask) {
        this.countDownTask = countDownTask;
        notifyDataSetChanged();
    }
}
