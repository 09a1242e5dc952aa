/*
 * Runs one shop's home screen inside ShopActivity. The screen has a collapsing header, a search
 * box, bottom tabs, a floating cart badge and a child ShopIndexFragment that renders the shop's
 * templates. onCreateView reads the shop id from the host intent, tags clickable views with a
 * ViewType for onClick, and seeds state from the host's preloaded response. It then fires the cart
 * count, video template and shop info requests, whose replies come back through
 * handleResponseSucceed by numeric request id. Follow state lives in responseShopModel and is
 * mirrored into shopResponse and isCollected; the follower label is derived from the signed
 * collectCount.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ScanActivityTwo;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.Other.ShopNavigationHelper;
import com.quatevex.yishopcustomer.Other.GoodsFlyAnimator;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.VideoModel;
import com.quatevex.yishopcustomer.ResponseModel.Follow.BonusInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Follow.ResponseFollowModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.ResponseModel.ShopIndex.ResponseShopIndexModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.View.BonusDialog;
import com.quatevex.yishopcustomer.View.ShopCloseDialog;
import com.quatevex.yishopcustomer.ViewModel.FreeGoodsCountModel;
import com.quatevex.yishopcustomer.ViewModel.ShopCartModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopCollectStatus;
import com.quatevex.yishopcustomer.callback.ActionCallback;
import com.quatevex.yishopcustomer.callback.DrawableCallback;
import com.quatevex.yishopcustomer.callback.RefreshCallback;
import com.quatevex.yishopcustomer.callback.CloseCallback;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopFragment extends YSCBaseFragment implements CloseCallback, DrawableCallback, TextView.OnEditorActionListener, RefreshCallback {
    @BindView(R.id.coordinatorLayout)
    View coordinatorLayout;
    private Activity activity;
    /**
     * Raw shop JSON from the host intent; when non-empty it is parsed into shopModel so
     * updateShopHeader can show a logo and name from intent data.
     */
    private String shopInfoJson;
    /**
     * Raw JSON of the last successful video template reply, handed unparsed to shopIndexFragment.
     */
    private String videoData;
    @BindView(R.id.statusBarView)
    public View statusBarView;
    @BindView(R.id.activity_shop_appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.fragment_shop_serviceImageButton)
    ImageButton serviceImageButton;
    @BindView(R.id.fragment_shop_qrcode)
    ImageView fragment_shop_qrcode;

    @BindView(R.id.activity_shop_backImageButton)
    ImageView mBackImageButton;
    @BindView(R.id.activity_shop_commonEditText)
    CommonEditText mCommonEditText;
    @BindView(R.id.imageViewSearch)
    ImageView imageViewSearch;
    @BindView(R.id.activity_shop_shareImageButton)
    ImageButton mShareImageButton;
    @BindView(R.id.activity_shop_moreImageButton)
    ImageView mMoreImageButton;
    @BindView(R.id.activity_shop_toolbarWrapper)
    View mToolbarWrapper;

    @BindView(R.id.activity_shop_topImageView)
    ImageView mTopImageView;
    @BindView(R.id.activity_shop_detail)
    TextView mArticle;

    @BindView(R.id.activity_shop_detail1)
    TextView mArticle1;
    @BindView(R.id.activity_shop_top_line)
    View shopTopLine;
    @BindView(R.id.activity_shop_contentView)
    ViewGroup mContentView;
    @BindView(R.id.activity_shop_nameTextView)
    TextView mNameTextView;
    @BindView(R.id.activity_shop_name)
    TextView mShopNameTextView;
    @BindView(R.id.activity_shop_fans_number)
    TextView mFansNumber;


    @BindView(R.id.activity_shop_followWrapper)
    View mFollowWrapper;
    @BindView(R.id.activity_shop_followerWrapper)
    View activity_shop_followerWrapper;
    @BindView(R.id.activity_shop_followTextView)
    TextView mFollowTextView;
    @BindView(R.id.activity_shop_followImageView)
    ImageView mFollowImageView;
    @BindView(R.id.activity_shop_tabBottomIndexWrapper)
    View mTabBottomIndexWrapper;
    @BindView(R.id.activity_shop_tab_bottom_wrapper)
    LinearLayout activity_shop_tab_bottom_wrapper;
    @BindView(R.id.activity_shop_tabCategoryBottomTextView)
    TextView mTabCategoryBottomTextView;
    @BindView(R.id.activity_shop_tabInfoTextView)
    TextView mTabInfoTextView;

    @BindView(R.id.activity_shop_tabIndexTextView)
    TextView mTabIndexTextView;
    @BindView(R.id.activity_goods_list_cartWrapper)
    View mFloatCartWrapper;
    @BindView(R.id.cart_number_textView)
    TextView mFloatCartNumberTextView;
    @BindView(R.id.activity_shop_logoImageView)
    RoundedImageView mLogoImageView;

    @BindView(R.id.activity_shop_imageView)
    RoundedImageView mTitleImageView;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    @BindView(R.id.activity_shop_collection)
    LinearLayout mCollection;

    @BindView(R.id.activity_shop_share_two)
    LinearLayout mShare;


    @BindView(R.id.textView_collection)
    TextView textView_collection;


    @BindView(R.id.activity_shop_info_wrapper)
    RelativeLayout mWrapperLayout;

    @BindView(R.id.activity_shop_info_wrapper_two)
    RelativeLayout mWrapperLayoutTwo;

    @BindView(R.id.layout_navigation)
    View layoutNavigation;
    @BindView(R.id.layoutService)
    View layoutService;

    GoodsFlyAnimator cartAnimationHelper;
    /**
     * Filled by handleShopResponse from the shop info reply (request id 7). It stays null until
     * then, which is why the red-packet tab and onClose check it before reading it.
     */
    public ResponseShopModel shopResponse;
    /**
     * Parsed from shopInfoJson; null when the intent carried no shop JSON.
     */
    ShopModel shopModel;
    /**
     * Child fragment placed in activity_shop_frameLayout during onCreateView. It receives the
     * customer service url, the video data, the colors and the templates.
     */
    ShopIndexFragment shopIndexFragment;
    /**
     * Built in onCreate so it already exists when onCreateView and the response and failure
     * handlers reach it.
     */
    CustomProgressDialog loadingDialog;
    public String shopId;
    /**
     * Host activity cast in onCreateView. It supplies mode, the preloaded shopResponse,
     * rawResponse and hideIndexBg.
     */
    ShopActivity shopActivity;
    /**
     * Created only in handleShopResponse, after collectCount is set. handleFollowResponse
     * therefore checks it for null before calling updateCollectCount.
     */
    private ShopNavigationHelper navigationHelper;
    /**
     * Template list parsed from the host's rawResponse in initShopViews; a null list is replaced
     * by an empty one.
     */
    private List<TemplateModel> templates;
    /**
     * Mirror of responseShopModel.data.is_collect, written by bindFollowState and read by
     * updateCollectCount.
     */
    private boolean isCollected;
    /**
     * Server follower count, with its sign recording the follow state at load time: positive when
     * the user already followed, negative otherwise. For example, 5 followers while not following
     * is stored as -5.
     */
    private Integer collectCount;

    /**
     * Intent of the host activity; supplies the shop id and the optional shop JSON.
     */
    private Intent intent;
    /**
     * Share payload built in initShopViews in a fixed order: shop page url, title, description,
     * image url, shop id.
     */
    private ArrayList<String> shareData = new ArrayList<>();

    /**
     * Theme defaults come from AppState. onCreateView replaces mainColor, mainColorValue and
     * secondColor with the shop's app colors when the host response has them.
     */
    protected String mainColor = AppState.getInstance().getSecondaryColorHex();
    protected int mainColorValue = AppState.getInstance().getPrimaryColor();
    protected String secondColor = AppState.getInstance().getPrimaryColorHex();

    /**
     * Host's preloaded shop response, or an empty one with a fresh DataModel. It holds the follow
     * state that bindFollowState reads when passed null.
     */
    private ResponseShopModel responseShopModel;
    /**
     * Passed to the article screen under the key "fullcut".
     */
    private ArrayList<String> fullCuts = new ArrayList<>();
    /**
     * Both flags must be true before the loading dialog is dismissed, so whichever of the shop and
     * video replies arrives last closes it.
     */
    private boolean isShopLoaded = false, isVideoLoaded = false;
    /**
     * Action re-run after a login that returns RESULT_OK for REQUEST_CODE_LOGIN_FOR_REFRESH; set
     * by onClose.
     */
    private ActionCallback loginCallback;

    /**
     * 根据关注店铺状态(刷新)
     */
    private void refreshFollowState() {
        // Passing null makes bindFollowState fall back to responseShopModel.
        bindFollowState(null);
    }

    /**
     * Copies is_collect from the given response, or from responseShopModel when null, into the
     * follow icon's selected state, the follow button text, isCollected and the collection label.
     * res.data must be non-null.
     */
    private void bindFollowState(ResponseShopModel res) {
        if (res == null) {
            res = responseShopModel;
        }

        mFollowImageView.setSelected(res.data.is_collect);
        mFollowTextView.setText(res.data.is_collect ? R.string.buttonFollowed : R.string.buttonFollow);
        isCollected = res.data.is_collect;
        textView_collection.setText(isCollected ? "已收藏" : "收藏");

    }


    /**
     * 请求关注或者取消关注店铺
     */
    private void requestFollowShop() {
        // Request id 0 with login required. One call serves both follow and unfollow, and the
        // reply's data field reports the resulting state.
        HttpRequest request = new HttpRequest(ApiUrls.SHOP_COLLECT, 0, RequestMethod.POST);
        request.setNeedLogin(true);

        request.add("shop_id", shopId);

        addRequest(request);
    }

    /**
     * 处理关注店铺返回提示
     */
    private void handleFollowResponse(String json) {
        // On code 0, stores the new state in responseShopModel, redraws the follow views and
        // mirrors the state into shopResponse. Any other code only shows the message, and code 99
        // also opens login.
        ResponseFollowModel res = JsonUtils.fromJson(json, ResponseFollowModel.class);

        if (res.code == 0) {
            if (!ViewUtils.isNull(res.data)) {
                // data == 1 means the shop is now collected; any other value, or a missing one,
                // counts as not collected.
                responseShopModel.data.is_collect = res.data == 1;
            } else {
                responseShopModel.data.is_collect = false;
            }

            refreshFollowState();

            showToast(res.message);
            // navigationHelper is non-null only after handleShopResponse has run, so collectCount
            // is set before updateCollectCount uses it.
            if (shopResponse != null && shopResponse.data != null && navigationHelper != null) {
                shopResponse.data.is_collect = responseShopModel.data.is_collect;
                updateCollectCount();
            }



            //被关注
            if (res.data == 1) {
                // The bonus dialog appears only for a new follow whose bonus_info is present and
                // has a non-empty amount.
                if (!ViewUtils.isNull(res.bonus_info) && !res.bonus_info.bonus_amount.equals("")) {
                    BonusInfoModel info = res.bonus_info;

                    showBonusDialog(info.bonus_number, info.bonus_amount_format, info.bonus_name);
                }
            }
        } else {
            showToast(res.message);

            // Code 99 sends the user to login. A RESULT_OK return under
            // REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP makes onActivityResult send the follow request
            // again.
            if (res.code == 99) {
                this.startLoginForResult(RequestCode.REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP.getValue());
            }
        }
    }

