package com.quatevex.common.View;

import android.graphics.Point;
import android.util.SparseArray;

/**
 * LineLayoutCache caches the sizes of the items and groups them into lines. A line holds items
 * whose total width does not exceed "maxLineWidth" and, when "maxItemsPerLine" is positive, no more
 * than "maxItemsPerLine" items.
 * <p>
 * The cache is only enabled while "maxLineWidth" is greater than 0.
 */
public class LineLayoutCache {
    /**
     * Zero or negative means lines are limited by width only.
     */
    final int maxItemsPerLine;
    /*变量定义*/
    SparseArray<Point> itemSizes;
    /**
     * Keyed by line number. Keys must run 0, 1, 2 and so on without gaps, because lookups walk
     * them by index.
     */
    SparseArray<LineInfo> lines;
    /**
     * At 0 or below the cache is disabled, and most public methods return early or a neutral
     * value.
     */
    int maxLineWidth;
    /**
     * While true, lines are neither dropped nor rebuilt, but item sizes still change.
     */
    boolean frozen = false;

    /**
     * 构造函数
     *
     * @param maxItemsPerLine
     * @param maxLineWidth
     */
    public LineLayoutCache(int maxItemsPerLine, int maxLineWidth) {
        this.maxItemsPerLine = maxItemsPerLine;
        this.maxLineWidth = maxLineWidth;
        this.itemSizes = new SparseArray<Point>();
        this.lines = new SparseArray<LineInfo>();
    }

    /**
     * 计算count
     *
     * @return
     */
    private int clampCount(int position, int count) {
        // Compares against the number of stored sizes, not the highest key. With 10 sizes,
        // position 8 and count 5, count becomes 2.
        if (position + count > itemSizes.size()) {
            count = itemSizes.size() - position;
        }
        return count;
    }

    /**
     * Adds the item to a line and updates the line's total width and maximum height.
     */
    private void addToLine(LineInfo line, Point size, int position) {
        line.itemCount++;
        line.totalWidth += size.x;
        if (size.y > line.maxHeight) {
            line.maxHeight = size.y;
        }

        // On a tie, maxHeightIndex moves to the later item: heights 10 then 10 leave it on the
        // second.
        if (size.y == line.maxHeight) {
            line.maxHeightIndex = position;
        }
    }

    /**
     * Drops the line holding position and every line after it, so fillLines can rebuild them.
     */
    private void removeLinesFrom(int position) {
        if (frozen) {
            return;
        }

        int index = getLineIndex(position);
        LineInfo currentLine = lines.get(index, null);

        // remove last line
        if (currentLine == null && lines.size() > 0) {
            // The position is past every line, so the last line, which may still have room, is
            // dropped and refilled.
            lines.remove(lines.size() - 1);
        }

        while (currentLine != null) {
            lines.remove(index);
            index++;

            currentLine = lines.get(index, null);
        }
    }

    /**
     * Opens size empty slots at position. Walking from the top down reads each value before it is
     * overwritten. With keys 0 to 4, position 2 and size 2, the sizes at 2 to 4 move to 4 to 6.
     */
    private void shiftItems(int position, int size) {
        for (int i = itemSizes.size() == 0 ? -1 : itemSizes.keyAt(itemSizes.size() - 1); i >= position; i--) {
            Point moved = itemSizes.get(i);
            if (moved == null) {
                itemSizes.remove(i + size);
            } else {
                itemSizes.put(i + size, moved);
            }
        }
        for (int i = position; i < position + size; i++) {
            itemSizes.remove(i);
        }
    }

