// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest), which the registry doesn't serve: the request
// queue.
package com.yanzhenjie.nohttp.rest;

import android.content.Context;

import com.yanzhenjie.nohttp.BasicQueue;
import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.HandlerDelivery;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * Runs requests on worker threads and delivers onStart, onSucceed or onFailed, and onFinish with
 * the request's code on the main thread. With {@link CacheMode#REQUEST_NETWORK_FAILED_READ_CACHE}
 * each good reply is kept in the app's cache folder and given back when the network fails.
 */
public class RequestQueue extends BasicQueue<BasicRequest> {
    public RequestQueue(int threadPoolSize) {
        super(threadPoolSize);
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        Context app = NoHttp.getContext();
        enqueue(request, () -> {
            deliver(request, app, () -> listener.onStart(what));
            Response<T> response = execute(request);
            deliver(request, app, () -> {
                if (response.isSucceed()) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
            });
            deliver(request, app, () -> listener.onFinish(what));
        });
    }

    /**
     * Callbacks go only to the app that sent the request: under Robolectric each test starts a new
     * app in the same process and main looper, and a late reply to the last one must not reach it.
     */
    private static void deliver(BasicRequest request, Context app, Runnable callback) {
        HandlerDelivery.post(() -> {
            if (!request.isCanceled() && NoHttp.getContext() == app) callback.run();
        });
    }

    private static <T> Response<T> execute(Request<T> request) {
        long start = System.currentTimeMillis();
        boolean useCache = request.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        int code = 0;
        try {
            BasicRequest.Connection connection = request.connect();
            code = connection.responseCode;
            byte[] body = connection.readBody();
            T result = request.parseResponse(connection.headers, body);
            if (useCache && code < 400) Files.write(cacheFile(request).toPath(), body);
            return new Response<>(request, result, null, System.currentTimeMillis() - start);
        } catch (Exception e) {
            Logger.e(e);
            if (useCache && code == 0) {
                try {
                    File cached = cacheFile(request);
                    if (cached.exists()) {
                        byte[] body = Files.readAllBytes(cached.toPath());
                        T result = request.parseResponse(new Headers(), body);
                        return new Response<>(request, result, null, System.currentTimeMillis() - start);
                    }
                } catch (Exception cacheError) {
                    Logger.e(cacheError);
                }
            }
            return new Response<>(request, null, e, System.currentTimeMillis() - start);
        }
    }

    private static File cacheFile(Request<?> request) throws Exception {
        File folder = new File(NoHttp.getContext().getCacheDir(), "NoHttpCache");
        if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("No cache folder");
        byte[] digest = MessageDigest.getInstance("MD5").digest(request.getCacheKey().getBytes("UTF-8"));
        return new File(folder, String.format("%032x", new BigInteger(1, digest)));
    }
}
