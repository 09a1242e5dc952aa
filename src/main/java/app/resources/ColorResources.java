/*
 * Exposes a single colour id from R as a constant.
 */
package app.resources;

/**
 * color资源辅助类
 */
public final class ColorResources {
    public static final int colorTwo = R.color.colorTwo;
}
