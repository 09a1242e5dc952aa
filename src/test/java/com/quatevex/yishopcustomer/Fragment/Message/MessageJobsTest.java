/*
 * These Robolectric tests cover the message center, the order message list and the live list, each
 * against a ShopServer that SocialTestSupport starts and signs in before every test. Most screens
 * are ShellActivity instances built from the intent that intentOf yields for a launcher call; the
 * live list is built straight from an intent. Each test polls with waitFor, laying out the decor
 * view on every round so findText can see rows added by a response. It then checks the shown text,
 * the requests logged by server.last and, for writes, the messages array under "social" in the
 * server catalogue.
 */
package com.quatevex.yishopcustomer.Fragment.Message;

import static com.quatevex.yishopcustomer.SocialTestSupport.findText;
import static com.quatevex.yishopcustomer.SocialTestSupport.intentOf;
import static com.quatevex.yishopcustomer.SocialTestSupport.layout;
import static com.quatevex.yishopcustomer.SocialTestSupport.signIn;
import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static com.quatevex.yishopcustomer.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.WebCastListActivity;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * The message center, an order message list and a message's target and the live list, opened as the title buttons and the live link
 * open them, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts with a started server and a signed-in user, so message requests run as
        // that user.
        server = startServer();
        signIn(server);
    }

    @Test
    public void theMessageCenterCountsOrderAndSystemMessages() {
        // With the mall's chat, the center also leads to the chat history.
        server.data.catalogue.getJSONObject("app_info").put("yikf_url", server.baseUrl() + "/yikf/chat.html");
        // The activity is built from the intent that MessageCenterFragment.createIntent gives to
        // startActivity.
        Activity activity = Robolectric.buildActivity(ShellActivity.class,
                intentOf(from -> from.startActivity(MessageCenterFragment.createIntent(from)))).setup().get();
        View root = activity.getWindow().getDecorView();
        // layout runs inside the poll, so rows added once the response arrives are measured before
        // findText looks for them.
        waitFor(() -> {
            layout(root);
            return findText(root, "订单消息") != null;
        });
        assertNotNull(findText(root, "订单消息"));
        assertNotNull(findText(root, "系统消息"));
        // The order message count shown in the center.
        assertNotNull(findText(root, "1条消息"));
        assertNotNull(server.last("/user/message/center.html"));

        // The row (its texts sit in an inner layout) opens the history of the user's chats.
        ((View) findText(root, "在线客服").getParent().getParent()).performClick();
        // The row's click starts another ShellActivity. Its intent is taken from the shadow and
        // built, so the chat history can be checked.
        Activity history = Robolectric.buildActivity(ShellActivity.class, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        View rows = history.getWindow().getDecorView();
        // The history rows come from the chat URL set in app_info at the start of the test.
        waitFor(() -> {
            layout(rows);
            return findText(rows, "商城客服") != null;
        });
        assertNotNull(findText(rows, "您好，您的订单已发货，请留意查收"));
    }

    @Test
    public void anOrderMessageIsDeletedFromItsList() {
        // Push type 1 opens the order message list.
        Activity activity = Robolectric.buildActivity(ShellActivity.class,
                intentOf(from -> MessageFragment.launchWithPushType(from, 1))).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // The push type reaches the server as push_type.
        assertEquals("1", server.last("/user/message/internal.html").param("push_type"));
        // A RecyclerView binds view holders only during layout, so
        // findViewHolderForAdapterPosition would return null before this.
        layout(activity.getWindow().getDecorView());

        // The delete control of the first row sends the message id to /user/message/delete.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> server.last("/user/message/delete") != null);
        assertEquals("1", server.last("/user/message/delete").param("id"));
        // the stand-in records a request before it handles it
        waitFor(() -> server.data.catalogue.getJSONObject("social").getJSONArray("messages").size() == 1);
    }

    @Test
    public void tappingAnOrderMessageOpensItsTargetAndReadsIt() {
        Activity activity = Robolectric.buildActivity(ShellActivity.class,
                intentOf(from -> MessageFragment.launchWithPushType(from, 1))).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        layout(activity.getWindow().getDecorView());
        // Unread (an empty read_time): the row shows its dot and 标为已读.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_message_status).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_mark).getVisibility());

        // Tapping the message body opens its target and also marks the message read on the server.
        row.findViewById(R.id.message_layout).performClick();
        Intent target = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // The target opens in HybridWebViewActivity with KEY_URL set to the order page on the
        // server's base URL.
        assertEquals(com.quatevex.yishopcustomer.Activity.HybridWebViewActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/user/order.html", target.getStringExtra(com.quatevex.yishopcustomer.constants.RequestKey.KEY_URL.getValue()));
        waitFor(() -> server.last("/user/message/detail") != null);
        assertEquals("1", server.last("/user/message/detail").param("id"));
        // The server fills read_time once it has handled the detail request. This wait covers the
        // gap after the request is logged.
        waitFor(() -> !server.data.catalogue.getJSONObject("social").getJSONArray("messages").getJSONObject(0).getString("read_time").isEmpty());
        // Read, the row drops both.
        waitFor(() -> {
            // Layout runs on every poll so the row is rebound with the read state before its dot
            // is checked.
            layout(activity.getWindow().getDecorView());
            return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_message_status).getVisibility() == View.GONE;
        });
        // The holder is fetched again, because the rebound row may be a different itemView than
        // the one checked before.
        View readRow = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, readRow.findViewById(R.id.item_message_status).getVisibility());
        assertEquals(View.GONE, readRow.findViewById(R.id.tv_mark).getVisibility());
    }

    @Test
    public void theLiveListShowsTheRoomsOfTheMall() {
        // The live list is built directly from an intent for its own activity, not through
        // ShellActivity.
        Activity activity = Robolectric.buildActivity(WebCastListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebCastListActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> {
            layout(root);
            return findText(root, "水果产地直播") != null;
        });
        assertNotNull(findText(root, "水果产地直播"));
        assertEquals("1", server.last("/live/list").param("page[cur_page]", "1"));
    }
}
