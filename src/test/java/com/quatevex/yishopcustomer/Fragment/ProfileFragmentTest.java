/*
 * Checks the profile screen and the screens it opens, for a buyer logged in by setUp. Each test
 * opens the profile through openProfile, which waits for the server's nickname, so no reply is
 * still in flight when the test goes on. next() builds whichever ShellActivity the application was
 * last asked to start. The tests then check the views, the server's stored user or recorded
 * requests, and, for logout, AppState's session flag.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.type;
import static com.quatevex.yishopcustomer.AccountTestSupport.view;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/**
 * The profile shows the user, the nickname page changes it, logging out ends the
 * session, "about" shows the mall; without a session the profile sends the user to login.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so a nickname changed in one test does not carry into another.
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        AccountTestSupport.login(server, "buyer", "123456");
    }

    /** The profile as the user center opens it, once it shows the user (no reply left for after the test). */
    private static ShellActivity openProfile() {
        ProfileFragment.start(AccountTestSupport.host());
        ShellActivity activity = next();
        // "小买家" is the nickname the server returns for this buyer; seeing it means the profile's
        // load has finished.
        waitFor(() -> "小买家".equals(((TextView) view(activity, R.id.item_user_info_nickname_textView)).getText().toString()));
        return activity;
    }

    /** The screen the app asked for last. */
    private static ShellActivity next() {
        // Reads from the application's shadow, so it finds a start made by any activity. Reading
        // also consumes the intent.
        return start(ShellActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void showsTheUser() {
        ShellActivity activity = openProfile();
        assertEquals("buyer", ((TextView) view(activity, R.id.item_user_info_username_textView)).getText().toString());
        // "保密" is the text shown for the seeded user's sex.
        assertEquals("保密", ((TextView) view(activity, R.id.item_user_info_sex_textView)).getText().toString());
    }

    @Test
    public void changesTheNickname() {
        ShellActivity profile = openProfile();
        click(profile, R.id.item_user_info_nickname_relativalayout);
        ShellActivity activity = next();
        type(activity, R.id.fragment_change_nickname_editext, "新昵称");
        click(activity, R.id.submit_button);

        // The nickname page finishes itself once the save succeeds, so the server is checked only
        // after that.
        waitFor(activity::isFinishing);
        // The change reaches the server's stored user, not just the screen.
        assertEquals("新昵称", server.data.user().getString("nickname"));
        // The profile shows it too.
        waitFor(() -> "新昵称".equals(((TextView) view(profile, R.id.item_user_info_nickname_textView)).getText().toString()));
    }

    @Test
    public void logoutEndsTheSession() {
        ShellActivity activity = openProfile();
        click(activity, R.id.relativeLayoutLogOff);
        // Logout goes through a confirm dialog; nothing is sent until its confirm button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();

        waitFor(activity::isFinishing);
        assertNotNull(server.last("/user/sign-off"));
        // The app's shared session flag is cleared as well as the server's session.
        assertFalse(AppState.getInstance().isLoggedIn());
    }

    @Test
    public void aboutShowsTheMall() {
        ShellActivity profile = openProfile();
        // The about entry is itself a TextView, so its label is read straight from it.
        assertEquals("关于我们", ((TextView) view(profile, R.id.relativeLayoutAbout)).getText().toString());
        click(profile, R.id.relativeLayoutAbout);
        ShellActivity activity = next();

        // getTitle returns a CharSequence, hence contentEquals rather than equals.
        waitFor(() -> "关于鲜生商城APP".contentEquals(activity.getTitle()));
        assertEquals("分享二维码给好友，扫码下载鲜生商城", ((TextView) view(activity, R.id.about_tv_top_tip)).getText().toString());
    }
}
