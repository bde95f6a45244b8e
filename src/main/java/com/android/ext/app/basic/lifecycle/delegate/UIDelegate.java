/*
 * Base UI delegate that owns one view and a ViewModel. The constructor runs initData() once the
 * ViewModel is set, and attachView stores the view and then runs initView(), bindViewModel() and
 * loadData() in that order. show, hide and dismiss switch the stored view between visible,
 * invisible and gone, and they do nothing without a view. onDestroy runs the base teardown before
 * dropping the view and the init flag.
 */
package com.android.ext.app.basic.lifecycle.delegate;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class UIDelegate<ViewModel> extends ViewModelDelegate<ViewModel> implements IUIDelegate {

    protected View mDelegateView;

    protected boolean mIsInit = false;


    public UIDelegate(Activity activity) {
        this(activity, null);
    }

    public UIDelegate(Fragment fragment) {
        this(fragment, null);
    }

    public UIDelegate(Activity activity, ViewModel viewModel) {
        super(activity, viewModel);
        // Called from the constructor, so a subclass override runs before that subclass's field
        // initializers and constructor body.
        initData();
    }

    public UIDelegate(Fragment fragment, ViewModel viewModel) {
        super(fragment, viewModel);
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void attachView(View view) {
        mDelegateView = view;
        if (view != null) {
            // The hooks below run even when view is null. Only mIsInit records whether a view
            // was actually bound.
            mIsInit = true;
        }
        initView();
        bindViewModel();
        loadData();
    }


    /**
     * findViewById for view
     */
    @Override
    public <T extends View> T findViewById(int id) {
        // Needs an attached view, because before attach or after detach getDelegateView() is null
        // and this call throws.
        return getDelegateView().findViewById(id);
    }


    public void detachView() {
        mDelegateView = null;
    }

    @Override
    public void onDestroy() {
        // Base teardown comes first, so onPreDestroy() overrides can still reach mDelegateView and
        // still see mIsInit as set.
        super.onDestroy();
        mIsInit = false;
        detachView();
    }


    public boolean isInit() {
        return mIsInit;
    }

    public boolean isVisible() {
        return getDelegateView() != null && (getDelegateView().getVisibility() == View.VISIBLE);
    }

    @Override
    public void hide() {
        if (mDelegateView != null) {
            mDelegateView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void dismiss() {
        if (mDelegateView != null) {
            mDelegateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        if (mDelegateView != null) {
            mDelegateView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public View getDelegateView() {
        return mDelegateView;
    }

    @Override
    public int bindDelegateLayoutId() {
        return 0;
    }

    /**
     * ViewModel 绑定的时候需要子类重写
     */
    public void bindViewModel() {
    }

    @Override
    public int getDelegateViewType() {
        // The root type is the only one that DelegateManager.attachView passes a view to.
        return IDelegateViewType.DELEGATE_ROOT_VIEW_TYPE;
    }
}
