/*
 * Lists delivery address search results together with a history title row and a clear-history row.
 * getItemType maps the three model classes to types 4, 5 and 6, and registerItemTypes gives each
 * type its own layout. convert binds address rows with name, address text and an address-choice
 * tag. It gives the clear row a clear-history tag, and both kinds of tapped view report to the
 * inherited onClickListener. The title row (4) is not bound, so it shows its layout as inflated.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.DeliverySearchModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class DeliverySearchAdapter extends MultiItemAdapter {
    @Override
    public int getItemType(Object model) {
        // Classes other than these three return -1, for which no layout is registered.
        if (model instanceof DeliverySearchModel.HistoryTitleModel) {
            return 4;
        } else if (model instanceof DeliverySearchModel.DeliveryAddressModel) {
            return 5;
        } else if (model instanceof DeliverySearchModel.HistoryClearButtonModel) {
            return 6;
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object model) {
        // Type 4 has no case, so title rows get no text, tags or listener.
        switch (baseViewHolder.getItemViewType()) {
            case 5:
                DeliverySearchModel.DeliveryAddressModel addressModel = (DeliverySearchModel.DeliveryAddressModel) model;
                baseViewHolder.setText(R.id.delivery_search_item_titleTextView, addressModel.name);
                baseViewHolder.setText(R.id.delivery_search_item_addressTextView, addressModel.location_address);

                // The whole address row carries the address-choice view type and its model, so the
                // shared listener can tell it apart from the clear-history tap and read the chosen
                // address.
                ViewUtils.setViewType(baseViewHolder.itemView, ViewType.VIEW_TYPE_ADDRESS_CHOICE);
                ViewUtils.setExtraInfo(baseViewHolder.itemView, addressModel);
                baseViewHolder.itemView.setOnClickListener(onClickListener);
                break;

            case 6:
                // Only the clear TextView, not the whole row, gets the tag and the listener, so
                // taps elsewhere in that row do nothing.
                ViewUtils.setViewType(baseViewHolder.getView(R.id.delivery_search_history_clearTextView), ViewType.VIEW_TYPE_CLEAR_HISTORY);

                baseViewHolder.getView(R.id.delivery_search_history_clearTextView).setOnClickListener(onClickListener);
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(4, R.layout.layout_delivery_serach_history_title);

        delegate.addItemType(6, R.layout.layout_delivery_history_clear);

        delegate.addItemType(5, R.layout.layout_delivery_search_item);
        return delegate;
    }
}
