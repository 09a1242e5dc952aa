/*
 * Binds each saved address to a list row and sends every click in the row to one shared
 * itemClickListener. Before each click target gets that listener, convert tags it with the item's
 * position and a ViewType, so the listener can tell which row was hit and which action was asked
 * for (select, set default, delete or edit). The editMode flag picks between two row states. In
 * edit mode the action bar is shown and the row itself can't be clicked. Otherwise the action bar
 * is hidden and a row click selects the address.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.AddressList.AddressItemModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class AddressListAdapter extends BaseQuickAdapter<AddressItemModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on every bind, so a change only shows on rows that are bound again, for example after
     * notifyDataSetChanged.
     */
    public boolean editMode = false;

    /**
     * A single listener is shared by the row and its four action views; it must be set before rows
     * are bound, because convert reads it at bind time.
     */
    public View.OnClickListener itemClickListener;

    public AddressListAdapter() {
        super(R.layout.fragment_address_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressItemModel item) {

        // Index of this item in the adapter's data, stored as a tag on each click target so the
        // listener can find the address again.
        final int keepPosition = getItemPosition(item);

        holder.setText(R.id.fragment_address_list_nameTextView, item.consignee);
        holder.setText(R.id.fragment_address_list_phoneTextView, item.mobile);

        if (item.region_name == null) {
            String regionCodeFormat = item.region_code_format;
        }

        // The parts are joined with single spaces. An empty house number leaves a trailing space,
        // so region "A", detail "B" and no house gives "A B ".
        holder.setText(R.id.fragment_address_list_addressTextView, item.region_code_format + " " + item.address_detail + " " + (StringUtil.isEmpty(item.address_house) ? "" : item.address_house));
        holder.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());

        if (this.editMode) {
            holder.setGone(R.id.fragment_address_list_bottomWrapperRelativeLayout, false);
            holder.setText(R.id.fragment_address_list_checkboxTextView, R.string.setDefaultAddressLong);
            // The checkbox shows as selected only when is_default is exactly 1.
            holder.getView(R.id.image_checkbox).setSelected(item.is_default == 1);
            holder.setGone(R.id.fragment_address_list_default, true);
            // Clearing the row listener stops an edit-mode tap from also counting as a select.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.setGone(R.id.fragment_address_list_bottomWrapperRelativeLayout, true);
            // Outside edit mode the default badge is shown only when is_default is 1.
            holder.setGone(R.id.fragment_address_list_default, item.is_default != 1);
            StringUtil.setPosition(holder.itemView, keepPosition);
            holder.itemView.setOnClickListener(this.itemClickListener);
        }
        // Only an exactly empty string hides the label. A null label doesn't equal "" and takes
        // the shown branch.
        if (!"".equals(item.address_label)) {
            holder.setGone(R.id.fragment_address_list_label, false);
            holder.setText(R.id.fragment_address_list_label, item.address_label);
        } else {
            holder.setGone(R.id.fragment_address_list_label, true);
        }

        // The checkbox image and its text both carry VIEW_TYPE_SET_DEFAULT, so tapping either one
        // means the same action.
        StringUtil.setPosition(holder.getView(R.id.image_checkbox), keepPosition);
        ViewUtils.setViewType(holder.getView(R.id.image_checkbox), ViewType.VIEW_TYPE_SET_DEFAULT);
        holder.getView(R.id.image_checkbox).setOnClickListener(this.itemClickListener);

        StringUtil.setPosition(holder.getView(R.id.fragment_address_list_checkboxTextView), keepPosition);
        ViewUtils.setViewType(holder.getView(R.id.fragment_address_list_checkboxTextView), ViewType.VIEW_TYPE_SET_DEFAULT);
        holder.getView(R.id.fragment_address_list_checkboxTextView).setOnClickListener(this.itemClickListener);

        StringUtil.setPosition(holder.getView(R.id.fragment_address_list_deleteTextView), keepPosition);
        ViewUtils.setViewType(holder.getView(R.id.fragment_address_list_deleteTextView), ViewType.VIEW_TYPE_DELETE);
        holder.getView(R.id.fragment_address_list_deleteTextView).setOnClickListener(this.itemClickListener);

        StringUtil.setPosition(holder.getView(R.id.fragment_address_list_editTextView), keepPosition);
        ViewUtils.setViewType(holder.getView(R.id.fragment_address_list_editTextView), ViewType.VIEW_TYPE_EDIT);
        holder.getView(R.id.fragment_address_list_editTextView).setOnClickListener(this.itemClickListener);

        StringUtil.setPosition(holder.itemView, keepPosition);
        // The row keeps VIEW_TYPE_SELECT in both modes. In edit mode its listener was cleared
        // above, so the tag goes unused there.
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_SELECT);

    }
}
