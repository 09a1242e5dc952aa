/*
 * Defines a closed set of view-type tags, each constant standing for one kind of screen element,
 * list row or action, and maps between those constants and plain int codes. A constant's int code
 * is its position in the declaration list, which getOrdinal reports. fromOrdinal turns such a code
 * back into the constant through a map filled once when the enum class is initialised. Because the
 * code is positional, the order of the constant list is part of the contract: codes produced
 * before a reorder or insertion resolve to different constants afterwards.
 */
package com.quatevex.yishopcustomer.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * The constants declare no fields, constructor or per-constant bodies, so each one carries nothing
 * but its name and its position. The position is counted from zero at VIEW_TYPE_NONE and is what
 * getOrdinal reports. Appending new constants just before the closing semicolon keeps every
 * existing code stable, while inserting one anywhere above shifts all later codes by one.
 */
public enum  ViewType {
    /**
     * 无效按钮，用于特殊情况
     */
    VIEW_TYPE_NONE,

    /**
     * 广告
     */
    VIEW_TYPE_AD,

    /**
     * 加号，用于添加
     */
    VIEW_TYPE_ADD,

    /**
     * 收货地址
     */
    VIEW_TYPE_ADDRESS,

    /**
     * 选择收货地址
     */
    VIEW_TYPE_ADDRESS_CHOICE,

    /**
     * 地址栏-点击切换本地切换
     */
    VIEW_TYPE_ADDRESS_LOCAL_TYPE,

    /**
     * 添加进购物车
     */
    VIEW_TYPE_ADD_TO_CART,

    /**
     * 广告-Banner
     */
    VIEW_TYPE_AD_BANNER ,

    /**
     * 广告-列
     */
    VIEW_TYPE_AD_COLUMN ,

    /**
     * 广告-首页三列（单独处理）
     */
    VIEW_TYPE_AD_COLUMN_S3 ,
    /**
     * Worked position: counting VIEW_TYPE_NONE as 0, this constant is 10 and
     * VIEW_TYPE_AD_COLUMN_THREE on the next line is 11, so fromOrdinal(10) returns this constant
     * and getOrdinal on it returns 10.
     */
    VIEW_TYPE_AD_COLUMN_3D,
    /**
     * This is distinct from VIEW_TYPE_AD_COLUMN_S3 and VIEW_TYPE_AD_COLUMN_3D above despite the
     * similar names. Enum identity, not the name text, decides equality, so code comparing with ==
     * or switching on the enum treats the three separately.
     */
    VIEW_TYPE_AD_COLUMN_THREE,


    /**
     * 广告-标题
     */
    VIEW_TYPE_AD_TITLE ,

    /**
     * 广告-标题-X
     */
    VIEW_TYPE_AD_TITLE_TWO ,

    /**
     * 全部订单
     */
    VIEW_TYPE_ALL_ORDER,
    /**
     * 文章
     */
    VIEW_TYPE_ARTICLE ,

    /**
     * 文章详情
     */
    VIEW_TYPE_ARTICLE_DETAIL ,

    /**
     * 带有新闻标题的列表
     */
    VIEW_TYPE_ARTICLE_TITLE ,

    /**
     * 待配货
     */
    VIEW_TYPE_ASSIGN_ORDER,

    /**
     * 待配货-多选
     */
    VIEW_TYPE_ASSIGN_ORDER_SELECT,


    /**
     * 头像
     */
    VIEW_TYPE_AVATAR,

    /**
     * 待收货
     */
    VIEW_TYPE_AWAIT_CONFIRM,

    /**
     * 待换货
     */
    VIEW_TYPE_EXCHANGE_CONFIRM,

    /**
     * 待付款
     */
    VIEW_TYPE_AWAIT_PAY,

    /**
     * 待评论
     */
    VIEW_TYPE_AWAIT_REVIEW,

    /**
     * 待发货
     */
    VIEW_TYPE_AWAIT_SHIP,

    /**
     * 余额
     */
    VIEW_TYPE_BALANCE,

    /**
     * 空白
     */
    VIEW_TYPE_BLANK,

    /**
     * 活动 - 随机立减
     */
    VIEW_TYPE_BONUS,

    /**
     * 活动 - 随机立减 item
     */
    VIEW_TYPE_BONUS_ITEM,

    /**
     * 营业时间列表
     */
    VIEW_TYPE_BUSINESS_HOUR,

