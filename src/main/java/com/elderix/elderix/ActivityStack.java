/*
 * Keeps a process-wide list of activities in a lazily created singleton. Callers add and remove
 * activities themselves, and finishAll calls finish on each one still listed.
 */
package com.elderix.elderix;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 一个activity的任务队列
 */
public class ActivityStack {
    private List<Activity> activities = new LinkedList<>();
    private static ActivityStack instance;

    private ActivityStack() {
    }

    /**
     * Creates the single instance on the first call; the null check and the assignment are not
     * synchronized.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

}
