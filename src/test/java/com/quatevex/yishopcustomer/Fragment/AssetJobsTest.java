/*
 * Drives the customer app's asset screens (coupons, balance, recharge, withdrawal, points,
 * sign-in, payment codes and cards) inside Robolectric against a ShopServer, checking both what
 * each screen shows and what the server recorded or changed. A test usually logs in, seeds
 * server.data or calls an endpoint directly through call, then starts the page the way the app
 * does from the shared host activity and builds the activity that the next started intent asks
 * for. Lists are laid out with SocialTestSupport.layout before their rows are reached by adapter
 * position, and waitFor conditions gate every step that depends on a load. The effects are read
 * back through server.last(path), which gives a recorded request's parameters and method, and
 * through the user's balance and points in server.data. The user starts at 500.00 and 1000 points,
 * and the arithmetic in the assertions depends on those figures.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.call;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.SocialTestSupport;
import com.quatevex.yishopcustomer.Activity.GiftCardsActivity;
import com.quatevex.yishopcustomer.Activity.IntegralMallActivity;
import com.quatevex.yishopcustomer.Activity.ResultActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.SignInGiftDialog;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

import server.ShopServer;

/**
 * Coupons, balance, points and cards against the backend stand-in, each started the
 * way the app starts it, and the rules they rest on (a session for the asset pages, an amount for
 * a withdrawal, a card's password).
 */
@RunWith(RobolectricTestRunner.class)
public class AssetJobsTest {

