/*
 * Fills an order-detail goods row with one action button per GoodsButtonModel. createGoodsButton
 * inflates a TextView and sets its size and spacing. bindGoodsButtons then sets the button's label
 * and style, passes it to the caller's TextViewAdder, and tags it with a ViewType chosen from the
 * model id so later click handling can tell which action it stands for.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.GoodsButtonModel;
import com.quatevex.yishopcustomer.callback.TextViewAdder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.List;

public class OrderGoodsButtonUtil {

    static TextView createGoodsButton(Context context, int index) {
        // With no parent passed to inflate, the layout root's params are not applied, which is why
        // explicit LayoutParams are set below.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_order_detail_goods_button, null);

        textView.setMinWidth(ViewUtils.dpToPx(context, 70.0F));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only buttons after the first get a 5dp left margin, so the row has gaps between buttons
        // but none before the first.
        if (index > 0) {
            layoutParams.setMargins(ViewUtils.dpToPx(context, 5.0F), 0, 0, 0);
        }
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    public static void bindGoodsButtons(Context context, List<GoodsButtonModel> goodsButtons, TextViewAdder textViewAdder) {

        // Returns before creating any view when StringUtil.isEmpty reports the list empty.
        if (StringUtil.isEmpty(goodsButtons)) return;

        int size = goodsButtons.size();
        for (int index = 0; index < size; index++) {

            TextView textView = createGoodsButton(context, index);
            textView.setText(goodsButtons.get(index).name);
            textView.setTextColor(0xFF80808C);
            textView.setBackgroundResource(R.drawable.gray_border_button_one);

            // The view is handed over before it is tagged, so a button whose id matches no case is
            // still shown but carries no view type.
            textViewAdder.addTextView(textView);
            GoodsButtonModel goodsButtonModel = goodsButtons.get(index);
            // A string switch throws NullPointerException on a null id. Ids not listed fall
            // through without setting a type.
            switch (goodsButtonModel.id) {
                case "view_backed":
                case "view_back_all":
                case "view_backing":
                case "view_refund":
                case "view_backed_goods":
                    ViewUtils.setViewType(textView, ViewType.VIEW_TYPE_BACK_DETAIL);
                    break;
                case "continue_apply_back":// 继续申请退货
                case "apply_back":
                    ViewUtils.setViewType(textView, ViewType.VIEW_TYPE_REFUND);
                    break;
                case "apply_service":
                    ViewUtils.setViewType(textView, ViewType.VIEW_TYPE_AFTER_SERVICE);
                    break;
                case "view_groupon":
                    ViewUtils.setViewType(textView, ViewType.VIEW_TYPE_GROUPON_DETAIL);
                    break;
            }
        }
    }
}
