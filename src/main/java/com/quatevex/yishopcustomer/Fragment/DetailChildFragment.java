/*
 * Shows paged trade records in a list, using one of two endpoints depending on whether a type code
 * was supplied. newInstance stores the trade type and type code as arguments, and initRecyclerView
 * reads them back and issues the first refreshData. The response arrives in onDataLoaded, is
 * mapped into DetailModel view models and is handed to setListData. Without a type code, records
 * are filtered by trade type name; with one, the code and a numeric direction taken from the trade
 * type are sent, and each row's money is signed by its income status. pageIndex, totalPages and
 * needReload are shared with the base list fragment.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;

import com.quatevex.yishopcustomer.Adapter.FragmentDetailAdapter;
import com.quatevex.yishopcustomer.ResponseModel.DetailModel.ListModel;
import com.quatevex.yishopcustomer.ResponseModel.DetailModel.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.ViewModel.DetailModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailChildFragment extends CommonSimpleListFragment {

    /**
     * Defaults to the all-records value and is overwritten from the arguments in initRecyclerView.
     */
    private String tradeType = "trans-detail";
    /**
     * Null selects the plain trade-detail endpoint and field mapping; non-null selects the
     * activity endpoint and its mapping.
     */
    private String typeCode;

    @Override
    public BaseQuickAdapter createAdapter() {
        return new FragmentDetailAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        //这里需要获取下传来的参数
        if (getArguments() != null) {
            tradeType = getArguments().getString("trade_type");
            typeCode = getArguments().getString("type_code");
        }
        // Only the all-records tab keeps the base class's needReload, so when no type code is set,
        // the income and expend tabs load without the loading indicator.
        if (!tradeType.equals("trans-detail")){
            needReload = false;
        }
        refreshData();
    }

    @Override
    protected void onDataLoaded(String resultString) {
        ResponseParser.parse(resultString, Model.class, new ResponseParser.ResponseCallback<Model>(){
            @Override
            public void onSuccess(Model result) {
                // The page count from the response bounds further paging in the base list.
                totalPages = result.data.page.page_count;
                List<com.quatevex.yishopcustomer.ViewModel.DetailModel> list = new ArrayList<>();
                if (result.data.list != null && result.data.list.size() != 0) {
                    for (ListModel m : result.data.list) {
                        com.quatevex.yishopcustomer.ViewModel.DetailModel viewModel = new com.quatevex.yishopcustomer.ViewModel.DetailModel();
                        // Without a type code, rows use amount, note, add_time and trade_type;
                        // with one, only info and the income or expense figure are read, so time
                        // and type stay unset.
                        if (typeCode == null) {
                            viewModel.setMoney(m.amount);
                            viewModel.setName(m.note);
                            viewModel.setTime(StringUtil.formatTime(m.add_time));
                            viewModel.setType(m.trade_type);
                        } else {
                            viewModel.setName(m.info);
                            // An income_status of 1 shows the income unsigned; any other value
                            // prefixes the expense with a minus, so an expense of "20.00" shows as
                            // "-20.00".
                            if (m.income_status == 1) {
                                viewModel.setMoney(m.income);
                            }else{
                                viewModel.setMoney("-" + m.expense);
                            }
                        }
                        list.add(viewModel);
                    }
                }
                // Called even when the list is null or empty, so an empty page still reaches the
                // base class.
                setListData(list);

            }
        });
    }


    @Override
    public void refreshData() {
        String url = ApiUrls.API_TRADE_DETAIL;
        if (typeCode != null) {
            url = ApiUrls.API_ACT_TRADE_DETAIL;
        }
        HttpRequest httpRequest = new HttpRequest(url, getRefreshRequestCode());
        // The page size is fixed at 10; pageIndex comes from the base fragment.
        httpRequest.add("page[cur_page]", pageIndex);
        httpRequest.add("page[page_size]",10);
        if (typeCode != null) {
            httpRequest.add("code", typeCode);
            httpRequest.add("type", resolveTypeCode());
            httpRequest.showLoading = true;
        }else{
            httpRequest.add("trade_type", tradeType);
        }
        // needReload applies to this request only and is then reset, so later requests without a
        // type code send false.
        httpRequest.showLoading = typeCode != null || needReload;
        needReload = false;
        addRequest(httpRequest);
    }

    /**
     * Maps the tab's trade type to the direction sent with a type code: income gives "1", expend
     * gives "-1", and anything else, including trans-detail, gives "0".
     */
    private String resolveTypeCode(){
        String result;
        switch (tradeType) {
            case "income":
                result = "1";
                break;
            case "expend":
                result = "-1";
                break;
               default:
                   result = "0";
        }
        return result;
    }

    /**
     * The values travel in a Bundle because fragment arguments survive the fragment being
     * re-created, while plain fields do not.
     */
    public static DetailChildFragment newInstance(String tradeType, String typeCode){
        DetailChildFragment fragment = new DetailChildFragment();
        Bundle args = new Bundle();
        args.putString("trade_type", tradeType);
        args.putString("type_code", typeCode);
        fragment.setArguments(args);
        return fragment;
    }
}
