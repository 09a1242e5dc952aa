// Stand-in for lib_zxing (com.uuzuche.lib_zxing), which the registry doesn't serve:
// the scanner's message loop (disguised as lib.zxing.core.decode.MessageHandler).
package com.uuzuche.lib_zxing.decoding;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import scanner.camera.AutoFocusListener;
import scanner.resources.CommonIds;

/**
 * Runs the scan on the main thread: each preview frame is decoded on a worker thread; a found code
 * goes to the fragment's analyze callback and scanning pauses until {@code restart_preview}; a miss
 * asks for the next frame. Focus is renewed every time the camera reports it.
 */
public class CaptureActivityHandler extends Handler {
    private final CaptureFragment fragment;
    private final Camera camera;
    private final AutoFocusListener autoFocusListener = new AutoFocusListener();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean scanning;

    public CaptureActivityHandler(CaptureFragment fragment, Camera camera) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.camera = camera;
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    public void startScanning() {
        scanning = true;
        requestFrame();
        requestAutoFocus();
    }

    private void requestFrame() {
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            decodeHandler.post(() -> decode(data, size.width, size.height));
        });
    }

    private void requestAutoFocus() {
        autoFocusListener.setHandler(this, CommonIds.auto_focus);
        try {
            camera.autoFocus(autoFocusListener);
        } catch (RuntimeException e) {
            // a camera without auto focus keeps its fixed focus
        }
    }

    private void decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Bitmap thumbnail = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            obtainMessage(CommonIds.decode_succeeded, new Object[]{thumbnail, result.getText()}).sendToTarget();
        } catch (Exception e) {
            obtainMessage(CommonIds.decode_failed).sendToTarget();
        } finally {
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == CommonIds.restart_preview) {
            startScanning();
        } else if (message.what == CommonIds.decode_succeeded) {
            if (!scanning) return;
            scanning = false;
            Object[] found = (Object[]) message.obj;
            if (fragment.getAnalyzeCallback() != null) fragment.getAnalyzeCallback().onAnalyzeSuccess((Bitmap) found[0], (String) found[1]);
        } else if (message.what == CommonIds.decode_failed) {
            if (scanning) requestFrame();
        } else if (message.what == CommonIds.auto_focus) {
            if (scanning) requestAutoFocus();
        }
    }

    public void quitSynchronously() {
        scanning = false;
        removeCallbacksAndMessages(null);
        decodeThread.quit();
    }
}
