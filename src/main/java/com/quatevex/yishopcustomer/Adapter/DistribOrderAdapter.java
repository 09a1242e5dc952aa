/*
 * Renders one distribution-order row per item through BaseQuickAdapter's `convert` callback, and
 * mixes in LoadMoreModule so further pages can be appended. Each row shows the buyer, shop, order
 * number, commission and rate. A `dis_type` of "0" shows a rank label with an icon picked by
 * `dis_level`. Any other type shows the share label and removes the icon. `distrib_status` chooses
 * one of three status backgrounds.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribOrderModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class DistribOrderAdapter extends BaseQuickAdapter<DistribOrderModel.DataBean.ListModel, BaseViewHolder> implements LoadMoreModule {

    public DistribOrderAdapter() {
        // The layout passed to super is inflated for every row.
        super(R.layout.fragment_distrib_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistribOrderModel.DataBean.ListModel item) {
        helper.setText(R.id.fragment_distrib_order_user_name, "买家：" + item.user_name);

        if ("0".equals(item.dis_type)) {
            helper.setText(R.id.fragment_distrib_order_user_rank_tip, "分销等级：");
            helper.setVisible(R.id.fragment_distrib_order_user_rank, true);
            // dis_level "1" to "3" selects the rank icon

            if ("1".equals(item.dis_level)) {
                helper.setImageResource(R.id.fragment_distrib_order_user_rank, R.mipmap.user_rank1);
            } else if ("2".equals(item.dis_level)) {
                helper.setImageResource(R.id.fragment_distrib_order_user_rank, R.mipmap.user_rank2);
            } else if ("3".equals(item.dis_level)) {
                helper.setImageResource(R.id.fragment_distrib_order_user_rank, R.mipmap.user_rank3);
            }

        } else {
            helper.setText(R.id.fragment_distrib_order_user_rank_tip, "分享分成");
            // `setGone` removes the icon from layout rather than just hiding it, so the label
            // takes its space.
            helper.setGone(R.id.fragment_distrib_order_user_rank, true);
        }
        helper.setText(R.id.fragment_distrib_order_shop_name, item.shop_name);
        helper.setText(R.id.fragment_distrib_order_sn, item.order_sn);
        // The commission gets a yuan sign prefix and the rate a percent suffix, e.g. a `dis_rate`
        // of "5" shows "5%".
        helper.setText(R.id.fragment_distrib_order_dis_money, "¥" + item.dis_money);
        helper.setText(R.id.fragment_distrib_order_rate, item.dis_rate + "%");
        // `distrib_status` must be non-null because `equals` is called on it directly. "1" gives
        // the success background, "0" the unsuccessful one, and anything else the failed one.
        if (item.distrib_status.equals("1")) {
            helper.setBackgroundResource(R.id.dis_status, R.mipmap.bg_distrib_success);
        } else if (item.distrib_status.equals("0")) {
            helper.setBackgroundResource(R.id.dis_status, R.mipmap.bg_distrib_unsuccessful);
        }
        // 其他情况
        else {
            helper.setBackgroundResource(R.id.dis_status, R.mipmap.bg_distrib_failed);
        }

    }
}
