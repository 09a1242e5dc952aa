/*
 * Binds the goods-share layout's views onto GoodsShareFragment's fields, and clears them again on
 * unbind. The constructor calls the ShareFragment binding first, so the parent's fields are bound
 * before these. unbind nulls these fields before delegating to the parent, so the parent's cleanup
 * runs last. Each binding can be unbound only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsShareFragment_ViewBinding extends ShareFragment_ViewBinding {
    /**
     * Kept so unbind can reach the fragment's fields; setting it to null marks the bindings as
     * cleared.
     */
    private GoodsShareFragment target;

    public GoodsShareFragment_ViewBinding(GoodsShareFragment target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the id is missing from the inflated layout or has a different
        // view type, so layout changes must keep these ids and types.
        target.fragmentGoodsShareGoodsImageView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_share_goodsImageView, "field 'fragmentGoodsShareGoodsImageView'", ImageView.class);
        target.fragmentGoodsShareCodeImageView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_share_codeImageView, "field 'fragmentGoodsShareCodeImageView'", ImageView.class);
        target.fragmentGoodsShareNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_share_nameTextView, "field 'fragmentGoodsShareNameTextView'", TextView.class);
        target.fragmentGoodsSharePriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_share_priceTextView, "field 'fragmentGoodsSharePriceTextView'", TextView.class);
        target.fragmentGoodsShareOldPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_share_oldPriceTextView, "field 'fragmentGoodsShareOldPriceTextView'", TextView.class);
        target.fragmentGoodsShareNumTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_share_numTextView, "field 'fragmentGoodsShareNumTextView'", TextView.class);
        target.fragmentGoodsShareLayoutSave = Utils.findRequiredViewAsType(source, R.id.fragment_goods_share_layoutSave, "field 'fragmentGoodsShareLayoutSave'", RelativeLayout.class);
        target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
        // emptyView needs no cast, so it is looked up as a plain View.
        target.emptyView = Utils.findRequiredView(source, R.id.topEmptyView, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        GoodsShareFragment target = this.target;
        // A second unbind call finds the target already null and throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentGoodsShareGoodsImageView = null;
        target.fragmentGoodsShareCodeImageView = null;
        target.fragmentGoodsShareNameTextView = null;
        target.fragmentGoodsSharePriceTextView = null;
        target.fragmentGoodsShareOldPriceTextView = null;
        target.fragmentGoodsShareNumTextView = null;
        target.fragmentGoodsShareLayoutSave = null;
        target.iv_content = null;
        target.emptyView = null;

        // The parent's unbind runs after this class clears its own fields, mirroring the
        // constructor's order in reverse.
        super.unbind();
    }
}
