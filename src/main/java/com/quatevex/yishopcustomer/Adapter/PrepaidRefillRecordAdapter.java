/*
 * Binds each prepaid top-up record to a row of labelled text fields: amount, order number, order
 * time, phone number, face value and payment method. LoadMoreModule lets the list load further
 * pages.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill.PrepaidRefillRecordsListModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class PrepaidRefillRecordAdapter extends BaseQuickAdapter<PrepaidRefillRecordsListModel, BaseViewHolder> implements LoadMoreModule {

    public PrepaidRefillRecordAdapter() {
        super(R.layout.item_fragment_prepaid_refill_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrepaidRefillRecordsListModel item) {
        // The price is shown with a leading minus, e.g. price 50 gives "-50".
        helper.setText(R.id.tv_prepaid_refill_price, "-" + item.price);
        helper.setText(R.id.tv_prepaid_refill_order_sn, "订单编号：" + item.order_sn);
        helper.setText(R.id.tv_prepaid_refill_add_time, "下单时间：" + ViewUtils.formatTime(item.add_time));
        helper.setText(R.id.tv_prepaid_refill_phone, "充值号码：" + item.phone);
        // The face value is followed by the yuan unit, e.g. "充值金额：" + 100 + "元".
        helper.setText(R.id.tv_prepaid_refill_product_faca_value, "充值金额：" + item.product_faca_value + "元");
        helper.setText(R.id.tv_prepaid_refill_pay_name, "支付方式：" + item.pay_name);

    }
}
