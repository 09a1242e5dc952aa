/*
 * Edits the quantity of one cart item. onCreate reads the sku, starting quantity, edit type,
 * record id, store URL and cart id from the host activity's intent. onCreateView tags the four
 * buttons with view types so onClick can route them, and fills the text field. Plus and minus
 * change the number only in the field. Confirm posts it to one of three endpoints chosen by edit
 * type, and on a parsed success the screen returns the entered number and the server's cart count
 * as RESULT_OK, then calls dispatchCallbackFinish. Cancel finishes without a result.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.ResponseModel.Goods.AddToCartModel;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import app.resources.base.HttpRequest;

public class CartEditNumberFragment extends YSCBaseFragment {

    @BindView(R.id.fragment_cart_edit_number_cancel)
    TextView cancelButton;

    @BindView(R.id.fragment_cart_edit_number_confirm)
    TextView confirmButton;

    @BindView(R.id.fragment_cart_edit_number_editText)
    EditText editText;

    @BindView(R.id.fragment_cart_edit_number_add)
    TextView addNumber;

    @BindView(R.id.fragment_cart_edit_number_reduce)
    TextView reduceNumber;

    // 传入的参数
    private String skuId;

    /**
     * Store address passed in by the caller; the request URL's host is replaced with it.
     */
    private String storeUrl;
    // 传入的参数
    private String goodsNumber;
    // 传入的参数
    private int    editType = 0;
    // 传入的参数
    private String recordId;
    //传入参数
    private String cartId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        layoutResId = R.layout.fragment_cart_edit_number;
        //  获取传入的参数
        Intent intent = getActivity().getIntent();
        skuId = intent.getStringExtra(RequestKey.KEY_SKU_ID.getValue());
        goodsNumber = intent.getStringExtra(RequestKey.KEY_GOODS_NUMBER.getValue());
        // Chooses the endpoint in submitNumberChange: 1 uses the sku endpoint, 2 uses the record
        // endpoint and also sends rc_id, and 0 (the default) or any other value uses the plain
        // cart edit endpoint.
        editType = intent.getIntExtra("type", 0);
        recordId = intent.getStringExtra(RequestKey.KEY_RECORD_ID.getValue());
        storeUrl = intent.getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        cartId = intent.getStringExtra("cart_id");
    }

    /**
     * 请求编辑购物车数量
     */
    private void submitNumberChange(String number, String skuId) {
        //编辑购物车
        String url = ApiUrls.CART_EDIT_URL;
        if (editType == 1) {
            url = ApiUrls.CART_EDIT_SKU_URL;
        } else if (editType == 2) {
            url = ApiUrls.CART_EDIT_RECORD_URL;
        }

        url = NavListUtils.replaceHost(url, storeUrl);

        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_GOODS_NUMBER_CHANGE.getCode(), RequestMethod.POST);
        request.add("sku_id", skuId);
        // The field's text is sent as it is, without checks here; an empty field sends an empty
        // number.
        request.add("number", number);
        if (editType == 2) {
            request.add("rc_id", recordId);
        }
        // cart_id is sent only when the caller supplied a non-empty one.
        if (!StringUtil.isEmpty(cartId)) {
            request.add("cart_id", cartId);
        }
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(final int what, final String responseString) {

        switch (HttpRequestType.fromCode(what)) {
            case HTTP_GOODS_NUMBER_CHANGE:
                handleNumberChanged(responseString);
                break;
            default:
                super.handleResponseSucceed(what, responseString);
                break;
        }
    }

    /**
     * 修改数量成功 返回到购物车
     */
    private void handleNumberChanged(String responseString) {

        ResponseParser.parse(responseString, AddToCartModel.class, new ResponseParser.ResponseCallback<AddToCartModel>() {
            @Override
            public void onSuccess(AddToCartModel responseModel) {

                Intent intent = new Intent();

                // The quantity returned to the caller is read from the field when the reply
                // arrives.
                intent.putExtra(RequestKey.KEY_GOODS_NUMBER.getValue(), editText.getText().toString());
                // 返回购物车数量
                intent.putExtra(RequestKey.KEY_CART_NUMBER.getValue(), responseModel.params.count);
                dispatchActivityResult(Activity.RESULT_OK, intent);
                //关闭当前页面
                dispatchCallbackFinish();
            }
        }, true);
    }

    @Override
    public void onClick(View view) {

        final ViewType viewType = ViewUtils.getViewType(view);

        switch (viewType) {
            case VIEW_TYPE_CANCEL://关闭
                dispatchCallbackFinish();
                break;
            case VIEW_TYPE_CONFIRM:
                // 提交修改的数量
                submitNumberChange(editText.getText().toString(), skuId);
                break;
            case VIEW_TYPE_ADD:
                // + 1
                int number = 0;
                try {
                    // Empty, non-numeric or too-large text counts as 0, so pressing plus on "abc"
                    // gives 1.
                    number = !StringUtil.isEmpty(editText.getText().toString()) ? Integer.parseInt(editText.getText().toString()) : 0;
                } catch (NumberFormatException ignored) {
                }
                number++;
                editText.setText("" + number);
                // Keeps the cursor at the end of the new number.
                editText.setSelection(("" + number).length());
                break;
            case VIEW_TYPE_MINUS:
                //- 1
                number = 0;
                try {
                    if (!StringUtil.isEmpty(editText.getText().toString())) {
                        number = Integer.parseInt(editText.getText().toString());
                    }
                } catch (Exception ignored) {
                }
                // Minus never goes below 0. At 0, or on unreadable text, the field is left
                // unchanged.
                if (number > 0) {
                    number--;
                    editText.setText("" + number);
                    editText.setSelection(("" + number).length());
                }
                break;
            default:
                // Any other view type is handled by the base class.
                super.onClick(view);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ViewUtils.setViewType(cancelButton, ViewType.VIEW_TYPE_CANCEL);
        cancelButton.setOnClickListener(this);

        ViewUtils.setViewType(confirmButton, ViewType.VIEW_TYPE_CONFIRM);
        confirmButton.setOnClickListener(this);

        ViewUtils.setViewType(addNumber, ViewType.VIEW_TYPE_ADD);
        addNumber.setOnClickListener(this);

        ViewUtils.setViewType(reduceNumber, ViewType.VIEW_TYPE_MINUS);
        reduceNumber.setOnClickListener(this);

        // A missing starting quantity shows as "0".
        if (StringUtil.isEmpty(goodsNumber)) {
            goodsNumber = "0";
        }
        editText.setText(goodsNumber);
        editText.setSelection(goodsNumber.length());

        confirmButton.setBackground(DrawableManager.getInstance().createEnabledSelector());

        return view;
    }
}