    /**
     * Stops at the first position with no size, so items after a gap stay off every line until the
     * gap is filled.
     */
    private void fillLines() {
        if (!isEnabled() || frozen) {
            return;
        }

        // find the first item that is not on a line yet
        int startIndex = findFirstUnfilledIndex();
        Point currentSize = itemSizes.get(startIndex, null);
        int startLine = lines.size();

        LineInfo currentLine = getLineForPosition(startIndex);
        if (currentLine == null) {
            currentLine = new LineInfo();
        } else {
            startLine = getLineIndex(startIndex);
        }

        int currentWidth;
        int itemsOnLine;

        currentWidth = currentLine.totalWidth;
        itemsOnLine = 0;

        // begin the traversal since we have the location
        while (currentSize != null) {
            currentWidth += currentSize.x;
            itemsOnLine++;

            if (currentWidth <= maxLineWidth) {
                if (maxItemsPerLine <= 0) {
                    addToLine(currentLine, currentSize, startIndex);
                } else {
                    if (itemsOnLine <= maxItemsPerLine) {
                        addToLine(currentLine, currentSize, startIndex);
                    } else {
                        itemsOnLine = 1;
                        lines.put(startLine, currentLine);
                        startLine++;

                        currentLine = new LineInfo();
                        addToLine(currentLine, currentSize, startIndex);
                        currentWidth = currentSize.x;
                    }
                }

            } else if (currentLine.itemCount == 0) {
                addToLine(currentLine, currentSize, startIndex);
            } else {
                itemsOnLine = 1;
                lines.put(startLine, currentLine);
                startLine++;

                // change where we stuff the current item
                currentLine = new LineInfo();
                addToLine(currentLine, currentSize, startIndex);
                currentWidth = currentSize.x;

            }
            startIndex++;
            currentSize = itemSizes.get(startIndex, null);
        }

        // don't forget the tail piece if we are at the end
        if (currentLine.itemCount > 0) {
            lines.append(startLine, currentLine);
        }

    }

    /**
     * Lines cover positions from 0 without gaps, so their summed counts give the first unplaced
     * position.
     */
    private int findFirstUnfilledIndex() {
        int result = 0;
        for (int i = 0; i < lines.size(); i++) {
            result += lines.get(i).itemCount;
        }

        // every item is already on a line
        if (result >= itemSizes.size()) {
            return -1;
        } else {
            return result;
        }

    }

    /*公共方法*/

    /**
     * Moves the cached sizes from the specified position on up by count, leaving count empty
     * slots at the position. This will cause the cache to reprocess the linelayouts.
     *
     * @param position The index of the first slot to open
     * @param count    The amount of slots to open
     */
    public void removeItems(int position, int count) {
        if (!isEnabled()) {
            return;
        }

        // Lines are dropped before the shift because getLineIndex reads the old layout. Lines from
        // position onward return only once the opened slots get sizes.
        removeLinesFrom(position);
        shiftItems(position, count);
        fillLines();
    }

    /**
     * Clears all the cached data.
     */
    public void clearAll() {
        itemSizes.clear();
        lines.clear();
    }

    /**
     * Get the LineInfo that the index belongs to.
     *
     * @param index
     * @return The line that the position of the index is on
     */
    public LineInfo getLineForPosition(int index) {
        if (isEnabled()) {
            int lineIndex = getLineIndex(index);
            return getLineAt(lineIndex);
        } else {
            return null;
        }
    }

    public int getMaxLineWidth() {
        return maxLineWidth;
    }

    /**
     * Sets the maximum size of any line to maxLineWidth.
     *
     * @param maxLineWidth
     */
    public void setMaxLineWidth(int maxLineWidth) {
        // All lines are rebuilt from item 0. While frozen, they stay empty until unfreeze.
        this.maxLineWidth = maxLineWidth;
        lines.clear();
        fillLines();
    }

    public void unfreeze() {
        // Rebuilds from scratch, so sizes changed while frozen take effect here.
        frozen = false;
        lines.clear();
        fillLines();
    }

    /**
     * Get the total items for the specified line.
     *
     * @return The sum total of all the items on the lines PRIOR to the specified line number.
     * Returns -1 if not enabled
     */
    public int getItemCountBeforeLine(int lineIndex) {
        if (!isEnabled()) {
            return -1;
        }

        int count = 0;

        for (int i = 0; i < lineIndex; i++) {
            count += lines.get(i).itemCount;
        }

        return count;
    }

    public LineInfo getLineAt(int index) {
        if (isEnabled()) {
            return lines.get(index, null);
        } else {
            return null;
        }
    }

    public boolean isBeyondFirstLine(int position) {
        if (!isEnabled()) {
            return false;
        }
        int lineIndex = getLineIndex(position);
        if (lineIndex == -1) {
            return false;
        }

        return lineIndex > 0;
    }

