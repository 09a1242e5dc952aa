/*
 * Runs a CameraView that takes either a photo or a video, chosen by mode through setCaptureMode.
 * Taps go through onViewClicked, which takes a picture, or starts and stops a recording together
 * with the VideoButton timer; results come back through the CameraListener set up in setupCamera.
 * A photo is written to a timestamped .jpeg and opened in the photo tagging screen. A finished
 * video shows its cover, duration, delete and next-step controls until it is deleted or sent to
 * the publish editor.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.net.Uri;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.quatevex.yishopcustomer.Activity.ShortVideo.PublishEditActivity;
import com.quatevex.yishopcustomer.Activity.ShortVideo.ShortVideoPublishActivity;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Util.FileUtil;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.VideoButton;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.zhongcizx.www.R;

import java.io.File;
import java.util.ArrayList;

/**
 * @Feature camera Fragment implement the photo and video taking
 */
public class CameraFragment extends YSCBaseFragment {
    /**
     * Public static but not final; setCaptureMode compares against MODE_PICTURE and treats every
     * other value as video.
     */
    public static int MODE_PICTURE = 0;
    public static int MODE_VIDEO = 1;

    @BindView(R.id.camera_view)
    CameraView cameraView;

    @BindView(R.id.btn_action)
    VideoButton takeButton;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.iv_cover_result)
    RoundedImageView ivCoverResult;

    @BindView(R.id.iv_change_facing)
    ImageView ivChangeFacing;

    @BindView(R.id.layoutResult)
    LinearLayout layoutResult;

    @BindView(R.id.layoutRecordTip)
    LinearLayout layoutRecordTip;

    @BindView(R.id.layoutDelete)
    LinearLayout layoutDelete;

    @BindView(R.id.tv_time_result)
    TextView tvTimeResult;

    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;

    @BindView(R.id.iv_recording_tip)
    ImageView ivRecordingTip;

    /**
     * onCreateView applies this to the CameraView, so a mode set through setCaptureMode before the
     * view exists is kept and used later.
     */
    private int mode = MODE_PICTURE;
    /**
     * Set in onVideoTaken; the delete button removes this file and next step passes it to the
     * publish editor.
     */
    private String videoPath;
    /**
     * Once set, the capture button ignores clicks until the recording is deleted or the photo
     * is handed to the tagging screen.
     */
    private boolean hasCapture = false;

    @Override
    public boolean isInRootActivity() {
        return false;
    }

    private void setupCamera() {
        tvNextStep.setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorPrimary, 50));
        // Ties the camera to the view lifecycle so it opens and closes with the fragment's view.
        cameraView.setLifecycleOwner(getViewLifecycleOwner());
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // Set before the file is written so capture taps during the write are ignored.
                hasCapture = true;
                File cameraFolder = FileUtil.getDirectory(getContext(), "shortVideo");
                File photo = new File(cameraFolder.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg");
                FileUtil.createFile(photo);
                // The callback builds a one-item PhotoTagModel list with the picture's size, opens
                // the tagging screen, then releases hasCapture.
                result.toFile(photo, file -> {
                    ArrayList<PhotoTagModel> photoTagModels = new ArrayList<>();
                    PhotoTagModel photoTagModel = new PhotoTagModel();
                    photoTagModel.imagePath = file.getAbsolutePath();
                    photoTagModel.width = result.getSize().getWidth();
                    photoTagModel.height = result.getSize().getHeight();
                    photoTagModels.add(photoTagModel);
                    startActivity(PhotoTagFragment.createIntent(getContext(), photoTagModels));
                    hasCapture = false;
                });
            }

            @Override
            public void onVideoRecordingEnd() {
                Log.d("CameraFragment", "onVideoRecordingEnd: ");
                super.onVideoRecordingEnd();
            }

            @Override
            public void onVideoRecordingStart() {
                // Also hides the host's indicator while recording; the cast needs
                // ShortVideoPublishActivity as the host.
                Log.d("CameraFragment", "onVideoRecordingStart: ");
                ((ShortVideoPublishActivity) getActivity()).setIndicatorVisible(false);
                super.onVideoRecordingStart();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult videoResult) {
                // With no context the result is ignored, and hasCapture and the controls stay as
                // they were.
                if (getContext() == null) {
                    return;
                }
                hasCapture = true;
                Log.d("CameraFragment", "onVideoTaken: " + videoResult.getFile().getAbsolutePath());
                videoPath = videoResult.getFile().getAbsolutePath();
                layoutRecordTip.setVisibility(View.GONE);
                layoutDelete.setVisibility(View.VISIBLE);
                layoutResult.setVisibility(View.VISIBLE);
                tvTimeResult.setVisibility(View.VISIBLE);
                // The duration shown is the last text the progress listener wrote to tvRecordTime,
                // plus the seconds suffix.
                tvTimeResult.setText(tvRecordTime.getText() + "秒");
                ViewUtils.loadImage(getContext(), Uri.fromFile(videoResult.getFile()), ivCoverResult);
                tvNextStep.setVisibility(View.VISIBLE);
                // The facing switch stays hidden until the recording is deleted.
                ivChangeFacing.setVisibility(View.GONE);
            }
        });
        takeButton.setOnProgressListener(new VideoButton.ProgressListener() {
            @Override
            public void onProgress(String timeText) {
                // Each progress tick shows the recording tip and copies the button's time text.
                ivRecordingTip.setVisibility(View.VISIBLE);
                layoutRecordTip.setVisibility(View.VISIBLE);
                tvRecordTime.setText(timeText);
            }

            @Override
            public void onFinish() {
                ivRecordingTip.setVisibility(View.GONE);
            }
        });
    }

    public void setCaptureMode(int mode) {
        this.mode = mode;
        // Before the views are bound only the mode is stored; onCreateView applies it later.
        if (cameraView == null) {
            return;
        }
        if (mode == MODE_PICTURE) {
            cameraView.setMode(Mode.PICTURE);
        } else {
            cameraView.setMode(Mode.VIDEO);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout id read by the base class when it builds the view.
        layoutResId = R.layout.fragment_short_video_camera;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // setupCamera needs the views bound by super.onCreateView and getViewLifecycleOwner, so it
        // must run after that call.
        setupCamera();
        setCaptureMode(mode);
        return view;
    }

    @OnClick({R.id.iv_close, R.id.tv_next_step, R.id.btn_action, R.id.iv_change_facing, R.id.layoutDelete})
    public void onViewClicked(View view) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                // An active recording is stopped before the activity finishes.
                if (cameraView.isTakingVideo()) {
                    cameraView.stopVideo();
                }
                getActivity().finish();
                break;
            case R.id.layoutDelete:
                // The controls reset only when deleteFile reports success; the record time goes
                // back to "0.0" and hasCapture is cleared so a new recording can start.
                if (FileUtil.deleteFile(videoPath)) {
                    ((ShortVideoPublishActivity) getActivity()).setIndicatorVisible(true);
                    layoutResult.setVisibility(View.GONE);
                    tvNextStep.setVisibility(View.GONE);
                    layoutDelete.setVisibility(View.GONE);
                    tvRecordTime.setText("0.0");
                    ivChangeFacing.setVisibility(View.VISIBLE);
                    hasCapture = false;
                }
                break;
            case R.id.iv_change_facing:
                cameraView.toggleFacing();
                break;
            case R.id.tv_next_step:
                // Only video mode hands off here; a photo goes to the tagging screen straight from
                // onPictureTaken.
                if (mode == MODE_VIDEO) {
                    PublishEditActivity.launchWithImages(getContext(), videoPath, null, 0);
                }
                break;
            case R.id.btn_action:
                if (hasCapture) {
                    return;
                }
                if (mode == MODE_PICTURE) {
                    // A tap is dropped when the CameraView's current mode differs from the mode
                    // field.
                    if (cameraView.getMode() == Mode.VIDEO) {
                        return;
                    }
                    if (cameraView.isTakingPicture()) {
                        return;
                    }
                    cameraView.takePicture();
                } else {
                    if (cameraView.getMode() == Mode.PICTURE) {
                        return;
                    }
                    // The button's running state decides start or stop: the first tap records to a
                    // new timestamped .mp4 and starts the timer, the second stops both, and the
                    // result then arrives in onVideoTaken.
                    if (!takeButton.isRunning()) {
                        File cameraFolder = FileUtil.getDirectory(getContext(), "shortVideo");
                        File video = new File(cameraFolder.getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4");
                        cameraView.takeVideo(video);
                        takeButton.start();
                    } else {
                        takeButton.stop();
                        cameraView.stopVideo();
                    }
                }
                break;
        }
    }
}
