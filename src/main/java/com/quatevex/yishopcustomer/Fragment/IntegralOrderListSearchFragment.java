/*
 * Reuses the exchange order list as a search screen. Nothing is loaded until the user submits a
 * keyword, which is stored in searchKeyword and sent by the inherited request.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class IntegralOrderListSearchFragment extends IntegralOrderListFragment {

    @BindView(R.id.fragment_order_list_search_input)
    EditText mOrderListSearchInput;

    @BindView(R.id.tv_search)
    TextView mOrderListSearchButton;

    @BindView(R.id.img_back)
    View img_back;

    @BindView(R.id.activity_root_tabWrapperLinearLayout)
    View activity_root_tabWrapperLinearLayout;

    @BindView(R.id.fragment_order_list_operate_layout)
    View fragment_order_list_operate_layout;

    // Skips the load triggered while the base class initialises
    private boolean searchPending = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_search;
    }


    /**
     * The parent's initRecyclerView calls refreshData while searchPending is still true, so that
     * load is dropped; clearing the flag afterwards lets later refreshes through. The search
     * button and the keyboard action both read the same input, and an empty input sends no name
     * filter.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        searchPending = false;
        fragment_order_list_operate_layout.setVisibility(View.GONE);
        ViewUtils.showKeyboard(getActivity(), mOrderListSearchInput);
        mOrderListSearchButton.setOnClickListener(v -> {
            searchKeyword = mOrderListSearchInput.getText().toString();
            refreshList();
        });
        mOrderListSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            searchKeyword = mOrderListSearchInput.getText().toString();
            refreshList();
            return true;
        });
        img_back.setOnClickListener(v -> dispatchCallbackFinish());
    }

    /**
     * Blocked only during initialisation; after that it behaves like the parent.
     */
    @Override
    public void refreshData() {
        if (searchPending) {
            return;
        }
        super.refreshData();
    }
}
