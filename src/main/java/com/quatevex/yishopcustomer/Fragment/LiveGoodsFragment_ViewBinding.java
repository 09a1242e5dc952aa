/*
 * Binds LiveGoodsFragment's annotated fields to views found by id under the given root, and nulls
 * them again on unbind. The required lookups throw if an id is missing from the layout or, for the
 * typed ones, the view is not of the stated class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class LiveGoodsFragment_ViewBinding implements Unbinder {
    private LiveGoodsFragment target;

    public LiveGoodsFragment_ViewBinding(LiveGoodsFragment target, View source) {
        this.target = target;
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerViewGoods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        target.layout_float_cart = Utils.findRequiredView(source, R.id.layout_float_cart, "field 'layout_float_cart'");
        target.cart_number_textView = Utils.findRequiredViewAsType(source, R.id.cart_number_textView, "field 'cart_number_textView'", TextView.class);
        target.frameLayout = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    }

    public void unbind() {
        LiveGoodsFragment target = this.target;
        // Unbind works once: the target is cleared below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerViewGoods = null;
        target.viewTop = null;
        target.layout_float_cart = null;
        target.cart_number_textView = null;
        target.frameLayout = null;
    }
}
