/*
 * Looks up the tab scroll view, the flow layout, the tab linear layout and the content frame by id
 * in the item view and stores them in an IndexTabViewHolder, checking the type of each. unbind()
 * clears them once and throws on a second call.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

public class IndexTabViewHolder_ViewBinding implements Unbinder {

    private IndexTabViewHolder target;

    public IndexTabViewHolder_ViewBinding(IndexTabViewHolder target, View source) {
        this.target = target;
        target.scrollViewTab = Utils.findRequiredViewAsType(source, R.id.scrollViewTab, "field 'scrollViewTab'", HorizontalScrollView.class);
        target.flowLayoutTab = Utils.findRequiredViewAsType(source, R.id.flowLayoutTab, "field 'flowLayoutTab'", FlowLayout.class);
        target.activity_linearlayout_tab = Utils.findRequiredViewAsType(source, R.id.activity_linearlayout_tab, "field 'activity_linearlayout_tab'", LinearLayout.class);
        // Must be a FrameLayout; refreshTabs then casts each of its children to LinearLayout.
        target.fragmentViewContainer = Utils.findRequiredViewAsType(source, R.id.fragmentViewContainer, "field 'fragmentViewContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        IndexTabViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that a repeated unbind throws at the check above.
        this.target = null;
        target.scrollViewTab = null;
        target.flowLayoutTab = null;
        target.activity_linearlayout_tab = null;
        target.fragmentViewContainer = null;
    }
}
