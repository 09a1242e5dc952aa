package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.hardware.Camera;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Surface;

import com.quatevex.yishopcustomer.View.face.FaceTracker;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Screen, camera and bitmap helpers of the face screen (FaceDetectActivity): preview orientation
 * and size, the face crop and its upload form.
 */
public class ScreenUtils {

    /**
     * The display's rotation in degrees (0, 90, 180, 270).
     */
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The rotation that shows the camera's preview upright at this display rotation; a front
     * camera's preview is mirrored.
     */
    public static int getCameraDisplayOrientation(int displayRotation, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + displayRotation) % 360) % 360;
        }
        return (info.orientation - displayRotation + 360) % 360;
    }

    /**
     * The preview size whose aspect ratio is closest to the target's, the larger one on a tie,
     * not wider than the screen's longer side; the first size when none fits.
     */
    public static Camera.Size getOptimalPreviewSize(Activity activity, List<Camera.Size> sizes, float targetRatio) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        // The sensor's sizes are landscape; a portrait target is compared turned.
        float ratio = targetRatio < 1 ? 1 / targetRatio : targetRatio;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (Math.max(size.width, size.height) > maxSide) {
                continue;
            }
            float diff = Math.abs((float) Math.max(size.width, size.height) / Math.min(size.width, size.height) - ratio);
            if (best == null || diff < bestDiff - 0.001f || (Math.abs(diff - bestDiff) <= 0.001f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best != null || sizes.isEmpty() ? best : sizes.get(0);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A square around the tracked face (four eye distances wide, kept inside the bitmap), turned
     * upright; null when nothing of the face is inside.
     */
    public static Bitmap cropRotateAroundPoint(FaceTracker face, Bitmap bitmap, int rotate) {
        PointF center = face.getCenter();
        int half = (int) (face.getEyesDistance() * 2);
        int left = Math.max(0, (int) center.x - half);
        int top = Math.max(0, (int) center.y - half);
        int right = Math.min(bitmap.getWidth(), (int) center.x + half);
        int bottom = Math.min(bitmap.getHeight(), (int) center.y + half);
        if (right <= left || bottom <= top) {
            return null;
        }
        Bitmap crop = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        return rotate == 0 ? crop : rotateBitmap(crop, rotate);
    }

    /**
     * The bitmap as a JPEG in Base64, the form the face upload sends.
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
