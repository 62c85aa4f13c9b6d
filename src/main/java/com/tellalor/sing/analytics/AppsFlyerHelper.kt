/*
 * Keeps an install id and one-time login milestones in the private "appsflyer" preferences, and
 * writes each event as one info line to the app log. initAppsFlyer must run before the two login
 * checks, because it opens the preferences that trackOnce uses and reads the install time that
 * both checks measure from. Game and purchase events are logged on every call, with no once-only
 * check.
 */
package com.tellalor.sing.analytics

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.log.Logger
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Install attribution events (login on the day after install, login 24h after install, games,
 * purchases), each written to the app log once with the install's id.
 */
object AppsFlyerHelper {
    private const val TAG = "AppsFlyerHelper"
    private const val PREFS = "appsflyer"
    private const val KEY_UID = "uid"

    /**
     * Assigned only by initAppsFlyer; a trackOnce call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences
    private var firstInstallTime = 0L

    @JvmStatic
    fun initAppsFlyer(application: Application) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        firstInstallTime = application.packageManager.getPackageInfo(application.packageName, 0).firstInstallTime
    }

    /** A random id made on first use and kept for the install. */
    @JvmStatic
    fun getAppsFlyUID(context: Context): String {
        // Opens the preferences from the given context, so this works even before initAppsFlyer;
        // an empty stored id counts as missing and is replaced.
        val preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var uid = preferences.getString(KEY_UID, null)
        if (uid.isNullOrEmpty()) {
            uid = UUID.randomUUID().toString()
            preferences.edit().putString(KEY_UID, uid).apply()
        }
        return uid
    }

    @JvmStatic
    fun tryTrackOver24HLogin(userId: String) {
        // Measures wall-clock time since install, so the first call at or after 24 hours logs the
        // event.
        if (System.currentTimeMillis() - firstInstallTime >= TimeUnit.HOURS.toMillis(24)) {
            trackOnce("login_over_24h", userId)
        }
    }

    @JvmStatic
    fun tryTrackDay2Login(userId: String) {
        val now = System.currentTimeMillis()
        val tz = TimeZone.getDefault()
        // Both times are shifted by the default zone's offset before being cut into whole days, so
        // days counts local calendar days. An install at 23:00 and a login at 01:00 the next day
        // give 1 after only two hours; a login 30 hours after that install falls on the third day,
        // gives 2 and logs nothing.
        val days = TimeUnit.MILLISECONDS.toDays(now + tz.getOffset(now)) - TimeUnit.MILLISECONDS.toDays(firstInstallTime + tz.getOffset(firstInstallTime))
        if (days == 1L) {
            trackOnce("login_day2", userId)
        }
    }

    @JvmStatic
    fun joinGame(userId: String) = track("join_game", "userId=$userId")

    @JvmStatic
    fun onPurchase(sku: String, price: Float, currency: String) = track("purchase", "sku=$sku, price=$price, currency=$currency")

    private fun trackOnce(event: String, userId: String) {
        // The key joins event and user, so each user id has its own once-only flag; the flag is
        // saved before the event is logged.
        val key = "$event-$userId"
        if (!prefs.getBoolean(key, false)) {
            prefs.edit().putBoolean(key, true).apply()
            track(event, "userId=$userId")
        }
    }

    private fun track(event: String, values: String) {
        Logger.info(TAG, "$event $values")
    }
}
