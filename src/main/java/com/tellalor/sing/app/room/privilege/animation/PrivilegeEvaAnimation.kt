/*
 * A view that plays an EVA animation, fit to center, from a file path or from a byte array, and
 * listens to its own playback events. Both start calls load and begin playback on a new background
 * thread. Failure or a destroy event goes through destroy to end, which stops playback and posts
 * its own removal from the parent. Completion only hides the view, so it stays attached until end
 * is called.
 */
package com.tellalor.sing.app.room.privilege.animation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.log.Logger
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.file.EvaStreamContainerEva
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.util.ScaleType
import com.yy.yyeva.view.EvaAnimViewV3
import java.io.File

class PrivilegeEvaAnimation(var mPath: String, context: Context) : EvaAnimViewV3(context), PrivilegeAnimation, IEvaAnimListener {

	init {
		setScaleType(ScaleType.FIT_CENTER)
		setAnimListener(this)
	}

	private fun play(path: String) {
		// The file check and startPlay run on a new thread. A missing file is only logged, and no
		// listener callback follows.
		val videoFileAddress = Thread {
			val afd = File(path)
			Logger.info(TAG, "play file address ${afd.absolutePath}")
			if (!afd.exists()) {
				Logger.error(TAG, "${afd.absolutePath} is not exist")
				return@Thread
			}
			startPlay(afd)
		}
		videoFileAddress.start()
	}

	override fun attachToContent(content: ViewGroup) {
		val lp = FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT
		)
		lp.setMargins(0, 0, 0, 0)
		// The container's own layout params are replaced to fill its parent before this view is
		// added to it.
		content.layoutParams = lp
		content.addView(this)
		(layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
	}

	override fun end() {
		stopPlay()
		// 在主线程将自身从父容器中移除
		post {
			if (parent != null && parent is ViewGroup) {
				(parent as ViewGroup).removeView(this)
			}
		}
	}

	override fun start() {
		play(mPath)
	}

	override fun start(data: ByteArray) {
		// Empty data returns at once, without starting a thread.
		if (data.isEmpty()) {
			return
		}
		val job = Thread {
			startPlay(EvaStreamContainerEva(data))
		}
		job.start()
	}

	override fun attachToContainer(parent: ViewGroup) {
		parent.addView(this)
	}

	override fun destroy() {
		end()
	}

	override fun getDuration(): Long {
		// A fixed 3000 ms, whatever the animation's real length.
		return 3000
	}

	override fun getView(): View {
		return this
	}

	/**
	 * Any playback failure ends up in end, which stops playback and removes the view.
	 */
	override fun onFailed(errorType: Int, errorMsg: String?) {
		destroy()
	}

	// 回到主线程隐藏自己
	override fun onVideoComplete() {
		post {
			visibility = View.GONE
		}
	}

	override fun onVideoDestroy() {
		destroy()
	}

	override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
		//监听每帧的播放情况
		Logger.info(TAG, "onVideoRender $frameIndex,$config")
	}

	override fun onVideoRestart() {
	}

	override fun onVideoStart() {
	}

	companion object {
		const val TAG = "PrivilegeEvaAnimation"
	}

}
