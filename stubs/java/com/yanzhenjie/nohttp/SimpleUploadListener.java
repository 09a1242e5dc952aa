// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: the empty upload
// listener.
package com.yanzhenjie.nohttp;

/**
 * An {@link OnUploadListener} that does nothing; override what you need.
 */
public class SimpleUploadListener implements OnUploadListener {
    @Override
    public void onStart(int what) {
    }

    @Override
    public void onProgress(int what, int progress) {
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onError(int what, Exception exception) {
    }
}
