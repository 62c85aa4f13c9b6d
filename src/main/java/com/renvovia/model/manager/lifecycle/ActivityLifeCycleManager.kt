/*
 * Registers itself in init for the application's activity callbacks. It keeps, in creation order,
 * each activity that has been created and not yet destroyed, so activities can be finished by
 * class name. Activities created before init runs are never tracked.
 */
package com.renvovia.model.manager.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.init2.AppInitializer

/**
 * Tracks the activities alive in this process, oldest first, from the application's callbacks.
 */
object ActivityLifeCycleManager : AppInitializer, Application.ActivityLifecycleCallbacks {
    /**
     * Holds strong references, and each one is dropped only in onActivityDestroyed.
     */
    private val activities = mutableListOf<Activity>()

    override fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every live activity whose class has this simple name. */
    fun finishActivities(simpleName: String) {
        // filter copies the matches first, so finish does not change the list being walked, and
        // removal comes later through onActivityDestroyed. Classes in different packages that
        // share a simple name all match.
        activities.filter { it.javaClass.simpleName == simpleName }.forEach { it.finish() }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
