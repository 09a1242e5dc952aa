/*
 * Reuses the integral back list inside a search layout, and the list stays unloaded until the user
 * submits a keyword. Both the search button and the keyboard action store the box's text as
 * searchKeyword and call reloadList. The back view finishes the screen through
 * dispatchCallbackFinish.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class IntegralBackListSearchFragment extends IntegralBackListFragment
{

    @BindView(R.id.fragment_order_list_search_input)
    EditText mOrderListSearchInput;
    @BindView(R.id.tv_search)
    TextView mOrderListSearchButton;
    @BindView(R.id.img_back)
    View img_back;
    @BindView(R.id.fragment_order_list_operate_layout)
    View fragment_order_list_operate_layout;

    // Suppresses loading until the search views have been set up
    private boolean skipLoad = true;

    @Override
    protected void initRecyclerView()
    {
        // The parent's setup calls refreshData, which returns early here because skipLoad is still
        // true, so no unfiltered list is fetched. skipLoad is cleared only afterwards.
        super.initRecyclerView();
        mOrderListSearchInput.setHint("输入商品名称或退款单号");
        skipLoad = false;
        fragment_order_list_operate_layout.setVisibility(View.GONE);
        ViewUtils.showKeyboard(getActivity(), mOrderListSearchInput);
        mOrderListSearchButton.setOnClickListener(v -> {
            IntegralBackListSearchFragment.this.searchKeyword = mOrderListSearchInput.getText().toString();
            IntegralBackListSearchFragment.this.reloadList();
        });
        // Returns true for every editor action, so any action key starts the search and is
        // consumed.
        mOrderListSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            IntegralBackListSearchFragment.this.searchKeyword = mOrderListSearchInput.getText().toString();
            IntegralBackListSearchFragment.this.reloadList();
            return true;
        });
        img_back.setOnClickListener(v ->
        {
            dispatchCallbackFinish();
        });

    }

    @Override
    public void refreshData()
    {
        if (skipLoad) {
            return;
        }
        super.refreshData();
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_order_search;
    }


}
