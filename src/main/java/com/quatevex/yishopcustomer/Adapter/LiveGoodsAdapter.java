/*
 * Lists the goods of a live room with a 1-based number, image, name and price. Four views per row
 * share itemClickListener. Each is tagged with the row position and a view type, so the listener
 * can tell add-to-cart, explain and open-goods taps apart.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.LiveRoomModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

public class LiveGoodsAdapter extends BaseQuickAdapter<LiveRoomModel.GoodsListBean, BaseViewHolder> {

    public View.OnClickListener itemClickListener;

    public LiveGoodsAdapter() {
        super(R.layout.item_live_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveRoomModel.GoodsListBean data) {

        // Looked up once and reused for the shown number and every tag below.
        int position = getItemPosition(data);

        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.goods_image), (ImageView) holder.getView(R.id.imageViewGoods));
        // Shown 1-based: the first item (position 0) reads "1".
        holder.setText(R.id.textViewNumber, position + 1 + "");
        holder.setText(R.id.textViewGoodsName, data.goods_name);
        // The price comes from act_price through formatPrice rather than from a preformatted
        // field.
        holder.setText(R.id.textViewGoodsPrice, ViewUtils.formatPrice(data.act_price));

        holder.getView(R.id.textViewAddCart).setOnClickListener(itemClickListener);
        // Same position as the number, so a tap on the row showing "3" (position 2) reports 2.
        StringUtil.setPosition(holder.getView(R.id.textViewAddCart), position);
        ViewUtils.setViewType(holder.getView(R.id.textViewAddCart), ViewType.VIEW_TYPE_ADD_TO_CART);


        holder.getView(R.id.textViewExplain).setOnClickListener(itemClickListener);
        StringUtil.setPosition(holder.getView(R.id.textViewExplain), position);
        ViewUtils.setViewType(holder.getView(R.id.textViewExplain), ViewType.VIEW_TYPE_VIEW_EXPLAIN);

        // Image and name both carry VIEW_TYPE_GOODS, so tapping either is handled the same way.
        holder.getView(R.id.imageViewGoods).setOnClickListener(itemClickListener);
        StringUtil.setPosition(holder.getView(R.id.imageViewGoods), position);
        ViewUtils.setViewType(holder.getView(R.id.imageViewGoods), ViewType.VIEW_TYPE_GOODS);

        holder.getView(R.id.textViewGoodsName).setOnClickListener(itemClickListener);
        StringUtil.setPosition(holder.getView(R.id.textViewGoodsName), position);
        ViewUtils.setViewType(holder.getView(R.id.textViewGoodsName), ViewType.VIEW_TYPE_GOODS);
    }


}
