/*
 * Shows a list of stored-value cards from one layout, with paging through the load-more module.
 * Each row shows the card name, card number and use time formatted to the second, plus a face
 * value built as a currency sign and space followed by the amount drawn at a larger size.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.DepositCardModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 我的储值卡
 */
public class DepositCardAdapter extends BaseQuickAdapter<DepositCardModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public DepositCardAdapter() {
        super(R.layout.fragment_deposit_card_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositCardModel.DataBean.ListBean item) {
        helper.setText(R.id.textView_card_name, "名称：" + item.type_name);
        helper.setText(R.id.textView_card_number, "卡号：" + item.card_number);
        helper.setText(R.id.textView_used_time, "使用日期：" + ViewUtils.formatTime(item.use_time, "yyyy-MM-dd HH:mm:ss"));
        // Worked case: amount "50.00" gives "¥ 50.00" with only "50.00" at 22dp. The span ends at
        // amount.length(), so amount must be non-null.
        SpannableStringBuilder ssb = new SpannableStringBuilder("¥" + " ");
        SpannableStringBuilder builder = new SpannableStringBuilder(item.amount);
        builder.setSpan(new AbsoluteSizeSpan(22, true), 0, item.amount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append("").append(builder);
        helper.setText(R.id.textView_par_value, ssb);
    }
}
