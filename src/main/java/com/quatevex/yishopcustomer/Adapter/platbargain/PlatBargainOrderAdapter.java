/*
 * Lists the user's bargain orders with prices, a progress bar driven by percent, and an action
 * chosen by status. onItemViewHolderCreated sets the goods view type and clickListener on the name
 * and image once per holder, and convert refreshes their position and goods_id on every bind.
 * Status "2" hides the action text and shows the status image, "0" offers a buy action tagged with
 * goods_id, and any other status opens order details tagged with order_id. All click targets share
 * one clickListener, so the view type, position and extra info set here are all that tell taps
 * apart.
 */
package com.quatevex.yishopcustomer.Adapter.platbargain;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.PlatBargainOrderModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.DrawableUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.HorizontalProgressBar;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class PlatBargainOrderAdapter extends BaseQuickAdapter<PlatBargainOrderModel.DataBean.BargainListBean,BaseViewHolder> implements LoadMoreModule {

    public View.OnClickListener clickListener;

    public PlatBargainOrderAdapter() {
        super(R.layout.fragment_plat_bargain_order_item);
        // Only the side effect of getInstance is used; the returned instance is not kept.
        DrawableManager.getInstance();
    }

    /**
     * View types and listeners are set once here, while position and extra info change per item
     * and are set in convert. clickListener must be assigned before holders are created, or the name and
     * image get the old value.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        ViewUtils.setViewType(holder.getView(R.id.tv_goods_name), ViewType.VIEW_TYPE_GOODS);
        ViewUtils.setViewType(holder.getView(R.id.img_goods_image), ViewType.VIEW_TYPE_GOODS);
        holder.getView(R.id.tv_goods_name).setOnClickListener(clickListener);
        holder.getView(R.id.img_goods_image).setOnClickListener(clickListener);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatBargainOrderModel.DataBean.BargainListBean data) {
        // The position is looked up from the item itself, so every click tag set below matches the
        // item's place in the list at bind time.
        int goPosition = getItemPosition(data);
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.goods_image), (ImageView) holder.getView(R.id.img_goods_image));
        holder.setText(R.id.tv_goods_name, data.goods_name);
        holder.setText(R.id.tv_cur_price, ViewUtils.formatPrice(data.cur_price));
        holder.setText(R.id.tv_original_price, ViewUtils.formatStrikePrice(getContext(),ViewUtils.formatPrice(data.original_price)));
        holder.setText(R.id.tv_act_price, "底价："+ViewUtils.formatPrice(data.floor_price));

        // The progress background colours are recomputed on every bind from the current primary
        // colour, with alpha factors 0.15 and 0.05.
        holder.setBackgroundColor(R.id.riv_bg_progress, DrawableUtils.adjustColorAlpha(0.15f, AppState.getInstance().getPrimaryColor()));
        holder.setImageDrawable(R.id.riv_bg_progress,ViewUtils.getTintedDrawable(getContext(),R.mipmap.ic_progress_bar,DrawableUtils.adjustColorAlpha(0.05f, AppState.getInstance().getPrimaryColor())));
        HorizontalProgressBar progressBar = holder.getView(R.id.progressbar);
        // percent is passed unchanged, so it must already be on the bar's scale, unlike
        // OwnBargainAdapter, which multiplies a ratio by 100.
        progressBar.setProgress(data.percent);

        // Every branch sets the visibility of both tv_bargain and img_status, so a recycled holder
        // never shows both or keeps the old state.
        if ("2".equals(data.status)) {
            holder.setGone(R.id.tv_bargain,true);
            holder.setVisible(R.id.img_status,true);
        } else if ("0".equals(data.status)){
            holder.setVisible(R.id.tv_bargain,true);
            holder.setGone(R.id.img_status,true);
            holder.setText(R.id.tv_bargain, "去购买");
            ViewUtils.setViewType(holder.getView(R.id.tv_bargain), ViewType.VIEW_TYPE_GOODS);
            StringUtil.setPosition(holder.getView(R.id.tv_bargain), goPosition);
            ViewUtils.setExtraInfo(holder.getView(R.id.tv_bargain), data.goods_id);
            holder.getView(R.id.tv_bargain).setOnClickListener(clickListener);
        } else {
            holder.setVisible(R.id.tv_bargain,true);
            holder.setGone(R.id.img_status,true);
            holder.setText(R.id.tv_bargain, "订单详情");
            // Order details is the only tap in this adapter tagged with VIEW_TYPE_ORDER and an
            // order_id instead of a goods_id.
            ViewUtils.setViewType(holder.getView(R.id.tv_bargain), ViewType.VIEW_TYPE_ORDER);
            StringUtil.setPosition(holder.getView(R.id.tv_bargain), goPosition);
            ViewUtils.setExtraInfo(holder.getView(R.id.tv_bargain), data.order_id);
            holder.getView(R.id.tv_bargain).setOnClickListener(clickListener);
        }

        //商品名称
        StringUtil.setPosition(holder.getView(R.id.tv_goods_name), goPosition);
        ViewUtils.setExtraInfo(holder.getView(R.id.tv_goods_name), data.goods_id);
        //商品图片
        StringUtil.setPosition(holder.getView(R.id.img_goods_image), goPosition);
        ViewUtils.setExtraInfo(holder.getView(R.id.img_goods_image), data.goods_id);
    }
}