    /**
     * Server the tests seed through its data and check through last(path); the balance and points
     * assertions below are all worked from its user's starting 500.00 and 1000 points.
     */
    private ShopServer server;
    /**
     * Application context, used for string resources and for building intents outside an activity.
     */
    private Context context;
    /**
     * Activity handed to every start, launch and openLink helper; open() takes the next intent it
     * was asked to start, so each open() consumes one pending start.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Runs before each test, so each test gets the server newStart returns and, further down,
        // a host from AccountTestSupport.
        server = AccountTestSupport.newStart();
        // The bottom tabs the launcher builds from the site settings (none: the default tabs).
        AppState.getInstance().buildNavList(null);
        context = RuntimeEnvironment.getApplication();
        host = AccountTestSupport.host();
    }

    @Test
    public void myCouponsListTheReceivedCouponAndDeleteRemovesIt() throws IOException {
        login();
        // Receives coupon 1 through the API first, with code 0 as the success answer, so the list
        // has exactly one row to show.
        assertEquals(0, call("/user/bonus/receive", "bonus_id=1").getIntValue("code"));
        // Asks host to start the coupon page; open() then builds the ShellActivity from that
        // intent.
        BonusFragment.start(host, 1, 0);
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // rows is -1 until the adapter is set, so this condition holds only once the fetched
        // coupon is bound.
        waitFor(() -> rows(list) == 1);
        SocialTestSupport.layout(list);
        // instructions taps the row's toggle and reads the text it reveals.
        assertEquals("特价商品不可使用，每单限用一张", instructions(list, 0));
        // The delete control on the one row, which should remove the coupon on the server, not
        // just in the list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // The server's received-coupon list going empty shows the delete request reached it.
        waitFor(() -> server.data.receivedCoupons.isEmpty());
        assertEquals("1", server.last("/user/bonus/delete").param("bonus_id"));
    }

    @Test
    public void couponMarketReceivesACoupon() throws IOException {
        login();
        // Coupon 2 ends the day after tomorrow: its row has the expiring mark.
        server.data.catalogue.getJSONArray("coupons").getJSONObject(1).put("end_time", java.time.LocalDate.now().plusDays(2).toString());
        ViewUtils.openLink(host, "page/bonus-list");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The guide row, then the two coupons.
        waitFor(() -> rows(list) == 3);
        SocialTestSupport.layout(list);
        // Row 1 holds the catalogue's first coupon, whose end time is left as catalogued, so its
        // expiry mark stays hidden; row 2 holds the coupon changed above.
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.red_market_iv_time_tip).isShown());
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.red_market_iv_time_tip).isShown());
        assertEquals("特价商品不可使用，每单限用一张", instructions(list, 1));
        // Tapping the right-hand part of row 1 receives the catalogue's first coupon, whose
        // bonus_id the check below expects to be 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_right_bg).performClick();
        waitFor(() -> server.data.receivedCoupons.size() == 1);
        assertEquals("1", server.data.receivedCoupons.getJSONObject(0).getString("bonus_id"));
    }

    @Test
    public void balancePageShowsTheFunds() throws IOException {
        // A second user's own balance, not the catalogue user's ￥500.00.
        server.data.registeredUsers.add(server.data.user().clone().fluentPut("user_id", "2").fluentPut("user_name", "buyer2")
                .fluentPut("mobile", "13900000002").fluentPut("balance", "321.45"));
        // Logs in as the added user rather than through login(), so the page reads this user's
        // balance.
        AccountTestSupport.login(server, "buyer2", "123456");
        AccountBalanceFragment.start(host);
        Activity activity = open();
        TextView available = activity.findViewById(R.id.fragment_accountbalance_available_funds_text_view);
        // The raw balance 321.45 is shown with the ￥ prefix.
        waitFor(() -> "￥321.45".equals(available.getText().toString()));
        // The not-logged-in panel being gone shows the page accepted the session.
        assertEquals(View.GONE, activity.findViewById(R.id.no_login).getVisibility());

        // The offline balance: the shops' own accounts, each opening its trades.
        activity.findViewById(R.id.fragment_accountbalance_under_line_money_text_view).performClick();
        // The offline balance link started a new page from the balance activity; it is built and
        // started here.
        Activity offline = AppDriver.start(AppDriver.nextStarted(activity));
        RecyclerView list = offline.findViewById(R.id.recyclerView);
        // One row: the shop account the server holds for this user.
        waitFor(() -> rows(list) == 1);
        SocialTestSupport.layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("鲜果小铺", ((TextView) row.findViewById(R.id.tv_shop_info)).getText().toString());
        row.findViewById(R.id.tv_action).performClick();
        // The row's action opens that shop account's trade list.
        Activity trades = AppDriver.start(AppDriver.nextStarted(offline));
        View screen = trades.getWindow().getDecorView();
        waitFor(() -> {
            SocialTestSupport.layout(screen);
            return AppDriver.viewWithText(screen, "门店消费") != null;
        });
        // The trade request carries the row's account code, erp-1.
        assertEquals("erp-1", server.last("/user/capital-account/act-trade-detail").param("code"));
    }

    /** Logs in and opens the recharge page from the balance page, with its rows laid out. */
    private Activity openRecharge() throws IOException {
        login();
        AccountBalanceFragment.start(host);
        Activity balance = open();
        // Waits for the balance page's own request so its data is loaded before the recharge entry
        // is tapped.
        waitFor(() -> server.last("/user/capital-account.html") != null);
        balance.findViewById(R.id.fragment_accountbalance_prepaid).performClick();
        // The recharge page is a ShellActivity built from the intent the balance page started.
        Activity activity = Robolectric.buildActivity(ShellActivity.class, shadowOf(balance).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Amounts, the typed amount, two payment methods, confirm.
        waitFor(() -> rows(list) == 5);
        SocialTestSupport.layout(list);
        return activity;
    }

    @Test
    public void rechargeOfAPresetAmountIsRecordedUnpaid() throws IOException {
        Activity activity = openRecharge();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ViewGroup amounts = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flowLayoutTag);
        // The second preset amount tag, which the request below shows to be 100.
        amounts.getChildAt(1).findViewById(R.id.fragment_filter_item_textView).performClick();
        // The choice redraws the rows.
        SocialTestSupport.layout(list);
        // Position 4 is the confirm row, after the amounts, the typed amount and the two payment
        // methods.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.submit_button).performClick();
        // Submitting ends by starting another page, so this waits for that start before checking
        // it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // After the recharge is recorded the user is sent to the recharge records.
        assertEquals("RechargeRecordFragment", shadowOf(activity).getNextStartedActivity().getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        assertEquals("100", server.last("/user/recharge/index").param("amount"));
        // No payment method was tapped, so alipay is the one already chosen when the page opened.
        assertEquals("alipay", server.last("/user/recharge/index").param("pay_code"));
        // The recharge is paid by the chosen method, which leaves it unpaid here.
        assertEquals(server.data.catalogue.getJSONObject("state").getJSONArray("recharges").getJSONObject(0).getString("order_sn"),
                server.last("/checkout/order-payment").param("order_sn"));
        assertEquals("alipay", server.last("/checkout/order-payment").param("pay_code"));
        // The outside payment is not made: the balance stays.
        assertEquals("500.00", server.data.user().getString("balance"));
    }

    @Test
    public void rechargeOfATypedAmountLeftWithoutDigitsAsksForTheAmount() throws IOException {
        Activity activity = openRecharge();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // "5." typed, then its 5 deleted: only the dot is left.
        EditText amount = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fragment_recharge_item_input_editText);
        amount.setText("5.");
        // Deleting the range from 0 to 1 removes the 5 and leaves the text as a lone dot.
        amount.getText().delete(0, 1);
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.submit_button).performClick();
        // The toast asks for an amount, so the dot alone counts as no amount.
        assertEquals(context.getString(R.string.hintRechargeAmount), AccountTestSupport.toastText());
        // The last request to the recharge path is still the page's GET, so no recharge was
        // submitted.
        assertEquals("GET", server.last("/user/recharge/index").method);
    }

    @Test
    public void withdrawalGoesToTheChosenAccount() throws IOException {
        Activity activity = openWithdrawal();
        ((EditText) activity.findViewById(R.id.item_fragment_withdrawal_edit_text_one)).setText("20");
        activity.findViewById(R.id.bottom_button).performClick();
        // The page finishes only once the withdrawal succeeds.
        waitFor(activity::isFinishing);
        assertEquals("20", server.last("/user/capital-account/withdrawal").param("amount"));
        // Account 1 is the bank card addAccount created, which the page shows as chosen.
        assertEquals("1", server.last("/user/capital-account/withdrawal").param("account_id"));
        // 500.00 minus the 20 withdrawn leaves 480.00.
        assertEquals("480.00", server.data.user().getString("balance"));
    }

    @Test
    public void withdrawalWithoutAmountIsNotSent() throws IOException {
        Activity activity = openWithdrawal();
        activity.findViewById(R.id.bottom_button).performClick();
        // Runs everything the click queued on the main looper, so a finish or a submit would have
        // happened by now.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The last request to the withdrawal path is still the page's GET, so nothing was posted.
        assertEquals("GET", server.last("/user/capital-account/withdrawal").method);
        assertEquals("500.00", server.data.user().getString("balance"));
    }

    @Test
    public void withdrawalOfAnAmountThatIsNoNumberIsNotSent() throws IOException {
        Activity activity = openWithdrawal();
        ((EditText) activity.findViewById(R.id.item_fragment_withdrawal_edit_text_one)).setText("二十");
        activity.findViewById(R.id.bottom_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("GET", server.last("/user/capital-account/withdrawal").method);
        assertEquals("500.00", server.data.user().getString("balance"));
    }

    /** Logs in, adds the bank account and opens the withdrawal page once it shows that account. */
    private Activity openWithdrawal() throws IOException {
        login();
        // The account must exist before the page opens, since the page shows the account it
        // loaded.
        addAccount();
        // Launches DepositFragment in a ShellActivity from host; open() picks up that start.
        ShellActivity.launch(host, DepositFragment.class);
        Activity activity = open();
        TextView account = activity.findViewById(R.id.fragment_deposit_account_text_view);
        // The account line joins the bank name and card number with a space.
        waitFor(() -> "工商银行 6222000011112222".equals(account.getText().toString()));
        return activity;
    }

    @Test
    public void addedWithdrawalAccountIsKept() throws IOException {
        login();
        ShellActivity.launch(host, AddAccountFragment.class);
        Activity activity = open();
        ((EditText) activity.findViewById(R.id.item_add_account_two_ediText)).setText("张三");
        ((EditText) activity.findViewById(R.id.item_add_account_three_ediText)).setText("6222000011112222");
        ((EditText) activity.findViewById(R.id.item_add_account_four_ediText)).setText("工商银行");
        // The account's type is not typed in this test, yet the request below carries account_type
        // 1.
        activity.findViewById(R.id.submit_button).performClick();
        // Finishing signals that the add was accepted.
        waitFor(activity::isFinishing);
        // Reads the list back through the API to show the account was stored, not only posted.
        JSONObject accounts = call("/user/capital-account/account-list", "");
        assertEquals("6222000011112222", accounts.getJSONObject("data").getJSONArray("account_list").getJSONObject(0).getString("account_number"));
        assertEquals("1", server.last("/user/capital-account/add-account").param("account_type"));
    }

    @Test
    public void pointsPageOpensTheTabItIsAskedFor() throws IOException {
        login();
        // The fragment name picks the tab the points page opens on.
        UserIntegralFragment.openIntegralPage(host, "IntegralOrderListFragment");
        Activity activity = open();
        // Opening on the exchange tab loads the points order list.
        waitFor(() -> server.last("/user/integral/order-list") != null);
        // The exchange tab is selected and the points tab is not.
        assertTrue(activity.findViewById(R.id.textView_exchange).isSelected());
        assertFalse(activity.findViewById(R.id.textView_my_points).isSelected());

        // Switching tabs loads the points summary.
        activity.findViewById(R.id.textView_my_points).performClick();
        waitFor(() -> server.last("/user/integral.html") != null);
        assertTrue(activity.findViewById(R.id.textView_my_points).isSelected());
    }

    @Test
    public void offlinePointsAreMovedOnlineAndLogged() throws IOException {
        login();
        UserIntegralFragment.openIntegralPage(host, "ChildIntegrationDetailsFragment");
        Activity activity = open();
        RecyclerView details = activity.findViewById(R.id.recyclerView);
        // The list's header with the online and offline points, once laid out.
        waitFor(() -> {
            SocialTestSupport.layout(details);
            TextView online = details.findViewById(R.id.tv_online_user_points_num);
            TextView offline = details.findViewById(R.id.tv_offline_points_num);
            return online != null && "1000".equals(online.getText().toString()) && "120".equals(offline.getText().toString());
        });
        // The check button opens the list of shops holding offline points.
        details.findViewById(R.id.tv_check_integrall).performClick();
        Activity shops = AppDriver.start(AppDriver.nextStarted(activity));
        RecyclerView list = shops.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        SocialTestSupport.layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The shop row shows the same 120 offline points as the header.
        assertEquals("120", ((TextView) row.findViewById(R.id.tv_shop_integral)).getText().toString());
        row.findViewById(R.id.tv_action).performClick();
        // The move asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
        // 1000 online points plus the 120 moved gives 1120.
        waitFor(() -> server.data.user().getIntValue("points") == 1120);
        // The move names the shop account by its token erp-1.
        assertEquals("erp-1", server.last("/user/integral/offline-switch").param("app_token"));

        // The details list the move once signed.
        UserIntegralFragment.openIntegralPage(host, "ChildIntegrationDetailsFragment");
        RecyclerView log = open().findViewById(R.id.recyclerView);
        // One row of data now: the move just made.
        waitFor(() -> rows(log) == 1);
        SocialTestSupport.layout(log);
        // Position 0 is the header.
        TextView points = log.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView_changed_points);
        // The moved points are shown signed.
        assertEquals("+120", points.getText().toString());
    }

    @Test
    public void pointsRowPaysAShopOfflineWithPoints() throws IOException {
        login();
        // No fragment name: the page opens on its default tab.
        UserIntegralFragment.openIntegralPage(host, null);
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // One row of data below the header.
        waitFor(() -> rows(list) == 1);
        SocialTestSupport.layout(list);
        // Position 0 is the header; the catalogue switches the offline payment on.
        View payment = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_integal_payment);
        assertEquals(View.VISIBLE, payment.getVisibility());
        // clickAfterGuard is used for this control instead of a direct performClick.
        AppDriver.clickAfterGuard(payment);
        Activity pay = AppDriver.start(AppDriver.nextStarted(activity));
        TextView points = pay.findViewById(R.id.textViewUserntegral);
        // The pay page shows the user's 1000 points once loaded.
        waitFor(() -> "1000".equals(points.getText().toString()));
        ((EditText) pay.findViewById(R.id.editTextPaymentAmount)).setText("10");
        ((EditText) pay.findViewById(R.id.editTextPaymentIntegral)).setText("100");
        // The submit button of the pay page.
        pay.findViewById(R.id.fragment_login_action_button).performClick();
        waitFor(pay::isFinishing);
        // 1000 points minus the 100 entered leaves 900.
        assertEquals(900, server.data.user().getIntValue("points"));
        // The balance falls by 9.00 for the 10 entered, so the 100 points cover the other 1.00.
        assertEquals("491.00", server.data.user().getString("balance"));
    }

    @Test
    public void paymentCodeTakenByAShopShowsTheResult() throws IOException {
        login();
        UserPayFragment.start(host);
        Activity activity = open();
        TextView code = activity.findViewById(R.id.textViewPayBarcode);
        // The barcode text is empty until the code is fetched.
        waitFor(() -> code.length() > 0);
        // Watching the code is what makes the page pick up a payment made with it.
        activity.findViewById(R.id.textViewPayBarcodeSee).performClick();
        // A shop's cashier takes the code: its paid order, made from the code.
        server.data.orders.add(new JSONObject(true).fluentPut("order_id", "1").fluentPut("order_sn", "C20260101000001").fluentPut("shop_id", "1")
                .fluentPut("order_amount", "20.00").fluentPut("money_paid", "20.00").fluentPut("pay_status", 1).fluentPut("pay_code", "balance")
                .fluentPut("payment_code", code.getText().toString()).fluentPut("add_time", String.valueOf(System.currentTimeMillis() / 1000)));
        // The next start, found after the order above was added with the shown code.
        Intent intent = AppDriver.nextStarted(activity);
        assertEquals("UserCodePayResultFragment", intent.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        Activity result = AppDriver.start(intent);
        TextView shop = result.findViewById(R.id.fragment_gathering_success_customerNameTextView);
        // The result page shows the name of the shop that took the payment.
        waitFor(() -> "鲜果小铺".equals(shop.getText().toString()));
        // The result page fetches the order by its order_sn.
        assertEquals("C20260101000001", server.last("/user/code-pay/info").param("order_sn"));
    }

    @Test
    public void exchangeOrderIsListedAndOpensItsDetail() throws IOException {
        // Leaves exchange order 1 for goods 101 on the server.
        exchange();
        UserIntegralFragment.openIntegralPage(host, "IntegralOrderListFragment");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The order's goods, its buttons, then a divider.
        waitFor(() -> rows(list) == 3);
        SocialTestSupport.layout(list);
        View order = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("积分兑换保温杯", ((TextView) order.findViewById(R.id.item_order_list_goods_name_textView)).getText().toString());
        // Tapping the order row opens its detail in a ShellActivity.
        order.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("IntegralOrderDetailFragment", intent.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        Activity detail = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The cancel button appears once the detail has loaded.
        waitFor(() -> OrdersTest.text(screen, "取消订单") != null);
        // The detail is fetched by the order id.
        assertEquals("1", server.last("/user/integral/order-info").param("id"));

        // Cancelling with a reason: the exchange waits for the shop, and the button undoes it.
        AppDriver.clickAfterGuard(OrdersTest.text(screen, "取消订单"));
        // The reasons come in an AlertDialog whose list is tapped below.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Once the cancellation is sent, the button turns into the one that withdraws it.
        waitFor(() -> OrdersTest.text(screen, "撤销取消申请") != null);
        assertEquals("1", server.last("/user/integral/edit-order").param("id"));
        // The chosen reason is sent with the cancel request.
        assertEquals("信息填写错误", server.last("/user/order/cancel").param("reason"));
        // The stored exchange order is now marked as waiting for cancellation.
        assertEquals(1, server.data.exchangeOrders.getJSONObject(0).getIntValue("order_cancel"));
    }

    @Test
    public void pointsAfterSaleIsListedAndOpensItsCase() throws IOException {
        // Leaves exchange order 1 for goods 101 on the server.
        exchange();
        // A refund of the exchange's one goods (record 101), as the points batch after-sale files it.
        assertEquals(0, call("/user/integral/batch-back-apply", "order_id=1&BackIntegralOrder[back_type]=1&BackIntegralOrder[back_reason]=0"
                + "&batchBackData[record_ids][]=101&batchBackData[refund_points_101]=300").getIntValue("code"));
        UserIntegralFragment.openIntegralPage(host, "IntegralBackListFragment");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // One row: the after-sale case just filed.
        waitFor(() -> rows(list) == 1);
        SocialTestSupport.layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A new refund case shows as waiting.
        assertEquals("退款申请中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("积分兑换保温杯", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the case opens its detail.
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("BackDetailFragment", intent.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        Activity detail = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        RecyclerView steps = detail.findViewById(R.id.fragment_back_detail_RecyclerView);
        // The withdraw button appears once the case's steps have loaded.
        waitFor(() -> OrdersTest.text(steps, "撤销申请") != null);
        // The detail request marks the case as a points one.
        assertEquals("1", server.last("/user/back/detail").param("is_integral"));
    }

    @Test
    public void pointsMallSortsByPoints() throws IOException {
        login();
        Activity activity = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two goods in the mall before sorting.
        waitFor(() -> rows(list) == 2);
        activity.findViewById(R.id.fragment_integral_sort_integral_value).performClick();
        // The first tap sorts by points, highest first.
        waitFor(() -> "goods_integral".equals(server.last("/integralmall.html").param("sort")));
        assertEquals("desc", server.last("/integralmall.html").param("order"));
        // A second tap turns the order.
        activity.findViewById(R.id.fragment_integral_sort_integral_value).performClick();
        // A second tap on the same control flips the order to ascending.
        waitFor(() -> "asc".equals(server.last("/integralmall.html").param("order")));
        // The upward arrow is selected for ascending order.
        assertTrue(activity.findViewById(R.id.fragment_integral_sort_integral_value_imageview_top).isSelected());
    }

    @Test
    public void exchangingPointsGoodsSpendsThePoints() throws IOException {
        login();
        // The delivery address the exchange checkout needs.
        server.data.addresses.add(JSONObject.parseObject("{\"address_id\":\"1\",\"consignee\":\"张三\",\"mobile\":\"13800000000\","
                + "\"region_name\":\"北京市\",\"address_detail\":\"长安街1号\",\"is_real\":\"0\"}"));
        // The points mall's goods row opens the goods.
        ViewUtils.openLink(host, "page/exchange");
        // The mall page is started straight from the host's next started intent.
        Activity mall = AppDriver.start(shadowOf(host).getNextStartedActivity());
        RecyclerView goods = mall.findViewById(R.id.recyclerView);
        // The mall lists two goods.
        waitFor(() -> rows(goods) == 2);
        SocialTestSupport.layout(goods);
        AppDriver.clickRowWithText(goods, "积分兑换保温杯");
        Activity activity = AppDriver.start(AppDriver.nextStarted(mall));
        TextView name = activity.findViewById(R.id.fragment_goods_name);
        waitFor(() -> "积分兑换保温杯".equals(name.getText().toString()));
        // Buy now first asks the server to set up the exchange, then opens the points checkout.
        activity.findViewById(R.id.fragment_goods_buy_now_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals("IntegralCheckoutFragment", checkout.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        // The exchange request names goods 101, the tapped mug.
        assertEquals("101", server.last("/integralmall/exchange").param("goods_id"));

        // No money due: the button confirms the exchange, which is submitted without a payment step.
        Activity checkoutPage = Robolectric.buildActivity(ShellActivity.class, checkout).setup().get();
        TextView submit = checkoutPage.findViewById(R.id.fragment_checkout_submitOrderButton);
        // With no money due the submit button reads 确认兑换.
        waitFor(() -> "确认兑换".equals(submit.getText().toString()));
        // Confirms the exchange; no payment page comes next.
        submit.performClick();
        waitFor(() -> shadowOf(checkoutPage).peekNextStartedActivity() != null);
        // 1000 points minus 300 for the mug leaves 700.
        assertEquals(700, server.data.user().getIntValue("points"));
        Intent result = shadowOf(checkoutPage).getNextStartedActivity();
        // The exchange ends on the result page.
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Activity resultPage = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        RecyclerView list = resultPage.findViewById(R.id.recyclerView);
        // Two rows on the result page; row 1 holds the buttons.
        waitFor(() -> rows(list) == 2);
        SocialTestSupport.layout(list);
        TextView button = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.order_result_left_button);
        assertEquals("继续兑换", button.getText().toString());
    }

    @Test
    public void dailySignInGivesPointsOnce() throws IOException {
        login();
        // Signed in nine days ago, then the last six days in a row: the streak counts the six.
        java.time.LocalDate today = java.time.LocalDate.now();
        // The dates skip the eighth and seventh days back, which breaks the run before the last
        // six days.
        server.data.catalogue.put("state", new JSONObject().fluentPut("sign_in_days", JSON.toJSON(Arrays.asList(
                today.minusDays(9).toString(), today.minusDays(6).toString(), today.minusDays(5).toString(),
                today.minusDays(4).toString(), today.minusDays(3).toString(), today.minusDays(2).toString(),
                today.minusDays(1).toString()))));
        // The sign-in button pulses without end until signed in. Unpaused, each frame comes at once
        // and idling never ends; paused, a frame comes only when the clock reaches it, and the
        // looper is run a frame's time at a time.
        ShadowChoreographer.setPaused(true);
        // Paused frames let the pulsing button settle between the looper runs.
        SignInFragment.launchSignInPage(host);
        Activity activity = open();
        View signView = activity.findViewById(R.id.fragment_sign_in_signView);
        TextView streak = activity.findViewById(R.id.fragment_sign_in_tv_continuNum);
        // AppDriver.waitFor is used here rather than the waitFor imported for the other tests.
        AppDriver.waitFor(() -> "6".equals(streak.getText().toString()));
        // Signs in for today.
        signView.performClick();
        // The seventh day in a row adds the 7-day gift's 50 points to the day's 10 and marks the gift.
        AppDriver.waitFor(() -> "7".equals(streak.getText().toString()));
        // Signing disables the button for the day.
        assertFalse(signView.isEnabled());
        // The gift dialog shows because the seventh day reached the 7-day gift.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignInGiftDialog);
        // 1000 points plus the day's 10 plus the gift's 50 gives 1060.
        assertEquals(1060, server.data.user().getIntValue("points"));
        RecyclerView gifts = activity.findViewById(R.id.fragment_sign_in_crv);
        SocialTestSupport.layout(gifts);
        // The first gift row now shows the received tip.
        assertEquals(View.VISIBLE, gifts.getChildAt(0).findViewById(R.id.fragment_sign_in_reword_tv_receivedTip).getVisibility());
        // A second sign-in the same day is refused with code 1.
        assertEquals(1, call("/user/sign-in/sign", "").getIntValue("code"));
    }

    @Test
    public void bindingAShoppingCardReturnsOk() throws IOException {
        login();
        // The bind page is a ShellActivity built from the fragment's own intent.
        Activity activity = Robolectric.buildActivity(ShellActivity.class, BindDepositCardFragment.newIntent(context)).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_card_number)).setText("2001");
        ((EditText) activity.findViewById(R.id.edittext_card_pwd)).setText("654321");
        // Submits card 2001 with its password.
        activity.findViewById(R.id.fragment_bind_depositCard_btn_submit).performClick();
        waitFor(activity::isFinishing);
        // The page reports success to its caller with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The card list read back through the API holds the bound card.
        assertEquals("2001", call("/user/deposit-card/list", "").getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("card_number"));
    }

    @Test
    public void shoppingCardsListTheBoundCard() throws IOException {
        login();
        // Binds card 2001 through the API so the list page has a card to show.
        assertEquals(0, call("/user/deposit-card/bind", "card_number=2001&card_pwd=654321").getIntValue("code"));
        // The shopping-card entry of the user center's assets, as the mall sets one up.
        server.data.catalogue.getJSONObject("user_center").getJSONArray("my_asset").add(JSONObject.parseObject(
                "{\"code\":\"my_buy_card\",\"option_name\":\"购物卡\",\"url\":\"/user/deposit-card.html\"}"));
        RootActivity root = AppDriver.launchToTabs();
        ViewGroup tabs = root.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        // The last tab of the root's tab bar.
        AppDriver.clickAfterGuard(tabs.getChildAt(tabs.getChildCount() - 1));
        View decor = root.getWindow().getDecorView();
        // The asset entry appears only after the tab's page has loaded and been laid out.
        waitFor(() -> {
            SocialTestSupport.layout(decor);
            return AppDriver.viewWithText(decor, "购物卡") != null;
        });
        // The click goes to the label's parent, the entry that holds the label.
        AppDriver.clickAfterGuard((View) AppDriver.viewWithText(decor, "购物卡").getParent());
        Activity activity = AppDriver.start(AppDriver.nextStarted(root));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // At least one card, since the list may hold more than the one bound here.
        waitFor(() -> rows(list) >= 1);
        // The list page fetched the bound cards.
        assertNotNull(server.last("/user/deposit-card/list"));
    }

    @Test
    public void savingsCardOpensItsUsageRecords() throws IOException {
        login();
        // Recharging with card 1001 and its right password leaves a usage record to show.
        assertEquals(0, call("/user/deposit-card/recharge", "card_number=1001&card_pwd=123456").getIntValue("code"));
        // The savings-card entry of the user center (page 0).
        Activity activity = AppDriver.start(new Intent(context, com.quatevex.yishopcustomer.Activity.DepositCardActivity.class)
                .putExtra(RequestKey.KEY_PAGE.getValue(), 0));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        SocialTestSupport.layout(list);
        // Tapping the card opens its usage records.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity usage = AppDriver.start(AppDriver.nextStarted(activity));
        RecyclerView records = usage.findViewById(R.id.recyclerView);
        // One record: the recharge above.
        waitFor(() -> rows(records) == 1);
        SocialTestSupport.layout(records);
        View record = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("充值到账户余额", ((TextView) record.findViewById(R.id.item_fragment_detail_text_view_one)).getText().toString());
        // The 100.00 recharge is shown as a credit.
        assertEquals("+100.00", ((TextView) record.findViewById(R.id.item_fragment_detail_text_view_two)).getText().toString());
        // The usage request names the card by its number.
        assertEquals("1001", server.last("/user/card/usage").param("card_id"));
    }

    @Test
    public void rechargingByCardWithWrongPasswordKeepsTheBalance() throws IOException {
        login();
        // The recharge page is a ShellActivity built from the fragment's own intent.
        Activity activity = Robolectric.buildActivity(ShellActivity.class, RechargeCardFragment.newIntent(context)).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_card_number)).setText("1001");
        ((EditText) activity.findViewById(R.id.edittext_card_pwd)).setText("000000");
        activity.findViewById(R.id.submit_button).performClick();
        // Waits for the POST itself, since the page's own load may already have recorded a request
        // to this path.
        waitFor(() -> server.last("/user/deposit-card/recharge") != null && "POST".equals(server.last("/user/deposit-card/recharge").method));
        // Lets the failed reply be handled before checking the page.
        shadowOf(Looper.getMainLooper()).idle();
        // A wrong password keeps the page open.
        assertFalse(activity.isFinishing());
        // The balance is unchanged at 500.00.
        assertEquals("500.00", server.data.user().getString("balance"));

        ((EditText) activity.findViewById(R.id.edittext_card_pwd)).setText("123456");
        activity.findViewById(R.id.submit_button).performClick();
        waitFor(activity::isFinishing);
        // 500.00 plus the card's 100.00 gives 600.00.
        assertEquals("600.00", server.data.user().getString("balance"));
    }

    @Test
    public void giftCardShowsTheGoodsItTakes() throws IOException {
        login();
        GiftCardPickUpFragment.start(host);
        Activity activity = open();
        ((EditText) activity.findViewById(R.id.fragment_edittext_gift_card_number)).setText("3001");
        ((EditText) activity.findViewById(R.id.fragment_edit_password_password_edittext)).setText("111111");
        // Looks up gift card 3001 with its password.
        activity.findViewById(R.id.submit_button).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // One row: the goods the card can be taken for.
        waitFor(() -> rows(list) == 1);
        SocialTestSupport.layout(list);
        TextView goodsName = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView_goods_name);
        assertEquals("红富士苹果 5斤装", goodsName.getText().toString());

        // Taking it checks it out for nothing: an order the voucher paid, among the voucher orders.
        server.data.addresses.add(JSON.parseObject("{\"address_id\":\"1\",\"consignee\":\"张三\",\"mobile\":\"13800000000\","
                + "\"region_name\":\"北京市\",\"address_detail\":\"长安街1号\"}"));
        // The row's button starts the checkout for that goods.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fragment_button_integral).performClick();
        Activity checkout = AppDriver.start(AppDriver.nextStarted(activity));
        TextView total = checkout.findViewById(R.id.fragment_checkout_totalPriceTextView);
        // The card pays for the goods, so nothing is left to pay.
        waitFor(() -> "¥0.00".equals(total.getText().toString()));
        checkout.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        // Submitting goes straight to the result page with no payment step.
        assertEquals(ResultActivity.class.getName(), AppDriver.nextStarted(checkout).getComponent().getClassName());
        Activity orders = AppDriver.start(new Intent(host, GiftCardsActivity.class));
        View rows = orders.findViewById(R.id.recyclerView);
        // The gift-card orders page lists the new order as waiting for shipment.
        waitFor(() -> AppDriver.texts(rows).containsAll(Arrays.asList("待发货", "红富士苹果 5斤装")));
        // The quick-buy request carries the card number.
        assertEquals("3001", server.last("/cart/quick-buy").param("card_number"));
    }

    @Test
    public void payingAScannedShopLowersTheBalance() throws IOException {
        login();
        // Opens payment to the shop the code 8888 points to.
        MerchantPaymentFragment.start(host, "8888");
        Activity activity = open();
        TextView cue = activity.findViewById(R.id.textViewCueWord);
        // The cue text names the shop once its details are loaded.
        waitFor(() -> cue.getText().toString().contains("鲜果小铺"));
        ((EditText) activity.findViewById(R.id.editTextPaymentAmount)).setText("5");
        activity.findViewById(R.id.fragment_login_action_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("BalancePayResultFragment", result.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        // The shop's name is passed on to the result page.
        assertEquals("鲜果小铺", result.getStringExtra(RequestKey.KEY_SHOP_NAME.getValue()));
        // 500.00 minus the 5 paid leaves 495.00.
        assertEquals("495.00", server.data.user().getString("balance"));
    }

    /** Logs in and exchanges points goods 101, delivered to the user's address: exchange order 1. */
    private void exchange() throws IOException {
        login();
        server.data.addresses.add(JSON.parseObject("{\"address_id\":\"1\",\"consignee\":\"张三\",\"mobile\":\"13800000000\","
                + "\"region_name\":\"北京市\",\"address_detail\":\"长安街1号\"}"));
        // Sets up the exchange for one unit of goods 101.
        assertEquals(0, call("/integralmall/exchange", "goods_id=101&number=1").getIntValue("code"));
        // Submits the checkout with an empty note; the address added above is the only one.
        assertEquals(0, call("/integralmall/checkout/submit", "postscript=").getIntValue("code"));
    }

    /** The withdrawal account 1: a bank card. */
    private void addAccount() throws IOException {
        // The account the withdrawal tests expect as account 1, shown by the page as the bank name
        // and the card number.
        assertEquals(0, call("/user/capital-account/add-account",
                "account_type=1&account_name=张三&account_number=6222000011112222&bank_name=工商银行").getIntValue("code"));
    }

    /** The ShellActivity the host was asked to start. */
    private Activity open() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Fails here when the earlier call did not ask host to start anything.
        assertNotNull(intent);
        return Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
    }

    /** Taps the 使用说明 toggle (beside its arrow) of a coupon row: the instructions it opens, null if none show. */
    private static String instructions(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A positive arrow width shows the row has been laid out with its toggle visible.
        assertTrue(row.findViewById(R.id.iv_show_desc).getWidth() > 0);
        row.findViewById(R.id.tv_show_desc).performClick();
        // Runs the work the tap queued before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out again so the opened text gets a size.
        SocialTestSupport.layout(list);
        // Looks the holder up again after the layout in case the row was bound anew.
        TextView desc = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_desc);
        // Text that is hidden or has no height counts as not shown and gives null.
        return desc.isShown() && desc.getHeight() > 0 ? desc.getText().toString() : null;
    }

    /** The rows of a list's data (no header, empty view or load-more footer); -1 before its adapter. */
    static int rows(RecyclerView list) {
        // Counts the adapter's data list, so headers and footers are left out, and -1 lets a wait
        // tell no adapter from an empty list.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Logs buyer in: the stand-in's session cookie in the app's HTTP layer, the app signed in. */
    static void login() throws IOException {
        // Logs in against the server ShopServer.start() returns, not the field.
        AccountTestSupport.login(ShopServer.start(), "buyer", "123456");
    }
}
