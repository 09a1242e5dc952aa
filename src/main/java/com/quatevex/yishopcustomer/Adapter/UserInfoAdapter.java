/*
 * Backs a ListView that shows a virtual order's user-info fields as name/value rows. An item whose
 * type is "image" gets a horizontal RecyclerView of images, and any other type gets a plain text
 * value. Image rows pass clickListener and the row index to their GoodsCommentImageAdapter, so a
 * tap can be traced back to the field.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.Goods.UserInformationModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import java.util.List;

public class UserInfoAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself; changes the caller makes show after notifyDataSetChanged.
     */
    private List<UserInformationModel> userInfoList = null;
    private LayoutInflater inflater = null;

    /**
     * Copied into each image row's adapter when that row is built, so set it before the list is
     * shown.
     */
    public View.OnClickListener clickListener;

    public UserInfoAdapter(List<UserInformationModel> userInfoList, Context context) {
        this.userInfoList = userInfoList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return userInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return userInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row's position is its id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        UserInformationModel item = userInfoList.get(i);
        View itemView;
        // type must be non-null, because equals is called on it; anything but "image" gets the
        // text layout.
        if (!item.type.equals("image")) {
            //将xml文件转换为View
            itemView = this.inflater.inflate(R.layout.item_order_detail_virtual_user_info, null);
            TextView userInformationValue = itemView.findViewById(R.id.user_information_value);
            userInformationValue.setText(item.value);
        } else {
            itemView = this.inflater.inflate(R.layout.item_order_detail_virtual_type_two, null);
            RecyclerView recyclerView = itemView.findViewById(R.id.image_recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            // For image rows, value is parsed by ViewUtils.toImageList.
            GoodsCommentImageAdapter gridAdapter = new GoodsCommentImageAdapter(ViewUtils.toImageList(item.value));
            gridAdapter.itemClickListener = this.clickListener;
            // The row index lets the click listener tell which info field the tapped image belongs
            // to.
            gridAdapter.imageIndex = i;
            recyclerView.setAdapter(gridAdapter);
        }
        TextView userInformationName = itemView.findViewById(R.id.user_information_name);
        // Both layouts must contain user_information_name. A full-width colon is appended to the
        // label, as in "Name：".
        userInformationName.setText(item.name + "：");
        return itemView;
    }

}
