/*
 * Builds Android background drawables for buttons, tabs, check marks and rounded boxes in code,
 * coloured with the app's primary colour read from AppState. Most methods build GradientDrawable
 * shapes, and some stack two of them in a LayerDrawable so that only a strip of the lower layer
 * shows, like an underline. Many wrap the results in a StateListDrawable keyed on the selected,
 * checked, enabled, pressed or activated state. Callers usually go through getInstance, which
 * keeps one shared object and re-reads the primary colour on each call. The colour is copied into
 * each drawable when it is built, so drawables created earlier do not follow later theme changes.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;

import com.quatevex.yishopcustomer.View.stepview.ColorUtil;
import com.zhongcizx.www.R;

/**
 * 按钮状态选择器管理器
 */
public class DrawableManager {

    /**
     * Shared object, created by the first getInstance call and reused after that. It keeps the
     * Context it was first built with, because later calls only refresh the colour.
     */
    private static DrawableManager instance;
    /**
     * Used for the dp-to-pixel conversions and the tinting helpers in ViewUtils, so it must
     * outlive any drawable built from it.
     */
    private Context context;
    /**
     * Taken from the context once in the constructor, and the source for every colour and drawable
     * resource lookup.
     */
    private Resources resources;
    /**
     * Set here and in refreshColor, and read by each builder at the moment it runs. A drawable
     * built before a theme change keeps the old value, because GradientDrawable stores the int
     * colour it was given.
     */
    private int themeColor; // 使用AppState获取主题色

    // 构造方法，传入 Context
    public DrawableManager(Context context) {
        // The colour is read before the context fields are set, so this step only needs AppState
        // to be ready, not the context passed in.
        this.themeColor = AppState.getInstance().getPrimaryColor();
        this.context = context;
        this.resources = context.getResources();
    }

    // 构造方法，使用 AppState 获取 Context
    public DrawableManager() {
        // Uses the context held by AppState, so that field must be set before the first
        // getInstance call, or the constructor fails when it calls getResources on it.
        this(AppState.getInstance().context);
    }

    // 单例模式获取 DrawableManager
    public static DrawableManager getInstance() {
        // Lazy creation with no locking. The first caller fixes the context for the life of the
        // shared object.
        if (instance == null) {
            instance = new DrawableManager();
        }
        // Runs on every call, not only on creation, so a primary colour changed in AppState
        // between calls shows up in the next drawable built.
        instance.refreshColor();
        return instance;
    }

