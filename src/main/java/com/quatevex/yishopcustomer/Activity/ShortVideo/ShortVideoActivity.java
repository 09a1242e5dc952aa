/*
 * Hosts the short-video section: a set of fragments stacked in one container and switched by
 * showing one and hiding the rest, plus a back key that first leaves full-screen video. onCreate
 * builds the fragment list in the order the class comment describes and adjusts the requested page
 * for the shorter layout. After recreation it clears the restored fragments, then adds every
 * fragment and calls selectTab. selectTab is reached again from tab clicks and from the
 * EVENT_SHORT_VIDEO_INDEX event; it sets the status bar, restyles the tab labels and flips
 * visibility. handleBack, called from onKeyDown, either tears down the full-screen view, changes
 * tab or finishes.
 */
package com.quatevex.yishopcustomer.Activity.ShortVideo;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Fragment.CommonTemplateFragment;
import com.quatevex.yishopcustomer.Fragment.IndexFragment;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.MainFragment;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.MessageFragment;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.ShortVideoUserFragment;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;

import java.util.ArrayList;
import java.util.List;
import app.resources.util.StringUtil;

/**
 * Fragment order depends on AppState shortVideoFooterNav. With "0" it is Main, Index, Message and the user
 * page at 0 to 3, with the bottom tabs shown. Any other value gives Main, Message and the user
 * page at 0 to 2, with the tab bar hidden and the floating layout shown.
 */
public class ShortVideoActivity extends YSCBaseActivity {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    /**
     * Public; handleBack treats its VISIBLE state as full-screen mode and empties it on exit.
     */
    @BindView(R.id.video_full_screen)
    public FrameLayout fullScreenView;

    @BindView(R.id.rootLayout)
    View rootLayout;

    /**
     * Bottom tab bar; it is hidden in the layout where floatLayout is shown instead.
     */
    @BindView(R.id.navLayout)
    View navLayout;
    @BindView(R.id.floatLayout)
    View floatLayout;
    @BindView(R.id.iv_float_message)
    View floatMessage;
    @BindView(R.id.iv_float_publish)
    View floatPublish;


    private FragmentManager fragmentManager;
    /**
     * The index in this list is the tab position used by selectTab, onViewClicked and handleBack.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 matches no tab, so the first selectTab call from onCreate always runs instead of
     * returning early.
     */
    private int currentIndex = -1;

    /**
     * Label colours: grey for idle tabs, darker for the selected one.
     */
    private final int normalTextColor = Color.parseColor("#A5A5A5");
    private final int selectedTextColor = Color.parseColor("#4D4D4D");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_short_video;
        super.onCreate(savedInstanceState);

        // KEY_PAGE picks the starting tab, counted in the four-fragment layout; it defaults to 0.
        int pos = getIntent().getIntExtra(RequestKey.KEY_PAGE.getValue(), 0);
        // Passed to ShortVideoUserFragment.newInstance; it defaults to 0.
        int second = getIntent().getIntExtra("SHORT_VIDEO_USER_PAGE_INDEX", 0);

        fragmentManager = getSupportFragmentManager();

        fragments.add(new MainFragment());

        // "0".equals sends a null shortVideoFooterNav to the else branch.
        if ("0".equals(AppState.getInstance().shortVideoFooterNav)) {
            fragments.add(new com.quatevex.yishopcustomer.Fragment.IndexFragment());

            // 消息成为tab
            MessageFragment messageFragment = new MessageFragment();
            fragments.add(messageFragment);

            fragments.add(ShortVideoUserFragment.newInstance(second));
        } else {
            MessageFragment messageFragment = new MessageFragment();
            fragments.add(messageFragment);

            fragments.add(ShortVideoUserFragment.newInstance(second));

            RootTabManager.create(this, rootLayout);

            // Shifts the four-tab page index onto the three-fragment list. KEY_PAGE 2 becomes 1
            // (Message) and 3 becomes 2 (user page), while 0 and 1 stay as they are.
            if (pos > 1) pos--;

            // 隐藏 tab
            navLayout.setVisibility(View.GONE);
            floatLayout.setVisibility(View.VISIBLE);

            // The floating buttons are drawn at 80% opacity over a rounded background.
            floatLayout.setAlpha(0.8f);
            floatLayout.setBackground(DrawableManager.getInstance().createRound50Drawable());
        }

        // After recreation the fragment manager restores its own fragments into the container.
        // Removing them first, synchronously with commitNow, keeps the newly built list from
        // appearing alongside the old copies.
        if (savedInstanceState != null) {
            FragmentTransaction cleanup = fragmentManager.beginTransaction();
            for (Fragment restored : fragmentManager.getFragments()) {
                if (restored.getId() == R.id.container) {
                    cleanup.remove(restored);
                }
            }
            cleanup.commitNow();
        }

