/*
 * Re-exports from R the attribute arrays of three styleables and the index constants that go with
 * them. Each index is a position inside the array of the same prefix.
 */
package app.common.base;

import app.resources.R;

/**
 * styleable资源辅助类：自定义视图读取的属性数组和下标
 */
public final class Styleable {
    /**
     * An index is only valid with its own array: AspectRatioImageView_measureFirst indexes
     * AspectRatioImageView, not AspectRatioLayout.
     */
    public static final int[] AspectRatioImageView = R.styleable.AspectRatioImageView;
    public static final int AspectRatioImageView_measureFirst = R.styleable.AspectRatioImageView_measureFirst;
    public static final int AspectRatioImageView_widthHeightRatio = R.styleable.AspectRatioImageView_widthHeightRatio;
    public static final int[] AspectRatioLayout = R.styleable.AspectRatioLayout;
    public static final int AspectRatioLayout_measureFirst = R.styleable.AspectRatioLayout_measureFirst;
    public static final int AspectRatioLayout_widthHeightRatio = R.styleable.AspectRatioLayout_widthHeightRatio;
    public static final int[] CircledTextView = R.styleable.CircledTextView;
    public static final int CircledTextView_circleColor = R.styleable.CircledTextView_circleColor;
    public static final int CircledTextView_circleWidth = R.styleable.CircledTextView_circleWidth;
}
