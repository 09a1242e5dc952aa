/*
 * Builds one store card per StoreListBean for a store-picking list: label, name, address and a
 * distance line, then selected or unselected styling, then either a dimmed disabled overlay or a
 * click hookup. All enabled rows share one click listener, and each row is tagged with a view type
 * and its current position so that listener can tell which store was tapped. Holders are reused,
 * so the selection icon and the disabled overlay are set to shown in one branch and gone in the
 * other.
 */
package com.quatevex.yishopcustomer.Adapter.usercenter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultiStoreSelectionModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.List;

public class MultiStoreSelectionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MultiStoreSelectionModel.StoreListBean, BaseViewHolder> {
    /**
     * Shared by every row but attached only in the enabled branch of convert.
     */
    private View.OnClickListener itemClickListener;

    /**
     * The item layout is fixed, and the given list becomes the adapter's data.
     */
    public MultiStoreSelectionAdapter(List<MultiStoreSelectionModel.StoreListBean> data, View.OnClickListener itemClickListener) {
        super(R.layout.item_multi_store_selection_dialog, data);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiStoreSelectionModel.StoreListBean item) {
        holder.setText(R.id.tv_label, item.store_str);
        holder.setText(R.id.tv_store_name, item.store_name);
        holder.setText(R.id.tv_address, item.address);
        // A negative distance means the location could not be resolved, so -1 shows the unknown
        // text. A value of zero or more is appended as-is, followed by "km".
        if (item.distance < 0) {
            holder.setText(R.id.tv_distance, "距您：未知，无法获取经纬度");
        } else {
            holder.setText(R.id.tv_distance, "距您：" + item.distance + "km");
        }
        // The distance text takes the app's primary color in both cases.
        holder.setTextColor(R.id.tv_distance, AppState.getInstance().getPrimaryColor());


        // A selected card gets a white label on a rounded fill, a visible tinted check icon and a
        // stroked outline. An unselected card gets a primary-colored stroked label, a gone icon
        // and a plain stroked fill.
        if (item.selected) {
            holder.setTextColor(R.id.tv_label, Color.WHITE);
            holder.getView(R.id.tv_label).setBackground(DrawableManager.getInstance().createRoundedDrawable(4));
            holder.setVisible(R.id.iv_selection, true);
            holder.setImageDrawable(R.id.iv_selection, ViewUtils.getTintedDrawable(getContext(), R.mipmap.icon_multi_store_selection, false));
            holder.itemView.setBackground(DrawableManager.getInstance().createStrokedDrawable(Color.parseColor("#353535"), 0.6f, Color.parseColor("#FDFBE4"), 2));
        } else {
            holder.setTextColor(R.id.tv_label, AppState.getInstance().getPrimaryColor());
            holder.getView(R.id.tv_label).setBackground(DrawableManager.getInstance().createStrokedDrawable(AppState.getInstance().getPrimaryColor(), 0.6F, Color.parseColor("#FDFBE4"), 4));
            holder.setGone(R.id.iv_selection, true);
            holder.itemView.setBackground(DrawableManager.getInstance().createStrokedFillDrawable(0.6f, 2));
        }

        // The disable flag is a string, and only "1" counts as disabled. Null or any other value
        // takes the enabled branch.
        if ("1".equals(item.disable)) {
            holder.setVisible(R.id.view_disable_bg, true);
            holder.getView(R.id.view_disable_bg).setBackground(DrawableManager.getInstance().createHexRoundDrawable("#90000000", 2));
            // A disabled store that is also closed ("0") shows the extra closed icon on top of the
            // overlay.
            if ("0".equals(item.is_open)) {
                holder.setVisible(R.id.iv_store_disable, true);
            } else {
                holder.setGone(R.id.iv_store_disable, true);
            }
            holder.setText(R.id.tv_tip, item.status_des);

            // A disabled view does not fire click listeners, so a listener left over from an
            // earlier bind of this holder stays silent.
            holder.itemView.setEnabled(false);
        } else {
            holder.setGone(R.id.view_disable_bg, true);
            holder.itemView.setOnClickListener(itemClickListener);
            ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_ITEM);
            // The position is taken from the item's index in the adapter data at bind time, and
            // the shared listener reads it back from the view.
            StringUtil.setPosition(holder.itemView, getItemPosition(item));

            holder.itemView.setEnabled(true);
        }
    }
}
