/*
 * Tracks live Activities through the application's lifecycle callbacks. Each Activity is appended
 * when created and removed when destroyed, so the last element is the newest one still alive. init
 * must be called with the Application before anything is recorded; until then getTopActivity
 * returns null.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的 Activity，栈顶为最近创建的
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * The single shared instance, created when the class loads.
     */
    private static final ActivityStack instance = new ActivityStack();

    /**
     * Ordered by creation; an Activity recreated after a configuration change is removed and then
     * re-added at the end.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void init(Application application) {
        // Call this once; registering twice would deliver each callback twice and add every
        // Activity twice.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 没有 Activity 时返回 null
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the first entry equal to the destroyed Activity; the order of the others is
        // kept.
        activities.remove(activity);
    }

    /**
     * The remaining callbacks do nothing; only creation and destruction change the list.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
