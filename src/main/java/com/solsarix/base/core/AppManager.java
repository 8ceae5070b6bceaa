package com.solsarix.base.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open ActivitySupport screen, in the order they were created, so the whole app can
 * be closed at once. One instance serves the process; the app's Guice module hands out the same
 * one. Meant for the main thread only.
 */
public class AppManager {

    private static AppManager instance;

    private final List<Activity> activities = new ArrayList<Activity>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Starts tracking the activity. ActivitySupport calls this from onCreate.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Stops tracking the activity and finishes it if it is still running. ActivitySupport calls
     * this from onDestroy, where the activity is already finishing or being recreated, so then it
     * is only removed.
     */
    public void finishActivity(Activity activity) {
        if (activity != null && activities.remove(activity) && isRunning(activity)) {
            activity.finish();
        }
    }

    /**
     * Finishes every tracked activity, newest first, and forgets them all.
     */
    public void AppExit(Context context) {
        List<Activity> open = new ArrayList<Activity>(activities);
        activities.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (isRunning(activity)) {
                activity.finish();
            }
        }
    }

    /**
     * False once the activity is finishing or destroyed. Finishing a destroyed instance that is
     * being recreated would close its replacement, which shares the same record. isDestroyed
     * exists from API 17; before that a configuration change is the recreate case to skip.
     */
    private static boolean isRunning(Activity activity) {
        if (activity.isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            return !activity.isDestroyed();
        }
        return !activity.isChangingConfigurations();
    }
}
