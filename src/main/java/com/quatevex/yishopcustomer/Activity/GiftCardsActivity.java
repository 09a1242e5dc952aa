/*
 * Shows a single gift-card fragment in a full-screen window with the menu enabled, and reloads
 * that fragment when a new intent reaches the running activity.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.GiftCardsFragment;

public class GiftCardsActivity extends YSCBaseActivity {

    public static boolean sIsVisible;

    GiftCardsFragment giftCardsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate so they are in place while the base activity
        // sets itself up.
        menuEnabled = true;
        isFullScreenWindow = true;
        super.onCreate(savedInstanceState);

        immersionBar.init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        giftCardsFragment.reload();
    }

    @Override
    protected CommonFragment createFragment() {
        giftCardsFragment = new GiftCardsFragment();
        return giftCardsFragment;
    }

}
