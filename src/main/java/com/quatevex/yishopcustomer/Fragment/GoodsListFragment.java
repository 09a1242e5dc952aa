/*
 * Opens and hosts a goods list screen. newIntent builds an Intent that starts ShellActivity with
 * this fragment's name, and createListFragment creates a GoodsListFragmentChild to show the items.
 * Filters such as category, keyword, brand, group-buy activity, shop, store URL and goods id are
 * copied from the hosting activity's Intent into the child's arguments, in some cases under a
 * different request key. onCreate sets the title and the standalone display mode. onCreateView
 * puts any keyword from the Intent into the search box so the box shows the filter already
 * applied.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.callback.BooleanCallback;
import com.quatevex.yishopcustomer.callback.DrawableCallback;
import com.quatevex.yishopcustomer.callback.RefreshCallback;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.callback.TextCallbacks;
import app.resources.util.StringUtil;

public class GoodsListFragment extends ShopGoodsListFragment implements TextCallbacks.TextChangeListener, TextView.OnEditorActionListener , BooleanCallback, DrawableCallback, RefreshCallback
{
    public static Intent newIntent(Context context)
    {
        Intent intent = new Intent();
        // ShellActivity gets the fragment to show as a plain string, so this value has to match
        // the name it expects.
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        intent.putExtra(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.setClass(context, ShellActivity.class);
        return intent;
    }

    @Override
    public CommonFragment createListFragment()
    {
        // The child reports list and cart-animation events back to this fragment, which is why the
        // class implements the callback interfaces.
        listFragment = new GoodsListFragmentChild();
        listFragment.setCallback(this);
        listFragment.setCartAnimationListener(this);
        Bundle extras = new Bundle();
        // This is the default endpoint, which the Intent can replace further down.
        extras.putString(RequestKey.KEY_API.getValue(), ApiUrls.GOODS_LIST_API);

        /**
         * 获取 Intent 值
         */
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Some keys are renamed on the way, for example KEY_CATEGORY is read and
            // KEY_REQUEST_CATEGORY_ID is written. A missing extra is stored as null.
            extras.putString(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue(), intent.getStringExtra(RequestKey.KEY_CATEGORY.getValue()));
            extras.putString(RequestKey.KEY_REQUEST_KEYWORD.getValue(), intent.getStringExtra(RequestKey.KEY_KEYWORD.getValue()));
            extras.putString(RequestKey.KEY_GOODS_BRAND_ID.getValue(), intent.getStringExtra(RequestKey.KEY_GOODS_BRAND_ID.getValue()));
            extras.putString(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue(), intent.getStringExtra(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue()));
            extras.putString(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue()));
            extras.putString(RequestKey.KEY_ACT_ID.getValue(), intent.getStringExtra(RequestKey.KEY_ACT_ID.getValue()));
            extras.putString(RequestKey.KEY_STORE_URL.getValue(), intent.getStringExtra(RequestKey.KEY_STORE_URL.getValue()));

            // hasExtra is checked first so that an Intent without an API extra keeps the default
            // instead of overwriting it with null.
            if (intent.hasExtra(RequestKey.KEY_API.getValue()))
            {
                extras.putString(RequestKey.KEY_API.getValue(), intent.getStringExtra(RequestKey.KEY_API.getValue()));
            }

            extras.putString(RequestKey.KEY_GOODS_ID.getValue(),intent.getStringExtra(RequestKey.KEY_GOODS_ID.getValue()));
        }
        extras.putInt(RequestKey.KEY_VISIBLE_MODEL.getValue(), 0x0a);

        // Arguments are attached before the fragment is returned, so the child can read them once
        // it is created.
        listFragment.setArguments(extras);
        listFragment.setHostFragment(this);
        return listFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getActivity().setTitle(R.string.activityGoodsList);

        displayMode = MODE_STANDALONE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // mKeywordEditText is used only after the parent has built the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        /**
         * 获取搜索关键字
         */
        String        keyword = getActivity().getIntent().getStringExtra(RequestKey.KEY_KEYWORD.getValue());
        // A null or empty keyword leaves the field as the layout set it.
        if (StringUtil.isEmpty(keyword) == false)
        {
            mKeywordEditText.setText(keyword);
            // The cursor is placed after the last character, so for "shoes" the selection is 5.
            mKeywordEditText.setSelection(keyword.length());
        }

        return view;
    }
}
