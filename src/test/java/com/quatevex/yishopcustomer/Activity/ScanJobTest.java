package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import com.quatevex.yishopcustomer.constants.RequestKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scanner.camera.BitmapLuminanceSource;
import server.ShopServer;

/**
 * Scanning a code: what the scanner decodes goes where it points, here a coupon link to the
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

    @Test
    public void aBlueCodeOnWhiteIsRead() throws NotFoundException {
        String link = server.baseUrl() + "/bonus-1.html";
        // The coupon link as a QR code in blue on white, as in a picture picked from the album.
        int[] pixels = new int[200 * 200];
        CodeUtils.createImage(link, 200, 200, null).getPixels(pixels, 0, 200, 0, 0, 200, 200);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] == Color.BLACK ? Color.BLUE : pixels[i];
        }
        Bitmap picture = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);

        // What the album scan does with the picture (CodeUtils.analyzeBitmap).
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new BitmapLuminanceSource(picture)))).getText();
        assertEquals(link, read);
    }
}
