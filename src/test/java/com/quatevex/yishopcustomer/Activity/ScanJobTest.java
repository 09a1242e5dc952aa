package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatevex.yishopcustomer.constants.RequestKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * Scanning a code (M1): what the scanner decodes goes where it points, here a coupon link to the
 * coupon page.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @Test
    public void aScannedCouponLinkOpensTheCouponPage() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup().get();
        String link = server.baseUrl() + "/bonus-1.html";

        // What the camera's decoder hands on once it has read the code.
        activity.scanResultCallback.onAnalyzeSuccess(null, link);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TitleWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra(RequestKey.KEY_URL.getValue()));
        assertEquals("红包领取", next.getStringExtra(RequestKey.KEY_TITLE.getValue()));
    }
}
