/*
 * Builds the screen for changing an order's delivery details as one mixed list: a tip line, the
 * current address with an optional add button, saved addresses with a check mark, a pickup block
 * with point, person and time rows, and dividers. getItemType maps each item's class to a view
 * type, registerItemTypes maps each type to its layout, and convert binds by view type. Each
 * clickable view is tagged with a ViewType constant and wired to the inherited onClickListener, so
 * one handler routes clicks by tag. Address check marks also carry their AddressModel. Divider
 * rows are registered but need no binding.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.Spanned;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Address.AddressModel;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderChangeAddressModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.Order.ChangeAddressOld;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class OrderChangeAddressAdapter extends MultiItemAdapter implements LoadMoreModule {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // 0: info tip, 1: current address, 2: address, 3: pickup, 4: divider
        switch (holder.getItemViewType()) {
            case 0:
                holder.setImageDrawable(R.id.iv_tip, ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_system_error, true));
                // The tip text arrives as a Spanned, so its styling is kept, and a tinted error
                // icon is shown beside it.
                holder.setText(R.id.tv_tip, (Spanned) item);
                break;
            case 1:
                final ChangeAddressOld changeAddressOld = (ChangeAddressOld) item;
                holder.setText(R.id.tv_address, changeAddressOld.address);
                // show_add_address_btn decides only whether the add button is visible; its tag and
                // listener are set regardless.
                holder.setVisible(R.id.tv_address_add, changeAddressOld.show_add_address_btn);
                ViewUtils.setViewType(holder.getView(R.id.tv_address_add), ViewType.VIEW_TYPE_ADD);
                holder.getView(R.id.tv_address_add).setOnClickListener(onClickListener);
                break;
            case 2:
                final AddressModel addressModel = (AddressModel) item;
                holder.setText(R.id.tv_name, addressModel.consignee);
                holder.setText(R.id.tv_mobel, addressModel.mobile);
                // is_default and checked are string flags, and only the exact value "1" counts as
                // true.
                if ("1".equals(addressModel.is_default)) {
                    // leading spaces leave room for the default tip shown over the address
                    holder.setText(R.id.tv_address, "                " + addressModel.address_name);
                    holder.setVisible(R.id.tv_default_tip, true);
                    holder.getView(R.id.tv_default_tip).setBackground(DrawableManager.getInstance().createStrokedDrawableWithHexColor("#5fb2e1", 0.6F, 0, 2));
                } else {
                    // setGone hides the default tip and frees its space, and the address loses the
                    // leading padding, so a holder reused from a default address looks right.
                    holder.setGone(R.id.tv_default_tip, true);
                    holder.setText(R.id.tv_address, addressModel.address_name);
                }
                holder.setImageDrawable(R.id.iv_check, DrawableManager.getInstance().createCheckSelector());
                holder.getView(R.id.iv_check).setSelected("1".equals(addressModel.checked));
                // Only the check icon is clickable; its extra info tells the handler which address
                // was chosen.
                holder.getView(R.id.iv_check).setOnClickListener(onClickListener);
                ViewUtils.setViewType(holder.getView(R.id.iv_check), ViewType.VIEW_TYPE_CHECKBOX);
                ViewUtils.setExtraInfo(holder.getView(R.id.iv_check), addressModel);
                break;
            case 3:
                final OrderChangeAddressModel.OrderInfoBean orderInfo = (OrderChangeAddressModel.OrderInfoBean) item;
                // An empty pickup name, or an empty person name below, falls back to a prompt
                // asking the user to choose one.
                if (StringUtil.isEmpty(orderInfo.pickup_name)) {
                    holder.setText(R.id.tv_pickup_address, "请选择自提点");
                } else {
                    holder.setText(R.id.tv_pickup_address, orderInfo.pickup_name);
                }

                if (StringUtil.isEmpty(orderInfo.pickup_user_name)) {
                    holder.setText(R.id.tv_pickup_user, "请选择提货人");
                } else {
                    // The person is shown as name and mobile joined by a comma; for example, "N"
                    // and "M" give "N,M".
                    holder.setText(R.id.tv_pickup_user, orderInfo.pickup_user_name + "," + orderInfo.pickup_user_mobile);
                }

                // Without best_pickup_time (the point offers no times) a hurry prompt shows in the
                // primary colour with no arrow, as at checkout, unless afterChangePickup is set (a
                // new point's times are on their way). The else branch restores the text, colour,
                // arrow and clickability for reused holders.
                if (StringUtil.isEmpty(orderInfo.best_pickup_time) && !orderInfo.afterChangePickup) {
                    holder.getView(R.id.pickuTimeLayout).setClickable(false);
                    holder.setText(R.id.tv_pickup_time, "请尽快到自提点提货");
                    holder.setTextColor(R.id.tv_pickup_time, AppState.getInstance().getPrimaryColor());
                    holder.setGone(R.id.iv_right_arrow, true);
                } else {
                    if (StringUtil.isEmpty(orderInfo.pickup_time)) {
                        holder.setText(R.id.tv_pickup_time, "请选择提货时间");
                    } else {
                        holder.setText(R.id.tv_pickup_time, orderInfo.pickup_time);
                    }
                    holder.setTextColorRes(R.id.tv_pickup_time, R.color.colorTwo);
                    holder.getView(R.id.pickuTimeLayout).setClickable(true);
                    holder.setVisible(R.id.iv_right_arrow, true);
                }

                // Each of the three pickup rows gets its own tag, so the shared handler can tell
                // which row was tapped.
                ViewUtils.setViewType(holder.getView(R.id.pickupAddressLayout), ViewType.VIEW_TYPE_PICK_UP);
                holder.getView(R.id.pickupAddressLayout).setOnClickListener(onClickListener);
                ViewUtils.setViewType(holder.getView(R.id.pickupUserLayout), ViewType.VIEW_TYPE_CONSIGNEE);
                holder.getView(R.id.pickupUserLayout).setOnClickListener(onClickListener);
                ViewUtils.setViewType(holder.getView(R.id.pickuTimeLayout), ViewType.VIEW_TYPE_PICK_TIME);
                holder.getView(R.id.pickuTimeLayout).setOnClickListener(onClickListener);
                // The clickability rule is applied again because setOnClickListener on the line
                // above makes a view clickable, which would undo the setClickable(false) in the
                // hurry-prompt branch.
                holder.getView(R.id.pickuTimeLayout).setClickable(!StringUtil.isEmpty(orderInfo.best_pickup_time) || orderInfo.afterChangePickup);
                break;
            // Divider rows (type 4) land here, since their layout takes no data.
            default:
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(0, R.layout.item_order_change_address_info);
        multiTypeDelegate.addItemType(1, R.layout.item_order_change_address_default);
        multiTypeDelegate.addItemType(3, R.layout.layout_go_shop);
        multiTypeDelegate.addItemType(2, R.layout.item_order_change_address_address);
        multiTypeDelegate.addItemType(4, R.layout.item_divider_three);
        return multiTypeDelegate;
    }

    @Override
    public int getItemType(Object item) {
        if (item instanceof Spanned) {
            return 0;
        } else if (item instanceof ChangeAddressOld) {
            return 1;
        } else if (item instanceof OrderChangeAddressModel.OrderInfoBean) {
            return 3;
        } else if (item instanceof AddressModel) {
            return 2;
        } else if (item instanceof DividerModel) {
            return 4;
        }
        return 0;
    }

}
