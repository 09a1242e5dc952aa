/*
 * Tests the group-on, group-buy and goods-package screens. They are opened through
 * ViewUtils.openLink, user-center start methods or GoodsActivity, and the tests then click list
 * rows and check the parameters the ShopServer recorded. rows and login come from AssetJobsTest
 * and layout from SocialTestSupport. open() builds the ShellActivity from the host's next started
 * intent, so it must directly follow the call that asked for that screen. Lists are laid out
 * before findViewHolderForAdapterPosition, which returns holders only for laid-out rows. Only the
 * two tests that need user data log in.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static com.quatevex.yishopcustomer.SocialTestSupport.layout;
import static com.quatevex.yishopcustomer.Fragment.AssetJobsTest.login;
import static com.quatevex.yishopcustomer.Fragment.AssetJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

import server.ShopServer;

/**
 * Group-on, group-buy and goods packages against the backend stand-in, opened by the
 * router links, the user-center entries and the goods page the app uses.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {

    private ShopServer server;
    private Activity host;

    @Before
    public void setUp() {
        server = AccountTestSupport.newStart();
        // The bottom tabs the launcher builds from the site settings (none: the default tabs).
        AppState.getInstance().buildNavList(null);
        host = AccountTestSupport.host();
    }

    @Test
    public void groupOnLinkListsGoodsWithTheirCategoriesAndOpensOne() {
        ViewUtils.openLink(host, "page/groupon");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        RecyclerView tabs = activity.findViewById(R.id.fragment_group_on_list_title_recyclerView);
        // Two tabs: position 0 and a category tab at position 1.
        assertEquals(2, rows(tabs));

        // The category tab asks for that category's goods.
        layout(tabs);
        tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_tab_title_textView).performClick();
        // Waits for the request with cat_id "1" and for the list to refill with one row.
        waitFor(() -> "1".equals(server.last("/groupon.html").param("cat_id")) && rows(list) == 1);

        layout(list);
        // The row's go-group-on button opens GoodsActivity for goods "1".
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_group_on_go_group_on).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra(RequestKey.KEY_GOODS_ID.getValue()));
    }

    @Test
    public void myGroupOpensItsDetailWithTheMissingMembers() throws IOException {
        // The user's own group list needs a session.
        login();
        UserGroupOnListFragment.start(host);
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_groupon_detail_button).performClick();

        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        // The detail is identified by the group sn G1001.
        assertEquals("G1001", detailIntent.getStringExtra(RequestKey.KEY_GROUP_SN.getValue()));
        Activity detail = Robolectric.buildActivity(ShellActivity.class, detailIntent).setup().get();
        TextView diff = detail.findViewById(R.id.fragment_user_groupon_tip_four);
        // The detail reports the missing members as "还差1人成团": one more person is needed.
        waitFor(() -> "还差1人成团".equals(diff.getText().toString()));
    }

    @Test
    public void groupBuyLinkListsTheShopsActivitiesAndTheirGoods() {
        // The shop_id in the link is passed on to the group-buy index request, as checked below.
        ViewUtils.openLink(host, "page/group_buy/shop_id=1");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        assertEquals("1", server.last("/activity/group-buy/index").param("shop_id"));
        layout(list);
        // A click on the whole row opens that activity's goods list, GroupBuyListFragment, for act
        // id "1".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent acts = shadowOf(activity).getNextStartedActivity();
        assertEquals("GroupBuyListFragment", acts.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        assertEquals("1", acts.getStringExtra(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue()));

        // The activity's goods, with what its group buy sold.
        Activity goodsList = Robolectric.buildActivity(ShellActivity.class, acts).setup().get();
        RecyclerView goods = goodsList.findViewById(R.id.recyclerView);
        waitFor(() -> rows(goods) == 1);
        // The goods list takes its title from the activity's name.
        assertEquals("鲜果团购节", goodsList.getTitle().toString());
        layout(goods);
        // Each goods row shows what the group buy sold, here 8.
        assertEquals("已抢8件", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_goods_buy_sales)).getText().toString());
    }

    @Test
    public void goodsPageOpensItsPackagesAndAPackageSetToTwoCostsTwiceItsPrice() throws IOException {
        login();
        // The stand-in's cart starts empty.
        AppState.postCartCount(0, null);
        Intent intent = new Intent(host, GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), "3");
        Activity goods = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        // The package box stays hidden until the goods' packages have loaded.
        waitFor(() -> goods.findViewById(R.id.fragment_goods_package_box).getVisibility() == View.VISIBLE);
        // The first package: its price, the goods' own total and the saving.
        assertEquals("套餐价：¥109.00", ((TextView) goods.findViewById(R.id.tv_package_box_price)).getText().toString());
        assertEquals("省¥15.00", ((TextView) goods.findViewById(R.id.tv_package_box_price_save)).getText().toString());
        goods.findViewById(R.id.tv_package_box_show_more).performClick();

        Activity packages = AppDriver.start(AppDriver.nextStarted(goods));
        RecyclerView list = packages.findViewById(R.id.recyclerView);
        // Goods "3" has three packages, requested with goods_id "3".
        waitFor(() -> rows(list) == 3);
        assertEquals("3", server.last("/activity/promotion.html").param("goods_id"));
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView cartCount = packages.findViewById(R.id.cart_number_textView);
        assertEquals("0", cartCount.getText().toString());
        // + sets the package's count to 2, and one add puts two of it in the cart.
        row.findViewById(R.id.plus_button).performClick();
        assertEquals("2", ((TextView) row.findViewById(R.id.goods_number)).getText().toString());
        // One add sends both of the package's skus, 3 and 5, as sku_ids[] with number 2.
        row.findViewById(R.id.button_add_cart).performClick();
        waitFor(() -> server.received("/cart/add").size() == 1);
        assertEquals(Arrays.asList("3", "5"), server.last("/cart/add").values("sku_ids[]"));
        assertEquals("2", server.last("/cart/add").param("number"));
        // The page's 购物车 follows the cart: two of each of the package's two goods.
        waitFor(() -> "4".equals(cartCount.getText().toString()));

        Activity cart = Robolectric.buildActivity(ShellActivity.class, CartFragment.createIntent(host)).setup().get();
        TextView total = cart.findViewById(R.id.fragment_cart_total_price);
        // Two packages at the package price of ¥109.00 each give ¥218.00.
        waitFor(() -> "¥218.00".equals(total.getText().toString()));
    }

    private Activity open() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Fails here if nothing was started, instead of building an activity from a null intent.
        assertNotNull(intent);
        return Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
    }
}
