/*
 * Shows a list of helpers that the caller passes in, without issuing a request of its own. start
 * places the parcelable list in the intent for the shell activity. initRecyclerView reads the list
 * back from the hosting activity's intent, sets the title and a white background, and hands the
 * list to the adapter.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.platbargain.HelpBargainListAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.HelpBargainBean;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

///砍价帮砍列表
public class PlatBargainHelpListFragment extends CommonSimpleListFragment {

    private HelpBargainListAdapter helpListAdapter;
    private List<HelpBargainBean> helpList;

    public static void start(Context context, ArrayList<HelpBargainBean> list) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PlatBargain.PlatBargainHelpListFragment");
        // The list travels as a parcelable extra, so HelpBargainBean must be Parcelable, which
        // this method's signature requires.
        intent.putParcelableArrayListExtra(RequestKey.KEY_POPUP_LIST.getValue(), list);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_plat_bargain_help_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        helpListAdapter = new HelpBargainListAdapter();
        return helpListAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("帮砍名单");
        // Read from the hosting activity's intent, which is the one built by start.
        helpList = getActivity().getIntent().getParcelableArrayListExtra(RequestKey.KEY_POPUP_LIST.getValue());
        mRecyclerView.setBackgroundColor(Color.WHITE);
        setListData(helpList);
    }

    /**
     * Left empty because this screen never requests data, so there is no reply to parse.
     */
    @Override
    protected void onDataLoaded(String responseString) {

    }

}
