/*
 * Single no-argument hook that implementers run to perform an action.
 */
package com.quatevex.yishopcustomer.callback;

public interface ActionCallback {
    void onAction();
}
