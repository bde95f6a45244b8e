/*
 * A Handler on the main looper that drops messages when they come due unless awake() has run and
 * the weakly held owner is still reachable. mIsAlive starts false, so anything sent before awake()
 * is discarded rather than held back.
 */
package com.android.ext.app.basic.lifecycle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler：只弱引用宿主，宿主被回收或 exit() 之后不再分发消息
 */
public class SuperHandler<T> extends Handler {

    private final WeakReference<T> mOwner;

    private boolean mIsAlive;

    public SuperHandler(T owner) {
        super(Looper.getMainLooper());
        mOwner = new WeakReference<>(owner);
    }

    public void awake() {
        mIsAlive = true;
    }

    /**
     * Drops everything still queued; nothing posted afterwards runs until awake() again.
     */
    public void exit() {
        mIsAlive = false;
        removeCallbacksAndMessages(null);
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (mIsAlive && mOwner.get() != null) {
            super.dispatchMessage(msg);
        }
    }
}
