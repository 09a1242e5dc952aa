/*
 * Each test starts a fresh server holding order 1, logs in, and opens after-sale, refund-list or
 * complaint screens. These run in ShellActivity or BackActivity, built from the intent the app
 * starts and taken by open(). Refund tests choose a reason through the AlertDialog that
 * chooseTheQualityReason drives, then check the parameters of /user/back/apply or
 * /user/back/batch-apply and the server's backs. Complaint tests cover the required proof picture,
 * cancelling the reason dialog, and photos picked in the image picker from a gallery content
 * provider whose input streams are registered per media URI. clickAfterGuard is used wherever the
 * app's double-tap guard would drop a quick second click.
 */
package com.quatevex.yishopcustomer.Fragment;

import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static com.quatevex.yishopcustomer.AccountTestSupport.host;
import static com.quatevex.yishopcustomer.AccountTestSupport.toastText;
import static com.quatevex.yishopcustomer.AppDriver.clickAfterGuard;
import static com.quatevex.yishopcustomer.AppDriver.clickRowWithText;
import static com.quatevex.yishopcustomer.SocialTestSupport.layout;
import static com.quatevex.yishopcustomer.Fragment.OrdersTest.order;
import static com.quatevex.yishopcustomer.Fragment.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.AppDriver;
import com.quatevex.yishopcustomer.Activity.BackActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.ShortVideoPublishJobTest.Gallery;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.ypx.imagepicker.activity.multi.MultiImagePickerFragment;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import server.ShopServer;

