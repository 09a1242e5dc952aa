/*
 * Decides how a link inside a multi-format shop is handled. routeUrl returns false for tab links
 * (index, cart, user) and leaves them to the shop page, and dispatchUrlEvent posts the matching
 * tab-switch event on the default EventBus. Category links open the shop goods list with the
 * shop's nav data and colours. Every other link goes to ViewUtils.openLink.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;

/**
 * 多业态店铺里的链接：标签页链接（首页、购物车、会员）留给店铺自己切换，
 * 分类链接（末段为店铺 ID）带着店铺的标签和颜色打开店铺商品列表，其它链接交给应用的路由（ViewUtils.openLink）
 */
public class UrlRouter {

    /**
     * String.matches needs the whole link to match, so 'page/shopformats/index?x=1' is not a tab
     * link and falls through to the app router.
     */
    private static final String TAB_PATTERN = "^page/shopformats/(index|cart|user)$";

    /**
     * The trailing numeric segment is optional and captured as group 1, so a bare
     * 'page/shopformats/category' also matches.
     */
    private static final String CATEGORY_PATTERN = "^page/shopformats/category(?:/(\\d+))?$";

    /**
     * @param navList        店铺标签（JSON）
     * @param mainColor      店铺主色
     * @param secondaryColor 店铺辅助色
     * @return 处理了链接时为 true；标签页链接返回 false
     */
    public static boolean routeUrl(Context context, String link, String shopId, String navList, String mainColor, String secondaryColor) {
        // A null link is treated like a tab link: nothing is opened and false is returned.
        if (link == null || link.matches(TAB_PATTERN)) {
            return false;
        }
        if (link.matches(CATEGORY_PATTERN)) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity");
            // 链接末段是店铺 ID（ShopMultipleFormatsActivity 写的 page/shopformats/category/<shopId>）
            String linkShopId = link.replaceAll(CATEGORY_PATTERN, "$1");
            // Example: 'page/shopformats/category/12' yields '12'. Without the trailing segment,
            // group 1 is empty and the shopId argument is used instead.
            intent.putExtra(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), linkShopId.isEmpty() ? shopId : linkShopId);
            intent.putExtra(RequestKey.KEY_NAVLIST_DATA.getValue(), navList);
            intent.putExtra(RequestKey.KEY_MAIN_COLOR.getValue(), mainColor);
            intent.putExtra(RequestKey.KEY_SECOND_COLOR.getValue(), secondaryColor);
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
        return ViewUtils.openLink(context, link);
    }

    /**
     * 标签页链接发出切换标签的事件
     */
    public static boolean dispatchUrlEvent(String link) {
        EventType eventType;
        // Exact comparison against three literals. Any other link, including null because equals
        // is called on the literal, returns false and posts nothing.
        if ("page/shopformats/index".equals(link)) {
            eventType = EventType.EVENT_OPEN_SHOPFORMATS_INDEX;
        } else if ("page/shopformats/cart".equals(link)) {
            eventType = EventType.EVENT_OPEN_SHOPFORMATS_CART;
        } else if ("page/shopformats/user".equals(link)) {
            eventType = EventType.EVENT_OPEN_SHOPFORMATS_USER;
        } else {
            return false;
        }
        // Only the event code is posted; whoever subscribes to it performs the switch.
        EventBus.getDefault().post(new EventMessage(eventType.getValue()));
        return true;
    }
}
