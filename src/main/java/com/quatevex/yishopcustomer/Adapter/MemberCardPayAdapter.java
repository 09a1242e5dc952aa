/*
 * Drives a member-card payment screen as one mixed list: the user's avatar and name, a horizontal
 * list of card prices, a title row and the payment methods. getItemType picks a row type from each
 * item's class, registerItemTypes maps each type to a layout, and convert sends each type to its
 * binder. The title row, type 2, has no binder, so it shows its layout as inflated. Payment rows
 * and the nested price list both report clicks through the inherited onClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PayItemModel;
import com.quatevex.yishopcustomer.ResponseModel.MemberCard.PayInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.UserInfoModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import app.resources.util.StringUtil;

/**
 * 卡包支付
 */
public class MemberCardPayAdapter extends MultiItemAdapter {
    /**
     * The avatar always goes through loadImage, even when headimg is empty. The name falls back to
     * user_name when nickname is empty.
     */
    private void bindUserInfo(BaseViewHolder helper, UserInfoModel data) {
        ImageView userLogoImageView = helper.getView(R.id.riv_user_logo);
        ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(data.headimg), userLogoImageView);

        if (!StringUtil.isEmpty(data.nickname)) {
            helper.setText(R.id.tv_user_name, data.nickname);
        } else {
            helper.setText(R.id.tv_user_name, data.user_name);
        }
    }

    /**
     * 定价列表
     */
    private void bindPricingList(BaseViewHolder helper, PayInfoModel.ModelBean data) {
        // layout_recycler_view is match_parent high, as TopicGroupAdapter's ViewPager2 pages must be;
        // as this row it takes the height of its prices, so the payment methods follow them.
        helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The nested horizontal list is set up once per holder. When the holder is reused, only
        // the data is replaced through setList, so clickListener and itemTag keep the values from the
        // first bind.
        Context context = getContext();
        // 15 dp of padding on every side of the nested list.
        int dividerPadding = ViewUtils.dpToPx(context, 15f);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        MemberCardBuyAdapter memberCardBuyAdapter = (MemberCardBuyAdapter) recyclerView.getAdapter();
        if (null == memberCardBuyAdapter) {
            memberCardBuyAdapter = new MemberCardBuyAdapter();
            memberCardBuyAdapter.clickListener = onClickListener;
            memberCardBuyAdapter.itemTag = getItemPosition(data);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setPadding(dividerPadding, dividerPadding, dividerPadding, dividerPadding);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setBackgroundColor(Color.WHITE);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(memberCardBuyAdapter);
        }
        // Runs on every bind, first or reused, so the price cards always show this item's
        // pricing_data.
        memberCardBuyAdapter.setList(data.pricing_data);
    }

    /**
     * 支付列表
     */
    private void bindPaymentItem(BaseViewHolder helper, PayItemModel data) {
        helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());
        helper.setText(R.id.fragment_checkout_payment_nameTextView, data.name);
        helper.setGone(R.id.line, !data.show_line);
        // The group layout is always hidden for payment rows.
        helper.setGone(R.id.fragment_checkout_group_layout, true);
        String code = data.code;
        // Only alipay, app_weixin and union set an icon; any other code leaves the icon view
        // unchanged.
        switch (code) {
            case "alipay":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_alipay);
                break;
            case "app_weixin":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_wechat);
                break;
            case "union":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_bank_card);
                break;
        }

        // Selected only when checked is exactly "checked"; values such as "" or "1" show as
        // unselected.
        helper.getView(R.id.image_checkbox).setSelected(data.checked.equals("checked"));
        // A null label hides the label view. An empty string still shows it, blank.
        if (null != data.label) {
            helper.setVisible(R.id.fragment_checkout_payment_labelTextView, true);
            helper.setText(R.id.fragment_checkout_payment_labelTextView, data.label);
        } else {
            helper.setGone(R.id.fragment_checkout_payment_labelTextView, true);
        }

        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_PAYMENT_ITEM);
        // The position counts every earlier item in the mixed list, not only payment rows.
        StringUtil.setPosition(helper.itemView, getItemPosition(data));
        helper.itemView.setOnClickListener(onClickListener);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Dispatch uses the holder's view type, which getItemType set from the item's class, so
        // each cast matches its row.
        switch (helper.getItemViewType()) {
            case 3:
                bindPaymentItem(helper, (PayItemModel) item);
                break;
            case 1:
                bindPricingList(helper, (PayInfoModel.ModelBean) item);
                break;
            case 0:
                bindUserInfo(helper, (UserInfoModel) item);
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(0, R.layout.fragment_member_card_pay_user_info);
        delegate.addItemType(1, R.layout.layout_recycler_view);
        delegate.addItemType(2, R.layout.fragment_member_card_buy_title);
        delegate.addItemType(3, R.layout.fragment_checkout_payment2);
        return delegate;
    }

    @Override
    public int getItemType(Object instance) {
        // The order of the checks decides the type. An item of any other class gets -1, which has
        // no registered layout.
        if (instance instanceof UserInfoModel) {
            return 0;
        }

        if (instance instanceof PayInfoModel.ModelBean) {
            return 1;
        }

        if (instance instanceof String) {
            return 2;
        }

        if (instance instanceof PayItemModel) {
            return 3;
        }

        return -1;
    }
}
