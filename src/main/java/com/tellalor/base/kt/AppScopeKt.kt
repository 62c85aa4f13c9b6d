package com.tellalor.base.kt

import app.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * 应用级协程作用域: 随进程存在, 一个子协程失败不会取消其它子协程
 */
val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + logExceptionHandler)

@JvmName("appScopeOfApp")
fun getAppScope(): CoroutineScope = appScope

/**
 * Runs the block; an exception it throws is logged and handed to onError instead of thrown.
 */
inline fun tryCatch(onError: (Exception) -> Unit = {}, block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Logger.error("tryCatch", "${e.javaClass.name} : ${e.message}")
        onError(e)
    }
}

/**
 * Runs the block on the IO dispatcher and returns its result.
 */
suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
