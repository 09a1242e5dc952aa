/*
 * Pairs an adapter position with its PositionParams; copy gives the new item its own params
 * object, while wrap shares the given one and leaves position at 0.
 */
package com.quatevex.common.View;

public class LayoutItem {

    public int position;
    public PositionParams params;

    public static LayoutItem copy(LayoutItem item) {
        LayoutItem newItem = new LayoutItem();
        newItem.position = item.position;
        newItem.params = PositionParams.copy(item.params);
        return newItem;
    }

    public static LayoutItem wrap(PositionParams params) {
        LayoutItem item = new LayoutItem();
        item.params = params;
        return item;
    }
}
