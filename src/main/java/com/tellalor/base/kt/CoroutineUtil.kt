/*
 * Builds two coroutine dispatchers once, on first access, from ThreadPool's single-thread and
 * cached executors.
 */
package com.tellalor.base.kt

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

internal object CoroutineUtil {
    val dispatchersSingle: ExecutorCoroutineDispatcher
    val dispatchersCache: ExecutorCoroutineDispatcher

    init {
        // The check runs first because the next line asserts that singleThreadExecutor is non-null
        // and throws if it is still null.
        ThreadPool.checkSingleThreadPool()
        dispatchersSingle = ThreadPool.singleThreadExecutor!!.asCoroutineDispatcher()
        dispatchersCache = ThreadPool.cacheThreadExecutor.asCoroutineDispatcher()
    }

}
