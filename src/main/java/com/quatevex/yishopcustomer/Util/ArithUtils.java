package com.quatevex.yishopcustomer.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Values go through Double.toString so BigDecimal sees the short decimal form: add2(0.1, 0.2)
 * gives 0.3, not 0.30000000000000004. NaN or infinity throws NumberFormatException.
 */
public class ArithUtils {

    public static double add2(double v1, double v2) {
        BigDecimal bg1 = new BigDecimal(Double.toString(v1));
        BigDecimal bg2 = new BigDecimal(Double.toString(v2));
        return bg1.add(bg2).doubleValue();
    }

    /**
     * Rounds half up to scale places, so divide2(2, 3, 2) is 0.67. A zero divisor throws
     * ArithmeticException.
     */
    public static double divide2(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Keeps at most two decimals and drops trailing zeros: 2.50 gives "2.5" and 3.0 gives "3".
     */
    public static String format2(double value) {
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(value);
    }


    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.multiply(b2).doubleValue();
    }


    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
}
