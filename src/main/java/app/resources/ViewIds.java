/*
 * Gathers view id constants from two sources into one final class. The fields from
 * activity_common_fragment_container through tag_extra_info copy entries from the unqualified
 * R.id, which resolves in this package because the file has no imports. Every field from TOP to
 * the end copies the same-named entry from app.loadlibrary.R.id. Each field is public static final
 * int and keeps its source's name, so ViewIds.x and the source expression give the same int.
 * Related ids are sometimes split between the two sources, so the right-hand side, not the name
 * prefix, shows where an id is defined.
 */
package app.resources;

/**
 * 视图ID常量
 */
public final class ViewIds {
    /**
     * Container and toolbar ids for the common activity layout, read from the local R.id. The
     * offline view id of the same layout is further down, among the fields from this source.
     */
    public static final int activity_common_fragment_container = R.id.activity_common_fragment_container;
    public static final int activity_common_toolbar = R.id.activity_common_toolbar;
    public static final int toolbar_common_titleTextView = R.id.toolbar_common_titleTextView;
    /**
     * Only these three confirm-dialog ids come from the local R.id. The dialog's text wrapper and
     * divider ids are taken from app.loadlibrary.R.id further down. Moving any of these views
     * between resource sets means changing the source on the matching line here.
     */
    public static final int dialog_common_confirm_textView = R.id.dialog_common_confirm_textView;
    public static final int dialog_common_confirm_confirmButton = R.id.dialog_common_confirm_confirmButton;
    public static final int dialog_common_confirm_cancelButton = R.id.dialog_common_confirm_cancelButton;
    /**
     * The list view and breadcrumb ids of the list fragment come from the local R.id. The refresh
     * layout and text view ids that share the fragment_ prefix come from app.loadlibrary.R.id
     * further down.
     */
    public static final int fragment_listView_listView = R.id.fragment_listView_listView;
    public static final int fragment_listView_breadCrumbLayout = R.id.fragment_listView_breadCrumbLayout;
    /**
     * These five region-fragment ids are local. The title text view and the two divider-line ids
     * with the same fragment_region_ prefix are read from app.loadlibrary.R.id further down, so
     * region layout ids live in both sources.
     */
    public static final int fragment_region_closeImageView = R.id.fragment_region_closeImageView;
    public static final int fragment_region_item_plusButton = R.id.fragment_region_item_plusButton;
    public static final int fragment_region_regionRecyclerView = R.id.fragment_region_regionRecyclerView;
    public static final int fragment_region_selectedRecyclerView = R.id.fragment_region_selectedRecyclerView;
    public static final int fragment_region_titleWrapper = R.id.fragment_region_titleWrapper;
    /**
     * Region item ids share their prefix with the activity_region_selected_item_background_normal
     * constant in DrawableIds, but they are separate values: those are drawable ids and these are
     * view ids from R.id.
     */
    public static final int activity_region_selected_item_textView = R.id.activity_region_selected_item_textView;
    public static final int activity_region_item_markImageView = R.id.activity_region_item_markImageView;
    public static final int activity_region_item_nameTextView = R.id.activity_region_item_nameTextView;
    /**
     * Offline view id, the last of the activity_common_ fields, again from the local R.id.
     */
    public static final int activity_common_offline_view = R.id.activity_common_offline_view;
    /**
     * The loading message and loading image ids are local. The drawables named ic_loading* in
     * DrawableIds are drawable resources, not these view ids.
     */
    public static final int text_loading_msg = R.id.text_loading_msg;
    public static final int image_loading_view = R.id.image_loading_view;
    /**
     * tag_view_type is a local id, distinct from tag_empty_view_type and the other tag_ fields
     * read from app.loadlibrary.R.id further down. Swapping one for the other changes which key is
     * used.
     */
    public static final int tag_view_type = R.id.tag_view_type;
    /**
     * The four empty-view child ids are local. The id named plainly empty_view comes from
     * app.loadlibrary.R.id, so a parent and its children may resolve through different sources.
     */
    public static final int empty_view_imageView = R.id.empty_view_imageView;
    public static final int empty_view_titleTextView = R.id.empty_view_titleTextView;
    public static final int empty_view_subtitleTextView = R.id.empty_view_subtitleTextView;
    public static final int empty_view_button = R.id.empty_view_button;

