/*
 * Contract with three no-argument steps: start, confirm and cancel.
 */
package com.quatevex.yishopcustomer.callback;

public interface CancellableAction {
    public void start();

    public void confirm();

    public void cancel();
}
