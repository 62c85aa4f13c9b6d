/*
 * Sets up the shared app environment with the application and installs LivePlayDatabaseHelper as
 * its SQLite helper; init runs that setup, and getTopActivity returns the foreground activity.
 */
package com.tellalor.sing.app;

import android.app.Activity;

import com.renvovia.app.BaseApplication;

import app.init.AppEnv;

public class AppInitializer {
    public int counter = 0;

    public final void initServices() {
        AppEnv.init(BaseApplication.getApplication());

        AppEnv.setSQLiteHelper(new LivePlayDatabaseHelper(BaseApplication.getApplication()));
    }

    public static Activity getTopActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    public void init() {

        initServices();
    }
}
