package com.quatevex.yishopcustomer.View;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows an error message that the backend returned, with one button that closes it.
 */
public class ErrorDialog extends AlertDialog {

    public ErrorDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> dismiss());
    }
}
