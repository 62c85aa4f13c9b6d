package com.tellalor.base.kt

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalvenix.core.CoreValue
import com.dalvenix.core.ui.Prompt
import app.log.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * 防重复点击: 距上次生效的点击不足 time 毫秒的点击被忽略
 */
fun View.singleClick(time: Int = 500, callback: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= time) {
            lastClickTime = now
            callback(it)
        }
    }
}

@JvmName("singleClickView")
fun singleClick(view: View, time: Int = 500, callback: (View) -> Unit) {
    view.singleClick(time, callback)
}

fun getMainHandler(): Handler = mainHandler

/**
 * Runs at once on the main thread, otherwise posts to it.
 */
fun runOnUi(runnable: Runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        runnable.run()
    } else {
        mainHandler.post(runnable)
    }
}

/**
 * As runOnUi(runnable); skipped when the host is a LifecycleOwner that is already destroyed.
 */
fun runOnUi(host: Any?, runnable: Runnable) {
    runOnUi(Runnable {
        if (!isDestroyed(host)) {
            runnable.run()
        }
    })
}

fun runOnUiDelay(runnable: Runnable, delayMillis: Long) {
    mainHandler.postDelayed(runnable, delayMillis)
}

fun runOnUiDelay(host: Any?, runnable: Runnable, delayMillis: Long) {
    mainHandler.postDelayed({
        if (!isDestroyed(host)) {
            runnable.run()
        }
    }, delayMillis)
}

private fun isDestroyed(host: Any?): Boolean =
    host is LifecycleOwner && host.lifecycle.currentState == Lifecycle.State.DESTROYED

fun getString(resId: Int): String = CoreValue.application.getString(resId)

fun getString(resId: Int, vararg formatArgs: Any?): String = CoreValue.application.getString(resId, *formatArgs)

@JvmName("getStringOf")
fun Int.getString(): String = getString(this)

fun getColor(resId: Int): Int = ContextCompat.getColor(CoreValue.application, resId)

@JvmName("getColorOf")
fun Int.getColor(): Int = getColor(this)

fun toast(msg: String?) {
    runOnUi { Prompt.showDefault(msg) }
}

fun toast(host: Any?, msg: String?) {
    runOnUi(host) { Prompt.showDefault(msg) }
}

fun CoroutineScope.toast(msg: String?) {
    toast(this, msg)
}

/**
 * Runs the block on the main thread only; called from another thread it logs an error instead,
 * naming the observer that was to be registered.
 */
fun checkInMainThreadErrorLog(observer: Any?, block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Logger.error("checkInMainThread", "not on the main thread, skipped: $observer")
    }
}

/**
 * The first maxLength characters followed by the suffix when the text is longer, e.g.
 * "abcdefghijkl".substringStr(10, "...") gives "abcdefghij...".
 */
fun String?.substringStr(maxLength: Int, suffix: String): String {
    if (this == null) {
        return ""
    }
    return if (length > maxLength) substring(0, maxLength) + suffix else this
}