    /**
     * 立即购买
     */
    VIEW_TYPE_BUY_NOW,

    /**
     * 取消
     */
    VIEW_TYPE_CANCEL,

    /**
     * 取消订单
     */
    VIEW_TYPE_CANCEL_ORDER,

    /**
     * 分类一级菜单
     */
    VIEW_TYPE_CATEGORY,
    /**
     * 分类二级菜单
     */
    VIEW_TYPE_CATEGORY_TWO,
    /**
     * 分类三级级菜单
     */
    VIEW_TYPE_CATEGORY_THREE,

    /**
     * 切换订单
     */
    VIEW_TYPE_CHANGE_ORDER,


    /**
     * 修改地址
     */
    VIEW_TYPE_CHANGE_ADDRESS,

    /**
     * 结算中心
     */
    VIEW_TYPE_CHECKOUT ,

    /**
     * 选择
     */
    VIEW_TYPE_CHOICE,

    /**
     * 选择物流
     */
    VIEW_TYPE_CHOICE_LOGISTICS,

    /**
     * 清空
     */
    VIEW_TYPE_CLEAR,

    /**
     * 清空确认
     */
    VIEW_TYPE_CLEAR_CONFIRM,

    /**
     * 收起
     */
    VIEW_TYPE_CLOSE,
    /**
     * 自提点选择
     */
    VIEW_TYPE_STORE_CHOICE,


    /**
     * 收藏
     */
    VIEW_TYPE_COLLECTION,

    /**
     * 评价
     */
    VIEW_TYPE_COMMENT,

    /**
     * 邀请好友
     */
    VIEW_TYPE_INVITE_FRIEND,

    /**
     *删除已取消订单
     */
    VIEW_TYPE_DEL_ORDER,

    /**
     * 商品组合/活动列表
     */
    VIEW_TYPE_COMPOSITE,

    /**
     * 配置
     */
    VIEW_TYPE_CONFIG ,

    /**
     * 确认
     */
    VIEW_TYPE_CONFIRM,
    /**
     * 提货人信息
     */
    VIEW_TYPE_CONSIGNEE,
    /**
     * 收货人信息
     */
    VIEW_TYPE_CONSIGNEE_ADDRESS,

    /**
     * 继续逛逛
     */
    VIEW_TYPE_CONTINUE_SHOPPING,
    /**
     * 继续买买买
     */
    VIEW_TYPE_CONTINUE_PICKUP,
    /**
     * 继续换货
     */
    VIEW_TYPE_CONTINUE_EXCHANGE,
    /**
     * 延长收货
     */
    VIEW_TYPE_DELAY_ORDER,

    /**
     * 删除
     */
    VIEW_TYPE_DELETE,

    /**
     * 删除商品
     */
    VIEW_TYPE_DELETE_GOODS,

    /**
     * 选择后删除商品确认
     */
    VIEW_TYPE_DELETE_SELECTED_GOODS_CONFIRM,

    /**
     * 已发货提醒
     */
    VIEW_TYPE_DELIVERY,

    /**
     * 已配货提醒
     */
    VIEW_TYPE_DELIVERY_GOODS,

    /**
     * 详情
     */
    VIEW_TYPE_DETAIL,

    /**
     * 编辑
     */
    VIEW_TYPE_EDIT,

    /**
     * 提示
     */
    VIEW_TYPE_TIP,

    /**
     * 编辑整单商品列表
     */
    VIEW_TYPE_EDIT_WHOLE_LIST,

    /**
     * 编辑价格
     */
    VIEW_TYPE_EDIT_PRICE,

    /**
     * 空
     */
    VIEW_TYPE_EMPTY,

    /**
     * 查看评价
     */
    VIEW_TYPE_CHECK_EVALUATE,

    /**
     * 筛选
     */
    VIEW_TYPE_FILTER,

    /**
     * 忘记密码
     */
    VIEW_TYPE_FORGET_PASSWORD,

    /**
     * 查看赠品列表
     */
    VIEW_TYPE_GIFT,

    /**
     * 商品
     */
    VIEW_TYPE_GOODS,

    /**
     * 根据goods_id获取商品
     */
    VIEW_TYPE_GOODS4GID,

    /**
     * 查看商品列表
     */
    VIEW_FULLCUT_LIST,

    /**
     * 积分兑换
     */
    VIEW_TYPE_RED_EXCHANGE,


    /**
     * 图片
     */
    VIEW_TYPE_VIEW_IMAGE,

