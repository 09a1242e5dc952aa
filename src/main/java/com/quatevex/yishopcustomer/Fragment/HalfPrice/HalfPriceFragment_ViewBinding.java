/*
 * Connects HalfPriceFragment's seven view fields to the views with matching ids in the source
 * layout, after the parent binding has run, and clears them again on unbind. findRequiredView and
 * findRequiredViewAsType throw if a view is missing or has another type, naming the field in the
 * message.
 */
package com.quatevex.yishopcustomer.Fragment.HalfPrice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment_ViewBinding;
import com.zhongcizx.www.R;

public class HalfPriceFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private HalfPriceFragment target;

    /**
     * super binds the list fragment's own views first; target is kept so that unbind can clear the
     * fields later.
     */
    public HalfPriceFragment_ViewBinding(HalfPriceFragment target, View source) {
        super(target, source);
        this.target = target;

        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.fragment_half_price_tv_price, "field 'tvPrice'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.fragment_half_price_tv_info, "field 'tvInfo'", TextView.class);
        target.tvCart = Utils.findRequiredViewAsType(source, R.id.fragment_half_price_tv_cart, "field 'tvCart'", TextView.class);
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.fragment_half_price_iv_notice, "field 'ivNotice'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.half_price_iv_share, "field 'ivShare'", ImageView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.half_price_tv_share, "field 'tvShare'", TextView.class);
    }

    /**
     * A second unbind throws because target is already null; this class's fields are cleared
     * before the parent's unbind runs.
     */
    @Override
    public void unbind() {
        HalfPriceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.tvPrice = null;
        target.tvInfo = null;
        target.tvCart = null;
        target.ivNotice = null;
        target.ivShare = null;
        target.tvShare = null;

        super.unbind();
    }
}