//    =============================
//
//    购物车逻辑
//
//    =============================

    private void requestFreeGoodsCount() {
        // Request id 8, sent without requiring login. handleFreeGoodsCount uses the reply to pick
        // between the free-goods cart and the scan screen.
        HttpRequest request = new HttpRequest(ApiUrls.FREE_GOODS_COUNT, 8);
        request.setNeedLogin(false);

        request.add("shop_id", shopId);

        addRequest(request);
    }

//    =============================
//
//    优惠券
//
//    =============================

    //显示优惠券
    private void showBonusDialog(String bonusId, String amount, String bonusName) {
        new BonusDialog(getContext(), bonusId, amount, bonusName, 1).show();
    }


    private void showShopCloseDialog(String imgUrl) {
        new ShopCloseDialog(getContext(),imgUrl).show();
    }

    /**
     * 打开登录页面
     */
    private void startLoginForResult(Integer requestLoginCode) {
        // Login result comes back to onActivityResult under the given request code.
        startActivityForResultWith(LoginActivity.class, null, requestLoginCode);
    }

    /**
     * 显示更多页面
     */
    private void showMoreMenu() {
        this.setActivityTab(2);
        // Runs after switching the host to tab 2 so the status bar matches the new tab.
        setupStatusBar();
    }

    /**
     * 打开扫描页面（自带权限验证）
     */
    private void startQrCodeScanIfPermitted() {
        // Runs only when camera permission is held. It does not open the scanner directly; it asks
        // for the free goods count, and handleFreeGoodsCount then opens the scan screen or the
        // free-goods cart.
        if (EasyPermissions.hasPermissions(getContext(), permissionCallbacks.getCameraPermissions())) {
            this.requestFreeGoodsCount();
        }
    }

