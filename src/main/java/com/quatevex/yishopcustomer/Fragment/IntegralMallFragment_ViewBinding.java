/*
 * Wires the views of an integral-mall fragment's layout into that fragment's fields, then releases
 * them again. The constructor first lets the parent binding attach the inherited list fields. It
 * then looks up each view by resource id in the given root view and stores it in the matching
 * field of the target. `unbind` is the reverse: it clears every field set here, then defers to the
 * parent, and may be called only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.zhongcizx.www.R;

/**
 * Extends the common simple-list binding, so one instance covers both the inherited list fields
 * and the mall-specific ones below.
 */
public class IntegralMallFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * The fragment whose fields are filled; it stays set until `unbind`, and null afterwards marks
     * this binding as already cleared.
     */
    private IntegralMallFragment target;

    /**
     * `source` must be the inflated root that contains every id used below; each lookup is
     * required, so a missing id throws with a message naming the field instead of leaving a null
     * behind.
     */
    public IntegralMallFragment_ViewBinding(IntegralMallFragment target, View source) {
        // Runs before any mall-specific lookup, so the superclass fields are bound from the same
        // `source` first.
        super(target, source);

        this.target = target;

        // These eight are kept as plain `View`, so no cast is applied and any widget type with the
        // id is accepted.
        target.linearlayout_user_score = Utils.findRequiredView(source, R.id.linearlayout_user_score, "field 'linearlayout_user_score'");
        target.linearlayout_red_exchange = Utils.findRequiredView(source, R.id.linearlayout_red_exchange, "field 'linearlayout_red_exchange'");
        target.linearlayout_convertible = Utils.findRequiredView(source, R.id.linearlayout_convertible, "field 'linearlayout_convertible'");
        target.linearlayout_root = Utils.findRequiredView(source, R.id.linearlayout_root, "field 'linearlayout_root'");
        target.fragment_integral_sort_default = Utils.findRequiredView(source, R.id.fragment_integral_sort_default, "field 'fragment_integral_sort_default'");
        target.fragment_integral_sort_exchange_amount = Utils.findRequiredView(source, R.id.fragment_integral_sort_exchange_amount, "field 'fragment_integral_sort_exchange_amount'");
        target.fragment_integral_sort_integral_value = Utils.findRequiredView(source, R.id.fragment_integral_sort_integral_value, "field 'fragment_integral_sort_integral_value'");
        target.fragment_integral_sort_shelf_time = Utils.findRequiredView(source, R.id.fragment_integral_sort_shelf_time, "field 'fragment_integral_sort_shelf_time'");
        // From here on `findRequiredViewAsType` also casts the found view to the given class,
        // failing on a view of another type rather than at first use.
        target.fragment_integral_sort_default_textview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_default_textview, "field 'fragment_integral_sort_default_textview'", TextView.class);
        target.fragment_integral_sort_exchange_amount_textView = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_exchange_amount_textView, "field 'fragment_integral_sort_exchange_amount_textView'", TextView.class);
        target.fragment_integral_sort_integral_value_textview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_integral_value_textview, "field 'fragment_integral_sort_integral_value_textview'", TextView.class);
        target.fragment_integral_sort_shelf_time_textview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_shelf_time_textview, "field 'fragment_integral_sort_shelf_time_textview'", TextView.class);
        target.fragment_integral_sort_exchange_amount_imageview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_exchange_amount_imageview, "field 'fragment_integral_sort_exchange_amount_imageview'", ImageView.class);
        target.fragment_integral_sort_integral_value_imageview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_integral_value_imageview, "field 'fragment_integral_sort_integral_value_imageview'", ImageView.class);
        target.fragment_integral_sort_shelf_time_imageview = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_shelf_time_imageview, "field 'fragment_integral_sort_shelf_time_imageview'", ImageView.class);
        target.fragment_integral_sort_exchange_amount_imageview_top = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_exchange_amount_imageview_top, "field 'fragment_integral_sort_exchange_amount_imageview_top'", ImageView.class);
        target.fragment_integral_sort_integral_value_imageview_top = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_integral_value_imageview_top, "field 'fragment_integral_sort_integral_value_imageview_top'", ImageView.class);
        target.fragment_integral_sort_shelf_time_imageview_top = Utils.findRequiredViewAsType(source, R.id.fragment_integral_sort_shelf_time_imageview_top, "field 'fragment_integral_sort_shelf_time_imageview_top'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_my_integral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tv_my_integral'", TextView.class);
        // The field is named `toolbar` but the id is `activity_common_toolbar`, so a layout for
        // this fragment must include a view with that shared id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'toolbar'", Toolbar.class);
        // The search box must be the `CommonEditText` widget, not a plain `EditText`, or the cast
        // fails.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CommonEditText.class);
        target.menuMore = Utils.findRequiredViewAsType(source, R.id.iv_menu_more, "field 'menuMore'", ImageView.class);
    }

    /**
     * A second call reaches the null check and throws `IllegalStateException`, so callers must
     * unbind exactly once.
     */
    @Override
    public void unbind() {
        IntegralMallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before the fields, so the binding counts as spent even while
        // the rest of this method runs.
        this.target = null;

        // Nulling each field drops the fragment's hold on views from a layout that is being torn
        // down; every field set in the constructor is cleared here.
        target.linearlayout_user_score = null;
        target.linearlayout_red_exchange = null;
        target.linearlayout_convertible = null;
        target.linearlayout_root = null;

        target.fragment_integral_sort_default = null;
        target.fragment_integral_sort_exchange_amount = null;
        target.fragment_integral_sort_integral_value = null;
        target.fragment_integral_sort_shelf_time = null;

        target.fragment_integral_sort_default_textview = null;
        target.fragment_integral_sort_exchange_amount_textView = null;
        target.fragment_integral_sort_integral_value_textview = null;
        target.fragment_integral_sort_shelf_time_textview = null;

        target.fragment_integral_sort_exchange_amount_imageview = null;
        target.fragment_integral_sort_integral_value_imageview = null;
        target.fragment_integral_sort_shelf_time_imageview = null;
        target.fragment_integral_sort_exchange_amount_imageview_top = null;
        target.fragment_integral_sort_integral_value_imageview_top = null;
        target.fragment_integral_sort_shelf_time_imageview_top = null;

        target.banner = null;
        target.tv_my_integral = null;
        target.toolbar = null;
        target.etSearch = null;
        target.menuMore = null;

        // Called last, so the parent clears its own list fields only after the mall-specific ones
        // are gone.
        super.unbind();
    }
}
