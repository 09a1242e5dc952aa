/*
 * Lets the user pick a delivery address from a list supplied by the caller, or move on to manage
 * addresses. createIntent packs the address list for ShellActivity. initRecyclerView reads the
 * list from the arguments, sets the title and button texts, tags the root, close and button views,
 * and fills the list. onClick either returns the picked row's position with RESULT_OK, opens the
 * address list screen, or closes, and each of these paths ends through dispatchCallbackFinish.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.BackApplyAddressAdapter;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.AddressModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后时配送至
 */
public class BackApplyAddressFragment extends CommonSimpleListFragment {
    /**
     * Comes only from the arguments; its order is the one the returned position refers to.
     */
    private List<AddressModel> addressList;

    @BindView(R.id.fragment_popup_list_cancel_button)
    Button btnAddAddress;
    @BindView(R.id.btn_close)
    View closeView;
    @BindView(R.id.fragment_popup_list_title)
    TextView fragment_popup_list_title;
    @BindView(R.id.relativeLayout_root)
    View relativeLayout_root;

    /**
     * Paging is off because the full list arrives in the arguments.
     */
    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        BackApplyAddressAdapter adapter = new BackApplyAddressAdapter();
        // The adapter reports row clicks to this fragment's onClick.
        adapter.clickListener = this;
        return adapter;
    }

    /**
     * Nothing is loaded here; the list is filled from the arguments in initRecyclerView.
     */
    @Override
    protected void onDataLoaded(String data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_popup_list;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        Bundle arguments = getArguments();

        /* 检验基础参数 */
        if (arguments == null) {
            // With no arguments the method stops after the toast, before any listener here is
            // attached and before the title and button texts are set.
            showToastRes(R.string.emptyArguments);
            return;
        }

        addressList = arguments.getParcelableArrayList(RequestKey.KEY_ADDRESS_LIST.getValue());

        fragment_popup_list_title.setText("配送至");

        btnAddAddress.setText("管理收货地址");

        // Tapping the root layout closes the popup the same way as the close view.
        ViewUtils.setViewType(relativeLayout_root, ViewType.VIEW_TYPE_CLOSE);
        relativeLayout_root.setOnClickListener(this);

        ViewUtils.setViewType(closeView, ViewType.VIEW_TYPE_CLOSE);
        closeView.setOnClickListener(this);

        ViewUtils.setViewType(btnAddAddress, ViewType.VIEW_TYPE_ADD);
        btnAddAddress.setOnClickListener(this);

        btnAddAddress.setBackgroundColor(AppState.getInstance().getPrimaryColor());

        // A null list skips setListData, so the list is left unfilled.
        if (addressList != null) {
            setListData(addressList);
        }
    }

    /**
     * Starts the address list screen for a REQUEST_CODE_ADDRESS result, then finishes this popup
     * at once rather than waiting for that result.
     */
    private void openAddressPicker() {
        startActivityForResult(AddressListFragment.createIntent(getContext(), 3, 1, true), RequestCode.REQUEST_CODE_ADDRESS
                .getValue());

        dispatchCallbackFinish();
    }

    /**
     * Uses the same extras scheme as AttributeLibGoodsFragment.createIntent: fragment name plus
     * dialog, theme and layout flags as strings, then the address list as a Parcelable array list.
     */
    public static Intent createIntent(Context context,
                                      ArrayList<AddressModel> addressList) {
        Intent intent = new Intent();
        /* 基础参数 */
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BackApplyAddressFragment");
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "3");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        /* 需要的参数 */
        intent.putParcelableArrayListExtra(RequestKey.KEY_ADDRESS_LIST.getValue(), addressList);

        intent.setClass(context, ShellActivity.class);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // Taps that ViewUtils.isFastClick flags are dropped before any handling.
        if (ViewUtils.isFastClick()) {
            return;
        }

        ViewType viewType = ViewUtils.getViewType(v);
        // The position is read for every view but used only for VIEW_TYPE_ITEM.
        int position = StringUtil.getPosition(v);

        switch (viewType) {
            case VIEW_TYPE_ITEM:
                // The result reuses the activity's own launching intent, so the extras it already
                // carries go back alongside position.
                Intent intent = getActivity().getIntent();
                intent.putExtra("position", position);
                dispatchActivityResult(Activity.RESULT_OK, intent);

                dispatchCallbackFinish();
                break;
            case VIEW_TYPE_ADD:
                openAddressPicker();
                break;
            case VIEW_TYPE_CLOSE:
                dispatchCallbackFinish();
                break;
        }

    }
}
