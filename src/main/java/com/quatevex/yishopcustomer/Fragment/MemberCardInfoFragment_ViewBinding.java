/*
 * Binds the views of a member card detail screen to the fields of a MemberCardInfoFragment. The
 * constructor looks up 21 views by id under the given root view and assigns each to its field.
 * unbind clears the same 21 fields. No click listeners are attached, so unbind only has to null
 * the fields and the stored target. unbind must run after the constructor and only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.zhongcizx.www.R;

public class MemberCardInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value marks the bindings as already cleared.
     */
    private MemberCardInfoFragment target;

    public MemberCardInfoFragment_ViewBinding(MemberCardInfoFragment target, View source) {
        this.target = target;

        // The root scroll view is fetched with findRequiredView, which checks only that the id
        // exists, not the view's class.
        target.rootScrollView = Utils.findRequiredView(source, R.id.rootScrollView, "field 'rootScrollView'");
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted description is used in that error message.
        target.rootImage = Utils.findRequiredViewAsType(source, R.id.rootImage, "field 'rootImage'", ShapeableImageView.class);
        target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ShapeableImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
        target.tvCardLevel = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tvCardLevel'", TextView.class);
        target.tvDefaultTip = Utils.findRequiredViewAsType(source, R.id.tv_default_tip, "field 'tvDefaultTip'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
        target.rivUserLogo = Utils.findRequiredViewAsType(source, R.id.riv_user_logo, "field 'rivUserLogo'", ShapeableImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
        target.tvCardRenew = Utils.findRequiredViewAsType(source, R.id.tv_card_renew, "field 'tvCardRenew'", TextView.class);
        target.ivMemberPower = Utils.findRequiredViewAsType(source, R.id.iv_member_power, "field 'ivMemberPower'", ImageView.class);
        target.recyclerViewPower = Utils.findRequiredViewAsType(source, R.id.recyclerView_power, "field 'recyclerViewPower'", RecyclerView.class);
        // groupDesc and groupUser are ConstraintLayout Groups, which let the fragment show or hide
        // several referenced views with one visibility change.
        target.groupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'groupDesc'", Group.class);
        // The field is named useDesc while its id is tv_use_desc; the description string follows
        // the field name.
        target.useDesc = Utils.findRequiredViewAsType(source, R.id.tv_use_desc, "field 'useDesc'", TextView.class);
        target.layoutBottomBtn = Utils.findRequiredViewAsType(source, R.id.layoutBottomBtn, "field 'layoutBottomBtn'", LinearLayout.class);
        // spaceUser is a plain Space view, bound so the fragment can adjust spacing around the
        // user section.
        target.spaceUser = Utils.findRequiredViewAsType(source, R.id.space_user, "field 'spaceUser'", Space.class);
        target.groupUser = Utils.findRequiredViewAsType(source, R.id.group_user, "field 'groupUser'", Group.class);
        target.layoutBonusRoot = Utils.findRequiredViewAsType(source, R.id.layoutBonusRoot, "field 'layoutBonusRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MemberCardInfoFragment target = this.target;
        // The second unbind call hits this check because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the views be released even if the fragment object lives
        // on.
        target.rootScrollView = null;
        target.rootImage = null;
        target.imgShopLogo = null;
        target.tvShopName = null;
        target.tvCardStatus = null;
        target.tvCardLevel = null;
        target.tvDefaultTip = null;
        target.tvCardType = null;
        target.tvCardTime = null;
        target.rivUserLogo = null;
        target.tvUserName = null;
        target.tvCardNumber = null;
        target.tvCardRenew = null;
        target.ivMemberPower = null;
        target.recyclerViewPower = null;
        target.groupDesc = null;
        target.useDesc = null;
        target.layoutBottomBtn = null;
        target.spaceUser = null;
        target.groupUser = null;
        target.layoutBonusRoot = null;
    }
}
