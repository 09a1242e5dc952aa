/*
 * Robolectric tests that drive the cart, checkout and cashier screens against a ShopServer seeded
 * per test, then check both what the screens show and what the server recorded or now holds. Each
 * test changes server.data first (cart lines, addresses, coupons, cards), logs in or not, and
 * builds screens with Robolectric or AppDriver. It then polls with waitFor, because replies arrive
 * asynchronously. Moving between screens is done by hand: the started Intent is taken from the
 * shadow, built into an activity, and its result is handed back with receiveResult. The helpers
 * checkout, pickupCheckout, row, line, address and order build the shared screens and JSON
 * fixtures.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.call;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static com.quatevex.yishopcustomer.AccountTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.SocialTestSupport;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.ResultActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Util.AppState;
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
import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

/**
 * Cart, checkout and payment against the backend stand-in: the cart page, typing
 * a line's number, submitting the checkout, paying at the cashier, and the rules they rest on
 * (login prompt without a session, an address for delivery, the buyer's information for virtual
 * goods, the pay password for the balance).
 */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutPayTest {

    /**
     * A fresh server for each test, from setUp; tests edit its data before building a screen,
     * since the screens read it only through their requests.
     */
    private ShopServer server;
    /**
     * The application context, used only to build the cart's intent.
     */
    private Context context;

    @Before
    public void setUp() {
        // Started before any screen is built, so the first request of every screen reaches this
        // server.
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        context = RuntimeEnvironment.getApplication();
        // No location yet (the pickup point list asks for one).
        AppState.getInstance().latitude = null;
        // Two lines of the first shop: apples (selected, 2 x 29.90, the second at half price: 44.85) and bananas (out of stock).
        server.data.cart.add(line("1", "1", "1", "1", 2));
        // Cart 2, goods 2, sku 2, shop 1: selected like every line, yet its lack of stock keeps it
        // out of the 44.85.
        server.data.cart.add(line("2", "2", "2", "1", 1));
    }

    @Test
    public void cartShowsSelectedTotalAndUnselectsALine() throws IOException {
        login();
        Activity activity = Robolectric.buildActivity(ShellActivity.class, CartFragment.createIntent(context)).setup().get();
        TextView total = activity.findViewById(R.id.fragment_cart_total_price);
        // The total is filled only once the cart reply comes back, so the test polls instead of
        // reading it at once.
        waitFor(() -> "¥44.85".equals(total.getText().toString()));
        assertEquals(View.GONE, activity.findViewById(R.id.login_layout).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both lines are listed, the out-of-stock one included.
        assertEquals(2, list.getAdapter().getItemCount());

        // The apples' row toggles their selection: nothing selected is left.
        list.measure(0, 0);
        // Without a measure and layout the RecyclerView has no attached rows, and
        // findViewHolderForAdapterPosition would return null.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With the apples unselected, no selected line is left, so the total falls from 44.85 to
        // 0.00.
        waitFor(() -> "¥0.00".equals(total.getText().toString()));
        // The toggle is sent as select=0 for cart_ids=1, which is the apples' cart id and not
        // their goods id.
        assertEquals("0", server.last("/cart/select").param("select"));
        assertEquals("1", server.last("/cart/select").param("cart_ids"));
    }

    @Test
    public void cartWithoutSessionShowsTheLoginPrompt() {
        // No login() here, so the cart's request carries no session.
        Activity activity = Robolectric.buildActivity(ShellActivity.class, CartFragment.createIntent(context)).setup().get();
        // the stand-in records a request before it answers: wait for the reply's effect on the screen
        waitFor(() -> server.last("/cart.html") != null && activity.findViewById(R.id.login_layout).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.fragment_cart_bottom_layout).getVisibility() == View.GONE);
    }

    @Test
    public void cartTabShowsTheCartOfALoginMadeElsewhere() throws IOException {
        // Builds the root with every tab, the cart included, before any session exists.
        RootActivity root = AppDriver.launchToTabs();
        // The tabs are all made at the start: the cart, asked without a session, asks for a login.
        CartFragment cart = AppDriver.fragment(root, CartFragment.class);
        // The first /cart.html request goes out without a session, so the login prompt is shown.
        waitFor(() -> server.last("/cart.html") != null && cart.mLoginLayout.getVisibility() == View.VISIBLE);
        // The session is made outside the cart tab; the tab learns of it only when it is shown
        // again.
        login();
        // 购物车, the fourth tab
        AppDriver.clickAfterGuard(((ViewGroup) root.findViewById(R.id.activity_root_tabWrapperLinearLayout)).getChildAt(3));
        // A second /cart.html request proves the tab asked again after the login, and the total
        // shows the logged-in cart.
        waitFor(() -> server.received("/cart.html").size() == 2 && "¥44.85".equals(cart.mGoodsSelectPrice.getText().toString()));
        assertEquals(View.GONE, cart.mLoginLayout.getVisibility());
        // The tab's badge counts the pieces in the cart: 2 apples and 1 banana.
        View tab = ((ViewGroup) root.findViewById(R.id.activity_root_tabWrapperLinearLayout)).getChildAt(3);
        // 2 apples + 1 banana = 3: the out-of-stock line counts toward the badge even though it is
        // left out of the total.
        assertEquals("3", ((TextView) tab.findViewById(R.id.activity_root_tab_badgeTextView)).getText().toString());
    }

    @Test
    public void clearingInvalidGoodsKeepsTheValidLine() throws IOException {
        login();
        Activity activity = Robolectric.buildActivity(ShellActivity.class, CartFragment.createIntent(context)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The control button is clicked before cart_tv_clear, in that order.
        activity.findViewById(R.id.fragment_cart_control_button).performClick();
        activity.findViewById(R.id.cart_tv_clear).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The server's cart shrinks as well, so the clear was sent to it and not only applied to
        // the list.
        assertEquals(1, server.data.cart.size());
        // The remaining line is goods 1, the apples; the out-of-stock bananas are the line
        // cleared.
        assertEquals("1", server.data.cart.getJSONObject(0).getString("goods_id"));
    }

    @Test
    public void typedNumberIsSentForTheLine() throws IOException {
        login();
        // The mall's category tab of style "1" lists goods with the number of each in the cart.
        server.data.catalogue.getJSONObject("app_info").put("app_category_style", "1");
        RootActivity root = AppDriver.launchToTabs();
        // 分类, the second tab
        AppDriver.clickAfterGuard(((ViewGroup) root.findViewById(R.id.activity_root_tabWrapperLinearLayout)).getChildAt(1));
        CategoryTwoFragment category = AppDriver.fragment(root, CategoryTwoFragment.class);
        // The apples, 2 in the cart: their count opens the number editor.
        waitFor(() -> "2".equals(firstCount(category)));
        AppDriver.clickAfterGuard(category.mRecyclerView.getChildAt(0).findViewById(R.id.goods_number));
        // The number editor is started by the root, so its intent is taken from the root's shadow.
        Intent intent = AppDriver.nextStarted(root);
        Activity activity = AppDriver.start(intent);
        ((EditText) activity.findViewById(R.id.fragment_cart_edit_number_editText)).setText("5");
        activity.findViewById(R.id.fragment_cart_edit_number_confirm).performClick();
        // Confirming ends the editor; polling covers a finish that comes after the edit reply.
        waitFor(activity::isFinishing);
        // The edit names the line by sku_id 1 and sends the typed 5 as number.
        assertEquals("1", server.last("/cart/edit").param("sku_id"));
        assertEquals("5", server.last("/cart/edit").param("number"));
        // The server's apple line now holds 5 instead of the 2 from setUp.
        assertEquals(5, server.data.cart.getJSONObject(0).getIntValue("goods_number"));
        // The editor's result is handed to the root by hand, because Robolectric does not pass
        // results between separately built activities; the category's first row is then expected
        // to show 5.
        shadowOf(root).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        waitFor(() -> "5".equals(firstCount(category)));
    }

    /** The cart count shown on the first goods row of the category page, or null. */
    private static String firstCount(CategoryTwoFragment category) {
        // Lays the list out on each call, so a row can exist by the time waitFor polls again.
        SocialTestSupport.layout(category.mRecyclerView);
        View row = category.mRecyclerView.getChildAt(0);
        // Returns null until the first row is attached, which keeps waitFor polling instead of
        // throwing.
        return row == null ? null : ((TextView) row.findViewById(R.id.goods_number)).getText().toString();
    }

    @Test
    public void submittedCheckoutOpensTheCashierForTheNewOrder() throws IOException {
        login();
        // Without an address the submit is refused on the client, as
        // checkoutWithoutAddressIsNotSubmitted shows.
        server.data.addresses.add(address());
        Activity activity = checkout();
        TextView total = activity.findViewById(R.id.fragment_checkout_totalPriceTextView);
        waitFor(() -> "¥44.85".equals(total.getText().toString()));

        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        // Waits for both effects: the order exists on the server and the cashier intent has been
        // started.
        waitFor(() -> server.data.orders.size() == 1 && shadowOf(activity).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(activity).getNextStartedActivity();
        // The cashier is a shell activity that hosts the fragment named in this extra.
        assertEquals("OrderPayFragment", cashier.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        // "1" is the id of the first order created on the server.
        assertEquals("1", cashier.getStringExtra(RequestKey.KEY_ORDER_ID.getValue()));
        // The bananas (no stock) stay in the cart; the apples became the order.
        assertEquals(1, server.data.cart.size());
        // Only the selected, in-stock apples were ordered: 44.85.
        assertEquals("44.85", server.data.orders.getJSONObject(0).getString("order_amount"));
    }

    @Test
    public void pricesAndPointsReadAsTheAppInfoMakesThem() throws IOException {
        // The launcher applies the app info: its price format ("¥{0}") and its points word (积分).
        AppDriver.launchToTabs();
        login();
        server.data.addresses.add(address());
        Activity activity = checkout();
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "¥44.85"));
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        // The submit starts the cashier, which is built here from the checkout's next intent.
        Activity cashier = AppDriver.start(AppDriver.nextStarted(activity));
        waitFor(() -> PayResultFreeBuyTest.shows(cashier, "¥44.85"));

        // The points exchange of goods 101 is made directly through the API; code 0 means it was
        // accepted.
        assertEquals(0, call("/integralmall/exchange", "goods_id=101&number=1").getIntValue("code"));
        IntegralCheckoutFragment.startIntegralCheckout(cashier);
        Activity points = AppDriver.start(AppDriver.nextStarted(cashier));
        TextView total = points.findViewById(R.id.fragment_checkout_totalPriceTextView);
        // The points checkout ends its total with the points word instead of using the price
        // format.
        waitFor(() -> total.getText().toString().endsWith("积分"));
        assertTrue(PayResultFreeBuyTest.shows(points, "消费积分："));
    }

    @Test
    public void aReceivedShopCouponLowersTheOrder() throws IOException {
        login();
        server.data.addresses.add(address());
        // Coupon id "2" is marked as received by this user, so the checkout can offer it for the
        // shop.
        server.data.receivedCoupons.add("2");
        Activity activity = checkout();
        TextView total = activity.findViewById(R.id.fragment_checkout_totalPriceTextView);
        waitFor(() -> "¥44.85".equals(total.getText().toString()));
        View root = activity.getWindow().getDecorView();
        // The whole window is measured at an exact 1080 width and at most 8000 height, so every
        // checkout row is laid out and can be found and clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // findViewById returns the first fragment_checkout_child_layout in the tree, and that is
        // the row clicked.
        root.findViewById(R.id.fragment_checkout_child_layout).performClick();
        // The coupon takes 5.00 off: 44.85 - 5.00 = 39.85.
        waitFor(() -> "¥39.85".equals(total.getText().toString()));
        // The choice is sent to the server as bonus_id 2 before the new total is shown.
        assertEquals("2", server.last("/checkout/change-bonus").param("bonus_id"));
    }

    @Test
    public void storeCardAndPointsPayPartOfTheOrder() throws IOException {
        login();
        server.data.addresses.add(address());
        // 300 points for the deduction later in the test.
        server.data.user().put("points", 300);
        // A shopping card of the apples' shop, with 40.00 on it.
        server.data.find("cards", "card_number", "2001").put("amount", "40.00");
        // The card is bound through the API before the checkout opens, so the first checkout load
        // lists it.
        assertEquals(0, call("/user/deposit-card/bind", "card_number=2001&card_pwd=654321").getIntValue("code"));
        Activity activity = checkout();
        TextView total = activity.findViewById(R.id.fragment_checkout_totalPriceTextView);
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "购物卡 2001"));
        // The row is found by title prefix, and the click goes to its clickable child layout.
        row(activity, R.id.fragment_checkout_child_titleTextView, "购物卡").findViewById(R.id.fragment_checkout_child_layout).performClick();
        // The card covers 40.00 of the order: 44.85 - 40.00 = 4.85.
        waitFor(() -> "¥4.85".equals(total.getText().toString()));

        // 300 points are worth 3.00.
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "¥3.00"));
        // Turning the points deduction on lowers the 4.85 by 3.00.
        activity.findViewById(R.id.img_checkout_integral_deduct_switchImageView).performClick();
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        waitFor(() -> server.data.orders.size() == 1);
        // 4.85 - 3.00 = 1.85 is left to pay on the order.
        assertEquals("1.85", server.data.orders.getJSONObject(0).getString("order_amount"));
        // The whole 300 points are spent.
        assertEquals(0, server.data.user().getIntValue("points"));
    }

    @Test
    public void invoiceTitleGoesOnTheOrder() throws IOException {
        login();
        server.data.addresses.add(address());
        Activity activity = checkout();
        // Before any invoice is filled in, the row reads that none is issued.
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "不开发票"));
        row(activity, R.id.fragment_checkout_group_titleTextView, "发票信息").findViewById(R.id.fragment_checkout_group_layout).performClick();
        // Clicking the invoice row only starts the form; the test then builds the form from this
        // intent.
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals("InvoiceInfoFragment", form.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));

        Activity formPage = Robolectric.buildActivity(ShellActivity.class, form).setup().get();
        // The form shows the goods being bought before the title is typed.
        waitFor(() -> PayResultFreeBuyTest.shows(formPage, "红富士苹果 5斤装"));
        ((EditText) formPage.findViewById(R.id.fragment_invoice_info_company_editText)).setText("某某科技有限公司");
        formPage.findViewById(R.id.submit_button_two).performClick();
        // The form's result goes back to the checkout by hand, and only after that does the
        // checkout show the title.
        shadowOf(activity).receiveResult(form, shadowOf(formPage).getResultCode(), shadowOf(formPage).getResultIntent());
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "某某科技有限公司"));
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        waitFor(() -> server.data.orders.size() == 1);
        // The server stores the invoice type and the title joined by a space.
        assertEquals("普通发票 某某科技有限公司", server.data.orders.getJSONObject(0).getString("inv_type_format"));
    }

    @Test
    public void messageTypedBeforeAReloadGoesOnTheOrder() throws IOException {
        login();
        server.data.addresses.add(address());
        Activity activity = checkout();
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "微信支付"));
        ((EditText) activity.findViewById(R.id.fragment_checkout_postscript_contentCommonEditText)).setText("请下午送货");
        // Another payment method: the checkout is asked again and drawn anew.
        row(activity, R.id.fragment_checkout_payment_nameTextView, "微信支付").performClick();
        // Two /checkout.html requests show that the reload happened before the field is read.
        waitFor(() -> server.received("/checkout.html").size() == 2 && PayResultFreeBuyTest.shows(activity, "微信支付"));
        // The typed message survives the redraw instead of being cleared by it.
        assertEquals("请下午送货", ((EditText) activity.findViewById(R.id.fragment_checkout_postscript_contentCommonEditText)).getText().toString());
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        waitFor(() -> server.data.orders.size() == 1);
        assertEquals("请下午送货", server.data.orders.getJSONObject(0).getString("postscript"));
    }

    @Test
    public void eachShopsMessageStaysWithItsOrderAfterAReload() throws IOException {
        login();
        server.data.addresses.add(address());
        // A T-shirt of the second shop too: two orders, each with its message field.
        server.data.cart.add(line("3", "3", "3", "2", 1));
        // 44.85 for the apples + 59.00 for the T-shirt = 103.85.
        Activity activity = checkout("¥103.85");
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "微信支付"));
        RecyclerView list = activity.findViewById(R.id.fragment_checkout_recyclerView);
        List<EditText> fields = new ArrayList<>();
        // Only rows that contain a message field are collected, in list order, so there is one per
        // shop.
        for (int i = 0; i < list.getChildCount(); i++) {
            EditText field = list.getChildAt(i).findViewById(R.id.fragment_checkout_postscript_contentCommonEditText);
            if (field != null) {
                fields.add(field);
            }
        }
        assertEquals(2, fields.size());
        fields.get(0).setText("苹果请挑大的");
        fields.get(1).setText("T恤要白色");
        // Another payment method: the checkout is asked again and its rows bound anew.
        row(activity, R.id.fragment_checkout_payment_nameTextView, "微信支付").performClick();
        waitFor(() -> server.received("/checkout.html").size() == 2 && PayResultFreeBuyTest.shows(activity, "微信支付"));
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        waitFor(() -> server.data.orders.size() == 2);
        for (int i = 0; i < 2; i++) {
            JSONObject order = server.data.orders.getJSONObject(i);
            // Orders are matched by shop_id rather than by index, so the check holds whatever
            // order the server saves them in.
            assertEquals("1".equals(order.getString("shop_id")) ? "苹果请挑大的" : "T恤要白色", order.getString("postscript"));
        }
    }

    @Test
    public void checkoutWithoutAddressIsNotSubmitted() throws IOException {
        login();
        Activity activity = checkout();
        // Waits for the first reply and for some total to be drawn, so the click hits a loaded
        // checkout.
        waitFor(() -> server.last("/checkout.html") != null && ((TextView) activity.findViewById(R.id.fragment_checkout_totalPriceTextView)).length() > 0);
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        // Runs the main looper so that the toast posted by the click is shown before toastText
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写收货地址", toastText());
        // The missing address is caught on the client: no submit request is sent.
        assertNull(server.last("/checkout/submit"));
    }

    @Test
    public void virtualGoodsCheckoutAsksForTheBuyersInformationInsteadOfAnAddress() throws IOException {
        login();
        // The orchard voucher (virtual goods: 姓名 required, 手机号 not) alone in the cart, and no address.
        server.data.cart.clear();
        // Cart 3, goods 4, sku 7, shop 1, a single voucher; setUp's two lines were cleared just
        // before.
        server.data.cart.add(line("3", "4", "7", "1", 1));
        Activity activity = checkout("¥49.00");
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "姓名："));
        // Virtual goods have no delivery row, so no address is asked for.
        assertFalse(PayResultFreeBuyTest.shows(activity, "快递配送"));
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("姓名不能为空", toastText());
        // The empty required name is refused on the client, just like a missing address.
        assertNull(server.last("/checkout/submit"));

        // The first field is 姓名's.
        EditText name = activity.findViewById(R.id.user_information_value);
        name.requestFocus();
        name.setText("李四");
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        waitFor(() -> server.data.orders.size() == 1);
        Activity host = AccountTestSupport.host();
        // The detail page is started from a separate host with the new order's id.
        OrderDetailFragment.start(host, server.data.orders.getJSONObject(0).getString("order_id"), 3);
        Activity detail = AppDriver.start(AppDriver.nextStarted(host));
        waitFor(() -> PayResultFreeBuyTest.shows(detail, "李四"));
        // Nothing is delivered: no (empty) address row. Its code comes once it is paid, and it has no 修改地址.
        assertNull(detail.findViewById(R.id.fragment_order_detail_consignee));
        assertFalse(PayResultFreeBuyTest.shows(detail, "兑换码"));
        // The order is marked paid directly in the server's data, and the detail is opened again
        // to see the paid state.
        server.data.orders.getJSONObject(0).put("pay_status", 1);
        OrderDetailFragment.start(host, server.data.orders.getJSONObject(0).getString("order_id"), 3);
        Activity paid = AppDriver.start(AppDriver.nextStarted(host));
        // The redeem code shown is the virtual_code the server stored on the order.
        waitFor(() -> PayResultFreeBuyTest.shows(paid, "兑换码：" + server.data.orders.getJSONObject(0).getString("virtual_code")));
        assertFalse(PayResultFreeBuyTest.shows(paid, "修改地址"));
        assertNull(paid.findViewById(R.id.fragment_order_detail_consignee));
    }

    @Test
    public void pickupOrderNeedsNoAddressButAPickupPoint() throws IOException {
        login();
        // One pickup point, belonging to shop 1.
        server.data.catalogue.put("pickups", JSON.parseArray("[{\"pickup_id\":\"1\",\"shop_id\":\"1\",\"pickup_name\":\"人民路自提点\"}]"));
        // The user chose pickup for the shop, but no point yet.
        assertEquals(0, call("/checkout/change-shipping", "shop_id=1&shipping_id=1").getIntValue("code"));
        Activity activity = checkout();
        TextView total = activity.findViewById(R.id.fragment_checkout_totalPriceTextView);
        waitFor(() -> "¥44.85".equals(total.getText().toString()));
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        // Unlike a missing address, a missing pickup point does reach the server: the submit
        // request is sent and the refusal comes back in its reply.
        waitFor(() -> server.last("/checkout/submit") != null);
        waitFor(() -> "请选择自提点".equals(toastText()));
        assertTrue(server.data.orders.isEmpty());

        // The point is chosen through the API, and the same submit button is clicked again on the
        // screen as it stands.
        assertEquals(0, call("/checkout/change-shipping", "shop_id=1&pickup_id=1").getIntValue("code"));
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        waitFor(() -> server.data.orders.size() == 1);
        // The order records the chosen point.
        assertEquals("1", server.data.orders.getJSONObject(0).getString("pickup_id"));
    }

    @Test
    public void pickupContactAddedAtCheckoutIsChosen() throws IOException {
        // "&pickup_id=1" chooses the point up front, so the checkout shows the point's name.
        Activity activity = pickupCheckout("&pickup_id=1", "人民路自提点");
        activity.findViewById(R.id.pickupUserLayout).performClick();
        // The contact popup started by the checkout is built here from its intent.
        Activity popup = Robolectric.buildActivity(ShellActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // 新增提货人
        AppDriver.clickAfterGuard(popup.findViewById(R.id.fragment_popup_list_cancel_button));
        // The contact form is started by the popup, not by the checkout.
        Activity form = Robolectric.buildActivity(ShellActivity.class, shadowOf(popup).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.fragment_consignee_etName)).setText("李四");
        ((EditText) form.findViewById(R.id.fragment_consignee_etTel)).setText("13900000000");
        form.findViewById(R.id.fragment_consignee_tvShure).performClick();
        // Saved: the popup closes and the checkout asks for the contacts again.
        CheckoutFragment checkout = AccountTestSupport.fragment(activity);
        // Waits until the popup has closed and the reloaded checkout model holds the one saved
        // contact.
        waitFor(() -> popup.isFinishing() && checkout.mModel.data.pickup_user_list.size() == 1);
        // The reloaded checkout laid out again (its goods picture may have changed it meanwhile).
        PayResultFreeBuyTest.shows(activity, "人民路自提点");

        // The second click opens the chooser, which now lists the saved contact.
        activity.findViewById(R.id.pickupUserLayout).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(ShellActivity.class, choose).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        // Laid out so that the first contact row exists and can be clicked.
        rows.layout(0, 0, 1000, 4000);
        AppDriver.clickAfterGuard(rows.getChildAt(0));
        // The chooser's result goes back to the checkout by hand; the checkout then sends the
        // choice and shows the contact.
        shadowOf(activity).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "李四 13900000000"));
        // The contact is sent as pickup_user_id 1 in the change-shipping request.
        assertEquals("1", server.last("/checkout/change-shipping").param("pickup_user_id"));
    }

    @Test
    public void pickupPointAndTimeAreChosenFromTheCheckout() throws IOException {
        // With no point chosen, the pickup checkout only shows the pickup method.
        Activity activity = pickupCheckout("", "上门自提");
        // Where the user is (latitude, longitude): the points near it are listed.
        AppState.getInstance().latitude = "39.90";
        AppState.getInstance().longitude = "116.40";
        activity.findViewById(R.id.pickupAddressLayout).performClick();
        Intent points = shadowOf(activity).getNextStartedActivity();
        Activity pointList = Robolectric.buildActivity(ShellActivity.class, points).setup().get();
        RecyclerView rows = pointList.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // Picks the first listed point, and the list page returns it as its result.
        rows.getChildAt(0).performClick();
        shadowOf(activity).receiveResult(points, shadowOf(pointList).getResultCode(), shadowOf(pointList).getResultIntent());
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "人民路自提点"));

        // Opens the time picker.
        activity.findViewById(R.id.pickuTimeLayout).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("BestTimeFragment", picker.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));

        // Tomorrow, the afternoon slot.
        Activity pickerPage = Robolectric.buildActivity(ShellActivity.class, picker).setup().get();
        ListView days = pickerPage.findViewById(R.id.fragment_best_time_leftListView);
        // Position 1 in the day list is the second day.
        days.performItemClick(null, 1, 1);
        ListView slots = pickerPage.findViewById(R.id.fragment_best_time_rightListView);
        // Position 1 in the slot list is the second slot, 14:00-18:00.
        slots.performItemClick(null, 1, 1);
        // Picking a slot finishes the picker at once, with no waiting.
        assertTrue(pickerPage.isFinishing());
        shadowOf(activity).receiveResult(picker, shadowOf(pickerPage).getResultCode(), shadowOf(pickerPage).getResultIntent());
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "14:00-18:00"));
        // Only the suffix is checked: the day part of pickup_time comes before the space.
        assertTrue(server.last("/checkout/change-shipping").param("pickup_time").endsWith(" 14:00-18:00"));
    }

    @Test
    public void cashierPaysByAnOutsideMethodAndTheResultSaysUnpaid() throws IOException {
        login();
        JSONObject order = order("1", "20260101000001", "59.80");
        // The order is placed straight into the server data as unpaid, with no checkout.
        server.data.orders.add(order);
        Activity host = AccountTestSupport.host();
        OrderPayFragment.start(host, "1", "20260101000001", null, null, false);
        // The cashier intent is started by the host and built with AppDriver.
        Activity activity = AppDriver.start(shadowOf(host).getNextStartedActivity());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the payment methods to be listed before the list is laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Pays with the method that is selected by default.
        activity.findViewById(R.id.submit_button).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // "0" in the success extra has the result page show the order as unpaid.
        assertEquals("0", result.getStringExtra(RequestKey.KEY_ORDER_PAY_SUCCESS.getValue()));
        // The default method sent to the server is alipay.
        assertEquals("alipay", server.last("/checkout/order-payment").param("pay_code"));
        // The server's order keeps pay_status 0 after the outside payment.
        assertEquals(0, order.getIntValue("pay_status"));
    }

    @Test
    public void balancePaysOnceThePayPasswordIsRight() throws IOException {
        login();
        server.data.addresses.add(address());
        Activity activity = checkout();
        // The balance row shows the user's 500.00.
        waitFor(() -> PayResultFreeBuyTest.shows(activity, "¥500.00"));
        // Turning the balance on makes the row state the amount it will use.
        activity.findViewById(R.id.fragment_checkout_balance_switchImageView).performClick();
        // ",使用¥44.85": the amount after the 3-character prefix is coloured to its end
        RecyclerView rows = activity.findViewById(R.id.fragment_checkout_recyclerView);
        rows.measure(0, 0);
        // Laid out so that the balance row is bound before its text is read.
        rows.layout(0, 0, 1000, 4000);
        Spanned usedText = (Spanned) ((TextView) activity.findViewById(R.id.fragment_checkout_balance_userBalance)).getText();
        // Takes the first colour span in the balance text.
        ForegroundColorSpan amount = usedText.getSpans(0, usedText.length(), ForegroundColorSpan.class)[0];
        assertEquals(3, usedText.getSpanStart(amount));
        assertEquals(usedText.length(), usedText.getSpanEnd(amount));
        activity.findViewById(R.id.fragment_checkout_submitOrderButton).performClick();
        // The submit opens the pay password dialog instead of submitting at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.dialog_balance_password_editText);
        password.setText("000000");
        dialog.findViewById(R.id.dialog_bonus_confirm_confirmButton).performClick();
        waitFor(() -> "支付密码错误".equals(toastText()));
        // A wrong password is answered with a toast, and no order is created.
        assertTrue(server.data.orders.isEmpty());

        password.setText("654321");
        // The same dialog is reused: the right password is typed into it and confirmed again.
        dialog.findViewById(R.id.dialog_bonus_confirm_confirmButton).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // 500.00 - 44.85 = 455.15 left after paying from the balance.
        assertEquals("455.15", server.data.user().getString("balance"));
    }

    private void login() throws IOException {
        // Every logged-in test uses the same buyer account.
        AccountTestSupport.login(server, "buyer", "123456");
    }

    private Activity checkout() {
        return checkout("¥44.85");
    }

    /** The checkout as the cart's checkout button opens it, once the cart shows its total. */
    private Activity checkout(String cartTotal) {
        // A new cart screen is built for each call, whose reply carries the session made by
        // login().
        Activity cart = Robolectric.buildActivity(ShellActivity.class, CartFragment.createIntent(context)).setup().get();
        TextView total = cart.findViewById(R.id.fragment_cart_total_price);
        // The checkout button is clicked only after the expected total shows, so the checkout
        // receives the loaded selection.
        waitFor(() -> cartTotal.equals(total.getText().toString()));
        cart.findViewById(R.id.fragment_cart_checkout_button).performClick();
        Intent intent = AppDriver.nextStarted(cart);
        // The cart must have started CheckoutActivity itself, and not a login screen or another
        // page.
        assertEquals(CheckoutActivity.class.getName(), intent.getComponent().getClassName());
        return AppDriver.start(intent);
    }

    /** The checkout of an order to be picked up at the first shop (with the further choices given), once it shows the text. */
    private Activity pickupCheckout(String choices, String shown) throws IOException {
        login();
        server.data.catalogue.put("pickups", JSON.parseArray("[{\"pickup_id\":\"1\",\"shop_id\":\"1\",\"pickup_name\":\"人民路自提点\"}]"));
        // choices is appended to the query as is, so it must be empty or begin with "&".
        assertEquals(0, call("/checkout/change-shipping", "shop_id=1&shipping_id=1" + choices).getIntValue("code"));
        Activity activity = checkout();
        waitFor(() -> PayResultFreeBuyTest.shows(activity, shown));
        return activity;
    }

    /** The checkout row whose view of the id shows the text at its start (the list laid out by shows()). */
    private static View row(Activity activity, int id, String text) {
        RecyclerView list = activity.findViewById(R.id.fragment_checkout_recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().toString().startsWith(text)) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test with its text, instead of with a null pointer in the
        // caller.
        throw new AssertionError("no row " + text);
    }

    /**
     * A cart line in the server's form; every line is created selected.
     */
    private static JSONObject line(String cartId, String goodsId, String skuId, String shopId, int number) {
        // true asks fastjson for an ordered map, which keeps the keys in insertion order.
        JSONObject line = new JSONObject(true);
        line.put("cart_id", cartId);
        line.put("goods_id", goodsId);
        line.put("sku_id", skuId);
        line.put("shop_id", shopId);
        line.put("goods_number", number);
        line.put("select", true);
        return line;
    }

    /**
     * A default address with a masked and a full mobile number and an empty house field.
     */
    private static JSONObject address() {
        JSONObject address = new JSONObject(true);
        address.put("address_id", "1");
        address.put("consignee", "张三");
        address.put("mobile", "13800000000");
        address.put("mobile_format", "138****0000");
        address.put("region_name", "北京市");
        address.put("address_detail", "长安街1号");
        address.put("address_house", "");
        address.put("is_real", "0");
        address.put("is_default", 1);
        return address;
    }

    /**
     * An unpaid order that has not been paid for at all, with money_paid 0.00 and status 0.
     */
    private static JSONObject order(String id, String sn, String amount) {
        JSONObject order = new JSONObject(true);
        order.put("order_id", id);
        order.put("order_sn", sn);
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
