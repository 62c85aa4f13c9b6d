/*
 * Serves POST requests from an ICache according to a per-request cache strategy, and passes every
 * other method straight to the network. CacheUtil.getCacheStrategy reads the strategy from the
 * request, and the custom cache headers are stripped before anything reaches the cache or the
 * network. ONLY_CACHE never calls the network. READ_CACHE_FIRST tries a fresh cache entry before
 * the network. NETWORK_FIRST uses a fresh cache entry only when the network answer is
 * unsuccessful. readCache applies the cacheTime age limit, and cacheWritingResponse wraps a body
 * so the bytes a caller reads are also written into a CacheRequest.
 */
package com.tellalor.http.cache

import app.log.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.closeQuietly
import okhttp3.internal.discard
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import okio.Sink
import okio.Source
import okio.Timeout
import okio.buffer

/**
 * Every cache lookup goes through mCache, keyed by the strategy's cacheKey plus the stripped
 * request.
 */
class NetCacheInterceptor constructor(private val mCache: ICache) : Interceptor {
    val TAG = "NetCacheInterceptor"
    override fun intercept(chain: Interceptor.Chain): Response {
        if (chain.request().method == "POST") {
            val originRequest = chain.request()
            var cacheStrategy = CacheUtil.getCacheStrategy(originRequest)
            Logger.debug(
                TAG,
                "start ===== cachemode:" + cacheStrategy?.cacheMode + " ${originRequest.body?.contentType()}"
            )
            // The headers are stripped before the null-strategy check, so even a request without a
            // strategy goes out without them.
            val newRequest = rmCacheHeader(originRequest)
            if (cacheStrategy == null) return chain.proceed(newRequest)
            if (cacheStrategy.cacheMode == "ONLY_CACHE") {
                Logger.debug(TAG, "load cache=====")
                var cache: Response? = null
                // With useExpiredData set, a stored entry is returned whatever its age; otherwise
                // readCache drops entries older than cacheTime.
                if (CacheManager.useExpiredData) {
                    cache = mCache.getCache(cacheStrategy.cacheKey, newRequest)
                } else {
                    cache = readCache(cacheStrategy, newRequest)
                }
                if (cache == null) {
                    // When the cache is empty, the caller gets a built 504 response with an empty
                    // body instead of an exception.
                    cache = Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(504)
                        .message("no cached data")
                        .body(EMPTY_RESPONSE)
                        .sentRequestAtMillis(-1L)
                        .receivedResponseAtMillis(System.currentTimeMillis())
                        .build()
                }
                return cache
            }
            if (cacheStrategy.cacheMode == "READ_CACHE_FIRST") {
                val cache = readCache(cacheStrategy, newRequest)
                // Only a fresh entry with a body counts; anything else falls through to the
                // network call below.
                if ((cache?.body) != null) {
                    return cache
                }
            }
            val networkResponse = chain.proceed(newRequest)
            // For example, a 500 status makes isSuccessful false, so a fresh entry is returned and
            // the network body is closed. An IOException from proceed propagates without
            // consulting the cache.
            if (cacheStrategy.cacheMode == "NETWORK_FIRST" && !networkResponse.isSuccessful) {
                val cache = readCache(cacheStrategy, newRequest)
                if (cache != null) {
                    networkResponse.body?.closeQuietly()
                    return cache
                }
            }
            // Any mode other than the three named ones also ends here, as a plain network call.
            return networkResponse
        }
        return chain.proceed(chain.request())
    }

    private fun rmCacheHeader(request: Request): Request {
        return request.newBuilder()
            .removeHeader("Custom-Cache-Mode")
            .removeHeader("Custom-Cache-Time")
            .removeHeader("Custom-Cache-Key")
            .build()
    }

    @Throws(IOException::class)
    private fun readCache(
        cacheStrategy: CacheStrategy,
        request: Request
    ): Response? {
        Logger.debug(TAG, "readCache===== ")
        //分析缓存策略 读取缓存
        val cache = mCache.getCache(cacheStrategy.cacheKey, request)
        cache?.let {
            val receivedResponseAtMillis = it.receivedResponseAtMillis
            val nowMillis = System.currentTimeMillis()
            //如果在有效期内说明有效 否则无效
            if (cacheStrategy.cacheTime == -1000L ||
                nowMillis - receivedResponseAtMillis <= cacheStrategy.cacheTime
            ) {
                Logger.debug(TAG, "return Cache===== $cache")
                return cache
            } else {
                // The stale body is closed because it will not be returned.
                it.body?.let {
                    it.closeQuietly()
                }
            }
        }
        return null
    }

    @Throws(IOException::class)
    private fun cacheWritingResponse(request: CacheRequest?, response: Response): Response {
        Logger.debug(TAG, "cacheWritingResponse===== ")
        // With no CacheRequest, the response is returned untouched and nothing is cached.
        if (request == null) return response
        val cacheSink: Sink = request.body()
        var source = response.body!!.source()
        var cacheBody = cacheSink.buffer()
        var cacheWritingSource = object : Source {
            private var cacheRequestClosed = false
            @Throws(IOException::class)
            override fun close() {
                // Closing first tries to drain the rest within 100 ms through read(), which
                // completes the cache entry. If that fails, the write is aborted so no partial
                // entry is committed.
                if (!cacheRequestClosed && !discard(100, TimeUnit.MILLISECONDS)) {
                    cacheRequestClosed = true
                    request.abort()
                }
                source.close()
            }

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead: Long
                bytesRead = try {
                    source.read(sink, byteCount)
                } catch (e: IOException) {
                    if (!cacheRequestClosed) {
                        cacheRequestClosed = true
                        request.abort()
                    }
                    throw e
                }
                if (bytesRead == -1L) {
                    if (!cacheRequestClosed) {
                        cacheRequestClosed = true
                        // Reaching end of stream closes the cache sink, which completes the entry.
                        cacheBody.close()
                    }
                    return -1
                }
                // The new bytes sit at the end of sink. For example, 10 buffered plus 5 read gives
                // size 15, so the copy starts at offset 10 for 5 bytes.
                sink.copyTo(cacheBody.buffer, sink.size - bytesRead, bytesRead)
                // Full segments are pushed on to the cache sink now rather than held until close.
                cacheBody.emitCompleteSegments()
                return bytesRead
            }

            override fun timeout(): Timeout {
                return source.timeout()
            }
        }
        // The wrapped body keeps the original Content-Type and content length, so callers see the
        // same metadata.
        return response.newBuilder()
            .body(
                RealResponseBody(
                    response.header("Content-Type"),
                    response.body!!.contentLength(),
                    cacheWritingSource.buffer()
                )
            ).build()
    }

}
