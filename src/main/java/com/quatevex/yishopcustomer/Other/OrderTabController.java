/*
 * Drives the drop-down of order categories on an order list screen. create builds the controller
 * and calls setupTabs, which makes the title, arrow and panel toggle the drop-down. It also fills
 * a FlowLayout with one rounded tab per title, with the tab at selectedIndex highlighted in the
 * primary color. Tapping a tab other than the current one opens that category's screen and
 * finishes the host, and every tab tap also folds the drop-down. The context must be an Activity,
 * since it is cast to one when a tab is chosen.
 */
package com.quatevex.yishopcustomer.Other;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Activity.GiftCardsActivity;
import com.quatevex.yishopcustomer.Fragment.OrderListFragment;
import com.quatevex.yishopcustomer.Fragment.OrderListFreeFragment;
import com.quatevex.yishopcustomer.Fragment.PlatBargain.PlatBargainOrderFragment;
import com.quatevex.yishopcustomer.Fragment.UserGroupOnListFragment;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.DrawableUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 初始化订单列表的标题
 */
public class OrderTabController implements View.OnClickListener {
    /**
     * Index into titles of the category the current screen shows; tapping that tab opens nothing.
     */
    private int selectedIndex = 0;


    private Context context;
    private View rootView;
    /**
     * The order of these titles fixes the indexes that onTabSelected switches on.
     */
    private List<String> titles = Arrays.asList("我的订单", "虚拟订单", "自由购订单", "堂内点餐订单", "提货券订单", "拼团订单", "砍价订单");
    private View controlRootLayout;
    private View arrowView;


    public OrderTabController(Context context, View rootView, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.rootView = rootView;
        this.context = context;
    }

    /**
     * Use this rather than the constructor: setupTabs sets controlRootLayout and arrowView, which
     * toggleDropdown reads, and it attaches the click listeners.
     */
    public static OrderTabController create(Context context, View rootView, int selectedIndex) {
        OrderTabController ctr = new OrderTabController(context, rootView, selectedIndex);
        ctr.setupTabs();
        return ctr;
    }

    /**
     * 设置所有订单的tab标签
     */
    private void setupTabs() {
        controlRootLayout = rootView.findViewById(R.id.control_root_layout);
        controlRootLayout.setOnClickListener(this);
        rootView.findViewById(R.id.tv_title).setOnClickListener(this);
        arrowView = rootView.findViewById(R.id.riv_arrow);
        arrowView.setVisibility(View.VISIBLE);
        arrowView.setOnClickListener(this);


        FlowLayout flowLayout = rootView.findViewById(R.id.flowLayout);
        int contentWidth = ViewUtils.getScreenWidth(context);
        // Three tabs per row: the screen width less 43 dp is split three ways, so on a 1080 px
        // screen where 43 dp is 129 px, each tab is 317 px wide and 35 dp tall.
        int itemWidth = (contentWidth - ViewUtils.dpToPx(context, 43.0F)) / 3;
        for (int i = 0; i < titles.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(titles.get(i));
            textView.setGravity(Gravity.CENTER);
            if (selectedIndex == i) {
                textView.setTextColor(AppState.getInstance().getPrimaryColor());
                textView.setBackground(DrawableManager.getInstance().createRoundDrawable(DrawableUtils.adjustColorAlpha(0.1f, AppState.getInstance().getPrimaryColor()), 20.0F));
            } else {
                textView.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#f2f2f2", 20.0F));
                textView.setTextColor(Color.parseColor("#353535"));
            }
            textView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewUtils.dpToPx(context, 35.0F)));
            textView.setOnClickListener(this);
            // Each tab's index is stored on its view so that onClick can read it back through
            // StringUtil.getPosition.
            StringUtil.setPosition(textView, i);
            flowLayout.addView(textView);
        }
    }


    private void startActivity(Class<?> activity) {
        startActivityWithExtras(activity, null);
    }

    private void startActivityWithExtras(Class<?> activity, Bundle extras) {
        Intent intent = new Intent(this.context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }

        this.context.startActivity(intent);
    }

    // 自由购订单
    private void openAllFreeOrders() {
        OrderListFreeFragment.start(context, "all", -1);
    }

    // 堂内点餐订单
    private void openPaidFreeOrders() {
        OrderListFreeFragment.start(context, "all", 1);
    }

    // 虚拟订单
    private void openMyOrders() {
        OrderListFragment.start(context, null, ApiUrls.VIRTUAL_ORDER);
    }

    /**
     * 处理标签点击
     */
    private void onTabSelected(int selectedIndex) {
        // The context is cleared after the first launch, so further taps before the Activity
        // closes start nothing more.
        if (selectedIndex != this.selectedIndex && context != null) {
            switch (selectedIndex) {
                case 0:
                    OrderListFragment.start(context, null, null);
                    break;
                case 1:
                    openMyOrders();
                    break;
                case 2:
                    openAllFreeOrders();
                    break;
                case 3:
                    openPaidFreeOrders();
                    break;
                case 4:
                    startActivity(GiftCardsActivity.class);
                    break;
                case 5:
                    // 拼团
                    UserGroupOnListFragment.launch(context);
                    break;
                case 6:
                    // 砍价
                    PlatBargainOrderFragment.launch(context, "bargain_all");
                    break;
                default:
                    break;
            }
            ((Activity) context).finish();
            context = null;
        }
    }

    private void rotateArrow(float start, float end) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(arrowView, "rotation", start, end);
        rotate.setDuration(200);
        rotate.start();
    }

    private void toggleDropdown() {
        // The panel's visibility holds the drop-down state; the arrow turns to -180 degrees when
        // it opens and back to 0 when it closes, over 200 ms.
        if (controlRootLayout.getVisibility() == View.VISIBLE) {
            controlRootLayout.setVisibility(View.GONE);
            rotateArrow(-180, 0);
        } else {
            controlRootLayout.setVisibility(View.VISIBLE);
            rotateArrow(0, -180);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.control_root_layout:
            case R.id.riv_arrow:
            case R.id.tv_title:
                toggleDropdown();
                break;
            // Any other view is taken as a tab: its category is launched first, then the drop-down
            // folds.
            default:
                int tag = StringUtil.getPosition(view);
                onTabSelected(tag);
                toggleDropdown();
                break;
        }
    }
}
