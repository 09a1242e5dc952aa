/*
 * Shows a paged list of short-video cards. The integer type and the category, both read from the
 * arguments in onCreate, pick the endpoint, adapter, layout, empty title and which EventBus events
 * cause a reload. Loads go through reloadFromFirstPage or refreshData, which send an HttpRequest
 * with the refresh request code, and the parsed reply reaches setListData through onDataLoaded.
 * For type 0, a reply flagged is_recommend switches isRecommend on, so later pages come from the
 * recommend endpoint and the grid becomes a linear list until a non-recommend reply switches it
 * back. Follow and like taps send their own requests, and the replies return through
 * handleResponseSucceed.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Adapter.shortvideo.ShortVideoAttentionAdapter;
import com.quatevex.yishopcustomer.Adapter.shortvideo.ShortVideoCardAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.RecommendListBean;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.UserCardListBean;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.SpacingItemDecoration;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.AttentionEmtpyModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.RecommentListModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频卡片列表，由 type 决定请求的接口与展示样式
 */
public class AttentionFragment extends CommonSimpleListFragment {
    /**
     * Top-level category id from the arguments; it is sent as cat_id1, but only while
     * subCategoryId is null.
     */
    String category;
    /**
     * Checked against the values 0 to 5 throughout this class to pick the request URL, adapter,
     * layout resource, empty title and the EventBus event that reloads the list.
     */
    int type;
    /**
     * Taken from is_recommend of a type 0 reply in onDataLoaded; while true, refreshData asks the
     * recommend endpoint and replies are parsed as RecommendListBean. Reset to false by onCreate
     * and reloadFromFirstPage.
     */
    boolean isRecommend = false;
    /**
     * Follows onResume and onPause so setSubCategory can choose between reloading now and
     * deferring to the next onResume.
     */
    boolean isResumed = false;
    /**
     * Set by setSubCategory so the next onRefresh keeps the chosen subCategoryId instead of
     * clearing it and resetting the parent's selection; onRefresh then clears the flag.
     */
    boolean pendingCategoryChange = false;
    /**
     * Adapter position of the last like tap; the like reply reads it again, so it must still point
     * to the same item when the reply arrives.
     */
    int clickedPosition;
    /**
     * When non-null it is sent as cat_id2, and category is then left out of the request.
     */
    String subCategoryId;
    /**
     * Kept so onDataLoaded can remove and re-add this same instance when switching between the
     * grid and linear layouts.
     */
    RecyclerView.ItemDecoration spacingDecoration;

    /**
     * 设置二级分类，页面可见时立即刷新列表
     */
    public void setSubCategory(String categoryId) {
        // When the fragment is not resumed, the id is only stored and goes out with the reload
        // of the next onResume.
        this.subCategoryId = categoryId;
        // Marks the change so the next onRefresh keeps this id rather than clearing it.
        pendingCategoryChange = true;
        if (isResumed) {
            reloadFromFirstPage();
        } else {
            needReload = true;
        }
    }

