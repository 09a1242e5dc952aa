/*
 * Attaches the eight views of LoginByWeixinFragment's layout to its fields through ButterKnife:
 * the Weixin button and logo, the tv_other label, and the ll_other_login_way container with its
 * qq, weibo, account and face entries. The constructor looks up each id in the given root view and
 * casts the view to the field's type. unbind() clears the same eight fields and refuses a second
 * call.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class LoginByWeixinFragment_ViewBinding implements Unbinder {
    private LoginByWeixinFragment target;

    /**
     * Each lookup throws if source has no view with that id or the view is not of the named class,
     * so the layout must contain all eight ids; the quoted field name appears in the error.
     */
    public LoginByWeixinFragment_ViewBinding(LoginByWeixinFragment target,
                                             View source) {
        this.target = target;

        target.mLoginByWeiXinButton = Utils.findRequiredViewAsType(source,
                R.id.fragment_login_by_weixin_button, "field 'mLoginByWeiXinButton'",
                LinearLayout.class);
        target.mWeixinLoginLogoImageView = Utils.findRequiredViewAsType(source,
                R.id.fragment_login_by_weixin_logo, "field 'mWeixinLoginLogoImageView'",
                ImageView.class);
        target.tv_other = Utils.findRequiredViewAsType(source,
                R.id.tv_other, "field 'tv_other'",
                TextView.class);
        target.ll_other_login_way = Utils.findRequiredViewAsType(source,
                R.id.ll_other_login_way, "field 'll_other_login_way'",
                LinearLayout.class);
        target.ll_qq = Utils.findRequiredViewAsType(source,
                R.id.ll_qq, "field 'll_qq'",
                LinearLayout.class);
        target.ll_weibo = Utils.findRequiredViewAsType(source,
                R.id.ll_weibo, "field 'll_weibo'",
                LinearLayout.class);
        target.ll_account = Utils.findRequiredViewAsType(source,
                R.id.ll_account, "field 'll_account'",
                LinearLayout.class);

        target.ll_face = Utils.findRequiredViewAsType(source,
                R.id.ll_face, "field 'll_face'",
                LinearLayout.class);

    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind() throw
        // IllegalStateException rather than clear the fields again.
        LoginByWeixinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginByWeiXinButton = null;
        target.mWeixinLoginLogoImageView = null;
        target.tv_other = null;
        target.ll_other_login_way = null;
        target.ll_qq = null;
        target.ll_weibo = null;
        target.ll_account = null;
        target.ll_face = null;
    }
}
