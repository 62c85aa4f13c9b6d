/*
 * Gives Guava the byte size of each Glide resource as its weight, counting a negative size as 0.
 */
package com.dalsarel.image.glide

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import com.google.common.cache.Weigher

internal class GraphWeigher : Weigher<Key, Resource<*>> {
    override fun weigh(key: Key, value: Resource<*>): Int {
        return if (value.getSize() < 0) {
            0
        } else value.getSize()
    }
}
