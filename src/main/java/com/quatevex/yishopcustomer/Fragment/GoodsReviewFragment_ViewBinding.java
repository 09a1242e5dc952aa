/*
 * Binds mCommentTagRecyclerView of GoodsReviewFragment to the fragment_comment_recyclerView view,
 * after the parent binding has done its own work. unbind clears that field and then calls the
 * parent. The target is set to null on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsReviewFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding
{
    private GoodsReviewFragment target;

    public GoodsReviewFragment_ViewBinding(GoodsReviewFragment target, View source)
    {
        super(target, source);

        this.target = target;

        // A required lookup, so binding fails when the layout lacks this RecyclerView.
        target.mCommentTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_comment_recyclerView, "field 'mCommentTagRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        GoodsReviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentTagRecyclerView = null;

        super.unbind();
    }
}
