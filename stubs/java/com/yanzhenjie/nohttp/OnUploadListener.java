// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: upload progress.
package com.yanzhenjie.nohttp;

/**
 * Follows the upload of one {@link BasicBinary}; called on the main thread.
 */
public interface OnUploadListener {
    void onStart(int what);

    void onProgress(int what, int progress);

    void onFinish(int what);

    void onError(int what, Exception exception);
}
