/*
 * Launches the app from SplashActivity against ShopServer, agrees to the privacy dialog, then
 * starts each screen the app asks for until RootActivity is reached. It then checks that
 * /site/app-info was requested, reads the labels of the five bottom tabs in order, and waits until
 * the home IndexFragment has filled its adapter after /site/index. Screen and tab names are
 * printed as the test passes them.
 */
package com.quatevex.yishopcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.SplashActivity;
import com.quatevex.yishopcustomer.Fragment.IndexFragment;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

/**
 * The start of the app, also the README's start command: the launcher
 * SplashActivity in the app the manifest names, against the backend stand-in; the privacy
 * protocol is agreed, app info loaded, and each screen the app opens is started in turn until the
 * main tabs show the home page. Prints the screens it passes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // The server is started and reset before each launch, because later assertions look up
        // requests this run made through server.last.
        server = ShopServer.start();
        server.reset();
    }

    @Test
    public void launcherAgreesLoadsAppInfoAndOpensTheHomeTab() {
        // setup() takes the splash through create, start and resume, so on first launch the
        // privacy dialog is already showing when getLatestDialog reads it.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + activity.getClass().getSimpleName());

        // 首次启动：隐私协议，同意
        Dialog protocol = ShadowDialog.getLatestDialog();
        assertNotNull("privacy protocol dialog", protocol);
        System.out.println("dialog: 隐私协议 -> 同意");
        // Agreeing lets the splash move on; the loop below then waits for the screen it starts.
        protocol.findViewById(R.id.tv_agree).performClick();

        List<String> screens = new ArrayList<>();
        // At most five hops. Each pass waits through AppDriver.nextStarted for the current
        // screen's next intent and starts it. A chain that never reaches RootActivity ends here
        // and fails the assertion below, instead of waiting forever.
        for (int i = 0; i < 5 && !(activity instanceof RootActivity); i++) {
            Intent next = AppDriver.nextStarted(activity);
            activity = AppDriver.start(next);
            screens.add(activity.getClass().getSimpleName());
            System.out.println("screen: " + activity.getClass().getSimpleName());
        }
        // The splash is never RootActivity, so the loop runs at least once and screens is never
        // empty here.
        assertEquals("RootActivity", screens.get(screens.size() - 1));
        assertNotNull(server.last("/site/app-info"));

        // 底部 Tab 来自 app-info 的导航，首页显示模板
        ViewGroup tabs = activity.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        assertEquals(5, tabs.getChildCount());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.append(((TextView) tabs.getChildAt(i).findViewById(R.id.activity_root_tab_textView)).getText()).append(' ');
        }
        System.out.println("tabs: " + names.toString().trim());
        assertEquals("首页 分类 附近商家 购物车 我的", names.toString().trim());

        RootActivity root = (RootActivity) activity;
        // The && order matters: the request must exist and the fragment must be attached before
        // its adapter is read, so the lookup cannot hit null. The fragment is looked up on every
        // round because it may not exist yet.
        AppDriver.waitFor(() -> server.last("/site/index") != null && AppDriver.fragment(root, IndexFragment.class) != null && AppDriver.fragment(root, IndexFragment.class).indexAdapter.getItemCount() > 0);
        IndexFragment index = AppDriver.fragment(root, IndexFragment.class);
        assertTrue(index.isVisible());
        System.out.println("home: " + index.indexAdapter.templates.size() + " templates");
        assertEquals("m_notice_s1", index.indexAdapter.templates.get(0).temp_code);
    }
}
