/*
 * Lists shops with their name, an optional distance and a bracketed address. The distance text and
 * the location icon both carry the whole model and open the shop's location through the shared
 * clickListener, while the row itself is tagged as a shop with its position.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopListItemModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

import java.text.DecimalFormat;

public class ShopListAdapter extends BaseQuickAdapter<ShopListItemModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 1.5 prints as 1.5 and
     * 2.0 prints as 2.
     */
    DecimalFormat distanceFormat = new DecimalFormat("#.##");
    public View.OnClickListener clickListener;

    public ShopListAdapter() {
        super(R.layout.fragment_select_shop_list_item);
    }

    @Override
    protected void convert(BaseViewHolder itemHolder, ShopListItemModel itemData) {
        // Reset to visible first because holders are reused, and the branch below may have hidden
        // these views for an earlier row.
        itemHolder.setVisible(R.id.fragment_index_shop_list_item_distanceTextView, true);
        itemHolder.setVisible(R.id.fragment_index_shop_list_item_location, true);
        itemHolder.setText(R.id.fragment_index_shop_list_item_nameTextView, itemData.shop_name);
        ((TextView) itemHolder.getView(R.id.fragment_index_shop_list_item_nameTextView)).getPaint().setFakeBoldText(true);
        // distance is in kilometers, and a value of 0 or below is treated as unknown. In that case
        // both the distance and the location icon are hidden with setVisible false, which keeps
        // their space in the layout.
        if (itemData.distance > 0) {
            itemHolder.setVisible(R.id.fragment_index_shop_list_item_distanceTextView, true);
            itemHolder.setVisible(R.id.fragment_index_shop_list_item_location, true);
            // Below 1 km the value is shown in meters, so 0.25 becomes 250 and prints as 250m. A
            // value such as 3.456 stays in km and prints as 3.46km.
            if (itemData.distance < 1) {
                //小于1公里  单位转化为米
                itemHolder.setText(R.id.fragment_index_shop_list_item_distanceTextView, distanceFormat.format(itemData.distance * 1000.0) + "m");
            } else {
                itemHolder.setText(R.id.fragment_index_shop_list_item_distanceTextView, distanceFormat.format(itemData.distance) + "km");
            }

        } else {
            itemHolder.setVisible(R.id.fragment_index_shop_list_item_distanceTextView, false);
            itemHolder.setVisible(R.id.fragment_index_shop_list_item_location, false);
        }
        // An empty or null address clears the text rather than showing empty brackets, which also
        // wipes any address left over on a recycled holder.
        if (TextUtils.isEmpty(itemData.address)) {
            itemHolder.setText(R.id.fragment_index_shop_list_item_addressTextView, "");
        } else {
            itemHolder.setText(R.id.fragment_index_shop_list_item_addressTextView, "[" + itemData.address + "]");
        }

        //配置地址
        ViewUtils.setViewType(itemHolder.getView(R.id.fragment_index_shop_list_item_location), ViewType.VIEW_TYPE_SHOP_LOCATION);
        // The same tag and listener are set on both the location icon and the distance text, so
        // tapping either one opens the shop's location.
        ViewUtils.setExtraInfo(itemHolder.getView(R.id.fragment_index_shop_list_item_location), itemData);
        itemHolder.getView(R.id.fragment_index_shop_list_item_location).setOnClickListener(clickListener);


        ViewUtils.setViewType(itemHolder.getView(R.id.fragment_index_shop_list_item_distanceTextView), ViewType.VIEW_TYPE_SHOP_LOCATION);
        ViewUtils.setExtraInfo(itemHolder.getView(R.id.fragment_index_shop_list_item_distanceTextView), itemData);
        itemHolder.getView(R.id.fragment_index_shop_list_item_distanceTextView).setOnClickListener(clickListener);


        ViewUtils.setViewType(itemHolder.itemView, ViewType.VIEW_TYPE_SHOP);
        StringUtil.setPosition(itemHolder.itemView, getItemPosition(itemData));

        itemHolder.itemView.setOnClickListener(clickListener);
    }
}
