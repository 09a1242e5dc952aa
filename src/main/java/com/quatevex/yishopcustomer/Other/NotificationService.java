/*
 * Constructing it creates a NotificationSqliteOpenHelper for the context and keeps no reference to
 * it.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

public class NotificationService {
    public NotificationService(Context context) {
        new NotificationSqliteOpenHelper(context);
    }
}
