/*
 * Robolectric tests that drive the goods screens against a ShopServer and check both what each
 * screen shows and which requests reach the server. setUp gives every test a fresh server and an
 * empty stored location, and tests that need a session call login first. Each screen is built from
 * the intent the previous one started, so a test follows the app's own path: goods page, spec
 * picker, cart, phone check, checkout. Server data arrives asynchronously, so assertions wait with
 * waitFor polling conditions. The helpers at the end build the T-shirt's four skus and two specs
 * for the picker, and find and tap its values.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.GoodsLibActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.PickUpListActivity;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.AttributeModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.ViewModel.Attribute.ResultModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import server.ShopServer;

/**
 * Goods jobs against the backend stand-in: the goods page, choosing a spec and
 * adding to the cart, reviews by rank, collecting, the share poster, pickup points, the phone
 * check, the goods-library item and the full-screen images; and the rules they rest on (a spec goods asks for the spec first, no
 * combination without stock can be chosen, collecting needs a session).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    /**
     * A new server from AccountTestSupport.newStart per test; tests read the requests it received
     * through last and received, and its stored records through data.
     */
    private ShopServer server;
    private Context context;

    @Before
    public void setUp() {
        server = AccountTestSupport.newStart();
        // AppState is a single shared instance, so a location set by one test (the pickup test)
        // would otherwise carry into the next.
        AppState.getInstance().latitude = null;
        AppState.getInstance().longitude = null;
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns as soon as setup has run create, start and resume, before the goods data has loaded,
     * so callers wait on the views they read.
     */
    private Activity openGoods(String goodsId) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        return Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
    }

    @Test
    public void goodsPageShowsTheGoodsAndItsDescription() {
        Activity activity = openGoods("1");
        TextView name = activity.findViewById(R.id.fragment_goods_name);
        // The name is the first sign that the goods response has been applied; the fields below
        // are read without waiting again.
        waitFor(() -> "红富士苹果 5斤装".equals(name.getText().toString()));
        assertEquals("¥29.90", ((TextView) activity.findViewById(R.id.fragment_goods_price)).getText().toString());
        assertEquals("评价(2)", ((TextView) activity.findViewById(R.id.fragment_comment_count)).getText().toString());
        assertEquals("很甜，下次还买", ((TextView) activity.findViewById(R.id.fragment_goods_comment_layout).findViewById(R.id.comment_content)).getText().toString());
        assertEquals("鲜果小铺", ((TextView) activity.findViewById(R.id.fragment_goods_shop_name)).getText().toString());
        // The shop's description score: the mean of its goods' reviews (5 and 1).
        assertEquals("3.00", ((TextView) activity.findViewById(R.id.fragment_goods_shop_desc_score)).getText().toString());
        // The detail tab's description request names the goods page's sku.
        waitFor(() -> server.last("/goods/desc") != null);
        // The goods page opened with goods id "1" and the description request carries sku_id "1",
        // so that goods' sku id is the same number.
        assertEquals("1", server.last("/goods/desc").param("sku_id"));
    }

    @Test
    public void serviceDescriptionsOfTheGoodsShopOpenInTheirList() {
        Activity activity = openGoods("1");
        View contracts = activity.findViewById(R.id.fragment_goods_contract_list);
        // texts collects every text inside the contract list, so containsAll passes whatever order
        // or extra labels the list has.
        waitFor(() -> AppDriver.texts(contracts).containsAll(Arrays.asList("正品保障", "七天无理由退货")));
        contracts.performClick();
        // nextStarted takes the intent the goods page started, and start builds that screen from
        // it.
        Activity list = AppDriver.start(AppDriver.nextStarted(activity));
        waitFor(() -> AppDriver.viewWithText(list.getWindow().getDecorView(), "收货7天内，商品完好可无理由退货。") != null);
    }

    @Test
    public void goodsLinkOpensTheGoodsPageOfTheSku() {
        Activity host = AccountTestSupport.host();
        // handleUrl returns true when it recognised the link; the screen it opens is read from the
        // host's started intents.
        assertTrue(new UrlRouter2().handleUrl(host, "/goods-5.html"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        waitFor(() -> "¥65.00".equals(((TextView) activity.findViewById(R.id.fragment_goods_price)).getText().toString()));
        // Sku 5 matches spec ids 12|21 in the table below: 12 is 黑色 and 21 is M, priced ¥65.00.
        assertEquals("黑色 M", ((TextView) activity.findViewById(R.id.fragment_goods_spec_list)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_goods_spec_layout).getVisibility());
    }

    @Test
    public void addToCartSendsTheSkuOfAGoodsWithoutSpecs() throws IOException {
        login();
        GoodsActivity activity = (GoodsActivity) openGoods("1");
        // Waiting for the listener as well as visibility, because a click before the listener is
        // attached does nothing and no request would come.
        waitFor(() -> activity.addToCartLayout.getVisibility() == View.VISIBLE && activity.addToCartLayout.hasOnClickListeners());
        activity.addToCartLayout.performClick();
        waitFor(() -> server.last("/cart/add") != null);
        assertEquals("1", server.last("/cart/add").param("sku_id"));
        // No quantity was chosen, so the default number of 1 is sent.
        assertEquals("1", server.last("/cart/add").param("number"));
    }

    @Test
    public void theChosenSpecIsAddedToTheCart() throws IOException {
        login();
        GoodsActivity activity = (GoodsActivity) openGoods("3");
        waitFor(() -> activity.addToCartLayout.hasOnClickListeners());
        activity.addToCartLayout.performClick();
        // Goods with specs ask for the spec first: the picker gets the goods' skus, nothing is sent yet.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The picker runs inside ShellActivity, which reads the fragment name from this extra.
        assertEquals("AttributeFragment", picker.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        assertEquals(4, picker.getParcelableArrayListExtra(RequestKey.KEY_SKU_LIST.getValue()).size());
        // received returns every request to a path, so an empty list proves the tap sent nothing.
        assertTrue(server.received("/cart/add").isEmpty());
        // Black, two of them, into the cart: the picker's result goes back to the goods page.
        Activity chooser = Robolectric.buildActivity(ShellActivity.class, picker).setup().get();
        chooser.findViewById(R.id.plus_button).performClick();
        clickValue(chooser, value(chooser, "黑色"));
        chooser.findViewById(R.id.fragment_attribute_addToCartButton).performClick();
        // Hands the picker's result intent back to the goods page as its activity result; without
        // this step the goods page never learns the choice and sends no cart request.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        waitFor(() -> server.last("/cart/add") != null);
        // Black is combined with the size that is already chosen, and the single plus tap raised
        // the number from 1 to 2.
        assertEquals("5", server.last("/cart/add").param("sku_id"));
        assertEquals("2", server.last("/cart/add").param("number"));
    }

    @Test
    public void soldOutGoodsOffersNoBuyButtons() {
        GoodsActivity activity = (GoodsActivity) openGoods("2");
        // Goods 2 has no stock; the disabled bar appears once its data has loaded, and the two buy
        // buttons stay hidden.
        waitFor(() -> activity.buyDisableLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.addToCartLayout.getVisibility());
        assertEquals(View.GONE, activity.buyNowLayout.getVisibility());
    }

    @Test
    public void specPickerReturnsTheChosenSkuAndNumber() {
        // Starts on sku 3 (white, M); the 8 is passed on to the picker unchanged.
        Activity picker = Robolectric.buildActivity(ShellActivity.class, tShirtPicker("3", 8)).setup().get();
        AttributeModel black = value(picker, "黑色");
        picker.findViewById(R.id.plus_button).performClick();
        // Switching white to black while M stays chosen moves the choice from sku 3 (11|21) to sku
        // 5 (12|21).
        clickValue(picker, black);
        // Black in L has no stock: L can't be chosen next to black, M (sku 5) is chosen.
        assertFalse(value(picker, "L").actived);
        // ¥65.00 is sku 5's goods_price_format; white skus 3 and 4 carry ¥59.00.
        assertEquals("¥65.00", ((TextView) picker.findViewById(R.id.fragment_attribute_priceTextView)).getText().toString());

        picker.findViewById(R.id.fragment_attribute_addToCartButton).performClick();
        // Add to cart finishes the picker and sets its result intent, which is read below.
        assertTrue(picker.isFinishing());
        ResultModel result = shadowOf(picker).getResultIntent().getParcelableExtra(RequestKey.KEY_RESULT.getValue());
        assertEquals("RESULT_TYPE_ADD_TO_CART", result.resultType);
        assertEquals("5", result.skuId);
        // One tap on plus from the starting number of 1.
        assertEquals("2", result.goodsNumber);
    }

    @Test
    public void specPickerKeepsTheNumberWithinTheStock() {
        // sku 4 (white, L) has 5 in stock.
        Activity picker = Robolectric.buildActivity(ShellActivity.class, tShirtPicker("4", 0)).setup().get();
        // Seven taps from 1 would reach 8; the count stops at sku 4's stock of 5.
        for (int i = 0; i < 7; i++) {
            picker.findViewById(R.id.plus_button).performClick();
        }
        assertEquals("5", ((TextView) picker.findViewById(R.id.goods_number)).getText().toString());
        // The buy-now button returns the same kind of result, with a different result type.
        picker.findViewById(R.id.fragment_attribute_buyNowButton).performClick();
        ResultModel result = shadowOf(picker).getResultIntent().getParcelableExtra(RequestKey.KEY_RESULT.getValue());
        assertEquals("RESULT_TYPE_BUY_NOW", result.resultType);
        assertEquals("5", result.goodsNumber);
    }

    @Test
    public void specPickerNeedsEverySpecChosen() {
        Activity picker = Robolectric.buildActivity(ShellActivity.class, tShirtPicker("3", 8)).setup().get();
        // Tapping the chosen white again leaves the colour open.
        clickValue(picker, value(picker, "白色"));
        TextView disabled = picker.findViewById(R.id.fragment_attribute_disableButton);
        assertEquals(View.VISIBLE, disabled.getVisibility());
        assertEquals("请选择规格", disabled.getText().toString());
        picker.findViewById(R.id.fragment_attribute_addToCartButton).performClick();
        // The add-to-cart tap neither finishes the picker nor returns a result while a spec is
        // open.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void reviewsTabListsReviewsOfTheChosenRank() {
        Activity activity = openGoods("1");
        waitFor(() -> server.last("/goods/comment-list") != null);
        // The reviews request names the same sku as the goods page.
        assertEquals("1", server.last("/goods/comment-list").param("sku_id"));
        waitFor(() -> activity.findViewById(R.id.fragment_comment_recyclerView) != null);
        RecyclerView tags = activity.findViewById(R.id.fragment_comment_recyclerView);
        waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 4);
        // View holders exist only after layout, so the list must have a height and all four tag
        // rows attached before findViewHolderForAdapterPosition can return one.
        waitFor(() -> tags.getHeight() > 0 && tags.getChildCount() == 4);
        // 差评 (rank 4): one review.
        tags.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.fragment_goods_comment_tag_textView).performClick();
        waitFor(() -> "4".equals(server.last("/goods/comment-list").param("comment_rank")));
    }

    @Test
    public void myReviewsListTheUsersReviewsByRank() throws IOException {
        login();
        Activity host = AccountTestSupport.host();
        // start opens the review list from the host; the intent it starts is built into a
        // ShellActivity.
        ReviewListFragment.start(host);
        Activity activity = Robolectric.buildActivity(ShellActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView good = activity.findViewById(R.id.fragment_review_list_favourable_comment_textView);
        // The favourable tab's count shows that the user's reviews have loaded.
        waitFor(() -> "好评(1)".equals(good.getText().toString()));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // One review: its title, goods and divider rows.
        assertEquals(3, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        activity.findViewById(R.id.fragment_review_list_negative_comment_textView).performClick();
        // The negative tab asks the server again with rank 4.
        waitFor(() -> "4".equals(server.last("/user/evaluate/list").param("comment_rank")));
    }

    @Test
    public void collectingWithoutSessionOpensLogin() {
        Activity activity = openGoods("1");
        waitFor(() -> "红富士苹果 5斤装".equals(((TextView) activity.findViewById(R.id.fragment_goods_name)).getText().toString()));
        activity.findViewById(R.id.fragmnet_goods_collect_button).performClick();
        // The login screen opens only after the collect tap's session check, so the test waits for
        // the next started intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The server stored no collected goods, so nothing was collected without a session.
        assertTrue(server.data.collectedGoods.isEmpty());
    }

    @Test
    public void collectingTogglesTheGoodsCollection() throws IOException {
        login();
        Activity activity = openGoods("1");
        TextView tip = activity.findViewById(R.id.ic_shop_collection_tip);
        // 收藏 shows that the collect state has loaded; tapping earlier could act on a state that is
        // not yet known.
        waitFor(() -> "收藏".equals(tip.getText().toString()));
        activity.findViewById(R.id.fragmnet_goods_collect_button).performClick();
        waitFor(() -> "已收藏".equals(tip.getText().toString()));
        // The server's record of collected goods confirms the toggle, not only the label.
        assertTrue(server.data.collectedGoods.contains("1"));
    }

    @Test
    public void pickupPointsOfTheGoodsShopAreListed() {
        // A position is known, so the list asks for no location permission.
        AppState.getInstance().latitude = "39.908";
        AppState.getInstance().longitude = "116.397";
        Activity goods = openGoods("1");
        View pickup = goods.findViewById(R.id.fragment_goods_pick_uplayout);
        // The pickup entry becomes visible only after the goods data loads.
        waitFor(() -> pickup.getVisibility() == View.VISIBLE);
        pickup.performClick();
        Intent intent = shadowOf(goods).getNextStartedActivity();
        assertEquals(PickUpListActivity.class.getName(), intent.getComponent().getClassName());
        // Shop id 1 is the shop of goods 1, and the pickup list is keyed by it.
        assertEquals("1", intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue()));

        Activity list = Robolectric.buildActivity(PickUpListActivity.class, intent).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // Two pickup points come back for shop 1.
        waitFor(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 2);
        // The shop id is part of the path, and the goods id goes as a parameter.
        assertEquals("1", server.last("/pickup/1").param("goods_id"));
    }

    @Test
    public void shareOpensTheGoodsPosterShare() {
        Activity activity = openGoods("1");
        waitFor(() -> "红富士苹果 5斤装".equals(((TextView) activity.findViewById(R.id.fragment_goods_name)).getText().toString()));
        activity.findViewById(R.id.btn_share_layout).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The default of 0 tells a missing extra apart from share type 1.
        assertEquals(1, share.getIntExtra("share_type", 0));
        assertEquals("1", share.getStringExtra(RequestKey.KEY_GOODS_ID.getValue()));
        // The first share data entry is the goods page link built on the server's base URL.
        assertEquals(server.baseUrl() + "/goods-1.html", share.getStringArrayListExtra("share_data").get(0));

        // The share screen shows the poster the stand-in drew for the goods.
        ShareActivity poster = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // imageLoaded is set by the share fragment once the poster image has arrived.
        waitFor(() -> AppDriver.fragment(poster, GoodsShareFragment.class).imageLoaded);
        assertEquals("1", server.last("/goods/goods-share").param("goods_id"));
    }

    @Test
    public void phoneCheckNeedsTheSmsCodeThenOpensCheckout() throws IOException {
        login();
        // Restricted goods: 去结算 in the cart and buy now ask for the phone check before checkout.
        server.data.find("goods", "goods_id", "1").put("purchase_validate", "1");
        // Puts goods 1 in the cart through the server API, so the cart screen opens with one item.
        AccountTestSupport.call("/cart/add", "goods_id=1");
        Activity cart = Robolectric.buildActivity(ShellActivity.class, CartFragment.createIntent(context)).setup().get();
        waitFor(() -> "¥29.90".equals(((TextView) cart.findViewById(R.id.fragment_cart_total_price)).getText().toString()));
        cart.findViewById(R.id.fragment_cart_checkout_button).performClick();
        // Checkout from the cart starts the phone check instead of checkout.
        assertEquals("GoodsValidateFragment", AppDriver.nextStarted(cart).getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        GoodsActivity goods = (GoodsActivity) openGoods("1");
        waitFor(() -> goods.buyNowLayout.hasOnClickListeners());
        goods.buyNowLayout.performClick();
        Intent validate = AppDriver.nextStarted(goods);
        assertEquals("GoodsValidateFragment", validate.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        Activity activity = Robolectric.buildActivity(ShellActivity.class, validate).setup().get();
        TextView phone = activity.findViewById(R.id.tv_phone);
        // The masked phone shows that the check screen has loaded the account's mobile.
        waitFor(() -> "138****0000".equals(phone.getText().toString()));

        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("手机验证码不能为空", ((TextView) activity.findViewById(R.id.warning_tip)).getText().toString());
        // The count stays at one, so submitting an empty code sent no further request.
        assertEquals(1, server.received("/goods/purchase-validate").size());

        activity.findViewById(R.id.send_code).performClick();
        // The server keeps the code it sent; the test reads it back and types it in as the user
        // would.
        waitFor(() -> server.data.smsCode != null);
        assertEquals("13800000000", server.data.smsMobile);
        ((TextView) activity.findViewById(R.id.edittext_phone_code)).setText(server.data.smsCode);
        activity.findViewById(R.id.submit_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.quatevex.yishopcustomer.Activity.CheckoutActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The mobile goes in the form field named PurchaseValidateModel[mobile].
        assertEquals("13800000000", server.last("/goods/purchase-validate").param("PurchaseValidateModel[mobile]"));
    }

    @Test
    public void goodsLibraryItemShowsTheGoodsAndItsSpecPicker() {
        Intent intent = new Intent(context, GoodsLibActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), "3");
        Activity activity = Robolectric.buildActivity(GoodsLibActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.fragment_goods_name);
        waitFor(() -> "纯棉短袖T恤".equals(name.getText().toString()));
        // Goods 3 is the T-shirt; the bottom buttons appear with its data.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_goods_bottom_button_layout).getVisibility());

        // The buy button opens the spec picker with the goods' specs.
        AppDriver.clickAfterGuard(GoodsLibActivity.buyNowLayout2);
        Activity picker = AppDriver.start(AppDriver.nextStarted(activity));
        waitFor(() -> AppDriver.texts(picker.findViewById(R.id.fragment_attribute_recyclerView)).contains("白色"));
    }

    @Test
    public void imagesOpenFullScreenAtTheTappedOne() {
        Activity host = AccountTestSupport.host();
        // Index 1 is the second of three images, and the viewer counts from 1, so it shows 2/3.
        ImageUtils.startImagePreviewList(host, Arrays.asList("a.png", "b.png", "c.png"), 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity viewer = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.textView_position_tag)).getText().toString());
    }

    /** The T-shirt's skus and specs as the goods page hands them to the picker. */
    private Intent tShirtPicker(String skuId, int type) {
        ArrayList<SkuModel> skus = new ArrayList<>();
        // Each row is sku id, spec value ids joined by '|', and stock; for example "12|22" is 黑色
        // with L and has 0 in stock, so sku 6 can never be chosen.
        String[][] rows = {{"3", "11|21", "10"}, {"4", "11|22", "5"}, {"5", "12|21", "10"}, {"6", "12|22", "0"}};
        for (String[] row : rows) {
            SkuModel sku = new SkuModel();
            sku.sku_id = row[0];
            sku.spec_ids = row[1];
            sku.goods_number = row[2];
            sku.goods_price_format = row[0].equals("5") || row[0].equals("6") ? "¥65.00" : "¥59.00";
            skus.add(sku);
        }
        ArrayList<SpecificationModel> specs = new ArrayList<>();
        specs.add(spec("1", "颜色", "11", "白色", "12", "黑色"));
        specs.add(spec("2", "尺码", "21", "M", "22", "L"));
        // The skuId argument sets the sku the picker starts on.
        return AttributeFragment.createIntent(context, skus, specs, new ArrayList<>(), skuId, "3", type);
    }

    /**
     * values are id and text pairs, so they must come in an even count; each id is set as both
     * spec_id and attr_vid.
     */
    private static SpecificationModel spec(String id, String name, String... values) {
        SpecificationModel spec = new SpecificationModel();
        spec.attr_id = id;
        spec.attr_name = name;
        spec.attr_values = new ArrayList<>();
        for (int i = 0; i < values.length; i += 2) {
            AttributeModel value = new AttributeModel();
            value.spec_id = values[i];
            value.attr_vid = values[i];
            value.attr_value = values[i + 1];
            spec.attr_values.add(value);
        }
        return spec;
    }

    /**
     * The adapter holds more than value models, so the items are filtered by type and matched on
     * the shown text; a missing value fails the test with its text.
     */
    private static AttributeModel value(Activity picker, String text) {
        RecyclerView list = picker.findViewById(R.id.fragment_attribute_recyclerView);
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof AttributeModel && text.equals(((AttributeModel) item).attr_value)) {
                return (AttributeModel) item;
            }
        }
        throw new AssertionError("no value " + text);
    }

    private static void clickValue(Activity picker, AttributeModel value) {
        RecyclerView list = picker.findViewById(R.id.fragment_attribute_recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // Measuring and laying out at 2000 by 2000 attaches the value rows, so
        // findViewHolderForAdapterPosition finds the holder; before layout it would return none.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        // indexOf relies on the model's equality, so the model must come from the same adapter
        // data.
        int position = adapter.getData().indexOf(value);
        View item = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fragment_attribute_item_textView);
        assertNotNull(item);
        item.performClick();
    }

    private void login() throws IOException {
        // Logs in the buyer account on the server, so the app has a session for the cart, collect
        // and review requests.
        AccountTestSupport.login(server, "buyer", "123456");
    }
}
