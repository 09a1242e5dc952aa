package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * 分销列表（收入明细、分销订单）：按状态筛选（全部、已结算、未结算、已取消），分页。
 * 子类绑定“未结算”一栏（各用自己的字段名），给出地址和状态参数名。
 */
public abstract class DistribStatusListFragment extends CommonSimpleListFragment {
    @BindView(R.id.dis_all_textView)
    TextView mAll;
    @BindView(R.id.dis_already_textView)
    TextView mDisAlready;
    @BindView(R.id.dis_cancel_textView)
    TextView mDisCancel;

    /**
     * 状态：空为全部，1 已结算，0 未结算，2 已取消
     */
    String status = "";

    private final String url;
    private final String statusKey;

    DistribStatusListFragment(String url, String statusKey) {
        this.url = url;
        this.statusKey = statusKey;
    }

    protected abstract TextView unalreadyTab();

    private TextView[] tabs() {
        return new TextView[]{mAll, mDisAlready, unalreadyTab(), mDisCancel};
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        for (TextView tab : tabs()) {
            tab.setOnClickListener(this);
        }
        mAll.setSelected(true);
        refreshData();
    }

    @Override
    public void onClick(View v) {
        String newStatus;
        switch (v.getId()) {
            case R.id.dis_all_textView:
                newStatus = "";
                break;
            case R.id.dis_already_textView:
                newStatus = "1";
                break;
            case R.id.dis_unalready_textView:
                newStatus = "0";
                break;
            case R.id.dis_cancel_textView:
                newStatus = "2";
                break;
            default:
                super.onClick(v);
                return;
        }
        for (TextView tab : tabs()) {
            tab.setSelected(tab == v);
        }
        status = newStatus;
        pageIndex = 1;
        needReload = true;
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(url, getRefreshRequestCode());
        request.add(statusKey, status);
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
