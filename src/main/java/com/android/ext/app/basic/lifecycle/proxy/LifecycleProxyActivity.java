/*
 * Starts a bare FragmentActivity and forwards its onCreate, permission-result and activity-result
 * callbacks to a listener kept in a static field, passing the activity along. actionStart must
 * store the listener before the activity is launched, and each callback checks it for null before
 * calling. Because the field is static, a later actionStart swaps the listener seen by any proxy
 * already running.
 */
package com.android.ext.app.basic.lifecycle.proxy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * @Desc：生命周期代理 Activity
 */
public class LifecycleProxyActivity extends FragmentActivity {
    /**
     * Only actionStart assigns it; nothing in this class resets it to null.
     */
    public static OnLifecycleProxyActivityListener onLifecycleProxyActivityListener;

    /**
     * 打开代理界面
     *
     * @param context 上下文
     * @param onLifecycleProxyActivityListener 生命周期回调
     */
    public static void actionStart(Context context, OnLifecycleProxyActivityListener onLifecycleProxyActivityListener) {
        // Set before startActivity so the new instance's onCreate finds it.
        LifecycleProxyActivity.onLifecycleProxyActivityListener = onLifecycleProxyActivityListener;
        Intent intent = new Intent(context, LifecycleProxyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so the activity is created before the listener uses it.
        super.onCreate(savedInstanceState);
        if (onLifecycleProxyActivityListener != null) {
            onLifecycleProxyActivityListener.onCreate(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (onLifecycleProxyActivityListener != null) {
            onLifecycleProxyActivityListener.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (onLifecycleProxyActivityListener != null) {
            onLifecycleProxyActivityListener.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Each method receives the proxy as a FragmentActivity, so the listener can act on it
     * directly, for example to finish it.
     */
    public interface OnLifecycleProxyActivityListener {

        /**
         * onCreate
         */
        void onCreate(FragmentActivity activity);

        /**
         * onRequestPermissionsResult
         */
        void onRequestPermissionsResult(FragmentActivity activity, int requestCode, String[] permissions, int[] grantResults);

        /**
         * onActivityResult
         */
        void onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data);
    }
}