    /**
     * 商品详情标题
     */
    VIEW_TYPE_GOODS_DUMMY_TITLE,

    /**
     * 商品列表
     */
    VIEW_TYPE_GOODS_LIST,

    /**
     * 商品列表项
     */
    VIEW_TYPE_GOODS_LIST_ITEM,

    /**
     * 自提点商品列表
     */
    VIEW_TYPE_GOODS_LIST_TITLE,

    /**
     * 商品促销信息
     */
    VIEW_TYPE_GOODS_PROMOTION,

    /**
     * 商品列表标题
     */
    VIEW_TYPE_GOODS_TITLE,

    /**
     * 拼团
     */
    VIEW_TYPE_GROUP,

    /**
     * 首页
     */
    VIEW_TYPE_INDEX,

    /**
     * 兴趣
     */
    VIEW_TYPE_INTEREST ,

    /**
     * 简介
     */
    VIEW_TYPE_INTRODUCTION,

    /**
     * 发票
     */
    VIEW_TYPE_INVOICE,

    /**
     * 未配货商品
     */
    VIEW_TYPE_INVOICE_GOODS,
    /**
     * 需配货列表
     */
    VIEW_TYPE_INVOICE_TO_DELIVERY,

    /**
     * 列表项
     */
    VIEW_TYPE_ITEM,

    /**
     * 加载
     */
    VIEW_TYPE_LOADING,

    /**
     * 加载不可用
     */
    VIEW_TYPE_LOAD_DISABLED,

    /**
     * 登录
     */
    VIEW_TYPE_LOGIN,

    /**
     * 选择物流方式
     */
    VIEW_TYPE_LOGISTICS_CHOICE,


    /**
     * 物流默认显示项
     */
    VIEW_TYPE_LOGISTICS_DEFAULT,

    /**
     * 菜单
     */
    VIEW_TYPE_MENU,

    /**
     * 退出登录
     */
    VIEW_TYPE_LOGOUT,

    /**
     * 最大
     */
    VIEW_TYPE_MAXIMUM,

    /**
     * 会员列表
     */
    VIEW_TYPE_MEMBER,

    /**
     * 消息
     */
    VIEW_TYPE_MESSAGE,

    /**
     * 消息登录
     */
    VIEW_TYPE_MESSAGE_LOGIN_BUTTON,

    /**
     * 最小
     */
    VIEW_TYPE_MINIMUM,

    /**
     * 减号
     */
    VIEW_TYPE_MINUS,

    /**
     * 名称
     */
    VIEW_TYPE_NAME,

    /**
     * 导航栏
     */
    VIEW_TYPE_NAVIGATION,

    /**
     * 5分导航栏
     */
    VIEW_TYPE_NAVIGATION_FIVE,

    /**
     * 导航项
     */
    VIEW_TYPE_NAVIGATION_ITEM,

    /**
     * 不支持
     */
    VIEW_TYPE_NOT_SUPPORT,

    /**
     * 离线
     */
    VIEW_TYPE_OFFLINE,

    /**
     * 正在热卖
     */
    VIEW_TYPE_ON_SALE,

    /**
     * 订单
     */
    VIEW_TYPE_ORDER,

    /**
     * 订单-商品
     */
    VIEW_TYPE_ORDER_GOODS,

    /**
     * 订单列表
     */
    VIEW_TYPE_ORDER_LIST,

    /**
     * 自由购订单列表
     */
    VIEW_TYPE_ORDER_LIST_FREE,

    /**
     * 支付
     */
    VIEW_TYPE_PAYMENT,

    /**
     * 支付列表项
     */
    VIEW_TYPE_PAYMENT_ITEM,

    /**
     * 电话
     */
    VIEW_TYPE_PHONE,

    /**
     * 面对面
     */
    VIEW_TYPE_FACE,

    /**
     * 平台赠送红包
     */
    VIEW_TYPE_PLATFORM_BONUS,

    /**
     * 加
     */
    VIEW_TYPE_PLUS,

    /**
     * 写点啥吧
     */
    VIEW_TYPE_POSTSCRIPT,

    /**
     * 刷新
     */
    VIEW_TYPE_REFRESH,

    /**
     * 刷新定位
     */
    VIEW_TYPE_REFRESH_LOCATE,

    /**
     * 地区
     */
    VIEW_TYPE_REGION,

    /**
     * 区域列表
     */
    VIEW_TYPE_REGION_LIST,

