/*
 * Opens notification.db at version 1 and, when it is first created, makes a notification table
 * with an autoincrement _id, title and content text and an integer add_time.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地通知库（notification.db）：收到的通知，每条一行
 */
public class NotificationSqliteOpenHelper extends SQLiteOpenHelper {

    public NotificationSqliteOpenHelper(Context context) {
        // onUpgrade is called only when this version number is raised above the one on disk.
        super(context, "notification.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notification (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, add_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
