/*
 * Binds the eight views of a merchant payment screen to the fields of a MerchantPaymentFragment.
 * The constructor looks up each view by id under the given root view. unbind clears those fields.
 * There are no click listeners here, so unbind needs no listener cleanup and must simply be called
 * once after construction.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

/**
 * 商家付款
 */
public class MerchantPaymentFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MerchantPaymentFragment target;

    public MerchantPaymentFragment_ViewBinding(MerchantPaymentFragment target, View source) {
        this.target = target;

        // The head image is required to be a RoundedImageView; any other view class at that id
        // makes the lookup throw.
        target.imageViewHeadImg = Utils.findRequiredViewAsType(source, R.id.imageViewHeadImg, "field 'imageViewHeadImg'", RoundedImageView.class);
        target.textViewNickName = Utils.findRequiredViewAsType(source, R.id.textViewNickName, "field 'textViewNickName'", TextView.class);
        target.textViewUserBalance = Utils.findRequiredViewAsType(source, R.id.textViewUserBalance, "field 'textViewUserBalance'", TextView.class);
        target.textViewCueWord = Utils.findRequiredViewAsType(source, R.id.textViewCueWord, "field 'textViewCueWord'", TextView.class);
        target.textViewPaymentAmount = Utils.findRequiredViewAsType(source, R.id.textViewPaymentAmount, "field 'textViewPaymentAmount'", TextView.class);
        // editTextPaymentAmount is the only input view here; the other bound views are images and
        // text views.
        target.editTextPaymentAmount = Utils.findRequiredViewAsType(source, R.id.editTextPaymentAmount, "field 'editTextPaymentAmount'", EditText.class);
        // This view is fetched without a type check, so the fragment's field can take any View at
        // that id.
        target.fragment_login_action_button = Utils.findRequiredView(source, R.id.fragment_login_action_button, "field 'fragment_login_action_button'");
        target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
    }

    @Override
    public void unbind() {
        MerchantPaymentFragment target = this.target;
        // The check rejects a second unbind, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewHeadImg = null;
        target.textViewNickName = null;
        target.textViewUserBalance = null;
        target.textViewCueWord = null;
        target.textViewPaymentAmount = null;
        target.editTextPaymentAmount = null;
        target.fragment_login_action_button = null;
        target.imageViewBackground = null;
    }
}
