/*
 * Shows a bottom sheet for choosing a goods specification and quantity. onCreate binds the views
 * from dialog_attribute, stretches the window to full width and pins it to the bottom. The
 * quantity is kept only as text in the number field. getNumber reads that text and setNumber
 * writes it, so the minus and plus buttons both go through the field. The other bound views get no
 * values or listeners here.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * 规格选择弹窗：商品名、价格、库存、规格列表和购买数量。The minus and plus buttons change the number
 * (at least 1); close and cancel dismiss it.
 */
public class AttributeDialog extends Dialog {

    @BindView(R.id.fragment_attribute_recyclerView)
    MaxLimitRecyclerView mRecyclerView;
    @BindView(R.id.textView_goods_name)
    TextView textView_goods_name;
    @BindView(R.id.fragment_attribute_priceTextView)
    TextView fragment_attribute_priceTextView;
    @BindView(R.id.fragment_attribute_stockTextView)
    TextView fragment_attribute_stockTextView;
    @BindView(R.id.fragment_purchase_num)
    TextView fragment_purchase_num;
    @BindView(R.id.fragment_attribute_numberTip)
    TextView fragment_attribute_numberTip;
    @BindView(R.id.fragment_attribute_numberEditText)
    EditText fragment_attribute_numberEditText;
    @BindView(R.id.fragment_attribute_closeButton)
    View fragment_attribute_closeButton;
    @BindView(R.id.fragment_attribute_addToCartButton)
    Button fragment_attribute_addToCartButton;
    @BindView(R.id.fragment_attribute_buyNowButton)
    View fragment_attribute_buyNowButton;
    @BindView(R.id.fragment_attribute_minusButton)
    View fragment_attribute_minusButton;
    @BindView(R.id.fragment_attribute_plusButton)
    View fragment_attribute_plusButton;
    @BindView(R.id.fragment_attribute_cancel)
    View fragment_attribute_cancel;

    public AttributeDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attribute);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // content view and stay null before it.
        ButterKnife.bind(this);
        // Set after setContentView so the full-width, content-height layout applies to the
        // dialog's content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        fragment_attribute_closeButton.setOnClickListener(v -> dismiss());
        fragment_attribute_cancel.setOnClickListener(v -> dismiss());
        fragment_attribute_minusButton.setOnClickListener(v -> setNumber(getNumber() - 1));
        fragment_attribute_plusButton.setOnClickListener(v -> setNumber(getNumber() + 1));
        // A number already in the field is kept; an empty field starts at 1.
        if (fragment_attribute_numberEditText.getText().length() == 0) {
            setNumber(1);
        }
    }

    /**
     * Needs onCreate to have run, because the field is bound there. Text that is not an integer,
     * including an empty field, reads as 1. A typed 0 or negative number is returned as it is,
     * since only setNumber clamps.
     */
    public int getNumber() {
        try {
            return Integer.parseInt(fragment_attribute_numberEditText.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private void setNumber(int number) {
        // Clamps to at least 1: minus on 1 gives 0, which is written as 1. No upper bound is
        // applied, and plus on Integer.MAX_VALUE wraps negative and so also gives 1.
        fragment_attribute_numberEditText.setText(String.valueOf(Math.max(1, number)));
    }
}
