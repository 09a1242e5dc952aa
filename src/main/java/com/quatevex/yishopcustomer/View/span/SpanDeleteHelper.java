/*
 * Lets a delete press remove a SpanMarker span as a whole, by selecting the entire span when a
 * span ends exactly at the selection start.
 */
package com.quatevex.yishopcustomer.View.span;

import android.text.Selection;
import android.text.Spannable;

public class SpanDeleteHelper {

    /**
     * select the whole span when the cursor is right behind it
     * @param editable target
     * @return boolean
     */
    public static boolean skipSpanAtCursor(Spannable editable) {
        int s = Selection.getSelectionStart(editable);
        int e = Selection.getSelectionEnd(editable);

        Object[] spans = editable.getSpans(s, e, SpanMarker.class);
        if (spans != null && spans.length > 0) {
            for (Object span : spans) {
                if (editable.getSpanEnd(span) == s) {
                    // 说明光标在span的后面。整个span都要被删除
                    // 将span的所有选中。之后删除（e-s）个字符就行
                    Selection.setSelection(editable,
                            editable.getSpanStart(span),
                            editable.getSpanEnd(span));
                    // Returns true only for a bare cursor, which makes the key listener in
                    // SpanEditUtils consume this press: the press just selects the span, and the
                    // next delete removes it.
                    return s == e;
                }
            }
        }
        return false;
    }
}
