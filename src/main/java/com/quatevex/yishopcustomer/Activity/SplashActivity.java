/*
 * Runs the launch screen. It gets privacy consent, loads the server's app configuration into the
 * shared AppState singleton, and then sends the user to one of several places: a guide, an update
 * or closed notice, a cached startup ad, a configured topic, link or shop, the site picker, or the
 * main screen. onCreate either shows the protocol dialog or calls initSdks directly, and initSdks
 * calls refreshAppInfo. The NoHttp queue delivers replies to onSucceed, which dispatches by
 * request code to the app-info or guide handler. Entry is a two-call handshake on readyToEnter:
 * enterApp routes only on its second call, so the app-info handler and a guide, update-dismiss or
 * direct path must both reach it. A started ad is kept in startupAd with returnActivity and
 * counted down by the handler once a second, and failures show the offline view, whose retry
 * resets the handshake and fetches again.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.AMapNavi;
import com.amap.api.services.core.ServiceSettings;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.quatevex.yishopcustomer.Application.CommonApplication;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.AdImageModel;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.ResponseAppInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.StartupAdModel;
import com.quatevex.yishopcustomer.ResponseModel.Guide.Model;
import com.quatevex.yishopcustomer.Service.DownloadService;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DisplayScaleUtils;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.SharedPreferencesUtil;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.CustomVideoView;
import com.quatevex.yishopcustomer.View.ProtocolAllServerDialog;
import com.quatevex.yishopcustomer.View.ProtocolDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.zhongcizx.www.R;

import app.resources.callback.ActivityCallback;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity implements OnResponseListener<String>, View.OnClickListener, ActivityCallback {
    /**
     * Created lazily by refreshAppInfo with one worker. The app-info and guide requests both go
     * through it, and onDestroy cancels and stops it.
     */
    RequestQueue requestQueue;
    /**
     * Latest parsed app-info reply. Most routing methods read appInfoModel.data, so they assume a
     * successful reply has already been stored here.
     */
    ResponseAppInfoModel appInfoModel;
    TextView tvUpdateContent;
    TextView tvCloseReason;
    Button btnUpdate;
    Button btnDismiss;
    @BindView(R.id.start_up_tv_skip)
    TextView tvSkip;
    @BindView(R.id.start_ad_videoView)
    CustomVideoView videoView;
    /**
     * Offline panel shown on any request failure or on the no-network reply. Both its button and
     * its image retry through onLoadEnd.
     */
    View offlineView;
    private Context context;
    /**
     * Set in onCreate and used only to log how long it took from launch to the app-info reply.
     */
    private long startTime;
    /**
     * Handshake flag for enterApp: the first call sets it and returns, and the second call
     * actually routes. onLoadEnd clears it before a retry, so a fresh reply again needs two calls.
     */
    private boolean readyToEnter = false;
    /**
     * Read from KEY_IS_USED in onCreate; while it is false, the app-info handler requests the
     * guide. handleGuideResponse writes true to storage, but this field is assigned only in
     * onCreate, so the change shows on the next launch.
     */
    private boolean isUsed = false;
    private ProtocolDialog protocolDialog;
    private ProtocolAllServerDialog protocolAllServerDialog;
    /**
     * Millisecond time, stored as a string, of when the protocol dialog was last shown. When
     * nothing is stored it becomes "0".
     */
    private String protocolTime;
    /**
     * One Toast built in onCreate and reused, so each message sets text and gravity on the same
     * instance.
     */
    private Toast toast;
    /**
     * Ad being shown, set by startAd. The countdown, the skip and image click handlers and
     * advanceAdPosition all read it, so they must run only after startAd.
     */
    StartupAdModel startupAd;
    @BindView(R.id.start_ad_iv)
    ImageView ivAd;
    /**
     * Where goToHome lands after the ad: "RootActivity" opens RootActivity, and any other value,
     * such as "SiteActivity", opens SiteActivity.
     */
    private String returnActivity;
    /**
     * The countdown ticks once a second. Each tick lowers countdownTime and refreshes the skip
     * label, and at 1 or below the splash goes home. With a countdown of 5 the label reads 5, 4,
     * 3, 2, 1, and home opens after four ticks, about 4 seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startupAd.countdownTime--;
            tvSkip.setText("跳过 " + startupAd.countdownTime);
            if (startupAd.countdownTime <= 1) {
                goToHome();
                // After the final tick the field is also nulled, so the skip listener's null check
                // finds nothing to cancel and no further tick can be posted.
                if (handler != null) {
                    handler.removeMessages(0);
                    handler = null;
                }
            } else {
                // Posts itself again as what 0 one second later; that is the message
                // removeMessages(0) cancels.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    /**
     * 发起引导请求
     */
    private void requestGuide() {
        // The guide config is fetched on the shared queue, and its reply comes back through
        // onSucceed under the HTTP_GUIDE code.
        Request request = new StringRequest(ApiUrls.URL_GUIDE, RequestMethod.GET);
        this.requestQueue.add(HttpRequestType.HTTP_GUIDE.getCode(), request, this);
    }

    /**
     * 处理引导响应
     */
    private void handleGuideResponse(String response) {
        // The guide opens only when is_guide_open is "1" and img_list is not empty. Otherwise the
        // device is marked as used, so later launches skip the guide request, and entry goes on. A
        // parse failure also goes on without marking.
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                if (model.data.is_guide_open.equals("1") && !StringUtil.isEmpty(model.data.img_list)) {
                    openGuide(model);
                } else {
                    StringUtil.putBoolean(AppState.getInstance().context, RequestKey.KEY_IS_USED.toString(), true);
                    // This is the second enterApp call, after the one the app-info handler made
                    // once it queued this request, so it routes rather than only setting
                    // readyToEnter.
                    enterApp();
                }
            }

            @Override
            public void onFailure(String message) {
                enterApp();
            }
        });
    }

    private void goToHome() {
        // The ad position is moved forward and saved before leaving, so the next launch shows the
        // next ad. A configured topic, link or shop takes precedence over returnActivity.
        advanceAdPosition();
        if (handleTopicOrShopLink()) return;
        Intent intent = new Intent();
        if ("RootActivity".equals(returnActivity)) {
            intent.setClass(this, RootActivity.class);
        } else {
            intent.setClass(this, SiteActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 下载更新
     */
    private void downloadUpdate() {
        // With a URL, it is opened through StringUtil.openUrl and the splash closes. With none, a
        // toast reports the empty link and the update screen stays.
        if (!StringUtil.isEmpty(appInfoModel.data.update_url)) {
            StringUtil.openUrl(this, appInfoModel.data.update_url);
            finish();
        } else {
            ToastUtils.showToastText("应用下载链接为空");
        }
    }

    /**
     * 启动页广告界面
     */
    private boolean showStartupAd(String return_activity) {

        // Ads appear only after the protocol was agreed, which privacyAgreed holds.
        if (!AppState.getInstance().privacyAgreed) return false;

        // Returns true only when an ad was started, and then the caller must stop routing. Each
        // cache mismatch (no cached JSON, unparsable JSON, a different image count, a different
        // path at some index, a different video URL) starts DownloadService to refresh the cache
        // and returns false. This launch then enters normally, and a later one can show the new
        // ad.
        boolean isOpen = false;
        if ("1".equals(appInfoModel.data.app_is_show_startup_images_ad)) {
            //读取并解析缓存的广告数据
            String json = SharedPreferencesUtil.getSharedValue(this, RequestKey.KEY_STARTUP_AD.getValue(), "");
            if (!StringUtil.isEmpty(json)) {
                StartupAdModel model = null;
                try {
                    model = JsonUtils.fromJson(json, StartupAdModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ViewUtils.isNull(model)) {
                    startDownloadService();
                    return false;
                }
                // The countdown is taken from the server string on every launch, replacing the
                // cached value; a non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                model.countdownTime = Long.parseLong(appInfoModel.data.app_is_show_startup_images_ad_count_down);
                if (StringUtil.isEmpty(appInfoModel.data.app_startup_vide_ad)) {//视频广告ad_video链接为空
                    //无配置图片广告
                    if (StringUtil.isEmpty(appInfoModel.data.app_startup_images_ad)) {
                        return isOpen;
                    }
                    // Image case: the server list is compared with the cached ad_image list index
                    // by index. For example, server paths A, B against cached A, B pass, and each
                    // server link is copied into ad_list at the same index. Cached A, C fails at
                    // index 1 and starts a download.
                    List<AdImageModel> list = JsonUtil.parseList(appInfoModel.data.app_startup_images_ad, AdImageModel.class);
                    //判断广告数量是否一致
                    if (list.size() != model.ad_image.size()) {
                        startDownloadService();
                        return isOpen;
                    }
                    boolean isEqual = true;//判断广告数据列表内容是否一致
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).path.equals(model.ad_image.get(i).path)) {
                            isEqual = false;
                            break;
                        }
                        model.ad_list.get(i).link = list.get(i).link;
                    }
                    if (!isEqual) {
                        startDownloadService();
                        return isOpen;
                    }
                    // The merged links are written back, so the cache holds the current links
                    // before the ad is shown.
                    SharedPreferencesUtil.putSharedValue(this, RequestKey.KEY_STARTUP_AD.getValue(), JsonUtil.toJson(model));
                    startAd(model, return_activity);
                    isOpen = true;
                } else {
                    //对比提供的数据跟本地数据
                    if (!appInfoModel.data.app_startup_vide_ad.equals(model.ad_video)) {
                        // Video case: only the URL is compared. A mismatch starts a download, and
                        // the launch goes on without an ad.
                        startDownloadService();
                        return isOpen;
                    }
                    SharedPreferencesUtil.putSharedValue(this, RequestKey.KEY_STARTUP_AD.getValue(), JsonUtil.toJson(model));
                    startAd(model, return_activity);
                    isOpen = true;
                }

            } else {
                startDownloadService();
                return isOpen;
            }
        }
        return isOpen;
    }

    /**
     * 根据提供的广告数据渲染广告界面与动作
     */
    private void showAd() {

        // Skip label: a round translucent background, the current countdown, and a click that
        // cancels the countdown and leaves through goToHome.
        tvSkip.setBackground(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#60000000"), 50));
        tvSkip.setText("跳过 " + startupAd.countdownTime);
        tvSkip.setVisibility(View.VISIBLE);

        tvSkip.setOnClickListener(v -> {
            if (handler != null) {
                handler.removeMessages(0);
                handler = null;
            }
            goToHome();
        });
        // First tick in one second; handleMessage then keeps posting itself again until the count
        // reaches 1.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
        // Video takes priority over images when ad_video is set. Both branches take the local path
        // from ad_list at adPosition.
        if (!StringUtil.isEmpty(startupAd.ad_video)) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(startupAd.ad_list.get(startupAd.adPosition).path);
            videoView.start();
        } else if (!StringUtil.isEmpty(startupAd.ad_image)) {
            ivAd.setVisibility(View.VISIBLE);

            ViewUtils.loadImage(this, new File(startupAd.ad_list.get(startupAd.adPosition).path), ivAd);
            // Tapping the image opens RootActivity with the ad's link under KEY_URL, stops the
            // countdown and advances the saved position itself, because goToHome is not called on
            // this path.
            ivAd.setOnClickListener(v -> {
                Intent intent = new Intent(this, RootActivity.class);
                intent.putExtra(RequestKey.KEY_URL.getValue(), startupAd.ad_list.get(startupAd.adPosition).link);
                startActivity(intent);
                if (handler != null) {
                    handler.removeMessages(0);
                    handler = null;
                }
                advanceAdPosition();
                finish();
            });

        } else {
            // With neither video nor images there is nothing to show, so it goes home at once.
            goToHome();
        }
    }

    /**
     * An empty server key falls back to the key in string resources. The same key is then given to
     * the map, search service, location and navigation components.
     */
    private void initMapKeys(String amap_android_key) {

        if (StringUtil.isEmpty(amap_android_key)) {
            amap_android_key = getString(R.string.AMAP_APIKEY);
        }
        MapsInitializer.setApiKey(amap_android_key);

        ServiceSettings.getInstance().setApiKey(amap_android_key);
        AMapLocationClient.setApiKey(amap_android_key);
        AMapNavi.setApiKey(getApplicationContext(), amap_android_key);

    }

    /**
     * Thread.run() executes the lambda on the calling thread, so SDK setup finishes before
     * refreshAppInfo is reached.
     */
    private void initSdks() {
        new Thread(() -> {
            // Without protocol agreement (privacyAgreed false), no SDK is set up, but the app info
            // request below still goes out.
            if (!AppState.getInstance().privacyAgreed) {
                return;
            }

            if (!StringUtil.isEmpty("")) {

                ViewPump.Builder builder = ViewPump.builder();
                builder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
                ViewPump.init(builder.build());
            }

            // The Weibo SDK is installed only when AppConfig.weiboKey is set. Any exception is
            // printed, so a setup failure does not stop the launch.
            if (!StringUtil.isEmpty(AppConfig.weiboKey)) {
                try {
                    AuthInfo authInfo = new AuthInfo(AppState.getInstance().context, AppConfig.weiboKey, "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                    WbSdk.install(AppState.getInstance().context, authInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }).run();

        // Runs whether or not the protocol was agreed, so every initSdks call requests app info.
        refreshAppInfo();
    }

    /**
     * @param ad     广告数据
     * @param source 来源界面，来决定显示广告完成后，进入站点或者首页
     */
    private void startAd(StartupAdModel ad, String source) {
        // returnActivity is set before showAd, so goToHome, reached from the countdown or the skip
        // label, knows where to land.
        startupAd = ad;
        returnActivity = source;
        showAd();
    }

    private void openGuide(Model model) {

        // The guide images and button text go as extras. Request code 10 is matched in
        // onActivityResult, which resumes entry when the guide returns.
        Intent intent = new Intent(this, GuideActivity.class);
        ArrayList arrayList = new ArrayList<>();
        arrayList.addAll(model.data.img_list);

        intent.putStringArrayListExtra(RequestKey.KEY_GUIDE_IMAGES.getValue(), arrayList);
        intent.putExtra(RequestKey.KEY_GUIDE_BUTTON.getValue(), model.data.app_enter_button);

        startActivityForResult(intent, 10);
    }

    private void enterApp() {

        // 第一次调用只做标记，第二次调用才真正进入
        if (!readyToEnter) {
            readyToEnter = true;
            return;
        }

        // Order of routes: a configured topic, link or shop first. Then site mode "1" without a
        // site_id opens site selection. Then a startup ad that returns to RootActivity, and
        // otherwise RootActivity directly.
        if (handleTopicOrShopLink()) {
            return;
        } else if (appInfoModel.data.SYS_SITE_MODE.equals("1") && StringUtil.isEmpty(appInfoModel.data.site_id)) {
            enterSite();
            return;
        } else if (showStartupAd("RootActivity")) {
            return;
        }

        startActivity(new Intent(this, RootActivity.class));
        finish();
    }

    private void enterSite() {
        // Same order as enterApp without the site check, with the ad told to return to
        // SiteActivity.
        if (handleTopicOrShopLink()) {
            return;
        } else if (showStartupAd("SiteActivity")) {
            return;
        }

        Intent intent = new Intent(this, SiteActivity.class);
        // Opened with false under KEY_ENABLE_CLOSE_BUTTON, unlike the post-ad route in goToHome,
        // which passes no extras.
        intent.putExtra(RequestKey.KEY_ENABLE_CLOSE_BUTTON.getValue(), false);
        startActivity(intent);
        finish();
    }

    /***
     * 如果设置了启动打开的专题或店铺
     * */
    private boolean handleTopicOrShopLink() {
        // startMode picks the start target: 2 opens a topic, 3 a plain link, 4 a shop. Any other
        // value returns false and normal entry goes on. The id is homeLink minus its prefix, so
        // "/topic/12" gives "12".
        if (AppState.getInstance().startMode == 2) {
            // String.replace removes every occurrence, not only a leading one. A homeLink without
            // the prefix is passed unchanged as the id.
            String id = AppState.getInstance().homeLink.replace("/topic/", "");
            Intent intent = new Intent(SplashActivity.this, TopicActivity.class);
            intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), id);
            intent.putExtra(RequestKey.KEY_TYPE.getValue(), "SplashActivity");
            StringUtil.startActivity(SplashActivity.this, intent);
            finish();
            return true;
        } else if (AppState.getInstance().startMode == 3) {
            // Mode 3 passes the whole homeLink to ViewUtils.openLink. Each matching mode finishes
            // the splash and returns true, so callers stop routing.
            ViewUtils.openLink(this, AppState.getInstance().homeLink);
            finish();
            return true;
        } else if (AppState.getInstance().startMode == 4) {
            // The shop id is derived like the topic id, so "/shop/7" gives "7".
            String id = AppState.getInstance().homeLink.replace("/shop/", "");
            Intent intent = new Intent(SplashActivity.this, ShopActivity.class);
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), id);
            intent.putExtra(RequestKey.KEY_TYPE.getValue(), "SplashActivity");
            StringUtil.startActivity(SplashActivity.this, intent);
            finish();
            return true;
        }
        return false;
    }

    /**
     * 刷新应用信息
     */
    private void refreshAppInfo() {

        // The queue is reused across retries. With one worker, the app-info and guide requests run
        // one after another.
        if (requestQueue == null) {
            requestQueue = NoHttp.newRequestQueue(1);
        }
        Log.d("LML", "SplashActivity refresh: " + System.currentTimeMillis());
        Request<String> request = new StringRequest(ApiUrls.URL_APP_INFO, RequestMethod.GET);
        // REQUEST_NETWORK_FAILED_READ_CACHE asks the network first and reads the cache only when
        // that request fails.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        this.requestQueue.add(HttpRequestType.HTTP_APP_INFO.getCode(), request, this);
    }

    /**
     * 处理应用信息响应数据
     *
     * @param response
     */
    private void handleAppInfoResponse(String response) {
        // 无网络情况
        if (response.equals(getResources().getString(R.string.error))) {
            // A reply equal to the R.string.error text is treated as the no-network marker and
            // shows the offline view instead of being parsed.
            showOfflineView();
            return;
        }
        ResponseParser.parse(response, ResponseAppInfoModel.class, new ResponseParser.ResponseCallback<ResponseAppInfoModel>() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showOfflineView();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onSuccess(ResponseAppInfoModel model) {

                // Stored first, because enterApp, enterSite, showStartupAd and
                // startDownloadService all read appInfoModel.data.
                appInfoModel = model;

                // The block below copies server settings into the AppState singleton. With null
                // data none of it runs, but the enterApp call after this block still sets
                // readyToEnter.
                if (!ViewUtils.isNull(appInfoModel.data)) {
                    AppState.getInstance().encryptPassword = appInfoModel.data.password_mask_enable;
                    initMapKeys(appInfoModel.data.amap_android_key);
                    AppState.getInstance().setImageHost(appInfoModel.data.image_url);
                    AppState.getInstance().updateUnreadMessageCount(0, getClass().getSimpleName());
                    // A positive numeric user_id means a logged-in session: "15" sets logged in
                    // with userId "15", while an empty value or "0" sets logged out. A non-numeric
                    // id makes Integer.valueOf throw NumberFormatException.
                    if (!StringUtil.isEmpty(appInfoModel.data.user_id) && Integer.valueOf(appInfoModel.data.user_id) > 0) {
                        AppState.getInstance().setLoggedIn(true);
                        AppState.getInstance().userId = appInfoModel.data.user_id;
                    } else {
                        AppState.getInstance().setLoggedIn(false);
                    }
                    AppState.getInstance().shortVideoFooterNav = appInfoModel.data.short_video_footer_nav;
                    // Start routing is taken from the server only after privacy agreement; before
                    // that, startMode and homeLink keep the values AppState already had. A
                    // topic_id that is set and not "0" overrides site_index: topic_id "12" gives
                    // startMode 2 and homeLink "/topic/12", which handleTopicOrShopLink turns back
                    // into id "12".
                    if (AppState.getInstance().privacyAgreed) {
                        AppState.getInstance().startMode = appInfoModel.data.site_index;
                        AppState.getInstance().homeLink = appInfoModel.data.site_index_url;
                        //如果启动默认打开专题
                        if (!StringUtil.isEmpty(appInfoModel.data.topic_id) && !"0".equals(appInfoModel.data.topic_id)) {
                            AppState.getInstance().startMode = 2;
                            AppState.getInstance().homeLink = "/topic/" + appInfoModel.data.topic_id;
                        }
                    }

                    AppState.getInstance().openQqLogin = appInfoModel.data.open_qq_login;
                    AppState.getInstance().openWeixinLogin = appInfoModel.data.open_weixin_login;
                    AppState.getInstance().openWeiboLogin = appInfoModel.data.open_weibo_login;
                    AppState.getInstance().signEntrySetup = appInfoModel.data.sign_entry_setup;
                    AppState.getInstance().regionCodeMode = appInfoModel.data.region_code_mode;
                    AppState.getInstance().showMoreButton = appInfoModel.data.is_show_more_button;
                    AppState.getInstance().showMoreCatButton = appInfoModel.data.is_show_more_cat_button;
                    AppState.getInstance().showSearchShopEnable = appInfoModel.data.show_search_shop_enable;
                    AppState.getInstance().unforcedUpdates = appInfoModel.data.app_enable_unforced_updates;
                    AppState.getInstance().appSecret = appInfoModel.data.appsecret;
                    AppState.getInstance().appId = appInfoModel.data.appid;
                    AppState.getInstance().useWeixinLogin = appInfoModel.data.use_weixin_login.contentEquals("1");

                    // Image URLs get the current millisecond count appended as a query, so
                    // "logo.png" becomes "logo.png?" followed by that number and differs on each
                    // launch. Empty values stay empty rather than becoming a lone query.
                    AppState.getInstance().wxLoginLogo = TextUtils.isEmpty(appInfoModel.data.wx_login_logo) ? "" : appInfoModel.data.wx_login_logo + "?" + System.currentTimeMillis();
                    AppState.getInstance().loginLogo = TextUtils.isEmpty(appInfoModel.data.login_logo) ? "" : appInfoModel.data.login_logo + "?" + System.currentTimeMillis();
                    AppState.getInstance().loginBgImage = TextUtils.isEmpty(appInfoModel.data.login_bgimg) ? "" : appInfoModel.data.login_bgimg + "?" + System.currentTimeMillis();

                    AppState.getInstance().priceFormat = appInfoModel.data.format_price;
                    AppState.getInstance().priceShowRule = appInfoModel.data.price_show_rule;
                    AppState.getInstance().mallPhone = appInfoModel.data.mall_phone;
                    AppState.getInstance().mallQq = appInfoModel.data.mall_qq;


                    AppState.getInstance().aliimIconShow = appInfoModel.data.aliim_icon_show;
                    AppState.getInstance().aliimIcon = appInfoModel.data.aliim_icon;
                    AppState.getInstance().aliimCustomerLogo = appInfoModel.data.aliim_customer_logo;
                    AppState.getInstance().userCenterBgImage = TextUtils.isEmpty(appInfoModel.data.m_user_center_bgimage) ? "" : appInfoModel.data.m_user_center_bgimage + "?" + System.currentTimeMillis();
                    AppState.getInstance().defaultLazyload = appInfoModel.data.default_lazyload;
                    AppState.getInstance().defaultNoResult = appInfoModel.data.default_noresult;
                    // This replaces the aliimIcon set above with the timestamped form.
                    AppState.getInstance().aliimIcon = (TextUtils.isEmpty(appInfoModel.data.aliim_icon) ? "" : appInfoModel.data.aliim_icon + "?" + System.currentTimeMillis());
                    AppState.getInstance().defaultUserPortrait = appInfoModel.data.default_user_portrait;
                    AppState.getInstance().defaultShopImage = appInfoModel.data.default_shop_image;
                    AppState.getInstance().defaultMicroShopImage = appInfoModel.data.default_micro_shop_image;
                    AppState.getInstance().goodsShopShow = appInfoModel.data.design_m_goods_shop_is_show;
                    AppState.getInstance().goodsSaleShow = appInfoModel.data.design_m_goods_sale_is_show;
                    AppState.getInstance().groupBuyRateShow = appInfoModel.data.group_buy_rate_is_show;
                    AppState.getInstance().selfShippingName = appInfoModel.data.self_shipping_name;
                    AppState.getInstance().sessionId = appInfoModel.data.session_id;
                    AppState.getInstance().showUserDisabled = appInfoModel.data.app_user_center_show_user_disabled;
                    //是否开启APP 自定义主题色
                    AppState.getInstance().applyThemeColors(appInfoModel.data.custom_style_enable_app, appInfoModel.data.app_main_color, appInfoModel.data.app_second_color);
                    AppState.getInstance().buildNavList(appInfoModel.data.site_nav_list);

                    AppState.getInstance().siteRegionCode = appInfoModel.data.region_code;
                    AppState.getInstance().websocketUrl = appInfoModel.data.websocket_url;
                    AppState.getInstance().siteHost = appInfoModel.data.host;
                    AppState.getInstance().newOrderRemindOpen = appInfoModel.data.new_order_remind_open;
                    AppState.getInstance().categoryStyle = appInfoModel.data.app_category_style;


                    // A fresh list replaces the old one, so a retry does not append a second copy
                    // of goods_nav_list.
                    AppState.getInstance().goodsNavList = new ArrayList();
                    AppState.getInstance().goodsNavList.addAll(appInfoModel.data.goods_nav_list);
                    AppState.getInstance().customerServiceUrl = appInfoModel.data.yikf_url;

                    AppState.getInstance().evaluateShow = appInfoModel.data.evaluate_show;
                    AppState.getInstance().storeCardEnable = appInfoModel.data.sys_store_card_enable;
                    AppState.getInstance().ucCapitalAccountEnable = appInfoModel.data.uc_capital_account_enable;
                    AppState.getInstance().rechargeCardEnable = appInfoModel.data.sys_recharge_card_enable;
                    AppState.getInstance().showPoweredBy = appInfoModel.data.show_powered_by;

                    AppState.getInstance().supportLogo = appInfoModel.data.support_logo;
                    AppState.getInstance().supportName = appInfoModel.data.support_name;
                    if (!StringUtil.isEmpty(appInfoModel.data.integral_custom_name)) {
                        AppState.getInstance().integralName = appInfoModel.data.integral_custom_name;
                    } else {
                        AppState.getInstance().integralName = "积分";
                    }
                    //判断是否关闭了app
                    if (appInfoModel.data.app_android_is_open == 0 && ViewUtils.compareVersion(appInfoModel.data.app_android_use_version, StringUtil.getVersionName(context)) >= 0) {
                        // Closed screen: shown when app_android_is_open is 0 and comparing
                        // app_android_use_version with the installed version name gives zero or
                        // more. It replaces the splash layout and shows close_reason, if there is
                        // one, with its links made clickable.
                        setContentView(R.layout.activity_splash_closed);
                        tvCloseReason = findViewById(R.id.activity_splash_closed_textView);
                        if (!StringUtil.isEmpty(appInfoModel.data.close_reason)) {
                            tvCloseReason.setText(appInfoModel.data.close_reason);
                            tvCloseReason.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else if (ViewUtils.compareVersion(appInfoModel.data.latest_version, StringUtil.getVersionName(context)) > 0) {
                        // Update screen: shown when latest_version compares above the installed
                        // version. The dismiss button appears only when
                        // app_enable_unforced_updates is "1". It calls enterApp, which then routes
                        // because the call after this block has already set readyToEnter.
                        setContentView(R.layout.activity_splash_update);
                        tvUpdateContent = findViewById(R.id.activity_splash_update_textView);
                        btnUpdate = findViewById(R.id.activity_splash_update_button);
                        btnDismiss = findViewById(R.id.activity_splash_dismiss_button);
                        if ("1".equals(appInfoModel.data.app_enable_unforced_updates)) {
                            btnDismiss.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#FFAC7C", 20));
                            btnDismiss.setVisibility(View.VISIBLE);
                        } else {
                            btnDismiss.setVisibility(View.GONE);
                        }
                        btnDismiss.setOnClickListener(SplashActivity.this);
                        btnUpdate.setOnClickListener(SplashActivity.this);
                        if (!StringUtil.isEmpty(appInfoModel.data.app_android_update_content)) {
                            tvUpdateContent.setText(appInfoModel.data.app_android_update_content);
                        }
                    } else {
                        // Normal path: first launches ask for the guide, site mode "1" without a
                        // site_id goes to site selection, and all others call enterApp, which here
                        // only sets readyToEnter.
                        if (!isUsed) {
                            requestGuide();
                        } else if (appInfoModel.data.SYS_SITE_MODE.equals("1") && StringUtil.isEmpty(appInfoModel.data.site_id)) {
                            enterSite();
                        } else {
                            enterApp();
                        }
                    }
                }
                Log.d("Displayed", "调取接口到打开首页 间隔时间:" + (System.currentTimeMillis() - startTime) + "ms");
                // Always called after the branches above, and it completes the handshake.
                // Returning user: the call in the last branch sets the flag and this one routes.
                // First launch: this sets the flag and the guide reply makes the second call.
                // Update screen: this sets the flag and the dismiss button routes. Closed screen
                // and site branch: this only sets the flag.
                enterApp();

                // Set only after a successful parse; failures leave appInfoLoaded unchanged.
                AppState.getInstance().appInfoLoaded = true;
            }
        });
    }

    /**
     * 初始化service
     *
     **/
    private void startDownloadService() {
        // KEY_BEST_TIME carries the countdown string. KEY_TYPE 1 with the video URL, or 0 with the
        // image list JSON, tells the service what to fetch. With neither configured, no service
        // starts.
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra(RequestKey.KEY_BEST_TIME.getValue(), appInfoModel.data.app_is_show_startup_images_ad_count_down);
        if (!StringUtil.isEmpty(appInfoModel.data.app_startup_vide_ad)) {//视频广告ad_video链接不为空
            intent.putExtra(RequestKey.KEY_TYPE.getValue(), 1);
            intent.putExtra(RequestKey.KEY_URL.getValue(), appInfoModel.data.app_startup_vide_ad);
        } else if (!StringUtil.isEmpty(appInfoModel.data.app_startup_images_ad)) {
            intent.putExtra(RequestKey.KEY_TYPE.getValue(), 0);
            intent.putExtra(RequestKey.KEY_URL.getValue(), appInfoModel.data.app_startup_images_ad);
        } else {
            return;
        }
        startService(intent);
    }

    /**
     * 更新广告位置
     **/
    private void advanceAdPosition() {
        // Wraps to the start: with three ads the position goes 0, 1, 2, 0. The whole model is
        // saved under KEY_STARTUP_AD, so the next launch starts from the new position. Needs
        // startupAd, which startAd sets.
        if (startupAd.adPosition + 1 < startupAd.ad_list.size()) {
            startupAd.adPosition = startupAd.adPosition + 1;
        } else {
            startupAd.adPosition = 0;
        }
        SharedPreferencesUtil.putSharedValue(this, RequestKey.KEY_STARTUP_AD.getValue(), JsonUtil.toJson(startupAd));
    }


    /**
     * Wraps the context for ViewPump under the same condition that guards the font interceptor in
     * initSdks, so wrapping and font setup go together.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (!StringUtil.isEmpty("")) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Log.d("Display", "SplashActivity onSucceed: " + response.getNetworkMillis());
        // The request code given to requestQueue.add comes back as what and selects the handler.
        HttpRequestType type = HttpRequestType.fromCode(what);
        switch (type) {
            case HTTP_APP_INFO: {
                handleAppInfoResponse(response.get());
            }
            break;
            case HTTP_GUIDE:
                handleGuideResponse(response.get());
                break;
        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Any failed request, for app info or the guide, shows the offline panel. Nothing retries
        // until the user taps it.
        showOfflineView();
    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onLoadEnd() {
        // Used as the retry action of the offline panel. It hides the panel, clears readyToEnter
        // so the new reply again needs both enterApp calls, and requests app info again.
        offlineView.setVisibility(View.GONE);
        readyToEnter = false;
        refreshAppInfo();
    }

    public void showOfflineView() {
        // Only reveals the panel; the splash stays open until a retry succeeds.
        offlineView.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10: {
                // Request 10 comes from openGuide. Site mode "1" without a site_id goes to site
                // selection. Anything else, including missing app info, goes to enterApp, which
                // makes the handshake's second call.
                if (!ViewUtils.isNull(appInfoModel) && !ViewUtils.isNull(appInfoModel.data) && "1".equals(appInfoModel.data.SYS_SITE_MODE) && StringUtil.isEmpty(appInfoModel.data.site_id)) {
                    enterSite();
                } else {
                    enterApp();
                }
            }
            break;
            case 101:
                // Request 101 only shows a centered message on the shared toast.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setText("onActivityResult定位和获取联系人权限");
                toast.show();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismiss skips the update: enterApp routes because the app-info handler already set
            // readyToEnter. Update opens the download link and closes the splash.
            case R.id.activity_splash_dismiss_button:
                enterApp();
                break;
            case R.id.activity_splash_update_button:
                downloadUpdate();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        DisplayScaleUtils.adaptDensity(this, CommonApplication.instance);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // ButterKnife binds tvSkip, videoView and ivAd from this layout; the update and closed
        // screens later replace the layout.
        ButterKnife.bind(this);

        startTime = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//允许内容延伸到刘海区域
            getWindow().setAttributes(params);
        }

        //隐藏导航栏
        if (ViewUtils.hasNavigationBar(this)) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }

        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        context = this;

        offlineView = findViewById(R.id.activity_splash_offline_view);
        Button button = findViewById(R.id.empty_view_button);
        ImageView imageView = findViewById(R.id.empty_view_imageView);

        button.setOnClickListener(v -> {
            onLoadEnd();
        });

        imageView.setOnClickListener(v -> {
            onLoadEnd();
        });

        // isUsed and privacyAgreed are loaded from preferences before any request, because
        // initSdks and the app-info handler branch on them.
        isUsed = StringUtil.getBoolean(getApplicationContext(), RequestKey.KEY_IS_USED.toString());
        AppState.getInstance().privacyAgreed = StringUtil.getBoolean(context, RequestKey.KEY_AGREE_PROTOCOL.getValue());
        protocolTime = StringUtil.getString(context, RequestKey.REQUEST_PROTOCOL_TIME.getValue());
        if (StringUtil.isEmpty(protocolTime)) {
            protocolTime = "0";
        }
        // A user who has not agreed sees the protocol again once more than two days (2 × 24 × 60 ×
        // 60 × 1000 = 172,800,000 ms) have passed since it was last shown. With no stored time,
        // protocolTime is "0", the gap exceeds that, and the dialog is shown.
        if (!AppState.getInstance().privacyAgreed && (System.currentTimeMillis() - Long.parseLong(protocolTime) > 2 * 24 * 60 * 60 * 1000)) {
            StringUtil.putBoolean(context, RequestKey.KEY_SHOW_PROTOCOL.toString(), false);
        }

        if (!StringUtil.getBoolean(context, RequestKey.KEY_SHOW_PROTOCOL.toString())) {
            // Records when the dialog is shown, which starts the two-day window checked above.
            StringUtil.putString(context, RequestKey.REQUEST_PROTOCOL_TIME.getValue(), "" + System.currentTimeMillis());
            protocolDialog = new ProtocolDialog(this, v -> {
                protocolDialog.dismiss();
                protocolDialog = null;
                // Either button marks the dialog as shown. Only agree stores the agreement and
                // sets privacyAgreed.
                StringUtil.putBoolean(context, RequestKey.KEY_SHOW_PROTOCOL.toString(), true);
                if (v.getId() == R.id.tv_agree) {
                    StringUtil.putBoolean(context, RequestKey.KEY_AGREE_PROTOCOL.getValue(), true);
                    AppState.getInstance().privacyAgreed = true;
                    initSdks();
                } else {
                    // Declining opens a second dialog whose callback still calls initSdks. With
                    // privacyAgreed false, that skips SDK setup but still requests app info, so
                    // the app goes on without agreement.
                    protocolAllServerDialog = new ProtocolAllServerDialog(this, () -> {
                        protocolAllServerDialog = null;
                        initSdks();
                    });
                    protocolAllServerDialog.show();
                }
            });
            protocolDialog.show();
        } else {
            // Dialog already shown: go straight to SDK setup and the app-info request.
            initSdks();
        }

    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler = null;
        }
        if (videoView != null) {
            videoView = null;
        }
        // cancelAll and stop end the pending app-info and guide requests together with the
        // activity.
        if (requestQueue != null) {
            requestQueue.cancelAll();
            requestQueue.stop();
        }

        // startedActivityCount goes up in onStart and down here. When it reaches zero or below and a
        // restart was flagged, the flag is cleared first and the process then exits.
        if (--AppState.startedActivityCount <= 0 && StringUtil.getBoolean(getApplicationContext(), RequestKey.KEY_NEED_RESTART.getValue())) {
            StringUtil.putBoolean(getApplicationContext(), RequestKey.KEY_NEED_RESTART.getValue(), false);
            System.exit(0);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppState.startedActivityCount++;
    }
}
