/*
 * Sends one HTTP request per read call through an OkHttp client taken from HttpRequestProvider,
 * and reports the outcome to a TaskCallback as a RawResponse or a DataException. read builds the
 * request from HttpParams, adds cache headers chosen by cacheType and cacheKey, and enqueues it,
 * so both callbacks run on OkHttp's dispatcher threads. In the two cache modes, a fresh 200
 * response is written to the provider's postCache as its body is read, and a network failure is
 * answered from that cache. Each call's duration is posted on the EventBus as a
 * MarkRequestSpendEvent.
 */
package com.dalvenix.core.data.transporter.http

import android.os.SystemClock
import android.util.Base64
import app.log.Logger
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.http.v2.CacheType
import com.tellalor.http.HttpRequestProvider
import com.tellalor.http.cache.CacheUtil
import event.EventBus
import cache.CachedResponseData
import transport.HttpParams
import protocol.RawResponse
import request2.CachedRequest
import task.TaskCallback
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.discard
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import okio.Source
import okio.Timeout
import okio.buffer

class ShortLinkTransporter : CachedRequest<HttpParams>() {

    /**
     * With null params the provider is never asked and false is returned; otherwise the result of
     * cancelShortLinkRequest is passed through.
     */
    override fun cancel(params: HttpParams?): Boolean {
        return params?.let { HttpRequestProvider.instance!!.cancelShortLinkRequest(it) } ?: false
    }

    override fun read(params: HttpParams?, listener: TaskCallback<RawResponse>) {
        // The caller's headers are copied into a fresh map, so adding them to the builder leaves
        // params.headers untouched.
        val headers = HashMap<String, String>()
        params?.headers?.let { headers.putAll(it) }
        val server = HttpRequestProvider.instance!!.shortConnectionClient
        // Only a timeout of exactly 20000 reuses the shared shortConnectionClient. Any other value
        // goes to setShortLinkReadTimeout, and a null params or timeout is passed as 0.
        val okHttpClient = if (params?.timeout == 20000L) {
            server
        } else {
            HttpRequestProvider.instance!!.setShortLinkReadTimeout(params?.timeout ?: 0)
        }

        val request = Request.Builder().url(params?.url.toString()).apply {
            // The params are the call's tag, so cancel() finds the call that posts them.
            params?.let { tag(HttpParams::class.java, it) }
            headers.entries.forEach {
                this.addHeader(it.key, it.value)
            }
            // header() replaces earlier values, so a User-Agent supplied in params is overwritten
            // by the http.agent system property.
            header("User-Agent", System.getProperty("http.agent"))
            val bodyContentType = params?.bodyContentType
            if (!bodyContentType.isNullOrEmpty()) {
                header("Content-Type", params?.bodyContentType.toString())
            }
            // Method 1 sends a POST with the body Base64-encoded; any other value leaves the
            // builder's default GET. When bodyContentType is null, its toString gives "null",
            // which does not parse, so the fallback media type is used.
            if (params?.method == 1) {
                val mediaType = params?.bodyContentType.toString().toMediaTypeOrNull()
                val requestBody =
                        encodeBodyIfExists(params!!).toRequestBody(
                                mediaType
                                        ?: "application/protobuf/base64".toMediaTypeOrNull()
                        )
                post(requestBody)
            }

            Logger.debug("HttpRequestProvider", "parse cache type= ${cacheType}")
            // Any other cacheType adds no Custom-Cache-Mode header.
            when (cacheType) {
                CacheType.CacheFirst -> {
                    header("Custom-Cache-Mode", "READ_CACHE_FIRST")
                    header("Custom-Cache-Time", "604800") // 默认7天可保留
                }
                CacheType.NetFirst -> {
                    header("Custom-Cache-Mode", "NETWORK_FIRST")
                    header("Custom-Cache-Time", "604800") // 默认7天可保留
                }
                CacheType.NetOnly -> {
                    header("Custom-Cache-Mode", "ONLY_NETWORK")
                }
                else -> {
                }
            }

            // An empty key sends no Custom-Cache-Key header at all.
            if (cacheKey.isNotEmpty()) {
                header("Custom-Cache-Key", cacheKey)
            }


        }.build()

        // elapsedRealtime is monotonic, so the durations measured in the callbacks include the
        // time the call waits in OkHttp's queue.
        val startTime = SystemClock.elapsedRealtime()
        // The strategy is read once from the finished request, before enqueueing, and both
        // callbacks compare its cacheMode with the strings set in the headers above.
        val cacheStrategy = CacheUtil.getCacheStrategy(request)
        val call = okHttpClient?.newCall(request)
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.errorWithException("HttpRequestProvider", "onResponse error=", e)
                val spendTime = SystemClock.elapsedRealtime() - startTime
                // A failure is counted as unsuccessful even when the cache then answers it.
                EventBus.post(HttpRequestProvider.MarkRequestSpendEvent("ShortConnect", spendTime, false))

                // In the cache modes a network failure is answered from the cache, when it holds an
                // entry, and reported as success with status 200.
                if (cacheStrategy?.cacheMode == "READ_CACHE_FIRST"
                        || cacheStrategy?.cacheMode == "NETWORK_FIRST") {
                    val cacheResponse =
                            HttpRequestProvider.instance?.postCache?.getCache(
                                    cacheStrategy?.cacheKey,
                                    request
                            )
                    if (cacheResponse != null) {
                        val headers = cacheResponse?.headers
                        // Keys are case-insensitive and only the first value of each header name
                        // is kept. For example, Set-Cookie values "a" and "b" become a single
                        // entry "a".
                        val headerMap = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
                        if (headers != null) {
                            for (name in headers.names()) {
                                val linkedList = headers.values(name)
                                headerMap[name] = linkedList[0]
                            }
                        }
                        val r =
                                CachedResponseData(
                                        200,
                                        cacheResponse?.body?.bytes(),
                                        headerMap,
                                        false,
                                        (SystemClock.elapsedRealtime() - startTime)
                                )
                        // The cached body is closed only after bytes() has read it in full.
                        cacheResponse?.close()
                        val rawResponse = RawResponse(r)
                        Logger.debug("HttpRequestProvider", "cache request spend time====" + (SystemClock.elapsedRealtime() - startTime))
                        listener.onSuccess(rawResponse)
                        return
                    }
                }

                // isCanceled separates a cancel() of this call from a real I/O error. Errors carry
                // code -1 and the original exception.
                if (call.isCanceled()) {
                    listener.onCancelled()
                } else {
                    listener.onError(
                            DataException(
                                    -1,
                                    e.message,
                                    e
                            )
                    )
                }
            }

