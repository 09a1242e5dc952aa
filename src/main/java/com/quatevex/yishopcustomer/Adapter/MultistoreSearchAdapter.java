/*
 * Shows store search results mixed with plain text tips. getItemType maps store models to type 1
 * and any String to type 2, each with its own registered layout, and convert dispatches on the
 * holder type. Store rows carry VIEW_TYPE_ITEM and their model and share the inherited
 * onClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import app.resources.util.StringUtil;

public class MultistoreSearchAdapter extends MultiItemAdapter {
    /**
     * 绑定门店信息
     */
    private void bindStoreInfo(BaseViewHolder helper, MultistoreChoiceModel.MultistoreInfo multistoreInfo) {
        helper.setText(R.id.store_choice_storeNameTextView, multistoreInfo.store_name);

        //距离
        if(!StringUtil.isEmpty(multistoreInfo.distance)){
            helper.setText(R.id.store_choice_distanceTextView, multistoreInfo.distance + "km");
            helper.setVisible(R.id.store_choice_distanceTextView, true);
        } else {
            helper.setVisible(R.id.store_choice_distanceTextView, false);
        }

        helper.setText(R.id.store_choice_addressTextView, multistoreInfo.address);

        //跳转
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_ITEM);
        ViewUtils.setExtraInfo(helper.itemView, multistoreInfo);
        // The model is attached first so the shared listener can read the chosen store from the
        // row view.
        helper.itemView.setOnClickListener(onClickListener);

    }

    private void bindSearchTip(BaseViewHolder helper, String tip){
        helper.setText(R.id.tvTip, tip);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Type 2 is the last case, so leaving out its break changes nothing.
        switch (helper.getItemViewType()) {
            case 1:
                bindStoreInfo(helper, (MultistoreChoiceModel.MultistoreInfo) item);
                break;
            case 2:
                bindSearchTip(helper, (String) item);
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(1, R.layout.layout_multistore_store_search_item);
        delegate.addItemType(2, R.layout.layout_multistore_search_tip);
        return delegate;
    }

    @Override
    public int getItemType(Object data) {
        if (data instanceof MultistoreChoiceModel.MultistoreInfo) {
            return 1;
        } else if (data instanceof String){
            // Every String item becomes a tip row, whatever its text.
            return 2;
        }
        return -1;
    }

}
