/*
 * Binds goods rows for a paged list: the name, the current price in the secondary color, a
 * struck-through market price and an image loaded from the goods_image path. The whole row is the
 * click target. It is tagged with a goods view type, its position and the numeric goods id before
 * the shared onItemClickListener is attached.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PurchaseListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class PurchaseListAdapter extends BaseQuickAdapter<PurchaseListModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public View.OnClickListener onItemClickListener;

    public PurchaseListAdapter() {
        super(R.layout.item_purchase_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PurchaseListModel.DataBean.ListBean listBean) {
        holder.setText(R.id.goods_name_textView, listBean.goods_name);
        holder.getView(R.id.item_button).setBackground(DrawableManager.getInstance().createRound5Drawable());
        holder.setTextColor(R.id.goods_price_textView, AppState.getInstance().getSecondaryColor());//设置颜色
        holder.setText(R.id.goods_price_textView, listBean.goods_price_format);
        TextView originalPriceTextView = holder.getView(R.id.goods_original_price_textView);
        // market_price goes through formatPrice, while the current price uses the already
        // formatted goods_price_format.
        originalPriceTextView.setText(ViewUtils.formatPrice(listBean.market_price));
        originalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // With an empty path no load starts, and the view keeps whatever image it already shows.
        if (!StringUtil.isEmpty(listBean.goods_image)) {
            ViewUtils.loadImage(holder.itemView.getContext(), ViewUtils.getImageUrl(listBean.goods_image), (ImageView) holder.getView(R.id.goods_image));
        }
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_GOODS);
        StringUtil.setPosition(holder.itemView, getItemPosition(listBean));
        // goods_id must parse as an integer; Integer.valueOf throws NumberFormatException
        // otherwise, which aborts the bind.
        StringUtil.setExtraInfo(holder.itemView, Integer.valueOf(listBean.goods_id));
        holder.itemView.setOnClickListener(onItemClickListener);
    }
}
