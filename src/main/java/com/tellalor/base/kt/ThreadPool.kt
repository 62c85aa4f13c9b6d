package com.tellalor.base.kt

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The executors behind the coroutine dispatchers of CoroutineUtil: one single thread for work that
 * must run in order, and a cached pool for the rest.
 */
object ThreadPool {
    @Volatile
    var singleThreadExecutor: ExecutorService? = null
        private set

    val cacheThreadExecutor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Creates the single thread executor when there is none yet, or when the last one was shut down.
     */
    @Synchronized
    fun checkSingleThreadPool() {
        val executor = singleThreadExecutor
        if (executor == null || executor.isShutdown) {
            singleThreadExecutor = Executors.newSingleThreadExecutor()
        }
    }
}
