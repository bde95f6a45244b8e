package com.android.ext.app.basic.application;

import android.app.Activity;

/**
 * These are queries and finish operations over activities tracked in creation order.
 */
public interface IActivityTaskController {

    int getActivityCount();
    /* 关闭所有 activity */
    void finishAll();
    /*
     * 弹出所有activity 直到目标
     */
    void finishOfTarget(Class activityClass);
    /*
     * 是否持有这个 activity
     */
    boolean hasActivity(Activity activity);

    /**
     * This matches by class, so any instance of it counts.
     */
    boolean hasActivity(Class activityClass);
    /*
     * 查找一个存在的activity
     */
    Activity findActivity(Class activityClass);
    /*当前处理栈最顶层的activity*/
    Activity getCurActivity();
    /*是否是栈顶activity*/
    <T extends Activity> boolean isActivityTop(Class<T> activityClass);
    /*当前在栈内的倒数第二个*/
    Activity getLastActivity();

    /**
     * This returns the top, or the one below it when the top is null, and null when none is tracked.
     */
    Activity getTheActivity();
}
