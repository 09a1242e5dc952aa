/*
 * Wires a deposit screen's views into a DepositFragment's fields and clears them again. The
 * constructor looks up each view by id under the given root view and assigns it, cast to the
 * field's type, to the matching field. Butter Knife's findRequiredViewAsType fails with an
 * exception naming the field if an id is missing or the view has another type. unbind nulls the
 * same fields and drops the held fragment, so each binding can be unbound once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.MyListView;
import com.zhongcizx.www.R;

public class DepositFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private DepositFragment target;

    public DepositFragment_ViewBinding(DepositFragment target, View source) {
        this.target = target;

        target.mRelativeLayoutOne = Utils.findRequiredViewAsType(source, R.id.R1, "field 'mRelativeLayoutOne'", LinearLayout.class);
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.fragment_deposit_account_text_view, "field 'mAccount'", TextView.class);
        // mLayout is looked up as a plain View, so any widget class at that id satisfies it.
        target.mLayout = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'mLayout'");
        target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mEmptyTitle'", TextView.class);
        target.mEmptySubTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_subtitleTextView, "field 'mEmptySubTitle'", TextView.class);
        target.mEmptyButton = Utils.findRequiredViewAsType(source, R.id.empty_view_button, "field 'mEmptyButton'", Button.class);
        target.mEditTextOne = Utils.findRequiredViewAsType(source, R.id.item_fragment_withdrawal_edit_text_one, "field 'mEditTextOne'", EditText.class);
        target.mEditTextTwo = Utils.findRequiredViewAsType(source, R.id.item_fragment_withdrawal_edit_text_two, "field 'mEditTextTwo'", EditText.class);
        // The bottom_button id is bound as a TextView, so a Button or other TextView subclass in
        // the layout also fits.
        target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'mSubmitButton'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'mListView'", MyListView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.fragment_withdrawal_image_view, "field 'mImageView'", ImageView.class);
        target.mUserFormatMoney = Utils.findRequiredViewAsType(source, R.id.fragment_deposit_user_format_money, "field 'mUserFormatMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        DepositFragment target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.mRelativeLayoutOne = null;
        target.mAccount = null;
        target.mLayout = null;
        target.mEmptyTitle = null;
        target.mEmptySubTitle = null;
        target.mEmptyButton = null;
        target.mEditTextOne = null;
        target.mEditTextTwo = null;
        target.mSubmitButton = null;
        target.mListView = null;
        target.mImageView = null;
        target.mUserFormatMoney = null;
    }
}
