/*
 * Binds the views of an exchange checkout layout: an address block with its empty state and
 * identity lines, one goods line, a shop total, a delivery group row, a leave-message field and a
 * bottom submit bar. It only chooses the layout in onCreate and adds no listeners, requests or
 * data of its own, so each view shows only what the layout itself gives it.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.View.TagTextView;
import com.zhongcizx.www.R;

/**
 * 兑换商品的结算页（收货地址、一件商品、店铺合计、留言、提交）。应用里没有打开它的地方，
 * 这里只有它的布局和绑定的视图。
 */
public class CheckoutExchangeFragment extends YSCBaseFragment {

    @BindView(R.id.fragment_checkout_empty_address_layout)
    View fragment_checkout_empty_address_layout;
    @BindView(R.id.root_view)
    View root_view;
    @BindView(R.id.fragment_checkout_address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.fragment_checkout_address_consigneeTextView)
    TextView consigneeTextView;
    @BindView(R.id.fragment_checkout_address_phoneTextView)
    TextView phoneTextView;
    /**
     * TagTextView is the app's own view class, so this id must be that type in the layout.
     */
    @BindView(R.id.fragment_checkout_address_consigneeAddressTextView)
    TagTextView consigneeAddressTextView;
    /**
     * The field name and its view id differ. ButterKnife binds by the id in the annotation, so
     * field names can change freely but ids cannot.
     */
    @BindView(R.id.identity_verification_layout)
    LinearLayout realNameLayout;
    @BindView(R.id.fragment_checkout_address_id_textView)
    TextView idTextView;
    @BindView(R.id.fragment_checkout_address_name_textView)
    TextView nameTextView;
    @BindView(R.id.item_order_list_goods_imageView)
    ImageView item_order_list_goods_imageView;
    @BindView(R.id.item_order_list_goods_name_textView)
    TextView item_order_list_goods_name_textView;
    @BindView(R.id.fragment_checkout_goods_numberTextView)
    TextView fragment_checkout_goods_numberTextView;
    @BindView(R.id.item_order_list_goods_attribute_textView)
    TextView item_order_list_goods_attribute_textView;
    @BindView(R.id.fragment_order_list_goods_number)
    TextView fragment_order_list_goods_number;
    /**
     * Named after the order-list shop label, but bound to the checkout shop name view.
     */
    @BindView(R.id.fragment_checkout_shop_nameTextView)
    TextView item_order_list_shop_name_textView;
    @BindView(R.id.fragment_checkout_shop_order_labelTextView)
    TextView fragment_checkout_shop_order_labelTextView;
    @BindView(R.id.fragment_checkout_shop_order_totalPriceTextView)
    TextView fragment_checkout_shop_order_totalPriceTextView;
    @BindView(R.id.fragment_checkout_group_layout)
    View fragment_checkout_group_layout;
    @BindView(R.id.fragment_checkout_group_selectedItemTextView)
    TextView selectedItemTextView;
    @BindView(R.id.fragment_checkout_group_indicatorImageView)
    ImageView indicatorImageView;
    @BindView(R.id.fragment_checkout_submitOrderButton)
    Button fragment_checkout_submitOrderButton;
    @BindView(R.id.fragment_checkout_bottomRelativeLayout)
    View fragment_checkout_bottomRelativeLayout;
    @BindView(R.id.linearlayout_total_price)
    View linearlayout_total_price;
    @BindView(R.id.linearlayout_time_parent)
    LinearLayout linearlayout_time_parent;
    @BindView(R.id.edittext_leaving_message)
    EditText edittext_leaving_message;
    @BindView(R.id.fragment_checkout_empty_address_plusImageView)
    ImageView fragment_checkout_empty_address_plusImageView;
    @BindView(R.id.textViewAddAddress)
    TextView textViewAddAddress;
    @BindView(R.id.iamgeViewProfile)
    ImageView iamgeViewProfile;
    /**
     * Typed as a plain View, so whatever view type the layout uses for this id still binds.
     */
    @BindView(R.id.fragment_checkout_no_stock_image)
    View mNoStockImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife throws when a required @BindView id is missing from the layout it binds, so
        // every id above has to exist in this layout.
        layoutResId = R.layout.fragment_checkout_exchange;
    }
}