    /**
     * 设置二级分类并刷新列表
     */
    public void changeSubCategory(String tagId) {
        // Unlike setSubCategory, this reloads at once whatever the lifecycle state and leaves
        // pendingCategoryChange unset, so a later pull-to-refresh still clears the id.
        this.subCategoryId = tagId;
        reloadFromFirstPage();
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String result) {
        // Only the follow and like request codes are handled here; every other code, the list
        // refresh code included, goes to the base class.
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        switch (type) {
            case HTTP_SHORT_VIDEO_FOLLOW:
                ResponseParser.parse(result, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        // needReload is set just before the reload so refreshData sends this
                        // request with showLoading true and then clears the flag.
                        needReload = true;
                        reloadFromFirstPage();
                    }
                }, true);
                break;
            case HTTP_SHOP_FOLLOW:
                ResponseParser.parse(result, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        // Finds the item through clickedPosition from the tap handler and flips it
                        // locally instead of reloading; e.g. is_like true with like_count 5
                        // becomes false with 4.
                        CardListModel cardListModel = (CardListModel) adapter.getItem(clickedPosition);
                        if (cardListModel.is_like) {
                            cardListModel.is_like = false;
                            cardListModel.like_count--;
                        } else {
                            cardListModel.is_like = true;
                            cardListModel.like_count++;
                        }
                        adapter.notifyItemChanged(clickedPosition);
                        // Any instance of this fragment with type 5 reloads when it receives this
                        // event in onEvent.
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_LIKE.getValue()));
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestCode, result);
        }
    }

    /**
     * Arguments must be set here because onCreate reads type and category from getArguments
     * without a null check.
     */
    public static AttentionFragment newInstance(int type, String category) {
        AttentionFragment fragment = new AttentionFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(RequestKey.KEY_TYPE.getValue(), type);
        bundle.putString(RequestKey.KEY_CATEGORY.getValue(), category);
        fragment.setArguments(bundle);

        return fragment;
    }

    //关注用户
    private void followUser(String userId) {
        // The reply comes back under HTTP_SHORT_VIDEO_FOLLOW and triggers a full reload from page
        // one.
        String url = ApiUrls.SHORT_VIDEO_FOLLOW;
        HttpRequest httpRequest = new HttpRequest(url, HttpRequestType.HTTP_SHORT_VIDEO_FOLLOW.getCode());
        httpRequest.add("id", userId);
        addRequest(httpRequest);
    }

    //点赞或取消点赞
    private void toggleShopFollow() {
        // Picks the like or cancel-like URL from the item's current is_like; the reply handler
        // later flips that same field.
        CardListModel item = (CardListModel) adapter.getItem(clickedPosition);
        String url = ApiUrls.SHORT_VIDEO_LIKE;
        if (item.is_like) {
            url = ApiUrls.SHORT_VIDEO_CANCEL_LIKE;
        }
        HttpRequest httpRequest = new HttpRequest(url, HttpRequestType.HTTP_SHOP_FOLLOW.getCode());
        httpRequest.add("id", item.video_id);
        httpRequest.add("relation_type", "1");
        addRequest(httpRequest);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        ShortVideoCardAdapter adapter;
        // Type 0 uses the attention adapter with a fixed item width; every other type uses the
        // card adapter, showing distance only for type 2, which is also the only type that sends
        // lat and lng in refreshData.
        if (type == 0) {
            // 我的关注，用户笔记封面展示样式
            adapter = new ShortVideoAttentionAdapter();
            ShortVideoAttentionAdapter temp = (ShortVideoAttentionAdapter) adapter;
            // Three columns after 40dp of margins; e.g. a 1080px screen at density 3 gives (1080 -
            // 120) / 3 = 320px per item.
            temp.itemWidth = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dpToPx(getContext(), 40)) / 3;
        } else {
            adapter = new ShortVideoCardAdapter();
            if (type == 2) {
                adapter.showDistance = true;
            }
        }
        // Both child views reach the listener below: a tv_follow tap casts the item to
        // RecommentListModel, while a view_like tap is cast to CardListModel in toggleShopFollow.
        adapter.addChildClickViewIds(R.id.view_like, R.id.tv_follow);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Repeated taps are dropped so a double tap cannot send two follow or like requests.
            if (ViewUtils.isFastClick()) {
                return;
            }
            int id = view.getId();
            if (id == R.id.tv_follow) {
                RecommentListModel item = (RecommentListModel) adapter1.getItem(position);
                followUser(item.user_id);
            } else if (id == R.id.view_like) {
                // Stored before the request is sent so the reply handler can find the same item.
                clickedPosition = position;
                toggleShopFollow();
            }

        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ViewUtils.isFastClick()) {
                return;
            }

            // Only items of view type 1 open a detail screen; video_type "0" opens the video
            // detail, and any other value opens the image note detail.
            if (adapter.getItemViewType(position) == 1) {
                CardListModel model = (CardListModel) adapter1.getItem(position);
                if ("0".equals(model.video_type)) {
                    VideoDetailFragment.startVideoDetail(getContext(), model.video_id);
                } else {
                    ImageNoteDetailFragment.start(getContext(), model.video_id);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        // The base defaults are set first, then only the title is replaced for types 0, 3, 4 and
        // 5; types 1 and 2 keep the base title.
        super.setDefaultEmptyModel();
        if (type == 3) {
            emptyModel.emptyTitle = "还没有发布过笔记哦";
        } else if (type == 5) {
            emptyModel.emptyTitle = "还没有赞过笔记哦";
        } else if (type == 4) {
            emptyModel.emptyTitle = "还没有收藏过笔记哦";
        } else if (type == 0) {
            emptyModel.emptyTitle = "还没有数据哦";
        }
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        spacingDecoration = new SpacingItemDecoration(ViewUtils.dpToPx(getContext(), 5));
        return spacingDecoration;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Starts as a two-column grid; onDataLoaded may replace it with a LinearLayoutManager for
        // type 0 recommend replies.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.colorShortVideoBg));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Type 3 hides the adapter's empty view; when a ShortVideoUserFragment is the parent,
        // onDataLoaded instead toggles that parent's first-note tip on page one.
        if (type == 3) {
            adapter.setUseEmpty(false);
        }
    }

    @Override
    protected void finishRefreshing() {
        super.finishRefreshing();
        // Passes null to updateUserInfo here; full user info is passed only from onDataLoaded on
        // page one.
        if (getParentFragment() instanceof ShortVideoUserFragment) {
            ((ShortVideoUserFragment) getParentFragment()).updateUserInfo(null);
        }
    }

    @Override
    protected void onDataLoaded(String result) {
        if (isRecommend) {
            ResponseParser.parse(result, RecommendListBean.class, new ResponseParser.ResponseCallback<RecommendListBean>() {
                @Override
                public void onSuccess(RecommendListBean model) {
                    // totalPages is replaced with the page_count of each reply.
                    totalPages = model.data.page.page_count;
                    setListData(model.data.recomment_list);
                }
            }, true);
        } else {
            ResponseParser.parse(result, UserCardListBean.class, new ResponseParser.ResponseCallback<UserCardListBean>() {
                @Override
                public void onSuccess(UserCardListBean model) {
                    // Raw list because type 0 recommend replies mix AttentionEmtpyModel, the
                    // "title" string and recommend items.
                    List list = new ArrayList();
                    // Only type 1 on page one sends the category list to MainFragment; this needs
                    // the grandparent fragment to be a MainFragment.
                    if (pageIndex == 1 && type == 1) {
                        MainFragment mainFragment = (MainFragment) getParentFragment().getParentFragment();
                        mainFragment.setTopicData(model.data.cat_list, model.data.is_show_reclassify);
                    }
                    if (type == 0) {
                        // 推荐列表
                        if (isRecommend = model.data.is_recommend) {
                            // When recommend_list is empty nothing is added, but the switch to the
                            // linear layout below still runs.
                            if (!StringUtil.isEmpty(model.data.recommend_list)) {
                                if (model.data.is_follow) {
                                    list.add(new AttentionEmtpyModel("您关注的人还未发布任何动态哦~", ""));
                                } else {
                                    list.add(new AttentionEmtpyModel("还没有关注的人呢", "关注后，可以在这里查看对方的最新动态"));
                                }
                                // The string "title" goes in as a separator item between the
                                // header entry and the recommended entries.
                                list.add("title");
                                list.addAll(model.data.recommend_list);
                            }

                            ((InnerPagerFragment) getParentFragment()).hideIndicator();
                            // Switches only while still in grid mode, so later recommend pages do
                            // not remove the decoration again or recreate the manager.
                            if (mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                                mRecyclerView.removeItemDecoration(spacingDecoration);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            }

                        } else {
                            list.addAll(model.data.list);
                            ((InnerPagerFragment) getParentFragment()).initPages();
                            // Reverse switch, done only while the linear manager is in place: the
                            // decoration comes back and the two-column grid is restored.
                            if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                                mRecyclerView.addItemDecoration(spacingDecoration);
                                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            }
                        }
                    } else if (!StringUtil.isEmpty(model.data.list)) {
                        list.addAll(model.data.list);
                    }
                    // Every non-recommend reply resets totalPages from its page_count.
                    totalPages = model.data.page.page_count;

                    // 设置用户详情
                    if (pageIndex == 1 && getParentFragment() instanceof ShortVideoUserFragment) {
                        model.data.user_info.fans_count = model.data.fans_count;
                        model.data.user_info.follow_count = model.data.follow_count;
                        model.data.user_info.like_collection_count = model.data.like_collection_count;
                        model.data.user_info.rank_name = model.data.user_rank.rank_name;
                        model.data.user_info.rank_img = model.data.user_rank.rank_img;
                        model.data.user_info.video_count = model.data.video_count;
                        model.data.user_info.like_count = model.data.like_count;
                        model.data.user_info.collect_count = model.data.collect_count;
                        model.data.user_info.short_video_user_background_image = model.data.short_video_user_background_image;
                        ((ShortVideoUserFragment) getParentFragment()).updateUserInfo(model.data.user_info);
                        // For type 3, the parent's first-note tip shows or hides depending on
                        // whether this first page came back empty.
                        if (type == 3) {
                            if (StringUtil.isEmpty(model.data.list)) {
                                ((ShortVideoUserFragment) getParentFragment()).showFirstNoteTip();
                            } else {
                                ((ShortVideoUserFragment) getParentFragment()).hideFirstNoteTip();
                            }
                        }
                    }

                    // Runs last, after any layout manager swap above, so the new items are laid
                    // out by the final manager.
                    setListData(list);
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        // Types 3, 4 and 5 use a plain recycler layout; every other type uses the base class
        // layout.
        if (type == 3 || type == 4 || type == 5) {
            return R.layout.layout_recycler_view;
        }
        return super.getLayoutResId();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A plain pull-to-refresh inside an InnerPagerFragment clears the sub category and asks
        // the parent to reset its selection; right after setSubCategory, the pending flag keeps
        // the chosen id for this one refresh.
        if (getParentFragment() != null
                && getParentFragment() instanceof InnerPagerFragment && !pendingCategoryChange) {
            this.subCategoryId = null;
            ((InnerPagerFragment) getParentFragment()).refreshCategorySelection();
        }
        this.pendingCategoryChange = false;
        // This reload is sent after the sub category has been settled above.
        reloadFromFirstPage();
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both values must come from newInstance and are read before super.onCreate; needReload is
        // set so the first onResume starts a load.
        category = getArguments().getString(RequestKey.KEY_CATEGORY.getValue());
        type = getArguments().getInt(RequestKey.KEY_TYPE.getValue());
        needReload = true;
        isResumed = false;
        isRecommend = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isTechSupportEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventMessage eventMessage) {
        // Each refresh event reloads only the instance whose type matches; any other event goes to
        // the base handler.
        switch (EventType.fromValue(eventMessage.getType())) {
            //刷新用户笔记
            case EVENT_SHORT_VIDEO_REFRESH_USER_NOTES:
                if (type == 3) {
                    reloadFromFirstPage();
                }
                break;
            //刷新收藏列表
            case EVENT_SHORT_VIDEO_COLLECT:
                if (type == 4) {
                    reloadFromFirstPage();
                }
                break;
            //刷新点赞列表
            case EVENT_SHORT_VIDEO_LIKE:
                if (type == 5) {
                    reloadFromFirstPage();
                }
                break;
            case EVENT_SHORT_VIDEO_FOLLOW_USER:
                if (type == 0) {
                    reloadFromFirstPage();
                }
                break;
            default:
                super.onEvent(eventMessage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // needReload is cleared before loading, so refreshData sends without a loading indicator.
        // With a refresh layout the load goes through autoRefresh. For types 3 and 5 without one,
        // only the parent ShortVideoUserFragment is told to finish refreshing. Otherwise
        // refreshData runs directly.
        if (needReload) {
            needReload = false;
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            } else if (type == 3 || type == 5) {
                ((ShortVideoUserFragment) getParentFragment()).finishRefresh();
            } else {
                refreshData();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void reloadFromFirstPage() {
        // Resets paging and isRecommend so the first page always goes to the type's own endpoint;
        // a type 0 reply may set isRecommend again.
        pageIndex = 1;
        totalPages = 1;
        isRecommend = false;
        refreshData();
    }

    @Override
    public void refreshData() {
        String url = "";
        // Recommend mode ignores type and the categories and asks for the current page of the
        // recommend endpoint.
        if (isRecommend) {
            requestCurrentPage();
            return;
        } else {
            if (type == 3) {
                url = ApiUrls.SHORT_VIDEO_USER_NOTES;
            } else if (type == 4) {
                url = ApiUrls.SHORT_VIDEO_COLLECT_LIST;
            } else if (type == 5) {
                url = ApiUrls.SHORT_VIDEO_LIKE_LIST;
            } else {
                url = ApiUrls.SHORT_VIDEO_LIST;
                // Types 0, 1 and 2 each add a fixed tab_id query parameter; a type outside 0 to 5
                // gets the bare list URL.
                if (type == 0) {
                    url += "?tab_id=4";
                } else if (type == 1) {
                    url += "?tab_id=3";
                } else if (type == 2) {
                    url += "?tab_id=5";
                }
            }
        }
        HttpRequest httpRequest = new HttpRequest(url, getRefreshRequestCode());
        httpRequest.add("page[cur_page]", pageIndex);
        // Only one category parameter is sent, and cat_id2 wins when both are set.
        if (subCategoryId != null) {
            httpRequest.add("cat_id2", subCategoryId);
        } else if (category != null) {
            httpRequest.add("cat_id1", category);
        }

        if (type == 2) {
            httpRequest.add("lat", AppState.getInstance().latitude);
            httpRequest.add("lng", AppState.getInstance().longitude);
        }
        // showLoading is true only when needReload was set just before this call, as in the follow
        // reply handler; clearing it afterwards keeps later page loads quiet.
        httpRequest.showLoading = needReload;
        needReload = false;
        addRequest(httpRequest);
    }

    private void requestCurrentPage() {
        // Uses the same refresh request code as refreshData, so the reply takes the same path as a
        // normal list reply and isRecommend makes onDataLoaded parse it as RecommendListBean.
        String url = ApiUrls.SHORT_VIDEO_RECOMMEND_LIST;
        HttpRequest httpRequest = new HttpRequest(url, getRefreshRequestCode());
        httpRequest.add("page[cur_page]", pageIndex);
        httpRequest.showLoading = false;
        addRequest(httpRequest);
    }
}
