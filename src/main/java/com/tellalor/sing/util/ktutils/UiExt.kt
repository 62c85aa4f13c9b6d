package com.tellalor.sing.util.ktutils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

private val mainHandler = Handler(Looper.getMainLooper())

/**
 * The activity's support FragmentManager; the activity must be a FragmentActivity.
 */
fun Activity.getMSupportFragmentManager(): FragmentManager = (this as FragmentActivity).supportFragmentManager

@JvmName("getMSupportFragmentManagerOf")
fun getMSupportFragmentManager(activity: Activity): FragmentManager = activity.getMSupportFragmentManager()

/**
 * Runs the block at once on the main thread, otherwise posts it there.
 */
fun onMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post(block)
    }
}

/**
 * Shows the drawable at the start of the text (left in left-to-right layouts).
 */
fun TextView.setDrawableLeft(resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
}
