package com.ralvero.taohua.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities. Activities closed any other way (Back, finish) stay listed until
 * the next call drops them, so every finish call only targets live ones. Calls may come from any
 * thread; the finish itself runs on the main thread.
 */
public class AppManager {
    private static final AppManager mAppManager = new AppManager();
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return mAppManager;
    }

    public synchronized void addActivity(Activity activity) {
        prune();
        activityStack.add(activity);
    }

    /**
     * Finishes the activity on top of the stack.
     */
    public synchronized void finishActivity() {
        prune();
        if (!activityStack.isEmpty()) {
            finish(activityStack.get(activityStack.size() - 1));
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        prune();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public synchronized void finishAllActivity() {
        prune();
        for (Activity activity : activityStack) {
            finish(activity);
        }
    }

    private void prune() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.isFinishing() || activity.isDestroyed()) {
                activityStack.remove(i);
            }
        }
    }

    private void finish(Activity activity) {
        activity.runOnUiThread(activity::finish);
    }
}
