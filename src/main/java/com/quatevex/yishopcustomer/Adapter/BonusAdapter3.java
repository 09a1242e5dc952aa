/*
 * Binds each coupon row in a list that can load more pages and whose rows slide open to reveal a
 * delete action. convert fills text, sizes and badges from the model, picking heights from whether
 * a description exists and then from bonus_status. It tags every clickable view with a view type
 * and either a position or an extra object before attaching the shared itemClickListener. The
 * SlidingButtonListener callbacks keep one row open at a time: onMenuOpened records the opened
 * row, and onSliding closes that row once a different row starts sliding.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Bonus.BonusItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.SlidingButtonView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class BonusAdapter3 extends BaseQuickAdapter<BonusItemModel, BaseViewHolder> implements SlidingButtonView.SlidingButtonListener, LoadMoreModule {
    /**
     * Read during each bind and attached to the QR code icon, shop label, use range label,
     * description switch, use button and delete action, so it should be assigned before rows bind.
     */
    public View.OnClickListener itemClickListener;

    //用于记录用户滑动的view
    private SlidingButtonView openedSlidingView = null;

    /**
     * Together with codeFlag, decides whether the QR code icon shows: only when bonusMode is 0 and
     * codeFlag is "1".
     */
    public int bonusMode = 0;
    public String codeFlag;

    public BonusAdapter3() {
        super(R.layout.item_bonus);
    }

    /**
     * 滑动或者点击了Item监听
     */
    @Override
    public void onMenuOpened(View slidingButtonView) {
        // Remembers the row whose menu is open, so a slide that later starts on another row can
        // close it.
        openedSlidingView = (SlidingButtonView) slidingButtonView;
    }

    @Override
    public void onSliding(SlidingButtonView otherView) {
        // Sliding the row that is already open leaves it open; only a different row closes the
        // recorded one.
        if (hasOpenedSlidingView() && openedSlidingView != otherView) {
            closeOpenedSlidingView();
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BonusItemModel bonusItemModel) {

        //设置宽度为屏幕宽度
        viewHolder.getView(R.id.layout_content).getLayoutParams().width = ViewUtils.getScreenWidth(getContext());
        viewHolder.getView(R.id.layout_content).setOnClickListener(view -> {

        });

        //设置滑动监听
        SlidingButtonView slidingButtonView = viewHolder.getView(R.id.slidingView);
        // Registering the adapter on every bind is what lets onMenuOpened and onSliding hear from
        // each visible row.
        slidingButtonView.setSlidingButtonListener(this);

        //设置颜色
        viewHolder.setBackgroundColor(R.id.tv_delete, AppState.getInstance().getPrimaryColor());

        String min_goods_amount_format = bonusItemModel.min_goods_amount_format;
        String titile = bonusItemModel.bonus_name;


        viewHolder.setText(R.id.bonus_desc, min_goods_amount_format);
        viewHolder.setText(R.id.bonus_name, titile);

        if (bonusMode == 0 && "1".equals(codeFlag)) {
            viewHolder.setVisible(R.id.iv_bonus_code, true);
            // The icon carries only bonus_id as extra info, while the shop label below carries the
            // whole model.
            ViewUtils.setExtraInfo(viewHolder.getView(R.id.iv_bonus_code), bonusItemModel.bonus_id);
            ViewUtils.setViewType(viewHolder.getView(R.id.iv_bonus_code), ViewType.VIEW_TYPE_QR_CODE);
            viewHolder.getView(R.id.iv_bonus_code).setOnClickListener(itemClickListener);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space.
            viewHolder.setGone(R.id.iv_bonus_code, true);
        }

        // Taken from the item's index in the adapter data and stored on the use range label,
        // description switch, use button and delete action, so a click can be mapped back to this
        // coupon.
        int position = getItemPosition(bonusItemModel);

        //优惠券来源店铺
        viewHolder.setText(R.id.bonus_platform, bonusItemModel.issuer_title + bonusItemModel.shop_name);
        // The shop label is tagged with the whole model instead of a position.
        ViewUtils.setViewType(viewHolder.getView(R.id.bonus_platform), ViewType.VIEW_TYPE_SHOP);
        ViewUtils.setExtraInfo(viewHolder.getView(R.id.bonus_platform), bonusItemModel);
        viewHolder.getView(R.id.bonus_platform).setOnClickListener(itemClickListener);

        //设置查看使用范围数据
        viewHolder.setText(R.id.bonus_limit, bonusItemModel.use_range_title + bonusItemModel.use_range_format);
        ViewUtils.setViewType(viewHolder.getView(R.id.bonus_limit), ViewType.VIEW_TYPE_BONUS);
        StringUtil.setPosition(viewHolder.getView(R.id.bonus_limit), position);
        viewHolder.getView(R.id.bonus_limit).setOnClickListener(itemClickListener);

        //设置有效时间数据
        viewHolder.setText(R.id.bonus_time, bonusItemModel.start_time_format + "~" + bonusItemModel.end_time_format);

        //设置金额
        viewHolder.setText(R.id.bonus_price_format, ViewUtils.buildSizeSpannable(getContext(), "￥" + bonusItemModel.bonus_price, 0, 1, 13));

        //删除优惠券
        ViewUtils.setViewType(viewHolder.getView(R.id.tv_delete), ViewType.VIEW_TYPE_DELETE);
        // The delete action reports this row's position, like the other row actions.
        StringUtil.setPosition(viewHolder.getView(R.id.tv_delete), position);
        viewHolder.getView(R.id.tv_delete).setOnClickListener(itemClickListener);

        //设置滑动高度
        viewHolder.getView(R.id.slidingView).getLayoutParams().height = ViewUtils.dpToPx(getContext(), 135);
        //设置有效时间高度
        viewHolder.getView(R.id.bonus_time).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置过期图标
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) viewHolder.getView(R.id.item_bonus_nearing_due_date).getLayoutParams();
        // These defaults (a 45dp badge with no margins, a 135dp row and wrapping time text) are
        // set on every bind because statuses "1" and "2" change them, and a recycled holder would
        // otherwise keep those values for a coupon of another status.
        rlp.height = ViewUtils.dpToPx(getContext(), 45);
        rlp.width = ViewUtils.dpToPx(getContext(), 45);
        rlp.setMargins(0, 0, 0, 0);

        // Height trace: with no instructions and no cat_names the row stays at 135dp, and with
        // either one present it rises to 155dp. Status "1" or "2" then sets it to 105dp in both
        // cases, because the status branch runs last.
        if (StringUtil.isEmpty(bonusItemModel.instructions) && StringUtil.isEmpty(bonusItemModel.cat_names)) {
            //设置不显示 此优惠券可用于以下商品
            viewHolder.setGone(R.id.tv_show_desc, true);
            viewHolder.setGone(R.id.iv_show_desc, true);

            viewHolder.setGone(R.id.layoutDesc, true);//设置描述隐藏
        } else {
            //设置滑动高度
            viewHolder.getView(R.id.slidingView).getLayoutParams().height = ViewUtils.dpToPx(getContext(), 155);
            //设置显示 此优惠券可用于以下商品
            viewHolder.setVisible(R.id.tv_show_desc, true);
            viewHolder.setVisible(R.id.iv_show_desc, true);

            //分类商品描述信息
            if (!StringUtil.isEmpty(bonusItemModel.cat_names)) {
                viewHolder.setVisible(R.id.layoutCatNames, true);
                String desCat = "仅可购买 " + bonusItemModel.cat_names + " 分类下的商品";
                viewHolder.setText(R.id.tv_catnames, desCat);
            } else {
                viewHolder.setGone(R.id.layoutCatNames, true);
            }

            if (!StringUtil.isEmpty(bonusItemModel.instructions)) {
                viewHolder.setVisible(R.id.tv_desc, true);
                viewHolder.setText(R.id.tv_desc, bonusItemModel.instructions);
            } else {
                viewHolder.setGone(R.id.tv_desc, true);
            }

            // The category line and the instructions text are shown independently, but the block
            // holding them shows only when show_instructions is true; tv_show_desc is the
            // clickable switch for it.
            if (bonusItemModel.show_instructions) {
                viewHolder.setVisible(R.id.layoutDesc, true);
            } else {
                viewHolder.setGone(R.id.layoutDesc, true);
            }

            // The switch is tagged and clickable only in this branch, where there is something to
            // expand.
            ViewUtils.setViewType(viewHolder.getView(R.id.tv_show_desc), ViewType.VIEW_TYPE_SWITCH);
            StringUtil.setPosition(viewHolder.getView(R.id.tv_show_desc), position);
            viewHolder.getView(R.id.tv_show_desc).setOnClickListener(itemClickListener);
        }

        //使用状态
        if (bonusItemModel.bonus_status.equals("0")) {
            viewHolder.setVisible(R.id.bonus_use_button, true);
            viewHolder.setText(R.id.bonus_use_button, getContext().getResources().getString(R.string.useNow));
            viewHolder.setBackgroundColor(R.id.item_bonus_left_layout, AppState.getInstance().getPrimaryColor());
            // setGone with false makes the badge visible.
            viewHolder.setGone(R.id.item_bonus_nearing_due_date, false);

            viewHolder.setImageResource(R.id.item_bonus_nearing_due_date, R.mipmap.icon_coupon_geted);
            // Active statuses get a tinted border drawable, while the grey statuses use the fixed
            // dark border resource.
            viewHolder.getView(R.id.item_bonus_top_border_view).setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_bonus_border_left));

            ViewUtils.setViewType(viewHolder.getView(R.id.bonus_use_button), ViewType.VIEW_TYPE_BONUS);
            StringUtil.setPosition(viewHolder.getView(R.id.bonus_use_button), position);

            viewHolder.getView(R.id.bonus_use_button).setOnClickListener(itemClickListener);
            viewHolder.setTextColor(R.id.bonus_use_button, AppState.getInstance().getPrimaryColor());
            viewHolder.getView(R.id.bonus_use_button).setBackground(DrawableManager.getInstance().createRoundedStrokeDrawable());
            //已使用
        } else if (bonusItemModel.bonus_status.equals("1")) {
            viewHolder.setGone(R.id.bonus_use_button, true);
            viewHolder.setText(R.id.bonus_use_button, getContext().getResources().getString(R.string.haveUsed));
            // A fixed color replaces the primary color for the left block.
            viewHolder.setBackgroundColor(R.id.item_bonus_left_layout, Color.parseColor("#c3c3c3"));
            viewHolder.setBackgroundResource(R.id.item_bonus_top_border_view, R.mipmap.bg_bonus_border_left_dark);
            // Clearing the handler matters because a recycled holder may still carry the listener
            // set for an active coupon.
            viewHolder.getView(R.id.bonus_use_button).setOnClickListener(null);

            //设置滑动高度
            viewHolder.getView(R.id.slidingView).getLayoutParams().height = ViewUtils.dpToPx(getContext(), 105);

            //设置有效时间高度
            if (StringUtil.isEmpty(bonusItemModel.instructions)) {
                // Only without instructions does the time text get a fixed 50dp; otherwise it
                // keeps the WRAP_CONTENT set before the branches. The row height set just above,
                // 105dp, overrides the 135dp or 155dp chosen earlier.
                viewHolder.getView(R.id.bonus_time).getLayoutParams().height = ViewUtils.dpToPx(getContext(), 50);
            }

            //设置过期图标
            RelativeLayout.LayoutParams dueDateIconParams = (RelativeLayout.LayoutParams) viewHolder.getView(R.id.item_bonus_nearing_due_date).getLayoutParams();
            dueDateIconParams.height = ViewUtils.dpToPx(getContext(), 70);
            dueDateIconParams.width = ViewUtils.dpToPx(getContext(), 70);
            // Enlarges the badge to 70dp and gives it negative 20dp top and right margins; the
            // reset before the branches restores 45dp and zero margins on the next bind.
            dueDateIconParams.setMargins(0, 0 - ViewUtils.dpToPx(getContext(), 20), 0 - ViewUtils.dpToPx(getContext(), 20), 0);

            viewHolder.setGone(R.id.item_bonus_nearing_due_date, false);
            viewHolder.setImageResource(R.id.item_bonus_nearing_due_date, R.mipmap.icon_bonus_used);
            //已过期
        } else if (bonusItemModel.bonus_status.equals("2")) {
            viewHolder.setGone(R.id.bonus_use_button, true);
            viewHolder.setText(R.id.bonus_use_button, getContext().getResources().getString(R.string.outOfDate));
            viewHolder.setBackgroundColor(R.id.item_bonus_left_layout, Color.parseColor("#c3c3c3"));
            // Status "2" sizes the row and badge exactly as status "1" does; only the badge image
            // and the order of the steps differ.
            viewHolder.setGone(R.id.item_bonus_nearing_due_date, false);

            //设置滑动高度
            viewHolder.getView(R.id.slidingView).getLayoutParams().height = ViewUtils.dpToPx(getContext(), 105);

            //设置有效时间高度
            if (StringUtil.isEmpty(bonusItemModel.instructions)) {
                viewHolder.getView(R.id.bonus_time).getLayoutParams().height = ViewUtils.dpToPx(getContext(), 50);
            }

            //设置过期图标
            RelativeLayout.LayoutParams dueDateIconParams = (RelativeLayout.LayoutParams) viewHolder.getView(R.id.item_bonus_nearing_due_date).getLayoutParams();
            dueDateIconParams.height = ViewUtils.dpToPx(getContext(), 70);
            dueDateIconParams.width = ViewUtils.dpToPx(getContext(), 70);
            dueDateIconParams.setMargins(0, 0 - ViewUtils.dpToPx(getContext(), 20), 0 - ViewUtils.dpToPx(getContext(), 20), 0);

            viewHolder.setImageResource(R.id.item_bonus_nearing_due_date, R.mipmap.icon_bonus_expired);

            viewHolder.setBackgroundResource(R.id.item_bonus_top_border_view, R.mipmap.bg_bonus_border_left_dark);

            viewHolder.getView(R.id.bonus_use_button).setOnClickListener(null);
        } else if (bonusItemModel.bonus_status.equals("3")) {
            // Status "3" binds the same way as status "0", differing only in the badge image.
            viewHolder.setVisible(R.id.bonus_use_button, true);
            viewHolder.setText(R.id.bonus_use_button, getContext().getResources().getString(R.string.useNow));
            viewHolder.setBackgroundColor(R.id.item_bonus_left_layout, AppState.getInstance().getPrimaryColor());
            viewHolder.setGone(R.id.item_bonus_nearing_due_date, false);

            viewHolder.setImageResource(R.id.item_bonus_nearing_due_date, R.mipmap.bonus_expiration);
            viewHolder.getView(R.id.item_bonus_top_border_view).setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_bonus_border_left));

            ViewUtils.setViewType(viewHolder.getView(R.id.bonus_use_button), ViewType.VIEW_TYPE_BONUS);
            StringUtil.setPosition(viewHolder.getView(R.id.bonus_use_button), position);

            viewHolder.getView(R.id.bonus_use_button).setOnClickListener(itemClickListener);
            viewHolder.setTextColor(R.id.bonus_use_button, AppState.getInstance().getPrimaryColor());
            viewHolder.getView(R.id.bonus_use_button).setBackground(DrawableManager.getInstance().createRoundedStrokeDrawable());

            //已领取未开始
        } else if (bonusItemModel.bonus_status.equals("4")) {
            viewHolder.setVisible(R.id.bonus_use_button, true);
            // Unlike statuses "0" and "3", the button text here is a fixed literal rather than a
            // string resource.
            viewHolder.setText(R.id.bonus_use_button, "立即查看");
            viewHolder.setBackgroundColor(R.id.item_bonus_left_layout, AppState.getInstance().getPrimaryColor());
            viewHolder.setGone(R.id.item_bonus_nearing_due_date, false);

            viewHolder.setImageResource(R.id.item_bonus_nearing_due_date, R.mipmap.ic_nostarted);
            viewHolder.getView(R.id.item_bonus_top_border_view).setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_bonus_border_left));

            ViewUtils.setViewType(viewHolder.getView(R.id.bonus_use_button), ViewType.VIEW_TYPE_BONUS);
            StringUtil.setPosition(viewHolder.getView(R.id.bonus_use_button), position);

            viewHolder.getView(R.id.bonus_use_button).setOnClickListener(itemClickListener);
            viewHolder.setTextColor(R.id.bonus_use_button, AppState.getInstance().getPrimaryColor());
            viewHolder.getView(R.id.bonus_use_button).setBackground(DrawableManager.getInstance().createRoundedStrokeDrawable());
        }
    }

    /**
     * 用于判断是否有 滑动View 处于打开状态
     */
    public boolean hasOpenedSlidingView() {
        return openedSlidingView != null;
    }

    /**
     * 关闭已打开的滑动View 确保只有一个Item处于打开状态
     */
    public void closeOpenedSlidingView() {
        openedSlidingView.closeMenu();
        openedSlidingView = null;
    }

}
