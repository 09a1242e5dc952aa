/*
 * Tests the branches SplashActivity takes after the app info, each set up by editing the server's
 * catalogue before launch. setUp resets the server and keeps a handle on its app_info object,
 * which tests change to pick the branch. Every launch goes through launchAndAgree, which accepts
 * the latest dialog so the start can continue. Tests then follow started intents and services with
 * AppDriver.nextStarted and shadowOf, starting each as a real component to check the next step.
 */
package com.quatevex.yishopcustomer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.Service.DownloadService;
import com.quatevex.yishopcustomer.Util.SharedPreferencesUtil;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/**
 * The branches of the start after the app info: the first-launch guide, the
 * startup ad, the update and closed pages, and the site choice in site mode.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private ShopServer server;
    /**
     * A live reference into the catalogue, so changes made after a launch reach later launches, as
     * the one-second ad test relies on.
     */
    private JSONObject appInfo;

    @Before
    public void setUp() {
        server = ShopServer.start();
        // reset runs before appInfo is taken, so tests edit the catalogue as reset left it.
        server.reset();
        appInfo = server.data.catalogue.getJSONObject("app_info");
    }

    private SplashActivity launchAndAgree() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's agreement dialog must be accepted for the start to go on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        return splash;
    }

    @Test
    public void firstLaunchShowsTheGuideThenEntersAndMarksItSeen() {
        JSONObject guide = server.data.catalogue.getJSONObject("guide");
        // Turns the guide on with two images; the guide pager should then have two pages.
        guide.put("is_guide_open", "1");
        guide.put("img_list", new JSONArray().fluentAdd("guide1.png").fluentAdd("guide2.png"));

        SplashActivity splash = launchAndAgree();
        Intent guideIntent = AppDriver.nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideActivity guideActivity = AppDriver.start(guideIntent);
        assertEquals(2, ((ViewPager) guideActivity.findViewById(R.id.fragment_guide_viewPager)).getAdapter().getCount());

        guideActivity.findViewById(R.id.fragment_guide_enter_text_view).performClick();
        assertTrue(guideActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guideActivity).getResultCode());
        // Entering stores KEY_IS_USED as true, the record that the guide has been seen.
        assertTrue(StringUtil.getBoolean(RuntimeEnvironment.getApplication(), RequestKey.KEY_IS_USED.toString()));

        // The splash started the guide for a result; feeding RESULT_OK back is what sends it on to
        // RootActivity.
        shadowOf(splash).receiveResult(guideIntent, Activity.RESULT_OK, null);
        assertEquals(RootActivity.class.getName(), AppDriver.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void theStartupAdIsFetchedOnceThenCountsDownAndItsImageOpensItsLinkInTheMainScreen() {
        // The catalogue's ad (an image with a link); the first start fetches its file and goes on.
        appInfo.put("app_is_show_startup_images_ad", "1");
        SplashActivity first = launchAndAgree();
        // With the ad enabled, the first start launches DownloadService; the test takes its intent
        // and runs the service itself through buildService.
        AppDriver.waitFor(() -> shadowOf(first).peekNextStartedService() != null);
        Intent download = shadowOf(first).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1).get();
        // Done once a non-empty KEY_STARTUP_AD record is saved.
        AppDriver.waitFor(() -> !StringUtil.isEmpty(SharedPreferencesUtil.getSharedValue(
                RuntimeEnvironment.getApplication(), RequestKey.KEY_STARTUP_AD.getValue(), "")));
        // With the record saved, the service stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The first start shows no ad; it goes straight to the main screen.
        assertEquals(RootActivity.class.getName(), AppDriver.nextStarted(first).getComponent().getClassName());

        // The next start shows the cached image and counts down.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.start_up_tv_skip);
        ImageView ad = splash.findViewById(R.id.start_ad_iv);
        AppDriver.waitFor(() -> skip.getText().length() > 0 && ad.getDrawable() != null);
        // With no count-down set in app_info, the skip text starts at 5.
        assertEquals("跳过 5", skip.getText().toString());
        assertEquals(View.VISIBLE, ad.getVisibility());

        ad.performClick();
        Intent rootIntent = AppDriver.nextStarted(splash);
        // The ad's link reaches RootActivity in KEY_URL, and RootActivity then opens it in
        // HybridWebViewActivity.
        assertEquals("article/1", rootIntent.getStringExtra(RequestKey.KEY_URL.getValue()));
        RootActivity root = AppDriver.start(rootIntent);
        assertEquals(HybridWebViewActivity.class.getName(), AppDriver.nextStarted(root).getComponent().getClassName());
    }

    @Test
    public void aOneSecondStartupAdGoesOnToTheMainScreen() {
        appInfo.put("app_is_show_startup_images_ad", "1");
        SplashActivity first = launchAndAgree();
        AppDriver.waitFor(() -> shadowOf(first).peekNextStartedService() != null);
        Robolectric.buildService(DownloadService.class, shadowOf(first).getNextStartedService()).create().startCommand(0, 1);
        AppDriver.waitFor(() -> !StringUtil.isEmpty(SharedPreferencesUtil.getSharedValue(
                RuntimeEnvironment.getApplication(), RequestKey.KEY_STARTUP_AD.getValue(), "")));
        assertEquals(RootActivity.class.getName(), AppDriver.nextStarted(first).getComponent().getClassName());

        // The mall shortens the ad to one second: the next start shows it, then goes on by itself.
        appInfo.put("app_is_show_startup_images_ad_count_down", "1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.start_up_tv_skip);
        AppDriver.waitFor(() -> skip.getText().length() > 0);
        // A count-down of "1" makes the skip text 1, and with no click the splash then starts
        // RootActivity.
        assertEquals("跳过 1", skip.getText().toString());
        assertEquals(RootActivity.class.getName(), AppDriver.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateStopsTheStartWithoutADismissButton() {
        appInfo.put("latest_version", "2.0");
        // latest_version 2.0 with unforced updates turned off makes the update page appear without
        // its dismiss button.
        appInfo.put("app_enable_unforced_updates", "0");

        SplashActivity splash = launchAndAgree();
        // The update page replaces the splash layout; its dismiss button is hidden for a forced update.
        AppDriver.waitFor(() -> splash.findViewById(R.id.activity_splash_dismiss_button) != null
                && splash.findViewById(R.id.activity_splash_dismiss_button).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.activity_splash_update_button).getVisibility());
        // The forced update stops the start: no activity follows.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aClosedAppShowsTheReason() {
        // app_android_is_open 0 together with app_android_use_version 1.0 selects the closed page,
        // whose text is close_reason.
        appInfo.put("app_android_is_open", 0);
        appInfo.put("app_android_use_version", "1.0");
        appInfo.put("close_reason", "系统维护中");

        SplashActivity splash = launchAndAgree();
        // Waits for the app-info request and a non-empty text, so the reason shown comes from the
        // server's reply.
        AppDriver.waitFor(() -> server.last("/site/app-info") != null && splash.findViewById(R.id.activity_splash_closed_textView) != null
                && ((TextView) splash.findViewById(R.id.activity_splash_closed_textView)).getText().length() > 0);
        assertEquals("系统维护中", ((TextView) splash.findViewById(R.id.activity_splash_closed_textView)).getText().toString());
    }

    @Test
    public void siteModeAsksForASiteAndEntersWithTheChosenOne() {
        appInfo.put("SYS_SITE_MODE", "1");

        SplashActivity splash = launchAndAgree();
        Intent siteIntent = AppDriver.nextStarted(splash);
        assertEquals(SiteActivity.class.getName(), siteIntent.getComponent().getClassName());
        SiteActivity site = AppDriver.start(siteIntent);
        ListView list = site.findViewById(R.id.listView);
        // Three sites in the catalogue, so the list is ready once the adapter holds all three.
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The section letter heads its section: B above 北京站.
        com.quatevex.yishopcustomer.SocialTestSupport.layout(list);
        View firstSite = list.getChildAt(0);
        assertEquals("B", ((TextView) firstSite.findViewById(R.id.title)).getText().toString());
        // The title's top lies above the content's top, so the letter sits above the site row, not
        // beside it.
        assertTrue(firstSite.findViewById(R.id.title).getTop() < firstSite.findViewById(R.id.content).getTop());

        // Picking the first row posts site-select with site_id 1 and then enters the main screen.
        shadowOf(list).performItemClick(0);
        AppDriver.waitFor(() -> server.last("/site/site-select") != null);
        assertEquals("1", server.last("/site/site-select").param("site_id"));
        assertEquals(RootActivity.class.getName(), AppDriver.nextStarted(site).getComponent().getClassName());
    }
}
