/*
 * Renders an order detail screen for orders priced in goods points by extending OrderDetailAdapter
 * and changing how its rows are bound. getItemType maps each OrderInfoModel.GoodsListBean to type
 * 100, registerItemTypes ties 100 to the goods layout before the parent's types, and convert binds
 * type 100 itself while passing every other type to the parent. The total, order info and QR code
 * bindings call the parent first and then relabel or hide its views. Goods rows and their buttons
 * carry tags (view type, position, goods id, the bean) and share the parent's onClickListener,
 * which reads those tags.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.QrcodeModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.TotalModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.OrderGoodsButtonUtil;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.callback.TextViewAdder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class OrderDetailAdapter3 extends OrderDetailAdapter {

    @Override
    protected void bindTotal(BaseViewHolder helper, TotalModel item) {
        // The parent binds first, so each setting below replaces what it set for the same view.
        super.bindTotal(helper, item);

        // The label is "订单总" followed by AppState's integralName, and the amount is
        // order_point_format.
        helper.setText(R.id.product_amount_label, "订单总" + AppState.getInstance().integralName);
        helper.setText(R.id.product_amount, item.order_point_format);
        helper.setTextColor(R.id.product_amount, AppState.getInstance().getSecondaryColor());

        // 隐藏原来的订单金额
        helper.setGone(R.id.order_amount_label, true);
        helper.setGone(R.id.order_amount, true);

        // 有支付货币的时候显示
        if (!StringUtil.isEmpty(item.order_amount_format)) {
            helper.setVisible(R.id.money_paid_online_label, true);
            helper.setVisible(R.id.money_paid_online, true);
            helper.setText(R.id.money_paid_online_label, "订单总价");
            helper.setText(R.id.money_paid_online, item.order_amount_format);
            helper.setTextColor(R.id.money_paid_online, AppState.getInstance().getSecondaryColor());
            helper.setVisible(R.id.balance_label, true);
            helper.setVisible(R.id.balance, true);
            helper.setText(R.id.balance_label, "余额");
            helper.setText(R.id.balance, item.surplus_format);
            helper.setTextColor(R.id.balance, AppState.getInstance().getSecondaryColor());
            helper.setVisible(R.id.order_money_label, true);
            helper.setVisible(R.id.order_money, true);
            helper.setText(R.id.order_money_label, "实付款金额");
            helper.setText(R.id.order_money, item.money_paid_format);
        } else {
            helper.setGone(R.id.money_paid_online_label, true);
            helper.setGone(R.id.money_paid_online, true);
            helper.setGone(R.id.balance_label, true);
            helper.setGone(R.id.balance, true);
            helper.setGone(R.id.order_money_label, true);
            helper.setGone(R.id.order_money, true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // 100 is the type that getItemType returns for goods beans.
        if (helper.getItemViewType() == 100) {
            OrderInfoModel.GoodsListBean temp = (OrderInfoModel.GoodsListBean) item;
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(temp.goods_image), (ImageView) helper.getView(R.id.fragment_order_detail_goodsImg));
            helper.setTextColor(R.id.fragment_order_detail_goods_price, AppState.getInstance().getSecondaryColor());
            helper.setText(R.id.fragment_order_detail_goods_price, ViewUtils.formatPrice(temp.goods_points));
            helper.setText(R.id.fragment_order_detail_goods_number, "x" + temp.order_goods_number);
            // setVisible(false) makes the spec info invisible, so it keeps its space in the
            // layout.
            helper.setVisible(R.id.fragment_order_detail_spec_info, false);

            // The tag text is integralName plus "兑换", white on orange. The remaining numbers are
            // passed to TagTextView unchanged.
            TagTextView.TagInfo tagInfo = new TagTextView.TagInfo(AppState.getInstance().integralName + "兑换", Color.parseColor("#FFFFFF"), Color.parseColor("#F0AA4A"), 13, 2, 4, 1, 1);
            ((TagTextView) helper.getView(R.id.fragment_order_detail_goods_name)).setTag(tagInfo, temp.goods_name);
            helper.setGone(R.id.linearlayout_buttons, StringUtil.isEmpty(temp.button_list));

            ((LinearLayout) helper.getView(R.id.linearlayout_buttons)).removeAllViews();
            // Each button made by bindGoodsButtons goes through addTextView. super adds it to the
            // container, then it gets the goods bean, extra info 1 and the shared click listener.
            OrderGoodsButtonUtil.bindGoodsButtons(getContext(), temp.button_list, new TextViewAdder((LinearLayout) helper.getView(R.id.linearlayout_buttons)) {
                @Override
                public void addTextView(TextView button) {
                    super.addTextView(button);
                    ViewUtils.setExtraInfo(button, temp);
                    StringUtil.setExtraInfo(button, 1);
                    button.setOnClickListener(onClickListener);
                }
            });

            ViewUtils.setViewType(helper.getView(R.id.fragment_order_detail_goods_layout), ViewType.VIEW_TYPE_ORDER_GOODS);

            // The position and goods id tags let the shared listener tell which goods row was
            // tapped. parseInt throws NumberFormatException if goods_id is not an integer string.
            StringUtil.setPosition(helper.getView(R.id.fragment_order_detail_goods_layout), helper.getAdapterPosition());
            StringUtil.setExtraInfo(helper.getView(R.id.fragment_order_detail_goods_layout), Integer.parseInt(temp.goods_id));
            helper.getView(R.id.fragment_order_detail_goods_layout).setOnClickListener(onClickListener);
        } else {
            super.convert(helper, item);
        }
    }

    @Override
    public com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate registerItemTypes(com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate c) {
        // Type 100 is registered before the parent adds its own types.
        c.addItemType(100, R.layout.fragment_order_detail_goods);
        super.registerItemTypes(c);
        return c;
    }

    @Override
    public int getItemType(Object o) {
        // 100 must match the layout registered in registerItemTypes and the branch in convert; any other
        // object falls through to the parent's typing.
        if (o instanceof OrderInfoModel.GoodsListBean) {
            return 100;
        } else {
            return super.getItemType(o);
        }
    }

    @Override
    protected void bindOrderInfo(BaseViewHolder helper, OrderInfoModel item) {
        super.bindOrderInfo(helper, item);
        helper.setText(R.id.fragment_order_detail_order_sn_textView, "兑换编号：" + item.order_sn);
        helper.setGone(R.id.fragment_order_detail_pay_sn_textView, true);
        // When pay_status is 1, the pay time keeps whatever the parent set. Any other status, such
        // as 0, hides it.
        if (item.pay_status != 1) {
            helper.setGone(R.id.fragment_order_detail_pay_time_textView, true);
        }
        helper.setGone(R.id.fragment_order_detail_pay_type_textView, true);
    }

    @Override
    protected void bindQrcode(BaseViewHolder helper, QrcodeModel item) {
        super.bindQrcode(helper, item);
        helper.setGone(R.id.fragment_order_detail_validity_period, true);
        // The QR code row shows virtual_code as the order number, and the validity period is
        // hidden.
        helper.setText(R.id.fragment_order_detail_order_sn, "兑换单号：" + item.virtual_code);
    }

}
