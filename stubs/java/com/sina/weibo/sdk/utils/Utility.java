/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.utils.Utility), which is not served: a fresh id for
 * each message part.
 */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
