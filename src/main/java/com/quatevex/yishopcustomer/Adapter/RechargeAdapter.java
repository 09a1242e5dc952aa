/*
 * Builds the recharge page from a mixed list: getItemType maps each data object to a view type,
 * registerItemTypes maps that type to a layout, and convert dispatches to a bind method. Payment
 * rows, the confirm button and preset-amount checkboxes report taps to the inherited
 * onClickListener, tagged with view type and position. The amount field reports edits through
 * textWatcherListener. Preset amounts are single-choice: a tap updates politeList, notifies the
 * listener, then rebinds everything.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.app.Activity;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Other.DecimalInputFilter;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShipItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Recharge.ConfirmModel;
import com.quatevex.yishopcustomer.ResponseModel.Recharge.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Recharge.PaymentItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Recharge.RechargeModel;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FilterCheckBox;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.callback.TextCallbacks;
import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;
import java.util.Map;

/**
 * Recharge page list. View type 0 is the confirm button, 1 a payment method, 2 the amount input
 * and 3 the preset amounts. convert, registerItemTypes and getItemType must use the same numbers.
 */
public class RechargeAdapter extends MultiItemAdapter {

    /**
     * Used to show the keyboard for the amount field on each bind.
     */
    public Activity activity;
    /**
     * Keyed by pay_id; the inner map's "str" entry is the label text shown under a payment row.
     */
    public Map<String, Map<String,String>> labelMap;
    /**
     * Set on each bind of the preset row to that row's own list, which the checkbox clicks then
     * read and change.
     */
    public List<DataModel.PoliteModel> politeList;
    public TextCallbacks.TextChangeListener textWatcherListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The view type, not the item class, chooses the bind method, so each cast below relies on
        // getItemType having matched that class.
        switch (helper.getItemViewType()) {
            case 0:
                bindConfirmButton(helper);
                break;
            case 1:
                bindPaymentItem(helper, ((PaymentItemModel) item));
                break;
            case 2:
                bindRechargeInput(helper, ((RechargeModel) item));
                break;
            case 3:
                bindPoliteItems(helper, (List<DataModel.PoliteModel>) item);
                break;
        }
    }

    private void bindPaymentItem(BaseViewHolder helper, PaymentItemModel nativePaymentItemModel) {

        helper.setText(R.id.fragment_checkout_payment_nameTextView, nativePaymentItemModel.pay_name);
        int paymentImage = -1;
        // pay_code is mapped to an icon index; an unknown code leaves -1 and falls to default,
        // which sets no icon.
        switch (nativePaymentItemModel.pay_code) {
            case "cod":
                paymentImage = 0;
                break;
            case "alipay":
                paymentImage = 1;
                break;
            case "app_weixin":
                paymentImage = 2;
                break;
            case "union":
                paymentImage = 3;
                break;
        }
        switch (paymentImage) {
            // For "cod" the code scans every List item in the data for a checked ShipItemModel
            // with id "1"; if one is found the row height becomes 0 so it is not shown, otherwise
            // it is 45dp. The inner break leaves only the inner loop, so the flag is checked again
            // to stop the outer one.
            case 0:
                boolean balanceIsSelect = false;
                for (int i = 0; i < getData().size(); i++) {
                    if (getItem(i) instanceof List) {
                        List list = (List) getItem(i);
                        int iSize = list.size();
                        for (int j = 0; j < iSize; j++) {
                            if (list.get(j) instanceof ShipItemModel && ((ShipItemModel) list.get(j)).isCheck && "1".equals(((ShipItemModel) list.get(j)).id)) {
                                balanceIsSelect = true;
                                break;
                            }
                        }
                        if (balanceIsSelect) {
                            break;
                        }
                    }
                }
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_unpaid);
                if (balanceIsSelect) {
                    helper.itemView.getLayoutParams().height = 0;
                } else {
                    helper.itemView.getLayoutParams().height = ViewUtils.dpToPx(helper.itemView.getContext(), 45);
                }
                break;
            case 1:
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_alipay);
                break;
            case 2:
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_wechat);
                break;
            case 3:
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_bank_card);
                break;

            default:
                break;
        }
        // A payment row is selected only when selected is exactly "selected".
        helper.getView(R.id.image_checkbox).setSelected("selected".equals(nativePaymentItemModel.selected));

        // The label is cleared and hidden first so a recycled row never keeps another method's
        // label; it is shown again only when labelMap has an entry for this pay_id.
        helper.setText(R.id.fragment_checkout_payment_labelTextView, "");
        helper.setGone(R.id.fragment_checkout_payment_labelTextView, true);
        if (labelMap != null) {
            Map<String,String> stringMap = labelMap.get(nativePaymentItemModel.pay_id);
            if(stringMap != null){
                helper.setVisible(R.id.fragment_checkout_payment_labelTextView, true);
                String labelStr = stringMap.get("str");
                labelStr = ViewUtils.formatText(labelStr);
                helper.setText(R.id.fragment_checkout_payment_labelTextView, labelStr);
            }
        }

        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_PAYMENT);

        // Adapter position and the model's own itemPosition are both stored, so the click listener
        // can read either.
        StringUtil.setPosition(helper.itemView, getItemPosition(nativePaymentItemModel));
        StringUtil.setExtraInfo(helper.itemView, nativePaymentItemModel.itemPosition);
        // Rows share the inherited onClickListener; VIEW_TYPE_PAYMENT set above tells it a payment
        // row was tapped.
        helper.itemView.setOnClickListener(this.onClickListener);
    }

    private void bindRechargeInput(BaseViewHolder helper, RechargeModel nativeRechargeModel) {

        // Every bind rewrites the text from amount, adds the decimal filter and shows the keyboard
        // again.
        helper.setText(R.id.fragment_recharge_item_input_editText, nativeRechargeModel.amount);
        CommonEditText editText = helper.getView(R.id.fragment_recharge_item_input_editText);
        editText.setFilters(new InputFilter[]{new DecimalInputFilter()});
        editText.setTextWatcherListener(this.textWatcherListener);
        ViewUtils.showKeyboard(activity, editText);
    }

    private void bindPoliteItems(BaseViewHolder helper, List<DataModel.PoliteModel> items) {

        //手动添加 其它
        if (!"其它".equals(items.get(items.size() - 1).amount)) {
            DataModel.PoliteModel item = new DataModel.PoliteModel();
            item.id =  "0";
            item.amount = "其它";
            items.add(item);
        }

        politeList = items;
        ((FlowLayout) helper.getView(R.id.flowLayoutTag)).removeAllViews();
        int size = items.size();

        for (int i = 0; i < size; i++) {
            DataModel.PoliteModel politeItem = items.get(i);

            View checkView = createPoliteCheckView(politeItem, i);
            ((FlowLayout) helper.getView(R.id.flowLayoutTag)).addView(checkView);

        }

    }

    private View createPoliteCheckView(DataModel.PoliteModel politeItem, final int i) {
        // Each checkbox is inflated fresh and carries its index as tag, which the click handler
        // reads back.
        View checkBoxLayout = LayoutInflater.from(getContext()).inflate(R.layout.fragment_recharge_item_check_item, null);
        FilterCheckBox itemCheckBox = checkBoxLayout.findViewById(R.id.fragment_filter_item_textView);

        itemCheckBox.setBackground(DrawableManager.getInstance().createGrayBorderTwoSelector());
        itemCheckBox.setTextColor(ColorManager.getInstance().getCheckableGrayColors());

        itemCheckBox.setText(politeItem.amount);
        itemCheckBox.setChecked(politeItem.isCheck);
        itemCheckBox.setTag(i);

        // Only entries with is_enable "1" react to clicks; the others still show but do nothing
        // when tapped.
        if("1".equals(politeItem.is_enable)){
            itemCheckBox.setOnClickListener(view -> {
                int filterIndex = (int) view.getTag();
                // Tapping the already-checked entry does nothing, so the listener fires only on a
                // change.
                if (!politeList.get(filterIndex).isCheck) {
                    // Single choice: the clicked index becomes the only checked item. The shared
                    // listener then gets VIEW_TYPE_CHECKBOX and the index before notifyDataSetChanged() runs.
                    for (int j = 0; j < politeList.size(); j++) {
                        politeList.get(j).isCheck = filterIndex == j;
                    }
                    ViewUtils.setViewType(view, ViewType.VIEW_TYPE_CHECKBOX);
                    StringUtil.setPosition(view, filterIndex);
                    onClickListener.onClick(view);
                    notifyDataSetChanged();
                }
            });

        }

        return checkBoxLayout;
    }

    private void bindConfirmButton(BaseViewHolder helper) {
        helper.setText(R.id.submit_button, R.string.confirm);
        // The button is re-enabled on every bind, and its taps go to the inherited
        // onClickListener.
        helper.setEnabled(R.id.submit_button, true);
        helper.getView(R.id.submit_button).setOnClickListener(this.onClickListener);
        helper.getView(R.id.submit_button).setBackground(DrawableManager.getInstance().createDisableButtonSelector());
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(0, R.layout.fragment_recharge_item_confirm);
        delegate.addItemType(2, R.layout.fragment_recharge_item_input);
        delegate.addItemType(1, R.layout.fragment_recharge_item_payment);
        delegate.addItemType(3, R.layout.fragment_recharge_item_check);
        return delegate;
    }

    @Override
    public int getItemType(Object dataItem) {
        // A List of any element type becomes type 3, so convert's cast to
        // List<DataModel.PoliteModel> expects only preset-amount lists here.
        if (dataItem instanceof ConfirmModel) {
            return 0;
        } else if (dataItem instanceof PaymentItemModel) {
            return 1;
        } else if (dataItem instanceof RechargeModel) {
            return 2;
        } else if (dataItem instanceof List) {
            return 3;
        }
        // Any other item type gets -1, which has no layout registered and no case in convert.
        return -1;
    }

}