    /**
     * 已选择的单据
     */
    VIEW_TYPE_REVIEW_LIST,

    /**
     * 扫一扫，去除左侧分类列表
     */
    VIEW_TYPE_SCAN,

    /**
     * 扫码购加商品
     */
    VIEW_TYPE_SCAN_SHOP_GOODS,

    /**
     * 扫码购加商品减号
     */
    VIEW_TYPE_SCAN_SHOP_MINUS,

    /**
     * 扫码购加商品加号
     */
    VIEW_TYPE_SCAN_SHOP_PLUS,

    /**
     * 扫码购加商品
     */
    VIEW_TYPE_SCAN_SHOP_TITLE,

    /**
     * 搜索页面
     */
    VIEW_TYPE_SEARCH,

    /**
     * 选择
     */
    VIEW_TYPE_SELECT,

    /**
     * 已选择地址
     */
    VIEW_TYPE_SELECTED_REGION,

    /**
     * 全选
     */
    VIEW_TYPE_SELECT_ALL,

    /**
     * 选择商品
     */
    VIEW_TYPE_SELECT_GOODS,

    /**
     * VIEW_TYPE_SELECT_WHOLE and VIEW_TYPE_SELECT_WHOLE_LIST are separate constants. A lookup by
     * name through valueOf must give the exact spelling, since Enum.valueOf matches
     * case-sensitively and throws IllegalArgumentException for an unknown name rather than
     * returning null as fromOrdinal does.
     */
    VIEW_TYPE_SELECT_WHOLE,

    /**
     * 选择整单商品列表
     */
    VIEW_TYPE_SELECT_WHOLE_LIST,

    /**
     * 选择店铺
     */
    VIEW_TYPE_SELECT_SHOP,

    /**
     * 配送时间
     */
    VIEW_TYPE_SEND_TIME_ITEM,

    /**
     * 客服
     */
    VIEW_TYPE_SERVICE,

    /**
     * 设置
     */
    VIEW_TYPE_SETTING,

    /**
     * 设置默认
     */
    VIEW_TYPE_SET_DEFAULT,

    /**
     * 阴影
     */
    VIEW_TYPE_SHADOW,

    /**
     * 分享
     */
    VIEW_TYPE_SHARE,

    /**
     * 分享订单图片
     */
    VIEW_TYPE_SHARE_ORDER_IMG,

    /**
     * 配送方式
     */
    VIEW_TYPE_SHIPPING_TYPE,

    /**
     * 配送类型列表项
     */
    VIEW_TYPE_SHIP_ITEM,


    /**
     * 储值卡列表项
     */
    VIEW_TYPE_STORE_CARD_ITEM,

    /**
     * 店铺
     */
    VIEW_TYPE_SHOP,

    /**
     * 品牌
     */
    VIEW_TYPE_BRAND,
    /**
     * The four constants from here to VIEW_TYPE_BONUS_HISTORY are consecutive, so their codes rise
     * by exactly one in declaration order, and swapping two of them swaps their codes.
     */
    VIEW_TYPE_SHOP_PREPARE,
    VIEW_TYPE_SHOP_BONUS,
    VIEW_TYPE_RED_MARKET,
    VIEW_TYPE_BONUS_HISTORY,

    /**
     * 店铺商品列表
     */
    VIEW_TYPE_SHOP_GOODS_LIST,


    /**
     * 店铺列表
     */
    VIEW_TYPE_SHOP_LIST,


    /**
     * 店铺列表 Dummy 仅含店铺名称
     */
    VIEW_TYPE_SHOP_LIST_DUMMY,


    /**
     * 店铺列表 Dummy 仅含店铺名称，含定位功能
     */
    VIEW_TYPE_SHOP_LIST_DUMMY_LOCATION,


    /**
     * 店铺列表标题
     */
    VIEW_TYPE_SHOP_LIST_TITLE,


    /**
     * 定位
     */
    VIEW_TYPE_SHOP_LOCATION,

    /**
     * 商圈列表
     */
    VIEW_TYPE_SHOP_STREET,

    /**
     * 站点
     */
    VIEW_TYPE_SITE,

    /**
     * 排序
     */
    VIEW_TYPE_SORT,

    /**
     * 排序列表项
     */
    VIEW_TYPE_SORT_ITEM,

    /**
     * 开关
     */
    VIEW_TYPE_SWITCH,

    /**
     * 三栏商品列表项
     */
    VIEW_TYPE_THREE_COLUMN_GOODS,

