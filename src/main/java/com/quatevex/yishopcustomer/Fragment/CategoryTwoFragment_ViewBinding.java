/*
 * Binds the views of a CategoryTwoFragment layout into fields of the fragment and clears them,
 * extending the same parent binding as the cart fragment. The constructor runs the parent binding
 * first, then resolves thirteen views by resource id from source. These include the level-one
 * list, the search input and icons, a tab bar, a flow layout of categories, a scrolling
 * third-level menu, the cart badge and a content group. unbind clears exactly those thirteen
 * fields, then delegates to the parent.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

public class CategoryTwoFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; null means this class's fields were already
     * released.
     */
    private CategoryTwoFragment target9;

    public CategoryTwoFragment_ViewBinding(CategoryTwoFragment target, View source) {
        // Java requires the super call to come first, so the parent's bindings are in place before
        // this class's own lookups run.
        super(target, source);
        this.target9 = target;
        target.mLevelOneRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_category_level_one_listView, "field 'mLevelOneRecyclerView'", RecyclerView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.fragment_category_title_input, "field 'mSearchEdit'", CommonEditText.class);
        target.mScanning = Utils.findRequiredViewAsType(source, R.id.fragment_category_title_scanButton, "field 'mScanning'", ImageView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.fragment_category_title_messageButton, "field 'mMessage'", ImageView.class);
        target.mSearchImage = Utils.findRequiredViewAsType(source, R.id.fragment_category_image_view, "field 'mSearchImage'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab_layout_tabLayout, "field 'mTabLayout'", TabLayout.class);
        // Plain findRequiredView returns a View, so these three are bound without a type check.
        // The typed lookups around them throw if the found view is not the given class.
        target.linearLayoutTab = Utils.findRequiredView(source, R.id.linearLayoutTab, "field 'linearLayoutTab'");
        target.linearLayoutFlow = Utils.findRequiredView(source, R.id.linearLayoutFlow, "field 'linearLayoutFlow'");
        target.scrollViewThreeMenu = Utils.findRequiredView(source, R.id.scrollViewThreeMenu, "field 'scrollViewThreeMenu'");
        target.linearLayoutThreeMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutThreeMenu, "field 'linearLayoutThreeMenu'", LinearLayout.class);
        target.flowlayoutCategory = Utils.findRequiredViewAsType(source, R.id.flowlayoutCategory, "field 'flowlayoutCategory'", FlowLayout.class);
        target.mBadgeCircle = Utils.findRequiredViewAsType(source, R.id.textView_cart_badge, "field 'mBadgeCircle'", TextView.class);
        // Bound as the general ViewGroup type, so any layout container with this id passes the
        // type check.
        target.relativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relativeLayoutContent, "field 'relativeLayoutContent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        CategoryTwoFragment target = this.target9;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target9 = null;
        target.mLevelOneRecyclerView = null;
        target.mSearchEdit = null;
        target.mScanning = null;
        target.mMessage = null;
        target.mSearchImage = null;
        target.mTabLayout = null;
        target.linearLayoutTab = null;
        target.linearLayoutFlow = null;
        target.scrollViewThreeMenu = null;
        target.linearLayoutThreeMenu = null;
        target.flowlayoutCategory = null;
        target.mBadgeCircle = null;
        target.relativeLayoutContent = null;
        // Called last, so this class's thirteen fields are already null when the parent's cleanup
        // runs.
        super.unbind();
    }
}
