/*
 * Shows the live-stream list: a WebCastListFragment hosted in the base activity, with its toolbar
 * restyled. The toolbar and status bar take the app's primary color, and the back icon and title
 * text are white; the title is fixed to "直播". The more-menu icon is tinted white once the base
 * class has built the options menu.
 */
package com.quatevex.yishopcustomer.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quatevex.yishopcustomer.Fragment.WebCastListFragment;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class WebCastListActivity extends YSCBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, alongside the base setup that builds the common toolbar this
        // method then restyles.
        menuEnabled = true;
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.activity_common_toolbar);
        toolbar.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        // The dark back icon is recolored white to stand out on the primary-colored toolbar.
        toolbar.setNavigationIcon(ViewUtils.getTintedDrawable(this, R.mipmap.btn_back_dark, Color.WHITE));

        applyStatusBarColor(AppState.getInstance().getPrimaryColor());

        TextView titleView = toolbar.findViewById(R.id.toolbar_common_titleTextView);
        titleView.setTextColor(Color.WHITE);
        titleView.setText("直播");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base class builds the menu first, so findItem below can find the more item.
        boolean result = super.onCreateOptionsMenu(menu);

        // The more item is retinted white only when showMoreButton is set. In that case the menu must
        // contain activity_base_moreMenu.
        if (AppState.getInstance().showMoreButton) {
            MenuItem menuMore = menu.findItem(R.id.activity_base_moreMenu);
            menuMore.setIcon(ViewUtils.getTintedDrawable(this, R.mipmap.btn_more_dark, Color.WHITE));
        }
        return result;
    }

    @Override
    protected WebCastListFragment createFragment() {
        // Each call returns a new fragment instance.
        return new WebCastListFragment();
    }
}
