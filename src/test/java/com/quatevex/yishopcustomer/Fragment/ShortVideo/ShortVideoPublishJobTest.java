/*
 * Drives the short-video publish flow in Robolectric, from the home screen's plus button to the
 * publish request. A fake MediaStore provider is registered first. It returns a single image row
 * that points at a real PNG written into the app's files directory. The test then steps through
 * the picker, tagging, tag choice, edit and topic screens. Each child screen's result is handed
 * back to its caller by hand. The end state is checked through the toast and the parameters the
 * server recorded for the publish request.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import static com.quatevex.yishopcustomer.AppDriver.clickAfterGuard;
import static com.quatevex.yishopcustomer.AppDriver.fragment;
import static com.quatevex.yishopcustomer.AppDriver.nextStarted;
import static com.quatevex.yishopcustomer.AppDriver.start;
import static com.quatevex.yishopcustomer.SocialTestSupport.findText;
import static com.quatevex.yishopcustomer.SocialTestSupport.intentOf;
import static com.quatevex.yishopcustomer.AccountTestSupport.toastText;
import static com.quatevex.yishopcustomer.SocialTestSupport.layout;
import static com.quatevex.yishopcustomer.SocialTestSupport.signIn;
import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static com.quatevex.yishopcustomer.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.Activity.ShortVideo.ShortVideoActivity;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.ypx.imagepicker.activity.multi.MultiImagePickerFragment;
import com.zhongcizx.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.ShopServer;

/**
 * Publishing a photo note from the short-video home's plus button: a photo picked from the
 * gallery, tagged with goods, a topic chosen, uploaded and published.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPublishJobTest {

    /** The device's gallery as the image picker queries it: one photo, no videos. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered and read on every query. It is static
         * because Robolectric creates its own Gallery instance.
         */
        public static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns come from the caller's projection and the five row values fill them by
            // position. MatrixCursor.addRow rejects a row whose length differs from the column
            // count. The 40 and 30 match the size of the image written by the test.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any other URI, such as the video table, gets an empty cursor with the same columns,
            // so the picker finds only the one photo.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{1L, photo, "image/png", 40, 30});
            }
            return cursor;
        }

        /**
         * Only query returns data; the write and type operations return null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // Climbs parent by parent until it reaches the view whose parent is a RecyclerView, and
        // returns that item view. A view with no RecyclerView ancestor ends in an exception once
        // the walk passes the root.
        return view.getParent() instanceof RecyclerView ? view : row((View) view.getParent());
    }

    @Test
    public void aTaggedPhotoNoteIsPublished() throws Exception {
        ShopServer server = startServer();
        signIn(server);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "apple.png");
        // The image is 40 by 30 pixels, the same size the gallery row reports.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        Gallery.photo = photo.getPath();
        // Registering under MediaStore.AUTHORITY sends the picker's MediaStore queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        ShortVideoActivity home = Robolectric.buildActivity(ShortVideoActivity.class,
                intentOf(from -> new UrlRouter2().handleUrl(from, "/user/short-video/index.html"))).setup().get();
        clickAfterGuard(home.findViewById(R.id.iv_plus));
        Activity picker = start(nextStarted(home));
        // The photo grid is taken to be the second child of the picker fragment's root view.
        GridView grid = (GridView) ((ViewGroup) fragment((FragmentActivity) picker, MultiImagePickerFragment.class).getView()).getChildAt(1);
        // Selects position 0, the gallery's only photo. This makes the next button read one of
        // nine.
        grid.performItemClick(null, 0, 0);
        findText(picker.getWindow().getDecorView(), "下一步(1/9)").performClick();

        // Tagging: a tap on the photo, then the goods found for a keyword.
        Activity tagging = start(nextStarted(picker));
        View tagRoot = tagging.getWindow().getDecorView();
        // Layout is repeated until tag_content has a measured height, because the tap on its first
        // child needs a laid-out view.
        waitFor(() -> {
            layout(tagRoot);
            return tagging.findViewById(R.id.tag_content) != null && tagging.findViewById(R.id.tag_content).getHeight() > 0;
        });
        clickAfterGuard(((ViewGroup) tagging.findViewById(R.id.tag_content)).getChildAt(0));
        Intent tagIntent = nextStarted(tagging);
        Activity tags = start(tagIntent);
        View tagsRoot = tags.getWindow().getDecorView();
        waitFor(() -> {
            layout(tagsRoot);
            return fragment((FragmentActivity) tags, TagChoiceFragment.class) != null;
        });
        EditText keyword = tags.findViewById(R.id.activity_search_search_eidttext);
        keyword.setText("苹果");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> {
            layout(tagsRoot);
            return findText(tagsRoot, "红富士苹果 5斤装") != null;
        });
        clickAfterGuard(row(findText(tagsRoot, "红富士苹果 5斤装")));
        // The tag screen was built separately from the tagging screen, so its result intent is
        // passed to tagging through receiveResult before the next step.
        shadowOf(tagging).receiveResult(tagIntent, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        clickAfterGuard(tagging.findViewById(R.id.tv_next_step));

        // The note: title, text and a topic.
        Activity edit = start(nextStarted(tagging));
        ((EditText) edit.findViewById(R.id.et_content_title)).setText("挑苹果");
        ((EditText) edit.findViewById(R.id.et_content)).setText("脆甜");
        clickAfterGuard(edit.findViewById(R.id.layout_topic));
        Intent topicIntent = nextStarted(edit);
        Activity topics = start(topicIntent);
        View topicsRoot = topics.getWindow().getDecorView();
        waitFor(() -> {
            layout(topicsRoot);
            return findText(topicsRoot, "水果") != null;
        });
        row(findText(topicsRoot, "水果")).performClick();
        // The topic screen's result reaches the edit screen the same way, so the chosen topic is
        // known before saving.
        shadowOf(edit).receiveResult(topicIntent, Activity.RESULT_OK, shadowOf(topics).getResultIntent());

        clickAfterGuard(edit.findViewById(R.id.tv_save));
        // Publishing happens after the server answers, so the toast is waited for rather than read
        // at once.
        waitFor(() -> "发布成功".equals(toastText()));
        assertEquals("发布成功", toastText());
        JSONObject info = JSON.parseObject(server.last("/short-video/publish").param("video_info"));
        // The topic, title and first tag are read back from the parameters of the last publish
        // request.
        assertEquals("2", info.getString("cat_id"));
        assertEquals("挑苹果", info.getString("video_title"));
        // The raw tag_list is the failure message. The value is a nested array, read as the first
        // group's first tag.
        assertEquals(server.last("/short-video/publish").param("tag_list"), "1",
                JSON.parseArray(server.last("/short-video/publish").param("tag_list")).getJSONArray(0).getJSONObject(0).getString("goods_id"));
        // The photo as it was uploaded (small enough to go unchanged).
        assertEquals("[\"/images/image/1-" + photo.length() + ".jpg\"]", info.getJSONArray("video_path").toJSONString());
    }
}
