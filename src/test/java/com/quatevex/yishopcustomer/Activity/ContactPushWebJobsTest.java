/*
 * Robolectric tests against a ShopServer from SocialTestSupport.startServer. One adds a phone
 * entry to the user center's tool list and taps it; one sends the push receiver's
 * notification-opened broadcast while logged out and follows it through login; three build
 * HybridWebViewActivity and call its WebViewClient, DownloadListener and WebChromeClient by hand.
 * Each checks the intent the app starts next, and where a request is expected, the server's record
 * of it through last().
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.AccountTestSupport.toastText;
import static com.quatevex.yishopcustomer.SocialTestSupport.signIn;
import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static com.quatevex.yishopcustomer.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.Service.PushReceiver;
import com.quatevex.yishopcustomer.SocialTestSupport;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.ShopServer;

/**
 * Contacting the mall from the user center, a tapped notification's target opened after
 * login, and a web page inside the app with its links, downloads and file fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPushWebJobsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @Test
    public void theToolboxCustomerServiceEntryDialsTheMall() throws Exception {
        // A tool-box entry of the phone type, as the mall sets one up in its user center.
        server.data.catalogue.getJSONObject("user_center").getJSONArray("user_nav_list").add(JSONObject.parseObject(
                "{\"id\":3,\"name\":\"联系客服\",\"image\":\"\",\"link\":\"tel:400-000-0000\",\"link_type\":\"customer_service\","
                        + "\"data\":{\"customer_type\":0,\"phone\":\"400-000-0000\"}}"));
        // The entry is added to the catalogue before sign-in and launch, so the user center
        // fetches it along with the others.
        signIn(server);
        RootActivity root = AppDriver.launchToTabs();
        ViewGroup tabs = root.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        // The user center is taken to be the last child of the tab wrapper.
        AppDriver.clickAfterGuard(tabs.getChildAt(tabs.getChildCount() - 1));
        View decor = root.getWindow().getDecorView();
        // The decor is laid out on every poll, as RecyclerView rows only exist after a layout pass
        // and viewWithText can only find bound rows.
        AppDriver.waitFor(() -> {
            SocialTestSupport.layout(decor);
            return AppDriver.viewWithText(decor, "联系客服") != null;
        });

        View row = AppDriver.viewWithText(decor, "联系客服");
        // The match is the text view inside the row; climbing to the RecyclerView's direct child
        // reaches the item view that the tap goes to.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppDriver.clickAfterGuard(row);
        // nextStarted returns the intent the root screen started, which Robolectric records
        // instead of launching.
        Intent dial = AppDriver.nextStarted(root);
        // ACTION_DIAL only fills in the dialler; the number is the entry's link, tel:400-000-0000.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void aTappedNotificationOpensItsGoodsOnceLoggedIn() {
        // Without a session the receiver sends the tap to LoginActivity rather than straight to
        // the goods.
        AccountTestSupport.logout();
        // The push SDK's broadcast for a tapped goods notification: push type 0 (goods) and the sku.
        Application app = RuntimeEnvironment.getApplication();
        // The category is the app's package name and EXTRA_EXTRA holds the push payload as JSON
        // text.
        app.sendBroadcast(new Intent(PushReceiver.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(PushReceiver.EXTRA_EXTRA, "{\"push_type\":\"0\",\"push_value\":\"3\"}"));
        // Idling the main looper delivers the broadcast so the receiver's startActivity gets
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), tapped.getComponent().getClassName());
        // LoginActivity is built from the very intent the receiver produced, so whatever it
        // carries about the goods is there after login.
        LoginActivity login = AccountTestSupport.start(LoginActivity.class, tapped);
        AccountTestSupport.type(login, R.id.fragment_login_username, "buyer");
        AccountTestSupport.type(login, R.id.fragment_login_password, "123456");
        AccountTestSupport.click(login, R.id.fragment_login_action_button);

        // After a successful login the screen starts GoodsActivity with push_value 3 as
        // KEY_SKU_ID.
        Intent goods = AppDriver.nextStarted(login);
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3", goods.getStringExtra(RequestKey.KEY_SKU_ID.getValue()));
    }

    @Test
    public void aWebPageOpensAppLinksAndDownloadsFiles() {
        String page = server.baseUrl() + "/article/1.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridWebViewActivity.class);
        intent.putExtra(RequestKey.KEY_URL.getValue(), page);
        HybridWebViewActivity activity = Robolectric.buildActivity(HybridWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.activity_web_view_yscBaseWebView);
        // The URL passed as KEY_URL is what the WebView loads first.
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // A tapped link to a goods page opens the goods screen instead of loading in the page.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, server.baseUrl() + "/goods-3.html"));
        // Returning true means the WebView does not load the goods page itself; the screen starts
        // instead.
        assertEquals(GoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A link the page offers as a download is fetched into the app's files and opened.
        shadowOf(webView).getDownloadListener().onDownloadStart(server.baseUrl() + "/article/2.html", "", "", "text/html", 0);
        // The file is fetched off the main thread, so the test polls until the viewer intent is
        // recorded.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The server's log shows the file came from it.
        assertNotNull(server.last("/article/2.html"));
        // The toast text doubles as the assertion message, so a failure shows what the app said.
        assertTrue(toastText(), toastText().startsWith("文件已保存到"));
    }

    @Test
    public void aPaymentReturnPageOpensTheResultWithItsOrderNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridWebViewActivity.class);
        intent.putExtra(RequestKey.KEY_URL.getValue(), server.baseUrl() + "/article/1.html");
        HybridWebViewActivity activity = Robolectric.buildActivity(HybridWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.activity_web_view_yscBaseWebView);

        // The payment service sends the page back to its return page with the order number, as the stand-in writes one.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                server.baseUrl() + "/respond/front-yibao.html?orderId=20260101000001"));
        // The order number comes from the return URL's orderId parameter, 20260101000001, and
        // reaches ResultActivity as KEY_ORDER_SN.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("20260101000001", result.getStringExtra(RequestKey.KEY_ORDER_SN.getValue()));
    }

    @Test
    public void aPagesFileFieldGetsTheChosenFile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridWebViewActivity.class);
        intent.putExtra(RequestKey.KEY_URL.getValue(), server.baseUrl() + "/article/1.html");
        HybridWebViewActivity activity = Robolectric.buildActivity(HybridWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.activity_web_view_yscBaseWebView);
        // A one-slot array lets the lambda store what the page's callback receives, since captured
        // locals must be effectively final.
        Uri[][] uploaded = new Uri[1][];

        // The page's file field asks for any file: the system's chooser opens, its choice goes back to the page.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> uploaded[0] = uris, null);
        // The chooser is started for a result, so the chosen file comes back through the
        // activity's result handling.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri file = Uri.parse("content://downloads/1.pdf");
        // receiveResult feeds RESULT_OK with one data URI, which the activity passes on as the
        // callback's single element.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, uploaded[0][0]);
    }
}
