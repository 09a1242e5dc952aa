/*
 * Binds the inflated group-buy layout onto GroupBuyFragment's fields: the parent binding handles
 * the inherited fields, then this one looks up the two tab rows, the app bar and the banner.
 * unbind clears these fields and then the parent's, and it may run only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.zhongcizx.www.R;

public class GroupBuyFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private GroupBuyFragment target;

    public GroupBuyFragment_ViewBinding(GroupBuyFragment target, View source) {
        // The parent constructor runs first, so the inherited fields are bound before these four.
        super(target, source);
        this.target = target;
        // ButterKnife throws if the id is missing from the layout or the view is not the given
        // type; the quoted text names the field in that error.
        target.fragment_group_buy_tab = Utils.findRequiredViewAsType(source, R.id.fragment_group_buy_tab, "field 'fragment_group_buy_tab'", LinearLayout.class);
        target.fragment_group_buy_tab_float = Utils.findRequiredViewAsType(source, R.id.fragment_group_buy_tab_float, "field 'fragment_group_buy_tab_float'", LinearLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        GroupBuyFragment target = this.target;
        // The target is cleared below, so a second unbind reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.fragment_group_buy_tab = null;
        target.fragment_group_buy_tab_float = null;
        target.mAppBarLayout = null;
        target.banner = null;
        // The parent's fields are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
