/*
 * Shows each help entry's title in a row whose whole surface is clickable. Taps go to
 * helpClickListener, which the host must set before binding.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribHelpModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class DistribHelpAdapter extends BaseQuickAdapter<DistribHelpModel.DataBean.ListModel, BaseViewHolder> implements LoadMoreModule {
    public View.OnClickListener helpClickListener;

    public DistribHelpAdapter() {

        // The adapter starts with no data, so entries arrive through the adapter's data methods.
        // LoadMoreModule adds the library's paging support.
        super(R.layout.fragment_distrib_help_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistribHelpModel.DataBean.ListModel item) {
        helper.setText(R.id.title, item.title);

        /* 上下文相关 */
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_DETAIL);
        // The whole row carries VIEW_TYPE_DETAIL and the getItemPosition value, so the listener can find the
        // tapped entry.
        StringUtil.setPosition(helper.itemView, getItemPosition(item));
        helper.itemView.setOnClickListener(helpClickListener);
    }
}
