/*
 * Lists the gifts that come with a product as thumbnails with an "x" count. Each thumbnail carries
 * the gift view type, its position and the gift's SKU id, so whoever sets itemClickListener can
 * tell which gift was tapped.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GiftModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GiftAdapter extends BaseQuickAdapter<GiftModel, BaseViewHolder> {

    /**
     * This must be set before rows bind; a row bound while it is still null gets no click handler
     * on its image.
     */
    public View.OnClickListener itemClickListener;

    public GiftAdapter() {
        super(R.layout.item_gift_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftModel mItem) {
        helper.setTextColor(R.id.gift_number, AppState.getInstance().getPrimaryColor());
        ViewUtils.loadImage(helper.itemView.getContext(), mItem.goods_image_thumb, (ImageView) helper.getView(R.id.gift_image));
        // The count is shown with an "x" in front, so a gift_number of 3 shows as "x3".
        helper.setText(R.id.gift_number, "x" + mItem.gift_number);
        ViewUtils.setViewType(helper.getView(R.id.gift_image), ViewType.VIEW_TYPE_GIFT);
        StringUtil.setPosition(helper.getView(R.id.gift_image), getItemPosition(mItem));
        // The SKU id is stored on the image so the listener can read it without looking the item
        // up by position.
        ViewUtils.setExtraInfo(helper.getView(R.id.gift_image),mItem.gift_sku_id);

        helper.getView(R.id.gift_image).setOnClickListener(itemClickListener);
    }
}
