/*
 * Shows the goods-library detail screen: the activity hosts one GoodsLibFragment below a toolbar
 * with index and detail tabs. Tab taps scroll the fragment, and the fragment's scroll callbacks
 * update the tab highlight through onTabSwitch. Four navigation overrides, for cart, back, index
 * and search, each post an EVENT_FINISH_SCAN message on the default EventBus before the base
 * navigation runs. The bottom-bar views are kept in static fields, so code outside this class can
 * reach them.
 */
package com.quatevex.yishopcustomer.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.yishopcustomer.Fragment.GoodsIndexFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsLibFragment;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.util.StringUtil;

public class GoodsLibActivity extends YSCBaseActivity implements GoodsIndexFragment.OnTabSwitchListener{
    
    Toolbar toolbar;
    private TextView indexTab, detailTab;
    private LinearLayout addToCartLayout,buyNowLayout;
    /**
     * These fields are static, so each bindViews call overwrites them with the views of the most
     * recently created instance, and every instance shares them.
     */
    public static LinearLayout bottomLayout, addToCartLayout2, buyNowLayout2, navLayout;
    public static TextView addToCartOneText,addToCartTwoText;

    public static View bottomButtonView;

    /**
     * Set in onCreate, either recovered from the fragment manager or newly added, and used by the
     * tab click branches.
     */
    private GoodsLibFragment libFragment;

    private void setTabSelected(int which) {
        if (which == 0) {
            indexTab.setSelected(true);
            detailTab.setSelected(false);
        } else {
            indexTab.setSelected(false);
            detailTab.setSelected(true);
        }
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.activity_goods_toolbar);
        toolbar.setBackgroundResource(R.drawable.toolbar_bottom_border);
        toolbar.setNavigationIcon(R.mipmap.btn_back_dark);
        // The cart count picks the menu resource: for example, 2 items inflates custem2 and 0
        // inflates the plain menu.
        if (AppState.getCartCount() > 0) {
            toolbar.inflateMenu(R.menu.activity_base_goods_custem2);
        } else {
            toolbar.inflateMenu(R.menu.activity_base_goods_custem);
        }

