/*
 * Runs a two-tab tag picker: a ViewPager2 holds two TagChoiceFragment pages, built with
 * newInstance(1) and newInstance(0), under a MagicIndicator tab bar labelled from tabTitles. The
 * search field sends its text to the page that is showing: on every text change, on every tab tap,
 * and as a reload when the keyboard search or done action fires. fragments and tabTitles are read
 * by the same index, so their order has to match. The tag that was passed in arrives as tagInfo,
 * and a chosen tag goes back to the caller through finishWithResult as a RESULT_OK intent under
 * the same KEY_DATA key.
 */
package com.quatevex.yishopcustomer.Activity.ShortVideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.FragmentTabAdapter;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.TagChoiceFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ViewPagerIndicatorBinder;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.callback.TextCallbacks;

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

public class TagChoiceActivity extends YSCBaseActivity implements TextCallbacks.TextChangeListener, TextView.OnEditorActionListener {

    @BindView(R.id.activity_search_srearch_button)
    TextView mSearchTextView;
    @BindView(R.id.activity_search_search_eidttext)
    CommonEditText mKeywordEditText;

    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;

    /**
     * Tab labels, by index; index i labels fragments.get(i).
     */
    List<String> tabTitles = Arrays.asList("商品", "品牌");
    /**
     * Pages in tab order; they are filled in onCreate before the adapter is attached.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Set each time from mViewPager.getCurrentItem() just before use, so it always points at the
     * page that was visible when it was last set.
     */
    TagChoiceFragment currentFragment;
    /**
     * Null when the starting intent carries no KEY_DATA extra, because getSerializableExtra
     * returns null for a missing key.
     */
    public TagInfoBean tagInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because the views bound with @BindView are used right
        // after that call returns, so the layout has to be in place by then.
        layoutId = R.layout.activity_short_video_tag_choice;
        super.onCreate(savedInstanceState);
        tagInfo = (TagInfoBean) getIntent().getSerializableExtra(RequestKey.KEY_DATA.getValue());
        applyStatusBarColor(Color.WHITE);
        // The first page, the "商品" tab, is built with argument 1, and the second page, the "品牌"
        // tab, with argument 0.
        fragments.add(TagChoiceFragment.newInstance(1));
        fragments.add(TagChoiceFragment.newInstance(0));

        // The limit equals the page count (2), so the adapter can keep both fragments alive while
        // either one is on screen.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentTabAdapter(this, fragments));

        initMagicIndicator();
        mKeywordEditText.setHint("搜索标签~");
        mSearchTextView.setText("取消");
        // The right-hand button is relabelled "取消" and only closes the screen; it sets no result.
        mSearchTextView.setOnClickListener(view -> {
            finish();
        });

        mKeywordEditText.setTextWatcherListener(this);
        mKeywordEditText.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyword field is handled here; any other view falls through and returns false,
        // leaving the default editor handling in place.
        switch (textView.getId()) {
            case R.id.activity_search_search_eidttext:
                // actionId 0 is EditorInfo.IME_ACTION_UNSPECIFIED, the value reported for a plain
                // Enter key.
                if (EditorInfo.IME_ACTION_SEARCH == actionId
                        || EditorInfo.IME_ACTION_DONE == actionId
                        || actionId == 0) {
                    // A hardware Enter reports both key down and key up; only key down reloads.
                    if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Only the visible page reloads; the other page keeps its current results
                    // until it is reloaded itself.
                    currentFragment = (TagChoiceFragment) fragments.get(mViewPager.getCurrentItem());
                    currentFragment.reload();
                    return true;
                }
                // Any other action on the keyword field returns false, so the system handles it.
                break;
        }
        return false;
    }

    @Override
    public void onTextChanged(EditText widget, String text) {
        // Each keystroke pushes the full field text to the visible page only; the page is not
        // reloaded here, that happens on the search action.
        if (widget.getId() == R.id.activity_search_search_eidttext) {
            currentFragment = (TagChoiceFragment) fragments.get(mViewPager.getCurrentItem());
            currentFragment.setKeyword(mKeywordEditText.getText().toString());
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivityContext());
        // Adjust mode spreads the two titles across the full bar width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text, not the whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getActivityContext().getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(10);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                titleView.setNormalColor(Color.parseColor("#A5A5A5"));
                titleView.setSelectedColor(Color.parseColor("#353535"));
                titleView.setText(tabTitles.get(index));
                // A tab tap switches the page first and then sends the field's text to the page
                // that is now current, so a keyword typed on one tab carries over to the other.
                titleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                    currentFragment = (TagChoiceFragment) fragments.get(mViewPager.getCurrentItem());
                    currentFragment.setKeyword(mKeywordEditText.getText().toString());
                });
                return titleView;
            }
        });

        mIndicator.setNavigator(commonNavigator);
        ViewPagerIndicatorBinder.bindToPager(mIndicator, mViewPager);
    }

    /**
     * Opens the soft keyboard on the keyword field when an EVENT_SHOW_KEYWORDS message arrives;
     * every other event type goes to the base class.
     */
    @Override
    public void onEvent(EventMessage message) {
        EventType eventType = EventType.fromValue(message.getType());
        switch (eventType) {
            case EVENT_SHOW_KEYWORDS: {
                ViewUtils.showKeyboard(this, mKeywordEditText);
            }
            break;
            default:
                super.onEvent(message);
        }
    }

    /**
     * Returns the chosen tag to the caller under the same KEY_DATA key that onCreate reads, with
     * RESULT_OK, and then closes the screen.
     */
    public void finishWithResult(TagInfoBean bean) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_DATA.getValue(), bean);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }
}