    /**
     * Despite the blank line above, these two tag ids still come from the local R.id. They are the
     * last fields of that source; from TOP onward every field reads app.loadlibrary.R.id.
     */
    public static final int tag_position = R.id.tag_position;
    public static final int tag_extra_info = R.id.tag_extra_info;


    /**
     * Uppercase direction ids. Java names are case-sensitive, so TOP, BOTTOM, LEFT and RIGHT are
     * separate fields from top, bottom, left and right further down, even though all eight read
     * app.loadlibrary.R.id. Changing the case of a reference switches to a different constant.
     */
    public static final int TOP = app.loadlibrary.R.id.TOP;
    public static final int RIGHT = app.loadlibrary.R.id.RIGHT;
    public static final int LEFT = app.loadlibrary.R.id.LEFT;
    public static final int BOTTOM = app.loadlibrary.R.id.BOTTOM;
    /**
     * Corner ids combine the uppercase directions with START and END. They are separate from the
     * lowercase start and end fields further down.
     */
    public static final int TOP_START = app.loadlibrary.R.id.TOP_START;
    public static final int TOP_END = app.loadlibrary.R.id.TOP_END;
    public static final int BOTTOM_START = app.loadlibrary.R.id.BOTTOM_START;
    public static final int BOTTOM_END = app.loadlibrary.R.id.BOTTOM_END;


