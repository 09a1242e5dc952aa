/*
 * Hosts a four-tab points page inside ShellActivity. start builds the intent: it names this
 * fragment, sets layout flag "1", sets KEY_REQUIRE_SIGNIN to "true" and adds the page name only
 * when one is given. onCreateView labels the tabs from AppState's integralName and routes six
 * views to onClick. On a fresh creation it also opens the first tab by calling onClick with the
 * tab chosen from the page extra. onClick maps each tab to a new child fragment and passes it to
 * showTab, which moves the highlight from selectedTab to the new tab and swaps the child in the
 * frame.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import butterknife.BindView;

/**
 * 我的积分: four tabs in one frame (my points, exchange orders, points details, after-sales).
 * The page to show first comes as the name of its fragment.
 */
public class UserIntegralFragment extends YSCBaseFragment {

    @BindView(R.id.textView_exchange)
    TextView textView_exchange;
    @BindView(R.id.textView_back_list)
    TextView textView_back_list;
    @BindView(R.id.textView_integration_details)
    TextView textView_integration_details;
    @BindView(R.id.textView_my_points)
    TextView textView_my_points;
    @BindView(R.id.order_status_linear_layout)
    View order_status_linear_layout;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.btn_more_dark)
    View btn_more_dark;
    @BindView(R.id.img_back)
    View img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_search)
    View img_search;

    /**
     * The tab currently highlighted; null until the first showTab call, so that first call has no
     * earlier tab to reset.
     */
    private TextView selectedTab;

    /**
     * @param page the simple name of the tab's fragment (e.g. "IntegralOrderListFragment"), or null for my points
     */
    public static void start(Context context, String page) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserIntegralFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        // With no page extra, getStringExtra later returns null, which matches none of the names
        // in onCreateView and so opens the my points tab.
        if (page != null) {
            intent.putExtra(RequestKey.KEY_PAGE.getValue(), page);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start with the same arguments.
     */
    public static void openIntegralPage(Context context, String page) {
        start(context, page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onCreateView calls the base onCreateView.
        layoutResId = R.layout.fragment_user_integral;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The configured name for points becomes part of three labels, e.g. a name N gives "我的N"
        // on the title and first tab and "N明细" on the details tab.
        String points = AppState.getInstance().integralName;
        tv_title.setText("我的" + points);
        textView_my_points.setText("我的" + points);
        textView_exchange.setText(R.string.integralExchange);
        textView_integration_details.setText(points + "明细");
        textView_back_list.setText(R.string.integralBackList);
        img_search.setVisibility(View.GONE);
        // One listener for all six views; onClick tells them apart by view id.
        for (View button : new View[]{textView_my_points, textView_exchange, textView_integration_details, textView_back_list, img_back, btn_more_dark}) {
            button.setOnClickListener(this);
        }
        // Skipped when state is being restored, because the child fragment manager brings back the
        // child that was committed before.
        if (savedInstanceState == null) {
            String page = getActivity().getIntent().getStringExtra(RequestKey.KEY_PAGE.getValue());
            // Page names are compared with the child fragments' simple names; any other value,
            // including null, falls through to my points.
            if ("IntegralOrderListFragment".equals(page)) {
                onClick(textView_exchange);
            } else if ("ChildIntegrationDetailsFragment".equals(page)) {
                onClick(textView_integration_details);
            } else if ("IntegralBackListFragment".equals(page)) {
                onClick(textView_back_list);
            } else {
                onClick(textView_my_points);
            }
        }
        return view;
    }

    /**
     * Example: from my points to exchange, the my points tab is unselected and set back to
     * color_353535, then exchange is selected, colored with the primary color and its fragment
     * replaces the frame's content.
     */
    private void showTab(TextView tab, Fragment fragment) {
        if (selectedTab != null) {
            selectedTab.setSelected(false);
            selectedTab.setTextColor(getResources().getColor(R.color.color_353535));
        }
        selectedTab = tab;
        tab.setSelected(true);
        tab.setTextColor(AppState.getInstance().getPrimaryColor());
        // commitAllowingStateLoss lets the swap proceed even after state has been saved, at the
        // cost of the swap being lost on restore; each click builds a new child, so tapping the
        // current tab reloads it.
        getChildFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_my_points:
                showTab(textView_my_points, new ChildUserIntegralFragment());
                break;
            case R.id.textView_exchange:
                showTab(textView_exchange, new IntegralOrderListFragment());
                break;
            case R.id.textView_integration_details:
                showTab(textView_integration_details, ChildIntegrationDetailsFragment.newInstance(true));
                break;
            case R.id.textView_back_list:
                showTab(textView_back_list, new IntegralBackListFragment());
                break;
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.btn_more_dark:
                // The host activity is cast to YSCBaseActivity; initPopupMenu is called first and
                // moreMenu is then toggled against the window's decor view.
                YSCBaseActivity activity = (YSCBaseActivity) getActivity();
                activity.initPopupMenu();
                activity.moreMenu.toggle(activity.getWindow().getDecorView());
                break;
            default:
                // Any other id goes to the base class handler.
                super.onClick(v);
                break;
        }
    }
}
