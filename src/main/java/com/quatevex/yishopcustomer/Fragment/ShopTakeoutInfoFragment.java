/*
 * Shows a takeout shop's details (name, phone, opening hours, address and licence icons), filled
 * in from one HTTP request. onCreate reads the shop id and request URL from the arguments built by
 * newInstance and keeps the parent MultistoreTakeoutFragment. onCreateView schedules refreshData.
 * Its response comes back through handleResponseSucceed to parseShopInfo, which fills the fields
 * and views. Clicks go to the parent's customer-service chat, to a QR-code share cached in
 * shareBitmaps, to a phone call on servicePhone, or to the licence web page, which needs a login.
 * onLoadEnd reloads as well.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhongcizx.www.R;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

public class ShopTakeoutInfoFragment extends YSCBaseFragment {

    /**
     * Set in onCreate only when the parent is a MultistoreTakeoutFragment, and cleared in
     * onDetach, so every use checks it for null.
     */
    private MultistoreTakeoutFragment shopFragment;
    /**
     * servicePhone, shopImage and shopName are set only by parseShopInfo; before a response parses
     * they are null, and the phone call and QR share receive null.
     */
    private String servicePhone;
    private String shopImage;
    private String shopName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * service_image_button
     */
    @BindView(R.id.fragment_shop_takeout_info_serviceImageButton)
    ImageButton mServiceImageButton;

    @BindView(R.id.layout_shopLicense)
    View layout_shopLicense;

    @BindView(R.id.fragment_shop_info_item_image_nameTextView)
    TextView fragment_shop_info_item_image_nameTextView;


    @BindView(R.id.national_emblem_light)
    ImageView national_emblem_light;
    @BindView(R.id.national_emblem_light2)
    ImageView national_emblem_light2;



    private String shopId;
    private String requestUrl;
    /**
     * A one-slot array so the anonymous Glide target can assign it. It holds the generated QR
     * bitmap so later share taps reuse it.
     */
    Bitmap[] shareBitmaps = new Bitmap[1];

    /**
     * Passed to every share dialog; dismissing does nothing.
     */
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
        }
    };

    /**
     * MeasureSpec with size 0 and mode 0 is UNSPECIFIED, so a detached view measures to its
     * content size and is then laid out at exactly that size. The returned bitmap belongs to the
     * view's drawing cache.
     */
    public static Bitmap viewToBitmap(View addViewContent) {
        // measure and lay out the detached view so it can be drawn
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(), addViewContent.getMeasuredHeight());
        addViewContent.buildDrawingCache();
        return addViewContent.getDrawingCache();
    }

    private void shareShopQrCode() {

        try {

            /**
             * 生成二维码
             */
            final String content = AppConfig.baseUrl.replaceAll("//[a-zA-Z]+.", "//m.") + "/shop/" + shopId + ".html";
            // Only a tap with an empty slot builds the QR; later taps share the cached bitmap
            // until onLoadCleared empties the slot.
            if (shareBitmaps[0] == null) {

                // The shop image loads asynchronously, and the QR is built and shared from the
                // callback, not on this call.
                ViewUtils.loadBitmap(getContext(), ViewUtils.getImageUrl(shopImage), new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        // QR code without the shop logo
                        shareBitmaps[0] = CodeUtils.createImage(content, 400, 400, null);
                        ViewUtils.shareImage(getActivity(), shareBitmaps[0], shopName, getResources().getString(R.string.shareShopTip), dismissListener);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // When Glide clears this target, the cached QR is recycled and the slot is
                        // reset, so the next tap rebuilds it.
                        if (shareBitmaps[0] != null) {
                            shareBitmaps[0].recycle();
                            shareBitmaps[0] = null;
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap shopBitmap = resource;

                        // Inflated without a parent, which is why viewToBitmap has to measure and
                        // lay it out itself.
                        View addViewContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_qrcode_center, null);
                        //修改中间的logo
                        ImageView imageView = (ImageView) addViewContent.findViewById(R.id.imageView);

                        imageView.setImageBitmap(ImageUtils.toRoundBitmap(shopBitmap, 10.0F));

                        // The framed logo is rendered, rounded with radius 10 and placed as the
                        // centre image of a 400×400 QR code.
                        Bitmap bt = viewToBitmap(addViewContent);
                        bt = Bitmap.createBitmap(bt);

                        shareBitmaps[0] = CodeUtils.createImage(content, 400, 400, ImageUtils.toRoundBitmap(bt, 10.0F));
                        // The drawing cache is turned off only after the QR has been built from
                        // the cached bitmap.
                        addViewContent.setDrawingCacheEnabled(false);


                        //分享
                        ViewUtils.shareImage(getActivity(), shareBitmaps[0], shopName, getResources().getString(R.string.shareShopTip), dismissListener);
                    }
                });
            } else {
                //分享
                ViewUtils.shareImage(getActivity(), shareBitmaps[0], shopName, getResources().getString(R.string.shareShopTip), dismissListener);
            }
        } catch (Exception e) {

            // Any failure is only logged, and no share dialog appears.
            e.printStackTrace();
        }


    }

    /**
     * create
     */
    public static ShopTakeoutInfoFragment newInstance(String url, String shopId, String requestUrl) {
        // The keys must match those read in onCreate: the shop id and requestUrl, the endpoint
        // refreshData calls.
        ShopTakeoutInfoFragment fragment = new ShopTakeoutInfoFragment();
        Bundle args = new Bundle();
        args.putString(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        args.putString(RequestKey.KEY_URL.getValue(), requestUrl);
        args.putString(RequestKey.KEY_STORE_URL.getValue(), url);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 只在登录的时候打开
     */
    private void openShopLicense() {

        // When the user is not logged in, LoginActivity is started for a result instead of the
        // licence page.
        if (AppState.getInstance().isLoggedIn()) {
            Intent intent = new Intent(getActivity(), HybridWebViewActivity.class);
            // Opens the licence page on the app's base URL, with the shop id as the query
            // parameter.
            intent.putExtra(RequestKey.KEY_URL.getValue(), ViewUtils.getBaseUrl() + "/shop/index/license.html?id=" + shopId);
            startActivity(intent);
        } else {
            startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_QUICK_BUY.getValue());
        }

    }

    /**
     * handlers
     */
    private void parseShopInfo(String response) {
        // Any exception is swallowed, whether from bad JSON or a missing nested object; the views
        // keep whatever they showed before.
        try {
            CommentModel commentModel = JsonUtils.fromJson(response, CommentModel.class);
            servicePhone = commentModel.data.shop_info.shop.service_tel;
            shopImage = commentModel.data.shop_info.shop.shop_image;
            shopName = commentModel.data.shop_info.shop.shop_name;

            // Shows the nickname, or user_name when the nickname is empty.
            tvShopName.setText(StringUtil.isEmpty(commentModel.data.shop_info.user.nickname) ? commentModel.data.shop_info.user.user_name : commentModel.data.shop_info.user.nickname);
            // An empty phone shows the placeholder text on screen, while servicePhone keeps the
            // raw empty value for the call.
            tvPhone.setText(TextUtils.isEmpty(commentModel.data.shop_info.shop.service_tel) ? "暂无" : commentModel.data.shop_info.shop.service_tel);
            tvTime.setText(commentModel.data.duration_time);
            // Region and street address are joined with one space.
            tvAddress.setText(commentModel.data.region_name + " " + commentModel.data.shop_info.shop.address);


            // The licence row appears when any document exists. Icon 1 is for the business licence
            // and icon 2 for any special qualification, so both can show. Nothing here hides them
            // again on a later refresh.
            if (!StringUtil.isEmpty(commentModel.data.shop_info.real.license) || //营业执照
                    !StringUtil.isEmpty(commentModel.data.shop_info.real.special_aptitude) ||//特殊资质
                    !StringUtil.isEmpty(commentModel.data.shop_info.real.special_aptitude1) ||//特殊资质
                    !StringUtil.isEmpty(commentModel.data.shop_info.real.special_aptitude2)//特殊资质
            ) {

                if (!StringUtil.isEmpty(commentModel.data.shop_info.real.license)) {
                    layout_shopLicense.setVisibility(View.VISIBLE);
                    national_emblem_light.setVisibility(View.VISIBLE);
                }

                if (
                        !StringUtil.isEmpty(commentModel.data.shop_info.real.special_aptitude) ||//特殊资质
                        !StringUtil.isEmpty(commentModel.data.shop_info.real.special_aptitude1) ||//特殊资质
                        !StringUtil.isEmpty(commentModel.data.shop_info.real.special_aptitude2)//特殊资质
                ) {
                    layout_shopLicense.setVisibility(View.VISIBLE);
                    national_emblem_light2.setVisibility(View.VISIBLE);

                }
            }


        } catch (Exception e) {
        }
    }

    private void openServiceChat() {
        // A no-op after onDetach, which drops the host.
        if (shopFragment != null) {
            shopFragment.callCustomService();
        }
    }

    @Override
    protected void onRequestFailed(int httpRequestType, String errorMessage) {
        // Failures of the shop-info request are silent; other request types get the base class
        // handling.
        switch (HttpRequestType.fromCode(httpRequestType)) {
            case HTTP_SHOP_TAKE_OUT_INFO:
                break;
            default:
                super.onRequestFailed(httpRequestType, errorMessage);
        }
    }

    @Override
    protected void handleResponseSucceed(int httpRequestType, String response) {
        switch (HttpRequestType.fromCode(httpRequestType)) {
            case HTTP_SHOP_TAKE_OUT_INFO:
                parseShopInfo(response);
                break;
            default:
                super.handleResponseSucceed(httpRequestType, response);
        }
    }

    @Override
    public void onLoadEnd() {
        // A finished load triggers a fresh shop-info request.
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout resource for the base class, set in onCreate so it is in place before
        // onCreateView runs.
        layoutResId = R.layout.fragment_shop_takeout_info;

        if (getParentFragment() instanceof MultistoreTakeoutFragment) {
            shopFragment = (MultistoreTakeoutFragment) getParentFragment();
        }

        Bundle bundle = getArguments();
        // getArguments is assumed non-null, so the fragment must be created through newInstance.
        shopId = bundle.getString(RequestKey.KEY_REQUEST_SHOP_ID.getValue());
        requestUrl = bundle.getString(RequestKey.KEY_URL.getValue());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Loads right away unless a subclass defers loading; then only a logged-in user triggers
        // the load here. The 10 ms post runs after the view has been returned.
        if (!shouldDeferLoad() || AppState.getInstance().isLoggedIn()) {
            rootView.postDelayed(this::refreshData, 10);
        }

        if (shopFragment != null) {
            // Hands the service button to the parent so it can set the icon.
            shopFragment.updateServiceIcon(mServiceImageButton);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the parent so openServiceChat becomes a no-op.
        shopFragment = null;
    }

    @OnClick({R.id.fragment_shop_takeout_info_serviceImageButton, R.id.layout_code/*门店二维码*/, R.id.layout_phone, R.id.national_emblem_light, R.id.national_emblem_light2})
    public void onViewClicked(View view) {
        // Both licence icons lead to the same login-gated page.
        switch (view.getId()) {
            case R.id.fragment_shop_takeout_info_serviceImageButton://客服
                openServiceChat();
                break;
            case R.id.layout_code://门店二维码
                shareShopQrCode();
                break;
            case R.id.layout_phone://电话
                // servicePhone may still be null or empty if no response has been parsed.
                ViewUtils.callPhone(getContext(), servicePhone);
                break;
            case R.id.national_emblem_light://资质图标
                openShopLicense();
                break;
            case R.id.national_emblem_light2://资质图标
                openShopLicense();
                break;

        }
    }

    @Override
    public void refreshData() {
        // The type code routes the response to parseShopInfo and any failure to the silent branch
        // of onRequestFailed.
        HttpRequest httpRequest = new HttpRequest(requestUrl, HttpRequestType.HTTP_SHOP_TAKE_OUT_INFO.getCode());
        httpRequest.add("shop_id", shopId);
        httpRequest.showLoading = true;
        addRequest(httpRequest);
    }

    /**
     * Subclasses return true to load on view creation only when the user is logged in.
     */
    protected boolean shouldDeferLoad() {
        return false;
    }
}
