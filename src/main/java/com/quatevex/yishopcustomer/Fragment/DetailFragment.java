/*
 * Hosts three DetailChildFragment tabs (all, income, expenditure) in a ViewPager2 under a strip of
 * titles with a line indicator. launch starts ShellActivity with extras that name this fragment
 * and carry the activity code. onCreate sets the layout and title, and onCreateView inflates
 * through the base class and then builds the pager and indicator from that code. titles and
 * fragments are built together in initViewPager and must keep the same length and order, because
 * the navigator adapter indexes titles by page position.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.FragmentTabAdapter;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ViewPagerIndicatorBinder;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class DetailFragment extends YSCBaseFragment {

    @BindView(R.id.viewpager2)
    ViewPager2 mViewPager;
    @BindView(R.id.indicator)
    public MagicIndicator mIndicator;

    private List<String> titles;
    private ArrayList<Fragment> fragments;

    private void initViewPager() {
        mIndicator.setBackgroundResource(R.drawable.bottom_border_three);
        // Reads the code from the hosting activity's intent, the one launch builds; it is null
        // when the extra is absent, and then each child uses the plain trade-detail endpoint.
        Intent intent = getActivity().getIntent();
        String actCode = intent.getStringExtra(RequestKey.KEY_ACT_CODE.getValue());

        fragments = new ArrayList<>();
        // Every tab gets the same code and differs only in trade type, which each child turns into
        // its filter.
        fragments.add(DetailChildFragment.newInstance("trans-detail", actCode));
        fragments.add(DetailChildFragment.newInstance("income", actCode));
        fragments.add(DetailChildFragment.newInstance("expend", actCode));

        titles = Arrays.asList("全部", "收入", "支出");
        mViewPager.setAdapter(new FragmentTabAdapter(this, fragments));
        // A limit of three covers every page on either side, so no tab's fragment is dropped when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(3);

        // Must run after titles is assigned, because the navigator adapter reads titles for its
        // count and labels.
        initIndicator();

    }


    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The line height is 2 dp, converted to pixels for the current screen density.
                indicator.setLineHeight(ViewUtils.dpToPx(getContext(), 2));
                indicator.setColors(AppState.getInstance().getPrimaryColor());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                title.setNormalColor(getResources().getColor(R.color.color_353535));
                title.setSelectedColor(AppState.getInstance().getPrimaryColor());
                title.setText(titles.get(index));
                // Tapping a title moves the pager to the same index.
                title.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return title;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerIndicatorBinder.bindToPager(mIndicator, mViewPager);
    }

    public static void launch(Context context, String actCode) {
        Intent intent = new Intent();
        // The fragment is identified to ShellActivity by this string, not by a class reference.
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DetailFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        // The menu style is passed as the string "3"; every extra here is put as a String.
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "1");
        intent.putExtra(RequestKey.KEY_ACT_CODE.getValue(), actCode);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the layout id is in place before onCreateView calls the base class.
        layoutResId = R.layout.layout_indicator_viewpager;
        getActivity().setTitle(R.string.activityDetail);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs only after the base class has returned the root view, because initViewPager uses
        // mViewPager and mIndicator.
        initViewPager();
        return rootView;
    }
}
