/*
 * Keeps the selection boundaries out of the inside of spans of spanClass. When the selection end
 * or start moves, it looks up spans of that class at the new offset. If one is found, it moves
 * that boundary to the nearer edge of the first span, leaving the other boundary as it was.
 * lastStart and lastEnd hold the last offset handled for each boundary.
 */
package com.quatevex.yishopcustomer.View.span;

import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;

/**
 * 处理selection在span中的特殊情况
 *
 * @param <T> type
 */
public class SelectionSpanWatcher<T> implements SpanWatcher {
    private int lastStart = 0;
    private int lastEnd = 0;
    private Class<T> spanClass;

    public SelectionSpanWatcher(Class<T> cls) {
        spanClass = cls;
    }

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        // The lastEnd check skips an offset already handled, so once the boundary rests at a span
        // edge, a repeat notification from the setSelection call below is ignored.
        if (what == Selection.SELECTION_END && lastEnd != nstart) {
            lastEnd = nstart;
            Object[] spans = text.getSpans(nstart, nend, spanClass);
            if (spans != null && spans.length > 0) {
                int spanStart = text.getSpanStart(spans[0]);
                int spanEnd = text.getSpanEnd(spans[0]);

                //保证endOffset更靠近lastend
                int endOffset;
                // lastEnd already equals the new offset here; for a span over 5..11, offset 7
                // snaps to 5, and offset 8 is a tie that snaps to 11.
                if (Math.abs(lastEnd - spanEnd) <= Math.abs(lastEnd - spanStart)) {
                    endOffset = spanEnd;
                } else {
                    endOffset = spanStart;
                }

                Selection.setSelection(text, Selection.getSelectionStart(text), endOffset);
            }

        }

        // Same snapping for the selection start, with ties again going to the span's end.
        if (what == Selection.SELECTION_START && lastStart != nstart) {
            lastStart = nstart;
            Object[] spans = text.getSpans(nstart, nend, spanClass);
            if (spans != null && spans.length > 0) {
                int spanStart = text.getSpanStart(spans[0]);
                int spanEnd = text.getSpanEnd(spans[0]);

                //保证startOffset更靠近lastStart
                int startOffset;
                if (Math.abs(lastStart - spanEnd) <= Math.abs(lastStart - spanStart)) {
                    startOffset = spanEnd;
                } else {
                    startOffset = spanStart;
                }

                Selection.setSelection(text, startOffset, Selection.getSelectionEnd(text));
            }
        }
    }

}
