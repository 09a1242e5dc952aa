/*
 * Shows delivery-address search results in a list with load-more paging, one row per
 * DeliveryAddressModel with its name as the title and location_address as the description.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.DeliverySearchModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ShortVideoAddressAdapter extends BaseQuickAdapter<DeliverySearchModel.DeliveryAddressModel, BaseViewHolder>
        implements LoadMoreModule {
    public ShortVideoAddressAdapter() {
        // Every row uses this single layout.
        super(R.layout.item_short_video_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverySearchModel.DeliveryAddressModel item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_desp, item.location_address);
    }

}
