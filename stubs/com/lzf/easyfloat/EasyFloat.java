// Stand-in for EasyFloat (com.lzf.easyfloat): a float is its layout added as an overlay window of the
// application, kept by tag until dismissed.
package com.lzf.easyfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {
    private static final Map<String, View> floats = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static void dismiss(String tag) {
        View view = floats.remove(tag);
        if (view != null) windowManager(view.getContext()).removeView(view);
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static class Builder {
        private final Context context;
        private String tag;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setShowPattern(ShowPattern pattern) {
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public void show() {
            dismiss(tag);
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            if (invokeView != null) invokeView.invoke(view);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.END | Gravity.BOTTOM;
            windowManager(context).addView(view, lp);
            floats.put(tag, view);
        }
    }
}
