/*
 * Binds each gift-card pickup entry to a row that shows the goods name, price and image under one
 * shared mall name. The row's button is tagged with VIEW_TYPE_SUBMIT and the item's position, then
 * wired to the shared itemClickListener, so the listener can tell which entry was submitted.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.GiftCard.GiftCardPickUpListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class GiftCardPickUpAdapter extends BaseQuickAdapter<GiftCardPickUpListModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public View.OnClickListener itemClickListener;
    /**
     * The same name is shown on every row; set it before the rows are bound, or they show whatever
     * value it held at bind time.
     */
    public String mallName;

    public GiftCardPickUpAdapter() {
        super(R.layout.fragment_gift_card_pickup_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftCardPickUpListModel.DataBean.ListBean item) {
        final int keepPosition = getItemPosition(item);

        holder.setText(R.id.textView_mall_name, this.mallName);
        holder.setText(R.id.textView_goods_name, item.goods_name);
        holder.setText(R.id.textView_goods_price, item.goods_price_format);
        // The price color is read from AppState on each bind, so rows bound later pick up a
        // changed secondary color.
        holder.setTextColor(R.id.textView_goods_price, AppState.getInstance().getSecondaryColor());
        holder.getView(R.id.fragment_button_integral).setBackground(DrawableManager.getInstance().createRound5Drawable());
        ViewUtils.setViewType(holder.getView(R.id.fragment_button_integral), ViewType.VIEW_TYPE_SUBMIT);
        // Position tag from the item's index in the adapter data; the listener uses it to find the
        // entry.
        StringUtil.setPosition(holder.getView(R.id.fragment_button_integral), keepPosition);
        holder.getView(R.id.fragment_button_integral).setOnClickListener(this.itemClickListener);

        // The image URL is resolved through ViewUtils.getImageUrl before loading into the row's
        // ImageView.
        ViewUtils.loadImage(holder.itemView.getContext(), ViewUtils.getImageUrl(item.goods_image), (ImageView) holder.getView(R.id.imageView_shop));
    }
}
