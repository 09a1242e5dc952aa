/*
 * Abstract base for a paged list screen: a SmartRefreshLayout handles pull-to-refresh and the
 * adapter's load-more module handles paging. Subclasses supply the adapter through createAdapter()
 * and parse each raw response in onDataLoaded(). onRefresh() and onLoadMore() set pageIndex and
 * call refreshData(). Responses whose code maps to HTTP_REFRESH come back through
 * handleResponseSucceed() or onRequestFailed(). setListData() then compares pageIndex with
 * totalPages to replace, append, end or empty the list. onCreateView() must run first, because it
 * creates the adapter, caches the enable flags and wires the RecyclerView.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.graphics.Color;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.CustomeRefreshHeader;
import com.quatevex.yishopcustomer.View.LoadMoreFooterView;
import com.quatevex.yishopcustomer.ViewModel.CommonEmptyModel;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonSimpleListFragment extends YSCBaseFragment
        implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    /**
     * Created in onCreateView(); every method that touches the adapter or its load-more module
     * depends on that having run.
     */
    protected BaseQuickAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    RecyclerView.ItemDecoration itemDecoration;

    /**
     * One-based page number: onRefresh() resets it to 1 and onLoadMore() advances it unless
     * keepPageIndex is set.
     */
    protected int pageIndex = 1;
    /**
     * setListData() compares this with pageIndex; left at 1, the footer reaches its end after the
     * first non-empty page.
     */
    protected int totalPages = 1;
    protected boolean needReload = true;
    /**
     * Set when a page after the first fails to load, so the next onLoadMore() reloads that page instead of
     * advancing. Both onLoadMore() and onRefresh() clear it.
     */
    protected boolean keepPageIndex = false;
    /**
     * Filled with defaults by setDefaultEmptyModel() during onCreateView() and read only when the
     * empty view is inflated; an emptyImage of -1 hides the image.
     */
    protected CommonEmptyModel emptyModel = new CommonEmptyModel();
    private View emptyView;
    /**
     * Both flags are copied once from isLoadMoreEnabled() and isRefreshEnabled() in
     * onCreateView(); enableLoadMore is also forced false when the adapter has no LoadMoreModule.
     */
    private boolean enableLoadMore = true;
    private boolean enableRefresh = true;

    /**
     * Inflates a new view on every call and sets each part from emptyModel; any part whose field
     * is empty (or an image of -1) is hidden.
     */
    private void showEmptyView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_default_empty, null, false);
        View relativeLayoutEmpty = emptyView.findViewById(R.id.relativeLayout_empty);
        relativeLayoutEmpty.setVisibility(View.VISIBLE);

        ImageView emptyViewImageView = emptyView.findViewById(R.id.empty_view_imageView);
        TextView emptyViewTitleTextView = emptyView.findViewById(R.id.empty_view_titleTextView);
        TextView emptyViewSubtitleTextView = emptyView.findViewById(R.id.empty_view_subtitleTextView);
        Button emptyViewButton = emptyView.findViewById(R.id.empty_view_button);
        View supportLayout = emptyView.findViewById(R.id.layout_technical_support);
        ImageView supportLogo = emptyView.findViewById(R.id.support_logo);
        TextView supportName = emptyView.findViewById(R.id.support_name);

        if (emptyModel.emptyImage == -1) {
            emptyViewImageView.setVisibility(View.GONE);
        } else {
            emptyViewImageView.setImageResource(emptyModel.emptyImage);
        }

        if (StringUtil.isEmpty(emptyModel.emptyTitle)) {
            emptyViewTitleTextView.setVisibility(View.GONE);
        } else {
            emptyViewTitleTextView.setVisibility(View.VISIBLE);
            emptyViewTitleTextView.setText(emptyModel.emptyTitle);
        }

        if (StringUtil.isEmpty(emptyModel.emptySubTitle)) {
            emptyViewSubtitleTextView.setVisibility(View.GONE);
        } else {
            emptyViewSubtitleTextView.setVisibility(View.VISIBLE);
            emptyViewSubtitleTextView.setText(emptyModel.emptySubTitle);
        }

        if (StringUtil.isEmpty(emptyModel.emptyButton)) {
            emptyViewButton.setVisibility(View.GONE);
        } else {
            emptyViewButton.setVisibility(View.VISIBLE);
            emptyViewButton.setBackground(DrawableManager.getInstance().createRoundedDrawable(50.0F));
            emptyViewButton.setText(emptyModel.emptyButton);
            // reloadData() requests the current pageIndex again, which is page 1 when the empty
            // state came from page 1.
            emptyViewButton.setOnClickListener(v -> {
                reloadData();
            });
        }

        // Color.parseColor throws IllegalArgumentException on a bad string; showEmptyState()
        // catches it, so the empty view is then not attached.
        if (!StringUtil.isEmpty(emptyModel.bgColor)) {
            relativeLayoutEmpty
                    .setBackgroundColor(Color.parseColor(emptyModel.bgColor));
        }

        // The support footer needs all three: the AppState flag, the subclass hook, and an empty
        // image that is not -1.
        if (AppState.getInstance().showPoweredBy && isTechSupportEnabled() && emptyModel.emptyImage != -1) {
            supportLayout.setVisibility(View.VISIBLE);
            supportName.setText(AppState.getInstance().supportName);
            ViewUtils.loadImage(
                    getContext(),
                    AppState.getInstance().supportLogo,
                    supportLogo);
            supportLayout.setOnClickListener(v -> {
                ViewUtils.openLink(v.getContext(), AppState.getInstance().siteHost);
            });
        } else {
            supportLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only refresh-code failures are handled here. Page 1 stops the refresh header and shows the
     * offline view; later pages keep their index and mark the footer as failed.
     */
    @Override
    protected void onRequestFailed(int requestCode, String message) {
        if (HttpRequestType.fromCode(requestCode) == HttpRequestType.HTTP_REFRESH) {
            if (pageIndex == 1) {
                finishRefreshing();
            } else {
                hideOfflineView();
                // keep the page index so the next load-more retries the same page
                keepPageIndex = true;
                if (enableLoadMore) {
                    // After a failure on page 3, pageIndex stays 3, so the retry from the footer
                    // asks for page 3 again instead of 4.
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        } else {
            super.onRequestFailed(requestCode, message);
        }
    }

    protected abstract void onDataLoaded(String data);

    /**
     * Unlike resetData(), this keeps the current pageIndex and keepPageIndex.
     */
    protected void reloadData() {
        refreshData();
    }

    /**
     * Starts the list again from its first page.
     */
    protected void resetData() {
        // onRefresh() ignores its argument, so this works even when the layout has no
        // refreshLayout.
        onRefresh(refreshLayout);
    }

    public int getRefreshRequestCode() {
        return HttpRequestType.HTTP_REFRESH.getCode();
    }

    protected boolean supportsPlaceholder() {
        return true;
    }

    protected boolean isTechSupportEnabled() {
        return true;
    }

    /**
     * This hook and the other boolean hooks are read only while the view is created; changing what
     * they return later has no effect on the current view.
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseData) {
        if (HttpRequestType.fromCode(requestCode) == HttpRequestType.HTTP_REFRESH) {
            // The header is stopped only for a page-1 response while a refresh is actually
            // showing, so load-more responses leave it alone.
            if (refreshLayout != null && pageIndex == 1 && enableRefresh && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            // Called for every page, first and later alike; the subclass gets the unparsed
            // response body.
            onDataLoaded(responseData);
        } else {
            super.handleResponseSucceed(requestCode, responseData);
        }
    }

    /**
     * Uses getResources(), so it needs an attached fragment; onCreateView() calls it before any
     * empty view can be built.
     */
    protected void setDefaultEmptyModel() {
        emptyModel.emptyImage = R.mipmap.bg_public;
        emptyModel.emptyTitle = getResources().getString(R.string.emptyData);
    }

    protected int getLayoutResId() {
        return R.layout.fragment_common_list;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public abstract BaseQuickAdapter createAdapter();

    /**
     * Relies on onCreateView() having set layoutManager, itemDecoration and adapter before this
     * call.
     */
    protected void initRecyclerView() {
        mRecyclerView.setLayoutManager(layoutManager);
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setAdapter(adapter);
        ((androidx.recyclerview.widget.SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enableRefresh);
            refreshLayout.setRefreshHeader(new CustomeRefreshHeader(getContext()));
            refreshLayout.setOnRefreshListener(this);
            // The layout's own load-more stays off because paging is driven by the adapter's
            // load-more footer.
            refreshLayout.setEnableLoadMore(false);
        }
    }

    protected void finishRefreshing() {
        if (refreshLayout != null && enableRefresh) {
            // Passing false marks the refresh as failed rather than successful.
            refreshLayout.finishRefresh(false);
        }
        showOfflineLoading();
    }

    @Override
    public void onLoadEnd() {
        needReload = true;
        super.onLoadEnd();
    }

    /**
     * With an empty result on page 1, the empty state is shown when isUseEmpty() is true, otherwise the
     * list is cleared. Non-empty pages take the first branch only while pages remain: pageIndex 2
     * of totalPages 3 does, but 3 of 3 does not.
     */
    protected void setListData(List data) {
        if (StringUtil.isEmpty(data)) {
            if (pageIndex == 1) {
                if (adapter.isUseEmpty()) {
                    showEmptyState();
                } else {
                    adapter.setList(new ArrayList<>());
                }
            } else {
                if (enableLoadMore) {
                    // An empty page after the first means no more data, so the footer switches to
                    // its end state.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        } else {
            if (pageIndex == 1) {
                adapter.setList(data);
            } else {
                // Later pages are appended; only page 1 replaces the list.
                adapter.addData(data);
            }
            if (enableLoadMore) {
                if (pageIndex < totalPages) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        }
    }

    /**
     * The empty view is attached only when hasEmptyView() is false, so repeated calls do not inflate it
     * again. Any exception is printed and swallowed.
     */
    public void showEmptyState() {
        try {
            if (!adapter.hasEmptyView()) {
                showEmptyView();
                adapter.setEmptyView(emptyView);
            }
            adapter.setList(new ArrayList<>());

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Clearing keepPageIndex here drops any pending retry, so a later load-more advances from
        // page 1 normally.
        pageIndex = 1;
        keepPageIndex = false;
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutResId is set here, before onCreateView() runs, so subclasses can change the layout
        // by overriding getLayoutResId().
        layoutResId = getLayoutResId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initRecyclerView() below uses mRecyclerView and refreshLayout, so they must be bound by
        // the time super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter = createAdapter();
        enableLoadMore = isLoadMoreEnabled();
        // load-more is only possible when the adapter provides a load-more module
        if (!(adapter instanceof com.chad.library.adapter.base.module.LoadMoreModule)) {
            enableLoadMore = false;
        }
        enableRefresh = isRefreshEnabled();
        if (enableLoadMore) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // Load-more fires when the list is scrolled to within 2 items of its end.
            adapter.getLoadMoreModule().setPreLoadNumber(2);
            adapter.getLoadMoreModule().setOnLoadMoreListener(this);
            // The footer receives the same placeholder and tech-support hooks as the empty view.
            adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView(supportsPlaceholder(), isTechSupportEnabled()));
        }

        layoutManager = createLayoutManager();
        itemDecoration = createItemDecoration();

        setDefaultEmptyModel();
        initRecyclerView();
        return view;
    }

    @Override
    public void onLoadMore() {
        if (!keepPageIndex) {
            // Normally page 2 becomes 3; after a failed page the index is kept once and the flag
            // is cleared for the next call.
            pageIndex++;
        }
        keepPageIndex = false;
        refreshData();
    }
}
