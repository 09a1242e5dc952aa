package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.yishopcustomer.Adapter.FragmentTabAdapter;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Util.ViewToggleAnimator;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ShortVideoHomeIndicatorTitleView;
import com.quatevex.yishopcustomer.View.ViewPagerIndicatorBinder;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TopicCatModel;
import com.quatevex.yishopcustomer.constants.EventType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts three short-video tabs in a ViewPager2 and shows an upload panel driven by EventBus
 * progress events.
 */
public class MainFragment extends YSCBaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.main_indicator)
    MagicIndicator mainIndicator;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.main_vp2)
    ViewPager2 mViewPager;
    @BindView(R.id.layout_uploading)
    View layoutUploading;
    @BindView(R.id.riv_note_cover)
    ImageView rivCover;
    @BindView(R.id.progressBar_upload)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    List<Fragment> fragments = new ArrayList<>();

    int uploadProgress = 0;

    List<String> tabTitles = Arrays.asList("关注", "发现", "同城");

    /**
     * Builds the tab strip. getCount reads tabTitles, so tabTitles and the fragments list must
     * stay the same length and order.
     */
    private CommonNavigator initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getContext().getResources().getColor(R.color.colorPrimary));
                linePagerIndicator.setRoundRadius(10);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ShortVideoHomeIndicatorTitleView pagerTitleView = new ShortVideoHomeIndicatorTitleView(context);
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                pagerTitleView.setNormalColor(Color.parseColor("#A5A5A5"));
                pagerTitleView.setSelectedColor(Color.parseColor("#353535"));
                pagerTitleView.setText(tabTitles.get(index));
                // Tapping a title moves the pager to that tab's page. The indicator then follows
                // the pager through the binding set up in initViewPager.
                pagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return pagerTitleView;
            }
        });

        return commonNavigator;
    }


    private void initViewPager() {
        // Page order must match tabTitles: 0, 1 and 2 are the three tabs. setTopicData also
        // addresses the pages by these indices.
        if (fragments.isEmpty()) {
            fragments.add(InnerPagerFragment.newInstance(0));
            fragments.add(InnerPagerFragment.newInstance(1));
            fragments.add(InnerPagerFragment.newInstance(2));
        }
        mViewPager.setAdapter(new FragmentTabAdapter(this, fragments));
        mainIndicator.setNavigator(initNavigator());
        ViewPagerIndicatorBinder.bindToPager(mainIndicator, mViewPager);

        //默认显示 "发现" 界面
        mViewPager.setCurrentItem(1, false);
        // With the limit equal to the tab count (3), every page is kept alive instead of being
        // recreated when swiped away.
        mViewPager.setOffscreenPageLimit(tabTitles.size());
    }


    /**
     * Guards setTopicData so only its first call takes effect.
     */
    boolean dataLoaded = false;

    /**
     * Pushes the same categories to all three pages. It must run after initViewPager has filled
     * fragments, or get(0) throws. Later calls are ignored, even when the data differs.
     */
    public void setTopicData(List<TopicCatModel> topicCatModels, String currentTopicId) {
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        ((InnerPagerFragment) fragments.get(0)).setCategories(topicCatModels, currentTopicId);
        ((InnerPagerFragment) fragments.get(1)).setCategories(topicCatModels, currentTopicId);
        ((InnerPagerFragment) fragments.get(2)).setCategories(topicCatModels, currentTopicId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so the layout id is in place before onCreateView runs.
        layoutResId = R.layout.fragment_short_video_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base view is created, because it uses the bound views mViewPager and
        // mainIndicator.
        initViewPager();
        return inflate;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (EventType.fromValue(message.getType())) {
            case EVENT_SHORT_VIDEO_UPLOAD_PROGRESS:
                //上传进度更改
                uploadProgress = Integer.parseInt(message.getMessage());
                progressBar.setProgress(uploadProgress);
                // Shows the raw message text, so "42" becomes "42%".
                tvProgress.setText(message.getMessage() + "%");
                break;
            case EVENT_UPLOAD_START:
                //开始上传，弹出封面
                String firstFramePath = message.getMessage();
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(firstFramePath), rivCover);
                // Resets to zero so a new upload never starts from the previous upload's value.
                progressBar.setProgress(0);
                tvProgress.setText("0%");
                // Start and finish both toggle the same panel rather than set its visibility. They
                // are therefore expected to arrive in start/finish pairs.
                ViewToggleAnimator.create(getContext(), layoutUploading, 70, 1).toggle();
                break;
            case EVNET_UPLOAD_FINISH:
                //上传完成，隐藏封面
                ViewToggleAnimator.create(getContext(), layoutUploading, 70, 300).toggle();
                break;
            default:
                // Event types not handled here go to the base fragment.
                super.onEvent(message);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps, on top of the debouncing listener installed by the view
        // binding.
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_search:
                SearchFragment.startSearch(getContext());
                break;
        }
    }
}
