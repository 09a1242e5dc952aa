/*
 * Binds points-mall goods rows with the image, name, points price and exchanged count, and tags
 * each row for one shared onClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Integral.IntegralGoodsModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

/**
 * Goods of the points mall; a tap on a row reports VIEW_TYPE_GOODS with the goods id.
 */
public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralGoodsModel, BaseViewHolder> implements LoadMoreModule {
    public View.OnClickListener onClickListener;

    public IntegralGoodsAdapter() {
        super(R.layout.item_integral_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralGoodsModel goods) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goods.goods_image), holder.getView(R.id.item_integral_goods_image));
        holder.setText(R.id.item_integral_goods_name, goods.goods_name);
        // The points name comes from AppState and is appended right after the number, with no
        // space.
        holder.setText(R.id.item_integral_goods_integral, goods.goods_integral + AppState.getInstance().integralName);
        holder.setText(R.id.item_integral_goods_exchange_number, "已兑换" + goods.exchange_number + "件");
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_GOODS);
        // The goods id is passed through ViewUtils.setExtraInfo as given, not parsed to an int.
        ViewUtils.setExtraInfo(holder.itemView, goods.goods_id);
        // The listener is read at bind time, so it must be set before rows bind; if it is null,
        // taps do nothing.
        holder.itemView.setOnClickListener(onClickListener);
    }
}
