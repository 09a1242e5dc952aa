/*
 * Shows a share panel for the content the host activity passed and sends it to the chosen target.
 * onCreate reads the share data and the WeChat-only flag from the activity's intent; onCreateView
 * lays the targets out in a 4-column grid through buildShareItems and addShareItems. A tap maps
 * the item's code in onShareItemSelected to a share activity, an SMS or a clipboard copy, and each
 * of these paths clears shareCaller and closes the panel through dispatchCallbackFinish.
 * Subclasses can replace the layout, the target list, the title tips, the share extras and the
 * network response handling; the share image methods here are empty.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.TencentQzoneShareActivity;
import com.quatevex.yishopcustomer.Activity.TencentShareActivity;
import com.quatevex.yishopcustomer.Activity.WeiBoShareActivity;
import com.quatevex.yishopcustomer.Activity.WeiXinShareActivity;
import com.quatevex.yishopcustomer.Adapter.ShareItemAdapter;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShareItemModel;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板：列出微信、朋友圈、QQ、QQ空间、微博、短信、复制链接，选中后交给对应的分享页。
 * 分享内容来自 ShareActivity 的 "share_data"：链接、标题、描述、图片（短视频再加视频 ID）。
 */
public class ShareFragment extends YSCBaseFragment {
    /**
     * The request codes that handleResponse switches on.
     */
    private static final int REQUEST_SHARE_DATA = 1;
    protected static final int REQUEST_SHARE_IMAGE = 2;

    /**
     * 发起分享的页面：设了它，微信分享的结果回到它的 onActivityResult
     */
    public static Fragment shareCaller;

    @BindView(R.id.fragment_share_recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.fragment_share_cancelButton)
    View mCancelButton;
    @BindView(R.id.fragment_share_relarivelayout)
    View mLayout;
    @BindView(R.id.linearlayout_share)
    LinearLayout linearlayout_share;
    @BindView(R.id.fragment_share_tip)
    TextView shareTipOne;
    @BindView(R.id.fragment_share_tiptwo)
    TextView shareTipTwo;

    protected ShareItemAdapter adapter = new ShareItemAdapter();
    protected ShareHelper shareHelper = new ShareHelper();
    /**
     * 子类可换的布局，不为 0 时代替 layoutResId
     */
    protected int layoutRes;
    protected ArrayList<String> shareData;
    protected String videoId;
    /**
     * Read from "share_weixin_only"; when true only the WeChat targets are listed.
     */
    boolean weixinOnly;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_share;

