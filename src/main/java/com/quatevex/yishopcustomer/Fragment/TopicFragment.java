/*
 * Shows a topic page built from server-supplied templates, optionally scoped to one shop or one
 * store host. onCreate reads the activity id, shop id, store URL and API override from the hosting
 * activity's intent. onCreateView then calls refreshData, which queues an HTTP_INDEX request;
 * handleResponseSucceed routes its body to loadIndex. loadIndex fills the templates, title,
 * background and a bottom tab bar built from site_nav. Template links come back through openLink,
 * which turns page, topic and shop-list links into activities or tab events and carries shopId and
 * storeUrl along; onBeforeStartActivity adds the same two values to other launches.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Activity.TopicActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.TopicBgAdapter;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.Model;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TopicModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.VideoModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.ViewModel.TabState;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicFragment extends CommonTemplateFragment {
    @BindView(R.id.topic_bg_rv)
    RecyclerView bgRecyclerView;
    /**
     * Stays null until a response with a non-empty site_nav builds the tab bar, so onEvent must
     * check it before touching tab states.
     */
    RootTabManager tabManager;

    private String actId;
    private String apiUrl;
    /**
     * Starts as the intent value and is replaced by a non-empty shop_id from the index response;
     * it is then sent as a request parameter and with every launch that copies it.
     */
    private String shopId;
    /**
     * When non-empty, request URLs are rewritten onto this host, and home, user and cart links
     * open MultiStoreRootActivity instead of switching tabs.
     */
    private String storeUrl;

    /**
     * Each extra is added only when its value is non-empty, and the shop id goes under both shop
     * keys. With storeUrl "X" the list API becomes "X/shop/list.html".
     */
    private Intent getShopGoodsListIntent() {
        Intent intent = new Intent();
        intent.setClass(getContext(), ShopGoodsListActivity.class);

        if (!StringUtil.isEmpty(this.shopId)) {
            intent.putExtra(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), this.shopId);
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), this.shopId);
        }

        if (!StringUtil.isEmpty(this.storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), this.storeUrl);
            intent.putExtra(RequestKey.KEY_API.getValue(), this.storeUrl + "/shop/list.html");
        }

        return intent;
    }

    /**
     * Puts shopId under both shop keys without checking it; openLink calls this only after
     * confirming shopId is non-empty.
     */
    private void openShop() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), this.shopId);
        intent.putExtra(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), this.shopId);
        startActivity(intent);
    }

    private void loadIndex(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onFailure(int status, String msg) {
                super.onFailure(status, msg);
                // Ending the pull-down header with FAILED stops the refresh indicator after a
                // failed parse or request.
                mPullableLayout.topComponent.finish(me.zongren.pullablelayout.Main.RefreshResult.FAILED);
            }

            @Override
            public void onSuccess(Model model) {
                DataModel dataModel = model.data;
                // A missing template list becomes an empty one, so setTemplates and the
                // template.size() call below always receive a list.
                if (dataModel.template == null) {
                    dataModel.template = new ArrayList<>();
                }

                // An empty shop_id keeps the id taken from the intent rather than clearing it.
                if (!StringUtil.isEmpty(model.data.shop_id)) {
                    shopId = model.data.shop_id;
                }
                TopicModel topicModel = model.data.topic;
                if (topicModel != null) {
                    // The adapter gets the topic model and the page takes its name as title;
                    // without a topic a fixed title is used instead.
                    indexAdapter.topicModel = topicModel;
                    getActivity().setTitle(model.data.topic.topic_name);
                } else {
                    getActivity().setTitle("专题活动");
                }

                setTemplates(model.data.template);
                // A background image takes precedence over a colour. The image list is sized to
                // the template count and is scrolled together with the main list in onScrolled. A
                // colour is first passed through ViewUtils.normalizeColor so Color.parseColor
                // accepts it. With neither, no background is set.
                if (model.data.topic != null && !StringUtil.isEmpty(model.data.topic.app_bg_image)) {
                    bgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    bgRecyclerView.setAdapter(new TopicBgAdapter(model.data.template.size(), model.data.topic.app_bg_image));
                } else if (model.data.topic != null && !StringUtil.isEmpty(model.data.topic.app_bg_color)) {
                    mRecyclerView.setBackgroundColor(Color.parseColor(ViewUtils.normalizeColor(model.data.topic.app_bg_color)));
                }

                // Without site_nav no tab bar is built and tabManager stays null.
                if (StringUtil.isEmpty(model.data.site_nav)) return;
                // Only the first six entries are kept; a response with eight entries shows six
                // tabs.
                if (model.data.site_nav.size() > 6) {
                    model.data.site_nav = model.data.site_nav.subList(0, 6);
                }
                // One router instance is shared by every tab of this bar.
                UrlRouter2 urlRouter = new UrlRouter2();

                tabManager = RootTabManager.build(getActivity(), getView(), null, model.data.site_nav, v -> {
                    if (ViewUtils.isFastClick()) return;

                    // The tag read here is replaced by StringUtil.getPosition in the tab-name
                    // branch.
                    int position = (int) v.getTag();
                    String url = ViewUtils.getExtraInfo(v, String.class);
                    String tabName = (String) v.getTag(R.id.name);
                    // A tab carrying a URL is routed through UrlRouter2. Otherwise its name
                    // decides. With storeUrl set, the first tab opens MultiStoreRootActivity and
                    // posts the name as EVENT_OPEN_MULTISTORE_CUSTOM_VIEW.
                    if (!TextUtils.isEmpty(url)) {
                        urlRouter.handleUrl(getContext(), url);
                    } else if (!TextUtils.isEmpty(tabName)) {
                        position = StringUtil.getPosition(v);
                        if (!StringUtil.isEmpty(storeUrl) && position == 0) {
                            startActivity(new Intent().setClass(getContext(), MultiStoreRootActivity.class));
                            EventBus.getDefault().post(
                                    new EventMessage(
                                            EventType.EVENT_OPEN_MULTISTORE_CUSTOM_VIEW.getValue(),
                                            tabName
                                    )
                            );
                        } else {
                            // IndexFragment only hides the loading indicator, since this page
                            // already stands for it. UserFragment while logged out starts login
                            // with REQUEST_CODE_LOGIN_FOR_REFRESH, which onActivityResult handles.
                            // Any other name is sent as EVENT_OPEN_CUSTOM_VIEW.
                            if (tabName.equals("IndexFragment")) {
                                hideActivityLoading();
                            } else {
                                if (tabName.equals("UserFragment") && !AppState.getInstance().isLoggedIn()) {
                                    goToLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH);
                                } else {
                                    ViewUtils.sendEvent(
                                            getContext(),
                                            EventType.EVENT_OPEN_CUSTOM_VIEW,
                                            -1,
                                            tabName
                                    );
                                }
                            }
                        }
                    }
                });
            }
        }, true);
    }

    private void loadVideoList(String response) {
        ResponseParser.parse(response, VideoModel.class, new ResponseParser.ResponseCallback<VideoModel>() {
            @Override
            public void onSuccess(VideoModel model) {
            }
        });
    }

    /**
     * Checks are made in a fixed order: page links, then topic links, fixed-price and
     * limited-discount lists, shop-list links, and finally UrlRouter2 for anything left. Each page
     * pattern accepts both the "page/x" and "/x.html" forms.
     */
    @Override
    public void openLink(String linkText) {
        String tabName = null;
        // 首页
        if (ViewUtils.isPageUrl(linkText)) {
            // Home link: with storeUrl it opens the store root on MultistoreIndexFragment, with
            // only shopId it opens the shop, and otherwise it just hides the loading indicator.
            if (linkText.matches("^page/index$|^/index.html$")) {
                if (!StringUtil.isEmpty(this.storeUrl)) {
                    MultiStoreRootActivity.launch(getContext(), shopId, storeUrl, "MultistoreIndexFragment");
                } else if (!StringUtil.isEmpty(this.shopId)) {
                    openShop();
                } else {
                    hideActivityLoading();
                }
                return;
            }
            // 用户页
            if (linkText.matches("^page/user$|^/user.html$")) {
                // With a store host the user page opens inside MultiStoreRootActivity; otherwise
                // it becomes a tab switch.
                if (!StringUtil.isEmpty(this.storeUrl)) {
                    MultiStoreRootActivity.launch(getContext(), shopId, storeUrl, "UserFragment");
                    return;
                }
                tabName = "UserFragment";
            }
            // 购物车页
            else if (linkText.matches("^page/cart$|^/cart.html$")) {
                if (!StringUtil.isEmpty(this.storeUrl)) {
                    MultiStoreRootActivity.launch(getContext(), shopId, storeUrl, "CartFragment");
                    return;
                }
                tabName = "CartFragment";
            }
            // 分类页
            else if (linkText.matches("^page/category$|^/category.html$")) {
                // Inside a shop or store context, the category link opens that shop's goods list
                // instead of the category tab.
                if (!StringUtil.isEmpty(this.shopId) || !StringUtil.isEmpty(this.storeUrl)) {
                    startActivity(getShopGoodsListIntent());
                    return;
                }
                tabName = "CategoryFragment";
            }
            // 店铺街页
            else if (linkText.matches("^page/shop_street$|^/shop_street.html$")) {
                tabName = "ShopStreetFragment";
            }

            // A page link that matches none of the patterns leaves tabName null and is dropped
            // here, without reaching UrlRouter2.
            if (StringUtil.isEmpty(tabName)) return;
            // The tab is chosen by its fragment name; -1 is passed in the numeric slot.
            ViewUtils.sendEvent(getContext(),
                    EventType.EVENT_OPEN_TAB_NUMBER,
                    -1,
                    tabName
            );
            return;
        }


        // 打开指定活动专题页面
        if (linkText.matches("/topic/(\\d+)(?:\\.html){0,1}(.*)")) {
            // The digit run right after "/topic/" is the id, so "/topic/12.html" gives "12", and
            // digits later in the link are ignored.
            Matcher matcher = Pattern.compile("/topic/(\\d+)").matcher(linkText);
            // This local id shadows the field, so the current page's actId is unchanged and only
            // the new TopicActivity receives the parsed id.
            String actId = "";
            if (matcher.find()) {
                actId = matcher.group(1);
            }
            Intent intent = new Intent();
            intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), actId);
            // Shop and store context are passed on so the nested topic loads under the same shop
            // and host.
            if (!StringUtil.isEmpty(this.shopId))
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), this.shopId);
            if (!StringUtil.isEmpty(this.storeUrl))
                intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), this.storeUrl);
            intent.setClass(getActivity(), TopicActivity.class);
            startActivity(intent);
            return;
        }


        // Both list pages receive the current shopId and storeUrl, which may be null.
        if (linkText.matches("^page\\/fixed\\-price\\-list$|^\\/fixed\\-price\\-list\\.html$")) {// 一口价
            FixedPriceListFragment.startFixedPriceList(getContext(), shopId, storeUrl);
            return;
        }
        if (linkText.matches("^page\\/limit\\-discount\\-list$|^\\/limit\\-discount\\-list\\.html$")) {// 限时折扣
            LimitedTimeDiscountFragment.startFixedPriceList(getContext(), shopId, storeUrl);
            return;
        }
        // The outer test accepts one or two numeric parts, but only the full "/shop-list-A-B.html"
        // form opens the goods list, using the second number as the category. For example
        // "/shop-list-3-17.html" gives category "17", while "/shop-list-3.html" passes the outer
        // test and returns with no action.
        if (linkText.matches("\\/shop\\-list(\\-\\d+){1,2}(?:\\.html){0,1}(.*)")) {
            Matcher matcher = Pattern.compile("^\\/shop-list-(\\d+)-(\\d+).html").matcher(linkText);
            if (matcher.matches()) {
                String categoryId = matcher.group(2);
                Intent intent = getShopGoodsListIntent();
                intent.putExtra(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue(), categoryId);
                startActivity(intent);
            }
            return;
        }
        // Links not recognised above, including unmatched non-page URLs, are handed to the generic
        // router.
        UrlRouter2 urlRouter = new UrlRouter2();
        urlRouter.handleUrl(getContext(), linkText);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseBody) {
        // HTTP_INDEX is the code refreshData uses, so its body goes to loadIndex. The video list
        // goes to loadVideoList, and all other codes go to the base class.
        switch (HttpRequestType.fromCode(requestCode)) {
            // 首页，获取模板列表
            case HTTP_INDEX:
                this.loadIndex(responseBody);
                break;
            case HTTP_WHAT_VIDEO_LIST:
                this.loadVideoList(responseBody);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseBody);
                break;
        }
    }

    /**
     * When an options bundle is given the values go into it; otherwise they become intent extras.
     * Each value is added only when non-empty.
     */
    @Override
    protected void onBeforeStartActivity(Intent intent, Bundle option) {
        if (option != null) {
            if (!StringUtil.isEmpty(this.storeUrl))
                option.putString(RequestKey.KEY_STORE_URL.getValue(), this.storeUrl);
            if (!StringUtil.isEmpty(this.shopId))
                option.putString(RequestKey.KEY_SHOP_ID.getValue(), this.shopId);
        } else {
            if (!StringUtil.isEmpty(this.storeUrl))
                intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), this.storeUrl);
            if (!StringUtil.isEmpty(this.shopId))
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), this.shopId);
        }
    }

    @Override
    protected void setLayoutResource() {
        this.layoutResId = R.layout.fragment_topic;
    }

    @Override
    protected void onBeforeRequest(HttpRequest httpRequest) {
        // Every request passing through this hook gets shop_id when the fragment has one, so
        // template requests stay scoped to the shop.
        if (!StringUtil.isEmpty(this.shopId)) {
            httpRequest.add("shop_id", this.shopId);
        }
    }

    @Override
    protected String buildRequestUrl(String originUrl) {
        // The host of each request URL is swapped for storeUrl by NavListUtils.replaceHost,
        // keeping follow-up requests on the store host.
        return NavListUtils.replaceHost(originUrl, this.storeUrl);
    }

    @Override
    public FrameLayout createHeaderView() {
        // The cast requires the fragment to be hosted by TopicActivity; its fullScreenView is used
        // as the header container.
        return ((TopicActivity) getActivity()).fullScreenView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RequestCode.fromValue(requestCode) == RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH) {
            // The user tab opens only on RESULT_OK. A cancelled login leaves the page as it is.
            if (resultCode == Activity.RESULT_OK) {
                ((YSCBaseActivity) getActivity()).openUserTab();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before the base click handling runs.
        if (ViewUtils.isFastClick()) return;
        super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.actId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ACT_ID.getValue());
        this.shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        this.storeUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        // Unlike the lines above, getExtras() returns null when the intent has no extras, so the
        // hosting intent must carry at least one.
        this.apiUrl = getActivity().getIntent().getExtras().getString(RequestKey.KEY_API.getValue());

        // Appending the activity id gives each topic its own floating-ad key; actId "12" appends
        // "_act_12".
        this.floatAdKey = this.floatAdKey + "_act_" + this.actId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // A request is issued every time the view is created, so recreating the view reloads the
        // page.
        this.refreshData();
        return v;
    }

    @Subscribe
    @Override
    public void onEvent(EventMessage message) {
        EventType type = EventType.fromValue(message.getType());
        switch (type) {
            case EVENT_UPDATE_CART_NUMBER:
                // Cart-count updates refresh the badge on every tab state. They are ignored until
                // the tab bar exists, and null states are skipped.
                if (tabManager == null) break;
                Iterator<Map.Entry<String, TabState>> iter = tabManager.getTabStates().entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, TabState> entry = iter.next();
                    TabState tabState = entry.getValue();
                    if (tabState != null) {
                        tabState.updateCartNumber();
                    }
                }
                break;
            default:
                super.onEvent(message);
        }
    }

    public void clearCache() {
        // Releases every Jzvd player, not only those in this page.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected int getEmptyTitleRes() {
        return R.string.emptyTopicDecoration;
    }

    @Override
    public void refreshData() {
        // The default path is TOPIC_URL followed by the activity id, and a non-empty apiUrl
        // replaces it entirely. Either way the host is then swapped for storeUrl, and the
        // HTTP_INDEX code routes the reply to loadIndex.
        String path = ApiUrls.TOPIC_URL + this.actId;
        if (!StringUtil.isEmpty(this.apiUrl)) {
            path = this.apiUrl;
        }
        HttpRequest httpRequest = new HttpRequest(
                NavListUtils.replaceHost(path, this.storeUrl),
                HttpRequestType.HTTP_INDEX.getCode()
        );

        this.addRequest(httpRequest);
    }

    @Override
    protected void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The background list is scrolled by the same dx and dy, so the background image stays
        // aligned with the templates above it.
        bgRecyclerView.scrollBy(dx, dy);
    }
}
