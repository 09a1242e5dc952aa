/*
 * Shows hot search words and stored search history, and starts a goods or shop search for the
 * typed keyword, a tapped word, or the default keyword when the box is empty. onCreate loads
 * history from storage; onCreateView builds the list from that history alone, then requests hot
 * words, and the response rebuilds the list with them. Each change to the word lists ends in
 * showRows, which rebuilds every adapter row, and each history change is saved as JSON. The host
 * activity must be SearchActivity, since tapped words are written back into its input box.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quatevex.yishopcustomer.Activity.SearchActivity;
import com.quatevex.yishopcustomer.Adapter.SearchMultiAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Search.HotSearchModel;
import com.quatevex.yishopcustomer.ResponseModel.Search.KeyWordModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.SearchTitleModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索页（SearchActivity）：热搜词和搜索历史；搜商品打开商品列表，搜店铺打开店铺街。
 * 关键词为空时用后台给的默认关键词（输入框里的提示）。历史最多 10 条，新的在前。
 */
public class SearchFragment extends YSCBaseFragment {
    /**
     * Example: with 10 entries saved, a new word goes first and the oldest is dropped.
     */
    private static final int MAX_HISTORY = 10;

    @BindView(R.id.fragment_search_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_pop_layout_one)
    TextView mShop;
    @BindView(R.id.search_pop_layout_two)
    TextView mGoods;
    @BindView(R.id.fragment_search_window)
    View searchTabWindow;

    private SearchMultiAdapter adapter;
    private List<KeyWordModel> hotWords = new ArrayList<>();
    private List<String> history = new ArrayList<>();
    private String keyword = "";
    private String hintKeyword = "";
    /**
     * False means goods search, which matches mGoods being selected when the view is created.
     */
    private boolean searchShop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_search;
        // Clearing history stores "", so the isEmpty check skips parsing afterwards.
        String saved = StringUtil.getString(getContext(), RequestKey.KEY_HISTORY.getValue());
        if (!StringUtil.isEmpty(saved)) {
            history = new ArrayList<>(JSON.parseArray(saved, String.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter = new SearchMultiAdapter();
        adapter.onClickListener = this;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // 后台开启了店铺搜索时才能切换到搜店铺
        searchTabWindow.setVisibility("1".equals(AppState.getInstance().showSearchShopEnable) ? View.VISIBLE : View.GONE);
        mShop.setOnClickListener(v -> selectShop(true));
        mGoods.setOnClickListener(v -> selectShop(false));
        mGoods.setSelected(true);
        // At this point hotWords is still empty, so only history rows appear until the hot search
        // response arrives.
        showRows();
        addRequest(new HttpRequest(ApiUrls.HOT_SEARCH, HttpRequestType.HTTP_GET_HOT_SEARCH.getCode()));
        return view;
    }

    private void selectShop(boolean shop) {
        searchShop = shop;
        mShop.setSelected(shop);
        mGoods.setSelected(!shop);
        EventBus.getDefault().post(new EventMessage((shop ? EventType.EVENT_SEARCH_SELECT_SHOP : EventType.EVENT_SEARCH_SELECT_GOODS).getValue()));
    }

    @Override
    protected void handleResponseSucceed(int what, String result) {
        if (HttpRequestType.fromCode(what) == HttpRequestType.HTTP_GET_HOT_SEARCH) {
            ResponseParser.parse(result, HotSearchModel.class, new ResponseParser.ResponseCallback<HotSearchModel>() {
                @Override
                public void onSuccess(HotSearchModel model) {
                    // A null hot_words becomes an empty list, so the isEmpty check in showRows
                    // does not fail.
                    hotWords = model.data.hot_words == null ? new ArrayList<>() : model.data.hot_words;
                    hintKeyword = model.data.default_keyword == null ? "" : model.data.default_keyword;
                    showRows();
                    // Posted only after hintKeyword is set, so a receiver that calls
                    // getHintKeyword gets the new value.
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHOW_KEYWORDS.getValue()));
                }
            });
        } else {
            super.handleResponseSucceed(what, result);
        }
    }

    /** 热搜标题和热搜词，历史标题、历史和清空按钮 */
    private void showRows() {
        List<Object> rows = new ArrayList<>();
        if (!hotWords.isEmpty()) {
            rows.add(title("hotSearch", "热门搜索"));
            rows.add(hotWords);
        }
        if (!history.isEmpty()) {
            rows.add(title("history", "搜索历史"));
            rows.addAll(history);
            // The Integer after the history entries is the clear button row; it is added only when
            // history exists.
            rows.add(Integer.valueOf(0));
        }
        adapter.titleNotHot = false;
        adapter.setList(rows);
    }

    private static SearchTitleModel title(String type, String name) {
        SearchTitleModel title = new SearchTitleModel();
        title.titleType = type;
        title.titleName = name;
        return title;
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        switch (viewType) {
            case VIEW_TYPE_SEARCH_BUTTON:
                // The view's extra info is an index into hotWords, not an adapter position.
                searchWord(hotWords.get(StringUtil.getExtraInfo(v)).keyword);
                break;
            case VIEW_TYPE_SEARCH_BUTTON_HISTORY:
                // History strings are adapter rows themselves, so the position maps straight to a
                // word. Example: rows [title, hot words, title, "a", "b", 0] and position 3 give
                // "a".
                searchWord((String) adapter.getItem(StringUtil.getPosition(v)));
                break;
            case VIEW_TYPE_DELETE:
                history.clear();
                // Storing "" instead of "[]" makes onCreate skip parsing on the next start.
                StringUtil.putString(getContext(), RequestKey.KEY_HISTORY.getValue(), "");
                showRows();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Fills the activity's box first so it shows the word being searched, then searches with it.
     */
    private void searchWord(String word) {
        ((SearchActivity) getActivity()).setKeywordText(word);
        keyword = word;
        search();
    }

    public void updateKeyword(String keyword) {
        // Null becomes "" and spaces are trimmed, so a blank entry counts as empty in search.
        this.keyword = keyword == null ? "" : keyword.trim();
    }

    public String getHintKeyword() {
        return hintKeyword;
    }

    /**
     * 搜索：记下历史，打开商品列表或店铺街
     */
    public void search() {
        // Falls back to the default keyword only when the typed one is empty.
        String word = StringUtil.isEmpty(keyword) ? hintKeyword : keyword;
        // A shop search may go ahead with no word at all; a goods search needs one.
        if (StringUtil.isEmpty(word) && !searchShop) {
            showToast("请输入搜索关键词");
            return;
        }
        if (!StringUtil.isEmpty(word)) {
            // Removing before inserting moves a repeated word to the front instead of storing it
            // twice. Example: [a, b, c] searched with b becomes [b, a, c].
            history.remove(word);
            history.add(0, word);
            while (history.size() > MAX_HISTORY) {
                history.remove(history.size() - 1);
            }
            StringUtil.putString(getContext(), RequestKey.KEY_HISTORY.getValue(), JSON.toJSONString(history));
            showRows();
        }
        Intent intent = searchShop ? ShopStreetFragment.newIntent(getContext()) : GoodsListFragment.newIntent(getContext());
        // For an empty shop search the extra is put as "".
        intent.putExtra(RequestKey.KEY_KEYWORD.getValue(), word);
        startActivity(intent);
    }
}
