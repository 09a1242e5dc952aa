/*
 * Wraps a platform single-choice dialog around a list of strings and keeps the tapped index for
 * the getters. A tap runs confirm and then, through the dismiss, start. The cancel button runs
 * cancel and then start. Back or an outside touch runs start alone.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.app.AlertDialog;

import com.quatevex.yishopcustomer.callback.CancellableAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表对话框：点选一项即确认（confirm）并关闭，“取消”按钮为 cancel，关闭时总会调用 start
 */
public class ListDialog {

    private final AlertDialog dialog;

    private final List<String> items;

    private int selectedIndex;

    /**
     * 默认不选中任何一项
     */
    public ListDialog(Activity activity, String title, List<String> items, CancellableAction action) {
        // Index -1 leaves every radio button unchecked.
        this(activity, title, items, -1, action);
    }

    /**
     * @param checkedIndex 预先选中的一项，-1 为不选
     */
    public ListDialog(Activity activity, String title, List<String> items, int checkedIndex, final CancellableAction action) {
        // A null list becomes empty. A given list is kept by reference, while the rows shown are
        // an array copy made below.
        this.items = items == null ? new ArrayList<>() : items;
        this.selectedIndex = checkedIndex;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(this.items.toArray(new String[0]), checkedIndex, (d, which) -> {
                    // Stored before confirm so that confirm can read getSelectedIndex and
                    // getSelectedReason.
                    selectedIndex = which;
                    action.confirm();
                    d.dismiss();
                })
                .setNegativeButton("取消", (d, which) -> action.cancel())
                .create();
        dialog.setOnDismissListener(d -> action.start());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 选中的文字，没有选中时为 null
     */
    public String getSelectedReason() {
        // Index -1, or an index beyond a list that has since shrunk, gives null.
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }
}
