package com.quatevex.yishopcustomer.Util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Checkout shows a pre-sale's earnest and tail money as unit price times quantity, and the
 * bargain pages show the share already bargained off, both through ArithUtils.
 */
public class ArithUtilsTest {
    @Test
    public void presaleMoneyIsExactAndShownWithAtMostTwoDecimals() {
        assertEquals("0.3", ArithUtils.format2(ArithUtils.multiply2(0.1, 3)));
        assertEquals("2.5", ArithUtils.format2(ArithUtils.multiply2(1.25, 2)));
        assertEquals("3", ArithUtils.format2(ArithUtils.add2(1.0, 2.0)));
    }

    @Test
    public void bargainProgressRoundsHalfUpToFourPlaces() {
        double process = ArithUtils.multiply2(100.0, ArithUtils.divide2(2, 3, 4));
        assertEquals(66.67, process, 0);
        assertEquals(33.33, ArithUtils.subtract2(100.0, process), 0);
    }
}
