/*
 * Shows a list of articles in a ViewPager, two per page, binding only their titles. getCount
 * halves the list and rounds up. instantiateItem inflates one page, fills the slot for index 2p
 * and, when it exists, the slot for 2p+1, then adds the page to the container and returns the page
 * view itself as the key. isViewFromObject matches a view against that key, and destroyItem casts
 * the key back to a View and removes it.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ArticleItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.ViewHolder.Index.ArticleWrapperViewHolder;
import com.zhongcizx.www.R;

import java.util.List;

public class ArticleWrapperPagerAdapter extends PagerAdapter {
    /**
     * Read once, when the adapter is built, and passed to every page's holder, so a primary color
     * changed later does not reach pages of this adapter.
     */
    public int themeColor = AppState.getInstance().getPrimaryColor();
    public List<ArticleItemModel> articles;

    public ArticleWrapperPagerAdapter(List<ArticleItemModel> articleItemModels) {
        this.articles = articleItemModels;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Rounds up so that an odd last article still gets a page: 5 articles give ceil(2.5) = 3
        // pages, and an empty list gives 0 pages.
        return (int) Math.ceil(articles.size() / 2.0);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_index_article_wrapper, container, false);
        ArticleWrapperViewHolder articleWrapperViewHolder = new ArticleWrapperViewHolder(convertView, themeColor);
        int firstPosition = position * 2;
        int secondPosition = position * 2 + 1;
        // With 5 articles, page 2 has first index 4 and second index 5, which is out of range, so
        // only the first slot is filled.
        if (secondPosition < articles.size()) {
            articleWrapperViewHolder.secondView.setVisibility(View.VISIBLE);
            articleWrapperViewHolder.secondView.setVisibility(View.VISIBLE);
            ArticleItemModel second = articles.get(secondPosition);
            articleWrapperViewHolder.secondItemHolder.textView.setText(second.title);
        } else {
            // INVISIBLE rather than GONE, so the empty slot keeps its space in the page layout.
            articleWrapperViewHolder.secondView.setVisibility(View.INVISIBLE);
            articleWrapperViewHolder.secondView.setVisibility(View.INVISIBLE);
        }
        ArticleItemModel first = articles.get(firstPosition);
        articleWrapperViewHolder.firstItemHolder.textView.setText(first.title);
        container.addView(convertView);
        return convertView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }
}
