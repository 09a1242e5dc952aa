/*
 * Paged list of income entries filtered by status, built on DistribStatusListFragment. This
 * subclass supplies the endpoint and the status parameter name, its layout and adapter, and the
 * view for the unsettled tab. Each page's reply sets totalPages from the page count and passes the
 * rows to setListData.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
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

/**
 * 收入明细：按状态筛选（全部、已结算、未结算、已取消），分页
 */
public class DistribIncomeDetialsFragment extends DistribStatusListFragment {
    /**
     * Unsettled-status tab from this layout, handed to the base class through unalreadyTab.
     */
    @BindView(R.id.dis_unalready_textView)
    TextView mDisUnAlready;

    public DistribIncomeDetialsFragment() {
        // Endpoint and status parameter name handed to the base class; the order list passes
        // "distrib_status" instead.
        super(ApiUrls.API_DISTRIB_INCOME_DETAILS, "dis_status");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistribIncomeDetialsFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "收入明细");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    protected TextView unalreadyTab() {
        return mDisUnAlready;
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
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, DistribIncomeDetailsModel.class, new ResponseParser.ResponseCallback<DistribIncomeDetailsModel>() {
            @Override
            public void onSuccess(DistribIncomeDetailsModel model) {
                // page_count updates the inherited totalPages before the rows are set.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        });
    }
}
