/*
 * A single process-wide instance whose public field hands shop home data from one page to another;
 * a reader gets the last stored value, or null if nothing was stored.
 */
package com.quatevex.yishopcustomer.Util;

import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;

/**
 * 店铺首页数据的中转：ShopActivity 放入，业态店铺页（ShopMultipleFormatsActivity）取出。
 */
public class ShopInfoHolder {
    private static final ShopInfoHolder INSTANCE = new ShopInfoHolder();

    public ResponseShopModel shop;

    public static ShopInfoHolder getInstance() {
        return INSTANCE;
    }
}
