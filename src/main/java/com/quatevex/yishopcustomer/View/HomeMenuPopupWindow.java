/*
 * Drop-down menu shown as a popup one third of the screen wide. The constructor inflates the menu
 * layout and wires every entry, plus the blank area, to the single click listener the caller
 * supplies, so the caller tells entries apart by view id. It then picks which entries show from
 * menuType and an app-wide flag. toggle opens the popup near the top of the screen, or dismisses
 * it if it is already showing.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class HomeMenuPopupWindow extends PopupWindow {

    private View contentView;
    private LinearLayout homeMenu;
    private LinearLayout categoryMenu;
    private LinearLayout messageMenu;
    private LinearLayout cartMenu;
    private LinearLayout userMenu;
    private LinearLayout followingMenu;
    private LinearLayout shareMenu;
    private RelativeLayout blankLayout;
    private View.OnClickListener clickListener;
    private Context context;
    private int menuType;
    private int screenWidth;
    private int popupWidth;

    public HomeMenuPopupWindow(Activity context, int menuType, View.OnClickListener clickListener) {
        super();

        this.context = context;
        this.menuType = menuType;
        this.clickListener = clickListener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 引入窗口配置文件
        contentView = inflater.inflate(R.layout.menu_popup_window, null);

        homeMenu = contentView.findViewById(R.id.activity_base_homeMenu);
        categoryMenu = contentView.findViewById(R.id.activity_base_categoryMenu);
        messageMenu = contentView.findViewById(R.id.activity_base_messageMenu);
        cartMenu = contentView.findViewById(R.id.activity_base_cartMenu);
        userMenu = contentView.findViewById(R.id.activity_base_userMenu);
        followingMenu = contentView.findViewById(R.id.action_my_following);
        shareMenu = contentView.findViewById(R.id.activity_base_share);
        blankLayout = contentView.findViewById(R.id.activity_base_blank);

        // All eight views get the same listener; blankLayout's visibility is never changed, so it
        // stays clickable in every menu type.
        homeMenu.setOnClickListener(this.clickListener);
        categoryMenu.setOnClickListener(this.clickListener);
        messageMenu.setOnClickListener(this.clickListener);
        cartMenu.setOnClickListener(this.clickListener);
        userMenu.setOnClickListener(this.clickListener);
        followingMenu.setOnClickListener(this.clickListener);
        shareMenu.setOnClickListener(this.clickListener);
        blankLayout.setOnClickListener(this.clickListener);

        // Runs on the freshly inflated views, before the window itself is configured.
        updateMenuVisibility();

        // 获取屏幕的宽和高
        int screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
        screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        popupWidth = screenWidth / 3 * 1;
        // Integer division: a 1080-pixel screen gives 360, and so does a 1081-pixel one.
        this.setWidth(popupWidth);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Focusable plus outside-touchable, with the background set below, lets a touch outside
        // the popup or Back dismiss it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 设置弹出窗体的背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent background lets only the layout's own drawing show.
        this.setAnimationStyle(R.style.MenuPopAnimaiton);
    }

    private void updateMenuVisibility() {

        // Types 1 and 3 show the same set: home, category, cart and user. Type 2 shows share in
        // place of category; type 4 shows home, category, cart, user and share. Message and
        // following are hidden in every type. Any other value changes nothing and leaves the
        // visibility from the layout.
        switch (this.menuType) {
            case 1:
                setViewVisible(homeMenu, true);
                setViewVisible(categoryMenu, true);
                setViewVisible(messageMenu, false);
                setViewVisible(cartMenu, true);
                setViewVisible(userMenu, true);
                setViewVisible(followingMenu, false);
                setViewVisible(shareMenu, false);
                break;
            case 2:
                setViewVisible(homeMenu, true);
                setViewVisible(categoryMenu, false);
                setViewVisible(messageMenu, false);
                setViewVisible(cartMenu, true);
                setViewVisible(userMenu, true);
                setViewVisible(followingMenu, false);
                setViewVisible(shareMenu, true);
                break;
            case 3:
                setViewVisible(homeMenu, true);
                setViewVisible(categoryMenu, true);
                setViewVisible(messageMenu, false);
                setViewVisible(cartMenu, true);
                setViewVisible(userMenu, true);
                setViewVisible(followingMenu, false);
                setViewVisible(shareMenu, false);
                break;
            case 4:
                setViewVisible(homeMenu, true);
                setViewVisible(categoryMenu, true);
                setViewVisible(messageMenu, false);
                setViewVisible(cartMenu, true);
                setViewVisible(userMenu, true);
                setViewVisible(followingMenu, false);
                setViewVisible(shareMenu, true);
                break;
        }

        // Checked after the switch, so this flag hides the category entry whatever menuType chose.
        if (AppState.getInstance().showMoreCatButton == false){
            setViewVisible(categoryMenu, false);
        }
    }

    private void setViewVisible(View view, boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so hidden entries take no space and the wrap-content
            // height shrinks.
            view.setVisibility(View.GONE);
        }
    }

    public void toggle(View parent) {
        // A null anchor makes toggle do nothing, even when the popup is showing.
        if (parent != null) {
            if (!this.isShowing()) {
                // x is half the screen minus half the popup, less 3dp: on a 1080-pixel screen the
                // 360-pixel popup starts at 360 px minus 3dp. y places it 54dp down from the top.
                this.showAtLocation(parent, Gravity.TOP, screenWidth / 2 - popupWidth / 2 - ViewUtils.dpToPx(context, 3.0f), ViewUtils.dpToPx(context, 54.0f));
            } else {
                this.dismiss();
            }
        }
    }
}
