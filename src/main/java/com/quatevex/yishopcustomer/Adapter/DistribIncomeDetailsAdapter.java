/*
 * Binds one distribution income entry per row with its remark, buyer, order number, formatted
 * time, a signed amount and an avatar, and takes load-more paging from the library module.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribIncomeDetailsModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class DistribIncomeDetailsAdapter extends BaseQuickAdapter<DistribIncomeDetailsModel.DataBean.ListModel, BaseViewHolder> implements LoadMoreModule {

    public DistribIncomeDetailsAdapter() {
        super(R.layout.fragment_distrib_income_details_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistribIncomeDetailsModel.DataBean.ListModel viewModel) {

        //描述
        helper.setText(R.id.remark, viewModel.remark);

        //买家
        helper.setText(R.id.textView_use_name, "买家：" + viewModel.user_name);

        //订单号
        helper.setText(R.id.textView_order_sn, "订单号：" + viewModel.order_sn);

        //日期
        helper.setText(R.id.add_time, ViewUtils.formatTime(viewModel.add_time));

        // dis_status 2 shows the amount as a deduction with a minus sign in the primary colour,
        // e.g. "5.00" shows as "-5.00"; any other status shows a plus sign in green.
        if (viewModel.dis_status == 2) {
            helper.setText(R.id.dis_money, "-" + viewModel.dis_money);
            helper.setTextColor(R.id.dis_money, getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setText(R.id.dis_money, "+" + viewModel.dis_money);
            helper.setTextColor(R.id.dis_money, getContext().getResources().getColor(R.color.colorGreen));
        }
        // An empty headimg falls back to the bundled default avatar instead of loading a URL, so
        // the photo view is always given an image on each bind.
        if (!StringUtil.isEmpty(viewModel.headimg)) {
            ViewUtils.loadImage(
                    helper.itemView.getContext(),
                    ViewUtils.getImageUrl(viewModel.headimg),
                    helper.getView(R.id.user_photo)
            );
        } else {
            helper.setImageResource(R.id.user_photo, R.mipmap.pl_user_avatar);
        }

    }

}
