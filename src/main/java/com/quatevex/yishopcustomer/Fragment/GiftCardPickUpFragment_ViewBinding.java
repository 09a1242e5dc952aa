/*
 * Looks up the gift card number and password inputs, the submit button and the show-password
 * toggle of a GiftCardPickUpFragment in the given view, assigns them to its fields, and clears
 * those fields in unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GiftCardPickUpFragment_ViewBinding implements Unbinder {
    private GiftCardPickUpFragment target;

    public GiftCardPickUpFragment_ViewBinding(GiftCardPickUpFragment target, View source) {
        this.target = target;

        target.fragment_edittext_gift_card_number = Utils.findRequiredViewAsType(source, R.id.fragment_edittext_gift_card_number, "field 'fragment_edittext_gift_card_number'", EditText.class);
        target.fragment_edit_password_password_edittext = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_password_edittext, "field 'fragment_edit_password_password_edittext'", EditText.class);
        // The field names differ from the view ids here: the submit button comes from
        // R.id.submit_button and the toggle from fragment_edit_password_show_password.
        target.fragment_password_submit_button = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'fragment_password_submit_button'", Button.class);
        target.mShowPasswordButton = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_show_password, "field 'mShowPasswordButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        GiftCardPickUpFragment target = this.target;
        // Unbinding is allowed only once; a later call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields keeps the fragment from holding on to these views after unbind.
        target.fragment_edittext_gift_card_number = null;
        target.fragment_edit_password_password_edittext = null;
        target.fragment_password_submit_button = null;
        target.mShowPasswordButton = null;
    }
}
