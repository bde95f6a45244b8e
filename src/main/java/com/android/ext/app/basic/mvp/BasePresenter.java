/*
 * Keeps the MVP view in a weak reference and, when none is attached, returns from getView a proxy
 * of the view interface named by the subclass's generic argument. The constructor walks the class
 * hierarchy reflectively for the first type argument that is an interface extending IMvpView and
 * builds that proxy with InstanceProxy.of. As a lifecycle observer, onDestroy detaches the view,
 * and runOnUiThread runs work inline on the main thread or posts it there.
 */
package com.android.ext.app.basic.mvp;

import android.os.Handler;
import android.os.Looper;

import com.android.ext.app.basic.lifecycle.official.IWrapperLifecycleObserver;
import com.android.ext.app.basic.lifecycle.proxy.InstanceProxy;
import com.ixsatix.module.photo.foundation.basic.mvp.IMvpView;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Desc：P的实现类
 */
public abstract class BasePresenter<V extends IMvpView> implements IMvpPresenter<V>, IWrapperLifecycleObserver {

    private WeakReference<V> mWeakReference;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null when no matching type argument is found or reflection throws, so getView can then
     * return null.
     */
    private V nullView;

    @SuppressWarnings("unchecked")
    public BasePresenter() {
        // 动态获取 V 的实例
        Class<V> vClass = null;
        try {
            Class clz = getClass();
            while (vClass == null && clz != null) {
                Type type = clz.getGenericSuperclass();
                // Skips non-generic classes: for Bar extends Foo and Foo extends
                // BasePresenter<LoginView>, Bar's superclass type is plain Foo, so it climbs to
                // Foo and reads BasePresenter<LoginView>.
                while (!(type instanceof ParameterizedType)) {
                    clz = clz.getSuperclass();
                    type = clz.getGenericSuperclass();
                }
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                for (Type t : arguments) {
                    // A type variable argument, as in Foo<V> extends BasePresenter<V>, fails this
                    // cast, and the catch below leaves nullView null.
                    Class argumentClass = (Class) t;
                    if (argumentClass.isInterface() && isSubTypeOfMvpView(argumentClass)) {
                        vClass = argumentClass;
                        break;
                    }
                }
                clz = clz.getSuperclass();
            }

            if (vClass != null) {
                nullView = InstanceProxy.of(vClass);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /*
     * 这个方法是 防止在泛型中传入一个非IMvp_View 实现类引起的 提前崩溃
     * @param clz
     * @return
     */
    private boolean isSubTypeOfMvpView(Class<?> clz) {
        if (clz.equals(IMvpView.class)) {
            return true;
        }
        // Recurses through superinterfaces, so LoginView extends BaseView extends IMvpView matches
        // two levels down.
        for (Class<?> inter : clz.getInterfaces()) {
            if (isSubTypeOfMvpView(inter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void attachView(V view) {
        mWeakReference = new WeakReference<>(view);
    }

    public V getView() {
        // Falls back both before attachView and after the view has been collected.
        if (mWeakReference == null || mWeakReference.get() == null) {
            return nullView;
        } else {
            return mWeakReference.get();
        }
    }

    public boolean isViewAttach() {
        return mWeakReference != null && mWeakReference.get() != null;
    }

    @Override
    public void detachView() {
        if (mWeakReference == null) {
            return;
        }
        mWeakReference.clear();
        mWeakReference = null;
    }

    protected void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }


    @Override
    public void onCreate() {
        IWrapperLifecycleObserver.super.onCreate();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Destroy releases the view, so later getView calls return nullView.
        detachView();
    }
}
