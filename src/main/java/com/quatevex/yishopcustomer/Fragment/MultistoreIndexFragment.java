/*
 * Shows the home page of one store in a multi-store shop and routes its links. loadIndex requests
 * the page at storeUrl. handleResponseSucceed passes the result to onIndexLoaded. That method does
 * one of three things: it embeds a takeout child fragment, it covers the screen with a closed-shop
 * page, or it records the shop and store ids and renders the templates. Each index load also sends
 * a store-selection request, and needStoreSelection decides whether its answer opens a picker
 * dialog. A timer posts to a handler every 500 ms to slide the customer-service button back in,
 * while scroll callbacks slide it out. The title style from app_header_style is applied once
 * templates are loaded.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.animation.ObjectAnimator;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Other.GoodsFlyAnimator;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.Model;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultiStoreSelectionModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.MultiStoreSelectionDialog;
import com.quatevex.yishopcustomer.View.ShopCloseDialog;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopOrderCloseModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.callback.ActivityCallback;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.net.HttpCookie;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultistoreIndexFragment extends CommonTemplateFragment implements ActivityCallback {
    public CustomProgressDialog loadingDialog;
    private String serviceUrl;
    private String servicePhone;
    private MultistoreTakeoutFragment takeoutFragment;
    String headerStyle;
    /**
     * Ids of stores whose S5 ad template has been handled by this fragment; onIndexLoaded turns
     * off the suspend ad when the loaded store is in this set.
     */
    private Set visitedStoreIds = new HashSet();
    private String storeId;
    @BindView(R.id.statusBarView)
    public View statusBarView;
    @BindView(R.id.fragment_index_title)
    FrameLayout mTitle;

    @BindView(R.id.view_title_bg)
    View viewTitleBg;

    @BindView(R.id.fragment_index_title_input_relative_layout)
    RelativeLayout searchRelativeLayout;

    @BindView(R.id.multistore_index_top_etSearch)
    CommonEditText etSearch;

    @BindView(R.id.fragment_index_serviceImageButton)
    ImageView mServiceImageButton;

    @BindView(R.id.store_index_iv_home)
    View homeView;
    private String shopId;
    /**
     * Set to true when a touch or scroll ends and to false while scrolling or once the button has
     * been shown, so the periodic timer shows the button once per pause rather than on every tick.
     */
    private boolean canShowServiceButton = false;
    /**
     * Time of the last touch release or scroll stop; the button only reappears more than 1100 ms
     * after it.
     */
    private long lastTouchTime = System.currentTimeMillis();
    /**
     * Time the current scroll burst began; the button hides once a burst has lasted more than 600
     * ms.
     */
    private long scrollStartTime = System.currentTimeMillis();
    private int scrollCount = 0;
    /**
     * Runs on the thread that created the fragment, so timer ticks from the Timer thread reach the
     * views there; what 0 hides the service button and what 1 shows it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // onDestroy sets handler to null, so a message still queued after destruction is
            // dropped here.
            if (handler == null) {
                return;
            }
            switch (msg.what) {
                case 0: {
                    hideServiceButton();
                    break;
                }
                case 1: {
                    showServiceButton();
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Opens an in-app page for a template link and returns true, or returns false so openLink
     * falls back to the base handling. Every list page gets the same bundle: shopId as both shop
     * keys, storeUrl, and the shop list API under storeUrl.
     */
    private boolean routeUrl(String url) {
        if (url.startsWith("/goods/")) {
            openGoodsPage(url);
            return true;
        }
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        bundle.putString(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        bundle.putString(RequestKey.KEY_API.getValue(), storeUrl + "/shop/list.html");
        // "/list-" is 6 characters, so the category id runs from index 6 to the last dot:
        // "/list-12.html" has its dot at 8 and gives "12", while "/list-12" has no dot and gives
        // "12" up to the end.
        if (url.matches("^/list\\-(\\d+)(?:\\.html){0,1}$")) {
            // the ".html" suffix is optional
            int end = url.lastIndexOf(".");
            bundle.putString(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue(), url.substring(6, end > 6 ? end : url.length()));
            startActivityWith(ShopGoodsListActivity.class, bundle);
            return true;
        }
        if (url.equals("/shop/" + shopId + "/list.html")) {
            startActivityWith(ShopGoodsListActivity.class, bundle);
            return true;
        }
        if (url.startsWith("/shop-list")) {

            // Group 2 is the number after the second dash: "/shop-list-3-45.html" gives category
            // "45". A URL that starts with "/shop-list" but does not match still opens the goods
            // list, only without a category.
            Pattern pattern = Pattern.compile("^\\/shop-list-(\\d+){0,1}-(\\d+)(?:\\.html){0,1}(.*)");
            Matcher matcher = pattern.matcher(url);
            String category_id = null;
            if (matcher.matches()) {
                category_id = matcher.group(2);
            }
            if (category_id != null)
                bundle.putString(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue(), category_id);
            startActivityWith(ShopGoodsListActivity.class, bundle);
            return true;
        }
        // For tab URLs the checks run in order, so a URL containing both "index" and "cart" goes
        // to tab 0. Category links open the goods list. Index, cart and user links post a
        // multistore tab number (0, 2 or 3). Any other tab URL opens the root activity behind a
        // login check and asks it for the shop street tab.
        if (ViewUtils.isTabUrl(url)) {
            int tab = 2;
            if (url.contains("index")) {
                tab = 0;
            } else if (url.contains("category")) {
                startActivityWith(ShopGoodsListActivity.class, bundle);
                return true;
            } else if (url.contains("cart")) {
                tab = 2;
            } else if (url.contains("user")) {
                tab = 3;
            } else {
                startActivityWithLoginCheck(RootActivity.class);
                EventBus.getDefault().post(new EventMessage(
                        EventType.EVENT_OPEN_SHOP_STREET_TAB.getValue()
                ));
                return true;
            }
            EventBus.getDefault().post(new EventMessage(
                    EventType.EVENT_OPEN_MULTISTORE_TAB_NUMBER.getValue(),
                    tab + ""
            ));
            return true;
        }
        return false;
    }

    /**
     * Replaced in initViews before the timer is scheduled; this first instance is cancelled there
     * and never runs.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (handler != null)
                handler.sendEmptyMessage(1);
        }
    };

    /**
     * A single Timer per fragment; onDestroy cancels it, after which it accepts no new tasks.
     */
    Timer timer = new Timer();

    @BindView(R.id.fragment_multistore_index_storeNameTextView)
    TextView storeName;
    @BindView(R.id.relativeLayoutContent)
    RelativeLayout relativeLayoutContent;
    @BindView(R.id.layoutStoreName)
    View layoutStoreName;
    @BindView(R.id.fragment_multistore_index_arrowDownIv)
    ImageView arrowDownIv;

    private String storeUrl;

    /**
     * The view tag records the button state ("1" shown, "0" hidden, null before any animation).
     * The button slides in only from the hidden or initial state, only after a pause, and only
     * once per pause. It moves from its width plus 15 dp off the edge back to 0 over 500 ms.
     */
    private void showServiceButton() {
        try {
            if (ViewUtils.isNull(mServiceImageButton))
                return;
            else if (ViewUtils.isNull(handler))
                return;
            else if (mServiceImageButton.getTag() == null || mServiceImageButton.getTag().equals("0")) {
                // Clearing canShowServiceButton at once keeps the next 500 ms tick from starting
                // the same animation again.
                if (canShowServiceButton && (System.currentTimeMillis() - lastTouchTime) > 1100) {
                    canShowServiceButton = false;
                    mServiceImageButton.setTag("1");
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mServiceImageButton, "translationX"
                            , mServiceImageButton.getWidth() + ViewUtils.dpToPx(getActivity(), 15), 0);
                    animator.setDuration(500);
                    animator.setStartDelay(0);
                    animator.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of showServiceButton. It slides the button out by its width plus 15 dp, and only when
     * the tag says it is shown or has no state yet, so repeated hide messages during a scroll
     * animate once.
     */
    private void hideServiceButton() {
        try {
            if (ViewUtils.isNull(handler))
                return;
            else if (mServiceImageButton.getTag() == null || mServiceImageButton.getTag().equals("1")) {
                mServiceImageButton.setTag("0");
                ObjectAnimator animator = ObjectAnimator.ofFloat(mServiceImageButton, "translationX"
                        , 0, mServiceImageButton.getWidth() + ViewUtils.dpToPx(getActivity(), 15));
                animator.setDuration(500);
                animator.setStartDelay(0);
                animator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * storeUrl must be read from the activity before refreshData, and loadingDialog must exist
     * before it, because loadIndex(true) uses both.
     */
    private void initViews() {
        ViewUtils.setViewType(homeView, ViewType.VIEW_TYPE_INDEX);
        homeView.setOnClickListener(this);
        layoutStoreName.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#33ffffff",20));
        ViewUtils.setViewType(layoutStoreName, ViewType.VIEW_TYPE_STORE_CHOICE);
        layoutStoreName.setOnClickListener(this);
        arrowDownIv.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_triangle_down_dark, 0xFFFFFFFF));
        storeUrl = ((MultiStoreRootActivity) getActivity()).storeUrl;

        // Search submits from the keyboard action or Enter open the goods list with the same
        // bundle routeUrl builds, plus the typed keyword.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId
                    || EditorInfo.IME_ACTION_DONE == actionId
                    || actionId == EditorInfo.IME_NULL) {
                // A hardware Enter reports both key down and key up; only key down opens the search.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                Bundle bundle = new Bundle();
                bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                bundle.putString(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
                bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                bundle.putString(RequestKey.KEY_API.getValue(), storeUrl + "/shop/list.html");
                bundle.putString(RequestKey.KEY_REQUEST_KEYWORD.getValue(), etSearch.getText().toString());
                startActivityWith(ShopGoodsListActivity.class, bundle);
                return true;
            }
            return false;
        });

        loadingDialog = new CustomProgressDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        refreshData();

        // Returns false so the RecyclerView still scrolls. Lifting or cancelling a touch marks the
        // start of a pause, which lets the timer bring the service button back.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    scrollCount = 0;
                    canShowServiceButton = true;
                    lastTouchTime = System.currentTimeMillis();
                }
                return false;
            }
        });

        // The field-initialized task is cancelled before being replaced, so only one task posts
        // show messages: first after 1 s, then every 500 ms.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null)
                    handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(timerTask, 1000, 500);

        // 适配状态栏
        statusBarView.getLayoutParams().height = ViewUtils.getStatusBarHeight(getContext());
        // Both the status bar strip and the title background use the app's primary colour; the
        // translucent style later fades them with alpha rather than changing colour.
        statusBarView.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        viewTitleBg.setBackgroundColor(AppState.getInstance().getPrimaryColor());

        searchRelativeLayout.setBackground(DrawableManager.getInstance().createWhiteRoundDrawable(50));

    }

    /**
     * Compares each entry with equals on the given id. An exception from an entry, such as a null
     * element or a non-String one, is logged and the result is false.
     */
    private boolean isStoreVisited(String storeId) {
        try {
            for (Object visitedStoreId : visitedStoreIds) {
                if (((String) visitedStoreId).equals(storeId)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the selection endpoint at the host of url for the stores to choose from. Type "1" is
     * sent after a successful index load and turns the picker off. Any other type (onIndexLoaded
     * sends "3") turns it on. needStoreSelection is a single field, so the type of the most recent
     * request decides what loadStoreSelection does with whichever response arrives.
     */
    private void requestStoreSelection(String url, String type, final boolean is_scan) {
        HttpRequest httpRequest = new HttpRequest(NavListUtils.replaceHost(ApiUrls.API_MULTI_STORE_SELECTION, url), HttpRequestType.HTTP_MULTI_STORE_SELECTION.getCode());
        httpRequest.add("type", type);
        if (is_scan) {
            httpRequest.add("is_scan", "1");
        }
        httpRequest.showLoading = false;
        // The lng/lat cookies are sent only when latitude is non-empty and not "0".
        if (StringUtil.isEmpty(AppState.getInstance().latitude) || "0".equals(AppState.getInstance().latitude)) {
        } else {
            final HttpCookie lngCookie = new HttpCookie("lng", AppState.getInstance().longitude);
            final HttpCookie latCookie = new HttpCookie("lat", AppState.getInstance().latitude);
            httpRequest.addHeader(lngCookie);
            httpRequest.addHeader(latCookie);
        }
        // Type "1" also sends the current store as JSON in a cookie named after the shop id,
        // holding storeUrl, shopId and storeId.
        if ("1".equals(type)) {
            needStoreSelection = false;
            JSONObject store_info = new JSONObject();
            store_info.put("store_url", url);
            store_info.put("shop_id", shopId);
            store_info.put("store_id", storeId);
            HttpCookie httpCookie = new HttpCookie("store_info_" + shopId,
                    JsonUtil.toJson(store_info));
            httpRequest.addHeader(httpCookie);
        } else {
            needStoreSelection = true;
        }
        addRequest(httpRequest);
    }

    /**
     * Skipped while the fragment is hidden, so a background reload from switchStore shows no
     * dialog.
     */
    private void showShopClosedDialog(String imageUrl) {
        if (hidden) return;
        new ShopCloseDialog(getContext(), imageUrl).show();
    }

    private void openGoodsPage(String url) {
        // "/goods/" is 7 characters, and the id runs up to the last dot: "/goods/88.html" gives
        // "88". Without a dot after the prefix the id runs to the end. openGoodsById builds URLs
        // in this same form.
        int end = url.lastIndexOf(".");
        String goods_id = url.substring(7, end > 7 ? end : url.length());
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goods_id);
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        intent.putExtra(RequestKey.KEY_URL.getValue(), storeUrl + url);
        startActivity(intent);
    }

    /**
     * Pull-to-refresh reloads without the blocking progress dialog, since the pull header shows
     * progress.
     */
    @Override
    public void onRefresh(me.zongren.pullablelayout.Main.PullableComponent state) {
        loadIndex(false);
    }

    /**
     * Opens goods by SKU. Passing a null bundle to onBeforeStartActivity makes it put storeUrl on
     * the intent as an extra.
     */
    @Override
    public void openGoodsDetail(String sku_id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), sku_id);
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        onBeforeStartActivity(intent, null);
        startActivity(intent);
    }

    /**
     * Builds the goods URL as storeUrl + "/goods/<id>.html", the same form openGoodsPage parses,
     * so both paths open GoodsActivity with equal extras.
     */
    @Override
    public void openGoodsById(String goods_id) {
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goods_id);
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        intent.putExtra(RequestKey.KEY_URL.getValue(), storeUrl + "/" +
                "goods" + "/" + goods_id + ".html");
        startActivity(intent);
    }

    /**
     * The index page is storeUrl itself and may be served from cache. The response comes back
     * through handleResponseSucceed or onRequestFailed as HTTP_INDEX. The dialog shown here is
     * dismissed in both of those paths.
     */
    public void loadIndex(boolean showProgress) {
        if (showProgress) {
            loadingDialog.show();
        }
        HttpRequest httpRequest = new HttpRequest(storeUrl, HttpRequestType.HTTP_INDEX.getCode());
        httpRequest.showLoading = false;
        httpRequest.useCache = true;
        addRequest(httpRequest);
    }

    /**
     * Set by requestStoreSelection and read when its response arrives; true only for a selection
     * request that is not type "1".
     */
    private boolean needStoreSelection = false;

    /**
     * A failed index load empties the template list, shows the list's error view and ends the pull
     * header as failed. Other request types go to the base handling.
     */
    @Override
    protected void onRequestFailed(int requestCode, String message) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_INDEX: {
                loadingDialog.dismiss();
                indexAdapter.templates.clear();
                mRecyclerView.showErrorView();
                mPullableLayout.topComponent.finish(me.zongren.pullablelayout.Main.RefreshResult.FAILED);
                break;
            }
            default: {
                super.onRequestFailed(requestCode, message);
            }
        }
    }

    @Override
    protected void openLink(String url) {
        if (routeUrl(url)) return;
        super.openLink(url);
    }

    /**
     * Login receives storeUrl so it runs against the current store's host. The result comes back
     * under requestCode's value.
     */
    @Override
    protected void goToLogin(RequestCode requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        startActivityForResultWith(LoginActivity.class, bundle, requestCode.getValue());
    }

    /**
     * Puts the list below the title bar at full opacity. It tags the title "show" so that a later
     * setTranslucentTitle call does its work again.
     */
    public void resetTitleLayout() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPullableLayout.getLayoutParams();
        lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.BELOW, R.id.linearLayoutTitle);
        viewTitleBg.setAlpha(1);
        statusBarView.setAlpha(1);
        statusBarView.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        mTitle.setTag(R.id.fragment_index_title, "show");
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseString) {
        // Responses to add-to-cart requests are consumed by cartManager before any type switch.
        if (cartManager.handleAddAction(requestCode, responseString)) {
            return;
        }
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_INDEX: {
                onIndexLoaded(responseString);
                break;
            }
            case HTTP_MULTI_STORE_SELECTION: {
                loadStoreSelection(responseString);
                break;
            }
            default: {
                super.handleResponseSucceed(requestCode, responseString);
            }
        }
    }

    /**
     * Ends the refresh and dismisses the dialog before parsing, so both close whatever the result.
     * A non-zero code shows an error page over the root container. Code 93 also asks for store
     * selection with the store_tag from the data and the activity's scan flag, so the picker can
     * offer another store.
     */
    private void onIndexLoaded(String responseString) {
        mPullableLayout.topComponent.finish(me.zongren.pullablelayout.Main.RefreshResult.SUCCEED);
        loadingDialog.dismiss();
        ResponseCommonStringModel responseCommonStringModel = JsonUtils.fromJson(responseString, ResponseCommonStringModel.class);
        if (responseCommonStringModel.code == 0) {
            ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
                @Override
                public void onSuccess(Model responseModel) {
                    // Sent before any branch with type "1", so the selection response after a
                    // successful load never opens the picker.
                    requestStoreSelection(storeUrl, "1", false);
                    // A non-empty rule_url switches to takeout mode. The content area is replaced
                    // by a takeout child fragment that inherits the hidden flag, and the method
                    // returns before any shop data below is read. When the activity's selected tab
                    // is 2, the store cart number is refreshed. commitNow attaches the child
                    // synchronously.
                    if (!StringUtil.isEmpty(responseModel.rule_url)) {
                        relativeLayoutContent.removeAllViews();
                        ((MultiStoreRootActivity) getActivity()).tabBarManaged = true;
                        ((MultiStoreRootActivity) getActivity()).updateTabBarVisibility();
                        if (((MultiStoreRootActivity) getActivity()).selectedTab == 2) {
                            EventBus.getDefault().post(new EventMessage(
                                    EventType.EVENT_UPDATE_STORE_CART_NUMBER.getValue()
                            ));
                        }
                        takeoutFragment = MultistoreTakeoutFragment.newInstance(storeUrl, responseModel.rule_url, responseModel.evaluate_show);
                        takeoutFragment.hidden = hidden;
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.replace(R.id.relativeLayoutContent, takeoutFragment);
                        transaction.commitNow();
                        return;
                    }
                    // For a closed store, out_openhour_order_enable "0" covers the root container
                    // with the closed-order page and stops rendering. Any other value shows the
                    // closed dialog and the page still renders.
                    if (!responseModel.data.is_opening) {
                        if ("0".equals(responseModel.data.out_openhour_order_enable)) {
                            ShopOrderCloseModel model = new ShopOrderCloseModel();
                            model.shop_name = responseModel.data.shop_info.multi_store.multi_store_name;
                            model.close_image = responseModel.data.shop_info.multi_store.close_image;
                            model.open_time = responseModel.data.open_time;
                            model.containerId = R.id.activity_root_fragmentContainer;
                            ShopOrderCloseFragment.addTo(getActivity().getSupportFragmentManager(), model);
                            ((MultiStoreRootActivity) getActivity()).hideStatusBarView();
                            return;
                        }
                        showShopClosedDialog(responseModel.data.shop_info.multi_store.close_image);
                    }
                    serviceUrl = responseModel.data.yikf_url;
                    shopId = responseModel.data.shop_id;
                    ((MultiStoreRootActivity) getActivity()).shopId = shopId;
                    storeId = responseModel.data.store_id;
                    servicePhone = responseModel.data.shop_info.multi_store.multi_store_tel;
                    // Appends the shop and store ids once per pair. Key "ad" with shop 5 and store
                    // 9 becomes "ad_shop_5_store_9", and a reload of the same pair leaves it
                    // unchanged. Switching to store 10 appends again, giving
                    // "ad_shop_5_store_9_shop_5_store_10".
                    if (!floatAdKey.endsWith("_shop_" + shopId + "_store_" + storeId)) {
                        floatAdKey += "_shop_" + shopId + "_store_" + storeId;
                    }
                    updateServiceButton();
                    storeName.setText(responseModel.data.shop_info.multi_store.multi_store_name);

                    // A store whose S5 ad was already handled in this fragment does not get the
                    // suspend ad again.
                    if (isStoreVisited(storeId)) {
                        suspendAdAllowed = false;
                    }
                    // Stored as a string and read by onTemplatesLoaded and onScrollFraction; only
                    // "2" enables the scroll fade.
                    headerStyle = responseModel.data.app_header_style;
                    // An empty template list gets a single goods-list template, so the page still
                    // shows goods.
                    if (StringUtil.isEmpty(responseModel.data.template)) {
                        TemplateModel templateModel = new TemplateModel();
                        templateModel.temp_code = "m_goods_list";
                        responseModel.data.template.add(templateModel);
                    }
                    MultistoreIndexFragment.this.setTemplates(responseModel.data.template);
                    AppState.postStoreCartCount(responseModel.data.goods_counts, this);
                }
            }, true);
        } else {
            InvalidFragment.showErrorInfo(getActivity().getSupportFragmentManager(), R.id.activity_root_fragmentContainer,
                    responseCommonStringModel.message, true);
            ((MultiStoreRootActivity) getActivity()).hideStatusBarView();
            if (responseCommonStringModel.code == 93) {
                requestStoreSelection(JsonUtils.parseJsonObject(responseCommonStringModel.data).getString("store_tag"), "3", ((MultiStoreRootActivity) getActivity()).isScan);
            }
        }
    }

    /**
     * Shows the button when either a service URL or a phone number exists. INVISIBLE keeps its
     * layout space. The click type and listener are set only when there is a contact. The icon
     * comes from aliimIcon when set, otherwise from the bundled image.
     */
    private void updateServiceButton() {
        if (!StringUtil.isEmpty(serviceUrl)) {
            mServiceImageButton.setVisibility(View.VISIBLE);
        } else if (!StringUtil.isEmpty(servicePhone)) {
            mServiceImageButton.setVisibility(View.VISIBLE);
        } else {
            mServiceImageButton.setVisibility(View.INVISIBLE);
            return;
        }
        ViewUtils.setViewType(mServiceImageButton, ViewType.VIEW_TYPE_SERVICE);
        mServiceImageButton.setOnClickListener(this);
        if (!StringUtil.isEmpty(AppState.getInstance().aliimIcon)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(AppState.getInstance().aliimIcon, false), mServiceImageButton);
        } else {
            mServiceImageButton.setImageResource(R.mipmap.btn_customer_service);
        }
    }


    // 设置标题模式
    private void applyTitleStyle(int headerStyle) {
        resetTitleLayout();
        switch (headerStyle) {
            case 0: {
                this.mTitle.setVisibility(View.GONE);
                statusBarView.setBackgroundColor(Color.WHITE);
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.navigationBarColor(R.color.white);
                immersionBar.navigationBarDarkIcon(true);
                immersionBar.statusBarDarkFont(true, 0.3f);
                immersionBar.init();
                break;
            }
            case 1: {
                this.mTitle.setVisibility(View.VISIBLE);
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.navigationBarColor(R.color.white);
                immersionBar.navigationBarDarkIcon(true);
                immersionBar.statusBarDarkFont(false);
                immersionBar.init();
                break;
            }
            case 2: {
                setTranslucentTitle();
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.navigationBarColor(R.color.white);
                immersionBar.navigationBarDarkIcon(true);
                immersionBar.statusBarDarkFont(false);
                immersionBar.init();
                break;
            }
        }
    }

    /**
     * Login comes first, and the login result is requested under REQUEST_CODE_SERVICE. After that,
     * the service URL takes priority over the phone number. A toast is shown when neither exists.
     */
    private void contactService() {
        try {
            if (!AppState.getInstance().isLoggedIn()) {
                goToLogin(RequestCode.REQUEST_CODE_SERVICE);
            } else if (!StringUtil.isEmpty(serviceUrl)) {
                CustomServiceActivity.start(getContext(), this.serviceUrl);
            } else if (!StringUtil.isEmpty(servicePhone)) {
                ViewUtils.callPhone(getContext(), servicePhone);
            } else {
                showToast("暂无联系方式");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store picker only when the latest selection request asked for it and the store
     * list is non-empty. Picking finishes the current activity. A non-null choice starts a new
     * MultiStoreRootActivity for the chosen store_url, and a null choice just closes the page.
     * Parse failures are ignored.
     */
    private void loadStoreSelection(String responseString) {
        ResponseParser.parse(responseString, MultiStoreSelectionModel.class, new ResponseParser.ResponseCallback<MultiStoreSelectionModel>() {
            @Override
            public void onSuccess(MultiStoreSelectionModel responseModel) {
                if (!needStoreSelection) return;
                if (StringUtil.isEmpty(responseModel.data.store_list)) return;
                new MultiStoreSelectionDialog(getContext(), responseModel.data.shop_id, responseModel.data.store_list, new MultiStoreSelectionDialog.OnStoreSelectedListener() {
                    @Override
                    public void onStoreSelected(MultiStoreSelectionModel.StoreListBean storeBean) {
                        getActivity().finish();
                        if (storeBean != null) {
                            Intent intent = new Intent(getContext(), MultiStoreRootActivity.class);
                            Bundle bundle = new Bundle();
                            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeBean.store_url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }).show();
            }

            @Override
            public void onFailure(String message) {

            }
        }, true);
    }

    /**
     * Cancelling the pull drops every queued request, including an index load in flight.
     */
    @Override
    public void onPullCancel(me.zongren.pullablelayout.Main.PullableComponent state) {
        requestQueue.cancelAll();
    }

    @Override
    public void onPullStateChanged(me.zongren.pullablelayout.Main.PullableComponent state, int offset) {
    }

    /**
     * Explicit refreshes and the end of loading both reload the index with the blocking dialog.
     */
    @Override
    public void refreshData() {
        loadIndex(true);
    }

    @Override
    protected void setLayoutResource() {
        layoutResId = R.layout.fragment_multistore_index;
    }

    @Override
    public void onLoadEnd() {
        refreshData();
    }

    /**
     * Relative API paths are sent to the current store's host, which switchStore can change.
     */
    @Override
    protected String buildRequestUrl(String path) {
        return NavListUtils.replaceHost(path, storeUrl);
    }

    @Override
    public FrameLayout createHeaderView() {
        return ((MultiStoreRootActivity) getActivity()).fullScreenView;
    }

    /**
     * Rapid repeat clicks are ignored. The view type tags set in initViews and updateServiceButton
     * choose the action, and untagged views go to the base handling.
     */
    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(v);
        switch (viewType) {
            case VIEW_TYPE_SERVICE:
                contactService();
                break;
            case VIEW_TYPE_STORE_CHOICE:
                Intent intent = MultiStoreChoiceFragment.getStartIntent(getContext());
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                startActivity(intent);
                break;
            case VIEW_TYPE_INDEX:
                ((YSCBaseActivity) getActivity()).openIndexTab();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * super.onCreateView must run first so the bound views exist for initViews. cartManager
     * receives storeUrl only after initViews has read it from the activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        cartManager.setStoreUrl(storeUrl);
        try {
            // flyAnimator is cleared first, so if either view is missing or an error is thrown,
            // no fly animation is set.
            flyAnimator = null;
            View cartView = ((MultiStoreRootActivity) getActivity()).getCartView();
            final ViewGroup contentView = ((MultiStoreRootActivity) getActivity()).getContentView();
            if (cartView != null && contentView != null) {
                flyAnimator = new GoodsFlyAnimator(getContext(), contentView, cartView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Adds storeUrl to the bundle when one is given, otherwise to the intent, so every page opened
     * from here knows the current store.
     */
    @Override
    protected void onBeforeStartActivity(Intent intent, Bundle bundle) {
        if (bundle != null) {
            bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        } else {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
    }

    /**
     * Stops the periodic task and the timer and drops the handler, so no show messages are posted
     * or handled after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timer.cancel();
        if (handler != null) {
            handler = null;
        }
    }

    /**
     * Read by showShopClosedDialog and switchStore, and copied to a takeout child when it is
     * created.
     */
    public boolean hidden = false;

    /**
     * Forwards visibility to the takeout child, since it is not otherwise told when this fragment
     * is hidden or shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (takeoutFragment != null) {
            takeoutFragment.onHiddenChanged(hidden);
        }
    }

    /**
     * Points the page and cart at another store and reloads, with the progress dialog only while
     * visible.
     */
    public void switchStore(String storeUrl) {
        this.storeUrl = storeUrl;
        cartManager.setStoreUrl(storeUrl);
        loadIndex(!hidden);
    }

    @Override
    protected void onScrollDragging() {
        scrollCount = 0;
    }

    /**
     * Trace: with lastTouchTime 0, a first callback at 5000 ms sets scrollStartTime to 5000, and a
     * later callback at 5700 ms (count above 1) hides the button. When the first callback comes
     * within 1000 ms of the last touch release, scrollStartTime keeps its older value, so the hide
     * can come sooner.
     */
    @Override
    protected void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollCount += 1;
        long time = System.currentTimeMillis();
        if (scrollCount == 1 && (time - lastTouchTime) > 1000) {
            scrollStartTime = time;
        }
        if (scrollCount > 1) {
            canShowServiceButton = false;
            if (time - scrollStartTime > 600) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * A scroll stop counts as a new pause: the timer shows the button again once 1100 ms have
     * passed.
     */
    @Override
    protected void onScrollStopped() {
        scrollCount = 0;
        canShowServiceButton = true;
        lastTouchTime = System.currentTimeMillis();
    }


    /**
     * Only the translucent style "2" fades the title background and status bar with the scroll
     * fraction. Alpha is set only when it changes.
     */
    @Override
    protected void onScrollFraction(float fraction) {
        if (!String.valueOf(2).equals(headerStyle)) return;
        if (viewTitleBg.getAlpha() != fraction) {
            viewTitleBg.setAlpha(fraction);
        }
        if (statusBarView.getAlpha() != fraction) {
            statusBarView.setAlpha(fraction);
        }
    }

    /**
     * Marks the current store before the base class handles the S5 ad, so a later index load of
     * this store suppresses the suspend ad.
     */
    @Override
    protected void handleAdS5(TemplateModel template) {
        visitedStoreIds.add(storeId);
        super.handleAdS5(template);
    }

    // 设置透明标题栏
    public void setTranslucentTitle() {
        if (!"translucent".equals(mTitle.getTag(R.id.fragment_index_title))) {
            mTitle.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) this.mPullableLayout.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams) this.mPullableLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mTitle.setTag(R.id.fragment_index_title, "translucent");
            statusBarView.setBackgroundColor(AppState.getInstance().getPrimaryColor());
            viewTitleBg.setAlpha(0);
            statusBarView.setAlpha(0);
        }
    }

    @Override
    protected void onTemplatesLoaded() {
        int headerStyle = -1;
        switch (this.headerStyle) {
            case "0": {
                headerStyle = 0;
                break;
            }
            case "1": {
                headerStyle = 1;
                break;
            }
            case "2": {
                headerStyle = 2;
                break;
            }
        }
        switch (headerStyle) {
            case 0: {
                applyTitleStyle(0);
                break;
            }
            case 1: {
                applyTitleStyle(1);
                break;
            }
            case 2: {
                applyTitleStyle(2);
                break;
            }
            default: {
                applyTitleStyle(1);
            }
        }
    }
}