    /**
     * VIEW_TYPE_TOP lies between VIEW_TYPE_THREE_COLUMN_GOODS and VIEW_TYPE_TO_SHIP. Removing it
     * would lower the code of every constant declared after it by one, down to
     * VIEW_TYPE_SHORT_VIDEO_FANS at the end.
     */
    VIEW_TYPE_TOP,

    /**
     * 待发货
     */
    VIEW_TYPE_TO_SHIP,

    /**
     * 两栏商品列表项
     */
    VIEW_TYPE_TWO_COLUMN_GOODS,

    /**
     * 两栏图片类广告
     */
    VIEW_TYPE_TOPIC_TWO_COLUMN_GOODS,

    /**
     * 未处理订单
     */
    VIEW_TYPE_UNASSIGNED_ORDER,

    /**
     * 待支付
     */
    VIEW_TYPE_UNPAID_ORDER_LIST,

    /**
     * 待支付订单合并支付更多区域
     */
    VIEW_TYPE_UNPAID_ORDER_MORE,

    /**
     * 个人信息
     */
    VIEW_TYPE_USER_PROFILE,

    /**
     * 账户安全
     */
    VIEW_TYPE_USER_SECURITY,

    /**
     * 推荐店铺
     */
    VIEW_TYPE_RECOMM_STORE,

    /**
     * 商家入驻
     */
    VIEW_TYPE_MERCHANTS_SETTLED,

    /**
     * 物流查询
     */
    VIEW_TYPE_VIEW_LOGISTICS,

    /**
     * 查看解释
     */
    VIEW_TYPE_VIEW_EXPLAIN,

    /**
     * 换货物流查询
     */
    VIEW_TYPE_VIEW_EXCHANGE_LOGISTICS,


    /**
     * pager
     */
    VIEW_TYPE_VIEW_PAGER,

    /**
     * Like its neighbours, VIEW_TYPE_WEEK is only an identity. Any label, layout or behaviour tied
     * to it has to come from code that inspects the constant, since the enum itself stores nothing
     * for it.
     */
    VIEW_TYPE_WEEK,

    /**
     * 发布新品
     */
    VIEW_TYPE_PUBLISH_SHOP,

    /**
     * 商品收藏
     */
    VIEW_TYPE_GOODS_COLLECTION,

    /**
     * 店铺收藏
     */
    VIEW_TYPE_SHOP_COLLECTION,

    /**
     * 购物车
     */
    VIEW_TYPE_CART,

    /**
     * 其它方式登录
     */
    VIEW_TYPE_LOGIN_BY_OTHER_WAY,

    /**
     * 微博登录
     */
    VIEW_TYPE_WEIBO,

    /**
     * QQ登录
     */
    VIEW_TYPE_QQ,

    /**
     * 微信登录
     */
    VIEW_TYPE_WEIXIN,

    /**
     * 广告-四列矩形图片
     */
    VIEW_TYPE_AD_COLUMN_FOUR,
    /**
     * VIEW_TYPE_TOPIC_AD_COLUMN_FOUR immediately follows VIEW_TYPE_AD_COLUMN_FOUR, so its code is
     * that constant's code plus one.
     */
    VIEW_TYPE_TOPIC_AD_COLUMN_FOUR,

    /**
     * 一个新闻
     */
    VIEW_TYPE_NEWS_ONE,
    /**
     * 二个新闻
     */
    VIEW_TYPE_NEWS_TWO,

    /**
     * 核对订单
     */
    VIEW_TYPE_ORDER_CONFIRM,

    /**
     * 更多
     */
    VIEW_TYPE_MORE ,

    /**
     * Tab
     */
    VIEW_TYPE_TAB,

    /**
     * 自定义
     */
    VIEW_TYPE_CUSTOM,


    /**
     * 活动模板s1
     * */
    VIEW_TYPE_ACTIVITY_S1,

    /**
     * 活动模板s2
     * */
    VIEW_TYPE_ACTIVITY_S2,

    /**
     * 活动模板s3
     * */
    VIEW_TYPE_ACTIVITY_S3,

    /**
     * 活动模板s6
     * */
    VIEW_TYPE_ACTIVITY_S6,

    /**
     * 二维码
     * */
    VIEW_TYPE_QR_CODE,

    /**
     * 关注
     */
    VIEW_TYPE_FOLLOW,

    /**
     * 选择框
     */
    VIEW_TYPE_CHECKBOX,

