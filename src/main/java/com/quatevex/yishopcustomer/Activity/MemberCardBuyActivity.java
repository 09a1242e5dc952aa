/*
 * Opens the member-card purchase page in a MemberCardBuyFragment, restyling the shared toolbar and
 * status bar in dark grey with an orange title.
 */
package com.quatevex.yishopcustomer.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.MemberCardBuyFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class MemberCardBuyActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar is found before initToolbar and restyled afterwards, so these settings apply
        // to the set-up toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_common_toolbar);
        initToolbar();
        toolbar.setNavigationIcon(ViewUtils.getTintedDrawable(this, R.mipmap.btn_back_dark, Color.WHITE));
        // Toolbar and status bar share the same dark grey so they read as one band.
        toolbar.setBackgroundColor(Color.parseColor("#3d3d40"));
        titleView.setTextColor(Color.parseColor("#eb9c30"));
        statusBarView.setBackgroundColor(Color.parseColor("#3d3d40"));
        ImmersionBar bar = this.immersionBar;
        // Light status bar icons suit the dark background; init applies the setting.
        bar.statusBarDarkFont(false);
        bar.init();

    }

    @Override
    protected CommonFragment createFragment() {
        return new MemberCardBuyFragment();
    }


}
