/*
 * Shows live-stream listings as swipeable category tabs. After the view is created, it sends a
 * list request through the base fragment. The reply, recognised by its request code, is parsed
 * into a category list that becomes one child page per category in a ViewPager2, after a first
 * page created with an empty id. A MagicIndicator navigator is then built over the same titles
 * list and bound to the pager. titles and fragments are always rebuilt together, so tab index and
 * page index match.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Adapter.FragmentTabAdapter;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.View.ViewPagerIndicatorBinder;
import com.quatevex.yishopcustomer.ViewModel.WebCastListModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class WebCastListFragment extends YSCBaseFragment {
    @BindView(R.id.viewpager2)
    ViewPager2 mViewPager;
    @BindView(R.id.indicator)
    public MagicIndicator mIndicator;

    /**
     * Tab labels, index-aligned with fragments. Index 0 is the fixed first tab.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    /**
     * Categories from the last parsed reply. setupViewPager replaces an empty or null list with an
     * empty one.
     */
    private List<WebCastListModel.DataBean.CatListBean> catList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.layout_indicator_viewpager;
        // The request starts in onCreateView, because its reply handler touches mIndicator and
        // mViewPager, so it must not run before onCreateView has returned.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both bound views are used straight after super.onCreateView, so they must be bound by
        // the time it returns.
        mViewPager.setBackgroundColor(Color.WHITE);
        mIndicator.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        // HTTP_GET_LSIT is the code handleResponseSucceed uses to recognise this reply. The base
        // addRequest goes to the network first and reads the cache if the network request fails.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.WEB_CAST_LIST, HttpRequestType.HTTP_GET_LSIT.getCode());
        addRequest(httpRequest);
    }

    @Override
    protected void handleResponseSucceed(int what, String result) {
        // Codes other than the list request fall through to the base class handling.
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_GET_LSIT:
                requestCatList(result);
                break;
            default:
                super.handleResponseSucceed(what, result);
                break;
        }
    }

    private void requestCatList(String result) {
        ResponseParser.parse(result, WebCastListModel.class, new ResponseParser.ResponseCallback<WebCastListModel>() {
            @Override
            public void onParsed(WebCastListModel responseModel) {
                // An empty or missing category list is allowed here: only the first tab is then
                // built.
                catList = responseModel.data.cat_list;
                setupViewPager();
            }
        });
    }

    private void setupViewPager() {
        // The reply can arrive after the view is destroyed or the fields are unbound. In that case
        // nothing is built.
        if (getView() == null || mViewPager == null || mIndicator == null) {
            return;
        }
        mIndicator.setVisibility(View.VISIBLE);
        if (StringUtil.isEmpty(catList)) {
            catList = new ArrayList<>();
        }
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Example: with categories A and B, titles become [全部, A, B] and fragments hold three
        // pages, indexes 0 to 2.
        titles.add("全部");
        fragments.add(WebCastListChildFragment.newInstance(""));
        for (WebCastListModel.DataBean.CatListBean catListBean : catList) {
            fragments.add(WebCastListChildFragment.newInstance(catListBean.cat_id));
            titles.add(catListBean.cat_name);
        }
        mViewPager.setAdapter(new FragmentTabAdapter(this, fragments));
        // ViewPager2 keeps up to three pages on each side of the current one alive instead of
        // recreating them on swipe.
        mViewPager.setOffscreenPageLimit(3);

        setupIndicator();
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // titles always has the same size as fragments, so the tab count matches the page
                // count.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(ViewUtils.dpToPx(getContext(), 2.0F));
                indicator.setColors(Color.WHITE);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                pagerTitleView.setNormalColor(Color.WHITE);
                // Normal and selected colours are both white, so only the line indicator marks the
                // current tab.
                pagerTitleView.setSelectedColor(Color.WHITE);
                pagerTitleView.setText(titles.get(index));
                // Tapping a tab moves the pager to the same index, which is correct because both
                // lists were filled in the same order.
                pagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));

                return pagerTitleView;
            }
        });

        mIndicator.setNavigator(commonNavigator);
        ViewPagerIndicatorBinder.bindToPager(mIndicator, mViewPager);
    }
}
