/*
 * Lists two kinds of rows in one adapter, both using the item_pick_up_shop layout: pickup points
 * (type 0) and consignees (type 1). getItemType tells them apart by the object's class. convert
 * dispatches on the holder's view type to the matching bind method. That method fills or hides
 * parts of the shared layout and tags clickable views with a view type, a position and sometimes
 * extra data for the inherited onClickListener. selectedId is compared with the pickup_id or
 * consignee_id to decide whether a row's checkbox appears selected.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ConsigneeModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class PickUpAdapter2 extends MultiItemAdapter {

    /**
     * selectedId starts empty, so no checkbox is selected until the caller sets an id.
     */
    public String selectedId = "";

    /**
     * 展示用户信息
     */
    private void bindConsignee(BaseViewHolder helper, ConsigneeModel item) {
        // consignee_id must be non-null, because equals is called on it below. It must also be
        // numeric, because the delete icon stores it through Integer.parseInt.
        int position = getItemPosition(item);
        // The layout is shared with pickup rows, so the pickup-only parts (distance, address block
        // and phone block) are hidden here.
        helper.setGone(R.id.tv_distance, true);

        //收货人姓名、电话
        helper.setText(R.id.pick_up_shop_name, String.format("%s, %s", item.consignee_name, item.consignee_tel));
        //地址
        helper.setGone(R.id.linearlayout_shop_address, true);
        //电话
        helper.setGone(R.id.linearlayout_shop_tel, true);
        //选择
        helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());
        helper.setVisible(R.id.pick_up_ivEdit, true);
        // The edit icon carries the whole ConsigneeModel, while the delete icon carries only the
        // parsed consignee_id. Both icons also carry the row position.
        helper.getView(R.id.pick_up_ivEdit).setOnClickListener(onClickListener);
        StringUtil.setPosition(helper.getView(R.id.pick_up_ivEdit), position);
        ViewUtils.setExtraInfo(helper.getView(R.id.pick_up_ivEdit), item);
        ViewUtils.setViewType(helper.getView(R.id.pick_up_ivEdit), ViewType.VIEW_TYPE_EDIT);

        helper.setVisible(R.id.pick_up_ivDelete, true);
        helper.getView(R.id.pick_up_ivDelete).setOnClickListener(onClickListener);
        StringUtil.setPosition(helper.getView(R.id.pick_up_ivDelete), position);
        StringUtil.setExtraInfo(helper.getView(R.id.pick_up_ivDelete), Integer.parseInt(item.consignee_id));
        ViewUtils.setViewType(helper.getView(R.id.pick_up_ivDelete), ViewType.VIEW_TYPE_DELETE);
        //整行点击
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtil.setPosition(helper.itemView, position);
        ViewUtils.setExtraInfo(helper.itemView, item);
        helper.itemView.setOnClickListener(onClickListener);
        if (item.consignee_id.equals(this.selectedId)) {
            helper.getView(R.id.image_checkbox).setSelected(true);
        } else {
            helper.getView(R.id.image_checkbox).setSelected(false);
        }
    }

    /**
     * 显示商铺信息
     */
    private void bindPickUp(BaseViewHolder helper, PickUpModel item) {
        //商铺名称
        helper.setText(R.id.pick_up_shop_name, item.pickup_name);
        //地址
        helper.setText(R.id.pick_up_shop_address, String.format("地址：%s", item.pickup_address));
        helper.setVisible(R.id.tv_distance, true);
        helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());
        if (!StringUtil.isEmpty(item.distance)) {
            helper.setVisible(R.id.tv_distance, true);
            // Distance is in km and must be numeric. Under 1 km it is shown in metres, e.g. "0.35"
            // → 350 passed to formatNumber, plus "m". Otherwise it is shown as given, e.g.
            // "2.5km".
            if (Double.parseDouble(item.distance) < 1) {
                helper.setText(R.id.tv_distance, String.format("%sm", ViewUtils.formatNumber(String.valueOf(Double.parseDouble(item.distance) * 1000))));
            } else {
                helper.setText(R.id.tv_distance, String.format("%skm", item.distance));
            }
        } else {
            helper.setGone(R.id.tv_distance, true);
        }

        // A missing phone is both hidden and cleared, so a reused holder keeps no previous number.
        if (!TextUtils.isEmpty(item.pickup_tel)) {
            helper.setVisible(R.id.linearlayout_shop_tel, true);
            //电话
            helper.setText(R.id.pick_up_shop_tel, String.format("电话：%s", item.pickup_tel));
        } else {
            helper.setGone(R.id.linearlayout_shop_tel, true);
            //电话
            helper.setText(R.id.pick_up_shop_tel, "");
        }
        // Pickup rows put only a view type and a position on the row, with no extra info.
        // bindPickUp never touches the edit and delete icons.
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtil.setPosition(helper.itemView, getItemPosition(item));
        helper.itemView.setOnClickListener(onClickListener);
        // An empty selectedId never matches, not even a pickup_id that is itself empty.
        if (!StringUtil.isEmpty(this.selectedId) && this.selectedId.equals(item.pickup_id)) {
            helper.getView(R.id.image_checkbox).setSelected(true);
        } else {
            helper.getView(R.id.image_checkbox).setSelected(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // View types other than 0 and 1 fall through the switch without binding anything.
        switch (helper.getItemViewType()) {
            case 0:
                bindPickUp(helper, (PickUpModel) item);
                break;
            case 1:
                bindConsignee(helper, (ConsigneeModel) item);
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        // Both types inflate the same layout; the type only decides which bind method runs.
        multiTypeDelegate.addItemType(0, R.layout.item_pick_up_shop);
        multiTypeDelegate.addItemType(1, R.layout.item_pick_up_shop);
        return multiTypeDelegate;
    }

    /**
     * 获取 item 类型
     *
     * @param object 数据对象
     * @return 类型
     */
    @Override
    public int getItemType(Object object) {
        if (object instanceof PickUpModel) {
            return 0;
        } else if (object instanceof ConsigneeModel) {
            return 1;
        }
        // Objects of any other class get -1, and no layout is registered for that type.
        return -1;
    }
}
