// Stand-in for Tencent VAP's AnimView (io.github.tencent:vap, not on Maven Central), written from its
// callers. The file (a path, assets or bytes) is read on a background thread and its "vapc" box (the
// JSON configuration of a VAP MP4) gives size, frame count and frame rate; no video is decoded, so the
// view shows nothing. The listener hears, on the main thread and in order: onVideoConfigReady,
// onVideoStart, onVideoRender per frame at the file's frame rate, for `loop` loops, then
// onVideoComplete and onVideoDestroy. Mixed-in sources are asked of the IFetchResource before the
// start and released at the end.
package com.tencent.qgame.animplayer

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.file.IFileContainer
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.mix.Src
import com.tencent.qgame.animplayer.util.ScaleType
import org.json.JSONObject
import java.io.File
import java.nio.ByteBuffer

/**
 * Plays a VAP file only as timed listener callbacks posted on the main thread, and never draws a
 * frame. The real VAP view decodes the MP4's video and renders it in the view.
 */
open class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val main = Handler(Looper.getMainLooper())
    private var animListener: IAnimListener? = null
    private var fetchResource: IFetchResource? = null
    private var loop = 1
    private var scaleType = ScaleType.FIT_XY
    private var config: AnimConfig? = null
    private var resources: List<Resource> = emptyList()
    private var frame = 0
    private var loopsLeft = 0
    private var playId = 0

    @Volatile
    var isRunning = false
        private set

    fun setAnimListener(listener: IAnimListener?) {
        animListener = listener
    }

    fun setFetchResource(resource: IFetchResource?) {
        fetchResource = resource
    }

    fun setLoop(playLoop: Int) {
        loop = playLoop
    }

    /**
     * The scale type is stored here but never read, so it changes nothing. In VAP it sets how the
     * video frame fits the view.
     */
    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun startPlay(file: File) = play { file.readBytes() }

    fun startPlay(assetManager: AssetManager, assetsPath: String) = play { assetManager.open(assetsPath).use { it.readBytes() } }

    fun startPlay(fileContainer: IFileContainer) = play { fileContainer.readAll() }

    fun stopPlay() {
        main.post {
            if (isRunning) {
                end(complete = false)
            }
        }
    }

    private fun play(read: () -> ByteArray) {
        isRunning = true
        val id = ++playId
        Thread({
            val parsed = try {
                readConfig(read())
            } catch (e: Exception) {
                main.post {
                    if (id == playId) {
                        isRunning = false
                        animListener?.onFailed(ERROR_TYPE_PARSE_CONFIG, e.toString())
                    }
                }
                return@Thread
            }
            main.post { if (id == playId) begin(parsed) }
        }, "vap-reader").start()
    }

    private fun begin(c: AnimConfig) {
        if (animListener?.onVideoConfigReady(c) == false) {
            isRunning = false
            return
        }
        config = c
        resources = c.srcs.map { Resource(it) }
        fetchResource?.let { fetch ->
            resources.forEach { r ->
                if (r.type == "txt") fetch.fetchText(r) { r.text = it } else fetch.fetchImage(r) { r.bitmap = it }
            }
        }
        frame = 0
        loopsLeft = if (loop > 0) loop else 1
        animListener?.onVideoStart()
        main.post(tick)
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            val c = config ?: return
            if (!isRunning) return
            if (frame < c.totalFrames) {
                animListener?.onVideoRender(frame, c)
                frame++
                main.postDelayed(this, 1000L / (if (c.fps > 0) c.fps else 25))
                return
            }
            if (--loopsLeft > 0 && c.totalFrames > 0) {
                frame = 0
                main.post(this)
                return
            }
            end(complete = true)
        }
    }

    private fun end(complete: Boolean) {
        main.removeCallbacks(tick)
        isRunning = false
        if (resources.isNotEmpty()) fetchResource?.releaseResource(resources)
        resources = emptyList()
        config = null
        if (complete) animListener?.onVideoComplete()
        animListener?.onVideoDestroy()
    }

    companion object {
        const val ERROR_TYPE_PARSE_CONFIG = 10005

        /** Finds the "vapc" box among the MP4's top-level boxes and reads its JSON. */
        fun readConfig(bytes: ByteArray): AnimConfig {
            val buf = ByteBuffer.wrap(bytes)
            while (buf.remaining() >= 8) {
                val start = buf.position()
                val size = buf.int.toLong() and 0xffffffffL
                val type = String(bytes, start + 4, 4, Charsets.US_ASCII)
                if (size < 8 || start + size > bytes.size) break
                if (type == "vapc") {
                    return parse(JSONObject(String(bytes, start + 8, (size - 8).toInt(), Charsets.UTF_8)))
                }
                buf.position((start + size).toInt())
            }
            throw IllegalArgumentException("no vapc box: not a VAP file")
        }

        private fun parse(json: JSONObject): AnimConfig {
            val c = AnimConfig()
            json.optJSONObject("info")?.let {
                c.width = it.optInt("w")
                c.height = it.optInt("h")
                c.totalFrames = it.optInt("f")
                c.fps = it.optInt("fps")
            }
            json.optJSONArray("src")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val s = arr.getJSONObject(i)
                    c.srcs.add(Src(s.optString("srcId"), s.optString("srcType"), s.optString("srcTag")))
                }
            }
            return c
        }
    }
}