        // Every fragment is added up front, each in its own transaction; selectTab then shows one
        // and hides the others.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragments.get(i));
            transaction.commit();
        }

        selectTab(pos);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // Only EVENT_SHORT_VIDEO_INDEX is handled here, by returning to tab 0; every other type
        // goes to the base class.
        EventType eventType = EventType.fromValue(eventMessage.getType());
        switch (eventType) {
            case EVENT_SHORT_VIDEO_INDEX:
                selectTab(0);
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }

    private void selectTab(int pos) {
        // Reselecting the current tab does nothing, so the status bar and label styles are not
        // redone.
        if (currentIndex == pos) {
            return;
        }
        // Tab 1 gets a translucent status bar and notifies IndexFragment only in the "0" layout,
        // where index 1 holds that fragment. Every other case uses a white status bar.
        if (pos == 1 && "0".equals(AppState.getInstance().shortVideoFooterNav)) {
            StringUtil.setTranslucentStatus(this);
            com.quatevex.yishopcustomer.Fragment.IndexFragment indexFragment = (com.quatevex.yishopcustomer.Fragment.IndexFragment) fragments.get(1);
            indexFragment.onShortVideoVisible();
        } else {
            applyStatusBarColor(Color.WHITE);
            resetStatusBar();
        }

        updateTabStyles(pos);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == pos) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }

        // Runs immediately and tolerates being called after state is saved, so currentIndex below
        // matches what is on screen.
        transaction.commitNowAllowingStateLoss();

        currentIndex = pos;
    }

    /**
     * Resets all four labels to 16dp, normal weight and grey, then marks the one at position as
     * 17dp, bold and dark: 0 home, 1 mall, 2 message, 3 mine. The method is skipped when
     * shortVideoFooterNav is "1".
     */
    private void updateTabStyles(int position) {
        if ("1".equals(AppState.getInstance().shortVideoFooterNav)) {
            return;
        }

        tvHome.setTextColor(normalTextColor);
        tvHome.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tvMall.setTextColor(normalTextColor);
        tvMall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvMall.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tvMessage.setTextColor(normalTextColor);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tvMine.setTextColor(normalTextColor);
        tvMine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        switch (position) {
            case 3:
                tvMine.setTextColor(selectedTextColor);
                tvMine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 1:
                tvMall.setTextColor(selectedTextColor);
                tvMall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvMall.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                tvMessage.setTextColor(selectedTextColor);
                tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 0:
                tvHome.setTextColor(selectedTextColor);
                tvHome.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvHome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to handleBack and super.onKeyDown is not called for it, so
        // handleBack alone decides what back does.
        if (event.KEYCODE_BACK == keyCode) {
            handleBack();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_home, R.id.tv_mall, R.id.iv_plus, R.id.tv_message, R.id.tv_mine, R.id.iv_float_message, R.id.iv_float_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                selectTab(0);
                break;
            case R.id.tv_mall:
                selectTab(1);
                break;
            case R.id.iv_plus:
                // Rapid repeat taps on the plus button are dropped by ViewUtils.isFastClick.
                if (ViewUtils.isFastClick()) {
                    return;
                }
                openActivity(ShortVideoPublishActivity.class);
                break;
            case R.id.tv_message:
                selectTab(2);
                break;
            case R.id.tv_mine:
                selectTab(3);
                break;
            // In the floating layout, index 1 is the Message fragment.
            case R.id.iv_float_message:
                selectTab(1);
                break;
            // Opens the publish screen without the fast-click check used for iv_plus.
            case R.id.iv_float_publish:
                openActivity(ShortVideoPublishActivity.class);
                break;
        }
    }

    /**
     * Works in two stages. While fullScreenView is visible, back only exits full screen.
     * Otherwise, in the "1" layout, back from tab 1 returns to tab 0, and every other case
     * finishes the activity.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void handleBack() {
        if (fullScreenView.getVisibility() == View.VISIBLE) {
            fullScreenView.removeAllViews();
            fullScreenView.setVisibility(View.GONE);

            // Orientation is forced back to portrait on every API level except 26.
            if (26 != Build.VERSION.SDK_INT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // Dropping the fullscreen window flag brings the status bar back.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Notifies the IndexFragment adapter so its list rebinds once full screen ends.
            CommonTemplateFragment fragment = (IndexFragment) fragments.get(1);
            if (fragment != null) {
                fragment.indexAdapter.notifyDataSetChanged();
            }
        } else {
            if ("1".equals(AppState.getInstance().shortVideoFooterNav) && currentIndex == 1) {
                selectTab(0);
            } else {
                finish();
            }
        }
    }
}
