/*
 * Renders a product option picker as one flat list that mixes specification titles, their
 * attribute choices, prop titles, prop values and separator lines. getItemType picks a view type
 * from each item's class, registerItemTypes maps each type to a layout, and convert dispatches on
 * the holder's view type to a bind method. Choice rows are RadioButtons tagged with a view-type
 * constant and their adapter position, and they all share the inherited onClickListener. One
 * handler can therefore tell attribute clicks from prop-value clicks by the tag and find the model
 * by position. Separator rows (type 0) get no binding.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.AttributeModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropValueModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.Attribute.AttributeLineModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class AttributeAdapter extends MultiItemAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // 1: attribute item, 2: specification title, 3: prop title, 4: prop value
        switch (helper.getItemViewType()) {
            case 1:
                bindAttribute(helper, (AttributeModel) item);
                break;
            case 2:
                bindSpecificationTitle(helper, item);
                break;
            case 3:
                bindPropTitle(helper, (PropModel) item);
                break;
            case 4:
                bindPropValue(helper, (PropValueModel) item);
            default:
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate paramMultiTypeDelegate) {
        paramMultiTypeDelegate.addItemType(2, R.layout.fragment_attribute_title);
        paramMultiTypeDelegate.addItemType(1, R.layout.fragment_attribute_item);
        paramMultiTypeDelegate.addItemType(0, R.layout.fragment_attribute_line);
        paramMultiTypeDelegate.addItemType(3, R.layout.fragment_attribute_title);
        paramMultiTypeDelegate.addItemType(4, R.layout.fragment_attribute_item);
        return paramMultiTypeDelegate;
    }

    @Override
    public int getItemType(Object item) {
        // Classes are tested in this order; an item matching none of the five yields -1.
        if (item instanceof SpecificationModel) {
            return 2;
        } else if (item instanceof AttributeModel) {
            return 1;
        } else if (item instanceof AttributeLineModel) {
            return 0;
        } else if (item instanceof PropModel) {
            return 3;
        } else if (item instanceof PropValueModel) {
            return 4;
        }
        return -1;
    }

    /**
     * Checked state comes from selected and activated state from actived. The selector background
     * and checked colour list built here turn those two states into the row's look. The
     * VIEW_TYPE_ITEM tag sets these rows apart from prop values in the shared click handler.
     */
    protected void bindAttribute(BaseViewHolder holder, AttributeModel item) {
        final RadioButton attributeRadioButton = holder.getView(R.id.fragment_attribute_item_textView);
        attributeRadioButton.setBackground(DrawableManager.getInstance().createAttributeItemSelector());
        attributeRadioButton.setTextColor(ColorManager.getInstance().getCheckedColors());
        attributeRadioButton.setText(item.attr_value);
        attributeRadioButton.setChecked(item.selected);
        attributeRadioButton.setActivated(item.actived);
        ViewUtils.setViewType(attributeRadioButton, ViewType.VIEW_TYPE_ITEM);
        StringUtil.setPosition(attributeRadioButton, getItemPosition(item));
        attributeRadioButton.setOnClickListener(onClickListener);
    }

    protected void bindPropValue(BaseViewHolder holder, PropValueModel item) {
        final RadioButton attributeRadioButton = holder.getView(R.id.fragment_attribute_item_textView);
        attributeRadioButton.setBackground(DrawableManager.getInstance().createAttributeItemSelector());
        attributeRadioButton.setTextColor(ColorManager.getInstance().getCheckedColors());
        attributeRadioButton.setText(item.prop_label);
        attributeRadioButton.setChecked(item.selected);
        // Prop values are always activated, unlike attributes, which take their activated state
        // from the model.
        attributeRadioButton.setActivated(true);
        ViewUtils.setViewType(attributeRadioButton, ViewType.VIEW_TYPE_POI_ITEM);
        StringUtil.setPosition(attributeRadioButton, getItemPosition(item));
        attributeRadioButton.setOnClickListener(onClickListener);
    }

    protected void bindPropTitle(BaseViewHolder holder, PropModel propModel) {
        // Only a multi_enable of exactly "0" shows the bare name; any other value, null included,
        // appends the multi-select suffix. For example, name "Size" with multi_enable "1" gives
        // "Size(可多选)".
        final String propName = "0".equals(propModel.multi_enable) ? propModel.prop_name : propModel.prop_name + "(可多选)";
        holder.setText(R.id.fragment_attribute_title_textView, propName);
    }

    protected void bindSpecificationTitle(BaseViewHolder holder, Object item) {
        // The cast holds because getItemType gives type 2 only to SpecificationModel items.
        holder.setText(R.id.fragment_attribute_title_textView, ((SpecificationModel) item).attr_name);
    }
}
