/*
 * Renders a checkout list made of several kinds of rows. getItemType maps each model class to a
 * number, registerItemTypes pairs that number with a layout, and convert casts the item back and
 * calls the matching bind method. Several binders tag a view with a ViewType and the row's adapter
 * position and then attach the inherited onClickListener, so one listener serves balance, payment,
 * confirm and expand clicks and must tell them apart by those tags. Types 5 and 8 have layouts but
 * no binder, so those rows show their layouts as inflated.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutDividerModel;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.Pay.ConfirmModel;
import com.quatevex.yishopcustomer.ResponseModel.Pay.OrderModel;
import com.quatevex.yishopcustomer.ResponseModel.Pay.PaymentItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Pay.PaymentTipModel;
import com.quatevex.yishopcustomer.ResponseModel.Pay.TopMultiModel;
import com.quatevex.yishopcustomer.ResponseModel.Pay.UserInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill.PrepaidRefillListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

/**
 * 收银台
 */

public class PayAdapter extends MultiItemAdapter {
    /**
     * Read again each time a balance row binds, so a new value only reaches rows bound after it is
     * assigned.
     */
    public TextView.OnEditorActionListener editorActionListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // These numbers must stay in step with getItemType and registerItemTypes; if they drift,
        // the cast in a branch throws ClassCastException. Divider types 5 and 8 reach default and
        // get no binding.
        switch (helper.getItemViewType()) {
            case 0:
                this.bindOrder(helper, (OrderModel) item);
                break;
            case 6:
                this.bindTopMulti(helper, (TopMultiModel) item);
                break;
            case 1:
                this.bindBalance(helper, (UserInfoModel) item);
                break;
            case 2:
                this.bindPaymentItem(helper, (PaymentItemModel) item);
                break;
            case 3:
                this.bindConfirm(helper, (ConfirmModel) item);
                break;
            case 4:
                this.bindPaymentTip(helper, (PaymentTipModel) item);
                break;
            case 7:
                this.bindPrepaidRefill(helper, (PrepaidRefillListModel) item);
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemType(Object item) {
        if (item instanceof OrderModel) {
            return 0;
        }
        if (item instanceof TopMultiModel) {
            return 6;
        }
        if (item instanceof UserInfoModel) {
            return 1;
        }
        if (item instanceof PaymentItemModel) {
            return 2;
        }
        if (item instanceof ConfirmModel) {
            return 3;
        }
        if (item instanceof PaymentTipModel) {
            return 4;
        }
        if (item instanceof CheckoutDividerModel) {
            return 8;
        }
        if (item instanceof DividerModel) {
            return 5;
        }
        if (item instanceof PrepaidRefillListModel) {
            return 7;
        }
        // Any other class gets -1, which registerItemTypes gives no layout.
        return -1;
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        // Each id here must be a value that getItemType returns; type 6 is for merged orders, one
        // row per order.
        delegate.addItemType(0, R.layout.fragment_pay_top);
        delegate.addItemType(6, R.layout.fragment_pay_top_multi);//多个合并订单
        delegate.addItemType(1, R.layout.fragment_pay_balance);
        delegate.addItemType(2, R.layout.fragment_pay_payment);
        delegate.addItemType(3, R.layout.fragment_pay_confirm);
        delegate.addItemType(4, R.layout.fragment_pay_payment_tip);
        delegate.addItemType(8, R.layout.fragment_pay_payment_space);
        delegate.addItemType(5, R.layout.item_divider_one);
        delegate.addItemType(7, R.layout.fragment_pay_amount);
        return delegate;
    }

    private void bindOrder(BaseViewHolder helper, OrderModel model) {
        // Shows the order number and the remaining amount to pay, formatted by
        // ViewUtils.formatPrice.
        helper.setText(R.id.fragment_pay_top_orderTextView, model.order_sn);
        helper.setText(R.id.fragment_pay_top_moneyTextView, ViewUtils.formatPrice(model.order_left_money));
    }

    private void bindTopMulti(BaseViewHolder helper, TopMultiModel model) {
        // Each merged order is its own TopMultiModel row, and only the row at position 0 carries
        // the shared header with the order count and total.
        int position = getItemPosition(model);
        if (position == 0) {
            helper.setVisible(R.id.fragment_pay_top, true);
            // For example, order_number 3 gives the text "合并付款订单3笔".
            helper.setText(R.id.fragment_pay_order_num, "合并付款订单" + model.order_number + "笔");
            helper.setText(R.id.fragment_pay_money_pay, model.money_pay_format);
            helper.setTextColor(R.id.fragment_pay_money_pay, AppState.getInstance().getPrimaryColor());
        } else {
            // Hidden explicitly rather than left alone, because a recycled holder may still show
            // the header from a row it bound at position 0.
            helper.setGone(R.id.fragment_pay_top, true);
        }
        helper.setText(R.id.fragment_pay_order_info, "订单号:" + model.orderModel.order_sn + " 购买时间:" + ViewUtils.formatTime(model.orderModel.add_time));
        helper.setText(R.id.fragment_pay_order_amount, model.orderModel.money_paid_format);
        helper.setTextColor(R.id.fragment_pay_order_amount, AppState.getInstance().getPrimaryColor());
        // The order item gets the expand type and its position, so a click on it can be traced to
        // this row.
        StringUtil.setPosition(helper.getView(R.id.fragment_pay_order_item), position);
        ViewUtils.setViewType(helper.getView(R.id.fragment_pay_order_item), ViewType.VIEW_TYPE_EXPAND);
        helper.getView(R.id.fragment_pay_order_item).setOnClickListener(onClickListener);
        // isFold picks both the arrow image and whether the detail area is shown; this method only
        // reads the flag.
        if (model.isFold) {
            helper.setImageResource(R.id.imgArrow, R.mipmap.btn_right_arrow);
            helper.setGone(R.id.fragment_pay_order_item_expand, true);
        } else {
            helper.setImageResource(R.id.imgArrow, R.mipmap.bg_arrow_down_gray);
            helper.setVisible(R.id.fragment_pay_order_item_expand, true);
        }
        ((LinearLayout) helper.getView(R.id.fragment_pay_order_item_expand)).removeAllViews();
        // The detail container was emptied just above because holders are recycled; without that,
        // each rebind would append another detail view. The detail view is rebuilt on every bind,
        // folded or not.
        View expandView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_pay_top_multi_item, null);
        TextView best_time = expandView.findViewById(R.id.fragment_top_best_time);
        TextView fragment_receiving_information = expandView.findViewById(R.id.fragment_receiving_information);
        best_time.setText(model.orderModel.best_time);
        // Consignee, phone and address go into one TextView, one per line.
        fragment_receiving_information.setText(model.orderModel.consignee+"\n"+model.orderModel.tel+"\n"+model.orderModel.address);
        // The view was inflated with a null parent and so has no layout params; these make it fill
        // the width and wrap its height.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        expandView.setLayoutParams(layoutParams);
        ((LinearLayout) helper.getView(R.id.fragment_pay_order_item_expand)).addView(expandView);

    }

