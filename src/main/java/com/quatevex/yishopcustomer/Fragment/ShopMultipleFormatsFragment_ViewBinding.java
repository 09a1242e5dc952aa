/*
 * Binds the fragment's view fields with ButterKnife. The constructor first binds the base class,
 * then looks up each view by id in the source view and assigns it to the matching field. unbind
 * clears this object's reference and every field, then unbinds the base class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ShopMultipleFormatsFragment_ViewBinding extends CommonTemplateFragment_ViewBinding {
    private ShopMultipleFormatsFragment target;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing or of the wrong
     * type; the message names the field. Each field therefore needs its view in the layout.
     */
    public ShopMultipleFormatsFragment_ViewBinding(ShopMultipleFormatsFragment target, View source) {
        super(target, source);
        this.target = target;
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", FrameLayout.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitle'", LinearLayout.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.cart_number_textView, "field 'tvCartNum'", TextView.class);
        target.cartLayout = Utils.findRequiredView(source, R.id.layout_float_cart, "field 'cartLayout'");
        target.serviceImageButton = Utils.findRequiredViewAsType(source, R.id.fragment_shop_serviceImageButton, "field 'serviceImageButton'", ImageButton.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopMultipleFormatsFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.statusBarView = null;
        target.backLayout = null;
        target.tvShopName = null;
        target.ivMore = null;
        target.mTitle = null;
        target.tvCartNum = null;
        target.cartLayout = null;
        target.serviceImageButton = null;
        target.ivSearch = null;
        target.ivCollect = null;
        // The base fields are released last, after this class's own fields.
        super.unbind();
    }
}
