// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: its entry point.
package com.yanzhenjie.nohttp;

import android.content.Context;
import android.graphics.Bitmap;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.ImageRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * Entry point of the HTTP layer: holds the settings given at start and makes requests and queues.
 */
public final class NoHttp {
    private static InitializationConfig config;
    private static RequestQueue requestQueue;
    private static DownloadQueue downloadQueue;

    private NoHttp() {
    }

    public static void initialize(InitializationConfig initializationConfig) {
        config = initializationConfig;
    }

    public static InitializationConfig getInitializeConfig() {
        return config;
    }

    public static Context getContext() {
        return config.getContext();
    }

    /**
     * A new queue that runs its requests on {@code threadPoolSize} worker threads.
     */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        RequestQueue queue = new RequestQueue(threadPoolSize);
        queue.start();
        return queue;
    }

    /**
     * The queue shared by the whole app, with three workers.
     */
    public static synchronized RequestQueue getRequestQueueInstance() {
        if (requestQueue == null) requestQueue = newRequestQueue(3);
        return requestQueue;
    }

    public static synchronized DownloadQueue getDownloadQueueInstance() {
        if (downloadQueue == null) {
            downloadQueue = new DownloadQueue(3);
            downloadQueue.start();
        }
        return downloadQueue;
    }

    public static Request<Bitmap> createImageRequest(String url) {
        return new ImageRequest(url, RequestMethod.GET);
    }

    /**
     * Downloads {@code url} into {@code fileFolder}, under the name the server gives or the URL's
     * last segment; an existing file of that name is replaced when {@code isDeleteOld}, else kept.
     */
    public static DownloadRequest createDownloadRequest(String url, String fileFolder, boolean isDeleteOld) {
        return new DownloadRequest(url, RequestMethod.GET, fileFolder, isDeleteOld);
    }
}
