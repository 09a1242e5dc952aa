package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.DistribIncomeDetailsAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribIncomeDetailsModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * 收入明细：按状态筛选（全部、已结算、未结算、已取消），分页
 */
public class DistribIncomeDetialsFragment extends CommonSimpleListFragment {
    @BindView(R.id.dis_all_textView)
    TextView mAll;
    @BindView(R.id.dis_already_textView)
    TextView mDisAlready;
    @BindView(R.id.dis_cancel_textView)
    TextView mDisCancel;
    @BindView(R.id.dis_unalready_textView)
    TextView mDisUnAlready;

    /**
     * 状态：空为全部，1 已结算，0 未结算，2 已取消
     */
    String status = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistribIncomeDetialsFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "收入明细");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_distrib_income_detials;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new DistribIncomeDetailsAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        for (TextView tab : new TextView[]{mAll, mDisAlready, mDisUnAlready, mDisCancel}) {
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
        for (TextView tab : new TextView[]{mAll, mDisAlready, mDisUnAlready, mDisCancel}) {
            tab.setSelected(tab == v);
        }
        status = newStatus;
        pageIndex = 1;
        needReload = true;
        refreshData();
    }

    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, DistribIncomeDetailsModel.class, new ResponseParser.ResponseCallback<DistribIncomeDetailsModel>() {
            @Override
            public void onSuccess(DistribIncomeDetailsModel model) {
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_DISTRIB_INCOME_DETAILS, getRefreshRequestCode());
        request.add("dis_status", status);
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
