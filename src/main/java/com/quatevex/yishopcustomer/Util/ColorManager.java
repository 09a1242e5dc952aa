/*
 * Supplies view colors: resource colors, the primary color that AppState holds, and
 * ColorStateLists that use one color in the selected, checked or pressed state and a fixed dark
 * text, gray or white color otherwise. The shared instance is built on first use from AppState's
 * context and kept. Theme colors are read from AppState each time a list is made, so a list
 * already built keeps the color it got.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * 颜色：资源颜色、主题色，以及选中/勾选/按下时用主题色的文字颜色
 */
public class ColorManager {

    /**
     * 默认文字颜色
     */
    private static final int COLOR_TEXT = 0xff333333;

    /**
     * 灰色文字
     */
    private static final int COLOR_GRAY = 0xff999999;

    private static final int COLOR_WHITE = 0xffffffff;

    private static ColorManager instance;

    private final Context context;

    public ColorManager(Context context) {
        this.context = context;
    }

    public static ColorManager getInstance() {
        if (instance == null) {
            // The instance keeps the context that AppState holds at the first call, and getColor
            // resolves every resource through it.
            instance = new ColorManager(AppState.getInstance().context);
        }
        return instance;
    }

    /**
     * ContextCompat reads the color in a way that also works on older platform versions that lack
     * Context.getColor.
     */
    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public int getThemeColor() {
        return AppState.getInstance().getPrimaryColor();
    }

    /**
     * 选中时为 color
     */
    public ColorStateList getSelectedColors(int color) {
        return stateColors(android.R.attr.state_selected, color, COLOR_TEXT);
    }

    /**
     * 选中时为主题色
     */
    public ColorStateList getSelectedDefaultColors() {
        return getSelectedColors(getThemeColor());
    }

    /**
     * 选中时为辅助色
     */
    public ColorStateList getSelectedTwoColors() {
        return getSelectedColors(AppState.getInstance().getSecondaryColor());
    }

    /**
     * 选中时为主题色，否则灰色
     */
    public ColorStateList getSelectedGrayColors() {
        return stateColors(android.R.attr.state_selected, getThemeColor(), COLOR_GRAY);
    }

    /**
     * 选中时为白色（选中背景为主题色）
     */
    public ColorStateList getSelectedWhiteColors() {
        return stateColors(android.R.attr.state_selected, COLOR_WHITE, COLOR_TEXT);
    }

    /**
     * 勾选时为主题色
     */
    public ColorStateList getCheckedColors() {
        return stateColors(android.R.attr.state_checked, getThemeColor(), COLOR_TEXT);
    }

    /**
     * 勾选时为主题色，否则灰色
     */
    public ColorStateList getCheckableGrayColors() {
        return stateColors(android.R.attr.state_checked, getThemeColor(), COLOR_GRAY);
    }

    /**
     * 勾选时为白色
     */
    public ColorStateList getWhiteCheckedColors() {
        return stateColors(android.R.attr.state_checked, COLOR_WHITE, COLOR_TEXT);
    }

    /**
     * 按下时为主题色
     */
    public ColorStateList getPressedColors() {
        return stateColors(android.R.attr.state_pressed, getThemeColor(), COLOR_TEXT);
    }

    /**
     * The first matching row wins and the empty row matches any state, so the state row must come
     * first and off is used only when that state is absent. For example,
     * stateColors(state_checked, theme, gray) colors a checked view with the theme color and every
     * other view gray.
     */
    private static ColorStateList stateColors(int state, int on, int off) {
        return new ColorStateList(new int[][]{{state}, {}}, new int[]{on, off});
    }
}
