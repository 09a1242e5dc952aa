/*
 * Runs the spec and quantity picker for a wholesale item. Many views are bound, but only the close
 * icon, the blank area and the quantity controls get behaviour here. Close and blank-area taps
 * finish the hosting activity. The minus and add image views step the number held as text in
 * item_cart_goods_number, clamped to at least 1. getNumber and setNumber keep the value only in
 * that EditText, so typed text and button steps share one source.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.View.MaxLimitRecyclerView;
import com.zhongcizx.www.R;

/**
 * 批发商品的规格数量弹窗：数量加减（至少 1），点关闭或空白处关闭。
 */
public class AttributeWholesaleFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_attribute_recyclerView)
    MaxLimitRecyclerView mRecyclerView;
    @BindView(R.id.fragment_attribute_goodsImageView)
    ImageView mGoodsImageView;
    @BindView(R.id.fragment_attribute_closeButton)
    ImageView mCloseButton;
    @BindView(R.id.fragment_attribute_addToCartLayout)
    View mNormalButtonLayout;
    @BindView(R.id.fragment_attribute_numberWrapperRelativeLayout)
    LinearLayout mNumberWrapperRelativeLayout;
    @BindView(R.id.fragment_attribute_addToCartButton)
    Button mAddToCartButton;
    @BindView(R.id.fragment_attribute_buyNowButton)
    Button fragment_attribute_buyNowButton;
    @BindView(R.id.fragment_attribute_priceTextView)
    TextView mPriceTextView;
    @BindView(R.id.fragment_attribute_stockTextView)
    TextView mStockTextView;
    @BindView(R.id.fragment_attribute_hide_layout)
    LinearLayout mHideLayout;
    @BindView(R.id.fragment_goods_step_price)
    LinearLayout mGoodsStepPrice;
    @BindView(R.id.item_cart_goods_number)
    EditText item_cart_goods_number;
    @BindView(R.id.item_cart_goods_minus_button)
    ImageView item_cart_goods_minus_button;
    @BindView(R.id.item_cart_goods_add_button)
    ImageView item_cart_goods_add_button;
    @BindView(R.id.textView_sku_name)
    TextView textView_sku_name;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.linearlayout_single_attribute_goods)
    LinearLayout linearlayout_single_attribute_goods;

    /**
     * The layout id must be set here, before the base onCreateView runs. Every bound field is used
     * only after that call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_attribute_wholesale;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mCloseButton.setOnClickListener(v -> getActivity().finish());
        mHideLayout.setOnClickListener(v -> getActivity().finish());
        // A minus tap on 1 computes 0, and setNumber shows 1 again, so the count stays put instead
        // of going to zero.
        item_cart_goods_minus_button.setOnClickListener(v -> setNumber(getNumber() - 1));
        item_cart_goods_add_button.setOnClickListener(v -> setNumber(getNumber() + 1));
        // Seeds the field with 1 so the sheet never opens with an empty or zero quantity.
        setNumber(1);
        return view;
    }

    /**
     * Unparseable text (empty, letters, or digits beyond int range) counts as 1. For example,
     * "abc" followed by an add tap becomes 2.
     */
    private int getNumber() {
        try {
            return Integer.parseInt(item_cart_goods_number.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 数量至少为 1
     */
    private void setNumber(int number) {
        // Math.max also absorbs overflow: a plus step from 2147483647 wraps negative and is
        // written back as 1.
        item_cart_goods_number.setText(String.valueOf(Math.max(1, number)));
    }
}