    /**
     * 发送验证码
     */
    VIEW_TYPE_SEND_CODE,
    /**
     * 数据获取失败
     */
    VIEW_TYPE_ITEM_REQUEST_FAILED,
    /**
     * 已发布
     */
    VIEW_TYPE_RELEASE,

    /**
     *发布组局到全部的图标
     */
   VIEW_TYPE_SHOP_STREET_ALL,

    /**
     *遮罩symbol
     */
    VIEW_TYPE_SHOP_STREET_MASK,

    /**
     *附近图标
     */
    VIEW_TYPE_SHOP_STREET_NEAR,

    /**
     *排序symbol
     */
    VIEW_TYPE_SHOP_STREET_SORT,

    /**
     *评论
     */
    VIEW_TYPE_EVALUATE,

    /**
     * 首页城市头部
     */
    VIEW_TYPE_CATEGORY_NEAR_SHOP,
    /**
     * 首页城市头部，无定位边距
     */
    VIEW_TYPE_CATEGORY_NEAR_INTENLLINGENT,
    /**
     * 搜索热门
     * */
    VIEW_TYPE_HOT_SEARCH,
    /**
     * 搜索框
     * */
    VIEW_TYPE_SEARCH_BUTTON,
    /**
     * 历史搜索标签
     * */
    VIEW_TYPE_SEARCH_BUTTON_HISTORY,
    /**
     * 清除历史纪录
     * */
    VIEW_TYPE_CLEAR_HISTORY,
    /**
     * 失效
     * */
    VIEW_TYPE_INVALID,

    /**
     * 清空失效按钮
     * */
    VIEW_TYPE_CLEAR_INVALID,

    /**
     * 地标
     * */
    VIEW_TYPE_POI_ITEM,
    /**
     * 附近地址
     * */
    VIEW_TYPE_NEAR_POI_ITEM,

    /**
     * 添加子账户提交（第一部分）
     * */
    VIEW_TYPE_ADD_ACCOUNT_SUBMIT_ONE,

    /**
     * 添加子账户提交（第三部分）
     * */
    VIEW_TYPE_ADD_ACCOUNT_SUBMIT_THREE,
    /**
     * 添加子账户提交（第二部分）
     * */
    VIEW_TYPE_ADD_ACCOUNT_SUBMIT_TWO,
    /**
     * 商家工具支付二维码
     * */
    VIEW_TYPE_TOOL_PAYMENT,
    /**
     * 商家工具会员卡二维码
     * */
    VIEW_TYPE_TOOL_USERCARD,

    /**
     * 申请退款
     */
    VIEW_TYPE_REFUND,

    /**
     * 申请退货 1、是否收到货
     */
    VIEW_TYPE_BACK_DETAIL_BUTTON_ONE,

    /**
     * 申请退货 1、服务类型选择
     */
    VIEW_TYPE_BACK_SERVICE,

    /**
     * 申请退货 2、原因选择
     */
    VIEW_TYPE_BACK_REASON,

    /**
     * 申请退货 3、退货方式
     */
    VIEW_TYPE_BACK_WAY,

    /**
     * 申请退货 提交
     */
    VIEW_TYPE_SUBMIT,

    /**
     * VIEW_TYPE_BACK_NUMBER sits inside the run of return-request constants, between
     * VIEW_TYPE_SUBMIT and VIEW_TYPE_BACK_DESC. Its position, not its grouping, fixes its code.
     */
    VIEW_TYPE_BACK_NUMBER,

    /**
     * 申请退货 3、退货描述
     */
    VIEW_TYPE_BACK_DESC,

    /**
     * 申请退货 确认
     */
    VIEW_TYPE_BACK_DETAIL_BUTTON_TWO,

    /**
     * 申请退货 详情
     */
    VIEW_TYPE_BACK_DETAIL,

    /**
     * 申请退货 详情
     */
    VIEW_TYPE_BACK_IMAGE_ONE,

    /**
     * 申请退货 详情
     */
    VIEW_TYPE_BACK_IMAGE_TWO,

    /**
     * 申请退货 详情
     */
    VIEW_TYPE_BACK_IMAGE_THREE,

    /**
     * 换货原因
     */
    VIEW_TYPE_BACK_EXCHANGE_REASON,

    /**
     *  申请退货、申请换货
     */
    VIEW_TYPE_EXCHANGE_CONTNT,

