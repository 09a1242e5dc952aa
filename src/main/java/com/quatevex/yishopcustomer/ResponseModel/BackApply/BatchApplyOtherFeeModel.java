/*
 * Holds three fees with their refund-enable flags, plus client input state for each fee. Each
 * input starts as the text "-1", and each validity flag starts true.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

/**
 * 普通售后订单详情展示
 */
public class BatchApplyOtherFeeModel {
   public String other_shipping_fee; //商家配送费
   public String packing_fee;  //打包费用
   public String shipping_fee;  //配送费用
   /**
    * The enable flags are ints, not booleans. Each pairs with one fee above and one input below.
    */
   public int refund_shipping_fee_enable; //是否支持退配送费
   public int refund_packing_fee_enable; //是否支持退打包费
   public int refund_other_shipping_fee_enable; //是否支持退其他服务费

   public String  input_other_shipping_fee="-1";
   public String input_shipping_fee="-1";
   public String input_packing_fee="-1";
   //标记输入是否满足格式要求
   public boolean input_shipping_fee_right = true;
   public boolean input_other_shipping_fee_right = true;
   public boolean input_packing_fee_right = true;

}
