/*
 * Shows a medal as an image with a text label, both inflated from one layout. A medal can come
 * from a JmBroadcastChat.Medal, which also sets the image size in dp, or from a plain url and text
 * pair. Both paths turn the image path into a CDN url with JMPathData and load it through
 * GlideLoader. They also set the label's right margin from its measured width.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

import app.display2.DensityUtil

import pb.nano.JmRoomExt

/**
 * 打卡勋章view
 */
class PunchCardMedalView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : FrameLayout(context, set) {
    //图标右侧留出的距离
    val totalMarginRight = DensityUtil.dp(14f)
    private lateinit var ivMedal: ImageView
    private lateinit var tvMedal: TextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_punchcard_medal, this, true)
        ivMedal = findViewById(R.id.ivMedal)
        tvMedal = findViewById(R.id.tvMedal)
    }

    /**
     * Sets rightMargin to totalMarginRight minus half the measured text width. With a 42px
     * totalMarginRight and text 30px wide, the margin is 27px. Text wider than twice
     * totalMarginRight gives a negative margin.
     */
    private fun setMedalText(text: String) {
        tvMedal.text = text

        (tvMedal.layoutParams as LayoutParams).apply {
            // Measures with the TextView's own paint, so the width follows its current text size.
            val width = tvMedal.paint.measureText(text)
            rightMargin = (totalMarginRight - (width / 2)).toInt()
        }
    }

    fun setMedal(medal: JmRoomExt.JmBroadcastChat.Medal) {
        // The medal's width and height are taken as dp values and converted before being written
        // to the image's layout params.
        ivMedal.layoutParams.apply {
            width = DensityUtil.dp(medal.width.toFloat())
            height = DensityUtil.dp(medal.height.toFloat())
        }

        setMedalImage(medal.background)
        // Null or empty text clears the label and leaves the margin from any earlier text.
        if (medal.text.isNullOrEmpty()) {
            tvMedal.text = null
        } else {
            setMedalText(medal.text)
        }
    }

    /**
     * Unlike the Medal overload, this one does not touch the image size.
     */
    fun setMedal(url: String, text: String) {
        GlideLoader.loadImage(ivMedal, JMPathData.getOssCdnUrl(url))
        setMedalText(text)
    }

    private fun setMedalImage(url: String) {
        GlideLoader.loadImage(ivMedal, JMPathData.getOssCdnUrl(url))
    }
}
