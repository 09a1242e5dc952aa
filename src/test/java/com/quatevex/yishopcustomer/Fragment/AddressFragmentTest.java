/*
 * Each test logs in on a fresh server, then drives address screens hosted in ShellActivity. One
 * test recognises pasted text into consignee, region and detail and saves it. One picks a region
 * through three rounds of /site/region-list. One shows that a form with no consignee sends
 * nothing. One uses the address list to set a new default and to delete with confirmation.
 * Outcomes are checked in server.data.addresses and in the recorded requests.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
import static com.quatevex.yishopcustomer.AccountTestSupport.clickRow;
import static com.quatevex.yishopcustomer.AccountTestSupport.shell;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.type;
import static com.quatevex.yishopcustomer.AccountTestSupport.view;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/**
 * A new address from pasted text, the region picked level by level, a form without a
 * consignee that is not sent, and the list that sets the default and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        AccountTestSupport.login(server, "buyer", "123456");
    }

    @Test
    public void addsAnAddressFromPastedText() {
        // shell("AddressFragment") builds the ShellActivity intent that hosts the fragment named
        // by that string.
        ShellActivity activity = start(ShellActivity.class, shell("AddressFragment"));
        // The recognition layout must actually be shown, not just inflated, before its button is
        // clicked.
        waitFor(() -> server.last("/user/address/info") != null && view(activity, R.id.layoutRecognit).isShown());
        click(activity, R.id.layoutRecognitBtn);
        // One line holds consignee, mobile and full address; the submit button splits it into the
        // form's fields.
        type(activity, R.id.fragment_address_recognitionEt, "张三 13900000000 北京市朝阳区建国路1号");
        click(activity, R.id.recognit_tv_submit);

        // The filled consignee shows that recognition was applied, so the region is read straight
        // after without waiting.
        waitFor(() -> "张三".equals(((TextView) view(activity, R.id.fragment_address_consignee_commonEditText)).getText().toString()));
        assertEquals("北京市 北京市 朝阳区", ((TextView) view(activity, R.id.fragment_address_region_valueTextView)).getText().toString());
        // Saving finishes the activity once the add succeeds. The stored detail drops the region
        // prefix: 北京市朝阳区建国路1号 becomes 建国路1号, and region_code 110105 is stored with it.
        click(activity, R.id.bottom_button);

        waitFor(activity::isFinishing);
        assertEquals(1, server.data.addresses.size());
        JSONObject address = server.data.addresses.getJSONObject(0);
        assertEquals("110105", address.getString("region_code"));
        assertEquals("建国路1号", address.getString("address_detail"));
        assertEquals("13900000000", address.getString("mobile"));
    }

    @Test
    public void picksTheRegionLevelByLevel() {
        // The region picker is opened directly through its own intent instead of from the address
        // form.
        ShellActivity activity = start(ShellActivity.class, RegionFragment.createIntent(RuntimeEnvironment.getApplication(), null));
        RecyclerView regions = view(activity, R.id.fragment_region_regionRecyclerView);
        // Trace: the first level lists 2 rows. Row 0 leads to a second request that lists 1 row.
        // That row leads to a third request that lists 2 rows, and row 1 there is the final pick.
        waitFor(() -> regions.getAdapter().getItemCount() == 2);
        clickRow(regions, 0);
        // The test waits for the request count before the row count, so the next level's list is
        // what gets counted.
        waitFor(() -> server.received("/site/region-list").size() == 2);
        waitFor(() -> regions.getAdapter().getItemCount() == 1);
        clickRow(regions, 0);
        waitFor(() -> server.received("/site/region-list").size() == 3 && regions.getAdapter().getItemCount() == 2);
        clickRow(regions, 1);

        // The last pick finishes the activity at once with RESULT_OK, so no waiting is needed
        // before these checks.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result carries both the region code and the level names joined by spaces.
        assertEquals("110105", result.getStringExtra(RequestKey.KEY_REGION_CODE.getValue()));
        assertEquals("北京市 北京市 朝阳区", result.getStringExtra(RequestKey.KEY_REGION.getValue()));
    }

    @Test
    public void anAddressWithoutConsigneeIsNotSent() {
        ShellActivity activity = start(ShellActivity.class, shell("AddressFragment"));
        waitFor(() -> server.last("/user/address/info") != null);
        // Phone and detail are filled; the consignee is left empty.
        type(activity, R.id.fragment_address_phone_commonEditText, "13900000000");
        type(activity, R.id.fragment_address_detail_commonEditText, "建国路1号");
        click(activity, R.id.bottom_button);

        // The form is refused before any request is made: no add call is recorded and nothing is
        // stored.
        assertTrue(server.received("/user/address/add").isEmpty());
        assertTrue(server.data.addresses.isEmpty());
    }

    private static JSONObject address(String id, String consignee, int isDefault) {
        // JSONObject(true) keeps the keys in insertion order. Each address gets a detail of 建国路
        // plus its id plus 号, so rows can be told apart.
        return new JSONObject(true).fluentPut("address_id", id).fluentPut("consignee", consignee).fluentPut("mobile", "13900000000")
                .fluentPut("region_code", "110105").fluentPut("region_code_format", "北京市 北京市 朝阳区").fluentPut("address_detail", "建国路" + id + "号")
                .fluentPut("address_house", "").fluentPut("address_label", "").fluentPut("is_default", isDefault);
    }

    /** The button of this kind in the list's row at this position. */
    private static android.view.View rowButton(RecyclerView list, int position, int id) {
        // A RecyclerView creates no view holders until it is measured and laid out, so it is
        // forced to 1080x1920 here; without this findViewHolderForAdapterPosition would return
        // null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void theListSetsAnotherDefaultAndDeletesAnAddress() {
        // Address 1 starts as the default and address 2 does not.
        server.data.addresses.add(address("1", "张三", 1));
        server.data.addresses.add(address("2", "李四", 0));
        // As the profile and the user center open it: managing, not picking.
        AddressListFragment.createIntent(AccountTestSupport.host(), 2, 2, false);
        ShellActivity activity = start(ShellActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AddressListFragment fragment = AccountTestSupport.fragment(activity);
        waitFor(() -> fragment.adapter.getData().size() == 2);

        // The test ticks the checkbox of row 1 (address 2), waiting out the fast-click guard
        // first. The server then marks address 2 as default and clears the flag on address 1.
        AppDriver.clickAfterGuard(rowButton(fragment.mRecyclerView, 1, R.id.fragment_address_list_checkboxTextView));
        waitFor(() -> server.data.addresses.getJSONObject(1).getIntValue("is_default") == 1);
        assertEquals(0, server.data.addresses.getJSONObject(0).getIntValue("is_default"));

        // Delete is on row 0 (address 1) and needs the confirm dialog. Afterwards the adapter and
        // the server each keep only address 2.
        AppDriver.clickAfterGuard(rowButton(fragment.mRecyclerView, 0, R.id.fragment_address_list_deleteTextView));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
        waitFor(() -> fragment.adapter.getData().size() == 1);
        assertEquals("2", server.data.addresses.getJSONObject(0).getString("address_id"));
    }
}
