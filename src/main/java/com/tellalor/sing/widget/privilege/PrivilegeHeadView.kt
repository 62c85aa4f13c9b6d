/*
 * Shows a round user avatar inside a privilege frame that is either an animated SVGA or a static
 * image. setPrivilegeHead stores the three URLs and runs initHeadViews. That method loads the
 * avatar, then takes one of four paths: it loads a PNG frame through Glide, plays a cached SVGA,
 * starts a download tagged with a request id, or loads a static privilege head. Finished downloads
 * come back through the shared JQGiftAnimResManager LiveData, and effectObserver plays only the
 * one whose id matches mRequestId. Attaching and detaching start and stop that observation and the
 * animation, and set or clear PHParseCompletion's link to this view.
 */
package com.tellalor.sing.widget.privilege

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.display2.DensityUtil
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.base.kt.getCurrentLifeCyclerOwner
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.JQGiftAnimResManager
import com.dravivo.common.R
import kotlinx.coroutines.launch

class PrivilegeHeadView : FrameLayout {

    companion object {
        const val TAG = "PrivilegeHeadView"
        //默认SVGA控件大小
        const val DEFAULT_SIZE = 80
        //头像默认占SVGA边长的比例 60%
        const val DEFAULT_RATIO = 0.60
        //普通SVGA默认比例 73.17%
        const val DEFAULT_NORMAL_RATIO = 0.7317
        //SVGA边距比头像每边多出的边距
        const val DEFAULT_DELTA = 13.0f
        //默认边距(dp)
        const val DEFAULT_MARGIN_DP = 10
    }

    var mUserHeadIV: ImageView? = null
    var mPrivilegeSVGA: SVGAImageView? = null
    private var mInitialized: Boolean = false
    private var mDetached = false

    private var mUserHeadUrl: String? = null
    private var mPrivilegeHeadUrl: String? = null
    private var mPrivilegeSvgaUrl: String? = null

    //默认头像
    private var mPlaceHolder = R.mipmap.skin_ic_default_round_dark_head

    /**
     * Id of the download this view is waiting for, or -1 when none is pending; it is set to the
     * current time in milliseconds, so two requests started in the same millisecond share an id.
     */
    private var mRequestId = -1L
    /**
     * When present, it is given this view on attach and null on detach, so parse callbacks only
     * reach an attached view.
     */
    private var mParseCompletionCallback: PHParseCompletion? = null

    //默认SVGA大小
    private var mSVGADefaultSize = 0
    //SVGA宽度
    private var mSVGAImageWidth = 0
    //SVGA高度
    private var mSVGAImageHeight = 0
    //头像宽度
    private var mUserHeadImageWidth = 0
    //头像高度
    private var mUserHeadImageHeight = 0

    /**
     * 监听数据给控件更新图片
     */
    private val effectObserver = Observer<Pair<Long, SVGADrawable?>> { data ->
        Logger.infoMessage("PrivilegeHeadView data.first=${data.first}, mRequestId=$mRequestId")
        // Results for other views or earlier requests carry other ids and are ignored here.
        if (data.first == mRequestId) {
            mPrivilegeSVGA?.setImageDrawable(data.second)
            mPrivilegeSVGA?.startAnimation()
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PrivilegeHeadView, defStyleAttr, 0)
        mSVGADefaultSize = DensityUtil.dp2px(DEFAULT_SIZE.toFloat())
        // With no attribute set, both sides use 80dp; at a density of 3 that is 240px.
        mSVGAImageWidth = array.getDimensionPixelSize(R.styleable.PrivilegeHeadView_svgaImageWidth, mSVGADefaultSize)
        mSVGAImageHeight = array.getDimensionPixelSize(R.styleable.PrivilegeHeadView_svgaImageHeight, mSVGADefaultSize)
        mUserHeadImageWidth = array.getDimensionPixelSize(R.styleable.PrivilegeHeadView_userHeadImageWidth, 0)
        mUserHeadImageHeight = array.getDimensionPixelSize(R.styleable.PrivilegeHeadView_userHeadImageHeight, 0)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.layout_privilege_head_view, this, true)

