/*
 * Collects lifecycle observers and registers them on an owner's Lifecycle in one step. The
 * Lifecycle is read once, when with() constructs the helper. addLifecycleCallback queues non-null
 * observers, build() adds every queued one, and clearAll() removes them.
 */
package com.android.ext.app.basic.lifecycle.official;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * 生命周期绑定：with(宿主).addLifecycleCallback(回调).build() 之后回调才注册到宿主的 Lifecycle
 */
public class AppLifecycleBindHelper {

    /**
     * Null when the owner is not a LifecycleOwner; build() then registers nothing.
     */
    private final Lifecycle mLifecycle;

    private final List<IWrapperLifecycleObserver> mCallbacks = new ArrayList<>();

    private AppLifecycleBindHelper(Object owner) {
        mLifecycle = owner instanceof LifecycleOwner ? ((LifecycleOwner) owner).getLifecycle() : null;
    }

    public static AppLifecycleBindHelper with(Object owner) {
        return new AppLifecycleBindHelper(owner);
    }

    public AppLifecycleBindHelper addLifecycleCallback(IWrapperLifecycleObserver callback) {
        if (callback != null) {
            mCallbacks.add(callback);
        }
        return this;
    }

    public AppLifecycleBindHelper build() {
        if (mLifecycle != null) {
            for (IWrapperLifecycleObserver callback : mCallbacks) {
                mLifecycle.addObserver(callback);
            }
        }
        return this;
    }

    public boolean hasReference() {
        // True only when the owner has a Lifecycle and at least one callback is queued; it does
        // not tell whether build() ran.
        return mLifecycle != null && !mCallbacks.isEmpty();
    }

    public void clearAll() {
        if (mLifecycle != null) {
            for (IWrapperLifecycleObserver callback : mCallbacks) {
                mLifecycle.removeObserver(callback);
            }
        }
        // The list is emptied, so a later build() registers nothing unless new callbacks are
        // added.
        mCallbacks.clear();
    }
}
