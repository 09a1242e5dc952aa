package com.quatevex.yishopcustomer.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.AboutAppModel;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.ResponseAppInfoModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.UpdateDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;

/**
 * 关于APP
 */

public class AboutAppFragment extends YSCBaseFragment {

    @BindView(R.id.about_tv_top_tip)
    TextView aboutTvTopTip;  //分享二维码提示
    @BindView(R.id.about_iv_code)
    ImageView aboutIvCode; //二维码
    @BindView(R.id.about_tv_version)
    TextView aboutTvVersion;  //当前版本号
    @BindView(R.id.about_view_update)
    View aboutViewUpdate; //更新按钮
    @BindView(R.id.about_view_share)
    View aboutViewShare; //分享按钮
    @BindView(R.id.about_tv_copyright)
    TextView aboutTvCopyright;
    @BindView(R.id.ll_privacy)
    View mPrivacy;
    @BindView(R.id.ll_user_agreement)
    View mUserAgreement;


    /**
     * Filled only by handleAboutApp, in the order mall_app, title, description, image. Until that
     * reply succeeds it is empty, so sharing before then sends an empty list.
     */
    private ArrayList<String> shareData = new ArrayList<>();

    private AboutAppModel.DataBean appData;  //关于APP数据

    //五次连续点击的毫秒值
    private int historySize = 5;
    /**
     * Rolling window of the last five tap times on the version text, oldest at index 0. A zero
     * means that slot has not been filled since the last reset.
     */
    private long[] clickTimestamps = new long[historySize];
    //连续点击的有效时间毫秒值
    private long clickIntervalMillis = 2000;
    /**
     * Captured in onCreateOptionsMenu so handleAboutApp can clear the share item when the server
     * gives no share data.
     */
    Menu menu;

    /**
     * 处理关于APP
     *
     * @param responseString
     */
    private void handleAboutApp(String responseString) {
        ResponseParser.parse(responseString, AboutAppModel.class, new ResponseParser.ResponseCallback<AboutAppModel>() {
            @Override
            public void onSuccess(AboutAppModel appModel) {
                // Returns without touching any view when data is missing, so the title, image and
                // share entries keep their earlier state.
                if (ViewUtils.isNull(appModel.data)) return;
                appData = appModel.data;
                // Falls back to the app_name resource when the server's site_name is empty.
                String siteName = getResources().getString(R.string.app_name);
                if (!StringUtil.isEmpty(appModel.data.site_name)) {
                    siteName = appModel.data.site_name;
                }
                getActivity().setTitle("关于" + siteName + "APP");

                aboutTvTopTip.setText("分享二维码给好友，扫码下载" + siteName);
                //阻止图片缓存
                if (appModel.data.img_url.contains("?")) {
                    // The URL already has a query string, so the timestamp is added as another
                    // parameter. Either branch makes every load request a distinct URL.
                    appModel.data.img_url = appModel.data.img_url + "&timestamp=" + System.currentTimeMillis();
                } else {
                    appModel.data.img_url = appModel.data.img_url + "?timestamp=" + System.currentTimeMillis();
                }
                ViewUtils.loadImage(getContext(), appModel.data.img_url, aboutIvCode);
                aboutTvCopyright.setText(appModel.data.site_copyright);
                // Sharing needs both mall_app and seo_index_title. Description and image are added
                // even when empty, so the list always holds four entries in a fixed order.
                if (!StringUtil.isEmpty(appModel.data.mall_app) && !StringUtil.isEmpty(appModel.data.seo_index_title)) {
                    shareData.add(appModel.data.mall_app);
                    shareData.add(appModel.data.seo_index_title);
                    shareData.add(appModel.data.seo_index_discription);
                    shareData.add(appModel.data.seo_index_image);
                } else {
                    // Without share data, both the share button and the toolbar share item are
                    // removed.
                    aboutViewShare.setVisibility(View.GONE);
                    menu.clear();
                }
            }
        });
    }

    /**
     * 请求APP更新信息
     */
    private void requestAppInfo() {
        // Tagged HTTP_APP_INFO, so the reply reaches handleAppInfo via handleResponseSucceed.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.APP_INFO_URL, HttpRequestType.HTTP_APP_INFO.getCode(), RequestMethod.GET);
        addRequest(httpRequest);
    }

    /**
     * 处理APP 更新信息
     *
     * @param responseString
     */
    private void handleAppInfo(String responseString) {
        ResponseParser.parse(responseString, ResponseAppInfoModel.class, new ResponseParser.ResponseCallback<ResponseAppInfoModel>() {
            @Override
            public void onSuccess(ResponseAppInfoModel appInfoModel) {

                //比较版本号，发现有新版本的时候更新提示
                int newCode = ViewUtils.compareVersion(appInfoModel.data.latest_version, StringUtil.getVersionName(getContext()));
                //当前版本低于最新版本，将会显示更新提示框
                if (newCode > 0) {
                    // A positive compare result means latest_version is ahead of the installed
                    // version name. The dialog receives the whole response model.
                    UpdateDialog updateDialog = new UpdateDialog(getContext(), appInfoModel);
                    updateDialog.show();
                } else {
                    showToast("您所使用的已是最新版本。");
                }
            }
        });
    }

