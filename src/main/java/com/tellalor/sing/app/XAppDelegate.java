/*
 * On application creation, after the base delegate's own setup, initializes the core values and
 * then analytics, AppsFlyer and Adjust, each with the application instance, in that order.
 */
package com.tellalor.sing.app;

import com.renvovia.app.BaseApplication;
import com.renvovia.app.initial.future.BaseAppDelegate;
import com.tellalor.sing.analytics.AdjustSDKManager;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.analytics.AppsFlyerHelper;

import app.config.AppCoreInitializer;

public final class XAppDelegate extends BaseAppDelegate {
    @Override
    public void onCreate() {
        super.onCreate();
        // Core values are set before the analytics SDKs start.
        AppCoreInitializer.initCoreValues(BaseApplication.Companion.getApplication());
        AnalyticsHelper.initAnalytics(BaseApplication.Companion.getApplication());
        AppsFlyerHelper.initAppsFlyer(BaseApplication.Companion.getApplication());
        AdjustSDKManager.INSTANCE.initSDK(BaseApplication.Companion.getApplication());
    }
}
