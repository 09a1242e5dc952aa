/*
 * Uploads a short video file, then publishes its info, reporting progress and completion through
 * EventBus events. onStartCommand queues a multipart upload of the first video_path entry on a
 * single-worker queue; the upload listener only stores progress in a field, and a Handler-driven
 * runnable polls that field every 10 ms and posts an event whenever it changes. When the upload
 * response parses, video_path[0] is replaced by the returned url and publishVideo sends the
 * serialized info; its success handler may copy the local file to the gallery and delete it, posts
 * finish and refresh events, and stops the service. onDestroy stops the queue and any pending
 * polling.
 */
package com.quatevex.yishopcustomer.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.quatevex.yishopcustomer.Fragment.ShortVideo.PublishEditFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.PublishResultModel;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.UploadVideoModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.FileUtil;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoInfo;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.BasicBinary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.SimpleUploadListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;

import java.io.File;

public class UploadVideoService extends Service {

    RequestQueue requestQueue;
    UploadVideoInfo videoInfo;
    String videoPath;
    Handler handler;
    Runnable progressRunnable;
    /**
     * Both start at -1, so the 0 set in onStart differs from lastProgress and is reported on the
     * first poll.
     */
    int uploadProgress = -1;
    int lastProgress = -1;
    boolean saveToGallery;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void publishVideo() {
        // Request id 1 tells the publish call apart from the upload, which uses id 0 on the same
        // queue.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_SHORT_VIDEO_PUBLISH, 1, RequestMethod.POST);
        httpRequest.add("video_info", JsonUtil.toJson(videoInfo));
        requestQueue.add(1, httpRequest, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ResponseParser.parse(response.get(), PublishResultModel.class, new ResponseParser.ResponseCallback<PublishResultModel>() {
                    @Override
                    public void onSuccess(PublishResultModel responseModel) {
                        try {
                            // Uses videoPath, which still holds the local file path, since
                            // videoInfo's first path was already replaced by the uploaded url;
                            // failures are caught so the finish events below are still posted.
                            if (saveToGallery) {
                                PublishEditFragment.saveMediaToGallery(AppState.getInstance().context, videoPath, true);
                                FileUtil.deleteFile(videoPath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // This event is the only completion signal, because the progress poller
                        // reports 99 in place of 100.
                        EventBus.getDefault().post(new EventMessage(EventType.EVNET_UPLOAD_FINISH.getValue()));
                        ToastUtils.showToastText(responseModel.message);
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_REFRESH_USER_NOTES.getValue()));

                        stopSelf();

                    }
                }, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stopping and cancelling here abandons any upload or publish still queued.
        requestQueue.stop();
        requestQueue.cancelAll();
        // handler becomes null once progress reaches 100, hence the check.
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
            handler = null;
        }
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One queue with one worker, shared by all start commands; onDestroy stops and cancels it.
        if (requestQueue == null) {
            requestQueue = NoHttp.newRequestQueue(1); //上传视频请求队列
        }
        // The intent must carry an UploadVideoInfo under KEY_DATA with at least one video_path
        // entry; saveToGallery defaults to false.
        videoInfo = (UploadVideoInfo) intent.getSerializableExtra(RequestKey.KEY_DATA.getValue());
        saveToGallery = intent.getBooleanExtra("saveToGallery", false);
        //计算上传进度
        handler = new Handler();
        progressRunnable = () -> {
            // Unchanged progress: poll again in 10 ms without posting.
            if (uploadProgress == lastProgress) {
                handler.postDelayed(progressRunnable, 10);
            } else {
                lastProgress = uploadProgress;
                // 上传完成时报告 99
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_UPLOAD_PROGRESS.getValue(), uploadProgress == 100 ? "99" : uploadProgress + ""));
                // At 100 the poller stops itself; e.g. values 0, 37, 100 produce events "0", "37",
                // "99".
                if (uploadProgress == 100) {
                    handler.removeCallbacks(progressRunnable);
                    handler = null;
                } else {
                    handler.postDelayed(progressRunnable, 10);
                }
            }
        };

        HttpRequest request = new HttpRequest(ApiUrls.API_UPLOAD_FILE, HttpRequestType.HTTP_UPLOAD_IMAGE.getCode(), RequestMethod.POST);
        videoPath = videoInfo.video_path.get(0);
        BasicBinary uploadFileBinary = new FileBinary(new File(videoPath));
        uploadFileBinary.setUploadListener(0, new SimpleUploadListener() {
            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }

            @Override
            public void onProgress(int what, int progress) {
                super.onProgress(what, progress);
                // Only stores the value; reporting is left to the poller.
                uploadProgress = progress;
            }

            @Override
            public void onStart(int what) {
                super.onStart(what);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPLOAD_START.getValue(), videoInfo.video_img));
                // Polling begins only when the upload actually starts.
                uploadProgress = 0;
                handler.postDelayed(progressRunnable, 10);
            }
        });
        request.add("load_img", uploadFileBinary);
        // 3,000,000 ms is 50 minutes, for both connect and read.
        request.setConnectTimeout(3000000);
        request.setReadTimeout(3000000);
        requestQueue.add(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A failed upload stops the service without publishing.
                stopSelf();
            }

            @Override
            public void onSucceed(int what, Response<String>
                    response) {
                ResponseParser.parse(response.get(), UploadVideoModel.class, new ResponseParser.ResponseCallback<UploadVideoModel>() {
                    @Override
                    public void onFailure(String errorString) {
                        super.onFailure(errorString);
                    }

                    @Override
                    public void onSuccess(UploadVideoModel uploadVideoModel) {
                        // Swaps the local path for the server url so the published info refers to
                        // the uploaded file.
                        videoInfo.video_path.set(0, uploadVideoModel.data.url);
                        publishVideo();
                    }
                });
            }
        });
        // Returns the base Service class's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
