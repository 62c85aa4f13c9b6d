/*
 * Builds an OkHttp DiskLruCache through reflection. It first tries the constructor that takes a
 * TaskRunner, and if looking it up or calling it throws, it tries the constructor that takes an
 * Executor. If both attempts throw, it raises IllegalArgumentException.
 */
package com.tellalor.http.cache

import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.io.FileSystem
import okhttp3.internal.threadFactory

object OkHttpHelper {

    internal fun getDiskLruCache(
        fileSystem: FileSystem?,
        directory: File?,
        version: Int,
        diskMaxSize: Int,
        maxSize: Long
    ): DiskLruCache {
        var diskLruCache: DiskLruCache? = null
        try {
            // Constructor that takes a TaskRunner
            val constructor = DiskLruCache::class.java.getConstructor(
                FileSystem::class.java,
                File::class.java,
                Int::class.java, Int::class.java, Long::class.java, TaskRunner::class.java
            )
            // fileSystem and directory are passed through as given, including null.
            diskLruCache = constructor.newInstance(
                fileSystem,
                directory,
                version,
                diskMaxSize,
                maxSize,
                TaskRunner.INSTANCE
            )
        } catch (e: Exception) {
            try {
                // Fall back to the constructor that takes an Executor
                val threadFactory = threadFactory("OkHttp DiskLruCache", true)
                // The executor has zero core threads and at most one worker, which exits after 60
                // idle seconds. Its threads come from a daemon thread factory.
                val defaultExecutor = ThreadPoolExecutor(
                    0, 1, 60, TimeUnit.SECONDS,
                    LinkedBlockingQueue(), threadFactory
                )
                val constructor =
                    DiskLruCache::class.java.getConstructor(
                        FileSystem::class.java,
                        File::class.java,
                        Int::class.java, Int::class.java, Long::class.java, Executor::class.java
                    )
                diskLruCache = constructor.newInstance(
                    fileSystem,
                    directory,
                    version,
                    diskMaxSize,
                    maxSize,
                    defaultExecutor
                )
            } catch (e: Exception) {
                // This is reached only when neither constructor could be found or invoked.
                throw IllegalArgumentException("Please use okhttp 4.0.0 or later")
            }
        }
        // The !! holds because each path that does not throw assigns diskLruCache.
        return diskLruCache!!
    }

}
