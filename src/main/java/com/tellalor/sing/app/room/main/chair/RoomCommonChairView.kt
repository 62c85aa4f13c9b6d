/*
 * Base chair view for a room that plays a two-stage SVGA effect from local files. setMagicWand
 * parses the config's bgUrl into the given view once. When mSVGABg finishes, the SVGACallBack
 * installed by setListener chains to showUrl on mSVGAShow. The isSvgaStart flag blocks a second
 * start while a run is pending, and mForceStop, set by cancleSVGAAnimator, stops the chain. The
 * subclass's hasPlayer gates both starting and chaining, and attachment state decides whether late
 * parse results may touch views.
 */
package com.tellalor.sing.app.room.main.chair

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.log.Logger
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.room.main.chair.userchair.MicStatusView
import com.tellalor.sing.app.room.plugin.emoji.JKEmojiView
import com.tellalor.sing.app.widgets.view.JMRippleBackground
import com.tellalor.sing.app.widgets.view.RippleAnimView
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import pb.nano.JmCommonExt
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

abstract class RoomCommonChairView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One parser, built in init with this view's context, serves every parseSVGA call.
     */
    private val parser: SVGAParser

    /**
     * Set by cancleSVGAAnimator and cleared when setMagicWand starts a run; while true, onFinished
     * does not go on to the show stage.
     */
    private var mForceStop: Boolean = false

    /**
     * Last config passed to setMagicWand, stored even when nothing starts; onFinished reads its
     * showUrl.
     */
    private var mEffectConfig: JmCommonExt.JmEffectConfig? = null

    @JvmField
    var mChairHeadContainer: FrameLayout? = null
    @JvmField
    var mHeadImag: ImageView? = null
    @JvmField
    var vipMicRipple: RippleAnimView? = null
    @JvmField
    var vipMicIcon: ImageView? = null
    @JvmField
    var vipMicBlock: View? = null
    @JvmField
    var mSoundBg: JMRippleBackground? = null
    @JvmField
    var mLoveIconView: View? = null
    @JvmField
    var mWeekStar: View? = null
    @JvmField
    var mWeekWinner: View? = null
    @JvmField
    var mAngelView: View? = null
    @JvmField
    var mPrivilegeHeadView: PrivilegeHeadView? = null
    @JvmField
    var mMicStatusView: MicStatusView? = null
    @JvmField
    var mSVGAShow: SVGAImageView? = null
    @JvmField
    var mSVGABg: SVGAImageView? = null
    @JvmField
    var mImagUserEffect: ImageView? = null
    @JvmField
    var mEmojiView: JKEmojiView? = null


    /**
     * Kept by the attach callbacks and read by isValidView, so parse results that arrive after
     * detach are dropped.
     */
    private var mIsAttached: Boolean = false

    /**
     * True from the moment setMagicWand begins a background parse until it fails, is cancelled, is
     * refused by the hasPlayer check, or finishes on mSVGABg.
     */
    private val isSvgaStart = AtomicBoolean(false)

    private var mLayoutListener: LayoutListener? = null

    /**
     * Passed as isCheckHasPlayer by setMagicWand, so by default a parse that completes after the
     * player left is discarded.
     */
    var mIsCheckHasPlayerSetMagicWand = true;

    init {
        parser = SVGAParser(context)
    }

    /**
     * Implemented by subclasses; gates starting a wand effect and chaining to the show stage.
     */
    abstract fun hasPlayer(): Boolean

    private fun setMagicEffect(targetView: SVGAImageView?, url: String?) {
        if (isValidView(targetView)) {
            parseSVGA(url, targetView)
        }
    }

    /**
     * url is opened as a local file path, not fetched. The result arrives through the callback,
     * and both SVGA views are emptied before the target gets the new drawable, so only one effect
     * shows at a time. loops and clearsAfterStop go straight to the target view.
     */
    fun parseSVGA(url: String?, targetView: SVGAImageView?, loops: Int = 0, clearsAfterStop: Boolean = true, isCheckHasPlayer: Boolean = false) {
        try {
            url?.let {
                val fileinputStream = FileInputStream(url)
                val fileName = FileUtils.getFileName(url)
                parser.parse(fileinputStream, fileName, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        Logger.debugFormatted(this, "setMagicEffect onComplete %s ,valid: %b ", this@RoomCommonChairView.hashCode(), isValidView(targetView))
                        // Catches the seat being vacated while parsing ran; the flag is reset so a
                        // later setMagicWand can start again.
                        if (isCheckHasPlayer) {
                            if (!hasPlayer()) {
                                isSvgaStart.set(false)
                                return
                            }
                        }
                        // The view may have been detached during parsing; then the result is
                        // dropped and isSvgaStart is left as it was.
                        if (isValidView(targetView) && targetView != null) {
                            mSVGAShow?.setImageDrawable(null)
                            mSVGABg?.setImageDrawable(null)
                            targetView.visibility = View.VISIBLE
                            targetView.setImageDrawable(SVGADrawable(videoItem))
                            targetView.loops = loops
                            targetView.clearsAfterStop = clearsAfterStop

                            targetView.startAnimation()
                        }
                    }

                    override fun onError() {
                        isSvgaStart.set(false)
                    }
                })
            }

        } catch (e: FileNotFoundException) {
            // A missing file ends the attempt like a parse error, releasing the start flag.
            isSvgaStart.set(false)
            e.printStackTrace()
        }
    }

    /**
     * Example: if mSVGAShow is still playing a previous show stage, checkIfBusy false leaves it
     * running and returns, while checkIfBusy true hides it and starts a new background run. A
     * target that is already animating, or a null mSVGAShow, starts nothing.
     */
    fun setMagicWand(svgaImageView: SVGAImageView?, effectConfig: JmCommonExt.JmEffectConfig?, checkIfBusy: Boolean) {
        mEffectConfig = effectConfig
        if (svgaImageView != null && !svgaImageView.isAnimating) {
            if (mSVGAShow != null) {
                if (mSVGAShow!!.isAnimating) {
                    if (!checkIfBusy) {
                        return
                    } else {
                        mSVGAShow!!.visibility = View.GONE
                    }
                }
                // Skips when a run is already pending, so repeated calls do not stack parses.
                if (!isSvgaStart.get()) {
                    if (hasPlayer() && !TextUtils.isEmpty(effectConfig?.bgUrl)) {
                        isSvgaStart.set(true)
                        mForceStop = false
                        // The background plays once and keeps its last frame; its finish triggers
                        // SVGACallBack.onFinished.
                        parseSVGA(effectConfig?.bgUrl, svgaImageView, loops =1, clearsAfterStop = false, isCheckHasPlayer = mIsCheckHasPlayerSetMagicWand )
                    }
                }
            }
        }
    }

    /**
     * A view counts as usable only while this chair is attached and the view itself still has a
     * parent.
     */
    private fun  isValidView(view: View?):Boolean{
        return mIsAttached && view != null && view.parent != null
    }

    open fun clearAllEffectAccessaries() {
        hidenOtherEffect()
        clearEffectView()
    }

    fun clearEffectView() {
        mImagUserEffect?.visibility = View.GONE
        mSVGAShow?.visibility = View.GONE
        cancleSVGAAnimator()
    }

    /**
     * Hides badge views and the user effect image but leaves the SVGA views alone;
     * clearAllEffectAccessaries pairs it with clearEffectView.
     */
    fun hidenOtherEffect() {
        mLoveIconView?.visibility = View.GONE
        mWeekStar?.visibility = View.GONE
        mWeekWinner?.visibility = View.GONE
        mAngelView?.visibility = View.GONE
        mImagUserEffect?.visibility = View.GONE
    }

    fun cancleSVGAAnimator() {
        Logger.debug(this, "cancleSVGAAnimator ${hashCode()}")
        // Set before stopping, so any later onFinished does not chain to the show stage.
        this.mForceStop = true
        this.isSvgaStart.set(false)
        this.mSVGABg?.stopAnimation(true)
        this.mSVGAShow?.stopAnimation(true)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        Logger.debugFormatted(this, "onAttachedToWindow(%s)", hashCode())

        this.mIsAttached = true
    }

    public override fun onDetachedFromWindow() {
        Logger.debugFormatted(this, "onDetachedFromWindow(%s)", hashCode())

        // Cleared before anything is stopped, so parse completions arriving from now on fail
        // isValidView.
        this.mIsAttached = false

        Logger.infoMessage("WH---RoomCommonChairView---onDetachedFromWindow()")

        mSoundBg?.destroy()
        vipMicRipple?.stopRipple()

        cancleSVGAAnimator()

        super.onDetachedFromWindow()
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs after the children are placed, on every layout pass.
        mLayoutListener?.onLayout()
    }

    fun setLayoutListener(layoutListener: LayoutListener) {
        this.mLayoutListener = layoutListener
    }

    interface LayoutListener {
        fun onLayout()
    }

    fun setListener() {
        // Only mSVGABg gets the callback, so only the background stage chains; without this call
        // the show stage never starts.
        this.mSVGABg?.callback = SVGACallBack(this)
    }

    /**
     * Holds the chair weakly, so a callback kept by the SVGA view does not keep the chair alive;
     * once the chair is collected, onFinished does nothing.
     */
    class SVGACallBack(roomCommonChairView: RoomCommonChairView) : SVGACallback {

        private var mWeakReference: WeakReference<RoomCommonChairView>? = null

        init {
            mWeakReference = WeakReference(roomCommonChairView)
        }

        override fun onFinished() {
            Logger.debug("RoomCommonChairView", "onFinished  svga anim")
            val reference = mWeakReference?.get()
            if (reference != null) {
                if (reference.mIsAttached) {
                    val hasPlayer = reference.hasPlayer()
                    if (hasPlayer) {
                        // The background is done, so a new setMagicWand may start even while the
                        // show stage plays.
                        reference.isSvgaStart.set(false)
                        if (!reference.mForceStop) {
                            // With a showUrl and an idle mSVGAShow, the show file is parsed into
                            // it with default loops; otherwise the existing show view is just made
                            // visible again.
                            if (!TextUtils.isEmpty(reference.mEffectConfig?.showUrl)
                                && reference.mSVGAShow != null
                                && !reference.mSVGAShow!!.isAnimating
                            ) {
                                reference.setMagicEffect(reference.mSVGAShow, reference.mEffectConfig?.showUrl
                                    ?: null)
                            } else {
                                reference.mSVGAShow?.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // The player left during the background run, so the effect views are
                        // hidden and the run is cancelled.
                        reference.clearEffectView()
                    }
                }
            }
        }

        override fun onPause() {
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }

    }

}
