package com.quatevex.yishopcustomer.callback;

public interface StringCallback {
    /**
     * Has one abstract method, so a lambda can implement it.
     */
    void onResult(String result);
}
