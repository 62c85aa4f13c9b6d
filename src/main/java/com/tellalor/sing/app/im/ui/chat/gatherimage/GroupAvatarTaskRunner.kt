package com.tellalor.sing.app.im.ui.chat.gatherimage

import com.tellalor.base.kt.ThreadPool
import com.tellalor.base.kt.runOnUi

/**
 * Moves the group avatar work between a background thread and the main thread.
 */
object GroupAvatarTaskRunner {
    fun runOnBackground(task: () -> Unit) {
        ThreadPool.cacheThreadExecutor.execute(task)
    }

    fun runOnMain(task: () -> Unit) {
        runOnUi(Runnable(task))
    }
}
