/*
 * Provides three fixed label strings through one public static array.
 */
package com.quatevex.yishopcustomer.constants;

public class StringArrayHolder {
    public static String[] labels = new String[]{"长期有效", " 固定日期区间内有效", "自购买之日起，若干小时后有效"};
}
