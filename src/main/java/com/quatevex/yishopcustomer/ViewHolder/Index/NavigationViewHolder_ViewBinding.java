/*
 * Binds the view pager, the page indicator and the relativeLayout_root view of a
 * NavigationViewHolder by id, each with a type check, and clears all three on unbind(). A second
 * unbind throws.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.CirclePageIndicator;
import com.quatevex.yishopcustomer.View.CustomViewPager;
import com.zhongcizx.www.R;

public class NavigationViewHolder_ViewBinding implements Unbinder {

    private NavigationViewHolder target;

    public NavigationViewHolder_ViewBinding(NavigationViewHolder target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_navigation_viewPager, "field 'viewPager'", CustomViewPager.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pageIndicator'", CirclePageIndicator.class);
        // Checked against ImageView, so the view with this id must be an ImageView or a subclass
        // of it, or binding fails.
        target.relativeLayout_root = Utils.findRequiredViewAsType(source, R.id.relativeLayout_root, "field 'relativeLayout_root'", ImageView.class);
    }

    @Override
    public void unbind() {
        NavigationViewHolder target = this.target;
        if (target == null) {
            // Null here means the bindings were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.viewPager = null;
        target.pageIndicator = null;
        target.relativeLayout_root = null;
    }
}
