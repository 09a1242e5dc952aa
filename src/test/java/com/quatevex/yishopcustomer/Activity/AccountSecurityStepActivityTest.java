/*
 * Drives AccountSecurityStepActivity against a ShopServer with buyer/123456 logged in: each test
 * opens the screen for one step type, types into the password field and taps submit, then waits
 * for the next step's views or the warning. The server's own user record is read afterwards to see
 * whether a change reached it.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.type;
import static com.quatevex.yishopcustomer.AccountTestSupport.view;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * A security change passes the identity check first (here the login password), then takes
 * the new value; a wrong password stops it at the check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityStepActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.newStart();
        // Clearing the EventBus default instance keeps activities left by earlier tests from
        // answering this test's events.
        AccountTestSupport.leaveEarlierScreens();
        // Logging in needs the server that newStart just reset, so it comes last.
        AccountTestSupport.login(server, "buyer", "123456");
    }

    private AccountSecurityStepActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountSecurityStepActivity.class);
        // The step type extra decides which change the screen walks through.
        intent.putExtra(AccountSecurityStepActivity.KEY_TYPE_STEP, type);
        return start(AccountSecurityStepActivity.class, intent);
    }

    @Test
    public void changesTheEmailAfterTheIdentityCheck() {
        AccountSecurityStepActivity activity = open(AccountSecurityStepActivity.TYPE_EMAIL);
        type(activity, R.id.fragment_edit_password_password_edittext, "123456");
        click(activity, R.id.submit_button);

        // The email step's next button only exists once the server accepted the password.
        waitFor(() -> activity.findViewById(R.id.fragment_edit_email_next_button) != null);
        // The email step reuses the password field's id for the new address, so the same id now
        // fills a different field.
        type(activity, R.id.fragment_edit_password_password_edittext, "new@example.com");
        click(activity, R.id.submit_button);

        // Step two is shown only after the server's reply, so the stored email is read once it
        // appears.
        waitFor(() -> view(activity, R.id.linearlayout_step_two).isShown());
        assertEquals("new@example.com", server.data.user().getString("email"));
        // The next button leads to a view holding fragment_edit_password_tip; waiting for it ends
        // the flow.
        click(activity, R.id.fragment_edit_email_next_button);
        waitFor(() -> activity.findViewById(R.id.fragment_edit_password_tip) != null);
    }

    @Test
    public void aWrongPasswordStopsAtTheCheck() {
        AccountSecurityStepActivity activity = open(AccountSecurityStepActivity.TYPE_PASSWORD);
        type(activity, R.id.fragment_edit_password_password_edittext, "wrong");
        click(activity, R.id.submit_button);

        // Both are awaited: the validate request reaching the server and the warning shown from
        // its reply, since either alone could be checked too early.
        waitFor(() -> server.last("/user/security/validate") != null && view(activity, R.id.layout_waring).isShown());
        assertEquals("登录密码不正确", ((TextView) view(activity, R.id.warning_tip)).getText().toString());
        // No next-step button and the untouched stored password show that the flow stopped at the
        // check.
        assertNull(activity.findViewById(R.id.fragment_edit_password_next_button));
        assertEquals("123456", server.data.user().getString("password"));
    }
}
