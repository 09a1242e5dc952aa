/*
 * Exercises the short-video screens under Robolectric: setUp starts a server and signs the buyer
 * in, so every test runs with a session. Each test opens a screen through the app's own entry
 * points: a URL routed by UrlRouter2, a fragment's start helper passed to intentOf, or a
 * createIntent. It builds the activity from the resulting Intent. The tests then wait for the
 * server's notes and comments to show and check views, toasts, activity results and the server's
 * recorded requests and stored social data. Lists bind rows only when laid out, so most waits call
 * layout on the root before findText or commentRow searches it.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import static com.quatevex.yishopcustomer.AppDriver.clickAfterGuard;
import static com.quatevex.yishopcustomer.AppDriver.fragment;
import static com.quatevex.yishopcustomer.AppDriver.nextStarted;
import static com.quatevex.yishopcustomer.AppDriver.start;
import static com.quatevex.yishopcustomer.AppDriver.texts;
import static com.quatevex.yishopcustomer.SocialTestSupport.findText;
import static com.quatevex.yishopcustomer.SocialTestSupport.intentOf;
import static com.quatevex.yishopcustomer.AccountTestSupport.toastText;
import static com.quatevex.yishopcustomer.SocialTestSupport.layout;
import static com.quatevex.yishopcustomer.SocialTestSupport.signIn;
import static com.quatevex.yishopcustomer.SocialTestSupport.startServer;
import static com.quatevex.yishopcustomer.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShortVideo.ShortVideoActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.View.ShortVideo.BottomCommentListDialog;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/**
 * Short-video jobs: the feed, by category and nearby; reading a note and liking it, its topic, liking a video on its page, replies; the
 * self-introduction; answering a comment from the messages; the search screen's hot word; opened through their
 * own start helpers, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobsTest {

    /**
     * Tests read recorded requests through last(path) and the stored likes and comments through
     * data.catalogue's social object.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Every test in the class starts signed in.
        signIn(server);
    }

    @Test
    public void theFeedListsTheNotesByCategoryAndNearby() {
        // The user's position, as the location service leaves it.
        AppState.getInstance().latitude = "39.900";
        // The position is set before the screen opens, so the 同城 list can show each note's
        // distance from it.
        AppState.getInstance().longitude = "116.390";
        // Opens the feed through its URL route, the way a link in the app would.
        Intent intent = intentOf(from -> new UrlRouter2().handleUrl(from, "/user/short-video/index.html"));
        Activity activity = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Lays out on every poll, because the pager's lists only bind rows once they have a size.
        waitFor(() -> {
            layout(root);
            return findText(root, "苹果怎么挑") != null;
        });
        assertNotNull(findText(root, "苹果怎么挑"));
        // The feed's first page came from /short-video/list.
        assertNotNull(server.last("/short-video/list"));

        // 发现's category pager names the catalogue's categories; 服装 lists its notes alone.
        MainFragment main = fragment((ShortVideoActivity) activity, MainFragment.class);
        // Index 1 of the main pager is the 发现 pager; index 2, read below, is 同城.
        InnerPagerFragment discover = (InnerPagerFragment) main.fragments.get(1);
        waitFor(() -> {
            layout(root);
            return findText(discover.getView(), "服装") != null;
        });
        clickAfterGuard(findText(discover.getView(), "服装"));
        waitFor(() -> {
            layout(root);
            // Waits until the category pager has built its third page and that page shows the
            // clothing note; only then is it read.
            return discover.fragments.size() == 3 && discover.fragments.get(2).getView() != null
                    && findText(discover.fragments.get(2).getView(), "我的夏日穿搭") != null;
        });
        View clothes = discover.fragments.get(2).getView();
        assertNotNull(findText(clothes, "我的夏日穿搭"));
        // The apple note is missing, so the category list is filtered and not the whole feed.
        assertNull(findText(clothes, "苹果怎么挑"));

        // 同城 shows how far away each note with a place was published.
        clickAfterGuard(findText(root, "同城"));
        View nearby = main.fragments.get(2).getView();
        waitFor(() -> {
            layout(root);
            return findText(nearby, "1.07km") != null;
        });
        // The nearby list shows the distance with two decimals and a km suffix.
        assertNotNull(findText(nearby, "1.07km"));
    }

    @Test
    public void aCommentOnMyNoteIsAnsweredFromTheMessages() {
        Intent intent = intentOf(from -> new UrlRouter2().handleUrl(from, "/user/short-video/index.html"));
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
        // The message button swaps MessageFragment in; it is not a new activity.
        activity.findViewById(R.id.tv_message).performClick();
        RecyclerView rows = fragment(activity, MessageFragment.class).getView().findViewById(R.id.recyclerView);
        // The third row, 收到的评论, counts the comment of another user on the buyer's note.
        waitFor(() -> {
            layout(rows.getRootView());
            // Four rows are expected, and index 2 is the third row, whose count must read 1.
            return rows.getChildCount() == 4 && "1".equals(((TextView) rows.getChildAt(2).findViewById(R.id.tv_num)).getText().toString());
        });
        assertEquals("1", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_num)).getText().toString());

        // The row starts the comments screen, which is built below from the queued Intent.
        clickAfterGuard(rows.getChildAt(2));
        Activity comments = start(nextStarted(activity));
        View root = comments.getWindow().getDecorView();
        waitFor(() -> {
            layout(root);
            return findText(root, "T恤在哪买的？") != null;
        });
        // The reply action is looked up inside the comment text's parent, so it belongs to that
        // comment.
        clickAfterGuard(((View) findText(root, "T恤在哪买的？").getParent()).findViewById(R.id.tv_action_reply));
        // The reply input opens as a dialog, and the latest dialog is taken as that input.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("楼下超市就有");
        dialog.findViewById(R.id.tv_action_send).performClick();
        waitFor(() -> "评论成功".equals(toastText()));
        assertEquals("评论成功", toastText());
        // The new comment names comment 1 as the one replied to and note 2 as its video.
        assertEquals("1", server.last("/short-video/comment/add").param("reply_id"));
        assertEquals("2", server.last("/short-video/comment/add").param("video_id"));
    }

    @Test
    public void aNoteIsLiked() {
        Activity activity = Robolectric.buildActivity(ShellActivity.class,
                intentOf(from -> ImageNoteDetailFragment.start(from, "1"))).setup().get();
        TextView likes = activity.findViewById(R.id.tv_like_num);
        // Starts from the server's count of 3 likes.
        waitFor(() -> "3".equals(likes.getText().toString()));
        assertEquals("3", likes.getText().toString());

        clickAfterGuard(likes);
        waitFor(() -> "4".equals(likes.getText().toString()));
        assertEquals("4", likes.getText().toString());
        // relation_type 1 on /relation/add is the like that was sent.
        assertEquals("1", server.last("/short-video/relation/add").param("relation_type"));
        // The server stored the like in its liked_videos list, now one entry long.
        assertEquals(1, server.data.catalogue.getJSONObject("social").getJSONArray("liked_videos").size());
    }

    @Test
    public void aNotesTopicListsItsNotes() {
        Activity note = Robolectric.buildActivity(ShellActivity.class,
                intentOf(from -> ImageNoteDetailFragment.start(from, "2"))).setup().get();
        View root = note.getWindow().getDecorView();
        waitFor(() -> {
            layout(root);
            // Waits for the topic banner to exist, since it has no text to search for.
            return root.findViewById(R.id.iv_topic_bg) != null;
        });
        clickAfterGuard(root.findViewById(R.id.iv_topic_bg));
        Activity topic = start(nextStarted(note));
        // The topic page's title is the topic's name with a leading #.
        assertEquals("#T恤", topic.getTitle().toString());
        View topicRoot = topic.getWindow().getDecorView();
        waitFor(() -> {
            layout(topicRoot);
            return findText(topicRoot, "我的夏日穿搭") != null;
        });
        assertNotNull(findText(topicRoot, "我的夏日穿搭"));
        // The topic list is asked for with the topic's cat_id.
        assertEquals("4", server.last("/short-video/topic/detail-list").param("cat_id"));
    }

    /** A note's tag stands where it was put: its point at 0.4 of the picture's width. */
    @Test
    public void aNotesTagStandsWhereItWasPut() {
        Activity note = Robolectric.buildActivity(ShellActivity.class,
                intentOf(from -> ImageNoteDetailFragment.start(from, "2"))).setup().get();
        View root = note.getWindow().getDecorView();
        waitFor(() -> {
            layout(root);
            TextView tag = findText(root, "纯棉T恤");
            // Widths stay 0 before layout and translationX stays 0 until the tag is placed, so all
            // must be set before the position is checked.
            return tag != null && tag.getWidth() > 0 && ((View) tag.getParent()).getWidth() > 0 && tag.getTranslationX() != 0;
        });
        TextView tag = findText(root, "纯棉T恤");
        // The tag's right edge, translationX plus width, must sit at 0.4 of the parent's width
        // within one pixel: a 1000-pixel picture and a 200-pixel tag give a translationX of 200.
        assertEquals(0.4f * ((View) tag.getParent()).getWidth(), tag.getTranslationX() + tag.getWidth(), 1f);
    }

    @Test
    public void aVideoIsLikedFromItsPage() {
        Activity activity = Robolectric.buildActivity(ShellActivity.class,
                intentOf(from -> VideoDetailFragment.startVideoDetail(from, "1"))).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> {
            layout(root);
            return findText(root, "苹果怎么挑") != null;
        });
        // The like count inside the video's own row is the like button.
        clickAfterGuard(((View) findText(root, "苹果怎么挑").getParent()).findViewById(R.id.tv_like_num));
        // Waits until the server's liked_videos holds video 1, not just until the label changes.
        waitFor(() -> server.data.catalogue.getJSONObject("social").getJSONArray("liked_videos").contains("1"));
        assertEquals("1", server.last("/short-video/relation/add").param("id"));
        assertEquals("1", server.last("/short-video/relation/add").param("relation_type"));
    }

    /** Two comments liked in quick succession on a video's comment sheet are both liked there. */
    @Test
    public void twoCommentsLikedInQuickSuccessionAreBothLiked() {
        // Adds approved top-level comments 2 and 3 on video 1, each with no likes, so the sheet
        // shows rows for 评论2 and 评论3.
        for (String id : new String[]{"2", "3"}) {
            server.data.catalogue.getJSONObject("social").getJSONArray("video_comments").add(JSON.parseObject("{\"comment_id\":\"" + id
                    + "\",\"video_id\":\"1\",\"parent_id\":\"0\",\"reply_id\":\"0\",\"user_id\":\"2\",\"nickname\":\"水果达人\",\"headimg\":\"\","
                    + "\"content\":\"评论" + id + "\",\"add_time\":\"1767398400\",\"like_count\":0,\"audit_status\":\"1\"}"));
        }
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class,
                intentOf(from -> VideoDetailFragment.startVideoDetail(from, "1"))).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> {
            layout(root);
            return findText(root, "苹果怎么挑") != null;
        });
        // Tapping the comment count opens the BottomCommentListDialog sheet.
        clickAfterGuard(((View) findText(root, "苹果怎么挑").getParent()).findViewById(R.id.tv_comment_num));
        waitFor(() -> fragment(activity, BottomCommentListDialog.class) != null);
        // The sheet is a dialog fragment, so its rows live in the dialog's window and not in the
        // activity's.
        View sheet = fragment(activity, BottomCommentListDialog.class).getDialog().getWindow().getDecorView();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        waitFor(() -> {
            layout(sheet);
            return commentRow(list, "评论3") != null;
        });

        // The second like is tapped before the first one's reply came.
        commentRow(list, "评论2").findViewById(R.id.iv_follow).performClick();
        // No wait comes between the two taps.
        commentRow(list, "评论3").findViewById(R.id.iv_follow).performClick();
        // Each row must end with its own count of 1, so neither like has overwritten or dropped
        // the other.
        waitFor(() -> {
            layout(sheet);
            return "1".equals(((TextView) commentRow(list, "评论2").findViewById(R.id.tv_follow_num)).getText().toString())
                    && "1".equals(((TextView) commentRow(list, "评论3").findViewById(R.id.tv_follow_num)).getText().toString());
        });
        assertEquals("1", ((TextView) commentRow(list, "评论2").findViewById(R.id.tv_follow_num)).getText().toString());
        assertEquals("1", ((TextView) commentRow(list, "评论3").findViewById(R.id.tv_follow_num)).getText().toString());
    }

    /** A video's comment sheet that is open when the screen is recreated, as on a rotation, closes without a crash. */
    @Test
    public void anOpenCommentSheetClosesWhenTheScreenIsRecreated() {
        // The controller is kept so the test can recreate the activity.
        ActivityController<ShellActivity> controller = Robolectric.buildActivity(ShellActivity.class,
                intentOf(from -> VideoDetailFragment.startVideoDetail(from, "1"))).setup();
        View root = controller.get().getWindow().getDecorView();
        waitFor(() -> {
            layout(root);
            return findText(root, "苹果怎么挑") != null;
        });
        clickAfterGuard(((View) findText(root, "苹果怎么挑").getParent()).findViewById(R.id.tv_comment_num));
        waitFor(() -> fragment(controller.get(), BottomCommentListDialog.class) != null);

        // recreate tears the activity down and builds a new one; idle then runs the main looper's
        // pending work before the check.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() now returns the new activity, which must hold no comment sheet.
        assertNull(fragment(controller.get(), BottomCommentListDialog.class));
    }

    /** Replies hang under the first-level comment: one to it names it as parent, one to a reply names the reply too. */
    @Test
    public void repliesHangUnderTheFirstLevelComment() {
        Activity activity = Robolectric.buildActivity(ShellActivity.class,
                intentOf(from -> ImageNoteDetailFragment.start(from, "2"))).setup().get();
        View root = activity.getWindow().getDecorView();
        // A reply to a top-level comment names it as parent, with reply_id 0.
        reply(root, "T恤在哪买的？", "楼下超市");
        assertEquals("1", server.last("/short-video/comment/list").param("parent_id"));
        assertEquals("0", server.last("/short-video/comment/list").param("reply_id"));

        // A reply to that reply keeps the top-level comment as parent and names the reply itself,
        // comment 2, as reply_id.
        reply(root, "楼下超市", "谢谢");
        assertEquals("1", server.last("/short-video/comment/list").param("parent_id"));
        assertEquals("2", server.last("/short-video/comment/list").param("reply_id"));
    }

    /** Taps the comment row that starts with the text and sends the answer once the note shows it. */
    private void reply(View root, String comment, String answer) {
        // The note page's comment list, which reply searches for the row to tap.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        waitFor(() -> {
            layout(root);
            return commentRow(list, comment) != null;
        });
        // On the note page, tapping the comment row itself opens the reply input.
        clickAfterGuard(commentRow(list, comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(answer);
        dialog.findViewById(R.id.tv_action_send).performClick();
        // Waits until the last recorded send carries this answer, so a second call never reads the
        // first call's request.
        waitFor(() -> server.last("/short-video/comment/list") != null && answer.equals(server.last("/short-video/comment/list").param("content")));
    }

    /** The row whose comment text (shown with its time) starts with the text, or null. */
    private static View commentRow(RecyclerView list, String text) {
        // Only child views, meaning bound rows, are searched, so callers lay the list out first.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String shown : texts(list.getChildAt(i))) {
                if (shown.startsWith(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    @Test
    public void theSelfIntroductionIsSavedAndHandedBack() {
        Activity activity = Robolectric.buildActivity(ShellActivity.class,
                SelfProfileFragment.createIntent(RuntimeEnvironment.getApplication(), "旧简介")).setup().get();
        EditText content = activity.findViewById(R.id.et_content);
        assertEquals("旧简介", content.getText().toString());

        content.setText("爱吃水果");
        clickAfterGuard(activity.findViewById(R.id.tv_action_done));
        // The screen finishes itself after saving.
        waitFor(activity::isFinishing);
        assertEquals("爱吃水果", server.last("/short-video/self-introduction").param("self_introduction"));
        // The caller gets RESULT_OK with the new text under KEY_DATA.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("爱吃水果", shadowOf(activity).getResultIntent().getStringExtra(RequestKey.KEY_DATA.getValue()));
    }

    @Test
    public void searchShowsTheHotWord() {
        Activity activity = Robolectric.buildActivity(ShellActivity.class,
                intentOf(SearchFragment::startSearch)).setup().get();
        EditText search = activity.findViewById(R.id.et_search);
        // The hot word shows as the search box's hint, not as its text.
        waitFor(() -> search.getHint() != null && "苹果".equals(search.getHint().toString()));
        assertEquals("苹果", search.getHint().toString());
    }
}
