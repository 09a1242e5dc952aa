/*
 * Shows integral refund records for a paged list, one row per ListBean, with a refund number, a
 * status, the goods image and name, and the refund money and points. Styling that is the same for
 * every row is done once per created holder, and convert sets only the text and image that change
 * with each record.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Integral.IntegralBackListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Implementing LoadMoreModule lets the adapter load more records as the user scrolls, so the list
 * can be fetched page by page.
 */
public class IntegralBackAdapter extends BaseQuickAdapter<IntegralBackListModel.DataBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public IntegralBackAdapter() {
        super(R.layout.item_integral_back_list);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder helper, int viewType) {
        // onItemViewHolderCreated runs once per new holder, not on each rebind, so the outlined
        // action background and the theme colours from AppState are not rebuilt every time a row
        // scrolls back into view.
        helper.getView(R.id.tv_action_detail).setBackground(DrawableManager.getInstance()
                .createStrokedDrawableWithHexColor("#9c9c9c", 0.6f, Color.WHITE, 30f));
        helper.setTextColor(R.id.tv_back_price, AppState.getInstance().getSecondaryColor());
        helper.setTextColor(R.id.tv_back_points, AppState.getInstance().getSecondaryColor());
        helper.setTextColor(R.id.tv_status, AppState.getInstance().getPrimaryColor());
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralBackListModel.DataBean.ListBean bean) {
        // The title is a fixed refund-number label followed by back_sn, and the status text is
        // shown as the server formats it.
        holder.setText(R.id.tv_title, "退款单号：" + bean.back_sn);
        holder.setText(R.id.tv_status, bean.back_status_format);
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(bean.goods_image),
                (ImageView) holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_name, bean.goods_name);
        // The refund amount goes through formatPrice. The points text is refund_points followed by
        // AppState.integralName.
        holder.setText(R.id.tv_back_price, ViewUtils.formatPrice(bean.refund_money));
        holder.setText(R.id.tv_back_points, bean.refund_points + AppState.getInstance().integralName);
    }
}
