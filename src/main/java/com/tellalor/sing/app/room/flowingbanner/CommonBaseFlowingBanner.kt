/*
 * Abstract FrameLayout for a track banner: during construction it inflates the layout a subclass
 * names into itself and then calls the subclass's view setup. Subclasses play a FlowingBannerBean,
 * report and stop their animation, and adjust their track. A listener carries the end of each
 * animation back to whoever plays the banners.
 */
package com.tellalor.sing.app.room.flowingbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.LocaleUtils

/**
 * description 轨道飞屏的顶层基类，提供可定义外部样式的接口
 */
abstract class CommonBaseFlowingBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var mFlowingBannerListener : FlowingBannerListener? = null

    /**
     * Runs in the base constructor before subclass property initializers, so both overrides called
     * here must not depend on those properties.
     */
    init {
        val layoutRes = getFlowingBannerLayoutResId()
        LayoutInflater.from(context).inflate(layoutRes, this)
        onInitView()
    }

    /**
     * description 子类提供动画特效的具体实现，在此进行view初始化、总结event等
     */
    abstract fun onInitView()

    /**
     * description 提供外部的轨道layout资源的引用
     */
    abstract fun getFlowingBannerLayoutResId(): Int


    /**
     * description 是否在动画中
     */
    abstract fun isAnimating(): Boolean

    /**
     * description 停止动画效果
     */
    abstract fun stopMove()

    /**
     * description 调整轨道高度
     */
    abstract fun adjustTrackLocation()

    /**
     * description 将event中对应的实体数据传到动画特效的上层，由动画实现具体动画特效的产生
     */
    abstract fun onShowBanner(flowingBannerBean: FlowingBannerBean)

    fun setFlowingBannerListener(listener: FlowingBannerListener) {
        mFlowingBannerListener = listener
    }


    fun isLocalAr(): Boolean {
        return LocaleUtils.getLanguage() == "ar"
    }

    interface FlowingBannerListener {
        fun onFlowingBannerAnimFinish()
    }
}