            override fun onResponse(call: Call, unsafeResponse: Response) {
                var response = unsafeResponse;
                // A status of 200 and a status of 503 both reach onSuccess; every other status
                // goes to onError.
                when (response.code) {
                    200 -> {
                        Logger.debug("HttpRequestProvider", "onResponse cache type= ${cacheType}")
                        val spendTime = SystemClock.elapsedRealtime() - startTime
                        EventBus.post(HttpRequestProvider.MarkRequestSpendEvent("ShortConnect", spendTime, true))
                        // Only a fresh network response is written. One served by OkHttp's own
                        // cache has cacheResponse set and is skipped.
                        if ((cacheStrategy?.cacheMode == "READ_CACHE_FIRST"
                                        || cacheStrategy?.cacheMode == "NETWORK_FIRST")
                                && response.isSuccessful
                                && response.networkResponse != null
                                && response.cacheResponse == null) {
                            try {
                                val cacheRequest = HttpRequestProvider.instance?.postCache?.putCache(cacheStrategy?.cacheKey, response)
                                // response is reassigned only if putCache and cacheWritingResponse
                                // both succeed. A throw is logged and the original body is kept,
                                // so the request still succeeds without caching.
                                response = cacheWritingResponse(cacheRequest, response)
                            } catch (err: Throwable) {
                                Logger.errorWithException("HttpRequestProvider", "cacheWritingResponse error====",err)
                            }
                        }
                        val headers = response.headers
                        val headerMap = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
                        for (name in headers.names()) {
                            val linkedList = headers.values(name)
                            headerMap[name] = linkedList[0]
                        }
                        // bytes() reads the whole body. When that body is the cache-writing
                        // wrapper, the same read streams the bytes into the cache, and end of
                        // stream commits the entry. A read error goes to onError with no cache
                        // fallback.
                        val r = try {
                                CachedResponseData(
                                        200,
                                        response.body?.bytes(),
                                        headerMap,
                                        false,
                                        (SystemClock.elapsedRealtime() - startTime)
                                )
                        } catch (e: IOException) {
                            response.close()
                            listener.onError(DataException(-1, e.message, e))
                            return
                        }
                        response.close()
                        val rawResponse = RawResponse(r)
                        Logger.debug("HttpRequestProvider", "request spend time====" + (SystemClock.elapsedRealtime() - startTime))
                        listener.onSuccess(rawResponse)
                    }
                    // A 503 is passed through onSuccess with status 503, keeping its body and
                    // headers for the caller. No spend event is posted.
                    503 -> {
                        val headers = response.headers
                        val headerMap = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
                        for (name in headers.names()) {
                            val linkedList = headers.values(name)
                            headerMap[name] = linkedList[0]
                        }
                        val r =
                                CachedResponseData(
                                        503,
                                        response.body?.bytes(),
                                        headerMap,
                                        false,
                                        (SystemClock.elapsedRealtime() - startTime)
                                )
                        response.close()
                        val rawResponse = RawResponse(r)
                        listener.onSuccess(rawResponse)
                    }
                    else -> {
                        // Other statuses post a failed spend event and report the HTTP code and
                        // message. The body is never read.
                        val spendTime = SystemClock.elapsedRealtime() - startTime
                        EventBus.post(HttpRequestProvider.MarkRequestSpendEvent("ShortConnect", spendTime, false))
                        response.close()
                        listener.onError(
                                DataException(
                                        response.code,
                                        response.message
                                )
                        )
                    }
                }
                response.close()
            }
        })
    }

    private fun encodeBodyIfExists(httpParams: HttpParams): ByteArray {
        // Base64.DEFAULT output breaks lines every 76 characters and ends with a newline, and
        // these bytes are sent as they are.
        return Base64.encode(httpParams.body, Base64.DEFAULT)
    }

    @Throws(IOException::class)
    internal fun cacheWritingResponse(cacheRequest: CacheRequest?, response: Response): Response {
        Logger.debug("HttpRequestProvider", "cacheWritingResponse===== ")

        if(cacheRequest == null) return response
        val cacheBodyUnclosed = cacheRequest.body()
        val body = response.body
        // The response must have a body; the !! throws otherwise, and the caller's catch of
        // Throwable logs it.
        val source = body!!.source()
        // The cache sink receives bytes only as the caller reads the returned body, so an unread
        // body is never written to the cache.
        val cacheBody = cacheBodyUnclosed.buffer()

        val cacheWritingSource =
                object : Source {
                    // Makes sure the cache request is closed or aborted once only, whichever of a
                    // read error, end of stream or close() comes first.
                    private var cacheRequestClosed = false

                    @Throws(IOException::class)
                    override fun read(sink: Buffer, byteCount: Long): Long {
                        val bytesRead: Long
                        try {
                            bytesRead = source.read(sink, byteCount)
                        } catch (e: IOException) {
                            if (!cacheRequestClosed) {
                                cacheRequestClosed = true
                                // A partial body is discarded rather than stored as a cache entry.
                                cacheRequest.abort() // Failed to write a complete cache response.
                            }
                            throw e
                        }

                        if (bytesRead == -1L) {
                            if (!cacheRequestClosed) {
                                cacheRequestClosed = true
                                cacheBody.close() // The cache response is complete!
                            }
                            return -1
                        }
                        // Copies only the bytes appended by this read. For example, if sink held
                        // 10 bytes and 4 were read, size is 14 and bytes from offset 10, length 4,
                        // are copied.
                        sink.copyTo(
                                cacheBody.buffer,
                                sink.size - bytesRead,
                                bytesRead
                        )
                        // Full segments go on to the cache file now instead of piling up in memory
                        // until close.
                        cacheBody.emitCompleteSegments()
                        return bytesRead
                    }

                    override fun timeout(): Timeout {
                        return source.timeout()
                    }

                    @Throws(IOException::class)
                    override fun close() {
                        // When closed before end of stream, discard tries for 100 ms to read the
                        // rest through this same source, which also writes it to the cache and
                        // commits it at end of stream. If that fails, the entry is aborted. The
                        // upstream source is closed either way.
                        if (!cacheRequestClosed && !discard(100, TimeUnit.MILLISECONDS)) {
                            cacheRequestClosed = true
                            cacheRequest.abort()
                        }
                        source.close()
                    }
                }

        val contentType = response.header("Content-Type")
        // The new body keeps the original Content-Type and length; OkHttp reports -1 when the
        // length is unknown.
        val contentLength = response.body!!.contentLength()
        return response
                .newBuilder()
                .body(
                        RealResponseBody(
                                contentType,
                                contentLength,
                                cacheWritingSource.buffer()
                        )
                )
                .build()
    }
}
