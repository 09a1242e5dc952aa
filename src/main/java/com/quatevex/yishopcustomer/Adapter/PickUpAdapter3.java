/*
 * Binds pickup points to rows with an image, prefixed name, address, optional description and
 * optional phone icon. The whole row and the phone icon both report to pickUpClickListener with
 * the row position, told apart by VIEW_TYPE_ITEM versus VIEW_TYPE_PHONE. paddingEnabled is read
 * during each bind, so changing it affects only rows bound afterwards.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 自提点
 */
public class PickUpAdapter3 extends BaseQuickAdapter<PickUpModel, BaseViewHolder> {

    public View.OnClickListener pickUpClickListener;
    public boolean paddingEnabled = false;

    public PickUpAdapter3() {
        super(R.layout.fragment_pickup_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, PickUpModel model) {
        int position = getItemPosition(model);
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.pickup_images), (ImageView) holder.getView(R.id.imageView_pickup));

        holder.setText(R.id.textView_pickup_name, "自提点名称：" + model.pickup_name);
        holder.setText(R.id.textView_pickup_address, model.pickup_address);
        // With a non-empty description, the view is shown with the prefixed, formatted text.
        // Otherwise it is removed from the layout and takes no space.
        if (!StringUtil.isEmpty(model.pickup_desc)) {
            holder.setText(R.id.textView_pickup_desc, "商家推荐：" +ViewUtils.formatText(model.pickup_desc));
            holder.setGone(R.id.textView_pickup_desc, false);
        } else {
            holder.setGone(R.id.textView_pickup_desc, true);
        }

        if (paddingEnabled) {
            // 20 dp is converted to pixels. At a density of 2 that gives 40 px on the sides and 20
            // px top and bottom of the content block.
            int padding = ViewUtils.dpToPx(getContext(), 20);
            holder.getView(R.id.textView_pickup_name).setPadding(padding, 0, padding, 0);
            holder.getView(R.id.layout_content).setPadding(padding, padding / 2, padding, padding / 2);
        }

        // Without a phone number, the divider and phone icon are removed. With one they are
        // restored, because a recycled row may have had them hidden.
        if (TextUtils.isEmpty(model.pickup_tel)) {
            holder.setGone(R.id.view_line, true);
            holder.setGone(R.id.imageView_pickup_tel, true);
        } else {
            /* 上下文相关 */
            holder.setGone(R.id.view_line, false);
            holder.setGone(R.id.imageView_pickup_tel, false);
            ViewUtils.setViewType(holder.getView(R.id.imageView_pickup_tel), ViewType.VIEW_TYPE_PHONE);
            StringUtil.setPosition(holder.getView(R.id.imageView_pickup_tel), position);
            holder.getView(R.id.imageView_pickup_tel).setOnClickListener(pickUpClickListener);
        }

        /* 上下文相关 */
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtil.setPosition(holder.itemView, position);
        holder.itemView.setOnClickListener(pickUpClickListener);
    }
}
