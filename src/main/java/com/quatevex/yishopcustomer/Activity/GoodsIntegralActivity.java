/*
 * Shows a points-goods detail screen: the activity hosts one GoodsIndexIntegralFragment and wires
 * a toolbar with two tabs plus a bottom bar of buttons around it. Tab taps scroll the fragment to
 * a section. The fragment reports scroll changes back through onTabSwitch, so the tab highlight
 * follows the content in both directions. Store and favourite taps are forwarded to the fragment.
 * A cart-count event rebuilds the toolbar menu so it matches the current cart state.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quatevex.yishopcustomer.Fragment.GoodsIndexFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsIndexIntegralFragment;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;

public class GoodsIntegralActivity extends YSCBaseActivity implements GoodsIndexFragment.OnTabSwitchListener {
    /**
     * Created or recovered in onCreate, and used by every click handler, so those handlers assume
     * onCreate has finished.
     */
    private GoodsIndexIntegralFragment indexFragment;

    private TextView indexTab, detailTab;
    public LinearLayout collectButton, indexButton,buyNowButton;
    public TextView addToCartButton,subtitleView;
    public ImageView starIcon;
    Toolbar toolbar;

    /**
     * Only 0 selects the index tab; any other value, such as 1 or -1, selects the detail tab.
     */
    private void setTabSelected(int which) {
        if (which == 0) {
            indexTab.setSelected(true);
            detailTab.setSelected(false);
        } else {
            indexTab.setSelected(false);
            detailTab.setSelected(true);
        }
    }

    /**
     * Must run after setupToolbar, because it attaches listeners to indexTab and detailTab, which
     * setupToolbar assigns; in the other order those calls would throw a NullPointerException.
     */
    private void bindViews(){
        buyNowButton = (LinearLayout) findViewById(R.id.fragment_goods_buy_now_button);
        buyNowButton.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        addToCartButton = (TextView) findViewById(R.id.fragment_goods_add_to_cart_button_two);
        starIcon = (ImageView) findViewById(R.id.tab_star);
        subtitleView = (TextView) findViewById(R.id.textView14);

        indexButton = (LinearLayout) findViewById(R.id.fragment_goods_index_button);
        collectButton = (LinearLayout) findViewById(R.id.fragment_goods_collect_button);

        indexButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);

        indexTab.setOnClickListener(this);
        detailTab.setOnClickListener(this);
    }

    private void setupToolbar() {
        indexTab = findViewById(R.id.radioButtonIndex);
        detailTab = findViewById(R.id.radioButtonDetail);
        indexTab.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        detailTab.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());

        indexTab.setBackground(DrawableManager.getInstance().createWhiteTabSelector());
        detailTab.setBackground(DrawableManager.getInstance().createWhiteTabSelector());
        toolbar = findViewById(R.id.activity_goods_toolbar);
        toolbar.setBackgroundResource(R.drawable.toolbar_bottom_border);
        toolbar.setNavigationIcon(R.mipmap.btn_back_dark);
        // The menu resource is chosen by cart count, for example a count of 3 picks the custem2
        // menu and 0 picks the plain one.
        if(AppState.getCartCount() > 0){
            toolbar.inflateMenu(R.menu.activity_base_goods_custem2);
        }else{
            toolbar.inflateMenu(R.menu.activity_base_goods_custem);
        }
        if(!AppState.getInstance().showMoreButton)
            toolbar.getMenu().findItem(R.id.activity_base_moreMenu).setVisible(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.activity_base_cartMenu:
                    onCartMenuClicked();
                    break;
                case R.id.activity_base_moreMenu:
                    // menuMode is set to 3 before initPopupMenu builds the popup, which is then
                    // toggled against the window's decor view.
                    menuMode = 3;
                    initPopupMenu();
                    moreMenu.toggle(getWindow().getDecorView());
                    break;
                default:
                    break;
            }
            // Returning true reports every menu click as handled, including ids that match no
            // case.
            return true;
        });
    }

    private void onCartMenuClicked() {
        openCartTab();
    }

    /**
     * 实现了 {@link GoodsIndexFragment.OnTabSwitchListener}
     * */
    @Override
    public void onTabSwitch(String sender) {
        // A sender of "0" means the index section; any other string, including null, selects the
        // detail tab.
        if ("0".equals(sender)) {
            setTabSelected(0);
        } else {
            setTabSelected(1);
        }
    }

    @Override
    public void onClick(View v) {

        // Taps that ViewUtils.isFastClick reports as too quick are dropped before any branch runs.
        if (ViewUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.radioButtonIndex:
                setTabSelected(0);
                indexFragment.scrollToSection(0);
                break;
            case R.id.radioButtonDetail:
                setTabSelected(1);
                indexFragment.scrollToSection(1);
                break;
            case R.id.fragment_goods_index_button:
                // A shop id such as "12" opens that shop; an empty, null or "0" id falls back to
                // the app's index tab.
                if (!TextUtils.isEmpty(indexFragment.shopId) && !"0".equals(indexFragment.shopId))
                    indexFragment.openShop(indexFragment.shopId);
                else
                    openIndexTab();
                break;
            case R.id.fragment_goods_collect_button:
                indexFragment.toggleCollect();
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
        // layoutId and menuEnabled are assigned before super.onCreate so they are already set when
        // the base onCreate runs.
        layoutId = R.layout.activity_integral_goods;
        menuEnabled = true;
        super.onCreate(savedInstanceState);
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();

        // After a recreation the fragment manager still holds the earlier fragment, so it is
        // reused instead of adding a second one.
        indexFragment = (GoodsIndexIntegralFragment) fragmentManager.findFragmentById(R.id.id_fragment_container);
        if (indexFragment == null) {
            indexFragment = new GoodsIndexIntegralFragment();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.id_fragment_container, indexFragment);
            fragmentTransaction.commit();
        }
        // Lets the fragment report scroll changes back through onTabSwitch.
        indexFragment.setGoodsIndexListener(this);
        // setupToolbar, bindViews and setTabSelected must keep this order, because each step uses
        // views that the step before it assigned.
        setupToolbar();
        bindViews();
        setTabSelected(0);
    }
    /**
     * The toolbar field is only set by setupToolbar, so calling this before onCreate has run would
     * fail.
     */
    public void hideToolbar(){
        this.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onEvent(EventMessage e) {
        switch (EventType.fromValue(e.getType())) {
            // 更新购物车数量
            case EVENT_UPDATE_CART_NUMBER:
                // Clearing first stops the new inflate from adding its items next to the old ones.
                toolbar.getMenu().clear();
                if(AppState.getCartCount() > 0){
                    toolbar.inflateMenu(R.menu.activity_base_goods_custem2);
                }else{
                    toolbar.inflateMenu(R.menu.activity_base_goods_custem);
                }
                // Inflating the menu again restores the more item's default visibility, so the
                // showMoreButton check has to be applied again here.
                if(!AppState.getInstance().showMoreButton)
                    toolbar.getMenu().findItem(R.id.activity_base_moreMenu).setVisible(false);
                break;
            default:
                super.onEvent(e);
                break;
        }
    }
}
