// Stand-in for NoHttp (com.yanzhenjie.nohttp.download), which the registry doesn't serve: the
// download queue.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.BasicQueue;
import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.HandlerDelivery;
import com.yanzhenjie.nohttp.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs downloads on worker threads: the reply is written to a temporary file that takes the final
 * name once complete. Callbacks come on the main thread.
 */
public class DownloadQueue extends BasicQueue<DownloadRequest> {
    public DownloadQueue(int threadPoolSize) {
        super(threadPoolSize);
    }

    public void add(int what, DownloadRequest request, DownloadListener listener) {
        enqueue(request, () -> download(what, request, listener));
    }

    private static void download(int what, DownloadRequest request, DownloadListener listener) {
        File temp = null;
        try {
            BasicRequest.Connection connection = request.connect();
            if (connection.responseCode >= 400) {
                connection.network.close();
                throw new IOException("Download failed with HTTP " + connection.responseCode);
            }
            File target = request.targetFile(connection.headers);
            if (target.exists() && !request.isDeleteOld()) {
                connection.network.close();
                String path = target.getAbsolutePath();
                deliver(request, () -> listener.onFinish(what, path));
                return;
            }
            File folder = target.getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) throw new IOException("Cannot make " + folder);
            String length = connection.headers.getValue("Content-Length");
            long allCount = length == null ? 0 : Long.parseLong(length.trim());
            // Always reports a fresh download (isResume false, rangeSize 0), because this stub
            // never resumes a partial file; NoHttp can continue one with a Range request.
            deliver(request, () -> listener.onStart(what, false, 0, connection.headers, allCount));
            temp = new File(target.getPath() + ".nohttp");
            long start = System.currentTimeMillis(), count = 0;
            int lastProgress = 0;
            try (InputStream in = connection.network.getServerStream(connection.responseCode);
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.isCanceled()) break;
                    out.write(buffer, 0, read);
                    count += read;
                    int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long fileCount = count, speed = count * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        deliver(request, () -> listener.onProgress(what, progress, fileCount, speed));
                    }
                }
            } finally {
                connection.network.close();
            }
            if (request.isCanceled()) {
                temp.delete();
                HandlerDelivery.post(() -> listener.onCancel(what));
                return;
            }
            if (target.exists() && !target.delete() || !temp.renameTo(target)) throw new IOException("Cannot write " + target);
            String path = target.getAbsolutePath();
            deliver(request, () -> listener.onFinish(what, path));
        } catch (Exception e) {
            Logger.e(e);
            if (temp != null) temp.delete();
            deliver(request, () -> listener.onDownloadError(what, e));
        }
    }

    private static void deliver(BasicRequest request, Runnable callback) {
        HandlerDelivery.post(() -> {
            if (!request.isCanceled()) callback.run();
        });
    }
}
