/*
 * Holds one order promotion as public fields named after the keys in the sample JSON, with lists
 * for its discount lines and labels.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import java.util.ArrayList;
import java.util.List;

public class OrderActivityModel {

//    {
//        "act_desc": "最高六折还送金币，满300送券满999减999",
//            "act_type": "4",
//            "act_id": "1",
//            "discount_num": "600",
//            "package_num": "3",
//            "discount_message": [
//        "满300减300",
//                "满200减200",
//                "满100减100"
//    ],
//        "discount_label": [
//        "✔ 满299减100",
//                "✔ 购物赠送30金币"
//    ]
//    }
    public String act_desc;
    /**
     * Typed as int although the sample value is quoted.
     */
    public int act_type;
    public String act_id;
    public String discount_num;
    public String package_num;
    public ArrayList<String> discount_message;
    public List<String> discount_label;

    public String act_sub_label;

    /**
     * Kept as long, unlike the other scalar values.
     */
    public long cutdown_time;
    public String is_finish;
}
