/*
 * Mutable holder for a text value and an integer.
 */
package com.quatevex.yishopcustomer.Other;

public class ValueHolder {
    public String text;
    public int number;
}
