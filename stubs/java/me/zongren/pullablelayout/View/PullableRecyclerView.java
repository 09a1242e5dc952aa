// Stand-in for PullableLayout (me.zongren.pullablelayout), which the registry doesn't serve:
// a list that a PullableLayout can pull.
package me.zongren.pullablelayout.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView for a PullableLayout; the layout asks it whether it is at its top.
 */
public class PullableRecyclerView extends RecyclerView {
    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
