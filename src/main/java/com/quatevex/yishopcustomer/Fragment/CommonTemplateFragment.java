/*
 * Builds a scrolling page from a list of server templates and keeps it up to date as the user
 * scrolls and taps. setTemplates turns each raw template into a typed model through buildTemplate,
 * stores the result in IndexAdapter, and then starts follow-up paged requests for the near-shop,
 * goods-list and category-tab sections it finds. Reaching the bottom calls loadMore, which pages
 * the trailing tab template or calls loadGoods. Responses arrive through handleResponseSucceed or
 * the local responseListener and patch adapter templates in place, adding or removing a trailing
 * loading or load-disabled row. Taps are dispatched by view type in onClick, and actions that need
 * a login resume in onActivityResult.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.GoodsIntegralActivity;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.MapActivity;
import com.quatevex.yishopcustomer.Activity.SearchActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.IndexAdapter;
import com.quatevex.yishopcustomer.Other.GoodsFlyAnimator;
import com.quatevex.yishopcustomer.Other.AddToCartHelper;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdColumnModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ArticleModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BlankDataModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BonusS1Model;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsColumnModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsTitleDataModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GroupBuyModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GrouponTemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.HotsTemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.LimitTimeModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NavigationItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NavigationModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NearShopModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NearShopPageModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NoticeModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopListItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopStreetItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopStreetModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.VideoModel;
import com.quatevex.yishopcustomer.ResponseModel.Bonus.ReceiveBonusModel;
import com.quatevex.yishopcustomer.ResponseModel.CategoryListBean;
import com.quatevex.yishopcustomer.ResponseModel.IndexActGoodsInfo;
import com.quatevex.yishopcustomer.ResponseModel.IndexCustomModel;
import com.quatevex.yishopcustomer.ResponseModel.IndexGoodListModel;
import com.quatevex.yishopcustomer.Util.TemplateLayoutHelper;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.SharedPreferencesUtil;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;
import com.quatevex.yishopcustomer.View.FastScrollLinearLayoutManager;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.callback.DrawableCallback;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import lib.countdown.core.timer.CountDownTask;

import me.zongren.pullablelayout.Main.PullListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zongren.pullablelayout.Main.PullableLayout;
import me.zongren.pullablelayout.Main.PullableComponent;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses customise it through the protected no-op hooks (buildRequestUrl, onBeforeRequest,
 * onTemplatesLoaded, the scroll callbacks, createHeaderView). The PullListener callbacks are
 * implemented but left empty.
 */
public class CommonTemplateFragment extends YSCBaseFragment implements PullListener {

    /**
     * Bound by ButterKnife from R.id.recyclerView; initRecyclerView configures it after
     * super.onCreateView has returned the root view.
     */
    @BindView(R.id.recyclerView)
    CommonRecyclerView mRecyclerView;

    /**
     * Created in onCreate. Every position passed in from a clicked view, a request tag or an
     * ItemRange is an index into indexAdapter.templates, so code that inserts or removes templates
     * shifts what those stored positions refer to.
     */
    public IndexAdapter indexAdapter;

    @BindView(R.id.pullableLayout)
    PullableLayout mPullableLayout;
    @BindView(R.id.go_up_button)
    ImageView mGoToTopImageButton;
    // cart
    AddToCartHelper cartManager;

    /**
     * SharedPreferences key under which handleSuspendAd records the uid of the last floating ad
     * shown; it is public and not final, so another page may set its own key and keep a separate
     * record.
     */
    public String floatAdKey = "no_float_ad";

    /**
     * Assigned in initRecyclerView as a FastScrollLinearLayoutManager; it is null before that
     * method runs.
     */
    protected LinearLayoutManager linearLayoutManager;

    /**
     * Nothing shown here assigns this, so it stays null unless set from outside; when null, the
     * cart callbacks in initRecyclerView only show a toast.
     */
    GoodsFlyAnimator flyAnimator;

    /**
     * Created in onCreate and shared with the adapter; releaseCountDownTask detaches it from the
     * adapter before cancelling it in onDestroy.
     */
    CountDownTask countDownTask;

    //附近店铺和商品列表需要加载的位置
    private int nearShopPosition = -1;
    /**
     * Index of the m_goods_list template that still needs goods loaded, or -1 when there is none.
     * After the first page it is reset to -1 unless that template is the last server template,
     * which is the only case where further pages are requested.
     */
    private int goodsListPosition = -1;
    /**
     * Recomputed by setTemplates before onTemplatesLoaded runs, so subclasses can read it there;
     * it is true only when the first kept template is m_banner or m_ad_s3.
     */
    protected boolean hasTopBanner = false;
    // 平滑滚动的目标在可见范围之后
    protected boolean shouldScroll;
    // 首页模版数量
    protected int lastPosition = 0;
    /**
     * Number of templates kept by the last setTemplates call. Index templateCount - 1 is treated
     * as the last server template; loading rows and extra pages appended later sit beyond it, and
     * this count is not updated when they are added.
     */
    private int templateCount = 0;
    //定位
    private String latitude;
    private String longitude;
    //店铺
    private String nearShopIds = "";
    /**
     * Comma-joined goods ids taken from the m_goods_list template data, for example ids 5 and 7
     * give "5,7"; sent as goods_ids with every goods-list page request.
     */
    private String goodsIds = "";
    /**
     * cur_page 0 means no page has arrived yet; loadGoods asks for cur_page + 1, and
     * handleGoodsListResponse replaces this object with the page info from each response.
     */
    private PageModel goodsPage = new PageModel();
    /**
     * Same paging rule as goodsPage, for the near-shop section: 0 before the first response, then
     * replaced by each response's page info.
     */
    private NearShopPageModel nearShopPage = new NearShopPageModel();
    // 为false时不再弹出悬浮广告
    protected boolean suspendAdAllowed = true;
    /**
     * Gate for scroll-triggered loading. Each loading path clears it before its request
     * (loadMoreTab, loadNearShop, the goods branch of loadGoods), and the response handlers set it
     * back to true, so only one page load is started per trip to the bottom.
     */
    private boolean canLoadMore = true;
    /**
     * Set together with bonusPosition and bonusSubPosition when a bonus is tapped. They are kept
     * so takeBonus can run again after a login round trip, and so receiveBonus can mark the right
     * entry as claimed.
     */
    private BonusS1Model.BonusS1 pendingBonus;
    private int bonusPosition;
    private int bonusSubPosition;

    /**
     * 70 dp converted to pixels when the fragment is constructed; updateScrollOffset divides the
     * scroll offset by it, so the fade fraction reaches 1 at 70 dp of scroll.
     */
    float scrollThreshold = ViewUtils.dpToPx(AppState.getInstance().context, 70.0F);

    /**
     * Maps a category id to the raw JSON of its first page. requestCategoryGoods answers from this
     * map instead of the network when page 1 or lower is asked for; setTemplates clears it so a
     * new template set never reuses stale goods.
     */
    private Map<String, String> categoryCache = new HashMap<>();

    /**
     * Receives only requests queued directly on requestQueue with this listener rather than
     * through addRequest; in the code shown that is requestCategoryGoods. The what code picks the
     * branch and the request tag carries the target: an Integer template position for
     * HTTP_INDEX_GROUP, an ItemRange for category goods.
     */
    protected SimpleResponseListener<String> responseListener = new SimpleResponseListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            HttpRequestType type = HttpRequestType.fromCode(what);

