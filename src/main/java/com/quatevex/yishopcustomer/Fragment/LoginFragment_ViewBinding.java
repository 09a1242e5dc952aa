/*
 * Connects a login fragment to its inflated layout. The constructor looks up twenty-five views by
 * resource id in the given root view and stores each one in a field of the fragment, and unbind
 * sets those same fields back to null. The binding keeps the fragment in its own field between the
 * two calls, so unbind works only once per binding and must come after construction. The
 * fragment's view fields can be used only between the two calls.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. It becomes null once unbind has run, which is how
   * a second unbind call is detected.
   */
  private LoginFragment target;

  /**
   * Each lookup searches the source hierarchy for the id. If no view has that id, or the view is
   * not of the requested class, the lookup throws and the quoted field description names the field
   * in the message. A layout missing any of these ids therefore fails here, not later with a null
   * field.
   */
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.mLoginBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.fragment_login_background_relativeLayout, "field 'mLoginBackgroundLayout'", RelativeLayout.class);
    target.mLoginBackground = Utils.findRequiredViewAsType(source, R.id.fragment_login_background, "field 'mLoginBackground'", ImageView.class);
    target.mLoginLogo = Utils.findRequiredViewAsType(source, R.id.fragment_login_logo, "field 'mLoginLogo'", ImageView.class);
    target.mLoginHomeButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_home_buttion, "field 'mLoginHomeButton'", ImageView.class);
    target.mLoginRegisterButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_register_button, "field 'mLoginRegisterButton'", TextView.class);
    target.mLoginRegisterButton2 = Utils.findRequiredViewAsType(source, R.id.fragment_login_register_button2, "field 'mLoginRegisterButton2'", LinearLayout.class);
    target.ivRegisterTip = Utils.findRequiredViewAsType(source, R.id.iv_quick_register_iv_tip, "field 'ivRegisterTip'", ImageView.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_action_button, "field 'mLoginButton'", Button.class);
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.login_linearlayout, "field 'mLoginView'", LinearLayout.class);
    // Looked up without a class argument, so no type check is made and the view is stored as a
    // plain View.
    target.linearLayout_tip = Utils.findRequiredView(source, R.id.linearLayout_tip, "field 'linearLayout_tip'");
    target.mFindPasswordButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_find_password_button, "field 'mFindPasswordButton'", LinearLayout.class);
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_username, "field 'mUsernameEditText'", CommonEditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_password, "field 'mPasswordEditText'", CommonEditText.class);
    target.mUsernameEditTextPhone = Utils.findRequiredViewAsType(source, R.id.fragment_login_username_phone, "field 'mUsernameEditTextPhone'", CommonEditText.class);
    target.mPasswordEditTextPhone = Utils.findRequiredViewAsType(source, R.id.fragment_login_password_phone, "field 'mPasswordEditTextPhone'", CommonEditText.class);
    target.mPasswordLogin = Utils.findRequiredViewAsType(source, R.id.fragment_login_relativelayout_password, "field 'mPasswordLogin'", LinearLayout.class);
    target.mPhoneLogin = Utils.findRequiredViewAsType(source, R.id.fragment_login_relativelayout_phone, "field 'mPhoneLogin'", LinearLayout.class);
    target.mPasswordLoginButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_one, "field 'mPasswordLoginButton'", TextView.class);
    target.mPhoneLoginButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_two, "field 'mPhoneLoginButton'", TextView.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mSendButton'", TextView.class);
    target.mShowPassword = Utils.findRequiredViewAsType(source, R.id.fragment_show_password, "field 'mShowPassword'", ImageView.class);
    // Bound in the same way as the rows above. The order of lookups only decides which missing
    // view is reported first.
    target.mQQ = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_qq, "field 'mQQ'", ImageView.class);
    target.mFace = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_face, "field 'mFace'", ImageView.class);
    target.mWeiXin = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_weixin, "field 'mWeiXin'", ImageView.class);
    target.mSina = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_sina, "field 'mSina'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the fragment and any later call hits
    // the check above.
    this.target = null;

    // Nulling every field drops the fragment's references to views of a layout that is going away.
    // Code in the fragment that reads these fields after unbind will see null.
    target.mLoginBackgroundLayout = null;
    target.mLoginBackground = null;
    target.mLoginLogo = null;
    target.mLoginHomeButton = null;
    target.mLoginRegisterButton = null;
    target.mLoginRegisterButton2 = null;
    target.ivRegisterTip = null;
    target.mLoginButton = null;
    target.mLoginView = null;
    target.linearLayout_tip = null;
    target.mFindPasswordButton = null;
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.mUsernameEditTextPhone = null;
    target.mPasswordEditTextPhone = null;
    target.mPasswordLogin = null;
    target.mPhoneLogin = null;
    target.mPasswordLoginButton = null;
    target.mPhoneLoginButton = null;
    target.mSendButton = null;
    target.mShowPassword = null;
    target.mQQ = null;
    target.mFace = null;
    target.mWeiXin = null;
    target.mSina = null;
  }
}
