/*
 * Shows the user's withdrawal accounts in a pull-to-refresh list, deletes one after a long press
 * and a confirm dialog, and opens AddAccountFragment from the bottom button. The list is requested
 * again on every onResume, which includes coming back from the add screen, and on every pull.
 * Confirming a delete posts the id of the row at the pressed position, and a successful delete
 * reply triggers a fresh list request instead of editing the adapter locally.
 * handleResponseSucceed handles only the list and delete codes, and the pull indicator is closed
 * both there and in onRequestFailed.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Deposit.Model;
import com.quatevex.yishopcustomer.ResponseModel.Deposit.WithdrawalList;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import butterknife.BindView;

import me.zongren.pullablelayout.Main.PullListener;
import me.zongren.pullablelayout.Main.PullableComponent;
import me.zongren.pullablelayout.Main.PullableLayout;
import me.zongren.pullablelayout.Main.RefreshResult;

/**
 * 提现账户: the user's withdrawal accounts; a long press deletes one, the bottom button adds one.
 */
public class BindAccountFragment extends YSCBaseFragment implements PullListener {

    @BindView(R.id.fragment_bind_account_RecyclerView)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.bottom_button)
    TextView mAddAccountButton;
    @BindView(R.id.fragment_bind_account_pullableLayout)
    PullableLayout mPullableLayout;

    /**
     * Each row joins bank name, account number and account name with single spaces; a null field
     * would show as the text "null".
     */
    private final BaseQuickAdapter<WithdrawalList, BaseViewHolder> accountAdapter =
            new BaseQuickAdapter<WithdrawalList, BaseViewHolder>(R.layout.item_fragment_withdrawal) {
                @Override
                protected void convert(BaseViewHolder holder, WithdrawalList account) {
                    holder.setText(R.id.item_fragment_withdrawal_text_view,
                            account.bank_name + " " + account.account_number + " " + account.account_name);
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_bind_account;
        getActivity().setTitle(R.string.activityBindAccount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setEmptyTitle(R.string.emptyWithdrawalAccount);
        mRecyclerView.setAdapter(accountAdapter);
        accountAdapter.setOnItemLongClickListener((adapter, item, position) -> {
            showConfirmDialog(R.string.confirmDeleteAccount, position);
            // Returning true consumes the long press, so the row's ordinary click does not also
            // fire.
            return true;
        });
        // Pulling the top component calls onRefresh, which sends the same list request as
        // onResume.
        mPullableLayout.topComponent.setOnPullListener(this);
        mAddAccountButton.setText(R.string.addAccount);
        mAddAccountButton.setOnClickListener(v -> ShellActivity.launch(getContext(), AddAccountFragment.class));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume covers the first display and the return from
        // AddAccountFragment alike.
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_WITHDRAWAL_ACCOUNT_LIST, HttpRequestType.HTTP_CAPITAL_ACCOUNT.getCode());
        addRequest(request);
    }

    @Override
    public void onConfirmDialogConfirmed(int position, int arg1, int arg2) {
        HttpRequest request = new HttpRequest(ApiUrls.API_WITHDRAWAL_ACCOUNT_DELETE, HttpRequestType.HTTP_DELETE.getCode(), RequestMethod.POST);
        // The first confirm-dialog argument is the adapter position passed to showConfirmDialog on
        // the long press; the account at that position supplies the id.
        request.add("id", accountAdapter.getItem(position).id);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        // Replies of any other request type go to the base handler and leave the pull indicator
        // alone.
        if (type != HttpRequestType.HTTP_CAPITAL_ACCOUNT && type != HttpRequestType.HTTP_DELETE) {
            super.handleResponseSucceed(requestCode, response);
            return;
        }
        // The indicator is finished before parsing, so it stops even when the reply does not
        // parse.
        mPullableLayout.topComponent.finish(RefreshResult.SUCCEED);
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                if (type == HttpRequestType.HTTP_DELETE) {
                    // After a delete the reply's content is not shown; the list is fetched again
                    // and set from that reply.
                    refreshData();
                } else {
                    accountAdapter.setList(model.data.account_list);
                }
            }
        }, true);
    }

    @Override
    protected void onRequestFailed(int requestCode, String response) {
        // Any failed request, a failed delete included, closes the pull indicator as failed.
        mPullableLayout.topComponent.finish(RefreshResult.FAILED);
        super.onRequestFailed(requestCode, response);
    }

    @Override
    public void onRefresh(PullableComponent component) {
        refreshData();
    }

    @Override
    public void onPullStateChanged(PullableComponent component, int offset) {
    }

    @Override
    public void onPullCancel(PullableComponent component) {
    }
}
