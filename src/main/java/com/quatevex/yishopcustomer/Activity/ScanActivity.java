/*
 * Runs a code scanner that reads from the camera or from a picked gallery image, and routes each
 * decoded string to a screen, a network request or a result for the caller. Text decoded from the
 * live camera and from a picked photo both go through scanResultCallback. Its branches are tested
 * in order, so an earlier match wins. Network replies come back through onRequestSucceed, which
 * picks the cart-binding, checkout, payment-code or sign-off handler by request type. Login runs
 * as an onActivityResult round trip, with loginCallback or pendingUrl holding the work to resume,
 * and preview restarts after results that keep the user on this screen.
 */
package com.quatevex.yishopcustomer.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Fragment.BarcodeSearchFragment;
import com.quatevex.yishopcustomer.Fragment.CartFreeFragment;
import com.quatevex.yishopcustomer.Fragment.CheckoutFreeFragment;
import com.quatevex.yishopcustomer.Fragment.MerchantPaymentFragment;
import com.quatevex.yishopcustomer.Other.NumericBarcodeHandler;
import com.quatevex.yishopcustomer.ResponseModel.BaseEntity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.PaymentIdenModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.AppUrlRouter2;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.callback.SimpleCallback;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.UrlPattern;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import lib.common.core.constant.DialogType;
import app.resources.util.StringUtil;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Pattern;

public class ScanActivity extends YSCBaseActivity {

    /**
     * Records whether the flashlight was last switched on. It is static, so its value outlives one
     * instance, which is why onCreate resets it to false.
     */
    public static boolean flashlightOn = false;
    /**
     * shopId and parentId come from the query of a scanned cart-binding URL; shopId is reused by
     * the checkout request and by the cart and checkout pages.
     */
    String shopId;
    String parentId;
    /**
     * Fallback router for results that no explicit branch handles; onCreate adds the numeric
     * barcode handler to it.
     */
    AppUrlRouter2 scanHandler = new AppUrlRouter2();
    /**
     * Matches text made only of one or more digits, e.g. "6901234567892" matches but "69-01" and
     * "" do not.
     */
    Pattern numberPattern = Pattern.compile("^(\\d+)$");
    private ImageView scanLineView;
    private Context context;
    private View parentLayout;

    private CaptureFragment captureFragment;

    /**
     * Caller tag from the intent; the value "DeliveryAddressFragment" makes a scan return its text
     * to the caller instead of navigating.
     */
    private String actCode;
    /**
     * Optional shop id from the intent, passed to barcode search for digit-only results.
     */
    private String shopIdFilter;
    /**
     * 1, the default, runs the general branches; 2 sends digit-only codes to the payment-code
     * endpoint; any other value ignores results that reach the switch.
     */
    private int scanType = 1;

    @Override
    @TargetApi(11)
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place when that call runs.
        layoutId = R.layout.activity_scan_qr;
        super.onCreate(savedInstanceState);
        //保持屏幕常亮的代码
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        statusBarView.setVisibility(View.INVISIBLE);

        parentLayout = findViewById(R.id.framelayout_parent);

        captureFragment = new CaptureFragment();

