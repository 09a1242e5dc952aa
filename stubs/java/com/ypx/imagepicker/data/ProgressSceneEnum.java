// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.data;

/**
 * What the picker is busy with while it shows a progress dialog.
 */
public enum ProgressSceneEnum {
    loadMediaItem,
    crop
}
