/*
 * Turns the androidx DefaultLifecycleObserver callbacks, which carry a LifecycleOwner, into
 * no-argument hooks: every owner-taking default first calls the superinterface default and then
 * the matching parameterless method. Implementers must supply onStart, onResume, onPause, onStop
 * and onDestroy, while onCreate has an empty default. The owner itself is dropped, so the hooks
 * cannot tell which owner raised the event.
 */
package com.android.ext.app.basic.lifecycle.official;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * @Desc：androidx.lifecycle 包装类（谷歌官方生命周期）
 */
public interface IWrapperLifecycleObserver extends DefaultLifecycleObserver {

    //<-Lifecycle.State.CREATED 事件->

    /**
     * [Lifecycle.State.CREATED]
     *
     * @param owner
     */
    @Override
    default void onCreate(LifecycleOwner owner) {
        // The superinterface default runs first and the plain hook after it; the other five
        // callbacks keep the same order.
        DefaultLifecycleObserver.super.onCreate(owner);
        // Reaches an overriding onCreate() if there is one, otherwise the empty default below.
        onCreate();
    }

    //<-Lifecycle.State.STARTED 事件->

    /**
     * [Lifecycle.State.STARTED]
     *
     * @param owner
     */
    @Override
    default void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        onStart();
    }

    //<-Lifecycle.State.RESUMED 事件->

    /**
     * [Lifecycle.State.RESUMED]
     *
     * @param owner
     */
    @Override
    default void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        onResume();
    }

    /**
     * [Lifecycle.State.RESUMED]
     *
     * @param owner
     */
    @Override
    default void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        onPause();
    }

    //<-Lifecycle.State.DESTROYED 事件->

    /**
     * [Lifecycle.State.DESTROYED]
     *
     * @param owner
     */
    @Override
    default void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        onStop();
    }

    /**
     * [Lifecycle.State.DESTROYED]
     *
     * @param owner
     */
    @Override
    default void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        onDestroy();
    }

    /**
     * [Lifecycle.State.CREATED]
     */
    default void onCreate() {
    }

    /**
     * [Lifecycle.State.STARTED]
     */
    void onStart();

    /**
     * [Lifecycle.State.RESUMED]
     */
    void onResume();

    /**
     * [Lifecycle.State.RESUMED]
     */
    void onPause();

    /**
     * [Lifecycle.State.DESTROYED]
     */
    void onStop();

    /**
     * [Lifecycle.State.DESTROYED]
     */
    void onDestroy();
}
