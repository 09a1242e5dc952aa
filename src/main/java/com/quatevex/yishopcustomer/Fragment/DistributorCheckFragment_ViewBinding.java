/*
 * Binds the views of a distributor check screen to the fields of a DistributorCheckFragment and
 * releases them again. The constructor finds each view by id under the given root and assigns it.
 * These are the title, the permission text with its status image and two status texts, their
 * layout and button, the privilege, rebate and explain texts, and a root view. unbind, allowed
 * once after construction, nulls the same eleven fields so the fragment stops referencing detached
 * views.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class DistributorCheckFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null means the bindings were already released.
     */
    private DistributorCheckFragment target;

    /**
     * Each typed lookup throws an exception naming the quoted field when its id is absent from
     * source or the view is not of the given class, so the layout must contain all of them.
     */
    public DistributorCheckFragment_ViewBinding(DistributorCheckFragment target, View source) {
        this.target = target;

        target.mCheckTitle = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_check_title, "field 'mCheckTitle'", TextView.class);
        target.mCheckPermise = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_check_permise, "field 'mCheckPermise'", TextView.class);
        target.mCheckPermiseStatusImageView = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_check_status_imageView, "field 'mCheckPermiseStatusImageView'", ImageView.class);
        target.mCheckPermiseStatus = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_check_permise_status, "field 'mCheckPermiseStatus'", TextView.class);
        target.mCheckPermiseStatus2 = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_check_permise_status2, "field 'mCheckPermiseStatus2'", TextView.class);
        target.mCheckPermiseLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_check_permise_layout, "field 'mCheckPermiseLayout'", RelativeLayout.class);
        target.mCheckPermiseButton = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_check_button, "field 'mCheckPermiseButton'", Button.class);
        target.mCheckPermisePrivilege = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_check_privilege, "field 'mCheckPermisePrivilege'", TextView.class);
        target.mCheckPermiseRebate = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_check_rebate, "field 'mCheckPermiseRebate'", TextView.class);
        target.mCheckPermiseExplain = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_check_explain, "field 'mCheckPermiseExplain'", TextView.class);
        // Untyped lookup: whatever View carries this id is stored as is.
        target.root_view=Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
    }

    @Override
    public void unbind() {
        DistributorCheckFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared so a repeat call fails at the check above.
        this.target = null;

        target.mCheckTitle = null;
        target.mCheckPermise = null;
        target.mCheckPermiseStatusImageView = null;
        target.mCheckPermiseStatus = null;
        target.mCheckPermiseStatus2 = null;
        target.mCheckPermiseLayout = null;
        target.mCheckPermiseButton = null;
        target.mCheckPermisePrivilege = null;
        target.mCheckPermiseRebate = null;
        target.mCheckPermiseExplain = null;
        target.root_view=null;
    }
}
