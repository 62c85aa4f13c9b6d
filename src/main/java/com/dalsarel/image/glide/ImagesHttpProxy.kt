/*
 * Supplies the OkHttp client that Glide uses for images. Each call to getImagesHttpClient builds a
 * new client, but all clients share one dispatcher thread pool. Each client has a timing
 * interceptor and a basic logging interceptor. The Dns and metrics callback are held in the
 * object; setDns only affects clients built after it, while the metrics callback is read on each
 * response.
 */
package com.dalsarel.image.glide

import android.os.SystemClock
import app.log.Logger
import com.tencent.qcloud.core.http.HttpLoggingInterceptor
import kotlin.jvm.functions.Function3
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ImagesHttpProxy {
    private fun getLoggingInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun logRequest(message: String?) {
                Logger.info(TAG, message)
            }

            override fun logResponse(response: Response?, message: String?) {
                Logger.info(TAG, message)
            }

            override fun logException(e: Exception?, message: String?) {
                Logger.errorWithException(TAG, message, e)
            }
        })
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        return loggingInterceptor
    }

    fun getDns(): Dns {
        Logger.debug(TAG, "getDns")
        return mDns ?: Dns.SYSTEM
    }

    fun getImagesHttpClient(): OkHttpClient {
        // The timing interceptor is added first, so its measurement also covers the logging
        // interceptor and the network call.
        return OkHttpClient.Builder()
            .addInterceptor(metricsInterceptor)
            .addInterceptor(getLoggingInterceptor())
            .dispatcher(httpDispatch)
            .dns(getDns())
            .build()
    }

    fun setDns(dns: Dns) {
        Logger.debug(TAG, "setDns")
        mDns = dns
    }

    //网络性能统计拦截器
    private val metricsInterceptor: Interceptor
        get() = Interceptor { chain ->
            val st = SystemClock.elapsedRealtime()
            // Elapsed realtime is unaffected by wall clock changes; if proceed throws, no metric
            // is reported.
            val response = chain.proceed(chain.request())
            val et = SystemClock.elapsedRealtime()
            val url: HttpUrl = response.request.url
            // The label keeps scheme, host and path but drops port, query and fragment; e.g. path
            // segments a and b.png give the suffix "/a/b.png".
            val sb = StringBuilder("[img]")
            sb.append(url.scheme).append("://").append(url.host)
            val pathIterator: Iterator<String> = url.pathSegments.iterator()
            while (pathIterator.hasNext()) {
                val path = pathIterator.next()
                sb.append("/").append(path)
            }
            if (metricsCallback != null) {
                metricsCallback!!.invoke(sb.toString(), response.code, et - st)
            }
            response
        }
    val httpDispatch: Dispatcher

    private var metricsCallback: Function3<String, Int, Long, Unit>? = null

    fun setMetrics(metricsCallback: Function3<String, Int, Long, Unit>?) {
        ImagesHttpProxy.metricsCallback = metricsCallback
    }

    private const val TAG = "ImagesHttpProxy"
    private var mDns: Dns? = null

    init {
        // Six core threads, up to 30 in total, and idle extras end after 60 seconds; the
        // SynchronousQueue hands each task straight to a thread instead of queuing it.
        val executorService: ExecutorService = ThreadPoolExecutor(
            6, 30, 60, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>()
        ) { r -> Thread(r, "images_thread") }
        httpDispatch = Dispatcher(executorService)
    }
}
