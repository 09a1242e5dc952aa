// Stand-in for NoHttp (com.yanzhenjie.nohttp.download), which the registry doesn't serve: the empty
// download listener.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

/**
 * A {@link DownloadListener} that does nothing; override what you need.
 */
public class SimpleDownloadListener implements DownloadListener {
    @Override
    public void onDownloadError(int what, Exception exception) {
    }

    @Override
    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
    }

    @Override
    public void onProgress(int what, int progress, long fileCount, long speed) {
    }

    @Override
    public void onFinish(int what, String filePath) {
    }

    @Override
    public void onCancel(int what) {
    }
}
