/*
 * Receives the result of parsing an SVGA background. Success plays it endlessly from the first
 * frame, and failure logs it and falls back to the fragment's default background on the same view.
 */
package com.tellalor.sing.app.user.ui

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.log.Logger

class ThemeBgParseCompletion(private val imageView: SVGAImageView, private val fragment: JMInfoFragment) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        imageView.loops = -1//-1代表无限循环，1代表播放一遍，2代表循环动画播放2遍
        imageView.videoItem = videoItem
        imageView.stepToFrame(0, true)
    }

    override fun onError() {
        Logger.error("JMInfoFragment", "onError---加载IM会话列表背景SVGA资源失败")
        fragment.setupDefaultBg(imageView)
    }
}
