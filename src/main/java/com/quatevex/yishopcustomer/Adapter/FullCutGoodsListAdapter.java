/*
 * Extends the goods list adapter with a full-cut header row. FullcutTitleModel items get view type
 * 6, with its own layout and binder, and every other item goes through the parent's mapping,
 * layouts and convert. Goods rows are fixed to layoutMode 1 (the list row, type 0); after the
 * parent binds them, the sale text is replaced with a buyer count and the shop row is hidden.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.MarqueeView;
import com.quatevex.yishopcustomer.ViewModel.FullcutTitleModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class FullCutGoodsListAdapter extends GoodsListAdapter {

    public FullCutGoodsListAdapter(Context context) {
        super(context);
        this.layoutMode = 1;
    }

    /**
     * The itemView carries a "1" marker once a title has been bound into it. After that, the text,
     * background and marquee notices are not set again, so a recycled header view keeps the
     * content it was given first.
     */
    private void bindFullcutTitle(BaseViewHolder holder, FullcutTitleModel item) {
        String boundTag = ViewUtils.getExtraInfo(holder.itemView, String.class);
        if (!"1".equals(boundTag)) {
            holder.setText(R.id.tv_full_cut_title, item.tag_content);
            holder.getView(R.id.tv_full_cut_title).setBackground(
                    DrawableManager.getInstance().createRoundedDrawable(3f)
            );
            // The marker is set before the marquee is updated, so the only thing that lets later
            // binds of this view skip is the marker.
            ViewUtils.setExtraInfo(holder.itemView, "1");
            ((MarqueeView) holder.getView(R.id.tv_full_cut_info)).updateNotices(item.msg_list);
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Type 6 is routed to the header binder; types 0–2 and any others go to
        // GoodsListAdapter.convert.
        switch (holder.getItemViewType()) {
            case 6:
                this.bindFullcutTitle(holder, (FullcutTitleModel) item);
                break;
            default:
                super.convert(holder, item);
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        // The header type is added to the same delegate before the parent adds types 0–2, so all
        // four layouts are registered.
        delegate.addItemType(6, R.layout.layout_fullcut_title);
        super.registerItemTypes(delegate);
        return delegate;
    }

    @Override
    public int getItemType(Object item) {
        if (item instanceof FullcutTitleModel) {
            return 6;
        } else {
            return super.getItemType(item);
        }
    }

    @Override
    public void bindGoodsItem(BaseViewHolder holder, Object object) {
        GoodsModel item = (GoodsModel) object;
        // The parent binds the whole row first; the lines after this only overwrite the sale text
        // and hide the shop row.
        super.bindGoodsItem(holder, item);
        //满减商品
        if (holder.getView(R.id.fragment_goods_list_item_saleTextView).getVisibility() == View.GONE) {
            holder.setVisible(R.id.fragment_goods_list_item_saleTextView, false);
        }
        // Sets the sale text to, for example, "12人抢购" when total_sale_count is 12, replacing what
        // the parent wrote in it.
        holder.setText(R.id.fragment_goods_list_item_saleTextView, item.total_sale_count + "人抢购");
        holder.setGone(R.id.linearLayoutShopView, true);
    }

}
