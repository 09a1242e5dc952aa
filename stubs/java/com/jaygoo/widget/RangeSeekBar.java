// Stand-in for RangeSeekBar (com.jaygoo.widget), which the registry doesn't serve: the filter's
// range bar; the app only binds it from its layout.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The range bar view of the goods filter.
 */
public class RangeSeekBar extends View {
    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
