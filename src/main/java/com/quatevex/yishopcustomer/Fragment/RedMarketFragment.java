/*
 * Shows a paged list of bonuses that the user can expand, claim, or follow to a goods list or a
 * shop, hosted inside ShellActivity. refreshData posts a page request, scoped to shopId when one
 * is given and rewritten to storeUrl's host. onDataLoaded turns each page into adapter rows; the
 * first page also sets the title, the share data and the header rows. Row clicks are dispatched by
 * view type. A claim needs a logged-in user: pendingBonusId and clickedPosition carry the claim
 * across the login screen and the claim response. The bottom tab bar comes from a nav list passed
 * in the intent, or else from default or shop tabs.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.ShopMultipleFormatsActivity;
import com.quatevex.yishopcustomer.Adapter.RedMarketAdapter;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Bonus.ReceiveBonusModel;
import com.quatevex.yishopcustomer.ResponseModel.RedMarket.RedMarketModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.UrlRouter;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RedMarketFragment extends CommonSimpleListFragment {
    private RedMarketAdapter adapter;
    private String shopId;
    private String storeUrl;
    /**
     * Tab entries passed in the intent; this stays empty unless KEY_NAVLIST_DATA parses, and only
     * then does initNavList build a custom tab bar from it.
     */
    private List<DataModel.SiteNavListBean> navList = new ArrayList<>();
    private String mainColor = AppState.getInstance().getSecondaryColorHex();
    private String secondaryColor = AppState.getInstance().getPrimaryColorHex();
    /**
     * Filled on the first page load as four entries in this order: share page URL, SEO title,
     * description and image. onShareMenuClick does nothing while it is empty.
     */
    private ArrayList<String> shareData = new ArrayList<>();

    /**
     * Opens ShellActivity and names this fragment as the one to host, with the menu enabled, menu
     * style "4" and theme "1", all passed as strings.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        // 要显示的 Fragment 的名字
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "RedMarketFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(4));
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "1");
        context.startActivity(intent);
    }

    @Override
    public void onLoadStart() {
        refreshData();
    }

    @Override
    public void onShareMenuClick() {
        if (shareData.size() > 0) {
            Intent intent = new Intent(getContext(), ShareActivity.class);
            intent.putStringArrayListExtra("share_data", shareData);
            intent.putExtra("share_type", 9);
            startActivity(intent);
        }
    }

    @Override
    protected void handleResponseSucceed(int what, String result) {
        // Only the bonus-claim response is handled here; every other request code goes to the
        // parent class.
        HttpRequestType respType = HttpRequestType.fromCode(what);
        switch (respType) {
            case HTTP_RECEIVE_BONUS:
                receiveBonus(result);
                break;
            default:
                super.handleResponseSucceed(what, result);
        }

    }

    private void receiveBonus(String result) {
        ResponseParser.parse(result, ReceiveBonusModel.class, new ResponseParser.ResponseCallback<ReceiveBonusModel>() {
            @Override
            public void onSuccess(ReceiveBonusModel responseModel) {
                showToast("领取成功");
                // The toast and the user-info refresh event are sent for any successful claim,
                // before the status is checked.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));
                // Status 1 leaves the row untouched. Otherwise status 0 is stored as "1" and any
                // other value as its own text (status 2 becomes "2"), and the row at
                // clickedPosition is redrawn.
                if (responseModel.data.status == 1) {
                    return;
                }
                String bs = responseModel.data.status == 0 ? "1" : responseModel.data.status + "";
                ((RedMarketModel.DataBean.ListBean) adapter.getItem(clickedPosition)).bonus_status = bs;
                adapter.notifyItemChanged(clickedPosition);
            }
        }, true);
    }

    /**
     * Adapter position of the last switch or receive click; receiveBonus later writes the claim
     * result to this row.
     */
    private int clickedPosition;

    @Override
    public void onClick(View v) {
        switch (ViewUtils.getViewType(v)) {
            // Toggles the row's instructions locally, with no request.
            case VIEW_TYPE_SWITCH:
                clickedPosition = StringUtil.getPosition(v);
                RedMarketModel.DataBean.ListBean changedItem = (RedMarketModel.DataBean.ListBean) adapter.getItem(clickedPosition);
                changedItem.show_instructions = !changedItem.show_instructions;
                adapter.notifyItemChanged(clickedPosition);
                break;
            case VIEW_TYPE_RECEIVE:
                clickedPosition = StringUtil.getPosition(v);
                // The bonus id is kept so that a claim interrupted by the login screen can be
                // retried in onActivityResult.
                pendingBonusId = ViewUtils.getExtraInfo(v, RedMarketModel.DataBean.ListBean.class).bonus_id;
                if (AppState.getInstance().isLoggedIn()) {
                    requestBonus(pendingBonusId);
                } else {
                    startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
                }
                break;
            case VIEW_TYPE_GOODS_LIST:
                openGoodsList(ViewUtils.getExtraInfo(v, RedMarketModel.DataBean.ListBean.class));
                break;
            case VIEW_TYPE_SHOP:
                openShop(ViewUtils.getExtraInfo(v,String.class));
                break;
        }
    }

    private void openGoodsList(RedMarketModel.DataBean.ListBean listBean) {
        Intent intent = GoodsListFragment.newIntent(getContext());
        putStoreUrl(intent);
        if (!TextUtils.isEmpty(listBean.search_url)) {
            // A search URL containing index.html opens nothing; the loading indicator is hidden
            // and the callback is finished instead.
            if(listBean.search_url.contains("index.html")){
                hideActivityLoading();
                dispatchCallbackFinish();
                return;
            }
            // URLs containing /shop/ are handed to UrlRouter2, and the goods list is not started.
            if(listBean.search_url.contains("/shop/")){
                new UrlRouter2().handleUrl(getContext(), listBean.search_url);
             return;
            }
            // Other non-empty search URLs become the goods list's API: the search_url is appended
            // to AppConfig.baseUrl and then host-rewritten by buildApiUrl. An empty search_url
            // opens the list without an API extra.
            intent.putExtra(RequestKey.KEY_API.getValue(), buildApiUrl(AppConfig.baseUrl + listBean.search_url));
        }
        startActivity(intent);
    }

    private void openShop(String shop_id) {
        Intent intent = new Intent(getContext(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(),shop_id);
        putStoreUrl(intent);
        startActivity(intent);
    }

    /**
     * Passes this fragment's storeUrl on, so the next screen targets the same store.
     */
    private Intent putStoreUrl(Intent intent) {
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        return intent;
    }

    private void requestBonus(String bonusId) {
        // POST to the claim endpoint; the reply comes back through handleResponseSucceed under
        // HTTP_RECEIVE_BONUS.
        HttpRequest request = new HttpRequest(buildApiUrl(ApiUrls.API_RECEIVE_BONUS), HttpRequestType.HTTP_RECEIVE_BONUS.getCode(), RequestMethod.POST);
        request.showLoading = true;
        request.add("bonus_id", bonusId);
        addRequest(request);
    }

    @Override
    public void onDataLoaded(String response) {
        ResponseParser.parse(response, RedMarketModel.class, new ResponseParser.ResponseCallback<RedMarketModel>() {
            @Override
            public void onSuccess(RedMarketModel responseModel) {
                totalPages = responseModel.data.page.page_count;
                ArrayList<Object> list = new ArrayList<>();
                //share data
                if (pageIndex == 1) {
                    shareData.clear();
                    shareData.add(ViewUtils.getBaseUrl() + "/bonus-list.html");
                    shareData.add(responseModel.data.share.seo_title);
                    shareData.add(responseModel.data.share.seo_discription);
                    shareData.add(responseModel.data.share.seo_image);
                    adapter.currentTime = responseModel.data.context.current_time;
                    // An empty activity name falls back to the activityRedMarket string before it
                    // becomes the window title.
                    if (StringUtil.isEmpty(responseModel.data.act_name)) {
                        responseModel.data.act_name = getString(R.string.activityRedMarket);
                    }
                    getActivity().setTitle(responseModel.data.act_name);
                    adapter.sectionTitle = responseModel.data.context.config.site_name;
                    // Row order on page 1: the whole data model as a slide header (only when
                    // slide_list is non-empty), then guide_ad, then the bonus rows.
                    if (!StringUtil.isEmpty(responseModel.data.slide_list)) {
                        list.add(responseModel.data);
                    }
                    if (!StringUtil.isEmpty(responseModel.data.guide_ad)) {
                        // The millisecond timestamp in the query gives each load a fresh image
                        // URL, so ad.png becomes ad.png?<millis> before ViewUtils.getImageUrl.
                        responseModel.data.guide_ad = ViewUtils.getImageUrl(responseModel.data.guide_ad + "?" + System.currentTimeMillis());
                    }
                    // guide_ad is added even when it is empty, so page 1 always contains this row.
                    list.add(responseModel.data.guide_ad);
                }
                list.addAll(responseModel.data.list);
                setListData(list);
            }
        }, true);
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = "一大~~~波红包即将赶来";
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new RedMarketAdapter();
        // The adapter sends its row view clicks to this fragment's onClick.
        adapter.onClickListener = this;
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_red_market;
        getActivity().setTitle(R.string.activityRedMarket);
        Intent intent = getActivity().getIntent();
        shopId = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        storeUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        // Intent colors replace the AppState defaults only when a nav list string is present and
        // parses. If parsing fails, the defaults and the empty nav list are kept.
        String temp = intent.getStringExtra(RequestKey.KEY_NAVLIST_DATA.getValue());
        if (!StringUtil.isEmpty(temp)) {
            try {
                navList = JsonUtil.parseList(temp, DataModel.SiteNavListBean.class);
                mainColor = intent.getStringExtra(RequestKey.KEY_MAIN_COLOR.getValue());
                secondaryColor = intent.getStringExtra(RequestKey.KEY_SECOND_COLOR.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initNavList(view);
        refreshData();
        return view;
    }

    private void initNavList(View view) {
        setRecyclerView(mRecyclerView);
        // Three cases: a custom tab bar from the passed nav list, the default tabs when there is
        // no store URL, or shop tabs for shopId and storeUrl.
        if (!StringUtil.isEmpty(navList)) {
            RootTabManager.createWithTabColor(getActivity(), view, navList, mainColor, v -> {
                // Repeated fast taps are ignored.
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // The tag holds the tab's index into navList. UrlRouter gets first chance at the
                // nav link, then the tab's URL goes to UrlRouter2; failing both, a tab name opens
                // ShopMultipleFormatsActivity and posts the name as an event.
                int index = (int) v.getTag();
                String url = ViewUtils.getExtraInfo(v, String.class);
                String name = (String) v.getTag(R.id.name);
                String nav_link = navList.get(index).nav_link;
                if (UrlRouter.routeUrl(getContext(), nav_link, shopId, JsonUtil.toJson(navList), mainColor, secondaryColor)){
                    return;
                }
                if (!TextUtils.isEmpty(url)) {
                    new UrlRouter2().handleUrl(getContext(), url);
                } else if (!TextUtils.isEmpty(name)) {
                    startActivity(new Intent().setClass(getContext(), ShopMultipleFormatsActivity.class));
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_SHOPFORMATS_CUSTOM_VIEW.getValue(), name));
                }
            });
        } else if (StringUtil.isEmpty(storeUrl)) {
            RootTabManager.create(getActivity(), view);
        } else {
            RootTabManager.createForShop(getActivity(), view, shopId, storeUrl);
        }
    }

    @Override
    public void refreshData() {
        String url = ApiUrls.API_RED_MARKET_LIST;
        if (!StringUtil.isEmpty(shopId)) {
            // A shop id scopes the list; for example, a path ending in bonus.html with shopId 12
            // becomes bonus-12.html.
            url = url.replace(".html", "-" + shopId + ".html");
        }
        HttpRequest request = new HttpRequest(buildApiUrl(url), getRefreshRequestCode());
        // The loading indicator shows only when needReload was set, and the flag is cleared so the
        // following page loads stay silent.
        request.showLoading = needReload;
        needReload = false;
        // The same page index is sent under both parameter names.
        request.add("page[cur_page]", pageIndex);
        request.add("go", pageIndex);
        addRequest(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_LOGIN_FOR_REFRESH:
                // The claim is retried only after a successful login and only when a bonus id was
                // stored.
                if (resultCode == Activity.RESULT_OK && !StringUtil.isEmpty(pendingBonusId)) {
                    requestBonus(pendingBonusId);
                }
                break;
        }
        // The parent still receives every result, including the login one.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null until the first receive click; after that it keeps the last clicked bonus id.
     */
    private String pendingBonusId = null;

    /**
     * Every request URL built here is passed through NavListUtils.replaceHost together with
     * storeUrl.
     */
    private String buildApiUrl(String url) {
        return NavListUtils.replaceHost(url, storeUrl);
    }
}
