/*
 * Withdraws account balance to one of the user's withdrawal accounts. refreshData runs on every
 * resume and fetches three things from the withdrawal endpoint: the balance, the minimum
 * withdrawal amount and the account list. The success handler rebuilds accounts and accountNames
 * in step, switches between the form and the empty view, and preselects the first account. The
 * adapter's selectedPosition is the one shared selection state: selectAccount writes it and submit
 * reads it to pick the account id. submit checks the input locally and posts to the same endpoint,
 * and a successful reply finishes the hosting activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.WithdrawalChoiceAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Deposit.Model;
import com.quatevex.yishopcustomer.ResponseModel.Deposit.WithdrawalList;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.MyListView;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 余额提现: the amount and a note go to the chosen withdrawal account. Without any account the
 * empty view leads to adding one.
 */
public class DepositFragment extends YSCBaseFragment {

    @BindView(R.id.R1)
    LinearLayout mRelativeLayoutOne;
    @BindView(R.id.fragment_deposit_account_text_view)
    TextView mAccount;
    @BindView(R.id.relativeLayout_empty)
    View mLayout;
    @BindView(R.id.empty_view_titleTextView)
    TextView mEmptyTitle;
    @BindView(R.id.empty_view_subtitleTextView)
    TextView mEmptySubTitle;
    @BindView(R.id.empty_view_button)
    Button mEmptyButton;
    @BindView(R.id.item_fragment_withdrawal_edit_text_one)
    EditText mEditTextOne;
    @BindView(R.id.item_fragment_withdrawal_edit_text_two)
    EditText mEditTextTwo;
    @BindView(R.id.bottom_button)
    TextView mSubmitButton;
    @BindView(R.id.my_list_view)
    MyListView mListView;
    @BindView(R.id.fragment_withdrawal_image_view)
    ImageView mImageView;
    @BindView(R.id.fragment_deposit_user_format_money)
    TextView mUserFormatMoney;

    /**
     * Parallel lists: accountNames.get(i) is the label for accounts.get(i), so both are cleared
     * and refilled together. The adapter holds accountNames and only redraws after
     * notifyDataSetChanged.
     */
    private final List<WithdrawalList> accounts = new ArrayList<>();
    private final List<String> accountNames = new ArrayList<>();
    private WithdrawalChoiceAdapter choiceAdapter;
    /**
     * Minimum amount as text from the last account reply; while it is null or empty, submit skips
     * the minimum check.
     */
    private String minDepositMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_deposit;
        getActivity().setTitle(R.string.activityDeposit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        choiceAdapter = new WithdrawalChoiceAdapter(accountNames, getContext());
        mListView.setAdapter(choiceAdapter);
        // The tapped row position is used directly as an index into accounts and accountNames,
        // which holds because the adapter is backed by accountNames.
        mListView.setOnItemClickListener((parent, item, position, id) -> selectAccount(position));
        mSubmitButton.setText(R.string.submit);
        mSubmitButton.setOnClickListener(this);
        mEmptyTitle.setText(R.string.emptyWithdrawalAccount);
        mEmptySubTitle.setVisibility(View.GONE);
        mEmptyButton.setText(R.string.addAccount);
        mEmptyButton.setOnClickListener(this);
        mEditTextOne.setHint(R.string.hintWithdrawalAmount);
        mEditTextTwo.setHint(R.string.hintWithdrawalNote);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from adding an account the list is fetched again.
        refreshData();
    }

    @Override
    public void refreshData() {
        // The request is tagged with the HTTP_CAPITAL_ACCOUNT code so that handleResponseSucceed
        // can tell this reply from the submit reply, which uses the same URL.
        HttpRequest request = new HttpRequest(ApiUrls.API_WITHDRAWAL, HttpRequestType.HTTP_CAPITAL_ACCOUNT.getCode());
        request.showLoading = true;
        addRequest(request);
    }

    /**
     * Marks the row in the adapter and copies its label into the account text; position must lie
     * within accountNames.
     */
    private void selectAccount(int position) {
        choiceAdapter.selectedPosition = position;
        choiceAdapter.notifyDataSetChanged();
        mAccount.setText(accountNames.get(position));
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        if (type == HttpRequestType.HTTP_CAPITAL_ACCOUNT) {
            ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
                @Override
                public void onSuccess(Model model) {
                    minDepositMoney = model.data.min_deposit_money;
                    mUserFormatMoney.setText(model.data.user_money_format);
                    accounts.clear();
                    accountNames.clear();
                    // A null account_list leaves both lists empty, which then shows the empty
                    // view.
                    if (model.data.account_list != null) {
                        accounts.addAll(model.data.account_list);
                    }
                    for (WithdrawalList account : accounts) {
                        // The label is the bank name and the account number joined by one space,
                        // e.g. bank "ABC" and number "6222" give "ABC 6222".
                        accountNames.add(account.bank_name + " " + account.account_number);
                    }
                    boolean empty = accounts.isEmpty();
                    mLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                    mEmptyTitle.setVisibility(empty ? View.VISIBLE : View.GONE);
                    mEmptyButton.setVisibility(empty ? View.VISIBLE : View.GONE);
                    mRelativeLayoutOne.setVisibility(empty ? View.GONE : View.VISIBLE);
                    // The selection is reset before reselecting, so an index from an older, longer
                    // list is not kept. With an empty list it stays -1, which submit rejects.
                    choiceAdapter.selectedPosition = -1;
                    choiceAdapter.notifyDataSetChanged();
                    if (!empty) {
                        selectAccount(0);
                    } else {
                        mAccount.setText("");
                    }
                }
            }, true);
        } else if (type == HttpRequestType.HTTP_BACK_APPLY_SUBMIT) {
            // Reply to the POST from submit: the server message is shown as a toast and the
            // activity is finished.
            ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
                @Override
                public void onSuccess(Model model) {
                    showToast(model.message);
                    getActivity().finish();
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestCode, response);
        }
    }

    /**
     * Checks run in this order: an account is chosen, the amount is non-empty, the amount parses
     * as a number, and it is not below the minimum. Each failure shows a toast and returns before
     * any request is made.
     */
    private void submit() {
        String amount = mEditTextOne.getText().toString().trim();
        if (choiceAdapter.selectedPosition < 0) {
            showToastRes(R.string.emptyWithdrawalAccount);
            return;
        }
        if (StringUtil.isEmpty(amount)) {
            showToastRes(R.string.hintWithdrawalAmount);
            return;
        }
        double amountValue;
        try {
            amountValue = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            showToastRes(R.string.hintWithdrawalAmount);
            return;
        }
        // The comparison is numeric: with a minimum of "100", an input of "99.5" is refused and
        // "100" passes.
        if (!StringUtil.isEmpty(minDepositMoney) && amountValue < Double.parseDouble(minDepositMoney)) {
            showToast(getString(R.string.formatMinWithdrawal, minDepositMoney));
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_WITHDRAWAL, HttpRequestType.HTTP_BACK_APPLY_SUBMIT.getCode(), RequestMethod.POST);
        // The trimmed text is sent, not the parsed double, so "100.50" goes out as typed.
        request.add("amount", amount);
        // The id is read from accounts at the adapter's selected index, so the lists must not
        // change between selecting and submitting.
        request.add("account_id", accounts.get(choiceAdapter.selectedPosition).id);
        request.add("note", mEditTextTwo.getText().toString());
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_button:
                submit();
                break;
            case R.id.empty_view_button:
                // Opens the add-account screen inside ShellActivity.
                ShellActivity.launch(getContext(), AddAccountFragment.class);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
