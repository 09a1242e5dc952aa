/*
 * Shows a list of articles passed in by the caller and opens a tapped article in a web view.
 * startArticleList packs a title, a menu flag and the article list into an Intent for
 * ShellActivity, together with this fragment's name. onCreate reads the list back from the
 * fragment arguments under the same key, and initRecyclerView and createAdapter then display it.
 * No data is fetched here: the list comes only from those arguments.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.ArticleListAdapter;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ArticleItemModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ArticleListFragment extends CommonSimpleListFragment {
    /**
     * Stays null when the fragment is created without arguments or the key is absent.
     */
    private ArrayList<ArticleItemModel> articleList;

    public static void startArticleList(Context context, String title, ArrayList<ArticleItemModel> list) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ArticleListFragment");
        // The menu flag is passed as the string "true", not as a boolean extra.
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), title);
        intent.putParcelableArrayListExtra(RequestKey.KEY_ARTICLE_LIST.getValue(), list);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter() {

        ArticleListAdapter articleListAdapter = new ArticleListAdapter(this.articleList);
        articleListAdapter.setOnItemClickListener((baseRecyclerAdapter, view, position) -> {
            // Looks up the item in the adapter's current data rather than in articleList, so the
            // position matches what is shown on screen.
            ArticleItemModel itemModel = articleListAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), HybridWebViewActivity.class);
            // For example, an article_id of 42 appends "42" to ApiUrls.ARTICLE_URL to form the
            // page address.
            intent.putExtra(RequestKey.KEY_URL.getValue(), ApiUrls.ARTICLE_URL + itemModel.article_id);
            startActivity(intent);

        });
        return articleListAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new TopSpaceDecoration();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Adds only top padding of 10 dp, converted to pixels for this context; left, right and
        // bottom padding are zero.
        mRecyclerView.setPadding(0, ViewUtils.dpToPx(getContext(), 10.0F), 0, 0);
        setListData(articleList);
    }

    @Override
    protected void onDataLoaded(String message) {

    }


    public static class TopSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Leaves a 1 pixel gap above every item, including the first, which sits below the 10
            // dp top padding.
            outRect.top = 1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Reads the list under the same key that startArticleList wrote it with.
        this.articleList = bundle.getParcelableArrayList(RequestKey.KEY_ARTICLE_LIST.getValue());
    }
}
