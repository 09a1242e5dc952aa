/*
 * Drives the login screens under Robolectric against a local ShopServer, checking both the session
 * in AppState and the requests the server recorded. Each test types into and clicks the real
 * views, then polls with waitFor until the asynchronous reply has been handled. The WeChat test
 * skips the UI: it calls WXEntryActivity.onResp directly and listens on the default EventBus for
 * what the entry posts. The binding test seeds a pending third-party identity on the server and
 * walks the number, code and submit steps.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.toastText;
import static com.quatevex.yishopcustomer.AccountTestSupport.type;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.EventType;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhongcizx.www.R;
import com.zhongcizx.www.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.resources.base.EventMessage;
import server.ShopServer;

/**
 * Logging in with a password, the wrong password, QQ login (its stand-in answers
 * cancelled), the WeChat answer that the login screen waits for, binding a third-party account to a
 * phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Fresh per test; tests read its recorded requests with last(path) and its data model through
     * data.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // The server is created before any activity starts, so the first requests of each test
        // already reach it.
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
    }

    /**
     * Builds an explicit intent to LoginActivity itself; each test opens its own instance.
     */
    private LoginActivity openLogin() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void passwordLoginOpensTheSession() {
        LoginActivity activity = openLogin();
        type(activity, R.id.fragment_login_username, "buyer");
        type(activity, R.id.fragment_login_password, "123456");
        click(activity, R.id.fragment_login_action_button);

        // Login ends asynchronously, so the test polls AppState instead of checking right after
        // the click; the asserts then read the most recent /login request to prove the typed
        // fields went out as user_name and password.
        waitFor(() -> AppState.getInstance().isLoggedIn());
        assertEquals("buyer", server.last("/login").param("user_name"));
        assertEquals("123456", server.last("/login").param("password"));
    }

    @Test
    public void wrongPasswordKeepsTheUserOut() {
        LoginActivity activity = openLogin();
        type(activity, R.id.fragment_login_username, "buyer");
        type(activity, R.id.fragment_login_password, "wrong");
        click(activity, R.id.fragment_login_action_button);

        // Waiting for both the request and the toast means the failure reply was handled, not just
        // that the click happened; only then do the logged-out state and the still-open screen
        // mean anything.
        waitFor(() -> server.last("/login") != null && "用户名或密码错误".equals(toastText()));
        assertFalse(AppState.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void qqLoginAnsweredCancelledTellsTheUser() {
        LoginActivity activity = openLogin();
        click(activity, R.id.fragment_login_button_qq);

        waitFor(() -> "登录已取消".equals(toastText()));
        assertFalse(AppState.getInstance().isLoggedIn());
        // Null shows the cancelled QQ answer never made the app call /login/other.
        assertNull(server.last("/login/other"));
    }

    @Test
    public void weChatAnswerLeavesTheCodeAndTellsTheLoginScreen() {
        // Registered before any answer is delivered so both posts are heard; the finally block
        // unregisters it so the default bus does not keep it for later tests.
        WeChatListener listener = new WeChatListener();
        List<String> results = listener.results;
        EventBus.getDefault().register(listener);
        try {
            // get() without setup() builds the activity object without running its lifecycle,
            // which is enough to call onResp.
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).get();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "auth-code";
            entry.onResp(resp);
            assertEquals("auth-code", AppState.getInstance().wechatAuthCode);

            SendAuth.Resp cancelled = new SendAuth.Resp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            cancelled.code = "other";
            entry.onResp(cancelled);
            // A cancelled login leaves no code behind.
            assertEquals("auth-code", AppState.getInstance().wechatAuthCode);
            // Two events in order, the OK answer then the cancel, each carrying its error code as
            // a string: the screen is told of every answer, even one that leaves the code
            // unchanged.
            assertEquals(2, results.size());
            assertEquals(String.valueOf(BaseResp.ErrCode.ERR_OK), results.get(0));
            assertEquals(String.valueOf(BaseResp.ErrCode.ERR_USER_CANCEL), results.get(1));
            assertTrue(entry.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /** Hears the WeChat answers (EventBus calls only public classes' subscribers). */
    public static class WeChatListener {
        /**
         * Message text of each matching event in arrival order, read by the test after the onResp
         * calls.
         */
        final List<String> results = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage message) {
            // Only EVENT_WEIXIN_SHARE events are kept, so other posts on the default bus cannot
            // change the expected count of two.
            if (message.getType() == EventType.EVENT_WEIXIN_SHARE.getValue()) {
                results.add(message.getMessage());
            }
        }
    }

    @Test
    public void aNewThirdPartyAccountIsBoundToTheUserOfTheNumber() {
        // Marks a QQ openid as waiting for a phone; the intent's KEY_TYPE of app_qq matches that
        // prefix.
        server.data.pendingThirdParty = "app_qq:openid-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginBindingActivity.class);
        intent.putExtra(com.quatevex.yishopcustomer.constants.RequestKey.KEY_TYPE.getValue(), "app_qq");
        LoginBindingActivity activity = start(LoginBindingActivity.class, intent);

        type(activity, R.id.fragment_binding_phone_number_editText, "13800000000");
        click(activity, R.id.submit_button);
        // The code field exists only once the number step is accepted, so its presence signals the
        // second step.
        waitFor(() -> activity.findViewById(R.id.fragment_login_binding_verify_code_editText) != null);

        click(activity, R.id.send_code);
        // The server stores the code it sent, and the test types that same value back.
        waitFor(() -> server.data.smsCode != null);
        type(activity, R.id.fragment_login_binding_verify_code_editText, server.data.smsCode);
        click(activity, R.id.submit_button);

        waitFor(activity::isFinishing);
        // The openid key now maps to "1", the value the server keeps for the user owning
        // 13800000000.
        assertEquals("1", server.data.thirdPartyUsers.getString("app_qq:openid-1"));
        assertNull(server.data.pendingThirdParty);
        assertTrue(AppState.getInstance().isLoggedIn());
    }
}
