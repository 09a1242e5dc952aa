package com.quatevex.yishopcustomer.callback;

public interface RefreshCallback {
    /**
     * A no-argument callback that a lambda can implement.
     */
    void onRefresh();
}
