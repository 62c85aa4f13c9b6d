/*
 * Serves as Glide's in-memory resource cache on top of a Guava cache. The Guava cache weighs
 * entries by byte size and holds values through soft references. It drops entries 1 minute after
 * they are written or 30 seconds after last access. Entries that Guava evicts, or that trimToSize
 * or clearMemory remove, are passed to Glide's ResourceRemovedListener; removals through remove()
 * are not reported.
 */
package com.dalsarel.image.glide

import android.content.ComponentCallbacks2
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.MemoryCache
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.google.common.cache.RemovalListener
import java.util.concurrent.TimeUnit

internal class GlideLoadingCache(private var maxLimitSize: Long) : MemoryCache {
    private val graphs: Cache<Key, Resource<*>>
    private var currentSize: Long = 0
    private var listener: MemoryCache.ResourceRemovedListener? = null
    fun onItemEvicted(
        key: Key?,
        resource: Resource<*>?
    ) {
        if (listener != null && resource != null) {
            listener!!.onResourceRemoved(resource)
        }
    }

    override fun remove(key: Key): Resource<*>? {
        val value = graphs.getIfPresent(key)
        graphs.invalidate(key)
        return value
    }

    override fun setSizeMultiplier(multiplier: Float) {
        require(multiplier >= 0) { "Multiplier must be >= 0" }
        // Scaling changes only this field; e.g. a 32 MB limit with multiplier 0.5 becomes 16 MB,
        // and the cache is trimmed to it at once.
        maxLimitSize = Math.round(maxLimitSize * multiplier).toLong()
        evict()
    }

    override fun clearMemory() {
        graphs.cleanUp()
        // Each remaining entry is reported once here; invalidateAll afterwards counts as an
        // explicit removal in Guava, so the removal listener does not report it again.
        for ((key, value) in graphs.asMap()) {
            onItemEvicted(key, value)
        }
        graphs.invalidateAll()
    }

    override fun trimMemory(level: Int) {
        // Background level and above empties the cache; UI hidden or running critical halves it,
        // e.g. a 32 MB max trims to 16 MB.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory()
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
            || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
        ) {
            trimToSize(getMaxSize() / 2)
        }
    }

    @Synchronized
    fun trimToSize(size: Long) {
        currentSize = getCurrentSize()
        // Removes entries in the map's iteration order until the summed size is within size.
        // Removing through the map view is explicit in Guava, so onItemEvicted is called here by
        // hand, once per entry.
        while (currentSize > size) {
            val cacheMap = graphs.asMap()
            val iterator = cacheMap.entries.iterator()
            if (!iterator.hasNext()) break
            val entry = iterator.next() as MutableMap.MutableEntry<Key, Resource<*>>
            val graph = entry.value
            currentSize -= getSize(graph).toLong()
            val key = entry.key
            iterator.remove()
            onItemEvicted(key, graph)
        }
    }

    private fun evict() {
        trimToSize(getMaxSize())
    }

    override fun getMaxSize(): Long {
        return maxLimitSize
    }

    override fun getCurrentSize(): Long {
        return graphs.asMap().values.sumOf { getSize(it).toLong() }
    }

    override fun put(key: Key, resource: Resource<*>?): Resource<*>? {
        graphs.put(key, resource)
        return resource
    }

    fun getSize(resource: Resource<*>?): Int {
        return if (resource != null) resource.getSize() else 0
    }

    override fun setResourceRemovedListener(listener: MemoryCache.ResourceRemovedListener) {
        this.listener = listener
    }

    init {
        graphs = CacheBuilder.newBuilder()
            .maximumWeight(maxLimitSize)
            .concurrencyLevel(20)
            .softValues()
            .expireAfterWrite(1, TimeUnit.MINUTES)
            .expireAfterAccess(30000, TimeUnit.MILLISECONDS)
            .weigher(GraphWeigher())
            .removalListener(RemovalListener<Key, Resource<*>> { notification ->
                if (notification.wasEvicted()) {
                    onItemEvicted(notification.key, notification.value)
                }
            })
            .build()
    }
}
