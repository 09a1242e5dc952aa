/*
 * Base for distribution lists filtered by settlement status over four tabs. A subclass passes its
 * list URL and status parameter name, and returns its own unsettled tab view.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.zhongcizx.www.R;

/**
 * 分销列表（收入明细、分销订单）：按状态筛选（全部、已结算、未结算、已取消），分页。
 * 子类绑定“未结算”一栏（各用自己的字段名），给出地址和状态参数名。
 */
public abstract class DistribStatusListFragment extends StatusTabListFragment {
    @BindView(R.id.dis_all_textView)
    TextView mAll;
    @BindView(R.id.dis_already_textView)
    TextView mDisAlready;
    @BindView(R.id.dis_cancel_textView)
    TextView mDisCancel;

    /**
     * 状态：空为全部，1 已结算，0 未结算，2 已取消
     */
    DistribStatusListFragment(String url, String statusKey) {
        // The four status values are given in the same order as the views returned by tabs().
        super(url, statusKey, "", "1", "0", "2");
    }

    protected abstract TextView unalreadyTab();

    @Override
    protected TextView[] tabs() {
        return new TextView[]{mAll, mDisAlready, unalreadyTab(), mDisCancel};
    }
}