            switch (type) {
                case HTTP_INDEX_GROUP: {
                    // The tag is unboxed to int, so the request that produced this response must
                    // have been tagged with an Integer template position.
                    final int position = (int) response.getTag();
                    ResponseParser.parse(response.get(), IndexActGoodsInfo.class, new ResponseParser.ResponseCallback<IndexActGoodsInfo>() {
                        @Override
                        public void onSuccess(IndexActGoodsInfo goodsInfo) {
                            Log.d("CommonTemplateFragment", "onSuccess: HTTP_INDEX_GROUP position=" + position);
                            Log.d("CommonTemplateFragment", "onSuccess: " + indexAdapter.templates.get(position).temp_code);
                            ((GroupBuyModel)indexAdapter.templates.get(position).targetData).goodsInfo = goodsInfo;
                            // The goods info is stored on the GroupBuyModel already attached at
                            // that position; rebinding only that row refreshes it without
                            // resetting the rest of the list.
                            indexAdapter.notifyItemChanged(position);
                        }

                    }, true);
                    break;
                }
                case HTTP_INDEX_CATEGORY_GOODS_LIST: {
                    // The range is built in requestCategoryGoods: start holds the template
                    // position, end the menu index and text the category id.
                    IndexAdapter.ItemRange range = (IndexAdapter.ItemRange) response.getTag();
                    handleCategoryGoodsResponse(response.get(), range);
                    break;
                }
            }
        }
    };

    /**
     * When not logged in, this starts login with REQUEST_CODE_LOGIN_FOR_BALANCE; onActivityResult
     * then calls this method again without looking at the result code, so the login check here
     * decides whether the balance page opens.
     */
    private void openBalancePage() {
        if (AppState.getInstance().isLoggedIn()) {
            AccountBalanceFragment.start(getContext());
        } else {
            goToLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_BALANCE);
        }
    }

    /**
     * The template at i must carry an ArticleModel as targetData, as buildTemplate attaches for
     * article templates; its article_1 list is handed to the article list page.
     */
    private void openArticleList(int i) {
        ArticleModel model = (ArticleModel) indexAdapter.templates.get(i).targetData;
        ArticleListFragment.startArticleList(getContext(), "文章列表", model.article_1);
    }

    /**
     * The clicked view's extra string is appended straight to ApiUrls.URL_ARTICLE, so extra "12"
     * opens URL_ARTICLE + "12" in the hybrid web view.
     */
    private void openWebUrl(String data) {
        Intent intent = new Intent(getActivity(), HybridWebViewActivity.class);
        intent.putExtra(RequestKey.KEY_URL.getValue(), ApiUrls.URL_ARTICLE + data);
        startActivity(intent);
    }

    /**
     * 文章链接
     *
     * @param position
     */
    private void openArticleLink(int position) {
        // The cast relies on buildTemplate having attached an ArticleModel to this template.
        ArticleModel model = (ArticleModel) indexAdapter.templates.get(position).targetData;
        // Only the first picture's link is followed; an empty picture list or an empty first link
        // makes the tap do nothing.
        if (!StringUtil.isEmpty(model.pic_1) && !StringUtil.isEmpty(model.pic_1.get(0).link)) {
            openLink(model.pic_1.get(0).link);
        }
    }

    /**
     * Same login-then-retry pattern as openBalancePage, using REQUEST_CODE_LOGIN_FOR_COLLECTION.
     */
    private void openCollection() {
        if (AppState.getInstance().isLoggedIn()) {
            CollectionFragment.start(getContext(), 0);
        } else {
            goToLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_COLLECTION);
        }
    }

    /**
     * Opening the ad also sets suspendAdAllowed to false, so later setTemplates calls skip m_ad_s5
     * templates for the life of this fragment.
     */
    private void openFloatAd(String data) {
        FloatADFragment.start(getContext(), data);
        disableAds();
    }

    /**
     * onClick passes categoryId "0" for brand taps. A brandId of "0" is left out of the intent
     * entirely, while any other value is added as the brand filter.
     */
    private void openGoodsList(String categoryId, String brandId) {
        Intent intent = GoodsListFragment.newIntent(getContext());
        intent.putExtra(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue(), categoryId);
        //若为全部商品,则传0
        if (!"0".equals(brandId)) {
            intent.putExtra(RequestKey.KEY_REQUEST_BRAND_ID.getValue(), brandId);
        }
        startActivity(intent);
    }

    /**
     * Opens the goods title's link only when it is non-empty; the template must hold a
     * GoodsTitleDataModel, which buildTemplate attaches for goods titles.
     */
    private void openGoodsTitleLink(int position) {
        GoodsTitleDataModel model = (GoodsTitleDataModel) indexAdapter.templates.get(position).targetData;
        if (!TextUtils.isEmpty(model.link)) {
            openLink(model.link);
        }
    }

    /**
     * A null model is ignored. The shop's coordinates and the user's coordinates from AppState are
     * both passed to the map, even when the user's are empty.
     */
    private void openShopMap(ShopListItemModel model) {
        if (model != null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MapActivity.class);
            intent.putExtra(RequestKey.KEY_MARKER_NAME.getValue(), model.shop_name);
            intent.putExtra(RequestKey.KEY_MARKER_SNIPPET.getValue(), model.simply_introduce);
            intent.putExtra(RequestKey.KEY_LATITUDE.getValue(), model.shop_lat);
            intent.putExtra(RequestKey.KEY_LONGITUDE.getValue(), model.shop_lng);
            intent.putExtra(RequestKey.KEY_LATITUDE_ME.getValue(), AppState.getInstance().latitude);
            intent.putExtra(RequestKey.KEY_LONGITUDE_ME.getValue(), AppState.getInstance().longitude);
            startActivity(intent);
        }
    }

    /**
     * position selects the navigation template and i the entry inside its mnav_1 list; an entry
     * without a link does nothing.
     */
    private void openNavigationItem(int position, int i) {
        NavigationModel model = (NavigationModel) indexAdapter.templates.get(position).targetData;
        NavigationItemModel item = model.mnav_1.get(i);
        if (!TextUtils.isEmpty(item.link)) {
            openLink(item.link);
        }
    }

    /**
     * Same first-picture-link rule as openArticleLink, applied to a NoticeModel template.
     */
    private void openNoticeLink(int position) {
        NoticeModel model = (NoticeModel) indexAdapter.templates.get(position).targetData;
        if (!StringUtil.isEmpty(model.pic_1) && !StringUtil.isEmpty(model.pic_1.get(0).link)) {
            openLink(model.pic_1.get(0).link);
        }
    }

    /**
     * Delegates to openShop with the id unchanged.
     */
    private void openShopFromLink(String shopId) {
        openShop(shopId);
    }

    /**
     * Opens the shop page for shopId; public so other code can reach it.
     */
    public void openShop(String shopId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }

    /**
     * Builds the same intent as openShop; onClick uses it for the dummy shop list, where the shop
     * id comes from the view's sub-position.
     */
    private void openShopActivity(String shopId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }

    /**
     * The url a template request goes to; the store and topic pages send it to the store's host.
     */
    protected String buildRequestUrl(String url) {
        // Returned unchanged here. takeBonus, requestCategoryGoods and loadGoods pass their URLs
        // through this method, so an override changes where those requests go.
        return url;
    }

    /**
     * The checks run in a fixed order: login first, so a later retry after login still finds
     * pendingBonus set; then a missing bonus; then the bonus status. Status "1" is what
     * receiveBonus writes after a claim, so a claimed bonus opens its search_url instead of being
     * claimed again, unless that url is "/index.html".
     */
    private void takeBonus() {
        if (!AppState.getInstance().isLoggedIn()) {
            goToLogin(RequestCode.REQUEST_CODE_TAKE_BONUS);
            return;
        }
        if (pendingBonus == null) {
            return;
        }
        if ("1".equals(pendingBonus.bonus_status)) {
            if (!pendingBonus.search_url.equals("/index.html")) {
                openLink(pendingBonus.search_url);
            }
            return;
        }
        // Status "2" only shows the "all taken" toast and sends nothing.
        if ("2".equals(pendingBonus.bonus_status)) {
            showToast("红包已经被抢光啦！");
            return;
        }

        // A POST with bonus_id; the response comes back through handleResponseSucceed under
        // HTTP_RECEIVE_BONUS and is handled by receiveBonus.
        HttpRequest request = new HttpRequest(buildRequestUrl(ApiUrls.API_RECEIVE_BONUS), HttpRequestType.HTTP_RECEIVE_BONUS.getCode(), RequestMethod.POST);
        request.showLoading = true;
        request.add("bonus_id", pendingBonus.bonus_id);
        onBeforeRequest(request);
        addRequest(request);
    }

    /**
     * @param data 悬浮广告数据
     * @param uid  悬浮广告id
     */
    private void handleSuspendAd(String data, String uid) {
        // Start and end times are in seconds, compared with the current time divided by 1000, and
        // a value of 0 means that side has no limit. For example, start 1000 with now 900 rejects
        // the ad, as does end 2000 with now 2100.
        AdColumnModel adColumnModel = JsonUtils.parse(data, AdColumnModel.class);
        adColumnModel.uid = uid;
        boolean isValid = true;
        //悬浮广告是否在有效期内
        long currentTime = System.currentTimeMillis() / 1000;
        if (adColumnModel.style_start_time > 0
                && currentTime < adColumnModel.style_start_time) {
            isValid = false;
        } else if (adColumnModel.style_end_time > 0
                && currentTime > adColumnModel.style_end_time) {
            isValid = false;
        }
        if (!isValid) {
            return;
        }
        //显示模式为空或0时, 同一个广告只弹出一次.
        if (StringUtil.isEmpty(adColumnModel.style_suspend_ad_show_model)
                || "0".equals(adColumnModel.style_suspend_ad_show_model)) {
            // In once-only mode the ad shows only when its uid differs from the stored one, and
            // the uid is stored before showing, so the same ad is not shown again on the next
            // template load.
            if (!adColumnModel.uid.equals(SharedPreferencesUtil.getSharedValue(getContext(), floatAdKey, ""))) {
                SharedPreferencesUtil.putSharedValue(getContext(), floatAdKey, adColumnModel.uid);
                openFloatAd(data);
            }
        } else {//其它显示模式,直接弹出
            // Other modes always show the ad and overwrite the stored uid with "0", so a later
            // once-only ad is compared against "0" rather than against an older uid.
            SharedPreferencesUtil.putSharedValue(getContext(), floatAdKey, "0");
            openFloatAd(data);
        }
    }

    /**
     * Parses the claim response. An unauthorized reply goes back to login with
     * REQUEST_CODE_TAKE_BONUS, which makes onActivityResult call takeBonus again after a
     * successful login.
     */
    private void receiveBonus(String responseString) {
        ResponseParser.parse(responseString, ReceiveBonusModel.class, new ResponseParser.ResponseCallback<ReceiveBonusModel>() {

            @Override
            public void onUnauthorized() {
                goToLogin(RequestCode.REQUEST_CODE_TAKE_BONUS);
            }

            @Override
            public void onSuccess(ReceiveBonusModel targetData) {
                // The toast and the user-info refresh event are sent before the status check, so
                // they happen for every successful parse.
                showToast("领取成功");
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));

                // When the returned status is 1 the template is left untouched; otherwise the
                // clicked entry, found through bonusPosition and bonusSubPosition, is marked "1"
                // so the next tap follows the search_url path in takeBonus.
                if (targetData.data.status == 1) {
                    return;
                }

                ((BonusS1Model)indexAdapter.templates.get(bonusPosition).targetData).bonus_1.get(bonusSubPosition).bonus_status = "1";
                indexAdapter.notifyItemChanged(bonusPosition);
            }
        });
    }

    /**
     * Each clickable adapter view carries a view type, a template position, an integer
     * sub-position and an optional extra object; this switch reads them once and routes by type,
     * and any type not listed falls through to the base class.
     */
    @Override
    public void onClick(View view) {

        ViewType viewType = ViewUtils.getViewType(view);
        int position = StringUtil.getPosition(view);
        int subPosition = StringUtil.getExtraInfo(view);
        switch (viewType) {
            case VIEW_TYPE_CATEGORY:
                CategoryListBean menuLevel1Model = ViewUtils.getExtraInfo(view, CategoryListBean.class);
                // Records the template position of the tapped category, keyed by categoryKey, in
                // the adapter before the goods request starts.
                indexAdapter.categoryPositions.put(menuLevel1Model.categoryKey, position);
                handleCategoryClick(menuLevel1Model);
                break;
            case VIEW_TYPE_BRAND:
                openGoodsList("0", ViewUtils.getExtraInfo(view, String.class));
                break;
            case VIEW_TYPE_TOP:
                scrollToTop();
                break;
            case VIEW_TYPE_SHOP_LIST_DUMMY:
                // For the dummy shop list the integer sub-position is used as the shop id, so
                // sub-position 42 opens shop "42".
                openShopActivity("" + subPosition);
                break;
            case VIEW_TYPE_GOODS_DUMMY_TITLE:
                startActivityWithLoginCheck(SearchActivity.class);
                break;
            case VIEW_TYPE_SHOP_LIST_DUMMY_LOCATION:
                openShopMapAt(position, subPosition);
                break;
            case VIEW_TYPE_AD:
                openAdLink(ViewUtils.getExtraInfo(view, String.class));
                break;
            case VIEW_TYPE_AD_COLUMN_THREE:
                openAdLink(ViewUtils.getExtraInfo(view, String.class));
                break;
            case VIEW_TYPE_ARTICLE:
                openArticleList(position);
                break;
            case VIEW_TYPE_ARTICLE_DETAIL:
                openWebUrl(ViewUtils.getExtraInfo(view, String.class));
                break;
            case VIEW_TYPE_ARTICLE_TITLE:
                openArticleLink(position);
                break;
            case VIEW_TYPE_SHOP:
                openShopLink(position, ViewUtils.getExtraInfo(view, String.class));
                break;
            case VIEW_TYPE_GOODS:
                openGoodsDetail(ViewUtils.getExtraInfo(view, String.class));
                break;
            case VIEW_TYPE_BUY_NOW:
            // Buy-now and goods4gid taps share one branch, and goods-list item taps below take the
            // same route: all open GoodsActivity by goods id, while plain goods taps open by sku
            // id.
            case VIEW_TYPE_GOODS4GID:
                openGoodsById(ViewUtils.getExtraInfo(view, String.class));
                break;
            case VIEW_TYPE_GOODS_LIST_ITEM:
                openGoodsById(ViewUtils.getExtraInfo(view, String.class));
                break;
            case VIEW_TYPE_NAVIGATION_ITEM:
                openNavigationItem(position, subPosition);
                break;
            case VIEW_TYPE_GOODS_TITLE:
                openGoodsTitleLink(position);
                break;
            case VIEW_TYPE_SHOP_LIST_TITLE:
                startActivity(ShopStreetFragment.newIntent(getContext()));
                break;
            case VIEW_TYPE_NOTICE:
                openNoticeLink(position);
                break;
            case VIEW_TYPE_SHOP_LOCATION:
                openShopMap(ViewUtils.getExtraInfo(view, ShopListItemModel.class));
                break;
            case VIEW_TYPE_PLUS:
                // Adds one unit of the item carried by the view; the helper's result is reported
                // through the DrawableCallback set up in initRecyclerView.
                cartManager.addToCart(ViewUtils.getExtraInfo(view, GoodsItemModel.class), 1);
                break;
            case VIEW_TYPE_BONUS_S1:
                // The tap context is stored before takeBonus runs so a login round trip and the
                // later receiveBonus call can still find which bonus was tapped.
                bonusPosition = position;
                bonusSubPosition = subPosition;
                pendingBonus = ViewUtils.getExtraInfo(view, BonusS1Model.BonusS1.class);
                takeBonus();
                break;

            case VIEW_TYPE_USER_INTEGRAL: {
                Intent intent = new Intent(getActivity(), GoodsIntegralActivity.class);
                intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), ViewUtils.getExtraInfo(view, String.class));
                startActivity(intent);
                break;
            }
            default:
                super.onClick(view);
        }
    }

    /**
     * 根据店铺id打开店铺
     */
    private void openShopLink(int position, String shopId) {
        // A position of -1 or an empty shop id does nothing.
        if (position != -1) {
            if (StringUtil.isEmpty(shopId)) {
                return;
            }
            openShopFromLink(shopId);
        }
    }

    /**
     * Hook run just before an activity starts; in this class only openGoodsDetail calls it, so an
     * override sees the goods detail intent and may add extras to it.
     */
    protected void onBeforeStartActivity(Intent intent, Bundle bundle) {
    }

    /**
     * 查询商品详情
     */
    public void openGoodsDetail(String skuId) {
        // Opens goods detail by sku id; openGoodsById opens the same activity by goods id instead.
        Intent intent = new Intent();
        intent.setClass(getActivity(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);
        onBeforeStartActivity(intent, null);
        startActivity(intent);
    }

    protected void openGoodsById(final String goodsId) {
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        startActivity(intent);
    }

    /**
     * layoutResId is set first, in onCreate, so it is in place before onCreateView runs. The
     * adapter must exist before initCountDownTask, which hands the task to it; the screen width is
     * stored for the adapter's layout code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutResource();
        indexAdapter = new IndexAdapter(getContext());
        initCountDownTask();
        indexAdapter.clickListener = this;
        indexAdapter.screenWidth = StringUtil.getScreenWidth(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initRecyclerView runs after the super call has produced the view, because it configures
        // the bound views and creates cartManager.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        // The countdown task is cancelled and every WebView the adapter registered is destroyed
        // before the base teardown; null entries are skipped.
        releaseCountDownTask();
        for (WebView wv : indexAdapter.webViews) {
            if (wv != null) {
                wv.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onRequestFailed(int what, String failedMsg) {
        // A failed goods-list or near-shop request clears every template and shows the error view,
        // not only the section that failed; other failures go to the base handler.
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_INDEX_GOODS_LIST:
                indexAdapter.templates.clear();
                mRecyclerView.showErrorView();
                break;
            case HTTP_INDEX_NEAR_SHOP_DUMMY:
                indexAdapter.templates.clear();
                mRecyclerView.showErrorView();
                break;
            default:
                super.onRequestFailed(what, failedMsg);
        }
    }

    /**
     * 跳转到登录界面,并且在返回这个界面的时候进行一些处理
     *
     * @param requestCode
     */
    protected void goToLogin(RequestCode requestCode) {
        // The enum's ordinal is used as the request code, and onActivityResult turns it back
        // through RequestCode.fromValue.
        startActivityForResultWith(LoginActivity.class, null, requestCode.ordinal());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 先交给加入购物车的处理
        if (cartManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        RequestCode code = RequestCode.fromValue(requestCode);
        switch (code) {
            case REQUEST_CODE_LOGIN_FOR_COLLECTION:
                openCollection();
                break;
            case REQUEST_CODE_LOGIN_FOR_BALANCE:
                openBalancePage();
                break;
            case REQUEST_CODE_TAKE_BONUS:
                // Only the bonus claim depends on RESULT_OK. The collection and balance cases call
                // their openers again regardless, and those re-check the login state themselves.
                if (resultCode == getActivity().RESULT_OK) {
                    takeBonus();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void releaseCountDownTask() {
        // The adapter is detached from the task before it is cancelled.
        indexAdapter.setCountDownTask(null);
        countDownTask.cancel();
    }

    private void initCountDownTask() {
        countDownTask = CountDownTask.create();
        indexAdapter.setCountDownTask(countDownTask);
    }

    /**
     * Nulls the raw JSON and sets the parsed model, so after this the template has data == null
     * and code that reads data, such as openShopMapAt or the m_goods_list scan in setTemplates, no
     * longer finds its source. Returns the same object it was given.
     */
    public static TemplateModel attachTargetData(TemplateModel templateModel, Object targetData) {
        templateModel.data = null;
        templateModel.targetData = targetData;
        return templateModel;
    }

    private void handleCategoryClick(CategoryListBean bean) {
        // A category with its own goods loads page 1 into the tab template; any other category
        // follows its link.
        if (bean.haveCategoryGoods) {
            // 分类商品位于最后一个模版时, 先移除加载更多item
            if (indexAdapter.templates.size() >= 2 && bean.parentPosition == indexAdapter.templates.size() - 2) {
                ViewType lastType = indexAdapter.getLastViewType();
                if (lastType == ViewType.VIEW_TYPE_LOADING || lastType == ViewType.VIEW_TYPE_LOAD_DISABLED) {
                    indexAdapter.removeLastItem();
                }
            }
            requestCategoryGoods(bean.cat_id, 1, bean.parentPosition, bean.menuIndex);
        } else {
            openLink(bean.link);
        }
    }

    protected void setLayoutResource() {
        // Subclasses override this to inflate a different layout; it runs from onCreate.
        layoutResId = R.layout.layout_common_template;
    }

    /**
     * Hook called once per setTemplates after the adapter has its new list and hasTopBanner is
     * set, but before the empty check and before any follow-up requests start.
     */
    protected void onTemplatesLoaded() {
    }

    /**
     * Resets paging state, section positions and the category cache first, because the scan below
     * refills them and responses from the previous set would otherwise be applied to the new list.
     */
    protected void setTemplates(List<TemplateModel> templates) {
        nearShopPage.cur_page = 0;
        goodsPage.cur_page = 0;
        nearShopPosition = -1;
        goodsListPosition = -1;
        indexAdapter.templates.clear();
        indexAdapter.notifyDataSetChanged();
        indexAdapter.categoryPositions = new HashMap<>();
        // webViews is kept: rebound holders reuse their WebViews, and onDestroy releases them all.

        categoryCache.clear();

        List<TemplateModel> rebuildTemplates = new ArrayList<>();

        for (TemplateModel template : templates) {
            if (template.temp_code.equals("m_ad_s5")) {    //悬浮广告模板
                // Floating-ad templates never become list rows. They are shown only while the
                // fragment is not hidden and ads are still allowed, and handleAdS5 applies the
                // time window and the once-only rule.
                if (isHidden || !suspendAdAllowed) {
                    continue;
                }
                handleAdS5(template);
            } else {
                TemplateModel t_new = buildTemplate(getContext(), template);
                // Unsupported templates and templates whose data fails buildTemplate's checks are
                // dropped, so adapter positions count only the kept templates.
                if (t_new == null) {
                    continue;
                }
                rebuildTemplates.add(t_new);
            }
        }
        // The adapter gets a new list object here; the clear above emptied the old one.
        indexAdapter.templates = rebuildTemplates;
        indexAdapter.notifyDataSetChanged();
        templateCount = indexAdapter.templates.size();

        hasTopBanner = (templateCount > 0) && ("m_banner".equals(indexAdapter.templates.get(0).temp_code) || "m_ad_s3".equals(indexAdapter.templates.get(0).temp_code));
        onTemplatesLoaded();

        // With no templates the empty view is shown and the method stops, so no follow-up loads
        // start and no footer row is added.
        if (templateCount == 0) {
            mRecyclerView.setEmptyImage(R.mipmap.bg_public);
            mRecyclerView.setEmptyTitle(getEmptyTitleRes());
            mRecyclerView.showEmptyView();
            return;
        }

        try {
            for (int i = 0; i < indexAdapter.templates.size(); i++) {

                // A tab template's style_layout is a list of rows of string cells. Wherever a
                // "1-2" cell follows a cell starting with "5-", the category list is read from the
                // key "category_" + row + previous column + "1"; row 0, column 2 gives
                // "category_011". Its first category is tagged with this template position and
                // row, and loaded at once.
                if (indexAdapter.templates.get(i).temp_code.equals("m_tab_s1")) {

                    if (StringUtil.isEmpty(indexAdapter.templates.get(i).data)) {
                        continue;
                    }
                    JSONObject dataJson = JsonUtils.parseJsonObject(indexAdapter.templates.get(i).data);
                    String layoutJsonStr = dataJson.getString("style_layout");

                    if (StringUtil.isEmpty(layoutJsonStr)) {
                        continue;
                    }

                    List<List<String>> list = JsonUtils.parseJsonWithType(layoutJsonStr, new TypeReference<List<List<String>>>(){});
                    for (int j = 0; j < list.size(); j++) {
                        List<String> bean = list.get(j);
                        for (int k = 1; k < bean.size(); k++) {
                            if ("1-2".equals(bean.get(k))) {
                                if (bean.get(k-1).startsWith("5-")) {
                                    List<CategoryListBean> beans = JsonUtils.parseJsonWithType(dataJson.getString("category_" + j + (k-1) + "1"),
                                            new TypeReference<List<CategoryListBean>>(){});
                                    if (StringUtil.isEmpty(beans)) {
                                        continue;
                                    }
                                    beans.get(0).parentPosition = i;
                                    beans.get(0).menuIndex = j;
                                    beans.get(0).haveCategoryGoods = true;
                                    handleCategoryClick(beans.get(0));
                                }
                            }
                        }

                    }

                } else if (indexAdapter.templates.get(i).temp_code.equals("m_activity_s1")) {   //团购模版

                    String tempIds = "";
                    GroupBuyModel groupBuyModel = (GroupBuyModel) indexAdapter.templates.get(i).targetData;
                    for (int j = 0; j < groupBuyModel.goods_1.size(); j++) {
                        tempIds = tempIds + groupBuyModel.goods_1.get(j).id;
                        if (j != groupBuyModel.goods_1.size() - 1) {
                            tempIds = tempIds + ",";
                        }
                    }

                } else if (indexAdapter.templates.get(i).temp_code.equals("m_goods_list")) {

                    //m_goods_list 没有targetData， 只不过需要这个定位, 所以需要解析data
                    if (!StringUtil.isEmpty(indexAdapter.templates.get(i).data)) {
                        // m_goods_list keeps its raw data after buildTemplate, so the goods ids
                        // are parsed from it here; if several m_goods_list templates exist, the
                        // ids and the position of the last one win.
                        IndexGoodListModel goodListModel = JsonUtils.parse(indexAdapter.templates.get(i).data, IndexGoodListModel.class);
                        if (goodListModel != null && goodListModel.getGoods_1() != null) {
                            goodsIds = "";//每次清理一下
                            for (int j = 0, size = goodListModel.getGoods_1().size(); j < size; j++) {
                                goodsIds = goodsIds + goodListModel.getGoods_1().get(j).getGoods_id();
                                if (j < size - 1) {
                                    goodsIds = goodsIds + ",";
                                }
                            }
                        }
                    }

                    // Set even when the data is empty, so the goods list still loads, with empty
                    // goods_ids.
                    goodsListPosition = i;

                } else if (indexAdapter.templates.get(i).temp_code.equals("m_near_shop")) {
                    // Shop ids are joined with a trailing comma, for example shops 3 and 8 give
                    // "3,8,". A style_roll of "1" turns on the adapter's bottom spacing and also
                    // makes loadNearShop send roll=1.
                    nearShopIds = "";
                    ShopStreetModel shopStreetModel = null;
                    if (!StringUtil.isEmpty(indexAdapter.templates.get(i).data)) {
                        shopStreetModel = JsonUtils.parse(indexAdapter.templates.get(i).data, ShopStreetModel.class);
                    }

                    if (shopStreetModel != null && "1".equals(shopStreetModel.style_roll)) {
                        indexAdapter.showBottomSpacing = true;
                    } else {
                        indexAdapter.showBottomSpacing = false;
                    }

                    if (shopStreetModel != null && !StringUtil.isEmpty(shopStreetModel.shop_1)) {
                        for (ShopStreetItemModel shop : shopStreetModel.shop_1) {
                            nearShopIds = nearShopIds + shop.shop_id + ",";
                        }
                    }
                    nearShopPosition = i;
                }
            }
        } catch (Exception e) {
            // Any exception in this scan is printed and ends the scan; positions found before it
            // stay set and the follow-up loads below still run.
            e.printStackTrace();
        }

        if (nearShopPosition >= 0 || goodsListPosition >= 0) {
            // reload is true so that a load-disabled row cannot block this first load; none has
            // been added yet at this point anyway.
            loadGoods(true);
        }

        lastPosition = templateCount - 1;

        // If the last template pages itself (shop list, tab or goods list), no footer is added
        // here because its loaders manage the footer. Otherwise a load-disabled row is appended,
        // which makes later non-reload loadGoods calls return early.
        ViewType lastViewType = indexAdapter.getViewTypeAt(lastPosition);
        switch (lastViewType) {
            case VIEW_TYPE_SHOP_LIST_DUMMY:
            case VIEW_TYPE_TAB:
            case VIEW_TYPE_GOODS_LIST:
            case VIEW_TYPE_SHOP_LIST:
                break;
            default:
                indexAdapter.addLoadDisabledItem();
                break;
        }
    }

    /**
     * 解析模版数据, 不能显示的模版返回null
     */
    public static TemplateModel buildTemplate(Context context, TemplateModel templateModel) {
        // Maps temp_code to a view type and drops unsupported types. Empty data is allowed only
        // for blank, goods-list and dummy shop-list templates, which are returned with their raw
        // data. Each branch below parses data into its model, returns null when the model's main
        // list or title is empty, lets TemplateLayoutHelper prepare sizes or colours, and attaches
        // the model.
        ViewType viewType = ViewUtils.getViewTypeByTemplateCode(templateModel.temp_code);
        if (viewType == ViewType.VIEW_TYPE_NOT_SUPPORT) {
            return null;
        }
        if (StringUtil.isEmpty(templateModel.data) && viewType != ViewType.VIEW_TYPE_BLANK
                && viewType != ViewType.VIEW_TYPE_GOODS_LIST && viewType != ViewType.VIEW_TYPE_SHOP_LIST_DUMMY) {
            return null;
        }
        if (viewType == ViewType.VIEW_TYPE_BLANK) {
            if (!StringUtil.isEmpty(templateModel.data)) {
                BlankDataModel blankDataModel = JsonUtils.parse(templateModel.data, BlankDataModel.class);
                // A height of 0 stays 0; any other height is converted from dp to pixels, for
                // example 10 dp on a 3x screen becomes 30.
                if (blankDataModel.style_height != 0) {
                    blankDataModel.style_height = ViewUtils.dpToPx(context, blankDataModel.style_height);
                }
                blankDataModel.style_bgcolor = ViewUtils.normalizeColor(blankDataModel.style_bgcolor);
                attachTargetData(templateModel, blankDataModel);
            }
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_AD_COLUMN) {
            AdColumnModel adColumnModel = JsonUtils.parse(templateModel.data, AdColumnModel.class);
            if (StringUtil.isEmpty(adColumnModel.pic_1)) {
                return null;
            }
            TemplateLayoutHelper.computeAdColumnSizes(context, adColumnModel);
            attachTargetData(templateModel, adColumnModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_AD_COLUMN_THREE) {
            AdColumnModel adColumnModel = JsonUtils.parse(templateModel.data, AdColumnModel.class);
            // The three-column ad is kept when either pic_1 or pic_2 has pictures; the other
            // single-list ad types below require pic_1.
            if (StringUtil.isEmpty(adColumnModel.pic_1) && StringUtil.isEmpty(adColumnModel.pic_2)) {
                return null;
            }
            TemplateLayoutHelper.alignAdColumnPics(adColumnModel);
            attachTargetData(templateModel, adColumnModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_AD_COLUMN_S3) {
            AdColumnModel adColumnModel = JsonUtils.parse(templateModel.data, AdColumnModel.class);
            if (StringUtil.isEmpty(adColumnModel.pic_1)) {
                return null;
            }
            // This layout is always laid out for a count of 4.
            TemplateLayoutHelper.setAdColumnStyleForCount(context, adColumnModel, 4);
            attachTargetData(templateModel, adColumnModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_AD_COLUMN_FOUR || viewType == ViewType.VIEW_TYPE_TOPIC_AD_COLUMN_FOUR) {
            AdColumnModel adColumnModel = JsonUtils.parse(templateModel.data, AdColumnModel.class);
            if (StringUtil.isEmpty(adColumnModel.pic_1)) {
                return null;
            }
            TemplateLayoutHelper.applyDefaultAdColumnStyle(context, adColumnModel);
            attachTargetData(templateModel, adColumnModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_NEWS_ONE) {
            ArticleModel articleModel = JsonUtils.parse(templateModel.data, ArticleModel.class);
            if (StringUtil.isEmpty(articleModel.pic_1)) {
                return null;
            }
            TemplateLayoutHelper.layoutArticleItems(context, articleModel);
            attachTargetData(templateModel, articleModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_NEWS_TWO) {
            ArticleModel articleModel = JsonUtils.parse(templateModel.data, ArticleModel.class);
            if (StringUtil.isEmpty(articleModel.article_1)) {
                return null;
            }
            TemplateLayoutHelper.setArticlePageMargin(context, articleModel);
            attachTargetData(templateModel, articleModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_NAVIGATION || viewType == ViewType.VIEW_TYPE_NAVIGATION_FIVE) {
            NavigationModel navigationModel = JsonUtils.parse(templateModel.data, NavigationModel.class);
            if (StringUtil.isEmpty(navigationModel.mnav_1)) {
                return null;
            }
            TemplateLayoutHelper.setNavigationSpanCount(navigationModel, viewType);
            attachTargetData(templateModel, navigationModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_ARTICLE) {
            ArticleModel articleModel = JsonUtils.parse(templateModel.data, ArticleModel.class);
            if (StringUtil.isEmpty(articleModel.article_1)) {
                return null;
            }
            attachTargetData(templateModel, articleModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_NOTICE) {
            NoticeModel noticeModel = JsonUtils.parse(templateModel.data, NoticeModel.class);
            // A notice is kept if it has pictures or a text entry, and dropped only when both are
            // missing.
            if (StringUtil.isEmpty(noticeModel.pic_1) && ViewUtils.isNull(noticeModel.text_1)) {
                return null;
            }
            attachTargetData(templateModel, noticeModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_TWO_COLUMN_GOODS) {
            GoodsColumnModel goodsColumnModel = JsonUtils.parse(templateModel.data, GoodsColumnModel.class);
            if (StringUtil.isEmpty(goodsColumnModel.goods_1)) {
                return null;
            }
            TemplateLayoutHelper.layoutGoodsColumn(context, goodsColumnModel);
            attachTargetData(templateModel, goodsColumnModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_THREE_COLUMN_GOODS || viewType == ViewType.VIEW_TYPE_USER_INTEGRAL
                || viewType == ViewType.VIEW_TYPE_TOPIC_TWO_COLUMN_GOODS) {
            GoodsColumnModel goodsColumnModel = JsonUtils.parse(templateModel.data, GoodsColumnModel.class);
            if (StringUtil.isEmpty(goodsColumnModel.goods_1)) {
                return null;
            }
            attachTargetData(templateModel, goodsColumnModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_GOODS_PROMOTION) {
            GoodsColumnModel goodsColumnModel = JsonUtils.parse(templateModel.data, GoodsColumnModel.class);
            if (StringUtil.isEmpty(goodsColumnModel.goods_1)) {
                return null;
            }
            TemplateLayoutHelper.layoutGoodsColumnSimple(context, goodsColumnModel);
            attachTargetData(templateModel, goodsColumnModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_SHOP_STREET) {
            ShopStreetModel shopStreetModel = JsonUtils.parse(templateModel.data, ShopStreetModel.class);
            if (StringUtil.isEmpty(shopStreetModel.shop_1)) {
                return null;
            }
            TemplateLayoutHelper.fillShopStreetLogos(shopStreetModel, templateModel);
            attachTargetData(templateModel, shopStreetModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_GOODS_TITLE) {
            GoodsTitleModel goodsTitleModel = JsonUtils.parse(templateModel.data, GoodsTitleModel.class);
            if (ViewUtils.isNull(goodsTitleModel.title_1)) {
                return null;
            }
            GoodsTitleDataModel titleData = goodsTitleModel.title_1;
            TemplateLayoutHelper.parseGoodsTitleColor(titleData);
            attachTargetData(templateModel, titleData);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_AD_TITLE_TWO || viewType == ViewType.VIEW_TYPE_AD_TITLE) {
            AdTitleModel adTitleModel = JsonUtils.parse(templateModel.data, AdTitleModel.class);
            // An ad title is kept only when title_1 exists and has a non-empty name.
            if (!ViewUtils.isNull(adTitleModel.title_1) && !StringUtil.isEmpty(adTitleModel.title_1.name)) {
                TemplateLayoutHelper.parseAdTitleColors(adTitleModel);
                attachTargetData(templateModel, adTitleModel);
                return templateModel;
            }
            return null;
        }
        if (viewType == ViewType.VIEW_TYPE_ACTIVITY_S1 || viewType == ViewType.VIEW_TYPE_ACTIVITY_S3) {
            GroupBuyModel groupBuyModel = JsonUtils.parse(templateModel.data, GroupBuyModel.class);
            if (StringUtil.isEmpty(groupBuyModel.goods_1)) {
                return null;
            }
            attachTargetData(templateModel, groupBuyModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_ACTIVITY_S2) {
            GrouponTemplateModel grouponTemplateModel = JsonUtils.parse(templateModel.data, GrouponTemplateModel.class);
            if (StringUtil.isEmpty(grouponTemplateModel.goods_1)) {
                return null;
            }
            TemplateLayoutHelper.fillGrouponFightNum(grouponTemplateModel);
            attachTargetData(templateModel, grouponTemplateModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_HOTS) {
            HotsTemplateModel hotsTemplateModel = JsonUtils.parse(templateModel.data, HotsTemplateModel.class);
            if (StringUtil.isEmpty(hotsTemplateModel.hot_images_1)) {
                return null;
            }
            TemplateLayoutHelper.layoutHotsTemplate(context, hotsTemplateModel);
            attachTargetData(templateModel, hotsTemplateModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_VIDEO) {
            VideoModel videoModel = JsonUtils.parse(templateModel.data, VideoModel.class);
            // A video template needs both a data object and a non-empty video_list.
            if (!ViewUtils.isNull(videoModel.data) && !StringUtil.isEmpty(videoModel.data.video_list)) {
                TemplateLayoutHelper.layoutVideoList(context, videoModel);
                attachTargetData(templateModel, videoModel);
                return templateModel;
            }
            return null;
        }
        if (viewType == ViewType.VIEW_TYPE_CUSTOM) {
            IndexCustomModel indexCustomModel = JsonUtils.parse(templateModel.data, IndexCustomModel.class);
            if (StringUtil.isEmpty(indexCustomModel.custom_1)) {
                return null;
            }
            // Custom templates attach whatever buildCustomHtml returns, not the parsed model.
            attachTargetData(templateModel, TemplateLayoutHelper.buildCustomHtml(indexCustomModel));
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_AD_BANNER) {
            AdColumnModel adColumnModel = JsonUtils.parse(templateModel.data, AdColumnModel.class);
            if (StringUtil.isEmpty(adColumnModel.pic_1)) {
                return null;
            }
            // The banner keeps its raw data; the sizes are only computed on the parsed copy.
            TemplateLayoutHelper.computeAdColumnSizes(context, adColumnModel);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_BONUS_S1) {
            BonusS1Model bonusS1Model = JsonUtils.parse(templateModel.data, BonusS1Model.class);
            if (StringUtil.isEmpty(bonusS1Model.bonus_1)) {
                return null;
            }
            attachTargetData(templateModel, bonusS1Model);
            return templateModel;
        }
        if (viewType == ViewType.VIEW_TYPE_ACTIVITY_S6) {
            LimitTimeModel limitTimeModel = JsonUtils.parse(templateModel.data, LimitTimeModel.class);
            if (StringUtil.isEmpty(limitTimeModel.goods_1)) {
                return null;
            }
            // Unlike the other branches this one does not return here; it falls through to the
            // shared return below with the model attached.
            attachTargetData(templateModel, limitTimeModel);
        }
        // Supported types without a branch above, such as goods lists and the dummy shop list,
        // come back unchanged with their raw data.
        return templateModel;
    }

    public static boolean isAtBottom(RecyclerView view) {
        // A null view counts as not at the bottom.
        if (view == null) {
            return false;
        }
        // At the bottom when the visible extent plus the scroll offset reaches the total range;
        // range 3000, extent 1000 and offset 2000 give true, and offset 1999 gives false.
        return view.computeVerticalScrollExtent() + view.computeVerticalScrollOffset() >= view.computeVerticalScrollRange();
    }

    private void requestCategoryGoods(String categoryId, int curPage, int parentPosition, int menuIndex) {

        // ItemRange is reused as a carrier: start holds the template position, end the menu index
        // and text the category id, which handleCategoryGoodsResponse reads back.
        IndexAdapter.ItemRange range = new IndexAdapter.ItemRange();
        range.start = parentPosition;
        range.end = menuIndex;
        range.text = categoryId;

        // Only page 1 or lower is answered from the cache, synchronously through the same handler;
        // later pages always go to the network so they can be appended.
        if (!StringUtil.isEmpty(categoryCache.get(categoryId)) && curPage <= 1) {
            handleCategoryGoodsResponse(categoryCache.get(categoryId), range);
        } else {
            HttpRequest request = new HttpRequest(buildRequestUrl(ApiUrls.API_TEMPLATE_DATA), HttpRequestType.HTTP_INDEX_CATEGORY_GOODS_LIST.getCode(), RequestMethod.GET);
            request.showLoading = false;
            request.add("page[cur_page]", curPage);
            request.add("page[page_size]", 12);
            request.add("cat_ids", categoryId);
            request.add("tpl_code", "cat_goods_list");
            onBeforeRequest(request);
            request.setTag(range);
            // Queued directly with responseListener rather than through addRequest, so the reply
            // is routed by responseListener's switch and not by handleResponseSucceed.
            requestQueue.add(request.getWhat(), request, responseListener);
        }
    }

    private boolean loadMoreTab() {

        // With no items there is no tab to page; false lets loadMore fall back to loadGoods, which
        // also returns early in that case.
        if (indexAdapter.getItemCount() == 0) {
            return false;
        }

        // Tab paging applies only when the last server template is a tab. canLoadMore is cleared
        // so scrolling cannot start a second request until handleCategoryGoodsResponse sets it
        // again.
        if (indexAdapter.getViewTypeAt(templateCount - 1) == ViewType.VIEW_TYPE_TAB) {
            canLoadMore = false;
            TemplateModel templateModel = indexAdapter.templates.get(templateCount-1);
            TemplateModel.TabInfo tabInfo = templateModel.tabInfo;

            if (tabInfo.onPullUp) {
                // Page info is keyed by the current menu index as a string. With cur_page 2 of
                // page_count 5 it requests page 3 using the category id stored in local_extra; at
                // the last page, or when pull-up paging is off, only a load-disabled row is added.
                PageModel pageModel = tabInfo.pageInfo.get(tabInfo.current+"");
                if (pageModel != null && pageModel.cur_page < pageModel.page_count) {
                    requestCategoryGoods(pageModel.local_extra, pageModel.cur_page+1, templateCount-1, templateModel.tabInfo.current);
                } else {
                    indexAdapter.addLoadDisabledItem();
                }
            } else {
                indexAdapter.addLoadDisabledItem();
            }

            // Returns true for every tab case, including the no-more-pages case, so loadMore never
            // calls loadGoods while a tab is the last template.
            return true;
        }

        return false;
    }

    private void handleCategoryGoodsResponse(String result, IndexAdapter.ItemRange range) {

        // Set before parsing, so a response that fails to parse still lets the next bottom scroll
        // try again.
        canLoadMore = true;

        ResponseParser.parse(result, GoodsListModel.class, new ResponseParser.ResponseCallback<GoodsListModel>() {
            @Override
            public void onSuccess(GoodsListModel targetData) {
                int position = range.start;
                // menuKey is the menu index as a string, not a page number. loadMoreTab
                // looks pageInfo up with tabInfo.current under the same kind of key, so both sides
                // must keep using the menu index.
                String menuKey = range.end + "";
                String categoryId = range.text;

                TemplateModel templateModel = indexAdapter.templates.get(position);

                if (templateModel.tabInfo == null) {
                    templateModel.tabInfo = new TemplateModel.TabInfo();
                }

                // The category id is saved on the page info because loadMoreTab reads it back from
                // local_extra to request the next page.
                PageModel pageModel = targetData.data.page;
                pageModel.local_extra = categoryId;

                templateModel.tabInfo.pageInfo.put(menuKey, pageModel);

                // Pages after the first on the last template are merged: the stored JSON for this
                // menu is parsed, the new list appended and the result re-serialised, so the
                // adapter always rebinds from one complete list. Page 1, or any page for a
                // template that is not last, replaces the stored JSON and is cached for this
                // category.
                if (position == templateCount - 1 && targetData.data.page.cur_page > 1) {
                    GoodsListModel originGoodsListModel = JsonUtils.parse(templateModel.tabInfo.responseStr.get(menuKey), GoodsListModel.class);
                    GoodsListModel thisGoodsListModel = JsonUtils.parse(result, GoodsListModel.class);
                    originGoodsListModel.data.list.addAll(thisGoodsListModel.data.list);
                    templateModel.tabInfo.responseStr.put(menuKey, JsonUtil.toJson(originGoodsListModel));
                } else {
                    templateModel.tabInfo.responseStr.put(menuKey, result);
                    categoryCache.put(range.text, result);
                }

                // 移除加载更多item
                if (position == templateCount - 1) {
                    // Footer handling applies only to the last template. The old loading or
                    // load-disabled row is swapped for a load-disabled row once cur_page reaches
                    // page_count, or for a loading row while more pages remain.
                    if (indexAdapter.getLastViewType() == ViewType.VIEW_TYPE_LOADING || indexAdapter.getLastViewType() == ViewType.VIEW_TYPE_LOAD_DISABLED) {
                        indexAdapter.removeLastItem();
                    }
                    if (targetData.data.page.cur_page >= targetData.data.page.page_count) {
                        indexAdapter.addLoadDisabledItem();
                        canLoadMore = false;
                    } else {
                        indexAdapter.addLoadingItem();
                    }
                }
                // The template object is passed as the change payload so the adapter can rebind
                // this row partially.
                indexAdapter.notifyItemChanged(position, templateModel);
            }
        });
    }

    private void handleGoodsListResponse(String result) {
        // Set before parsing, as in handleCategoryGoodsResponse, so a failed parse does not leave
        // scroll loading blocked.
        canLoadMore = true;
        ResponseParser.parse(result, GoodsListModel.class, new ResponseParser.ResponseCallback<GoodsListModel>() {

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
            }

            @Override
            public void onSuccess(GoodsListModel targetData) {
                // The first page fills the first m_goods_list template in place, replacing its raw
                // data with the goods list. goodsListPosition stays set only if that template is
                // the last server template, which is what allows later pages.
                if (goodsPage.cur_page == 0) {//第一页, 填充到已有的商品列表模版
                    goodsPage = targetData.data.page;
                    for (int i = 0; i < indexAdapter.templates.size(); i++) {
                        if (indexAdapter.templates.get(i).temp_code.equals("m_goods_list")) {
                            attachTargetData(indexAdapter.templates.get(i), targetData.data.list);
                            indexAdapter.notifyItemChanged(i);
                            if (goodsListPosition != templateCount - 1) {
                                goodsListPosition = -1;
                            }
                            break;
                        }
                    }
                } else {
                    // Later pages remove the trailing loading or load-disabled row, add the page
                    // as a new m_goods_list template, and add a load-disabled row when
                    // hasMorePages says the list is finished.
                    goodsPage = targetData.data.page;
                    // 需要加载更多
                    ViewType lastType = indexAdapter.getLastViewType();
                    if (lastType == ViewType.VIEW_TYPE_LOADING || lastType == ViewType.VIEW_TYPE_LOAD_DISABLED) {
                        indexAdapter.removeLastItem();
                    }
                    // The first page never reaches this branch, so the cur_page > 1 check only
                    // stops a repeated page 1; an empty list adds no template.
                    if (goodsPage.cur_page > 1 && !StringUtil.isEmpty(targetData.data.list)) {
                        TemplateModel templateModel = new TemplateModel();
                        templateModel.temp_code = "m_goods_list";
                        attachTargetData(templateModel, targetData.data.list);
                        indexAdapter.addTemplate(templateModel);
                    }
                    if (!hasMorePages(goodsPage.cur_page, goodsPage.page_count, goodsPage.page_size, targetData.data.list)) {
                        indexAdapter.addLoadDisabledItem();
                    }
                }
            }

        }, true);
    }

    /**
     * Returns false for an empty list or when currentPage has reached totalPage. Otherwise more
     * pages exist only if this page came back full: page 2 of 5 with 20 items and pageSize 20
     * gives true, while 13 items gives false.
     */
    private boolean hasMorePages(int currentPage, int totalPage, int pageSize, List items) {
        if (StringUtil.isEmpty(items)) {
            return false;
        }
        if (currentPage >= totalPage) {
            return false;
        }
        return items == null || items.size() >= pageSize;
    }

    private void handleNearShopResponse(String nearShopResult) {
        // Restored before parsing, as in the other response handlers.
        canLoadMore = true;
        ResponseParser.parse(nearShopResult, NearShopModel.class, new ResponseParser.ResponseCallback<NearShopModel>() {

            @Override
            public void onSuccess(NearShopModel targetData) {

                // A position of -1 means the section was already removed or finished, so a late
                // response is ignored.
                if (nearShopPosition == -1) {
                    return;
                }
                // When no shops come back, the near-shop template is removed. If it was the last
                // server template, a load-disabled row is added so scrolling stops asking.
                if (ViewUtils.isNull(targetData.data) || StringUtil.isEmpty(targetData.data.list)) {
                    //没有返回店铺,删除首页附近的店铺块
                    indexAdapter.templates.remove(nearShopPosition);
                    indexAdapter.notifyItemRemoved(nearShopPosition);
                    if (nearShopPosition == templateCount - 1) {
                        indexAdapter.addLoadDisabledItem();
                        canLoadMore = false;
                    }
                    nearShopPosition = -1;
                } else {
                    // When the section is the last template it pages: page 1 replaces the
                    // template's data, later pages are appended as new m_near_shop templates, and
                    // reaching page_count adds the load-disabled row and sets the position to -1.
                    nearShopPage = targetData.data.page;

                    if (nearShopPosition == templateCount - 1) {
                        ViewType lastType = indexAdapter.getLastViewType();
                        if (lastType == ViewType.VIEW_TYPE_LOADING || lastType == ViewType.VIEW_TYPE_LOAD_DISABLED) {
                            indexAdapter.removeLastItem();
                        }
                        // 列表之前有了数据,在第1页的时候我们只修改这个数据.
                        if (targetData.data.page.cur_page == 1) {
                            indexAdapter.templates.get(nearShopPosition).targetData = targetData;
                            indexAdapter.notifyItemChanged(nearShopPosition);
                        } else {
                            // 这个时候需要新建 模版数据
                            TemplateModel templateModel = new TemplateModel();
                            templateModel.temp_code = "m_near_shop";
                            templateModel.message = targetData.message;
                            templateModel.targetData = targetData;
                            indexAdapter.addTemplate(templateModel);
                        }
                        if (targetData.data.page.cur_page >= targetData.data.page.page_count) {
                            indexAdapter.addLoadDisabledItem();
                            canLoadMore = false;
                            nearShopPosition = -1;
                        }

                    } else {
                        // A near-shop section that is not last shows only its first page, so its
                        // position is cleared to stop any further requests.
                        indexAdapter.templates.get(nearShopPosition).targetData = targetData;
                        indexAdapter.notifyItemChanged(nearShopPosition);
                        nearShopPosition = -1;
                    }
                }
            }

        }, true);
    }

    //加载附近的店铺
    private void loadNearShop() {
        // A loading row is added only for later pages of a trailing section; the first load
        // (cur_page 0) adds none. The request asks for 12 shops with the collected ids and the
        // user's position from AppState. This URL does not pass through buildRequestUrl and
        // onBeforeRequest.
        canLoadMore = false;
        if (nearShopPosition == templateCount - 1 && nearShopPage.cur_page >= 1) {
            indexAdapter.addLoadingItem();
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_TEMPLATE_DATA, HttpRequestType.HTTP_INDEX_NEAR_SHOP_DUMMY.getCode(), RequestMethod.GET);

        request.add("page[cur_page]", nearShopPage.cur_page + 1);
        request.add("page[page_size]", 12);
        request.add("shop_ids", nearShopIds);

        request.showLoading = false;
        request.add("tpl_code", "m_near_shop");
        request.add("lng", AppState.getInstance().longitude);
        request.add("lat", AppState.getInstance().latitude);
        if (indexAdapter.showBottomSpacing) {
            request.add("roll", "1");
        }
        addRequest(request);
    }

    /**
     * Hook called with each request built by takeBonus, requestCategoryGoods and loadGoods just
     * before it is queued, so subclasses can add parameters.
     */
    protected void onBeforeRequest(HttpRequest request) {
    }

    @Override
    public void onResume() {
        // WebViews are made visible and resumed before the base onResume runs.
        resumeWebViews();
        super.onResume();
    }

    /**
     * resume web views
     */
    private void resumeWebViews() {
        // Null entries in the adapter's WebView list are skipped; each live one has its view and
        // JavaScript timers resumed.
        for (WebView wv : indexAdapter.webViews) {
            if (wv == null) continue;
            wv.setVisibility(View.VISIBLE);
            wv.onResume();
            wv.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        // WebViews are paused before the base onPause runs.
        pauseWebViews();
        super.onPause();
    }

    /**
     * pause web views
     */
    private void pauseWebViews() {
        // Pauses each live WebView and its timers. pauseTimers is global to the WebView process,
        // so onResume must call resumeTimers again, which resumeWebViews does.
        for (WebView wv : indexAdapter.webViews) {
            if (wv == null) continue;
            wv.onPause();
            wv.pauseTimers();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so setTemplates can skip floating ads while the fragment is hidden.
        isHidden = hidden;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private boolean isHidden;

    /**
     * Overridable step for floating-ad templates, handed the raw data and uid; the default applies
     * the time window and show-mode rules in handleSuspendAd.
     */
    protected void handleAdS5(TemplateModel templateModel) {
        handleSuspendAd(templateModel.data, templateModel.uid);
    }

    /**
     * 加载首页列表数据
     *
     * @param reload
     */
    protected void loadGoods(boolean reload) {

        // Returns early with no items, while a loading row is pending, or at a load-disabled row
        // unless reload is set. Both the near-shop and goods-list requests can start from a single
        // call.
        if (indexAdapter.getItemCount() == 0) {
            return;
        }

        ViewType viewType = indexAdapter.getLastViewType();
        if (viewType == ViewType.VIEW_TYPE_LOADING || (viewType == ViewType.VIEW_TYPE_LOAD_DISABLED && !reload)) {
            return;
        }

        // 加载附近的店铺
        if (nearShopPosition >= 0) {
            // Near shops load only when a section position is set and privacy consent is recorded;
            // without consent the near-shop template stays as built.
            loadNearShopIfEnabled();
        }

        // 加载首页的商品列表数据
        if (goodsListPosition >= 0) {
            // A trailing goods list that already has pages gets a loading template appended before
            // the request. The request asks for goodsPage.cur_page + 1 with 20 goods per page and
            // the goods ids from setTemplates.
            canLoadMore = false;

            if (goodsListPosition == templateCount - 1 && goodsPage.cur_page >= 1) {
                TemplateModel templateModel = new TemplateModel();
                templateModel.temp_code = "TEMPLATE_CODE_LOADING";
                indexAdapter.addTemplate(templateModel);
            }
            HttpRequest request = new HttpRequest(buildRequestUrl(ApiUrls.API_TEMPLATE_DATA), HttpRequestType.HTTP_INDEX_GOODS_LIST.getCode(), RequestMethod.GET);

            request.showLoading = false;
            request.add("page[cur_page]", goodsPage.cur_page + 1);
            request.add("page[page_size]", 20);
            request.add("goods_ids", goodsIds);
            request.add("tpl_code", "m_goods_list");
            onBeforeRequest(request);
            addRequest(request);
        }
    }

    protected void loadNearShopIfEnabled() {

        // Without recorded privacy consent no location-based request is sent; subclasses may
        // override this check.
        if (!AppState.getInstance().privacyAgreed) {
            return;
        }

        loadNearShop();
    }

    public void openShopMapAt(int position, int i) {
        // Reads the template's raw data, not targetData, and i indexes the shop list inside it.
        // The user's coordinates are added only when both latitude and longitude are non-empty.
        TemplateModel templateModel = indexAdapter.templates.get(position);
        NearShopModel model = JsonUtils.parse(templateModel.data, NearShopModel.class);

        List<ShopListItemModel> shopListItemModels = model.data.list;
        String markerName = shopListItemModels.get(i).shop_name;
        String latitude = shopListItemModels.get(i).shop_lat;
        String longitude = shopListItemModels.get(i).shop_lng;
        String snippet = shopListItemModels.get(i).simply_introduce;
        Intent intent = new Intent();
        intent.setClass(getActivity(), MapActivity.class);
        intent.putExtra(RequestKey.KEY_MARKER_NAME.getValue(), markerName);
        intent.putExtra(RequestKey.KEY_MARKER_SNIPPET.getValue(), snippet);
        intent.putExtra(RequestKey.KEY_LATITUDE.getValue(), latitude);
        intent.putExtra(RequestKey.KEY_LONGITUDE.getValue(), longitude);
        if (!StringUtil.isEmpty(AppState.getInstance().latitude)
                && !StringUtil.isEmpty(AppState.getInstance().longitude)) {
            intent.putExtra(RequestKey.KEY_LATITUDE_ME.getValue(), AppState.getInstance().latitude);
            intent.putExtra(RequestKey.KEY_LONGITUDE_ME.getValue(), AppState.getInstance().longitude);
        }
        startActivity(intent);
    }

    @Override
    protected void handleResponseSucceed(int what, String result) {
        // The cart helper sees every successful response first; when it returns true the response
        // belonged to an add-to-cart request and routing stops.
        if (cartManager.handleAddAction(what, result)) {
            return;
        }
        HttpRequestType httpRequestType = HttpRequestType.fromCode(what);
        switch (httpRequestType) {
            case HTTP_INDEX_NEAR_SHOP_DUMMY:
                handleNearShopResponse(result);
                break;
            case HTTP_INDEX_GOODS_LIST:
                handleGoodsListResponse(result);
                break;
            case HTTP_RECEIVE_BONUS:
                receiveBonus(result);
                break;
            default:
                super.handleResponseSucceed(what, result);
        }
    }

    /**
     * Pull-to-refresh events are received but not acted on here.
     */
    @Override
    public void onRefresh(PullableComponent pullState) {

    }

    /**
     * Pull state changes are ignored here.
     */
    @Override
    public void onPullStateChanged(PullableComponent pullState, int i) {

    }

    /**
     * A cancelled pull needs no handling here.
     */
    @Override
    public void onPullCancel(PullableComponent pullState) {

    }

    /**
     * Permanent for this fragment instance: nothing here sets suspendAdAllowed back to true.
     */
    protected void disableAds() {
        suspendAdAllowed = false;
    }

    /**
     * Hook for when the user starts dragging the list.
     */
    protected void onScrollDragging() {

    }

    /**
     * Hook for when scrolling comes to rest.
     */
    protected void onScrollStopped() {

    }

    /**
     * Hook called after every scroll state change, including settling, after any dragging or idle
     * hook.
     */
    protected void onScrollSettled() {

    }

    /**
     * Hook receiving each scroll delta before the go-to-top button and fade fraction are updated.
     */
    protected void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }


    /**
     * Drives both the scroll hooks and bottom-of-list loading; it is registered in
     * initRecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    onScrollStopped();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    onScrollDragging();
                    break;
            }
            onScrollSettled();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Loading starts only when canLoadMore allows it and the list is at the bottom; each
            // loader clears the flag, so repeated scroll events while a request is in flight start
            // nothing.
            if (canLoadMore && isAtBottom(recyclerView)) {
                loadMore();
            }

            CommonTemplateFragment.this.onScrolled(recyclerView, dx, dy);
            // Passes the absolute scroll offset, not dy, so the button alpha and the fade depend
            // on position in the list.
            updateScrollOffset(recyclerView.computeVerticalScrollOffset());
        }
    };

    /**
     * Default is no header; subclasses return a container, which initRecyclerView hands to the
     * adapter.
     */
    public FrameLayout createHeaderView() {
        return null;
    }

    protected void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // Uses the first and last attached children to find the visible range.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 目标可见, 把它滚动到顶部
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).getTop());
            }
        } else {
            // 目标在最后一个可见项之后
            recyclerView.smoothScrollToPosition(position);
            // A target past the last visible item is scrolled into view first, and shouldScroll
            // records that it may not yet be at the top.
            shouldScroll = true;
        }
    }

    protected void updateScrollOffset(int dy) {
        // The go-to-top button is hidden below 100 px of offset and fades in over the next 50 px:
        // offset 125 gives alpha 0.5, and any offset from 150 up gives 1.
        float imageBtnHideAlpha;
        if (dy < 100) {
            imageBtnHideAlpha = 0;
        } else {
            imageBtnHideAlpha = 0 + ((dy - 100) / 50f);
            if (imageBtnHideAlpha > 1) {
                imageBtnHideAlpha = 1;
            }
        }
        mGoToTopImageButton.setAlpha(imageBtnHideAlpha);
        if (imageBtnHideAlpha <= 0) {
            mGoToTopImageButton.setVisibility(View.INVISIBLE);
        } else {
            mGoToTopImageButton.setVisibility(View.VISIBLE);
        }

        // The fade fraction is the offset over scrollThreshold, clamped to 0..1; with a 210 px
        // threshold, offset 105 gives 0.5.
        float fadeAmount = dy / scrollThreshold;
        if (fadeAmount < 0) {
            fadeAmount = 0;
        }
        if (fadeAmount > 1) {
            fadeAmount = 1;
        }

        onScrollFraction(fadeAmount);
    }

    /**
     * Hook receiving the clamped 0..1 fade fraction on every scroll.
     */
    protected void onScrollFraction(float fadeAmount) {
    }

    protected void initRecyclerView() {
        // The header is created before the adapter is attached so the adapter has its container
        // from the first layout pass.
        indexAdapter.headerContainer = createHeaderView();

        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        setRecyclerView(mRecyclerView);
        // Taps on the empty or error view go to onClick, like adapter item taps.
        mRecyclerView.setEmptyViewClickListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);

        linearLayoutManager = new FastScrollLinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(indexAdapter);
        if (!ViewUtils.isNull(mPullableLayout)) {
            // The pull layout may be absent from a subclass layout, so the listener is set only
            // when it is bound.
            mPullableLayout.topComponent.setOnPullListener(this);
        }
        // 关闭item变化时的动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The go-to-top button is tagged with VIEW_TYPE_TOP so the shared onClick switch sends it
        // to scrollToTop.
        ViewUtils.setViewType(mGoToTopImageButton, ViewType.VIEW_TYPE_TOP);
        mGoToTopImageButton.setOnClickListener(this);
        // 有flyAnimator时交给它做动画, 否则只提示加入成功
        cartManager = new AddToCartHelper(this, new DrawableCallback() {

            @Override
            public void setDrawableBounds(Drawable realDrawable, int startX, int startY, int score) {
                if (flyAnimator != null) {
                    flyAnimator.flyFromView(realDrawable, startX, startY, score);
                } else {
                    showToast("加入购物车成功");
                }

            }

            @Override
            public void setLevel(int level) {
                if (flyAnimator != null) {
                    flyAnimator.showScoreAtTarget(level);
                } else {
                    showToast("加入购物车成功");
                }
            }
        });
    }

    /**
     * String resource for the empty view's title; subclasses override it to change the text.
     */
    protected int getEmptyTitleRes() {
        return R.string.emptyIndexDecoration;
    }

    //分别是 附近的店铺加载,更多 和 首页商品发现 加载
    private void loadMore() {
        Log.d("CommonTemplateFragment", "loadMore: ");
        // Tab paging takes precedence: loadGoods runs only when the last template is not a tab,
        // and without reload, so a load-disabled footer stops it.
        if (loadMoreTab()) {
            return;
        }

        loadGoods(false);
    }

    /**
     * Empty ad links are ignored.
     */
    public void openAdLink(String link) {
        if (!StringUtil.isEmpty(link)) {
            openLink(link);
        }
    }

    protected void openLink(String link) {
        // Every link, whether from a navigation entry, ad, notice, bonus or category, is resolved
        // by a new UrlRouter2 for the current context.
        new UrlRouter2().handleUrl(getContext(), link);
    }


}
