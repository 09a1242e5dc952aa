/*
 * Shows a product's attribute picker in one list with four row kinds: specification titles,
 * attribute options, separator lines and a final attribute row that carries a quantity stepper.
 * getItemType chooses the kind from the item's class and its isLast flag, registerItemTypes maps
 * each kind to a layout, and convert fills the row. Every clickable view is tagged with a view
 * type and its position and then given the same onClickListener, so one listener handles option
 * taps, plus, minus and typed quantities.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.AttributeModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.Attribute.AttributeLineModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class AttributeAdapter3 extends MultiItemAdapter{

    @Override
    public int getItemType(Object item) {
        // The isLast check must come before the plain AttributeModel check, or last attributes
        // would get type 1 and never show the stepper layout. Any other object gets -1, which has
        // no layout registered here.
        if (item instanceof AttributeModel && ((AttributeModel) item).isLast) {
            return 3;
        }
        if (item instanceof AttributeModel) return 1;
        if (item instanceof SpecificationModel) return 2;
        if (item instanceof AttributeLineModel) return 0;
        return -1;
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(2, R.layout.fragment_attribute_title);
        delegate.addItemType(0, R.layout.fragment_attribute_line);
        delegate.addItemType(1, R.layout.fragment_attribute_item);
        delegate.addItemType(3, R.layout.fragment_attribute_item_last);
        return delegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case 1:
                AttributeModel model = (AttributeModel) item;

                RadioButton attributeRadioButton = helper.getView(R.id.fragment_attribute_item_textView);

                // The background selector and the checked-state text colours are set on every
                // bind, so each button shows its checked look from model.selected.
                attributeRadioButton.setBackground(DrawableManager.getInstance().createAttributeItemSelector());
                attributeRadioButton.setTextColor(ColorManager.getInstance().getCheckedColors());

                attributeRadioButton.setChecked(model.selected);
                attributeRadioButton.setActivated(true);
                attributeRadioButton.setText(model.attr_value);

                //点击事件
                ViewUtils.setViewType(attributeRadioButton, ViewType.VIEW_TYPE_ITEM);
                // The position is looked up from the item, so a listener reading it finds this
                // item in the adapter's data.
                StringUtil.setPosition(attributeRadioButton, getItemPosition(item));
                attributeRadioButton.setOnClickListener(onClickListener);

                break;
            case 2:
                SpecificationModel specificationModel = (SpecificationModel) item;

                helper.setText(R.id.fragment_attribute_title_textView, specificationModel.attr_name);

                break;
            case 3:
                final AttributeModel attributeModel = (AttributeModel) item;
                // The position is read once and then used to tag the minus button, the plus button
                // and the input field alike.
                int position = getItemPosition(item);
                helper.setText(R.id.textView_sku_name, attributeModel.attr_value);
                //减1
                helper.getView(R.id.item_cart_goods_minus_button).setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_free_minus_normal));
                ViewUtils.setViewType(helper.getView(R.id.item_cart_goods_minus_button), ViewType.VIEW_TYPE_MINUS);
                StringUtil.setPosition(helper.getView(R.id.item_cart_goods_minus_button), position);
                helper.getView(R.id.item_cart_goods_minus_button).setOnClickListener(onClickListener);

                //加1
                helper.getView(R.id.item_cart_goods_add_button).setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_free_plus_normal));
                ViewUtils.setViewType(helper.getView(R.id.item_cart_goods_add_button), ViewType.VIEW_TYPE_PLUS);
                StringUtil.setPosition(helper.getView(R.id.item_cart_goods_add_button), position);
                helper.getView(R.id.item_cart_goods_add_button).setOnClickListener(onClickListener);

                //输入框
                final EditText numberEditText = helper.getView(R.id.item_cart_goods_number);
                numberEditText.setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_free_frame_normal));
                ViewUtils.setViewType(numberEditText, ViewType.VIEW_TYPE_EDIT);
                StringUtil.setPosition(numberEditText, position);
                numberEditText.setOnClickListener(onClickListener);
                // Rows are recycled, so the field may still hold the watcher from an earlier bind.
                // That watcher is removed before setText, or it would write this item's number
                // into the previous item's model. The new watcher is added only after setText, so
                // filling the field does not fire it either.
                Object oldWatcher = numberEditText.getTag(R.id.item_cart_goods_number);
                if (oldWatcher instanceof TextWatcher) {
                    numberEditText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                numberEditText.setText(attributeModel.last_goodNum + "");
                // The input filters are built from last_stock and a message template, so they
                // depend on this item's stock and are replaced on each bind.
                numberEditText.setFilters(ViewUtils.getInputFilters(numberEditText.getContext(), attributeModel.last_stock, "库存还剩$1"));
                TextWatcher numberWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                    }

                    @Override
                    public void afterTextChanged(final Editable buyNumber) {
                        // Each edit turns the text back into last_goodNum. Empty text gives 0,
                        // "12" gives 12, and text that does not parse, such as an overflowing
                        // "99999999999", throws and also gives 0.
                        String editable = buyNumber.toString();

                        try {
                            if (TextUtils.isEmpty(editable)) {
                                attributeModel.last_goodNum = 0;
                            } else {
                                attributeModel.last_goodNum = Integer.parseInt(editable);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            attributeModel.last_goodNum = 0;
                        }

                        // Firing the field's click passes the edit to the shared listener as a
                        // VIEW_TYPE_EDIT event for this position, after the model already holds
                        // the new count.
                        numberEditText.callOnClick();
                    }
                };
                numberEditText.addTextChangedListener(numberWatcher);
                // The watcher is kept in a tag so the next bind of this recycled view can find it
                // and remove it.
                numberEditText.setTag(R.id.item_cart_goods_number, numberWatcher);
                // The label is last_stock followed directly by last_company and the sale suffix,
                // with no separator between them.
                helper.setText(R.id.textView_sku_stock, attributeModel.last_stock + attributeModel.last_company + "可售");

                break;
        }
    }
}
