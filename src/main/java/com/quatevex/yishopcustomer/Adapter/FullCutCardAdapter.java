/*
 * Binds full-cut nodes into small cards. Each card gets a translucent background on its centre
 * layout and three text lines: the item title, the shop name and the order number. The data list
 * comes through the constructor and is handed straight to the list library.
 */
package com.quatevex.yishopcustomer.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Result.DataModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.zhongcizx.www.R;

import java.util.List;

public class FullCutCardAdapter extends BaseQuickAdapter<DataModel.FullCut.NodesBean,BaseViewHolder> {

    public FullCutCardAdapter(@Nullable List<DataModel.FullCut.NodesBean> data) {
        // The list may be null; it is passed through to the library unchanged.
        super(R.layout.fragment_result_dialog_card_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel.FullCut.NodesBean item) {
        // A fresh translucent drawable is built on every bind rather than once per holder.
        helper.getView(R.id.dialog_order_back_centerLayout).setBackground(DrawableManager.getInstance().createTranslucentDrawable());
        helper.setText(R.id.dialog_order_back_topTextView, item.itemTitle);
        helper.setText(R.id.dialog_order_back_middleTextView, item.shop_name);
        helper.setText(R.id.dialog_order_back_bottomTextView, item.order_sn);
    }
}
