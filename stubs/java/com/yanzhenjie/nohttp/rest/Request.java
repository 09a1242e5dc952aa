// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest), which the registry doesn't serve: a request
// whose reply is parsed into a T.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

/**
 * A request run by a {@link RequestQueue}; its reply body is turned into a T by
 * {@link #parseResponse}.
 */
public abstract class Request<T> extends BasicRequest {
    private CacheMode cacheMode = CacheMode.ONLY_REQUEST_NETWORK;

    public Request(String url, RequestMethod method) {
        super(url, method);
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public abstract T parseResponse(Headers responseHeaders, byte[] body) throws Exception;
}
