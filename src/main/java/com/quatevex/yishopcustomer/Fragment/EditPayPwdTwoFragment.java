/*
 * Runs the second step of changing the balance payment password: it checks the new password as it
 * is typed, then posts it to the server. afterTextChanged keeps newPassword and the button state
 * up to date and shows or hides a warning. The submit click sends newPassword. A successful reply
 * is parsed and handed to the host activity, which must implement FragmentSwitcher, to show the
 * next step. The host is captured in onAttach and released in onDetach.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.quatevex.yishopcustomer.View.stepview.StepItem;
import com.quatevex.yishopcustomer.callback.FragmentSwitcher;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;
import app.resources.base.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class EditPayPwdTwoFragment extends YSCBaseFragment implements TextWatcher {

  @BindView(R.id.submit_button)
  Button mNextButton;                           //下一步按钮
  @BindView(R.id.fragment_edit_password_show_password)
  ImageView mShowPasswordButton;                //显示密码按钮
  @BindView(R.id.fragment_edit_password_password_edittext)
  CommonEditText mPasswordEdittext;              //新密码对应的输入框
  @BindView(R.id.layout_waring)
  View mTipLayout;
  @BindView(R.id.warning_tip)
  TextView mTip;
  @BindView(R.id.stepview)
  HorizontalStepView stepView;

  /**
   * Set only in afterTextChanged, so it holds the text from the most recent edit and is what
   * requestPasswordUpdate sends.
   */
  private String newPassword;

  /**
   * Null while the fragment is detached. The response callback checks for null, so a reply that
   * arrives after detach is ignored.
   */
  private FragmentSwitcher finishListener;

  public static EditPayPwdTwoFragment newInstance() {
    return new EditPayPwdTwoFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before onCreateView runs, so the base class has the layout id ready when the view is
    // created.
    layoutResId = R.layout.fragment_edit_pay_pwd_two;           //界面布局
  }

  @Override
  public void onDetach() {
    super.onDetach();
    finishListener = null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Attaching to a host that does not implement FragmentSwitcher fails at once, not later when a
    // reply arrives.
    if (context instanceof FragmentSwitcher) {
      finishListener = (FragmentSwitcher) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement FragmentSwitcher");
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      //下一步
      case R.id.submit_button:
        // Sends newPassword as it is, so it depends on afterTextChanged having run at least once.
        requestPasswordUpdate();
        break;
      //显示密码
      case R.id.fragment_edit_password_show_password:
        // Clicks on any other id go to the base fragment's handler.
        ViewUtils.togglePasswordVisibility(mPasswordEdittext, mShowPasswordButton);
        break;
      default:
        super.onClick(v);
        break;
    }
  }

  @Override
  public void handleResponseSucceed(int requestCode, String responseString) {
    switch (HttpRequestType.fromCode(requestCode)) {
      // The request code matches the one requestPasswordUpdate sends, so only the password update
      // reply reaches this branch. Other codes go to the base class.
      case HTTP_POST_NEW_PASSWORD:
        ResponseParser.parse(responseString,ResponseCommonModel.class,new ResponseParser.ResponseCallback<ResponseCommonModel>(){
          @Override
          public void onSuccess(ResponseCommonModel responseCommonModel) {
            // Passes this fragment to the host so it can decide which step to show next.
            if (finishListener != null) finishListener.showFragment(EditPayPwdTwoFragment.this);
          }
        },true);
        break;
      default:
        super.handleResponseSucceed(requestCode, responseString);
        break;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Button state and warning are worked out separately: the button follows
    // ViewUtils.isPasswordFormatValid, while the warning checks only the length.
    newPassword = mPasswordEdittext.getText().toString();
    mNextButton.setEnabled(isPasswordValid());
    // Examples: empty text shows the enter-password prompt, "abc" has 3 characters and shows the
    // 6–20 length warning, and "abcdef" has 6 characters and hides the warning.
    if (newPassword.length() == 0) {
      mTipLayout.setVisibility(View.VISIBLE);
      mTip.setText("请输入新余额支付密码");
    } else {
      //密码长度检查
      if (newPassword.length() >= 6 && newPassword.length() <= 20) {
        mTipLayout.setVisibility(View.GONE);
      }else {
        mTipLayout.setVisibility(View.VISIBLE);
        mTip.setText("新余额支付密码长度为6-20个字符，建议由字母、数字和符号两种以上。");
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Builds the three-step indicator with identity check done, this step current and the finish
    // step still ahead.
    List<StepItem> stepItemList = new ArrayList<>();
    // 状态：1 已完成，0 当前，-1 未完成
    StepItem item1 = new StepItem("验证身份", 1);
    StepItem item2 = new StepItem("设置余额支付密码", 0);
    StepItem item3 = new StepItem("完成", -1);
    stepItemList.add(item1);
    stepItemList.add(item2);
    stepItemList.add(item3);
    stepView.setStepItems(stepItemList);
    stepView.setStepTextSize(16);
    // Both buttons route to onClick, and the text watcher drives the validation in
    // afterTextChanged.
    mNextButton.setOnClickListener(this);
    mShowPasswordButton.setOnClickListener(this);
    mPasswordEdittext.addTextChangedListener(this);             //监听新密码输入内容
    mNextButton.setText(R.string.next_step);
    return view;
  }

  //验证输入的密码是否符合规定
  private boolean isPasswordValid() {
    return ViewUtils.isPasswordFormatValid(mPasswordEdittext.getText().toString());
  }

  //修改余额支付密码
  private void requestPasswordUpdate() {
    // Uses the HTTP_POST_NEW_PASSWORD code so that handleResponseSucceed can pick out this reply.
    HttpRequest request = new HttpRequest(ApiUrls.PASSWORD_UPDATE_URL, HttpRequestType.HTTP_POST_NEW_PASSWORD.getCode(), RequestMethod.POST);
    // The password is sent through ViewUtils.encrypt when AppState's encryptPassword flag is set,
    // and as typed otherwise.
    request.add("EditSurplusPasswordModel[surplus_password]", AppState.getInstance().encryptPassword?ViewUtils.encrypt(newPassword):newPassword);
    request.setAjax(true);
    addRequest(request);
  }
}