        Intent intent = getActivity().getIntent();
        // A missing extra becomes an empty list, so shareItem returns "" for every index.
        shareData = intent.getStringArrayListExtra("share_data");
        if (shareData == null) {
            shareData = new ArrayList<>();
        }
        if (shareData.size() > 4) {
            // Only a list with a fifth element carries a video ID, at index 4.
            videoId = shareData.get(4);
        }
        weixinOnly = intent.getBooleanExtra("share_weixin_only", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must happen before super.onCreateView, which inflates layoutResId.
        if (layoutRes != 0) {
            layoutResId = layoutRes;
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Each optional view is checked for null before it is used.
        if (mCancelButton != null) {
            mCancelButton.setOnClickListener(this);
        }
        if (mLayout != null) {
            mLayout.setOnClickListener(this);
        }
        if (!shouldShowTitle()) {
            if (shareTipOne != null) {
                shareTipOne.setVisibility(View.GONE);
            }
            if (shareTipTwo != null) {
                shareTipTwo.setVisibility(View.GONE);
            }
        }

        adapter.itemClickListener = this;
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(adapter);
        buildShareItems();
        return view;
    }

    /**
     * 分享面板上方是否显示提示文字
     */
    public boolean shouldShowTitle() {
        return true;
    }

    /**
     * 列出分享目标，默认交给 addShareItems
     */
    protected void buildShareItems() {
        addShareItems();
    }

    /**
     * 配了应用 ID 或 key 的平台才列出；只分享到微信时只列微信和朋友圈
     */
    protected void addShareItems() {
        if (!StringUtil.isEmpty(AppConfig.weixinAppId)) {
            // Order of adding is the order in the grid. Example: all keys set and not WeChat-only
            // gives 7 items, 4 in the first row and 3 in the second.
            adapter.addData(new ShareItemModel(R.mipmap.btn_weixin_friends, "微信好友", "SHARE_WEIXIN"));
            adapter.addData(new ShareItemModel(R.mipmap.btn_friends_circle, "朋友圈", "SHARE_WEIXIN_CIRCLE"));
        }
        if (weixinOnly) {
            // When WeChat-only and no WeChat app ID is set, the panel lists nothing.
            return;
        }
        if (!StringUtil.isEmpty(AppConfig.tencentKey)) {
            adapter.addData(new ShareItemModel(R.mipmap.btn_qq_friends, "QQ好友", "SHARE_QQ"));
            adapter.addData(new ShareItemModel(R.mipmap.btn_qq_zone, "QQ空间", "SHARE_QZONE"));
        }
        if (!StringUtil.isEmpty(AppConfig.weiboKey)) {
            adapter.addData(new ShareItemModel(R.mipmap.btn_sina, "微博", "SHARE_WEIBO"));
        }
        // SMS and copy link need no key, so they are listed whenever the panel is not WeChat-only.
        adapter.addData(new ShareItemModel(R.mipmap.a_btn_sms, "短信", "SHARE_SMS"));
        adapter.addData(new ShareItemModel(R.mipmap.a_btn_link, "复制链接", "SHARE_LINK"));
    }

    @Override
    public void onClick(View v) {
        // Cancel and the outer layout close the panel without sharing.
        if (v == mCancelButton || v == mLayout) {
            shareCaller = null;
            dispatchCallbackFinish();
            return;
        }
        if (ViewUtils.getViewType(v) == ViewType.VIEW_TYPE_SHARE) {
            ShareItemModel item = ViewUtils.getExtraInfo(v, ShareItemModel.class);
            // An item with no model attached is ignored and the panel stays open.
            if (item != null) {
                onShareItemSelected(item.type);
            }
            return;
        }
        super.onClick(v);
    }

    /**
     * 选中一个分享目标
     */
    protected void onShareItemSelected(String code) {
        switch (code) {
            case "SHARE_WEIXIN":
                shareToWeixin();
                break;
            case "SHARE_WEIXIN_CIRCLE":
                shareToWeixinCircle();
                break;
            case "SHARE_QQ":
                // A request code of -1 makes openShare start the page from this fragment, with no
                // result to shareCaller.
                openShare(TencentShareActivity.class, 0, -1);
                break;
            case "SHARE_QZONE":
                openShare(TencentQzoneShareActivity.class, 0, -1);
                break;
            case "SHARE_WEIBO":
                openShare(WeiBoShareActivity.class, 0, -1);
                break;
            case "SHARE_SMS":
                shareBySms();
                break;
            case "SHARE_LINK":
                copyLink();
                break;
            // An unknown code does nothing and leaves the panel open.
            default:
                break;
        }
    }

    protected void shareToWeixin() {
        openShare(WeiXinShareActivity.class, 0, RequestCode.REQUEST_CODE_WEIXIN_SHARE.getValue());
    }

    protected void shareToWeixinCircle() {
        openShare(WeiXinShareActivity.class, 1, RequestCode.REQUEST_CODE_WEIXIN_CIRCLE_SHARE.getValue());
    }

    /**
     * 打开分享页并关闭面板。shareTo 是微信的场景：0 好友，1 朋友圈
     */
    private void openShare(Class<?> activityClass, int shareTo, int requestCode) {
        Intent intent = new Intent(getContext(), activityClass);
        putShareExtras(intent, shareTo);
        // The caller gets the result only when it is set and a request code is given; only the
        // WeChat targets give one.
        if (shareCaller != null && requestCode >= 0) {
            shareCaller.startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        // Cleared after every share so a later panel opened without a caller starts its pages
        // itself.
        shareCaller = null;
        dispatchCallbackFinish();
    }

    protected void putShareExtras(Intent intent, int shareTo) {
        intent.putStringArrayListExtra(RequestKey.KEY_SHARE_DATA.getValue(), shareData);
        intent.putExtra(RequestKey.KEY_SCENE.getValue(), shareTo);
    }

    protected void openActivity(Class<?> activityClass) {
        startActivity(new Intent(getContext(), activityClass));
    }

    private String shareItem(int index) {
        // Out of range or null gives "", so short lists still build a message. Example: a list of
        // one link gives "" for index 1.
        return shareData.size() > index && shareData.get(index) != null ? shareData.get(index) : "";
    }

    private void shareBySms() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // The body is the title, a space, then the link; "smsto:" with no number leaves the
        // recipient to the user.
        intent.putExtra("sms_body", shareItem(1) + " " + shareItem(0));
        startActivity(intent);
        shareCaller = null;
        dispatchCallbackFinish();
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the link at index 0, or "" when there is none.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", shareItem(0)));
        showToast("复制成功");
        shareCaller = null;
        dispatchCallbackFinish();
    }

    /**
     * 取分享图：商品分享带商品 ID 和 SKU
     */
    protected void loadShareData() {
        // The response comes back with REQUEST_SHARE_DATA and goes to loadShareImage through
        // handleResponse.
        HttpRequest request = new HttpRequest(getShareUrl(), REQUEST_SHARE_DATA);
        request.add("goods_id", getActivity().getIntent().getStringExtra(RequestKey.KEY_GOODS_ID.getValue()));
        request.add("sku_id", getActivity().getIntent().getStringExtra(RequestKey.KEY_SKU_ID.getValue()));
        addRequest(request);
    }

    protected String getShareUrl() {
        return ViewUtils.getBaseUrl() + "/goods/goods-share";
    }

    protected void requestShareImage() {
    }

    protected void loadShareImage(String response) {
    }

    protected void parseShareImage(String response) {
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        // Every success goes through handleResponse, so a subclass that overrides it sees all
        // request codes.
        handleResponse(what, response);
    }

    protected void handleResponse(int what, String response) {
        switch (what) {
            case REQUEST_SHARE_DATA:
                loadShareImage(response);
                break;
            case REQUEST_SHARE_IMAGE:
                parseShareImage(response);
                break;
            default:
                // Codes other than the two share requests go to the base class.
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    /**
     * 分享目标的排列与数据
     */
    public class ShareHelper {
        public void setHorizontal(boolean horizontal) {
            // Horizontal gives a single scrolling row; otherwise the same 4-column grid as
            // onCreateView.
            mRecyclerView.setLayoutManager(horizontal
                    ? new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
                    : new GridLayoutManager(getContext(), 4));
        }

        public void setData(List<ShareItemModel> items) {
            // Replaces all items, while addShareItems appends to what is there.
            adapter.setList(items);
        }
    }
}
