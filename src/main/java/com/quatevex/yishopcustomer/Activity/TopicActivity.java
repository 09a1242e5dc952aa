/*
 * Hosts a TopicFragment and manages a full-screen video container laid over it. onCreate reads the
 * source type before base setup, so isNotFromSplash can tell whether the screen was opened from
 * the splash screen, and then reads the shop id and store URL extras. The back key always goes
 * through exitFullScreen. If the full-screen container is showing, it is emptied and hidden,
 * portrait orientation and the window flags are restored, and the fragment's cache is cleared;
 * otherwise the activity finishes.
 */
package com.quatevex.yishopcustomer.Activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.TopicFragment;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

public class TopicActivity extends YSCBaseActivity {

    private TopicFragment fragment;
    @BindView(R.id.video_full_screen)
    public FrameLayout fullScreenView;
    /**
     * Read from the intent after super.onCreate, so this is null during base setup.
     */
    public String shopId;
    public String storeUrl;
    String sourceType;

    @Override
    protected boolean isNotFromSplash() {
        // True for a null source type or any value other than "SplashActivity".
        return !"SplashActivity".equals(sourceType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the value is already set whenever the base class asks
        // isNotFromSplash.
        sourceType = getIntent().getStringExtra(RequestKey.KEY_TYPE.getValue());
        layoutId = R.layout.activity_topic;
        menuEnabled = true;
        // Menu flags are set before super.onCreate, alongside the layout id.
        menuMode = 3;
        super.onCreate(savedInstanceState);

        shopId = getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        storeUrl = getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());
    }

    @Override
    protected CommonFragment createFragment() {
        fragment = new TopicFragment();
        return fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always handled here and returns false: it leaves full screen if active,
        // otherwise it finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitFullScreen();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void exitFullScreen() {
        if (fullScreenView.getVisibility() == View.VISIBLE) {
            fullScreenView.removeAllViews();
            fullScreenView.setVisibility(View.GONE);
            // Orientation is forced back to portrait on every SDK level except API 26
            // (Build.VERSION_CODES.O) exactly.
            if (Build.VERSION_CODES.O != Build.VERSION.SDK_INT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (fragment != null) {
                // The fragment is null until createFragment has run.
                fragment.clearCache();
            }
        } else {
            finish();
        }
    }
}