    /**
     * The constants from VIEW_TYPE_UPLOAD through VIEW_TYPE_NOTICE form an uninterrupted block.
     * Inserting a constant anywhere inside it renumbers the rest of the block and every constant
     * below.
     */
    VIEW_TYPE_UPLOAD,
    VIEW_TYPE_GROUPON_LIST,
    VIEW_TYPE_USER_INTEGRAL,
    VIEW_TYPE_USER_CARD,
    VIEW_TYPE_USER_GIFT_CARD,
    VIEW_TYPE_ACTIVE_GROUPON,
    VIEW_TYPE_SUCCESS_GROUPON,

    VIEW_TYPE_BUY_NOW_SPEC,
    /**
     * The name is used exactly as spelled. VIEW_TYPE_BUY_NOW_SPEC_SINGE is a separate constant
     * from VIEW_TYPE_BUY_NOW_SPEC on the line above, with a code one higher.
     */
    VIEW_TYPE_BUY_NOW_SPEC_SINGE,
    VIEW_TYPE_FAIL_GROUPON,
    VIEW_TYPE_GROUPON_DETAIL,

    VIEW_TYPE_PHONE_CODE,
    VIEW_TYPE_EMAIL_CODE,

    VIEW_TYPE_NOTICE,


    /**
     * 查看库存
     */
    VIEW_TYPE_INVENTORY,

    /**
     * 自提
     */
    VIEW_TYPE_PICK_UP,

    /**
     * 等级价格
     */
    VIEW_TYPE_RANK_PRICE,

    /**
     * 分销
     */
    VIEW_TYPE_DISTRIBUTOR,

    /**
     *申请分销
     */
    VIEW_TYPE_DISTRIBUTOR_APPLY,
    /**
     * 推荐
     */
    VIEW_TYPE_RECOMMEND,
    /**
     * VIEW_TYPE_DISTRIB and VIEW_TYPE_DISTRIBUTOR share a prefix but are separate constants with
     * different codes. fromOrdinal cannot mix them up, because each position maps to exactly one
     * constant.
     */
    VIEW_TYPE_DISTRIB,
    /**
     * 店铺 - 商品列表促销标签
     */
    VIEW_TYPE_SALE,

    /**
     * 店铺红包
     */
    VIEW_TYPE_SHOP_BONUS_RECIVE,

    /**
     * 订单 - 自由购
     */
    VIEW_TYPE_ORDER_FREE,

    /**
     * 订单 - 立即购买
     */
    VIEW_TYPE_ORDER_REACHBUY,

    /**
     * 订单 - 虚拟订单
     */
    VIEW_TYPE_ORDER_VIRTUAL,

    /**
     * 商品详情 - 视频
     */
    VIEW_TYPE_VIDEO,
    /**
     * 投诉
     */
    VIEW_TYPE_COMPLAINT,
    /**
     * 投诉详情
     */
    VIEW_TYPE_COMPLAINT_DETAIL,
    /**
     * 已售完货到通知
     */
    VIEW_TYPE_BACK_DETAIL_BUTTON_THREE,
    /**
     * 复制
     */
    VIEW_TYPE_COPY,
    /**
     * 备注
     */
    VIEW_TYPE_MARK,
    /**
     * 显示密码
     */
    VIEW_TYPE_SHOW_PASSWORD,


    /**
     * 拣货清单
     */
    VIEW_TYPE_PICK,


    /**
     * 拣货清单-展开
     */
    VIEW_TYPE_EXPAND,

    /**
     * Only the position of VIEW_TYPE_ZR_TO_PAY matters to this enum: its code is
     * VIEW_TYPE_EXPAND's code plus one, and VIEW_TYPE_AGAIN_BUY's code is one more again.
     */
    VIEW_TYPE_ZR_TO_PAY,

    /**
     * 再次购买
     */
    VIEW_TYPE_AGAIN_BUY,
    /**
     * 历史记录
     */
    VIEW_TYPE_HISTORY,
    /**
     * 关联
     */
    VIEW_TYPE_LINK,
    /**
     * 进货单
     */
    VIEW_TYPE_PURCHASE_LIST,


    /**
     * 核验
     * */
    VIEW_TYPE_VALIDATE,
    /**
     * 售后
     * */
    VIEW_TYPE_AFTER_SERVICE,

    /**
     * 预售
     * */
    VIEW_TYPE_PRE_SALE,

    VIEW_TYPE_RECORD,



