/*
 * Shows one limited-time discount activity as a paged list: the activity header on the first page,
 * then a blank spacer entry, then the goods the server returns. start opens it inside
 * ShellActivity with the activity id and an optional store URL. initRecyclerView reads those
 * extras, sends the first request and then creates the countdown task. onDataLoaded turns the
 * server deadline into a relative countdown and tells the adapter whether the activity is already
 * running. The countdown task is shared with the adapter and released in onDestroy.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.LimitDiscountAdapter;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BlankDataModel;
import com.quatevex.yishopcustomer.ResponseModel.limitDiscount.limitDiscountDetailModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import lib.countdown.core.timer.CountDownTask;

import java.util.ArrayList;
import java.util.List;

public class LimitDiscountDetailFragment extends CommonSimpleListFragment {
    /**
     * Read from the intent in initRecyclerView and put into every request URL built by
     * refreshData.
     */
    String actId;
    protected CountDownTask countDownTask;
    LimitDiscountAdapter limitDiscountAdapter;
    private String storeUrl;

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    /**
     * The adapter is detached from the task before the task is cancelled; each step is skipped
     * when its object was never created.
     */
    private void releaseResources() {
        if (limitDiscountAdapter != null) {
            limitDiscountAdapter.setCountDownTask(null);
        }
        if (null != countDownTask){
            countDownTask.cancel();
        }
    }

    public static void start(Context context, String actId, String storeUrl) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), LimitDiscountDetailFragment.class.getSimpleName());
        intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), actId);
        // The store URL extra is only added when non-empty, so the receiving side finds it absent
        // rather than empty.
        if (!StringUtil.isEmpty(storeUrl)){
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化抢购定时器
     */
    private void initTimer() {
        countDownTask = CountDownTask.create();
        // Needs limitDiscountAdapter, which is set in createAdapter.
        limitDiscountAdapter.setCountDownTask(countDownTask);
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        limitDiscountAdapter = new LimitDiscountAdapter();
        limitDiscountAdapter.itemClickListener = this;
        return limitDiscountAdapter;
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("限时折扣");
        Intent intent = getActivity().getIntent();
        actId = intent.getStringExtra(RequestKey.KEY_ACT_ID.getValue());
        storeUrl = intent.getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        refreshData();
        initTimer();
    }

    @Override
    public void onDataLoaded(String data) {
        ResponseParser.parse(data, limitDiscountDetailModel.class, new ResponseParser.ResponseCallback<limitDiscountDetailModel>() {
            @Override
            public void onSuccess(limitDiscountDetailModel model) {
                totalPages = model.data.page.page_count;
                List<Object> list = new ArrayList<>();
                if (!ViewUtils.isNull(model.data.activity)) {
                    // The activity header is only added for the first page; later pages carry only
                    // the spacer and goods.
                    if (pageIndex == 1) {
                        if (StringUtil.isEmpty(model.data.activity.cutdown_time)){
                            model.data.activity.cutdown_time = "0";
                            model.data.activity.started = true;
                        }else{
                            // Replaces the absolute deadline with its distance from the server's
                            // current time, scaled by 1000: a deadline of 1000 with current_time
                            // 940 becomes "60000". An empty deadline instead becomes "0", marks
                            // the activity started and leaves ongoing as it was.
                            model.data.activity.cutdown_time = String.valueOf((Long.parseLong(model.data.activity.cutdown_time) - model.data.context.current_time) * 1000);

                            // A repeating activity compares its current cycle start, any other its
                            // one-time start; a start equal to the current time counts as ongoing.
                            if ("1".equals(model.data.activity.act_repeat)) {
                                limitDiscountAdapter.ongoing = Long.parseLong(model.data.activity.cycle_start_time) <= model.data.context.current_time;
                            } else {
                                limitDiscountAdapter.ongoing = Long.parseLong(model.data.activity.start_time) <= model.data.context.current_time;
                            }
                        }
                        list.add(model.data.activity);
                    }
                }
                // The spacer is added on every page, even when the activity is missing.
                list.add(new BlankDataModel());
                if (!StringUtil.isEmpty(model.data.list)) {
                    list.addAll(model.data.list);
                }
                setListData(list);
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        // Clicks inside the fast-click window are dropped.
        if (ViewUtils.isFastClick()){
            return;
        }
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_ITEM: {
                Bundle bundle = new Bundle();
                // The goods id comes from the extra info stored on the clicked item view.
                bundle.putString(RequestKey.KEY_GOODS_ID.getValue(), ViewUtils.getExtraInfo(v, String.class));
                if (!StringUtil.isEmpty(storeUrl)){
                    bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                }
                startActivityWith(GoodsActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    public void refreshData() {
        // The activity id is inserted before the extension, e.g. an id of 42 gives "-42.html";
        // both page parameters carry the same pageIndex.
        HttpRequest request = new HttpRequest(ApiUrls.API_LIMIT_DISCOUNT_DETAIL + "-" + actId + ".html", getRefreshRequestCode());
        request.add("page[cur_page]", pageIndex);
        request.add("go", pageIndex);
        // needReload is consumed here, so only the first request after it was set shows the
        // loading indicator.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
