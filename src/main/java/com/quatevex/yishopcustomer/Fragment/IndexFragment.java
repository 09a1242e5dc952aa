/*
 * Home screen built from server-configured templates. Its title bar opens search, the scanner
 * after a camera permission request, the message center or login, and customer service. The
 * template request goes to the index URL, or to the preview URL when hosted in the preview
 * activity with one set. The response fills the templates and closes the pull-to-refresh header
 * either way. The unread badge is refreshed when the view is built and on unread-count, login and
 * logout events.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.RootPreviewActivity;
import com.quatevex.yishopcustomer.Activity.ScanActivity;
import com.quatevex.yishopcustomer.Activity.SearchActivity;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.Other.GoodsFlyAnimator;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.Model;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;

import me.zongren.pullablelayout.Main.RefreshResult;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页：后台装修的模板页，标题栏有搜索框、扫码、消息、客服和站点
 */
public class IndexFragment extends CommonTemplateFragment {
    @BindView(R.id.fragment_index_title_message_badge)
    TextView mBadgeCircle;
    @BindView(R.id.fragment_index_title_scan_topImageButton)
    LinearLayout mScanButton;
    @BindView(R.id.fragment_index_title_message_topImageButton)
    RelativeLayout mMessageButton;
    @BindView(R.id.fragment_index_title_input_relative_layout)
    RelativeLayout searchRelativeLayout;
    @BindView(R.id.fragment_index_title)
    LinearLayout mTitle;
    @BindView(R.id.view_title_root_bg)
    View viewTitleBg;
    @BindView(R.id.fragment_index_title_root_layout)
    FrameLayout titleRootLayout;
    @BindView(R.id.fragment_index_title_site)
    RelativeLayout mSiteLayout;
    @BindView(R.id.fragment_index_site_text)
    TextView mSiteTextView;
    @BindView(R.id.fragment_index_serviceImageButton)
    ImageView mServiceImageButton;
    View statusBarView;

