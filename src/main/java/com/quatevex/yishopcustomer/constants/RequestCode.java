/*
 * Request codes for startActivityForResult-style calls: a caller sends getValue() and maps the
 * returned int back with fromValue, so both sides depend on declaration order.
 */
package com.quatevex.yishopcustomer.constants;

/**
 * startActivityForResult 的请求码
 * 值为常量的序号（ordinal），getValue() 与 fromValue(int) 互为反向。
 */
public enum RequestCode {
    /**
     * Ordinals start at 0 here, so inserting or reordering constants renumbers every later code;
     * new codes belong at the end.
     */
    REQUEST_CODE_ADDRESS,
    REQUEST_CODE_ADD_CART,
    REQUEST_CODE_ATTRIBUTE,
    REQUEST_CODE_BEST_TIME,
    REQUEST_CODE_CROP_IMAGE,
    REQUEST_CODE_FOR_TAG,
    REQUEST_CODE_INVOICE,
    REQUEST_CODE_LOCAL_POSITION,
    REQUEST_CODE_LOGIN_FOR_BALANCE,
    REQUEST_CODE_LOGIN_FOR_COLLECTION,
    REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP,
    REQUEST_CODE_LOGIN_FOR_LIST,
    REQUEST_CODE_LOGIN_FOR_QUICK_BUY,
    REQUEST_CODE_LOGIN_FOR_REFRESH,
    REQUEST_CODE_MESSAGE,
    REQUEST_CODE_REGION_CODE,
    REQUEST_CODE_SCAN,
    REQUEST_CODE_SERVICE,
    REQUEST_CODE_TAKE_BONUS,
    REQUEST_CODE_WEIXIN_CIRCLE_SHARE,
    REQUEST_CODE_WEIXIN_SHARE,
    REQUEST_OPEN,
    REQUEST_PICK;

    /**
     * 序号以外的值返回 null
     */
    public static RequestCode fromValue(int value) {
        RequestCode[] values = values();
        // With 23 constants, 22 gives REQUEST_PICK, while 23 or -1 gives null.
        return value >= 0 && value < values.length ? values[value] : null;
    }

    public int getValue() {
        return ordinal();
    }
}
