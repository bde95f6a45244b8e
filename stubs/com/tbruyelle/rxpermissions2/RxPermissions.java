// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks through the activity, answers from the granted state.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits whether every permission is granted, asking for them first if some are not. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            if (!granted(permissions)) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            }
            return granted(permissions);
        });
    }

    private boolean granted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
