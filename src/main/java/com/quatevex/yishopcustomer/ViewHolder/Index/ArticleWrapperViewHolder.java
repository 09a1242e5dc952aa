/*
 * Builds a row holding two article item views. It gives each view its fixed topic label, a stroke
 * background and the caller's colour, then wraps each view in its own ArticleItemViewHolder for
 * later binding.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.zhongcizx.www.R;

public class ArticleWrapperViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_article_wrapper_first)
    public View firstView;

    @BindView(R.id.fragment_index_article_wrapper_second)
    public View secondView;

    public ArticleItemViewHolder firstItemHolder;

    public ArticleItemViewHolder secondItemHolder;

    public ArticleWrapperViewHolder(View view, int topicTitleColor) {
        super(view);

        ButterKnife.bind(this, view);

        // Both halves reuse one item layout, so each label is found by the same id under its own
        // container; searching the whole row would only ever find the first.
        TextView firstTopicTextView = firstView.findViewById(R.id.fragment_index_article_item_textView);
        firstTopicTextView.setBackground(DrawableManager.getInstance().createStrokeDrawable1px());
        firstTopicTextView.setText("超赞");
        firstTopicTextView.setTextColor(topicTitleColor);

        TextView secondTopicTextView = secondView.findViewById(R.id.fragment_index_article_item_textView);
        secondTopicTextView.setBackground(DrawableManager.getInstance().createStrokeDrawable1px());
        secondTopicTextView.setText("热文");
        secondTopicTextView.setTextColor(topicTitleColor);

        // The item holders are public fields, so outer code can bind data into each half
        // separately.
        firstItemHolder = new ArticleItemViewHolder(firstView);

        secondItemHolder = new ArticleItemViewHolder(secondView);
    }
}
