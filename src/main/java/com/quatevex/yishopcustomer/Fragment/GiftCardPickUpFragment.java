/*
 * start opens ShellActivity with this fragment's name, the pick-up title and a sign-in
 * requirement. submit trims the card number and password and posts them to the pick-up endpoint,
 * and the reply fills the adapter with the mall name and goods list. The fragment is the adapter's
 * click listener, so a tap on a row's submit view reaches onClick. onClick posts a quick buy of
 * that row's SKU with the card details saved by submit, and a successful quick buy opens
 * CheckoutActivity. The two replies are told apart by their request ids, HTTP_SIMPLE and
 * HTTP_QUICK_BUY.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.GiftCardPickUpAdapter;
import com.quatevex.yishopcustomer.ResponseModel.GiftCard.GiftCardPickUpListModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 提货: a gift card's number and password show the goods it can take; taking one checks it out
 * with the card.
 */
public class GiftCardPickUpFragment extends YSCBaseFragment {

    @BindView(R.id.fragment_edittext_gift_card_number)
    EditText fragment_edittext_gift_card_number;
    @BindView(R.id.fragment_edit_password_password_edittext)
    EditText fragment_edit_password_password_edittext;
    @BindView(R.id.submit_button)
    Button fragment_password_submit_button;
    @BindView(R.id.fragment_edit_password_show_password)
    ImageView mShowPasswordButton;

    private GiftCardPickUpAdapter goodsAdapter;
    /**
     * Card details from the latest submit, reused by every quick buy so the purchase is sent with
     * the card whose goods were listed, not with the fields' current text.
     */
    private String cardNumber;
    private String cardPassword;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GiftCardPickUpFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), context.getString(R.string.giftCardPickUp));
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_gift_card_pick_up;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        fragment_edittext_gift_card_number.setHint(R.string.hintCardNumber);
        fragment_edit_password_password_edittext.setHint(R.string.hintCardPassword);
        mShowPasswordButton.setOnClickListener(v -> ViewUtils.togglePasswordVisibility(fragment_edit_password_password_edittext, mShowPasswordButton));
        fragment_password_submit_button.setOnClickListener(v -> submit());
        RecyclerView goodsList = view.findViewById(R.id.recyclerView);
        goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new GiftCardPickUpAdapter();
        // Adapter clicks come back to onClick below.
        goodsAdapter.itemClickListener = this;
        goodsList.setAdapter(goodsAdapter);
        return view;
    }

    private void submit() {
        // Both values are stored before the empty check, so a rejected submit still replaces what
        // later quick buys send.
        cardNumber = fragment_edittext_gift_card_number.getText().toString().trim();
        cardPassword = fragment_edit_password_password_edittext.getText().toString().trim();
        // Either field empty after trimming shows a toast and sends nothing; for example, a
        // password of only spaces trims to empty and is rejected.
        if (StringUtil.isEmpty(cardNumber) || StringUtil.isEmpty(cardPassword)) {
            showToastRes(R.string.fillCardInfo);
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_GIFT_CARD_PICKUP, HttpRequestType.HTTP_SIMPLE.getCode(), RequestMethod.POST);
        request.add("card_number", cardNumber);
        request.add("password", cardPassword);
        // showLoading is set on both requests this screen sends.
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        // Within this fragment HTTP_SIMPLE is used only by submit, so it marks the goods lookup.
        if (type == HttpRequestType.HTTP_SIMPLE) {
            ResponseParser.parse(response, GiftCardPickUpListModel.class, new ResponseParser.ResponseCallback<GiftCardPickUpListModel>() {
                @Override
                public void onSuccess(GiftCardPickUpListModel model) {
                    // The mall name is set before setList hands the adapter the new rows.
                    goodsAdapter.mallName = model.data.mall_name;
                    goodsAdapter.setList(model.data.list);
                }
            }, true);
        } else if (type == HttpRequestType.HTTP_QUICK_BUY) {
            ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                @Override
                public void onSuccess(ResponseCommonModel model) {
                    // Only success matters here; CheckoutActivity is opened without extras.
                    startActivity(new Intent(getContext(), CheckoutActivity.class));
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestCode, response);
        }
    }

    @Override
    public void onClick(View v) {
        // Only views whose ViewUtils view type is VIEW_TYPE_SUBMIT start a purchase. The row comes
        // from the position StringUtil.getPosition reads from the view, and every other click goes
        // to the base class.
        if (ViewUtils.getViewType(v) == com.quatevex.yishopcustomer.constants.ViewType.VIEW_TYPE_SUBMIT) {
            GiftCardPickUpListModel.DataBean.ListBean goods = goodsAdapter.getItem(StringUtil.getPosition(v));
            HttpRequest request = new HttpRequest(ApiUrls.API_QUICK_BUY, HttpRequestType.HTTP_QUICK_BUY.getCode(), RequestMethod.POST);
            request.add("sku_id", goods.sku_id);
            // One unit per tap. The card is sent as card_number and card_pwd, whereas the lookup
            // named the password field "password".
            request.add("number", 1);
            request.add("card_number", cardNumber);
            request.add("card_pwd", cardPassword);
            request.showLoading = true;
            addRequest(request);
        } else {
            super.onClick(v);
        }
    }
}