/**
 * After-sales and complaints against the backend stand-in: asking for a refund of
 * an order's goods (one, or several in a batch), following the case (list, detail, cancel) and
 * filing and viewing a complaint, with the rules they rest on (the complaint's proof picture).
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    private ShopServer server;
    private Application application;

    @Before
    public void setUp() throws IOException {
        server = AccountTestSupport.newStart();
        application = RuntimeEnvironment.getApplication();
        // The order is stored before login, so every screen opened afterwards can load order 1 and
        // its goods.
        server.data.orders.add(order("1", 1));
        AccountTestSupport.login(server, "buyer", "123456");
    }

    @Test
    public void afterSaleOpensTheRefundFormThatFilesTheRefund() {
        // Only the request to open the screen is made here; open() builds it. Record id 101 is
        // what the refund form must carry.
        AfterSaleFragment.start(host(), "1", "101", "1", "1");
        Activity activity = open();
        TextView name = activity.findViewById(R.id.goods_name_textView);
        // The goods name arrives asynchronously; once it shows, the page is ready to click.
        waitFor(() -> "红富士苹果".equals(name.getText().toString()));
        // The first type opens the refund form as a ShellActivity intent of type 1, carrying the
        // record id passed to start.
        clickAfterGuard(activity.findViewById(R.id.rl_type1));
        Intent form = shadowOf(application).getNextStartedActivity();
        assertEquals("BackApplyFragment", form.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        assertEquals(1, form.getIntExtra(RequestKey.KEY_TYPE.getValue(), 0));
        assertEquals("101", form.getStringExtra(RequestKey.KEY_RECORD_ID.getValue()));

        // The form, with a reason chosen, files the refund.
        Activity apply = Robolectric.buildActivity(ShellActivity.class, form).setup().get();
        RecyclerView rows = apply.findViewById(R.id.recyclerView);
        // A reason must be chosen before bottom_button files; the choice goes through the reason
        // dialog.
        chooseTheQualityReason(rows);
        clickAfterGuard(apply.findViewById(R.id.bottom_button));
        // Filing both stores a back on the server and finishes the form, so the test waits for
        // both.
        waitFor(() -> server.data.backs.size() == 1 && apply.isFinishing());
        assertEquals("商品质量问题", server.data.backs.getJSONObject(0).getString("back_reason"));
        assertEquals("101", server.last("/user/back/apply").param("record_id"));
    }

    @Test
    public void batchAfterSaleFilesARefundOfTheChosenGoods() {
        Activity activity = openBatchAfterSale();
        // The goods row starts unticked; ticking it is what puts record 101 into the batch.
        clickAfterGuard(activity.findViewById(R.id.image_checkbox));
        fileARefund(activity);
        waitFor(() -> server.data.backs.size() == 1 && activity.isFinishing());
        // With no amount typed, the row's shown amount 59.80 is filed under
        // batchBackData[record_101]. back_type is 1 and refund_type is 0.
        ShopServer.Call apply = server.last("/user/back/batch-apply");
        assertEquals("1", apply.param("BackOrder[back_type]"));
        assertEquals("0", apply.param("BackOrder[refund_type]"));
        assertEquals("101", apply.param("batchBackData[record_ids][]"));
        assertEquals("59.80", apply.param("batchBackData[record_101]"));
        assertEquals("商品质量问题", server.data.backs.getJSONObject(0).getString("back_reason"));
    }

    @Test
    public void aTypedRefundAmountOutlivesTheRebindAndIsFiled() {
        Activity activity = openBatchAfterSale();
        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        // The amount is typed while the field has focus, as a user would type it.
        EditText money = goods.findViewById(R.id.et_money);
        money.requestFocus();
        money.setText("20.00");
        // Ticking the goods rebinds the rows; the amount typed stays.
        clickAfterGuard(activity.findViewById(R.id.image_checkbox));
        // Ticking rebinds the rows, so they are laid out again and et_money is looked up afresh
        // below. The test then sees the rebound field, not the old view.
        layout(goods);
        assertEquals("20.00", ((EditText) goods.findViewById(R.id.et_money)).getText().toString());
        fileARefund(activity);
        waitFor(() -> server.data.backs.size() == 1);
        // The amount that is filed is the typed 20.00, not the row's default 59.80.
        assertEquals("20.00", server.last("/user/back/batch-apply").param("batchBackData[record_101]"));
    }

    @Test
    public void theRefundAmountKeepsTwoDecimalsWhenEdited() {
        Activity activity = openBatchAfterSale();
        EditText money = ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewById(R.id.et_money);
        // The decimals of 59.80 selected and typed over.
        money.getText().replace(3, 5, "5");
        assertEquals("59.5", money.getText().toString());
        // A point typed before a three-digit amount would leave three decimals.
        money.setText("100");
        money.getText().insert(0, ".");
        assertEquals("100", money.getText().toString());
    }

    /** Picks 商品质量问题 in the refund form's reason list once the form shows. */
    /** Opens the batch after-sale page of order 1, with its goods row laid out. */
    private Activity openBatchAfterSale() {
        // Order 1 is opened with null and false for the last two arguments, and the screen is
        // taken through open().
        BatchAfterSaleFragment.start(host(), "1", null, false);
        Activity activity = open();
        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        // The test waits for exactly one goods row before laying it out, so image_checkbox and
        // et_money exist.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 1);
        layout(goods);
        return activity;
    }

    /** Goes on to step two, where 退款 loads its form; a reason is chosen and the refund filed. */
    private static void fileARefund(Activity activity) {
        // Step two has its own list inside framelayout_step_two; the first step's recyclerView is
        // a different view.
        clickAfterGuard(activity.findViewById(R.id.tv_next_step));
        RecyclerView rows = activity.findViewById(R.id.framelayout_step_two).findViewById(R.id.recyclerView);
        waitFor(() -> text(rows, "退款") != null);
        // The row is clicked, not its text view, because the row holds the click handling.
        clickRowWithText(rows, "退款");
        chooseTheQualityReason(rows);
        clickAfterGuard(activity.findViewById(R.id.tv_submit));
    }

    private static void chooseTheQualityReason(RecyclerView rows) {
        // The reason prompt showing means the form's reason row is bound and ready to click.
        waitFor(() -> text(rows, "请选择退款原因") != null);
        clickAfterGuard(rows.findViewById(R.id.ll_reason));
        // Item 1 of the dialog's list is 商品质量问题; the test waits until the form shows that choice.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> text(rows, "商品质量问题") != null);
    }

    @Test
    public void refundListOpensTheCaseAndCancelsIt() {
        // The test keeps the very object it stored on the server, so the cancel can be seen in its
        // back_status.
        JSONObject back = refund();
        Activity list = Robolectric.buildActivity(BackActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list loads asynchronously; it is laid out only after its single row has arrived, so
        // getChildAt(0) exists.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        layout(rows);
        clickAfterGuard(rows.getChildAt(0));
        Intent detail = shadowOf(application).getNextStartedActivity();
        assertEquals("BackDetailFragment", detail.getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue()));
        // Opening the row starts BackDetailFragment with back id 3, the id from refund().
        assertEquals("3", detail.getStringExtra(RequestKey.KEY_BACK_ID.getValue()));

        Activity activity = Robolectric.buildActivity(ShellActivity.class, detail).setup().get();
        RecyclerView view = activity.findViewById(R.id.fragment_back_detail_RecyclerView);
        waitFor(() -> text(view, "撤销申请") != null);
        // Cancelling takes two steps: the 撤销申请 entry in the detail list, then the confirm dialog.
        clickAfterGuard(text(view, "撤销申请"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
        // The server updates the same object that refund() added, so its status changing to 7
        // proves the cancel was handled.
        waitFor(() -> back.getIntValue("back_status") == 7);
        assertEquals("3", server.last("/user/back/cancel").param("id"));
    }

    @Test
    public void complaintIsFiledAndShown() {
        ComplaintFragment.startComplaint(host(), "1", null);
        Activity activity = open();
        TextView orderSn = activity.findViewById(R.id.fragment_complaint_order_sn);
        // The order number showing means the complaint form has loaded order 1.
        waitFor(() -> "20261216000001".equals(orderSn.getText().toString()));
        ((EditText) activity.findViewById(R.id.fragment_complaint_desc)).setText("迟迟不发货");
        ((EditText) activity.findViewById(R.id.fragment_complaint_phone)).setText("13800000000");

        // A proof picture is needed.
        clickAfterGuard(activity.findViewById(R.id.bottom_button));
        // Without a picture, submit only shows this toast.
        assertEquals("上传投诉凭证图片不能为空", toastText());
        // Only the form was asked for; nothing was posted.
        assertEquals("GET", server.last("/user/complaint/add").method);

        ((PictureDisplayView) activity.findViewById(R.id.picture_display_view)).setImages(new ArrayList<>(Arrays.asList("images/proof.png")));
        // With one picture path set directly on the view, the same submit posts the complaint and
        // finishes the form.
        clickAfterGuard(activity.findViewById(R.id.bottom_button));
        waitFor(() -> server.data.complaints.size() == 1 && activity.isFinishing());
        assertEquals("迟迟不发货", server.last("/user/complaint/add").param("ComplaintModel[complaint_desc]"));
        // A new complaint goes on to the complaints list.
        Intent complaints = shadowOf(application).getNextStartedActivity();
        // A filed complaint goes on to BackActivity with type "2".
        assertEquals(BackActivity.class.getName(), complaints.getComponent().getClassName());
        assertEquals("2", complaints.getStringExtra(RequestKey.KEY_TYPE.getValue()));

        ComplaintDetailFragment.start(host(), "1");
        Activity detail = open();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        waitFor(() -> text(rows, "等待卖家处理") != null);
        // The detail request carries the complaint id passed to start, and the page shows its
        // status row.
        assertEquals("1", server.last("/user/complaint/view").param("complaint_id"));
    }

    @Test
    public void aReasonDialogClosedWithoutAChoiceKeepsTheChosenReason() {
        ComplaintFragment.startComplaint(host(), "1", null);
        Activity activity = open();
        TextView reason = activity.findViewById(R.id.fragment_complaint_reason);
        // The reason text is empty until the form loads, so its length tells when the dialog can
        // be opened.
        waitFor(() -> reason.length() > 0);
        ((EditText) activity.findViewById(R.id.fragment_complaint_desc)).setText("迟迟不发货");
        ((PictureDisplayView) activity.findViewById(R.id.picture_display_view)).setImages(new ArrayList<>(Arrays.asList("images/proof.png")));

        // The second reason is chosen; the dialog is opened again and cancelled.
        activity.findViewById(R.id.layout_complaint_reason).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The dialog's choice is applied through the main looper, so it is idled before the text
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("商品与描述不符", reason.getText().toString());
        // The dialog is reopened and closed with its negative button; the earlier choice must
        // stay.
        activity.findViewById(R.id.layout_complaint_reason).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("商品与描述不符", reason.getText().toString());

        clickAfterGuard(activity.findViewById(R.id.bottom_button));
        waitFor(() -> server.data.complaints.size() == 1);
        // The second list item (position 1) is filed as complaint_type "1".
        assertEquals("1", server.last("/user/complaint/add").param("ComplaintModel[complaint_type]"));
    }

    @Test
    public void aComplaintCarriesThePicturePickedThroughTheFormsTile() throws IOException {
        Activity activity = complaintWithPickedPhotos(Gallery.class, 1);
        View pictures = activity.findViewById(R.id.picture_display_view);

        // The photo is uploaded and joins the form's pictures, which the complaint carries.
        waitFor(() -> server.last("/site/upload-image") != null && text(pictures, "1/3") != null);
        // The expected stored path is built from the uploaded file's byte length, matching how the
        // server names uploads.
        String uploaded = "/images/image/1-" + server.last("/site/upload-image").files.values().iterator().next().length + ".jpg";
        clickAfterGuard(activity.findViewById(R.id.bottom_button));
        waitFor(() -> server.data.complaints.size() == 1);
        assertEquals(uploaded, server.last("/user/complaint/add").param("ComplaintModel[complaint_images]"));
        assertEquals(uploaded, server.data.complaints.getJSONObject(0).getString("complaint_images"));
    }

    /** Two pictures picked for a complaint, the second failing to upload: the first one is still carried. */
    @Test
    public void aComplaintCarriesTheUploadedPictureWhenTheNextOneFails() throws IOException {
        // Reading media id 2 throws, so the second picked photo fails when it is uploaded.
        shadowOf(application.getContentResolver()).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2"), () -> {
            throw new IllegalStateException("unreadable");
        });
        Activity activity = complaintWithPickedPhotos(TwoPhotos.class, 2);
        View pictures = activity.findViewById(R.id.picture_display_view);

        // The first photo shows in the form; the second one's upload fails.
        waitFor(() -> text(pictures, "1/3") != null && "上传出错了，请重试！！！".equals(toastText()));
        String uploaded = "/images/image/1-" + server.last("/site/upload-image").files.values().iterator().next().length + ".jpg";
        clickAfterGuard(activity.findViewById(R.id.bottom_button));
        waitFor(() -> server.data.complaints.size() == 1);
        // Only the path of the first, uploaded photo is filed.
        assertEquals(uploaded, server.last("/user/complaint/add").param("ComplaintModel[complaint_images]"));
    }

    /**
     * Opens a complaint on order 1 with a description, its gallery the given provider of proof.png,
     * and picks the first count photos through 上传图片, 从相册选择 and 完成.
     */
    private Activity complaintWithPickedPhotos(Class<? extends Gallery> gallery, int count) throws IOException {
        // A blank 40x30 PNG is written to the app's files dir. Gallery.photo is static, so the
        // provider's rows point at this file.
        File photo = new File(application.getFilesDir(), "proof.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        Gallery.photo = photo.getPath();
        // Registering the gallery under the MediaStore authority means the picker's queries for
        // images reach it.
        Robolectric.setupContentProvider(gallery, MediaStore.AUTHORITY);
        // Reading media id 1 yields the PNG, so that photo can be uploaded.
        shadowOf(application.getContentResolver()).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), () -> {
            try {
                return new FileInputStream(photo);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        ComplaintFragment.startComplaint(host(), "1", null);
        Activity activity = open();
        TextView orderSn = activity.findViewById(R.id.fragment_complaint_order_sn);
        waitFor(() -> "20261216000001".equals(orderSn.getText().toString()));
        ((EditText) activity.findViewById(R.id.fragment_complaint_desc)).setText("迟迟不发货");

        View pictures = activity.findViewById(R.id.picture_display_view);
        waitFor(() -> text(pictures, "上传图片") != null);
        // The text found is inside the tile; the loop climbs to the view whose parent is the
        // RecyclerView, the tile row that takes the click.
        View tile = text(pictures, "上传图片");
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        clickAfterGuard(tile);
        // The tile first opens a choice dialog; item 0 leads into the album picker.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The picker fragment is attached asynchronously, so the test waits for it before reading
        // its view.
        waitFor(() -> AppDriver.fragment((FragmentActivity) activity, MultiImagePickerFragment.class) != null);
        View picker = AppDriver.fragment((FragmentActivity) activity, MultiImagePickerFragment.class).getView();
        // The photo grid is the picker view's second child; the first count cells are clicked in
        // order.
        for (int i = 0; i < count; i++) {
            ((GridView) ((ViewGroup) picker).getChildAt(1)).performItemClick(null, i, i);
        }
        // The done button's label reflects the count picked out of a limit of 3, so its text
        // depends on count.
        text(picker, "完成(" + count + "/3)").performClick();
        return activity;
    }

    /** The gallery with two photos, both rows of Gallery.photo. */
    public static class TwoPhotos extends Gallery {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the external images URI gets rows; any other query returns an empty cursor with
            // the asked-for columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                // Ids 1 and 2 match the stream suppliers registered for those media URIs, and both
                // rows name the same file.
                cursor.addRow(new Object[]{1L, photo, "image/png", 40, 30});
                cursor.addRow(new Object[]{2L, photo, "image/png", 40, 30});
            }
            return cursor;
        }
    }

    /** A refund asked for the order's goods (case 3). */
    private JSONObject refund() {
        // Case 3 is a refund of record 101 on order 1 with back_status 0; the list and detail read
        // it from the server's backs.
        JSONObject back = JSON.parseObject("{\"back_id\":\"3\",\"back_sn\":\"B1\",\"order_id\":\"1\",\"record_id\":\"101\",\"goods_id\":\"1\",\"sku_id\":\"1\","
                + "\"back_type\":1,\"back_status\":0,\"back_reason\":\"商品质量问题\",\"back_desc\":\"\",\"refund_money\":\"29.90\",\"images\":[],\"add_time\":1767225600}");
        server.data.backs.add(back);
        return back;
    }

    private Activity open() {
        // Each caller first asks the app to start a screen; the next started intent is built into
        // a ShellActivity.
        Intent intent = shadowOf(application).getNextStartedActivity();
        return Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
    }
}
