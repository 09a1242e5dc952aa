/*
 * Sends add-to-cart POST requests through the owning fragment and reacts to the parsed replies.
 * addToCart (http type 1) and updateCart (http type 2) queue a request via
 * fragment.requestWithCache. The fragment is expected to hand each reply's type and body to
 * handleAddAction, which parses it. If the server reports SKU or property options enabled, an
 * attribute screen opens; its result, forwarded through onActivityResult, is resent via
 * updateCart. Otherwise the cart count is raised and either animated or toasted. goodsId, skuId,
 * goodsNumber and goodsItem carry the last request's values into these later callbacks, and
 * storeUrl picks both the request host and which cart count is raised.
 */
package com.quatevex.yishopcustomer.Other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Fragment.AttributeFragment;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.AddToCartModel.ResponseAddToCartModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ErrorDialog;
import com.quatevex.yishopcustomer.ViewModel.Attribute.ResultModel;
import com.quatevex.yishopcustomer.callback.DrawableCallback;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddToCartHelper {
    /**
     * Owner used for context, for sending requests and for launching the attribute screen, so it
     * must outlive any pending request.
     */
    YSCBaseFragment fragment;
    private Context context;

    private String goodsId;
    private String skuId;
    private GoodsItemModel goodsItem;
    private int goodsNumber;
    /**
     * May be null; both the fly-to-cart animation and the count update are skipped then.
     */
    private DrawableCallback cartListener;
    /**
     * Empty or null means the main cart; otherwise it replaces the API host and switches counting
     * to the store cart.
     */
    private String storeUrl;

    public AddToCartHelper(YSCBaseFragment fragment, DrawableCallback cartListener) {
        this.fragment = fragment;
        this.cartListener = cartListener;
        this.context = fragment.getContext();
    }

    /**
     * actionType comes from the http type: 1 (addToCart) animates the item into the cart, 2
     * (updateCart) shows a toast and updates the badge.
     */
    private void requestAddToCart(String url, final int actionType) {
        ResponseParser.parse(url, ResponseAddToCartModel.class, new ResponseParser.ResponseCallback<ResponseAddToCartModel>() {
            @Override
            public void onFailure(String toastText) {
                super.onFailure(toastText);
            }

            @Override
            public void onFailure(int error, String msg) {
                // Only codes 94, 95 and 96 give feedback here; any other code is handled by
                // nothing in this method.
                if (error == 94) {
                    ToastUtils.showToastText(msg);
                    // For 94 the goods detail screen for the current goodsId is opened after the
                    // message.
                    openGoodsDetail();
                } else if (error == 95) {
                    ToastUtils.showToast(context, msg);
                } else if (error == 96) {
                    new ErrorDialog(context, msg).show();
                }
            }

            @Override
            public void onParsed(ResponseAddToCartModel result)  {
                super.onParsed(result);
            }

            @Override
            public void onSuccess(ResponseAddToCartModel result) {

                // When either flag is the string "1", the reply carries option lists and the user
                // is sent to pick them; the count is not changed until a later updateCart reply
                // succeeds without those flags.
                if ("1".equals(result.data.sku_open) || "1".equals(result.data.prop_open)) {
                    openAttributeSelector(result);
                } else {
                    //未开启 sku 只需要加入购物车

                    //更新 APP 状态
                    if (!StringUtil.isEmpty(storeUrl)) {
                        // Both counts grow by goodsNumber, the value stored by the last addToCart
                        // or updateCart call, not a value from the reply.
                        AppState.addStoreCartCount(goodsNumber, context);
                    } else {
                        AppState.addCartCount(goodsNumber, context);
                    }

                    // Type 1 needs goodsItem's views, which only addToCart sets; type 2 needs no
                    // views.
                    if (actionType == 1) {
                        startCartAnimation(goodsNumber);
                    } else {
                        //加入购物车
                        ToastUtils.showCartSuccess(fragment.getContext());
                        updateCartCount(goodsNumber);
                    }
                }
            }

        }, true);
    }

    private void startCartAnimation(int level) {
        if (cartListener != null) {

            int[] sourceLocation = new int[2];
            // Start point is the clicked image's window position raised by its own measured
            // height, e.g. y 500 with height 120 gives 380.
            goodsItem.clickImageView.getLocationInWindow(sourceLocation);
            sourceLocation[1] -= goodsItem.clickImageView.getMeasuredHeight();
            // The goods image is snapshotted into a drawable so the listener can draw it moving
            // toward the cart with the added count.
            Bitmap snapshot = ViewUtils.createViewBitmap(goodsItem.goodsImageView);
            Drawable drawable = ViewUtils.bitmapToDrawable(context, snapshot);
            cartListener.setDrawableBounds(drawable, sourceLocation[0], sourceLocation[1], level);
        }
    }

    private void updateCartCount(int level) {
        if (cartListener != null) {
            cartListener.setLevel(level);
        }
    }

    /**
     * Builds the option screen's inputs: sku_list map values become a list in the map's key order,
     * and null spec or prop lists become empty lists.
     */
    private void openAttributeSelector(ResponseAddToCartModel result) {
        ArrayList<SkuModel> skuList = new ArrayList<>();
        Map<String, SkuModel> skuModels = result.data.sku_list;
        //提取map中的sku信息
        if (skuModels != null) {
            Iterator<String> iter = skuModels.keySet().iterator();
            while (iter.hasNext()) {
                skuList.add(result.data.sku_list.get(iter.next()));
            }
        }

        ArrayList<SpecificationModel> specList = new ArrayList<>();
        List<SpecificationModel> specModels = result.data.spec_list;
        if (specModels != null) {
            specList.addAll(specModels);
        }
        ArrayList<PropModel> propList = new ArrayList<>();
        List<PropModel> propModels = result.data.prop_list;
        if (propModels != null) {
            propList.addAll(propModels);
        }

        // Request code 0 here must match the check in onActivityResult, or the chosen options are
        // never sent.
        Intent intent = AttributeFragment.newIntent(context, skuList, specList, propList, this.skuId, this.goodsId, AttributeFragment.TYPE_ADD_TO_CART);
        //是否显示库存
        intent.putExtra(RequestKey.KEY_IS_STOCK.getValue(), result.data.show_goods_stock);
        if (!StringUtil.isEmpty(storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * Only a result whose type is "RESULT_TYPE_ADD_TO_CART" is resent; goodsNumber is parsed from
     * a string, so non-numeric text throws NumberFormatException.
     */
    private void handleAttributeResult(Intent data) {
        if (data != null) {
            ResultModel resultModel = data.getParcelableExtra(RequestKey.KEY_RESULT.getValue());

            if (resultModel.resultType.equals("RESULT_TYPE_ADD_TO_CART")) {
                updateCart(this.goodsId, Integer.valueOf(resultModel.goodsNumber), resultModel.skuId, resultModel.prop_vids);
            }
        }
    }

    private void openGoodsDetail() {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), this.goodsId);
        if (!StringUtil.isEmpty(storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        context.startActivity(intent);
    }

    /**
     * Stores the item for the later reply, then posts only goods_id and number as http type 1.
     */
    public void addToCart(GoodsItemModel goodsItemModel, int goodsNumber) {
        this.goodsItem = goodsItemModel;
        this.goodsNumber = goodsNumber;
        this.goodsId = goodsItemModel.goods_id;
        this.skuId = goodsItemModel.sku_id;

        // The cart-add endpoint's host is swapped for storeUrl, so setStoreUrl must be called
        // before this to target a store.
        String url = NavListUtils.replaceHost(ApiUrls.API_CART_ADD, this.storeUrl);
        HttpRequest httpRequest = new HttpRequest(url, 1, RequestMethod.POST);
        httpRequest.setNeedLogin(true);
        httpRequest.add("goods_id", goodsId);
        httpRequest.add("number", goodsNumber);

        CacheMode cacheMode = CacheMode.ONLY_REQUEST_NETWORK;
        this.fragment.requestWithCache(httpRequest, cacheMode);
    }

    /**
     * Posts as http type 2; sku_id and prop_vids are sent only when non-empty. goodsItem is not
     * touched, so its previous value stays.
     */
    public void updateCart(String goodsId, int number, String skuId, String propVids) {
        this.goodsNumber = number;
        this.goodsId = goodsId;
        this.skuId = skuId;

        String url = NavListUtils.replaceHost(ApiUrls.API_CART_ADD, this.storeUrl);
        HttpRequest httpRequest = new HttpRequest(url, 2, RequestMethod.POST);
        httpRequest.setNeedLogin(true);
        httpRequest.add("goods_id", goodsId);
        httpRequest.add("number", number);
        if (!StringUtil.isEmpty(skuId)) {
            httpRequest.add("sku_id", skuId);
        }
        if (!StringUtil.isEmpty(propVids)) {
            httpRequest.add("prop_vids", propVids);
        }

        CacheMode cacheMode = CacheMode.ONLY_REQUEST_NETWORK;
        this.fragment.requestWithCache(httpRequest, cacheMode);
    }

    /**
     * Returns true when the result was consumed so the caller can skip its own handling; a null
     * intent is accepted and ignored.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            handleAttributeResult(data);
            return true;
        }
        return false;
    }

    /**
     * Returns false for types other than 1 and 2 so the fragment can process its other replies.
     */
    public boolean handleAddAction(int httpType, String url) {
        switch (httpType) {
            case 1:
                requestAddToCart(url, 1);
                return true;
            case 2:
                requestAddToCart(url, 2);
                return true;
            default:
                return false;
        }
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }
}
