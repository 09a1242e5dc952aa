/*
 * Shows a ViewPager2 of AttentionFragment pages under a MagicIndicator tab strip, with a drop-down
 * category picker that slides over the pages behind a fading mask. The page list always begins
 * with one fragment for category "0". setCategories stores the top-level categories and a display
 * mode. initPages then appends one page per remaining category and builds the tabs once. When
 * categoryType is "0", the picker shows the top-level categories as tags in a FlowLayout; any
 * other value shows the current category's children in a RecyclerView. A picker choice either
 * switches pages or tells the current AttentionFragment which sub-category to show.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.animation.Animator;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Adapter.FragmentTabAdapter;
import com.quatevex.yishopcustomer.Adapter.shortvideo.TopicAdapter;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.View.ShortVideoCategoryTitleView;
import com.quatevex.yishopcustomer.View.ViewPagerIndicatorBinder;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TopicCatModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.callback.LogAnimatorListener;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class InnerPagerFragment extends YSCBaseFragment {

    @BindView(R.id.inner_page_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.inner_page_vp2)
    ViewPager2 mViewPager;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.layoutIndicator)
    FrameLayout layoutIndicator;
    @BindView(R.id.layout_mask)
    LinearLayout layoutMask;
    @BindView(R.id.recyclerView_category)
    RecyclerView cateRecyclerView;
    @BindView(R.id.flowLayout_category)
    FlowLayout flowLayoutCategory;

    /**
     * Adapter over the shared fragments list. Pages are added to that list and then announced with
     * notifyDataSetChanged, so the list and the adapter must change together.
     */
    FragmentTabAdapter pagerAdapter;

    TopicAdapter categoryAdapter;

    /**
     * Read from the arguments in onCreate. When it is 0, setCategories does not build the pages,
     * and only at 0 does hideIndicator hide the tab strip.
     */
    private int pageType;
    /**
     * "0" selects the tag picker and background-style tabs with no line indicator. Any other value
     * selects the list of child categories and an underline indicator.
     */
    private String categoryType;

    /**
     * Holds whichever picker view expandCategory or collapseCategory chose last; their
     * animation-end callbacks read this field.
     */
    View expandedView;

    /**
     * Stops initPages from appending the category pages more than once. Later calls only show the
     * tab strip again.
     */
    boolean pagesLoaded = false;

    /**
     * 一级分类数据
     */
    List<TopicCatModel> categories;

    /**
     * The pager's pages in order. Index 0 is always the fragment added in initViews.
     */
    List<Fragment> fragments = new ArrayList<>();

    public static InnerPagerFragment newInstance(int type) {
        InnerPagerFragment fragment = new InnerPagerFragment();
        Bundle bundle = new Bundle();
        // The type goes into the arguments bundle under KEY_TYPE, so it is restored when the
        // system re-creates the fragment.
        bundle.putInt(RequestKey.KEY_TYPE.getValue(), type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, so it is already set when super.onCreateView runs.
        layoutResId = R.layout.fragment_short_video_inner_page;
        // Requires arguments set through newInstance; otherwise getArguments() returns null here.
        pageType = getArguments().getInt(RequestKey.KEY_TYPE.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initViews uses the @BindView fields, so it runs only after super.onCreateView has
        // returned the inflated view.
        initViews();
        return view;
    }

    private void initViews() {
        // The first page is created before any categories are known. initPages appends the other
        // pages after it.
        fragments.add(AttentionFragment.newInstance(pageType, "0"));
        pagerAdapter = new FragmentTabAdapter(this, fragments);
        mViewPager.setAdapter(pagerAdapter);

        cateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryAdapter = new TopicAdapter();
        // On page 0, the clicked item's parent category is found and only the clicked child is
        // marked selected. The pager then moves to the parent's index in categories, and that page
        // gets the parent's id. For example, an item whose parent_id is "7", with category "7" at
        // index 2, moves the pager to 2 and calls setSubCategory("7"). On other pages, every
        // adapter item is unmarked, the clicked one is marked, and the current page receives the
        // child id through changeSubCategory.
        categoryAdapter.setOnItemClickListener(((adapter, itemView, position) -> {
            collapseCategory();
            TopicCatModel catModel = categoryAdapter.getItem(position);
            if (mViewPager.getCurrentItem() == 0) {
                for (TopicCatModel model : categories) {
                    if (model.cat_id.equals(catModel.parent_id)) {
                        for (TopicCatModel child : model.children) {
                            child.isSelected = false;
                            if (child.cat_id.equals(catModel.cat_id)) {
                                child.isSelected = true;
                            }
                        }
                        mViewPager.setCurrentItem(categories.indexOf(model));
                        ((AttentionFragment)fragments.get(mViewPager.getCurrentItem())).setSubCategory(model.cat_id);
                        // Stops at the first matching parent. If no parent matches, the click only
                        // collapses the picker.
                        return;
                    }
                }
            } else {
                for (TopicCatModel model : categoryAdapter.getData()) {
                    model.isSelected = false;
                }
                catModel.isSelected = true;
                ((AttentionFragment) fragments.get(mViewPager.getCurrentItem())).changeSubCategory(catModel.cat_id);
                categoryAdapter.notifyDataSetChanged();
            }
        }));
        cateRecyclerView.setAdapter(categoryAdapter);
        int screenHeight = ViewUtils.getScreenHeight(getContext());
        cateRecyclerView.setHasFixedSize(true);

        // The list is as tall as the screen, which is the same distance expandCategory slides it
        // down from.
        cateRecyclerView.getLayoutParams().height = screenHeight;

        // If either picker is showing, this collapses it; otherwise it fills the picker for the
        // current mode and slides it in. It reads categories, so setCategories must have run
        // before the first expand. Rebuilding the tags each time highlights the current page's
        // tag.
        ivArrowDown.setOnClickListener(v -> {
            if (cateRecyclerView.getVisibility() == View.VISIBLE || flowLayoutCategory.getVisibility() == View.VISIBLE) {
                collapseCategory();
            } else {
                if ("0".equals(categoryType)) {
                    fillCategoryTags();
                } else {
                    categoryAdapter.setNewData(categories.get(mViewPager.getCurrentItem()).children);
                }
                expandCategory();
            }
        });
        // Tapping the dimmed mask closes an open picker and does nothing otherwise.
        layoutMask.setOnClickListener(v -> {
            if (cateRecyclerView.getVisibility() == View.VISIBLE || flowLayoutCategory.getVisibility() == View.VISIBLE) {
                collapseCategory();
            }
        });
    }

    /**
     * Makes the mask visible at its current alpha and fades it to 1. The end callback sets alpha 1
     * and VISIBLE as the final state.
     */
    private void showMask() {
        layoutMask.clearAnimation();
        if (layoutMask.getVisibility() != View.VISIBLE) {
            layoutMask.setVisibility(View.VISIBLE);
        }
        layoutMask.animate().alpha(1)
                .setListener(new LogAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layoutMask.setAlpha(1);
                        layoutMask.setVisibility(View.VISIBLE);
                    }
                }).start();
    }

    /**
     * The mask becomes INVISIBLE only when the fade to 0 ends, so it keeps catching taps while it
     * fades.
     */
    private void hideMask() {
        layoutMask.clearAnimation();
        layoutMask.animate().alpha(0)
                .setListener(new LogAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layoutMask.setVisibility(View.INVISIBLE);
                    }
                }).start();
    }

    /**
     * Places the chosen picker one screen height above its resting place and animates it down by
     * the same amount. For example, with a 2000 px screen it starts at -2000 and
     * translationYBy(2000) brings it to 0. The end callback then sets 0 explicitly.
     */
    private void expandCategory() {
        showMask();
        ivArrowDown.setImageResource(R.mipmap.ic_group_up_arrow);
        int translateY = ViewUtils.getScreenHeight(getContext());
        if ("0".equals(categoryType)) {
            expandedView = flowLayoutCategory;
        } else {
            expandedView = cateRecyclerView;
        }
        expandedView.setTranslationY(-translateY);
        expandedView.setVisibility(View.VISIBLE);
        expandedView.animate().translationYBy(translateY)
                .setListener(new LogAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        expandedView.setVisibility(View.VISIBLE);
                        expandedView.setTranslationY(0);
                    }
                }).start();
    }

    /**
     * Slides the picker up by its own measured height, then hides it and resets its translation to
     * 0, so the next expand starts from a known offset. For example, a picker measured at 600 px
     * moves from 0 to -600 and is then made INVISIBLE at 0.
     */
    private void collapseCategory() {
        hideMask();
        ivArrowDown.setImageResource(R.mipmap.ic_group_down_arrow);
        if ("0".equals(categoryType)) {
            expandedView = flowLayoutCategory;
        } else {
            expandedView = cateRecyclerView;
        }
        final int translateY = expandedView.getMeasuredHeight();
        expandedView.animate()
                .translationYBy(-translateY)
                .setListener(new LogAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        expandedView.setVisibility(View.INVISIBLE);
                        expandedView.setTranslationY(0);
                    }
                }).start();
    }

    /**
     * Must run before the arrow can expand a picker. When pageType is 0 the pages are not built
     * here, and initPages has to be called separately.
     */
    public void setCategories(List<TopicCatModel> categories, String categoryType) {
        this.categories = categories;
        this.categoryType = categoryType;
        if (pageType != 0) {
            initPages();
        }
    }

    /**
     * The first call appends one AttentionFragment per category except cat_id "0", refreshes the
     * adapter and builds the indicator. Later calls only show the strip and push the pager 45 dp
     * down. For example, categories with ids "0", "3" and "5" give the pages ["0", "3", "5"],
     * three pages for three tabs.
     */
    public void initPages() {
        if (pagesLoaded) {
            layoutIndicator.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams)mViewPager.getLayoutParams()).topMargin = ViewUtils.dpToPx(getContext(), 45);
            return;
        }
        pagesLoaded = true;
        // When categories is empty, no pages are appended, but the indicator is still built.
        if (!StringUtil.isEmpty(categories)) {
            for (TopicCatModel model : categories) {
                if (!"0".equals(model.cat_id)) {
                    fragments.add(AttentionFragment.newInstance(pageType, model.cat_id));
                }
            }
        }
        pagerAdapter.notifyDataSetChanged();
        initIndicator();
    }

    /**
     * Builds the tab strip with one title per category, each title click collapsing an open picker
     * and switching page. In mode "0" the strip gets 5 dp vertical padding, the titles get a
     * background and 20 dp side padding, and there is no line indicator.
     */
    private void initIndicator() {

        CommonNavigator navigator = new CommonNavigator(getContext());
        int horizontalPadding = ViewUtils.dpToPx(getContext(), 20);

        if ("0".equals(categoryType)) {
            int verticalPadding = ViewUtils.dpToPx(getContext(),5);
            mIndicator.setPadding(0, verticalPadding, 0, verticalPadding);
        }

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if ("0".equals(categoryType)) {
                    // Returning null leaves the navigator without a line indicator for the tag
                    // style.
                    return null;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getContext().getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(10);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ShortVideoCategoryTitleView view = new ShortVideoCategoryTitleView(context);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                view.setNormalColor(Color.parseColor("#A5A5A5"));
                view.setSelectedColor(Color.parseColor("#353535"));
                view.setText(categories.get(index).cat_name);
                if ("0".equals(categoryType)) {
                    view.setShowBackground(true);
                    view.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                }

                view.setOnClickListener(v -> {
                    if (cateRecyclerView.getVisibility() == View.VISIBLE || flowLayoutCategory.getVisibility() == View.VISIBLE) {
                        collapseCategory();
                    }
                    mViewPager.setCurrentItem(index);
                });
                return view;
            }
        });
        mIndicator.setNavigator(navigator);
        if ("0".equals(categoryType)) {
            LinearLayout titleContainer = navigator.getTitleContainer();
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // The divider is a ColorDrawable with no color set. Its overridden intrinsic width of
            // 10 dp becomes the gap between titles.
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    return ViewUtils.dpToPx(getContext(),10);
                }
            });
        }
        ViewPagerIndicatorBinder.bindToPager(mIndicator, mViewPager);
        // The 45 dp top margin moves the pager below the tab strip that is now visible;
        // hideIndicator undoes this.
        layoutIndicator.setVisibility(View.VISIBLE);
        ((FrameLayout.LayoutParams) mViewPager.getLayoutParams()).topMargin = ViewUtils.dpToPx(getContext(), 45);
    }

    /**
     * Takes effect only when pageType is 0. It hides the strip and cuts the pager's top margin to
     * 1 px, so the pages take the freed space.
     */
    public void hideIndicator() {
        if (pageType == 0) {
            ((FrameLayout.LayoutParams) mViewPager.getLayoutParams()).topMargin = 1;
            layoutIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the child selection flags of the current page's category. This happens only when
     * categories is not empty, the page is not the first, and the indicator is visible. An open
     * list picker is refilled so that it shows the cleared flags.
     */
    public void refreshCategorySelection() {
        if (!StringUtil.isEmpty(categories) && mViewPager.getCurrentItem() != 0 && mIndicator.getVisibility() == View.VISIBLE) {
            for (TopicCatModel model : categories.get(mViewPager.getCurrentItem()).children) {
                model.isSelected = false;
            }
            if (cateRecyclerView.getVisibility() == View.VISIBLE) {
                categoryAdapter.setNewData(categories.get(mViewPager.getCurrentItem()).children);
            }
        }
    }

    /**
     * Rebuilds the tag picker from categories and gives the tag at the pager's current index the
     * rounded highlight and white text; on page 2, for example, the third tag is highlighted. Each
     * tag stores VIEW_TYPE_CATEGORY and its index on its view and sends its clicks to onClick
     * below.
     */
    private void fillCategoryTags() {

        // Mode "1" never uses the tag picker, so nothing is built for it.
        if ("1".equals(categoryType)) return;

        flowLayoutCategory.removeAllViews();

        int verticalPadding = ViewUtils.dpToPx(getContext(),5);
        mIndicator.setPadding(0, verticalPadding, 0, verticalPadding);

        int horizontalPadding = ViewUtils.dpToPx(getContext(), 15);
        int index = 0;
        for (TopicCatModel model : categories) {
            TextView tagView = new TextView(getContext());
            tagView.setText(model.cat_name);
            tagView.setGravity(Gravity.CENTER);
            if (mViewPager.getCurrentItem() == index) {
                tagView.setBackground(DrawableManager.getInstance().createRound50Drawable());
                tagView.setTextColor(Color.WHITE);
            } else {
                tagView.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#f2f2f2", 50));
                tagView.setTextColor(getResources().getColor(R.color.color_353535));
            }
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tagView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(getContext(), 35)));
            flowLayoutCategory.addView(tagView);
            ViewUtils.setViewType(tagView, ViewType.VIEW_TYPE_CATEGORY);
            StringUtil.setPosition(tagView, index);
            tagView.setOnClickListener(this);
            index++;
        }
    }

    /**
     * Tag clicks are recognised by their stored view type. The stored position becomes the pager
     * index, and then the picker closes. Every other click goes to the base class handler.
     */
    @Override
    public void onClick(View view) {
        if (ViewUtils.getViewType(view) == ViewType.VIEW_TYPE_CATEGORY) {
            int index = StringUtil.getPosition(view);
            mViewPager.setCurrentItem(index);
            collapseCategory();
        } else {
            super.onClick(view);
        }
    }
}
