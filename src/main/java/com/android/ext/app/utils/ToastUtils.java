/*
 * Shows short and long toasts through one shared ToastCompat instance that is created on first use
 * and then reused, so a new message replaces the text and duration of the current one. The String
 * overloads do the work, and the other overloads resolve a context or string and then delegate.
 * Both durations share the last-show timestamp. On EMUI with API 27 or 29, that timestamp can make
 * a long toast re-post itself on the main looper.
 */
package com.android.ext.app.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.ext.app.utils.toast.ToastCompat;

public class ToastUtils {

    /**
     * Bound to the main looper, so delayed re-shows run on the UI thread whichever thread called
     * in.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    
    public static void showShortToast(String text){
    	// A null context from ContextUtils makes this call a no-op.
    	showShortToast(ContextUtils.getContext(), text);
    }
	
	public static void showShortToast(Context context, String text){
        if (context == null) {
            return;
        }

        try {
            // Time since the previous toast on EMUI with API 27 or 29; checked but not acted upon
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) && OSUtils.isEMUI()) {
                long sinceLastShow = System.currentTimeMillis() - oldShowTime;
                if (sinceLastShow < errorShortMin || sinceLastShow == errorShortMin) {
                }
            }

            // Recorded on every short show, so a following long toast measures its window from
            // here.
            oldShowTime = System.currentTimeMillis();

            // Updating the one instance changes a toast already showing instead of queuing a
            // second.
            if (mToast != null) {
                mToast.setText(text);
                mToast.setDuration(Toast.LENGTH_SHORT);
            } else {
                mToast = ToastCompat.makeText(context, text, Toast.LENGTH_SHORT);
            }
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	public static void showShortToast(Context context, int resId){

        if (context == null) {
            return;
        }
        try {
            String toastStr = context.getResources().getString(resId);
            showShortToast(context, toastStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    /**
     * Built with the context of the first call that reaches it; later contexts are not applied.
     */
    private static ToastCompat mToast;
	public static void showLongToast(Context context, String text){
        if (context == null) {
            return;
        }
        try {
            // On EMUI with API 27 or 29, a long toast shown just before the previous one ends is postponed until it has ended
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) && OSUtils.isEMUI()) {
                long sinceLastShow = System.currentTimeMillis() - oldShowTime;
                // Both bounds are exclusive. For example, 3500 ms since the last show falls
                // inside, so the toast is re-posted after 3520 - 3500 = 20 ms.
                if (sinceLastShow > errorLongMin && sinceLastShow < errorLongMax) {
                    mHandler.postDelayed(() -> showLongToast(ContextUtils.getContext(), text), errorLongMax - sinceLastShow);
                    return;
                }
                // Long toasts update the timestamp only on this path.
                oldShowTime = System.currentTimeMillis();
            }

            if (mToast != null) {
                mToast.setText(text);
                mToast.setDuration(Toast.LENGTH_LONG);
            } else {
                mToast = ToastCompat.makeText(context, text, Toast.LENGTH_LONG);
            }
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    private static long oldShowTime = 0L;

    private static final long errorShortMax = 2040L;
    private static final long errorShortMin = 1960L;
    private static final long errorLongMax = 3520L;
    private static final long errorLongMin = 3480L;

}
