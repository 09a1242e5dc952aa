/*
 * Holds the theme colours in one lazily created shared instance. The setters replace the primary
 * and secondary colours and their hex text. getSortTextColor builds a state list from whatever
 * primary colour is current when it is called. Until a setter runs, both colours are the default.
 */
package app.theme;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * 主题色：后台配置的主色、辅色（默认 #F56456）
 */
public class ThemeColors {

    private static final int DEFAULT_COLOR = Color.parseColor("#F56456");
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#333333");
    private static ThemeColors instance;

    private int primaryColor = DEFAULT_COLOR;
    private int secondaryColor = DEFAULT_COLOR;
    private String primaryColorHex = "#F56456";
    private String secondaryColorHex = "#F56456";

    /**
     * Synchronized so that concurrent first calls all get the same instance.
     */
    public static synchronized ThemeColors getInstance() {
        if (instance == null) {
            instance = new ThemeColors();
        }
        return instance;
    }

    /**
     * The primary colour.
     */
    public int getColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setPrimaryColorHex(String primaryColorHex) {
        this.primaryColorHex = primaryColorHex;
    }

    public void setSecondaryColorHex(String secondaryColorHex) {
        this.secondaryColorHex = secondaryColorHex;
    }

    /**
     * Text colours of tab-like choices: the primary colour when selected or checked, dark grey
     * otherwise.
     */
    public static ColorStateList getSortTextColor() {
        // ColorStateList takes the first state set that matches, so the empty set must stay last
        // as the fallback. For example, a selected view gets the primary colour, and a view that
        // is neither selected nor checked gets #333333.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        // Read on each call, so a list built before setPrimaryColor keeps the old colour.
        int primary = getInstance().getColor();
        return new ColorStateList(states, new int[]{primary, primary, NORMAL_TEXT_COLOR});
    }
}
