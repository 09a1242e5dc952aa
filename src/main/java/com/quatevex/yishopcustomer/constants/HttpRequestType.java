/*
 * Names each kind of HTTP request the app makes and gives every constant an integer code, so a
 * request type can be passed as an int and turned back into the enum. The code is simply the
 * constant's ordinal. getCode returns it, and a static map, filled once from values() when the
 * enum loads, lets fromCode look it up. Because codes follow declaration order, inserting,
 * removing or reordering a constant changes the code of every constant after it.
 */
package com.quatevex.yishopcustomer.constants;

import java.util.HashMap;
import java.util.Map;

public enum HttpRequestType {
    /**
     * First constant, so its code is 0; HTTP_ADDRESS below is 1, HTTP_ADD_CART is 2, and so on
     * down the list.
     */
    HTTP_SIMPLE,         //请求到字符串
    HTTP_ADDRESS,
    HTTP_ADD_CART,
    HTTP_ADD_CART_ATTRIBUTE,
    HTTP_ADD_TO_CART,
    HTTP_GOODS_MIX_AMOUNT,                //拍卖购买
    HTTP_DETAIL,
    HTTP_APP_INFO,
    HTTP_ARTICLE,        //获取文章内容
    HTTP_CART_LIST,
    HTTP_BINDING_CART,
    HTTP_CART_SELECT,
    HTTP_CAT_LIST,
    HTTP_CHANGE_ADDRESS,
    HTTP_CHANGE_BEST_TIME,
    HTTP_TIME,  //购物车跳转到商家结算页面，获取送货时间
    HTTP_CHANGE_INVOICE,
    HTTP_CHANGE_PICKUP,
    HTTP_CHANGE_PAYMENT,
    HTTP_CHANGE_SHIPPING,
    HTTP_CHECKOUT,
    HTTP_CHECKOUT_SUBMIT,
    HTTP_CHECK_CAPTCHA,
    HTTP_COLLECT,
    HTTP_COLLECT_SHOP,//商家收藏
    HTTP_COMMENT,       //获取评价列表
    HTTP_DELETE,
    HTTP_EVALUATE_SHARE_ORDER,
    HTTP_EXPRESS,
    HTTP_GET_BONUS,              //获取红包
    HTTP_CAPITAL_ACCOUNT,            //全部资金明细
    HTTP_CAPITAL_ACCOUNT_OFFLINE,
    HTTP_CAPITAL_ACCOUNT_VIEW,            //资金明细详情
    HTTP_GET_EVALUATE,      //获取评价
    HTTP_GET_GOODS_COLLECTION,              //获取商品收藏列表
    HTTP_GET_HOT_SEARCH,               //获取热搜索的关键词
    HTTP_GET_INVENTORY_CATEGORY,
    HTTP_GET_INVENTORY_CATEGORY_GOODS,
    HTTP_GET_REGION_NAME,            //获取地区名称
    HTTP_GET_SCAN_SHOP,
    HTTP_GET_SHOP_CATEGORY,
    HTTP_GET_SHOP_COLLECTION,        //获取店铺收藏的列表
    HTTP_GET_SHOP_GOODS,                //获取店铺信息
    HTTP_GET_SHOP_INDEX,
    HTTP_GET_SHOP_INDEX_GOODS,           //获取店铺首页
    HTTP_GET_SHOP_STREET,      //获取店铺街
    HTTP_GET_SHOP_STREET_CATE,
    HTTP_GET_SHOP_STREET_CATE_TWO,
    HTTP_GET_SITE,
    HTTP_GET_SITE_SELECT,
    HTTP_GET_SKU_ID,
    HTTP_GOODS,        //获取某一商品信息
    HTTP_GOODS_DELETE,
    HTTP_GOODS_DESC,
    HTTP_SHIPPING_FEE,      //获取配送费
    HTTP_SHOP_FOLLOW,      //关注店铺
    HTTP_GOODS_LIST,
    HTTP_GOODS_LIST_ADD,
    HTTP_GOODS_NUMBER_CHANGE,//改变购物车内商品数量
    HTTP_GOODS_SKU,
    HTTP_SCAN_CODE_INDEX,                //二维码支付首页
    HTTP_USER_INTEGRAL_OUT_LINE_PAY,               //线上-线下积分一起付款
    HTTP_USER_SCAN_CODE_PAYMENT,                      //二维码支付
    HTTP_CARD_GET_CODE,                               //获取实体卡验证码
    HTTP_GOODS_GET_WHOLE_ATTR, //获取商品所有属性
    HTTP_GOODS_GET_STEP_PRICE, //获取阶梯价
    HTTP_GO_CHECKOUT,      //跳转到结算页面
    HTTP_CART_GET_SHOP_BAG,     //获取商家购物车
    HTTP_GUIDE,
    HTTP_INDEX,         //首页
    HTTP_INDEX_GROUP,        //拼团首页
    HTTP_INDEX_NEAR_SHOP_DUMMY,      //验证店铺街是否需要定位
    HTTP_INDEX_GOODS_LIST,
    HTTP_INDEX_CATEGORY_GOODS_LIST,
    HTTP_LOGIN,         //登录
    HTTP_LOGIN_BIND,       //登录绑定
    HTTP_LOGIN_OTHER,             //第三方登录
    HTTP_NO_READ_MESSAGE,        //获取用户未读的消息条数
    HTTP_ORDER_CANCEL,
    HTTP_ORDER_DELETE,
    HTTP_ORDER_CANCEL_CONFIRM,
    HTTP_ORDER_CONFIRM,
    HTTP_ORDER_DETAIL,
    HTTP_ORDER_LIST,
    HTTP_ORDER_AGAIN_BUY,   //再次购买
    HTTP_PAY,
    HTTP_PAYMENT,           //线上支付
    HTTP_POST_NEW_PASSWORD,
    HTTP_POST_VERIFY_CODE,
    HTTP_SECURITY_CLIENT_VALIDATE,       //安全中心短信验证
    HTTP_PUBLISH_SHARE_ORDER,            //发表晒单
    HTTP_PUBLISH_SHARE_REPLY_ORDER,      //晒单回复
    HTTP_PUBLISH_SHOP,
    HTTP_QR_CODE,
    HTTP_QR_CODE_SHOP,
    HTTP_QUICK_BUY,            //快速购买
    HTTP_CART_ADD_GIFT,             //用积分兑换
    HTTP_RECEIVE_BONUS,             //获取红包
    HTTP_RECHARGE,            //充值
    HTTP_RECHARGE_CHOOSE_AMOUNT,    //充值金额选择
    HTTP_RECHARGE_POST,            //充值提交
    HTTP_REGION_NAME,
    HTTP_REGISTER_PHONE_EXIST,             //当注册用的是手机号时，验证
    HTTP_REGISTER_INVITE_CODE_EXIST,         //当注册用的是邀请码时，验证
    HTTP_REMOVE_CART,
    HTTP_RESUBMIT,
    HTTP_RESULT,
    HTTP_SET_BALANCE,
    HTTP_SET_DEFAULT_ADDRESS,
    HTTP_SET_PAY_CODE,
    HTTP_SIGN_OFF,
    HTTP_SUBMIT,
    HTTP_SUB_CAT_LIST,
    HTTP_UPLOAD_IMAGE,
    HTTP_UPDATE,
    HTTP_USER,
    HTTP_USER_SURPLUS,
    HTTP_USERNAME_EXIST,
    HTTP_USER_ADDRESS,
    HTTP_VERIFY_CODE,
    HTTP_WEIXIN_GET_ACTION_TOKEN,
    HTTP_WEIXIN_LOGIN,          //微信登录
    HTTP_INFO,
    PUBLISH_SHOP,
    HTTP_CHECK_MOBILE,      //手机号是否存在
    HTTP_GET_SHOP_STREET_ONE,
    HTTP_GET_SHOP_STREET_TWO,
    HTTP_ADD_ACCOUNT_TYPE_TWO,   //银行卡信息添加（二级）
    HTTP_APPLY,   //退款流程
    HTTP_INIT,   //加盟流程
    HTTP_SWITCH, //切换角色
    HTTP_BACK_APPLY_SUBMIT,//余额提现
    HTTP_BACK_APPLY_CONFIRM_FINISH,//完工确认
    HTTP_BACK_EDIT,//需求变更
    HTTP_BACK_DETAIL_CANCEL,//取消工单
    HTTP_BACK_DETLIVERY,//获取物流信息
    HTTP_BACK_DETLIVERY_SUBMIT,//提交物流信息
    HTTP_USER_GROUP_0N_LSIT,//个人拼团记
    HTTP_GET_LSIT, //获取团列表（非自己的团列表）
    HTTP_REFRESH, //刷新团
    HTTP_GROUP_ON_RULE, //获取拼团规则
    HTTP_WHAT_BACK_TIMEOUT, //默认退货注册表
    HTTP_WHAT_SHOP_CLASS, //记录店铺类型
    HTTP_ORDER_CANCEL_SYS, //拼团订单取消订单
    HTTP_ORDER_CONFIRM_SYS,
    HTTP_ORDER_CANCEL_GROUPON,
    HTTP_ORDER_DELAY, //拼团订单延时确认收货
    HTTP_ORDER_DELAY_CONFIRM, //拼团订单延时确认收货结果
    HTTP_CAPTCHA,           //获取图片验证码
    HTTP_MARK,      //验证验证码
    HTTP_LIST,      //使用优惠券页面列表
    HTTP_LIST_ADD,  //使用优惠券页面增加优惠券
    HTTP_CANCEL,    //使用优惠券页面删除优惠券
    HTTP_MERGE_PAY,  //店铺多次下单，合并支付



