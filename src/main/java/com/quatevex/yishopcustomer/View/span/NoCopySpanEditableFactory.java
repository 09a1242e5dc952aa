package com.quatevex.yishopcustomer.View.span;

import android.text.Editable;
import android.text.NoCopySpan;
import android.text.SpannableStringBuilder;

/**
 * Builds each Editable with the given watchers already attached to the whole text.
 */
public class NoCopySpanEditableFactory extends Editable.Factory {

    private NoCopySpan[] spans;

    public NoCopySpanEditableFactory(NoCopySpan[] spans) {
        this.spans = spans;
    }

    /**
     * Returns a new Editable for the specified text. Can be overridden to return custom
     * Editable objects.
     *
     * @param source target
     * @return editable
     */
    @Override
    public Editable newEditable(CharSequence source) {
        // The same span instances are attached to every Editable this factory creates.
        Editable ret = SpannableStringBuilder.valueOf(source);

        // 添加自定义span不可复制
        // 有需要可自行添加
        for (int i = 0; i < spans.length; i++) {
            // INCLUSIVE_INCLUSIVE lets the watcher span grow with text inserted at either end, so
            // it keeps covering the whole text.
            ret.setSpan(spans[i], 0, source.length(), Editable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ret;
    }

}
