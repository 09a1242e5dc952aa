/*
 * Single no-argument hook that implementers run on close.
 */
package com.quatevex.yishopcustomer.callback;

public interface CloseCallback {
    void onClose();
}
