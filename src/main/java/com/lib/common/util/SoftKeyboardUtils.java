package com.lib.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtils {

    private static InputMethodManager manager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void postShowSoftInput(View view) {
        // Posted so that the view is laid out before it takes focus and the keyboard is requested.
        view.post(() -> {
            view.requestFocus();
            manager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public static void hideSoftInput(View view) {
        // The view must be attached; the keyboard is hidden through its window token.
        manager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
