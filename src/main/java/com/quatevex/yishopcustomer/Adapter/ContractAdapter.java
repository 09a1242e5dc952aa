/*
 * Fills each item_contract row from a ContractModel: contract_image is turned into a URL by
 * getImageUrl and loaded into the image view, and the name and description go into two text views.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ContractModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ContractAdapter extends BaseQuickAdapter<ContractModel, BaseViewHolder> {

    public ContractAdapter() {
        super(R.layout.item_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractModel item) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.contract_image),
                (ImageView) helper.getView(R.id.img_contract_image));
        helper.setText(R.id.tv_contract_name, item.contract_name);
        helper.setText(R.id.tv_contract_desc, item.contract_desc);

    }
}
