/*
 * Extends the list-fragment binding with four views of the distributor index screen: a background
 * image, a shop image, the shop name and a title text. The superclass constructor binds its own
 * views first, then this class fills its fields. unbind reverses this, clearing its four fields
 * before handing over to the superclass unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class DistributorIndexFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * Kept in its own field, apart from any reference the superclass keeps, so this class can
     * detect a repeat unbind on its own.
     */
    private DistributorIndexFragment target20;

    public DistributorIndexFragment_ViewBinding(DistributorIndexFragment target20, View source) {
        super(target20, source);
        this.target20 = target20;

        target20.mBg = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_bg, "field 'mBg'", ImageView.class);
        target20.mShopImage = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_shopImage, "field 'mShopImage'", ImageView.class);
        target20.mShopName = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_shopName, "field 'mShopName'", TextView.class);
        target20.mShopTitle = Utils.findRequiredViewAsType(source, R.id.fragment_index_ad_title_textView, "field 'mShopTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DistributorIndexFragment target20 = this.target20;
        if (target20 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target20 = null;

        target20.mBg = null;
        target20.mShopImage = null;
        target20.mShopName = null;
        target20.mShopTitle = null;

        super.unbind();
    }
}
