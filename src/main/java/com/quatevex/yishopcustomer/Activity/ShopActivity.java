/*
 * Loads one shop by shop_id and routes to whatever screen the response asks for: an error or
 * closed page, another activity, a takeout fragment or the plain shop fragment. onCreate reads the
 * type, API URL and shop id, arms a progress dialog that appears only if no answer arrives within
 * 350 ms, and calls requestShopData (request type 1). onRequestSucceed sends type 1 to
 * handleResponse, which picks the route. Type 2, sent by requestWithLocation for a nearby store,
 * goes to the multistore launch. responseReceived is shared between the delayed dialog and both
 * response handlers. The back key first closes the full-screen video view, and otherwise closes
 * the page.
 */
package com.quatevex.yishopcustomer.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Fragment.InvalidFragment;
import com.quatevex.yishopcustomer.Fragment.MultiStoreChoiceFragment;
import com.quatevex.yishopcustomer.Fragment.ShopFragment;
import com.quatevex.yishopcustomer.Fragment.ShopOrderCloseFragment;
import com.quatevex.yishopcustomer.Fragment.ShopTakeoutFragment;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ShopInfoHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopOrderCloseModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import java.net.HttpCookie;
import java.util.List;

public class ShopActivity extends YSCBaseActivity {

    @BindView(R.id.video_full_screen)
    public FrameLayout fullScreenView;
    @BindView(R.id.index_bg_view)
    public FrameLayout index_bg_view;
    /**
     * Set to 0 when the takeout fragment is chosen and to 2 for the plain shop fragment.
     */
    public int mode = 2;
    public String shopId = null;
    /**
     * Holds the raw JSON only on the path that ends in showShopFragment.
     */
    public String rawResponse = null;
    /**
     * Parsed model of the latest type-1 response.
     */
    public ResponseShopModel shopResponse = null;
    ShopFragment shopFragment = null;
    String type;
    private CustomProgressDialog progressDialog;
    /**
     * Set by either response handler, so the delayed progress dialog in onCreate is not shown once
     * an answer has come in.
     */
    private boolean responseReceived = false;
    private String apiUrl;

    private void requestWithLocation(String url) {
        // Request type 2 makes onRequestSucceed route the answer to the multistore launch instead
        // of handleResponse. The coordinates from AppState travel as lng and lat cookies.
        HttpRequest httpRequest = new HttpRequest(url, 2);
        HttpCookie cookieLng = new HttpCookie("lng", AppState.getInstance().longitude);
        HttpCookie cookieLat = new HttpCookie("lat", AppState.getInstance().latitude);
        httpRequest.addHeader(cookieLng);
        httpRequest.addHeader(cookieLat);
        sendRequest(httpRequest);
    }

    @Override
    void onShareMenuClick() {
        // shopFragment is checked first; nothing happens when neither fragment has been created.
        if (shopFragment != null) {
            shopFragment.openShare();
        } else if (takeoutFragment != null) {
            takeoutFragment.openShare();
        }
    }

    ShopTakeoutFragment takeoutFragment;

