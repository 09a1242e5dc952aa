/*
 * Exercises the distributor screens under Robolectric: setUp starts a ShopServer and signs in, and
 * most tests build a ShellActivity from the intent a fragment's start helper produces, via
 * intentOf and shell(). The center tests instead reach the screen as a user does, by adding a nav
 * entry to the server's user-center catalogue, opening the last tab and clicking that entry's row.
 * Form tests first submit invalid input and check that a toast or warning appears and no request
 * is recorded, then submit valid input and check the recorded parameters and the server's updated
 * data. The final test clears the session and expects a redirect to login.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.SocialTestSupport.intentOf;
import static com.quatevex.yishopcustomer.AccountTestSupport.toastText;
import static com.quatevex.yishopcustomer.SocialTestSupport.signIn;
import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static com.quatevex.yishopcustomer.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.quatevex.yishopcustomer.Activity.DistribActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/**
 * Distribution jobs: each screen started by the intent its own start helper
 * (or the user center) builds, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DistribJobsTest {

    /**
     * Fresh for each test; last(path) returns the most recent request for a path, or null when
     * there was none.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Signing in follows startServer so the session is held against this server.
        signIn(server);
    }

    private Activity shell(Intent intent) {
        // setup() runs the activity through create, start and resume, so the fragment has begun
        // loading before the test reads its views.
        return Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
    }

    /** The rows of a list, without the load-more footer that the adapter counts as an item. */
    private static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than getItemCount, so a list of three items plus a
        // footer still gives 3.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The text that heads an amount's row. */
    private static String label(TextView amount) {
        // Only the first child of the amount's parent is read; if it is not a TextView, the empty
        // string makes a label assert fail.
        View first = ((ViewGroup) amount.getParent()).getChildAt(0);
        return first instanceof TextView ? ((TextView) first).getText().toString() : "";
    }

    /** The distribution center, opened from the tool-box entry the user center shows a distributor. */
    private Activity openDistribCenter() {
        // Adds the entry to the catalogue the server serves for the user center; its link is what
        // the app resolves to DistribActivity, as the assert below checks.
        server.data.catalogue.getJSONObject("user_center").getJSONArray("user_nav_list").add(JSONObject.parseObject(
                "{\"id\":3,\"name\":\"推广中心\",\"image\":\"\",\"link\":\"/distrib.html\",\"link_type\":\"link\"}"));
        RootActivity root = AppDriver.launchToTabs();
        ViewGroup tabs = root.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        // Clicks the last tab, whose page must hold the nav list with the added entry.
        AppDriver.clickAfterGuard(tabs.getChildAt(tabs.getChildCount() - 1));
        View decor = root.getWindow().getDecorView();
        AppDriver.waitFor(() -> {
            // Layout is redone on each poll, so rows that arrive after the first pass can still be
            // found.
            com.quatevex.yishopcustomer.SocialTestSupport.layout(decor);
            return AppDriver.viewWithText(decor, "推广中心") != null;
        });
        View row = AppDriver.viewWithText(decor, "推广中心");
        // Climbs from the matched text to the item view the RecyclerView holds, which is the view
        // that gets clicked.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppDriver.clickAfterGuard(row);
        // The click only fires an intent; it is checked to target DistribActivity before being
        // started.
        Intent intent = AppDriver.nextStarted(root);
        assertEquals(DistribActivity.class.getName(), intent.getComponent().getClassName());
        return AppDriver.start(intent);
    }

    @Test
    public void distribCenterShowsTheDistributorsIncome() {
        Activity activity = openDistribCenter();

        // Values load asynchronously; 12.00 and 20.00 are the server's figures for this
        // distributor.
        waitFor(() -> "12.00".equals(text(activity, R.id.fragment_distrib_deposit_money).getText().toString()));
        assertEquals("12.00", text(activity, R.id.fragment_distrib_deposit_money).getText().toString());
        assertEquals("20.00", text(activity, R.id.fragment_distrib_total_amount).getText().toString());
        assertEquals("累计收入", label(text(activity, R.id.fragment_distrib_total_amount)));
        assertEquals("可转出收入", label(text(activity, R.id.fragment_distrib_deposit_money)));
        assertEquals("推荐人：店长小王", text(activity, R.id.fragment_distrib_tip).getText().toString());
        assertEquals("分销商中心", text(activity, R.id.activity_root_tab_distrib_textView).getText().toString());
    }

    @Test
    public void goodsOfAChosenCategoryArePutOnSale() {
        Activity activity = openDistribCenter();
        // The category tab lives inside the distribution center's own activity.
        activity.findViewById(R.id.activity_root_tabCategory).performClick();
        // The subcategory list exists only once the tab shows, so it is null-checked before its
        // rows are counted.
        waitFor(() -> activity.findViewById(R.id.fragment_category_level_two_recycler_view) != null
                && rows(activity.findViewById(R.id.fragment_category_level_two_recycler_view)) > 1);
        RecyclerView subcategories = activity.findViewById(R.id.fragment_category_level_two_recycler_view);
        // Its first subcategory (row 0 is the category itself).
        com.quatevex.yishopcustomer.AccountTestSupport.clickRow(subcategories, 1);
        // The goods list request must be made before any on-sale button can appear.
        waitFor(() -> server.last("/distributor/goods-list") != null);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> {
            com.quatevex.yishopcustomer.SocialTestSupport.layout(root);
            return com.quatevex.yishopcustomer.SocialTestSupport.findText(root, "上架") != null;
        });
        // The tip names the distribution word the user center gave.
        assertEquals("温馨提示：选择您想要分销商的商品，上架后此商品将会在您的微店中展示！",
                text(activity, R.id.tv_tip).getText().toString());

        // Goods 2 is the one not yet on sale.
        AppDriver.clickAfterGuard(com.quatevex.yishopcustomer.SocialTestSupport.findText(root, "上架"));
        // The stand-in records a request before it handles it: wait for the goods to be on sale.
        waitFor(() -> server.data.catalogue.getJSONObject("social").getJSONObject("distributor").getJSONArray("on_sale").contains("2"));
        // goods_id matches the one goods that showed the on-sale button.
        assertEquals("2", server.last("/distributor/goods-sale").param("goods_id"));
    }

    @Test
    public void aMetConditionLeadsToTheApplicationWhichNeedsAShopName() {
        // start receives two labels; the check screen's button is enabled only once the loaded
        // condition allows it.
        Activity check = shell(intentOf(from -> DistributorCheckFragment.start(from, "分销商", "成为分销商")));
        View button = check.findViewById(R.id.fragment_distributor_check_button);
        waitFor(button::isEnabled);
        assertTrue(button.isEnabled());

        button.performClick();
        // The click starts a ShellActivity intent naming DistributorApplyFragment, which shell()
        // then builds.
        Intent applyIntent = shadowOf(check).getNextStartedActivity();
        assertEquals("DistributorApplyFragment", applyIntent.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        Activity apply = shell(applyIntent);
        View form = apply.findViewById(R.id.fragment_distributor_applay_layout);
        // The form stays hidden until the screen's load completes.
        waitFor(() -> form.getVisibility() == View.VISIBLE);

        EditText shopName = apply.findViewById(R.id.fragment_distributor_apply_shop_name);
        // Cleared first so the empty-name check fires whatever the load filled in.
        shopName.setText("");
        apply.findViewById(R.id.submit_button).performClick();
        // The empty name is rejected on the client with a toast and no submit request.
        assertEquals("请输入店铺名称", toastText());
        assertNull(server.last("/distributor/apply/submit"));

        shopName.setText("我的小店");
        apply.findViewById(R.id.submit_button).performClick();
        View result = apply.findViewById(R.id.fragment_distributor_result);
        // A successful submit shows the result view, and only then are the request and tip
        // checked.
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("我的小店", server.last("/distributor/apply/submit").param("shop_name"));
        assertEquals("您的申请已提交，请等待审核", text(apply, R.id.fragment_distributor_result_tip).getText().toString());
    }

    @Test
    public void incomeTransferIsCheckedAgainstTheTransferableIncome() {
        Activity activity = shell(intentOf(DistribIncomeAddFragment::start));
        // 12.00 is the transferable income the amount is compared against.
        waitFor(() -> "12.00".equals(text(activity, R.id.fragment_distrib_add_deposit_money).getText().toString()));
        assertEquals("可转出收入", label(text(activity, R.id.fragment_distrib_add_deposit_money)));
        assertEquals("未结算佣金", label(text(activity, R.id.fragment_distrib_add_dis_reserve_money)));
        EditText amount = activity.findViewById(R.id.fragment_destrib_income_add_edittext);

        // 20 exceeds 12.00, so the warning layout shows and nothing is sent.
        amount.setText("20");
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.warning_layout).getVisibility());
        assertEquals("转出金额不能大于可转出收入", text(activity, R.id.warning_tip).getText().toString());
        assertNull(server.last("/distributor/income-add"));

        // 5 is within 12.00; it is sent and the stored balance ends at 505.00.
        amount.setText("5");
        activity.findViewById(R.id.submit_button).performClick();
        waitFor(activity::isFinishing);
        assertEquals("5", server.last("/distributor/income-add").param("money"));
        assertEquals("505.00", server.data.user().getString("balance"));
    }

    @Test
    public void incomeDetailsFilterByStatus() {
        Activity activity = shell(intentOf(DistribIncomeDetialsFragment::start));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three rows load without a status filter.
        waitFor(() -> list.getAdapter() != null && rows(list) == 3);
        assertEquals(3, rows(list));

        // Tapping this filter requests dis_status 1 and the list shrinks to the one matching
        // record.
        activity.findViewById(R.id.dis_already_textView).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("1", server.last("/distributor/income-details").param("dis_status"));
        assertEquals(1, rows(list));
    }

    @Test
    public void shopSettingsAreSavedAndNeedAName() {
        Activity activity = shell(intentOf(DistribShopSetFragment::start));
        EditText name = activity.findViewById(R.id.fragment_distrib_shop_set_name);
        // The form loads the current shop name from the server before it can be edited.
        waitFor(() -> "小买家的分销店".equals(name.getText().toString()));

        name.setText("");
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入店铺名称", toastText());
        assertNull(server.last("/distributor/shop/set"));

        name.setText("新店名");
        ((EditText) activity.findViewById(R.id.fragment_distrib_shop_set_title)).setText("天天上新");
        activity.findViewById(R.id.submit_button).performClick();
        // The activity finishes on a successful save.
        waitFor(activity::isFinishing);
        assertEquals("新店名", server.last("/distributor/shop/set").param("shop_name"));
        // The title is checked in the server's stored distributor data, not only in the request.
        assertEquals("天天上新", server.data.catalogue.getJSONObject("social").getJSONObject("distributor").getString("shop_title"));
    }

    @Test
    public void recommendedUsersAreCounted() {
        Activity activity = shell(intentOf(RecommendFragment::start));
        waitFor(() -> "2".equals(text(activity, R.id.fragment_recommend_user_count).getText().toString()));
        assertEquals("2", text(activity, R.id.fragment_recommend_user_count).getText().toString());
        assertEquals("20.00", text(activity, R.id.fragmen_recommend_user_total_bonus).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Unlike rows(), this uses getItemCount, which includes any extra adapter items; it equals
        // 2 here.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aStoreRecommendationNeedsAPhone() {
        // AccountTestSupport.shell builds a ShellActivity intent from a fragment name alone.
        Activity activity = shell(com.quatevex.yishopcustomer.AccountTestSupport.shell("ApplyRecommShopFragment"));
        ((EditText) activity.findViewById(R.id.commonEditText_shop_name)).setText("街角面包店");
        ((EditText) activity.findViewById(R.id.commonEditText_detailed_address)).setText("人民路3号");

        activity.findViewById(R.id.submit_button).performClick();
        // Name and address are filled but the phone is empty, so the phone check is the one that
        // fails.
        assertEquals("请输入联系电话", toastText());
        assertNull(server.last("/user/recommend/apply-shop"));

        ((EditText) activity.findViewById(R.id.commonEditText_contact_number)).setText("13900000000");
        activity.findViewById(R.id.submit_button).performClick();
        // Both the recorded request and the activity finishing are awaited before the stored data
        // is read.
        waitFor(() -> server.last("/user/recommend/apply-shop") != null && activity.isFinishing());
        assertEquals("人民路3号", server.last("/user/recommend/apply-shop").param("address_detail"));
        // The server's recommended-stores list now holds the one submitted store.
        assertEquals(1, server.data.catalogue.getJSONObject("social").getJSONArray("recomm_stores").size());
    }

    @Test
    public void distributionScreensAskForLoginWithoutASession() {
        // The server's session is reset and AppState is marked logged out, so the screen has no
        // session on either side.
        server.reset();
        com.quatevex.yishopcustomer.Util.AppState.getInstance().setLoggedIn(false);
        // An activity that finishes in onCreate goes on to onDestroy without starting or resuming.
        Activity activity = Robolectric.buildActivity(ShellActivity.class, intentOf(DistribIncomeFragment::start)).create().get();
        // The login screen is started before the activity finishes itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // No distributor index request is made without a session.
        assertNull(server.last("/distributor/index"));
        assertTrue(activity.isFinishing());
    }
}
