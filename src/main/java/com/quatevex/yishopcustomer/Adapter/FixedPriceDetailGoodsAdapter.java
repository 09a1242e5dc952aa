/*
 * Binds the goods of a fixed-price detail as fixed-width cards, each with an image, a name, a
 * check mark drawn from isChecked and a sold-out badge. Each card is tagged with its item view
 * type, position, goods data and parentPosition, and is then wired to the shared clickListener.
 * parentPosition is one value for the whole adapter, so it should be set to the owning row's index
 * before cards bind.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.FixedPrice.DetailModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

public class FixedPriceDetailGoodsAdapter extends BaseQuickAdapter<DetailModel.GoodsInfoBean, BaseViewHolder> {

    public View.OnClickListener clickListener;
    public int parentPosition;

    public FixedPriceDetailGoodsAdapter() {
        super(R.layout.item_fixed_price_detail_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailModel.GoodsInfoBean data) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The card width is a fixed fraction of the screen: 1080 px / 3.8 = 284.2, truncated to
        // 284 px, so a little over three and a half cards fit across.
        layoutParams.width = (int) ((double) ViewUtils.getScreenWidth(holder.itemView.getContext()) / 3.8);

        ViewUtils.loadImage(holder.itemView.getContext(), ViewUtils.getImageUrl(data.goods_image), (ImageView) holder.getView(R.id.fixed_price_detail_goods_imageViewGoods));

        if (data.isChecked) {
            holder.setImageResource(R.id.fixed_price_detail_imageViewCheck, R.mipmap.bg_check_selected_orange);
        } else {
            holder.setImageResource(R.id.fixed_price_detail_imageViewCheck, R.mipmap.bg_check_normal_orange);
        }
        holder.setText(R.id.fixed_price_detail_goods_textView, data.goods_name);
        // An empty or zero stock count means sold out; otherwise the badge is set to gone so a
        // recycled card does not keep it.
        if (StringUtil.isEmpty(data.goods_number) || Integer.parseInt(data.goods_number) == 0) {
            holder.setVisible(R.id.fixed_price_detail_goods_imageViewSoldOut, true);
        } else {
            holder.setGone(R.id.fixed_price_detail_goods_imageViewSoldOut, true);
        }
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtil.setPosition(holder.itemView, this.getItemPosition(data));
        ViewUtils.setExtraInfo(holder.itemView, data);
        StringUtil.setExtraInfo(holder.itemView, this.parentPosition);
        holder.itemView.setOnClickListener(this.clickListener);
    }
}
