/*
 * Drives the certification screen under Robolectric against a ShopServer that setUp restarts and
 * logs the buyer into before each test. open() seeds a real name on the server, starts the screen
 * through CertificationFragment.start and waits until the name field shows that name, so the
 * profile load has finished before any typing. uploaded() taps a photo slot and then hands a path
 * to UploadImageCallback as a finished upload, so no picker or network upload runs. Each test then
 * checks the recorded request and the server's stored user data.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
import static com.quatevex.yishopcustomer.AccountTestSupport.fragment;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.type;
import static com.quatevex.yishopcustomer.AccountTestSupport.view;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * The name, ID number and the three uploaded photos go to the server; without all photos
 * nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationFragmentTest {

    /**
     * Recreated in each setUp; tests read recorded requests through last(path) and stored values
     * through data.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server comes first, so the login below is made against this test's server.
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        AccountTestSupport.login(server, "buyer", "123456");
    }

    /** The screen as the profile's row opens it, once it shows the name the server holds. */
    private ShellActivity open() {
        // Seeded before the screen starts so its first load returns this name, which the waitFor
        // below depends on.
        server.data.user().put("real_name", "李四");
        CertificationFragment.start(AccountTestSupport.host());
        // CertificationFragment.start only fires an intent from the host; the screen exists once
        // that intent is taken from the shadow application and started in a ShellActivity.
        ShellActivity activity = start(ShellActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Typing before the loaded name appears would race the profile load, which could overwrite
        // the typed text.
        waitFor(() -> "李四".equals(((TextView) view(activity, R.id.fragment_name)).getText().toString()));
        return activity;
    }

    /** The user taps the slot; ImageUploadUtils then reports the picked photo uploaded. */
    private static void uploaded(ShellActivity activity, int slot, String path) {
        // Tapping first selects the slot; sendsTheCertification relies on the second slot's path
        // arriving as card_side_b.
        click(activity, slot);
        // Called directly on the visible fragment, so the given path is what the fragment later
        // submits.
        new UploadImageCallback(fragment(activity)).onSuccess(path);
    }

    @Test
    public void sendsTheCertification() {
        ShellActivity activity = open();
        // Replaces the seeded name, so the server's real_name changing to this value shows the
        // typed text was sent.
        type(activity, R.id.fragment_name, "张三");
        type(activity, R.id.fragment_id_number, "11010519491231002X");
        uploaded(activity, R.id.imageView_upload1, "/images/a.jpg");
        uploaded(activity, R.id.imageView_upload2, "/images/b.jpg");
        uploaded(activity, R.id.imageView_upload3, "/images/c.jpg");
        click(activity, R.id.submit_button);

        // The activity finishing marks a completed submission; the server is read only after it.
        waitFor(activity::isFinishing);
        // Checking the middle photo shows the slot-to-field mapping: the second slot becomes
        // card_side_b.
        assertEquals("/images/b.jpg", server.last("/user/profile/real-name").param("card_side_b"));
        assertEquals("张三", server.data.user().getString("real_name"));
    }

    @Test
    public void aMissingPhotoIsNotSent() {
        ShellActivity activity = open();
        type(activity, R.id.fragment_name, "张三");
        type(activity, R.id.fragment_id_number, "11010519491231002X");
        // Only the first of the three slots is filled.
        uploaded(activity, R.id.imageView_upload1, "/images/a.jpg");
        click(activity, R.id.submit_button);

        // The check fails on the client, and the tip is read at once with no waitFor.
        assertEquals("请上传身份证照片", ((TextView) view(activity, R.id.textView_tips)).getText().toString());
        // A null from last() means no request for that path was ever recorded.
        assertNull(server.last("/user/profile/real-name"));
    }
}
