// Stand-in for YYEVA's EvaAnimViewV3 (com.github.yylive.YYEVA-Android, JitPack only), written from its
// callers. The file (a path, assets or bytes) is read on a background thread; no video is decoded, so
// the view shows nothing and the animation has no frames. The listener hears, on the main thread and
// in order: onVideoConfigReady, onVideoStart, onVideoComplete, onVideoDestroy (stopPlay: onVideoDestroy
// only). A file that can't be read gives onFailed.
package com.yy.yyeva.view

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.file.IEvaFileContainer
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.util.ScaleType
import java.io.File

open class EvaAnimViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val main = Handler(Looper.getMainLooper())
    private var animListener: IEvaAnimListener? = null
    private var loop = 1
    private var scaleType = ScaleType.FIT_XY
    private var playId = 0

    @Volatile
    var isRunning = false
        private set

    fun setAnimListener(listener: IEvaAnimListener?) {
        animListener = listener
    }

    fun setLoop(playLoop: Int) {
        loop = playLoop
    }

    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun startPlay(file: File) = play { file.readBytes() }

    fun startPlay(assetManager: AssetManager, assetsPath: String) = play { assetManager.open(assetsPath).use { it.readBytes() } }

    fun startPlay(fileContainer: IEvaFileContainer) = play { fileContainer.readAll() }

    fun stopPlay() {
        main.post {
            if (isRunning) {
                playId++
                isRunning = false
                animListener?.onVideoDestroy()
            }
        }
    }

    private fun play(read: () -> ByteArray) {
        isRunning = true
        val id = ++playId
        Thread({
            val size = try {
                read().size
            } catch (e: Exception) {
                main.post {
                    if (id == playId) {
                        isRunning = false
                        animListener?.onFailed(ERROR_TYPE_FILE, e.toString())
                    }
                }
                return@Thread
            }
            main.post { if (id == playId) run(EvaAnimConfig(size)) }
        }, "eva-reader").start()
    }

    private fun run(config: EvaAnimConfig) {
        val listener = animListener
        if (listener?.onVideoConfigReady(config) == false) {
            isRunning = false
            return
        }
        listener?.onVideoStart()
        // with no frames, further loops would end at once: the animation completes after one
        isRunning = false
        listener?.onVideoComplete()
        listener?.onVideoDestroy()
    }

    companion object {
        const val ERROR_TYPE_FILE = 10001
    }
}