    /**
     * Thirty-two accessibility custom action ids, numbered 0 through 31 in the field names. The
     * class offers no array or lookup by index, so code that maps a number n to one of these must
     * pick the field itself, for example through its own switch or array. For n of 32 or more, no
     * field exists.
     */
    public static final int accessibility_custom_action_0 = app.loadlibrary.R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = app.loadlibrary.R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_2 = app.loadlibrary.R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_3 = app.loadlibrary.R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_4 = app.loadlibrary.R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = app.loadlibrary.R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = app.loadlibrary.R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = app.loadlibrary.R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = app.loadlibrary.R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = app.loadlibrary.R.id.accessibility_custom_action_9;
    public static final int accessibility_custom_action_10 = app.loadlibrary.R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = app.loadlibrary.R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = app.loadlibrary.R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = app.loadlibrary.R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = app.loadlibrary.R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = app.loadlibrary.R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = app.loadlibrary.R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = app.loadlibrary.R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = app.loadlibrary.R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = app.loadlibrary.R.id.accessibility_custom_action_19;
    public static final int accessibility_custom_action_20 = app.loadlibrary.R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = app.loadlibrary.R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = app.loadlibrary.R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = app.loadlibrary.R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = app.loadlibrary.R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = app.loadlibrary.R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = app.loadlibrary.R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = app.loadlibrary.R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = app.loadlibrary.R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = app.loadlibrary.R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_30 = app.loadlibrary.R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = app.loadlibrary.R.id.accessibility_custom_action_31;
    /**
     * The clickable-span action id is not part of the numbered custom action series above and does
     * not follow it in any index.
     */
    public static final int accessibility_action_clickable_span = app.loadlibrary.R.id.accessibility_action_clickable_span;
    /**
     * action0 and the action_ fields after it are plain id copies. action0 is not the first of a
     * numbered series here; only accessibility_custom_action_ has one.
     */
    public static final int action0 = app.loadlibrary.R.id.action0;
    /**
     * The action bar ids are grouped only by their names. Each line copies one id, and no field
     * here is derived from another.
     */
    public static final int action_bar = app.loadlibrary.R.id.action_bar;
    public static final int action_bar_activity_content = app.loadlibrary.R.id.action_bar_activity_content;
    public static final int action_bar_container = app.loadlibrary.R.id.action_bar_container;
    public static final int action_bar_root = app.loadlibrary.R.id.action_bar_root;
    public static final int action_bar_spinner = app.loadlibrary.R.id.action_bar_spinner;
    public static final int action_bar_subtitle = app.loadlibrary.R.id.action_bar_subtitle;
    public static final int action_bar_title = app.loadlibrary.R.id.action_bar_title;
    public static final int action_container = app.loadlibrary.R.id.action_container;
    public static final int action_context_bar = app.loadlibrary.R.id.action_context_bar;
    public static final int action_divider = app.loadlibrary.R.id.action_divider;
    public static final int action_image = app.loadlibrary.R.id.action_image;
    public static final int action_menu_divider = app.loadlibrary.R.id.action_menu_divider;
    public static final int action_menu_presenter = app.loadlibrary.R.id.action_menu_presenter;
    public static final int action_mode_bar = app.loadlibrary.R.id.action_mode_bar;
    public static final int action_mode_bar_stub = app.loadlibrary.R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = app.loadlibrary.R.id.action_mode_close_button;
    public static final int action_text = app.loadlibrary.R.id.action_text;
    public static final int actions = app.loadlibrary.R.id.actions;
    public static final int activity_chooser_view_content = app.loadlibrary.R.id.activity_chooser_view_content;
    /**
     * Fields such as add, always, async, auto and blocking hold resource id ints, not flags or
     * enum values. Comparing one against another with == compares the two ids and nothing more.
     */
    public static final int add = app.loadlibrary.R.id.add;
    public static final int alertTitle = app.loadlibrary.R.id.alertTitle;
    public static final int always = app.loadlibrary.R.id.always;
    public static final int async = app.loadlibrary.R.id.async;
    public static final int auto = app.loadlibrary.R.id.auto;
    public static final int beginning = app.loadlibrary.R.id.beginning;
    public static final int blocking = app.loadlibrary.R.id.blocking;
    /**
     * The lowercase bottom is a separate field from the uppercase BOTTOM near the top of this
     * source block. Only case tells the two names apart.
     */
    public static final int bottom = app.loadlibrary.R.id.bottom;
    public static final int buttonPanel = app.loadlibrary.R.id.buttonPanel;
    public static final int cancel_action = app.loadlibrary.R.id.cancel_action;
    public static final int cancel_button = app.loadlibrary.R.id.cancel_button;
    /**
     * center and the fields after it, such as checkbox, checked and chip, are plain id copies.
     * Their names say nothing about a view's state.
     */
    public static final int center = app.loadlibrary.R.id.center;
    public static final int checkbox = app.loadlibrary.R.id.checkbox;
    public static final int checked = app.loadlibrary.R.id.checked;
    public static final int chip = app.loadlibrary.R.id.chip;
    /**
     * chip1 through chip3 are three separate ids with no shared base. The number in each name is
     * not an offset that can be added to chip or chip_group.
     */
    public static final int chip1 = app.loadlibrary.R.id.chip1;
    public static final int chip2 = app.loadlibrary.R.id.chip2;
    public static final int chip3 = app.loadlibrary.R.id.chip3;
    public static final int chip_group = app.loadlibrary.R.id.chip_group;
    public static final int chronometer = app.loadlibrary.R.id.chronometer;
    public static final int clamp = app.loadlibrary.R.id.clamp;
    public static final int clear_text = app.loadlibrary.R.id.clear_text;
    public static final int closeView = app.loadlibrary.R.id.closeView;
    public static final int collapseActionView = app.loadlibrary.R.id.collapseActionView;
    public static final int confirm_button = app.loadlibrary.R.id.confirm_button;
    public static final int container = app.loadlibrary.R.id.container;
    /**
     * content is read from app.loadlibrary.R.id.content, not from the platform's
     * android.R.id.content. Code that means the platform id must name android.R.id.content
     * directly.
     */
    public static final int content = app.loadlibrary.R.id.content;
    public static final int contentPanel = app.loadlibrary.R.id.contentPanel;
    public static final int coordinator = app.loadlibrary.R.id.coordinator;
    public static final int custom = app.loadlibrary.R.id.custom;
    public static final int customPanel = app.loadlibrary.R.id.customPanel;
    public static final int cut = app.loadlibrary.R.id.cut;
    /**
     * The date-picker action id, like the month_ and mtrl_ fields below it, is a view id, not a
     * date or a count.
     */
    public static final int date_picker_actions = app.loadlibrary.R.id.date_picker_actions;
    public static final int decor_content_parent = app.loadlibrary.R.id.decor_content_parent;
    public static final int default_activity_button = app.loadlibrary.R.id.default_activity_button;
    public static final int design_bottom_sheet = app.loadlibrary.R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = app.loadlibrary.R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = app.loadlibrary.R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = app.loadlibrary.R.id.design_menu_item_text;
    public static final int design_navigation_view = app.loadlibrary.R.id.design_navigation_view;
    public static final int dialog_button = app.loadlibrary.R.id.dialog_button;
    /**
     * The wrapper and divider ids of the common confirm dialog come from app.loadlibrary.R.id,
     * while the dialog's text view and buttons come from the local R.id above.
     */
    public static final int dialog_common_confirm_textViewWrapper = app.loadlibrary.R.id.dialog_common_confirm_textViewWrapper;
    public static final int dialog_common_divider = app.loadlibrary.R.id.dialog_common_divider;
    public static final int disableHome = app.loadlibrary.R.id.disableHome;
    public static final int dropdown_menu = app.loadlibrary.R.id.dropdown_menu;
    public static final int edit_query = app.loadlibrary.R.id.edit_query;
    /**
     * empty_view is the loadlibrary id. Its child ids with the empty_view_ prefix are taken from
     * the local R.id near the top of the class.
     */
    public static final int empty_view = app.loadlibrary.R.id.empty_view;
    public static final int end = app.loadlibrary.R.id.end;
    public static final int end_padder = app.loadlibrary.R.id.end_padder;
    public static final int expand_activities_button = app.loadlibrary.R.id.expand_activities_button;
    public static final int expanded_menu = app.loadlibrary.R.id.expanded_menu;
    public static final int fade = app.loadlibrary.R.id.fade;
    public static final int fill = app.loadlibrary.R.id.fill;
    public static final int filled = app.loadlibrary.R.id.filled;
    public static final int fixed = app.loadlibrary.R.id.fixed;
    public static final int floating = app.loadlibrary.R.id.floating;
    public static final int forever = app.loadlibrary.R.id.forever;
    /**
     * The refresh layout id of a fragment comes from app.loadlibrary.R.id, unlike the local list
     * view ids with the fragment_listView_ prefix.
     */
    public static final int fragment_refreshLayout = app.loadlibrary.R.id.fragment_refreshLayout;
    /**
     * These three region-fragment ids complete the five local fragment_region_ ids above. A
     * maintainer looking for a region layout id has to check both groups.
     */
    public static final int fragment_region_selectedRecyclerView_line = app.loadlibrary.R.id.fragment_region_selectedRecyclerView_line;
    public static final int fragment_region_titleTextView = app.loadlibrary.R.id.fragment_region_titleTextView;
    public static final int fragment_region_titleWrapper_line = app.loadlibrary.R.id.fragment_region_titleWrapper_line;
    /**
     * fragment_textView is another loadlibrary fragment id, separate from the local fragment_
     * fields.
     */
    public static final int fragment_textView = app.loadlibrary.R.id.fragment_textView;
    public static final int ghost_view = app.loadlibrary.R.id.ghost_view;
    public static final int ghost_view_holder = app.loadlibrary.R.id.ghost_view_holder;
    /**
     * gone is a resource id from app.loadlibrary.R.id.gone. It is not the visibility constant
     * View.GONE and must not be passed to setVisibility.
     */
    public static final int gone = app.loadlibrary.R.id.gone;
    public static final int group_divider = app.loadlibrary.R.id.group_divider;
    /**
     * home is copied from app.loadlibrary.R.id.home rather than android.R.id.home. A check of a
     * menu item id against the platform home id needs android.R.id.home itself.
     */
    public static final int home = app.loadlibrary.R.id.home;
    public static final int homeAsUp = app.loadlibrary.R.id.homeAsUp;
    public static final int icon = app.loadlibrary.R.id.icon;
    public static final int icon_group = app.loadlibrary.R.id.icon_group;
    public static final int ifRoom = app.loadlibrary.R.id.ifRoom;
    public static final int image = app.loadlibrary.R.id.image;
    public static final int info = app.loadlibrary.R.id.info;
    public static final int italic = app.loadlibrary.R.id.italic;
    /**
     * The common item title text view id comes from the loadlibrary source.
     */
    public static final int item_common_title_textView = app.loadlibrary.R.id.item_common_title_textView;
    public static final int item_touch_helper_previous_elevation = app.loadlibrary.R.id.item_touch_helper_previous_elevation;
    public static final int labeled = app.loadlibrary.R.id.labeled;
    public static final int largeLabel = app.loadlibrary.R.id.largeLabel;
    /**
     * The technical-support layout id comes from app.loadlibrary.R.id, as do the support_logo and
     * support_name fields near the end of the class.
     */
    public static final int layout_technical_support = app.loadlibrary.R.id.layout_technical_support;
    /**
     * The lowercase left is distinct from the uppercase LEFT above. Each reads its own entry of
     * app.loadlibrary.R.id.
     */
    public static final int left = app.loadlibrary.R.id.left;
    public static final int line1 = app.loadlibrary.R.id.line1;
    public static final int line3 = app.loadlibrary.R.id.line3;
    public static final int listMode = app.loadlibrary.R.id.listMode;
    public static final int list_item = app.loadlibrary.R.id.list_item;
    public static final int masked = app.loadlibrary.R.id.masked;
    public static final int media_actions = app.loadlibrary.R.id.media_actions;
    public static final int message = app.loadlibrary.R.id.message;
    public static final int middle = app.loadlibrary.R.id.middle;
    public static final int mini = app.loadlibrary.R.id.mini;
    public static final int mirror = app.loadlibrary.R.id.mirror;
    /**
     * The month_ fields are view ids copied one by one. No arithmetic relates them, so next and
     * previous are not neighbouring values that can be computed from one another.
     */
    public static final int month_grid = app.loadlibrary.R.id.month_grid;
    public static final int month_navigation_bar = app.loadlibrary.R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = app.loadlibrary.R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = app.loadlibrary.R.id.month_navigation_next;
    public static final int month_navigation_previous = app.loadlibrary.R.id.month_navigation_previous;
    public static final int month_title = app.loadlibrary.R.id.month_title;
    /**
     * The mtrl_ fields mirror entries of app.loadlibrary.R.id one to one. They carry no calendar
     * or picker logic of their own; each is an int id.
     */
    public static final int mtrl_calendar_day_selector_frame = app.loadlibrary.R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = app.loadlibrary.R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = app.loadlibrary.R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = app.loadlibrary.R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = app.loadlibrary.R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = app.loadlibrary.R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = app.loadlibrary.R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = app.loadlibrary.R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = app.loadlibrary.R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = app.loadlibrary.R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = app.loadlibrary.R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_picker_fullscreen = app.loadlibrary.R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = app.loadlibrary.R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = app.loadlibrary.R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = app.loadlibrary.R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = app.loadlibrary.R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = app.loadlibrary.R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = app.loadlibrary.R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = app.loadlibrary.R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = app.loadlibrary.R.id.mtrl_picker_title_text;
    public static final int multiply = app.loadlibrary.R.id.multiply;
    public static final int navigation_header_container = app.loadlibrary.R.id.navigation_header_container;
    public static final int never = app.loadlibrary.R.id.never;
    /**
     * none, normal, off and on are resource id ints from app.loadlibrary.R.id, not boolean or null
     * markers. none in particular is an ordinary id value like any other field here.
     */
    public static final int none = app.loadlibrary.R.id.none;
    public static final int normal = app.loadlibrary.R.id.normal;
    /**
     * The notification ids are plain copies. They are grouped only by their shared prefix.
     */
    public static final int notification_background = app.loadlibrary.R.id.notification_background;
    public static final int notification_main_column = app.loadlibrary.R.id.notification_main_column;
    public static final int notification_main_column_container = app.loadlibrary.R.id.notification_main_column_container;
    public static final int off = app.loadlibrary.R.id.off;
    public static final int on = app.loadlibrary.R.id.on;
    public static final int outline = app.loadlibrary.R.id.outline;
    public static final int parallax = app.loadlibrary.R.id.parallax;
    public static final int parentPanel = app.loadlibrary.R.id.parentPanel;
    public static final int parent_matrix = app.loadlibrary.R.id.parent_matrix;
    public static final int password_toggle = app.loadlibrary.R.id.password_toggle;
    public static final int pin = app.loadlibrary.R.id.pin;
    public static final int preserve_visibility = app.loadlibrary.R.id.preserve_visibility;
    public static final int progress_circular = app.loadlibrary.R.id.progress_circular;
    public static final int progress_horizontal = app.loadlibrary.R.id.progress_horizontal;
    /**
     * The pullable layout ids all come from app.loadlibrary.R.id. The pullablelayout_ic_ drawables
     * in DrawableIds are a separate, drawable-typed set.
     */
    public static final int pullable_container_relativeLayout = app.loadlibrary.R.id.pullable_container_relativeLayout;
    public static final int pullablelayout_icon_imageView = app.loadlibrary.R.id.pullablelayout_icon_imageView;
    public static final int pullablelayout_loading_imageView = app.loadlibrary.R.id.pullablelayout_loading_imageView;
    public static final int pullablelayout_previous_update_textView = app.loadlibrary.R.id.pullablelayout_previous_update_textView;
    /**
     * pullablelayout_resultImageView and pullablelayout_result_imageView on the next line are two
     * fields copying two differently named R.id entries. Names that differ only by an underscore
     * and case still select different constants.
     */
    public static final int pullablelayout_resultImageView = app.loadlibrary.R.id.pullablelayout_resultImageView;
    public static final int pullablelayout_result_imageView = app.loadlibrary.R.id.pullablelayout_result_imageView;
    public static final int pullablelayout_status_textView = app.loadlibrary.R.id.pullablelayout_status_textView;
    public static final int radio = app.loadlibrary.R.id.radio;
    public static final int repeat = app.loadlibrary.R.id.repeat;
    /**
     * The lowercase right is distinct from the uppercase RIGHT above, and from right_icon and
     * right_side that follow.
     */
    public static final int right = app.loadlibrary.R.id.right;
    public static final int right_icon = app.loadlibrary.R.id.right_icon;
    public static final int right_side = app.loadlibrary.R.id.right_side;
    public static final int rounded = app.loadlibrary.R.id.rounded;
    /**
     * row_index_key is a resource id, not a row index. Its value is whatever
     * app.loadlibrary.R.id.row_index_key holds.
     */
    public static final int row_index_key = app.loadlibrary.R.id.row_index_key;
    public static final int save_non_transition_alpha = app.loadlibrary.R.id.save_non_transition_alpha;
    public static final int save_overlay_view = app.loadlibrary.R.id.save_overlay_view;
    public static final int scale = app.loadlibrary.R.id.scale;
    public static final int screen = app.loadlibrary.R.id.screen;
    public static final int scrollIndicatorDown = app.loadlibrary.R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = app.loadlibrary.R.id.scrollIndicatorUp;
    public static final int scrollView = app.loadlibrary.R.id.scrollView;
    public static final int scrollable = app.loadlibrary.R.id.scrollable;
    /**
     * The search_ fields are ten separate view id copies. The order of the lines does not define
     * any order among the ids.
     */
    public static final int search_badge = app.loadlibrary.R.id.search_badge;
    public static final int search_bar = app.loadlibrary.R.id.search_bar;
    public static final int search_button = app.loadlibrary.R.id.search_button;
    public static final int search_close_btn = app.loadlibrary.R.id.search_close_btn;
    public static final int search_edit_frame = app.loadlibrary.R.id.search_edit_frame;
    public static final int search_go_btn = app.loadlibrary.R.id.search_go_btn;
    public static final int search_mag_icon = app.loadlibrary.R.id.search_mag_icon;
    public static final int search_plate = app.loadlibrary.R.id.search_plate;
    public static final int search_src_text = app.loadlibrary.R.id.search_src_text;
    public static final int search_voice_btn = app.loadlibrary.R.id.search_voice_btn;
    public static final int select_dialog_listview = app.loadlibrary.R.id.select_dialog_listview;
    public static final int selected = app.loadlibrary.R.id.selected;
    public static final int shortcut = app.loadlibrary.R.id.shortcut;
    public static final int showCustom = app.loadlibrary.R.id.showCustom;
    public static final int showHome = app.loadlibrary.R.id.showHome;
    public static final int showTitle = app.loadlibrary.R.id.showTitle;
    public static final int slide = app.loadlibrary.R.id.slide;
    public static final int smallLabel = app.loadlibrary.R.id.smallLabel;
    /**
     * The snackbar action and text ids are copied from the loadlibrary source like the rest of
     * this block.
     */
    public static final int snackbar_action = app.loadlibrary.R.id.snackbar_action;
    public static final int snackbar_text = app.loadlibrary.R.id.snackbar_text;
    public static final int spacer = app.loadlibrary.R.id.spacer;
    public static final int split_action_bar = app.loadlibrary.R.id.split_action_bar;
    /**
     * src_atop, src_in and src_over are resource ids named like blend modes. They are ints from
     * R.id, not PorterDuff.Mode values.
     */
    public static final int src_atop = app.loadlibrary.R.id.src_atop;
    public static final int src_in = app.loadlibrary.R.id.src_in;
    public static final int src_over = app.loadlibrary.R.id.src_over;
    public static final int start = app.loadlibrary.R.id.start;
    public static final int status_bar_latest_event_content = app.loadlibrary.R.id.status_bar_latest_event_content;
    public static final int stretch = app.loadlibrary.R.id.stretch;
    public static final int submenuarrow = app.loadlibrary.R.id.submenuarrow;
    public static final int submit_area = app.loadlibrary.R.id.submit_area;
    /**
     * The support logo and support name ids belong with layout_technical_support above, and all
     * three read app.loadlibrary.R.id.
     */
    public static final int support_logo = app.loadlibrary.R.id.support_logo;
    public static final int support_name = app.loadlibrary.R.id.support_name;
    public static final int tabMode = app.loadlibrary.R.id.tabMode;
    /**
     * These tag_ ids come from app.loadlibrary.R.id, while tag_view_type, tag_position and
     * tag_extra_info come from the local R.id. Each name must be kept with its source when code is
     * moved.
     */
    public static final int tag_accessibility_actions = app.loadlibrary.R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = app.loadlibrary.R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = app.loadlibrary.R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = app.loadlibrary.R.id.tag_accessibility_pane_title;
    public static final int tag_adapter_image = app.loadlibrary.R.id.tag_adapter_image;
    public static final int tag_empty_view_type = app.loadlibrary.R.id.tag_empty_view_type;
    public static final int tag_screen_reader_focusable = app.loadlibrary.R.id.tag_screen_reader_focusable;
    public static final int tag_transition_group = app.loadlibrary.R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = app.loadlibrary.R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = app.loadlibrary.R.id.tag_unhandled_key_listeners;
    /**
     * Both test checkbox ids are copied like any other field. Nothing in this class marks them as
     * different from the rest.
     */
    public static final int test_checkbox_android_button_tint = app.loadlibrary.R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = app.loadlibrary.R.id.test_checkbox_app_button_tint;
    /**
     * text and text2 are separate ids. text2 does not depend on text in any way.
     */
    public static final int text = app.loadlibrary.R.id.text;
    public static final int text2 = app.loadlibrary.R.id.text2;
    public static final int textSpacerNoButtons = app.loadlibrary.R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = app.loadlibrary.R.id.textSpacerNoTitle;
    /**
     * The text input icon ids and the textinput_ fields below differ by an underscore in their
     * prefix. Both spellings exist in the source, so each reference has to use the exact field
     * name.
     */
    public static final int text_input_end_icon = app.loadlibrary.R.id.text_input_end_icon;
    public static final int text_input_start_icon = app.loadlibrary.R.id.text_input_start_icon;
    public static final int textinput_counter = app.loadlibrary.R.id.textinput_counter;
    public static final int textinput_error = app.loadlibrary.R.id.textinput_error;
    public static final int textinput_helper_text = app.loadlibrary.R.id.textinput_helper_text;
    public static final int textinput_placeholder = app.loadlibrary.R.id.textinput_placeholder;
    public static final int textinput_prefix_text = app.loadlibrary.R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = app.loadlibrary.R.id.textinput_suffix_text;
    /**
     * time, title and the title fields that follow are plain id copies from app.loadlibrary.R.id.
     */
    public static final int time = app.loadlibrary.R.id.time;
    public static final int title = app.loadlibrary.R.id.title;
    public static final int titleDividerNoCustom = app.loadlibrary.R.id.titleDividerNoCustom;
    public static final int title_template = app.loadlibrary.R.id.title_template;
    /**
     * The lowercase top is distinct from the uppercase TOP and from topPanel on the next line.
     */
    public static final int top = app.loadlibrary.R.id.top;
    public static final int topPanel = app.loadlibrary.R.id.topPanel;
    public static final int touch_outside = app.loadlibrary.R.id.touch_outside;
    /**
     * The transition_ fields are id copies, so transition_position holds a resource id, not a
     * position.
     */
    public static final int transition_current_scene = app.loadlibrary.R.id.transition_current_scene;
    public static final int transition_layout_save = app.loadlibrary.R.id.transition_layout_save;
    public static final int transition_position = app.loadlibrary.R.id.transition_position;
    public static final int transition_scene_layoutid_cache = app.loadlibrary.R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = app.loadlibrary.R.id.transition_transform;
    public static final int triangle = app.loadlibrary.R.id.triangle;
    public static final int unchecked = app.loadlibrary.R.id.unchecked;
    public static final int underline = app.loadlibrary.R.id.underline;
    public static final int uniform = app.loadlibrary.R.id.uniform;
    public static final int unlabeled = app.loadlibrary.R.id.unlabeled;
    /**
     * up, useLogo and view_offset_helper are copied unchanged from the loadlibrary source.
     */
    public static final int up = app.loadlibrary.R.id.up;
    public static final int useLogo = app.loadlibrary.R.id.useLogo;
    public static final int view_offset_helper = app.loadlibrary.R.id.view_offset_helper;
    /**
     * visible is a resource id from app.loadlibrary.R.id.visible, not View.VISIBLE. Passing it to
     * setVisibility would pass an id, not a visibility state.
     */
    public static final int visible = app.loadlibrary.R.id.visible;
    public static final int withText = app.loadlibrary.R.id.withText;
    public static final int withinBounds = app.loadlibrary.R.id.withinBounds;
    /**
     * wrap_content is the last loadlibrary id copied here. It comes from R.id, not
     * ViewGroup.LayoutParams.WRAP_CONTENT, so it must not be used as a width or height.
     */
    public static final int wrap_content = app.loadlibrary.R.id.wrap_content;
}
