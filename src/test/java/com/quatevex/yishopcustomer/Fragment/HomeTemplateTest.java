/*
 * Robolectric tests of the home page's template list and the links it opens. setUp starts and
 * resets a ShopServer, launches the app to its tabs and waits until IndexFragment's adapter holds
 * items. Most tests find a template by temp_code, scroll the list to it, tap the view, and check
 * the intent started from root. Others route a link through UrlRouter2, or add a template to
 * server.data.catalogue's home array and reload the page with refreshData before looking for it.
 */
package com.quatevex.yishopcustomer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.TopicActivity;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BonusS1Model;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewHolder.Index.HotsViewHolder;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/**
 * Template pages: the home page's navigation icons, a topic page from its
 * link, the home page's coupon, which needs a session and is marked taken, an article link, and
 * a near-shop row, which opens its shop.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTemplateTest {

    /**
     * The server the home page loads from; tests add templates to its catalogue and read the
     * requests it received.
     */
    private ShopServer server;
    private RootActivity root;
    private IndexFragment index;

    @Before
    public void setUp() {
        server = ShopServer.start();
        // The reset runs before the app launches, so the first home page load sees the server
        // after the reset.
        server.reset();
        root = AppDriver.launchToTabs();
        // The fragment can be attached before its data arrives, so the wait also needs the adapter
        // to have items.
        AppDriver.waitFor(() -> AppDriver.fragment(root, IndexFragment.class) != null
                && AppDriver.fragment(root, IndexFragment.class).indexAdapter.getItemCount() > 0);
        index = AppDriver.fragment(root, IndexFragment.class);
    }

    @Test
    public void aNavigationIconShowsAndOpensItsLink() {
        // The whole template list is scanned, and the list scrolls to the last navigation template
        // found, so its row gets laid out.
        for (int i = 0; i < index.indexAdapter.templates.size(); i++) {
            if ("m_nav_s1".equals(index.indexAdapter.templates.get(i).temp_code)) {
                index.mRecyclerView.scrollToPosition(i);
            }
        }
        AppDriver.waitFor(() -> AppDriver.viewWithText(index.getView(), "品牌街") != null);
        View icon = AppDriver.viewWithText(index.getView(), "品牌街");
        // The pager takes its pages' height, so the icon is on the screen.
        assertTrue(icon.getGlobalVisibleRect(new Rect()));
        // The text view is only the label; the climb goes up to the parent tagged as a navigation
        // item, the view that holds the click handler.
        while (ViewUtils.getViewType(icon) != ViewType.VIEW_TYPE_NAVIGATION_ITEM) {
            icon = (View) icon.getParent();
        }
        AppDriver.clickAfterGuard(icon);
        Intent intent = AppDriver.nextStarted(root);
        assertEquals(ShellActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("BrandFragment", intent.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
    }

    @Test
    public void aTopicLinkOpensTheTopicPageUnderItsName() {
        new UrlRouter2().handleUrl(root, "/topic/5.html");
        Intent intent = AppDriver.nextStarted(root);
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());
        TopicActivity topic = AppDriver.start(intent);
        // The topic page's title comes from the topic response, so both the request and the title
        // are awaited.
        AppDriver.waitFor(() -> server.last("/topic/5") != null && "专题活动5".contentEquals(topic.getTitle()));
        assertTrue(AppDriver.fragment(topic, TopicFragment.class).indexAdapter.getItemCount() > 0);
    }

    @Test
    public void aTopicLinkWithAPageNumberOpensTheTopicOfItsId() {
        new UrlRouter2().handleUrl(root, "/topic/5.html");
        TopicActivity topic = AppDriver.start(AppDriver.nextStarted(root));
        AppDriver.waitFor(() -> server.last("/topic/5") != null);
        // The page number in the query does not change which topic opens: the id 7 comes from the
        // path.
        AppDriver.fragment(topic, TopicFragment.class).openLink("/topic/7.html?page=2");
        Intent intent = AppDriver.nextStarted(topic);
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra(RequestKey.KEY_ACT_ID.getValue()));
    }

    /** The coupon of the home page, once the list shows its template. */
    private View coupon() {
        for (int i = 0; i < index.indexAdapter.templates.size(); i++) {
            // As with the navigation icon, the list scrolls to the coupon template so its row
            // exists.
            if ("m_bonus_s1".equals(index.indexAdapter.templates.get(i).temp_code)) {
                index.mRecyclerView.scrollToPosition(i);
            }
        }
        // viewOfType finds the coupon row by its view type tag, not by its text.
        AppDriver.waitFor(() -> AppDriver.viewOfType(index.getView(), ViewType.VIEW_TYPE_BONUS_S1) != null);
        return AppDriver.viewOfType(index.getView(), ViewType.VIEW_TYPE_BONUS_S1);
    }

    @Test
    public void theCouponWithoutALoginOpensTheLoginScreen() {
        View coupon = coupon();
        assertNotNull("coupon of the home page", coupon);
        AppDriver.clickAfterGuard(coupon);
        // No session, so the tap goes to login, not to the receive request.
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(root).getComponent().getClassName());
    }

    @Test
    public void aCouponTakenAfterTheSessionEndedAsksForLoginAgain() {
        // The app still counts as logged in, the stand-in has no session for it: code 99.
        AppState.getInstance().setLoggedIn(true);
        AppDriver.clickAfterGuard(coupon());
        AppDriver.waitFor(() -> server.last("/user/bonus/receive") != null);
        // The receive request is still sent with the coupon's id before login opens.
        assertEquals("1", server.last("/user/bonus/receive").param("bonus_id"));
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(root).getComponent().getClassName());
    }

    @Test
    public void aCouponTakenWithASessionIsMarkedTakenInItsTemplate() throws Exception {
        // A real login gives the server a session for the receive request.
        AccountTestSupport.login(server, "buyer", "123456");
        AppDriver.clickAfterGuard(coupon());
        // The coupon row carries its template's position and its own place in that template.
        AppDriver.waitFor(() -> {
            for (TemplateModel template : index.indexAdapter.templates) {
                if ("m_bonus_s1".equals(template.temp_code)) {
                    // bonus_status "1" in the template's own data is the taken mark.
                    return "1".equals(((BonusS1Model) template.targetData).bonus_1.get(0).bonus_status);
                }
            }
            return false;
        });
        assertEquals("1", server.last("/user/bonus/receive").param("bonus_id"));
    }

    @Test
    public void aNearShopRowOpensItsShop() {
        // A home page with a near-shop block naming both shops, loaded again as a pull does.
        server.data.catalogue.getJSONArray("home").add(JSON.parseObject(
                "{\"temp_code\":\"m_near_shop\",\"uid\":\"near1\",\"data\":{\"shop_1\":[{\"shop_id\":\"1\"},{\"shop_id\":\"2\"}]}}"));
        AppState.getInstance().latitude = "39.900";
        AppState.getInstance().longitude = "116.390";
        index.refreshData();
        AppDriver.waitFor(() -> {
            // The scroll is retried inside the wait, because the templates list is only replaced
            // after the reload arrives.
            for (int i = 0; i < index.indexAdapter.templates.size(); i++) {
                if ("m_near_shop".equals(index.indexAdapter.templates.get(i).temp_code)) {
                    index.mRecyclerView.scrollToPosition(i);
                }
            }
            return AppDriver.viewWithText(index.getView(), "衣橱服饰") != null;
        });
        // The row itself (the container of the shop's name) opens the shop, not only 进入店铺.
        AppDriver.clickAfterGuard((View) AppDriver.viewWithText(index.getView(), "衣橱服饰").getParent());
        Intent intent = AppDriver.nextStarted(root);
        assertEquals(ShopActivity.class.getName(), intent.getComponent().getClassName());
        // 衣橱服饰 is shop 2, so the row's parent opens that shop id.
        assertEquals("2", intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue()));
        // The block's page is asked for at the last location fix, so the nearest shops come first.
        assertEquals("39.900", server.last("/site/tpl-data").param("lat"));
        assertEquals("116.390", server.last("/site/tpl-data").param("lng"));
    }

    @Test
    public void aHotAreaAfterOneWithoutARectangleOpensItsLink() {
        // A hot image whose first area has no rectangle; the second covers the whole image.
        server.data.catalogue.getJSONArray("home").add(JSON.parseObject("{\"temp_code\":\"m_hots\",\"uid\":\"hots1\",\"data\":{\"hot_images_1\":"
                + "[{\"path\":\"\",\"image_width\":400,\"image_height\":200,\"hot_space\":\"[{\\\"areaMapInfo\\\":\\\"\\\"},"
                + "{\\\"areaMapInfo\\\":\\\"0,0,400,400\\\",\\\"areaLink\\\":\\\"article/1\\\"}]\"}]}}"));
        index.refreshData();
        // A one-slot array carries the holder out of the lambda, which can only use effectively
        // final locals.
        HotsViewHolder[] hots = new HotsViewHolder[1];
        AppDriver.waitFor(() -> {
            for (int i = 0; i < index.indexAdapter.templates.size(); i++) {
                if ("m_hots".equals(index.indexAdapter.templates.get(i).temp_code)) {
                    index.mRecyclerView.scrollToPosition(i);
                    hots[0] = (HotsViewHolder) index.mRecyclerView.findViewHolderForAdapterPosition(i);
                }
            }
            return hots[0] != null;
        });
        // A down and then an up at (1,1), 10 ms apart, make a tap that lands in the second area,
        // after the area without a rectangle.
        hots[0].indexHotsIv.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        hots[0].indexHotsIv.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent intent = AppDriver.nextStarted(root);
        assertEquals(HybridWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(RequestKey.KEY_URL.getValue()).endsWith("/article/1"));
    }

    @Test
    public void aCustomBlockKeepsTheDollarSignOfItsLink() {
        server.data.catalogue.getJSONArray("home").add(JSON.parseObject(
                "{\"temp_code\":\"m_custom\",\"uid\":\"custom1\",\"data\":{\"custom_1\":[{\"content\":\"<a href=\\\"/list.html?price=$10\\\">满10元</a>\"}]}}"));
        index.refreshData();
        AppDriver.waitFor(() -> {
            for (TemplateModel template : index.indexAdapter.templates) {
                if ("m_custom".equals(template.temp_code)) {
                    // The link is rewritten with a custom: prefix, and the price's dollar sign
                    // stays in it.
                    return String.valueOf(template.targetData).contains("href=\"custom:/list.html?price=$10\"");
                }
            }
            return false;
        });
    }

    @Test
    public void anArticleLinkOpensTheArticlePage() {
        // A relative link with no leading slash still opens the article page.
        new UrlRouter2().handleUrl(root, "article/1");
        Intent intent = AppDriver.nextStarted(root);
        assertEquals(HybridWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(RequestKey.KEY_URL.getValue()).endsWith("/article/1"));
    }
}
