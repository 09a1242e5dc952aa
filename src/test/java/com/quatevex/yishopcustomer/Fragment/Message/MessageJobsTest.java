package com.quatevex.yishopcustomer.Fragment.Message;

import static com.quatevex.yishopcustomer.SocialTestSupport.findText;
import static com.quatevex.yishopcustomer.SocialTestSupport.intentOf;
import static com.quatevex.yishopcustomer.SocialTestSupport.signIn;
import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static com.quatevex.yishopcustomer.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.WebCastListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * The message center (K1) and the live list (J1), opened as the title buttons and the live link
 * open them, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signIn(server);
    }

    @Test
    public void theMessageCenterCountsOrderAndSystemMessages() {
        Activity activity = Robolectric.buildActivity(ShellActivity.class,
                intentOf(MessageCenterFragment::createIntent)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "订单消息") != null);
        assertNotNull(findText(root, "订单消息"));
        assertNotNull(findText(root, "系统消息"));
        assertNotNull(findText(root, "1条消息"));
        assertNotNull(server.last("/user/message/center.html"));
    }

    @Test
    public void theLiveListShowsTheRoomsOfTheMall() {
        Activity activity = Robolectric.buildActivity(WebCastListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebCastListActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "水果产地直播") != null);
        assertNotNull(findText(root, "水果产地直播"));
        assertEquals("1", server.last("/live/list").param("page[cur_page]", "1"));
    }
}
