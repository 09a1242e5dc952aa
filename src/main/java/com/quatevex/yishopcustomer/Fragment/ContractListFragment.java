/*
 * Shows a bottom-dialog list of service-description entries that the caller passes in, so no
 * network load happens. start packs the entries as a parcelable list extra and opens
 * ShellActivity. initRecyclerView reads them from the fragment arguments under the same key and
 * hands them to the adapter. A tap on the background finishes the activity, and the close and
 * cancel buttons, both tagged VIEW_TYPE_CANCEL, dispatch the finish callback.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.ContractAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ContractModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ContractListFragment extends CommonSimpleListFragment {

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ContractAdapter();
    }

    @BindView(R.id.relativeLayout_root)
    View relativeLayout_root;

    @BindView(R.id.fragment_popup_list_title)
    TextView fragment_popup_list_title;

    @BindView(R.id.fragment_popup_list_cancel_button)
    Button mCancel;


    @BindView(R.id.btn_close)
    View btn_close;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_popup_list;
    }

    /**
     * The extras select this fragment by name and ask for a bottom-dialog layout. data is attached
     * under KEY_POPUP_LIST, the key initRecyclerView reads.
     */
    public static void start(Context context, ArrayList<ContractModel> data) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ContractListFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "3");
        intent.putParcelableArrayListExtra(RequestKey.KEY_POPUP_LIST.getValue(), data);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    private ArrayList<ContractModel> popupList;

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void onDataLoaded(String content) {

    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Tapping the root layout around the list closes the whole activity.
        relativeLayout_root.setOnClickListener(view -> {
            getActivity().finish();
        });

        mRecyclerView.setBackgroundColor(Color.WHITE);
        fragment_popup_list_title.setText("服务说明");

        // Both buttons carry the same tag, so onClick treats them alike.
        ViewUtils.setViewType(btn_close, ViewType.VIEW_TYPE_CANCEL);
        btn_close.setOnClickListener(this);
        ViewUtils.setViewType(mCancel, ViewType.VIEW_TYPE_CANCEL);
        mCancel.setOnClickListener(this);
        mCancel.setBackgroundColor(AppState.getInstance().getPrimaryColor());

        Bundle bundle = getArguments();
        // Without arguments, a toast is shown and the list stays empty.
        if (bundle == null) {
            showToastRes(R.string.emptyArguments);
            return;
        }
        popupList = bundle.getParcelableArrayList(RequestKey.KEY_POPUP_LIST.getValue());
        if (popupList != null) {
            this.adapter.setList(popupList);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too close together are dropped, and only the cancel tag has an action.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(v);
        switch (viewType) {
            case VIEW_TYPE_CANCEL:
                dispatchCallbackFinish();
                break;
            default:
                break;
        }
    }
}
