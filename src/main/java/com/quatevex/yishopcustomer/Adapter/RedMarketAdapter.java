/*
 * Drives a mixed list for a red-packet market with a banner header, a section title image and one
 * card per bonus. getItemType picks a view type from the item's class, registerItemTypes maps each
 * type to a layout, and convert casts the item back and hands it to the matching bind method.
 * Tappable views share onClickListener and are told apart by the view type, extra info and
 * position tags put on them. currentTime should be set before cards bind, because each countdown
 * is computed from it.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.RedMarket.RedMarketModel;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.BannerIndicatorConfig;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class RedMarketAdapter extends MultiItemAdapter implements LoadMoreModule {

   public String sectionTitle;
    /**
     * Reference time in the same unit as each bonus's cutdown_time; bindBonusItem subtracts it to
     * get the time left.
     */
    public long currentTime;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindBanner(helper,(RedMarketModel.DataBean) item);
                break;
            case 1:
                bindTitleImage(helper, (String) item);
                break;
            case 2:
                bindBonusItem(helper, (RedMarketModel.DataBean.ListBean) item);
                break;
        }
    }

    private void bindBanner(BaseViewHolder helper, RedMarketModel.DataBean slideList) {
        Banner banner = helper.getView(R.id.banner);
        // Once the banner is set up, later binds leave it as it is, so rebinding does not reset
        // its pages or autoplay.
        if (banner.isInitialized()) {
            return;
        }
        // With no slides, the banner is removed from the layout rather than shown as an empty
        // pager.
        if (StringUtil.isEmpty(slideList.slide_list)) {
            helper.setGone(R.id.banner, true);
            return;
        } else {
            helper.getView(R.id.banner).setVisibility(View.VISIBLE);
        }
        banner = helper.getView(R.id.banner);
        banner.setAutoPlay(true);
        banner.setLoop(true);
        banner.setIndicatorConfig(new BannerIndicatorConfig(2, null));
        banner.setData(slideList.slide_list, helper.<Banner>getView(R.id.banner).getCurrentPager());
    }

    private void bindTitleImage(BaseViewHolder helper, String  sectionTitle) {
        // A non-empty value is loaded as an image address; otherwise a bundled default image is
        // shown.
        if (!StringUtil.isEmpty(sectionTitle)) {
            ViewUtils.loadImage(helper.itemView.getContext(), sectionTitle, helper.getView(R.id.iv_ad_title));
        } else {
            helper.setImageResource(R.id.iv_ad_title, R.mipmap.img_red_market_default);
        }
    }

    private void bindBonusItem(BaseViewHolder holder, final RedMarketModel.DataBean.ListBean item) {
        // Every field is written on each bind because holders are recycled; after that, the claim
        // area is styled by state, with a countdown while act_status is 0 and otherwise by
        // bonus_status.
        holder.setText(R.id.red_market_tv_price_right, item.bonus_amount);
        holder.setText(R.id.tv_order_price, String.format(this.getContext().getResources().getString(R.string.redMarketOrderTip), item.min_goods_amount));

        // 是否显示即将过期tip
        if (StringUtil.isEmpty(item.imminent_expiry) || !"1".equals(item.imminent_expiry)) {
            // The expiring-soon tip shows only when imminent_expiry is exactly "1".
            holder.setGone(R.id.red_market_iv_time_tip, true);
        } else {
            holder.setVisible(R.id.red_market_iv_time_tip, true);
        }

        // 使用范围
        holder.setText(R.id.tv_limit, item.use_range_format_title + item.use_range_format);
        ViewUtils.setViewType(holder.getView(R.id.tv_limit), ViewType.VIEW_TYPE_GOODS_LIST);
        ViewUtils.setExtraInfo(holder.getView(R.id.tv_limit), item);
        holder.getView(R.id.tv_limit).setOnClickListener(this.onClickListener);

        // 发行方
        holder.setText(R.id.tv_from, "发行方：" + item.issuer);
        // Only a non-zero shop_id makes the issuer a link to that shop; otherwise the listener is
        // cleared so a recycled card keeps no old link.
        if (!"0".equals(item.shop_id)) {
            ViewUtils.setViewType(holder.getView(R.id.tv_from), ViewType.VIEW_TYPE_SHOP);
            ViewUtils.setExtraInfo(holder.getView(R.id.tv_from), item.shop_id);
            holder.getView(R.id.tv_from).setOnClickListener(this.onClickListener);
        } else {
            holder.getView(R.id.tv_from).setOnClickListener(null);
        }

        // 时间
        String timeRange = item.start_time_format + " ~ " + item.end_time_format;
        holder.setText(R.id.tv_time, ViewUtils.formatTime(timeRange));

        // 领取
        ViewUtils.setExtraInfo(holder.getView(R.id.view_right_bg), item);
        // The claim area carries the bonus and its position; the branches below clear its listener
        // again for states that cannot be tapped.
        StringUtil.setPosition(holder.getView(R.id.view_right_bg), this.getItemPosition(item));
        holder.getView(R.id.view_right_bg).setOnClickListener(this.onClickListener);

        // init state
        holder.setGone(R.id.iv_received_tip, true);
        // Colours and the received badge are reset to the default look first, because only the
        // sold-out branch repaints the price text.
        holder.setTextColor(R.id.red_market_tv_price_left, Color.parseColor("#74D3D5"));
        holder.setTextColor(R.id.red_market_tv_price_right, Color.parseColor("#74D3D5"));
        holder.setTextColor(R.id.tv_red_tip, Color.parseColor("#74D3D5"));
        // mutate gives this card its own drawable state, so tinting it does not change other views
        // that use the same resource.
        Drawable bgRightDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.bg_bonus_border_left).mutate());

        // The activity has not started: the claim area cannot be tapped and a countdown is shown
        // instead.
        if (item.act_status == 0) {
            holder.getView(R.id.view_right_bg).setOnClickListener(null);
            holder.setVisible(R.id.group, true);
            holder.setGone(R.id.tv_state_tip, true);

            DrawableCompat.setTint(bgRightDrawable, Color.parseColor("#74D3D5"));
            holder.getView(R.id.view_line_dotted).setBackground(bgRightDrawable);
            // The time left is cutdown_time minus currentTime, scaled by 1000 for the countdown
            // view: 1060 - 1000 = 60 becomes 60000 ms, one minute.
            long currentTime = item.cutdown_time - this.currentTime;
            ((CountdownView) holder.getView(R.id.cv_countdownView)).start(currentTime * 1000);
            ((CountdownView) holder.getView(R.id.cv_countdownView)).setOnCountdownEndListener((view) -> {
                // When the countdown reaches zero, the card turns claimable in place, with the
                // claim area re-tagged as a receive action and its listener restored.
                holder.setGone(R.id.group, true);
                holder.setText(R.id.tv_state_tip, "立即领取");

                ViewUtils.setExtraInfo(holder.getView(R.id.view_right_bg), item);
                ViewUtils.setViewType(holder.getView(R.id.view_right_bg), ViewType.VIEW_TYPE_RECEIVE);
                holder.getView(R.id.view_right_bg).setOnClickListener(this.onClickListener);

                holder.setVisible(R.id.tv_state_tip, true);
            });
        } else {
            ((CountdownView) holder.getView(R.id.cv_countdownView)).stop();
            ((CountdownView) holder.getView(R.id.cv_countdownView)).setOnCountdownEndListener(null);
            // The countdown from an earlier bind on this holder was stopped and unhooked just
            // above, so it cannot flip this card later.
            holder.setGone(R.id.group, true);
            holder.setVisible(R.id.tv_state_tip, true);
            // An empty bonus_status or a bonus_type of "0" shows the claim label and tags the area
            // as a receive action.
            if (StringUtil.isEmpty(item.bonus_status) || "0".equals(item.bonus_type)) {
                holder.setText(R.id.tv_state_tip, "立即领取");

                DrawableCompat.setTint(bgRightDrawable, Color.parseColor("#74D3D5"));
                holder.getView(R.id.view_line_dotted).setBackground(bgRightDrawable);
                holder.setBackgroundColor(R.id.view_right_bg, Color.parseColor("#74D3D5"));

                ViewUtils.setViewType(holder.getView(R.id.view_right_bg), ViewType.VIEW_TYPE_RECEIVE);
            } else if ("1".equals(item.bonus_status)) {
                // Status "1" shows the use label with a received badge and sends taps to the goods
                // list.
                holder.setText(R.id.tv_state_tip, "立即使用");
                holder.setImageResource(R.id.iv_received_tip, R.mipmap.icon_red_received);
                holder.setVisible(R.id.iv_received_tip, true);

                DrawableCompat.setTint(bgRightDrawable, Color.parseColor("#DC4141"));
                holder.getView(R.id.view_line_dotted).setBackground(bgRightDrawable);
                holder.setBackgroundColor(R.id.view_right_bg, Color.parseColor("#DC4141"));
                ViewUtils.setViewType(holder.getView(R.id.view_right_bg), ViewType.VIEW_TYPE_GOODS_LIST);
            } else if ("2".equals(item.bonus_status)) {
                // Status "2" means sold out: taps are turned off and the whole card is greyed,
                // price text included.
                holder.getView(R.id.view_right_bg).setOnClickListener(null);

                holder.setText(R.id.tv_state_tip, "已 抢 光");
                holder.setImageResource(R.id.iv_received_tip, R.mipmap.icon_red_gone);
                holder.setVisible(R.id.iv_received_tip, true);

                DrawableCompat.setTint(bgRightDrawable, Color.parseColor("#C2C2C2"));
                holder.getView(R.id.view_line_dotted).setBackground(bgRightDrawable);
                holder.setBackgroundColor(R.id.view_right_bg, Color.parseColor("#C2C2C2"));

                holder.setTextColor(R.id.red_market_tv_price_left, Color.parseColor("#C2C2C2"));
                holder.setTextColor(R.id.red_market_tv_price_right, Color.parseColor("#C2C2C2"));
                holder.setTextColor(R.id.tv_red_tip, Color.parseColor("#C2C2C2"));
            } else if ("3".equals(item.bonus_status)) {
                // Status "3" means already used: taps are turned off and the area is recoloured,
                // without a badge.
                holder.getView(R.id.view_right_bg).setOnClickListener(null);

                holder.setText(R.id.tv_state_tip, "已 使 用");

                DrawableCompat.setTint(bgRightDrawable, Color.parseColor("#008000"));
                holder.getView(R.id.view_line_dotted).setBackground(bgRightDrawable);
                holder.setBackgroundColor(R.id.view_right_bg, Color.parseColor("#008000"));
            }
        }
        // With neither instructions nor category names there is nothing to expand, so the toggle
        // and the details are hidden and the time row gets 20 dp of bottom padding.
        if (StringUtil.isEmpty(item.instructions) && StringUtil.isEmpty(item.cat_names)) {
           holder.getView(R.id.tv_time).setPadding(0, 0, 0, ViewUtils.dpToPx(getContext(), 20));
           holder.setGone(R.id.tv_show_desc, true);
           holder.setGone(R.id.iv_show_desc, true);
           holder.setGone(R.id.layoutDesc, true);
        } else {
            holder.getView(R.id.tv_time).setPadding(0, 0, 0, 0);
            holder.setVisible(R.id.tv_show_desc, true);
            holder.setVisible(R.id.iv_show_desc, true);

            if (!StringUtil.isEmpty(item.cat_names)) {
                holder.setVisible(R.id.layoutCatNames, true);
                holder.setText(R.id.tv_catnames, "仅可购买 " + item.cat_names + " 分类下的商品");
            } else
               holder.setGone(R.id.layoutCatNames, true);

            if (!StringUtil.isEmpty(item.instructions)) {
                holder.setVisible(R.id.tv_desc, true);
                holder.setText(R.id.tv_desc,  item.instructions);
            }else
                holder.setGone(R.id.tv_desc, true);

            // The toggle is tagged as a switch action with the bonus and its position; the
            // details' visibility is read only from show_instructions, so opening or closing them
            // means changing that flag and rebinding.
            ViewUtils.setViewType(holder.getView(R.id.tv_show_desc), ViewType.VIEW_TYPE_SWITCH);
            ViewUtils.setExtraInfo(holder.getView(R.id.tv_show_desc), item);
            StringUtil.setPosition(holder.getView(R.id.tv_show_desc), this.getItemPosition(item));
            holder.getView(R.id.tv_show_desc).setOnClickListener(this.onClickListener);
            if (item.show_instructions) {
                holder.setVisible(R.id.layoutDesc, true);
            } else {
                holder.setGone(R.id.layoutDesc, true);
            }
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(0,R.layout.layout_banner);
        multiTypeDelegate.addItemType(1,R.layout.fragment_red_market_title_image);
        multiTypeDelegate.addItemType(2,R.layout.fragment_red_market_list);
        return multiTypeDelegate;
    }

    @Override
    public int getItemType(Object data) {
        // The item's class decides its type, and these numbers must match the cases in convert and
        // the layouts in registerItemTypes.
        if (data instanceof RedMarketModel.DataBean) {
            return 0;
        } else if (data instanceof RedMarketModel.DataBean.ListBean) {
            return 2;
        } else if (data instanceof String) {
            return 1;
        }
        return -1;
    }
}
