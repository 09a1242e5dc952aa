/*
 * Names one of two sides as enum constants, which compare with ==.
 */
package com.quatevex.common.View;

/**
 * 布局项靠哪一边排列
 */
public enum Side {
    LEFT,
    RIGHT
}
