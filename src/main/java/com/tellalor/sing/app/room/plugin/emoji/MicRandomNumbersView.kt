/*
 * Shows a mic-seat random-number emoji: a background image with a row of square number images, all
 * loaded with Glide. setupMicFaceNumbers clears the old numbers, has initWidthHeight post a block
 * that sizes the view and its inner padding from the measured width, and then posts a runnable
 * that splits the comma-separated result and adds one image per entry. The runnable is posted
 * after the sizing block, so the padding fields it reads are already set when it runs. It is kept
 * in mRunnable so that a new call or a detach can cancel it, and it checks the detach flag and the
 * host Activity before adding views.
 */
package com.tellalor.sing.app.room.plugin.emoji

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R
import pb.nano.JmRoomExt

/**
 * 麦位随机数字表情
 */
class MicRandomNumbersView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Top and bottom ratios apply to the computed height; start and end ratios apply to the
     * measured width.
     */
    private var paddingTopRatio = 0.365f
    private var paddingBottomRatio = 0.295f
    private var paddingStartRatio = 0.14478
    private var paddingEndRatio = 0.1582f
    /**
     * Height is this fraction of the width; a measured width of 300 gives a height of (300 *
     * 0.6734).toInt() = 202.
     */
    private var heightRation = HEIGHT_RATIO
    private var mNumberContainers: LinearLayout? = null
    private var mFLContainer: FrameLayout? = null
    private var mMicFaceBgIV: ImageView? = null
    /**
     * Padding in pixels, set by initWidthHeight's posted block; these stay 0 until that block has
     * run.
     */
    var mPaddingStart = 0
    var mPaddingTop = 0
    var mPaddingEnd = 0
    var mPaddingBottom = 0
    /**
     * Read by the posted runnable so that no images are added once the view has left the window.
     */
    var mDetachedFromWindow = false
    var mRunnable: Runnable? = null

    init {
        initView()
    }

    companion object {
        const val TAG = "MicRandomNumbersView"
        const val HEIGHT_RATIO = 0.6734f
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_mic_random_numbers_view, this)
        mNumberContainers = findViewById(R.id.ll_numbers_container)
        mFLContainer = findViewById(R.id.fl_container)
        mMicFaceBgIV = findViewById(R.id.iv_mic_face_bg)
    }


    private fun setNumberImageSize(numberImage: ImageView, imageSize: Int) {
        val params = numberImage.layoutParams
        params.height = imageSize
        params.width = imageSize
        numberImage.layoutParams = params
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mDetachedFromWindow = false
    }

    /**
     * Cancels a runnable that has not yet run, so it never works on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mDetachedFromWindow = true
        val runnable = mRunnable
        if (runnable != null) {
            removeCallbacks(runnable)
        }
        mRunnable = null
    }

    fun setupMicFaceNumbers(micFaceMessage: JmRoomExt.MicFaceMessage, emojiPath: String) {
        Logger.debug(TAG, "setupMicFaceNumbers")
        // Returns without changing anything if the result or the emoji path is empty, which leaves
        // any numbers already shown.
        if (TextUtils.isEmpty(micFaceMessage.micResult) || micFaceMessage.micResult.isEmpty() || TextUtils.isEmpty(
                emojiPath
            )
        ) return
        // Cancels a runnable from an earlier call that has not run, so two results never append
        // images to the same row.
        mRunnable?.let { removeCallbacks(it) }
        if (mNumberContainers != null) mNumberContainers!!.removeAllViews()

        initWidthHeight()

        val numberContainers = mNumberContainers ?: return
        val context: Context = context
        if (context is Activity) {
            val activity = context
            if (activity.isFinishing || activity.isDestroyed) return
        }
        // The Activity state and the detach flag are checked again here, because either can change
        // before the queued block runs.
        mRunnable = Runnable {
            val context1: Context = context
            if (context1 is Activity) {
                val activity = context1
                if (activity.isFinishing || activity.isDestroyed) return@Runnable
            }
            if (mDetachedFromWindow) return@Runnable
            // Each comma-separated piece is passed as it is, untrimmed, as the key for its image
            // URL.
            val nums = micFaceMessage.micResult.split(",")
            // Inner width split evenly: with a width of 300, padding is (300 * 0.14478).toInt() =
            // 43 and (300 * 0.1582).toInt() = 47, leaving 210; the result "3,5,1" then gives 70 px
            // per image.
            val imageViewSize = (measuredWidth - mPaddingStart - mPaddingEnd) / nums.size
            Logger.debug(TAG, "setupMicFaceNumbers, imageViewSize=$imageViewSize")
            try {
                for (num in nums) {
                    val imageView = ImageView(context)
                    numberContainers.addView(imageView,
                        FrameLayout.LayoutParams(imageViewSize, imageViewSize))
                    GlideLoader.loadImage(imageView,
                        EmojiManager.getInstance().getImageUrl(emojiPath, num))
                }
                GlideLoader.loadImage(mMicFaceBgIV,
                    EmojiManager.getInstance().getBackgroundUrl(emojiPath))
            } catch (e: Exception) {
                // An error while adding or loading images is only logged; images added before it
                // stay on screen.
                Logger.error(TAG, e.message ?: "setupMicFaceNumbers 加载图片异常")
            }
        }
        post(mRunnable)
    }


    /**
     * 按宽度比例设置容器高度，并且content的padding也按比例分配
     */
    private fun initWidthHeight() {
        // Deferred with post so that measuredWidth comes from a finished layout pass rather than
        // being 0.
        post {
            val containViewHeight = (measuredWidth * heightRation).toInt()
            val param = this@MicRandomNumbersView.layoutParams
            param.height = containViewHeight
            this@MicRandomNumbersView.layoutParams = param
            mPaddingStart = (measuredWidth * paddingStartRatio).toInt()
            mPaddingEnd = (measuredWidth * paddingEndRatio).toInt()
            mPaddingTop = (containViewHeight * paddingTopRatio).toInt()
            mPaddingBottom = (containViewHeight * paddingBottomRatio).toInt()
            if (mFLContainer != null) {
                mFLContainer!!.setPaddingRelative(mPaddingStart,
                    mPaddingTop,
                    mPaddingEnd,
                    mPaddingBottom)
            }
            Logger.debug(TAG,
                "initWidthHeight, measuredWidth=" + measuredWidth + ", height=" + containViewHeight + ", mPaddingStart=" + mPaddingStart + ", mPaddingTop=" + mPaddingTop)
        }
    }

}
