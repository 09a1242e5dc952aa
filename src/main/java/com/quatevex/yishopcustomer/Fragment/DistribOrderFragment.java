package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.DistribOrderAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribOrderModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * 分销订单：按状态筛选（全部、已结算、未结算、已取消），分页
 */
public class DistribOrderFragment extends CommonSimpleListFragment {
    @BindView(R.id.dis_all_textView)
    TextView mAll;
    @BindView(R.id.dis_already_textView)
    TextView mDisAlready;
    @BindView(R.id.dis_cancel_textView)
    TextView mDisCancel;
    @BindView(R.id.dis_unalready_textView)
    TextView mDisUnalready;

    /**
     * 状态：空为全部，1 已结算，0 未结算，2 已取消
     */
    String status = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistribOrderFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "分销订单");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_distrib_order;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new DistribOrderAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        for (TextView tab : new TextView[]{mAll, mDisAlready, mDisUnalready, mDisCancel}) {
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
        for (TextView tab : new TextView[]{mAll, mDisAlready, mDisUnalready, mDisCancel}) {
            tab.setSelected(tab == v);
        }
        status = newStatus;
        pageIndex = 1;
        needReload = true;
        refreshData();
    }

    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, DistribOrderModel.class, new ResponseParser.ResponseCallback<DistribOrderModel>() {
            @Override
            public void onSuccess(DistribOrderModel model) {
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_DISTRIB_ORDER, getRefreshRequestCode());
        request.add("distrib_status", status);
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
