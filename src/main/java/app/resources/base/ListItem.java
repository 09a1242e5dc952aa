/*
 * Contract for a list item to supply the text shown for it.
 */
package app.resources.base;

/**
 * 列表项：列表中显示的文字
 */
public interface ListItem {
    String getDisplayText();
}
