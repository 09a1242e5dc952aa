/*
 * Binds the fragment's annotated view fields and its click handler for Butter Knife. The
 * constructor looks up each view by id in source, checks its type and stores it on target. The
 * eight clickable views also get a debouncing listener that calls target.onViewClicked, and this
 * object keeps its own reference to each of them. unbind reverses all of this: it nulls every view
 * field on the fragment, removes the eight listeners and drops its references. It may run only
 * once per binding.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound fragment until unbind; a null target marks the binding as already cleared.
 */
public class ShortVideoUserFragment_ViewBinding implements Unbinder {
    private ShortVideoUserFragment target;

    /**
     * Kept only so unbind can detach the click listeners after the fragment's own view fields have
     * been nulled.
     */
    private View viewIvBack;
    private View viewIvMenuMore;
    private View viewTvFollowNum;
    private View viewTvFansNum;
    private View viewTvLikeNum;
    private View viewTvActionEdit;
    private View viewTvDesp;
    private View viewIvFirstNoteTip;

    public ShortVideoUserFragment_ViewBinding(final ShortVideoUserFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type, so a mismatched layout fails at bind time.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A clickable view is looked up once and then cast for the field, so the same View both
        // fills ivBack and receives the listener. The description string names both uses for error
        // messages.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener passes the clicked view to doClick, and onViewClicked then
        // branches on its id; the fragment also applies its own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu_more, "field 'ivMenuMore' and method 'onViewClicked'");
        target.ivMenuMore = Utils.castView(view, R.id.iv_menu_more, "field 'ivMenuMore'", ImageView.class);
        viewIvMenuMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rivUserHead = Utils.findRequiredViewAsType(source, R.id.riv_user_head, "field 'rivUserHead'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow_num, "field 'tvFollowNum' and method 'onViewClicked'");
        target.tvFollowNum = Utils.castView(view, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
        viewTvFollowNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'onViewClicked'");
        target.tvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        viewTvFansNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onViewClicked'");
        target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        viewTvLikeNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three count labels are only assigned; they get no click handler.
        target.tvFollowNumName = Utils.findRequiredViewAsType(source, R.id.tv_follow_num_name, "field 'tvFollowNumName'", TextView.class);
        target.tvFansNumName = Utils.findRequiredViewAsType(source, R.id.tv_fans_num_name, "field 'tvFansNumName'", TextView.class);
        target.tvLikeNumName = Utils.findRequiredViewAsType(source, R.id.tv_like_num_name, "field 'tvLikeNumName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_action_edit, "field 'tvActionEdit' and method 'onViewClicked'");
        target.tvActionEdit = Utils.castView(view, R.id.tv_action_edit, "field 'tvActionEdit'", TextView.class);
        viewTvActionEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivSexTip = Utils.findRequiredViewAsType(source, R.id.iv_sex_tip, "field 'ivSexTip'", ImageView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_desp, "field 'tvDesp' and method 'onViewClicked'");
        target.tvDesp = Utils.castView(view, R.id.tv_desp, "field 'tvDesp'", TextView.class);
        viewTvDesp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The strip, pager and refresh layout have no click binding; the fragment sets their
        // listeners itself in initView.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_firt_note_tip, "field 'ivFirstNoteTip' and method 'onViewClicked'");
        target.ivFirstNoteTip = Utils.castView(view, R.id.iv_firt_note_tip, "field 'ivFirstNoteTip'", ImageView.class);
        viewIvFirstNoteTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // viewLine2 and viewLine3 are plain View fields, so they need no type check.
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
        target.ivDespRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_desp_right_arrow, "field 'ivDespRightArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the fragment can still be
        // reached while its view fields are nulled.
        ShortVideoUserFragment target = this.target;
        // A second unbind call reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, fragment code that touches a view sees null, as updateUserInfo's
        // refreshLayout check expects.
        target.ivTopBg = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.ivMenuMore = null;
        target.rivUserHead = null;
        target.tvFollowNum = null;
        target.tvFansNum = null;
        target.tvLikeNum = null;
        target.tvFollowNumName = null;
        target.tvFansNumName = null;
        target.tvLikeNumName = null;
        target.tvActionEdit = null;
        target.tvAddress = null;
        target.ivSexTip = null;
        target.tvSex = null;
        target.ivMember = null;
        target.tvMember = null;
        target.tvDesp = null;
        target.indicator = null;
        target.viewpager = null;
        target.refreshLayout = null;
        target.ivFirstNoteTip = null;
        target.viewLine2 = null;
        target.viewLine3 = null;
        target.ivDespRightArrow = null;

        // Removing each listener stops a later click from calling onViewClicked on a fragment
        // whose view fields are now null.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvMenuMore.setOnClickListener(null);
        viewIvMenuMore = null;
        viewTvFollowNum.setOnClickListener(null);
        viewTvFollowNum = null;
        viewTvFansNum.setOnClickListener(null);
        viewTvFansNum = null;
        viewTvLikeNum.setOnClickListener(null);
        viewTvLikeNum = null;
        viewTvActionEdit.setOnClickListener(null);
        viewTvActionEdit = null;
        viewTvDesp.setOnClickListener(null);
        viewTvDesp = null;
        viewIvFirstNoteTip.setOnClickListener(null);
        viewIvFirstNoteTip = null;
    }
}
