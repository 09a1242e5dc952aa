package com.quatevex.yishopcustomer.Activity;

import com.quatevex.yishopcustomer.Util.FileUtil;
import com.yanzhenjie.nohttp.download.SimpleDownloadListener;

/**
 * 下载监听
 */
class DownloadQueueListener extends SimpleDownloadListener {
    /**
     * Package-private access lets this listener call the activity's showToast.
     */
    final HybridWebViewActivity activity;

    DownloadQueueListener(HybridWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadError(int what, Exception exception) {
        activity.showToast("下载出错，请重试！");
    }

    @Override
    public void onFinish(int what, String filePath) {
        // The toast shows the saved path before the file is handed to FileUtil to open.
        activity.showToast("文件已保存到" + filePath);
        FileUtil.openFile(activity, filePath);
    }
}
