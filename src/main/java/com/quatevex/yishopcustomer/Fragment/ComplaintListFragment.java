/*
 * Lists the user's complaints page by page. When hosted in OrderSearchActivity it also offers a
 * search by order id. initRecyclerView picks the mode, refreshData builds the list request from
 * pageIndex and searchKeyword, and onDataLoaded fills each row's display strings before calling
 * setListData. Row clicks open the complaint, its shop or its order, based on the view-type tag of
 * the clicked view. A complaint refresh event resets the list to page 1.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.OrderSearchActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.ComplaintListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.ComplaintListModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.TreeMap;

public class ComplaintListFragment extends CommonSimpleListFragment {

    @Override
    public BaseQuickAdapter createAdapter() {
        ComplaintListAdapter adapter = new ComplaintListAdapter();
        // Row click listeners in the adapter report back to this fragment's onClick.
        adapter.clickListener = this;
        return adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_complaint_list;
    }

    @BindView(R.id.searchLayout)
    View searchLayout;

    @BindView(R.id.img_back)
    View img_back;

    @BindView(R.id.fragment_order_list_search_input)
    EditText editText;

    @BindView(R.id.tv_search)
    TextView tv_search;


    private String searchKeyword;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // On the search screen nothing loads until the user searches. Elsewhere the first page
        // loads at once without the loading indicator, because needReload is false.
        if (this.getActivity() instanceof OrderSearchActivity) {
            searchLayout.setVisibility(View.VISIBLE);
            tv_search.setOnClickListener(this);
            img_back.setOnClickListener(this);
            editText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    this.searchKeyword = v.getText().toString();
                    // A new search restarts at page 1 and shows the loading indicator for that one
                    // request.
                    this.pageIndex = 1;
                    this.needReload = true;
                    refreshData();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                }
                // Returning false lets the editor carry on with its default handling of the
                // action.
                return false;
            });
        } else {
            searchLayout.setVisibility(View.GONE);
            this.needReload = false;
            refreshData();
        }
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Pull-to-refresh is turned off on the search screen only.
        return !(this.getActivity() instanceof OrderSearchActivity);
    }

    @Override
    public void onDataLoaded(String content) {
        ResponseParser.parse(content, ComplaintListModel.class, new ResponseParser.ResponseCallback<ComplaintListModel>() {
            @Override
            public void onSuccess(ComplaintListModel model) {
                ComplaintListModel.DataBean data = model.data;
                List<String> complaint_item = data.complaint_item;
                TreeMap<String, String> complaint_status_list = data.complaint_status_list;
                // page_count sets the page limit for loading more.
                totalPages = data.page.page_count;
                if (data.list.size() > 0) {
                    for (int i = 0; i < model.data.list.size(); i++) {
                        model.data.list.get(i).add_time_format = ViewUtils.formatTime(model.data.list.get(i).add_time);
                        // complaint_type is a list index into complaint_item, and complaint_status
                        // is a key into complaint_status_list. For example, type 1 takes the
                        // second reason string.
                        model.data.list.get(i).complaint_type_string = complaint_item.get(model.data.list.get(i).complaint_type);
                        model.data.list.get(i).role_type_string = complaint_status_list.get(model.data.list.get(i).complaint_status);
                    }
                }

                setListData(model.data.list);
            }
        });
    }

    private void openDetail(String complaintId) {
        ComplaintDetailFragment.start(getContext(), complaintId);
    }

    private void openOrder(String orderId) {
        OrderDetailFragment.start(getContext(), orderId, 0);
    }

    private void openShop(String shopId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                dispatchCallbackFinish();
                break;
            case R.id.tv_search: {
                this.pageIndex = 1;
                this.needReload = true;
                this.searchKeyword = this.editText.getText().toString();
                refreshData();
            }
            break;

            default:
                // The target is chosen from the view-type tag on the clicked view, and the row
                // from StringUtil.getPosition.
                ViewType viewType = ViewUtils.getViewType(v);
                int position = StringUtil.getPosition(v);
                switch (viewType) {
                    case VIEW_TYPE_DETAIL:
                    case VIEW_TYPE_SHOP:
                    case VIEW_TYPE_ORDER: {
                        switch (viewType) {
                            case VIEW_TYPE_DETAIL:
                                openDetail(((ComplaintListModel.DataBean.ListBean) adapter.getItem(position)).complaint_id);//投诉详情
                                break;
                            case VIEW_TYPE_SHOP:
                                openShop(((ComplaintListModel.DataBean.ListBean) adapter.getItem(position)).shop_id);//店铺详情
                                break;
                            case VIEW_TYPE_ORDER:
                                openOrder(((ComplaintListModel.DataBean.ListBean) adapter.getItem(position)).order_id);//订单详情
                            default:
                        }
                    }
                    break;
                    default:
                        super.onClick(v);
                        break;
                }
                break;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        if (EventType.fromValue(message.getType()) == EventType.EVENT_COMPLAINT_REFRESH) {
            this.pageIndex = 1;
            // The keyword is cleared, so the reload shows the full list, not a filtered one.
            this.searchKeyword = "";
            refreshData();
        } else {
            super.onEvent(message);
        }
    }

    @Override
    public void refreshData() {
        final HttpRequest httpRequest = new HttpRequest(ApiUrls.API_COMPLAINT_LIST, getRefreshRequestCode());
        httpRequest.add("page[cur_page]", pageIndex);
        if (!StringUtil.isEmpty(this.searchKeyword)) {
            // The search text is sent as the order_id filter, and only when it is non-empty.
            httpRequest.add("order_id", this.searchKeyword);
        }
        // needReload is consumed here, so showLoading applies only to this one request.
        httpRequest.showLoading = this.needReload;
        this.needReload = false;
        addRequest(httpRequest);
    }
}
