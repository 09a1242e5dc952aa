package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.DistribCategoryFragment;
import com.quatevex.yishopcustomer.Fragment.DistribFragment;
import com.quatevex.yishopcustomer.Fragment.DistribGoodsListFragment;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.util.StringUtil;

/**
 * 分销中心：底部五个标签，首页、分类（选分销商品）、分销中心、购物车、我的。
 * 分类和分销中心在本页切换，其余三个回到主页的对应标签。
 */
public class DistribActivity extends YSCBaseActivity {
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_DISTRIB = 2;

    @BindView(R.id.activity_root_tabHome)
    LinearLayout mTabHome;
    @BindView(R.id.activity_root_tabCategory)
    LinearLayout mTabCategory;
    @BindView(R.id.activity_root_tabDistrib)
    LinearLayout mTabDistrib;
    @BindView(R.id.activity_root_tabCart)
    RelativeLayout mTabCart;
    @BindView(R.id.activity_root_tabUser)
    LinearLayout mTabUser;
    @BindView(R.id.activity_root_tab_cart_badgeTextView)
    TextView mCartNumberTextView;
    @BindView(R.id.activity_common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_root_tab_distrib_textView)
    TextView mTabDistribTextView;

    DistribFragment distribFragment;
    DistribCategoryFragment categoryFragment;
    DistribGoodsListFragment goodsListFragment;
    Fragment currentFragment;
    String distribText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_distrib;
        super.onCreate(savedInstanceState);

        distribText = getIntent().getStringExtra(RequestKey.KEY_DISTRIB_TEXT.getValue());
        if (!StringUtil.isEmpty(distribText)) {
            mTabDistribTextView.setText(distribText + "中心");
        }

        mTabHome.setOnClickListener(this);
        mTabCategory.setOnClickListener(this);
        mTabDistrib.setOnClickListener(this);
        mTabCart.setOnClickListener(this);
        mTabUser.setOnClickListener(this);

        currentFragment = distribFragment;
        setTitle(mTabDistribTextView.getText());
        updateCartNumber();

        if (getIntent().getIntExtra(RequestKey.KEY_PAGE.getValue(), TAB_DISTRIB) == TAB_CATEGORY) {
            openCategory();
        }
    }

    @Override
    protected CommonFragment createFragment() {
        distribFragment = new DistribFragment();
        return distribFragment;
    }

    /**
     * 切到本页的一个标签，第一次切到时才加上
     */
    private void showFragment(Fragment target, String title) {
        if (target == currentFragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.activity_common_fragment_container, target);
        }
        transaction.commit();
        currentFragment = target;
        setTitle(title);
    }

    private void openCategory() {
        if (categoryFragment == null) {
            categoryFragment = new DistribCategoryFragment();
        }
        showFragment(categoryFragment, "选择分销商品");
    }

    private void openGoodsList() {
        if (goodsListFragment == null) {
            goodsListFragment = new DistribGoodsListFragment();
            goodsListFragment.setActionName(distribText);
        }
        goodsListFragment.setCategoryId(categoryFragment == null ? null : categoryFragment.getCategoryId());
        if (goodsListFragment.isAdded()) {
            goodsListFragment.refreshData();
        }
        showFragment(goodsListFragment, "选择分销商品");
    }

    private void updateCartNumber() {
        int count = AppState.getCartCount();
        mCartNumberTextView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mCartNumberTextView.setText(AppState.getCartCountText());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_root_tabHome:
                openIndexTab();
                break;
            case R.id.activity_root_tabCategory:
                openCategory();
                break;
            case R.id.activity_root_tabDistrib:
                showFragment(distribFragment, mTabDistribTextView.getText().toString());
                break;
            case R.id.activity_root_tabCart:
                openCartTab();
                break;
            case R.id.activity_root_tabUser:
                openUserTab();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        EventType type = EventType.fromValue(message.getType());
        if (type == null) {
            super.onEvent(message);
            return;
        }
        switch (type) {
            case EVENT_OPEN_DISTRIB_CATEGORY:
                openCategory();
                break;
            case EVENT_OPEN_DISTRIB_GOODS_LIST:
                openGoodsList();
                break;
            case EVENT_UPDATE_CART_NUMBER:
                updateCartNumber();
                break;
            default:
                super.onEvent(message);
                break;
        }
    }
}
