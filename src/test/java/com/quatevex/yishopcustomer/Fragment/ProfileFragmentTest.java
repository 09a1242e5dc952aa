package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
import static com.quatevex.yishopcustomer.AccountTestSupport.fragment;
import static com.quatevex.yishopcustomer.AccountTestSupport.shell;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.type;
import static com.quatevex.yishopcustomer.AccountTestSupport.view;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * F8, F12 and F13: the profile shows the user, the nickname page changes it, logging out ends the
 * session, "about" shows the mall; without a session the profile sends the user to login.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        AccountTestSupport.login(server, "buyer", "123456");
    }

    /** Until the profile shows the user (its reply handled, none left for after the test). */
    private static void waitForTheUser(ShellActivity activity) {
        waitFor(() -> "小买家".equals(((TextView) view(activity, R.id.item_user_info_nickname_textView)).getText().toString()));
    }

    @Test
    public void showsTheUser() {
        ShellActivity activity = start(ShellActivity.class, shell("ProfileFragment"));
        waitForTheUser(activity);
        assertEquals("buyer", ((TextView) view(activity, R.id.item_user_info_username_textView)).getText().toString());
        assertEquals("保密", ((TextView) view(activity, R.id.item_user_info_sex_textView)).getText().toString());
    }

    @Test
    public void changesTheNickname() {
        Intent intent = shell("ChangeNickNameFragment");
        intent.putExtra(RequestKey.KEY_DATA.getValue(), "小买家");
        ShellActivity activity = start(ShellActivity.class, intent);
        type(activity, R.id.fragment_change_nickname_editext, "新昵称");
        click(activity, R.id.submit_button);

        waitFor(activity::isFinishing);
        assertEquals("新昵称", server.data.user().getString("nickname"));
    }

    @Test
    public void logoutEndsTheSession() {
        ShellActivity activity = start(ShellActivity.class, shell("ProfileFragment"));
        ProfileFragment profile = fragment(activity);
        waitForTheUser(activity);
        profile.onConfirmDialogConfirmed(ViewType.VIEW_TYPE_LOGOUT.ordinal(), 0, 0);

        waitFor(activity::isFinishing);
        assertNotNull(server.last("/user/sign-off"));
        assertFalse(AppState.getInstance().isEnabled());
    }

    @Test
    public void aboutShowsTheMall() {
        ShellActivity profile = start(ShellActivity.class, shell("ProfileFragment"));
        waitForTheUser(profile);
        assertEquals("关于我们", ((TextView) view(profile, R.id.relativeLayoutAbout)).getText().toString());
        click(profile, R.id.relativeLayoutAbout);
        Intent about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShellActivity activity = start(ShellActivity.class, about);

        waitFor(() -> "关于鲜生商城APP".contentEquals(activity.getTitle()));
        assertEquals("分享二维码给好友，扫码下载鲜生商城", ((TextView) view(activity, R.id.about_tv_top_tip)).getText().toString());
    }
}
