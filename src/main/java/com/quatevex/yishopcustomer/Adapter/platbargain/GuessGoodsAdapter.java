/*
 * Shows guessed goods as cards. onItemViewHolderCreated gives each new holder its shadow
 * background once, and convert fills in the image, name, optional struck-through market price and
 * goods price. The card's parent layout is tagged with a goods view type and the goods_id, and
 * taps on it go to the shared clickListener. One listener serves every card, so those tags are the
 * only per-card data it receives.
 */
package com.quatevex.yishopcustomer.Adapter.platbargain;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.PlatBargainInfoModel;
import com.quatevex.yishopcustomer.Util.DrawableUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

public class GuessGoodsAdapter extends BaseQuickAdapter<PlatBargainInfoModel.DataBean.GuessGoodsBean, BaseViewHolder> {

    /**
     * Must be set before rows are bound, because convert reads it on each bind; a later change
     * reaches only rows bound afterwards.
     */
    public View.OnClickListener clickListener;

    public GuessGoodsAdapter() {
        super(R.layout.fragment_plat_bargain_more_goods);
    }

    /**
     * The shadow background does not depend on item data, so it is set here rather than in convert.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        Drawable bgP = DrawableUtils.createLayeredShadowDrawable(0.05f, Color.parseColor("#5d717f"),10,ViewUtils.getShadowRadius());
        holder.getView(R.id.relativeLayoutParent).setBackground(bgP);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatBargainInfoModel.DataBean.GuessGoodsBean data) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.goods_image), (ImageView) holder.getView(R.id.img_goods_image));
        holder.setText(R.id.tv_goods_name, data.goods_name);
        // The text is cleared when market_price is empty; otherwise a recycled card would keep the
        // struck-through price of the goods it showed before.
        if (!StringUtil.isEmpty(data.market_price)) {
            holder.setText(R.id.tv_goods_price_format, ViewUtils.formatStrikePrice(getContext(), ViewUtils.formatPrice(data.market_price)));
        } else {
            holder.setText(R.id.tv_goods_price_format, "");
        }
        holder.setText(R.id.tv_act_price, ViewUtils.formatPrice(data.goods_price));
        ViewUtils.setViewType(holder.getView(R.id.relativeLayoutParent), ViewType.VIEW_TYPE_GOODS);
        ViewUtils.setExtraInfo(holder.getView(R.id.relativeLayoutParent), data.goods_id);
        holder.getView(R.id.relativeLayoutParent).setOnClickListener(clickListener);
    }
}
