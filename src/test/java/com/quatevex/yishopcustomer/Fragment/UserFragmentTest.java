package com.quatevex.yishopcustomer.Fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.AppDriver;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.ShopServer;

/**
 * F7: the personal center, the user tab of the main screen, shows the user, the assets, the order
 * badges and the tools from the stand-in's user center.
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

    @Test
    public void theUserTabShowsTheUsersAssetsOrdersAndTools() {
        server.data.orders.add(OrdersTest.order("1", 0));
        RootActivity root = AppDriver.launchToTabs();
        ViewGroup tabs = root.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        AppDriver.clickAfterGuard(tabs.getChildAt(tabs.getChildCount() - 1));
        UserFragment user = AppDriver.fragment(root, UserFragment.class);
        AppDriver.waitFor(() -> user.isVisible() && AppDriver.texts(user.getView()).contains("小买家"));

        // All rows at once (the test's screen is short).
        RecyclerView list = user.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.contains("注册会员"));
        assertTrue(Collections.indexOfSubList(texts, Arrays.asList("余额", "500.00")) >= 0);
        // The unpaid order's badge.
        assertTrue(Collections.indexOfSubList(texts, Arrays.asList("1", "待付款")) >= 0);
        assertTrue(texts.contains("我的收藏"));
    }
}
