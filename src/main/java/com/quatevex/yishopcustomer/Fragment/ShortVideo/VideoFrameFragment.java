/*
 * Lets the user pick a video cover from an eight-column grid of extracted frames. initRecyclerView
 * reads the video URL and any existing cover path from the intent, then starts
 * ShortVideoFrameTask, which fills frameAdapter and the cover preview. Tapping a frame moves
 * selectedIndex and previews that bitmap. The next-step button saves the selected frame as a JPEG
 * and returns its path as the activity result. onDestroy cancels the task if it is still running.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Context;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.VideoFrameAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.Util.FileUtil;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.Util.ShortVideoFrameTask;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.VideoFrameModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.io.File;

public class VideoFrameFragment extends CommonSimpleListFragment {

    VideoFrameAdapter frameAdapter;
    private String videoUrl;
    String imageUri;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    ShortVideoFrameTask frameTask;
    /**
     * Position of the frame currently marked selected. Both click handlers read it, and it starts
     * at 0.
     */
    private int selectedIndex = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Returns the intent without starting it, because this screen sends its result back through
     * dispatchActivityResult.
     */
    public static Intent createIntent(Context context, String videoUrl, String imageUri) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.VideoFrameFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_STATUS_GONE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_URL.getValue(), videoUrl);
        intent.putExtra(RequestKey.KEY_IMAGE_URI.getValue(), imageUri);
        intent.setClass(context, ShellActivity.class);
        return intent;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void onDataLoaded(String responseStr) {
        // 在initRecyclerView里面可以获取到数据
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Eight columns with vertical scrolling turned off, so the frames sit in a fixed grid.
        return new GridLayoutManager(getContext(), 8) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        frameAdapter = new VideoFrameAdapter();
        return frameAdapter;
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        tvNextStep.setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorPrimary, 50.0F));
        videoUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_URL.getValue());
        imageUri = getActivity().getIntent().getStringExtra(RequestKey.KEY_IMAGE_URI.getValue());
        frameTask = new ShortVideoFrameTask(frameAdapter, ivCover);
        frameTask.execute(videoUrl);
        frameAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewUtils.isFastClick()) {
                return;
            }
            if (getContext() == null) {
                return;
            }
            // Tapping the frame that is already selected does nothing.
            if (selectedIndex == position) {
                return;
            }
            // Clears the old selection and refreshes that cell, then marks and refreshes the new
            // one, so only one frame shows as selected.
            VideoFrameModel frameModel = frameAdapter.getData().get(selectedIndex);
            frameModel.selected = false;
            frameAdapter.notifyItemChanged(selectedIndex);
            selectedIndex = position;
            frameModel = frameAdapter.getData().get(selectedIndex);
            frameModel.selected = true;
            frameAdapter.notifyItemChanged(selectedIndex);
            ViewUtils.loadImage(getContext(), frameAdapter.getData().get(position).bitmap, ivCover, R.color.colorThree);
        });
        // When the caller passed a cover path, that file is shown first as the preview.
        if (StringUtil.isEmpty(imageUri)) {
            return;
        }
        ViewUtils.loadImage(getContext(), new File(imageUri), ivCover, R.color.colorThree);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_short_video_cover;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only a running task; cancel(true) also interrupts its worker thread.
        if (frameTask != null && frameTask.getStatus() == AsyncTask.Status.RUNNING) {
            frameTask.cancel(true);
            frameTask = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next_step})
    public void onViewClicked(View view) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_next_step:
                // Stops here when there are no frames at selectedIndex yet, for example a size of
                // 0 while the index is 0.
                if (frameAdapter.getData().size() <= selectedIndex) {
                    break;
                }
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                Bitmap bitmap = frameAdapter.getData().get(selectedIndex).bitmap;
                // The file name comes from the current time in yyyyMMdd_HHmmss format, inside the
                // shortVideo directory.
                String name = ViewUtils.formatCurrentTime("yyyyMMdd_HHmmss");
                File imageFile = new File(FileUtil.getDirectory(getContext(), "shortVideo").getAbsolutePath() + "/" + name + ".jpeg");
                imageUri = imageFile.getAbsolutePath();
                ImageUtils.saveBitmap(bitmap, imageUri);
                Intent intent = new Intent();
                intent.putExtra(RequestKey.KEY_DATA.getValue(), imageUri);
                // -1 is the value of Activity.RESULT_OK; the saved JPEG path travels under
                // KEY_DATA.
                dispatchActivityResult(-1, intent);
                getActivity().finish();
                break;
        }
    }
}
