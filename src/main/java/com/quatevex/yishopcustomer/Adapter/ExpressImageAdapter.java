/*
 * Shows goods thumbnails for a shipment through BaseQuickAdapter with one fixed item layout. Each
 * image view is tagged as goods with its position and shares clickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Express.GoodsListModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ExpressImageAdapter extends BaseQuickAdapter<GoodsListModel, BaseViewHolder> {

    public View.OnClickListener clickListener;

    public ExpressImageAdapter() {
        super(R.layout.item_express_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListModel item) {

        // The SKU image is preferred; goods_image is used only when sku_image is empty.
        if (!StringUtil.isEmpty(item.sku_image)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.sku_image), (ImageView) helper.getView(R.id.item_express_imageView));
        }else{
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image), (ImageView) helper.getView(R.id.item_express_imageView));
        }

        ViewUtils.setViewType(helper.getView(R.id.item_express_imageView),ViewType.VIEW_TYPE_GOODS);
        // The position comes from getItemPosition(item), a lookup in the data list. Tags and
        // listener sit on the image view, not on the item root.
        StringUtil.setPosition(helper.getView(R.id.item_express_imageView),getItemPosition(item));
        helper.getView(R.id.item_express_imageView).setOnClickListener(clickListener);
    }
}
