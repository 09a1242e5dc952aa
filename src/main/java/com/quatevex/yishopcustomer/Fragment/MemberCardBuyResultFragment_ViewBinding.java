/*
 * Binds the views of a member-card purchase result screen to the fields of a
 * MemberCardBuyResultFragment and routes taps on the pay-now view to the fragment's onViewClicked.
 * The constructor looks up every view by id under the given root view and stores it on the
 * fragment. unbind then nulls those same fields and detaches the click listener. unbind must run
 * after the constructor and only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class MemberCardBuyResultFragment_ViewBinding implements Unbinder {
    private MemberCardBuyResultFragment target;

    /**
     * The pay-now view is kept here as well as on the fragment because unbind nulls the fragment's
     * field before it removes the click listener.
     */
    private View viewPayNow;

    public MemberCardBuyResultFragment_ViewBinding(final MemberCardBuyResultFragment target, View source) {
        this.target = target;

        View view;
        target.ivPayTip = Utils.findRequiredViewAsType(source, R.id.iv_pay_tip, "field 'ivPayTip'", ImageView.class);
        target.layoutPayImage = Utils.findRequiredViewAsType(source, R.id.layoutPayImage, "field 'layoutPayImage'", FrameLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layoutPay, "field 'layoutPay'", LinearLayout.class);
        // findRequiredView followed by castView is used here, not findRequiredViewAsType, because
        // the untyped view is also needed to attach the listener below. The description string
        // names both the field and the method, so a lookup failure reports both.
        view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
        target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
        viewPayNow = view;
        // ButterKnife's debouncing listener filters rapid repeated taps before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvSuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_success_tip, "field 'tvSuccessTip'", TextView.class);
        target.tvPriceNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_price_need_pay, "field 'tvPriceNeedPay'", TextView.class);
        target.layoutCard = Utils.findRequiredView(source, R.id.layoutCard, "field 'layoutCard'");
        target.payMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'payMethod'", TextView.class);
        target.cardCheck = Utils.findRequiredView(source, R.id.tv_card_check, "field 'cardCheck'");
    }

    @Override
    public void unbind() {
        MemberCardBuyResultFragment target = this.target;
        // After the first call target is null, so a second unbind fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPayTip = null;
        target.layoutPayImage = null;
        target.tvPrice = null;
        target.layoutPay = null;
        target.tvPayNow = null;
        target.tvSuccessTip = null;
        target.tvPriceNeedPay = null;
        target.layoutCard = null;
        target.payMethod = null;
        target.cardCheck = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment.
        viewPayNow.setOnClickListener(null);
        viewPayNow = null;
    }
}
