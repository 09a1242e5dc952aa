/*
 * Paged list of distribution orders filtered by status, sharing DistribStatusListFragment with the
 * income details screen. It differs only in its endpoint, status parameter name, layout, adapter
 * and parsed model. Each reply's page count goes to totalPages and its rows to setListData.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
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

/**
 * 分销订单：按状态筛选（全部、已结算、未结算、已取消），分页
 */
public class DistribOrderFragment extends DistribStatusListFragment {
    /**
     * Unsettled-status tab from this layout, returned to the base class by unalreadyTab.
     */
    @BindView(R.id.dis_unalready_textView)
    TextView mDisUnalready;

    public DistribOrderFragment() {
        // The status filter for this endpoint is sent under "distrib_status", unlike the
        // "dis_status" used for income details.
        super(ApiUrls.API_DISTRIB_ORDER, "distrib_status");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistribOrderFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "分销订单");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    protected TextView unalreadyTab() {
        return mDisUnalready;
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
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, DistribOrderModel.class, new ResponseParser.ResponseCallback<DistribOrderModel>() {
            @Override
            public void onSuccess(DistribOrderModel model) {
                // totalPages is taken from the reply before the rows are handed to the base list.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        });
    }
}
