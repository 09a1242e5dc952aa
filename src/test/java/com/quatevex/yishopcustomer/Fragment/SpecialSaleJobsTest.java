package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static com.quatevex.yishopcustomer.SocialTestSupport.layout;
import static com.quatevex.yishopcustomer.Fragment.AssetJobsTest.login;
import static com.quatevex.yishopcustomer.Fragment.AssetJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.AppDriver;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Fragment.PlatBargain.PlatBargainOrderFragment;
import com.quatevex.yishopcustomer.ResponseModel.FixedPrice.DetailModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import server.ShopServer;

/**
 * Bargains, new-user goods, the purchase activity, fixed-price and limit-discount activities, second half price, pre-sale goods, virtual shops,
 * member cards, mobile top-up and the bill of lading against the backend stand-in, opened by the router links and entries the
 * app uses.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialSaleJobsTest {

    /**
     * A new server is made for each test in setUp, so cart and order changes do not carry between
     * tests.
     */
    private ShopServer server;
    /**
     * Every link and start helper is launched from this activity, and open() reads the next intent
     * it started.
     */
    private Activity host;

    @Before
    public void setUp() {
        server = AccountTestSupport.newStart();
        // The bottom tabs the launcher builds from the site settings (none: the default tabs).
        AppState.getInstance().buildNavList(null);
        // The host is taken after the nav list is built, so it starts with the default tabs.
        host = AccountTestSupport.host();
    }

    @Test
    public void newUserGoodsLinkListsTheGoods() {
        ViewUtils.openLink(host, "page/new-exclusive");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows arrive after the server answers, so the count is polled instead of read once.
        waitFor(() -> rows(list) == 4);
        assertEquals("新人专享", activity.getTitle().toString());
    }

    @Test
    public void purchaseLinkShowsTheCurrentActivity() {
        ViewUtils.openLink(host, "page/purchase");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) >= 3);
        assertEquals("采购专场", activity.getTitle().toString());
    }

    @Test
    public void fixedPriceAndLimitDiscountRowsOpenTheTappedActivity() throws IOException {
        // The user is signed in first, because the test ends by checking what reached the server's
        // cart.
        login();
        // The bananas back in stock, so that both fruits can be picked.
        JSONObject bananas = server.data.find("goods", "goods_id", "2");
        bananas.put("goods_number", "5");
        // Stock is raised both on the goods and on its SKU keyed 2, so the two counts agree.
        bananas.getJSONObject("sku_list").getJSONObject("2").put("goods_number", "5");
        ViewUtils.openLink(host, "page/fixed-price-list");
        Activity fixedPriceList = open();
        RecyclerView fixedPrice = fixedPriceList.findViewById(R.id.recyclerView);
        waitFor(() -> rows(fixedPrice) == 1);
        // The row of activity 1 opens activity 1: its banner, title and one level of the shop's goods.
        layout(fixedPrice);
        AppDriver.clickAfterGuard(fixedPrice.findViewHolderForAdapterPosition(0).itemView);
        Activity fixedPriceDetail = AppDriver.start(AppDriver.nextStarted(fixedPriceList));
        RecyclerView levels = fixedPriceDetail.findViewById(R.id.recyclerView);
        waitFor(() -> rows(levels) == 3);
        layout(levels);
        // Position 1 holds the activity title and position 2 the level, matching the three rows
        // waited for.
        assertEquals("水果任选2件39元", ((TextView) levels.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.fixed_price_detail_item_title_textViewTitle)).getText().toString());
        assertEquals("任选2件", ((TextView) levels.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.fixed_price_detail_item_textViewTitle)).getText().toString());

        // Picking both fruits is checked by the stand-in, then they save 29.90 + 15.00 - 39.00;
        // 加入购物车 puts one of each in the cart.
        RecyclerView picks = levels.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fixed_price_detail_item_recyclerView);
        // Each pass lays the list out again, because a click can rebind the rows. It then waits
        // for the model attached to the tapped view to become checked.
        for (int i = 0; i < 2; i++) {
            layout(picks);
            View pick = picks.findViewHolderForAdapterPosition(i).itemView;
            AppDriver.clickAfterGuard(pick);
            waitFor(() -> ViewUtils.getExtraInfo(pick, DetailModel.GoodsInfoBean.class).isChecked);
        }
        TextView offer = fixedPriceDetail.findViewById(R.id.fragment_fixed_price_detail_textViewOffer);
        // The saving is 29.90 + 15.00 = 44.90, minus 39.00, which leaves 5.90. Only the ending is
        // compared, so any prefix before the amount is ignored.
        waitFor(() -> offer.getText().toString().endsWith("5.90"));
        // Both picks travel in one parameter value. The second pair matches the bananas' goods id
        // 2 and SKU key 2 set above.
        assertEquals("1-1, 2-2", server.last("/activity/fixed-price/compute").param("select_goods[]"));
        AppDriver.clickAfterGuard(fixedPriceDetail.findViewById(R.id.fragment_fixed_price_detail_textViewAddToCart));
        waitFor(() -> "加入购物车成功".equals(AccountTestSupport.toastText()));
        // Two cart entries, one for each fruit picked.
        assertEquals(2, server.data.cart.size());

        // Shop 2's list holds activity 2 in its first row; the detail asks for activity 2.
        ViewUtils.openLink(host, "/limit-discount-list-2.html");
        Activity limitDiscountList = open();
        RecyclerView limitDiscount = limitDiscountList.findViewById(R.id.recyclerView);
        waitFor(() -> rows(limitDiscount) == 1);
        layout(limitDiscount);
        AppDriver.clickAfterGuard(limitDiscount.findViewHolderForAdapterPosition(0).itemView);
        Activity limitDiscountDetail = AppDriver.start(AppDriver.nextStarted(limitDiscountList));
        RecyclerView goods = limitDiscountDetail.findViewById(R.id.recyclerView);
        // The activity, a spacer and the shop's T-shirt at 80%.
        waitFor(() -> rows(goods) == 3);
        layout(goods);
        assertEquals("服饰限时8折", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_fixed_price_list_textViewTitle)).getText().toString());
        assertEquals("纯棉短袖T恤", ((TextView) goods.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void virtualShopsLinkListsShopsWithTheirGoods() throws IOException {
        ViewUtils.openLink(host, "page/virtual");
        Activity activity = open();
        // The list request is waited for before the rows are counted.
        waitFor(() -> server.last("/shop/virtual-list") != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) >= 2);

        // The first shop's 查看更多 row (after the shop and its three goods) opens its virtual goods list.
        layout(list);
        // Index 4 holds only while the first shop lists exactly three goods. With a different
        // count, the more row moves.
        AppDriver.clickAfterGuard(list.findViewHolderForAdapterPosition(4).itemView);
        Activity goodsList = AppDriver.start(AppDriver.nextStarted(activity));
        RecyclerView goods = goodsList.findViewById(R.id.recyclerView);
        waitFor(() -> rows(goods) == 3);
        // The goods list asks the server for shop 1's virtual goods.
        assertNotNull(server.last("/shop/virtual-list/1"));

        // An order of virtual goods (the apples made virtual) is among the user's 虚拟订单.
        login();
        // These data edits come after the first screens have loaded, so they only affect the order
        // screens opened below.
        server.data.find("goods", "goods_id", "1").put("buy_type", "7");
        server.data.orders.add(OrdersTest.order("1", 1));
        // The order list is opened through its own start helper with the virtual-order API path.
        OrderListFragment.start(host, null, ApiUrls.API_VIRTUAL_ORDER_LIST);
        Activity orders = open();
        waitFor(() -> AppDriver.texts(orders.findViewById(R.id.recyclerView)).contains("红富士苹果"));
        // Its detail, opened from there, shows the code the order keeps (the one its result page shows).
        AppDriver.clickAfterGuard(AppDriver.viewOfType(orders.findViewById(R.id.recyclerView), ViewType.VIEW_TYPE_ORDER_GOODS));
        Activity detail = AppDriver.start(AppDriver.nextStarted(orders));
        // The expected code is read from the server's first order, which is the one added above,
        // so it must be the only order.
        waitFor(() -> AppDriver.texts(detail.findViewById(R.id.recyclerView)).contains("兑换码：" + server.data.orders.getJSONObject(0).getString("virtual_code")));
    }

    @Test
    public void memberCardsListTheUsersCardWhichOpens() throws IOException {
        login();
        MemberCardFragment.start(host);
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        layout(list);
        // The single card row opens the card's detail screen.
        AppDriver.clickAfterGuard(list.findViewHolderForAdapterPosition(0).itemView);
        Activity card = AppDriver.start(AppDriver.nextStarted(activity));
        TextView level = card.findViewById(R.id.tv_card_level);
        waitFor(() -> "注册会员".equals(level.getText().toString()));
        assertEquals("使用中", ((TextView) card.findViewById(R.id.tv_card_status)).getText().toString());
        // The detail is requested with the id of the user's card, 1.
        assertEquals("1", server.last("/user/member-card/info").param("id"));
    }

    @Test
    public void shopMemberCardsAreReceivedOrBoughtFromTheirLinks() throws IOException {
        login();
        // The rank_id in the link's query becomes the rank_id sent with the receive request.
        ViewUtils.openLink(host, "/user/rights-card/info?rank_id=2");
        Activity activity = open();
        TextView status = activity.findViewById(R.id.tv_card_status);
        waitFor(() -> "未开通".equals(status.getText().toString()));
        ViewGroup buttons = activity.findViewById(R.id.layoutBottomBtn);
        // The first bottom button is the receive action while the card is not yet open.
        assertEquals("立即领取", ((TextView) buttons.getChildAt(0)).getText().toString());
        AppDriver.clickAfterGuard(buttons.getChildAt(0));
        waitFor(() -> "使用中".equals(status.getText().toString()));
        assertEquals("2", server.last("/user/member-card/receive").param("rank_id"));
        // After receiving, the card shows its number alongside the in-use status.
        assertEquals("M0002", ((TextView) activity.findViewById(R.id.tv_card_number)).getText().toString());

        // A paid card opens with 立即开通: the year's price picked on its price card, ordered and
        // paid at the order payment, by an outside method here, so the result shows it unpaid.
        ViewUtils.openLink(host, "/user/rights-card/info?rank_id=3");
        Activity paid = open();
        ViewGroup paidButtons = paid.findViewById(R.id.layoutBottomBtn);
        // The bottom buttons appear only after the card loads, so their count is waited for.
        waitFor(() -> paidButtons.getChildCount() > 0);
        assertEquals("立即开通", ((TextView) paidButtons.getChildAt(0)).getText().toString());
        AppDriver.clickAfterGuard(paidButtons.getChildAt(0));
        Activity buy = AppDriver.start(AppDriver.nextStarted(paid));
        TextView buyNow = buy.findViewById(R.id.btn_buy_now);
        RecyclerView rows = buy.findViewById(R.id.pay_recyclerView);
        // The prices sit in the row at position 1, so the wait also needs more than one row.
        waitFor(() -> "立即开通".equals(buyNow.getText().toString()) && rows.getChildCount() > 1);
        layout(rows);
        RecyclerView prices = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        layout(prices);
        // Picking 年卡 sets the order to 365 days at 80.00, as the buy request checks below.
        AppDriver.clickRowWithText(prices, "年卡");
        buyNow.performClick();
        Intent result = AppDriver.nextStarted(buy);
        assertEquals("365", server.last("/user/member-card/buy").param("pay_days"));
        assertEquals("80.00", server.last("/user/member-card/buy").param("pay_price"));
        assertEquals("80.00", server.data.serviceOrders.getJSONObject(0).getString("order_amount"));
        // The payment request carries the order number of the service order just created.
        assertEquals(server.data.serviceOrders.getJSONObject(0).getString("order_sn"), server.last("/checkout/order-payment").param("order_sn"));
        assertEquals("MemberCardBuyResultFragment", result.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        // The result screen is named in the intent's extras, with the success flag 0 for an unpaid
        // order.
        assertEquals("0", result.getStringExtra(RequestKey.KEY_ORDER_PAY_SUCCESS.getValue()));
    }

    @Test
    public void topUpOfTheNumberIsOrderedAndStaysUnpaid() throws IOException {
        login();
        ViewUtils.openLink(host, "page/prepaidrefill");
        Activity activity = open();
        waitFor(() -> server.last("/prepaid-refill/list") != null);
        ((EditText) activity.findViewById(R.id.cet_prepaid_refill_phone)).setText("13800000000");
        TextView info = activity.findViewById(R.id.tv_prepaid_refill_phone_info);
        // The carrier label is filled from the server's mobile-info answer for the typed number.
        waitFor(() -> "(中国移动)".equals(info.getText().toString()));
        assertEquals("13800000000", server.last("/prepaid-refill/mobile-info").param("mobile"));

        // 50元 to the number, paid at the cashier.
        GridView grid = activity.findViewById(R.id.gv_prepaid_refill);
        layout(grid);
        // The second grid item is tapped through its ll_wrapper.
        grid.getChildAt(1).findViewById(R.id.ll_wrapper).performClick();
        activity.findViewById(R.id.submit_button).performClick();
        Activity cashier = AppDriver.start(AppDriver.nextStarted(activity));
        View screen = cashier.getWindow().getDecorView();
        waitFor(() -> {
            layout(screen);
            // The cashier screen is laid out repeatedly until it shows 49.80元 as the amount for
            // the 50元 item.
            return AppDriver.viewWithText(screen, "49.80元") != null;
        });
        // The tapped item reaches the pay request as product_id 2.
        assertEquals("2", server.last("/checkout/pay").param("product_id"));
        // By an outside method: the top-up stays unpaid.
        cashier.findViewById(R.id.submit_button).performClick();
        Intent result = AppDriver.nextStarted(cashier);
        assertEquals("PAY_TYPE_PREPAID", result.getStringExtra(RequestKey.KEY_ORDER_PAY_TYPE.getValue()));
        assertEquals("0", result.getStringExtra(RequestKey.KEY_ORDER_PAY_SUCCESS.getValue()));
        JSONObject topUp = server.data.serviceOrders.getJSONObject(0);
        assertEquals("13800000000", topUp.getString("mobile"));
        // The service order keeps pay_status 0, and the balance reads 500.00 afterwards.
        assertEquals(0, topUp.getIntValue("pay_status"));
        assertEquals("500.00", server.data.user().getString("balance"));

        // The records show the top-up with its face value and payment.
        activity.findViewById(R.id.tv_prepaid_refil_records).performClick();
        Activity records = AppDriver.start(AppDriver.nextStarted(activity));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        layout(list);
        // The single record row is read by its child position after layout.
        assertEquals("充值金额：50元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_prepaid_refill_product_faca_value)).getText().toString());
        assertEquals("支付方式：在线支付", ((TextView) list.getChildAt(0).findViewById(R.id.tv_prepaid_refill_pay_name)).getText().toString());
    }

    @Test
    public void billOfLadingBrowsesTheStockByCategoryAndAddsToCart() throws IOException {
        login();
        // Stock: the goods of a paid order, apples (水果) and a T-shirt (T恤).
        JSONObject order = new JSONObject(true).fluentPut("order_id", "1").fluentPut("pay_status", 1);
        // The stock is the goods with ids 1 and 3.
        order.put("goods", new JSONArray().fluentAdd(new JSONObject().fluentPut("goods_id", "1")).fluentAdd(new JSONObject().fluentPut("goods_id", "3")));
        server.data.orders.add(order);
        ViewUtils.openLink(host, "page/inventory");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView categories = activity.findViewById(R.id.fragment_shop_category_categoryRecyclerView);
        // Both lists must fill before the category list's visibility and rows are used.
        waitFor(() -> rows(list) == 2 && rows(categories) == 2);
        assertEquals(View.VISIBLE, categories.getVisibility());
        layout(categories);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first category sends cid 2 and narrows the list to one row, and both are
        // waited for together.
        waitFor(() -> "2".equals(server.last("/user/inventory.html").param("cid")) && rows(list) == 1);
        layout(list);
        // The category tap went through the same double-tap guard.
        AppDriver.clickAfterGuard(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.plus_button));
        waitFor(() -> server.data.cart.size() == 1);
        // The cart add names goods 1.
        assertEquals("1", server.last("/cart/add").param("goods_id"));
    }

    @Test
    public void bargainLinkListsTheGoodsAndStartsABargain() throws IOException {
        login();
        ViewUtils.openLink(host, "/plat-bargain.html");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 4);
        assertEquals("砍价", activity.getTitle().toString());

        // 立即砍价 on the apples' row starts a bargain: the user's own first cut, a fifth of the way to 17.94.
        layout(list);
        // The first row's tv_bargain button is checked for its label before it is tapped.
        View bargainButton = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bargain);
        assertEquals("立即砍价", ((TextView) bargainButton).getText().toString());
        AppDriver.clickAfterGuard(bargainButton);
        Activity bargain = AppDriver.start(AppDriver.nextStarted(activity));
        TextView total = bargain.findViewById(R.id.tv_total_bargain_amount);
        waitFor(() -> total.getText().toString().startsWith("已砍"));
        // The detail is requested with bar_id 1, the apples' bargain.
        assertEquals("1", server.last("/plat-bargain-info-1").param("bar_id"));
        assertEquals("红富士苹果 5斤装", ((TextView) bargain.findViewById(R.id.tv_goods_name)).getText().toString());
        // Only the ending of the total is compared, so any prefix before the amount is ignored.
        assertTrue(total.getText().toString().endsWith("2.39"));

        // The bargain list shows it under 我的砍价, and so does the user's bargain list.
        RecyclerView own = activity.findViewById(R.id.own_bargain_recyclerView);
        // The bargain list is still open, and its own-bargain list fills after the bargain starts.
        waitFor(() -> rows(own) == 1);
        PlatBargainOrderFragment.launch(host, "bargain_all");
        // The user's bargain list opens through its launch helper with bargain_all and shows the
        // same single bargain.
        RecyclerView mine = open().findViewById(R.id.recyclerView);
        waitFor(() -> rows(mine) == 1);
        layout(mine);
        assertEquals("红富士苹果 5斤装", ((TextView) mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void preSaleLinkListsThePreSaleGoods() {
        ViewUtils.openLink(host, "page/pre-sale");
        Activity activity = open();
        // The pre-sale request is waited for before the single row is counted.
        waitFor(() -> server.last("/activity/pre-sale.html") != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void halfPriceLinkShowsTheActivityAndCountsWhatIsAddedAndTakenOff() throws IOException {
        login();
        ViewUtils.openLink(host, "/second-half-price-info-3.html");
        Activity activity = open();
        // The title changes only after the activity loads, so waiting for it also covers the rows
        // counted next.
        waitFor(() -> "水果第二件半价".equals(String.valueOf(activity.getTitle())));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The activity row, then the shop's three goods.
        assertEquals(4, rows(list));
        // The activity runs (its catalogue times hold today): the header counts to the end, and the rules
        // show those times and the second at half price.
        layout(list);
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("距结束还剩", ((TextView) header.findViewById(R.id.half_price_top_tv_tip)).getText().toString());
        AppDriver.clickAfterGuard(header.findViewById(R.id.half_price_top_tv_rules));
        String rules = String.join("\n", AppDriver.texts(AppDriver.start(AppDriver.nextStarted(activity)).getWindow().getDecorView()));
        // The expected times are built with ViewUtils.formatTime, so the test does not hard-code a
        // date format.
        assertTrue(rules, rules.contains(ViewUtils.formatTime("1796054400") + " 至 " + ViewUtils.formatTime("1830268799")));
        assertTrue(rules, rules.contains("第2件享受5折优惠"));

        // The bananas are sold out: their row shows the mark.
        View soldOut = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_goods_sell_out);
        // isShown requires the mark and its ancestors to be visible, and the height check requires
        // it to have been laid out.
        assertTrue(soldOut.isShown() && soldOut.getHeight() > 0);

        // + puts an apple in the cart, − takes it off again.
        TextView info = activity.findViewById(R.id.fragment_half_price_tv_info);
        layout(list);
        // Position 1 is the apples, the first goods row after the activity row.
        AppDriver.clickAfterGuard(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.plus_button));
        waitFor(() -> "再买1件，可享受同款第二件半价".equals(info.getText().toString()));
        layout(list);
        AppDriver.clickAfterGuard(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.minus_button));
        waitFor(() -> "赶快选购商品参与促销活动吧！".equals(info.getText().toString()));
        // Taking the apple off is sent as a cart removal of goods 1 and leaves the server's cart
        // empty.
        assertEquals("1", server.last("/cart/remove").param("goods_id"));
        assertTrue(server.data.cart.isEmpty());
    }

    /**
     * Builds and sets up a ShellActivity from the intent the host started last, whatever screen
     * the link was meant for. It fails with a null intent when nothing was started. Each call
     * consumes that intent, so every screen opened from the host needs its own call.
     */
    private Activity open() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
    }
}
