/*
 * Robolectric tests of the live room: each routes the link live-1.html through UrlRouter2 into an
 * intent, builds LivePlayerActivity from it and waits for the room's details from ShopServer.
 * Setup signs in and points AppState at the server's chat socket with order reminders on, so
 * messages sent through server.chat reach the screen. Tests end the player through pause, stop and
 * destroy, which is what stops its heartbeat thread.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.SocialTestSupport.findText;
import static com.quatevex.yishopcustomer.SocialTestSupport.intentOf;
import static com.quatevex.yishopcustomer.SocialTestSupport.signIn;
import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static com.quatevex.yishopcustomer.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import server.ShopServer;

/**
 * Watching a live room opened from its link, with the room's chat socket, its goods panel,
 * the "someone just ordered" reminder it carries, and the page of a live that has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signIn(server);
        // What the launcher keeps from app info.
        AppState.getInstance().websocketUrl = server.chat.url();
        // The value 1 turns order reminders on, which the first test's popup depends on.
        AppState.getInstance().newOrderRemindOpen = "1";
    }

    @Test
    public void aLiveRoomJoinsItsChatAndShowsNewOrders() {
        // intentOf captures the intent the router starts; the room id 1 comes from the number in
        // live-1.html.
        Intent intent = intentOf(from -> new UrlRouter2().handleUrl(from, "live-1.html"));
        assertEquals("1", intent.getStringExtra(RequestKey.KEY_ROOM_ID.getValue()));
        ActivityController<LivePlayerActivity> controller = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup();
        Activity activity = controller.get();

        TextView shopName = activity.findViewById(R.id.textViewShopName);
        // Both the shop name from /live/room and a viewer in chat room 1 are awaited, so the
        // message below reaches a joined socket.
        waitFor(() -> "鲜果小铺".equals(shopName.getText().toString()) && server.chat.hasViewers("1"));
        assertEquals("鲜果小铺", shopName.getText().toString());
        assertTrue(server.chat.hasViewers("1"));
        assertEquals("1", server.last("/live/room").param("id"));

        // A new_order_remind message carries the buyer's user_name, which the popup text is built
        // from.
        server.chat.send("1", JSON.parseObject("{\"type\":\"new_order_remind\",\"message\":{\"user_name\":\"小李\",\"headimg\":\"\"}}"));
        // Any popup created in the application is taken, so the latest one is checked to be the
        // reminder.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow reminder = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(reminder);
        assertNotNull(findText(reminder.getContentView(), "小李在1秒前下单了"));
        // Leaving the room ends its heartbeat and closes the socket.
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingTheRoomEndsItsHeartbeat() throws Exception {
        Intent intent = intentOf(from -> new UrlRouter2().handleUrl(from, "live-1.html"));
        ActivityController<LivePlayerActivity> controller = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup();
        TextView shopName = controller.get().findViewById(R.id.textViewShopName);
        waitFor(() -> "鲜果小铺".equals(shopName.getText().toString()));
        // playerThread is private, so reflection reads it; it is treated as the heartbeat thread.
        Field field = LivePlayerActivity.class.getDeclaredField("playerThread");
        field.setAccessible(true);
        Thread heartbeat = (Thread) field.get(controller.get());
        assertTrue(heartbeat.isAlive());

        controller.pause().stop().destroy();
        // join waits at most 3 s, so a thread still alive after that fails the assertion instead
        // of hanging the test.
        heartbeat.join(3000);
        assertFalse(heartbeat.isAlive());
    }

    @Test
    public void theRoomsGoodsPanelListsItsGoods() {
        Intent intent = intentOf(from -> new UrlRouter2().handleUrl(from, "live-1.html"));
        ActivityController<LivePlayerActivity> controller = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup();
        Activity activity = controller.get();
        TextView shopName = activity.findViewById(R.id.textViewShopName);
        waitFor(() -> "鲜果小铺".equals(shopName.getText().toString()));

        activity.findViewById(R.id.relativeLayoutGoods).performClick();
        // The goods button starts LiveGoodsActivity, which the test builds from the recorded
        // intent.
        Activity panel = Robolectric.buildActivity(LiveGoodsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The panel below the status bar's place has room for its rows.
        View root = panel.getWindow().getDecorView();
        // Rows come from a server reply, so the goods name is awaited before the assertion.
        waitFor(() -> findText(root, "红富士苹果 5斤装") != null);
        assertNotNull(findText(root, "红富士苹果 5斤装"));
        controller.pause().stop().destroy();
    }

    @Test
    public void anEndedLiveShowsItsShopAndOtherRooms() {
        // Setting the first live's status to 2 sends the player down its ended path: it starts the
        // finish page and finishes itself.
        server.data.catalogue.getJSONObject("social").getJSONArray("lives").getJSONObject(0).put("status", "2");
        Intent intent = intentOf(from -> new UrlRouter2().handleUrl(from, "live-1.html"));
        ActivityController<LivePlayerActivity> controller = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup();
        LivePlayerActivity player = controller.get();
        waitFor(player::isFinishing);
        Intent finished = shadowOf(player).getNextStartedActivity();
        // The finish page is a ShellActivity intent naming LiveFinishFragment.
        assertEquals("LiveFinishFragment", finished.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        // The player is destroyed before the finish page opens, so its thread and socket are gone
        // first.
        controller.pause().stop().destroy();

        Activity activity = Robolectric.buildActivity(ShellActivity.class, finished).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "夏日穿搭直播") != null);
        // The finish page shows the room's shop and other lives by title.
        assertEquals("鲜果小铺", ((TextView) activity.findViewById(R.id.activity_shop_name)).getText().toString());
        assertNotNull(findText(root, "夏日穿搭直播"));

        activity.findViewById(R.id.linearLayoutCollectionShop).performClick();
        waitFor(() -> server.last("/user/collect/toggle-shop") != null);
        // Tapping the collect button posts toggle-shop with the room's shop id, 1.
        assertEquals("1", server.last("/user/collect/toggle-shop").param("shop_id"));
    }
}
