package com.android.ext.app.basic.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * <li>@see {@link AppStateLifecycleCallback} is responsible for the waking of app and the sleep.
 */
public class AppStateLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * These fields are static, so they are shared by every instance. appCount counts activities
     * started but not yet stopped.
     */
    private static List<AppStateChangeListener> mListener = new ArrayList<>();
    private static int appCount = 0;

    private void dispatchEnterBackground() {
        for (AppStateChangeListener listener : mListener) {
            listener.appEnterBackGround();
        }
    }

    private void dispatchEnterForeground(Activity activity) {
        for (AppStateChangeListener listener : mListener) {
            listener.appEnterForeground(activity);
        }
    }

    /**
     * Duplicates are allowed and each copy is called. Adding or removing inside a callback throws
     * ConcurrentModificationException during dispatch.
     */
    public static void addAppStateChangeListener(AppStateChangeListener listener) {
        mListener.add(listener);
    }

    public static void removeAppStateChangeListener(AppStateChangeListener listener) {
        mListener.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the 0 to 1 step counts as entering the foreground, and the activity that started is
        // passed on.
        if (++appCount == 1) {
            dispatchEnterForeground(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the step back to 0 counts as entering the background.
        if (--appCount == 0) {
            dispatchEnterBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * This is also true before any activity has started.
     */
    public static boolean isAppInBackground() {
        return appCount == 0;
    }

    public interface AppStateChangeListener {

        void appEnterForeground(Activity activity);

        void appEnterBackGround();
    }

}
