/*
 * Holds a shop id together with whether that shop is collected.
 */
package com.quatevex.yishopcustomer.ViewModel.ShopInfo;

/**
 * @description 收藏状态
 */

public class ShopCollectStatus {
    public String shop_id;
    public boolean is_collect;
}
