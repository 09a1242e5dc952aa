/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.WebpageObject), which is not served: the link of
 * a Weibo message.
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