    /**
     * Clears count items from the cache at the specified position keeping the items after. This
     * will cause the cache to reprocess the linelayouts. Use this method when you wish to set the
     * size for certain items and have no intentions of deleting items or reordering positions with
     * the adapter.
     *
     * @param position The index of the item that you want to clear
     * @param count    The amount of items to remove
     */
    public void clearItems(int position, int count) {
        if (!isEnabled()) {
            return;
        }

        // Later sizes keep their keys, so the lines end before position until these sizes are set
        // again.
        removeLinesFrom(position);
        count = clampCount(position, count);
        for (int i = 0; i < count; i++) {
            itemSizes.remove(position + i);
        }
        fillLines();
    }

    /**
     * Find the line that the index belongs to by iterating through the layout.
     */
    public int getLineIndex(int position) {
        if (!isEnabled()) {
            return -1;
        }
        boolean found = false;
        int lineCount = 0;
        int itemCount = 0;

        while (!found && lineCount < lines.size()) {
            LineInfo line = lines.get(lineCount);

            itemCount += line.itemCount;

            if (itemCount >= position + 1) {
                found = true;
            } else {
                lineCount++;
            }
        }
        if (found) {
            return lineCount;
        } else {
            return -1;
        }
    }

    /**
     * Handles the moving of items around on the layout. Use this method when you intend to reorder
     * the items in the adapter.
     *
     * @param fromIndex The index of the item that you want to move
     * @param toIndex   The destination index of the item
     * @param count     The amount of items to move
     */
    public void moveItems(int fromIndex, int toIndex, int count) {
        if (!isEnabled()) {
            return;
        }

        removeLinesFrom(Math.min(fromIndex, toIndex));

        // The block is copied out first because the shift below overwrites its slots.
        Point[] temp = new Point[count];

        for (int i = fromIndex; i < fromIndex + count; i++) {
            temp[i - fromIndex] = itemSizes.get(i);
        }

        boolean isAscending = (fromIndex - toIndex) > 0;

        // remember when you're adding these two values, the indices might
        // have overlaps on each other :-)
        int change = Math.abs(fromIndex - toIndex);

        // toIndex is counted before the block is taken out. Moving 2 items from 5 to 2 puts them
        // at 2 and 3. Moving 2 items from 2 to 6 puts them at 4 and 5.
        if (!isAscending) {
            change -= count;
        }

        int shiftStart = isAscending ? fromIndex - 1 : fromIndex + count;
        int shiftPos = isAscending ? -1 : 1;
        for (int i = 0; i < change; i++) {
            itemSizes.put(shiftStart - shiftPos * count, itemSizes.get(shiftStart));
            shiftStart += shiftPos;
        }

        int destination = isAscending ? fromIndex - change : fromIndex + change;

        for (int i = 0; i < count; i++) {
            Point item = temp[i];
            itemSizes.put(destination, item);

            destination++;
        }

        fillLines();
    }

    /**
     * Deletes items from the cache at the specified position. This will cause the cache to
     * reprocess the linelayouts. Use this method to simulate deleting items from the adapter.
     *
     * @param position The index of the item that you want to delete
     * @param count    The amount of items to remove
     */
    public void deleteItems(int position, int count) {

        if (!isEnabled()) {
            return;
        }

        removeLinesFrom(position);
        count = clampCount(position, count);

        // After the removal, later sizes move down by count. With six sizes, deleting 2 at
        // position 1 moves sizes 3, 4 and 5 to 1, 2 and 3.
        for (int i = 0; i < count; i++) {
            itemSizes.remove(position + i);
        }
        // shift all sizes down to fill the gap
        for (int i = position + count; i < itemSizes.size() + count; i++) {
            Point size = itemSizes.get(i);
            itemSizes.remove(i);
            itemSizes.put(i - count, size);
        }
        fillLines();
    }

    /**
     * Set the size of a specific item at the index.
     */
    public void setItemSize(int index, Point size) {
        if (!isEnabled()) {
            return;
        }

        // An equal size, compared by x and y, returns without any relayout.
        if (null != itemSizes.get(index, null)) {
            if (itemSizes.get(index).equals(size)) {
                return;
            } else {
                removeLinesFrom(index);
                itemSizes.put(index, size);
                fillLines();
            }
        } else {
            removeLinesFrom(index);
            itemSizes.put(index, size);
            fillLines();
        }
    }

    /**
     * Until unfreeze, edits change sizes only, and lines keep their last layout.
     */
    public void freeze() {
        frozen = true;
    }

    public boolean isEnabled() {
        return maxLineWidth > 0;
    }
}
