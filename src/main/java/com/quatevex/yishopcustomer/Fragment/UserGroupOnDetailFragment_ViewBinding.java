/*
 * Connects the views of the group-buy detail screen to fields of UserGroupOnDetailFragment, and
 * detaches them on unbind. The constructor fills every field from one inflated view tree, in one
 * pass. The views come from several areas: the goods summary, a countdown timer, the buy, more and
 * share buttons, a recycler of head images, and the rules title and detail layouts. unbind can run
 * only once per binding. It drops the fragment reference and then sets each of those fields to
 * null. Both methods must handle the same set of fields, so a field added to one must be added to
 * the other.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zhongcizx.www.R;

public class UserGroupOnDetailFragment_ViewBinding implements Unbinder {
    private UserGroupOnDetailFragment target;

    /**
     * The source must already contain all of these IDs. Butter Knife's required lookups throw an
     * exception naming the quoted field as soon as one is missing or has an unexpected class. A
     * failure partway through leaves the earlier fields assigned.
     */
    public UserGroupOnDetailFragment_ViewBinding(UserGroupOnDetailFragment target, View source) {
        this.target = target;

        // findRequiredView does no cast, so root_view is taken only as a plain View. The same
        // holds for the title and rules-detail layouts near the end.
        target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");

        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_goodsImg, "field 'goodsImage'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_goodsName, "field 'goodsName'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_goodsPrice, "field 'goodsPrice'", TextView.class);
        target.goodsCount = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_goodsCount, "field 'goodsCount'", TextView.class);
        target.groupOnStatus = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_status, "field 'groupOnStatus'", ImageView.class);
        target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_goodsLayout, "field 'goodsLayout'", RelativeLayout.class);
        target.diffNum = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_tip_four, "field 'diffNum'", TextView.class);
        // The countdown timer is a CountdownView from the cn.iwgang library. The cast check
        // applies to it just as it does to the platform widgets.
        target.mCvCountdownViewTestHasBg = Utils.findRequiredViewAsType(source,R.id.cv_countdownViewTestHasBg, "field 'mCvCountdownViewTestHasBg'",CountdownView.class);
        target.mGroupOnTip = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_tip, "field 'mGroupOnTip'", TextView.class);

        target.mGroupOnImage = Utils.findRequiredViewAsType(source, R.id.fragment_groupon_detail_image, "field 'mGroupOnImage'", ImageView.class);
        target.mGroupOnBuy = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_detail_buy, "field 'mGroupOnBuy'", Button.class);
        target.mGroupOnMore = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_detail_more, "field 'mGroupOnMore'", Button.class);
        // Only the RecyclerView widget is looked up here. Setting its adapter and layout manager
        // is left to the fragment.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_detail_headImgRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        target.checkRule = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_detail_check, "field 'checkRule'", TextView.class);

        target.grouponResultTip = Utils.findRequiredViewAsType(source, R.id.groupon_rules_result, "field 'grouponResultTip'", TextView.class);
        target.imageViewNext = Utils.findRequiredViewAsType(source, R.id.groupon_rules_image, "field 'imageViewNext'", ImageView.class);

        target.grouponTime = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_time, "field 'grouponTime'", TextView.class);
        target.grouponTip = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_time_tip, "field 'grouponTip'", TextView.class);
        target.shareButton = Utils.findRequiredViewAsType(source, R.id.fragment_user_groupon_detail_share, "field 'shareButton'", Button.class);

        // The two title layouts and the rules detail layout are kept untyped. Any view class is
        // accepted under these IDs.
        target.titleLayout = Utils.findRequiredView(source, R.id.groupon_rules_titleLayout, "field 'titleLayout'");
        target.titleLayoutOne = Utils.findRequiredView(source, R.id.groupon_rules_titleLayoutOne, "field 'titleLayoutOne'");

        target.rulesDetailLayout = Utils.findRequiredView(source, R.id.groupon_rules_detailLayout, "field 'rulesDetailLayout'");
    }

    @Override
    public void unbind() {
        UserGroupOnDetailFragment target = this.target;
        // A second unbind, or one after a failed constructor that never set target, throws this
        // exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding never keeps the fragment
        // alive, whatever happens to the fragment afterwards.
        this.target = null;

        target.root_view = null;

        target.goodsImage = null;
        target.goodsName = null;
        target.goodsPrice = null;
        target.goodsCount = null;
        target.groupOnStatus = null;
        target.goodsLayout = null;
        target.diffNum = null;
        target.mCvCountdownViewTestHasBg = null;
        target.mGroupOnTip = null;

        target.mGroupOnImage = null;
        target.mGroupOnBuy = null;
        target.mGroupOnMore = null;
        target.mRecyclerView = null;

        target.checkRule = null;

        target.grouponResultTip = null;
        target.imageViewNext = null;

        target.grouponTime = null;
        target.grouponTip = null;
        target.shareButton = null;

        target.titleLayout = null;
        target.titleLayoutOne = null;

        target.rulesDetailLayout = null;
    }
}
