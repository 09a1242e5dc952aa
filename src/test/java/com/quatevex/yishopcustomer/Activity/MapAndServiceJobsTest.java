/*
 * Exercises the map, customer-service chat and share activities under Robolectric, each started
 * from the screen that opens it in the app or from an intent built by hand. setUp starts the
 * server and signs in, so order lists and the home page load as a logged-in user. Clicks go
 * through clickAfterGuard, started intents are picked up with nextStarted or shadowOf and then
 * started as real activities, and waitFor polls until the asynchronous data is on screen.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.AccountTestSupport.toastText;
import static com.quatevex.yishopcustomer.SocialTestSupport.signIn;
import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static com.quatevex.yishopcustomer.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.Fragment.OrderListFragment;
import com.quatevex.yishopcustomer.Fragment.OrdersTest;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.PickupModel;
import com.quatevex.yishopcustomer.SocialTestSupport;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ShopServer;

/**
 * The map, customer-service chat (from the home page's service button) and share
 * screens, started with the intents their callers build.
 */
@RunWith(RobolectricTestRunner.class)
public class MapAndServiceJobsTest {

    /**
     * Used by each test to seed data and to build URLs from baseUrl.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Signing in before each test lets the order list and the user tab load account data.
        signIn(server);
    }

    @Test
    public void aPickupPointIsShownOnTheMapAndNavigatedTo() {
        // A pickup order: its pickup row in the order list opens the map, with the user's position.
        server.data.orders.add(OrdersTest.order("1", 1).fluentPut("pickup_id", "2"));
        // The user's position; the navigation URI is expected to carry it longitude first, as
        // from=116.390,39.900.
        AppState.getInstance().latitude = "39.900";
        AppState.getInstance().longitude = "116.390";
        Activity host = AccountTestSupport.host();
        // start only fires an intent from the host; the test takes that intent and starts the
        // order list itself.
        OrderListFragment.start(host, "all", null);
        Activity orders = AppDriver.start(shadowOf(host).getNextStartedActivity());
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Waits until the adapter holds more than two rows, by which point the order's pickup row
        // is expected to be present.
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 2);
        // Layout is forced so view holders exist for findViewHolderForAdapterPosition.
        SocialTestSupport.layout(list);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Every PickupModel row is clicked; with the one pickup order seeded, that is one click
        // opening the map.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof PickupModel) {
                AppDriver.clickAfterGuard(list.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        Activity activity = AppDriver.start(AppDriver.nextStarted(orders));
        TextView name = activity.findViewById(R.id.map_shop_name_textview);
        waitFor(() -> "解放路自提点".equals(name.getText().toString()));
        assertEquals("解放路自提点", name.getText().toString());
        assertEquals("解放路8号", ((TextView) activity.findViewById(R.id.map_shop_simply_textview)).getText().toString());

        activity.findViewById(R.id.map_button).performClick();
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        String uri = navigation.getDataString();
        // Both parameters put longitude before latitude: from comes from AppState's 116.390 and
        // 39.900, to from the pickup point.
        assertTrue(uri, uri.contains("from=116.390,39.900"));
        assertTrue(uri, uri.contains("to=116.405,39.915"));
    }

    @Test
    public void aPlaceWithoutCoordinatesIsNotNavigated() {
        // Only the marker name goes in the intent, no coordinates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
        intent.putExtra(RequestKey.KEY_MARKER_NAME.getValue(), "鲜果小铺");
        Activity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        assertEquals("鲜果小铺", ((TextView) activity.findViewById(R.id.map_shop_name_textview)).getText().toString());

        activity.findViewById(R.id.map_button).performClick();
        // Tapping navigate without a position starts nothing and shows a toast instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("没有位置信息", toastText());
    }

    @Test
    public void theHomeServiceButtonOpensTheChatPageAfterTheUserTab() {
        // The mall's chat, as the app info, login and user center name it.
        String url = server.baseUrl() + "/yikf/chat.html";
        // Set in app_info before launch, so the chat page should load exactly this URL, checked at
        // the end.
        server.data.catalogue.getJSONObject("app_info").put("yikf_url", url);
        RootActivity root = AppDriver.launchToTabs();
        ViewGroup tabs = root.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        View decor = root.getWindow().getDecorView();
        // The last tab is the user tab; waiting for its favourites entry confirms it loaded before
        // the test returns to the home tab at index 0.
        AppDriver.clickAfterGuard(tabs.getChildAt(tabs.getChildCount() - 1));
        waitFor(() -> {
            SocialTestSupport.layout(decor);
            return AppDriver.viewWithText(decor, "我的收藏") != null;
        });

        AppDriver.clickAfterGuard(tabs.getChildAt(0));
        // With the unread messages' badge by 消息, the title bar keeps the search box and the service button in the window.
        SocialTestSupport.layout(decor);
        assertEquals(View.VISIBLE, root.findViewById(R.id.fragment_index_title_message_badge).getVisibility());
        assertTrue(root.findViewById(R.id.fragment_index_title_input_relative_layout).getWidth() > 0);
        View service = root.findViewById(R.id.fragment_index_serviceImageButton);
        int[] at = new int[2];
        service.getLocationInWindow(at);
        // The service button's left edge in the window plus its width must not pass the window
        // width, so the whole button is on screen.
        assertTrue(at[0] + service.getWidth() <= decor.getWidth());
        AppDriver.clickAfterGuard(service);
        Activity chat = AppDriver.start(AppDriver.nextStarted(root));
        assertEquals(CustomServiceActivity.class, chat.getClass());
        // The chat activity's web view must have loaded the yikf_url set above.
        assertEquals(url, shadowOf((android.webkit.WebView) chat.findViewById(R.id.activity_web_view_yscBaseWebView)).getLastLoadedUrl());
    }

    @Test
    public void aSharedLinkCanBeCopied() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        // The link comes first in the share_data list; it is the value the copy action should put
        // on the clipboard.
        intent.putStringArrayListExtra("share_data", new ArrayList<>(Arrays.asList(
                server.baseUrl() + "/goods-1.html", "红富士苹果", "5斤装", "")));
        Activity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        RecyclerView targets = activity.findViewById(R.id.fragment_share_recyclerView);
        waitFor(() -> targets.getAdapter().getItemCount() > 0);
        SocialTestSupport.layout(targets);

        ((android.view.View) SocialTestSupport.findText(targets, "复制链接").getParent()).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.baseUrl() + "/goods-1.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also finishes the share screen.
        assertTrue(activity.isFinishing());
    }
}
