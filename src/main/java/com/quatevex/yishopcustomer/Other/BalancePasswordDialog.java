/*
 * Shows a dialog for entering the balance payment password and hands the typed text to a caller's
 * callback. createPasswordDialog inflates the layout and wires the close, cancel, confirm,
 * keyboard-done and forgot-password actions. It shows the dialog only when asked to, and
 * showPasswordDialog is the shortcut that always shows it. The dialog is returned so the caller
 * can dismiss it once the password is handled, because confirming does not dismiss it.
 */
package com.quatevex.yishopcustomer.Other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.AccountSecurityStepActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class BalancePasswordDialog {

    public interface PasswordCallback {
        /**
         * Receives the raw text, which may be empty; nothing here validates it.
         */
        void onPasswordEntered(String password);
    }

    public static AlertDialog showPasswordDialog(final Activity activity, final PasswordCallback callback) {
        return createPasswordDialog(activity, callback, true);
    }

    /**
     * With show false the caller keeps the built dialog and shows it later; the dismiss listener
     * clears the field so each reuse starts empty.
     */
    public static AlertDialog createPasswordDialog(final Activity activity, final PasswordCallback callback, boolean show) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_balance_password, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_soft_input).setView(view).create();

        ImageView closeButton = (ImageView) view.findViewById(R.id.dialog_balance_password_closeButton);
        closeButton.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        final CommonEditText passwordEditText = view.findViewById(R.id.dialog_balance_password_editText);
        ViewUtils.showKeyboard(activity, passwordEditText);
        dialog.setOnDismissListener(dialog12 -> {
            passwordEditText.setText("");
        });

        // On Done the text goes to the callback and false is returned, so the editor's default
        // Done handling still runs; every other action is consumed by returning true.
        passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String balancePassword = passwordEditText.getText().toString();
                callback.onPasswordEntered(balancePassword);
                return false;
            }
            return true;
        });

        TextView cancelButton = (TextView) view.findViewById(R.id.dialog_balance_password_cancelButton);
        cancelButton.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        TextView confirmButton = view.findViewById(R.id.dialog_bonus_confirm_confirmButton);
        confirmButton.setBackground(DrawableManager.getInstance().createRound5Drawable());
        confirmButton.setOnClickListener(v -> {
            String balancePassword = passwordEditText.getText().toString();
            callback.onPasswordEntered(balancePassword);
        });

        TextView forgetPayPwdLink = view.findViewById(R.id.textView_forget_paypwd);
        forgetPayPwdLink.setTextColor(AppState.getInstance().getPrimaryColor());
        // Dismisses the dialog first, then opens the account security flow with type_step 3.
        forgetPayPwdLink.setOnClickListener((View v) -> {
            dialog.dismiss();
            Intent intent = new Intent(activity, AccountSecurityStepActivity.class);
            intent.putExtra("type_step", 3);
            activity.startActivity(intent);
        });

        // A fully transparent window background, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (show) {
            dialog.show();
        }
        return dialog;
    }

}
