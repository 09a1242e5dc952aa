/*
 * Shows one of two card lists, chosen by an integer page extra in the launching intent: 0 gives
 * the stored-value card screen and 1 gives the shopping card screen. onCreate reads the extra, and
 * updateTitle then sets the screen title and the menu item's title. A click on that item opens a
 * recharge or bind screen for a result. Any other page value keeps the default titles, opens
 * nothing on click and falls through to the shop fragment.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.BindDepositCardFragment;
import com.quatevex.yishopcustomer.Fragment.DepositCardPlatformFragment;
import com.quatevex.yishopcustomer.Fragment.DepositCardShopFragment;
import com.quatevex.yishopcustomer.Fragment.RechargeCardFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

public class DepositCardActivity extends YSCBaseActivity {


    private MenuItem recommendMenuItem;//充值/绑定卡 菜单
    private int pageType = 0;//0 = 储值卡 1=购物卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        menuEnabled = true;
        currentTab = 0;
        // A missing extra defaults to 0, and all of these fields are assigned before
        // super.onCreate, so they are already set when the base onCreate runs.
        pageType = getIntent().getIntExtra(RequestKey.KEY_PAGE.getValue(), 0);
        menuResId = R.menu.activity_menu_recomm_stroe;

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean ret = super.onCreateOptionsMenu(menu);
        recommendMenuItem = menu.findItem(R.id.action_recomm);

        updateTitle();//刷新 menu title
        return ret;
    }

    /**
     * @name 用户点击 Menu item事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (ViewUtils.isFastClick()) {
            // Returning true marks the event as handled, so a click that isFastClick flags neither
            // opens a screen nor reaches the parent handler.
            return true;
        }

        //获取Menu ID
        int id = item.getItemId();

        //判断是否为 充值/绑定按钮
        if (id == R.id.action_recomm) {
            if (pageType == 0) {
                hideKeyboard();
                //跳转到储值卡 充值页面
                startActivityForResult(RechargeCardFragment.newIntent(this), 0);
            } else if (pageType == 1) {
                hideKeyboard();
                //跳转到绑定购物卡页面
                startActivityForResult(BindDepositCardFragment.newIntent(this), 0);
            }
            return true;
        }

        //通过父类进行统一处理
        return super.onOptionsItemSelected(item);
    }


    public void updateTitle() {
        // The item only exists after onCreateOptionsMenu has run, so an earlier call changes
        // nothing.
        if (this.recommendMenuItem == null) {
            return;
        }
        if (pageType == 0) {
            this.recommendMenuItem.setTitle("储值卡充值");
            setTitle("我的储值卡");
        } else if (pageType == 1) {
            this.recommendMenuItem.setTitle("绑定购物卡");
            setTitle("我的购物卡");
        }
    }

    @Override
    protected CommonFragment createFragment() {
        if (this.pageType == 0) {
            return new DepositCardPlatformFragment();
        }
        return new DepositCardShopFragment();
    }


}
