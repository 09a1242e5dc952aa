package com.quatevex.yishopcustomer.View.span;

/**
 * Marker only. SelectionSpanWatcher and SpanDeleteHelper look for spans of this type to treat them
 * as one unit.
 */
public interface SpanMarker {

    // mark interface
    // 用来标识span不可编辑
}
