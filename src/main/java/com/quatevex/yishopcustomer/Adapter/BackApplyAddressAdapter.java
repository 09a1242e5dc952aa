/*
 * Binds each return-address row: joins region, street detail, house number, consignee and phone
 * into one line, and marks the selected address with a dark location icon, a red check icon and
 * the primary color. The first bound TextView's colors are kept in defaultTextColors so unselected
 * rows can get them back after reuse. Each row's view type and position are set on the item view
 * next to the shared clickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.AddressModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

public class BackApplyAddressAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
    public View.OnClickListener clickListener;
    /**
     * Captured on the first convert call, before that row is recolored, so it holds the layout's
     * own text colors.
     */
    private ColorStateList defaultTextColors;

    public BackApplyAddressAdapter() {
        super(R.layout.item_back_apply_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        TextView textView = helper.getView(R.id.fragment_textView);
        if (defaultTextColors == null) {
            defaultTextColors = textView.getTextColors();
        }
        //拼接地址信息，门牌号为空时设置默认值
        if (StringUtil.isEmpty(item.address_house)) {
            item.address_house = "";
        }
        // With region "A", detail "B", house "3", consignee "C" and mobile "M", the line reads "A
        // B3 (C收) M".
        helper.setText(R.id.fragment_textView, item.region_names + " " + item.address_detail + item.address_house + " (" + item.consignee + "收) " + item.mobile);
        if (item.isSelected) {
            helper.setImageResource(R.id.fragment_imageView, R.mipmap.ic_location_dark);
            helper.setGone(R.id.fragment_imageView2, false);
            helper.setImageDrawable(R.id.fragment_imageView, ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_location_dark));
            helper.setImageDrawable(R.id.fragment_imageView2, ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_check_red));
            helper.setTextColor(R.id.fragment_textView, AppState.getInstance().getPrimaryColor());
        } else {
            helper.setImageResource(R.id.fragment_imageView, R.mipmap.ic_location);
            helper.setGone(R.id.fragment_imageView2, true);
            // Restores the saved colors, because a recycled row may still carry the primary color
            // from a selected address.
            textView.setTextColor(defaultTextColors);
        }

        //设置点击事件
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtil.setPosition(helper.itemView, getItemPosition(item));
        helper.itemView.setOnClickListener(clickListener);

    }
}
