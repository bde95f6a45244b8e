/*
 * Base for objects that follow an Activity or Fragment lifecycle. The constructor stores the host,
 * registers this object as a lifecycle callback through AppLifecycleBindHelper and calls awake()
 * on the SuperHandler used for posting runnables. Lifecycle callbacks keep alive and paused flags,
 * and onPause, onStop and onDestroy each try a one-time pre-destroy step. That step fires as soon
 * as the host activity is finishing or destroyed, or at the latest in onDestroy. Subclasses put
 * release work in onPreDestroy and pause work in onPaused.
 */
package com.android.ext.app.basic.lifecycle.delegate;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.ext.app.basic.context.ContextCheckUtils;
import com.android.ext.app.basic.context.ContextComponent;
import com.android.ext.app.basic.lifecycle.SuperHandler;
import com.android.ext.app.basic.lifecycle.official.AppLifecycleBindHelper;
import com.android.ext.app.basic.lifecycle.official.IWrapperLifecycleObserver;

/**
 * 生命周期代理基类
 */
public class SuperLifecycleDelegate implements IWrapperLifecycleObserver, ContextComponent {
    /**
     * Field initializers run before the constructor body, so the handler exists when init() calls
     * awake().
     */
    protected SuperHandler mHandler = new SuperHandler<>(this);

    // 是否存活标志
    protected boolean mIsAlive;

    //主Activity
    private FragmentActivity mActivity;

    //主Fragment
    private Fragment mFragment;

    //是否处于后台
    protected boolean mIsPause = false;

    //是否调用过预销毁
    protected boolean mIsCallPreDestroy = false;

    private AppLifecycleBindHelper appLifecycleBindHelper;

    public SuperLifecycleDelegate(Activity activity) {
        bindLifecycleOwner(activity);
        init();
    }

    public SuperLifecycleDelegate(Fragment fragment) {
        bindLifecycleOwner(fragment);
        init();
    }

    private void init() {
        mIsAlive = true;
        mIsCallPreDestroy = false;
        mHandler.awake();
    }

    public void setFragment(Fragment fragment) {
        bindLifecycleOwner(fragment);
    }

    /**
     * An Activity that is not a FragmentActivity leaves mActivity unset, so getTheActivity() and
     * getAppContext() return null for it. For a Fragment, the activity is read at bind time and is
     * null if the fragment is not yet attached.
     */
    private void bindLifecycleOwner(Object lifecycleOwner) {
        // 重新绑定前清除已有的生命周期回调, 只保留一份
        if (appLifecycleBindHelper != null && appLifecycleBindHelper.hasReference()) {
            appLifecycleBindHelper.clearAll();
        }

        if (lifecycleOwner instanceof FragmentActivity) {
            mActivity = (FragmentActivity) lifecycleOwner;
        }
        if (lifecycleOwner instanceof Fragment) {
            mFragment = (Fragment) lifecycleOwner;
            mActivity = mFragment.getActivity();
        }
        appLifecycleBindHelper = AppLifecycleBindHelper.with(lifecycleOwner).addLifecycleCallback(this).build();
    }

    @Override
    public Context getAppContext() {
        FragmentActivity theActivity = getTheActivity();
        if (theActivity == null) return null;
        return theActivity.getApplicationContext();
    }


    @Override
    public FragmentActivity getTheActivity() {
        // Falls back to asking the fragment on each call, which covers a fragment bound before it
        // was attached.
        return mActivity == null ? (getTheFragment() != null ? getTheFragment().getActivity() : null) : mActivity;
    }

    @Override
    public void onCreate() {
    }

    public Fragment getTheFragment() {
        return mFragment;
    }

    /**
     * Posts a Runnable r to the UI Thread and executes it immediately.
     *
     * @param r Runnable
     */
    @Override
    public void postUI(Runnable r) {
        postUIDelayed(r, 0);
    }

    /**
     * Posts a Runnable r to the UI Thread and executes it, waits for specified amount of time.
     *
     * @param r           Runnable
     * @param delayMillis The Delay in Milliseconds.
     */
    @Override
    public void postDelay(Runnable r, long delayMillis) {
        postUIDelayed(r, delayMillis);
    }

    /**
     * Posts a Runnable r to the UI Thread and executes it, waits for specified amount of time.
     *
     * @param r           Runnable
     * @param delayMillis The Delay in Milliseconds.
     */
    public void postUIDelayed(Runnable r, long delayMillis) {
        mHandler.postDelayed(r, delayMillis);
    }

    @Override
    public void onStart() {
        mIsPause = false;
    }

    @Override
    public void onResume() {
        mIsPause = false;
    }

    /**
     * Final so the order stays fixed: set the flag, run the onPaused() hook, then try pre-destroy,
     * which succeeds here only if the activity is already finishing.
     */
    @Override
    public final void onPause() {
        mIsPause = true;
        onPaused();
        performPreDestroy();
    }


    public void onPaused() {
    }


    @Override
    public void onStop() {
        performPreDestroy();
    }


    @Override
    public void onDestroy() {
        // References and the handler are dropped before performPreDestroy(true), so onPreDestroy()
        // overrides see getTheActivity() return null; passing true forces the step if onPause and
        // onStop did not fire it.
        mIsAlive = false;
        mIsPause = true;
        mActivity = null;
        mFragment = null;
        if (mHandler != null)
            mHandler.exit();
        if (appLifecycleBindHelper.hasReference())
            appLifecycleBindHelper.clearAll();
        performPreDestroy(true);
    }


    /**
     * 宿主是否存活
     */
    public boolean isHostAlive() {
        return mIsAlive && ContextCheckUtils.isHostAlive(getTheActivity());
    }

    private void performPreDestroy() {
        performPreDestroy(false);
    }

    //只调用一次预销毁
    private void performPreDestroy(boolean fromOnDestroy) {
        // Example: an activity that is already finishing fires pre-destroy in onPause, so the
        // later onStop and onDestroy calls return here at once.
        if (mIsCallPreDestroy) {
            return;
        }
        //宿主已不存活或来自 onDestroy
        if (!ContextCheckUtils.isHostAlive(getTheActivity()) || fromOnDestroy) {
            mIsCallPreDestroy = true;
            onPreDestroy();
        }
    }

    //资源释放的最后时机
    public void onPreDestroy() {
    }


    @Override
    public void onRunnableError(Exception e) {
    }

}
