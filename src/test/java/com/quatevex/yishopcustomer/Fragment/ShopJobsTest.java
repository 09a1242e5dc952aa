/*
 * Drives the shop screens under Robolectric against the ShopServer that setUp gets from
 * AccountTestSupport.newStart. Each test opens an activity, waits with waitFor until its views
 * show the server's data, then checks those views and the last request the server recorded for a
 * path. Several tests first edit a shop row in server.data, such as its mode, list style, theme
 * URL or order hours, so the same shop ids give different screens. A screen started from another
 * screen is not run by itself: the test takes the started Intent from the shadow and builds the
 * next activity from it. Tests that need a session call login before opening anything.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Activity.ShopMultipleFormatsActivity;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ShopInfoHolder;
import com.quatevex.yishopcustomer.View.ShopCloseDialog;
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
import java.util.Arrays;
import java.util.List;

import server.ShopServer;

/**
 * Shop jobs against the backend stand-in: the shop page, following it, its info and
 * notice, its goods list and floating cart, a takeout shop, a brand's store choice and a
 * business-format shop;
 * and the rule that following needs a session.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Tests read this server's recorded requests through last(path) and change its rows through
     * data.find before a screen asks for them.
     */
    private ShopServer server;
    private Context context;

    @Before
    public void setUp() {
        server = AccountTestSupport.newStart();
        // Clears any position an earlier test left in the app-wide AppState, so every test starts
        // with none; only the store-choice test sets one.
        AppState.getInstance().latitude = null;
        AppState.getInstance().longitude = null;
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the shop page the way the app does, with the id under KEY_SHOP_ID. setup() runs
     * create, start and resume, but the shop's data comes later, so callers wait on the views and
     * never read them at once.
     */
    private Activity openShop(String shopId) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        return Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
    }

    @Test
    public void shopPageShowsTheShop() {
        Activity activity = openShop("1");
        waitFor(() -> "鲜果小铺".equals(text(activity, R.id.activity_shop_nameTextView)));
        // last gives the most recent request to a path, so this shows that the page asked for the
        // shop it was opened with.
        assertEquals("1", server.last("/shop/").param("shop_id"));
    }

    @Test
    public void businessFormatShopOpensItsOwnTabs() {
        // With m_shop_mode set to 1, the shop page starts ShopMultipleFormatsActivity instead of
        // staying on its own content, and it keeps the shop in ShopInfoHolder, as the check below
        // expects.
        server.data.find("shops", "shop_id", "2").put("m_shop_mode", "1");
        Activity activity = openShop("2");
        // peekNextStartedActivity leaves the Intent queued; getNextStartedActivity on the next
        // line takes it off the queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopMultipleFormatsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", ShopInfoHolder.getInstance().shop.data.shop_id);

        // The tab host shows the shop page over its own tabs, the others hidden, and asks for its
        // cart badge.
        ShopMultipleFormatsActivity formats = Robolectric.buildActivity(ShopMultipleFormatsActivity.class, intent).setup().get();
        // The cart badge request names the shop, which shows that the tab host got the shop from
        // the Intent or from ShopInfoHolder.
        waitFor(() -> server.last("/site/get-site") != null);
        assertEquals("2", server.last("/site/get-site").param("shop_id"));
        assertTrue(AppDriver.texts(formats.getWindow().getDecorView()).containsAll(Arrays.asList("衣橱服饰", "首页", "分类", "购物车", "我的")));
        // Of the tab fragments, the cart tab is added but kept hidden while the home tab shows.
        assertTrue(AppDriver.fragment(formats, CartFragment.class).isHidden());
    }

    @Test
    public void businessFormatShopsCategoryTabListsTheShopsGoods() {
        server.data.find("shops", "shop_id", "2").put("m_shop_mode", "1");
        Activity activity = openShop("2");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Builds the tab host from the Intent the shop page started, because Robolectric does not
        // run started activities by itself.
        ShopMultipleFormatsActivity formats = AppDriver.start(AppDriver.nextStarted(activity));
        // The tab is the bar's button around the word.
        AppDriver.clickAfterGuard((View) AppDriver.viewWithText(formats.getWindow().getDecorView(), "分类").getParent().getParent());
        // The tab's link names the shop: its goods list, of every category.
        ShopGoodsListActivity list = AppDriver.start(AppDriver.nextStarted(formats));
        waitFor(() -> AppDriver.fragment(list, ShopGoodsListFragmentChild.class) != null
                && AppDriver.fragment(list, ShopGoodsListFragmentChild.class).adapter.getData().size() == 1);
        // The list request carries the shop's id and no cat_id, which the test reads as all of the
        // shop's categories.
        assertEquals("2", server.last("/shop/list.html").param("shop_id"));
        assertNull(server.last("/shop/list.html").param("cat_id"));
        assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("纯棉短袖T恤"));
    }

    @Test
    public void shopGoodsListAddsToTheShopsCartBarAndChecksOut() throws IOException {
        login();
        // The shop's list style 1: its cart is a bar at the bottom, with 去结算.
        server.data.find("shops", "shop_id", "1").put("m_shop_list_style", "1");
        // The goods list is reached through the shop page, not built directly, so it gets the
        // Intent extras the page really sends.
        ShopGoodsListActivity list = openGoodsList("1");
        TextView count = list.findViewById(R.id.fragment_shop_goods_list_cartNumberTextView);
        Button checkout = list.findViewById(R.id.fragment_shop_goods_list_checkoutButton);
        // Waits for the bar to show 0 before adding, so the later 1 can only come from this test's
        // add. Checkout stays disabled while the cart is empty.
        waitFor(() -> "0".equals(count.getText().toString()));
        assertFalse(checkout.isEnabled());

        // The add goes through the list row's plus button, which sends /cart/add for that goods.
        addFirstGoods(list);
        waitFor(() -> "1".equals(count.getText().toString()) && checkout.isEnabled());
        assertEquals("1", server.last("/cart/add").param("goods_id"));
        // The bar's info text shows the cart total once the single item is in.
        assertEquals("¥29.90", text(list, R.id.textView_info));

        // The cart icon opens the shop's cart popup with the line.
        list.findViewById(R.id.fragment_shop_goods_list_cartImageView).performClick();
        // The popup is its own activity, started by the cart icon, so it is built here from the
        // queued Intent.
        Activity popup = AppDriver.start(AppDriver.nextStarted(list));
        waitFor(() -> "¥29.90".equals(text(popup, R.id.textViewTotalPrice)));
        assertEquals(1, ((RecyclerView) popup.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // 去结算 asks the server, then opens checkout.
        checkout.performClick();
        // Waits for both the go-checkout request and the started activity, so the check below sees
        // the Intent that followed the server's answer.
        waitFor(() -> server.last("/cart/go-checkout") != null && shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(CheckoutActivity.class.getName(), AppDriver.nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void shopGoodsListAddsToTheFloatingCart() throws IOException {
        // Adding to the cart needs a session, as in the style-1 test.
        login();
        // The shop's list style 0: a floating cart, which counts the mall's cart.
        ShopGoodsListActivity list = openGoodsList("1");
        TextView count = list.findViewById(R.id.cart_number_textView);
        // Worked out before the add, because the floating badge counts the whole mall cart and not
        // only this shop's lines: if AppState holds 2, the badge must read "3" afterwards.
        String after = String.valueOf(AppState.getCartCount() + 1);
        addFirstGoods(list);
        waitFor(() -> after.equals(count.getText().toString()));
        // One tap leaves exactly one line in the server's stored cart.
        assertEquals(1, server.data.cart.size());
        // In list style 0 the floating cart's wrapper is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.activity_goods_list_cartWrapper).getVisibility());
    }

    @Test
    public void allGoodsTabListsTheShopsGoods() {
        Activity activity = openShop("1");
        // The tab label carries the shop's goods count, 3 for shop 1, and the list opened from it
        // must hold that many rows.
        waitFor(() -> "全部商品(3)".equals(text(activity, R.id.activity_shop_tabCategoryBottomTextView)));
        activity.findViewById(R.id.activity_shop_tabCategoryBottomTextView).performClick();
        // The tab click starts the goods list but does not run it, so it is built from the queued
        // Intent.
        ShopGoodsListActivity list = Robolectric.buildActivity(ShopGoodsListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> AppDriver.fragment(list, ShopGoodsListFragmentChild.class) != null
                && AppDriver.fragment(list, ShopGoodsListFragmentChild.class).adapter.getData().size() == 3);
        assertEquals("1", server.last("/shop/list.html").param("shop_id"));
    }

    @Test
    public void takeoutShopShowsItsMenuAndEvaluations() {
        // A rule_url under /theme/takeout switches the page to the takeout layout, which asks for
        // shop-info and the theme page's goods list.
        server.data.find("shops", "shop_id", "1").put("rule_url", "/theme/takeout/1");
        Activity activity = openShop("1");
        waitFor(() -> server.last("/theme/takeout/shop-info") != null);
        assertEquals("1", server.last("/theme/takeout/shop-info").param("shop_id"));
        // The menu is the theme page's goods list.
        waitFor(() -> AppDriver.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("红富士苹果 5斤装", "海南香蕉 3斤装")));
        assertEquals("1", server.last("/theme/takeout/1.html").param("shop_id"));

        // Its share button hands the shop's page, title, description, image and id to the share page.
        waitFor(() -> "鲜果小铺".equals(text(activity, R.id.activity_shop_takeout_nameTextView)));
        AppDriver.clickAfterGuard(activity.findViewById(R.id.activity_shop_shareImageButton));
        // The share page gets five strings in the order page URL, title, description, image, shop
        // id. The test checks the first two and the last.
        ArrayList<String> shareData = AppDriver.nextStarted(activity).getStringArrayListExtra("share_data");
        assertEquals(5, shareData.size());
        assertTrue(shareData.get(0).endsWith("1.html"));
        assertEquals("鲜果小铺", shareData.get(1));
        assertEquals("1", shareData.get(4));

        // Its evaluations tab counts the reviews of the shop's goods by kind.
        AppDriver.clickAfterGuard(AppDriver.viewWithText(activity.getWindow().getDecorView(), "评价"));
        waitFor(() -> AppDriver.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("全部 2", "好评 1", "差评 1")));
        // Its description score is the mean of those reviews' marks (5 and 1).
        assertEquals("3.00", text(activity, R.id.shop_evaluate_despTextView));

        // Its 商家 tab shows the seller, phone, hours and address, and the licence icon.
        AppDriver.clickAfterGuard(AppDriver.viewWithText(activity.getWindow().getDecorView(), "商家"));
        // The address joins the region and the street with a single space.
        waitFor(() -> "北京市 人民路1号".equals(text(activity, R.id.tv_address)));
        assertEquals("1", server.last("/theme/takeout/info.html").param("shop_id"));
        // The seller's other fields are looked up inside the address row's parent view, not across
        // the whole page.
        View info = (View) activity.findViewById(R.id.tv_address).getParent();
        assertEquals("鲜果小铺掌柜", ((TextView) info.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("010-0000001", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("1年", ((TextView) info.findViewById(R.id.tv_time)).getText().toString());
        // The licence icon is visible on the seller tab.
        assertEquals(View.VISIBLE, info.findViewById(R.id.national_emblem_light).getVisibility());
    }

    @Test
    public void followingTheShopTogglesIt() throws IOException {
        login();
        Activity activity = openShop("1");
        // Waits for the unfollowed label before clicking, so the click acts on a page that already
        // knows the follow state.
        waitFor(() -> "关注".equals(text(activity, R.id.activity_shop_followTextView)));
        AppDriver.clickAfterGuard(activity.findViewById(R.id.activity_shop_followWrapper));
        waitFor(() -> "已关注".equals(text(activity, R.id.activity_shop_followTextView)));
        // The follow reached the server's followedShops, not only the label.
        assertTrue(server.data.followedShops.contains("1"));
    }

    @Test
    public void followingWithoutSessionOpensLogin() {
        Activity activity = openShop("1");
        waitFor(() -> "关注".equals(text(activity, R.id.activity_shop_followTextView)));
        AppDriver.clickAfterGuard(activity.findViewById(R.id.activity_shop_followWrapper));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Without a session, the follow click starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Nothing is followed on the server.
        assertTrue(server.data.followedShops.isEmpty());
    }

    @Test
    public void shopInfoListsTheShopsPhoneAndAddress() {
        Activity shop = openShop("2");
        waitFor(() -> "衣橱服饰".equals(text(shop, R.id.activity_shop_nameTextView)));
        // 衣橱服饰 is closed (it takes orders all the same): its page opens under the closed notice.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShopCloseDialog && ShadowDialog.getLatestDialog().isShowing());
        // The shop page's navigation bar: its info button.
        shop.findViewById(R.id.view_detail).performClick();
        // The info button starts ShellActivity, which shows the info list and is built from the
        // queued Intent.
        Activity info = Robolectric.buildActivity(ShellActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        RecyclerView list = info.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measures and lays the list out at 1000 by 4000 pixels so that it binds its rows before
        // their texts are read; without a size it has no children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> texts = AppDriver.texts(list);
        // The collected texts are the failure message, so a miss shows what the list really held.
        assertTrue(texts.toString(), texts.contains("衣橱服饰"));
        assertTrue(texts.toString(), texts.contains("010-0000002"));
        assertTrue(texts.toString(), texts.contains("人民路2号"));

        // Closed to orders outside its hours, it shows only its name and when it opens.
        server.data.find("shops", "shop_id", "2").put("out_openhour_order_enable", "0");
        // A new page is opened after the row change, because the first activity keeps the data it
        // already loaded.
        Activity closed = openShop("2");
        waitFor(() -> "10:00-21:00 开始营业".equals(text(closed, R.id.tv_open_time)));
        // The closed layout's toolbar carries the shop's name.
        assertEquals("衣橱服饰", text(closed, R.id.toolbar_common_titleTextView));
    }

    @Test
    public void shopNoticeShowsTheShopAndItsOffers() {
        // A takeout shop shows its offers as tags; its name opens its notice.
        server.data.find("shops", "shop_id", "1").put("rule_url", "/theme/takeout/1");
        Activity shop = openShop("1");
        // The tags come with the goods list, the name with the shop: the notice needs both.
        waitFor(() -> AppDriver.texts(shop.getWindow().getDecorView()).containsAll(Arrays.asList("满30减5", "鲜果小铺")));
        // On the takeout layout, tapping the name opens the notice screen.
        AppDriver.clickAfterGuard(shop.findViewById(R.id.activity_shop_takeout_nameTextView));
        Activity activity = Robolectric.buildActivity(ShellActivity.class, AppDriver.nextStarted(shop)).setup().get();
        assertEquals("鲜果小铺", ((TextView) activity.findViewById(R.id.item_shop_article_shop_name)).getText().toString());
        // The notice's flow layout holds exactly the one offer tag and nothing else.
        assertEquals(Arrays.asList("满30减5"), AppDriver.texts(activity.findViewById(R.id.articleFlowLayout)));
    }

    @Test
    public void shopCartShowsTheShopsLinesAndSelectsThemAll() throws IOException {
        login();
        server.data.cart.add(line("7", "1", "1", "1", 2, true));
        server.data.cart.add(line("8", "3", "4", "2", 1, true));
        // The cart fragment runs inside ShellActivity, and the shop id limits it to shop 1's
        // lines.
        Intent intent = ShopCartFragment.getStartIntent(context);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), "1");
        Activity activity = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.textViewTotalPrice);
        waitFor(() -> "¥44.85".equals(total.getText().toString()));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Shop 2's line is left out, so the list has a single row.
        assertEquals(1, list.getAdapter().getItemCount());

        // Every line is selected: the select-all row unselects the shop's lines.
        activity.findViewById(R.id.linearlayout_select_all).performClick();
        waitFor(() -> server.last("/cart/select") != null);
        assertEquals("7", server.last("/cart/select").param("cart_ids"));
        assertEquals("0", server.last("/cart/select").param("select"));
    }

    @Test
    public void storeChoiceListsTheBrandsStoresNearestFirst() {
        // A fixed position lets the server order the stores by distance, and lets the test check
        // the lat it was sent.
        AppState.getInstance().latitude = "39.915";
        AppState.getInstance().longitude = "116.405";
        Intent intent = MultiStoreChoiceFragment.getStartIntent(context);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), "1");
        Activity activity = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ArrayList<String> stores = new ArrayList<>();
        // The names are rebuilt on every poll from the adapter's data, skipping rows that are not
        // MultistoreInfo, until both stores are there.
        waitFor(() -> {
            stores.clear();
            if (list.getAdapter() != null) {
                for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                    if (row instanceof MultistoreChoiceModel.MultistoreInfo) {
                        stores.add(((MultistoreChoiceModel.MultistoreInfo) row).store_name);
                    }
                }
            }
            return stores.size() == 2;
        });
        // The list order is nearest first from the set position.
        assertEquals(Arrays.asList("鲜果小铺解放路店", "鲜果小铺人民路店"), stores);
        assertEquals("39.915", server.last("/shop/multistore/list").param("lat"));

        // The chosen store opens its own home page under its URL.
        list.measure(0, 0);
        // Lays the list out so that its rows exist as child views and can be clicked.
        list.layout(0, 0, 1000, 4000);
        // Clicks the child whose texts include the store's name. Rows are matched by text, not by
        // position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains("鲜果小铺解放路店")) {
                AppDriver.clickAfterGuard(list.getChildAt(i));
            }
        }
        // The store choice starts MultiStoreRootActivity, which is built here from the queued
        // Intent.
        MultiStoreRootActivity store = AppDriver.start(AppDriver.nextStarted(activity));
        TextView name = store.findViewById(R.id.fragment_multistore_index_storeNameTextView);
        waitFor(() -> "鲜果小铺解放路店".equals(name.getText().toString()));
        // The store's home tab shows alone, with the store's goods.
        assertTrue(AppDriver.fragment(store, CartFragment.class).isHidden());
        // The goods only appear after the store's own requests answer, so this waits for them.
        waitFor(() -> AppDriver.texts(store.findViewById(R.id.recyclerView)).contains("红富士苹果 5斤装"));
    }

    /** The shop's goods list, opened from its page's 全部商品 tab, once it shows the goods. */
    private ShopGoodsListActivity openGoodsList(String shopId) {
        // Waits for a label that starts with the tab prefix, so the helper works for any goods
        // count.
        Activity shop = openShop(shopId);
        // The null check comes first because text gives null until the page has made the view.
        waitFor(() -> text(shop, R.id.activity_shop_tabCategoryBottomTextView) != null
                && text(shop, R.id.activity_shop_tabCategoryBottomTextView).startsWith("全部商品("));
        shop.findViewById(R.id.activity_shop_tabCategoryBottomTextView).performClick();
        ShopGoodsListActivity list = AppDriver.start(AppDriver.nextStarted(shop));
        // Returns only once the list has at least one goods, so addFirstGoods always has a row 0
        // to tap.
        waitFor(() -> AppDriver.fragment(list, ShopGoodsListFragmentChild.class) != null
                && !AppDriver.fragment(list, ShopGoodsListFragmentChild.class).adapter.getData().isEmpty());
        return list;
    }

    /** Taps the plus button of the list's first goods. */
    private static void addFirstGoods(Activity list) {
        RecyclerView goods = AppDriver.fragment((ShopGoodsListActivity) list, ShopGoodsListFragmentChild.class).getView().findViewById(R.id.recyclerView);
        goods.measure(0, 0);
        // Lays the list out so findViewHolderForAdapterPosition(0) finds a bound row instead of
        // null.
        goods.layout(0, 0, 1000, 4000);
        AppDriver.clickAfterGuard(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.plus_button));
    }

    /** The text of a view, or null while the shop page hasn't made it yet. */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Builds a cart row in the shape the server keeps in data.cart: ids as strings, goods_number
     * as an int and select as a boolean.
     */
    private static JSONObject line(String cartId, String goodsId, String skuId, String shopId, int number, boolean select) {
        // The true flag makes fastjson keep the keys in the order they were put.
        JSONObject line = new JSONObject(true);
        line.put("cart_id", cartId);
        line.put("goods_id", goodsId);
        line.put("sku_id", skuId);
        line.put("shop_id", shopId);
        line.put("goods_number", number);
        line.put("select", select);
        return line;
    }

    private void login() throws IOException {
        // Signs in as buyer through AccountTestSupport, so later requests carry a session.
        AccountTestSupport.login(server, "buyer", "123456");
    }
}
