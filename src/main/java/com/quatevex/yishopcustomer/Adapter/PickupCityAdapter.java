/*
 * Binds pickup city rows, each showing one of two TextViews. Rows with an empty region_code act as
 * index headings that show pinyin, and other rows show region_name.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutPickupCityModel;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PickupCityAdapter extends BaseQuickAdapter<CheckoutPickupCityModel.RegionName,BaseViewHolder>{
    public PickupCityAdapter() {
        super(R.layout.item_checkout_pickup_city);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CheckoutPickupCityModel.RegionName regionName) {
        // Each branch sets both views' visibility, one shown and one gone. A recycled row would
        // otherwise keep the other kind's view visible.
        if(StringUtil.isEmpty(regionName.region_code)){
            baseViewHolder.setVisible(R.id.tv_city_tip,true);
            baseViewHolder.setGone(R.id.tv_city_name,true);
            baseViewHolder.setText(R.id.tv_city_tip,regionName.pinyin);
        }else{
            baseViewHolder.setVisible(R.id.tv_city_name,true);
            baseViewHolder.setGone(R.id.tv_city_tip,true);
            baseViewHolder.setText(R.id.tv_city_name,regionName.region_name);
        }

    }
}
