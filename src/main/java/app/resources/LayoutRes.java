package app.resources;

/**
 * layout资源辅助类
 */
public final class LayoutRes {
    /**
     * Each constant mirrors the layout of the same name in this package's R, like DrawableIds
     * does for drawables.
     */
    public static final int dialog_common_confirm = R.layout.dialog_common_confirm;
    public static final int fragment_common = R.layout.fragment_common;
    public static final int fragment_list_view = R.layout.fragment_list_view;
    public static final int fragment_list_view_item = R.layout.fragment_list_view_item;
    public static final int progressdialog_style1 = R.layout.progressdialog_style1;
    public static final int activity_common = R.layout.activity_common;
}
