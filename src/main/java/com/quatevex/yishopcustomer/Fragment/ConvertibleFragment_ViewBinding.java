/*
 * Binds seventeen required views onto a ConvertibleFragment: the integral sort bar, the
 * empty-state layout and the banner. It follows the parent CommonSimpleListFragment binding's
 * pattern, where the superclass constructor binds first and these fields are filled afterwards,
 * while unbind nulls these fields first and calls the superclass last. Each sort option has a
 * container view and a label TextView, and every option except the default one also has two
 * ImageViews.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.zhongcizx.www.R;

public class ConvertibleFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * Held only between construction and unbind; a null value marks the bindings as cleared.
     */
    private ConvertibleFragment target;

    public ConvertibleFragment_ViewBinding(ConvertibleFragment target, View source) {
        super(target, source);
        this.target = target;

        // Required lookups throw when the id is absent from source, so a layout missing any of
        // these ids fails at bind time rather than leaving a null field.
        target.fragment_integral_sort_default = Utils.findRequiredView(source, R.id.fragment_integral_sort_default, "field 'fragment_integral_sort_default'");
        target.fragment_integral_sort_exchange_amount = Utils.findRequiredView(source, R.id.fragment_integral_sort_exchange_amount, "field 'fragment_integral_sort_exchange_amount'");
        target.fragment_integral_sort_integral_value = Utils.findRequiredView(source, R.id.fragment_integral_sort_integral_value, "field 'fragment_integral_sort_integral_value'");
        target.fragment_integral_sort_shelf_time = Utils.findRequiredView(source, R.id.fragment_integral_sort_shelf_time, "field 'fragment_integral_sort_shelf_time'");
        // findRequiredViewAsType also checks the view's class; if the view at this id is not a
        // TextView, the cast fails with an exception naming the field.
        target.fragment_integral_sort_default_textview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_default_textview, "field 'fragment_integral_sort_default_textview'", TextView.class);
        target.fragment_integral_sort_exchange_amount_textView = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_exchange_amount_textView, "field 'fragment_integral_sort_exchange_amount_textView'", TextView.class);
        target.fragment_integral_sort_integral_value_textview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_integral_value_textview, "field 'fragment_integral_sort_integral_value_textview'", TextView.class);
        target.fragment_integral_sort_shelf_time_textview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_shelf_time_textview, "field 'fragment_integral_sort_shelf_time_textview'", TextView.class);
        // The _top and plain ImageViews come in pairs for the three non-default sort options only;
        // the default option has no icons bound.
        target.fragment_integral_sort_exchange_amount_imageview_top = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_exchange_amount_imageview_top, "field 'fragment_integral_sort_exchange_amount_imageview_top'", ImageView.class);
        target.fragment_integral_sort_integral_value_imageview_top = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_integral_value_imageview_top, "field 'fragment_integral_sort_integral_value_imageview_top'", ImageView.class);
        target.fragment_integral_sort_shelf_time_imageview_top = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_shelf_time_imageview_top, "field 'fragment_integral_sort_shelf_time_imageview_top'", ImageView.class);
        target.fragment_integral_sort_exchange_amount_imageview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_exchange_amount_imageview, "field 'fragment_integral_sort_exchange_amount_imageview'", ImageView.class);
        target.fragment_integral_sort_integral_value_imageview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_integral_value_imageview, "field 'fragment_integral_sort_integral_value_imageview'", ImageView.class);
        target.fragment_integral_sort_shelf_time_imageview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_shelf_time_imageview, "field 'fragment_integral_sort_shelf_time_imageview'", ImageView.class);
        target.relativeLayout_empty = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'relativeLayout_empty'");
        // Banner is the app's own view class, so the layout must declare a Banner, or a subclass
        // of it, at this id.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.bannerLayout = Utils.findRequiredView(source, R.id.bannerLayout, "field 'bannerLayout'");
    }

    @Override
    public void unbind() {
        ConvertibleFragment target = this.target;
        // Checking before clearing makes a repeated unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops this fragment's references to the views, so they can be
        // garbage-collected once nothing else holds them.
        target.fragment_integral_sort_default = null;
        target.fragment_integral_sort_exchange_amount = null;
        target.fragment_integral_sort_integral_value = null;
        target.fragment_integral_sort_shelf_time = null;
        target.fragment_integral_sort_default_textview = null;
        target.fragment_integral_sort_exchange_amount_textView = null;
        target.fragment_integral_sort_integral_value_textview = null;
        target.fragment_integral_sort_shelf_time_textview = null;
        target.fragment_integral_sort_exchange_amount_imageview_top = null;
        target.fragment_integral_sort_integral_value_imageview_top = null;
        target.fragment_integral_sort_shelf_time_imageview_top = null;
        target.fragment_integral_sort_exchange_amount_imageview = null;
        target.fragment_integral_sort_integral_value_imageview = null;
        target.fragment_integral_sort_shelf_time_imageview = null;
        target.relativeLayout_empty = null;
        target.banner = null;
        target.bannerLayout = null;

        // Hands off to the parent binding last, reversing the constructor's order.
        super.unbind();
    }
}
