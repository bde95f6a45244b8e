/*
 * Hides or shows the soft keyboard through the InputMethodManager obtained from the given context.
 */
package com.android.ext.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtil {

    public static void hideInputBoard(Activity activity) {
        // Passing the decor view means the activity window's own token is used to hide the
        // keyboard.
        hideInputBoard(activity.getWindow().getDecorView(), activity);
    }

    public static void hideInputBoard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window, because its window token identifies which window
        // the keyboard is hidden from.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as an implicit request rather than one the user made directly.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