    /**
     * 直播
     */
    HTTP_WHAT_VIDEO_LIST, //直播列表

    /**
     * 校验固定金额
     */
    HTTP_FIXED_PRICE_CHECK,
    /**
     * 根据固定金额计算商品数
     */
    HTTP_FIXED_PRICE_COMPUTE,

    /**
     * 外卖订单评价
     */
    HTTP_SHOP_TAKE_OUT_EVALUATE,

    HTTP_SHOP_TAKE_OUT_INFO,

    /**
     * 获赠红包
     */
    HTTP_RED_MARKET,
    /**
     * 提交版本号
     */
    HTTP_ABOUT_APP,

    /**
     * 获取其他门店的商品
     */
    HTTP_MULTISTORE_GOODS_OTHER_STORE,
    HTTP_ADDRESS_PARSE,
    /**
     * @小视频
     */
    /**
     * 关注
     */
    HTTP_SHORT_VIDEO_FOLLOW,
    /**
     * 取消关注
     */
    HTTP_SHORT_VIDEO_UNFOLLOW,
    /**
     * 点赞
     */
    HTTP_SHORT_VIDEO_COMMENT_LIKE,

    /**
     * 拼团分享成功后，调一个接口
     */
    HTTP_GROUPON_GATHER,

    /**
     * 更改收货人信息
     */
    HTTP_CHANGE_CONSIGNEE,

