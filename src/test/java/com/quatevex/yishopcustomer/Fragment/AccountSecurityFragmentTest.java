/*
 * Logs in as buyer and marks face login as set in the server's user data. It then reaches the
 * security page through the intents that the profile and its security row start, and checks the
 * mobile, face-login and pay-password rows. Finally it turns face login off through the switch and
 * the confirm dialog, and waits for the server to record /user/face/delete.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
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
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/**
 * The security page shows what is set, and its face-login row leads to removing the
 * face data.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // The order is server first, then the earlier screens are left, then login, so every test
        // begins logged in as buyer.
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        AccountTestSupport.login(server, "buyer", "123456");
    }

    @Test
    public void showsTheSettingsAndRemovesFaceLogin() {
        // This is set before the page loads, so the security page's reply reports face login as
        // set and its row shows 已设置.
        server.data.user().put("face_login", "1");
        // From the profile's security row.
        ProfileFragment.start(AccountTestSupport.host());
        // ProfileFragment.start only asks the host to open a screen; the intent is taken from the
        // application's started activities and built here.
        ShellActivity profile = start(ShellActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(profile, R.id.item_user_info_account_security);
        AccountSecurityActivity activity = start(AccountSecurityActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The masked mobile arrives asynchronously, so the test waits for it; the other two rows
        // are then checked without waiting.
        waitFor(() -> "138****0000".equals(((TextView) view(activity, R.id.textViewMobile)).getText().toString()));
        assertEquals("已设置", ((TextView) view(activity, R.id.textViewFaceScanLogin)).getText().toString());
        assertEquals("已设置", ((TextView) view(activity, R.id.textViewPayPwd)).getText().toString());

        click(activity, R.id.linearlayoutFaceScanLogin);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShellActivity setting = start(ShellActivity.class, next);
        click(setting, R.id.fragment_face_scan_switchImageView);
        // The switch asks for confirmation first; only the confirm button sends the delete
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();

        // Both the recorded request and the server's stored user must change, so the test waits
        // for the request to be received and for face_login to be back to "0".
        waitFor(() -> server.last("/user/face/delete") != null && "0".equals(server.data.user().getString("face_login")));
        assertEquals("login", server.last("/user/face/delete").param("face_type"));
    }
}