    /**
     * 点击后获取版本号
     */
    private void setupVersionClick() {
        aboutTvVersion.setOnClickListener((View v) -> {
            //记录整体前移一位
            System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
            //给最后一个数赋值
            clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();

            // Index 0 now holds the tap four before this one, so this checks that five taps fell
            // within 2000 ms. Example: taps at 1000, 1300, 1600, 1900 and 2500 give 1000 ≥ 500, so
            // the dialog opens. If the first tap were at 400 instead, 400 < 500 and nothing
            // happens. uptimeMillis is used, so wall-clock changes do not affect the count.
            if (clickTimestamps[0] >= (SystemClock.uptimeMillis() - clickIntervalMillis)) {
                //连续点击5次后显示版本信息
                String name = getContext().getResources().getString(R.string.PROJECT_VERSION_CODE);
                // An apiVersionLabel of "default" is shown as the build code plus "D". Any other value,
                // including empty, is shown as it is.
                String versionNumber = "内部版本：" + name + "\n接口版本：" + (!StringUtil.isEmpty(AppState.getInstance().apiVersionLabel) && "default".equals(AppState.getInstance().apiVersionLabel) ? name + "D" : AppState.getInstance().apiVersionLabel);
                String htVersion = versionNumber + "\nhtVersion：HotFix.6.5.0";
                String tipMsg = htVersion + "\n后台网址：" + AppConfig.baseUrl;

                // The message lists the internal build code, the API version label, the hot-fix
                // label and the backend base URL.
                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                alertDialog.setTitle("版本信息");
                alertDialog.setMessage(tipMsg);
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "确定", (DialogInterface dialogInterface, int i) -> {
                    // Confirming in a non-debug build switches debugFlag on. In debug builds the
                    // flag is left as it is.
                    if (!AppConfig.DEBUG) {
                        AppConfig.debugFlag = true;
                    }
                    dialogInterface.dismiss();
                });
                alertDialog.show();

                //重新进行五次记录
                clickTimestamps = new long[historySize];
            }
        });
    }


    /**
     * 展示当前版本信息
     */
    private void showVersion() {
        // Called once from onCreateView, after the view exists, because it writes to
        // aboutTvVersion and attaches its tap listener.
        aboutTvVersion.setText("当前版本号: V" + StringUtil.getVersionName(getContext()));
        //版本信息点击事件设置
        setupVersionClick();
    }


    /**
     * 根据传递的网址打开相应的协议页面
     *
     * @param url
     */
    private void openAgreement(String title, final String url) {
        // launch takes the URL before the title, the reverse of this method's parameter order.
        UserAgreementFragment.launch(getContext(), url, title);
    }

    @Override
    protected void onRequestFailed(int id, String responseString) {
        super.onRequestFailed(id, responseString);
    }

    @Override
    protected void handleResponseSucceed(int id, String responseString) {

        // fromCode maps the id back to the type used when the request was built. Types this
        // fragment does not own go to the base handler.
        HttpRequestType requestType = HttpRequestType.fromCode(id);
        switch (requestType) {
            case HTTP_APP_INFO:    //请求APP应用更新信息
                handleAppInfo(responseString);
                break;
            case HTTP_ABOUT_APP: //处理关于APP
                handleAboutApp(responseString);
                break;
            default:
                super.handleResponseSucceed(id, responseString);
                break;
        }
    }

    /**
     * 分享app的方法
     */
    public void shareApp() {
        Intent shareIntent = new Intent(getContext(), ShareActivity.class);
        // Sends shareData as handleAboutApp built it, plus share_type 6.
        shareIntent.putStringArrayListExtra("share_data", shareData);
        shareIntent.putExtra("share_type", 6);
        startActivity(shareIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu so the share menu is inflated. layoutResId is set here,
        // ahead of onCreateView, where the base class builds the view.
        setHasOptionsMenu(true);
        layoutResId = R.layout.fragment_about_app;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        // Inflated after the reference is stored, so a later menu.clear() in handleAboutApp
        // removes these items.
        inflater.inflate(R.menu.share_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //展示当前APP版本信息
        showVersion();

        // Starts the about-app request. Its reply fills the screen asynchronously.
        refreshData();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar share item does the same as the on-screen share button.
            case R.id.btn_share_groupon: {
                shareApp();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.about_view_update, R.id.about_view_share, R.id.ll_privacy, R.id.ll_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tap sends a fresh update check. Earlier replies are not cached.
            case R.id.about_view_update:  //APP更新
                requestAppInfo();
                break;
            case R.id.about_view_share: //APP分享
                shareApp();
                break;
            case R.id.ll_privacy:
                //隐私协议
                openAgreement(getString(R.string.privacyProtocol), ApiUrls.PRIVACY_URL);
                break;
            case R.id.ll_user_agreement:
                //用户协议
                openAgreement(getString(R.string.agreement), ApiUrls.AGREEMENT_URL);
                break;
        }
    }

    @Override
    public void refreshData() {
        // Tagged HTTP_ABOUT_APP, so the reply is handled by handleAboutApp.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.ABOUT_APP_URL, HttpRequestType.HTTP_ABOUT_APP.getCode(), RequestMethod.GET);
        addRequest(httpRequest);
    }
}
