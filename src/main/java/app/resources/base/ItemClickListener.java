/*
 * Callback for list items, with selection and plain clicks reported separately.
 */
package app.resources.base;

/**
 * 列表项点击回调：选中与普通点击分开通知
 */
public interface ItemClickListener<T> {
    void onItemClicked(T item);

    void onItemSelected(T item);
}
