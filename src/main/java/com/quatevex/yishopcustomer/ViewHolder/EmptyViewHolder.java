package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhongcizx.www.R;

/**
 * This constructor does no binding; the fields are filled only through
 * EmptyViewHolder_ViewBinding.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.empty_view_imageView)
    public ImageView imageView;
    @BindView(R.id.empty_view_titleTextView)
    public TextView title;
    @BindView(R.id.empty_view_subtitleTextView)
    public TextView subTitle;
    @BindView(R.id.empty_view_button)
    public Button button;
    @BindView(R.id.rootLayout)
    public View rootLayout;
    @BindView(R.id.relativeLayout_empty)
    public View relativeLayout;

    /**
     * No view is bound here, so every field stays null until the binding runs.
     */
    protected EmptyViewHolder() {
        super(null);
    }
}
