package com.android.ext.app.basic.application;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import java.util.Stack;

/**
 * Lifecycle callbacks from the base class fill the stack, so the top is the most recently created
 * activity that is not yet destroyed.
 */
public final class ActivityTaskManager extends BasicActivityTaskManager implements IActivityTaskController {

    public static ActivityTaskManager register(Application application) {
        return new ActivityTaskManager(application);
    }

    private ActivityTaskManager(Application application) {
        super(application);
    }

    /**
     * This returns the live stack, not a copy, so any change a caller makes also changes what is
     * tracked.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public boolean isStackEmpty() {
        return getActivityStack().empty();
    }

    /*当前在栈内的avtivity 个数*/
    @Override
    public final int getActivityCount() {
        return isStackEmpty() ? 0 : getActivityStack().size();
    }

    /* 关闭所有 activity */
    @Override
    public void finishAll() {
        // Every entry is popped, so the stack is empty before the destroy callbacks arrive. Those
        // later removals then find nothing.
        while (!getActivityStack().empty()) {
            Activity activity = getActivityStack().pop();
            // Ones already finishing, or destroyed on API 17+, are only dropped.
            boolean needsFinish = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    needsFinish = true;
                }
            } else {
                if (!activity.isFinishing()) {
                    needsFinish = true;
                }
            }
            if (needsFinish) {
                activity.finish();
            }
        }
    }

    /*
     * 弹出所有activity 直到目标
     */
    @Override
    public void finishOfTarget(Class activityClass) {
        if (isStackEmpty()) {
            return;
        }
        // Entries above the first match are popped and finished, and the match stays on top. With
        // no match, every entry is finished and the stack ends up empty.
        while (!isStackEmpty()
                && !getClassName(getActivityStack().peek().getClass()).equalsIgnoreCase(
                        getClassName(activityClass))) {
            getActivityStack().pop().finish();
        }
    }

    /*
     * 是否持有这个 activity
     */
    @Override
    public boolean hasActivity(Activity activity) {
        return hasActivity(activity.getClass());
    }

    @Override
    public boolean hasActivity(Class activityClass) {
        if (isStackEmpty()) {
            return false;
        } else {
            for (Activity activity : getActivityStack()) {
                // A null class never matches, so the result is false.
                if (activityClass != null && equalsActivity(activity, activityClass)) {
                    return true;
                }
            }
            return false;
        }
    }

    /*
     * 查找一个存在的activity
     */
    @Override
    public Activity findActivity(Class activityClass) {
        if (isStackEmpty()) {
            return null;
        }
        // Iteration runs from the bottom of the stack, so the oldest matching instance is
        // returned. The class must not be null.
        for (Activity activity : getActivityStack()) {
            if (equalsActivity(activity, activityClass)) {
                return activity;
            }
        }
        return null;
    }

    /*当前处理栈最顶层的activity*/
    @Override
    public Activity getCurActivity() {
        // peek() throws EmptyStackException on an empty stack, so call this only when an activity
        // is tracked.
        return getActivityStack().peek();
    }

    /*是否是栈顶activity*/
    @Override
    public <T extends Activity> boolean isActivityTop(Class<T> activityClass) {
        if (isStackEmpty()) {
            return false;
        }
        String cur = getClassName(getTheActivity().getClass());
        String target = getClassName(activityClass);
        return cur.equalsIgnoreCase(target);
    }

    /*当前在栈内的倒数第二个*/
    @Override
    public Activity getLastActivity() {
        if (isStackEmpty() || getActivityStack().size() == 1) {
            return null;
        }
        if (getActivityStack().size() == 1) {
            getActivityStack().peek();
        }
        // This is the entry just below the top, e.g. index 1 when size is 3.
        return getActivityStack().get(getActivityStack().size() - 2);
    }

    @Override
    public Activity getTheActivity() {
        if (isStackEmpty()) {
            return null;
        }
        return getCurActivity() == null ? getLastActivity() : getCurActivity();
    }

    /**
     * Matching uses the canonical name ignoring case, so a subclass does not match its parent.
     */
    private boolean equalsActivity(Activity activity, Class activityClass) {
        String cur = activity.getClass().getCanonicalName();
        String target = activityClass.getCanonicalName();
        if (cur.equalsIgnoreCase(target)) {
            return true;
        }
        return false;
    }

    public static String getClassName(Class clazz) {
        return clazz.getCanonicalName();
    }
}
