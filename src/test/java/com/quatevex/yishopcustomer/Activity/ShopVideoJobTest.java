/*
 * Opens the shop page for shop 1 against the ShopServer, taps the second video of its video
 * template and checks the started intent's video_url and the player's toolbar title. It waits
 * until a view of VIEW_TYPE_VIDEO is on screen, since the template arrives asynchronously.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.AppDriver.clickAfterGuard;
import static com.quatevex.yishopcustomer.AppDriver.nextStarted;
import static com.quatevex.yishopcustomer.AppDriver.start;
import static com.quatevex.yishopcustomer.AppDriver.viewOfType;
import static com.quatevex.yishopcustomer.AppDriver.waitFor;
import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Playing a shop's video full screen: a video of the shop page's video template, tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopVideoJobTest {

    @Test
    public void theShopsVideoPlaysFullScreen() {
        startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), "1");
        Activity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        View root = shop.getWindow().getDecorView();
        waitFor(() -> viewOfType(root, ViewType.VIEW_TYPE_VIDEO) != null);

        // The template's second video.
        ViewGroup videos = (ViewGroup) viewOfType(root, ViewType.VIEW_TYPE_VIDEO).getParent().getParent();
        // Two getParent calls climb from the first video view to the container of all videos; its
        // child at index 1 is the second video.
        clickAfterGuard(videos.getChildAt(1).findViewById(R.id.fragment_index_videoView));
        Intent play = nextStarted(shop);
        assertEquals("/media/picking.mp4", play.getStringExtra("video_url"));
        // Started as a real activity so its title view can be read.
        Activity player = start(play);
        assertEquals("果园实拍", ((TextView) player.findViewById(R.id.toolbar_common_titleTextView)).getText().toString());
    }
}
