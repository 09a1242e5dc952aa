/*
 * Animator listener base that writes one info log line for each start, cancel and repeat event.
 */
package com.quatevex.yishopcustomer.callback;

import android.animation.Animator;
import android.util.Log;

// onAnimationEnd is left to subclasses
public abstract class LogAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
        // getClass() returns the runtime subclass, so the log tag names the concrete listener
        // rather than this base class.
        Log.i(getClass().getSimpleName(), "Stub method called");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Log.i(getClass().getSimpleName(), "Stub method called");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Log.i(getClass().getSimpleName(), "Stub method called");
    }
}