        // A size of 0 means the attribute was absent, so the avatar takes 60% of the SVGA side,
        // e.g. 240px gives 144px.
        if (mUserHeadImageWidth == 0) {
            mUserHeadImageWidth = (mSVGAImageWidth * DEFAULT_RATIO).toInt()
        }
        if (mUserHeadImageHeight == 0) {
            mUserHeadImageHeight = (mSVGAImageHeight * DEFAULT_RATIO).toInt()
        }

        mUserHeadIV = findViewById(R.id.userHeadIV)
        mPrivilegeSVGA = findViewById(R.id.privilegeSVGA)

        //设置头像大小
        mUserHeadIV?.let {
            // The cast throws if the inflated avatar's layout params are not MarginLayoutParams.
            val headMarginParams = it.layoutParams as MarginLayoutParams
            headMarginParams.width = mUserHeadImageWidth
            headMarginParams.height = mUserHeadImageHeight
            // Assigning the params back is what requests a new layout with the changed size.
            it.layoutParams = headMarginParams
        }

        //设置SVGA大小
        mPrivilegeSVGA?.let {
            val svgaLayoutParams = it.layoutParams
            svgaLayoutParams.width = mSVGAImageWidth
            svgaLayoutParams.height = mSVGAImageHeight
            it.layoutParams = svgaLayoutParams
        }
    }


    private fun initHeadViews() {
        Logger.info(TAG, "PrivilegeHeadView---initHeadViews() url==$mPrivilegeSvgaUrl")
        observerData()
        loadAvatar()

        // Results of earlier downloads no longer apply to this view.
        mRequestId = -1L
        if (!TextUtils.isEmpty(mPrivilegeSvgaUrl)) {
            // A .png URL is shown as a static image through Glide with no SVGA cache lookup or
            // download.
            if (mPrivilegeSvgaUrl != null && mPrivilegeSvgaUrl!!.endsWith(".png", true)) {
                //png尾缀文件处理
                GlideLoader.loadPrivilegeAvatar(mPrivilegeSVGA, JMPathData.getOssCdnPrivilegeUrl(mPrivilegeSvgaUrl))
                return
            }

            val privilegeSvgaUrl = JMPathData.getOssCdnPrivilegeUrl(mPrivilegeSvgaUrl)
            // Clears the previous frame so it does not stay visible while the new one is fetched.
            mPrivilegeSVGA?.setImageDrawable(null)
            val drawable = JQGiftAnimResManager.getSVGAFromCache(privilegeSvgaUrl)
            // 缓存命中且控件存在时直接播放，否则下载
            drawable?.let {
                mPrivilegeSVGA?.setImageDrawable(it)
                mPrivilegeSVGA?.startAnimation()
            } ?: run {
                // The timestamp id ties the later LiveData result to this request.
                mRequestId = System.currentTimeMillis()
                Logger.info(TAG, "PrivilegeHeadView---mRequestId=$mRequestId")
                JQGiftAnimResManager.download(privilegeSvgaUrl, mRequestId, true)
            }
        } else {
            // With no SVGA URL, the static privilege head is used instead, if there is one.
            if (!TextUtils.isEmpty(mPrivilegeHeadUrl)) {
                GlideLoader.loadPrivilegeAvatar(mPrivilegeSVGA, JMPathData.getOssCdnPrivilegeUrl(mPrivilegeHeadUrl))
            }
        }
    }

    /**
     * 设置头像
     */
    private fun loadAvatar() {
        GlideLoader.loadCircleAvatar(
            mUserHeadIV,
            JMPathData.getHeadImgUrl(mUserHeadUrl, if (mSVGAImageWidth < mSVGADefaultSize) 120 else 200),
            mPlaceHolder
        )
    }

    private fun observerData() {
        // Without a lifecycle owner nothing is observed, so downloaded SVGAs are never shown in
        // this view.
        getCurrentLifeCyclerOwner()?.let {
            JQGiftAnimResManager.effectDataLivaData.observe(it, effectObserver)
        }
    }

    private fun onLoadResFailed() {
        Logger.info(TAG, "PrivilegeHeadView---onLoadResFailed()")
        // After detach, the static fallback is skipped.
        if (mDetached) return

        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            if (!TextUtils.isEmpty(mPrivilegeHeadUrl)) {
                GlideLoader.loadPrivilegeAvatar(mPrivilegeSVGA, JMPathData.getOssCdnPrivilegeUrl(mPrivilegeHeadUrl))
            }
        }
    }

    override fun onAttachedToWindow() {
        // Cleared before super so that code running during attach sees the view as attached.
        mDetached = false
        super.onAttachedToWindow()
        mParseCompletionCallback?.setPrivilegeHeadView(this)
        // Observation was removed on detach and must be registered again, and the paused animation
        // is resumed.
        observerData()
        mPrivilegeSVGA?.startAnimation()
    }

    override fun onDetachedFromWindow() {
        mDetached = true
        // Pausing, not stopping, keeps the current item so reattaching can resume it.
        mPrivilegeSVGA?.pauseAnimation()
        removeObserver()
        mParseCompletionCallback?.setPrivilegeHeadView(null)
        super.onDetachedFromWindow()
    }

    /**
     * Generates the Java overload that omits the placeholder.
     */
    @JvmOverloads
    fun setPrivilegeHead(
        mUserHeadUrl: String?,
        mPrivilegeHeadUrl: String?,
        mPrivilegeSvgaUrl: String?,
        mPlaceHolder: Int = R.mipmap.skin_ic_default_round_dark_head
    ) {
        this.mUserHeadUrl = mUserHeadUrl
        this.mPrivilegeHeadUrl = mPrivilegeHeadUrl
        this.mPrivilegeSvgaUrl = mPrivilegeSvgaUrl
        this.mPlaceHolder = mPlaceHolder
        initHeadViews()
    }

    private fun removeObserver() {
        JQGiftAnimResManager.effectDataLivaData.removeObserver(effectObserver)
    }

    /**
     * 暂停SVGA动画
     */
    fun clear() {
        // Only pauses; the drawable, URLs and observer are kept.
        mPrivilegeSVGA?.pauseAnimation()
    }

    /**
     * SVGA parse callback that forwards the parsed item to the view it is linked to, or falls back
     * to a static image on error.
     */
    class PHParseCompletion : SVGAParser.ParseCompletion {

        private var privilegeHeadView: PrivilegeHeadView? = null
        var mSVGA: SVGAImageView? = null
        var mHeadUrl: String? = null

        fun setPrivilegeHeadView(privilegeHeadView: PrivilegeHeadView?) {
            this.privilegeHeadView = privilegeHeadView
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            Logger.debug(TAG, "PrivilegeHeadView---PHParseCompletion onComplete......$privilegeHeadView")
            privilegeHeadView?.let {
                Logger.info(TAG, "PrivilegeHeadView---PHParseCompletion onComplete......mRequestId=${it.mRequestId}")
                // An unmeasured view defers setting the item to its message queue, so it runs
                // after pending layout work.
                if (it.measuredWidth > 0 && it.measuredHeight > 0) {
                    it.mPrivilegeSVGA?.setVideoItem(videoItem)
                    it.mPrivilegeSVGA?.startAnimation()
                } else {
                    it.post {
                        it.mPrivilegeSVGA?.setVideoItem(videoItem)
                        it.mPrivilegeSVGA?.startAnimation()
                    }
                }
            }
        }

        override fun onError() {
            Logger.error(TAG, "PrivilegeHeadView---onError SVGA播放出错......")
            (privilegeHeadView?.context as? LifecycleOwner)?.lifecycleScope?.launch {
                if (!TextUtils.isEmpty(mHeadUrl)) {
                    GlideLoader.loadPrivilegeAvatar(mSVGA, JMPathData.getOssCdnPrivilegeUrl(mHeadUrl))
                }
            }
        }
    }
}
