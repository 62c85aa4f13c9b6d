package com.tellalor.base.utils

import android.os.Handler
import android.os.Looper

/**
 * Handler of the main thread, for posting work to the UI.
 */
@get:JvmName("mainLooperHandlerValue")
val mainLooperHandler: Handler = Handler(Looper.getMainLooper())

fun getMainLooperHandler(): Handler = mainLooperHandler
