/*
 * Side and offset for one item, defaulting to LEFT and 0; copy makes a separate object holding
 * both values.
 */
package com.quatevex.common.View;

/**
 * 布局项所使用的坐标
 */
public class PositionParams {
    public Side side = Side.LEFT;
    public int offset = 0;

    public static PositionParams copy(PositionParams params) {
        PositionParams newParams = new PositionParams();
        newParams.side = params.side;
        newParams.offset = params.offset;
        return newParams;
    }
}
