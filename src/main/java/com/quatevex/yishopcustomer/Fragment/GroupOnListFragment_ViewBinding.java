/*
 * Binds six views of an inflated layout to fields of a GroupOnListFragment and releases them on
 * unbind, extending the parent binding so its fields are bound first and released last. A second
 * unbind call throws instead of clearing again.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.CommonRecyclerView;
import com.zhongcizx.www.R;

public class GroupOnListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {

    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private GroupOnListFragment target;

    public GroupOnListFragment_ViewBinding(GroupOnListFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from the source view or the view is not of the
        // given class; the quoted string names the field in that error.
        target.mAttrRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_group_on_list_attr_recyclerView, "field 'mAttrRecyclerView'", CommonRecyclerView.class);
        target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_group_on_list_title_recyclerView, "field 'mTitleRecyclerView'", CommonRecyclerView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.fragment_group_on_categray_layout, "field 'mTitleLayout'", LinearLayout.class);
        target.mTabAll = Utils.findRequiredViewAsType(source, R.id.fragment_group_on_list_all_textView, "field 'mTabAll'", TextView.class);
        target.mTabMore = Utils.findRequiredViewAsType(source, R.id.item_group_on_list_imageView, "field 'mTabMore'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_group_on_list_attr_relativeLayout, "field 'mTabLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GroupOnListFragment target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so that any later unbind hits the guard above.
        this.target = null;

        target.mAttrRecyclerView = null;
        target.mTitleRecyclerView = null;
        target.mTitleLayout = null;
        target.mTabAll = null;
        target.mTabMore = null;
        target.mTabLayout = null;

        super.unbind();
    }
}
