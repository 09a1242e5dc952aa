/*
 * Bottom-aligned row of bars with rising heights that shows a volume level by making the first
 * level bars visible and hiding the rest. setProgress maps 0–100 to a level, and at least one bar
 * is always shown.
 */
package com.quatevex.yishopcustomer.Other.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

public class CustomVolumeView extends LinearLayout {
    /**
     * Bars 1..level are visible; this stays at least 1.
     */
    private int level = 1;
    private int barCount = 8;
    private int barHeight = 10;
    private int barWidth = 10;
    //所有柱数组
    private List<View> bars;

    public CustomVolumeView(Context context) {
        this(context, null);
    }

    public CustomVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initBars();
    }

    private void initBars() {
        bars = new ArrayList<>();

        float multiple = 1.0F;
        for (int i = 0; i < barCount; ++i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_volume, null);
            // Heights grow by half of barHeight per bar: 10, 15, 20 up to 45 pixels for the eighth
            // bar.
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(barWidth, (int) (barHeight * multiple));
            multiple += 0.5F;
            if (i > 0) {
                // Every bar after the first gets an 8-pixel left gap.
                lps.setMargins(8, 0, 0, 0);
            }

            view.setLayoutParams(lps);
            this.addView(view, i);

            this.bars.add(view);
            this.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        }

        updateBars();
    }

    private void updateBars() {
        // Bars are counted from 1 so bar i shows when i is at most level.
        for (int i = 1; i <= bars.size(); i++) {
            if (i > level) {
                bars.get(i - 1).setVisibility(View.INVISIBLE);
            } else {
                bars.get(i - 1).setVisibility(View.VISIBLE);
            }
        }
    }

    public void setProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }
        // E.g. progress 50 gives 0.5×8 = 4 bars; 10 gives 0.8, truncated to 0, then raised to 1;
        // 100 gives all 8.
        level = (int) (progress / 100.0f * barCount);
        if (level <= 0) {
            level = 1;
        }

        updateBars();
    }
}