    @Override
    protected void setLayoutResource() {
        layoutResId = R.layout.fragment_index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Search opens without a login check; the message button below checks login first.
        searchRelativeLayout.setOnClickListener(v -> startActivity(new android.content.Intent(getContext(), SearchActivity.class)));
        // The scanner is started from the callback handed to the permission requester, not
        // directly, together with a rationale for the camera permission.
        mScanButton.setOnClickListener(v -> permissionCallbacks.requestPermissionsFromFragment(this,
                new PermissionRequester.PermissionRationale(1, "设置照相机权限", "需要照相机权限来实现扫码功能"),
                () -> startActivity(new android.content.Intent(getContext(), ScanActivity.class)),
                permissionCallbacks.getCameraPermissions()));
        mMessageButton.setOnClickListener(v -> {
            if (AppState.getInstance().isLoggedIn()) {
                startActivity(MessageCenterFragment.createIntent(getContext()));
            } else {
                goToLogin(RequestCode.REQUEST_CODE_MESSAGE);
            }
        });
        // 有客服链接或商城电话时显示客服按钮，图标由后台配置
        AppState state = AppState.getInstance();
        // INVISIBLE rather than GONE keeps the button's space in the title bar when there is
        // neither a service link nor a phone.
        if (StringUtil.isEmpty(state.customerServiceUrl) && StringUtil.isEmpty(state.mallPhone)) {
            mServiceImageButton.setVisibility(View.INVISIBLE);
        } else {
            mServiceImageButton.setVisibility(View.VISIBLE);
            mServiceImageButton.setOnClickListener(v -> openService());
            if (!StringUtil.isEmpty(state.aliimIcon)) {
                // A configured icon replaces the button's layout image.
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(state.aliimIcon, false), mServiceImageButton);
            }
        }
        // The site entry is hidden each time the view is built.
        mSiteLayout.setVisibility(View.GONE);
        refreshBadge();
        // If the host is not a RootActivity the cast throws and is caught, leaving flyAnimator
        // unset.
        try {
            View cartView = ((RootActivity) getActivity()).getCartView();
            ViewGroup contentView = ((RootActivity) getActivity()).getContentView();
            // The animator needs both the cart view and the content view.
            if (cartView != null && contentView != null) {
                flyAnimator = new GoodsFlyAnimator(getContext(), contentView, cartView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshData();
        return view;
    }

    /**
     * 首页模板，预览时（RootPreviewActivity）取预览地址
     */
    @Override
    public void refreshData() {
        String url = ApiUrls.URL_INDEX;
        // The preview URL is used only when the host is the preview activity and its apiUrl is
        // non-empty; otherwise the normal index URL is used.
        if (getActivity() instanceof RootPreviewActivity && !StringUtil.isEmpty(((RootPreviewActivity) getActivity()).apiUrl)) {
            url = ((RootPreviewActivity) getActivity()).apiUrl;
        }
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_INDEX.getCode());
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String result) {
        if (HttpRequestType.fromCode(what) == HttpRequestType.HTTP_INDEX) {
            ResponseParser.parse(result, Model.class, new ResponseParser.ResponseCallback<Model>() {
                @Override
                public void onSuccess(Model model) {
                    // The refresh header is closed as succeeded before the templates are set.
                    mPullableLayout.topComponent.finish(RefreshResult.SUCCEED);
                    // A missing data block or template list gives an empty template list, never
                    // null.
                    setTemplates(model.data == null || model.data.template == null ? new ArrayList<>() : model.data.template);
                }

                @Override
                public void onFailure(int status, String msg) {
                    super.onFailure(status, msg);
                    // A failure still closes the refresh header, marked failed, after the default
                    // failure handling.
                    mPullableLayout.topComponent.finish(RefreshResult.FAILED);
                }
            });
        } else {
            // Responses to other requests go to the base handler.
            super.handleResponseSucceed(what, result);
        }
    }

    @Override
    public void onLoadEnd() {
        // Refetches the whole index; the template request has no paging.
        refreshData();
    }

    @Override
    public FrameLayout createHeaderView() {
        // Only a RootActivity host supplies the full-screen header view; any other host gets null.
        if (getActivity() instanceof RootActivity) {
            return ((RootActivity) getActivity()).fullScreenView;
        }
        return null;
    }

    /**
     * 客服：需要登录，有客服链接时打开客服页面，否则拨打商城电话
     */
    private void openService() {
        // Login is checked first, and a service URL wins over the mall phone when both are set;
        // with neither, a toast reports there is no contact.
        if (!AppState.getInstance().isLoggedIn()) {
            goToLogin(RequestCode.REQUEST_CODE_SERVICE);
        } else if (!StringUtil.isEmpty(AppState.getInstance().customerServiceUrl)) { // yikf_url
            CustomServiceActivity.start(getContext(), AppState.getInstance().customerServiceUrl);
        } else if (!StringUtil.isEmpty(AppState.getInstance().mallPhone)) {
            ViewUtils.callPhone(getContext(), AppState.getInstance().mallPhone); // mall_phone
        } else {
            showToast("暂无联系方式");
        }
    }

    /**
     * 未读消息数
     */
    private void refreshBadge() {
        int count = AppState.getInstance().getUnreadMessageCount();
        // For example a count of 0 or less hides the badge, 7 shows "7", and 150 shows "99+".
        if (count <= 0) {
            mBadgeCircle.setVisibility(View.GONE);
        } else {
            mBadgeCircle.setText(count > 99 ? "99+" : String.valueOf(count));
            mBadgeCircle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在短视频首页里显示时，状态栏是透明的：标题栏下移出状态栏的高度
     */
    public void onShortVideoVisible() {
        // statusBarView is changed only when it has been set; it takes the primary colour.
        if (statusBarView != null) {
            statusBarView.setVisibility(View.VISIBLE);
            statusBarView.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        }
    }

    @Subscribe
    @Override
    public void onEvent(EventMessage message) {
        EventType type = EventType.fromValue(message.getType());
        // These three events can change the unread count, so the badge is redrawn; every event is
        // still passed on to the base handler.
        if (type == EventType.EVENT_UPDATE_UNREAD_MESSAGE_COUNT || type == EventType.EVENT_LOGIN || type == EventType.EVENT_LOGOUT) {
            refreshBadge();
        }
        super.onEvent(message);
    }
}
