/*
 * Hosts one fragment picked by name at runtime, with the window theme, soft input mode, layout,
 * menu, sign-in and status bar set from string intent extras. The static launchers put the
 * fragment's simple class name, and sometimes a title or menu flag, into a string map and pass it
 * to ViewUtils.openActivity. onCreate reads each extra into fields. Theme, soft input mode and
 * layoutId are applied before super.onCreate, and the title and status bar after it.
 * createFragment turns the stored name into an instance by reflection, and onShareMenuClick
 * forwards to that instance.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import java.util.HashMap;
import java.util.Map;

/**
 * ShellActivity 一个承接页
 */

public class ShellActivity extends YSCBaseActivity {

    /**
     * Instance built by createFragment; it stays null if reflection fails, and onShareMenuClick
     * forwards to it.
     */
    YSCBaseFragment fragment;
    String fragmentName;
    /**
     * theme, softInputMode and layoutFlag default to "0". With no extras, that keeps the current
     * theme, picks adjust-resize and keeps the base layout.
     */
    String theme = "0";
    String softInputMode = "0";
    String layoutFlag = "0";
    /**
     * Null unless the intent carries a title extra; setTitle is called only for a non-null value.
     */
    String title;

    /**
     * Opens ShellActivity with an empty title. Only the simple class name is passed, so
     * createFragment can resolve it only if the fragment class sits directly in
     * com.quatevex.yishopcustomer.Fragment.
     */
    public static void launch(Context activity, Class<?> targetFragmentClass) {
        Map<String, String> params = new HashMap<>();
        params.put(RequestKey.KEY_TITLE.getValue(), "");
        params.put(RequestKey.KEY_FRAGMENT_NAME.getValue(), targetFragmentClass.getSimpleName());
        ViewUtils.openActivity(activity, "ShellActivity", params);
    }

    /**
     * Writes the fragment name into the caller's own map, so that map is changed and any earlier
     * fragment-name entry is overwritten.
     */
    public static void launchWithParams(Context activity, Class<?> targetFragmentClass, Map<String, String> params) {
        params.put(RequestKey.KEY_FRAGMENT_NAME.getValue(), targetFragmentClass.getSimpleName());
        ViewUtils.openActivity(activity, "ShellActivity", params);
    }

    public static void launchWithMenuEnable(Context activity, Class<?> targetFragmentClass, boolean menuEnable) {
        Map<String, String> params = new HashMap<>();
        params.put(RequestKey.KEY_FRAGMENT_NAME.getValue(), targetFragmentClass.getSimpleName());
        // String.valueOf gives "true" or "false", which Boolean.parseBoolean in onCreate reads
        // back into menuEnabled.
        params.put(RequestKey.KEY_MENU_ENABLE.getValue(), String.valueOf(menuEnable));
        ViewUtils.openActivity(activity, "ShellActivity", params);
    }

    @Override
    void onShareMenuClick() {
        fragment.onShareMenuClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every option arrives as a string. The boolean ones go through Boolean.parseBoolean, so
        // any value other than "true" (in any case) counts as false.
        this.fragmentName = getIntent().getStringExtra(RequestKey.KEY_FRAGMENT_NAME.getValue());

        String title = getIntent().getStringExtra(RequestKey.KEY_TITLE.getValue());
        if (title != null) {
            this.title = title;
        }

        String menuStyle = getIntent().getStringExtra(RequestKey.KEY_MENU_STYLE.getValue());
        if (menuStyle != null) {
            // A non-numeric menu style makes Integer.parseInt throw NumberFormatException here,
            // before super.onCreate runs.
            this.menuMode = Integer.parseInt(menuStyle);
        }

        String menuEnable = getIntent().getStringExtra(RequestKey.KEY_MENU_ENABLE.getValue());
        if (menuEnable != null) {
            this.menuEnabled = Boolean.parseBoolean(menuEnable);
        }

        String bottomDialog = getIntent().getStringExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue());
        if (bottomDialog != null) {
            hasCustomTransition = Boolean.parseBoolean(bottomDialog);
        }

        String dialog = getIntent().getStringExtra(RequestKey.KEY_IS_DIALOG.getValue());
        if (dialog != null) {
            isFullScreenWindow = Boolean.parseBoolean(dialog);
        }

        String requireSignIn = getIntent().getStringExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue());
        if (requireSignIn != null) {
            this.requireLogin = Boolean.parseBoolean(requireSignIn);
        }

        String theme = getIntent().getStringExtra(RequestKey.KEY_THEME.getValue());
        if (theme != null) {
            this.theme = theme;
        }

        // setTheme runs before super.onCreate so the theme is in place before the activity's views
        // are built; an unknown value keeps the current theme.
        switch (this.theme) {
            case "1":
                setTheme(R.style.PopupMenu);
                break;
            case "2":
                setTheme(R.style.themeWithNoActionBarNoBackground);
                break;
            case "3":
                // 完全透明的主题
                setTheme(R.style.AppThemeDialogIsTranslucent);
                break;
            default:
                break;
        }

        String softInputMode = getIntent().getStringExtra(RequestKey.KEY_SOFT_INPUT_MODE.getValue());
        if (softInputMode != null) {
            this.softInputMode = softInputMode;
        }

        // An unknown value leaves the window's soft input mode as it is.
        switch (this.softInputMode) {
            case "0":
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                break;
            case "1":
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                break;
            case "2":
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
            default:
                break;
        }

        String layoutFlag = getIntent().getStringExtra(RequestKey.KEY_LAYOUT_FLAG.getValue());
        if (layoutFlag != null) {
            this.layoutFlag = layoutFlag;
        }

        // Only "1" swaps the layout, and it must be set before super.onCreate uses layoutId.
        switch (this.layoutFlag) {
            case "1":
                layoutId = R.layout.activity_common_no_toolbar;
                break;
            case "0":
            default:
                break;
        }

        super.onCreate(savedInstanceState);

        // The title and status bar extras are handled only after super.onCreate has run.
        if (this.title != null) {
            setTitle(this.title);
        }

        // 处理状态栏的颜色
        String statusBarColorDark = getIntent().getStringExtra(RequestKey.KEY_STATUS_DARK.getValue());
        if (statusBarColorDark != null && Boolean.parseBoolean(statusBarColorDark)) {
            applyStatusBarColor(Color.BLACK);
        }

        // 处理状态栏是否隐藏
        String statusBarGone = getIntent().getStringExtra(RequestKey.KEY_STATUS_GONE.getValue());
        if (statusBarGone != null && Boolean.parseBoolean(statusBarGone)) {
            hideStatusBarView();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only delegates: extras on the new intent are not read, so all fields keep the values
        // from onCreate.
        super.onNewIntent(intent);
    }

    @Override
    protected CommonFragment createFragment() {
        try {
            // Only classes directly in the Fragment package resolve; for example "FooFragment"
            // becomes com.quatevex.yishopcustomer.Fragment.FooFragment. The class needs an
            // accessible no-argument constructor. A missing class or a type that is not a
            // YSCBaseFragment is caught and its stack trace printed.
            Class fragmentClass = Class.forName("com.quatevex.yishopcustomer.Fragment." + this.fragmentName);
            fragment = (YSCBaseFragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After a failure this returns whatever fragment already held, which is null on a first
        // call.
        return fragment;
    }
}
