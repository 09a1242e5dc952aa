/*
 * Connects GoodsLibFragment's view fields to the views found by id in a given root view, and
 * clears them again. The constructor looks up each id with ButterKnife's findRequiredView or
 * findRequiredViewAsType, which fail with an exception when a view is missing or has the wrong
 * type. unbind nulls every field it set, so the fragment's null checks on mWebView see cleared
 * bindings, and it may be called only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.MyScrollView;
import com.quatevex.yishopcustomer.View.ScrollWebView;
import com.zhongcizx.www.R;

public class GoodsLibFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null as the marker that the bindings are cleared.
     */
    private GoodsLibFragment target;

    public GoodsLibFragment_ViewBinding(GoodsLibFragment target, View source) {
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_scroll_view, "field 'mScrollView'", MyScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.fragment_goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsDescription = Utils.findRequiredViewAsType(source, R.id.fragmeng_goods_description, "field 'mGoodsDescription'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.fragment_goods_price, "field 'mGoodsPrice'", TextView.class);
        target.fragment_goods_market_price = Utils.findRequiredViewAsType(source, R.id.fragment_goods_market_price, "field 'fragment_goods_market_price'", TextView.class);
        target.mGoodsSaleNumber = Utils.findRequiredViewAsType(source, R.id.fragment_goods_sale_number, "field 'mGoodsSaleNumber'", TextView.class);
        // Bound as a plain View because the fragment only needs its getTop value and its tree
        // observer.
        target.linearlayout_goods_desc_line = Utils.findRequiredView(source, R.id.linearlayout_goods_desc_line, "field 'linearlayout_goods_desc_line'");
        target.mEmptyView = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'mEmptyView'");
        target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mEmptyTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webViewDesc, "field 'mWebView'", ScrollWebView.class);
        target.mGoUp = Utils.findRequiredViewAsType(source, R.id.go_up_button, "field 'mGoUp'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoodsLibFragment target = this.target;
        // A second call fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call reaches the guard above.
        this.target = null;

        // Each field set in the constructor is nulled here, so a field added to one list has to be
        // added to the other.
        target.mScrollView = null;
        target.banner = null;
        target.mGoodsName = null;
        target.mGoodsDescription = null;
        target.mGoodsPrice = null;
        target.fragment_goods_market_price = null;
        target.mGoodsSaleNumber = null;
        target.linearlayout_goods_desc_line = null;
        target.mEmptyView = null;
        target.mEmptyTitle = null;
        target.mWebView = null;
        target.mGoUp = null;
    }
}
