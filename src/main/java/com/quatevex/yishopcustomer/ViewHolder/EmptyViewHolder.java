/*
 * Holds an image, a title text, a subtitle text, a button and two container views of a
 * RecyclerView item; it sets no content itself, so callers fill and show these views.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * The fields are filled through EmptyViewHolder_ViewBinding, by ButterKnife.bind in the
 * constructor.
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
     * The constructor is protected, so only subclasses or code in this package create holders.
     */
    protected EmptyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
