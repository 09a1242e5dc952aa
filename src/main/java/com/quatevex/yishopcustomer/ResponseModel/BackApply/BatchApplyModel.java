/*
 * Models a batch after-sale application response: a code and a message wrapping a DataBean.
 * DataBean gathers the order, its goods, refund and return type options, reason lists for each
 * request kind, and addresses. Its back_form field is itself a DataBean, so the form repeats the
 * same structure. GoodsInfoBean mixes server values with per-item client state: user inputs that
 * start as the text "-1", flags that start true to mark input as acceptable, and a selection flag.
 * ModelBean holds several BackModel fields as ints, and OrderInfoBean holds the full order record.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import java.util.ArrayList;
import java.util.List;

public class BatchApplyModel {

    public int code;
    public String message;
    public DataBean data;

    /**
     * One class serves both the top-level data and the nested back_form. Fields not filled for
     * either stay at Java defaults: null for objects and 0 for ints.
     */
    public static class DataBean {
        public int after_sale;
        public String back_goods_client_rules;
        public String is_refund_with_number;
        public int is_batch_apply;
        public int refund_shipping_fee_enable;
        public int refund_packing_fee_enable;
        public int refund_other_shipping_fee_enable;
        /**
         * The existing request with String-typed values. ModelBean below has similar fields as
         * ints, but DataBean does not refer to it.
         */
        public BackModel model;
        public OrderInfoBean order_info;
        //订单商品列表
        public ArrayList<GoodsInfoBean> order_goods_list;
        //退款类型
        public int back_type; //退款类型
        /**
         * Label for the int back_type just above.
         */
        public String refund_type_name; //退款类型名称
        //退款方式
        public ArrayList<RefundTypeListBean> refund_type_list;
        //退款类型（新加）
        public ArrayList<BackTypeListBean> back_type_list;
        //退款说明标题
        public String title;
        public String step_one_title;
        public String step_two_title;
        //退款原因列表
        public ArrayList<String> back_reason_list;
        /**
         * Reason choices for exchange and repair, parallel to back_reason_list for returns.
         */
        public ArrayList<String> exchange_reason_list;
        public ArrayList<String> repair_reason_list;
        //收货信息
        public AddressModel user_address_info;
        public ArrayList<AddressModel> user_address_list;
        /**
         * Same type as its enclosing class, so each level may hold another. The chain ends where a
         * nested back_form is null.
         */
        public DataBean back_form;
    }

    /**
     * Int-typed counterpart of several BackModel fields. refund_money is an int here, so it cannot
     * hold a fractional amount.
     */
    public static class ModelBean {
        public int record_id;
        public String order_id;
        public int goods_id;
        public int sku_id;
        public int back_number;
        public int back_type;
        public int refund_type;
        public int refund_money;
    }

    public static class OrderInfoBean {
        /**
         * Time fields differ in type. add_time, confirm_time, end_time, last_time, pay_time,
         * shipping_time and take_time are long. cs_confirm_time, cs_settlement_time and
         * evaluate_time are int. cs_take_time, consignee_time and pickup_time are String. Read
         * each with its declared type.
         */
        public long add_time;
        public String address; //完整地址信息
        public String address_house;
        public String address_lat;
        public String address_lng;
        public String best_time;
        public String bonus; //红包
        public int bonus_id;
        public int buy_type;
        public int buyer_type;
        public String card_id;
        public String cash_back_amount;
        public String cash_more;
        public int cash_user_id;
        public String change_amount;
        public String close_reason;
        public int comstore_id;
        public long confirm_time;
        public String consignee;
        public String consignee_time;
        public int cs_confirm_time;
        public int cs_delivery_enable;
        public String cs_delivery_fee; //物流费用（商家配送时的配送费）
        public int cs_delivery_id;
        public int cs_settlement_time;
        public String cs_take_amount;
        public int cs_take_status;
        public String cs_take_time;
        public int delay_days;
        public String discount_fee;
        public int distrib_status;
        public String email;
        public long end_time;
        public int evaluate_status;
        public int evaluate_time;
        public int freight_settlement_enable;
        public int give_integral;
        public String goods_amount;
        public String goods_tax;
        public int growth_value;
        public String import_duty;
        public String inital_request;
        public String inital_response;
        public int integral;
        public String integral_money; //积分
        public String inv_fee;
        public int is_cod;
        public int is_cross_border;
        public int is_delete;
        public int is_distrib;
        public int is_remind;
        public int is_send_weixin_message;
        public String is_show;
        public int is_sync;
        public int is_sync_cancel;
        public long last_time;
        public String mall_remark;
        /**
         * Money amounts in this class are Strings, so arithmetic needs an explicit parse first.
         */
        public String money_paid;
        public String order_amount;
        public int order_cancel;
        public String order_data; // 退款弹窗文案
        public int order_from;
        public int order_id;
        public int order_points;
        public String order_sn;
        public int order_status;
        public int order_type;
        public String other_shipping_fee;
        public String packing_fee;
        public String parent_sn;
        public String pay_code;
        public int pay_id;
        public String pay_name;
        public String pay_order_sn;
        public String pay_sn;
        public int pay_status;   //支付状态判定
        public String pay_sub_code;
        public long pay_time;
        public String pay_trade_no;
        public int pickup_id;
        public String pickup_name;
        public String pickup_time;
        public int pickup_user_id;
        public String pickup_user_mobile;
        public String pickup_user_name;
        public String postscript;
        public int push_logistics_order_status;
        public int push_order_status;
        public int push_pay_order_status;
        public String reachbuy_code;
        public int receiving_mode;
        public String refuse_reason;
        public String region_code;
        public String region_name;
        public int revision_user_id;
        public int send_mark;
        public int service_mark;
        public String shipping_change;
        public String shipping_fee;
        public int shipping_mark;
        public int shipping_status;
        public String shipping_tax;
        public long shipping_time;
        public String shop_bonus;
        public int shop_bonus_id;
        public int shop_id;
        public String shop_remark;
        public int site_id;
        public String site_remark;
        public int store_card_id;
        public String store_card_price;
        public int store_id;
        public String store_remark;
        public int store_type;
        public int sub_order_id;
        public String surplus;
        public int take_countdown;
        public long take_time;
        public String tel;
        public String terminal_no;
        public int user_id;
        public String user_surplus;
        public String user_surplus_limit;
        public String virtual_code; //二维码
    }

    //商品
    public static class GoodsInfoBean {
        /**
         * IDs, prices and quantities are Strings here, unlike ModelBean's ints, so numeric
         * comparisons must parse them first.
         */
        public String back_id;
        public String record_id;
        public String goods_id;
        public String goods_image;
        public String goods_name;
        public String goods_number; //数量
        public String max_back_number; //最大退货数量
        public String goods_price; //商品价格
        public String back_number; //退货数量
        public String refund_money; //退款金额
        public String cash_back_price; //现金返还
        public String max_refund_amount; //最大退款金额
        public String max_refund_points; //最大退款积分
        public List<String> spec_info; //规格
        public String delivery_status; //配送状态
        public String delivery_status_format; //配送状态
        public String is_gift; //是否赠品
        public String back_status_format; //退货状态
        public String act_type; //活动类型
        /**
         * The only int among the item counts; the other quantities here are Strings.
         */
        public int finished_back_goods_number;


        public String sku_id;
        //是否可退
        public boolean back_enable;

        //用户输入的数据初始化为 -1
        public String input_goods_price = "-1";
        /**
         * Like input_goods_price, these hold the text "-1" until replaced. A check for "not
         * entered yet" must therefore compare the string "-1", not a number.
         */
        public String input_integral_points = "-1";
        public String input_goods_number = "-1";
        //用户输入的价格  false -》 输入不满足格式要求
        public boolean input_goods_price_right = true;
        /**
         * All three start true, so an untouched item counts as valid while its input is still
         * "-1". selected starts false for every new item.
         */
        public boolean input_integral_points_right = true;
        public boolean input_goods_num_right = true;
        //标记是否选中
        public boolean selected = false;
    }

    //退款方式
    public static class RefundTypeListBean {
        /**
         * active is an int flag, not a boolean.
         */
        public int type; // 退款类型
        public String name; // 退款类型名称
        public int active;
    }

    //新的退款方式
    public static class BackTypeListBean {
        public int type;
        public String name;
        /**
         * desc and url have no counterpart in RefundTypeListBean; type, name and active match it.
         */
        public String desc;
        public int active;
        public String url;
    }
}
