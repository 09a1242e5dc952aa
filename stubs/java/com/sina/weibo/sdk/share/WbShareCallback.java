/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.share.WbShareCallback), which is not served: the
 * outcome of a Weibo share.
 */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
