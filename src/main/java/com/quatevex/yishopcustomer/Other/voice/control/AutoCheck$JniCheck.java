/*
 * An empty check type that extends AutoCheckBase; its constructor does nothing with the given
 * Context.
 */
package com.quatevex.yishopcustomer.Other.voice.control;

import android.content.Context;

class AutoCheck$JniCheck extends AutoCheckBase {
    public AutoCheck$JniCheck(final Context context) {
    }
}
