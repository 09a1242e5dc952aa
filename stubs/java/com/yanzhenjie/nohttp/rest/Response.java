// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest), which the registry doesn't serve: the result of
// a request.
package com.yanzhenjie.nohttp.rest;

/**
 * The result of a request: the parsed reply (null when it failed), the request's tag and how long
 * the network took.
 */
public class Response<T> {
    private final Request<T> request;
    private final T result;
    private final Exception exception;
    private final long networkMillis;

    Response(Request<T> request, T result, Exception exception, long networkMillis) {
        this.request = request;
        this.result = result;
        this.exception = exception;
        this.networkMillis = networkMillis;
    }

    public T get() {
        return result;
    }

    public Object getTag() {
        return request.getTag();
    }

    boolean isSucceed() {
        return exception == null;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }
}
