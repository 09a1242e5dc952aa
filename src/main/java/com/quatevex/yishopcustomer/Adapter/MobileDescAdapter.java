/*
 * Renders goods description blocks as text rows or image rows. registerItemTypes maps type 0 to
 * the text layout and type 1 to the image layout, and getItemType passes the model's type through.
 * convert then switches on the holder's view type, so the content field holds the text or the
 * image source depending on the type.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.GoodsDesc.MobileDescModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class MobileDescAdapter extends MultiItemAdapter<MobileDescModel> {
    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(0, R.layout.item_goods_desc_text);
        multiTypeDelegate.addItemType(1, R.layout.item_goods_desc_image);
        return multiTypeDelegate;
    }

    @Override
    public int getItemType(MobileDescModel mobileDescModel) {
        if (mobileDescModel.type == 0) {
            return 0;
        } else if (mobileDescModel.type == 1) {
            return 1;
        }
        // Any type other than 0 or 1 throws, so the list fails rather than showing a block in the
        // wrong layout.
        throw new RuntimeException("Unknown error");
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileDescModel item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.goods_desc_textView, item.content);
                break;
            case 1:
                ViewUtils.loadImage(
                        getContext(),
                        ViewUtils.getImageUrl(item.content),
                        helper.<ImageView>getView(R.id.goods_desc_imageView)
                );
                break;
        }
    }
}
