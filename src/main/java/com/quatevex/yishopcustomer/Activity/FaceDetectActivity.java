/*
 * Runs a camera face-capture screen. Each preview frame is handed to a background thread that
 * turns the NV21 frame into a bitmap, shrinks and rotates it, and runs the platform FaceDetector
 * for one face. A tracker keeps a stable id for a face that stays in place across frames; once one
 * id has been seen on six frames, the face is cropped from the full frame and posted to the main
 * thread. The main thread uploads it as Base64, either to register a face when an intent type was
 * given or to log in. The `detecting` flag keeps one frame in analysis at a time, and time since
 * the first frame drives a no-face tip and a timeout dialog.
 */
package com.quatevex.yishopcustomer.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.ResponseModel.Login.ResponseLoginModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.CameraErrorCallback;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ScreenUtils;
import com.quatevex.yishopcustomer.View.face.FaceTracker;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaceDetectActivity extends YSCBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String TAG = FaceDetectActivity.class.getSimpleName();
    /**
     * Starts as the front-facing constant and may be replaced from saved state; surfaceCreated
     * passes it straight to Camera.open as a camera index.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private Camera camera;
    private SurfaceView surfaceView;
    private TextView noFaceTip;
    private final CameraErrorCallback cameraErrorListener = new CameraErrorCallback();
    /**
     * Set when a frame is taken in onPreviewFrame and cleared only by the block each detect thread
     * posts back at its end, or by startCameraPreview; frames that arrive in between are dropped.
     */
    private boolean detecting = false;
    private int previewWidth;
    private int previewHeight;
    private Handler handler;
    /**
     * Width of the downscaled bitmap given to the detector, chosen from the preview width in
     * choosePreviewSize.
     */
    private int detectWidth;
    private FaceDetectThread detectThread = null;
    private FaceDetector faceDetector;

    /**
     * Both arrays hold one tracker, matching the one-face limit of the detector; the prev copy is
     * what the next frame is matched against.
     */
    private FaceTracker[] faceTrackers;
    private FaceTracker[] prevFaceTrackers;
    /**
     * Next unused track id; it advances only when a detection does not match the previous face.
     */
    private int trackIdCounter = 0;
    private String cameraKey = "camera";
    /**
     * Per track id, frames seen after the first, capped at 5; reaching 5 triggers the one capture
     * for that id.
     */
    private HashMap<Integer, Integer> faceCounts = new HashMap<Integer, Integer>();
    private ArrayList<Bitmap> capturedBitmaps;
    private ImageView bitmapView;
    private String faceType;
    /**
     * startTime is taken on the first frame after each preview (re)start, so elapsed time is
     * measured from there.
     */
    long startTime;
    long endTime;
    int frameCount = 0;
    double fps;
    /**
     * Non-null once a face has been captured, which stops the no-face tip and timeout; a failed
     * login sets it back to null.
     */
    private Bitmap faceBitmap;
    private View closeView;
    AlertDialog notAuthorizedDialog;
    AlertDialog timeoutDialog;


    /**
     * Size and focus are both written to the same Parameters object and applied in one
     * setParameters call.
     */
    private void configureCamera(int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        choosePreviewSize(parameters, width, height);
        setContinuousFocus(parameters);
        camera.setParameters(parameters);
    }

    /**
     * The user id comes from the "UserId" preferences, empty if never stored; the reply returns
     * through onRequestSucceed under the HTTP_LOGIN code.
     */
    private void uploadLoginImage(String loadImg) {
        SharedPreferences userIdPrefs = getSharedPreferences("UserId", MODE_PRIVATE);
        String user_id = userIdPrefs.getString("user_id", "");

        HttpRequest request = new HttpRequest(ApiUrls.API_FACE_LOGIN, HttpRequestType.HTTP_LOGIN.getCode(), RequestMethod.POST);
        request.add("user_id", user_id);
        request.add("load_img", loadImg);
        request.add("login_type", "2");
        sendRequest(request);
    }

    /**
     * Code 0 stores the logo and user id in AppState, broadcasts a login event and closes. On any
     * other code faceCounts is left as is, so the same track id never reaches 5 again and a new
     * capture needs a new id.
     */
    private void handleLoginResponse(String responseBody) {
        ResponseLoginModel model = JsonUtils.fromJson(responseBody, ResponseLoginModel.class);
        if (model.code == 0) {
            AppState.getInstance().aliimCustomerLogo = model.data.aliim_customer_logo;
            AppState.getInstance().userId = model.data.user_id;
            showToast(model.message);
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGIN.getValue()));
            finish();
        } else {
            showNotAuthorizedDialog();
            faceBitmap = null;
        }
    }

    /**
     * The first call, from surfaceCreated, only creates the list. Later calls detach the bitmap
     * from the image view before recycling, so the view does not draw a recycled bitmap.
     */
    private void clearCapturedBitmaps() {

        if (capturedBitmaps == null) {
            capturedBitmaps = new ArrayList<Bitmap>();
        } else {
            bitmapView.setImageBitmap(null);
            for (int i = 0; i < capturedBitmaps.size(); i++) {
                if (capturedBitmaps.get(i) != null) {
                    capturedBitmaps.get(i).recycle();
                }
            }
            capturedBitmaps.clear();
        }

    }

    /**
     * 设置自动聚焦
     */
    private void setContinuousFocus(Camera.Parameters parameters) {
        List<String> focusModes = parameters.getSupportedFocusModes();
        // If continuous-picture focus is not supported, the camera's default focus mode is kept.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    private int displayRotation;
    private int orientation;

    /**
     * Both values are kept in fields because the detect thread reads them to decide how to rotate
     * each frame.
     */
    private void applyDisplayOrientation() {
        displayRotation = ScreenUtils.getDisplayRotation(this);
        orientation = ScreenUtils.getCameraDisplayOrientation(displayRotation, cameraId);
        camera.setDisplayOrientation(orientation);

    }

    private void registerErrorCallback() {
        camera.setErrorCallback(cameraErrorListener);
    }

    private void choosePreviewSize(Camera.Parameters parameters, int width, int height) {
        // Choose the preview size
        Camera.Size previewSize = ScreenUtils.getOptimalPreviewSize(this, parameters.getSupportedPreviewSizes(), (float) width / height);
        previewWidth = previewSize.width;
        previewHeight = previewSize.height;
        Log.e(TAG, "previewWidth" + previewWidth);
        Log.e(TAG, "previewHeight" + previewHeight);
        // A quarter of the preview width picks the detection width: 1920 gives 480, so 360; 1280
        // gives 320, which is not above 320, so 240; 640 gives 160, so 160.
        if (previewWidth / 4 > 360) {
            detectWidth = 360;
        } else if (previewWidth / 4 > 320) {
            detectWidth = 320;
        } else if (previewWidth / 4 > 240) {
            detectWidth = 240;
        } else {
            detectWidth = 160;
        }
        parameters.setPreviewSize(previewSize.width, previewSize.height);
    }

    @Override
    public void onRequestSucceed(int requestCode, String responseBody) {
        // Upload and login replies come here by request code; any other code goes to the base
        // class.
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_UPLOAD_IMAGE:
                handleUploadResponse(responseBody);
                break;
            case HTTP_LOGIN:
                handleLoginResponse(responseBody);
                break;
            default:
                super.onRequestSucceed(requestCode, responseBody);
                break;
        }
    }

    /**
     * The dialog is built once and reused. The positive button leaves the screen, and the negative
     * button just closes the dialog.
     */
    private void showNotAuthorizedDialog() {
        if (notAuthorizedDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("抱歉，没有认出你来");
            builder.setMessage("请确保是账号本人操作");
            builder.setPositiveButton("其他登录方式", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton("再试一次", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setCancelable(true);
            notAuthorizedDialog = builder.create();
        }
        notAuthorizedDialog.show();
    }

    /**
     * Built anew each time. timeoutDialog stays non-null until "retry" or a cancel, so the frame
     * loop opens only one.
     */
    private void showTimeoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("操作超时");
        builder.setMessage("正对手机，更容易成功");
        builder.setPositiveButton("再试一次", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hides the not-recognised dialog if it is still open so the two dialogs do not
                // stack.
                if (notAuthorizedDialog != null && notAuthorizedDialog.isShowing()) {
                    notAuthorizedDialog.hide();
                }
                timeoutDialog.dismiss();
                // Clearing the field reopens the guard in the frame loop. startCameraPreview
                // resets frameCount, so the next frame starts a fresh 20-second window.
                timeoutDialog = null;
                noFaceTip.setVisibility(View.GONE);
                startCameraPreview();
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back or an outside tap restarts detection the same way as retry; the dialog is
                // already closing, so no dismiss is needed.
                timeoutDialog = null;
                noFaceTip.setVisibility(View.GONE);
                startCameraPreview();
            }
        });
        builder.setCancelable(true);
        timeoutDialog = builder.create();
        timeoutDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A non-null type means face registration; null means face login, as chosen in the capture
        // branch of the detect thread.
        faceType = this.getIntent().getStringExtra(RequestKey.KEY_TYPE.getValue());
        setContentView(R.layout.fragment_face_detect);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        noFaceTip = (TextView) findViewById(R.id.nofacetip);
        bitmapView = (ImageView) findViewById(R.id.bitmapview);

        /**
         * 关闭的事件
         */
        closeView = findViewById(R.id.face_detect_close);
        closeView.setOnClickListener(v -> finish());

        /**
         * 防止屏幕熄灭
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created on the main thread, so blocks the detect thread posts through it run on the UI
        // thread.
        handler = new Handler();

        int numberOfFaceTracker = 1;
        faceTrackers = new FaceTracker[numberOfFaceTracker];
        prevFaceTrackers = new FaceTracker[numberOfFaceTracker];

        for (int i = 0; i < numberOfFaceTracker; i++) {
            faceTrackers[i] = new FaceTracker();
            prevFaceTrackers[i] = new FaceTracker();
        }
        if (savedInstanceState != null) {
            // Restores the camera chosen before recreation, falling back to 0 when the key is
            // absent.
            cameraId = savedInstanceState.getInt(cameraKey, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCapturedBitmaps();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        // Only preview stops here; the camera itself is released in surfaceDestroyed.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SurfaceHolder holder = surfaceView.getHolder();
        // Surface callbacks are registered once the layout exists; surfaceCreated opens the camera
        // and surfaceChanged configures and starts it.
        holder.addCallback(this);
        holder.setFormat(ImageFormat.NV21);
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        if (!detecting) {
            // frameCount is 0 only right after startCameraPreview, so this marks the start of a
            // timing window.
            if (frameCount == 0) {
                startTime = System.currentTimeMillis();
            }
            detecting = true;

            // The previous thread may still be returning after posting its end block, so it is
            // joined before a new one is started.
            waitForDetectThread();

            detectThread = new FaceDetectThread(handler, this);
            detectThread.setFrame(bytes);
            detectThread.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // On the first resume the camera is still null, so this does nothing; surfaceChanged
        // starts preview then.
        startCameraPreview();

    }

    private void startCameraPreview() {
        if (camera != null) {
            // Clearing the flag lets the next frame in, and zeroing frameCount restarts the
            // elapsed-time window.
            detecting = false;
            camera.startPreview();
            camera.setPreviewCallback(this);
            frameCount = 0;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(cameraKey, cameraId);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }

        // Preview is stopped before its parameters change; any failure, such as preview not yet
        // running, is only logged.
        try {
            camera.stopPreview();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        configureCamera(width, height);
        applyDisplayOrientation();
        registerErrorCallback();
        // For example, a 1920×1080 preview gives detectWidth 360, ratio 0.5625 and a detection
        // height of 202.
        float aspectRatio = previewHeight / (float) previewWidth;
        int cameraHeight = (int) (detectWidth * aspectRatio);
        // The detect thread replaces this with a detector sized to its rotated bitmap on every
        // frame.
        faceDetector = new FaceDetector(detectWidth, cameraHeight, 1);
        startCameraPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // On the first surface this creates the list that captures are later added to.
        clearCapturedBitmaps();
        int numberOfCamera = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // cameraId changes only when it equals the back-facing constant, and then takes the index
        // of the last back-facing camera. The front-facing default is left as it is.
        for (int i = 0; i < numberOfCamera; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                if (this.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK)
                    this.cameraId = i;
            }

        }
        camera = Camera.open(this.cameraId);
        Camera.getCameraInfo(cameraId, cameraInfo);
        try {
            // If the surface cannot be attached, the error is only logged and the camera stays
            // open.
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(TAG, "Could not preview the image.", ex);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // we have to set preview callback to null before releasing the camera
        camera.setPreviewCallbackWithBuffer(null);
        camera.setErrorCallback(null);
        camera.release();
        // With camera null, startCameraPreview and the timeout code skip their camera calls.
        camera = null;
    }

    /**
     * A thread that has already finished is not nulled here; the caller replaces it right away.
     */
    private void waitForDetectThread() {
        if (detectThread == null) {
            return;
        }

        if (detectThread.isAlive()) {
            try {
                detectThread.join();
                detectThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadFaceImage(String loadImg) {
        // The intent's type is sent as face_type; the reply returns under the HTTP_UPLOAD_IMAGE
        // code.
        HttpRequest request = new HttpRequest(ApiUrls.API_UPLOAD_FACE, HttpRequestType.HTTP_UPLOAD_IMAGE.getCode(), RequestMethod.POST);
        request.add("face_type", this.faceType);
        request.add("load_img", loadImg);
        sendRequest(request);
    }

    private void handleUploadResponse(String responseBody) {
        ResponseParser.parse(responseBody, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {

            @Override
            public void onSuccess(ResponseCommonModel model) {
                showToast(model.message);
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_FACE.getValue(), "1"));
                finish();
            }
        }, true);
    }


    /**
     * A new thread is made for each accepted frame. It reads the activity's preview size,
     * orientation and tracker fields, and it sends all UI work back through the handler.
     */
    private class FaceDetectThread extends Thread {

        private Handler handler;
        private byte[] frameData = null;

        public FaceDetectThread(Handler handler, Context context) {
            this.handler = handler;
        }

        public void setFrame(byte[] data) {
            frameData = data;
        }

        @Override
        public void run() {
            float aspectRatio = previewHeight / (float) previewWidth;
            int cameraHeight = (int) (detectWidth * aspectRatio);
            // This bitmap only supplies the frame size for the YuvImage and crop rectangle.
            Bitmap bitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.RGB_565);
            YuvImage image = new YuvImage(frameData, ImageFormat.NV21,
                    bitmap.getWidth(), bitmap.getHeight(), null);

            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // NV21 is decoded by a full-quality JPEG round trip into an RGB_565 bitmap; a failed
            // compress is only logged.
            if (!image.compressToJpeg(rect, 100, stream)) {
                Log.e("CreateBitmap", "compressToJpeg failed");
            }
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap cameraBitmap = BitmapFactory.decodeStream(
                    new ByteArrayInputStream(stream.toByteArray()), null, options);
            //create a bitmap for detection with fixed width
            Bitmap currentFace = Bitmap.createScaledBitmap(cameraBitmap,
                    detectWidth, cameraHeight, false);


            // Scale factors from detection coordinates back to the full frame, e.g. 1920/360 ≈
            // 5.33 and 1080/202 ≈ 5.35.
            float dx = previewWidth / (float) detectWidth;
            float dy = previewHeight / (float) cameraHeight;

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int rotate = orientation;
            // For the front camera with display rotation 0 or 180, 180 is added unless that passes
            // 360, when it is subtracted instead. So 90 becomes 270, 270 becomes 90, 0 becomes 180
            // and 180 becomes 360, which matches no case below.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                if (displayRotation % 180 == 0) {
                    if ((rotate + 180) > 360) {
                        rotate -= 180;
                    } else {
                        rotate += 180;
                    }
                }
            }

            // Turns the face upright for the detector. At 90 or 270 the bitmap's width and height
            // swap, so the scale factors swap. Any other value leaves the bitmap and factors
            // unchanged.
            switch (rotate) {
                case 90:
                    currentFace = ScreenUtils.rotateBitmap(currentFace, 90.0F);
                    dx = previewHeight / (float) currentFace.getWidth();
                    dy = previewWidth / (float) currentFace.getHeight();
                    break;
                case 180:
                    currentFace = ScreenUtils.rotateBitmap(currentFace, 180.0F);
                    break;
                case 270:
                    currentFace = ScreenUtils.rotateBitmap(currentFace, 270.0F);
                    dx = previewHeight / (float) cameraHeight;
                    dy = previewWidth / (float) detectWidth;
                    break;
            }

            // findFaces needs a bitmap with exactly the size given to the constructor, and that
            // size changes with the rotation.
            faceDetector = new FaceDetector(currentFace.getWidth(),
                    currentFace.getHeight(), 1);
            //detect face from the bitmap
            FaceDetector.Face[] fullResults = new FaceDetector.Face[1];
            // Slots where no face is found stay null.
            faceDetector.findFaces(currentFace, fullResults);

            PointF centerCurrent;

            for (int i = 0; i < 1; i++) {
                if (fullResults[i] == null) {
                    faceTrackers[i].reset();
                } else {
                    centerCurrent = new PointF();

                    fullResults[i].getMidPoint(centerCurrent);

                    // The midpoint is scaled to full-frame pixels; eye distance is scaled with dx
                    // alone.
                    centerCurrent.x *= dx;
                    centerCurrent.y *= dy;

                    float eyeDistance = fullResults[i].eyesDistance() * dx;
                    float confidence = fullResults[i].confidence();
                    float pose = fullResults[i].pose(FaceDetector.Face.EULER_Y);

                    // A detection gets a fresh id unless it matches the previous face.
                    int id = trackIdCounter;
                    // The box is 2.4 eye distances wide and spans 0.55 above to 1.85 below the
                    // midpoint. An eye distance of 40 gives about 96×96 = 9216 and is ignored as
                    // too small; 50 gives 120×120 = 14400 and is kept.
                    Rect faceRect = new Rect((int) (centerCurrent.x - eyeDistance * 1.2f), (int) (centerCurrent.y - eyeDistance * 0.55f), (int) (centerCurrent.x + eyeDistance * 1.2f),
                            (int) (centerCurrent.y + eyeDistance * (1.2f + 0.65f)));
                    if (faceRect.height()  * faceRect.width() > 10000) {
                        for (int j = 0; j < 1; j++) {
                            float deltaWidth = 1.5f;

                            float eyeDistanceOld = prevFaceTrackers[j].getEyesDistance();
                            float deltaX = eyeDistanceOld * deltaWidth;
                            PointF previousCenter = new PointF();
                            prevFaceTrackers[j].getMidPoint(previousCenter);
                            RectF neighborhood = new RectF(previousCenter.x - deltaX, previousCenter.y - eyeDistanceOld * 1.15f, previousCenter.x + deltaX, previousCenter.y + eyeDistanceOld * 1.85f);

                            // A match needs the new midpoint inside the box around the previous
                            // face, updated less than one second earlier.
                            if (neighborhood.contains(centerCurrent.x, centerCurrent.y) && System.currentTimeMillis() - prevFaceTrackers[j].getTime() < 1000L) {

                                id = prevFaceTrackers[j].getId();

                                break;
                            }
                        }

                        // Unmatched, so the fresh id is used up.
                        if (id == trackIdCounter) {

                            trackIdCounter++;
                        }


                        faceTrackers[i].update(id, centerCurrent, eyeDistance, confidence, pose, System.currentTimeMillis());
                        // Copies the current result into the previous tracker for the next frame's
                        // match.
                        prevFaceTrackers[i].set(faceTrackers[i].getId(), faceTrackers[i].getCenter(),
                                faceTrackers[i].getEyesDistance(), faceTrackers[i].getConfidence(), faceTrackers[i].getPose(), faceTrackers[i].getTime());
                        // The first sighting stores 0, and later ones add 1. The sixth consecutive
                        // sighting reaches 5 and captures. After that the value stays 5, so counts
                        // is 6 and the capture never repeats for that id.
                        if (faceCounts.get(id) == null) {
                            faceCounts.put(id, 0);

                        } else {
                            int counts = faceCounts.get(id) + 1;
                            if (counts <= 5) {
                                faceCounts.put(id, counts);
                            }
                            if (counts == 5) {
                                // The crop is cut from the full-resolution frame around the
                                // tracker, using the same rotation.
                                faceBitmap = ScreenUtils.cropRotateAroundPoint(faceTrackers[i], cameraBitmap, rotate);
                                if (faceBitmap != null) {
                                    // Runs on the main thread, where the field is read again when
                                    // the block runs; a type given in the intent selects
                                    // registration, otherwise login.
                                    handler.post(() -> {
                                        capturedBitmaps.add(faceBitmap);
                                        noFaceTip.setVisibility(View.GONE);
                                        Log.d("FaceDetect", "检测到人脸  facesCount:" + faceCounts.toString());
                                        bitmapView.setImageBitmap(faceBitmap);
                                        if (faceType != null) {
                                            uploadFaceImage(ScreenUtils.encodeBitmapToBase64(faceBitmap));
                                        } else {
                                            uploadLoginImage(ScreenUtils.encodeBitmapToBase64(faceBitmap));
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
            // Posted after every frame, with or without a face, to update timing and then let the
            // next frame in.
            handler.post(() -> {
                endTime = System.currentTimeMillis();
                frameCount += 1;
                long elapsedMillis = endTime - startTime;//相差的毫秒数
                double seconds = (double) elapsedMillis / (double) 1000;//相差的秒数
                fps = frameCount / seconds;
                // After 5 seconds with no capture the tip appears. After 20, one timeout dialog
                // opens and preview stops until retry or cancel restarts it.
                if (seconds > 5 && faceBitmap == null) {
                    noFaceTip.setVisibility(View.VISIBLE);
                }
                if (seconds > 20 && timeoutDialog == null && faceBitmap == null) {
                    showTimeoutDialog();
                    if(camera != null){
                        camera.stopPreview();
                    }
                }
                Log.d("FaceDetect", "检测人脸中 time:" + seconds + " facesCount:" + faceCounts.toString());
                // Resets the counter before it can overflow.
                if (frameCount == Integer.MAX_VALUE - 1000) {
                    frameCount = 0;
                }
                detecting = false;
            });
        }
    }
}
