/*
 * Re-exports eighteen drawable resource ids as constants, each field copying the same-named entry
 * of R.drawable, so callers can write DrawableIds.x in place of R.drawable.x. The class is final
 * and holds nothing but these values.
 */
package app.resources;

/**
 * drawable资源辅助类
 */
public final class DrawableIds {
    /**
     * Each field name matches its R.drawable entry exactly. To add a drawable, add a field with
     * the same name on both sides. Renaming or deleting the resource makes the matching line here
     * fail to compile.
     */
    public static final int ic_area_closed = R.drawable.ic_area_closed;
    public static final int bg_check_selected = R.drawable.bg_check_selected;
    public static final int bg_public = R.drawable.bg_public;
    public static final int ic_loading = R.drawable.ic_loading;
    public static final int ic_loading_white = R.drawable.ic_loading_white;
    public static final int ic_loading_top = R.drawable.ic_loading_top;
    public static final int btn_clear_content_circled = R.drawable.btn_clear_content_circled;
    public static final int ic_check_red = R.drawable.ic_check_red;
    public static final int pullablelayout_ic_succeed = R.drawable.pullablelayout_ic_succeed;
    public static final int pullablelayout_ic_loading = R.drawable.pullablelayout_ic_loading;
    public static final int pullablelayout_ic_failed = R.drawable.pullablelayout_ic_failed;
    public static final int pullablelayout_ic_arrow_up = R.drawable.pullablelayout_ic_arrow_up;
    public static final int pullablelayout_ic_arrow_right = R.drawable.pullablelayout_ic_arrow_right;
    public static final int pullablelayout_ic_arrow_left = R.drawable.pullablelayout_ic_arrow_left;
    public static final int pullablelayout_ic_arrow_down = R.drawable.pullablelayout_ic_arrow_down;
    public static final int btn_back_dark = R.drawable.btn_back_dark;
    public static final int pl_universal_image = R.drawable.pl_universal_image;
    public static final int activity_region_selected_item_background_normal = R.drawable.activity_region_selected_item_background_normal;
}
