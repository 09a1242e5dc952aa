/*
 * Builds the result page shown after an order, exchange or recharge. Order summary items get one
 * row layout, and any other item is cast to ConfirmModel for the button row. buyType, shareEnabled
 * and fragment are read on every bind, so they must be set before rows are bound, and a later
 * change only affects rows bound afterwards. Each button carries its ViewType and the row position
 * as view tags, so the one shared listener tells buttons apart by these tags rather than by view
 * id.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Result.ConfirmModel;
import com.quatevex.yishopcustomer.ResponseModel.Result.OrderModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * 下单/支付结果：订单行（状态、订单号、金额）和按钮行。buyType picks the buttons: 3 积分兑换
 * (继续兑换, 查看订单), 7 虚拟商品 (虚拟订单), 8 充值 (充值记录), else 继续逛逛 and the unpaid or
 * paid order list. A group_sn adds 查看拼团详情, shareEnabled adds 分享. Taps go to fragment tagged
 * with their view type and the row position.
 */
public class OrderResultAdapter extends MultiItemAdapter<Object> {

    /**
     * Shared by every button in the confirm row. If it is left null, the buttons are bound with no
     * click listener.
     */
    public View.OnClickListener fragment;
    /**
     * Selects the status wording and the left and right buttons. Only 3, 7 and 8 are special
     * cases; any other value takes the default order case.
     */
    public int buyType;
    public boolean shareEnabled;

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(0, R.layout.item_order_result_order);
        delegate.addItemType(1, R.layout.item_order_result_confirm);
        return delegate;
    }

    @Override
    public int getItemType(Object item) {
        // Any item that is not an OrderModel maps to type 1 and is later cast to ConfirmModel, so
        // the data list may hold only these two kinds.
        return item instanceof OrderModel ? 0 : 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (item instanceof OrderModel) {
            OrderModel order = (OrderModel) item;
            boolean paid = order.is_pay == 1;
            // How the status is chosen: with buyType 8, is_pay 1 gives 充值成功 and anything else
            // gives 等待支付. Otherwise, is_pay 1 gives 支付成功, an unpaid order with is_cod 1 gives
            // 订单提交成功, and the rest give 等待支付.
            helper.setText(R.id.order_result_status, buyType == 8 ? (paid ? "充值成功" : "等待支付")
                    : paid ? "支付成功" : order.is_cod == 1 ? "订单提交成功" : "等待支付");
            // Visibility is set in both directions on every bind because row views are recycled.
            // An empty order_sn hides the line, although its text is still written.
            helper.setGone(R.id.order_result_sn, StringUtil.isEmpty(order.order_sn));
            helper.setText(R.id.order_result_sn, "订单编号：" + order.order_sn);
            helper.setText(R.id.order_result_amount, "订单金额：" + order.order_amount_format);
            return;
        }
        ConfirmModel confirm = (ConfirmModel) item;
        // Index of this item in the adapter's data, looked up from the item itself. It is stored
        // on each button so the listener can find the row.
        int position = getItemPosition(item);
        // An order counts as unpaid only when payStatus is not 1 and is_cod is not 1. For example,
        // payStatus 0 with is_cod 1 still opens the general order list in the default case.
        boolean unpaid = confirm.payStatus != 1 && confirm.is_cod != 1;
        switch (buyType) {
            case 3:
                bindButton(helper, R.id.order_result_left_button, "继续兑换", ViewType.VIEW_TYPE_CONTINUE_EXCHANGE, position);
                bindButton(helper, R.id.order_result_right_button, "查看订单", ViewType.VIEW_TYPE_ALL_ORDER, position);
                break;
            case 7:
                bindButton(helper, R.id.order_result_left_button, "继续逛逛", ViewType.VIEW_TYPE_CONTINUE_SHOPPING, position);
                bindButton(helper, R.id.order_result_right_button, "查看订单", ViewType.VIEW_TYPE_ORDER_VIRTUAL, position);
                break;
            case 8:
                bindButton(helper, R.id.order_result_left_button, "完成", ViewType.VIEW_TYPE_CLOSE, position);
                bindButton(helper, R.id.order_result_right_button, "充值记录", ViewType.VIEW_TYPE_RECORD, position);
                break;
            default:
                bindButton(helper, R.id.order_result_left_button, "继续逛逛", ViewType.VIEW_TYPE_CONTINUE_SHOPPING, position);
                bindButton(helper, R.id.order_result_right_button, "查看订单",
                        unpaid ? ViewType.VIEW_TYPE_UNPAID_ORDER_LIST : ViewType.VIEW_TYPE_ORDER_LIST, position);
                break;
        }
        // The group and share buttons are bound even while hidden, so a recycled row never keeps
        // another row's labels or tags. Their visibility is reset on each bind for the same
        // reason.
        helper.setGone(R.id.order_result_group_button, StringUtil.isEmpty(confirm.group_sn));
        bindButton(helper, R.id.order_result_group_button, "查看拼团详情", ViewType.VIEW_TYPE_GROUPON_DETAIL, position);
        helper.setGone(R.id.order_result_share_button, !shareEnabled);
        bindButton(helper, R.id.order_result_share_button, "分享", ViewType.VIEW_TYPE_SHARE_ORDER, position);
    }

    /**
     * Writes the label, the ViewType tag and the position tag, then attaches the shared listener,
     * which reads these tags back on a tap.
     */
    private void bindButton(BaseViewHolder helper, int id, String text, ViewType viewType, int position) {
        helper.setText(id, text);
        ViewUtils.setViewType(helper.getView(id), viewType);
        StringUtil.setPosition(helper.getView(id), position);
        helper.getView(id).setOnClickListener(fragment);
    }
}
