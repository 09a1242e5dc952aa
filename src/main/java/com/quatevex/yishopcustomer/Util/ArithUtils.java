/*
 * Runs add, subtract, multiply and divide on doubles through BigDecimal values built from each
 * operand's decimal text, so results follow decimal rather than binary arithmetic, then converts
 * back to double; format2 separately renders a double with at most two fraction digits.
 */
package com.quatevex.yishopcustomer.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ArithUtils {

    public static double add2(double augend, double addend) {
        // Double.toString keeps the short decimal form, so add2(0.1, 0.2) returns 0.3 rather than
        // 0.30000000000000004; a NaN or infinite operand makes the BigDecimal constructor throw.
        BigDecimal augendDecimal = new BigDecimal(Double.toString(augend));
        BigDecimal addendDecimal = new BigDecimal(Double.toString(addend));
        return augendDecimal.add(addendDecimal).doubleValue();
    }

    public static double divide2(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal dividendDecimal = new BigDecimal(Double.toString(dividend));
        BigDecimal divisorDecimal = new BigDecimal(Double.toString(divisor));

        // Rounds half up at the given scale, so divide2(2, 3, 2) gives 0.67; a zero divisor throws
        // ArithmeticException.
        return dividendDecimal.divide(divisorDecimal, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    public static String format2(double value) {
        // Trailing zeros are dropped, so 3.0 prints as 3 and 2.50 as 2.5.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(value);
    }


    public static double multiply2(double multiplier, double multiplicand) {
        BigDecimal multiplierDecimal = new BigDecimal(Double.toString(multiplier));
        BigDecimal multiplicandDecimal = new BigDecimal(Double.toString(multiplicand));

        return multiplierDecimal.multiply(multiplicandDecimal).doubleValue();
    }


    public static double subtract2(double minuend, double subtrahend) {
        BigDecimal minuendDecimal = new BigDecimal(Double.toString(minuend));
        BigDecimal subtrahendDecimal = new BigDecimal(Double.toString(subtrahend));
        return minuendDecimal.subtract(subtrahendDecimal).doubleValue();
    }
}
