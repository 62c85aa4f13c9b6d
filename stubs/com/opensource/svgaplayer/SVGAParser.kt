// Stand-in for SVGAPlayer's SVGAParser (com.github.yyued:SVGAPlayer-Android, JitPack only), written from
// its callers. It reads a movie from assets, a stream or a URL (cached under cacheDir/svga by its
// SVGACache key) on a background thread and reads the movie's header: view box size, frame rate and
// frame count (SVGA 2: zlib-deflated protobuf MovieEntity; SVGA 1: zip with movie.binary or movie.spec).
// Images and shapes are not decoded (the stand-in's views draw nothing). Results come on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.protobuf.nano.CodedInputByteBufferNano
import com.opensource.svgaplayer.utils.SVGARect
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.zip.InflaterInputStream
import java.util.zip.ZipInputStream

class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    /** Told the files of a movie that is played as it is downloaded; no caller passes one. */
    interface PlayCallback

    private val ownContext: Context? = context?.applicationContext ?: context
    // the shared parser has no context of its own: it uses the application's
    private val appContext: Context?
        get() = ownContext ?: android.app.ActivityThread.currentApplication()
    private var frameWidth = 0
    private var frameHeight = 0

    /**
     * The size is only stored, and nothing in this stub reads it. The library uses it to scale
     * down the movie's images as it decodes them.
     */
    fun setFrameSize(frameWidth: Int, frameHeight: Int) {
        this.frameWidth = frameWidth
        this.frameHeight = frameHeight
    }

    @JvmOverloads
    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        decode(callback) {
            val ctx = appContext ?: error("no context")
            ctx.assets.open(name).use { it.readBytes() }
        }
    }

    @JvmOverloads
    fun decodeFromURL(url: URL, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        decode(callback) {
            val cache = appContext?.let { File(File(it.cacheDir, "svga"), SVGACache.buildCacheKey(url.toString())) }
            if (cache != null && cache.isFile) {
                cache.readBytes()
            } else {
                val bytes = download(url)
                cache?.let { it.parentFile?.mkdirs(); it.writeBytes(bytes) }
                bytes
            }
        }
    }

    /**
     * cacheKey and alias are taken but not used, so bytes read from a stream are never cached
     * here. The library keeps the movie in its cache under cacheKey.
     */
    @JvmOverloads
    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean = false,
        playCallback: PlayCallback? = null,
        alias: String? = null
    ) {
        decode(callback) {
            try {
                inputStream.readBytes()
            } finally {
                if (closeInputStream) inputStream.close()
            }
        }
    }

    /** A URL (http/https) or an asset name. */
    fun parse(assetsNameOrUrl: String, callback: ParseCompletion?) {
        if (assetsNameOrUrl.startsWith("http://") || assetsNameOrUrl.startsWith("https://")) {
            decodeFromURL(URL(assetsNameOrUrl), callback)
        } else {
            decodeFromAssets(assetsNameOrUrl, callback)
        }
    }

    fun parse(url: URL, callback: ParseCompletion?) {
        decodeFromURL(url, callback)
    }

    fun parse(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?) {
        decodeFromInputStream(inputStream, cacheKey, callback, true)
    }

    fun parse(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?, closeInputStream: Boolean) {
        decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream)
    }

    private fun decode(callback: ParseCompletion?, read: () -> ByteArray) {
        worker.execute {
            val entity = try {
                readMovie(read())
            } catch (e: Exception) {
                Log.w(TAG, "decode failed: $e")
                null
            }
            mainHandler.post {
                if (entity != null) callback?.onComplete(entity) else callback?.onError()
            }
        }
    }

    private fun download(url: URL): ByteArray {
        val c = url.openConnection() as HttpURLConnection
        try {
            c.connectTimeout = 10000
            c.readTimeout = 20000
            if (c.responseCode / 100 != 2) error("HTTP ${c.responseCode} for $url")
            return c.inputStream.use { it.readBytes() }
        } finally {
            c.disconnect()
        }
    }

    private fun readMovie(bytes: ByteArray): SVGAVideoEntity {
        if (bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    when (entry.name.substringAfterLast('/')) {
                        "movie.binary" -> return readMovieEntity(zip.readBytes())
                        "movie.spec" -> return readMovieSpec(JSONObject(String(zip.readBytes(), Charsets.UTF_8)))
                    }
                }
            }
            error("zip without movie.binary or movie.spec")
        }
        return readMovieEntity(InflaterInputStream(ByteArrayInputStream(bytes)).use { it.readBytes() })
    }

    // MovieEntity { 1: version string, 2: params MovieParams { 1: viewBoxWidth float,
    // 2: viewBoxHeight float, 3: fps int32, 4: frames int32 }, ... }
    private fun readMovieEntity(movie: ByteArray): SVGAVideoEntity {
        val input = CodedInputByteBufferNano.newInstance(movie)
        while (true) {
            val tag = input.readTag()
            if (tag == 0) break
            if (tag == 18 /* field 2, length-delimited */) {
                return readParams(CodedInputByteBufferNano.newInstance(input.readBytes()))
            }
            if (!input.skipField(tag)) break
        }
        error("movie without params")
    }

    private fun readParams(input: CodedInputByteBufferNano): SVGAVideoEntity {
        var width = 0.0
        var height = 0.0
        var fps = 20
        var frames = 0
        while (true) {
            val tag = input.readTag()
            when (tag) {
                0 -> return SVGAVideoEntity(SVGARect(width, height), fps, frames)
                13 /* field 1, fixed32 */ -> width = input.readFloat().toDouble()
                21 /* field 2, fixed32 */ -> height = input.readFloat().toDouble()
                24 /* field 3, varint */ -> fps = input.readInt32()
                32 /* field 4, varint */ -> frames = input.readInt32()
                else -> if (!input.skipField(tag)) return SVGAVideoEntity(SVGARect(width, height), fps, frames)
            }
        }
    }

    private fun readMovieSpec(spec: JSONObject): SVGAVideoEntity {
        val movie = spec.getJSONObject("movie")
        val viewBox = movie.optJSONObject("viewBox")
        return SVGAVideoEntity(
            SVGARect(viewBox?.optDouble("width", 0.0) ?: 0.0, viewBox?.optDouble("height", 0.0) ?: 0.0),
            movie.optInt("fps", 20),
            movie.optInt("frames", 0)
        )
    }

    companion object {
        private const val TAG = "SVGAParser"
        private val worker = Executors.newCachedThreadPool { r -> Thread(r, "svga-parser").apply { isDaemon = true } }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val shared by lazy { SVGAParser(null) }

        @JvmStatic
        fun shareParser(): SVGAParser = shared
    }
}
