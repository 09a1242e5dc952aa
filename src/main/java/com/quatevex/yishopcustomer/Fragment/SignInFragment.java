/*
 * Shows a daily sign-in page: refreshData requests the sign-in info (tag 1), and handleSignInData
 * fills the title, background, counters, calendar marks and reward list from it. Tapping the
 * sign-in button sends a second request (tag 2). On success, handleSignInSuccess locks the button,
 * shows any awarded gifts and calls refreshData again. The parsed info is kept in signInData for
 * the rule dialog, and shareData holds values for ShareActivity. The animationEnabled flag stops
 * the button's pulsing loop once the user has signed in. initViews runs before the first
 * refreshData, so giftAdapter exists before any response is handled.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.CustomTarget;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.SignInRewardAdapter;
import com.quatevex.yishopcustomer.ResponseModel.User.SignInModel;
import com.quatevex.yishopcustomer.ResponseModel.User.SignInSuccessModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.SignInGiftDialog;
import com.quatevex.yishopcustomer.View.SignInRuleDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignInFragment extends YSCBaseFragment {

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.fragment_sign_in_iv_bg)
    ImageView fragmentSignInIvBg;
    @BindView(R.id.fragment_sign_in_tv_signTip)
    TextView fragmentSignInTvSignTip;
    @BindView(R.id.fragment_sign_in_tv_continuNum)
    TextView continuNum;
    @BindView(R.id.fragment_sign_in_tv_cumulativeNum)
    TextView cumulativeNum;
    @BindView(R.id.fragment_sign_in_signView)
    ImageView signView;
    @BindView(R.id.fragment_sign_in_tv_month)
    TextView fragmentSignInTvMonth;
    @BindView(R.id.fragment_sign_in_tv_monthLeft)
    ImageView fragmentSignInTvMonthLeft;
    @BindView(R.id.fragment_sign_in_tv_monthRight)
    ImageView fragmentSignInTvMonthRight;
    @BindView(R.id.fragment_sign_in_calander)
    CalendarView calendarView;
    @BindView(R.id.fragment_sign_in_tv_reword_tip)
    TextView fragmentSignInTvRewordTip;
    @BindView(R.id.fragment_sign_in_crv)
    RecyclerView fragmentSignInCrv;
    @BindView(R.id.view_foreground)
    View foregroundView;
    @BindView(R.id.fragment_sign_in_tv_rule)
    TextView ruleTv;

    /**
     * Last parsed sign-in info. It stays null until the first tag 1 response arrives, which is why
     * the rule click checks it before opening the dialog.
     */
    private SignInModel.SignInData signInData;

    /**
     * Created only when today's sign-in is still open. Each animation's end callback starts the
     * other one.
     */
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Cleared once the user has signed in, so the listener stops restarting the animations.
     */
    private boolean animationEnabled = true;

    private SignInRewardAdapter giftAdapter;



    // Alternates the two animations on the sign-in button until the user has signed in
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Without this check, each finished animation would start the next one forever, even
            // after the button shows the success image.
            if(!animationEnabled)return;

            // Picks the opposite animation to the one that just ended, so the button loops hide,
            // show, hide.
            if (animation.hashCode() == showAnimation.hashCode()) {
                signView.startAnimation(hideAnimation);
            } else {
                signView.startAnimation(showAnimation);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public boolean isInRootActivity() {
        return false;
    }


    /**
     * Holds the link, title, description and image in that order, filled from the response's seo
     * block. If no seo block ever arrives, ShareActivity receives an empty list.
     */
    public ArrayList<String> shareData = new ArrayList<>();



    @Override
    public void onShareMenuClick() {
        openShareActivity();

    }

    @Override
    protected void handleResponseSucceed(int tag, String content) {
        // Tag 1 comes from refreshData and tag 2 from the sign-in button in onClick.
        switch (tag) {
            case 1:
                // 获取签到信息
                handleSignInData(content);
                break;
            case 2:
                // 点击签到
                handleSignInSuccess(content);
            default:

                break;
        }
    }


    public void openShareActivity() {
        Log.d("SHARE", "openShareActivity: ");
        Intent i = new Intent(getContext(), ShareActivity.class);
        i.putStringArrayListExtra("share_data", shareData);
        i.putExtra("share_type", 6);
        startActivity(i);
    }

    private void handleSignInData(String content) {
        ResponseParser.parse(content, SignInModel.class, new ResponseParser.ResponseCallback<SignInModel>() {
            @Override
            public void onSuccess(SignInModel model) {
                // The server may send "false" instead of a count. Turning it into "0" keeps the
                // counter text numeric and lets Integer.valueOf parse it for the reward comparison
                // below.
                if ("false".equalsIgnoreCase(model.data.continue_sign_in)) {
                    model.data.continue_sign_in = "0";
                }

                // The list is replaced only when seo is present; otherwise the previous share
                // values stay.
                if (!ViewUtils.isNull(model.data.seo)) {
                    shareData.clear();
                    shareData.add(model.data.seo.share_link);
                    shareData.add(model.data.seo.share_title);
                    shareData.add(model.data.seo.share_desc);
                    shareData.add(model.data.seo.share_img);
                }



                signInData = model.data;

                // The foreground view covers the page until the first info response has been
                // applied.
                foregroundView.setVisibility(View.GONE);
                getActivity().setTitle(model.data.sign_in_title);

                if(!StringUtil.isEmpty(model.data.sign_in_back_color))
                    rootView.setBackgroundColor(Color.parseColor(model.data.sign_in_back_color));


                // With no picture URL, a bundled image is used. Otherwise the bitmap is set only
                // when the image loader reports it ready.
                if(StringUtil.isEmpty(model.data.sign_in_back_pic)){
                    fragmentSignInIvBg.setImageResource(R.mipmap.sign_top_bg);
                }else {
                    ViewUtils.loadBitmap(getContext(), ViewUtils.getImageUrl(model.data.sign_in_back_pic), new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            fragmentSignInIvBg.setImageBitmap(resource);
                        }
                    });
                }

                fragmentSignInTvSignTip.setText("每日签到送" + model.data.day_award.points + model.data.day_award.bouns);
                continuNum.setText("" + model.data.continue_sign_in);
                cumulativeNum.setText("" + model.data.addup_sign_in);

                // If the user has already signed in today, the button is disabled, shows the
                // success image and the loop is turned off. Otherwise the loop starts with the
                // hide animation.
                if (model.data.today_is_sign_in) {
                    signView.setEnabled(false);
                    signView.clearAnimation();
                    signView.setImageResource(R.mipmap.btn_sign_in_success);
                    animationEnabled = false;
                } else {
                    signView.setImageResource(R.mipmap.btn_sign_in_now);

                    showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sign_in_show);
                    hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sign_in_hide);

                    showAnimation.setAnimationListener(animationListener);
                    hideAnimation.setAnimationListener(animationListener);
                    signView.startAnimation(hideAnimation);
                }

                // 标记签到日期
                try {
                    // Old marks are cleared first, so a refresh after signing in does not keep
                    // stale marks. Each list is parsed in its own try block, so a malformed gift
                    // list does not prevent the signed-in dates from being marked.
                    calendarView.clearSchemeDate();
                    if(!StringUtil.isEmpty(model.data.show_cycle_days)) {
                        List<SignInModel.SchemeData> schemeDataList = JSON.parseArray(model.data.show_cycle_days, SignInModel.SchemeData.class);
                        for (SignInModel.SchemeData data : schemeDataList) {
                            // The month from the server is shifted by one before it goes to the
                            // calendar; for example m = 0 becomes month 1.
                            calendarView.addSchemeDate(buildScheme(data.y, data.m + 1, data.d, "礼物"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if(!StringUtil.isEmpty(model.data.js_date)) {
                        List<SignInModel.SchemeData> schemeDataList = JSON.parseArray(model.data.js_date, SignInModel.SchemeData.class);
                        for (SignInModel.SchemeData data : schemeDataList) {
                            calendarView.addSchemeDate(buildScheme(data.y, data.m + 1, data.d, "已签到"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                fragmentSignInTvRewordTip.setText(model.data.start_time + "-" + model.data.end_time + "连续签到可领取以下奖励：");
                List<SignInModel.GiftData> rewardDataList = new ArrayList<>();
                if(!StringUtil.isEmpty(model.data.cycle_days_list)) {
                    // Each entry's key is the number of consecutive days needed for that reward.
                    // Its value is a JSON object whose "1", "points" and "bonus" fields fill the
                    // gift item.
                    for (Map.Entry<String, String> entry : model.data.cycle_days_list.entrySet()) {
                        SignInModel.GiftData dataBean = new SignInModel.GiftData();
                        JSONObject object = JSON.parseObject(entry.getValue());
                        dataBean.addupDays = entry.getKey();
                        dataBean.pointNum = object.getString("1");
                        dataBean.points = object.getString("points");
                        dataBean.bonus = object.getString("bonus");
                        // A reward counts as received when its required days do not exceed the
                        // current streak. For example, with a streak of "5", key "3" is received
                        // and key "7" is not. A non-numeric key or streak makes Integer.valueOf
                        // throw.
                        dataBean.isReceived = Integer.valueOf(entry.getKey()) <= Integer.valueOf(model.data.continue_sign_in);
                        rewardDataList.add(dataBean);

                    }
                }

                // The adapter's whole list is replaced on every info response.
                giftAdapter.setList(rewardDataList);
            }
        });


    }

    /**
     * Builds a calendar mark for one day. The label is the scheme text the calendar stores for
     * that date.
     */
    private Calendar buildScheme(int y, int m, int d, String label) {
        Calendar schemeDate = new Calendar();
        schemeDate.setYear(y);
        schemeDate.setMonth(m);
        schemeDate.setDay(d);
        schemeDate.setScheme(label);
        return schemeDate;
    }

    private void handleSignInSuccess(String content) {
        ResponseParser.parse(content, SignInSuccessModel.class, new ResponseParser.ResponseCallback<SignInSuccessModel>() {
            @Override
            public void onSuccess(SignInSuccessModel model) {
                // The flag is cleared before clearAnimation so the listener does not start another
                // animation.
                animationEnabled = false;

                signView.clearAnimation();
                signView.setEnabled(false);
                signView.setImageResource(R.mipmap.btn_sign_in_success);


                List<SignInModel.GiftData> rewardDataList = new ArrayList<>();
                // Each award item becomes up to two gift entries, one for points and one for
                // bonus, each marked received. An award with both values therefore yields two
                // entries.
                for(SignInSuccessModel.DataBean.AwardDataBean awardDataBean: model.data.award){
                    if(!StringUtil.isEmpty(awardDataBean.points)) {
                        SignInModel.GiftData data = new SignInModel.GiftData();
                        data.isReceived = true;
                        data.points = awardDataBean.points;
                        rewardDataList.add(data);
                    }

                    if(!StringUtil.isEmpty(awardDataBean.bonus)) {
                        SignInModel.GiftData data = new SignInModel.GiftData();
                        data.isReceived = true;
                        data.bonus = awardDataBean.bonus;
                        rewardDataList.add(data);
                    }
                }

                // The gift dialog opens only if at least one award had points or bonus.
                if(!StringUtil.isEmpty(rewardDataList))
                    new SignInGiftDialog(getContext(), rewardDataList).show();

                // Reloading the info updates the counters, calendar marks and reward states to
                // show today's sign-in.
                refreshData();
            }
        });
    }

    private void initViews() {
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar schemeDate) {
                return true;
            }

            @Override
            public void onCalendarInterceptClick(Calendar schemeDate, boolean isClick) {

            }
        });

        // The header shows "month月 year" and follows the calendar as it pages between months.
        fragmentSignInTvMonth.setText(calendarView.getCurMonth() + "月 " + calendarView.getCurYear());
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                fragmentSignInTvMonth.setText(month + "月 " + year);
            }
        });


        calendarView.setSchemeColor(Color.parseColor("#fe5f5f"), Color.WHITE, Color.parseColor("#fe5f5f"));

        // Each clickable view is tagged with a view type, which onClick switches on instead of
        // comparing view ids.
        ViewUtils.setViewType(signView, ViewType.VIEW_TYPE_SIGN_IN);
        signView.setOnClickListener(this);

        ViewUtils.setViewType(fragmentSignInTvMonthLeft, ViewType.VIEW_TYPE_MINUS);
        fragmentSignInTvMonthLeft.setOnClickListener(this);

        ViewUtils.setViewType(fragmentSignInTvMonthRight, ViewType.VIEW_TYPE_ADD);
        fragmentSignInTvMonthRight.setOnClickListener(this);

        fragmentSignInCrv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        giftAdapter = new SignInRewardAdapter();
        // The fragment is the adapter's click listener, so reward-item taps reach onClick.
        giftAdapter.clickListener = this;
        fragmentSignInCrv.setAdapter(giftAdapter);

        ViewUtils.setViewType(ruleTv, ViewType.VIEW_TYPE_TAB);
        ruleTv.setOnClickListener(this);
    }

    /**
     * Opens this page inside ShellActivity, which is given the fragment's simple class name. All
     * flags are passed as strings, including the menu style "2".
     */
    public static void launchSignInPage(Context context) {
        Intent i = new Intent();
        i.setClass(context, ShellActivity.class);
        i.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), SignInFragment.class.getSimpleName());
        i.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        i.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        i.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(2));
        context.startActivity(i);
    }

    @Override
    public void onClick(View v) {

        // A view with a type not listed here is ignored.
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_SIGN_IN:
                // Tag 2 routes the reply to handleSignInSuccess. Only the network is used, so no
                // cached result stands in for a new sign-in.
                HttpRequest request = new HttpRequest(ApiUrls.SIGN_IN, 2);
                requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
                break;
            case VIEW_TYPE_ADD:
                calendarView.scrollToNext();
                break;
            case VIEW_TYPE_MINUS:
                calendarView.scrollToPre();
                break;
            case VIEW_TYPE_TAB:
                // Before the first info response, signInData is null and the rule tap does
                // nothing.
                if (!ViewUtils.isNull(signInData))
                    new SignInRuleDialog(getContext(), signInData.sign_in_rule).show();
                break;
            case VIEW_TYPE_GIFT:
                new SignInGiftDialog(getContext(), ViewUtils.getExtraInfo(v, SignInModel.GiftData.class)).show();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the layout id is set before the view is built.
        layoutResId = R.layout.fragment_sign_in;
        getActivity().setTitle("签到");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews uses the bound view fields, so it must follow the super call.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initViews();

        refreshData();

        return v;
    }

    @Override
    public void refreshData() {
        // Tag 1 routes the reply to handleSignInData. The cache is skipped so each refresh gets
        // current counts.
        HttpRequest request = new HttpRequest(ApiUrls.SIGN_IN_INFO, 1);

        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
    }
}