    private void bindBalance(BaseViewHolder helper, UserInfoModel model) {
        // Both the row and the EditText below get the balance type and this position, so click and
        // editor-action handlers can find the row.
        int position = this.getItemPosition(model);
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_BALANCE);
        StringUtil.setPosition(helper.itemView, position);
        helper.itemView.setOnClickListener(this.onClickListener);
        // Prefills only when balanceForTheOrder parses to a number above zero; an empty or zero
        // value leaves whatever text the field already has, and a non-numeric value throws
        // NumberFormatException.
        if (!StringUtil.isEmpty(model.balanceForTheOrder) && model.balanceForTheOrder != null && Double.parseDouble(model.balanceForTheOrder) > 0) {
            helper.setText(R.id.fragment_pay_balance_editText, model.balanceForTheOrder);
        }
        ((EditText) helper.getView(R.id.fragment_pay_balance_editText)).setOnEditorActionListener(this.editorActionListener);
        ViewUtils.setViewType(helper.getView(R.id.fragment_pay_balance_editText), ViewType.VIEW_TYPE_BALANCE);
        StringUtil.setPosition(helper.getView(R.id.fragment_pay_balance_editText), position);
        helper.setText(R.id.fragment_pay_balance_availableBalanceTextView, model.balance_format);
        helper.setTextColor(R.id.fragment_pay_balance_availableBalanceTextView, AppState.getInstance().getSecondaryColor());
        // balance_format shows the available balance; balanceForTheOrderFormat shows the amount
        // applied to this order.
        helper.setText(R.id.fragment_pay_balance_moneyTextView, model.balanceForTheOrderFormat);
        // balanceEnabled switches the label and amount between visible and gone and swaps the
        // switch image to match.
        if (model.balanceEnabled) {
            helper.setVisible(R.id.fragment_pay_balance_labelTextView, true);
            helper.setVisible(R.id.fragment_pay_balance_moneyTextView, true);
            helper.setImageResource(R.id.fragment_pay_balance_checkboxImageView, R.mipmap.bg_switch_on);
        } else {
            helper.setGone(R.id.fragment_pay_balance_labelTextView, true);
            helper.setGone(R.id.fragment_pay_balance_moneyTextView, true);
            helper.setImageResource(R.id.fragment_pay_balance_checkboxImageView, R.mipmap.bg_switch_off);
        }
    }

    private void bindPaymentItem(BaseViewHolder helper, PaymentItemModel model) {
        // The payment code picks the icon and a two-colour state background. A code not listed
        // here leaves the icon and background from the holder's last bind, while the name, enabled
        // state and tags below are still set.
        switch (model.code) {
            case "cod":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.btn_review);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#ff960f", "#FFF5EB"));
                break;
            case "alipay":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.ic_alipay);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#00aaef", "#e9f7fd"));
                break;
            case "app_weixin":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.ic_wechat);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#1ab475", "#effcf7"));
                break;
            case "union":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.ic_bank_card);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#e03333", "#fff5eb"));
                break;
            case "icbc":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.ic_icbc);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#e03333", "#fff5eb"));
                break;
            //易联支付宝支付
            case "yl_alipay":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.ic_bank_alipay);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#e03333", "#fff5eb"));
                break;
            //易联微信支付
            case "yl_weixin":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.ic_bank_weixin);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#1ab475", "#effcf7"));
                break;
            //易联闪付
            case "yl_union":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.ic_bank_flash_payment);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#e03333", "#fff5eb"));
                break;
            //易联云闪付
            case "yl_acp":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.ic_cloud_flash);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#e03333", "#fff5eb"));
                break;
            //易宝
            case "yibao":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.ic_yibao);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#1ab475", "#effcf7"));
                break;
            //建设银行支付
            case "ccb":
                helper.setImageResource(R.id.fragment_pay_payment_checkboxImageView, R.mipmap.ic_ccb);
                helper.getView(R.id.fragment_pay_payment_linarLayout).setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#00aaef", "#e9f7fd"));
                break;
            default:
                break;
        }

        helper.setText(R.id.fragment_pay_payment_payNameTextView, model.name);
        // Only the exact string "checked" enables the layout, and the state background set above
        // follows this flag. A null checked value throws NullPointerException here.
        if (model.checked.equals("checked")) {
            helper.setEnabled(R.id.fragment_pay_payment_linarLayout, true);
        } else {
            helper.setEnabled(R.id.fragment_pay_payment_linarLayout, false);
        }

        // The whole row gets the payment type and its position, so the shared click listener can
        // tell which payment method was tapped.
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_PAYMENT);
        helper.itemView.setOnClickListener(this.onClickListener);
        StringUtil.setPosition(helper.itemView, getItemPosition(model));
    }

    private void bindConfirm(BaseViewHolder helper, ConfirmModel model) {
        // The selector background is set before the enabled flag, so the button's look follows
        // model.enabled.
        helper.getView(R.id.submit_button).setBackground(DrawableManager.getInstance().createDisableButtonSelector());
        helper.setEnabled(R.id.submit_button, model.enabled);
        // The label comes from the string resource, not from the model.
        helper.setText(R.id.submit_button, this.getContext().getResources().getString(R.string.buttonPayRightNow));
        ViewUtils.setViewType(helper.getView(R.id.submit_button), ViewType.VIEW_TYPE_CONFIRM);
        helper.getView(R.id.submit_button).setOnClickListener(this.onClickListener);
        // The button is tagged with the confirm row's position for the shared click listener.
        StringUtil.setPosition(helper.getView(R.id.submit_button), getItemPosition(model));
    }

    private void bindPaymentTip(BaseViewHolder helper, PaymentTipModel model) {
        // The fixed prefix "剩余应付金额" has 6 characters, so highlighting starts right at the amount;
        // the last argument is the amount's length. For example, left_money "12.50" starts at
        // index 6 with length 5.
        helper.setText(R.id.left_money, ViewUtils.highlightText("剩余应付金额" + model.left_money + "请选择以下支付方式支付", AppState.getInstance().getSecondaryColor(), 6, model.left_money.length()));
    }

    private void bindPrepaidRefill(BaseViewHolder helper, PrepaidRefillListModel model) {
        // Appends the yuan unit to the price, so a price of 50 shows as "50元".
        helper.setText(R.id.tv1, model.price + "元");
    }


}
