/*
 * Shows a shop's home page built from a list of templates and sends taps and links on it to other
 * screens. Before use, the host passes in data through bindTemplates (templates and shop id),
 * applyThemeColors, setCustomServiceUrl and setShopFragment, and these values are stored in
 * fields. The shop id is added to requests in onBeforeRequest and is put into goods-list and topic
 * intents. onClick picks an action from the clicked view's type. openLink tests a link against
 * fixed patterns in order and falls back to UrlRouter2 when none match.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ScanActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Activity.TopicActivity;
import com.quatevex.yishopcustomer.Activity.VideoFullActivity;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.VideoModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.callback.CloseCallback;
import com.quatevex.yishopcustomer.callback.RefreshCallback;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopIndexFragment extends CommonTemplateFragment {
    /**
     * Refresh callbacks. onDestroy empties this list when it is non-null.
     */
    List<RefreshCallback> items;
    private String mainColor;
    public CustomProgressDialog loadingDialog;
    private ShopFragment shopFragment;
    /**
     * Raw video data copied into the first m_video template by bindTemplates, so it must be set
     * before that call.
     */
    public String videoData;
    /**
     * Store URL passed to cartManager in onCreateView when it is non-empty, so it has to be set
     * before the view is created.
     */
    protected String pendingUrl;
    private String secondColor;
    private String customServiceUrl;
    private String shopId;

    private void notifyServiceClicked() {
        CloseCallback shopFragment = this.shopFragment;
        // instanceof is false for null, so after onDetach clears shopFragment a service click does
        // nothing.
        if (shopFragment instanceof CloseCallback) {
            shopFragment.onClose();
        }
    }

    /**
     * Carries the shop id and both colours. The colours stay null until applyThemeColors sets
     * them.
     */
    private Intent createShopGoodsListIntent() {
        Intent intent = new Intent();
        intent.setClass(getContext(), ShopGoodsListActivity.class);
        intent.putExtra(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), this.shopId);
        intent.putExtra(RequestKey.KEY_MAIN_COLOR.getValue(), this.mainColor);
        intent.putExtra(RequestKey.KEY_SECOND_COLOR.getValue(), this.secondColor);
        return intent;
    }

    /**
     * templateIndex selects the template and videoIndex selects the video inside it. The template
     * at templateIndex must hold a VideoModel, otherwise the cast throws.
     */
    private void openVideo(int templateIndex, int videoIndex) {
        VideoModel videoModel = (VideoModel) this.indexAdapter.templates.get(templateIndex).targetData;
        // A videoIndex outside video_list throws IndexOutOfBoundsException.
        String videoUrl = videoModel.data.video_list.get(videoIndex);
        String videoTitle = videoModel.data.video_introduction;
        Intent intent = new Intent(getContext(), VideoFullActivity.class);
        intent.putExtra("video_title", videoTitle);
        intent.putExtra("video_url", videoUrl);
        startActivity(intent);
    }

    private void openMessageCenter() {
        startActivity(MessageCenterFragment.createIntent(getContext()));
    }

    @Override
    public void openLink(String link) {
        // link must not be null, since matches would throw. The patterns are tried in order and
        // the first one that matches wins. This one accepts exactly "page/category" or
        // "/category.html".
        if (link.matches("^page/category$|^/category.html$")) {
            startActivity(createShopGoodsListIntent());
            return;
        }
        if (ViewUtils.isPageUrl(link)) {
            // For page URLs, RootActivity is started behind the login check and the router is also
            // given the link.
            startActivityWithLoginCheck(RootActivity.class);
            new UrlRouter2().handleUrl(getContext(), link);
            return;
        }
        if (link.matches("/topic/(\\d+)(?:\\.html){0,1}(.*)")) {
            // actId is the run of digits right after the topic path. For example, "/topic/12.html"
            // gives "12".
            Matcher matcher = Pattern.compile("/topic/(\\d+)(?:\\.html){0,1}(.*)").matcher(link);
            String actId = "";
            if (matcher.matches()) {
                actId = matcher.group(1);
            }
            Intent intent = new Intent();
            intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), actId);
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), this.shopId);
            intent.setClass(getActivity(), TopicActivity.class);
            startActivity(intent);
            return;
        }
        // Matches exactly "page/fixed-price-list" or "/fixed-price-list.html".
        if (link.matches("^page\\/fixed\\-price\\-list$|^\\/fixed\\-price\\-list\\.html$")) {
            FixedPriceListFragment.startFixedPriceList(getContext(), this.shopId, null);
            return;
        }
        if (link.matches("^page\\/limit\\-discount\\-list$|^\\/limit\\-discount\\-list\\.html$")) {
            // The limited-discount link goes to LimitedTimeDiscountFragment, which uses a start
            // method of the same name.
            LimitedTimeDiscountFragment.startFixedPriceList(getContext(), this.shopId, null);
            return;
        }
        if (link.matches("\\/shop\\-list(\\-\\d+){1,2}(?:\\.html){0,1}(.*)")) {
            // the last dash-separated number is the category id
            String coreUrl = link.replace(".html", "");
            String[] is = coreUrl.split("-");
            int index = is.length - 1;
            Intent intent = createShopGoodsListIntent();
            intent.putExtra(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue(), is[index]);
            startActivity(intent);
            return;
        }
        // This customer-service link opens the custom service page when a URL has been set, and
        // otherwise goes to the router like any other link.
        if (link.matches("^(\\/site\\/menu\\-to\\-yikf\\.html)$")) {
            if (!StringUtil.isEmpty(this.customServiceUrl)) {
                CustomServiceActivity.start(getContext(), this.customServiceUrl);
                return;
            } else {
                new UrlRouter2().handleUrl(getContext(), link);
                return;
            }
        }
        // Any link not matched above is given to UrlRouter2.
        new UrlRouter2().handleUrl(getContext(), link);
    }

    @Override
    protected void onBeforeStartActivity(Intent intent, Bundle options) {
        super.onBeforeStartActivity(intent, options);
    }

    @Override
    protected void setLayoutResource() {
        this.layoutResId = R.layout.fragment_shop_index;
    }

    @Override
    protected void onBeforeRequest(HttpRequest request) {
        // shopId is null until bindTemplates has run, so requests sent earlier carry a null
        // shop_id.
        request.add("shop_id", this.shopId);
    }

    @Override
    public FrameLayout createHeaderView() {
        // The host activity must be a ShopActivity, or this cast throws ClassCastException.
        return ((ShopActivity) getActivity()).fullScreenView;
    }

    @Override
    public void onClick(View v) {
        // Clicks that ViewUtils reports as too quick are dropped before any lookup.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(v);
        // Position and inner position come from the clicked view, and only the video case uses
        // both: a video item carries its template's position as extra info and its own position
        // in the list as position (VideoAdapter).
        int index = StringUtil.getExtraInfo(v);
        int innerIndex = StringUtil.getPosition(v);
        switch (viewType) {
            case VIEW_TYPE_MESSAGE:
                openMessageCenter();
                return;
            case VIEW_TYPE_SCAN:
                requestCameraPermission();
                return;
            case VIEW_TYPE_VIDEO:
                openVideo(index, innerIndex);
                return;
            case VIEW_TYPE_SERVICE:
                notifyServiceClicked();
                return;
            // Any view type not handled above, template items included, goes to the superclass.
            default:
                super.onClick(v);
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A new non-cancelable-by-outside-touch dialog is made each time the view is created.
        this.loadingDialog = new CustomProgressDialog(getActivity());
        this.loadingDialog.setCanceledOnTouchOutside(false);
        if (!StringUtil.isEmpty(this.pendingUrl)) {
            this.cartManager.setStoreUrl(this.pendingUrl);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        List<RefreshCallback> list = this.items;
        if (list != null) {
            // Removes entries from the last index down to zero, which leaves the list empty.
            for (int i = list.size() - 1; i >= 0; i--) {
                this.items.remove(i);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops notifyServiceClicked from reaching a fragment that is no
        // longer attached.
        this.shopFragment = null;
    }

    @Override
    @Subscribe
    public void onEvent(EventMessage event) {
        // For the four tab events, RootActivity opens behind a login check only when homeLink is
        // empty; when it is not empty the event is consumed and nothing happens. Other events go
        // to the superclass.
        switch (EventType.fromValue(event.getType())) {
            case EVENT_OPEN_INDEX:
            case EVENT_OPEN_SHOP_STREET_TAB:
            case EVENT_OPEN_CATEGORY_TAB:
            case EVENT_OPEN_USER_TAB:
                if (StringUtil.isEmpty(AppState.getInstance().homeLink)) {
                    startActivityWithLoginCheck(RootActivity.class);
                    return;
                }
                return;
            default:
                super.onEvent(event);
                return;
        }
    }

    public void requestCameraPermission() {
        // Asks for camera permission with rationale request code 1 and passes startScan as the
        // callback.
        permissionCallbacks.requestPermissionsFromFragment(this,
                new PermissionRequester.PermissionRationale(1, "设置照相机权限", "需要照相机权限来实现扫码功能"),
                () -> startScan(), permissionCallbacks.getCameraPermissions());
    }

    public void startScan() {
        // Checked again because startScan is public. The scanner starts only when the camera
        // permissions are held, and its result returns under REQUEST_CODE_SCAN.
        if (EasyPermissions.hasPermissions(getActivity(), permissionCallbacks.getCameraPermissions())) {
            startActivityForResultWith(ScanActivity.class, null, RequestCode.REQUEST_CODE_SCAN.getValue());
        }
    }

    public void applyThemeColors(String primary, String secondary) {
        // An empty or null value leaves the earlier colour in place. A non-empty value must be a
        // form Color.parseColor accepts, such as "#FF5000", or it throws IllegalArgumentException.
        if (!StringUtil.isEmpty(primary)) {
            this.mainColor = primary;
            this.indexAdapter.highlightColor = primary;
            this.indexAdapter.themeColor = Color.parseColor(primary);
        }
        if (!StringUtil.isEmpty(secondary)) {
            this.secondColor = secondary;
            this.indexAdapter.secondaryColor = Color.parseColor(secondary);
        }
    }

    public void setShopFragment(ShopFragment shopFragment) {
        this.shopFragment = shopFragment;
    }

    public void bindTemplates(List<TemplateModel> templates, String shopId) {
        this.shopId = shopId;
        // The suffix is appended rather than set, so each call makes the key longer. For example,
        // shop id 5 adds "_shop_5".
        this.floatAdKey += "_shop_" + this.shopId;
        this.suspendAdAllowed = true;
        // A null or empty list is replaced by a new empty list, so setTemplates never receives
        // null.
        if (templates == null || templates.size() == 0) {
            templates = new ArrayList<>();
        }
        for (TemplateModel template : templates) {
            // Only the first m_video template gets videoData before returning early. setTemplates
            // runs exactly once on either path, and a template whose temp_code is null would throw
            // here.
            if (template.temp_code.equals("m_video")) {
                template.data = this.videoData;
                setTemplates(templates);
                return;
            }
        }
        setTemplates(templates);
    }

    public void setCustomServiceUrl(String customServiceUrl) {
        this.customServiceUrl = customServiceUrl;
    }

    @Override
    protected int getEmptyTitleRes() {
        return R.string.emptyDecoration;
    }
}
