/*
 * Shows a product's description in a web view, or an empty-state panel when the server says there
 * is none. Description JSON arrives either as the HTTP_GOODS_DESC response or as an
 * EVENT_UPDATE_GOODS_DESC message, and both paths go through renderDesc. renderDesc builds HTML
 * from mobile entries when desc_type is 1, and otherwise uses pc_desc. onCreateView configures the
 * web view before any content is loaded. The pause, resume and destroy overrides keep the web view
 * in step with the fragment's lifecycle.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Adapter.MobileDescAdapter;
import com.quatevex.yishopcustomer.ResponseModel.GoodsDesc.MobileDescModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsDesc.Model;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.CustomWebViewClient;
import com.quatevex.yishopcustomer.View.GoodsWebView;
import com.quatevex.yishopcustomer.View.JavascriptInterface;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class GoodsIndexImageDetailFragment extends LazyFragment {
    @BindView(R.id.fragment_goods_desc_webView)
    GoodsWebView mWebView;
    @BindView(R.id.relativeLayout_empty)
    View mEmptyView;
    @BindView(R.id.empty_view_titleTextView)
    TextView mEmptyTitle;
    @BindView(R.id.layout_technical_support)
    View layout_technical_support;

    /**
     * Built in onCreateView around mobileDescList; rendering itself goes through the web view, not
     * this adapter.
     */
    private MobileDescAdapter descAdapter;

    private List<MobileDescModel> mobileDescList;

    @Override
    protected void handleResponseSucceed(int requestCode, String dataJson) {
        HttpRequestType httpRequestType = HttpRequestType.fromCode(requestCode);
        switch (httpRequestType) {
            case HTTP_GOODS_DESC:
                renderDesc(dataJson);
                break;
            case HTTP_GET_SKU_ID:
                break;
            default:
                super.handleResponseSucceed(requestCode, dataJson);
                break;
        }
    }

    /**
     * need_load true shows the empty view and skips the web view entirely. Otherwise desc_type 1
     * builds HTML from mobile_desc, and every other desc_type uses the server's pc_desc HTML as
     * given.
     */
    void renderDesc(String dataJson) {
        Model model = JsonUtils.fromJson(dataJson, Model.class);
        if (model.need_load) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyTitle.setText(R.string.emptyGodosDesc);
            ViewUtils.showTechnicalSupport(getActivity(), layout_technical_support);
            layout_technical_support.setBackgroundColor(Color.WHITE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            if (model.desc_type == 1) {
                mWebView.setVisibility(View.VISIBLE);
                // For items [{type 0, "Hi"}, {type 1, "a.jpg"}] the body becomes "<div
                // align='left'><p>Hi</p><img src='a.jpg' align='absmiddle'/></div>", followed by
                // the shared footer. Items of any other type add nothing.
                StringBuffer stringBuffer = new StringBuffer();
                String header = "<div align='left'>";
                String footer = "</div>";
                String img_tmp = "<img src='%s' align='absmiddle'/>";
                stringBuffer.append(header);
                for (MobileDescModel item : model.mobile_desc) {
                    switch (item.type) {
                        case 0:
                            // Text is escaped, so "a<b" shows as literal text rather than starting
                            // a tag.
                            stringBuffer.append("<p>" + htmlEncode(item.content) + "</p>");
                            break;
                        case 1:
                            // The URL is escaped as well, so a quote in it cannot end the src
                            // attribute early.
                            stringBuffer.append(String.format(img_tmp, htmlEncode(item.content)));
                            break;
                    }
                }
                stringBuffer.append(footer).append(ViewUtils.getHtmlFooter());
                String content = ViewUtils.formatHtml(stringBuffer.toString());
                // With a null base URL, relative image paths have nothing to resolve against, so
                // item URLs need to be absolute.
                mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            } else {
                mWebView.setVisibility(View.VISIBLE);
                // pc_desc is not escaped, because it is already HTML. The footer is also written
                // back into model.pc_desc.
                String content = model.pc_desc = model.pc_desc + ViewUtils.getHtmlFooter();
                content = ViewUtils.formatHtml(content);
                mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Maps null to an empty string so a missing content field renders as an empty paragraph or src
     * instead of failing; "&" becomes "&amp;".
     */
    private static String htmlEncode(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    private void loadArguments() {
        getArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set here, before onCreateView runs in the fragment lifecycle, where the view comes from
        // super.onCreateView.
        layoutResId = R.layout.fragment_goods_index_image_detail;

        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mWebView is dereferenced right after this call, so the view binding must already have
        // run inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mobileDescList = new ArrayList<>();

        descAdapter = new MobileDescAdapter();
        descAdapter.setNewInstance(mobileDescList);

        //WebView
        mWebView.getSettings().setJavaScriptEnabled(true);  //开启javascript
        mWebView.getSettings().setSupportZoom(true); //支持缩放
        mWebView.getSettings().setBuiltInZoomControls(false); //不显示缩放按钮
        mWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合WebView的大小
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        mWebView.getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小
        mWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only API 21 and later have setMixedContentMode, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Page scripts can call this object under the name "imagelistner"; the name must match
        // what the HTML uses.
        mWebView.addJavascriptInterface(new JavascriptInterface(getActivity()), "imagelistner");

        mWebView.setWebViewClient(new CustomWebViewClient(mWebView));
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setHorizontalScrollBarEnabled(false);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the bindings have already been cleared.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        EventType eventType = EventType.fromValue(message.getType());

        switch (eventType) {
            case EVENT_UPDATE_GOODS_DESC:
                // Outside a GoodsActivity the id is null, and equals(null) returns false, so the
                // update is ignored.
                String id = getActivity() instanceof GoodsActivity ? ((GoodsActivity) getActivity()).getRequestId() : null;
                // The sender must match this activity's request id, so updates meant for another
                // product page are dropped.
                if (message.getSender().equals(id)) {
                    renderDesc(message.getMessage());
                }
                break;
            default:
                super.onEvent(message);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            // pauseTimers applies to every WebView in the process, not just this one; onResume's
            // resumeTimers undoes it.
            mWebView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }
}
