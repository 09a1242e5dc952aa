// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest), which the registry doesn't serve: the empty
// response listener.
package com.yanzhenjie.nohttp.rest;

/**
 * An {@link OnResponseListener} that does nothing; override what you need.
 */
public class SimpleResponseListener<T> implements OnResponseListener<T> {
    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
    }

    @Override
    public void onFailed(int what, Response<T> response) {
    }

    @Override
    public void onFinish(int what) {
    }
}
