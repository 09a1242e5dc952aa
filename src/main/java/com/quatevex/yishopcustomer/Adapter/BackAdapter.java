/*
 * Binds return records into rows of a paged list, one row per record. Each row shows the shop
 * name, return status, goods image, goods name and a single amount whose label and color depend on
 * the return type. The row itself, the shop name and the bottom button each carry a view type plus
 * a position or an id, and all three are routed to the one public clickListener, which can tell
 * them apart only by those tags.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Back.BackItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 退货适配器
 */
public class BackAdapter extends BaseQuickAdapter<BackItemModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * This listener is shared by the row, the shop name and the bottom button. Assign it before
     * rows are bound, because convert attaches whatever value it holds at that moment.
     */
    public View.OnClickListener clickListener;

    /**
     * 初始化
     */
    public BackAdapter() {
        super(R.layout.item_fragment_back);
    }

    @Override
    protected void convert(BaseViewHolder holder, BackItemModel item) {
        // This is the item's index in the adapter's data. It is stored on both the row and the
        // bottom button, next to the return id.
        int position = getItemPosition(item);
        //商铺名称
        holder.setText(R.id.item_shop_name, item.shop.shop.shop_name);
        //退货状态
        holder.setText(R.id.item_status, item.back_status_format);
        holder.setTextColor(R.id.item_status, AppState.getInstance().getPrimaryColor());

        ViewUtils.loadImage(holder.itemView.getContext(), ViewUtils.getImageUrl(item.sku_image), ((ImageView) holder.getView(R.id.item_back_goods_imageView)));
        holder.setText(R.id.item_back_goods_name_textView, item.sku_name);
        //退货类型为3、4时显示订单金额
        if ("3".equals(item.back_type) || "4".equals(item.back_type)) {
            holder.setTextColor(R.id.item_back_amount, getContext().getResources().getColor(R.color.colorPrimary));
            holder.setText(R.id.item_back_amount, "订单金额：" + ViewUtils.formatPrice(item.order_amount));
        } else {
            //其他类型显示退款金额
            holder.setTextColor(R.id.item_back_amount, Color.parseColor("#F5A624"));
            holder.setText(R.id.item_back_amount, "退款金额：" + ViewUtils.formatPrice(item.refund_money));
        }
        // The attribute text is cleared on every bind, so a reused holder never shows text left
        // over from another item.
        holder.setText(R.id.item_back_goods_attr_textView, "");
        //整行点击进入退货详情
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_BACK_DETAIL);
        StringUtil.setPosition(holder.itemView, position);
        // back_id must be a numeric string, because Integer.parseInt throws NumberFormatException
        // otherwise. The same parse runs again for the bottom button.
        StringUtil.setExtraInfo(holder.itemView, Integer.parseInt(item.back_id));
        holder.itemView.setOnClickListener(clickListener);

        ViewUtils.setViewType(holder.getView(R.id.item_shop_name), ViewType.VIEW_TYPE_SHOP);
        ViewUtils.setExtraInfo(holder.getView(R.id.item_shop_name), item.shop.shop.shop_id);
        holder.getView(R.id.item_shop_name).setOnClickListener(clickListener);
        // The bottom button gets the same view type, position and back_id as the whole row, so the
        // listener receives identical tags from either one.
        ViewUtils.setViewType(holder.getView(R.id.item_list_bottom_button), ViewType.VIEW_TYPE_BACK_DETAIL);
        StringUtil.setPosition(holder.getView(R.id.item_list_bottom_button), position);
        StringUtil.setExtraInfo(holder.getView(R.id.item_list_bottom_button), Integer.parseInt(item.back_id));
        holder.getView(R.id.item_list_bottom_button).setOnClickListener(clickListener);
    }
}
