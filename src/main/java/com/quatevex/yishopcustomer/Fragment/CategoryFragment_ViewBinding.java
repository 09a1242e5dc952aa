/*
 * Fills the view fields of a CategoryFragment from its inflated layout and clears them again.
 * Unlike the other bindings here, it implements Unbinder directly and has no parent binding. The
 * constructor resolves six views by resource id and type, including two lists for the first and
 * second category levels, the search input, two title icons and the cart badge text. unbind nulls
 * each of them.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;
import com.zhongcizx.www.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which reads and clears it so that a
     * repeat call can be detected.
     */
    private CategoryFragment target;

    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;
        target.mLevelOneRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_category_level_one_listView, "field 'mLevelOneRecyclerView'", CommonRecyclerView.class);
        target.mLevelTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_category_level_two_recycler_view, "field 'mLevelTwoRecyclerView'", RecyclerView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.fragment_category_title_input, "field 'mSearch'", CommonEditText.class);
        target.mScanning = Utils.findRequiredViewAsType(source, R.id.fragment_category_title_scanButton, "field 'mScanning'", ImageView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.fragment_category_title_messageButton, "field 'mMessage'", ImageView.class);
        target.mBadgeCircle = Utils.findRequiredViewAsType(source, R.id.textView_cart_badge, "field 'mBadgeCircle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CategoryFragment target = this.target;
        // A second unbind finds null here and throws instead of silently clearing a fragment whose
        // fields are already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLevelOneRecyclerView = null;
        target.mLevelTwoRecyclerView = null;
        target.mSearch = null;
        target.mScanning = null;
        target.mMessage = null;
        target.mBadgeCircle = null;
    }
}
