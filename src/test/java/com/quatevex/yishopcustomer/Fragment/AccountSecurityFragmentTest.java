package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
import static com.quatevex.yishopcustomer.AccountTestSupport.fragment;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.view;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.AccountSecurityActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * F9 and F5: the security page shows what is set, and its face-login row leads to removing the
 * face data.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        AccountTestSupport.login(server, "buyer", "123456");
    }

    @Test
    public void showsTheSettingsAndRemovesFaceLogin() {
        server.data.user().put("face_login", "1");
        AccountSecurityActivity activity = start(AccountSecurityActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountSecurityActivity.class));
        waitFor(() -> "138****0000".equals(((TextView) view(activity, R.id.textViewMobile)).getText().toString()));
        assertEquals("已设置", ((TextView) view(activity, R.id.textViewFaceScanLogin)).getText().toString());
        assertEquals("未设置", ((TextView) view(activity, R.id.textViewPayPwd)).getText().toString());

        click(activity, R.id.linearlayoutFaceScanLogin);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShellActivity setting = start(ShellActivity.class, next);
        FaceScanLoginSettingFragment face = fragment(setting);
        face.onConfirmDialogConfirmed(ViewType.VIEW_TYPE_CLOSE.ordinal(), 0, 0);

        waitFor(() -> server.last("/user/face/delete") != null && "0".equals(server.data.user().getString("face_login")));
        assertEquals("login", server.last("/user/face/delete").param("face_type"));
    }
}