        // If the camera fails to start, the background turns black and a confirm dialog appears;
        // onClick's default branch handles its confirm and cancel types.
        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                if (null != e) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));

                    ScanActivity.this.showConfirmDialog(R.string.openCameraPrompt, DialogType.VIEW_TYPE_DIALOG_CONFIRM, 0);
                }
            }
        });

        // The layout arguments and the result callback are set before the transaction commits, so
        // the fragment has both when it is created.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(scanResultCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        context = this;
        scanLineView = (ImageView) findViewById(R.id.capture_scan_line);
        // Moves the scan line from the top (0) to the bottom (1.0 of the parent height) over 2000
        // ms; a repeat count of -1 repeats it forever, and RESTART snaps it back to the top on
        // each pass.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, -0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        animation.setDuration(2000);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLineView.startAnimation(animation);
        findViewById(R.id.capture_flashlight).setOnClickListener(this);
        findViewById(R.id.capture_scan_photo).setOnClickListener(this);
        findViewById(R.id.imageView_back).setOnClickListener(this);

        context = this;
        flashlightOn = false;
        scanHandler.addUrlHandler(new NumericBarcodeHandler());

        Intent intent = getIntent();
        actCode = intent.getStringExtra(RequestKey.KEY_ACT_CODE.getValue());

        shopIdFilter = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());

        // Falls back to 1 when the caller passes no type.
        scanType = intent.getIntExtra(RequestKey.KEY_TYPE.getValue(), 1);
    }

    /**
     * Both live-camera decoding and onActivityResult for gallery images use this callback, so both
     * sources follow the same routing.
     */
    CodeUtils.AnalyzeCallback scanResultCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            // Empty text counts as a failed decode: the user sees a message and scanning resumes.
            if (TextUtils.isEmpty(result)) {
                showToast("解析二维码信息失败");
                restartPreview();
            } else {
                // Checked before the URL patterns, so any result containing this host string is
                // handled here: logged-in users are signed off, and others go to registration.
                if (result.contains("weixin.qq.com")) {
                    if (AppState.getInstance().isLoggedIn()) {
                        //微信二维码
                        requestSignOff();
                    } else {
                        openActivity(RegisterActivity.class);
                        finish();
                    }
                } else if (result.contains("/bonus-")) {
                    Intent intent = new Intent();
                    intent.setClass(ScanActivity.this, TitleWebViewActivity.class);
                    intent.putExtra(RequestKey.KEY_URL.getValue(), result);
                    intent.putExtra(RequestKey.KEY_TITLE.getValue(), "红包领取");
                    ScanActivity.this.startActivity(intent);
                    finish();
                } else if (Pattern.matches(UrlPattern.STORE, result)) {
                    Intent intent = new Intent(ScanActivity.this, MultiStoreRootActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), result.replace("/index.html?is_scan=1", ""));
                    intent.putExtra("IS_SCAN", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (Pattern.matches(UrlPattern.GOODS, result)) {
                    Intent intent = new Intent();
                    intent.putExtra(RequestKey.KEY_URL.getValue(), result);
                    intent.putExtra("IS_SCAN", true);
                    intent.setClass(ScanActivity.this, GoodsActivity.class);
                    startActivity(intent);
                } else if (Pattern.matches("(.*?)\\/site\\/app\\-index\\.html\\?is_preview=1$", result)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(RequestKey.KEY_API.getValue(), result);
                    openActivity(RootPreviewActivity.class, bundle);
                } else if (Pattern.matches("(.*?)\\/shop\\/index/preview.html\\?shop_id=(\\d+)$", result)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(RequestKey.KEY_API.getValue(), result);
                    // The shop id is the text after the last "=", e.g. "…preview.html?shop_id=42"
                    // yields "42"; the regex ensures that text is all digits.
                    bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), result.substring(result.lastIndexOf("=") + 1));
                    openActivity(ShopActivity.class, bundle);
                } else if (Pattern.matches("(.*?)\\/topic\\/(\\d+).html\\?is_preview=1$", result)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(RequestKey.KEY_API.getValue(), result);
                    openActivity(TopicActivity.class, bundle);
                } else if (result.startsWith("http://m.test.shop.example/freebuys/scan-buy/binding-cart")) {
                    Uri uri = Uri.parse(result);
                    parentId = uri.getQueryParameter("parent_id");
                    shopId = uri.getQueryParameter("shop_id");

                    if (AppState.getInstance().isLoggedIn()) {
                        //免费购购物车绑定
                        requestBindingCart();
                    } else {
                        // Puts off the binding until onActivityResult reports a successful login
                        // for this request code.
                        loginCallback = ScanActivity.this::requestBindingCart;
                        requestLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_COLLECTION.getValue());
                    }
                } else {
                    switch (scanType) {
                        case 1:
                            // When the delivery-address screen opened the scanner, the raw text
                            // goes back to it as the activity result and the scanner closes.
                            if (!StringUtil.isEmpty(actCode) && actCode.equals("DeliveryAddressFragment")) {
                                Intent intent = new Intent();
                                intent.putExtra(RequestKey.KEY_RESULT.getValue(), result);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // Digit-only text is treated as a product barcode and searched,
                                // limited to shopIdFilter when the caller passed one.
                                if (numberPattern.matcher(result).matches()) {
                                    Intent intent = BarcodeSearchFragment.newIntent(ScanActivity.this, result, shopIdFilter);
                                    StringUtil.startActivity(ScanActivity.this, intent);
                                } else if (result.contains("/user/scan-code/scan")) {
                                    // Logged-in users go straight to the web view; otherwise the
                                    // URL waits in pendingUrl until login succeeds under
                                    // REQUEST_OPEN.
                                    if (AppState.getInstance().isLoggedIn()) {
                                        Intent intent = new Intent(ScanActivity.this, HybridWebViewActivity.class);
                                        intent.putExtra(RequestKey.KEY_URL.getValue(), result);
                                        startActivity(intent);
                                        finish();
                                        // Returns here so that this finishing activity skips the
                                        // restartPreview call below.
                                        return;
                                    } else {
                                        pendingUrl = result;
                                        requestLogin(RequestCode.REQUEST_OPEN.getValue());
                                    }
                                } else {
                                    scanHandler.handleUrl(ScanActivity.this, result);
                                }
                                // Every case-1 path reaches this line except the delivery-address
                                // return and the logged-in scan-code return, so scanning resumes
                                // while another screen may open on top.
                                restartPreview();
                            }
                            break;
                        case 2:
                            // Digit-only codes are looked up as payment codes, and the reply
                            // arrives in handleScanCodeIndexResponse; other text goes to the
                            // router without a preview restart.
                            if (result.matches("\\d+")) {
                                HttpRequest request = new HttpRequest(ApiUrls.SCAN_CODE_INDEX, HttpRequestType.HTTP_SCAN_CODE_INDEX.getCode());
                                request.add("code", result);
                                ScanActivity.this.sendRequest(request);
                            } else {
                                scanHandler.handleUrl(ScanActivity.this, result);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        @Override
        public void onAnalyzeFailed() {
            showToast("解析二维码信息失败");
            restartPreview();
        }
    };

    /**
     * Needs parentId and shopId already set from the scanned URL; onRequestSucceed passes the
     * reply to handleBindingCartResponse by request type.
     */
    private void requestBindingCart() {
        HttpRequest request = new HttpRequest(ApiUrls.BINDING_CART, HttpRequestType.HTTP_BINDING_CART.getCode());
        request.add("parent_id", parentId);
        request.add("shop_id", shopId);
        sendRequest(request);
    }

    private void handleBindingCartResponse(String response) {
        // A failed binding still opens the CartFreeFragment page for shopId after the base failure
        // handling; a successful one moves on to the checkout request.
        ResponseParser.parse(response, BaseEntity.class, new ResponseParser.ResponseCallback<BaseEntity>() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);

                Intent intent = CartFreeFragment.newIntent(ScanActivity.this);
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                startActivity(intent);
            }

            @Override
            public void onSuccess(BaseEntity responseModel) {
                goCheckout();
            }
        }, true);
    }

    private void restartPreview() {
        // Calls the capture handler's handleMessage directly with restart_preview, so the restart
        // runs at once on the calling thread instead of going through the message queue.
        CaptureActivityHandler handler = (CaptureActivityHandler) captureFragment.getHandler();
        Message message = new Message();
        message.what = R.id.restart_preview;
        handler.handleMessage(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.capture_flashlight:
                // Switches the light and keeps its state in the static flag.
                if (flashlightOn == false) {
                    CodeUtils.isLightEnable(true);
                    flashlightOn = true;
                } else {
                    CodeUtils.isLightEnable(false);
                    flashlightOn = false;
                }

                break;
            case R.id.capture_scan_photo:
                //打开系统相册
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);// 启动相册
                intent.setType("image/*");// 查看类型
                startActivityForResult(intent, RequestCode.REQUEST_PICK.getValue());
                break;
            default:
                // All other clicks come from the camera-failure dialog: confirm opens system
                // settings, and cancel just closes; both end the scanner.
                DialogType dialogType = StringUtil.getDialogType(v);
                switch (dialogType) {
                    case VIEW_TYPE_DIALOG_CONFIRM:
                        startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        finish();
                        break;
                    case VIEW_TYPE_DIALOG_CANCEL:
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 跳转到订单确认页面
     */
    private void goCheckout() {
        // Sent as a GET with useCache set; handleCheckoutResponse handles the reply, and success
        // opens the checkout page.
        HttpRequest request = new HttpRequest(ApiUrls.GO_CHECKOUT, HttpRequestType.HTTP_GO_CHECKOUT.getCode(), RequestMethod.GET);
        request.useCache = true;
        request.add("shop_id", shopId);
        sendRequest(request);
    }

    private void handleCheckoutResponse(String response) {
        // onParsed stores the parsed model so that onUnauthorized can show its message;
        // onUnauthorized then asks for login with the collection code, which replays loginCallback
        // only if one was set.
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            ResponseCommonModel commonModel;

            @Override
            public void onUnauthorized() {
                ScanActivity.this.showToast(commonModel.message);
                requestLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_COLLECTION.getValue());
            }

            @Override
            public void onSuccess(ResponseCommonModel responseModel) {
                openCheckout();
            }

            @Override
            public void onParsed(ResponseCommonModel responseModel) {
                commonModel = responseModel;
            }
        }, true);
    }

    private void requestLogin(int code) {
        // Opens login for a result; onActivityResult acts only on RESULT_OK replies.
        openActivityForResult(LoginActivity.class, null, code);
    }

    private void handleSignOffResponse(String response) {
        // On success, clears the session in this order: local logout if still logged in (errors
        // are only printed), a logout event to subscribers, an empty userId and removal of all
        // NoHttp cookies; then registration opens and the scanner closes.
        ResponseParser.parse(response, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel responseModel) {
                try {
                    if (AppState.getInstance().isLoggedIn()) {
                        ViewUtils.logout(ScanActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGOUT.getValue(), responseModel.message, getClass().getName()));

                AppState.getInstance().userId = "";

                //移除cookie
                NoHttp.getInitializeConfig().getCookieManager().getCookieStore().removeAll();

                ScanActivity.this.openActivity(RegisterActivity.class);
                ScanActivity.this.finish();
            }
        }, true);
    }

    /**
     * Set only in the branch where a not-logged-in user scans a cart-binding link, and run after a
     * successful REQUEST_CODE_LOGIN_FOR_COLLECTION login.
     */
    private SimpleCallback loginCallback;

    private void handleScanCodeIndexResponse(String response) {
        ResponseParser.parse(response, PaymentIdenModel.class, new ResponseParser.ResponseCallback<PaymentIdenModel>() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);

                // After a failed lookup, scanning resumes 2000 ms later instead of at once.
                new Handler().postDelayed(ScanActivity.this::restartPreview, 2000);
            }

            @Override
            public void onSuccess(PaymentIdenModel responseModel) {
                ScanActivity.this.getActivityContext();
                // The payment_iden from the reply opens the merchant payment page, and the scanner
                // then closes.
                MerchantPaymentFragment.start(ScanActivity.this, responseModel.data.payment_iden);
                ScanActivity.this.finish();
            }
        });
    }

    private void requestSignOff() {
        // Sent as a POST with ONLY_REQUEST_NETWORK, so no cached reply is used;
        // handleSignOffResponse handles the result.
        sendRequestWithCache(new HttpRequest(ApiUrls.SIGN_OFF, HttpRequestType.HTTP_SIGN_OFF.getCode(), RequestMethod.POST), CacheMode.ONLY_REQUEST_NETWORK);
    }

    private void openCheckout() {
        getActivityContext();
        // Opens the checkout page for the shopId taken from the scan, with null as the second
        // argument.
        CheckoutFreeFragment.start(this, null, shopId);
    }

    /**
     * Holds the URL while login runs; onActivityResult opens it when REQUEST_OPEN succeeds.
     */
    private String pendingUrl;

    @Override
    protected void onRequestSucceed(int responseCode, String result) {
        // Only these four request types are handled here; all others go to the base class.
        switch (HttpRequestType.fromCode(responseCode)) {
            case HTTP_BINDING_CART:
                handleBindingCartResponse(result);
                break;
            case HTTP_GO_CHECKOUT:
                handleCheckoutResponse(result);
                break;
            case HTTP_SCAN_CODE_INDEX:
                handleScanCodeIndexResponse(result);
                break;
            case HTTP_SIGN_OFF:
                handleSignOffResponse(result);
                break;
            default:
                super.onRequestSucceed(responseCode, result);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK, such as a cancelled login or a cancelled pick, are dropped
        // without reaching super.
        if (resultCode == RESULT_OK) {
            switch (RequestCode.fromValue(requestCode)) {
                case REQUEST_CODE_LOGIN_FOR_COLLECTION:
                    if (null != loginCallback) {
                        loginCallback.onDone();
                    }
                    break;
                case REQUEST_OPEN:
                    Intent intent = new Intent(this, HybridWebViewActivity.class);
                    intent.putExtra(RequestKey.KEY_URL.getValue(), pendingUrl);
                    startActivity(intent);
                    finish();
                    break;
                case REQUEST_PICK:
                    // data can be null when no image comes back; if decoding throws, the failure
                    // message is shown.
                    if (data != null) {
                        //获取选中图片的路径

                        Uri uri = data.getData();

                        try {
                            // Reads the picked image from its file path and passes it to
                            // scanResultCallback, so it gets the same routing as a live scan.
                            CodeUtils.analyzeBitmap(ImageUtils.getPathFromUri(this, uri), scanResultCallback);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("解析二维码信息失败");
                        }
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }


    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            // Other screens can close the scanner by posting this event.
            case EVENT_FINISH_SCAN:
                finish();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }
}
