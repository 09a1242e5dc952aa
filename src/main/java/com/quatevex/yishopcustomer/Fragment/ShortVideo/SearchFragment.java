/*
 * Runs a short-video search screen whose one list switches between two modes. In history mode it
 * uses a linear layout and shows the saved search terms. In results mode it uses a two-column
 * staggered grid with spacing and shows search results. isStaggered records which layout is
 * installed, so resetSearch and showResults swap the layout and decoration only on a real change.
 * Search terms are stored as JSON in SharedPreferences, the hot-search term fills the search box
 * hint, and like taps go through the shared fields position and likedModel to a request whose
 * response updates that same item.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.SearchHistoryAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.UserCardListBean;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.SpacingItemDecoration;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends CommonSimpleListFragment {

    @BindView(R.id.et_search)
    CommonEditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Starts true because createLayoutManager installs the two-column grid.
     */
    boolean isStaggered = true;//是否为2列，通过历史搜索区分
    /**
     * Follows the text box on every change and is also set by hot-search taps. submitSearch
     * replaces an empty value with the hint.
     */
    String keyword;

    /**
     * The row whose like view was tapped. toggleLike reads it to pick the item the request is for.
     */
    int position;

    /**
     * The item of the last like request; the like response flips this item.
     */
    CardListModel likedModel;

    /**
     * The same instance is removed for history mode and added back for results, so
     * removeItemDecoration can find it.
     */
    RecyclerView.ItemDecoration spacingDecoration;
    /**
     * Newest term first. It is created in initRecyclerView, so the methods that use it must not
     * run before that.
     */
    private ArrayList<String> historyList;

    /**
     * 清空历史
     */
    private void clearHistory() {
        // Saving the emptied list writes a JSON empty list, so the resetSearch that follows reads
        // back no history and leaves the list empty.
        historyList.clear();
        saveHistory(historyList);
        resetSearch();
    }

    /**
     * 获取热门搜索词汇
     */
    private void loadHotSearch() {
        HttpRequest request = new HttpRequest(ApiUrls.API_SHORT_VIDEO_HOT_SEARCH, HttpRequestType.HTTP_GET_HOT_SEARCH.getCode());
        addRequest(request);
    }

    /**
     * 关注或取消关注
     */
    private void toggleLike() {
        // Only the view_like child click sets position before calling this, so the row there is a
        // result card.
        CardListModel model = (CardListModel) adapter.getItem(position);
        String url;
        // The current is_like picks the unlike or like endpoint. The model is left unchanged until
        // the response succeeds.
        if (model.is_like) {
            url = ApiUrls.API_SHORT_VIDEO_UNLIKE;
        } else {
            url = ApiUrls.API_SHORT_VIDEO_LIKE;
        }
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_SHOP_FOLLOW.getCode());
        request.add("id", model.video_id);
        request.add("relation_type", "1");
        // Recorded so the response flips this exact item even if the list changes before it
        // arrives.
        likedModel = model;
        addRequest(request);
    }

    public static void startSearch(Context context) {
        Intent intent = new Intent();
        // The target fragment is named by this string, which must match the class's
        // package-relative name. The other two extras are passed as given.
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.SearchFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "2");
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    /**
     * 提交搜索
     */
    private void submitSearch() {
        // An empty box searches the hint, which holds the hot-search term once that request has
        // returned.
        if (StringUtil.isEmpty(keyword)) {
            keyword = etSearch.getHint().toString();
            etSearch.setText(keyword);
        }
        // A new term goes to the front, and a repeat is neither added again nor moved. For
        // example, with history [b, a], searching "c" gives [c, b, a] and searching "a" leaves it
        // unchanged.
        if (!historyList.contains(keyword)) {
            historyList.add(0, keyword);
            saveHistory(historyList);
        }
        // A new search starts again at page 1. needReload makes refreshData show the loading
        // indicator.
        this.pageIndex = 1;
        this.totalPages = 1;
        needReload = true;
        refreshData();
    }

    /**
     * 重置搜索
     */
    private void resetSearch() {
        // Clears the in-memory list first, and readHistory then refills it from storage.
        historyList.clear();

        this.pageIndex = 1;
        this.totalPages = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

        readHistory(historyList);//获取历史
        // If there is no saved history, the list stays empty and the layout manager is left as it
        // is.
        if (!StringUtil.isEmpty(historyList)) {
            if (isStaggered) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.removeItemDecoration(spacingDecoration);
                isStaggered = false;
            }
            // The whole history list is added as one data item, not one row per term.
            adapter.getData().add(historyList);
            adapter.notifyDataSetChanged();
        }
        // Marks loading as ended so the history view never asks for a next page.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    /**
     * 综合列表初始化
     */
    private void showResults(List list) {
        // Example: after history mode has set isStaggered to false, the first results restore the
        // grid and the spacing, and later result pages skip this block.
        if (!isStaggered) {
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mRecyclerView.addItemDecoration(spacingDecoration);
            isStaggered = true;
        }
        setListData(list);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String json) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_GET_HOT_SEARCH:
                ResponseParser.parse(json, ResponseCommonStringModel.class, new ResponseParser.ResponseCallback<ResponseCommonStringModel>() {
                    @Override
                    public void onSuccess(ResponseCommonStringModel response) {
                        // This hint is what submitSearch falls back to when the box is empty.
                        etSearch.setHint(response.data);
                    }
                });
                break;
            case HTTP_SHOP_FOLLOW:
                //关注或取消关注
                ResponseParser.parse(json, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel response) {
                        // Uses likedModel rather than the row at position. It flips is_like and
                        // moves like_count by one, for example from 12 liked to 11 not liked.
                        CardListModel model = likedModel;
                        if (model.is_like) {
                            model.is_like = false;
                            model.like_count--;
                        } else {
                            model.is_like = true;
                            model.like_count++;
                        }
                        // If the list was reset while the request was pending, indexOf returns -1
                        // and no row is redrawn.
                        int index = adapter.getData().indexOf(model);
                        if (index >= 0) adapter.notifyItemChanged(index);

                        // Broadcasts the like change so other screens listening for this event
                        // type can refresh.
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_LIKE.getValue()));
                    }
                }, true);
                break;
            default:
                // Any other request code is handled by the base class.
                super.handleResponseSucceed(requestCode, json);
                break;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        SearchHistoryAdapter adapter = new SearchHistoryAdapter();
        // Row views in the adapter report clicks to this fragment's onClick, which handles
        // hot-search and delete taps.
        adapter.onClickListener = this;//列表中监听
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ViewUtils.isFastClick()) return;
            // Only result cards open a detail page, so taps on the history item are ignored here.
            // A video_type of "0" opens the video detail, and any other value opens the image-note
            // detail.
            if (adapter1.getItem(position) instanceof CardListModel) {
                CardListModel model = (CardListModel) adapter1.getItem(position);
                if ("0".equals(model.video_type)) {
                    //视频
                    VideoDetailFragment.startVideoDetail(getContext(), model.video_id);
                } else {
                    //图文
                    ImageNoteDetailFragment.start(getContext(), model.video_id);
                }
            }
        });
        //通过id区分点击
        adapter.addChildClickViewIds(R.id.view_like);
        // Stores the tapped row in the field before toggleLike reads it.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (ViewUtils.isFastClick()) return;
            if (view.getId() == R.id.view_like) {
                //列表中关注点击事件
                SearchFragment.this.position = position;
                toggleLike();
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // 5 dp of spacing converted to pixels, and the instance is kept so history mode can remove
        // it.
        spacingDecoration = new SpacingItemDecoration(ViewUtils.dpToPx(getContext(), 5.0F));
        return spacingDecoration;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_short_video_search;
    }

    @Override
    protected boolean isTechSupportEnabled() {
        return false;
    }

    @Override
    protected boolean supportsPlaceholder() {
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Matches the initial isStaggered = true.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The edit text's listener callback takes the list back to history mode.
        etSearch.setListener(() -> resetSearch());
        etSearch.setTextWatcherListener((s, editText) -> keyword = etSearch.getText().toString());

        // Handles search, done and IME_NULL, which a hardware Enter key sends. Returning true
        // consumes all three, including the key-up event that does not search.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId
                    || (EditorInfo.IME_ACTION_DONE == actionId)
                    || actionId == EditorInfo.IME_NULL) {
                // A hardware Enter reports both key down and key up; only key down searches.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    submitSearch();
                }
                return true;
            }
            return false;
        });
        ViewUtils.showKeyboard(getActivity(), etSearch);
        // No empty view is shown, so an empty history leaves a blank list.
        adapter.setUseEmpty(false);

        tvCancel.setOnClickListener(v -> getActivity().finish());
        // Must be created before resetSearch reads history into it.
        historyList = new ArrayList<>();
        loadHotSearch();
        resetSearch();
    }

    @Override
    protected void onDataLoaded(String json) {
        ResponseParser.parse(json, UserCardListBean.class, new ResponseParser.ResponseCallback<UserCardListBean>() {
            @Override
            public void onSuccess(UserCardListBean response) {
                // totalPages comes from the response's page_count and is the upper bound on pages
                // the base list loads.
                totalPages = response.data.page.page_count;
                showResults(response.data.list);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick()) return;
        // A hot-search tap carries its term as the view's extra info and searches it directly. A
        // delete tap wipes the stored history.
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_HOT_SEARCH:
                keyword = ViewUtils.getExtraInfo(v, String.class);
                submitSearch();
                break;
            case VIEW_TYPE_DELETE:
                clearHistory();
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    /**
     * 获取文件中的历史搜索记录
     */
    public ArrayList<String> readHistory(ArrayList<String> historyList) {
        // The terms are read from the "list" key, and an empty parse result leaves the history
        // empty.
        SharedPreferences preferences = getActivity().getSharedPreferences("VideoHistoryList", Context.MODE_PRIVATE);
        ArrayList<String> tempList = new ArrayList<>();
        List list = JsonUtil.parseList(preferences.getString("list", ""), String.class);
        if (!StringUtil.isEmpty(list)) {
            tempList.addAll(list);
        }
        // Replaces the contents of the passed list in place, so the field sees the stored terms.
        // The returned list is a separate copy.
        historyList.clear();
        historyList.addAll(tempList);
        return tempList;
    }

    /**
     * 将搜索历史保存到文文件中
     */
    public boolean saveHistory(ArrayList<String> historyList) {
        // commit writes synchronously and returns whether the write succeeded.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("VideoHistoryList", Context.MODE_PRIVATE).edit();
        editor.putString("list", JsonUtil.toJson(historyList));
        return editor.commit();
    }

    @Override
    public void refreshData() {
        // Posts the current keyword and pageIndex. showLoading follows needReload, so a search
        // started by submitSearch shows the loading indicator.
        HttpRequest request = new HttpRequest(ApiUrls.API_SHORT_VIDEO_SEARCH, getRefreshRequestCode(), RequestMethod.POST);
        request.add("keyword", keyword);
        request.add("page[cur_page]", pageIndex);
        request.add("type", "");
        request.showLoading = needReload;
        addRequest(request);
    }
}