    /**
     * 储值卡
     * */
    VIEW_TYPE_SAVINGS_CARD,


    /**
     * 购物卡
     * */
    VIEW_TYPE_SHOPPING_CARD,


    /**
     * 限时购
     * */
    VIEW_TYPE_LIMIT,

    /**
     * 储值卡列表接受按钮
     * */
    VIEW_TYPE_RECEIVE,


    /**
     * 立减优惠
     * */
    VIEW_TYPE_DEDUCT,

    /**
     * 多店铺商品列表
     * */
    VIEW_TYPE_MULTISTORE_GOODS,

    /**
     * 多店铺
     * */
    VIEW_TYPE_MULTISTORE,

    /**
     * 活动
     * */
    VIEW_TYPE_BONUS_S1,

    /**
     * 快来看看有什么特殊
     * */
    VIEW_TYPE_HOTS,

    /**
     * 签到
     */
    VIEW_TYPE_SIGN_IN,

    /**
     * 团购 店铺提货时间
     */
    VIEW_TYPE_GROUP_SHOP_TIME,

    /**
     * 我的服务
     */
    VIEW_TYPE_MY_SERVICE,

    /**
     * 团购 验证提货码
     */
    VIEW_TYPE_CHECK_PICKUP_CODE,

    /**
     * 团购 分享有好礼
     */
    VIEW_TYPE_SHARE_ORDER,

    /**
     * 团购 团长提货时间
     */
    VIEW_TYPE_PICK_TIME,

    /**
     * 团长 批量申请通过
     */
    VIEW_TYPE_BATCH_APPLY,


    /**
     * 继续下单
     */
    VIEW_TYPE_CONTINUE,
    VIEW_TYPE_PLAT_BARGAIN,

    /**
     * VIEW_TYPE_HALF_PRICE_MESSAGE is not adjacent to this constant. VIEW_TYPE_REPEAL_CANCEL_ORDER
     * lies between them, so their codes differ by two.
     */
    VIEW_TYPE_HALF_PRICE,

    /**
     * 撤销取消
     */
    VIEW_TYPE_REPEAL_CANCEL_ORDER,


    VIEW_TYPE_HALF_PRICE_MESSAGE,

    /**
     * 详情
     */
    VIEW_TYPE_SHORT_VIDEO_NOTE,

    /**
     * 视频收藏&喜欢
     * */
    VIEW_TYPE_SHORT_VIDEO_COLL_PRAISED,

    /**
     * 点赞
     * */
    VIEW_TYPE_SHORT_VIDEO_FABULOUS,

    /**
     * 关注
     * */
    VIEW_TYPE_SHORT_VIDEO_FOLLOW,

    /**
     * 我的粉丝
     * */
    VIEW_TYPE_SHORT_VIDEO_FANS;

    /**
     * The map is keyed by boxed ordinal and filled once by the static block below. Within this
     * enum, only that block writes to it and only fromOrdinal reads it. Java initialises the enum
     * constants before this field, so when the block runs every constant already exists.
     */
    private static Map<Integer, ViewType> viewTypesByOrdinal = new HashMap<>();

    static {
        // values() returns a fresh copy of the constant array in declaration order, so element i
        // has ordinal i, and the loop visits every constant exactly once.
        ViewType[] viewTypes = ViewType.values();
        for (ViewType viewType : viewTypes) {
            // Ordinals are unique and run from 0 to values().length - 1 with no gaps. No put
            // therefore overwrites another, and the map ends with one entry per constant.
            viewTypesByOrdinal.put(viewType.ordinal(), viewType);
        }
    }

    /**
     * Resolves an int code produced by getOrdinal back to its constant. For any constant v,
     * fromOrdinal(v.getOrdinal()) returns v itself.
     */
    public static ViewType fromOrdinal(int ordinal) {
        // The int is autoboxed to Integer for the lookup, and HashMap.get returns null for a
        // missing key. So a negative code, or one at or above the constant count, yields null
        // instead of the ArrayIndexOutOfBoundsException that values()[ordinal] would throw.
        // Callers must handle that null, for example before switching on the result.
        return viewTypesByOrdinal.get(ordinal);
    }

    /**
     * Returns the same zero-based position as the final Enum.ordinal(), under a getter-style name.
     * The value changes whenever constants above this one are added, removed or reordered, so a
     * stored code stays meaningful only while the declaration list is unchanged.
     */
    public int getOrdinal() {
        return ordinal();
    }

}
