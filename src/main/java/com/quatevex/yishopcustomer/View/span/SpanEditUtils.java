/*
 * Turns an editor's text into an ordered list of UploadVideoDesp parts and prepares an EditText so
 * SpanMarker spans act as single units. parseSpans emits plain runs with null type and id and a
 * false flag, and emits each TagSpan as its name, type and id with a true flag. setupEditor
 * installs the selection watcher through an editable factory and a delete-key listener backed by
 * SpanDeleteHelper.
 */
package com.quatevex.yishopcustomer.View.span;

import android.text.Editable;
import android.text.NoCopySpan;
import android.view.KeyEvent;
import android.widget.EditText;

import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoDesp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpanEditUtils {
    public static List<UploadVideoDesp> parseSpans(EditText editText) {
        Editable editable = editText.getText();
        List<UploadVideoDesp> list = new ArrayList<>();

        // 如果没有span 则直接转成一段文字
        TagSpan[] spans = editable.getSpans(0, editable.length(), TagSpan.class);
        // Text without tags, even empty text, still yields exactly one plain entry.
        if (spans == null || spans.length == 0) {
            list.add(new UploadVideoDesp(editable.toString(), null, null, false));
            return list;
        }
        int end = 0;
        // 升序
        Arrays.sort(spans, (a, b) -> editable.getSpanStart(a) - editable.getSpanStart(b));
        for (int i = 0; i < spans.length; i++) {
            int spanStart = editable.getSpanStart(spans[i]);
            // E.g. text of length 10 with one span over 2..6 yields text 0..2, the tag, then text
            // 6..10; adjacent spans add no empty entry between them.
            if (spanStart != end) {
                list.add(new UploadVideoDesp(editable.subSequence(end, spanStart).toString(), null, null, false));
            }
            end = editable.getSpanEnd(spans[i]);

            // substring(1) drops the first character of the name, which TagSpan.buildDisplayText
            // covers with the icon.
            list.add(new UploadVideoDesp(spans[i].getName().substring(1), String.valueOf(spans[i].getType()), spans[i].getId(), true));
            if (i == spans.length - 1 && end != editable.length()) {
                list.add(new UploadVideoDesp(editable.toString().substring(end), null, null, false));
            }
        }
        return list;
    }

    /**
     * 1. editable factory 防止其copy span
     * 2. span delete helper
     * 3. position move helper
     * @param editText target
     */
    public static void setupEditor(EditText editText) {
        // 防止光标移动到span的中间去
        editText.setEditableFactory(new NoCopySpanEditableFactory(new NoCopySpan[]{new SelectionSpanWatcher<>(SpanMarker.class)}));
        // 防止删除的是span的一部分
        editText.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so each press is checked once; other keys return false
            // and reach the editor.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                return SpanDeleteHelper.skipSpanAtCursor(((EditText) (v)).getText());

            }
            return false;
        });
    }
}
