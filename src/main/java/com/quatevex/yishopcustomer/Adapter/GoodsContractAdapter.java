/*
 * Lists contracts by name using one layout, marking each row with VIEW_TYPE_ITEM and attaching the
 * public clickListener, which must be assigned before rows are bound for taps to reach it.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ContractModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GoodsContractAdapter extends BaseQuickAdapter<ContractModel, BaseViewHolder> {
    public View.OnClickListener clickListener;

    public GoodsContractAdapter() {
        super(R.layout.item_goods_contract_list);
    }

    @Override
    protected void convert(BaseViewHolder itemHolder, ContractModel itemData) {
        itemHolder.setText(R.id.contract_name, itemData.contract_name);
        // Only the view type is tagged here; no position or extra info is stored on the row.
        ViewUtils.setViewType(itemHolder.itemView, ViewType.VIEW_TYPE_ITEM);

        itemHolder.itemView.setOnClickListener(clickListener);
    }
}