        toolbar.setNavigationOnClickListener(v -> finish());

        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.activity_base_cartMenu:
                    openCartTab();
                    break;
                case R.id.activity_base_moreMenu:
                    // Sets menuMode to 3 before initPopupMenu builds the popup, which is then
                    // toggled on the decor view.
                    menuMode = 3;
                    initPopupMenu();
                    moreMenu.toggle(getWindow().getDecorView());
                    break;
            }
            // Every click is reported as handled, even for an id with no matching case.
            return true;
        });
    }

    private View statusBarView;

    private void bindViews() {
        statusBarView = findViewById(R.id.statusBarView);
        indexTab = (TextView) findViewById(R.id.radioButtonIndex);
        detailTab = (TextView) findViewById(R.id.radioButtonDetail);
        addToCartLayout = (LinearLayout) findViewById(R.id.fragment_goods_add_to_cart_button);
        buyNowLayout = (LinearLayout) findViewById(R.id.fragment_goods_buy_now_button);

        indexTab.setOnClickListener(this);
        detailTab.setOnClickListener(this);

        // addToCartLayout and addToCartLayout2 are found by the same id, so they refer to the same
        // view; the same holds for buyNowLayout and buyNowLayout2.
        addToCartLayout.setBackgroundColor(getResources().getColor(R.color.colorSix));
        buyNowLayout.setBackgroundColor(getResources().getColor(R.color.colorSix));

        bottomLayout = (LinearLayout) findViewById(R.id.fragment_goods_bottom_button_layout);
        addToCartLayout2 = (LinearLayout) findViewById(R.id.fragment_goods_add_to_cart_button);
        addToCartOneText = (TextView) findViewById(R.id.fragment_goods_add_to_cart_button_one);
        buyNowLayout2 = (LinearLayout) findViewById(R.id.fragment_goods_buy_now_button);
        addToCartTwoText = (TextView) findViewById(R.id.fragment_goods_add_to_cart_button_two);
        bottomButtonView = findViewById(R.id.bottomButtonLayout);
        navLayout = (LinearLayout) findViewById(R.id.layout_navigation);
        // The bottom button block starts hidden, and other code can show it through the static
        // bottomButtonView reference.
        bottomButtonView.setVisibility(View.GONE);
    }

    @Override
    public void openCartTab() {
        // The event is posted before super.openCartTab, so subscribers get EVENT_FINISH_SCAN
        // before the navigation starts.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_FINISH_SCAN.getValue()));
        super.openCartTab();
    }

    @Override
    public void goBack() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_FINISH_SCAN.getValue()));
        super.goBack();
    }

    /**
     * 实现了 {@link GoodsIndexFragment.OnTabSwitchListener}
     *
     * @param sender String
     */
    @Override
    public void onTabSwitch(String sender) {
        // Only the exact string "0" selects the index tab; any other value, including null,
        // selects detail.
        if ("0".equals(sender)) {
            setTabSelected(0);
        } else {
            setTabSelected(1);
        }
    }

    @Override
    public void openIndexTab() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_FINISH_SCAN.getValue()));
        super.openIndexTab();
    }

    @Override
    public void openSearch() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_FINISH_SCAN.getValue()));
        super.openSearch();
    }

    @Override
    public void onClick(View v) {

        // Rapid repeat taps are ignored, so a double tap cannot trigger two scrolls.
        if (ViewUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.radioButtonIndex:
                setTabSelected(0);
                libFragment.scrollToSection(0);
                break;
            case R.id.radioButtonDetail:
                setTabSelected(1);
                libFragment.scrollToSection(1);
                break;
            default: {
                ViewType viewType = ViewUtils.getViewType(v);

                switch (viewType) {
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate here, and setupToolbar must come after it, since
        // the toolbar is looked up in this layout.
        setContentView(R.layout.activity_goods_lib);
        setupToolbar();
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();

        // On recreation the existing fragment is reused, so no duplicate gets added to the
        // container.
        libFragment = (GoodsLibFragment) fragmentManager.findFragmentById(R.id.id_fragment_container);
        if (libFragment == null) {
            libFragment = new GoodsLibFragment();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.id_fragment_container, libFragment);
            fragmentTransaction.commit();
        }
        // Lets the fragment report scroll changes back through onTabSwitch.
        libFragment.setGoodsIndexListener(this);
        // bindViews must run before the status-bar code below and before setTabSelected, since
        // both use views that it assigns.
        bindViews();
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        StringUtil.setTranslucentStatus(this);
        // The spacer view is made as tall as the status bar, so the white strip fills the area
        // behind the translucent status bar.
        layoutParams.height = ViewUtils.getStatusBarHeight(this);
        statusBarView.setBackgroundColor(Color.WHITE);
        ImmersionBar bar = ImmersionBar.with(this);
        // Asks ImmersionBar for dark status-bar text; 0.3f is the alpha the library applies when
        // the device cannot darken the text.
        bar.statusBarDarkFont(true,0.3f);
        bar.init();
        setTabSelected(0);
    }

    @Override
    public void onEvent(EventMessage e) {
        switch (EventType.fromValue(e.getType())) {
            // 更新购物车数量
            case EVENT_UPDATE_CART_NUMBER:
                // The old items are cleared first, because inflateMenu adds to the existing menu;
                // unlike setupToolbar's first inflate, the menu is rebuilt here each time the cart
                // count changes.
                toolbar.getMenu().clear();
                if(AppState.getCartCount() > 0){
                    toolbar.inflateMenu(R.menu.activity_base_goods_custem2);
                }else{
                    toolbar.inflateMenu(R.menu.activity_base_goods_custem);
                }
                break;
            default:
                super.onEvent(e);
                break;
        }
    }
}
