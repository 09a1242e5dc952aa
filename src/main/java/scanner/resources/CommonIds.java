/*
 * Table of named int constants for the scanner package. Most are compile-time constants written
 * inline. Eleven are blank finals whose values are set in the static block at the end. Those
 * eleven are not constant expressions, so they cannot serve as switch case labels and are not
 * copied into the classes that read them.
 */
package scanner.resources;

/**
 * Being final, the class cannot be subclassed, but its implicit public constructor still allows
 * instances, which carry no state.
 */
public final class CommonIds {
    /**
     * Inline constant: javac copies this value into every class that reads it, so those classes
     * keep the old number until they are recompiled.
     */
    public static final int action_bar = 2131361866;
    public static final int action_bar_activity_content = 2131361867;
    public static final int action_bar_container = 2131361868;
    public static final int action_bar_root = 2131361869;
    public static final int action_bar_spinner = 2131361870;
    public static final int action_bar_subtitle = 2131361871;
    public static final int action_bar_title = 2131361872;
    public static final int action_container = 2131361874;
    public static final int action_context_bar = 2131361875;
    public static final int action_divider = 2131361876;
    public static final int action_image = 2131361877;
    public static final int action_menu_divider = 2131361879;
    public static final int action_menu_presenter = 2131361880;
    public static final int action_mode_bar = 2131361881;
    public static final int action_mode_bar_stub = 2131361882;
    public static final int action_mode_close_button = 2131361883;
    public static final int action_text = 2131361887;
    public static final int actions = 2131361888;
    public static final int activity_chooser_view_content = 2131361903;
    public static final int add = 2131362015;
    public static final int alertTitle = 2131362017;
    public static final int async = 2131362033;
    /**
     * Blank final assigned in the static block, so code that compares against auto_focus has to
     * use if or else instead of a case label.
     */
    public static final int auto_focus;
    public static final int blocking = 2131362086;
    public static final int bottom = 2131362101;
    public static final int buttonPanel = 2131362132;
    public static final int checkbox = 2131362173;
    public static final int chronometer = 2131362180;
    public static final int content = 2131362225;
    public static final int contentPanel = 2131362227;
    public static final int custom = 2131362244;
    public static final int customPanel = 2131362245;
    /**
     * decode, decode_failed and decode_succeeded are blank finals like auto_focus. Each must be
     * assigned exactly once in the static block, or the class will not compile.
     */
    public static final int decode;
    public static final int decode_failed;
    public static final int decode_succeeded;
    public static final int decor_content_parent = 2131362262;
    public static final int default_activity_button = 2131362264;
    public static final int edit_query = 2131362372;
    public static final int encode_failed = 2131362385;
    public static final int encode_succeeded = 2131362386;
    public static final int end = 2131362387;
    public static final int expand_activities_button = 2131362467;
    public static final int expanded_menu = 2131362471;
    /**
     * Blank final: unlike reading an inline constant, reading fl_zxing_container runs class
     * initialization of CommonIds first.
     */
    public static final int fl_zxing_container;
    public static final int forever = 2131362514;
    public static final int group_divider = 2131363529;
    public static final int home = 2131363591;
    public static final int icon = 2131363607;
    public static final int icon_group = 2131363608;
    public static final int image = 2131363614;
    public static final int info = 2131363731;
    public static final int italic = 2131363742;
    /**
     * Blank final: its value is fetched at run time by each reader rather than copied into it when
     * compiled.
     */
    public static final int launch_product_query;
    public static final int left = 2131364201;
    public static final int line1 = 2131364209;
    public static final int line3 = 2131364210;
    public static final int listMode = 2131364320;
    public static final int list_item = 2131364322;
    public static final int message = 2131364446;
    public static final int multiply = 2131364497;
    public static final int none = 2131364514;
    public static final int normal = 2131364515;
    public static final int notification_background = 2131364516;
    public static final int notification_main_column = 2131364517;
    public static final int notification_main_column_container = 2131364518;
    public static final int parentPanel = 2131364559;
    /**
     * Blank final set in the static block, like auto_focus, so it is not usable where a constant
     * expression is required.
     */
    public static final int preview_view;
    public static final int progress_circular = 2131364597;
    public static final int progress_horizontal = 2131364598;
    /**
     * quit, restart_preview and return_scan_result are blank finals, each assigned once in the
     * static block below.
     */
    public static final int quit;
    public static final int radio = 2131364611;
    public static final int restart_preview;
    public static final int return_scan_result;
    public static final int right = 2131364687;
    public static final int right_icon = 2131364689;
    public static final int right_side = 2131364690;
    public static final int screen = 2131364739;
    public static final int scrollIndicatorDown = 2131364741;
    public static final int scrollIndicatorUp = 2131364742;
    public static final int scrollView = 2131364743;
    public static final int search_badge = 2131364753;
    public static final int search_bar = 2131364754;
    public static final int search_book_contents_failed = 2131364755;
    public static final int search_book_contents_succeeded = 2131364756;
    public static final int search_button = 2131364757;
    public static final int search_close_btn = 2131364758;
    public static final int search_edit_frame = 2131364759;
    public static final int search_go_btn = 2131364760;
    public static final int search_mag_icon = 2131364762;
    public static final int search_plate = 2131364763;
    public static final int search_src_text = 2131364766;
    public static final int search_voice_btn = 2131364767;
    public static final int select_dialog_listview = 2131364771;
    public static final int shortcut = 2131364801;
    public static final int spacer = 2131364835;
    public static final int split_action_bar = 2131364845;
    public static final int src_atop = 2131364849;
    public static final int src_in = 2131364850;
    public static final int src_over = 2131364851;
    public static final int start = 2131364854;
    public static final int submenuarrow = 2131364890;
    public static final int submit_area = 2131364891;
    public static final int tabMode = 2131364904;
    public static final int tag_transition_group = 2131364923;
    public static final int tag_unhandled_key_event_manager = 2131364924;
    public static final int tag_unhandled_key_listeners = 2131364925;
    public static final int text = 2131364941;
    public static final int text2 = 2131364942;
    public static final int textSpacerNoButtons = 2131364944;
    public static final int textSpacerNoTitle = 2131364945;
    public static final int time = 2131365139;
    public static final int title = 2131365147;
    public static final int titleDividerNoCustom = 2131365151;
    public static final int title_template = 2131365154;
    public static final int top = 2131365163;
    public static final int topPanel = 2131365166;
    public static final int uniform = 2131365538;
    public static final int up = 2131365540;
    /**
     * Last of the eleven blank finals; viewfinder_view is not a constant expression, so it cannot
     * be a case label.
     */
    public static final int viewfinder_view;
    public static final int wrap_content = 2131365645;

    static {
        // Runs once, during class initialization, and gives each of the eleven blank finals
        // declared above its only value before outside code can read it.
        auto_focus = 2131362039;
        decode = 2131362259;
        decode_failed = 2131362260;
        decode_succeeded = 2131362261;
        fl_zxing_container = 2131362500;
        launch_product_query = 2131364092;
        preview_view = 2131364587;
        quit = 2131364610;
        restart_preview = 2131364682;
        return_scan_result = 2131364685;
        viewfinder_view = 2131365624;
    }

}
