/*
 * Summary of one layout line: how many items it holds, their summed width, the tallest height and
 * the position of the item with that height. clone, equals and hashCode all use the same four
 * fields, so equal lines hash alike.
 */
package com.quatevex.common.View;

import androidx.annotation.NonNull;

public class LineInfo {
    public int itemCount = 0;
    public int totalWidth = 0;
    public int maxHeight = 0;
    /**
     * Stays -1 until an item is added; when two items tie on maxHeight, LineLayoutCache moves it
     * to the later position.
     */
    public int maxHeightIndex = -1;

    @NonNull
    @Override
    public LineInfo clone() {
        LineInfo line = new LineInfo();
        line.itemCount = this.itemCount;
        line.totalWidth = this.totalWidth;
        line.maxHeight = this.maxHeight;
        line.maxHeightIndex = this.maxHeightIndex;
        return line;
    }

    @NonNull
    @Override
    public String toString() {
        return "Line{" +
                "itemCount=" + itemCount +
                ", totalWidth=" + totalWidth +
                ", maxHeight=" + maxHeight +
                ", maxHeightIndex=" + maxHeightIndex +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LineInfo.class != o.getClass()) {
            return false;
        }
        LineInfo other = (LineInfo) o;
        if (itemCount != other.itemCount) {
            return false;
        }
        if (totalWidth != other.totalWidth) {
            return false;
        }
        if (maxHeight != other.maxHeight) {
            return false;
        }
        if (maxHeightIndex != other.maxHeightIndex) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31; for example itemCount 2, totalWidth 10,
        // maxHeight 5, maxHeightIndex 1 gives ((2·31+10)·31+5)·31+1 = 69348.
        int result = itemCount;
        result = 31 * result + totalWidth;
        result = 31 * result + maxHeight;
        result = 31 * result + maxHeightIndex;
        return result;
    }
}
