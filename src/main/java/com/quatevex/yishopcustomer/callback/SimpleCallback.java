package com.quatevex.yishopcustomer.callback;

public interface SimpleCallback {
    /**
     * A no-argument callback that a lambda can implement.
     */
    void onDone();
}
