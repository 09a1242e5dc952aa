// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

/**
 * A picked image or video: its file path, size, type, length and content uri.
 */
public class ImageItem implements Serializable {
    public String path;
    public int width;
    public int height;
    public String mimeType;
    public long duration;
    private String uri;

    public Uri getUri() {
        if (uri != null) return Uri.parse(uri);
        return path == null ? null : Uri.fromFile(new File(path));
    }

    public void setUri(Uri uri) {
        this.uri = uri == null ? null : uri.toString();
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }
}
