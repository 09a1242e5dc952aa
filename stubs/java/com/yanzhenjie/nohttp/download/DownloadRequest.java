// Stand-in for NoHttp (com.yanzhenjie.nohttp.download), which the registry doesn't serve: a request
// that saves its reply to a file.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.net.URLDecoder;

/**
 * A download into a folder, under the file name that the reply's Content-Disposition gives, else
 * the last segment of the URL's path.
 */
public class DownloadRequest extends BasicRequest {
    private final String fileFolder;
    private final boolean deleteOld;

    public DownloadRequest(String url, RequestMethod method, String fileFolder, boolean isDeleteOld) {
        super(url, method);
        this.fileFolder = fileFolder;
        this.deleteOld = isDeleteOld;
    }

    public boolean isDeleteOld() {
        return deleteOld;
    }

    File targetFile(Headers responseHeaders) {
        String name = null;
        String disposition = responseHeaders.getValue("Content-Disposition");
        if (disposition != null) {
            for (String param : disposition.split(";")) {
                param = param.trim();
                if (param.startsWith("filename=")) name = param.substring(9).replace("\"", "").trim();
            }
        }
        if (name == null || name.isEmpty()) {
            String path = url();
            int query = path.indexOf('?');
            if (query >= 0) path = path.substring(0, query);
            name = path.substring(path.lastIndexOf('/') + 1);
            try {
                name = URLDecoder.decode(name, "UTF-8");
            } catch (Exception ignored) {
                // keep the raw segment
            }
        }
        if (name.isEmpty()) name = Integer.toHexString(url().hashCode());
        return new File(fileFolder, name);
    }
}
