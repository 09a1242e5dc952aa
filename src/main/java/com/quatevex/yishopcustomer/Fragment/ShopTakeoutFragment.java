/*
 * Shows one shop's takeout page on the multistore takeout screen, with a shop toolbar carrying
 * close, search, share, QR scan, follow and more buttons. initViews tags each button with a view
 * type so that onClick can route taps by type, and typed search text flows into the child goods
 * list as a keyword. The toolbar switches between a transparent style with white icons and an
 * opaque white style with grey icons. Whether its background is null is the only record of the
 * active style, and refreshCollectIcon reads it too. Following sends a POST tagged 10, whose reply
 * handleResponseSucceed passes to handleFollowResponse.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ScanActivityTwo;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.Follow.ResponseFollowModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import app.resources.base.HttpRequest;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopTakeoutFragment extends MultistoreTakeoutFragment {
    @BindView(R.id.activity_shop_backImageButton)
    ImageView mBackImageButton;
    @BindView(R.id.activity_shop_commonEditText)
    CommonEditText mCommonEditText;
    @BindView(R.id.activity_shop_shareImageButton)
    ImageButton mShareImageButton;
    @BindView(R.id.activity_shop_moreImageButton)
    ImageView mMoreImageButton;
    @BindView(R.id.fragment_shop_collect)
    ImageView takeoutCollect;
    @BindView(R.id.imageViewSearch)
    ImageView imageViewSearch;

    @BindView(R.id.fragment_shop_qrcode)
    ImageView fragment_shop_qrcode;
    @BindView(R.id.activity_shop_toolbarWrapper)
    View mToolbarWrapper;

    /**
     * Whether the shop is followed; set by setCollected and by a follow reply, and read only when
     * the follow icon is redrawn.
     */
    private boolean isCollected;
    /**
     * Reused across share taps and cleared at the start of each openShare, so it never keeps
     * entries from an earlier tap.
     */
    private ArrayList<String> shareData = new ArrayList<>();

    /**
     * The shop id goes under the KEY_THEME request key and the shop name under the literal key
     * evaluate_show; anything that reads these arguments has to use the same keys.
     */
    public static ShopTakeoutFragment newInstance(String shopId, String shopName) {
        ShopTakeoutFragment shopTakeoutFragment = new ShopTakeoutFragment();

        Bundle arguments = new Bundle();
        arguments.putString(RequestKey.KEY_THEME.getValue(), shopId);
        arguments.putString("evaluate_show", shopName);
        shopTakeoutFragment.setArguments(arguments);

        return shopTakeoutFragment;
    }

    @Override
    protected void initViews() {

        shopToolbarWrapper.setVisibility(View.VISIBLE);
        storeToolbarWrapper.setVisibility(View.GONE);

        ViewUtils.setViewType(mBackImageButton, ViewType.VIEW_TYPE_CLOSE);
        mBackImageButton.setOnClickListener(this);

        ViewUtils.setViewType(mShareImageButton, ViewType.VIEW_TYPE_SHARE);
        mShareImageButton.setOnClickListener(this);

        ViewUtils.setViewType(fragment_shop_qrcode, ViewType.VIEW_TYPE_QR_CODE);
        fragment_shop_qrcode.setOnClickListener(this);

        ViewUtils.setViewType(takeoutCollect, ViewType.VIEW_TYPE_FOLLOW);
        takeoutCollect.setOnClickListener(this);
        takeoutCollect.setVisibility(View.VISIBLE);

        // When the app-wide flag is off the more button is hidden, but it is still tagged and
        // given a listener below.
        if (!AppState.getInstance().showMoreButton) {
            mMoreImageButton.setVisibility(View.GONE);
        }

        ViewUtils.setViewType(mMoreImageButton, ViewType.VIEW_TYPE_MORE);
        mMoreImageButton.setOnClickListener(this);

        // Hides the keyboard, hands the current text to the goods list as its keyword, then
        // reloads the list so that the keyword takes effect.
        imageViewSearch.setOnClickListener(v -> {
            ViewUtils.hideKeyboard(mCommonEditText);
            goodsListFragment.setKeyword(mCommonEditText.getText().toString());
            goodsListFragment.refreshData();
        });

        ViewUtils.setViewType(mCommonEditText, ViewType.VIEW_TYPE_SEARCH);
        mCommonEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Search, done and unspecified actions all run the search by clicking the search icon;
            // any other action returns false and is left to default handling.
            if (EditorInfo.IME_ACTION_SEARCH != actionId && EditorInfo.IME_ACTION_DONE != actionId
                    && actionId != EditorInfo.IME_ACTION_UNSPECIFIED) {
                return false;
            }
            imageViewSearch.performClick();
            return true;
        });

        // Keeps the keyword in step with each edit without reloading, so the next refresh uses the
        // typed text.
        mCommonEditText.setTextWatcherListener((text, editable) -> goodsListFragment.setKeyword(mCommonEditText.getText().toString()));

        // The opaque background is set first because setTitleStyle(true) returns early when the
        // background is already null; with it set, the transparent branch runs in full.
        mToolbarWrapper.setBackgroundColor(Color.parseColor("#ff000000"));
        setTitleStyle(true);
    }


    @Override
    protected void handleResponseSucceed(int what, String response) {
        // 10 is the what code that requestFollowShop gives its request; every other code goes to
        // the parent's handling.
        switch (what) {
            case 10:
                handleFollowResponse(response);
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }


    /**
     * 扫描二维码
     */
    private void openScanner() {
        // Without the camera permission nothing happens. shopModel must already be loaded, because
        // the shop name is read through it.
        if (EasyPermissions.hasPermissions(getActivity(), permissionCallbacks.getCameraPermissions())) {
            Intent intent = new Intent();
            intent.setClass(getContext(), ScanActivityTwo.class);
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
            intent.putExtra(RequestKey.KEY_SHOP_NAME.getValue(), this.shopModel.data.shop_info.shop.shop_name);
            startActivity(intent);
        }
    }


    @Override
    public void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
        this.refreshCollectIcon();
    }

    @Override
    public void setFreebuyEnabled(boolean isEnable) {
        if (isEnable) {
            this.fragment_shop_qrcode.setVisibility(View.VISIBLE);
        } else {
            this.fragment_shop_qrcode.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新收藏图标
     */
    private void refreshCollectIcon() {
        // A followed shop gets the red icon in both toolbar styles. An unfollowed one is white on
        // the transparent toolbar, where the background is null, and grey on the white one, so the
        // toolbar background must be changed before this is called.
        if (this.isCollected) {
            takeoutCollect.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.ic_shop_collected, Color.parseColor("#F56456")));
        } else {
            if (mToolbarWrapper.getBackground() == null) {
                takeoutCollect.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.ic_shop_collect, Color.WHITE));
            } else {
                takeoutCollect.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.ic_shop_collect, Color.parseColor("#9e9d9d")));
            }
        }
    }

    @Override
    public void updateStoreInfo() {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(shopModel.data.shop_info.shop.shop_image), takeoutInfoLogo);
        takeoutInfoName.setText(shopModel.data.shop_info.shop.shop_name);
        // Html.fromHtml strips the introduction's markup before the fixed prefix is added, so the
        // info line shows plain text.
        takeoutInfoDetail.setText("公告：" + Html.fromHtml(shopModel.data.shop_info.shop.detail_introduce).toString());
    }

    @Override
    public void setTitleStyle(boolean isTransparent) {
        // Each branch returns early when the toolbar is already in the requested style, so
        // repeated calls don't rebuild the immersion bar or re-tint the icons.
        if (isTransparent) {
            if (mToolbarWrapper.getBackground() == null) {
                // 避免重复设置
                return;
            }
            statusBarView.setBackground(null);
            ImmersionBar mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.navigationBarColor(R.color.white);
            mImmersionBar.navigationBarDarkIcon(true);
            mImmersionBar.statusBarDarkFont(false);
            mImmersionBar.init();
            // Clearing the background marks the transparent style as active; it precedes
            // refreshCollectIcon, which picks the white unfollowed icon from this null check.
            mToolbarWrapper.setBackground(null);
            mBackImageButton.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.btn_back_dark, Color.WHITE));
            mCommonEditText.setBackgroundDrawable(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#32f3f5f7"), 30.0f));
            mCommonEditText.setHintTextColor(Color.WHITE);
            mCommonEditText.setTextColor(Color.WHITE);
            imageViewSearch.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.ic_search, Color.WHITE));
            fragment_shop_qrcode.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.btn_scan_dark, Color.WHITE));
            refreshCollectIcon();
            mMoreImageButton.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.btn_more_dark, Color.WHITE));
        } else {
            if (mToolbarWrapper.getBackground() != null) {
                return;
            }
            statusBarView.setBackgroundColor(Color.WHITE);
            ImmersionBar mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.navigationBarColor(R.color.white);
            mImmersionBar.navigationBarDarkIcon(true);
            mImmersionBar.statusBarDarkFont(true, 0.3f);
            mImmersionBar.init();
            // Setting the white background is what makes both early-return checks see the opaque
            // style afterwards, and it precedes refreshCollectIcon so that the icon turns grey.
            mToolbarWrapper.setBackgroundColor(Color.WHITE);
            mBackImageButton.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.btn_back_dark, Color.parseColor("#9e9d9d")));
            mCommonEditText.setBackgroundDrawable(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#f0f2f5"), 30.0f));
            mCommonEditText.setHintTextColor(Color.parseColor("#9e9d9d"));
            mCommonEditText.setTextColor(Color.parseColor("#9e9d9d"));
            imageViewSearch.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.ic_search, Color.parseColor("#9e9d9d")));
            fragment_shop_qrcode.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.btn_scan_dark, Color.parseColor("#9e9d9d")));
            refreshCollectIcon();
            mMoreImageButton.setImageDrawable(ViewUtils.getTintedDrawable(this.getContext(), R.mipmap.btn_more_dark, Color.parseColor("#9e9d9d")));
        }
    }

    /**
     * 请求相机权限，获得后打开扫码
     */
    public void requestCameraPermission() {
        // Sends request code 1 with the rationale title and message; the callback opens the
        // scanner once permission is granted, and openScanner checks the permission again before
        // starting.
        permissionCallbacks.requestPermissionsFromFragment(this, new PermissionRequester.PermissionRationale(1, "设置照相机权限", "需要照相机权限来实现扫码功能"),
                () -> openScanner(),
                permissionCallbacks.getCameraPermissions());
    }

    private void requestFollowShop() {
        // Posts the shop id with what code 10; the follow state is not flipped locally but taken
        // from the reply.
        HttpRequest request = new HttpRequest(ApiUrls.API_SHOP_FOLLOW, 10, RequestMethod.POST);
        request.setAjax(true);
        request.add("shop_id", shopId);
        addRequest(request);
    }

    private void handleFollowResponse(String response) {
        ResponseFollowModel responseModel = JsonUtils.fromJson(response, ResponseFollowModel.class);

        // Code 0 with data 1 means followed, and any other value or no data means not followed;
        // the icon is redrawn either way. A non-zero code only shows the message, and code 99 also
        // opens login with the collect-shop request code.
        if (responseModel.code == 0) {
            if (!ViewUtils.isNull(responseModel.data)) {
                this.isCollected = responseModel.data == 1;
            } else {
                this.isCollected = false;
            }

            refreshCollectIcon();

            showToast(responseModel.message);
        } else {
            showToast(responseModel.message);
            if (responseModel.code == 99) {
                openLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP.getValue());
            }
        }
    }

    /**
     * 打开分享页面
     */
    public void openShare() {
        // Share data order is page URL, title, description, image URL, shop id, as on the shop page.
        shareData.clear();
        // If the model or its share block is missing, the list stays empty and the share screen
        // still opens with it. For shop id 42, the page URL is the prefix followed by 42.html.
        if (shopModel != null && shopModel.data != null && shopModel.data.share != null) {
            shareData.add(ViewUtils.getShopUrlPrefix() + shopModel.data.shop_id + ".html");
            shareData.add(shopModel.data.share.seo_shop_title);
            shareData.add(shopModel.data.share.seo_shop_discription);
            shareData.add(ViewUtils.getImageUrl(shopModel.data.share.seo_shop_image));
            shareData.add(shopModel.data.shop_id);
        }
        Intent intent = new Intent(getContext(), ShareActivity.class);
        intent.putStringArrayListExtra("share_data", shareData);
        intent.putExtra("share_type", 2);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Routes taps by the tag set in initViews. Share, more, follow and QR taps are dropped
        // when isFastClick reports a rapid repeat, while close is not guarded; other types go to
        // the parent.
        ViewType viewType = ViewUtils.getViewType(view);
        switch (viewType) {
            case VIEW_TYPE_CLOSE:
                getActivity().finish();
                break;
            case VIEW_TYPE_SHARE:
                if (ViewUtils.isFastClick()) return;
                openShare();
                break;
            case VIEW_TYPE_MORE:
                if (ViewUtils.isFastClick()) return;
                setActivityTab(3);
                setupStatusBar();
                break;
            case VIEW_TYPE_FOLLOW:
                if (ViewUtils.isFastClick()) return;
                requestFollowShop();
                break;
            case VIEW_TYPE_QR_CODE:
                if (ViewUtils.isFastClick()) return;
                requestCameraPermission();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void showShopClosed() {
        ((ShopActivity) getActivity()).showShopClosed(shopModel);
    }
}
