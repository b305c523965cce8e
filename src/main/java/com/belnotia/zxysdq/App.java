package com.belnotia.zxysdq;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so getInstance() is null only before this line runs.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static RequestOptions getRequestOptions() {
        // A new options object on each call, so a caller can change it without affecting others.
        return new RequestOptions().centerCrop();
    }
}
