/*
 * Lists the user's group-buys in four status tabs. It builds on StatusTabListFragment, which
 * handles tab switching and paging. This class supplies the tab views, the endpoint and the status
 * values, and parses each page into totalPages and the list rows. The adapter reports row clicks
 * back to onClick, which reads a view type and a row position from the clicked view. It then opens
 * the group detail (with the invite tip for share), the goods or the order. start opens the screen
 * inside ShellActivity and flags sign-in as required.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.GrouponListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.SpellGroupListModel.ListModel;
import com.quatevex.yishopcustomer.ResponseModel.SpellGroupListModel.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 我的拼团: the user's groups, all or by state (forming, succeeded, failed), each leading to its
 * detail and, while forming, to inviting friends.
 */
public class UserGroupOnListFragment extends StatusTabListFragment {

    @BindView(R.id.fragment_groupon_list_all_textView)
    TextView mAllTextView;
    @BindView(R.id.fragment_groupon_list_active_textView)
    TextView mActiveTextView;
    @BindView(R.id.fragment_groupon_list_success_textView)
    TextView mSuccessTextView;
    @BindView(R.id.fragment_groupon_list_fail_textView)
    TextView mFailTextView;
    @BindView(R.id.img_back)
    View img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_search)
    View img_search;
    @BindView(R.id.btn_more_dark)
    View btn_more_dark;

    /**
     * Set in createAdapter and kept so that onClick can look up rows by position.
     */
    private GrouponListAdapter grouponAdapter;

    /**
     * Sent as status: empty for all, 0 forming, 1 succeeded, 2 failed.
     */
    public UserGroupOnListFragment() {
        // The values follow the order of tabs(), so index 0, the All tab, sends the empty value.
        super(ApiUrls.API_USER_GROUP_ON_LIST, "status", "", "0", "1", "2");
    }

    @Override
    protected TextView[] tabs() {
        // A new array is built on each call. It must list the bound views in the same order as the
        // constructor's statuses, because the base class pairs them by index.
        return new TextView[]{mAllTextView, mActiveTextView, mSuccessTextView, mFailTextView};
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserGroupOnListFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "1");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_group_on_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        grouponAdapter = new GrouponListAdapter();
        // Row clicks are delivered to this fragment's onClick.
        grouponAdapter.clickListener = this;
        return grouponAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        tv_title.setText(R.string.userGroupOn);
        mAllTextView.setText(R.string.orderAll);
        mActiveTextView.setText(R.string.groupOnActive);
        mSuccessTextView.setText(R.string.groupOnSuccess);
        mFailTextView.setText(R.string.groupOnFail);
        img_search.setVisibility(View.GONE);
        btn_more_dark.setVisibility(View.GONE);
        // Back goes through onClick, where it is handled before the view-type lookup.
        img_back.setOnClickListener(this);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // Stores the server's page count for the base class's paging, then hands the rows
                // to setListData.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        // Handled before the view-type lookup.
        if (v.getId() == R.id.img_back) {
            getActivity().finish();
            return;
        }
        ViewType viewType = ViewUtils.getViewType(v);
        // Views without a type go up to StatusTabListFragment.onClick, where tab clicks are
        // recognised.
        if (viewType == null) {
            super.onClick(v);
            return;
        }
        ListModel item;
        switch (viewType) {
            case VIEW_TYPE_SHARE:
            case VIEW_TYPE_GROUPON_DETAIL: {
                // StringUtil.getPosition reads the row index from the clicked view. Share and
                // detail both open the detail by group_sn.
                item = grouponAdapter.getItem(StringUtil.getPosition(v));
                Intent intent = UserGroupOnDetailFragment.newIntent(getContext());
                intent.putExtra(RequestKey.KEY_GROUP_SN.getValue(), item.group_sn);
                if (viewType == ViewType.VIEW_TYPE_SHARE) {
                    // KEY_BOOLEAN "1" makes the detail screen show the invite tip with the missing
                    // count once, and only if the group is still forming.
                    intent.putExtra(RequestKey.KEY_BOOLEAN.getValue(), "1");
                }
                startActivity(intent);
                break;
            }
            case VIEW_TYPE_GOODS: {
                item = grouponAdapter.getItem(StringUtil.getPosition(v));
                Intent intent = new Intent(getContext(), GoodsActivity.class);
                // The goods screen is opened by sku_id here.
                intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), item.sku_id);
                startActivity(intent);
                break;
            }
            case VIEW_TYPE_ORDER:
                item = grouponAdapter.getItem(StringUtil.getPosition(v));
                // Opens the order that belongs to this group row.
                OrderDetailFragment.start(getContext(), item.order_id, 0);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
