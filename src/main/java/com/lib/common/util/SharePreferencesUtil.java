package com.lib.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferencesUtil {
    private static final String NAME = "app_config";

    private static SharedPreferences preferences(Context context) {
        // All keys share the private app_config file. Reading a key with the getter of another
        // type throws ClassCastException.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getIntSharePreferences(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static void setIntSharePreferences(Context context, String key, int value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static String getStringSharePreferences(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void setStringSharePreferences(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
