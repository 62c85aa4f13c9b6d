package com.tellalor.sing.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 周期任务: each worker runs its work every intervalSeconds on a background thread, in its own
 * scope, until that scope is cancelled (from inside the work) or removeJob cancels every worker
 * of its tag.
 */
object FrequencyWorker {

    private val workers = ConcurrentHashMap<String, CopyOnWriteArrayList<CoroutineScope>>()

    fun addWorker(intervalSeconds: Long, tag: String, work: (CoroutineScope) -> Unit) {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        workers.getOrPut(tag) { CopyOnWriteArrayList() }.add(scope)
        scope.launch {
            while (isActive) {
                delay(intervalSeconds * 1000)
                work(scope)
            }
        }
    }

    fun removeJob(tag: String) {
        workers.remove(tag)?.forEach { it.cancel() }
    }
}
