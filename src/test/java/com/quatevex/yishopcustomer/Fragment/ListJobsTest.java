/*
 * These Robolectric tests drive the category, search, brand, shop street and barcode screens
 * against a local ShopServer. Each test reaches a screen the way a user does: through a bottom
 * tab, the home search box, a routed link or an intent built by the fragment. Each test then polls
 * with AppDriver.waitFor until the server has logged the expected request and the view or adapter
 * shows its data. Assertions read the request parameters through server.last and the intents the
 * app started through AppDriver.nextStarted. Fragments are found with AppDriver.fragment on the
 * tabs activity or on the ShellActivity that hosts them.
 */
package com.quatevex.yishopcustomer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.SearchActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.SplashActivity;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * Categories, search and lists, each started from the main tabs the way a user
 * gets there.
 */
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest {

    private ShopServer server;
    /**
     * The tabs activity from launchToTabs, which openTab and openSearch search. The style-one test
     * replaces it with a freshly started one.
     */
    private RootActivity root;

    @Before
    public void setUp() {
        server = ShopServer.start();
        // The server is reset before the app launches, so the app's first requests already see the
        // initial catalogue.
        server.reset();
        root = AppDriver.launchToTabs();
    }

    /**
     * Clicks every child of the tab bar whose texts include name. If no tab matches, nothing is
     * clicked and no error is raised. The loop does not stop at a match, so two tabs with the same
     * text would both be clicked.
     */
    private void openTab(String name) {
        ViewGroup tabs = root.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (AppDriver.texts(tabs.getChildAt(i)).contains(name)) {
                AppDriver.clickAfterGuard(tabs.getChildAt(i));
            }
        }
    }

    /**
     * Reads the KEY_FRAGMENT_NAME extra, which the tests compare with the simple name of the
     * fragment a ShellActivity intent should host.
     */
    private static String fragmentName(Intent intent) {
        return intent.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue());
    }

    @Test
    public void theCategoryTabListsCategoriesAndOpensTheGoodsOfOne() {
        openTab("分类");
        // Waits for the category request and for more than one level-two entry before the fragment
        // is used.
        AppDriver.waitFor(() -> server.last("/category/list") != null && AppDriver.fragment(root, CategoryFragment.class).mLevelTwoList.size() > 1);
        CategoryFragment categories = AppDriver.fragment(root, CategoryFragment.class);
        assertTrue(categories.isVisible());
        AppDriver.waitFor(() -> AppDriver.texts(categories.mLevelOneRecyclerView).containsAll(java.util.Arrays.asList("食品", "服装"))
                && AppDriver.texts(categories.mLevelTwoRecyclerView).contains("水果"));

        // Tapping a level-two category starts a ShellActivity hosting GoodsListFragment, with that
        // category's id in the extras. Here "水果" carries id "2".
        AppDriver.clickRowWithText(categories.mLevelTwoRecyclerView, "水果");
        Intent intent = AppDriver.nextStarted(root);
        assertEquals(ShellActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("GoodsListFragment", fragmentName(intent));
        assertEquals("2", intent.getStringExtra(RequestKey.KEY_CATEGORY.getValue()));
    }

    @Test
    public void anotherTopLevelCategoryShowsItsOwnChildren() {
        openTab("分类");
        AppDriver.waitFor(() -> AppDriver.fragment(root, CategoryFragment.class) != null
                && AppDriver.texts(AppDriver.fragment(root, CategoryFragment.class).mLevelTwoRecyclerView).contains("水果"));
        CategoryFragment categories = AppDriver.fragment(root, CategoryFragment.class);
        // Choosing another top-level category must swap the level-two list for its own children.
        AppDriver.viewWithText(categories.mLevelOneRecyclerView, "服装").performClick();
        AppDriver.waitFor(() -> AppDriver.texts(categories.mLevelTwoRecyclerView).contains("T恤"));
        // The old children are gone, so the list was replaced rather than appended to.
        assertFalse(AppDriver.texts(categories.mLevelTwoRecyclerView).contains("水果"));
    }

    @Test
    public void theCategoryTabOfStyleOneListsCategoriesAndTheGoodsOfThePickedOne() {
        // The mall's category tab of style "1" (the categories beside the goods of the chosen
        // one), which the app reads when it starts again.
        server.data.catalogue.getJSONObject("app_info").put("app_category_style", "1");
        // The category style is read when the app starts, so the test goes back through
        // SplashActivity and starts the intent it launches. root is reassigned so that openTab
        // works on the new tabs activity.
        root = AppDriver.start(AppDriver.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        openTab("分类");
        AppDriver.waitFor(() -> AppDriver.fragment(root, CategoryTwoFragment.class) != null
                && AppDriver.texts(AppDriver.fragment(root, CategoryTwoFragment.class).mLevelOneRecyclerView).containsAll(java.util.Arrays.asList("食品", "服装")));
        CategoryTwoFragment categories = AppDriver.fragment(root, CategoryTwoFragment.class);

        AppDriver.clickAfterGuard(AppDriver.viewWithText(categories.mLevelOneRecyclerView, "服装"));
        // Picking "服装" must request category.html with cat_id "3", that category's id, and show
        // its goods in mRecyclerView.
        AppDriver.waitFor(() -> "3".equals(server.last("/category.html").param("cat_id"))
                && AppDriver.texts(categories.mRecyclerView).contains("纯棉短袖T恤"));
        // Goods of the other category must no longer be listed.
        assertFalse(AppDriver.texts(categories.mRecyclerView).contains("红富士苹果 5斤装"));
    }

    @Test
    public void aGoodsListShowsTheCategorysGoodsAndSortsByPrice() {
        // The intent comes from GoodsListFragment.newIntent, and the category id "1" is added as
        // an extra before the ShellActivity is built from it.
        Intent intent = GoodsListFragment.newIntent(root);
        intent.putExtra(RequestKey.KEY_CATEGORY.getValue(), "1");
        Activity shell = AppDriver.start(intent);
        // Category "1" has three goods in the server data, and the list waits until all three are
        // loaded.
        AppDriver.waitFor(() -> server.last("/search.html") != null && AppDriver.fragment((ShellActivity) shell, ShopGoodsListFragmentChild.class).adapter.getData().size() == 3);
        assertEquals("1", server.last("/search.html").param("cat_id"));

        ShopGoodsListFragmentChild list = AppDriver.fragment((ShellActivity) shell, ShopGoodsListFragmentChild.class);
        // The sort control must re-request search.html with sort=goods_price and order=ASC.
        AppDriver.clickAfterGuard(list.mSortWrapperRelativeLayout);
        AppDriver.waitFor(() -> "goods_price".equals(server.last("/search.html").param("sort")));
        assertEquals("ASC", server.last("/search.html").param("order"));
        // After the ascending price sort, the cheapest good of the category comes first in the
        // adapter.
        AppDriver.waitFor(() -> "海南香蕉 3斤装".equals(((GoodsModel) list.adapter.getData().get(0)).goods_name));
    }

    @Test
    public void aSearchOpensTheGoodsListAndIsKeptInTheHistory() {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.activity_search_search_eidttext)).setText("T恤");
        // The button reads the keyword typed into the EditText.
        search.findViewById(R.id.activity_search_srearch_button).performClick();

        Intent intent = AppDriver.nextStarted(search);
        assertEquals("GoodsListFragment", fragmentName(intent));
        assertEquals("T恤", intent.getStringExtra(RequestKey.KEY_KEYWORD.getValue()));
        // The keyword is stored in the history string kept by StringUtil under KEY_HISTORY.
        assertTrue(StringUtil.getString(RuntimeEnvironment.getApplication(), RequestKey.KEY_HISTORY.getValue()).contains("T恤"));
    }

    @Test
    public void anEmptySearchUsesTheDefaultKeyword() {
        SearchActivity search = openSearch();
        // Nothing is typed, so the search falls back to the hint keyword that openSearch waited
        // for.
        search.findViewById(R.id.activity_search_srearch_button).performClick();
        assertEquals("苹果", AppDriver.nextStarted(search).getStringExtra(RequestKey.KEY_KEYWORD.getValue()));
    }

    /** The home page's search box, once the hot words arrived. */
    private SearchActivity openSearch() {
        AppDriver.waitFor(() -> AppDriver.fragment(root, IndexFragment.class) != null);
        AppDriver.fragment(root, IndexFragment.class).searchRelativeLayout.performClick();
        SearchActivity search = AppDriver.start(AppDriver.nextStarted(root));
        // The hint comes from the /search/hot response. Waiting for it matters because an empty
        // search uses it as the keyword.
        AppDriver.waitFor(() -> server.last("/search/hot") != null && "苹果".equals(AppDriver.fragment(search, SearchFragment.class).getHintKeyword()));
        return search;
    }

    @Test
    public void theBrandStreetListsTheBrands() {
        // UrlRouter2 maps the relative link "page/brand" to a ShellActivity hosting BrandFragment.
        new UrlRouter2().handleUrl(root, "page/brand");
        Intent intent = AppDriver.nextStarted(root);
        assertEquals("BrandFragment", fragmentName(intent));
        Activity brands = AppDriver.start(intent);
        // The whole decor view is searched, because the brand names are not looked up through a
        // field of the fragment.
        AppDriver.waitFor(() -> AppDriver.texts(brands.getWindow().getDecorView()).contains("果园优选"));
        assertTrue(AppDriver.texts(brands.getWindow().getDecorView()).contains("棉之语"));
    }

    @Test
    public void aBrandLinkListsTheGoodsOfThatBrand() {
        // A "brand/2" link opens a goods list, and that list's search request carries brand_id
        // "2".
        new UrlRouter2().handleUrl(root, "brand/2");
        Intent intent = AppDriver.nextStarted(root);
        assertEquals("GoodsListFragment", fragmentName(intent));
        Activity shell = AppDriver.start(intent);
        AppDriver.waitFor(() -> server.last("/search.html") != null
                && AppDriver.fragment((ShellActivity) shell, ShopGoodsListFragmentChild.class).adapter.getData().size() > 0);
        assertEquals("2", server.last("/search.html").param("brand_id"));
        // Exactly one good of that brand comes back.
        assertEquals(1, AppDriver.fragment((ShellActivity) shell, ShopGoodsListFragmentChild.class).adapter.getData().size());
    }

    @Test
    public void theShopStreetTabListsShopsAndFiltersByClass() {
        openTab("附近商家");
        AppDriver.waitFor(() -> AppDriver.fragment(root, ShopStreetFragment.class) != null
                && AppDriver.fragment(root, ShopStreetFragment.class).adapter.getData().size() == 2);
        ShopStreetFragment street = AppDriver.fragment(root, ShopStreetFragment.class);

        // mAllCategory opens the class list in mAllRecycleViewOne, and a class is picked from
        // there.
        street.mAllCategory.performClick();
        AppDriver.waitFor(() -> AppDriver.viewWithText(street.mAllRecycleViewOne, "服饰鞋包") != null);
        AppDriver.viewWithText(street.mAllRecycleViewOne, "服饰鞋包").performClick();
        // Picking the class re-requests the street with cls_id "2" and narrows the list to one
        // shop.
        AppDriver.waitFor(() -> "2".equals(server.last("/shop/street.html").param("cls_id")) && street.adapter.getData().size() == 1);
        assertTrue(AppDriver.texts(street.mRecyclerView).contains("衣橱服饰"));
        // The shop's name heads its row, above its own address.
        com.quatevex.yishopcustomer.SocialTestSupport.layout(street.mRecyclerView);
        // getTop compares the positions that the layout call just gave the rows. Without that
        // layout both rows would report 0.
        assertTrue(AppDriver.viewWithText(street.mRecyclerView, "衣橱服饰").getTop()
                < AppDriver.viewWithText(street.mRecyclerView, "[人民路2号]").getTop());
    }

    @Test
    public void aScannedBarcodeListsItsGoods() {
        // The barcode intent is built with a null third argument. Its result list must load one
        // good.
        ShellActivity result = AppDriver.start(BarcodeSearchFragment.newIntent(root, "6901234567915", null));
        AppDriver.waitFor(() -> server.last("/search.html") != null
                && AppDriver.fragment(result, BarcodeSearchFragment.class).adapter.getData().size() == 1);
        // The scanned code is sent as the goods_barcode parameter of search.html.
        assertEquals("6901234567915", server.last("/search.html").param("goods_barcode"));
    }
}
