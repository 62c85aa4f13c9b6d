/*
 * Keeps the icon strings in icons and the index of the first shown one in first. showIcons
 * rebuilds up to three ImageViews starting at first, wrapping round by modulo, and loads each as a
 * round avatar from JMPathData's head image URL. A main-looper Handler drives the loop: each
 * START_AVATAR_LOOP message advances first by one and posts the next message LOOP_INTERVAL later.
 * startLoop and stopLoop set looping and clear queued messages.
 */
package com.tellalor.sing.app.hall.module.hallpage.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.display2.DensityUtil
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData

/**
 * A row of overlapping round avatars. Between startLoop and stopLoop the row moves on by one icon
 * every LOOP_INTERVAL ms, wrapping round the list, when there are more icons than places.
 */
class LoopScrollAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val SHOW_COUNT = 3
        private const val LOOP_INTERVAL = 2000L
    }

    private val icons = mutableListOf<String>()
    private var first = 0
    private var looping = false

    private val loopHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // With three icons or fewer the message is dropped and the chain stops. A later
            // setData with more icons, while looping, starts it again.
            if (msg.what == LoopScrollAvatarKt.START_AVATAR_LOOP && looping && icons.size > SHOW_COUNT) {
                // For example, with 5 icons first goes from 4 to 0, and icons 0, 1 and 2 are
                // shown.
                first = (first + 1) % icons.size
                showIcons()
                sendEmptyMessageDelayed(LoopScrollAvatarKt.START_AVATAR_LOOP, LOOP_INTERVAL)
            }
        }
    }

    fun setData(data: MutableList<String>) {
        icons.clear()
        icons.addAll(data)
        first = 0
        showIcons()
        // Restarts the timer, so the new list waits a full interval, and the chain resumes if it
        // had stopped for lack of icons.
        if (looping) {
            startLoop()
        }
    }

    fun startLoop() {
        looping = true
        // Removing queued messages first keeps a single chain, however often startLoop is called.
        loopHandler.removeMessages(LoopScrollAvatarKt.START_AVATAR_LOOP)
        loopHandler.sendEmptyMessageDelayed(LoopScrollAvatarKt.START_AVATAR_LOOP, LOOP_INTERVAL)
    }

    fun stopLoop() {
        looping = false
        loopHandler.removeMessages(LoopScrollAvatarKt.START_AVATAR_LOOP)
    }

    private fun showIcons() {
        // Rebuilt from scratch on every step, so each step loads every shown image again.
        removeAllViews()
        val size = DensityUtil.dp2px(24f)
        for (i in 0 until minOf(SHOW_COUNT, icons.size)) {
            val icon = icons[(first + i) % icons.size]
            val view = ImageView(context)
            val params = LayoutParams(size, size)
            // Each avatar starts two thirds of a size further along, so neighbours overlap by a
            // third. For a size of 24 px, the starts are 0, 16 and 32.
            params.marginStart = i * size * 2 / 3
            addView(view, params)
            GlideLoader.loadCircleAvatar(view, JMPathData.getHeadImgUrl(icon))
        }
    }
}
