/*
 * Drives the registration and password-recovery wizards under Robolectric against the ShopServer;
 * each step shows its own fields in the same activity and shares one submit_button. A step is
 * recognised by its input view appearing, so tests waitFor that view after each submit, and the
 * SMS code is read back from server.data where the server stored it. The failure tests check that
 * a refused number or a wrong code leaves the flow on its step with a warning shown and the
 * server's data unchanged.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.type;
import static com.quatevex.yishopcustomer.AccountTestSupport.view;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Util.AppState;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * Registering with a phone number, and recovering a forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Fresh per test; holds the seeded users and the last SMS code sent.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
    }

    @Test
    public void registersANewNumberAndLogsIn() {
        RegisterActivity activity = start(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(activity, R.id.fragment_register_phone_number_editText, "13900000001");
        // The agreement must be ticked before the number can go on.
        assertFalse(view(activity, R.id.submit_button).isEnabled());
        click(activity, R.id.image_checkbox);
        click(activity, R.id.submit_button);

        waitFor(() -> activity.findViewById(R.id.fragment_register_verify_code_editText) != null);
        click(activity, R.id.send_code);
        waitFor(() -> server.data.smsCode != null);
        // The captcha request carries type register, telling it apart from the recovery and
        // binding code requests.
        assertEquals("register", server.last("/site/sms-captcha").param("type"));
        type(activity, R.id.fragment_register_verify_code_editText, server.data.smsCode);
        click(activity, R.id.submit_button);

        waitFor(() -> activity.findViewById(R.id.fragment_register_password_editText) != null);
        type(activity, R.id.fragment_register_password_editText, "secret1");
        click(activity, R.id.submit_button);

        waitFor(activity::isFinishing);
        // The new user is looked up by number to prove the password from the last step was stored.
        JSONObject user = server.data.findUser("13900000001");
        assertEquals("secret1", user.getString("password"));
        assertTrue(AppState.getInstance().isLoggedIn());
    }

    @Test
    public void aUsedNumberIsRefused() {
        RegisterActivity activity = start(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(activity, R.id.fragment_register_phone_number_editText, "13800000000");
        click(activity, R.id.image_checkbox);
        click(activity, R.id.submit_button);

        // 13800000000 already has an account, so check-mobile refuses it; the wait includes the
        // request so the warning is known to come from its reply.
        waitFor(() -> server.last("/register/check-mobile") != null && view(activity, R.id.warning_layout).isShown());
        assertEquals("该手机号已注册", ((TextView) view(activity, R.id.warning_tip)).getText().toString());
        // The flow stays on the number step: no code field was added.
        assertNull(activity.findViewById(R.id.fragment_register_verify_code_editText));
    }

    @Test
    public void recoversAForgottenPassword() {
        FindPasswordActivity activity = start(FindPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindPasswordActivity.class));
        type(activity, R.id.fragment_find_password_username_editText, "buyer");
        click(activity, R.id.submit_button);

        waitFor(() -> activity.findViewById(R.id.fragment_find_password_verify_code_editText) != null);
        // The identity step shows the account's phone with the middle digits masked, as
        // 138****0000.
        assertTrue(((TextView) view(activity, R.id.fragment_identity_type)).getText().toString().contains("138****0000"));
        click(activity, R.id.send_code);
        waitFor(() -> server.data.smsCode != null);
        type(activity, R.id.fragment_find_password_verify_code_editText, server.data.smsCode);
        click(activity, R.id.submit_button);

        waitFor(() -> activity.findViewById(R.id.fragment_set_new_password) != null);
        type(activity, R.id.fragment_set_new_password, "newpass1");
        click(activity, R.id.submit_button);

        // Step four: the done page with its login button.
        waitFor(() -> activity.findViewById(R.id.bg_check_selected) != null);
        // user() is the buyer account, whose password the last step changed.
        assertEquals("newpass1", server.data.user().getString("password"));
    }

    @Test
    public void aWrongRecoveryCodeStaysOnItsStep() {
        FindPasswordActivity activity = start(FindPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindPasswordActivity.class));
        type(activity, R.id.fragment_find_password_username_editText, "buyer");
        click(activity, R.id.submit_button);
        waitFor(() -> activity.findViewById(R.id.fragment_find_password_verify_code_editText) != null);

        // Typed without send_code being clicked, so it cannot match a code the server sent.
        type(activity, R.id.fragment_find_password_verify_code_editText, "000000");
        click(activity, R.id.submit_button);

        waitFor(() -> server.last("/user/find-password/check-code") != null && view(activity, R.id.warning_layout).isShown());
        assertNull(activity.findViewById(R.id.fragment_set_new_password));
        // The password is still the seeded 123456, the same one LoginActivityTest logs in with.
        assertEquals("123456", server.data.user().getString("password"));
    }

    @Test
    public void theToolbarBackWalksBackOneRecoveryStep() {
        FindPasswordActivity activity = start(FindPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindPasswordActivity.class));
        type(activity, R.id.fragment_find_password_username_editText, "buyer");
        click(activity, R.id.submit_button);
        waitFor(() -> activity.findViewById(R.id.fragment_find_password_verify_code_editText) != null);

        Toolbar toolbar = (Toolbar) view(activity, R.id.activity_common_toolbar);
        // The toolbar's navigation button has no id here, so the test finds it among the children
        // by type.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Runs the work the click posted to the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // Back on an inner step moves to the previous step instead of closing the screen.
        assertFalse(activity.isFinishing());
        assertNull(activity.findViewById(R.id.fragment_find_password_verify_code_editText));
        assertTrue(view(activity, R.id.fragment_find_password_username_editText).isShown());
    }
}
