/*
 * Builds the user-center screen as a list of section items and sends taps on them to other
 * screens. initRecyclerView first builds placeholder rows from a null response, then refreshData
 * requests the user-center API. onDataLoaded stores the parsed Model in responseModel, copies
 * account fields into the AppState singleton and calls rebuildItems, whose add methods append the
 * header, assets, banner, orders, short video, toolbox and logout sections in that order. Taps
 * reach onClick, which holds a tap made while logged out and replays it on a login event, then
 * dispatches by view type through handleClickType or, for toolbox links, by path pattern. Logout
 * runs as a confirm dialog, a sign-off request, response handling, a logout event and a fresh
 * login screen.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.yishopcustomer.Activity.AccountSecurityActivity;
import com.quatevex.yishopcustomer.Activity.BackActivity;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.DepositCardActivity;
import com.quatevex.yishopcustomer.Activity.DistribActivity;
import com.quatevex.yishopcustomer.Activity.GiftCardsActivity;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ShortVideo.ShortVideoActivity;
import com.quatevex.yishopcustomer.Activity.TitleWebViewActivity;
import com.quatevex.yishopcustomer.Adapter.usercenter.UserCenterAdapter;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.Fragment.PlatBargain.PlatBargainOrderFragment;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.NewFansFragment;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.NewLikeFragment;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.User.CustomButtonModel;
import com.quatevex.yishopcustomer.ResponseModel.User.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.User.Model;
import com.quatevex.yishopcustomer.ResponseModel.User.OrderModel;
import com.quatevex.yishopcustomer.ResponseModel.User.ToolBoxNavListBean;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppUrlRouter2;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.ViewModel.BannerBean;
import com.quatevex.yishopcustomer.ViewModel.User.ButtonModel;
import com.quatevex.yishopcustomer.ViewModel.User.CommonItemModel;
import com.quatevex.yishopcustomer.ViewModel.User.MyAssetsModel;
import com.quatevex.yishopcustomer.ViewModel.User.TitleModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.UrlPattern;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List fragment whose rows are CommonItemModel sections. It is also the adapter's click listener
 * and receives confirm-dialog results, activity results and EventMessage events, passing unknown
 * event types to the base class.
 */
public class UserFragment extends CommonSimpleListFragment {

    /**
     * A tap made while logged out, held in pendingAction and run once after a login event arrives.
     */
    private interface PendingAction {
        void execute();
    }

    /**
     * Last parsed user-center response. It is null until the first successful load, and every add
     * method checks for that null before reading it. Several add methods also rewrite its lists in
     * place.
     */
    private Model responseModel;
    private UserCenterAdapter adapter;
    /**
     * Balance text from the HTTP_USER_SURPLUS response, written into the assets row when a
     * matching row is found.
     */
    private String moneyAll = "";
    /**
     * Sections in screen order; rebuildItems replaces it with a new list on every rebuild rather
     * than clearing it.
     */
    private List<Object> itemList = new ArrayList();
    /**
     * Created in initRecyclerView after the first rebuild; onClick uses it for toolbox links that
     * match none of the known paths.
     */
    private AppUrlRouter2 urlRouter;
    /**
     * Holds at most one deferred tap: onClick clears it on each tap, and onEvent clears it after
     * running it.
     */
    private UserFragment.PendingAction pendingAction;
    /**
     * Store URL of the hosting MultiStoreRootActivity, or null in any other host; passed to the
     * order and collection screens.
     */
    private String multiStoreId;

    /**
     * Copied from integral_model on every load.
     */
    private String integralModel;


    /**
     * status is one of the order filters that handleClickType passes, such as "unpayed" or "all";
     * no custom API URL is given.
     */
    public void openOrderList(String status) {
        OrderListFragment.start(getContext(), status, null, multiStoreId);
    }

    /**
     * Both free-order entry points open the same list with status "all"; the last argument is -1
     * here and 1 for reach-buy orders.
     */
    public void openFreeOrders() {
        OrderListFreeFragment.start(getContext(), "all", -1);
    }

    public void openReachbuyOrders() {
        OrderListFreeFragment.start(getContext(), "all", 1);
    }

    /**
     * Virtual orders reuse the normal order list with no status filter and the virtual-order API
     * URL.
     */
    public void openVirtualOrders() {
        OrderListFragment.start(getContext(), null, ApiUrls.API_VIRTUAL_ORDER_LIST, multiStoreId);
    }

    private void openAddressList() {
        AddressListFragment.createIntent(getContext(), 2, 2, false);
    }

    private void openMessageCenter() {
        startActivity(MessageCenterFragment.createIntent(getContext()));
    }

    /**
     * Reads app_distrib from responseModel, so it needs a loaded response; the check screen below
     * takes the same two texts.
     */
    private void openDistributorApply() {
        DistributorApplyFragment.start(getContext(), responseModel.data.app_distrib.distrib_text, responseModel.data.app_distrib.getDistributorText);
    }

    private void openDistributorCheck() {
        DistributorCheckFragment.start(getContext(), responseModel.data.app_distrib.distrib_text, responseModel.data.app_distrib.getDistributorText);
    }

