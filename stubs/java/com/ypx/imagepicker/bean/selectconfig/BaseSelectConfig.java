// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.util.HashSet;
import java.util.Set;

/**
 * What the picker offers and allows: kinds of media, how many, video length, grid columns.
 */
public class BaseSelectConfig {
    public int maxCount = 9;
    public int columnCount = 4;
    public long maxVideoDuration = Long.MAX_VALUE;
    public long minVideoDuration;
    public Set<MimeType> mimeTypes = MimeType.ofAll();
    public Set<MimeType> filterMimeTypes = new HashSet<>();

    /**
     * Whether an item of this MIME type and length may be offered.
     */
    public boolean accepts(String mimeType, long duration) {
        for (MimeType filtered : filterMimeTypes) {
            if (filtered.getMimeTypeName().equals(mimeType)) return false;
        }
        boolean known = false;
        for (MimeType type : mimeTypes) known |= type.getMimeTypeName().equals(mimeType);
        if (!known) return false;
        return !mimeType.startsWith("video") || duration >= minVideoDuration && duration <= maxVideoDuration;
    }
}
