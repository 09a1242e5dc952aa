// Stand-in for lib_zxing (com.uuzuche.lib_zxing), which the registry doesn't serve:
// the scanner screen.
package com.uuzuche.lib_zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;

import scanner.resources.CommonIds;

/**
 * Shows the camera preview on the layout's preview surface and decodes its frames; the camera is
 * the device's, and when it cannot be opened the init callback hears why.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {
    static Camera openCamera;
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;
    private CaptureActivityHandler handler;
    private SurfaceHolder surfaceHolder;
    private Camera camera;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack cameraInitCallBack) {
        this.cameraInitCallBack = cameraInitCallBack;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        // With no layout id, this stub shows a bare frame that holds only the preview surface,
        // unlike lib_zxing, which falls back to its own scanner layout with a viewfinder.
        View view = layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
        SurfaceView surfaceView = view.findViewById(CommonIds.preview_view);
        if (surfaceView == null && view instanceof ViewGroup) {
            surfaceView = new SurfaceView(inflater.getContext());
            ((ViewGroup) view).addView(surfaceView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (surfaceView != null) surfaceHolder = surfaceView.getHolder();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
            if (camera == null) throw new RuntimeException("No camera");
            openCamera = camera;
            if (surfaceHolder != null) {
                surfaceHolder.addCallback(this);
                if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) camera.setPreviewDisplay(surfaceHolder);
            }
            handler = new CaptureActivityHandler(this, camera);
            camera.startPreview();
            handler.startScanning();
            if (cameraInitCallBack != null) cameraInitCallBack.callBack(null);
        } catch (Exception e) {
            closeCamera();
            if (cameraInitCallBack != null) cameraInitCallBack.callBack(e);
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        super.onPause();
    }

    private void closeCamera() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        openCamera = null;
        if (surfaceHolder != null) surfaceHolder.removeCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            if (cameraInitCallBack != null) cameraInitCallBack.callBack(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public interface CameraInitCallBack {
        /**
         * @param e null when the camera opened, else why it did not.
         */
        void callBack(Exception e);
    }
}
