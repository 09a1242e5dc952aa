/*
 * Styles each attribute option as a RadioButton with the shared selector background and checked
 * color list, and takes its text, checked and activated states from the AttributeModel each time
 * the row is bound.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.AttributeModel;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.zhongcizx.www.R;

public class AttributeAdapter2 extends AttributeAdapter {

    @Override
    protected void bindAttribute(BaseViewHolder itemHolder, AttributeModel model) {
        RadioButton attrItemRadioButton = itemHolder.getView(R.id.fragment_attribute_item_textView);

        attrItemRadioButton.setBackground(DrawableManager.getInstance().createAttributeItemSelector());
        attrItemRadioButton.setTextColor(ColorManager.getInstance().getCheckedColors());

        attrItemRadioButton.setText(model.attr_value);
        attrItemRadioButton.setChecked(model.selected);
        attrItemRadioButton.setActivated(model.actived);

        // With clicking turned off, the button does not toggle itself when touched. Its checked
        // state changes only when the model's selected flag changes and the row is bound again.
        attrItemRadioButton.setClickable(false);
    }

}
