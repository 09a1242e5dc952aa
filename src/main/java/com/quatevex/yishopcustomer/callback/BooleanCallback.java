/*
 * Single-method hook that hands one boolean value to its implementer.
 */
package com.quatevex.yishopcustomer.callback;

public interface BooleanCallback {
    void onToggled(boolean value);
}
