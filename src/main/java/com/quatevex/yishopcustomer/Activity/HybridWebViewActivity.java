/*
 * Shows a web page in a WebView and connects it to native screens. onCreate reads the URL and
 * order extras, configures the WebView and loads the page; webViewClient then takes over every
 * navigation, sending phone, chat, payment, login and article links to native code or loading them
 * itself. Pages call back through the "ysc" JavaScript interface, whose historyGo is posted to
 * messageHandler so goBackOrFinish runs on the UI thread. File requests from the chrome client go
 * through chooseFile; the picked Uri waits in pendingUri until resetUploadCallbacks delivers it
 * and clears the shared upload fields.
 */
package com.quatevex.yishopcustomer.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.AppUrlRouter;
import com.quatevex.yishopcustomer.Util.FileUtil;
import com.quatevex.yishopcustomer.Util.ImagePickerDialog;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.YSCBaseWebView;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.UrlPattern;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.util.StringUtil;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class HybridWebViewActivity extends YSCBaseActivity {
    @BindView(R.id.activity_web_view_yscBaseWebView)
    YSCBaseWebView mWebView;
    /**
     * Starting address; after onCreate it holds the rewritten form, and a successful login
     * (request 10004) reloads this value rather than the page that asked for login.
     */
    String url;
    String resultKey;
    /**
     * orderPayType, orderId and resultKey are only passed on to ResultActivity when the page
     * reaches the yibao return URL; a non-empty orderId takes precedence there.
     */
    String orderPayType;
    String orderId;
    /**
     * Holds the page's open file request: the single-Uri form comes from the legacy
     * openFileChooser variants, the array form from onShowFileChooser; resetUploadCallbacks
     * answers whichever is set and nulls both.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackArray;
    /**
     * Uri the user picked, waiting to be handed to the upload callback; null means the page is
     * answered with nothing chosen.
     */
    private Uri pendingUri;
    /**
     * Created on the first image request and reused afterwards, together with permissionHandler.
     */
    private ImagePickerDialog imagePicker;
    private PermissionRequester permissionHandler;
    private AppUrlRouter linkRouter;

    /**
     * firstLayout marks the first keyboard-listener pass, which measures keyboardHeight as a
     * baseline offset used on every later pass.
     */
    boolean firstLayout = true;
    int keyboardHeight = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // layoutId is assigned ahead of super.onCreate, and mWebView is only touched after that
        // call returns.
        layoutId = R.layout.activity_hybrid_web_view;
        super.onCreate(savedInstanceState);

        url = getIntent().getStringExtra(RequestKey.KEY_URL.getValue());
        resultKey = getIntent().getStringExtra(RequestKey.KEY_RESULT_KEY.getValue());
        orderPayType = getIntent().getStringExtra(RequestKey.KEY_ORDER_PAY_TYPE.getValue());
        orderId = getIntent().getStringExtra(RequestKey.KEY_ORDER_ID.getValue());

        // A resultKey or orderId extra means the page was opened for an order, so the order list
        // is told to refresh right away.
        if (!StringUtil.isEmpty(resultKey) || !StringUtil.isEmpty(orderId)) {
            //刷新订单数据
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getValue()));
        }

        // Without a URL the activity stays open with an unconfigured, empty WebView.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // Logged-in users get USER_ID appended when the address contains the vote host string;
        // indexOf >= 0 is a plain substring test.
        if (url.indexOf("vote.example") >= 0 && !TextUtils.isEmpty(AppState.getInstance().userId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("USER_ID", AppState.getInstance().userId);
            url = ViewUtils.appendParams(url, params);
        }

        url.startsWith(AppConfig.baseUrl + "/article");

        // The same rewrite is applied to every intercepted link in shouldOverrideUrlLoading, so
        // the first load and later loads are treated alike.
        url = ViewUtils.rewriteUrl(url);
        Log.d("HybridWebViewActivity", "onCreate: " + url);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        linkRouter = new AppUrlRouter();
        linkRouter.callback = null;
        // 启用DOM存储
        mWebView.getSettings().setDomStorageEnabled(true);
        // 应用缓存的最大空间
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // 设置是否允许访问文件数据
        mWebView.getSettings().setAllowFileAccess(true);
        // 设置webview缓存是否可用
        mWebView.getSettings().setAppCacheEnabled(true);
        // The application cache lives in the app's cache directory, capped above at 8 * 1024 *
        // 1024 bytes (8 MB).
        String appCachePath = getApplication().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        // 启用数据库存储
        mWebView.getSettings().setDatabaseEnabled(true);
        // The mixed content setting exists only from Lollipop on; compatibility mode lets some
        // insecure subresources load on secure pages, as browsers do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 排版适应屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setNeedInitialFocus(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

        // The JavaScript interface is added before loadUrl because it only becomes visible to
        // pages loaded after it is added, so the first page can already reach window.ysc.
        mWebView.setWebChromeClient(new HybridWebChromeClient());
        mWebView.setWebViewClient(webViewClient);
        mWebView.setDownloadListener(downloadListener);
        mWebView.addJavascriptInterface(this, "ysc");
        mWebView.loadUrl(url);
        //适配软键盘
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // The listener pads android.R.id.content rather than resizing the WebView itself.
        ViewTreeObserver.OnGlobalLayoutListener listener = createKeyboardLayoutListener(decorView, contentView);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * injectHistoryGoScript
     * <p>
     * 向网页注入JavaScript
     */
    private void injectHistoryGoScript(WebView view) {
        // Uses the page's jQuery ($) to point the empty-state button, the .sb-back link and any
        // history.back(-1) links at window.ysc.historyGo(), so leaving those pages runs native
        // history handling instead of plain browser history.
        view.loadUrl("javascript:(function(){" +
                "$('.no-data-btn').attr('href','javascript:window.ysc.historyGo()');" +
                "$('.sb-back').attr('href','javascript:window.ysc.historyGo()');" +
                "$('.no-data-btn').click(function(){window.ysc.historyGo(); });" +
                "$('a[href=\"javascript:history.back(-1)\"]').attr('href', 'javascript:window.ysc.historyGo()');" +
                "$('a[href=\"javascript:history.back(-1);\"]').attr('href', 'javascript:window.ysc.historyGo()');" +
                "})()");
    }

    private void startLoginActivity(int requestCode) {
        // The loading indicator is hidden first so it does not stay over the login screen; request
        // code 10004 is what onActivityResult uses to reload url after a successful login.
        hideLoading();
        Intent intent = new Intent(HybridWebViewActivity.this, LoginActivity.class);
        startActivityForResult(intent, requestCode);
    }

    private ViewTreeObserver.OnGlobalLayoutListener createKeyboardLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                // On the first pass diff is screenHeight - rect.bottom; a negative value (frame
                // taller than heightPixels) is kept as keyboardHeight and added back later so the
                // resting state reads 0. Example: heightPixels 1920 and first bottom 2040 give
                // keyboardHeight 120; with the keyboard up, bottom 1200 gives diff 2040 - 1200 =
                // 840 px of bottom padding, and closing it returns diff to 0.
                int diff = (firstLayout ? screenHeight : screenHeight + keyboardHeight) - rect.bottom;
                if (firstLayout && diff < 0) {
                    keyboardHeight = Math.abs(diff);
                }
                firstLayout = false;
                if (diff != 0) {
                    // Padding is only set when it changes, since setPadding requests another
                    // layout and this listener would fire again.
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * permissionHandler is assigned only in chooseFile, so these forwards assume the image picker
     * has been opened; the raw result method stays empty because EasyPermissions already splits
     * results into granted and denied lists.
     */
    EasyPermissions.PermissionCallbacks permissionCallbacks = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        }

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            permissionHandler.onPermissionsGranted(requestCode, perms);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            permissionHandler.onPermissionsDenied(requestCode, perms);
        }
    };

    /**
     * Downloads never go through the page: each one is queued in NoHttp's download queue with what
     * = 0, saved under the app's Download directory and reported to DownloadQueueListener.
     */
    DownloadListener downloadListener = (url, userAgent, contentDisposition, mimetype, contentLength) -> {
        hideLoading();

        File storageDir = FileUtil.getDirectory(this, "Download");
        DownloadRequest request = NoHttp.createDownloadRequest(url, storageDir.getAbsolutePath(), true);
        NoHttp.getDownloadQueueInstance().add(0, request, new DownloadQueueListener(this));
    };

    @JavascriptInterface
    public void historyGo() {
        // JavaScript-interface methods run on a WebView background thread, so the request is
        // posted as what = 1 to messageHandler, created on the main thread, where goBackOrFinish
        // can safely touch the WebView.
        Message message = new Message();
        message.what = 1;
        messageHandler.sendMessage(message);
    }

    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is acted on; any other message is ignored.
            if (msg.what == 1) {
                goBackOrFinish();
            }
        }
    };

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Injection waits for onPageFinished because the script rewrites links that exist only
            // once the DOM is built; it runs again for every finished page, including after
            // goBack.
            injectHistoryGoScript(view);
            Log.d("HybridWebViewActivity", "onPageFinished: " + view.getTitle());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();
        }

        // Always returns true, so the WebView never navigates on its own; each branch either opens
        // something native or calls view.loadUrl explicitly. Checks run in order and the first
        // match wins, so a tel: link never reaches the login check.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("HybridWebViewActivity", "shouldOverrideUrlLoading: " + url);
            // Only the exact site root with a trailing slash opens the home tab; any path or query
            // after it falls through.
            if (url.equals(ViewUtils.getBaseUrl() + "/")) {
                HybridWebViewActivity.this.openIndexTab();
                return true;
            }

            // Phone and QQ chat links, like weixin links below, are handed to the system through
            // ViewUtils.openUrl.
            if (url.startsWith("tel:") || url.startsWith("mqqwpa://")) {
                hideLoading();
                ViewUtils.openUrl(HybridWebViewActivity.this, url);
                return true;
            }

            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals("weixin")) {
                hideLoading();
                ViewUtils.openUrl(HybridWebViewActivity.this, url);
                return true;
            }

            // WeChat Pay pages are reloaded inside the WebView with the site's base URL sent as
            // the Referer header.
            if (url.contains("wx.tenpay")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", ViewUtils.getBaseUrl());
                view.loadUrl(url, extraHeaders);
                return true;
            }

            if (url.contains("/site/menu-to-yikf.html")) {
                CustomServiceActivity.start(HybridWebViewActivity.this, AppState.getInstance().customerServiceUrl);
                return true;
            }

            // 判断是否需要登录
            if (url.matches(UrlPattern.NEED_LOGIN)) {
                startLoginActivity(10004);
                view.loadUrl(url);
                return true;
            }

            // Every check from here on uses the rewritten address, while those above tested the
            // raw url.
            String redirectUrl = ViewUtils.rewriteUrl(url);
            // Article links fall back to loading in this WebView when the router declines them;
            // other links reach that fallback only after the Alipay, result and close checks
            // below.
            if (redirectUrl.contains("/article")) {
                if (!HybridWebViewActivity.this.linkRouter.handleUrl(HybridWebViewActivity.this, redirectUrl)) {
                    view.loadUrl(redirectUrl);
                }
                return true;
            }
            //加载appui
            if (HybridWebViewActivity.this.linkRouter.handleUrl(HybridWebViewActivity.this, redirectUrl)) {
                return true;
            }
            // When Alipay is not installed the link is swallowed and nothing loads.
            if (redirectUrl.contains("alipays://platformapi")) {
                if (ViewUtils.isAlipayInstalled(HybridWebViewActivity.this.context)) {
                    ViewUtils.openUrl(HybridWebViewActivity.this, redirectUrl);
                }
                return true;
            }
            if (redirectUrl.contains("/respond/front-yibao.html")) {
                int posindex = redirectUrl.indexOf("orderId=");
                // order_sn is the text after "orderId=" (8 chars), at most 20 chars and cut at the
                // URL end: "...?orderId=A1&x=2" gives "A1&x=2", and a missing key gives an empty
                // string.
                String order_sn = posindex < 0 ? "" : redirectUrl.substring(posindex + 8, Math.min(posindex + 28, redirectUrl.length()));
                Intent intent = new Intent();
                intent.setClass(HybridWebViewActivity.this.context, ResultActivity.class);
                Log.d("HybridWebViewActivity", "url:" + redirectUrl);
                // An orderId from the Intent is sent with an empty pay type; otherwise the pay
                // type, resultKey and parsed order_sn go to ResultActivity, with this activity
                // left open underneath.
                if (!StringUtil.isEmpty(orderId)) {
                    intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
                    intent.putExtra(RequestKey.KEY_ORDER_PAY_TYPE.getValue(), "");
                    Log.d("HybridWebViewActivity", "orderId:" + orderId);
                } else {
                    intent.putExtra(RequestKey.KEY_ORDER_PAY_TYPE.getValue(), orderPayType);
                    intent.putExtra(RequestKey.KEY_RESULT_KEY.getValue(), resultKey);
                    intent.putExtra(RequestKey.KEY_ORDER_SN.getValue(), order_sn);
                    Log.d("HybridWebViewActivity", "order_sn:" + order_sn + ",orderPayType:" + orderPayType + ",resultKey:" + resultKey);
                }


                startActivity(intent);
                return true;
            }
            // A URL carrying the YSC_CLOSE_WINDOW marker lets the page close this screen.
            if (redirectUrl.contains("YSC_CLOSE_WINDOW")) {
                HybridWebViewActivity.this.finish();
                return true;
            }

            view.loadUrl(redirectUrl);
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser returns here without answering the page; onResume, which follows,
        // calls resetUploadCallbacks and answers it with null.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 登录返回：重新加载后同样处理上传回调
            case 10004:
                // No break: after a login the start URL is reloaded and control falls into the
                // 10003 case, which settles any open upload request.
                mWebView.loadUrl(url);
            // 选择文件返回
            case 10003:
                // A null data Intent leaves pendingUri as it was before delivery.
                if (data != null) {
                    pendingUri = data.getData();
                }
                resetUploadCallbacks();
                break;
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void hideContent() {
        super.hideContent();
        // The WebView is made INVISIBLE, not GONE, so it keeps its layout space.
        mWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public CommonFragment createFragment() {
        // No fragment is used; the page content is the bound WebView.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are detached before destroy() releases the WebView; mWebView must not be
        // used after this.
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            // pauseTimers pauses JavaScript timers for every WebView in the process, so it is
            // paired with resumeTimers in onResume.
            mWebView.pauseTimers();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallbacks);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Answers any upload request still open when the activity comes back to the
            // foreground, such as after a cancelled file chooser.
            resetUploadCallbacks();
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only while the WebView has history; otherwise the activity's default
        // back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBackOrFinish() {
        WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
        // Index 0 means the current page is the first entry, so the activity closes instead of
        // going back.
        if (webBackForwardList.getCurrentIndex() > 0) {
            String historyUrl = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl();
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        // Reports for every permission that no rationale should be shown.
        return false;
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromValue(event.getType())) {
            // A login elsewhere reloads the current page; all other events go to the base handler.
            case EVENT_LOGIN:
                mWebView.reload();
                break;
            default:
                super.onEvent(event);
        }
    }

    public class HybridWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // For Android  >= 5.0
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            HybridWebViewActivity.this.uploadCallbackArray = filePathCallback;
            String accept = "*/*";

            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                accept = fileChooserParams.getAcceptTypes()[0];
            }

            HybridWebViewActivity.this.chooseFile(accept);
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            HybridWebViewActivity.this.uploadCallback = uploadFile;
            HybridWebViewActivity.this.chooseFile(acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            HybridWebViewActivity.this.uploadCallback = uploadFile;
            HybridWebViewActivity.this.chooseFile("*/*");
        }
    }

    public void chooseFile(String accept) {
        // Image types open the in-app picker; everything else goes to the system document chooser
        // under request 10003. accept must be non-null here.
        if (accept.startsWith("image/")) {
            if (this.imagePicker == null) {
                this.permissionHandler = new PermissionRequester();
                this.hideLoading();
                // The dismiss listener clears pendingUri and then answers the page; the selection
                // listener stores the first picked item's Uri, or leaves null for an empty
                // selection.
                this.imagePicker = new ImagePickerDialog(this, this, this.permissionHandler, dialog -> {
                    this.pendingUri = null;
                    this.resetUploadCallbacks();
                }, selectedPhotos -> {
                    this.pendingUri = null;
                    if (!StringUtil.isEmpty(selectedPhotos)) {
                        ImageItem info = selectedPhotos.get(0);
                        this.pendingUri = info.getUri();
                    }
                });
            }
            this.imagePicker.show(1);
        } else {
            accept = TextUtils.isEmpty(accept) ? "*/*" : accept;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(accept);
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 10003);
        }
    }

    private void resetUploadCallbacks() {
        if (this.uploadCallback == null && this.uploadCallbackArray == null) {
            this.pendingUri = null;
        } else if (this.uploadCallback != null && this.uploadCallbackArray == null) {
            this.uploadCallback.onReceiveValue(this.pendingUri);
        }

        if (this.uploadCallback == null && this.uploadCallbackArray != null) {
            if (this.pendingUri == null) {
                this.uploadCallbackArray.onReceiveValue(null);
            } else {
                this.uploadCallbackArray.onReceiveValue(new Uri[]{this.pendingUri});
            }
        }

        this.uploadCallback = null;
        this.uploadCallbackArray = null;
        this.pendingUri = null;
    }
}
