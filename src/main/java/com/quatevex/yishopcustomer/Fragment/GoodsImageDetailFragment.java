/*
 * Renders a product description that arrives as an EventBus message rather than from its own
 * request. onEvent accepts EVENT_UPDATE_GOODS_DESC only when the sender matches the hosting
 * GoodsActivity's request id, and parses the payload into Model. renderDesc prefers the mobile
 * description items, falling back to pc_desc. If both are empty it shows the empty view with
 * technical support; otherwise it loads the formatted HTML into the WebView.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.ResponseModel.GoodsDesc.MobileDescModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsDesc.Model;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.EventType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;

/**
 * 商品图文详情：手机端描述（文字段落和图片）或电脑端 HTML，随 EVENT_UPDATE_GOODS_DESC 更新。
 */
public class GoodsImageDetailFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_goods_desc_webView)
    WebView mWebView;
    @BindView(R.id.fragment_goods_desc_listView)
    ListView mListView;
    @BindView(R.id.relativeLayout_empty)
    View mEmptyView;
    @BindView(R.id.empty_view_titleTextView)
    TextView mEmptyTitle;
    @BindView(R.id.layout_technical_support)
    View layout_technical_support;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_goods_image_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The list view is hidden from the start; the description is shown in the WebView.
        mListView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onEvent(EventMessage message) {
        if (EventType.fromValue(message.getType()) == EventType.EVENT_UPDATE_GOODS_DESC) {
            // When the host is not a GoodsActivity, id stays null and every description event is
            // ignored.
            String id = getActivity() instanceof GoodsActivity ? ((GoodsActivity) getActivity()).getRequestId() : null;
            // Matching the sender against the host's request id keeps one product page from
            // rendering a description requested by another.
            if (id != null && id.equals(message.getSender())) {
                renderDesc(JsonUtils.fromJson(message.getMessage(), Model.class));
            }
        } else {
            super.onEvent(message);
        }
    }

    private void renderDesc(Model model) {
        StringBuilder html = new StringBuilder();
        if (model.mobile_desc != null && !model.mobile_desc.isEmpty()) {
            html.append("<div align='left'>");
            for (MobileDescModel item : model.mobile_desc) {
                // Content is HTML-encoded, so text such as <b> shows literally instead of becoming
                // markup, and a null content becomes an empty string. The same encoded value is
                // used as the image src for image items.
                String content = item.content == null ? "" : TextUtils.htmlEncode(item.content);
                // Type 1 becomes an inline image; any other type becomes a paragraph of text.
                html.append(item.type == 1 ? "<img src='" + content + "' align='absmiddle'/>" : "<p>" + content + "</p>");
            }
            html.append("</div>");
        } else if (!TextUtils.isEmpty(model.pc_desc)) {
            // pc_desc is appended as is, without encoding, since it is taken to be ready-made
            // HTML.
            html.append(model.pc_desc);
        }
        // The builder is empty only when there are no mobile items and pc_desc is empty, because
        // any mobile item adds at least the wrapping div.
        if (html.length() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyTitle.setText(R.string.emptyGodosDesc);
            ViewUtils.showTechnicalSupport(getActivity(), layout_technical_support);
            layout_technical_support.setBackgroundColor(Color.WHITE);
            mWebView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            // The HTML is passed through formatHtml first and loaded with no base URL as UTF-8
            // text/html.
            mWebView.loadDataWithBaseURL(null, ViewUtils.formatHtml(html.toString()), "text/html", "utf-8", null);
        }
    }
}
