/*
 * Binds pickup points to checkout rows that show name, address, optional phone and distance, and
 * marks the one whose id matches selectedPickupId. Distance is read as kilometres and shown in
 * metres below 1 km. When showTopLine is on, every row but the first gets a 1-pixel top border.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class PickUpAdapter extends BaseQuickAdapter<PickUpModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Compared with each row's pickup_id. A null value matches no row.
     */
    public String selectedPickupId;
    public boolean showTopLine = false; // 是否显示上边框

    public PickUpAdapter() {
        super(R.layout.item_checkout_pickup_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PickUpModel item) {
        // When the flag is off, the top line's height is left as the layout set it.
        if (showTopLine) {
            // 第一个默认没有上边框
            if (holder.getAdapterPosition() == 0) {
                // Only the changed height is set; with no requestLayout call it applies on the
                // next layout pass.
                holder.getView(R.id.view_top_line).getLayoutParams().height = 0;
            } else {
                holder.getView(R.id.view_top_line).getLayoutParams().height = 1;
            }
        }
        holder.setText(R.id.tv_name, item.pickup_name);
        holder.setText(R.id.tv_address, item.pickup_address);

        if (!StringUtil.isEmpty(item.pickup_tel)) {
            holder.setText(R.id.tv_phone, item.pickup_tel);
            holder.setVisible(R.id.tv_phone, true);
            holder.setVisible(R.id.iv_phone, true);
        } else {
            holder.setGone(R.id.tv_phone, true);
            holder.setGone(R.id.iv_phone, true);
        }

        if (!StringUtil.isEmpty(item.distance)) {
            holder.setVisible(R.id.tv_distance, true);
            // The sign is dropped and the value must parse as a double. For example, 0.5 becomes
            // 500.0 and is passed to formatNumber as "500.0" before the "m" suffix.
            if (Math.abs(Double.parseDouble(item.distance)) < 1) {
                holder.setText(R.id.tv_distance, String.format("距您%sm", ViewUtils.formatNumber(String.valueOf(Math.abs(Double.parseDouble(item.distance)) * 1000))));
            } else {
                // Shown with Double's default text, so "1.2" gives 1.2 followed by "km".
                holder.setText(R.id.tv_distance, String.format("距您%skm", Math.abs(Double.parseDouble(item.distance))));
            }
        } else {
            holder.setGone(R.id.tv_distance, true);
        }

        // pickup_id must be non-null, because equals is called on it.
        if (item.pickup_id.equals(selectedPickupId)) {
            holder.getView(R.id.tv_current_tip).setBackground(DrawableManager.getInstance().createRound50Drawable());
            holder.setVisible(R.id.tv_current_tip, true);
            // The current pickup shows its tip in place of the distance, overriding the distance
            // shown above.
            holder.setGone(R.id.tv_distance, true);
        } else {
            holder.setGone(R.id.tv_current_tip, true);
        }
    }
}