    HTTP_REPEAL_CANCLE_ORDER,

    /**
     * 切换自提店铺
     */
    HTTP_SWITCH_STORE,

    /**
     * Last constant, with code values().length - 1. Constants appended after it keep every earlier
     * code unchanged.
     */
    HTTP_MULTI_STORE_SELECTION

    ;

    /**
     * Maps each ordinal to its constant. It is filled once by the static block below and
     * afterwards only read, through fromCode.
     */
    private static Map<Integer, HttpRequestType> codeMap = new HashMap<>();

    static {
        // Enum constants are created before this block runs, so values() is complete here.
        // Ordinals are unique, so the map ends with exactly one entry per constant and no key is
        // overwritten.
        for (HttpRequestType requestType : HttpRequestType.values()) {
            codeMap.put(requestType.ordinal(), requestType);
        }
    }

    /**
     * A code with no constant, such as -1 or values().length, yields null from the map rather than
     * an exception, so the result needs a null check before use.
     */
    public static HttpRequestType fromCode(int code) {
        return codeMap.get(code);
    }

    /**
     * Returns the ordinal, so fromCode(t.getCode()) gives back t for every constant t; for
     * example, HTTP_SIMPLE maps to 0 and 0 maps back to HTTP_SIMPLE.
     */
    public int getCode() {
        return this.ordinal();
    }
}
