/*
 * These Robolectric tests cover the order screens against a ShopServer from
 * AccountTestSupport.newStart. In setUp the server is seeded with two orders from order(): "1"
 * unpaid and "2" paid. Most tests sign in, call a fragment's static start on host(), and build the
 * resulting ShellActivity with open() from the application's next started intent. They poll with
 * waitFor, then check the parameters logged by server.last and the changes made to
 * server.data.orders. Helpers count order title rows, find shown TextViews by exact text, mark an
 * order shipped, and hand a picker screen's result back to its caller through choose.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.host;
import static com.quatevex.yishopcustomer.AccountTestSupport.toastText;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static com.quatevex.yishopcustomer.AppDriver.clickAfterGuard;
import static com.quatevex.yishopcustomer.SocialTestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.OrderChangeAddressModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ButtonListUtils;
import com.quatevex.yishopcustomer.View.PickupCodeDialog;
import com.quatevex.yishopcustomer.callback.TextViewAdder;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;

import server.ShopServer;

/**
 * My orders against the backend stand-in, on orders as checkout leaves them in
 * ShopData: the lists by status, the detail, the search, the order buttons (cancel with a reason,
 * confirm receipt, delete), logistics, reviews, changing the address and the pickup code, and the
 * rules they rest on (a session, a review's text).
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private ShopServer server;
    /**
     * The Robolectric application, whose shadow records the intents passed to startActivity that
     * open() picks up.
     */
    private Application application;

    @Before
    public void setUp() {
        server = AccountTestSupport.newStart();
        application = RuntimeEnvironment.getApplication();
        // 1: unpaid; 2: paid, waiting to be shipped.
        server.data.orders.add(order("1", 0));
        // Orders are added in this order, so getJSONObject(0) is order "1" and getJSONObject(1) is
        // order "2" throughout the tests.
        server.data.orders.add(order("2", 1));
    }

    @Test
    public void orderListShowsTheOrdersOfTheChosenStatus() throws IOException {
        login();
        // The "unshipped" status lists only the paid order "2".
        OrderListFragment.start(host(), "unshipped", null);
        Activity activity = open();
        // Each order adds exactly one OrderTitleModel row to the adapter, so this counts orders.
        waitFor(() -> titles(activity) == 1);
        assertEquals("unshipped", server.last("/user/order/list").param("order_status"));
        assertEquals("2", firstTitle(activity).order_id);
        // The total's label stands left of its amount.
        TextView paid = text(activity.findViewById(R.id.recyclerView), "实付款:");
        // Comparing getLeft is meaningful because text() laid out the RecyclerView before
        // returning the label.
        assertTrue(paid.getLeft() < ((View) paid.getParent()).findViewById(R.id.item_order_list_amount).getLeft());

        // The "all" tab re-requests the list with order_status "all" and shows both orders.
        clickAfterGuard(activity.findViewById(R.id.fragment_order_list_all_textView));
        waitFor(() -> titles(activity) == 2);
        assertEquals("all", server.last("/user/order/list").param("order_status"));
    }

    @Test
    public void orderListWithoutSessionOpensLogin() {
        OrderListFragment.start(host(), null, null);
        Activity activity = open();
        // Without login the list request is still sent, and the app then starts the login screen.
        // Peeking first makes sure getNextStartedActivity below has an intent to return.
        waitFor(() -> server.last("/user/order/list") != null && shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.quatevex.yishopcustomer.Activity.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderDetailShowsStatusAndButtons() throws IOException {
        login();
        // Opens the detail of the paid order "2".
        OrderDetailFragment.start(host(), "2", 0);
        Activity activity = open();
        // The paid but unshipped order still offers cancelling.
        waitFor(() -> text(activity.getWindow().getDecorView(), "取消订单") != null);
        assertEquals("2", server.last("/user/order/info").param("id"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Layout is needed for getChildAt(0) to return the first bound row.
        layout(list);
        assertEquals("待发货", ((TextView) list.getChildAt(0).findViewById(R.id.trading_status)).getText().toString());
        // Paid from the balance alone: nothing paid online.
        assertEquals("¥0.00", ((TextView) activity.findViewById(R.id.money_paid_online)).getText().toString());
    }

    @Test
    public void aButtonWithoutCodeShowsAsAPlainNote() {
        // A note in an order's button_list has a name and no code.
        OrderStatusModel.ButtonBean note = new OrderStatusModel.ButtonBean();
        // Only the name is set, so the button has no code.
        note.name = "等待商家发货";
        LinearLayout row = new LinearLayout(application);
        // The empty braces make an anonymous subclass of TextViewAdder that adds into row.
        ButtonListUtils.addButtons(application, Collections.singletonList(note), new TextViewAdder(row) {
        });
        // The note becomes the row's first child and shows its name as text.
        assertEquals("等待商家发货", ((TextView) row.getChildAt(0)).getText().toString());
    }

    @Test
    public void searchSendsTheKeyword() throws IOException {
        login();
        OrderListFragment.start(host(), "all", null);
        Activity list = open();
        // The order list's search button.
        clickAfterGuard(list.findViewById(R.id.img_search));
        // The search button starts another screen. It is built from the intent the list activity
        // started.
        Activity activity = AppDriver.start(AppDriver.nextStarted(list));
        ((EditText) activity.findViewById(R.id.fragment_order_list_search_input)).setText("000002");
        // The keyword is the tail of order "2"'s order_sn as order() builds it, so exactly one
        // order matches.
        clickAfterGuard(activity.findViewById(R.id.tv_search));
        waitFor(() -> titles(activity) == 1);
        assertEquals("000002", server.last("/user/order/list").param("name"));
    }

    @Test
    public void cancelSendsTheChosenReason() throws IOException {
        login();
        // "unpayed" lists only order "1", whose row offers the cancel button.
        OrderListFragment.start(host(), "unpayed", null);
        Activity activity = open();
        waitFor(() -> text(activity.findViewById(R.id.recyclerView), "取消订单") != null);
        clickAfterGuard(text(activity.findViewById(R.id.recyclerView), "取消订单"));
        // The reasons show as an AlertDialog list. The wait lasts until it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item position 1 is the second reason, which must be sent as "信息填写错误".
        reasons.getListView().performItemClick(null, 1, 1);
        // In the server data, order_status 2 marks a cancelled order.
        waitFor(() -> server.last("/user/order/cancel") != null && server.data.orders.getJSONObject(0).getIntValue("order_status") == 2);
        assertEquals("信息填写错误", server.last("/user/order/cancel").param("reason"));
        assertEquals("1", server.last("/user/order/cancel").param("id"));
    }

    @Test
    public void confirmReceiptAfterTheDialog() throws IOException {
        login();
        shipped(server.data.orders.getJSONObject(1));
        OrderListFragment.start(host(), "shipped", null);
        Activity activity = open();
        waitFor(() -> text(activity.findViewById(R.id.recyclerView), "确认收货") != null);
        clickAfterGuard(text(activity.findViewById(R.id.recyclerView), "确认收货"));
        // The latest dialog is the confirm dialog opened by the button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
        // In the server data, order_status 1 marks a received order.
        waitFor(() -> server.data.orders.getJSONObject(1).getIntValue("order_status") == 1);
        assertEquals("2", server.last("/user/order/confirm").param("id"));
    }

    @Test
    public void deleteRefusedForAnOpenOrder() throws IOException {
        login();
        // A null status lists all orders.
        OrderListFragment.start(host(), null, null);
        Activity activity = open();
        waitFor(() -> titles(activity) == 2);
        // Both orders are ticked; the unpaid one can't be deleted, so nothing is.
        clickAfterGuard(activity.findViewById(R.id.image_checkbox));
        // The ids of all ticked orders go in one request.
        clickAfterGuard(activity.findViewById(R.id.tv_batch_delete));
        waitFor(() -> server.last("/user/order/delete") != null && ShadowDialog.getLatestDialog() != null);
        // order_id carries the ticked ids separated by commas, starting with order "1".
        assertTrue(server.last("/user/order/delete").param("order_id").contains("1,"));
        // The refused batch leaves the unpaid order undeleted.
        assertTrue(!server.data.orders.getJSONObject(0).getBooleanValue("deleted"));
    }

    @Test
    public void deleteOfEndedOrdersShowsTheListWithoutThem() throws IOException {
        login();
        // 1 is cancelled, 2 received: both can be deleted.
        server.data.orders.getJSONObject(0).put("order_status", 2);
        // Order "2" is set to status 1, received. The comment above covers order "1".
        server.data.orders.getJSONObject(1).put("order_status", 1);
        OrderListFragment.start(host(), null, null);
        Activity activity = open();
        waitFor(() -> titles(activity) == 2);
        clickAfterGuard(activity.findViewById(R.id.image_checkbox));
        clickAfterGuard(activity.findViewById(R.id.tv_batch_delete));
        // The server marks the order deleted. The success dialog appears after that.
        waitFor(() -> server.data.orders.getJSONObject(1).getBooleanValue("deleted") && ShadowDialog.getLatestDialog() != null);
        // 确定 on the success message reloads the list; nothing more is deleted.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
        // Once the list reloads, both deleted orders are gone.
        waitFor(() -> titles(activity) == 0);
        // One delete request in total shows that confirming the success dialog did not send
        // another.
        assertEquals(1, server.received("/user/order/delete").size());
    }

    @Test
    public void logisticsShowsCompanyWaybillAndSteps() throws IOException {
        login();
        // Logistics needs the shipping fields that shipped() sets on order "2".
        shipped(server.data.orders.getJSONObject(1));
        ExpressFragment.start(host(), "2", null);
        Activity activity = open();
        TextView company = activity.findViewById(R.id.fragment_express_textview_one);
        // The company name is the shipping_name that shipped() set.
        waitFor(() -> "顺丰速运".equals(company.getText().toString()));
        // The waybill number is shipped()'s express_sn.
        assertEquals("SF1001", ((TextView) activity.findViewById(R.id.fragment_express_textview_two)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.fragment_express_list_view)).getAdapter().getItemCount());
    }

    @Test
    public void reviewPublishesStarsAndText() throws IOException {
        login();
        // The review needs a shipped order with order_status 1, received.
        JSONObject order = server.data.orders.getJSONObject(1);
        shipped(order);
        order.put("order_status", 1);
        OrderReviewFragment.start(host(), "2", "1");
        Activity activity = open();
        waitFor(() -> activity.findViewById(R.id.fragment_review_publish_review_textView) != null);

        // Without text nothing is sent.
        clickAfterGuard(activity.findViewById(R.id.fragment_review_publish_review_textView));
        // An empty text is refused before any request: only a toast appears.
        assertEquals("请填写评价内容", toastText());
        assertNull(server.last("/user/evaluate/add"));

        ((EditText) activity.findViewById(R.id.fragment_evaluate_share_order_edit_editText)).setText("很新鲜");
        clickAfterGuard(activity.findViewById(R.id.fragment_review_publish_review_textView));
        waitFor(() -> order.getIntValue("evaluate_status") == 1);
        // The stars were never touched, so the mark sent is the default of 5.
        assertEquals("5", server.last("/user/evaluate/add").param("desc_mark"));
        JSONArray comments = server.data.catalogue.getJSONArray("comments");
        // The new comment is appended at the end of the catalogue's comments array.
        assertEquals("很新鲜", comments.getJSONObject(comments.size() - 1).getString("comment_desc"));
    }

    @Test
    public void changeAddressMovesTheOrderToTheChosenAddress() throws IOException {
        login();
        server.data.addresses.add(JSON.parseObject("{\"address_id\":\"7\",\"consignee\":\"李四\",\"mobile\":\"13900000000\","
                + "\"region_name\":\"上海市\",\"address_detail\":\"南京路2号\",\"address_house\":\"\",\"is_default\":0}"));
        // The change-address screen for order "2".
        OrderChangeAddressFragment.start(host(), "2", 1, null);
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list holds three rows, and the address added above sits at position 2.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        layout(list);
        // Ticks the added address, whose id "7" must then be sent.
        clickAfterGuard(list.getChildAt(2).findViewById(R.id.iv_check));
        clickAfterGuard(activity.findViewById(R.id.tv_submit));
        // Submitting opens a confirm dialog, and the change is sent only when that dialog is
        // confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
        // The server copies the chosen address's consignee onto the order.
        waitFor(() -> "李四".equals(server.data.orders.getJSONObject(1).getString("consignee")));
        assertEquals("7", server.last("/user/order/change-address").param("address_id"));
    }

    @Test
    public void pickupOrderShowsItsCodeAndChangesItsPickup() throws IOException {
        login();
        // Picked up at 人民路自提点 by 张三; 李四 is the other pickup contact.
        server.data.consignees.add(JSON.parseObject("{\"consignee_id\":\"1\",\"consignee_name\":\"张三\",\"consignee_tel\":\"13800000000\"}"));
        // The second contact is the one picked later as row 1.
        server.data.consignees.add(JSON.parseObject("{\"consignee_id\":\"2\",\"consignee_name\":\"李四\",\"consignee_tel\":\"13900000000\"}"));
        // fluentPut changes order "2" in place, so order can be read later for the saved pickup
        // id.
        JSONObject order = server.data.orders.getJSONObject(1).fluentPut("pickup_id", "1").fluentPut("pickup_user_id", "1")
                .fluentPut("pickup_time", "2026-01-02 09:00-12:00");
        OrderListFragment.start(host(), "unshipped", null);
        Activity activity = open();
        waitFor(() -> text(activity.findViewById(R.id.recyclerView), "提货码") != null);
        // The list row of a pickup order offers its pickup code.
        clickAfterGuard(text(activity.findViewById(R.id.recyclerView), "提货码"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PickupCodeDialog);
        // The code shown is order "2"'s order_sn as order() builds it.
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提货码：20261216000002"));
        // The dialog is closed before the list is used again.
        ShadowDialog.getLatestDialog().dismiss();

        // 修改地址 shows the order's point, contact and time; another of each is chosen.
        clickAfterGuard(text(activity.findViewById(R.id.recyclerView), "修改地址"));
        // "修改地址" starts the pickup change screen, which is built from the list's started intent.
        Activity change = AppDriver.start(AppDriver.nextStarted(activity));
        RecyclerView info = change.findViewById(R.id.recyclerView);
        // The pickup time is shown once the order info has loaded.
        waitFor(() -> text(info, "2026-01-02 09:00-12:00") != null);
        assertNotNull(text(info, "人民路自提点"));
        assertNotNull(text(info, "张三,13800000000"));
        OrderChangeAddressModel.OrderInfoBean pickup = (OrderChangeAddressModel.OrderInfoBean) ((BaseQuickAdapter<?, ?>) info.getAdapter()).getItem(2);
        // Where the user is (latitude, longitude): the points near it are listed.
        AppState.getInstance().latitude = "39.90";
        // The app-wide location is set before the point list opens, so the point request has a
        // position to send.
        AppState.getInstance().longitude = "116.40";
        clickAfterGuard(change.findViewById(R.id.pickupAddressLayout));
        // Row 1 is the second pickup point.
        choose(change, points -> row(points, 1).performClick());
        // The new point's times.
        waitFor(() -> text(info, "解放路自提点") != null && pickup.best_pickup_time != null);
        // The pickup point list is requested for this order.
        assertEquals("2", server.last("/user/order/get-pickup-list.html").param("order_id"));
        clickAfterGuard(change.findViewById(R.id.pickupUserLayout));
        // Row 1 of the contact list is the second contact.
        choose(change, contacts -> clickAfterGuard(row(contacts, 1)));
        clickAfterGuard(change.findViewById(R.id.pickuTimeLayout));
        // Tomorrow, the afternoon slot.
        choose(change, picker -> {
            ((ListView) picker.findViewById(R.id.fragment_best_time_leftListView)).performItemClick(null, 1, 1);
            ((ListView) picker.findViewById(R.id.fragment_best_time_rightListView)).performItemClick(null, 1, 1);
        });
        // The chosen contact is shown once all three picks have been handed back.
        waitFor(() -> text(info, "李四,13900000000") != null);
        clickAfterGuard(change.findViewById(R.id.tv_submit));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
        // The order's pickup_id becomes "2", the chosen point.
        waitFor(() -> "2".equals(order.getString("pickup_id")));

        // The detail shows them.
        OrderDetailFragment.start(host(), "2", 0);
        // Each open() consumes the next started intent, so this builds the detail just started.
        Activity detail = open();
        View page = detail.findViewById(R.id.recyclerView);
        // text() matches exactly, so the leading spaces are part of the expected string.
        waitFor(() -> text(page, "     解放路8号 (自提点：解放路自提点)") != null);
        assertNotNull(text(page, "李四"));
        // The detail ends with the afternoon slot picked at index 1 of the right-hand list.
        assertTrue(((TextView) detail.findViewById(R.id.fragment_order_detail_pickup_time)).getText().toString().endsWith(" 14:00-18:00"));
    }

    // ------------------------------------------------------------------ helpers

    /** An order as checkout makes it: one line of two apples (29.90 each) of shop 1. */
    public static JSONObject order(String id, int paid) {
        // The base order is a balance payment, so the detail shows nothing paid online.
        JSONObject order = JSON.parseObject("{\"user_id\":\"1\",\"shop_id\":\"1\",\"order_amount\":\"59.80\",\"pay_code\":\"balance\","
                + "\"order_status\":0,\"is_free\":0,\"rc_id\":\"\",\"pickup_id\":\"\",\"consignee\":\"张三\",\"tel\":\"13800000000\","
                + "\"address\":\"北京市长安街1号\",\"postscript\":\"\",\"add_time\":1767225600,\"goods\":[{\"goods_id\":\"1\",\"sku_id\":\"1\","
                + "\"goods_name\":\"红富士苹果\",\"goods_image\":\"images/1.png\",\"sku_image\":\"images/1.png\",\"goods_number\":\"2\",\"goods_price\":\"29.90\"}]}");
        order.put("order_id", id);
        // The order_sn ends in the id, which the search and pickup-code tests rely on.
        order.put("order_sn", "2026121600000" + id);
        order.put("pay_status", paid);
        // Only paid == 1 counts as paid: order("2", 1) gets money_paid "59.80", while order("1",
        // 0) gets "0.00".
        order.put("money_paid", paid == 1 ? "59.80" : "0.00");
        return order;
    }

    /** Opens the screen that from started, makes the choice there and hands its result back to from. */
    private static void choose(Activity from, java.util.function.Consumer<Activity> choice) {
        Intent intent = AppDriver.nextStarted(from);
        Activity screen = AppDriver.start(intent);
        choice.accept(screen);
        // Robolectric does not deliver an activity's result to its caller by itself. The result
        // code and intent that choice set on the screen are handed to from here, so choice must
        // finish its picks before this line.
        shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Row i of the screen's list, once it is there. */
    private static View row(Activity screen, int i) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Waits until the adapter holds more than i items.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > i);
        // Layout is needed so that rows exist as children.
        layout(rows);
        // getChildAt counts attached children, so i matches the adapter position only while no row
        // is scrolled off above.
        return rows.getChildAt(i);
    }

    /**
     * Sets only the shipping fields. Tests that need a received order also set order_status to 1
     * themselves.
     */
    static void shipped(JSONObject order) {
        order.put("shipping_status", 1);
        order.put("shipping_name", "顺丰速运");
        order.put("express_sn", "SF1001");
    }

    /** Builds the activity that the app's last startActivity asked for. */
    private Activity open() {
        // getNextStartedActivity removes the intent it returns, so each open() takes the next one
        // in turn.
        Intent intent = shadowOf(application).getNextStartedActivity();
        // Every order screen here is hosted by ShellActivity.
        assertEquals(ShellActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
    }

    /**
     * Counts the adapter's OrderTitleModel rows and skips every other row type, so the result is
     * the number of orders shown.
     */
    static int titles(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int titles = 0;
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (row instanceof OrderTitleModel) {
                titles++;
            }
        }
        return titles;
    }

    /**
     * Returns the first order title in adapter order, or null if no order is listed.
     */
    private static OrderTitleModel firstTitle(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (row instanceof OrderTitleModel) {
                return (OrderTitleModel) row;
            }
        }
        return null;
    }

    /** The shown view with this text under root (a list is laid out first), or null. */
    static TextView text(View root, String text) {
        // A RecyclerView is laid out before its children are searched. This also holds for lists
        // nested deeper, which the recursion reaches.
        if (root instanceof RecyclerView) {
            layout(root);
        }
        // A view matches only on equal text that is also shown, so hidden views with the same text
        // are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        // The search is depth-first and returns the first match in child order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void login() throws IOException {
        // Signs in as "buyer". Without a session, the order list opens the login screen, as
        // orderListWithoutSessionOpensLogin shows.
        AccountTestSupport.login(server, "buyer", "123456");
    }
}
