package com.quatevex.yishopcustomer.Adapter.shortvideo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.DeliverySearchModel;
import com.zhongcizx.www.R;

import d.d.a.c.a.b_2;
import d.d.a.c.a.i.d_2;

/**
 * Single-layout list of delivery addresses, with the name as title and location_address below it.
 */
public class ShortVideoAddressAdapter extends b_2<DeliverySearchModel.DeliveryAddressModel, BaseViewHolder>
        implements d_2 {
    public ShortVideoAddressAdapter() {
        super(R.layout.item_short_video_address);
    }

    @Override
    protected void Z(BaseViewHolder helper, DeliverySearchModel.DeliveryAddressModel item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_desp, item.location_address);
    }

}
