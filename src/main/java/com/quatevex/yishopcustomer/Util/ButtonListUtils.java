package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.widget.TextView;

import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.callback.TextViewAdder;
import com.quatevex.yishopcustomer.constants.ViewType;

import app.resources.util.StringUtil;

import java.util.List;

/**
 * 订单按钮：把接口的 button_list（code + name）做成按钮，code 决定点击后 OrderOperation 执行的操作。
 */
public class ButtonListUtils {

    /**
     * The view type of each button code; a bean without code is a plain note (added as subtitle).
     */
    private static ViewType viewTypeOf(String code) {
        switch (code == null ? "" : code) {
            case "payment":
                return ViewType.VIEW_TYPE_PAYMENT;
            case "cancel_order":
                return ViewType.VIEW_TYPE_CANCEL_ORDER;
            case "repeal_cancel":
                return ViewType.VIEW_TYPE_REPEAL_CANCEL_ORDER;
            case "confirm_order":
                return ViewType.VIEW_TYPE_AWAIT_CONFIRM;
            case "delay_order":
                return ViewType.VIEW_TYPE_DELAY_ORDER;
            case "delete_order":
                return ViewType.VIEW_TYPE_DEL_ORDER;
            case "view_express":
                return ViewType.VIEW_TYPE_VIEW_LOGISTICS;
            case "evaluate":
                return ViewType.VIEW_TYPE_COMMENT;
            case "again_buy":
                return ViewType.VIEW_TYPE_AGAIN_BUY;
            case "edit_address":
                return ViewType.VIEW_TYPE_CHANGE_ADDRESS;
            case "pickup_code":
                return ViewType.VIEW_TYPE_CHECK_PICKUP_CODE;
            case "share_order":
                return ViewType.VIEW_TYPE_SHARE_ORDER;
            case "batch_apply":
                return ViewType.VIEW_TYPE_BATCH_APPLY;
            case "complaint":
                return ViewType.VIEW_TYPE_COMPLAINT;
            case "view_complaint":
                return ViewType.VIEW_TYPE_COMPLAINT_DETAIL;
            case "invite_friend":
                return ViewType.VIEW_TYPE_INVITE_FRIEND;
            case "to_pay":
                return ViewType.VIEW_TYPE_ZR_TO_PAY;
            case "more_button":
                return ViewType.VIEW_TYPE_MORE;
            default:
                return ViewType.VIEW_TYPE_ORDER_GOODS;
        }
    }

    /**
     * Sets the button's text and the view type of its code. The "more" button carries the other
     * buttons as JSON for the popup (OrderOperation.showMoreButtonsPopup).
     */
    public static void bindButton(TextView button, OrderStatusModel.ButtonBean bean) {
        button.setText(bean.name);
        ViewUtils.setViewType(button, viewTypeOf(bean.code));
    }

    /**
     * Adds one button per bean, in order. With a "more" bean first, it stands for the beans
     * from the fourth on: those go into its popup and are not added to the row.
     */
    public static void addButtons(Context context, List<OrderStatusModel.ButtonBean> buttons, TextViewAdder adder) {
        if (StringUtil.isEmpty(buttons)) {
            return;
        }
        boolean hasMore = "more_button".equals(buttons.get(0).code);
        int shown = hasMore ? Math.min(4, buttons.size()) : buttons.size();
        for (int i = 0; i < shown; i++) {
            OrderStatusModel.ButtonBean bean = buttons.get(i);
            TextView button = OrderGoodsButtonUtil.createGoodsButton(context, i);
            bindButton(button, bean);
            if (StringUtil.isEmpty(bean.code)) {
                adder.addSubtitle(button);
                continue;
            }
            if (hasMore && i == 0) {
                button.setBackground(null);
                ViewUtils.setExtraInfo(button, com.alibaba.fastjson.JSON.toJSONString(buttons.subList(shown, buttons.size())));
            }
            adder.addTextView(button);
        }
    }

    public static void createButtons(Context context, List<OrderStatusModel.ButtonBean> buttons, TextViewAdder adder) {
        addButtons(context, buttons, adder);
    }
}