    /**
     * Passes the same two distributor texts as intent extras under the request-key names.
     */
    private void openDistribActivity() {
        Intent intent = new Intent(getContext(), DistribActivity.class);
        intent.putExtra(RequestKey.KEY_DISTRIB_TEXT.getValue(), responseModel.data.app_distrib.distrib_text);
        intent.putExtra(RequestKey.KEY_GETDISTRIBUTOR_TEXT.getValue(), responseModel.data.app_distrib.getDistributorText);
        startActivity(intent);
    }

    /**
     * Opens the short-video screen on page 3 with a sub-page index; notes use index 0 and likes
     * use index 3.
     */
    private void openShortVideoUser(int pageIndex) {
        Intent intent = new Intent(getContext(), ShortVideoActivity.class);
        intent.putExtra(RequestKey.KEY_PAGE.getValue(), 3);
        intent.putExtra("SHORT_VIDEO_USER_PAGE_INDEX", pageIndex);
        startActivity(intent);
    }


    /**
     * pageType 1 opens the shopping-card view and 0 opens the savings-card view, as chosen in
     * handleClickType.
     */
    private void openDepositCard(int pageType) {
        Intent intent = new Intent(getContext(), DepositCardActivity.class);
        intent.putExtra(RequestKey.KEY_PAGE.getValue(), pageType);
        startActivity(intent);
    }

