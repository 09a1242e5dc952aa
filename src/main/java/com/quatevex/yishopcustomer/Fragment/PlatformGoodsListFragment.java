/*
 * Reuses the CategoryTwoFragment category screen as a standalone goods list whose data URL comes
 * from the caller. open packs the fragment name and the api string into an intent for
 * ShellActivity. onCreateView reads that api back and swaps the two header icons to back and more.
 * It then creates a RootTabManager over the root view, builds the cart animation and loads data,
 * with getCategoryUrl supplying the stored URL.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Other.GoodsFlyAnimator;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.ViewModel.TabState;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import java.util.Map;

/**
 * 平台商品列表
 */

public class PlatformGoodsListFragment extends CategoryTwoFragment {

    /**
     * Layout flag and menu style go in as strings, the style as "3"; only the api argument varies
     * between calls.
     */
    public static void open(Context context, String api) {
        Intent intent = new Intent();

        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PlatformGoodsListFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        intent.putExtra(RequestKey.KEY_API.getValue(), api);

        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    private String apiUrl;

    @Override
    public void openMessageCenter() {
        setupStatusBar();
    }

    @Override
    public void checkScanPermission() {
        dispatchCallbackFinish();
    }

    @Override
    protected void refreshBadgeCount() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be present and carry KEY_API; from here on getCategoryUrl returns this
        // value.
        apiUrl = getArguments().getString(RequestKey.KEY_API.getValue());

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        mScanning.setImageResource(R.mipmap.btn_back_dark);
        mMessage.setImageResource(R.mipmap.btn_more_dark);

        tabManager = RootTabManager.create(getActivity(), rootView);

        initCartAnimator();
        refreshData();

        return rootView;
    }

    @Override
    protected String getCategoryUrl() {
        return apiUrl;
    }

    private RootTabManager tabManager;

    @Override
    protected void initCartAnimator() {
        // tabManager is assigned only after super.onCreateView returns, so any earlier call exits
        // here; the explicit call in onCreateView then builds the animator.
        if (tabManager == null) {
            return;
        }

        View targetView = null;
        // Takes the view of the first tab state that reports a cart tab; if none does, targetView
        // stays null and is passed to GoodsFlyAnimator as is.
        for (Map.Entry<String, TabState> entry : tabManager.getTabStates().entrySet()) {
            TabState state = entry.getValue();
            TabState cartTab = state.getCartTab();
            if (cartTab != null) {
                targetView = cartTab.getHolder().view;
                break;
            }
        }
        goodsFlyAnimator = new GoodsFlyAnimator(getContext(), relativeLayoutContent, targetView);
    }
}
