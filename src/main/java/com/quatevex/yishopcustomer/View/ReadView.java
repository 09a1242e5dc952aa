/*
 * Text view that can report its displayed text split into the lines the layout actually wrapped it
 * into. getCharArray walks the layout's line ends and cuts the text into one string per line.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class ReadView extends AppCompatTextView {
    private List<String> charArray = new ArrayList<>();

    public ReadView(Context context) {
        super(context);
    }

    public ReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left,
                            int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    /**
     * Needs a finished layout, since getLayout() is null before the view has been laid out.
     * Returns an empty list for empty text. The same list is cleared and refilled on every call,
     * so a list returned earlier changes on the next call.
     */
    public List<String> getCharArray() {
        if (charArray == null) charArray = new ArrayList<>();
        charArray.clear();
        if (!TextUtils.isEmpty(getText().toString())) {
            int lineCount = getLineCount();
            int beginPosition = 0;
            for (int i = 0; i < lineCount; i++) {
                int line = getLayout().getLineEnd(i);
                // Once a line end reaches the end of the text, the rest of the text is taken whole.
                if (getText().toString().length() <= line) {
                    charArray.add(getText().toString().substring(beginPosition));
                } else {
                    charArray.add(getText().toString().substring(beginPosition, line));
                }
                beginPosition = line <= 0 ? 0 : line;
            }
        }
        return charArray;
    }
}