    // 创建渐变背景 Drawable
    public Drawable createGradientDrawable(int startColor, int endColor, int cornerRadius, GradientDrawable.Orientation orientation) {
        // A two-stop gradient from startColor to endColor along the given orientation.
        int[] colors = {startColor, endColor};
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        // cornerRadius is taken in dp and turned into whole pixels by ViewUtils.dpToPx.
        gradientDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));
        return gradientDrawable;
    }

    // 创建底部边框选择器
    public StateListDrawable createBottomBorderSelector() {
        // Bottom layer filled with the theme colour over the full bounds. The white layer above it
        // is inset so that only a strip of this colour stays visible.
        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(themeColor);

        GradientDrawable selectedSecond = new GradientDrawable();
        selectedSecond.setColor(resources.getColor(android.R.color.white));

        Drawable[] drawables = {selectedFirst, selectedSecond};
        LayerDrawable selectedState = new LayerDrawable(drawables);
        // Layer index 1 is the white layer, and only its bottom edge is pulled in by 2 dp. The
        // result is a white box with a 2 dp theme-coloured underline.
        selectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 2));

        // Unselected look comes from a drawable resource rather than being built in code.
        Drawable normalState = resources.getDrawable(R.drawable.bottom_border_one);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose state set matches the view state, so the
        // selected entry must come before the unselected one.
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, normalState);
        // An empty state set matches any state, so it has to be the last entry or it would hide
        // the entries after it.
        selectorDrawable.addState(new int[]{}, normalState);

        return selectorDrawable;
    }

    // 创建带选中状态的 Tab 选择器
    public StateListDrawable createTabSelector() {
        // Same underline construction as createBottomBorderSelector. Only the unselected resource
        // differs.
        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(themeColor);

        GradientDrawable selectedSecond = new GradientDrawable();
        selectedSecond.setColor(resources.getColor(android.R.color.white));

        Drawable[] drawables = {selectedFirst, selectedSecond};
        LayerDrawable selectedState = new LayerDrawable(drawables);
        // Bottom inset of 2 dp leaves a theme-coloured underline under the white layer when
        // selected.
        selectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 2));

        Drawable normalState = resources.getDrawable(R.drawable.tab_unselected);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Selected shows the underline, while not selected and the catch-all entry both fall back
        // to tab_unselected.
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, normalState);
        selectorDrawable.addState(new int[]{}, normalState);

        return selectorDrawable;
    }

    /**
     * Delegates with the theme colour as it stands now. Call getInstance first if the theme may
     * have changed since this object last refreshed.
     */
    public StateListDrawable createCheckSelector() {
        return createCheckSelectorWithColor(themeColor);
    }

    /**
     * Three-entry selector. A disabled view gets bg_check_unenable, a selected enabled view gets
     * bg_check_selected1 tinted with color, and anything else gets bg_check_normal. The tinted
     * drawable is drawn into a bitmap and wrapped, so the colour is fixed when this method runs.
     */
    public StateListDrawable createCheckSelectorWithColor(int color) {
        // 加载选中状态的背景（按指定颜色着色）
        BitmapDrawable selectedDrawable = new BitmapDrawable(resources, ViewUtils.drawableToBitmap(ViewUtils.getTintedDrawable(context, R.mipmap.bg_check_selected1, color)));
        // 加载未选中状态的背景
        Drawable normalDrawable = resources.getDrawable(R.mipmap.bg_check_normal);

        // 创建 StateListDrawable 实例
        StateListDrawable selectorDrawable = new StateListDrawable();
        // Added first so that a disabled view gets the disabled image even when it is also
        // selected. Because the first match wins, moving this entry below the selected one would
        // show the tinted check on disabled views.
        selectorDrawable.addState(new int[]{-android.R.attr.state_enabled}, resources.getDrawable(R.mipmap.bg_check_unenable));

        // 添加选中状态
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        // 添加未选中状态
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, normalDrawable);

        return selectorDrawable;
    }

    // 创建一个带圆角和描边的选择器
    public StateListDrawable createRoundedStrokeSelector(int strokeColor) {
        // Selected look is white with a stroke in the caller's colour and a 25 dp pill radius.
        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setColor(Color.WHITE);
        // Stroke width 1 here is passed straight through, so it is one pixel, not one dp.
        selectedDrawable.setStroke(1, strokeColor);
        selectedDrawable.setCornerRadius(ViewUtils.dpToPx(context, 25));

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(Color.WHITE);
        // Unselected stroke is a fixed light grey parsed from a hex string, also 1 px wide.
        normalDrawable.setStroke(1, Color.parseColor("#c9c9c9"));
        normalDrawable.setCornerRadius(ViewUtils.dpToPx(context, 25));

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Selected, unselected and catch-all entries, the last two sharing the grey outline.
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, normalDrawable);
        selectorDrawable.addState(new int[]{}, normalDrawable);

        return selectorDrawable;
    }

    // 创建灰色边框按钮选择器
    public StateListDrawable createGrayBorderButtonSelector() {
        // Selected look reuses thinStrokeDrawable, which is white with a 0.6 dp theme-coloured
        // stroke and 4 dp corners.
        Drawable selectedState = thinStrokeDrawable();
        Drawable normalState = resources.getDrawable(R.drawable.gray_border_button_one);

        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        // There is no catch-all entry. Selected and not selected between them cover every view
        // state.
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, normalState);

        return selectorDrawable;
    }

    // 创建分类标签页选择器
    public StateListDrawable createCategoryTabSelector() {
        // Theme-coloured bottom layer under a colorTen layer, following the same layering as the
        // other underline selectors.
        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(themeColor);

        GradientDrawable selectedSecond = new GradientDrawable();
        selectedSecond.setColor(resources.getColor(R.color.colorTen));

        Drawable[] drawables = {selectedFirst, selectedSecond};
        LayerDrawable selectedState = new LayerDrawable(drawables);
        // All four insets are 0, so the colorTen layer covers the full bounds of the
        // theme-coloured layer beneath it.
        selectedState.setLayerInset(1, 0, 0, 0, 0);

        // Unselected and catch-all states use the category_text_view_border resource.
        Drawable normalState = resources.getDrawable(R.drawable.category_text_view_border);

        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, normalState);
        selectorDrawable.addState(new int[]{}, normalState);

        return selectorDrawable;
    }

    // 创建白色边框选择器
    public StateListDrawable createWhiteBorderSelector(int color) {
        // Same underline construction as the tab selectors, but the underline colour is the
        // caller's argument, not themeColor.
        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(color);

        GradientDrawable selectedSecond = new GradientDrawable();
        selectedSecond.setColor(resources.getColor(android.R.color.white));

        Drawable[] drawables = {selectedFirst, selectedSecond};
        LayerDrawable selectedState = new LayerDrawable(drawables);
        // 2 dp bottom inset leaves the passed colour visible as an underline.
        selectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 2));

        // Unselected look is the drawable_white resource.
        Drawable normalState = resources.getDrawable(R.drawable.drawable_white);

        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, normalState);
        selectorDrawable.addState(new int[]{}, normalState);

        return selectorDrawable;
    }

    // 创建减号按钮选择器
    public StateListDrawable createMinusButtonSelector() {
        // The normal minus image goes through ViewUtils.tintDrawable, then is drawn to a bitmap
        // and wrapped. The enabled look is a fixed snapshot of that tinted image.
        BitmapDrawable selectedState = new BitmapDrawable(resources, ViewUtils.drawableToBitmap(ViewUtils.tintDrawable(resources.getDrawable(R.drawable.minus_button_normal))));
        Drawable disabledState = resources.getDrawable(R.drawable.minus_button_disabled);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Enabled views get the tinted image, and disabled views get the minus_button_disabled
        // resource.
        selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledState);
        // Catch-all reuses the enabled image.
        selectorDrawable.addState(new int[]{}, selectedState);

        return selectorDrawable;
    }

    // 创建带圆角的选中状态选择器
    public StateListDrawable createCheckedCornerSelector(boolean leftSide) {
        // A 50 dp radius rounds the two outer corners fully for any ordinary button height.
        // GradientDrawable limits radii to what fits the bounds.
        float cornerRadius = ViewUtils.dpToPx(context, 50);
        // setCornerRadii takes eight values, an x and y pair for each corner in the order
        // top-left, top-right, bottom-right, bottom-left.
        float[] radii;

        if (leftSide) {
            // Left-hand segment, so only top-left and bottom-left are rounded. With cornerRadius r
            // this is {r,r,0,0,0,0,r,r}.
            radii = new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius};
        } else {
            // Right-hand segment, so only top-right and bottom-right are rounded, giving
            // {0,0,r,r,r,r,0,0}.
            radii = new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0};
        }

        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(themeColor);
        selectedFirst.setCornerRadii(radii);

        GradientDrawable selectedSecond = new GradientDrawable();
        selectedSecond.setColor(resources.getColor(android.R.color.white));
        // Unchecked look is white with a 0.5 dp theme stroke. Its pixel width is whatever whole
        // number dpToPx gives for 0.5 dp.
        selectedSecond.setStroke(ViewUtils.dpToPx(context, 0.5f), themeColor);
        selectedSecond.setCornerRadii(radii);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Keyed on checked rather than selected, so it suits checkable views. Checked is a solid
        // theme fill, and unchecked is the white outlined shape, with both sharing the same corner
        // radii.
        selectorDrawable.addState(new int[]{android.R.attr.state_checked}, selectedFirst);
        selectorDrawable.addState(new int[]{-android.R.attr.state_checked}, selectedSecond);

        return selectorDrawable;
    }

    // 创建禁用按钮选择器
    public StateListDrawable createDisableButtonSelector() {
        // Enabled look is a solid theme-coloured box with a matching 0.5 dp stroke and 5 dp
        // corners.
        GradientDrawable enabledState = new GradientDrawable();
        enabledState.setColor(themeColor);
        enabledState.setStroke(ViewUtils.dpToPx(context, 0.5f), themeColor);
        enabledState.setCornerRadius(ViewUtils.dpToPx(context, 5));

        Drawable disabledState = resources.getDrawable(R.drawable.disable_button);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Enabled gets the theme box and disabled gets the disable_button resource. The catch-all
        // also falls back to the disabled look.
        selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledState);
        selectorDrawable.addState(new int[]{}, disabledState);

        return selectorDrawable;
    }

    // 创建订单列表 Tab 选择器
    public Drawable createOrderListTabSelector() {
        // Same underline construction as the other tab selectors, with the underline in the theme
        // colour.
        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(themeColor);

        GradientDrawable selectedSecond = new GradientDrawable();
        selectedSecond.setColor(resources.getColor(android.R.color.white));

        Drawable[] drawables = {selectedFirst, selectedSecond};
        LayerDrawable selectedState = new LayerDrawable(drawables);
        // 2 dp bottom inset gives the underline.
        selectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 2));

        // Unselected look comes from order_list_tab_normal.
        Drawable normalState = resources.getDrawable(R.drawable.order_list_tab_normal);

        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, normalState);
        selectorDrawable.addState(new int[]{}, normalState);

        return selectorDrawable;
    }

    // 创建默认描边圆角 Drawable
    public Drawable createStrokedRoundDrawableDefault() {
        // White fill, 0.4 dp theme-coloured stroke and 20 dp corners, all through
        // createStrokedFillDrawable.
        return createStrokedFillDrawable(0.4f, 20);
    }

    // 创建两种颜色状态选择器
    public StateListDrawable createTwoColorStateSelector(String strokeColor, String fillColor) {
        // Both states use strokeColor for a 0.5 dp outline with 3 dp corners. Only the fill
        // differs: white here, and fillColor below. Color.parseColor throws
        // IllegalArgumentException for a string it cannot read, such as one missing the leading #.
        Drawable disabledState = createStrokedDrawableWithHexColor(strokeColor, 0.5f, Color.WHITE, 3);
        Drawable enabledState = createStrokedDrawableWithHexColor(strokeColor, 0.5f, Color.parseColor(fillColor), 3);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Disabled is listed first and also used as the catch-all, while enabled views get the
        // fillColor fill.
        selectorDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledState);
        selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledState);
        selectorDrawable.addState(new int[]{}, disabledState);

        return selectorDrawable;
    }

    // 创建加号按钮选择器
    public StateListDrawable createPlusButtonSelector() {
        // Tinted plus image, built the same way as the minus selector, and likewise fixed as a
        // bitmap when built.
        BitmapDrawable enabledState = new BitmapDrawable(resources, ViewUtils.drawableToBitmap(ViewUtils.tintDrawable(resources.getDrawable(R.drawable.plus_button_normal))));
        Drawable disabledState = resources.getDrawable(R.drawable.plus_button_disabled);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Enabled views and the catch-all get the tinted plus, and disabled views get
        // plus_button_disabled.
        selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledState);
        selectorDrawable.addState(new int[]{}, enabledState);

        return selectorDrawable;
    }

    // 创建圆形 Drawable
    public Drawable createCircleDrawable() {
        // 50 dp in whole pixels, used for both width and height of the oval.
        int size = ViewUtils.dpToPx(context, 50);
        GradientDrawable circleDrawable = new GradientDrawable();
        circleDrawable.setShape(GradientDrawable.OVAL);
        circleDrawable.setColor(themeColor);
        // setSize gives the drawable an intrinsic size, which a wrap_content view can use.
        // Stretched bounds would draw an ellipse instead of a circle.
        circleDrawable.setSize(size, size);

        return circleDrawable;
    }

    // 创建带圆角的 Drawable
    public Drawable createRoundedDrawable(float cornerRadius) {
        // Solid theme-coloured box with the radius taken in dp.
        GradientDrawable roundedDrawable = new GradientDrawable();
        roundedDrawable.setColor(themeColor);
        roundedDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));

        return roundedDrawable;
    }

    // 创建带描边的选中状态选择器
    public StateListDrawable createCheckedStrokeSelector() {
        // Checked is a white box with a 0.5 dp theme stroke and 2 dp corners. Unchecked has the
        // same geometry with a colorSeven stroke.
        Drawable checkedState = createStrokedFillDrawable(0.5f, 2);
        Drawable uncheckedState = createStrokedDrawableWithResColor(R.color.colorSeven, 0.5f, resources.getColor(android.R.color.white), 2);

        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_checked}, checkedState);
        // Keyed on checked, with no catch-all, since checked and not checked cover every state.
        selectorDrawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedState);

        return selectorDrawable;
    }

    // 创建顶部圆角 Drawable
    public Drawable createTopRoundedDrawable() {
        GradientDrawable topRoundedDrawable = new GradientDrawable();
        topRoundedDrawable.setColor(themeColor);
        // A whole-pixel radius reused as floats in the radii array.
        int cornerRadius = ViewUtils.dpToPx(context, 6);
        // Only the top-left and top-right pairs get the radius, so the bottom edge stays square.
        topRoundedDrawable.setCornerRadii(new float[]{
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                0, 0,
                0, 0
        });

        return topRoundedDrawable;
    }

    // 创建带资源颜色描边的 Drawable
    public Drawable createStrokedDrawableWithResColor(int strokeColorRes, float strokeWidth, int solidColor, float cornerRadius) {
        // Stroke colour is a colour resource id resolved through resources. Stroke width and
        // corner radius are both in dp.
        GradientDrawable strokedDrawable = new GradientDrawable();
        strokedDrawable.setStroke(ViewUtils.dpToPx(context, strokeWidth), resources.getColor(strokeColorRes));
        strokedDrawable.setColor(solidColor);
        strokedDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));

        return strokedDrawable;
    }

    // 创建带十六进制颜色描边的 Drawable
    public Drawable createStrokedDrawableWithHexColor(String hexColor, float strokeWidth, int solidColor, float cornerRadius) {
        // Same as the resource version, except the stroke colour is parsed from a hex string,
        // which throws IllegalArgumentException if it cannot be parsed.
        GradientDrawable strokedDrawable = new GradientDrawable();
        strokedDrawable.setStroke(ViewUtils.dpToPx(context, strokeWidth), Color.parseColor(hexColor));
        strokedDrawable.setColor(solidColor);
        strokedDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));

        return strokedDrawable;
    }

    // 创建带描边的 Drawable，指定颜色和圆角
    public Drawable createStrokedDrawable(int strokeColor, float strokeWidth, int solidColor, float cornerRadius) {
        // Same shape again, taking an already resolved int colour for the stroke.
        GradientDrawable strokedDrawable = new GradientDrawable();
        strokedDrawable.setStroke(ViewUtils.dpToPx(context, strokeWidth), strokeColor);
        strokedDrawable.setColor(solidColor);
        strokedDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));

        return strokedDrawable;
    }

    // 创建带圆角的描边 Drawable
    public Drawable createStrokedRoundDrawableBase(float strokeWidth, int strokeColor, float cornerRadius) {
        // No fill colour is set, so only the outline is drawn and the inside stays see-through.
        GradientDrawable strokedDrawable = new GradientDrawable();
        strokedDrawable.setStroke(ViewUtils.dpToPx(context, strokeWidth), strokeColor);
        strokedDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));

        return strokedDrawable;
    }

    // 创建圆角 50 的 Drawable
    public Drawable createRound50Drawable() {
        // Theme-coloured box with a 50 dp radius, enough for a pill shape on typical button
        // heights.
        return createRoundedDrawable(50);
    }

    // 创建默认的 Tab 选择器
    public StateListDrawable createDefaultTabSelector() {
        // Delegates so the underline follows the current theme colour, with the colorLine hairline
        // when unselected.
        return createTabSelectorWithLine(themeColor);
    }

    // 创建白色的 Tab 选择器
    public StateListDrawable createWhiteTabSelector() {
        // Theme underline when selected, built from the same 2 dp inset layering.
        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(themeColor);

        GradientDrawable selectedSecond = new GradientDrawable();
        selectedSecond.setColor(resources.getColor(android.R.color.white));

        Drawable[] drawables = {selectedFirst, selectedSecond};
        LayerDrawable selectedState = new LayerDrawable(drawables);
        selectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 2));

        // A colour resource loaded as a drawable gives a plain white fill for the unselected
        // state.
        Drawable unselectedState = resources.getDrawable(android.R.color.white);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Selected shows the underline, and unselected or any other state is plain white.
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, unselectedState);
        selectorDrawable.addState(new int[]{}, unselectedState);

        return selectorDrawable;
    }

    // 创建带线条的 Tab 选择器
    public StateListDrawable createTabSelectorWithLine(int color) {
        // Selected look is an underline in the caller's colour under a white layer.
        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(color);

        GradientDrawable selectedSecond = new GradientDrawable();
        selectedSecond.setColor(resources.getColor(android.R.color.white));

        Drawable[] drawables = {selectedFirst, selectedSecond};
        LayerDrawable selectedState = new LayerDrawable(drawables);
        // 2 dp inset, so the selected underline is thicker than the unselected hairline built
        // below.
        selectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 2));

        GradientDrawable unselectedFirst = new GradientDrawable();
        // Unselected look has its own thin colorLine strip under white.
        unselectedFirst.setColor(resources.getColor(R.color.colorLine));

        GradientDrawable unselectedSecond = new GradientDrawable();
        unselectedSecond.setColor(resources.getColor(android.R.color.white));

        Drawable[] unselectedDrawables = {unselectedFirst, unselectedSecond};
        LayerDrawable unselectedState = new LayerDrawable(unselectedDrawables);
        // A 0.6 dp bottom inset leaves a hairline of colorLine across the bottom when the tab is
        // not selected.
        unselectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 0.6f));

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Selected shows the colour bar and unselected shows the hairline, with the catch-all
        // matching unselected.
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, unselectedState);
        selectorDrawable.addState(new int[]{}, unselectedState);

        return selectorDrawable;
    }

    // 创建第七颜色的 Tab 选择器
    public StateListDrawable createTabSelectorWithSeven() {
        // Like createTabSelectorWithLine, but the covering layer in both states is colorTen
        // instead of white.
        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(themeColor);

        GradientDrawable selectedSecond = new GradientDrawable();
        selectedSecond.setColor(resources.getColor(R.color.colorTen));

        Drawable[] drawables = {selectedFirst, selectedSecond};
        LayerDrawable selectedState = new LayerDrawable(drawables);
        // 2 dp theme-coloured strip under colorTen when selected.
        selectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 2));

        GradientDrawable unselectedFirst = new GradientDrawable();
        // Unselected strip is colorSeven.
        unselectedFirst.setColor(resources.getColor(R.color.colorSeven));

        GradientDrawable unselectedSecond = new GradientDrawable();
        unselectedSecond.setColor(resources.getColor(R.color.colorTen));

        Drawable[] unselectedDrawables = {unselectedFirst, unselectedSecond};
        LayerDrawable unselectedState = new LayerDrawable(unselectedDrawables);
        // 0.5 dp bottom inset gives a thin colorSeven line when unselected.
        unselectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 0.5f));

        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, unselectedState);
        selectorDrawable.addState(new int[]{}, unselectedState);

        return selectorDrawable;
    }

    // 创建细边框 Drawable
    public Drawable thinStrokeDrawable() {
        // White fill, 0.6 dp theme stroke and 4 dp corners. createGrayBorderButtonSelector and
        // createAttributeItemSelector use it for their selected look.
        return createStrokedFillDrawable(0.6f, 4);
    }

    // 创建属性加号选择器
    public StateListDrawable createAttributePlusSelector() {
        // Same construction as createPlusButtonSelector but starting from a different image. The
        // disabled look is the same plus_button_disabled resource.
        BitmapDrawable enabledState = new BitmapDrawable(resources, ViewUtils.drawableToBitmap(ViewUtils.tintDrawable(resources.getDrawable(R.drawable.attribute_plus_button_normal))));
        Drawable disabledState = resources.getDrawable(R.drawable.plus_button_disabled);

        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledState);
        selectorDrawable.addState(new int[]{}, enabledState);

        return selectorDrawable;
    }

    // 创建默认的白色选择器
    public StateListDrawable createDefaultWhiteSelector() {
        // Delegates with the current theme colour, so the selected underline follows the theme
        // while the unselected look is all white.
        return createTabSelectorWithWhiteLine(themeColor);
    }

    // 创建快递选项选择器，选中时右上角显示角标
    public StateListDrawable expressUseTemplate() {
        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(Color.WHITE);
        // 1 dp theme-coloured outline on white with 1 dp corners.
        selectedFirst.setStroke(ViewUtils.dpToPx(context, 1), themeColor);
        selectedFirst.setCornerRadius(ViewUtils.dpToPx(context, 1));

        // The corner_selected image is tinted, drawn to a bitmap and wrapped, so its colour is
        // fixed when this method runs.
        Drawable cornerDrawable = new BitmapDrawable(resources, ViewUtils.drawableToBitmap(ViewUtils.tintDrawable(resources.getDrawable(R.mipmap.corner_selected))));
        Drawable[] drawables = {selectedFirst, cornerDrawable};
        LayerDrawable selectedState = new LayerDrawable(drawables);
        // Places the badge layer at its own size in the top-right corner instead of stretching it
        // over the whole box.
        selectedState.setLayerGravity(1, Gravity.TOP | Gravity.RIGHT);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // The unselected entry comes first here, but selected and unselected never both match, so
        // the order does not change the result. The catch-all loads back_express_normal again.
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, resources.getDrawable(R.drawable.back_express_normal));
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{}, resources.getDrawable(R.drawable.back_express_normal));

        return selectorDrawable;
    }

    // 创建带白色线条的 Tab 选择器
    public StateListDrawable createTabSelectorWithWhiteLine(int color) {
        // Selected look is an underline in the caller's colour, using the same 2 dp inset
        // layering.
        GradientDrawable selectedFirst = new GradientDrawable();
        selectedFirst.setColor(color);

        GradientDrawable selectedSecond = new GradientDrawable();
        selectedSecond.setColor(resources.getColor(android.R.color.white));

        Drawable[] drawables = {selectedFirst, selectedSecond};
        LayerDrawable selectedState = new LayerDrawable(drawables);
        selectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 2));

        // Both unselected layers are white, so the 0.6 dp inset below leaves no visible line and
        // the unselected tab looks plain white.
        GradientDrawable unselectedFirst = new GradientDrawable();
        unselectedFirst.setColor(resources.getColor(android.R.color.white));

        GradientDrawable unselectedSecond = new GradientDrawable();
        unselectedSecond.setColor(resources.getColor(android.R.color.white));

        Drawable[] unselectedDrawables = {unselectedFirst, unselectedSecond};
        LayerDrawable unselectedState = new LayerDrawable(unselectedDrawables);
        unselectedState.setLayerInset(1, 0, 0, 0, ViewUtils.dpToPx(context, 0.6f));

        // Selected shows the coloured underline, and unselected or any other state is all white.
        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, unselectedState);
        selectorDrawable.addState(new int[]{}, unselectedState);

        return selectorDrawable;
    }

    // 创建圆角描边 Drawable
    public Drawable createRoundedStrokeDrawable() {
        // Defaults to a 0.6 dp theme outline with 15 dp corners and no fill.
        return createStrokeDrawable(0.6f, 15);
    }

    // 创建指定圆角的圆角描边 Drawable
    public Drawable createRoundedStrokeDrawable(float cornerRadius) {
        // Same 0.6 dp theme outline with a caller-chosen radius in dp.
        return createStrokeDrawable(0.6f, cornerRadius);
    }

    // 创建描边 Drawable
    public Drawable createStrokeDrawable(float strokeWidth, float cornerRadius) {
        // Uses the cached themeColor for the outline. Only the stroke is set, so there is no fill.
        return createStrokedRoundDrawableBase(strokeWidth, themeColor, cornerRadius);
    }

    // 创建启用状态选择器
    public StateListDrawable createEnabledSelector() {
        // Solid theme fill when enabled, and colorEight when disabled.
        return createEnabledStateSelector(themeColor);
    }

    /**
     * Copies the current AppState primary colour into themeColor. getInstance calls it each time;
     * callers that built their own instance with new must call it themselves to follow theme
     * changes.
     */
    public void refreshColor() {
        themeColor = AppState.getInstance().getPrimaryColor();
    }

    // 创建启用状态选择器（自定义颜色）
    public StateListDrawable createEnabledStateSelector(int enabledColor) {
        GradientDrawable enabledState = new GradientDrawable();
        // Enabled look is a plain rectangle in the given colour, with no corners or stroke.
        enabledState.setColor(enabledColor);

        // A colour resource loaded as a drawable gives a flat colorEight fill for the disabled
        // state.
        Drawable disabledState = resources.getDrawable(R.color.colorEight);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Enabled and the catch-all share the coloured fill, and only a disabled view gets
        // colorEight.
        selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledState);
        selectorDrawable.addState(new int[]{}, enabledState);

        return selectorDrawable;
    }

    // 创建带填充和描边的 Drawable
    public Drawable createStrokedFillDrawable(float strokeWidth, float cornerRadius) {
        GradientDrawable strokedFillDrawable = new GradientDrawable();
        // Fill is white. The stroke uses the cached theme colour, with width and radius in dp, so
        // createStrokedFillDrawable(0.6f, 4) is a 4 dp rounded white box with a 0.6 dp theme
        // outline.
        strokedFillDrawable.setColor(resources.getColor(android.R.color.white));
        strokedFillDrawable.setStroke(ViewUtils.dpToPx(context, strokeWidth), themeColor);
        strokedFillDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));

        return strokedFillDrawable;
    }

    // 创建选中状态的选择标记 Drawable
    public Drawable createCheckMarkSelector() {
        // The ic_check_red image is tinted through ViewUtils.tintDrawable and then fixed as a
        // bitmap.
        BitmapDrawable checkMark = new BitmapDrawable(resources, ViewUtils.drawableToBitmap(ViewUtils.tintDrawable(resources.getDrawable(R.mipmap.ic_check_red))));
        Drawable uncheckedMark = resources.getDrawable(android.R.color.white);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Three separate single-state entries, so a view that is pressed, selected or activated,
        // any one of them, shows the check.
        selectorDrawable.addState(new int[]{android.R.attr.state_pressed}, checkMark);
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, checkMark);
        selectorDrawable.addState(new int[]{android.R.attr.state_activated}, checkMark);
        // Any other state falls through to a plain white colour drawable.
        selectorDrawable.addState(new int[]{}, uncheckedMark);

        return selectorDrawable;
    }

    // 创建 1dp 描边、2dp 圆角的 Drawable
    public Drawable createStrokeDrawable1px() {
        // White box with a 1 dp theme stroke and 2 dp corners.
        return createStrokedFillDrawable(1f, 2);
    }

    // 创建 1dp 描边、10dp 圆角的 Drawable
    public Drawable createStrokeDrawable10() {
        // White box with a 1 dp theme stroke and 10 dp corners.
        return createStrokedFillDrawable(1f, 10);
    }

    // 创建白色圆角 Drawable
    public Drawable createWhiteRoundDrawable(float cornerRadius) {
        // A solid white shape with the radius in dp.
        return createRoundDrawable(Color.WHITE, cornerRadius);
    }

    // 创建圆形按钮选择器
    public Drawable createCircleButtonSelector() {
        GradientDrawable selectedDrawable = new GradientDrawable();
        // The fill comes from ColorUtil.adjustColor on the primary colour read straight from
        // AppState, while the stroke below uses the cached themeColor. Both follow the theme only
        // after refreshColor or getInstance has run.
        selectedDrawable.setColor(ColorUtil.adjustColor(AppState.getInstance().getPrimaryColor(), 0.8f));
        selectedDrawable.setStroke(1, themeColor);
        // Both the 1 stroke width and the 44 by 40 intrinsic size are raw pixels. Only the 20 dp
        // corner radius is converted.
        selectedDrawable.setSize(44, 40);
        selectedDrawable.setCornerRadius(ViewUtils.dpToPx(context, 20));

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(Color.parseColor("#FFFFFF"));
        // Unselected look is white with a light grey 1 px outline and the same size and radius.
        normalDrawable.setStroke(1, Color.parseColor("#DFE1E0"));
        normalDrawable.setSize(44, 40);
        normalDrawable.setCornerRadius(ViewUtils.dpToPx(context, 20));

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Selected gets the adjusted theme fill, while unselected and the catch-all get the
        // grey-outlined white shape.
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, normalDrawable);
        selectorDrawable.addState(new int[]{}, normalDrawable);

        return selectorDrawable;
    }

    // 创建另一种圆形按钮选择器
    public Drawable createCircleButtonSelectorAlt() {
        GradientDrawable selectedDrawable = new GradientDrawable();
        // Selected look matches createCircleButtonSelector.
        selectedDrawable.setColor(ColorUtil.adjustColor(AppState.getInstance().getPrimaryColor(), 0.8f));
        selectedDrawable.setStroke(1, themeColor);
        selectedDrawable.setSize(44, 40);
        selectedDrawable.setCornerRadius(ViewUtils.dpToPx(context, 20));

        GradientDrawable normalDrawable = new GradientDrawable();
        // Unlike createCircleButtonSelector, the unselected shape has only a white fill, with no
        // stroke, size or corner radius, so it draws as a plain rectangle.
        normalDrawable.setColor(Color.parseColor("#FFFFFF"));

        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, normalDrawable);
        selectorDrawable.addState(new int[]{}, normalDrawable);

        return selectorDrawable;
    }

    // 创建颜色圆角 Drawable
    public Drawable createColorRoundDrawable(int colorRes, float cornerRadius) {
        GradientDrawable colorRoundDrawable = new GradientDrawable();
        // colorRes is a resource id resolved through resources, not an int colour.
        colorRoundDrawable.setColor(resources.getColor(colorRes));
        colorRoundDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));

        return colorRoundDrawable;
    }

    // 创建十六进制颜色圆角 Drawable
    public Drawable createHexRoundDrawable(String hexColor, float cornerRadius) {
        GradientDrawable hexRoundDrawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        hexRoundDrawable.setColor(Color.parseColor(hexColor));
        hexRoundDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));

        return hexRoundDrawable;
    }

    // 创建圆角 Drawable
    public Drawable createRoundDrawable(int solidColor, float cornerRadius) {
        GradientDrawable roundDrawable = new GradientDrawable();
        // solidColor is an already resolved int colour, and the radius is in dp.
        roundDrawable.setColor(solidColor);
        roundDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));

        return roundDrawable;
    }

    // 创建带主色调描边的 Drawable
    public Drawable createPrimaryStrokeDrawable(int solidColor, float cornerRadius) {
        GradientDrawable primaryStrokeDrawable = new GradientDrawable();
        primaryStrokeDrawable.setColor(solidColor);
        // The stroke uses the colorPrimary resource, not themeColor, so it does not change when
        // refreshColor picks up a new theme.
        primaryStrokeDrawable.setStroke(ViewUtils.dpToPx(context, 0.6f), resources.getColor(R.color.colorPrimary));
        primaryStrokeDrawable.setCornerRadius(ViewUtils.dpToPx(context, cornerRadius));

        return primaryStrokeDrawable;
    }

    // 创建描边选择器
    public StateListDrawable createStrokeSelector() {
        GradientDrawable selectedState = new GradientDrawable();
        // Selected is a solid theme fill with a matching stroke and 4 dp corners.
        selectedState.setColor(themeColor);
        selectedState.setStroke(ViewUtils.dpToPx(context, 0.6f), themeColor);
        selectedState.setCornerRadius(ViewUtils.dpToPx(context, 4));

        GradientDrawable unselectedState = new GradientDrawable();
        // Unselected keeps the same 0.6 dp theme outline and radius but fills with white.
        unselectedState.setColor(Color.WHITE);
        unselectedState.setStroke(ViewUtils.dpToPx(context, 0.6f), themeColor);
        unselectedState.setCornerRadius(ViewUtils.dpToPx(context, 4));

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Selected gets the filled shape, and unselected and the catch-all get the outlined one.
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_selected}, unselectedState);
        selectorDrawable.addState(new int[]{}, unselectedState);

        return selectorDrawable;
    }

    // 创建仅右下角为圆角的 Drawable
    public Drawable createHalfRoundDrawable(int color) {
        GradientDrawable halfRoundDrawable = new GradientDrawable();
        halfRoundDrawable.setColor(color);
        float cornerRadius = ViewUtils.dpToPx(context, 5);
        // Only the bottom-right pair of the eight radius values is non-zero, so that corner alone
        // is rounded, by 5 dp.
        halfRoundDrawable.setCornerRadii(new float[]{
                0, 0, 0, 0,
                cornerRadius, cornerRadius,
                0, 0
        });

        return halfRoundDrawable;
    }

    // 创建透明 Drawable
    public Drawable createTranslucentDrawable() {
        GradientDrawable translucentDrawable = new GradientDrawable();
        translucentDrawable.setColor(themeColor);
        // 128 out of 255 draws the shape at about half opacity. The alpha is set on the drawable,
        // not on the colour.
        translucentDrawable.setAlpha(128); // 设置透明度（0-255）
        translucentDrawable.setCornerRadius(ViewUtils.dpToPx(context, 4));

        return translucentDrawable;
    }

    // 创建圆角 5 的 Drawable
    public Drawable createRound5Drawable() {
        return createRoundedDrawable(5);
    }

    // 创建禁用按钮选择器
    public StateListDrawable createDisabledSelector() {
        // Same right-hand rounding as createCheckedCornerSelector with leftSide false: top-right
        // and bottom-right at 50 dp.
        float cornerRadius = ViewUtils.dpToPx(context, 50);
        float[] radii = new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0};

        GradientDrawable enabledState = new GradientDrawable();
        enabledState.setColor(themeColor);
        enabledState.setCornerRadii(radii);

        GradientDrawable disabledState = new GradientDrawable();
        // Replaces the colour's alpha byte with 150, about 59 percent opacity, so an opaque
        // 0xFFxxxxxx theme colour becomes 0x96xxxxxx with the same RGB.
        disabledState.setColor(androidx.core.graphics.ColorUtils.setAlphaComponent(themeColor, 150));
        disabledState.setCornerRadii(radii);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Enabled and not enabled cover every state, so no catch-all entry is needed.
        selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledState);

        return selectorDrawable;
    }

    // 创建属性项选择器
    public Drawable createAttributeItemSelector() {
        // Three looks: the thin theme outline, the normal resource, and a dotted resource.
        Drawable selectedStateDrawable = thinStrokeDrawable();
        Drawable normalStateDrawable = resources.getDrawable(R.drawable.fragment_attribute_item_background_normal);
        Drawable dottedStateDrawable = resources.getDrawable(R.drawable.fragment_attribute_item_background_dotted);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Both conditions must hold for the first entry, activated and checked. Activated but not
        // checked gets the normal background.
        selectorDrawable.addState(new int[]{android.R.attr.state_activated, android.R.attr.state_checked}, selectedStateDrawable);
        selectorDrawable.addState(new int[]{android.R.attr.state_activated, -android.R.attr.state_checked}, normalStateDrawable);
        // Any view that is not activated gets the dotted background whatever its checked state,
        // because this entry ignores checked.
        selectorDrawable.addState(new int[]{-android.R.attr.state_activated}, dottedStateDrawable);

        return selectorDrawable;
    }

    // 创建灰色边框按钮选择器（样式2）
    public StateListDrawable createGrayBorderTwoSelector() {
        // A transparent box with a 0.6 dp theme outline and 2 dp corners, shown when checked.
        Drawable selectedState = createStrokeDrawable(0.6f, 2);
        Drawable normalState = resources.getDrawable(R.drawable.gray_border_button_two);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // Keyed on checked, with the gray_border_button_two resource for unchecked and as the
        // catch-all.
        selectorDrawable.addState(new int[]{android.R.attr.state_checked}, selectedState);
        selectorDrawable.addState(new int[]{-android.R.attr.state_checked}, normalState);
        selectorDrawable.addState(new int[]{}, normalState);

        return selectorDrawable;
    }

    // 创建左侧圆角的颜色 Drawable
    public Drawable createTopRoundedColorDrawable(int colorRes) {
        // colorRes is a resource id resolved through resources.
        GradientDrawable topRoundedDrawable = new GradientDrawable();
        topRoundedDrawable.setColor(resources.getColor(colorRes));

        // A 2 dp radius in whole pixels.
        int cornerRadius = ViewUtils.dpToPx(context, 2);
        // The radius goes on the top-left and bottom-left pairs only, so the left edge is rounded
        // and the right edge is square.
        topRoundedDrawable.setCornerRadii(new float[]{
                cornerRadius, cornerRadius,
                0, 0,
                0, 0,
                cornerRadius, cornerRadius
        });

        return topRoundedDrawable;
    }

    // 创建带圆角的 Drawable（指定每个角的半径）
    public Drawable createCornerRadiiDrawable(int color, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        // The four radii are applied as given with no dp conversion, so they are pixel values. For
        // example (color, 8, 8, 0, 0) gives 8 px rounding on the top two corners only.
        GradientDrawable cornerRadiiDrawable = new GradientDrawable();
        cornerRadiiDrawable.setColor(color);

        // Each corner takes two slots, x then y, in the order top-left, top-right, bottom-right,
        // bottom-left, and both slots get the same value.
        float[] radii = new float[8];
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;

        cornerRadiiDrawable.setCornerRadii(radii);

        return cornerRadiiDrawable;
    }

    // 创建带圆角和描边的 Drawable
    public Drawable createCornerStrokeDrawable(int fillColor, int strokeColor, float strokeWidth, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        GradientDrawable cornerStrokeDrawable = new GradientDrawable();
        cornerStrokeDrawable.setColor(fillColor);

        // Same corner layout as createCornerRadiiDrawable, with the radii again in raw pixels.
        float[] radii = new float[8];
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;

        cornerStrokeDrawable.setCornerRadii(radii);
        // The stroke width, unlike the radii, is taken in dp and converted.
        cornerStrokeDrawable.setStroke(ViewUtils.dpToPx(context, strokeWidth), strokeColor);

        return cornerStrokeDrawable;
    }
}
