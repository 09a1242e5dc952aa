package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaygoo.widget.RangeSeekBar;
import com.zhongcizx.www.R;

/**
 * A price range filter: the range seek bar and the text of the chosen range.
 */
public class FilterSeekbarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.progressTextView)
    public TextView progressTextView;
    @BindView(R.id.seekbar)
    public RangeSeekBar rangeSeekBar;

    public FilterSeekbarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
