/*
 * Filters typing into a text field so that only unsigned digits and a decimal point get through,
 * and at most decimalPlaces digits (two by default) may follow the point. The superclass digit
 * filter runs first; its result is then checked against the existing text, and an edit that would
 * push the fraction past the limit is answered with an empty string, which rejects it. A lone
 * leading point becomes "0.", and nothing but a point may follow a field holding just "0".
 */
package com.quatevex.yishopcustomer.Util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

/**
 * 过滤输入框中输入的有效小数位数
 */
public class DecimalDigitsKeyListener extends DigitsKeyListener {

    /** 保留小数位数，默认2位 */
    private int decimalPlaces = 2;

    public DecimalDigitsKeyListener() {
        // No sign is accepted, a decimal point is.
        super(false, true);
    }

    /**
     * Returns this so the setting can be chained onto the constructor.
     */
    public DecimalDigitsKeyListener setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        return this;
    }

    /**
     * @param source 输入的内容
     * @param start  开始位置，从0开始
     * @param end    结束位置
     * @param dest   输入框中原有的内容
     * @param dstart 原内容 光标开始位置
     * @param dend   原内容 光标结束位置
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null result means the superclass removed characters, so the checks below run on
        // that filtered text from index 0.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = source.length();
        }

        /** 获取当前增加的有效输入个数 */
        int len = end - start;

        /** 没有有效输入，直接返回 */
        if (len == 0) {
            return source;
        }

        /** 第一个字符输入是点，在前面补0 */
        if (TextUtils.equals(source.toString(), ".") && dstart == 0 && dest.length() - dend <= decimalPlaces) {
            return "0.";
        }

        /** 非输入点，并且输入框内只含一个0，不允许继续输入 */
        if (!TextUtils.equals(source.toString(), ".") && TextUtils.equals(dest.toString(), "0")) {
            return "";
        }

        /** 获取原有的有效输入个数 */
        int destLen = dest.length();

        /** 第一步：光标前已有小数点时，计算输入后的小数位数 */
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                /** 计算小数位数，如果超过限制，则不允许输入。输入框内的数据不变 */
                int integerNum = destLen - (dend - dstart) - (i + 1) + len;
                if (integerNum <= decimalPlaces) {
                    return new SpannableStringBuilder(source, start, end);
                } else {
                    return "";
                }
            }
        }

        /** 第二步：插入内容中含有小数点时，判断小数位数有无超过限制 */
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                int index = i + 1;

                /** 插入内容中小数点之后的位数 */
                int decimalDigits = end - index;

                /** 输入后的小数位数 */
                int integerNum = destLen - dend + decimalDigits;

                /** 小数位数超过限制，则不允许输入。输入框内的数据不变 */
                if (integerNum <= decimalPlaces) {
                    break;
                }

                return "";
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
