/*
 * The shop's review header: the scores, the count for each review filter, and selectedPosition,
 * the only int field, for the chosen filter.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

public class EvaluateTopModel {
    public String desc_score;
    public String send_score;
    public String service_score;
    public String allEvaluateNum;
    public String badEvaluateNum;
    public String goodEvaluateNum;
    public String imageEvaluateNum;
    public String middleEvaluateNum;
    public int selectedPosition;
    public String logistics_score;
}
