package com.quatevex.yishopcustomer.Other;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Allows digits with at most one '.', not as the first character, at most two decimals, and a
 * value no greater than Integer.MAX_VALUE.
 */
public class DecimalInputFilter implements InputFilter {
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceStr = source.toString();
        String originStr = dest.toString();
        //删除等特殊字符，直接返回
        if (TextUtils.isEmpty(sourceStr)) {
            // Empty source comes from deletions. Returning "" lets the deletion through.
            return "";
        }
        //正则表达式匹配合法的内容
        Matcher matcher = numberPattern.matcher(source);

        //已经输入小数点的情况下，只能输入数字
        if (originStr.contains(".")) {
            //只能输入数字和点
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source)) {
                    //已经存在小数点的情况下，不能再输入小数点
                    return "";
                }
            }
            //控制小数点后面可以输入几位数，
            int index = originStr.indexOf(".");
            // Counts the decimals an edit after the dot would leave. For "12.34" any insert after
            // the dot gives 3 and is rejected, while an edit from the dot or before it is allowed.
            if (dstart > index && originStr.length() - index - 1 - (dend - dstart) + (end - start) > 2) {
                //只保留原内容，不添加新的输入
                return dest.subSequence(dstart, dend);
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，但是首位不能输入小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if ((TextUtils.isEmpty(originStr) || originStr.length() - dend > 2) && (".".equals(source))) {
                    return "";
                }
            }
        }
        //数值超过int最大值时，不添加新的输入
        double length = Double.parseDouble(originStr + sourceStr);
        if (length > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        //如果验证通过，则允许输入
        return sourceStr;
    }
}
