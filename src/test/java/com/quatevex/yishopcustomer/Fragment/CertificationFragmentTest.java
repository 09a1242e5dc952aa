package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.fragment;
import static com.quatevex.yishopcustomer.AccountTestSupport.shell;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.type;
import static com.quatevex.yishopcustomer.AccountTestSupport.view;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/**
 * F10: the name, ID number and the three uploaded photos go to the server; without all photos
 * nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        AccountTestSupport.login(server, "buyer", "123456");
    }

    /** As ImageUploadUtils reports a finished upload for the slot the user tapped. */
    private static void uploaded(CertificationFragment fragment, int slot, String path) {
        fragment.currentUploadView = fragment.getView().findViewById(slot);
        new UploadImageCallback(fragment).onSuccess(path);
    }

    @Test
    public void sendsTheCertification() {
        ShellActivity activity = start(ShellActivity.class, shell("CertificationFragment"));
        CertificationFragment fragment = fragment(activity);
        type(activity, R.id.fragment_name, "张三");
        type(activity, R.id.fragment_id_number, "11010519491231002X");
        uploaded(fragment, R.id.imageView_upload1, "/images/a.jpg");
        uploaded(fragment, R.id.imageView_upload2, "/images/b.jpg");
        uploaded(fragment, R.id.imageView_upload3, "/images/c.jpg");
        fragment.submit();

        waitFor(activity::isFinishing);
        assertEquals("/images/b.jpg", server.last("/user/profile/real-name").param("card_side_b"));
        assertEquals("张三", server.data.user().getString("real_name"));
    }

    @Test
    public void aMissingPhotoIsNotSent() {
        ShellActivity activity = start(ShellActivity.class, shell("CertificationFragment"));
        CertificationFragment fragment = fragment(activity);
        type(activity, R.id.fragment_name, "张三");
        type(activity, R.id.fragment_id_number, "11010519491231002X");
        uploaded(fragment, R.id.imageView_upload1, "/images/a.jpg");
        fragment.submit();

        assertEquals("请上传身份证照片", ((TextView) view(activity, R.id.textView_tips)).getText().toString());
        assertNull(server.last("/user/profile/real-name"));
    }
}
