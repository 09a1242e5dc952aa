// Stand-in for NoHttp (com.yanzhenjie.nohttp.download), which the registry doesn't serve: the
// callbacks of a download.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

/**
 * Callbacks of a download, on the main thread, with the code ("what") it was queued under.
 */
public interface DownloadListener {
    void onDownloadError(int what, Exception exception);

    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    void onProgress(int what, int progress, long fileCount, long speed);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
