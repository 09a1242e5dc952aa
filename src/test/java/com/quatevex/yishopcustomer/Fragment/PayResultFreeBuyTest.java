/*
 * Drives payment, cart and payment-code screens end to end under Robolectric. Each test seeds the
 * ShopServer's data with orders or cart lines, then opens a screen the way the app does, usually
 * through a host activity's start method. It builds the next intent that screen asks for, clicks
 * through, and checks both the views and the requests the server recorded. Every step depends on
 * the click before it having started exactly that activity. The helpers lay windows out at a fixed
 * width before searching, so that list rows are bound and findable. Checks that depend on a server
 * reply are wrapped in waitFor.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.Activity.ResultActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.UnionpayDummyActivity;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.ShopServer;

/**
 * The result page, pay on behalf, merge pay, free-buy and reach-buy
 * against the backend stand-in, each started the way the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultFreeBuyTest {

    /**
     * Replaced in every setUp by newStart. It holds the seeded data the screens load and records
     * each request, so tests can read the parameters with last(path).
     */
    private ShopServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        // Used only to build the free-buy cart intent, which needs a context rather than a host
        // activity.
        context = RuntimeEnvironment.getApplication();
        // Runs before every test, so each screen below works with a logged-in session.
        login();
    }

    @Test
    public void resultPageShowsThePaidOrder() {
        // The cashier below is opened with this same id and sn pair, and the result page is later
        // expected to show the sn.
        server.data.orders.add(order("1", "20260101000001", "59.80"));
        // Paid from the balance at the cashier, which opens the result page.
        Activity cashier = cashier("1", "20260101000001");
        // The row showing ¥500.00 is the payment choice picked before submitting. Submitting then
        // opens the password dialog.
        waitFor(() -> shows(cashier, "¥500.00"));
        clickRowShowing(cashier.getWindow().getDecorView(), "¥500.00");
        find(cashier.getWindow().getDecorView(), R.id.submit_button).performClick();
        // getLatestDialog returns the most recently shown dialog, so this relies on submit having
        // just opened the balance password dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_balance_password_editText)).setText("654321");
        dialog.findViewById(R.id.dialog_bonus_confirm_confirmButton).performClick();
        // After a successful payment the cashier starts ResultActivity. The intent is checked
        // before the activity is built from it.
        Intent result = AppDriver.nextStarted(cashier);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Activity activity = AppDriver.start(result);
        waitFor(() -> shows(activity, "支付成功") && shows(activity, "订单编号：20260101000001"));
        // The result page asks for the order by its id, not by its sn.
        assertEquals("1", server.last("/checkout/result").param("id"));
        // 查看订单: the paid order waits to be shipped.
        clickRowShowing(activity.getWindow().getDecorView(), "查看订单");
        // The order-status extra carries the literal "unshipped" for a paid order.
        assertEquals("unshipped", AppDriver.nextStarted(activity).getStringExtra(RequestKey.KEY_ORDER_STATUS.getValue()));
    }

    @Test
    public void payOnBehalfShowsWhatTheFriendPays() {
        // This order's amount and sn are the ¥59.80 and 20261216000001 asserted below.
        server.data.orders.add(OrdersTest.order("1", 0));
        // 找人代付 on the order in the unpaid orders' list, which shows what is to pay.
        Activity host = AccountTestSupport.host();
        // "unpayed" is the status string the list takes, spelled as the app spells it.
        OrderListFragment.start(host, "unpayed", null);
        Activity list = AppDriver.start(AppDriver.nextStarted(host));
        waitFor(() -> OrdersTest.text(list.findViewById(R.id.recyclerView), "找人代付") != null);
        assertEquals("¥59.80", ((TextView) list.findViewById(R.id.item_order_list_amount)).getText().toString());
        AppDriver.clickAfterGuard(OrdersTest.text(list.findViewById(R.id.recyclerView), "找人代付"));
        Activity activity = AppDriver.start(AppDriver.nextStarted(list));
        TextView total = activity.findViewById(R.id.tv_total_fee);
        waitFor(() -> "¥59.80".equals(total.getText().toString()));
        // The pay-on-behalf page asks for the payment by order_sn, not order_id.
        assertEquals("20261216000001", server.last("/checkout/payment").param("order_sn"));
    }

    @Test
    public void mergedOrdersArePaidTogether() {
        // Orders with their goods, as the order list shows them.
        server.data.orders.add(OrdersTest.order("1", 0).fluentPut("order_amount", "10.00"));
        server.data.orders.add(OrdersTest.order("2", 0).fluentPut("order_amount", "20.00"));
        // Both chosen in the unpaid orders' list, then 合并付款.
        Activity host = AccountTestSupport.host();
        OrderListFragment.start(host, "unpayed", null);
        Activity list = AppDriver.start(AppDriver.nextStarted(host));
        // Waits for both rows; select-all before they are bound would select fewer orders.
        waitFor(() -> OrdersTest.titles(list) == 2);
        OrderListFragment orders = AppDriver.fragment((ShellActivity) list, OrderListFragment.class);
        // The fragment's select-all and merge-pay fields are read directly from the test, which
        // shares its package.
        orders.mSelectAllButton.performClick();
        AppDriver.clickAfterGuard(orders.mMergePay);
        Activity activity = AppDriver.start(AppDriver.nextStarted(list));
        // Ids are joined with a comma after each one, trailing comma included: orders 1 and 2 give
        // "1,2,".
        assertEquals("1,2,", server.last("/checkout/merge-pay").param("order_id"));
        waitFor(() -> shows(activity, "合并付款订单2笔") && shows(activity, "¥30.00"));
        View pay = find(activity.getWindow().getDecorView(), R.id.submit_button);
        pay.performClick();
        // Waits for the payment request and for the screen it starts, since both arrive after the
        // server replies.
        waitFor(() -> server.last("/checkout/order-payment") != null && shadowOf(activity).peekNextStartedActivity() != null);
        // The payment uses the merged sn, M1_2, rather than either order's own sn.
        assertEquals("M1_2", server.last("/checkout/order-payment").param("order_sn"));
    }

    @Test
    public void unionPayOpensTheUnionPayControlWithTheTransactionNumber() {
        server.data.orders.add(order("1", "20260101000001", "59.80"));
        Activity activity = cashier("1", "20260101000001");
        waitFor(() -> shows(activity, "银联支付"));
        clickRowShowing(activity.getWindow().getDecorView(), "银联支付");
        // Idles the main looper so the chosen payment row takes effect before submit is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        find(activity.getWindow().getDecorView(), R.id.submit_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent control = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnionpayDummyActivity.class.getName(), control.getComponent().getClassName());
        // The transaction number is handed over under the order-id extra key.
        assertEquals("TN20260101000001", control.getStringExtra(RequestKey.KEY_ORDER_ID.getValue()));
        assertEquals("union", server.last("/checkout/order-payment").param("pay_code"));
    }

    @Test
    public void freeBuyIsCheckedOutWithoutAnAddress() {
        // line() gives goods "3" to shop 2 and all other goods to shop 1. So the first line is
        // shop 1's, two of goods 1, and the second is the other shop's.
        server.data.cart.add(line("1", "1", "1", 2, ""));
        server.data.cart.add(line("2", "3", "3", 1, ""));
        Intent intent = CartFreeFragment.newIntent(context);
        // The shop id limits the free-buy cart to shop "1" lines, which is why the total leaves
        // out the second line.
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), "1");
        Activity cart = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        TextView total = cart.findViewById(R.id.fragment_cart_total_price);
        // Only the shop's own goods: the apples, not the other shop's shirt.
        waitFor(() -> "¥44.85".equals(total.getText().toString()));

        cart.findViewById(R.id.fragment_cart_checkout_button).performClick();
        Intent checkoutIntent = shadowOf(cart).getNextStartedActivity();
        assertEquals("CheckoutFreeFragment", checkoutIntent.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        Activity checkout = Robolectric.buildActivity(ShellActivity.class, checkoutIntent).setup().get();
        TextView checkoutTotal = checkout.findViewById(R.id.fragment_checkout_totalPriceTextView);
        waitFor(() -> "¥44.85".equals(checkoutTotal.getText().toString()));
        checkout.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        // Submitting creates exactly one order and opens the cashier.
        waitFor(() -> server.data.orders.size() == 1 && shadowOf(checkout).peekNextStartedActivity() != null);

        Intent cashier = shadowOf(checkout).getNextStartedActivity();
        assertEquals("OrderPayFragment", cashier.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        // The type extra names the fragment the checkout came from, CheckoutFreeFragment.
        assertEquals("CheckoutFreeFragment", cashier.getStringExtra(RequestKey.KEY_TYPE.getValue()));
        // The created order is flagged is_free = 1.
        assertEquals(1, server.data.orders.getJSONObject(0).getIntValue("is_free"));
        // The other shop's line is still in the cart.
        assertEquals(1, server.data.cart.size());
    }

    @Test
    public void reachBuyCartChangesTheRecordsLine() {
        // rc_id "1" ties this line to a record; the other shop's line has an empty rc_id.
        server.data.cart.add(line("1", "1", "1", 1, "1"));
        server.data.cart.add(line("2", "3", "3", 1, ""));
        Activity host = AccountTestSupport.host();
        ReachbuyCartFragment.launch(host, "1");
        Activity activity = AppDriver.start(AppDriver.nextStarted(host));
        TextView total = activity.findViewById(R.id.fragment_cart_total_price);
        // ¥29.90 for one of goods 1, before the plus click.
        waitFor(() -> "¥29.90".equals(total.getText().toString()));

        View plus = find(activity.getWindow().getDecorView(), R.id.plus_button);
        plus.performClick();
        waitFor(() -> "¥44.85".equals(total.getText().toString()));
        // The plus button edits the record line through /cart/edit-record with its rc_id and the
        // new number, 2, not the old count 1.
        assertEquals("1", server.last("/cart/edit-record").param("rc_id"));
        assertEquals("2", server.last("/cart/edit-record").param("number"));
    }

    @Test
    public void paymentCodeIsShownForTheSession() {
        Activity host = AccountTestSupport.host();
        UserPayFragment.start(host);
        Activity activity = AppDriver.start(AppDriver.nextStarted(host));
        TextView code = activity.findViewById(R.id.textViewPayBarcode);
        // Waits for a code beginning with "28" to arrive.
        waitFor(() -> code.getText().toString().startsWith("28"));
        activity.findViewById(R.id.textViewPayBarcodeSee).performClick();
        // Only after the see toggle is clicked is the code's full length of 18 checked.
        assertEquals(18, code.getText().length());
    }

    private void login() throws IOException {
        AccountTestSupport.login(server, "buyer", "123456");
    }

    /** The cashier for the order, as the app opens it (OrderPayFragment.startPayment). */
    private static Activity cashier(String orderId, String orderSn) {
        Activity host = AccountTestSupport.host();
        // Opens the cashier with the order id and sn, two null arguments and false, then builds
        // the intent the host started.
        OrderPayFragment.start(host, orderId, orderSn, null, null, false);
        return AppDriver.start(AppDriver.nextStarted(host));
    }

    /** Lays the window out and looks for a text view showing text. */
    static boolean shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // The width is fixed at exactly 1080 and the height is capped at 8000, then the view is
        // laid out at its measured height. Without a measure and layout pass, RecyclerView rows
        // are not bound, so their text would not be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return contains(root, text);
    }

    private static boolean contains(View view, String text) {
        // isShown excludes views that are hidden or inside hidden parents, so stale or invisible
        // text does not count. Matching is by substring, not equality.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the clickable row that holds the text. */
    private static void clickRowShowing(View root, String text) {
        View view = AppDriver.viewWithText(root, text);
        // Climbs from the text view to the nearest ancestor with a click listener, since rows
        // usually take the click rather than the label.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first view with the id once the window is laid out (list rows included). */
    private static View find(View root, int id) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root.findViewById(id);
    }

    private static JSONObject line(String cartId, String goodsId, String skuId, int number, String rcId) {
        // The true flag makes fastjson keep keys in insertion order.
        JSONObject line = new JSONObject(true);
        line.put("cart_id", cartId);
        line.put("goods_id", goodsId);
        line.put("sku_id", skuId);
        // Goods "3" belongs to shop "2" and every other goods id to shop "1". The cart tests rely
        // on this to have one line per shop.
        line.put("shop_id", "3".equals(goodsId) ? "2" : "1");
        line.put("goods_number", number);
        // Marked selected so the line counts in the cart total and in checkout.
        line.put("select", true);
        // An empty rcId leaves the line outside any record; the reach-buy cart keys its edits on a
        // non-empty one.
        line.put("rc_id", rcId);
        return line;
    }

    /**
     * Builds an unpaid order for shop "1": pay_status and order_status 0 and nothing paid, so the
     * cashier offers to pay the full amount.
     */
    private static JSONObject order(String id, String sn, String amount) {
        JSONObject order = new JSONObject(true);
        order.put("order_id", id);
        order.put("order_sn", sn);
        order.put("shop_id", "1");
        order.put("order_amount", amount);
        order.put("money_paid", "0.00");
        order.put("pay_status", 0);
        order.put("order_status", 0);
        order.put("consignee", "张三");
        order.put("tel", "13800000000");
        order.put("address", "北京市长安街1号");
        order.put("add_time", "1767225600");
        return order;
    }
}
