/*
 * Dialog shown for a store code. It reads a shop id from the launching intent. On confirm it opens
 * the scanner for that shop, or the shop picker when there is no id. The cancel, confirm and close
 * views all go to onClick, and every click ends with dispatchCallbackFinish.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ScanActivityTwo;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * 扫码购说明（门店码 page/scan/shop_id=n 打开的对话框）：确定后在该门店扫码购物；
 * 没有门店时先选门店。
 */
public class SweepShoppingTipFragment extends YSCBaseFragment {

    @BindView(R.id.linearlayout_parent)
    LinearLayout linearlayout_parent;
    @BindView(R.id.fragment_attribute_cancel)
    Button mCloseButton;
    @BindView(R.id.fragment_attribute_confirm)
    Button mConfirm;
    @BindView(R.id.imageView_close)
    View imageView_close;

    private String shopId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_sweep_shopping_tip;
        // Read once here. On confirm it is checked with StringUtil.isEmpty, so a missing extra
        // sends the user to the picker.
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mCloseButton.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        imageView_close.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == mConfirm) {
            Intent intent;
            if (StringUtil.isEmpty(shopId)) {
                intent = SelectShopFragment.newIntent(getContext());
                // Marks the picker launch with this fragment's name under KEY_ACTIVITY_NAME.
                intent.putExtra(RequestKey.KEY_ACTIVITY_NAME.getValue(), "SweepShoppingTipFragment");
            } else {
                intent = new Intent(getContext(), ScanActivityTwo.class);
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
            }
            startActivity(intent);
        }
        // Reached for each of the three registered views; for cancel and close it is the only step
        // taken.
        dispatchCallbackFinish();
    }
}
