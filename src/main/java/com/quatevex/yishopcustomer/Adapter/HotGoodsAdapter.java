/*
 * Lays out hot goods as fixed-width cards, three across the screen width less 60 dp. The width is
 * computed as each holder is created, stored in itemWidth and reused in convert to size the tag
 * image. The listener and view type are set once per holder, and the sku_id tag is set on every
 * bind.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopListItemModel;
import com.quatevex.yishopcustomer.Util.ImageLayoutUtil;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HotGoodsAdapter extends BaseQuickAdapter<ShopListItemModel.HotListModel, BaseViewHolder> {

    int itemWidth;
    public View.OnClickListener clickListener;

    public HotGoodsAdapter() {
        super(R.layout.fragment_shop_street_new_style_goods_item);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder helper, int viewType) {
        super.onItemViewHolderCreated(helper, viewType);

        // Set once per holder, since holders are reused across binds.
        helper.itemView.setOnClickListener(clickListener);
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_GOODS);

        // On a 1080 px screen at density 3, 60 dp is 180 px, so (1080 - 180) / 3 = 300 px per
        // card.
        itemWidth = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dpToPx(getContext(), 60)) / 3;
        helper.itemView.getLayoutParams().width = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListItemModel.HotListModel item) {

        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image), (ImageView) helper.getView(R.id.imageView_goods));
        helper.setText(R.id.textView_goodsPrice, item.goods_price_format);
        helper.setText(R.id.textView_goodsName,item.goods_name);

        ImageView imageView = helper.getView(R.id.imageView_tag);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The tag image takes 30% of the item width, which is 90 px in that example. itemWidth
        // stays 0 until onItemViewHolderCreated has run, which would give a zero-width tag.
        layoutParams.width = (int) (itemWidth * 0.3);

        // Positions the tag image over the goods image using the item's tag_image and
        // tag_position.
        ImageLayoutUtil.applyImageLayoutWithSpacing(imageView, (ImageView) helper.getView(R.id.imageView_goods), item.tag_image,item.tag_position,true,2);


        // The click listener can read the SKU id from this tag.
        ViewUtils.setExtraInfo(helper.itemView, item.sku_id);
    }
}