    /**
     * Builds the share URL from the base URL and the loaded user id. For user 42 the path is
     * "/distributor/share.html?is_app=1&uid=42" after the base URL. It needs a loaded response.
     */
    private void openInviteCodePage() {
        Intent intent = new Intent(getActivity(), TitleWebViewActivity.class);
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "我的邀请码");
        intent.putExtra(RequestKey.KEY_URL.getValue(), ViewUtils.getBaseUrl() + "/distributor/share.html?is_app=1&uid=" + responseModel.data.info.user_info.user_id);
        startActivity(intent);
    }

    private void openHybridWebView(String url) {
        Intent intent = new Intent(getActivity(), HybridWebViewActivity.class);
        intent.putExtra(RequestKey.KEY_URL.getValue(), url);
        startActivity(intent);
    }

    /**
     * Writes the id under the key user_id in the private preferences file named UserId. commit
     * writes synchronously, so the value is stored before this returns.
     */
    private void saveUserId(String userId) {
        SharedPreferences preferences = getActivity().getSharedPreferences("UserId", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_id", userId);
        editor.commit();
    }

    /**
     * Rebuilds every section from responseModel. The header item is always added first, so adapter
     * item 0 is the header that the unread-count handler updates. The other sections may be
     * absent, so later positions vary.
     */
    private void rebuildItems() {
        itemList = new ArrayList();
        addUserInfoItem();
        addAssetsItem();
        addBannerItem();
        addOrderItem();
        addShortVideoItem();
        addToolboxItem();
        addLogoutItem();
        setListData(itemList);
    }

    /**
     * Runs after this fragment's own logout. code becomes the request code for LoginActivity, so a
     * successful login comes back through onActivityResult.
     */
    private void handleLoginRequest(RequestCode code) {
        if (getActivity() instanceof MultiStoreRootActivity) {
            // 退出登录成功之后,返回到多商户首页
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_MULTISTORE_INDEX.getValue()));
        } else {
            // Outside the multi-store host, the loading indicator is hidden before the login
            // screen opens.
            hideActivityLoading();
        }

        // 退出成功之后,重新打开登录界面
        startActivityForResultWith(LoginActivity.class, null, code.getValue());
    }

    /**
     * On a successful sign-off, clears the user tags while still logged in and posts EVENT_LOGOUT
     * with this activity's class name as sender, so onEvent can tell its own logout apart. It then
     * shows the server message, empties the user id and removes all stored cookies.
     */
    private void handleLogoutResponse(String response) {
        ResponseParser.parse(response, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel model) {
                try {
                    // A failure while clearing tags is printed and ignored, so the logout event
                    // and cookie removal still happen.
                    if (AppState.getInstance().isLoggedIn()) {
                        ViewUtils.clearUserTags(getContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGOUT.getValue(), model.message, getActivity().getClass().getName()));
                showToast(model.message);

                AppState.getInstance().userId = "";
                //清空Cookie
                NoHttp.getInitializeConfig().getCookieManager().getCookieStore().removeAll();
            }
        }, true);
    }

    /**
     * Sent only after the logout dialog is confirmed. ONLY_REQUEST_NETWORK skips any cached reply,
     * and the response arrives in handleResponseSucceed as HTTP_SIGN_OFF.
     */
    private void requestSignOff() {
        HttpRequest request = new HttpRequest(ApiUrls.API_SIGN_OFF, HttpRequestType.HTTP_SIGN_OFF.getCode(), RequestMethod.POST);
        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
    }

    /**
     * Adds the assets section. With custom_nav "1" the server list is used as sent and its first
     * entry supplies the title, so that list must not be empty.
     */
    private void addAssetsItem() {
        if (responseModel == null) {
            return;
        }

        CommonItemModel item = new CommonItemModel();
        item.viewType = 1;
        if ("1".equals(responseModel.data.user_center.custom_nav)) {
            item.title = responseModel.data.my_asset.get(0).SystemConfigModel.property_title;
        } else {
            item.title = getString(R.string.myassets);

            // 按 code 固定资产按钮的位置
            CustomButtonModel[] customButtonModels = new CustomButtonModel[8];
            // Without custom nav, each entry with a url is marked checked and placed in a fixed
            // slot by code: "integral" goes to slot 2 and "bill_lading" to slot 7. Unknown codes
            // are dropped, a repeated code keeps the last entry, and unused slots stay null.
            for (CustomButtonModel customButtonModel : responseModel.data.my_asset) {
                if (StringUtil.isEmpty(customButtonModel.url)) {
                    continue;
                }
                customButtonModel.is_check = "1";
                int index = -1;
                switch (customButtonModel.code) {
                    case "balance":
                        index = 0;
                        break;
                    case "bonus":
                        index = 1;
                        break;
                    case "integral":
                        index = 2;
                        break;
                    case "scan_code":
                        index = 3;
                        break;
                    case "my_rights_interests":
                        index = 4;
                        break;
                    case "my_card":
                        index = 5;
                        break;
                    case "my_buy_card":
                        index = 6;
                        break;
                    case "bill_lading":
                        index = 7;
                        break;
                    default:
                        break;
                }
                if (index == -1) continue;
                customButtonModels[index] = customButtonModel;

            }
            // my_asset is replaced by the eight-slot list with its null slots, and the loop below
            // filters that list.
            responseModel.data.my_asset = Arrays.asList(customButtonModels);


        }
        // Keeps entries that exist, have a url and are not unchecked, so slots [balance, null,
        // integral] become [balance, integral]. When no entry is left, the section is not added.
        List<CustomButtonModel> customButtonModelList = new ArrayList<>();
        for (CustomButtonModel customButtonModel : responseModel.data.my_asset) {
            if (ViewUtils.isNull(customButtonModel) || StringUtil.isEmpty(customButtonModel.url) || "0".equals(customButtonModel.is_check)) {
                continue;
            }
            customButtonModelList.add(customButtonModel);
        }

        if (StringUtil.isEmpty(customButtonModelList)) {
            return;
        }

        item.customButtonModels.addAll(customButtonModelList);
        itemList.add(item);
    }

    private void addBannerItem() {
        // The banner needs a response, at least one ad and a custom_nav other than "0". Ads
        // without an image are skipped, and an empty result adds nothing.
        if (responseModel == null || StringUtil.isEmpty(responseModel.data.advertising_space) || "0".equals(responseModel.data.user_center.custom_nav)) {
            return;
        }

        CommonItemModel item = new CommonItemModel();
        item.viewType = 5;
        for (DataModel.BannerModel bannerModel : responseModel.data.advertising_space) {
            if (StringUtil.isEmpty(bannerModel.image_ad)) {
                continue;
            }

            BannerBean banner = new BannerBean(bannerModel.image_ad, bannerModel.link_ad);
            item.models.add(banner);
        }

        if (StringUtil.isEmpty(item.models)) {
            return;
        }
        itemList.add(item);
    }

    private void addLogoutItem() {
        if (responseModel == null) {
            return;
        }

        // The logout row shows when logout.is_show is "1" or custom_nav is "0", and only for a
        // logged-in user. Its TitleModel carries the VIEW_TYPE_LOGOUT ordinal.
        if ("1".equals(responseModel.data.logout.is_show) || "0".equals(responseModel.data.user_center.custom_nav)) {
            // 是否要显示退出登录按钮
            CommonItemModel item = new CommonItemModel();
            item.viewType = 4;
            item.title = getString(R.string.logOff);
            if (AppState.getInstance().isLoggedIn()) {
                TitleModel title = new TitleModel(
                        responseModel.data.logout.option_name,
                        false,
                        null,
                        R.mipmap.btn_sign_out,
                        ViewType.VIEW_TYPE_LOGOUT.ordinal());
                item.models.add(title);
                itemList.add(item);
            }
        }
    }

    private void addOrderItem() {
        // With custom nav on, the order section appears only when my_order[1] is checked, so
        // my_order needs at least two entries. With no response, the section is still built with
        // the default title and no counts.
        if (responseModel != null && "1".equals(responseModel.data.user_center.custom_nav) && !"1".equals(responseModel.data.my_order.get(1).is_check)) {
            //只有当订单下面存在 1 的时候 再去展示订单
            return;
        }
        CommonItemModel item = new CommonItemModel();
        item.viewType = 2;
        if (responseModel != null && "1".equals(responseModel.data.user_center.custom_nav)) {
            item.title = responseModel.data.my_order.get(0).SystemConfigModel.my_order_title;
        } else {
            item.title = getString(R.string.allOrder);
        }

        // Each button starts with badge "0" and stores the ViewType ordinal for its order state in
        // extraInfo.
        ButtonModel awaitPay = new ButtonModel("0", getString(R.string.awaitPay), R.mipmap.btn_await_pay);
        awaitPay.extraInfo = ViewType.VIEW_TYPE_AWAIT_PAY.getOrdinal();
        ButtonModel awaitShip = new ButtonModel("0", getString(R.string.awaitShip), R.mipmap.btn_await_ship);
        awaitShip.extraInfo = ViewType.VIEW_TYPE_AWAIT_SHIP.getOrdinal();
        ButtonModel awaitConfirm = new ButtonModel("0", getString(R.string.awaitConfirm), R.mipmap.btn_shipped);
        awaitConfirm.extraInfo = ViewType.VIEW_TYPE_AWAIT_CONFIRM.getOrdinal();
        ButtonModel awaitReview = new ButtonModel("0", getString(R.string.awaitReview), R.mipmap.btn_await_review);
        awaitReview.extraInfo = ViewType.VIEW_TYPE_AWAIT_REVIEW.getOrdinal();
        ButtonModel backed = new ButtonModel("0", getString(R.string.awaitCancel), R.mipmap.btn_await_return);
        backed.extraInfo = ViewType.VIEW_TYPE_BACK_DETAIL.getOrdinal();

        // Real counts replace the badges only for a logged-in user with a loaded response. unpayed
        // goes to pay, unshipped to ship, shipped to confirm, unevaluate to review and backing to
        // returns.
        if (AppState.getInstance().isLoggedIn() && responseModel != null) {
            OrderModel orderCounts = responseModel.data.order_counts;
            awaitPay.badgeNumber = orderCounts.unpayed;
            awaitShip.badgeNumber = orderCounts.unshipped;
            awaitConfirm.badgeNumber = orderCounts.shipped;
            awaitReview.badgeNumber = orderCounts.unevaluate;
            backed.badgeNumber = orderCounts.backing;
        }

        item.models.add(awaitPay);
        item.models.add(awaitShip);
        item.models.add(awaitConfirm);
        item.models.add(awaitReview);
        item.models.add(backed);
        itemList.add(item);
    }

    private void addShortVideoItem() {
        // Short video needs a response, a custom_nav other than "0" and a non-empty list. The
        // first entry's config gives the title, with a fixed fallback when it is blank.
        if (responseModel == null || "0".equals(responseModel.data.user_center.custom_nav) || StringUtil.isEmpty(responseModel.data.my_short_video)) {
            return;
        }
        CommonItemModel item = new CommonItemModel();
        item.viewType = 7;
        item.title = responseModel.data.my_short_video.get(0).SystemConfigModel.my_short_video_title;
        if (StringUtil.isEmpty(item.title)) {
            item.title = "我得笔记";
        }

        List<CustomButtonModel> customButtonModelList = new ArrayList<>();
        // Entries need a url and an is_show other than "0". Each kept entry is flagged to draw as
        // an image, and an empty result adds no section.
        for (CustomButtonModel customButtonModel : responseModel.data.my_short_video) {
            if (ViewUtils.isNull(customButtonModel) || StringUtil.isEmpty(customButtonModel.url) || "0".equals(customButtonModel.is_show)) {
                continue;
            }
            customButtonModel.is_image = true;
            customButtonModelList.add(customButtonModel);
        }

        if (StringUtil.isEmpty(customButtonModelList)) {
            return;
        }

        item.customButtonModels.addAll(customButtonModelList);
        itemList.add(item);
    }

    private void addToolboxItem() {
        if (responseModel == null) {
            return;
        }

        if (StringUtil.isEmpty(responseModel.data.user_nav_list)) {
            return;
        }

        // 工具箱元素
        CommonItemModel item = new CommonItemModel();
        item.viewType = 3;
        // A configured title comes from my_hold_all only when custom nav is on and my_hold_all is
        // non-empty; otherwise the resource title is used.
        if ("1".equals(responseModel.data.user_center.custom_nav) && !StringUtil.isEmpty(responseModel.data.my_hold_all)) {
            item.title = responseModel.data.my_hold_all.get(0).SystemConfigModel.my_tools_title;
        } else {
            item.title = getString(R.string.toolbox);
        }

        // Each nav entry becomes a TitleModel tagged VIEW_TYPE_LINK, so onClick handles its tap by
        // link path. customer_service entries also carry nav.data, whose customer_type, phone and
        // qq onClick reads.
        for (ToolBoxNavListBean nav : responseModel.data.user_nav_list) {
            TitleModel title = new TitleModel(
                    nav.name,
                    nav.image,
                    nav.link,
                    nav.link_type,
                    ViewType.VIEW_TYPE_LINK.ordinal());
            if ("customer_service".equals(nav.link_type)) {
                title.data = nav.data;
            }
            item.models.add(title);
        }
        itemList.add(item);
    }

    /**
     * Builds the header item, which is always added. Its layout type is 6 when the first user_info
     * entry sets header position "1" and 0 otherwise; custom_nav "0" forces 0.
     */
    private void addUserInfoItem() {
        CommonItemModel item = new CommonItemModel();
        CustomButtonModel customButtonModel;
        if (responseModel != null) {
            customButtonModel = responseModel.data.user_info.get(0);
            if ("1".equals(customButtonModel.SystemConfigModel.user_header_position)) {
                item.viewType = 6;
            } else {
                item.viewType = 0;
            }
            // The first user_info entry's config is filled with the avatar, the nickname (or the
            // user name when the nickname is empty), the rank and the unread count.
            customButtonModel.SystemConfigModel.headimg = responseModel.data.info.user_info.headimg;
            customButtonModel.SystemConfigModel.user_name = StringUtil.isEmpty(responseModel.data.info.user_info.nickname) ? responseModel.data.info.user_info.user_name : responseModel.data.info.user_info.nickname;

            customButtonModel.SystemConfigModel.rank_name = responseModel.data.user_rank.rank_name;

            customButtonModel.SystemConfigModel.no_read_count = responseModel.data.no_read_count;
            // Records the unread count in AppState, with this class's simple name as sender.
            AppState.getInstance().updateUnreadMessageCount(customButtonModel.SystemConfigModel.no_read_count, UserFragment.class.getSimpleName());
            // A blank text colour defaults to white.
            if (StringUtil.isEmpty(customButtonModel.SystemConfigModel.user_text_color)) {
                customButtonModel.SystemConfigModel.user_text_color = "#ffffff";
            }

            if ("0".equals(responseModel.data.user_center.custom_nav)) {
                // Without custom nav, the header uses a fixed style: no shade, header position
                // "1", white text and the shared background image set below.
                customButtonModel.SystemConfigModel.custom_nav = false;
                item.viewType = 0;
                customButtonModel.SystemConfigModel.user_bg_shade = "0";
                customButtonModel.SystemConfigModel.user_header_position = "1";
                customButtonModel.SystemConfigModel.user_text_color = "#ffffff";
                // The background url gets the current time as a query, for example
                // "bg.jpg?1712345678901". It is stored in userCenterBgImage on first use and reused until
                // userCenterBgImage is emptied, so the url stays the same across reloads.
                if (StringUtil.isEmpty(AppState.getInstance().userCenterBgImage)) {
                    AppState.getInstance().userCenterBgImage = TextUtils.isEmpty(responseModel.data.user_center_bgimage) ? "" : responseModel.data.user_center_bgimage + "?" + System.currentTimeMillis();
                    customButtonModel.SystemConfigModel.user_bg_img = AppState.getInstance().userCenterBgImage;
                } else {
                    customButtonModel.SystemConfigModel.user_bg_img = AppState.getInstance().userCenterBgImage;
                }

                // 按 code 固定头部菜单按钮的位置
                CustomButtonModel[] customButtonModels = new CustomButtonModel[4];
                // Every entry is marked checked, even one skipped for an empty url. Entries with a
                // url fill four fixed slots by code, so "footprint" goes to slot 2, and unknown
                // codes are left out.
                for (CustomButtonModel model : responseModel.data.user_info) {

                    model.is_check = "1";
                    if (StringUtil.isEmpty(model.url)) {
                        continue;
                    }
                    int index = -1;
                    switch (model.code) {
                        case "coll_goods":
                            index = 0;
                            break;
                        case "focus_stores":
                            index = 1;
                            break;
                        case "footprint":
                            index = 2;
                            break;
                        case "my_evaluate":
                            index = 3;
                            break;
                        default:
                            break;
                    }
                    if (index == -1) continue;
                    customButtonModels[index] = model;

                }
                // The list given to the header then holds the first five user_info entries
                // followed by the four slots, nulls included. user_info needs at least five
                // entries at this point.
                responseModel.data.user_info = responseModel.data.user_info.subList(0, 5);
                responseModel.data.user_info.addAll(Arrays.asList(customButtonModels));
            }

            item.customButtonModels.addAll(responseModel.data.user_info);

        } else {
            //无数据默认展示
            item.viewType = 0;
            // With no response yet, the header shows five references to one empty, checked button
            // with a blank config, so every slot is a placeholder.
            customButtonModel = new CustomButtonModel();
            customButtonModel.is_check = "1";
            customButtonModel.SystemConfigModel = new CustomButtonModel.SystemConfigModel();
            item.customButtonModels.add(customButtonModel);
            item.customButtonModels.add(customButtonModel);
            item.customButtonModels.add(customButtonModel);
            item.customButtonModels.add(customButtonModel);
            item.customButtonModels.add(customButtonModel);
        }
        itemList.add(item);
    }

    /**
     * Handles a tap by view type and returns true when it is handled; false makes onClick pass the
     * view to super.onClick. Login and every case that ends in break reach the final return false,
     * so those taps also go to the base class. For example, a goods-collection tap opens
     * CollectionFragment and then super.onClick runs.
     */
    private boolean handleClickType(ViewType viewType) {
        switch (viewType) {
            case VIEW_TYPE_LOGIN: {
                startActivityWithLoginCheck(LoginActivity.class);
                return false;
            }
            case VIEW_TYPE_LOGOUT: {
                // The dialog's request code is the logout ordinal, which onConfirmDialogConfirmed
                // maps back to start the sign-off.
                showConfirmDialog(R.string.confirmSignOff, ViewType.VIEW_TYPE_LOGOUT.ordinal());
                return true;
            }
            // Profile, avatar, name and settings taps all open the same profile screen.
            case VIEW_TYPE_USER_PROFILE:
            case VIEW_TYPE_AVATAR:
            case VIEW_TYPE_NAME:
            case VIEW_TYPE_SETTING: {
                ProfileFragment.start(getContext());
                return true;
            }
            case VIEW_TYPE_AWAIT_PAY: {
                openOrderList("unpayed");
                return true;
            }
            case VIEW_TYPE_AWAIT_SHIP: {
                openOrderList("unshipped");
                return true;
            }
            case VIEW_TYPE_AWAIT_CONFIRM: {
                openOrderList("shipped");
                return true;
            }
            case VIEW_TYPE_AWAIT_REVIEW: {
                openOrderList("unevaluate");
                return true;
            }
            case VIEW_TYPE_BACK_DETAIL: {
                startActivityWithLoginCheck(BackActivity.class);
                return true;
            }
            case VIEW_TYPE_INVENTORY: {
                InventoryFragment.launch(getContext());
                return true;
            }
            case VIEW_TYPE_ALL_ORDER: {
                openOrderList("all");
                return true;
            }
            case VIEW_TYPE_BALANCE: {
                AccountBalanceFragment.start(getContext());
                return true;
            }
            case VIEW_TYPE_BONUS: {
                BonusFragment.start(getContext(), 1, 0);
                return true;
            }
            case VIEW_TYPE_USER_INTEGRAL: {
                UserIntegralFragment.start(getContext(), null);
                return true;
            }
            case VIEW_TYPE_MESSAGE: {
                openMessageCenter();
                return true;
            }
            case VIEW_TYPE_GROUPON_LIST: {
                UserGroupOnListFragment.start(getContext());
                return true;
            }
            case VIEW_TYPE_HISTORY: {
                UserHistoryFragment.start(getContext());
                return true;
            }
            case VIEW_TYPE_MERCHANTS_SETTLED: {
                openHybridWebView(ViewUtils.getBaseUrl() + "/shop/apply/progress.html");
                return true;
            }
            case VIEW_TYPE_ORDER_FREE: {
                openFreeOrders();
                return true;
            }
            case VIEW_TYPE_ORDER_REACHBUY: {
                openReachbuyOrders();
                return true;
            }
            case VIEW_TYPE_ORDER_VIRTUAL: {
                openVirtualOrders();
                return true;
            }
            case VIEW_TYPE_CONSIGNEE_ADDRESS: {
                openAddressList();
                return true;
            }
            case VIEW_TYPE_REVIEW_LIST: {
                ReviewListFragment.start(getContext());
                return true;
            }
            case VIEW_TYPE_USER_SECURITY: {
                startActivityWithLoginCheck(AccountSecurityActivity.class);
                return true;
            }
            case VIEW_TYPE_TOOL_PAYMENT: {
                UserPayFragment.start(getContext());
                return true;
            }
            case VIEW_TYPE_TOOL_USERCARD: {
                MemberCardFragment.start(getContext());
                return true;
            }
            case VIEW_TYPE_DISTRIBUTOR: {
                openDistribActivity();
                return true;
            }
            case VIEW_TYPE_DISTRIBUTOR_APPLY: {
                openDistributorApply();
                return true;
            }
            case VIEW_TYPE_RECOMM_STORE: {
                RecommStoreFragment.start(getContext());
                return true;
            }
            case VIEW_TYPE_RECOMMEND: {
                RecommendFragment.start(getContext());
                return true;
            }
            case VIEW_TYPE_USER_GIFT_CARD: {
                startActivityWithLoginCheck(GiftCardsActivity.class);
                break;
            }
            case VIEW_TYPE_SHOPPING_CARD: {
                openDepositCard(1);
                return true;
            }
            case VIEW_TYPE_SAVINGS_CARD: {
                openDepositCard(0);
                return true;
            }
            case VIEW_TYPE_GOODS_COLLECTION: {
                // Goods collection passes 0 and shop collection passes 1; both are scoped to
                // multiStoreId.
                CollectionFragment.start(getContext(), 0, multiStoreId);
                break;
            }
            case VIEW_TYPE_SHOP_COLLECTION: {
                CollectionFragment.start(getContext(), 1, multiStoreId);
                break;
            }
            case VIEW_TYPE_SIGN_IN: {
                SignInFragment.launchSignInPage(getContext());
                break;
            }
            case VIEW_TYPE_MY_SERVICE: {
                contactCustomerService();
                break;
            }
            case VIEW_TYPE_GOODS_PROMOTION: {
                openInviteCodePage();
                break;
            }
            case VIEW_TYPE_SHORT_VIDEO_NOTE: {
                openShortVideoUser(0);
                break;
            }
            case VIEW_TYPE_SHORT_VIDEO_COLL_PRAISED: {
                NewLikeFragment.launch(getContext());
                break;
            }
            case VIEW_TYPE_SHORT_VIDEO_FOLLOW: {
                // The follow list uses mode 1 and the fans list uses mode 2 of the same screen.
                NewFansFragment.launch(getContext(), 1);
                break;
            }case VIEW_TYPE_SHORT_VIDEO_FANS: {
                NewFansFragment.launch(getContext(), 2);
                break;
            }


            case VIEW_TYPE_SHORT_VIDEO_FABULOUS: {
                openShortVideoUser(3);
                break;
            }
            default: {
                break;
            }

        }

        return false;
    }

    /**
     * Picks the first configured contact: the yikf_url service page, else QQ when customer_type is
     * "2" and a QQ is set, else the mall phone, else a toast. For example, customer_type "2" with
     * an empty QQ and a set phone places a call. It reads responseModel, so it needs a loaded
     * response.
     */
    public void contactCustomerService() {
        if (!StringUtil.isEmpty(responseModel.data.yikf_url)) {
            CustomServiceActivity.start(getContext(), responseModel.data.yikf_url);
        } else {
            if ("2".equals(responseModel.data.customer_type) && !StringUtil.isEmpty(responseModel.data.context.config.mall_qq)) {
                ViewUtils.openQQ(getActivity(), responseModel.data.context.config.mall_qq);
            } else if (!StringUtil.isEmpty(responseModel.data.context.config.mall_phone)) {
                ViewUtils.callPhone(getActivity(), responseModel.data.context.config.mall_phone);
            } else {
                showToast("未配置客服信息");
            }
        }
    }

    @Override
    public boolean isInRootActivity() {
        return false;
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        // Keeps the adapter for the unread-count and balance updates, and makes this fragment its
        // click listener so that taps inside rows arrive at onClick.
        adapter = new UserCenterAdapter();
        adapter.onClickListener = this;
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Reads the store id before the first rebuild, shows placeholder rows built from a null
        // response, then creates the URL router and starts the first load.
        if (getActivity() instanceof MultiStoreRootActivity) {
            multiStoreId = ((MultiStoreRootActivity) getActivity()).storeUrl;
        }
        rebuildItems();
        urlRouter = new AppUrlRouter2();

        refreshData();
    }

    @Override
    public void onConfirmDialogConfirmed(int requestCode, int param1, int param2) {
        // requestCode is the ViewType ordinal given to showConfirmDialog; only logout has a
        // follow-up.
        switch (ViewType.fromOrdinal(requestCode)) {
            case VIEW_TYPE_LOGOUT: {
                requestSignOff();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        // Sign-off and balance responses are handled here; every other request code goes to the
        // base class.
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_SIGN_OFF: {
                handleLogoutResponse(response);
                break;
            }
            case HTTP_USER_SURPLUS://保存账户余额
                handleBalanceResponse(response);

                break;
            default: {
                super.handleResponseSucceed(requestCode, response);
                break;
            }
        }
    }

    @Override
    public void onDataLoaded(String data) {
        // Each successful parse replaces responseModel, copies account fields into AppState, saves
        // the id to preferences and rebuilds every section.
        ResponseParser.parse(data, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                responseModel = model;
                AppState.getInstance().email = responseModel.data.context.user_info.email;
                AppState.getInstance().userName = responseModel.data.context.user_info.user_name;
                AppState.getInstance().mobile = responseModel.data.context.user_info.mobile;
                AppState.getInstance().headImg = responseModel.data.context.user_info.headimg;
                // userId is set here and emptied again on logout.
                AppState.getInstance().userId = responseModel.data.context.user_info.user_id;
                AppState.getInstance().customerServiceUrl = responseModel.data.yikf_url;//客服的的Url
                AppState.getInstance().openSignIn = responseModel.data.open_sign_in;//是否开发签到功能
                // The saved id comes from info.user_info, while AppState.userId above comes from
                // context.user_info.
                saveUserId(model.data.info.user_info.user_id);
                //是否开启余额
                AppState.getInstance().capitalAccountEnable = responseModel.data.capital_account_enable;
                integralModel = responseModel.data.integral_model;

                // Each flag is 1 unless the server sends exactly "0", so a count of "3" and a
                // missing value both give 1.
                if (!"0".equals(responseModel.data.freebuy_order_counts)) {
                    AppState.getInstance().freebuyOrderFlag = 1;
                } else {
                    AppState.getInstance().freebuyOrderFlag = 0;
                }

                if (!"0".equals(responseModel.data.reachbuy_order_counts)) {
                    AppState.getInstance().reachbuyOrderFlag = 1;
                } else {
                    AppState.getInstance().reachbuyOrderFlag = 0;
                }
                //扫码还有订单是否开启

                if (!"0".equals(responseModel.data.is_scancode_enable)) {
                    AppState.getInstance().scanCodeFlag = 1;
                } else {
                    AppState.getInstance().scanCodeFlag = 0;
                }


                // User tags are replaced with the current user id, and the cart count is posted,
                // only under RootActivity.
                if (getActivity() instanceof RootActivity) {
                    ViewUtils.clearUserTags(getContext());
                    ViewUtils.setUserTags(getContext(), responseModel.data.info.user_info.user_id);
                    AppState.postCartCount(responseModel.data.context.cart.goods_count, this);
                }
                // A server page colour is used only when page_bgcolor and custom_nav are both "1";
                // Color.parseColor takes strings such as "#f5f5f5". Otherwise the theme colour
                // applies.
                if ("1".equals(responseModel.data.user_center.page_bgcolor) && "1".equals(responseModel.data.user_center.custom_nav)) {
                    mRecyclerView.setBackgroundColor(Color.parseColor(responseModel.data.user_center.page_bg_color));
                } else {
                    mRecyclerView.setBackgroundColor(colorManager.getColor(R.color.colorTen));

                }

                // The rebuild comes last, after AppState and the background are updated.
                rebuildItems();
            }

            // Unauthorized results are ignored here.
            @Override
            public void onUnauthorized() {

            }
        });
    }


    /**
     * 登录成功后更新当前用户
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login started by handleLoginRequest is handled here. RESULT_OK switches to the
        // user tab through an event and reloads; any other result leaves the screen as it is.
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_LOGIN_FOR_REFRESH: {
                if (resultCode == Activity.RESULT_OK) {
                    if (getActivity() instanceof MultiStoreRootActivity) {
                        // 多商户模块登录成功之后打开个人中心页面
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_MULTISTORE_OPEN_USER_TAB.getValue()));
                    } else {
                        // 单商户模块登录新数据更新个人中心页面
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_USER_TAB.getValue()));
                    }
                    refreshData();
                }
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated quick taps are dropped before any state changes.
        if (ViewUtils.isFastClick()) {
            return;
        }

        ViewType viewType = ViewUtils.getViewType(view);
        // Only the latest logged-out tap is remembered. When logged out, the tap is wrapped for
        // replay and login starts instead. The replay runs handleClickType only, not the link
        // matching below.
        pendingAction = null;
        if (!AppState.getInstance().isLoggedIn()) {
            pendingAction = () -> handleClickType(viewType);
            startActivityWithLoginCheck(LoginActivity.class);
            return;
        }

        // 处理网址链接
        if (viewType == ViewType.VIEW_TYPE_LINK) {
            TitleModel data = ViewUtils.getExtraInfo(view, TitleModel.class);
            // String.matches must match the whole link, so "/user/bargain.html?id=1" fails the
            // bargain pattern, which has no trailing wildcard.
            if (data.link.matches(UrlPattern.ADDRESS_LIST)) {
                // 打开地址列表
                openAddressList();
            } else if (data.link.matches(UrlPattern.INVITE_CODE)) {
                // 我的邀请码
                openInviteCodePage();
            } else if (data.link.matches("^\\/user\\/reachbuy\\-order\\/list\\.html")) {
                // 即买即收订单
                openReachbuyOrders();
            } else if (data.link.matches("^\\/distributor\\/apply.html$")) {
                // 分销申请
                openDistributorApply();
            } else if (data.link.matches("^\\/distributor\\/apply\\/check.html$")) {
                // 分销查看
                openDistributorCheck();
            } else if (data.link.matches("^\\/distrib.html")) {
                // 推广中心
                openDistribActivity();
            } else if (data.link.matches("^\\/user\\/bargain.html")) {
                // 打开平台砍价订单列表
                PlatBargainOrderFragment.launch(getContext(), "bargain_all");
            } else if ("customer_service".equals(data.link_type)) {
                // customer_type 1 opens the link as a third-party service page, 0 calls data.phone
                // and 2 opens data.qq; any other value does nothing.
                switch (data.data.customer_type) {
                    case 1: {
                        // 打开第三方客服
                        CustomServiceActivity.start(getContext(), data.link);
                        break;
                    }
                    case 0: {
                        // 打开电话线路
                        ViewUtils.callPhone(getContext(), data.data.phone);
                        break;
                    }
                    case 2: {
                        // 打开QQ
                        ViewUtils.openQQ(getActivity(), data.data.qq);
                        break;
                    }
                }
            } else {
                urlRouter.handleUrl(getContext(), data.link);
            }

            return;
        }

        // Non-link taps go through handleClickType; a false result passes the view to the base
        // class.
        if (!handleClickType(viewType)) {
            super.onClick(view);
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromValue(event.getType())) {
            case EVENT_LOGIN: {
                // A login event sent by this fragment itself is ignored. Otherwise the list
                // scrolls to the top, reloads, and runs the tap made before login once.
                if (!event.isFrom(this)) {
                    mRecyclerView.scrollToPosition(0);
                    refreshData();
                    // 执行登录前点击的操作
                    if (pendingAction != null) {
                        pendingAction.execute();
                        pendingAction = null;
                    }
                }

                break;
            }
            case EVENT_LOGOUT: {
                // Only the logout this activity posted is acted on, matched by the sender class
                // name set in handleLogoutResponse. A logout posted from another activity class
                // does not open a login here.
                if (event.getSender().equals(getActivity().getClass().getName())) {
                    handleLoginRequest(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH);
                }
                break;
            }
            case EVENT_REFRESH_USER_INFO:
            case EVENT_REFRESH_GOODS: {
                refreshData();
                break;
            }
            case EVENT_UPDATE_UNREAD_MESSAGE_COUNT: {
                // Item 0 is always the header from addUserInfoItem, and its first button holds the
                // config with no_read_count. With an empty adapter, nothing is updated.
                if (StringUtil.isEmpty(adapter.getData())) {
                    return;
                }
                CommonItemModel userInfoItemModel = adapter.getItem(0);
                userInfoItemModel.customButtonModels.get(0).SystemConfigModel.no_read_count = AppState.getInstance().getUnreadMessageCount();
                adapter.notifyItemChanged(0);
                break;
            }
            default: {
                super.onEvent(event);
                break;
            }
        }
    }

    /**
     * Stores the balance text, then writes it into row 1 only when that row is a CommonItemModel
     * whose first model is a MyAssetsModel, and refreshes just that row.
     */
    public void handleBalanceResponse(String response) {
        ResponseParser.parse(response, ResponseCommonStringModel.class, new ResponseParser.ResponseCallback<ResponseCommonStringModel>() {
            @Override
            public void onSuccess(ResponseCommonStringModel model) {
                moneyAll = model.data;
                //赋值后进行刷新
                if (adapter.getData().size() > 1 && adapter.getData().get(1) instanceof CommonItemModel) {
                    CommonItemModel row = adapter.getData().get(1);
                    if (!StringUtil.isEmpty(row.models) && row.models.get(0) instanceof MyAssetsModel) {
                        ((MyAssetsModel) row.models.get(0)).money_all_format = moneyAll;
                        adapter.notifyItemChanged(1);
                    }
                }

            }

        });
    }

    @Override
    public void refreshData() {
        // Reuses the base refresh request code, allows a cached reply and shows no loading
        // indicator.
        HttpRequest request = new HttpRequest(ApiUrls.API_USER_CENTER, getRefreshRequestCode());
        request.useCache = true;
        request.showLoading = false;
        addRequest(request);
    }

    @Override
    protected boolean supportsPlaceholder() {
        return false;
    }

}
