/*
 * Builds a view binding from the attached view before the base attachView runs its hooks, so
 * initView(), bindViewModel() and loadData() can already use getVB().
 */
package com.android.ext.app.basic.lifecycle.delegate;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class UIViewBindingDelegate<VB, ViewModel> extends UIDelegate<ViewModel> {

    protected VB mViewBinding;

    public UIViewBindingDelegate(Activity activity) {
        super(activity);
    }

    public UIViewBindingDelegate(Fragment fragment) {
        super(fragment);
    }

    public UIViewBindingDelegate(Activity activity, ViewModel viewModel) {
        super(activity, viewModel);
    }

    public UIViewBindingDelegate(Fragment fragment, ViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public void attachView(View view) {
        // Rebuilt on every attach from the same view, null included, while detachView and
        // onDestroy leave the old binding in place.
        mViewBinding = createViewBinding(view);
        super.attachView(view);
    }

    public abstract VB createViewBinding(View view);


    public VB getVB() {
        return mViewBinding;
    }
}
