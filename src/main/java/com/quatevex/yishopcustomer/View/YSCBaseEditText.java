/*
 * Edit text that, while focused, shows its clear icon only when the text is non-empty and forwards
 * each change to an optional listener.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import app.resources.util.StringUtil;

import com.quatevex.common.View.CommonEditText;

public class YSCBaseEditText extends CommonEditText {

    public YSCBaseEditText(Context context) {
        super(context);
    }

    public YSCBaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onTextChanged(EditText view, String text) {
        // A change that arrives while the field lacks focus neither toggles the icon nor reaches
        // the listener.
        if (this.isFocused()) {
            setClearIconVisible(!StringUtil.isEmpty(text));
            if (textWatcherListener != null) {
                textWatcherListener.onTextChanged(view, text);
            }
        }
    }
}
