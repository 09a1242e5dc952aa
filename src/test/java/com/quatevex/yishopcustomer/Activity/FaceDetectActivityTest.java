/*
 * Robolectric tests of FaceDetectActivity with camera permission granted, a back and a front
 * camera registered, and FaceDetector's native calls answered by FaceInFront. showFace drives
 * whatever face screen the app started: it calls the preview's surface callbacks, pushes blank
 * NV21 frames through the camera's preview callback until the server logs the expected upload
 * path, and waits for the screen to finish. The two tests differ in how that screen is reached:
 * the login screen's face button for a user id kept in preferences, or the face-login setting
 * switch for a logged-in user.
 */
package com.quatevex.yishopcustomer.Activity;

import static com.quatevex.yishopcustomer.AccountTestSupport.click;
import static com.quatevex.yishopcustomer.AccountTestSupport.start;
import static com.quatevex.yishopcustomer.AccountTestSupport.view;
import static com.quatevex.yishopcustomer.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.quatevex.yishopcustomer.AccountTestSupport;
import com.quatevex.yishopcustomer.Fragment.FaceScanLoginSettingFragment;
import com.quatevex.yishopcustomer.Util.AppState;
import com.zhongcizx.www.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import server.ShopServer;

/**
 * The face screen, opened from the login screen's face button (log in as the user last seen)
 * and from the face-login setting's switch (enrol the face), on Robolectric's camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceDetectActivityTest.FaceInFront.class)
public class FaceDetectActivityTest {

    /** The device's face detector, a native library: it sees a face in the middle of each frame. */
    @Implements(FaceDetector.class)
    public static class FaceInFront {
        /**
         * Size of the last bitmap given to fft_detect, kept so fft_get_face can place the face
         * inside it.
         */
        private int width;
        private int height;

        @Implementation
        protected int fft_detect(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            // Reporting one face means only index 0 is asked for.
            return 1;
        }

        @Implementation
        protected void fft_get_face(FaceDetector.Face face, int index) {
            // A face centred in the bitmap with eyes a quarter of its width apart: for a 320 by
            // 470 bitmap, mid-point 160,235 and eye distance 80.
            ReflectionHelpers.setField(face, "mConfidence", 0.6f);
            ReflectionHelpers.setField(face, "mMidPointX", width / 2f);
            ReflectionHelpers.setField(face, "mMidPointY", height / 2f);
            ReflectionHelpers.setField(face, "mEyesDist", width / 4f);
        }
    }

    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AccountTestSupport.newStart();
        AccountTestSupport.leaveEarlierScreens();
        app = RuntimeEnvironment.getApplication();
        // With CAMERA granted the screen can open the camera without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The device's back and front cameras.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Id 0 keeps CameraInfo's default facing, the back camera's value 0; id 1 is set to front.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
    }

    /**
     * Starts the face screen the app asked for, brings its preview surface up and shows the camera
     * frames until the screen has sent the face to this path.
     */
    private FaceDetectActivity showFace(Intent intent, String path) {
        // Guards against the previous step having started some other screen.
        assertEquals(FaceDetectActivity.class.getName(), intent.getComponent().getClassName());
        FaceDetectActivity activity = Robolectric.buildActivity(FaceDetectActivity.class, intent).setup().get();
        // getSurface is overridden so that a caller asking the holder for its surface gets a
        // Surface instance.
        ShadowSurfaceView.FakeSurfaceHolder surface = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return ReflectionHelpers.callConstructor(Surface.class);
            }
        };
        SurfaceView preview = activity.findViewById(R.id.surfaceview);
        // Every callback the activity registered on the preview's holder is called in
        // create-then-change order, with NV21 at 320 by 470.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface);
            callback.surfaceChanged(surface, ImageFormat.NV21, 320, 470);
        }
        // The activity's private camera field gives the preview size it chose and the preview
        // callback to drive.
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 has one luma byte per pixel plus half as many chroma bytes: a 640 by 480 preview
        // needs 640*480*3/2 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Frames that come while one is analysed are dropped, as the camera's are.
        waitFor(() -> {
            // The same zero-filled frame is sent on each poll; FaceInFront reports a face whatever
            // the pixels hold.
            shadowOf(camera).invokePreviewCallback(frame);
            return server.last(path) != null;
        });
        // The screen finishes itself after the upload, and returning only then lets callers read
        // its outcome.
        waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void faceLoginSignsInTheUserLastSeen() {
        // Turning face_login on for the user is what lets the login screen show its face button.
        server.data.user().put("face_login", "1");
        // What the user center keeps of the user who was signed in before.
        app.getSharedPreferences("UserId", 0).edit().putString("user_id", "1").commit();
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The button need not be visible as soon as the screen starts, so its visibility is
        // awaited before the tap.
        waitFor(() -> view(login, R.id.fragment_login_button_face).getVisibility() == View.VISIBLE);
        click(login, R.id.fragment_login_button_face);

        showFace(shadowOf(app).getNextStartedActivity(), "/login/face");
        // The user id sent with the face is the one stored in preferences, 1.
        assertEquals("1", server.last("/login/face").param("user_id"));
        // The login screen finishes once the face screen's outcome reaches it, and the app then
        // counts as logged in.
        waitFor(login::isFinishing);
        assertTrue(AppState.getInstance().isLoggedIn());
    }

    @Test
    public void theSwitchEnrolsTheFace() throws Exception {
        // The setting screen works on the logged-in user, so login comes before opening it.
        AccountTestSupport.login(server, "buyer", "123456");
        // The helper starts a ShellActivity from the host; Robolectric only records that, so the
        // next line builds it from the recorded intent.
        FaceScanLoginSettingFragment.startFaceScanLoginSetting(AccountTestSupport.host(), false, "商城", "login");
        ShellActivity setting = start(ShellActivity.class, shadowOf(app).getNextStartedActivity());
        click(setting, R.id.fragment_face_scan_switchImageView);

        // Enrolling posts the face to /user/face/upload; the server's user then shows face_login
        // set to 1.
        showFace(shadowOf(app).getNextStartedActivity(), "/user/face/upload");
        waitFor(() -> "1".equals(server.data.user().getString("face_login")));
        // face_type carries the last argument given to startFaceScanLoginSetting, login.
        assertEquals("login", server.last("/user/face/upload").param("face_type"));
    }
}
