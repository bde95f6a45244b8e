/*
 * Holds one app-wide loading dialog in a static field. showDialog replaces any dialog that is
 * showing with a new one and shows it. dismissDialog hides the dialog but keeps the reference,
 * while closeDialog also clears it. Exceptions from showing or dismissing are printed, not thrown.
 */
package com.android.ext.app.biz.theme.widget.loading;

import android.content.Context;

import com.android.ext.app.biz.theme.R;

import java.lang.ref.SoftReference;

/**
 * 描述: 公用加载
 */
public class LoadingView {
    public static NetLoadingDialog loadingDialog;

    public static void showDialog(Context context) {
        showDialog(context, "请求中...");
    }

    public static void showDialog(Context context, String msg) {
        try {
            // Only a dialog that is showing is dismissed before being replaced; one that is not
            // showing is just overwritten.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
            // The reference is read back at once, so the dialog gets the same context that was
            // passed in.
            SoftReference<Context> softReference = new SoftReference<>(context);
            loadingDialog = new NetLoadingDialog(softReference.get(), R.style.dialog, msg);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeDialog() {
        dismissDialog();
        loadingDialog = null;
    }

    /**
     * This acts only on the current dialog, and does nothing if none has been created yet.
     */
    public static void setCancelable(boolean cancelable) {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(cancelable);
        }
    }

}
