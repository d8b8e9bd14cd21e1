/*
 * Tracks live activities so the app can close them all at once. BaseActivity adds each screen in
 * onCreate and removes it in onDestroy, and exitApp finishes every tracked screen.
 */
package com.prirazo.mlpark.global;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 记录打开的页面，用于退出应用
 */
public class ActivityManager {

    private static ActivityManager manager;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager sharedManager() {
        if (manager == null) {
            manager = new ActivityManager();
        }
        return manager;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each activity in the list only once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面，退出应用
     */
    public void exitApp() {
        // Iterates over a copy, so removals made while screens finish cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
