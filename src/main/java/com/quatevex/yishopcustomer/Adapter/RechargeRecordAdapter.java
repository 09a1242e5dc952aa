/*
 * Lists recharge records with load-more support, showing payment name as HTML, paid status, a
 * signed amount and the formatted add time.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.Html;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.RechargeRecord.ListModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class RechargeRecordAdapter extends BaseQuickAdapter<ListModel, BaseViewHolder> implements LoadMoreModule {

    public RechargeRecordAdapter() {
        super(R.layout.item_fragment_recharge_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListModel item) {

        // payment_name is parsed as HTML, so tags in it are rendered rather than shown.
        helper.setText(R.id.item_fragment_recharge_record_payment_name, Html.fromHtml(item.payment_name));

        //判断当前充值记录的状态
        if (item.status == 0) {
            // Only status 0 counts as unpaid; every other value shows as paid.
            helper.setText(R.id.item_fragment_recharge_record_status, "未支付");
        } else {
            helper.setText(R.id.item_fragment_recharge_record_status, "已支付");
        }
        // An explicit sign is kept; an unsigned amount gets "+", so "50.00" becomes "+50.00" while
        // "-20" stays unchanged.
        if ((item.amount.startsWith("-") || item.amount.startsWith("+"))) {
            helper.setText(R.id.item_fragment_recharge_record_amount, item.amount);
        } else {
            helper.setText(R.id.item_fragment_recharge_record_amount, "+" + item.amount);
        }
        // add_time is rendered with formatTime's default pattern.
        helper.setText(R.id.item_fragment_recharge_record_add_time, ViewUtils.formatTime(item.add_time));
    }
}
