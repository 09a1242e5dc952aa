/*
 * Topic picker. On view creation it loads the topic category list. From that list it builds one
 * ViewPager2 page per category and a tab strip of image-and-name titles, then returns the tapped
 * topic to the caller as an activity result. A search box runs a separate hot-topic query, and its
 * results appear in an overlay list that is hidden when the box reports through its listener or
 * the query is empty. Both requests land in handleResponseSucceed, which tells them apart by
 * request code. topicList stays null until the category response arrives, so the pager and
 * indicator are built only after it.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.TopicAdapter;
import com.quatevex.yishopcustomer.Adapter.shortvideo.TopicGroupAdapter;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.TopicCatListBean;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ViewPagerIndicatorBinder;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TopicCatModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TopicChoiceFragment extends YSCBaseFragment {

    /**
     * Builds an intent for the shell activity that names this fragment so the shell can host it;
     * the caller starts it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.TopicChoiceFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.setClass(context, ShellActivity.class);
        return intent;
    }

    @BindView(R.id.et_search)
    CommonEditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until the first category response; the indicator adapter and pager read it, so they are
     * created only after it is filled.
     */
    List<TopicCatModel> topicList;

    TopicAdapter topicAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which the fragment lifecycle runs before onCreateView.
        layoutResId = R.layout.fragment_short_video_topic_choice;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initViews touches the bound views, so it runs only after the base view has been created.
        initViews();
        return view;
    }

    private void initViews() {
        tvCancel.setOnClickListener(v -> getActivity().finish());
        // The edit text's listener callback hides the search result overlay.
        etSearch.setListener(() -> recyclerView.setVisibility(View.GONE));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search and done actions, and IME_NULL from a hardware Enter, all trigger a
            // search. Returning true consumes these three action ids, and any other id is left to
            // the default handling.
            if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_DONE == actionId || actionId == EditorInfo.IME_NULL) {
                // A hardware Enter reports both key down and key up; only key down searches.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchTopic();
                }
                return true;
            }
            return false;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topicAdapter = new TopicAdapter();
        recyclerView.setAdapter(topicAdapter);
        // Starts the category list request; the pager and tabs are built when its response
        // arrives.
        refreshData();
    }

    private void initViewPager() {
        TopicGroupAdapter groupAdapter = new TopicGroupAdapter(topicList);
        // Handles a tap on any topic on any page, including the no-topic placeholder, which has
        // only cat_name set. It returns the model under KEY_DATA with RESULT_OK and closes the
        // screen.
        groupAdapter.itemClickListener = (adapter, view, position) -> {
            TopicCatModel topicCatModel = (TopicCatModel) adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra(RequestKey.KEY_DATA.getValue(), topicCatModel);
            dispatchActivityResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        };
        viewPager.setAdapter(groupAdapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Each tab is a quarter of the screen width less 35dp, so about four tabs fit. On a 1080px
        // screen at density 3 that is (1080 - 105) / 4 = 243px.
        int width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dpToPx(getContext(), 35)) / 4;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        commonNavigator.setLeftPadding(ViewUtils.dpToPx(getContext(), 10));
        commonNavigator.setRightPadding(ViewUtils.dpToPx(getContext(), 10));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Depends on topicList being non-null, which holds because initIndicator is called
                // only from the category response.
                return topicList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View tabTitle = LayoutInflater.from(context).inflate(R.layout.layout_short_video_topic_indicator, null);
                ImageView imageView = tabTitle.findViewById(R.id.riv_content);
                TextView tvName = tabTitle.findViewById(R.id.tv_name);
                View lineView = tabTitle.findViewById(R.id.view_line);
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(topicList.get(index).cat_image), imageView);
                tvName.setText(topicList.get(index).cat_name);
                commonPagerTitleView.setContentView(tabTitle, layoutParams);
                // The underline shows only on the selected tab; the swipe progress callbacks are
                // left empty.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        lineView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        lineView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                commonPagerTitleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No sliding indicator is drawn; each title's own line view marks the selection
                // instead.
                return null;
            }
        });

        indicator.setNavigator(commonNavigator);
        // Keeps the tab selection and the pager page in step in both directions.
        ViewPagerIndicatorBinder.bindToPager(indicator, viewPager);
    }

    /**
     * 热门话题搜索
     */
    private void searchTopic() {
        // An empty query hides the overlay and sends no request.
        if (StringUtil.isEmpty(etSearch.getText().toString())) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        HttpRequest httpRequest = new HttpRequest(ApiUrls.HOT_SEARCH_TOPIC, HttpRequestType.HTTP_GET_HOT_SEARCH.getCode());
        httpRequest.add("cat_name", etSearch.getText().toString());
        addRequest(httpRequest);
    }

    @Override
    protected void handleResponseSucceed(int code, String content) {
        switch (HttpRequestType.fromCode(code)) {
            case HTTP_GET_HOT_SEARCH:
            case HTTP_REFRESH:
                ResponseParser.parse(content, TopicCatListBean.class, new ResponseParser.ResponseCallback<TopicCatListBean>() {
                    @Override
                    public void onSuccess(TopicCatListBean responseModel) {
                        // Only the category response rebuilds topicList, the pager and the tabs;
                        // it returns early so the search overlay is left untouched.
                        if (HttpRequestType.fromCode(code) == HttpRequestType.HTTP_REFRESH) {
                            topicList = new ArrayList<>();
                            //为每个二级分类添加一个“不参与任何话题”的选项
                            for (TopicCatModel topicCatModel : responseModel.data) {
                                TopicCatModel tempTopicCatModel = new TopicCatModel();
                                tempTopicCatModel.cat_name = "不参与任何话题";
                                // The response data is changed in place before being copied into
                                // topicList. An empty children list is replaced by a new list
                                // holding only the placeholder. Otherwise the placeholder is
                                // inserted at index 0, so it is the first entry on every page.
                                if (StringUtil.isEmpty(topicCatModel.children)) {
                                    topicCatModel.children = new ArrayList<>();
                                    topicCatModel.children.add(tempTopicCatModel);
                                } else {
                                    topicCatModel.children.add(0, tempTopicCatModel);
                                }
                            }
                            topicList.addAll(responseModel.data);
                            initViewPager();
                            initIndicator();
                            return;
                        }
                        // A hot-search response only fills and reveals the overlay list; the pager
                        // keeps its categories.
                        topicAdapter.setList(responseModel.data);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }, true);
                break;
            default:
                // Any other request code goes to the base handling.
                super.handleResponseSucceed(code, content);
                break;
        }
    }

    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.TOPIC_CAT_LIST, HttpRequestType.HTTP_REFRESH.getCode());
        addRequest(httpRequest);
    }


}
