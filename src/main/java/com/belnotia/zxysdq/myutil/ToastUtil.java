package com.belnotia.zxysdq.myutil;

import android.widget.Toast;

import com.belnotia.zxysdq.App;

public class ToastUtil {

    public static void showMessage(String message) {
        // Uses the application context, so App.onCreate must have run first.
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
