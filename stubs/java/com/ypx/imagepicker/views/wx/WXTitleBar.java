// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ypx.imagepicker.views.base.PickerControllerView;

/**
 * The picker's title bar in the WX look: back icon, title, and the complete button, enabled once
 * something is selected.
 */
public class WXTitleBar extends PickerControllerView {
    private final ImageView backView;
    protected final TextView titleView;
    private final TextView completeView;
    private String completeText = "完成";
    private int enabledTextColor = Color.WHITE;
    private int disabledTextColor = Color.GRAY;
    private Drawable enabledBackground;
    private Drawable disabledBackground;

    public WXTitleBar(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        backView = new ImageView(context);
        backView.setOnClickListener(v -> {
            if (getContext() instanceof android.app.Activity) ((android.app.Activity) getContext()).onBackPressed();
        });
        row.addView(backView);
        titleView = new TextView(context);
        titleView.setText("图片和视频");
        row.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        completeView = new TextView(context);
        completeView.setOnClickListener(v -> {
            if (onCompleteClickListener != null) onCompleteClickListener.onClick(v);
        });
        row.addView(completeView);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        onSelectionChanged(0, 0);
    }

    public void setCompleteText(String completeText) {
        this.completeText = completeText;
    }

    public void setCompleteBackground(Drawable enabledBackground, Drawable disabledBackground) {
        this.enabledBackground = enabledBackground;
        this.disabledBackground = disabledBackground;
    }

    public void setCompleteTextColor(int enabledTextColor, int disabledTextColor) {
        this.enabledTextColor = enabledTextColor;
        this.disabledTextColor = disabledTextColor;
    }

    public void centerTitle() {
        titleView.setGravity(Gravity.CENTER);
    }

    /**
     * This setter has an empty body in the stub, so the flag is ignored. In the library's title
     * bar, the flag shows or hides the arrow beside the title.
     */
    public void setShowArrow(boolean showArrow) {
    }

    /**
     * The stub ignores this flag too. In the library, it decides whether tapping the title opens
     * and closes the folder list.
     */
    public void setCanToggleFolderList(boolean canToggleFolderList) {
    }

    public void setBackIconID(int backIconId) {
        backView.setImageResource(backIconId);
    }

    @Override
    public void onSelectionChanged(int selectedCount, int maxCount) {
        boolean enabled = selectedCount > 0;
        completeView.setEnabled(enabled);
        completeView.setText(enabled ? completeText + "(" + selectedCount + "/" + maxCount + ")" : completeText);
        completeView.setTextColor(enabled ? enabledTextColor : disabledTextColor);
        completeView.setBackground(enabled ? enabledBackground : disabledBackground);
    }
}
