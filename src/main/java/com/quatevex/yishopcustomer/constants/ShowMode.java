/*
 * Three display modes for a view, with a lookup that turns an integer code back into a mode.
 */
package com.quatevex.yishopcustomer.constants;

public enum ShowMode {
    ONLY_SHOW(0), // 只显示
    ADD(1), // 新增
    ALL_SHOW(2), // 全部显示
    ;

    ShowMode(int code) {
    }

    /**
     * Any code outside 0 to 2, e.g. 3 or -1, falls back to ONLY_SHOW.
     */
    public static ShowMode fromCode(int code) {
        switch (code) {
            case 0:
                return ONLY_SHOW;
            case 1:
                return ADD;
            case 2:
                return ALL_SHOW;
            default:
                return ONLY_SHOW;
        }
    }
}
