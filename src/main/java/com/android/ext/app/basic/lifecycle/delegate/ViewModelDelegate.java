package com.android.ext.app.basic.lifecycle.delegate;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.android.ext.app.basic.lifecycle.proxy.InstanceProxy;
import com.android.ext.app.utils.ReflectUtils;

/**
 * ViewModel 代理：持有 ViewModel，未设置时按泛型参数类型创建
 */
public abstract class ViewModelDelegate<ViewModel> extends SuperLifecycleDelegate implements IVMDelegate<ViewModel> {

    private ViewModel mViewModel;

    private Class<ViewModel> mViewModelClass;

    public ViewModelDelegate(Activity activity) {
        this(activity, null);
    }

    public ViewModelDelegate(Fragment fragment) {
        this(fragment, null);
    }

    public ViewModelDelegate(Activity activity, ViewModel viewModel) {
        super(activity);
        setViewModel(viewModel);
    }

    public ViewModelDelegate(Fragment fragment, ViewModel viewModel) {
        super(fragment);
        setViewModel(viewModel);
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        mViewModel = viewModel;
        try {
            // Reads the ViewModel type argument of the concrete subclass: the second one under
            // UIViewBindingDelegate, whose first is the binding, else the first. If that fails, the
            // class stays null and getViewModel() can only return what was set.
            mViewModelClass = ReflectUtils.getClassGenericCast(getClass(), this instanceof UIViewBindingDelegate ? 1 : 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public ViewModel getViewModel() {

        try {
            // Creates the instance on the first call and caches it. Any failure is printed, and
            // null is returned, so callers must handle null.
            if (mViewModel == null) {
                if (mViewModelClass != null) {
                    mViewModel = InstanceProxy.of(mViewModelClass);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return mViewModel;
    }
}
