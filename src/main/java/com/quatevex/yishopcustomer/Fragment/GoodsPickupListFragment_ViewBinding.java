/*
 * Binds the groupSearch field of GoodsPickupListFragment to the group_search view, after the
 * parent binding has bound its own fields. unbind clears that field first and then lets the parent
 * clear the rest. Because the target is set to null on the first unbind, calling unbind a second
 * time throws IllegalStateException.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsPickupListFragment_ViewBinding extends CheckoutPickupFragment_ViewBinding
{
    private GoodsPickupListFragment target;

    public GoodsPickupListFragment_ViewBinding(GoodsPickupListFragment target, View source)
    {
        super(target, source);

        this.target = target;

        // Binding fails when the layout has no group_search view of type Group.
        target.groupSearch = Utils.findRequiredViewAsType(source, R.id.group_search, "field 'groupSearch'", Group.class);
    }

    @Override
    public void unbind()
    {
        GoodsPickupListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupSearch = null;

        super.unbind();
    }
}
