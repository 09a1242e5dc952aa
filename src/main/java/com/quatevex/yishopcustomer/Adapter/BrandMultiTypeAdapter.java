/*
 * Lists brands grouped under title rows in one list. getItemType maps ListTitleModel to type 0 and
 * anything else to type 1, and registerItemTypes ties those types to the title and brand layouts.
 * convert binds a name for a title row, or a name plus a logo for a brand row. Every row, titles
 * included, gets the same view type, its position and the inherited onClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.BrandListBean;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ListTitleModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class BrandMultiTypeAdapter extends MultiItemAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        int position = getItemPosition(object);
        // Items that are not titles are cast to BrandListBean, so the data may hold only these two
        // types.
        if (holder.getItemViewType() == 0) {
            ListTitleModel listTitleModel = (ListTitleModel) object;
            holder.setText(R.id.item_category_textView, listTitleModel.name);
        }
        if (holder.getItemViewType() == 1) {
            BrandListBean brandListBean = (BrandListBean) object;
            holder.setText(R.id.item_category_textView, brandListBean.brand_name);
            if (!StringUtil.isEmpty(brandListBean.brand_logo)) {
                ViewUtils.loadImage(holder.itemView.getContext(), ViewUtils.getImageUrl(brandListBean.brand_logo), (ImageView) holder.getView(R.id.item_category_imageButton));
            } else {
                // The placeholder also replaces any logo left behind in a recycled holder.
                holder.setImageResource(R.id.item_category_imageButton, R.mipmap.pl_image);
            }
        }
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_GOODS_LIST);
        StringUtil.setPosition(holder.itemView, position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(0, R.layout.item_brand_cat);
        delegate.addItemType(1, R.layout.item_brand);
        return delegate;
    }

    @Override
    public int getItemType(Object data) {
        if (data instanceof ListTitleModel) {
            return 0;
        } else {
            return 1;
        }
    }
}
