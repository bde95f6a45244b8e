package com.android.ext.app.utils.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastCompat extends Toast {

    public ToastCompat(Context context) {
        super(context);
    }

    /**
     * Takes the system text view (null from API 30, where the system draws text toasts).
     */
    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        ToastCompat toast = new ToastCompat(context);
        toast.setView(Toast.makeText(context, text, duration).getView());
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }
}