//    =============================
//
//    列表相关
//
//    =============================


    private void openArticle() {
        // Needs shopResponse to be loaded. The article screen gets shop_info.shop, which
        // handleShopResponse has already given duration, region and credit image fields.
        Intent intent = com.quatevex.yishopcustomer.Fragment.ShopArticleFragment.getStartIntent(getContext());
        intent.putExtra(RequestKey.KEY_SHOP_MODEL.getValue(), shopResponse.data.shop_info.shop);
        intent.putStringArrayListExtra("fullcut", fullCuts);
        startActivity(intent);
    }

    /**
     * Opens the shop goods list with shop id and both theme colors, plus the search box text as
     * keyword when withKeyword is true.
     */
    private void openGoodsList(boolean withKeyword) {
        //收起键盘
        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        Intent intent = new Intent();
        if (withKeyword) {
            intent.putExtra(RequestKey.KEY_REQUEST_KEYWORD.getValue(), String.valueOf(mCommonEditText.getText()));
        }

        intent.putExtra(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        intent.putExtra(RequestKey.KEY_MAIN_COLOR.getValue(), mainColor);
        intent.putExtra(RequestKey.KEY_SECOND_COLOR.getValue(), secondColor);

        intent.setClass(activity, ShopGoodsListActivity.class);
        startActivity(intent);
    }

    private void handleFreeGoodsCount(String json) {
        ResponseParser.parse(json, FreeGoodsCountModel.class, new ResponseParser.ResponseCallback<FreeGoodsCountModel>() {
            @Override
            public void onSuccess(FreeGoodsCountModel model) {
                Intent intent = new Intent();
                // With at least one free-buy item already held (goods_count > 0), opens the
                // free-goods cart flagged to come back to this page; with zero, opens the scanner.
                // Both get the shop id and displayed shop name.
                if (model.goods_count > 0) {
                    intent = CartFreeFragment.newIntent(getContext());
                    intent.putExtra(RequestKey.KEY_BACK_OPEN_PAGE.getValue(), true);
                } else {
                    intent.setClass(getContext(), ScanActivityTwo.class);
                }

                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                intent.putExtra(RequestKey.KEY_SHOP_NAME.getValue(), mNameTextView.getText().toString());

                startActivity(intent);
            }
        }, true);
    }

    private void handleShopResponse(String json) {
        // Set before the check so the dialog closes here only if the video reply has already
        // arrived.
        isShopLoaded = true;
        if (!ViewUtils.isNull(loadingDialog) && loadingDialog.isShowing() && isShopLoaded && isVideoLoaded) {
            loadingDialog.dismiss();
        }

        shopResponse = JsonUtils.fromJson(json, ResponseShopModel.class);

        if (shopResponse != null && shopResponse.data != null) {
            // Passes the in-app customer service url to the child index fragment.
            shopIndexFragment.setCustomServiceUrl(shopResponse.data.yikf_url);

            // Mode 2 is also the only mode that shows loadingDialog (see onCreateView).
            if (shopActivity.mode == 2) {
                updateServiceButton(serviceImageButton);
            }


            // The scan button shows only for shops with freebuy_enable.
            if (shopResponse.data.shop_info.freebuy_enable) {
                fragment_shop_qrcode.setVisibility(View.VISIBLE);
            } else {
                fragment_shop_qrcode.setVisibility(View.GONE);
            }
            //不显示收藏数时，隐藏粉丝数
            if ("0".equals(shopResponse.data.show_collect_count)) {
                // INVISIBLE rather than GONE keeps the follower block's space, so the header
                // layout does not shift.
                activity_shop_followerWrapper.setVisibility(View.INVISIBLE);
            } else {
                activity_shop_followerWrapper.setVisibility(View.VISIBLE);
            }

            // Sets isCollected from the fresh reply before collectCount's sign is derived from
            // is_collect below.
            bindFollowState(shopResponse);

            // The goods count is appended to the tab label only when shop_index_show_goods_number
            // is "1", e.g. "全部商品(37)".
            if ("1".equals(shopResponse.data.shop_info.shop_index_show_goods_number)) {
                mTabCategoryBottomTextView.setText("全部商品(" + shopResponse.data.goods_count + ")");
            }

            if (!StringUtil.isEmpty(shopResponse.data.bonus_count)) {
                mTabInfoTextView.setText("店铺红包(" + shopResponse.data.bonus_count + ")");
            }

            // A closed shop shows a dialog with its close image; the rest of the page still loads.
            if (!shopResponse.data.is_opening) {
                showShopCloseDialog(shopResponse.data.shop_info.shop.close_image);
            }
            try {
                // A non-numeric or missing collect_count falls back to 0. The sign is then
                // applied: count "12" with is_collect false gives -12.
                collectCount = Integer.valueOf(shopResponse.data.collect_count);
            } catch (Exception e) {
                e.printStackTrace();
                collectCount = 0;
            }
            collectCount = shopResponse.data.is_collect ? collectCount : -collectCount;

            // The same shop image is loaded into both the logo and the title image so either
            // header layout shows it.
            if (!StringUtil.isEmpty(shopResponse.data.shop_info.shop.shop_image)) {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(shopResponse.data.shop_info.shop.shop_image), mLogoImageView);
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(shopResponse.data.shop_info.shop.shop_image), mTitleImageView);
            }
            if (!StringUtil.isEmpty(shopResponse.data.shop_info.shop.shop_sign_m)) {
                // The banner is fetched as a Bitmap and set directly; a cleared load leaves the
                // previous image.
                ViewUtils.loadBitmap(getContext(), ViewUtils.getImageUrl(shopResponse.data.shop_info.shop.shop_sign_m), new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mTopImageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }

            if (!StringUtil.isEmpty(shopResponse.data.shop_info.shop.detail_introduce)) {
                // Html.fromHtml(...).toString() strips the HTML markup and keeps plain text for
                // both intro views.
                mArticle.setText(Html.fromHtml(shopResponse.data.shop_info.shop.detail_introduce).toString());
                mArticle1.setText(Html.fromHtml(shopResponse.data.shop_info.shop.detail_introduce).toString());
            }

            //信用照片
            shopResponse.data.shop_info.shop.url = shopResponse.data.shop_info.credit.credit_img;
            //粉丝数量
            if (!StringUtil.isEmpty(shopResponse.data.collect_count)) {
                mFansNumber.setText(shopResponse.data.collect_count);
            } else {
                mFansNumber.setText("0");
            }

            //设置店铺名称
            mNameTextView.setText(shopResponse.data.shop_info.shop.shop_name);
            mShopNameTextView.setText(shopResponse.data.shop_info.shop.shop_name);
            //营业时间和地址
            shopResponse.data.shop_info.shop.duration_time = shopResponse.data.duration_time;
            // Together with the line above, copies opening hours and region onto the shop model,
            // so anything given only shop_info.shop carries them.
            shopResponse.data.shop_info.shop.region_name = shopResponse.data.region_name;
            //app颜色
            shopResponse.data.app_main_color = mainColor;
            // Stamps the colors this fragment uses onto the reply, so every screen handed
            // shopResponse gets the same theme.
            shopResponse.data.app_second_color = secondColor;
            //站点导航条
            shopResponse.data.site_nav = responseShopModel.data.site_nav;
            // The fresh reply does not supply these fields here; they are taken from the host's
            // preloaded response before the navigation helper reads shopResponse.
            shopResponse.data.m_shop_list_style = responseShopModel.data.m_shop_list_style;

            // Built from the completed shopResponse; later collect changes reach it through
            // setCollectState.
            navigationHelper = new ShopNavigationHelper(getContext(), layoutNavigation, shopResponse, "ShopFragment");

            //避免底部遮挡
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) coordinatorLayout.getLayoutParams();
            layoutNavigation.setVisibility(View.VISIBLE);
            // Reserves 50dp at the bottom of the coordinator layout so the now-visible navigation
            // bar does not cover content.
            params.setMargins(0, 0, 0, ViewUtils.dpToPx(getContext(), 50));
        }

       // Runs even when the reply could not be parsed, so the host's index background is always
       // hidden.
       shopActivity.hideIndexBg();
    }


    private void requestShopInfo() {

        // Request id 7, answered in handleShopResponse.
        HttpRequest request = new HttpRequest(ApiUrls.SHOP_INFO, 7, RequestMethod.GET);
        request.add("shop_id", shopId);
        // Loading UI is handled by loadingDialog instead of the request's own indicator.
        request.showLoading = false;
        addRequest(request);
    }

    /**
     * 获取商家的视屏相关信息
     */
    private void requestVideoTemplate() {

        // Request id 6, asking for the "m_video" template of this shop; answered in
        // handleVideoTemplate.
        HttpRequest request = new HttpRequest(ApiUrls.SHOP_TEMPLATE, 6, RequestMethod.GET);
        request.add("tpl_code", "m_video");
        request.add("shop_id", shopId);
        request.showLoading = false;
        addRequest(request);

    }


    private void handleVideoTemplate(String json) {
        ResponseParser.parse(json, VideoModel.class, new ResponseParser.ResponseCallback<VideoModel>() {
            @Override
            public void onSuccess(VideoModel model) {
                // Keeps the raw JSON, not the parsed model, because the child fragment takes the
                // string.
                videoData = json;
                isVideoLoaded = true;
                // Closes the dialog only if the shop reply has already set isShopLoaded.
                if (!ViewUtils.isNull(loadingDialog) && loadingDialog.isShowing() && isShopLoaded && isVideoLoaded) {
                    loadingDialog.dismiss();
                }
                //通知刷新视屏
                if (null != shopIndexFragment) {
                    shopIndexFragment.videoData = videoData;
                    shopIndexFragment.applyThemeColors(mainColor, secondColor);
                    // Rebinds the child with the templates read in initShopViews and the current
                    // colors.
                    shopIndexFragment.bindTemplates(templates, shopId);
                }
            }
        });
    }

    /**
     * Shows the floating cart and asks for its count, starts the video request, sets up the bottom
     * tabs, picks the header layout and builds the share payload. It must run after shopActivity
     * is set, since it reads the host's shopResponse and rawResponse.
     */
    private void initShopViews() {

        ViewUtils.setViewType(mFloatCartWrapper, ViewType.VIEW_TYPE_CART);
        mFloatCartWrapper.setOnClickListener(this);
        mFloatCartWrapper.setVisibility(View.VISIBLE);
        requestCartCount();
        //购物车icon小红点颜色
        mFloatCartNumberTextView.setBackground(DrawableManager.getInstance().createRoundDrawable(mainColorValue, 50));

        // Views are attached later in setDrawableBounds and setLevel, just before each animation.
        cartAnimationHelper = new GoodsFlyAnimator(getContext(), null, null);

        requestVideoTemplate();

        initBottomTabs();
        //店铺动态header
        if (shopActivity.shopResponse == null) {
            responseShopModel = new ResponseShopModel();
        }else {
            responseShopModel = shopActivity.shopResponse;
        }

        if (responseShopModel.data == null) {
            responseShopModel.data = new DataModel();
        }
        // Parses the host's raw index reply for the template list; model.data must be present in
        // that JSON.
        ResponseShopIndexModel model = JsonUtils.fromJson(shopActivity.rawResponse, ResponseShopIndexModel.class);
        if (model.data.data_template == null) {
            model.data.data_template = new ArrayList<>();
        }

        templates = model.data.data_template;
        // Header style "1" uses the second header layout, hides the share icon and makes the
        // status bar translucent; any other value uses the first layout.
        if ("1".equals(responseShopModel.data.shop_header_style)) {
            mShareImageButton.setVisibility(View.GONE);
            mWrapperLayout.setVisibility(View.GONE);
            mWrapperLayoutTwo.setVisibility(View.VISIBLE);
            StringUtil.setTranslucentStatus(activity);
        } else {
            mWrapperLayout.setVisibility(View.VISIBLE);
            mWrapperLayoutTwo.setVisibility(View.GONE);
        }
        //分享数据
        shareData.add(ViewUtils.getShopUrlPrefix() + responseShopModel.data.shop_id + ".html");
        shareData.add(responseShopModel.data.share.seo_shop_title);
        shareData.add(responseShopModel.data.share.seo_shop_discription);
        shareData.add(ViewUtils.getImageUrl(responseShopModel.data.share.seo_shop_image));
        shareData.add(responseShopModel.data.shop_id);
    }

    private void updateShopHeader() {

        // Fills the header from intent shop data; the name is set only when an image is also
        // present.
        if (shopModel != null) {
            if (!StringUtil.isEmpty(shopModel.shop_image)) {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(shopModel.shop_image), mLogoImageView);
                mNameTextView.setText(shopModel.shop_name);
            }
        }
    }

    /**
     * Resets tab labels to their plain text; handleShopResponse may later add counts. The index
     * tab is drawn as selected in the main color.
     */
    private void initBottomTabs() {
        mTabIndexTextView.setText("店铺首页");
        mTabCategoryBottomTextView.setText("全部商品");
        mTabInfoTextView.setText("店铺红包");
        // Selector background with an underline in the main color, shown because the wrapper is
        // set selected below.
        mTabBottomIndexWrapper.setBackground(DrawableManager.getInstance().createTabSelectorWithLine(mainColorValue));
        mTabIndexTextView.setTextColor(mainColorValue);
        mTabBottomIndexWrapper.setSelected(true);

        mTabCategoryBottomTextView.setOnClickListener(v -> {
            // The goods tab opens the goods list without a keyword.
            this.openGoodsList(false);
        });

        // Ignores taps until shop info has loaded, because the red-packet screen needs
        // shopResponse.
        mTabInfoTextView.setOnClickListener(v -> {
            if (ViewUtils.isNull(shopResponse)) {
                return;
            }
            BonusFragment.start(getContext(), 0, 0, shopId, shopResponse);
        });

    }


    /**
     * Derives the follower label from the current isCollected and the signed load-time
     * collectCount. Loaded as followed (5 stored as 5): still followed shows 5, unfollowed shows
     * 4. Loaded as not followed (5 stored as -5): followed shows 6, still not followed shows 5. A
     * 0 count loaded as followed and kept shows 1.
     */
    private void updateCollectCount() {

        if (isCollected) {
            if (collectCount > 0) {
                mFansNumber.setText("" + collectCount);
            } else {
                mFansNumber.setText("" + Math.abs(collectCount - 1));
            }
            textView_collection.setText("已收藏");
        } else {
            if (collectCount > 0) {
                mFansNumber.setText("" + (collectCount - 1));
            } else {
                mFansNumber.setText("" + Math.abs(collectCount));
            }
            textView_collection.setText("收藏");
        }

        // Passes the new state and the label just computed to the bottom navigation so both show
        // the same number.
        navigationHelper.setCollectState(isCollected, mFansNumber.getText().toString());
    }


    @Override
    public void onRefresh() {
        // Re-expands the collapsing header with animation when a refresh is requested.
        mAppBarLayout.setExpanded(true, true);
    }

    @Override
    protected void onRequestFailed(int requestId, String failText) {
        // Any failure closes the loading dialog, so a failed shop or video request does not leave
        // it open.
        if (!ViewUtils.isNull(loadingDialog.isShowing()) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Failures of the follow request (id 0) are swallowed; other ids go to the base handler.
        switch (requestId) {
            case 0:
                break;
            default:
                super.onRequestFailed(requestId, failText);
                break;
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String json) {
        // Request ids: 0 follow, 2 cart count, 6 video template, 7 shop info, 8 free goods count;
        // others go to the base class.
        switch (requestId) {
            case 0:
                handleFollowResponse(json);
                break;
            case 2:
                handleCartCount(json);
                break;
            case 7:
                handleShopResponse(json);
                break;
            case 6:
                handleVideoTemplate(json);
                break;
            case 8:
                handleFreeGoodsCount(json);
                break;
            default:
                super.handleResponseSucceed(requestId, json);
                break;
        }
    }


    /**
     * 初始化状态栏和toolBar
     */
    protected void initStatusBarAndToolbar() {
        // Draws the toolbar over the banner: transparent backgrounds, white icons and text, light
        // status bar text and a white navigation bar with dark icons.
        statusBarView.setBackground(null);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();

        mToolbarWrapper.setBackground(null);

        // mutate() gives each tinted icon its own drawable state, so tinting here does not change
        // other users of the same resource.
        Drawable leftArrow = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.btn_back_dark).mutate());
        DrawableCompat.setTint(leftArrow, Color.WHITE);
        mBackImageButton.setImageDrawable(leftArrow);

        // The search box background must be a GradientDrawable for this cast; its fill becomes a
        // translucent light color (alpha byte 0x32).
        GradientDrawable background = (GradientDrawable) mCommonEditText.getBackground().mutate();
        background.setColor(Color.parseColor("#32f3f5f7"));
        mCommonEditText.setBackgroundDrawable(background);
        mCommonEditText.setHintTextColor(Color.WHITE);
        mCommonEditText.setTextColor(Color.WHITE);

        Drawable searchRight = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_search).mutate());
        DrawableCompat.setTint(searchRight, Color.WHITE);
        imageViewSearch.setImageDrawable(searchRight);

        Drawable qrcode = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.btn_scan_dark).mutate());
        DrawableCompat.setTint(qrcode, Color.WHITE);
        fragment_shop_qrcode.setImageDrawable(qrcode);

        Drawable more = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.btn_more_dark).mutate());
        DrawableCompat.setTint(more, Color.WHITE);
        mMoreImageButton.setImageDrawable(more);
    }


    @Override
    public void onClose() {
        // Customer service requires login. Without it, the method stores itself as loginCallback,
        // which onActivityResult runs after a successful login.
        if (!AppState.getInstance().isLoggedIn()) {
            loginCallback = () -> onClose();

            startLoginForResult(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
            return;
        }
        // 直接接入在线客服
        if (!ViewUtils.isNull(shopResponse) && !ViewUtils.isNull(shopResponse.data) && !StringUtil.isEmpty(shopResponse.data.yikf_url)) {

            // Channels are tried in order: in-app service url, third-party chat when customer_type
            // is "2", service phone, then a toast. The first available one is used.
            CustomServiceActivity.start(getContext(), shopResponse.data.yikf_url);

            return;
        }


        //第三方客服
        if (!ViewUtils.isNull(shopResponse.data.shop_info.customer_new) && "2".equals(shopResponse.data.shop_info.customer_new.customer_type) && !StringUtil.isEmpty(shopResponse.data.shop_info.customer_new.customer)) {
            // Third-party chat is used only when customer_new exists, its type is "2" and its
            // account string is non-empty.
            ViewUtils.openCustomerChat(getContext(), shopResponse.data.shop_info.customer_new.customer);
            return;
        }
        //客服电话
        if (!StringUtil.isEmpty(shopResponse.data.shop_info.shop.service_tel)) {
            // Falls back to calling the shop's service phone number.
            ViewUtils.callPhone(getContext(), shopResponse.data.shop_info.shop.service_tel);
            return;
        }

        showToast("该店铺未配置客服信息");
    }


    /**
     * 扫描二维码
     */
    public void requestCameraPermission() {
        // Asks for the camera permissions with a rationale dialog and, once granted, continues
        // into startQrCodeScanIfPermitted.
        permissionCallbacks.requestPermissionsFromFragment(this, new PermissionRequester.PermissionRationale(1, "设置照相机权限", "需要照相机权限来实现扫码功能"), () -> {
            this.startQrCodeScanIfPermitted();
        }, permissionCallbacks.getCameraPermissions());
    }

    /**
     * 分享
     */
    public void openShare() {
        Intent shareintent = new Intent(activity, ShareActivity.class);
        // share_type 2 goes with the five-entry list built in initShopViews.
        shareintent.putStringArrayListExtra("share_data", shareData);
        shareintent.putExtra("share_type", 2);
         startActivity(shareintent);
    }

    @Override
    public void setDrawableBounds(Drawable drawable, int x, int y, int score) {
        // Animates a goods image flying to the cart badge. It does nothing until initShopViews has
        // created the animator.
        if (cartAnimationHelper == null) {
            return;
        }

        // Views are attached even when no flight follows, so setLevel and later flights have them.
        this.cartAnimationHelper.setViews(mContentView, mFloatCartWrapper);

        // A start point with x 0 and negative y skips the flight.
        if (x == 0 && y < 0) {
            return;
        }

        int[] cartPoint = new int[2];

        mFloatCartWrapper.getLocationInWindow(cartPoint);

        // The target is the cart's horizontal center, raised by its height: a 120x120 cart at
        // window (900, 1600) gives (960, 1480).
        cartPoint[0] += (mFloatCartWrapper.getWidth() / 2);
        cartPoint[1] -= (mFloatCartWrapper.getHeight());

        cartAnimationHelper.flyImage(drawable, x, y, cartPoint[0], cartPoint[1], score);
    }

    @Override
    public void setLevel(int level) {
        // Shows a score at the same cart-relative point used by setDrawableBounds.
        if (cartAnimationHelper == null) {
            return;
        }

        this.cartAnimationHelper.setViews(mContentView, mFloatCartWrapper);
        int[] cartPoint = new int[2];

        mFloatCartWrapper.getLocationInWindow(cartPoint);

        cartPoint[0] += (mFloatCartWrapper.getWidth() / 2);
        cartPoint[1] -= (mFloatCartWrapper.getHeight());

        cartAnimationHelper.showScore(cartPoint[0], cartPoint[1], level);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are mapped to RequestCode values; codes this fragment does not own go to
        // the base class.
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_LOGIN_FOR_REFRESH:
                if (resultCode == Activity.RESULT_OK) {
                    if (loginCallback != null) {
                        // Runs the stored action, for example reopening customer service after
                        // login.
                        loginCallback.onAction();
                    }
                }
                break;
            case REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP:
                if (resultCode == Activity.RESULT_OK) {
                    // Repeats the follow request that failed with code 99 before login.
                    requestFollowShop();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 请求购物车的数量
     */
    public void requestCartCount() {
        // Request id 2, requires login, runs without the request's own loading UI; answered in
        // handleCartCount.
        HttpRequest request = new HttpRequest(ApiUrls.SHOP_CART_COUNT, 2);
        request.setNeedLogin(true);
        request.showLoading = false;

        request.add("shop_id", shopId);
        addRequest(request);
    }

    /**
     * 解析购物车数量
     */
    private void handleCartCount(String json) {
        // Updates the badge only while the floating cart is visible. Counts above 99 use 7dip text
        // to fit, so 120 is drawn at 7dip and 42 at 9dip.
        ResponseParser.parse(json, ShopCartModel.class, new ResponseParser.ResponseCallback<ShopCartModel>() {
            @Override
            public void onSuccess(ShopCartModel cartModel) {
                //判断购物车按钮是否显示
                if (mFloatCartWrapper.getVisibility() == View.VISIBLE) {
                    if (cartModel.cart_count > 99) {
                        mFloatCartNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
                    } else {
                        mFloatCartNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                    }
                    mFloatCartNumberTextView.setText(String.valueOf(cartModel.cart_count));
                }


            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any dispatch.
        if (ViewUtils.isFastClick()) {
            return;
        }

        try {
            // The action comes from the ViewType tag set with ViewUtils.setViewType in
            // onCreateView and initShopViews. Any exception in a handler is caught and printed
            // instead of propagating.
            ViewType type = ViewUtils.getViewType(v);

            switch (type) {
                case VIEW_TYPE_ARTICLE:
                    openArticle();
                    break;
                case VIEW_TYPE_DETAIL:
                    //打开店铺详情页面
                    ShopInfoFragment.start(getContext(),shopResponse);
                    break;
                case VIEW_TYPE_CLOSE:
                    getActivity().finish();
                    break;
                case VIEW_TYPE_MORE:
                    this.showMoreMenu();
                    break;
                case VIEW_TYPE_SHARE:
                    //分享
                    openShare();
                    break;
                case VIEW_TYPE_QR_CODE: {
                    requestCameraPermission();
                    break;
                }
                case VIEW_TYPE_SERVICE: {

                    this.onClose();
                    break;
                }
                case VIEW_TYPE_FOLLOW:
                    this.requestFollowShop();
                    break;
                // Switches to the cart tab through the host, which must be a YSCBaseActivity.
                case VIEW_TYPE_CART:
                    ((YSCBaseActivity) getActivity()).openCartTab();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout id is set here, before onCreateView builds the view from it.
        this.layoutResId = R.layout.fragment_shop;

        // Created here; tapping outside does not dismiss it.
        loadingDialog = new CustomProgressDialog(getContext());
        loadingDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @BindView fields are read only after this call returns the view.
        View childView = super.onCreateView(inflater, container, savedInstanceState);

        // Sizes the placeholder view that sits under the status bar in the immersive header.
        setFullHeight(statusBarView);

        activity = getActivity();
        shopActivity = (ShopActivity) getActivity();
        intent = activity.getIntent();
        shopIndexFragment = new ShopIndexFragment();
        shopIndexFragment.setShopFragment(this);
        FragmentManager childFragmentManager = getChildFragmentManager();


        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.activity_shop_frameLayout, shopIndexFragment);
        // commitNow attaches shopIndexFragment synchronously, so it is in place before the
        // requests whose handlers call into it.
        transaction.commitNow();

        // Without a host intent there is no shop id: a toast shows outside debug builds and the
        // screen finishes.
        if (intent == null) {
            if (!AppConfig.DEBUG) {
                showToastRes(R.string.pleaseEnterShopId);
            }

            dispatchCallbackFinish();
            return null;
        }

        shopInfoJson = intent.getStringExtra(RequestKey.KEY_SHOP_INFO.getValue());

        if (!TextUtils.isEmpty(shopInfoJson)) {
            shopModel = JsonUtils.fromJson(shopInfoJson, ShopModel.class);
        }

        this.shopId = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());

        // A null or "0" shop id takes the else branch and finishes; every setup below needs a real
        // id.
        if (this.shopId != null && !this.shopId.equals("0")) {
            initStatusBarAndToolbar();
            // Shop app colors from the host response override the AppState defaults;
            // mainColorValue is parsed from the new hex string.
            if (shopActivity.shopResponse != null && shopActivity.shopResponse.data != null && !StringUtil.isEmpty(shopActivity.shopResponse.data.app_main_color)) {
                mainColor = shopActivity.shopResponse.data.app_main_color;
                mainColorValue = Color.parseColor(mainColor); //app主色
            }

            if (shopActivity.shopResponse != null && shopActivity.shopResponse.data != null && !StringUtil.isEmpty((shopActivity.shopResponse.data.app_second_color))) {
                secondColor = shopActivity.shopResponse.data.app_second_color; //app次色
            }
            // Each click target gets the shared listener plus a ViewType tag, and onClick
            // dispatches on that tag.
            serviceImageButton.setOnClickListener(this);
            ViewUtils.setViewType(serviceImageButton, ViewType.VIEW_TYPE_SERVICE);

            ViewUtils.setViewType(fragment_shop_qrcode, ViewType.VIEW_TYPE_QR_CODE);
            fragment_shop_qrcode.setOnClickListener(this);
            //返回键
            ViewUtils.setViewType(mBackImageButton, ViewType.VIEW_TYPE_CLOSE);
            mBackImageButton.setOnClickListener(this);
            //分享
            ViewUtils.setViewType(mShareImageButton, ViewType.VIEW_TYPE_SHARE);
            mShareImageButton.setOnClickListener(this);
            ViewUtils.setViewType(mShare, ViewType.VIEW_TYPE_SHARE);
            mShare.setOnClickListener(this);
            mShare.setBackground(DrawableManager.getInstance().createRoundDrawable(Color.WHITE, 5));
            //更多
            if (!AppState.getInstance().showMoreButton) {
                mMoreImageButton.setVisibility(View.GONE);
            }
            ViewUtils.setViewType(mMoreImageButton, ViewType.VIEW_TYPE_MORE);
            mMoreImageButton.setOnClickListener(this);
            //搜索
            ViewUtils.setViewType(mCommonEditText, ViewType.VIEW_TYPE_SEARCH);
            mCommonEditText.setOnEditorActionListener(this);
            // Empty listeners: typing does nothing, and search runs only through onEditorAction or
            // the search icon.
            mCommonEditText.setTextWatcherListener((input, isStart) -> {
            });
            mCommonEditText.setListener(() -> {
            });
            //关注
            ViewUtils.setViewType(mFollowWrapper, ViewType.VIEW_TYPE_FOLLOW);
            mFollowWrapper.setOnClickListener(this);
            //收藏
            ViewUtils.setViewType(mCollection, ViewType.VIEW_TYPE_FOLLOW);
            // The collection button shares the follow type, so both send the same follow request.
            mCollection.setOnClickListener(this);
            //店铺简介
            ViewUtils.setViewType(mArticle, ViewType.VIEW_TYPE_ARTICLE);
            mArticle.setOnClickListener(this);

            ViewUtils.setViewType(mArticle1, ViewType.VIEW_TYPE_ARTICLE);
            mArticle1.setOnClickListener(this);

            //店铺简介按钮
            mNameTextView.setOnClickListener(this);
            // Name labels share the article type and open the shop intro.
            ViewUtils.setViewType(mNameTextView, ViewType.VIEW_TYPE_ARTICLE);

            ViewUtils.setViewType(mShopNameTextView, ViewType.VIEW_TYPE_ARTICLE);
            mShopNameTextView.setOnClickListener(this);

            if (shopActivity == null) {
                dispatchCallbackFinish();
                return null;
            }
            // initShopViews runs before requestShopInfo, so responseShopModel and its site_nav
            // exist when handleShopResponse reads them.
            initShopViews();

            if (shopActivity.mode == 2) {
                loadingDialog.show();
            }
            requestShopInfo();

            mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                // Parallax: verticalOffset is 0 when expanded and grows negative while collapsing;
                // at -300 the banner scrolls by 50.
                mTopImageView.scrollTo(0, verticalOffset * -1 / 6);

                int[] location = new int[2];
                activity_shop_tab_bottom_wrapper.getLocationInWindow(location);

                // location[1] - verticalOffset stays near the tab row's expanded window position.
                // Minus 150, it is the scroll distance over which the first header fades: row at
                // 900 with offset -300 gives 1050 and alpha 1 - 300/1050 ≈ 0.71.
                int offsetY = location[1] - verticalOffset - 150;
                float alpha = 1.0F - Math.abs(verticalOffset) * 1.0F / offsetY;

                mWrapperLayout.setAlpha(alpha);
            });

            imageViewSearch.setOnClickListener(v -> {
                //打开搜索页面
                this.openGoodsList(true);
            });

            //更新信息
            updateShopHeader();

            return childView;
        } else {
            if (!AppConfig.DEBUG) {
                showToastRes(R.string.pleaseEnterShopId);
            }

            dispatchCallbackFinish();
            return null;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts only to the shop search box; other views return false and are left to default
        // handling.
        if (v.getId() != R.id.activity_shop_commonEditText) {
            return false;
        }

        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_SEARCH:
            // Done, search and unspecified actions all run a keyword search and consume the event.
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                openGoodsList(true);
                return true;
        }
        return false;
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromValue(event.getType())) {
            case EVENT_UPDATE_CART_NUMBER: {
                // Cart change events refetch the count only while the floating cart is shown.
                if (mFloatCartWrapper.getVisibility() == View.VISIBLE) {
                    requestCartCount();
                }
                break;
            }
            case EVENT_SHOP_COLLECT: {
                // The message is a JSON ShopCollectStatus; an empty message ends handling without
                // passing the event to the base class.
                if (StringUtil.isEmpty(event.getMessage())) {
                    return;
                }
                try {
                    ShopCollectStatus status = JsonUtils.fromJson(event.getMessage(), ShopCollectStatus.class);
                    // Applies only to this shop. It updates responseShopModel, the follow views
                    // and the count label, then mirrors the state into shopResponse.
                    if (shopId.equals(status.shop_id)) {
                        responseShopModel.data.is_collect = status.is_collect;
                        refreshFollowState();
                        updateCollectCount();
                        shopResponse.data.is_collect = responseShopModel.data.is_collect;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                super.onEvent(event);
                break;
        }
    }

    /**
     * Starts hidden and shows the button when any channel that onClose can use exists: service
     * url, third-party chat of type "2", or service phone. It then sets the icon.
     */
    public void updateServiceButton(ImageView serviceImageButton) {

        serviceImageButton.setVisibility(View.GONE);
        // When the configured base url contains this fixed substring, the button stays hidden
        // whatever the shop offers.
        if (AppConfig.baseUrl.contains("qianqiao")) {
            return;
        }

        if (ViewUtils.isNull(shopResponse) || ViewUtils.isNull(shopResponse.data)) {
            return;
        }

        // These checks only ever make the button visible, so one available channel is enough.
        if (!StringUtil.isEmpty(shopResponse.data.yikf_url)) {
            serviceImageButton.setVisibility(View.VISIBLE);
        }

        if (!ViewUtils.isNull(shopResponse.data.shop_info.customer_new) && "2".equals(shopResponse.data.shop_info.customer_new.customer_type) && !StringUtil.isEmpty(shopResponse.data.shop_info.customer_new.customer)) {
            serviceImageButton.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(shopResponse.data.shop_info.shop.service_tel)) {
            serviceImageButton.setVisibility(View.VISIBLE);
        }

        // With no channel available, no icon is loaded.
        if (serviceImageButton.getVisibility() == View.GONE) {
            return;
        }

        // When aliimIcon in AppState is non-empty, it is loaded as an image url for the icon.
        // Otherwise the bundled icon is used.
        if (!TextUtils.isEmpty(AppState.getInstance().aliimIcon)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(AppState.getInstance().aliimIcon), serviceImageButton);
        } else {
            serviceImageButton.setImageResource(R.mipmap.btn_customer_service);
        }
    }
}
