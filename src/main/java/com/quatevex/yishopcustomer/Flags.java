/*
 * Holds a fixed debug flag, boxed as a Boolean and set to false.
 */
package com.quatevex.yishopcustomer;

public final class Flags {
    public static final Boolean debug = Boolean.valueOf(false);
}
