package com.android.ext.app.basic.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

public class BasicActivityTaskManager implements Application.ActivityLifecycleCallbacks {

    protected Application      application;
    protected Stack<Activity> activityStack ;

    /**
     * The stack is created before registering, so no callback sees a null stack.
     */
    protected BasicActivityTaskManager(Application application) {
        this.activityStack = new Stack<>();
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * A repeated put moves the activity to the top and never leaves a duplicate.
     */
    private void putActivity(Activity activity) {
        if (activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
        activityStack.add(activity);
    }

    private void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Only creation adds or reorders. Resume does not, so the top is the newest created activity.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        putActivity(activity);
    }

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

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }
}
