/*
 * Covers the account list screens and the QR login confirmation, each started through the app's
 * own start helper whose intent is taken from the shadow application and run in a ShellActivity.
 * Tests seed ShopServer data, wait for the fragment's adapter to show it, then drive the edit,
 * select-all, delete and confirm-dialog sequence. Each check reads both the recorded request and
 * the server's stored data. The history test fills the history by opening a goods page rather than
 * seeding it.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
import static com.quatevex.yishopcustomer.AccountTestSupport.fragment;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.view;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/**
 * Collected goods and followed shops (shown, removed), the browsing history
 * (shown, cleared), and the confirmation of a PC login scanned from its QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentTest {

    /**
     * Shared Robolectric application; startedScreen reads the next started intent from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        AccountTestSupport.login(server, "buyer", "123456");
    }

    /** The screen the app's own start helper asked for. */
    private ShellActivity startedScreen() {
        // getNextStartedActivity removes the intent it returns, so each call yields the screen
        // started after the previous one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return start(ShellActivity.class, intent);
    }

    /** Taps the confirm button of the dialog the screen shows. */
    private static void confirm() {
        // Only the latest dialog is used, so this must run right after the action that opened the
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
    }


    @Test
    public void showsAndRemovesCollectedGoods() {
        // Seeded before the screen starts so its first load already holds one row.
        server.data.collectedGoods.add("1");
        // Index 0 here lists goods; showsFollowedShops passes 1 and gets shop rows.
        CollectionFragment.start(AccountTestSupport.host(), 0);
        ShellActivity activity = startedScreen();
        CollectionFragment collection = fragment(activity);
        waitFor(() -> collection.adapter.getData().size() == 1);

        // Edit, then select all in the bottom bar (the rows hold image_checkbox views too).
        click(activity, R.id.action_recomm);
        collection.mSelectAllButton.performClick();
        click(activity, R.id.collection_delete_button);
        // The delete button opens a confirmation dialog; the delete request is awaited only after
        // confirming it.
        confirm();

        // Waits for both the request and the emptied adapter, since the list refreshes only after
        // the server replies.
        waitFor(() -> server.last("/user/collect/delete") != null && collection.adapter.getData().isEmpty());
        assertEquals("goods", server.last("/user/collect/delete").param("type"));
        assertTrue(server.data.collectedGoods.isEmpty());
    }

    @Test
    public void showsFollowedShops() {
        server.data.followedShops.add("1");
        // A collected good is seeded as well, so a single row shows the shops tab does not list
        // goods.
        server.data.collectedGoods.add("1");
        CollectionFragment.start(AccountTestSupport.host(), 1, null);
        ShellActivity activity = startedScreen();
        CollectionFragment collection = fragment(activity);
        waitFor(() -> collection.adapter.getData().size() == 1);
        // The row casts to the shop model, and its shop_id matches the seeded followed shop.
        assertEquals("1", ((com.quatevex.yishopcustomer.ResponseModel.Collection.CollectionShopModel) collection.adapter.getData().get(0)).shop_id);
    }

    @Test
    public void showsAndClearsTheBrowsingHistory() {
        // The goods page the user looks at goes into the history.
        Robolectric.buildActivity(GoodsActivity.class, new Intent(app, GoodsActivity.class)
                .putExtra(RequestKey.KEY_GOODS_ID.getValue(), "1")).setup();
        // The history entry comes from the goods page's own request, so it must be stored before
        // the history screen loads.
        waitFor(() -> server.data.history.size() == 1);
        UserHistoryFragment.start(AccountTestSupport.host());
        ShellActivity activity = startedScreen();
        UserHistoryFragment history = fragment(activity);
        waitFor(() -> history.adapter.getData().size() == 1);

        click(activity, R.id.action_recomm);
        history.mSelectAllButton.performClick();
        click(activity, R.id.user_history_delete_button);
        confirm();

        // As with goods, both the recorded delete and the emptied list are awaited before the
        // stored history is checked.
        waitFor(() -> server.last("/user/history/delete") != null && history.adapter.getData().isEmpty());
        assertTrue(server.data.history.isEmpty());
    }

    @Test
    public void confirmsAPcLoginFromItsQrCode() {
        // openLink receives the server's own QR-login URL and starts a ShellActivity screen for
        // it, which startedScreen picks up.
        ViewUtils.openLink(AccountTestSupport.host(), server.baseUrl() + "/site/qrcode-login.html?key=k123");
        ShellActivity activity = startedScreen();
        // Waiting on the loaded tip text ensures the page finished loading before its button is
        // read.
        waitFor(() -> ((android.widget.TextView) view(activity, R.id.tv_qrcode_tip)).getText().toString().contains("鲜生商城"));

        assertEquals("确认登录", ((android.widget.TextView) view(activity, R.id.submit_button_one)).getText().toString());
        click(activity, R.id.submit_button_one);
        // The key from the link's query, k123, must come back as the request's key parameter.
        waitFor(() -> server.last("/login/qrcode") != null && "k123".equals(server.last("/login/qrcode").param("key")));
        // The request also carries the signed-in user's id, which this server gives as "1".
        assertEquals("1", server.last("/login/qrcode").param("user_id"));
    }
}
