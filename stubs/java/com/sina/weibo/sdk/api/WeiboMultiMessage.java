/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.WeiboMultiMessage), which is not served: a Weibo
 * message of text, image and link.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
