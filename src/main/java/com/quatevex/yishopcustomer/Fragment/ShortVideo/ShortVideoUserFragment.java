/*
 * Shows the current user's short-video profile: a header with avatar, counts, sex, rank and
 * self-introduction, above three tabs whose pages sit in a ViewPager2 under a MagicIndicator title
 * strip. onCreateView calls initView, which builds the pages and then calls initIndicator to tie
 * the strip to the pager. The tab list and the page list are both indexed by the pager position. A
 * pull-down or an EVENT_REFRESH_USER_INFO event starts a refresh that reloads the page on screen.
 * updateUserInfo, when called, writes the tab counts and, during a refresh, ends it and redraws
 * the header. The floating first-note tip and its bounce animation follow noteTipShown and the
 * selected page.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.animation.ObjectAnimator;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatevex.yishopcustomer.Activity.ShortVideo.ShortVideoPublishActivity;
import com.quatevex.yishopcustomer.Adapter.FragmentTabAdapter;
import com.quatevex.yishopcustomer.Fragment.ProfileFragment;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.UserCardListBean;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.CustomeRefreshHeader;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UserIndicatorModel;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Also acts as the refresh listener that initView gives to refreshLayout, so a pull-down lands in
 * onRefresh on this fragment.
 */
public class ShortVideoUserFragment extends YSCBaseFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    /**
     * Filled in initView, which clears it first. Each page is an AttentionFragment, and the page order must match
     * userIndicators.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles and counts in page order. Created only in initIndicator, so updateUserInfo must
     * not run before onCreateView has called initView. Each count string starts out empty.
     */
    List<UserIndicatorModel> userIndicators;

    /**
     * Set to true by the first showFirstNoteTip call and never reset here. After that, the tip
     * comes back whenever page 0 is selected or the fragment resumes on page 0; hideFirstNoteTip
     * only hides it.
     */
    private boolean noteTipShown = false;

    /**
     * Kept so updateUserInfo can call notifyDataSetChanged, which makes the strip ask getTitleView
     * again and so pick up the new counts.
     */
    CommonNavigatorAdapter indicatorAdapter;

    /**
     * Last self-introduction shown. It comes from a non-empty server value or from the edit
     * screen's result, and it is handed back to that screen when the description is tapped. It
     * stays null until one of those arrives.
     */
    String selfIntroduction;

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu_more)
    ImageView ivMenuMore;
    @BindView(R.id.riv_user_head)
    RoundedImageView rivUserHead;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_follow_num_name)
    TextView tvFollowNumName;
    @BindView(R.id.tv_fans_num_name)
    TextView tvFansNumName;
    @BindView(R.id.tv_like_num_name)
    TextView tvLikeNumName;
    @BindView(R.id.tv_action_edit)
    TextView tvActionEdit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_sex_tip)
    ImageView ivSexTip;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_desp)
    TextView tvDesp;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_firt_note_tip)
    ImageView ivFirstNoteTip;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.iv_desp_right_arrow)
    ImageView ivDespRightArrow;

    /**
     * Builds the three tab entries and the title strip, then forwards the pager's events so the
     * strip follows swipes. initView calls it after the pager already has its adapter.
     */
    private void initIndicator() {
        userIndicators = new ArrayList<>();
        // Only the titles are set here; numStr stays empty until updateUserInfo writes a value
        // such as "(12)".
        userIndicators.add(new UserIndicatorModel("笔记",""));
        userIndicators.add(new UserIndicatorModel("收藏",""));
        userIndicators.add(new UserIndicatorModel("赞过",""));

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setBackgroundColor(Color.WHITE);
        indicatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return userIndicators.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, 26 dp converted
                // to pixels, not at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getContext().getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(10f);
                indicator.setLineWidth(ViewUtils.dpToPx(getContext(), 26f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated with no parent and then handed to CommonPagerTitleView as its content.
                // Each call makes a fresh view, so the current numStr is read every time the strip
                // rebuilds.
                View view = LayoutInflater.from(context).inflate(R.layout.item_short_video_user_indicator, null);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvNum = view.findViewById(R.id.tv_num);
                tvTitle.setText(userIndicators.get(index).titleStr);
                tvNum.setText(userIndicators.get(index).numStr);

                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int i, int i1) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                        // onEnter() applies the dark bold style and onLeave() the grey regular one.
                        // Title and count always change together.
                        tvTitle.setTextColor(Color.parseColor("#353535"));
                        tvNum.setTextColor(Color.parseColor("#353535"));
                        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                        tvNum.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    @Override
                    public void onSelected(int i, int i1) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                        tvTitle.setTextColor(Color.parseColor("#A5A5A5"));
                        tvNum.setTextColor(Color.parseColor("#A5A5A5"));
                        tvTitle.setTypeface(Typeface.DEFAULT);
                        tvNum.setTypeface(Typeface.DEFAULT);
                    }
                });
                // index is captured for each title, so tapping the third title selects page 2.
                commonPagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));

                return commonPagerTitleView;
            }
        };

        commonNavigator.setAdapter(indicatorAdapter);
        indicator.setNavigator(commonNavigator);
        // Nothing else in this code feeds the strip page events, so these three forwards are what
        // make it track scrolling and selection.
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int i) {
                super.onPageScrollStateChanged(i);
                indicator.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                super.onPageScrolled(i, v, i1);
                indicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                indicator.onPageSelected(i);
                // The tip belongs to page 0 only. Selecting another page hides it and cancels its
                // animation. Coming back replays it if it was shown before.
                if(i == 0 && noteTipShown){
                    showFirstNoteTip();
                }else {
                    hideFirstNoteTip();
                }
            }
        });
    }

    /**
     * Sets up refresh, the edit-button outline, the three pages and the tab strip, in that order,
     * then moves to the page named in the arguments. It reads the bound view fields, so it runs
     * after super.onCreateView.
     */
    private void initView() {
        refreshLayout.setRefreshHeader(new CustomeRefreshHeader(getContext()));
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);

        tvActionEdit.setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(R.color.colorThree, 0.6f, 0, 50F));

        // Clearing first keeps exactly three pages if the view is created again for the same
        // fragment instance.
        fragments.clear();
        fragments.add(AttentionFragment.newInstance(3, null));
        fragments.add(AttentionFragment.newInstance(4, null));
        fragments.add(AttentionFragment.newInstance(5, null));
        // With three pages and a limit of 3 on each side, every page stays within the kept range,
        // so switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(3);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(this, fragments);
        viewpager.setAdapter(fragmentTabAdapter);

        // By this point the pager already holds the pages that the strip's tab taps and page
        // callbacks refer to.
        initIndicator();

        //设置默认显示第几页
        if (getArguments() != null) {
            // getInt gives 0 when the key is absent, so arguments without it open the first page.
            int index = getArguments().getInt("SHORT_VIDEO_USER_PAGE_INDEX");
            viewpager.setCurrentItem(index);
        }

    }

    /**
     * Stores the start page under the key initView reads; for example, newInstance(2) opens on the
     * third tab.
     */
    public static ShortVideoUserFragment newInstance(int pairIndex) {
        ShortVideoUserFragment shortVideoUserFragment = new ShortVideoUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SHORT_VIDEO_USER_PAGE_INDEX", pairIndex);
        shortVideoUserFragment.setArguments(bundle);
        return shortVideoUserFragment;
    }

    @OnClick({R.id.iv_back, R.id.iv_menu_more, R.id.tv_follow_num, R.id.tv_fans_num,
            R.id.tv_like_num, R.id.tv_desp, R.id.tv_action_edit, R.id.iv_firt_note_tip})
    public void onViewClicked(View view) {
        //双击 则return
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                hideActivityLoading();
                break;
            case R.id.iv_menu_more:
                setupStatusBar();
                break;
            case R.id.tv_follow_num:
                // The follow and fans counts open the same screen, differing only in the value 1
                // or 2 passed to launch.
                NewFansFragment.launch(getContext(), 1);
                break;
            case R.id.tv_fans_num:
                NewFansFragment.launch(getContext(), 2);
                break;
            case R.id.tv_like_num:
                NewLikeFragment.launch(getContext());
                break;
            case R.id.tv_desp:
                // Request code 1 pairs this launch with the case 1 branch of onActivityResult. The
                // current selfIntroduction, which may be null, is passed to the edit screen.
                startActivityForResult(SelfProfileFragment.createIntent(getContext(), selfIntroduction), 1);
                break;
            case R.id.tv_action_edit:
                ProfileFragment.start(getContext());
                break;
            case R.id.iv_firt_note_tip:
                // Goes through the base class's login-checked start rather than a plain
                // startActivity.
                startActivityWithLoginCheck(ShortVideoPublishActivity.class);
                break;
        }
    }


    /**
     * Created by the first showFirstNoteTip and reused after that. It is null until then, which is
     * why hideFirstNoteTip checks it.
     */
    ObjectAnimator firstNoteAnimator;

    /**
     * Marks the tip as shown, makes it visible and starts the bounce from the beginning. Example:
     * translationY goes 0, -15, 0 pixels over 800 ms and repeats 3 more times, so one run lasts
     * 3.2 s and ends with the tip at rest.
     */
    public void showFirstNoteTip(){
        noteTipShown = true;
        ivFirstNoteTip.setVisibility(View.VISIBLE);
        if(firstNoteAnimator == null){
            firstNoteAnimator = ObjectAnimator.ofFloat(ivFirstNoteTip, "translationY", 0, -15, 0);
            firstNoteAnimator.setRepeatCount(3);
            firstNoteAnimator.setDuration(800);
            firstNoteAnimator.setInterpolator(new LinearInterpolator());
        }

        // A run already in progress is cancelled so the new run starts again from the first value,
        // 0.
        if(firstNoteAnimator.isRunning()){
            firstNoteAnimator.cancel();
        }
        firstNoteAnimator.start();
    }

    /**
     * Hides the tip but leaves noteTipShown set, so selecting page 0 or onResume can bring it
     * back.
     */
    public void hideFirstNoteTip(){
        ivFirstNoteTip.setVisibility(View.GONE);
        if(firstNoteAnimator != null){
            firstNoteAnimator.cancel();
        }
    }

    /**
     * Indexes userIndicators 0 to 2, so it relies on initIndicator having run. A null bean skips
     * the counts and, during a refresh, only ends that refresh.
     */
    public void updateUserInfo(UserCardListBean.DataBean.UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Counts are wrapped in brackets; a video_count of 12 shows as "(12)" under the first
            // tab.
            userIndicators.get(0).numStr =  "(" + userInfoBean.video_count + ")";
            userIndicators.get(1).numStr =  "(" + userInfoBean.collect_count + ")";
            userIndicators.get(2).numStr =  "(" + userInfoBean.like_count + ")";
            indicatorAdapter.notifyDataSetChanged();

        }

        // The header is filled only when refreshLayout exists and its isRefreshing() check passes. Otherwise
        // only the tab counts change. refreshLayout is null after unbind.
        if (refreshLayout == null || !refreshLayout.isRefreshing()) {
            return;
        }

        // Ends the refresh as successful before the null check, so a null bean still closes the
        // header.
        refreshLayout.finishRefresh(true);
        if (userInfoBean == null) {
            return;
        }
        // Falls back to user_name when nickname is empty.
        tvTitle.setText(StringUtil.isEmpty(userInfoBean.nickname) ? userInfoBean.user_name : userInfoBean.nickname);

        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(userInfoBean.headimg), rivUserHead);
        int mainTextColor;
        // With a background image, the header uses white text, white dividers, a white arrow and a
        // white outline. Without one, it uses dark text, uses colorThree for the rest and hides
        // the image view.
        if (!StringUtil.isEmpty(userInfoBean.short_video_user_background_image)) {
            ivTopBg.setVisibility(View.VISIBLE);
            mainTextColor = Color.WHITE;
            // The current time is added as a query parameter, so each refresh requests a different
            // URL for the same image.
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(userInfoBean.short_video_user_background_image + "?timestamp=" + System.currentTimeMillis()), ivTopBg);
            viewLine2.setBackgroundColor(Color.WHITE);
            viewLine3.setBackgroundColor(Color.WHITE);
            ivDespRightArrow.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_arrow_right_gray,Color.WHITE));
            tvActionEdit.setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(R.color.white, 0.6f, 0, 50F));
        } else {
            mainTextColor = getResources().getColor(R.color.black_333333);
            tvActionEdit.setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(R.color.colorThree, 0.6f, 0, 50F));
            ivDespRightArrow.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_arrow_right_gray,getResources().getColor(R.color.colorThree)));
            viewLine2.setBackgroundColor(getResources().getColor(R.color.colorThree));
            viewLine3.setBackgroundColor(getResources().getColor(R.color.colorThree));
            ivTopBg.setVisibility(View.GONE);
        }
        // Every header label below gets the one colour chosen above.
        tvFollowNum.setTextColor(mainTextColor);
        tvFollowNumName.setTextColor(mainTextColor);

        tvFansNum.setTextColor(mainTextColor);
        tvFansNumName.setTextColor(mainTextColor);

        tvLikeNum.setTextColor(mainTextColor);
        tvLikeNumName.setTextColor(mainTextColor);

        tvActionEdit.setTextColor(mainTextColor);
        tvAddress.setTextColor(mainTextColor);


        tvSex.setTextColor(mainTextColor);
        tvMember.setTextColor(mainTextColor);
        tvDesp.setTextColor(mainTextColor);

        tvFollowNum.setText(userInfoBean.follow_count);
        tvFansNum.setText(userInfoBean.fans_count);
        tvLikeNum.setText(userInfoBean.like_collection_count);

        if (!StringUtil.isEmpty(AppState.getInstance().downloadUrl)) {
            tvAddress.setText(AppState.getInstance().downloadUrl +  AppState.getInstance().uploadUrl);
        }else {
            tvAddress.setText("地球某处");
        }

        //性别：1 男，0 保密，其他为女
        switch (userInfoBean.sex) {
            case "1":
                ivSexTip.setImageResource(R.mipmap.icon_short_video_man);
                tvSex.setText("男");
                break;
            case "0":
                tvSex.setText("保密");
                break;
            default:
                ivSexTip.setImageResource(R.mipmap.icon_short_video_woman);
                tvSex.setText("女");
                break;
        }
        tvMember.setText(userInfoBean.rank_name);

        // An empty introduction leaves selfIntroduction at its earlier value and shows the hint
        // string instead.
        if (!StringUtil.isEmpty(userInfoBean.self_introduction)) {
            selfIntroduction = userInfoBean.self_introduction;
            tvDesp.setText(selfIntroduction);
        } else {
            tvDesp.setText(getString(R.string.shortVideoDespTip));
        }
    }

    /**
     * Starts a refresh rather than ending one: autoRefresh opens the header and reaches onRefresh
     * through the listener set in initView.
     */
    public void finishRefresh(){
        // The pager makes its pages when the tab first shows, and the notes page then starts this
        // refresh itself; before that onRefresh would have no page to load.
        if (!fragments.get(viewpager.getCurrentItem()).isAdded()) {
            return;
        }
        refreshLayout.autoRefresh();
    }

    /**
     * Reloads only the page on screen, from its first page. Within this code, the header is closed
     * only by updateUserInfo's finishRefresh(true). The cast holds because initView adds only
     * AttentionFragment pages.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((AttentionFragment) fragments.get(viewpager.getCurrentItem())).reloadFromFirstPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the layout id is already set when
        // super.onCreateView reads it.
        layoutResId = R.layout.fragment_short_video_user;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initView reads the bound view fields, so it comes after super.onCreateView.
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the tip's bounce on return when page 0 is current and the tip was shown before.
        if(viewpager.getCurrentItem() == 0 && noteTipShown){
            showFirstNoteTip();
        }
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // Only EVENT_REFRESH_USER_INFO is handled here, by starting a refresh; every other event
        // goes to the base class.
        EventType eventType = EventType.fromValue(eventMessage.getType());
        switch (eventType) {
            case EVENT_REFRESH_USER_INFO:
                finishRefresh();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled edit, or a result with no Intent, leaves the shown introduction unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if(data == null){
            return;
        }

        switch (requestCode){
            // Request code 1 comes from the description tap. The edited text is read from the
            // KEY_DATA extra and shown; it is null if that extra is absent.
            case 1:
                selfIntroduction = data.getStringExtra(RequestKey.KEY_DATA.getValue());
                tvDesp.setText(selfIntroduction);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }
}
