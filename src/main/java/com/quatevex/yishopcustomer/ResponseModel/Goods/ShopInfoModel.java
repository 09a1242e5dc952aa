/*
 * Groups shop details into one object whose fields are other response models: credit, shop,
 * certification, owned and new customer data, user, multi-store info and an IM block.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import com.quatevex.yishopcustomer.ResponseModel.CustomerMainModel;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.CreditModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.RealModel;
import com.quatevex.yishopcustomer.ResponseModel.User.UserModel;

public class ShopInfoModel {

    public CreditModel credit;//信誉

    public ShopModel shop;//商铺

    public RealModel real;//企业认证

    public CustomerMainModel customer_main;//有主客户

    public UserModel user;//用户

    public MultistoreChoiceModel.MultistoreInfo multi_store;//多店铺

    public CustomerMainModel.CustomerNewModel customer_new;//新客户

    /**
     * Switch flag kept as a String; aliim holds the matching settings.
     */
    public String aliim_enable;//千牛开关
    public WangXin aliim;

}
