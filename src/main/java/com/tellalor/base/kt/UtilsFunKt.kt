/*
 * Small helpers: a runner that calls a lambda, logs any Exception through Logger instead of
 * rethrowing, and always runs the finally block; logging shortcuts with default tag "HH"; and
 * infix operators that supply a default for null (no) or a value only when true (yes).
 */
package com.tellalor.base.kt

import android.util.Log
import app.log.Logger

inline fun (() -> Unit).tryException(finally: () -> Unit = {}) {
    try {
        this.invoke()
    } catch (e: Exception) {
        // Logs the runtime class name of the function object beside the message.
        Logger.error("HH", "${this.javaClass.name} : ${e.message}")
    } finally {
        finally()
    }
}


fun w(s: String?, tag: String = "HH") {
    Logger.warn(tag, s)
}

fun i(s: String?, tag: String = "HH") {
    Logger.info(tag, s)
}

fun Throwable.upload() {
    Logger.error("upload_throwable", Log.getStackTraceString(this))
}

fun e(s: String?, tag: String = "HH") {
    Logger.error(tag, s)
}

fun e(s: String?, obj: Any) {
    Logger.error(obj.javaClass.simpleName, s)
}

infix fun <T> T?.no(defaultValue: T): T {
    return this ?: defaultValue
}

infix fun <T> T?.no(no: () -> T): T {
    return this ?: no()
}

/**
 * A null receiver counts as false, so both null and false yield null.
 */
infix fun <T> Boolean?.yes(yesValue: T): T? {
    return if (this == true) {
        yesValue
    } else {
        null
    }
}

infix fun <T> Boolean.yes(yes: () -> T): T? {
    return if (this) {
        yes()
    } else {
        null
    }
}
