/*
 * Stores a key and a value string in protected fields that only the constructor sets.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class GoodsAttribute {
    protected String mKey;
    protected String mValue;

    public GoodsAttribute(String key, String value) {
        mKey = key;
        mValue = value;
    }
}
