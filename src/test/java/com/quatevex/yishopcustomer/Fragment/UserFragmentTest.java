package com.quatevex.yishopcustomer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.NoHttp;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.ShopServer;

/**
 * The personal center, the user tab of the main screen, shows the user, the assets,
 * the order badges and the tools from the stand-in's user center; its logout row logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        server.reset();
        AccountTestSupport.leaveEarlierScreens();
        AccountTestSupport.login(server, "buyer", "123456");
    }

    /** The user tab of the main screen, once it shows the user, with all its rows laid out. */
    private UserFragment openUserTab(RootActivity root) {
        ViewGroup tabs = root.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        AppDriver.clickAfterGuard(tabs.getChildAt(tabs.getChildCount() - 1));
        UserFragment user = AppDriver.fragment(root, UserFragment.class);
        AppDriver.waitFor(() -> user.isVisible() && AppDriver.texts(user.getView()).contains("小买家"));
        // All rows at once (the test's screen is short).
        RecyclerView list = user.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return user;
    }

    @Test
    public void theUserTabShowsTheUsersAssetsOrdersAndTools() {
        server.data.orders.add(OrdersTest.order("1", 0));
        RootActivity root = AppDriver.launchToTabs();
        UserFragment user = openUserTab(root);
        List<String> texts = AppDriver.texts(user.mRecyclerView);
        assertTrue(texts.contains("注册会员"));
        assertTrue(Collections.indexOfSubList(texts, Arrays.asList("余额", "500.00")) >= 0);
        // The unpaid order's badge.
        assertTrue(Collections.indexOfSubList(texts, Arrays.asList("1", "待付款")) >= 0);
        assertTrue(texts.contains("我的收藏"));

        // Its badge opens the unpaid orders.
        AppDriver.clickAfterGuard((View) AppDriver.viewWithText(user.mRecyclerView, "待付款").getParent());
        Intent orders = AppDriver.nextStarted(root);
        assertEquals("OrderListFragment", orders.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        assertEquals("unpayed", orders.getStringExtra(RequestKey.KEY_ORDER_STATUS.getValue()));
    }

    @Test
    public void theUserTabWithoutCustomNavNeedsOnlyTheFirstOrderEntry() {
        // Without custom nav the order row takes its own title and reads no entry, so a mall may
        // send the first entry alone.
        server.data.catalogue.getJSONObject("user_center").getJSONArray("my_order").remove(1);
        RootActivity root = AppDriver.launchToTabs();
        UserFragment user = openUserTab(root);
        assertTrue(AppDriver.texts(user.mRecyclerView).contains("待付款"));
    }

    /** Logging out from the user tab: its logout row, confirmed, ends the session and reopens login. */
    @Test
    public void theLogoutRowEndsTheSessionAndReopensLogin() {
        RootActivity root = AppDriver.launchToTabs();
        UserFragment user = openUserTab(root);
        AppDriver.clickAfterGuard((View) AppDriver.viewWithText(user.mRecyclerView, "退出登录").getParent());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();

        Intent next = AppDriver.nextStarted(root);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(server.last("/user/sign-off"));
        assertTrue(NoHttp.getInitializeConfig().getCookieManager().getCookieStore().getCookies().isEmpty());
    }
}
