/*
 * Attribute picker whose attribute rows skip the generated selector background and checked colour
 * list, which leaves their styling to the layout; prop rows and everything else are inherited.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.AttributeModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class AttributeSingleAdapter extends AttributeAdapter {
    @Override
    protected void bindAttribute(BaseViewHolder holder, AttributeModel item) {
        final RadioButton attributeRadioButton = holder.getView(R.id.fragment_attribute_item_textView);
        attributeRadioButton.setText(item.attr_value);
        attributeRadioButton.setChecked(item.selected);
        attributeRadioButton.setActivated(item.actived);
        ViewUtils.setViewType(attributeRadioButton, ViewType.VIEW_TYPE_ITEM);
        StringUtil.setPosition(attributeRadioButton, getItemPosition(item));
        attributeRadioButton.setOnClickListener(onClickListener);
    }
}
