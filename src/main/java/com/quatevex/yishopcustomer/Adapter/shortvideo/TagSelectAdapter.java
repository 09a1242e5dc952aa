/*
 * Binds the list of tag candidates in three kinds: custom tags (type 0), brands (type 1) and goods
 * (type 2). getItemType maps each model class to its type, registerItemTypes gives each type its
 * layout, and convert fills the views for that type. LoadMoreModule enables the adapter library's
 * load-more support.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Adapter.MultiItemAdapter;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CustomTagModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagBrandModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagGoodsModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class TagSelectAdapter extends MultiItemAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            // A custom tag shows only its name.
            case 0:
                CustomTagModel customTagModel = (CustomTagModel) item;
                holder.setText(R.id.tv_name, customTagModel.name);
                return;
            // The brand logo is loaded into the iv_add image view of the brand layout.
            case 1:
                TagBrandModel brandModel = (TagBrandModel) item;
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(brandModel.brand_logo), (ImageView) holder.getView(R.id.iv_add));
                holder.setText(R.id.tv_name, brandModel.brand_name);
                return;
            case 2:
                TagGoodsModel goodsModel = (TagGoodsModel) item;
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goodsModel.goods_image), (ImageView) holder.getView(R.id.iv_goods));
                holder.setText(R.id.tv_name, goodsModel.goods_name);
                // The subtitle is the formatted price, three spaces, then the spec names.
                holder.setText(R.id.tv_desp, ViewUtils.formatPrice(goodsModel.goods_price) + "   " + goodsModel.spec_names);
                return;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate lookup) {
        // Only these three types are registered here, so no layout from the parent adapter is
        // added.
        lookup.addItemType(2, R.layout.item_short_video_tag_goods);

        lookup.addItemType(1, R.layout.item_short_video_tag_brand);

        lookup.addItemType(0, R.layout.item_short_video_tag_custom);
        return lookup;
    }

    @Override
    public int getItemType(Object item) {
        if (item instanceof TagGoodsModel) {
            return 2;
        }
        if (item instanceof TagBrandModel) {
            return 1;
        }

        if (item instanceof CustomTagModel) {
            return 0;
        }

        // Any other item gets -1, which is not among the types registered here.
        return -1;
    }


}
