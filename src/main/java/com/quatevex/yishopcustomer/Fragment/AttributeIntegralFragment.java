/*
 * Runs the quantity picker for a points-exchange item. The minus and plus buttons step the number
 * shown in the edit text and never let it fall below 1. Tapping the close icon or the blank area
 * finishes the hosting activity. The quantity is kept only as the EditText's text: getNumber reads
 * it and setNumber writes it back clamped, so each tap is a read, a step and a write.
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

import com.zhongcizx.www.R;

/**
 * 积分商品的兑换数量弹窗：数量加减（至少 1），点关闭或空白处关闭。
 */
public class AttributeIntegralFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_attribute_goodsImageView)
    ImageView fragment_attribute_goodsImageView;
    @BindView(R.id.fragment_attribute_priceTextView)
    TextView fragment_attribute_priceTextView;
    @BindView(R.id.fragment_attribute_stockLabelTextView)
    TextView fragment_attribute_stockLabelTextView;
    @BindView(R.id.fragment_attribute_hide_layout)
    LinearLayout mHideLayout;
    @BindView(R.id.fragment_attribute_closeButton)
    ImageView mCloseButton;
    @BindView(R.id.fragment_attribute_minusButton)
    Button mMinusButton;
    @BindView(R.id.fragment_attribute_plusButton)
    Button mPlusButton;
    @BindView(R.id.fragment_attribute_numberEditText)
    EditText mNumberEditText;
    @BindView(R.id.fragment_attribute_disableButton)
    Button mDisableButton;
    @BindView(R.id.textViewExchangeTime)
    TextView textViewExchangeTime;
    @BindView(R.id.textViewExchangeNumber)
    TextView textViewExchangeNumber;

    /**
     * Sets layoutResId before any view exists. onCreateView calls the base method first and uses
     * the bound views only after that call returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_attribute_integral;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mCloseButton.setOnClickListener(v -> getActivity().finish());
        mHideLayout.setOnClickListener(v -> getActivity().finish());
        mMinusButton.setOnClickListener(v -> setNumber(getNumber() - 1));
        mPlusButton.setOnClickListener(v -> setNumber(getNumber() + 1));
        // Starts the field at 1, so the first tap steps from a known value.
        setNumber(1);
        return view;
    }

    /**
     * Falls back to 1 when the text is empty, non-numeric or outside int range, so a minus tap
     * then writes 1 and a plus tap writes 2.
     */
    private int getNumber() {
        try {
            return Integer.parseInt(mNumberEditText.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 数量至少为 1
     */
    private void setNumber(int number) {
        // The clamp also catches wrap-around: 2147483647 plus one overflows to a negative int,
        // which Math.max turns into 1.
        mNumberEditText.setText(String.valueOf(Math.max(1, number)));
    }
}
