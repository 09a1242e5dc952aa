/*
 * Binds the fifteen views of the after-sale layout to the fragment's fields by resource id, and
 * clears them again on unbind. It implements Unbinder directly, so unlike the address list binding
 * there is no parent binding to call first or last. Each lookup is required, so a layout that
 * lacks any of these ids fails while binding rather than later when the view is used.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AfterSaleFragment_ViewBinding implements Unbinder {
    /**
     * Held only to null its fields on unbind; it is cleared at the start of unbind so a second
     * call is detected.
     */
    private AfterSaleFragment target;

    public AfterSaleFragment_ViewBinding(AfterSaleFragment target, View source) {
        this.target = target;

        target.goods_image = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goods_image'", ImageView.class);
        target.goods_name_textView = Utils.findRequiredViewAsType(source, R.id.goods_name_textView, "field 'goods_name_textView'", TextView.class);
        target.goods_price_textView = Utils.findRequiredViewAsType(source, R.id.goods_price_textView, "field 'goods_price_textView'", TextView.class);
        target.goods_attr_textView = Utils.findRequiredViewAsType(source, R.id.goods_attr_textView, "field 'goods_attr_textView'", TextView.class);
        target.goods_number_textView = Utils.findRequiredViewAsType(source, R.id.goods_number_textView, "field 'goods_number_textView'", TextView.class);
        // The scroll container and the empty layout are bound as plain views, since the fragment
        // only toggles their visibility.
        target.mScrollViewLayout = Utils.findRequiredView(source, R.id.scrollViewLayout, "field 'mScrollViewLayout'");
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'mEmptyLayout'");
        target.mEmptyImage = Utils.findRequiredViewAsType(source, R.id.empty_view_imageView, "field 'mEmptyImage'", ImageView.class);
        target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mEmptyTitle'", TextView.class);
        // mEmptySubTitle is bound even though the fragment code never uses it, so the layout must
        // still contain that id.
        target.mEmptySubTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_subtitleTextView, "field 'mEmptySubTitle'", TextView.class);
        target.mEmptySubButton = Utils.findRequiredViewAsType(source, R.id.empty_view_button, "field 'mEmptySubButton'", Button.class);
        target.rl_type2 = Utils.findRequiredViewAsType(source, R.id.rl_type2, "field 'rl_type2'", RelativeLayout.class);
        target.rl_type1 = Utils.findRequiredViewAsType(source, R.id.rl_type1, "field 'rl_type1'", RelativeLayout.class);
        target.rl_type3 = Utils.findRequiredViewAsType(source, R.id.rl_type3, "field 'rl_type3'", RelativeLayout.class);
        target.rl_type4 = Utils.findRequiredViewAsType(source, R.id.rl_type4, "field 'rl_type4'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AfterSaleFragment target = this.target;
        // A second unbind call finds the target already cleared and throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All fifteen fields bound in the constructor are nulled here, so the fragment keeps no
        // references to a destroyed view hierarchy.
        target.goods_image = null;
        target.goods_name_textView = null;
        target.goods_price_textView = null;
        target.goods_attr_textView = null;
        target.goods_number_textView = null;
        target.mScrollViewLayout = null;
        target.mEmptyLayout = null;
        target.mEmptyImage = null;
        target.mEmptyTitle = null;
        target.mEmptySubTitle = null;
        target.mEmptySubButton = null;
        target.rl_type2 = null;
        target.rl_type1 = null;
        target.rl_type3 = null;
        target.rl_type4 = null;
    }
}
