/*
 * Abstract base for the check types above; it holds no state, and its constructor does nothing.
 */
package com.quatevex.yishopcustomer.Other.voice.control;

abstract class AutoCheckBase {

    public AutoCheckBase() {
    }

}
