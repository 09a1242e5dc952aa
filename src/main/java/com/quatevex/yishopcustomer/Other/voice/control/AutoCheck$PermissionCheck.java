/*
 * An empty check type that extends AutoCheckBase; its constructor does nothing with the given
 * Context.
 */
package com.quatevex.yishopcustomer.Other.voice.control;

import android.content.Context;

class AutoCheck$PermissionCheck extends AutoCheckBase {
    public AutoCheck$PermissionCheck(final Context context) {
    }
}
