// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest), which the registry doesn't serve: the callbacks
// of a request.
package com.yanzhenjie.nohttp.rest;

/**
 * Callbacks of a queued request, on the main thread, each with the request code ("what") it was
 * queued under. A reply of any HTTP status succeeds; a request that got no reply fails.
 */
public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
