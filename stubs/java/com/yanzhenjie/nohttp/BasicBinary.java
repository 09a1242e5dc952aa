// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: a file part of a
// multipart request.
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A binary part of a multipart form; while it is written it reports its progress to its upload
 * listener.
 */
public abstract class BasicBinary {
    private final String fileName;
    private final String mimeType;
    private int what;
    private OnUploadListener uploadListener;

    protected BasicBinary(String fileName, String mimeType) {
        this.fileName = fileName;
        this.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
    }

    public void setUploadListener(int what, OnUploadListener uploadListener) {
        this.what = what;
        this.uploadListener = uploadListener;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public abstract long getLength();

    protected abstract InputStream getInputStream() throws IOException;

    void onWriteBinary(OutputStream out) throws IOException {
        post(0, 0, null);
        try (InputStream in = getInputStream()) {
            long length = getLength(), written = 0;
            int lastProgress = 0, count;
            byte[] buffer = new byte[8192];
            // The loop reads to the end of the stream with no cancel check, so this stub never
            // reports a cancel, unlike NoHttp, whose binary can be cancelled mid-upload and then
            // tells its listener so.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                written += count;
                int progress = length > 0 ? (int) (written * 100 / length) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    post(2, progress, null);
                }
            }
            post(3, 0, null);
        } catch (IOException e) {
            post(4, 0, e);
            throw e;
        }
    }

    private void post(int event, int progress, Exception exception) {
        final OnUploadListener listener = uploadListener;
        if (listener == null) return;
        HandlerDelivery.post(() -> {
            switch (event) {
                case 0: listener.onStart(what); break;
                case 2: listener.onProgress(what, progress); break;
                case 3: listener.onFinish(what); break;
                default: listener.onError(what, exception); break;
            }
        });
    }
}
