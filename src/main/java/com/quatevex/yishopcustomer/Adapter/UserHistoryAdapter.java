/*
 * Binds browsing-history goods rows from a single layout: name, current price, a price-drop marker
 * when the recorded history price was higher, and the goods image. isEditMode switches every row
 * between selection mode, with a visible checkbox, and normal mode. In both modes the whole row is
 * tagged with its position and sku_id and given the externally set itemClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.UserHistoryModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class UserHistoryAdapter extends BaseQuickAdapter<UserHistoryModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set by the owner and shared by all rows, which are told apart by the view type, position and
     * sku_id tags set in convert.
     */
    public View.OnClickListener itemClickListener;
    /**
     * Read on each bind, so a change takes effect only on rows that are bound again afterwards.
     */
    public boolean isEditMode;

    public UserHistoryAdapter() {
        super(R.layout.item_user_history_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserHistoryModel.DataBean.ListBean historyItem) {

        holder.setText(R.id.goods_name_textView, historyItem.goods_name);
        holder.setText(R.id.goods_price_textView, historyItem.goods_price_format);
        holder.setTextColor(R.id.goods_price_textView, AppState.getInstance().getSecondaryColor());

        // Both prices default to 0 and are parsed in one try block. If goods_price fails,
        // history_price is never parsed and both stay 0; if only history_price fails, it stays 0.
        // In either case no price drop is shown.
        double goodsPrice = 0.00;
        double historyPrice = 0.00;
        try {
            goodsPrice = Double.parseDouble(historyItem.goods_price);
            historyPrice = Double.parseDouble(historyItem.history_price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断足迹中的价格是否高于现在的商品价格
        if (goodsPrice < historyPrice) {
            holder.setVisible(R.id.reduce_tag, true);
            holder.setText(R.id.goods_original_price_textView, historyItem.history_price_format);
            ((TextView) holder.getView(R.id.goods_original_price_textView)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setVisible(R.id.goods_original_price_textView, true);
        } else {
            holder.setGone(R.id.reduce_tag, true);
            holder.setGone(R.id.goods_original_price_textView, true);
        }
        if (!StringUtil.isEmpty(historyItem.sku_image)) {
            ViewUtils.loadImage(holder.itemView.getContext(), ViewUtils.getImageUrl(historyItem.sku_image), (ImageView) holder.getView(R.id.goods_image));
        }
        // A new check selector is set on every bind. In edit mode its selected state follows
        // historyItem.selected.
        holder.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());
        int position = getItemPosition(historyItem);
        //编辑模式
        if (isEditMode) {
            holder.setVisible(R.id.image_checkbox, true);
            holder.getView(R.id.image_checkbox).setSelected(historyItem.selected);
            ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_SELECT_GOODS);
            StringUtil.setPosition(holder.itemView, position);
            StringUtil.setExtraInfo(holder.itemView, Integer.valueOf(historyItem.sku_id));
            holder.itemView.setOnClickListener(itemClickListener);
        }
        //正常模式
        else {
            holder.setGone(R.id.image_checkbox, true);
            ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_GOODS);
            StringUtil.setPosition(holder.itemView, position);
            StringUtil.setExtraInfo(holder.itemView, Integer.valueOf(historyItem.sku_id));
            holder.itemView.setOnClickListener(itemClickListener);
        }
    }
}
