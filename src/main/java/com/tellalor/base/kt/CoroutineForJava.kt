/*
 * Threading helpers callable from Java. UI work is posted to a main-looper SafeHandler. Background
 * work goes either to a lazily started handler thread or to a coroutine launched in a scope, which
 * defaults to appScope on Dispatchers.IO. The lifecycle-aware overloads also register the runnable
 * with RunOnUILifecycle after posting it.
 */
package com.tellalor.base.kt

import android.os.HandlerThread
import android.os.Looper
import com.tellalor.sing.util.SafeHandler
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs the runnable in place and resumes at once, so the suspension never actually waits.
 */
private suspend fun executeRunnable(runnable: Runnable) = suspendCancellableCoroutine<Unit> {
    runnable.run()
    it.resume(Unit)
}

val mainHandler = SafeHandler(Looper.getMainLooper())

@JvmOverloads
fun provideHandler(name: String?): SafeHandler {
    // The thread is started before its looper is read, and 10 is passed as its priority.
    val ioThread = HandlerThread(name, 10).apply { start() }
    return SafeHandler(ioThread.looper)
}

val ioHandler: SafeHandler by lazy {
    provideHandler("IoHandler")
}

@JvmOverloads
fun runOnUIThread(runnable: Runnable) {
    mainHandler.post(runnable)
}

@JvmOverloads
fun runOnUIThread(lifecycleOwner: LifecycleOwner, runnable: Runnable) {
    mainHandler.post(runnable)
    RunOnUILifecycle().observe(lifecycleOwner, runnable)
}

@JvmOverloads
fun runOnUIThread(runnable: Runnable, delayMillis: Long) {
    mainHandler.postDelayed(runnable, delayMillis)
}

@JvmOverloads
fun runOnUIThread(lifecycleOwner: LifecycleOwner, runnable: Runnable, delayMillis: Long) {
    mainHandler.postDelayed(runnable, delayMillis)
    RunOnUILifecycle().observe(lifecycleOwner, runnable)
}

@JvmOverloads
fun doRunnable(
    runnable: Runnable,
    scope: CoroutineScope = appScope,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    scope.launch(dispatcher) {
        runnable.run()
    }
}

@JvmOverloads
fun isMainThread() = Thread.currentThread() == mainHandler.looper.thread

@JvmOverloads
fun removeUICallback(runnable: Runnable) = mainHandler.removeCallbacks(runnable)
