/*
 * Loads gift animation resources through a native downloader and delivers decoded SVGA drawables
 * to observers of effectDataLivaData as (requestId, drawable) pairs. init must run first: it loads
 * the native library, sizes its thread pool, passes the files directory and installs a work-thread
 * listener. Calling download before init throws, because the lateinit work handler is still unset.
 * Native results come back as message 100 carrying ResData, which is posted to EventBus. For
 * cached SVGA (type 1) the data is decoded from its buffer or served from an LRU of parsed
 * entities keyed by URL. Cached .svga requests skip the native path and are served from that LRU
 * or decoded straight from the URL.
 */
package com.tellalor.sing.service.gift

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.LruCache
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.service.gift.data.ResData
import com.tellalor.viewmodel.SafeLiveData
import report.CrashReporter
import event.EventBus
import app.image.WorkHandlerThread
import app.log.Logger
import java.io.ByteArrayInputStream
import java.net.URL

object JQGiftAnimResManager {
    const val TAG = "JQGiftAnimResManager"

    /**
     * Passed to the native download and compared against ResData.cacheFlag in the work-thread
     * handler.
     */
    const val FLAG_NOT_CACHE = 0//不缓存
    const val FLAG_CACHE = 1//缓存

    private var mMainHandler: Handler? = null
    private lateinit var mWorkHandler: WorkHandlerThread
    private lateinit var mWorkMessageProxy: WorkHandlerThread.MessageListener

    /**
     * Observers match the requestId against the one they passed to download; each delivery carries
     * a fresh drawable.
     */
    val effectDataLivaData = SafeLiveData<Pair<Long, SVGADrawable>>()
    /**
     * Caches parsed entities rather than drawables, up to 15 entries, so every hit wraps a new
     * SVGADrawable.
     */
    private val svgaDrawableCache = LruCache<String, SVGAVideoEntity>(15)

    @JvmStatic
    fun init(context: Context) {
        System.loadLibrary("res_native");
        val cores = Runtime.getRuntime().availableProcessors();
        // The pool is at least 3: 2 cores gives 3, 8 cores gives 8.
        val minPoolSize = if (cores < 3) 3 else cores
        val path = context.applicationContext.filesDir.absoluteFile.path
        initNativeLib(path, minPoolSize);
        mMainHandler = Handler(Looper.getMainLooper())
        mWorkHandler = WorkHandlerThread()
        mWorkMessageProxy = object : WorkHandlerThread.MessageListener {
            override fun handleMessage(message: Message?) {
                // Only message 100 is handled; any other what value is ignored.
                when (message?.what) {
                    100 -> {
                        val obj = message?.obj
                        if (obj != null && obj is ResData) {
                            Logger.debug(TAG, "type=" + obj.type + ", cacheFlag=" + obj.cacheFlag + ", bufferSize=" + obj.bufferSize + ", errorMsg=" + obj.errorMsg + ", url:" + obj.url)
                            EventBus.post(obj)
                            // Only type 1 with FLAG_CACHE is decoded here; other results are just
                            // broadcast through EventBus.
                            when (obj.type) {
                                1 -> {//svga
                                    if (obj.cacheFlag == FLAG_CACHE) {
                                        if (svgaDrawableCache.get(obj.url) == null) {
                                            parseSvga(obj);
                                        } else {
                                            // On a cache hit, a requestId of 0 or less posts
                                            // nothing.
                                            if (obj.requestId > 0)
                                                effectDataLivaData.postValue(Pair(obj.requestId, SVGADrawable(svgaDrawableCache.get(obj.url)).also {
                                                    it.setCleared(true)
                                                }))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        mWorkHandler.addListener(mWorkMessageProxy)
    }

    /**
     * 解析svga文件
     */
    private fun parseSvga(resData: ResData) {
        Logger.info(TAG, "parseSvga ${resData.url}")
        resData.apply {
            // Requires code 0, a non-empty buffer and type 1; otherwise nothing is parsed or
            // posted.
            if (code == 0 && bufferSize > 0 && type == 1) {
                val parser = SVGAParser.shareParser()
                try {
                    CrashReporter.getInstance().log("svga parse start url==" + resData.url)
                    val byteArrayInputStream = ByteArrayInputStream(buffer)
                    // A null url is turned into "" before the cache key is built.
                    parser.decodeFromInputStream(byteArrayInputStream, SVGACache.buildCacheKey(resData.url ?: ""), object : SVGAParser.ParseCompletion {

                        override fun onError() {
                        }

                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            Logger.debug(TAG, "parseSvga---onComplete()")
                            val drawable = SVGADrawable(videoItem).also {
                                it.setCleared(true)
                            }
                            // The entity is stored before posting; unlike the cache-hit branch,
                            // this posts whatever the requestId.
                            svgaDrawableCache.put(resData.url, videoItem)
                            effectDataLivaData.postValue(Pair(resData.requestId, drawable))
                        }
                    })
                    byteArrayInputStream.close()
                } catch (e: Error) {
                    CrashReporter.getInstance().log("svga parse error url==" + resData.url)
                    Logger.errorWithException(TAG, "svga parse error", e);
                }

            }
        }
    }

    /**
     * 从SVGAVideoEntity中获取SVGADrawable
     */
    fun getSVGAFromCache(url: String): SVGADrawable? {
        // A miss returns null and does not start any load.
        svgaDrawableCache.get(url)?.let { return SVGADrawable(it).also { entity -> entity.setCleared(true) } }
        return null
    }

    /**
     * With userCache false the drawable is posted but not stored in the LRU.
     */
    private fun parseSvga(url: String, requestId: Long, userCache: Boolean = false) {
        // An empty url returns without posting, so that requestId never receives a result.
        if (TextUtils.isEmpty(url)) return
        val parser = SVGAParser.shareParser()
        parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem).also {
                    it.setCleared(true)
                }
                if (userCache) {
                    svgaDrawableCache.put(url, videoItem)
                }
                effectDataLivaData.postValue(Pair(requestId, drawable))
            }

            override fun onError() {
                Logger.error(TAG, "parseSvga failed, url=$url")
            }
        })
    }

    private external fun initNativeLib(path: String, minPoolSize: Int);

    /**
     * native下载
     */
    private external fun download(url: String, handler: Handler, requestId: Long, cacheFlag: Int);


    /**
     * All work is posted to the work thread, so requests run in call order there.
     */
    fun download(url: String, requestId: Long, useCache: Boolean = false) {
        mWorkHandler.post {
            if (useCache) {
                // Lowercasing is used only for the extension test ("A.SVGA" matches); the cache
                // and parser still use the original url.
                val loadUrl = url.lowercase()
                if (loadUrl.contains(".svga")) {
                    svgaDrawableCache.get(url)?.also {
                        val drawable = SVGADrawable(it).also { entity ->
                            entity.setCleared(true)
                        }
                        effectDataLivaData.postValue(Pair(requestId, drawable))
                    } ?: run { parseSvga(url, requestId, useCache) }
                    return@post
                }
            }
            // Non-.svga URLs, and any URL when useCache is false, go to the native side with the
            // work handler as the reply target; results return as message 100.
            download(url, mWorkHandler.handler, requestId, if (useCache) FLAG_CACHE else FLAG_NOT_CACHE)
        }
    }
}
