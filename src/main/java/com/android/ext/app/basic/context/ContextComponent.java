package com.android.ext.app.basic.context;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * 上下文组件接口(增加上下文、开始 Activity、资源访问的快捷方式、以及其异常安全的 run 方法)
 */
public interface ContextComponent {

    /**
     * 得到应用上下文，应用全局的 Context
     */
    public Context getAppContext();


    /**
     * 获取 Activity 上下文 可以进行 dialog show 等方法
     */
    public FragmentActivity getTheActivity();


    /**
     * runSafely 执行出错时的回调
     */
    public default void onRunnableError(Exception e) {
    }

    /**
     * 得到上下文的快捷方式
     */
    public default Context getContext() {
        // Prefers the Activity, which can show dialogs, and falls back to the application context
        // when none is bound. Both can be null, which is why the resource getters below check the
        // result first.
        return getTheActivity() == null ? getAppContext() : getTheActivity();
    }

    /**
     * 启动 activity 只能使用 getTheActivity 作为上下文
     */
    public default void dispatchActivity(Class activityClass) {
        // Precondition: an Activity must be bound. With none, getTheActivity() returns null and
        // this call throws.
        getTheActivity().startActivity(new Intent(getTheActivity(), activityClass));
    }


    /**
     * 启动 activity 只能使用 getTheActivity 作为上下文
     */
    public default void dispatchActivity(Intent intent) {
        getTheActivity().startActivity(intent);
    }

    /**
     * 获取 Color 的快捷方式
     */
    public default int getAppColor(int colorRes) {
        // Returns 0 when there is no context. 0 is also a valid color (fully transparent), so
        // callers cannot tell the two cases apart.
        if (getContext() == null) return 0;
        return ActivityCompat.getColor(getContext(), colorRes);
    }


    /**
     * 得到 Drawable 资源快捷方式
     */
    public default Drawable getAppDrawable(int drawableRes) {
        if (getContext() == null) return null;
        return ActivityCompat.getDrawable(getContext(), drawableRes);
    }


    /**
     * 得到 String 字符串的快捷方式
     */
    public default String getAppString(int stringRes) {
        if (getContext() == null) return null;
        return getContext().getString(stringRes);
    }


    /**
     * 得到 App 资源的值
     */
    public default float getAppDimension(int id) {
        if (getContext() == null)
            return 0f;
        return getContext().getResources().getDimension(id);
    }

    public default float getAppDimensionPixelOffset(int id) {
        if (getContext() == null)
            return 0f;
        return getContext().getResources().getDimensionPixelOffset(id);
    }

    public default int getAppDimensionPixelSize(int id) {
        if (getContext() == null)
            return 0;
        return getContext().getResources().getDimensionPixelSize(id);
    }


    /**
     * UI操作
     */
    void postUI(Runnable r);

    /**
     * Posts a Runnable r to the UI Thread and executes it, waits for specified amount of time.
     *
     * @param r           Runnable
     * @param delayMillis The Delay in Milliseconds.
     */
    void postDelay(Runnable r, long delayMillis);


    /**
     * 安全执行，出错时回调 onRunnableError 并返回 false
     */
    public default boolean runSafely(Runnable runnable) {
        // A null runnable does nothing and counts as success. Only Exception is caught, so Errors
        // propagate and never reach onRunnableError.
        if (runnable != null) {
            try {
                runnable.run();
            } catch (Exception e) {
                onRunnableError(e);
                return false;
            }
        }
        return true;
    }

}
