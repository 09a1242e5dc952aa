/*
 * One collected shop: id, logo, name and a selection flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.Collection;

public class CollectionShopModel {
    public String shop_id;
    public boolean selected;
    public String shop_logo;
    public String shop_name;
}
