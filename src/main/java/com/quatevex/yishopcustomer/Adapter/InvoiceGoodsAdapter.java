/*
 * Lists the goods on an invoice, each with an image, goods name and shop name, from the list
 * handed over at construction.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.InvoiceGoodsModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class InvoiceGoodsAdapter extends BaseQuickAdapter<InvoiceGoodsModel, BaseViewHolder> {

    public InvoiceGoodsAdapter(ArrayList<InvoiceGoodsModel> data) {
        // The layout and the initial entries are fixed here. No listeners are attached, so rows
        // are display-only.
        super(R.layout.item_invoice_goods,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceGoodsModel item) {

        // The image is loaded only when sku_image is non-empty. Otherwise the ImageView is
        // cleared in this bind.
        if (!StringUtil.isEmpty(item.sku_image)) {
            ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(item.sku_image), (ImageView) helper.getView(R.id.fragment_invoice_info_goods_imageView));
        } else {
            ((ImageView) helper.getView(R.id.fragment_invoice_info_goods_imageView)).setImageDrawable(null);
        }
        // The name and shop name are set on every bind with no empty check, unlike the image.
        helper.setText(R.id.fragment_invoice_info_goods_nameTextView,item.sku_name);
        helper.setText(R.id.fragment_invoice_info_goods_shopNameTextView,item.shop_name);
    }
}
