/*
 * Plays one video full screen in a JzvdStd player as a plain AppCompatActivity, outside the base
 * activity. onCreate binds views with ButterKnife, then setupPlayer takes the URL and title from
 * the "video_url" and "video_title" extras, selects the JZMediaExo engine, loads a poster and
 * starts playback. The toolbar is pushed down by the status-bar height. Back presses go to Jzvd
 * first, and all videos are released when the activity pauses, with no restart on resume.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.JZMediaExo;
import com.zhongcizx.www.R;

public class VideoFullActivity extends AppCompatActivity {
    @BindView(R.id.video_player)
    JzvdStd video_player;

    @BindView(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;

    @BindView(R.id.toolbar_common_titleTextView)
    TextView toolbar_common_titleTextView;

    @BindView(R.id.layoutToolBar)
    RelativeLayout layoutToolBar;

    private String videoUrl = "";

    private String videoTitle = "";

    private void setupPlayer() {
        // The title is shown only when non-empty; otherwise the layout's default text stays.
        videoUrl = getIntent().getStringExtra("video_url");
        videoTitle  = getIntent().getStringExtra("video_title");
        if(!TextUtils.isEmpty(videoTitle)){
            toolbar_common_titleTextView.setText(videoTitle);
        }

        video_player.setUp(videoUrl, "", 0);
        // The media engine is chosen after setUp and before startVideo.
        video_player.setMediaInterface(JZMediaExo.class);
        // The poster URL is the video URL with "!poster.png" appended, e.g. "v.mp4" becomes
        // "v.mp4!poster.png", with a transparent placeholder.
        ViewUtils.loadImage(this, videoUrl+"!poster.png", video_player.posterImageView, R.color.transparent);
        video_player.startVideo();
    }

    @OnClick(R.id.imageView_back)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back press is swallowed whenever Jzvd.backPress() returns true.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_full);

        // Must run before setupPlayer, which uses the bound player and title views.
        ButterKnife.bind(this);

        // 设置播放器
        setupPlayer();

        // 工具栏顶部留出状态栏的高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutToolBar.getLayoutParams();
        // Edits the existing layout params in place to set a top margin equal to the status-bar
        // height.
        lp.setMargins(0, ViewUtils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player, so returning to this screen does not resume playback.
        Jzvd.releaseAllVideos();
    }
}
