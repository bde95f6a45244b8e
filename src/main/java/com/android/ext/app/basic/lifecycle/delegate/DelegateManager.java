/*
 * Collects lifecycle delegates for one Activity or Fragment host and hands them a view. Delegates
 * are registered with addDelegate, and attachView passes the given view, in registration order, to
 * each registered UI delegate whose type is the root view type. The manager forwards no lifecycle
 * calls, since each delegate binds to its host in its own constructor, and the manager's own
 * pre-destroy empties the list.
 */
package com.android.ext.app.basic.lifecycle.delegate;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * 代理管理器
 */

public class DelegateManager extends SuperLifecycleDelegate {

    private ArrayList<SuperLifecycleDelegate> mDelegates = new ArrayList<>();

    private DelegateManager(Activity activity) {
        super(activity);
    }

    private DelegateManager(Fragment fragment) {
        super(fragment);
    }


    public static DelegateManager newInstance(Activity activity) {
        return new DelegateManager(activity);
    }

    public static DelegateManager newInstance(Fragment fragment) {
        return new DelegateManager(fragment);
    }
    /**
     * Null delegates are skipped, and a delegate added twice is kept twice, so a root-type UI
     * delegate added twice receives attachView twice.
     */
    public void addDelegate(SuperLifecycleDelegate localDelegate) {
        if (mDelegates != null && localDelegate != null) {
            mDelegates.add(localDelegate);
        }
    }

    public void attachView(View view) {
        if (!isDelegateEmpty() && view != null) {
            for (SuperLifecycleDelegate delegate : mDelegates) {
                if (delegate instanceof IUIDelegate) {
                    IUIDelegate uiDelegate = (IUIDelegate) delegate;
                    // 绑定根布局
                    if (IDelegateViewType.DELEGATE_ROOT_VIEW_TYPE == uiDelegate.getDelegateViewType()) {
                        uiDelegate.attachView(view);
                    }
                    // 列表
                    else if (IDelegateViewType.DELEGATE_LIST_VIEW_TYPE == uiDelegate.getDelegateViewType()) {

                    }
                    // 底部页面
                    else if (IDelegateViewType.DELEGATE_BOTTOM_VIEW_TYPE == uiDelegate.getDelegateViewType()) {

                    }
                    // 定制页面
                    else if (IDelegateViewType.DELEGATE_CUSTOM_VIEW_TYPE == uiDelegate.getDelegateViewType()) {

                    }
                }
            }

        }
    }


    public boolean isDelegateEmpty() {
        return mDelegates == null || mDelegates.isEmpty();
    }


    @Override
    public void onPreDestroy() {
        super.onPreDestroy();
        // Runs after the base hook, so once pre-destroy has fired, later attachView calls find an
        // empty list and do nothing.
        if (mDelegates != null) {
            mDelegates.clear();
        }
    }
}
