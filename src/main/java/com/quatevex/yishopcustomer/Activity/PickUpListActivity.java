package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsPickupListFragment;
import com.zhongcizx.www.R;

/**
 * 商品的自提点列表（GoodsPickupListFragment，参数取自 intent：KEY_GOODS_ID、KEY_SHOP_ID、KEY_STORE_URL）。
 * 自提点显示方式为 1 时显示搜索栏，按关键字重新加载。
 */
public class PickUpListActivity extends YSCBaseActivity {
    View layoutSearch;
    ImageView activity_goods_list_backImage;
    TextView activity_goods_list_showType;
    EditText activity_goods_list_commonEditText;

    private GoodsPickupListFragment pickupListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_pick_up_list;
        super.onCreate(savedInstanceState);
        setTitle(R.string.pickUpList);

        activity_goods_list_backImage.setOnClickListener(v -> finish());
        activity_goods_list_showType.setOnClickListener(v -> search());
        activity_goods_list_commonEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    protected CommonFragment createFragment() {
        pickupListFragment = new GoodsPickupListFragment();
        pickupListFragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        return pickupListFragment;
    }

    /**
     * 显示搜索栏（GoodsPickupListFragment 在显示方式为 1 时调用）
     */
    public void showSearchView() {
        layoutSearch.setVisibility(View.VISIBLE);
    }

    private void search() {
        pickupListFragment.setKeyword(activity_goods_list_commonEditText.getText().toString().trim());
    }
}