    private void openTopic(String topicId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), topicId);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        intent.setClass(this, TopicActivity.class);
        startActivity(intent);
        // Finishing removes this page, so going back from the topic does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_shop;
        // type is read before super.onCreate, so isNotFromSplash already has it if it is asked
        // during super.onCreate.
        type = getIntent().getStringExtra(RequestKey.KEY_TYPE.getValue());
        super.onCreate(savedInstanceState);
        // 隐藏状态栏
        hideStatusBarView();
        apiUrl = getIntent().getStringExtra(RequestKey.KEY_API.getValue());
        shopId = getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        // A missing or empty shop id closes the page with a toast, and no request is sent.
        if (StringUtil.isEmpty(shopId)) {
            showToast("店铺不存在了？");
            finish();
            return;
        }

        if ("SplashActivity".equals(type)) {
            index_bg_view.setVisibility(View.VISIBLE);
        }
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);

        // Cancelling the dialog drops every queued request and closes the page.
        progressDialog.setOnCancelListener(dialogInterface -> {
            requestQueue.cancelAll();
            finish();
        });
        // 请求较慢时才显示加载框
        new Handler().postDelayed(() -> {
            // Runs 350 ms after onCreate. If the answer came at, say, 200 ms, responseReceived is
            // true and the dialog never appears. The destroyed and finishing checks keep it off a
            // closing page.
            if (!isDestroyed() && !isFinishing() && !responseReceived) {
                progressDialog.show();
            }
        }, 350);
        requestShopData();
    }

    @Override
    protected boolean isNotFromSplash() {
        return !"SplashActivity".equals(type);
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super: closeFullScreen either leaves full-screen video or finishes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeFullScreen();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRequestFailed(int requestType, String error) {
        // Marks the request as answered so the delayed dialog stays hidden.
        responseReceived = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        hideLoading();
    }

    @Override
    protected void onRequestSucceed(int requestType, final String response) {
        if (requestType == 1) {
            handleResponse(response);
        } else if (requestType == 2) {
            ResponseParser.parse(response, ResponseCommonStringModel.class, new ResponseParser.ResponseCallback<ResponseCommonStringModel>() {
                @Override
                public void onSuccess(ResponseCommonStringModel data) {
                    // data.data holds the store info as a JSON string, which is parsed a second
                    // time here.
                    MultistoreChoiceModel.MultistoreInfo multistoreInfo = JsonUtils.fromJson(data.data, MultistoreChoiceModel.MultistoreInfo.class);
                    hideLoading();
                    MultiStoreRootActivity.launch(ShopActivity.this, shopId, multistoreInfo.store_url, "MultistoreIndexFragment");
                    finish();
                }
            });
        }
    }

    public void hideIndexBg() {
        if (index_bg_view.getVisibility() == View.VISIBLE) {
            index_bg_view.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void closeFullScreen() {
        if (fullScreenView.getVisibility() == View.VISIBLE) {
            fullScreenView.removeAllViews();
            fullScreenView.setVisibility(View.GONE);
            // Portrait orientation is forced back on every SDK level except exactly 26.
            if (Build.VERSION_CODES.O != Build.VERSION.SDK_INT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        // Reached only when no full-screen view is showing.
        finish();
    }

    public void showShopClosed(ResponseShopModel response) {
        hideLoading();
        applyStatusBarColor(Color.WHITE);
        ShopOrderCloseModel model = new ShopOrderCloseModel();
        // The name and close image come from shop_info.shop; the opening time comes from shop_info
        // itself.
        model.shop_name = response.data.shop_info.shop.shop_name;
        model.close_image = response.data.shop_info.shop.close_image;
        model.open_time = response.data.shop_info.opening_time;
        model.containerId = R.id.activity_common_fragment_container;
        ShopOrderCloseFragment.addTo(getSupportFragmentManager(), model);
    }

    public void requestShopData() {
        String url = ApiUrls.defaultShopUrl;
        if (!StringUtil.isEmpty(apiUrl) ) {
           url = apiUrl;
        }
        HttpRequest request = new HttpRequest(url, 1);
        request.add("shop_id", shopId);
        // Caching is off, so every call fetches fresh shop data.
        request.useCache = false;
        sendRequest(request);
    }

    private void handleResponse(String response) {
        responseReceived = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Also kept in shopResponse, so the checks below and showShopClosed read the same model.
        ResponseShopModel item = shopResponse = JsonUtils.fromJson(response, ResponseShopModel.class);
        switch (item.code) {
            case 88:
            case 90:
                hideLoading();
                applyStatusBarColor(Color.WHITE);
                // message is a JSON list of at least three strings. Item 1 becomes the body, and
                // item 2 plus a status word plus item 0 form the second text. Code 90 adds "维护中"
                // (under maintenance) and 88 adds "暂时关闭" (temporarily closed).
                List<String> invalidMessageList = JsonUtil.parseList(shopResponse.message, String.class);
                InvalidFragment.addInvalidFragment(getSupportFragmentManager(), -1, "系统提示", invalidMessageList.get(1), invalidMessageList.get(2) + "-" + (shopResponse.code == 90 ? "维护中" : "暂时关闭") + "\n" + invalidMessageList.get(0), true, "返回上一页");
                return;
            // Only code 0 goes on to routing; every other code shows its message as an error page.
            case 0:
                break;
            default:
                hideLoading();
                applyStatusBarColor(Color.WHITE);
                InvalidFragment.showErrorInfo(getSupportFragmentManager(), -1, shopResponse.message, true);
                return;
        }

        if (!ViewUtils.isNull(item.data.shop_info) && !ViewUtils.isNull(shopResponse.data.shop_info.shop)) {
            // Shows the closed page only when the shop takes no orders outside opening hours ("0")
            // and is not open now.
            if ("0".equals(shopResponse.data.shop_info.shop.out_openhour_order_enable) && !shopResponse.data.is_opening) {
                showShopClosed(shopResponse);
                return;
            }
        }

        if ("1".equals(shopResponse.data.m_shop_mode)) {
            // ShopInfoHolder keeps the response for the next activity to read.
            ShopInfoHolder.getInstance().shop = shopResponse;
            openActivity(ShopMultipleFormatsActivity.class);
            finish();
            return;
        }

        // rule_url is matched in a fixed order, and the first match wins. For example,
        // "/shop/multistore/location.html" contains "shop/" but not "/list", so it skips the list
        // branch and reaches its exact match below.
        if (!StringUtil.isEmpty(shopResponse.rule_url)) {
            if (shopResponse.rule_url.contains("theme/")) {
                mode = 0;
                showTakeoutFragment(shopResponse.rule_url, shopResponse.evaluate_show);
                return;
            }
            if(shopResponse.rule_url.contains("shop/") && shopResponse.rule_url.contains("/list")){
                hideLoading();
                Intent intent = new Intent(this,ShopGoodsListActivity.class);
                intent.putExtra(RequestKey.KEY_REQUEST_SHOP_ID.getValue(),shopId);
                startActivity(intent);
                finish();
                return;
            }
            if (shopResponse.rule_url.contains("/topic/")) {
                // Takes the text after the last slash, so "/topic/123" opens topic "123".
                String actId = shopResponse.rule_url.substring(shopResponse.rule_url.lastIndexOf("/") + 1);
                openTopic(actId);
                return;
            }
            //走虚假的地址逻辑
            if(shopResponse.rule_url.equals("/shop/multistore/location.html")){
                hideLoading();
                Intent intent = MultiStoreChoiceFragment.getStartIntent(this);
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                startActivity(intent);
                finish();
                return;
            }

            if (shopResponse.rule_url.startsWith("/shop/multistore/near-one-store.html")) {
                //访问附近的唯一门店访问
               requestWithLocation(AppConfig.baseUrl + shopResponse.rule_url);
                return;
            }

            if (shopResponse.rule_url.startsWith(ViewUtils.getBaseUrl())) {
                hideLoading();
                MultiStoreRootActivity.launch(this, shopId, shopResponse.rule_url, "MultistoreIndexFragment");
                finish();
                return;
            }
        }

        // When no rule_url branch matched, a topic with a non-empty id wins over the plain shop
        // page.
        if (!ViewUtils.isNull(shopResponse.data.topic) && !StringUtil.isEmpty(shopResponse.data.topic.topic_id)) {
            openTopic(shopResponse.data.topic.topic_id);
            return;
        }
        rawResponse = response;
        mode = 2;
        showShopFragment();
        return;

    }

    private void showShopFragment() {
        shopFragment = new ShopFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        // replace removes whatever fragment is already in the container before adding this one.
        fragmentTransaction.replace(R.id.activity_common_fragment_container, shopFragment);
        fragmentTransaction.commit();
    }

    private void showTakeoutFragment(String ruleUrl, String showComment) {
        // The takeout fragment is built from the rule URL and the response's evaluate_show value.
        takeoutFragment = ShopTakeoutFragment.newInstance(ruleUrl, showComment);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.activity_common_fragment_container, takeoutFragment);
        fragmentTransaction.commit();
    }


    @Override
    public void openIndexTab() {
        // When startMode is 4 and homeLink is exactly "/shop/" plus shopId, going to the index does
        // nothing and the user stays here.
        if (AppState.getInstance().startMode == 4) {
            //判断当前打开的页面是否是店铺页面
            if (AppState.getInstance().homeLink.equals("/shop/" + shopId)) {
                return;
            }
        }

        super.openIndexTab();

    }
}
