/*
 * Plays an SVGA animation decoded from the app's assets after filling its named slots with
 * auction-specific avatars and a level label. startFromAssets asks the shared SVGAParser to decode
 * the file. When decoding completes, it builds one SVGADynamicEntity and fills the keys "l", "r",
 * "cp" and "grade". It then wraps the video and the entity in an SVGADrawable, sets that on the
 * view and starts playback. The "l" and "r" images are set from GlideLoader callbacks, with a
 * default round head when no bitmap arrives. textToLayout turns the level text into the
 * StaticLayout used for "grade".
 */
package com.tellalor.sing.app.room.main.chair.userchair.anim

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.widget.ImageView
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.gift.gifteffect.JMRoomGiftSVGAAnimation
import com.tellalor.sing.base.R
import com.tellalor.sing.service.gift.data.JMGiftAnimBean

/**
 * Extends JMRoomGiftSVGAAnimation, which supplies the scaleType, setImageDrawable and
 * startAnimation used inside the parse callback.
 */
class AuctionResulSVGAAnimation(
    context: Context,
    data: JMGiftAnimBean
) : JMRoomGiftSVGAAnimation(context, data) {
    companion object {
        /**
         * Log tag, used only by the decode-failure path.
         */
        const val TAG = "AuctionResulSVGAAnimation"
    }

    /**
     * 竞拍结果切图像和文字
     *
     * @param svgaName 要播放本地动画名称
     * @param targetIcon 竞拍玩家头像header
     * @param winnerIcon 中奖玩家头像header
     * @param relationIcon 当前竖拍选中关系
     * @param levelText 当前竖拍选中关系等级
     */
    fun startFromAssets(svgaName: String, targetIcon: String, winnerIcon: String, relationIcon: String, levelText: String){
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets(svgaName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // CENTER_CROP fills the whole view and crops whichever edges overflow.
                scaleType = ImageView.ScaleType.CENTER_CROP
                val dynamicEntity = SVGADynamicEntity()
                // TextUtils.isEmpty is true for an empty string, so a blank argument leaves its
                // key with no dynamic image set.
                if (!TextUtils.isEmpty(targetIcon)) {
                    GlideLoader.loadCircleBitmap(targetIcon) { bitmap ->
                        val bitmapTemp = bitmap
                            ?: BitmapFactory.decodeResource(
                                context.resources,
                                R.mipmap.skin_ic_default_round_dark_head
                            )
                        // A null bitmap from the loader is replaced by the default round head, so
                        // the "l" key always gets an image once the callback runs.
                        dynamicEntity.setDynamicImage(bitmapTemp, "l")
                    }
                }
                if (!TextUtils.isEmpty(winnerIcon)) {
                    GlideLoader.loadCircleBitmap(winnerIcon) { bitmap ->
                        val bitmapTemp = bitmap
                            ?: BitmapFactory.decodeResource(
                                context.resources,
                                R.mipmap.skin_ic_default_round_dark_head
                            )
                        // Same fallback as above, applied to the winner's avatar on key "r".
                        dynamicEntity.setDynamicImage(bitmapTemp, "r")
                    }
                }
                if (!TextUtils.isEmpty(relationIcon)) {
                    // Uses the String overload, so the icon string itself is handed to the entity
                    // rather than a bitmap that was loaded here.
                    dynamicEntity.setDynamicImage(relationIcon, "cp")
                }
                if (!TextUtils.isEmpty(levelText)) {
                    val textPaint = TextPaint()
                    // TextPaint.textSize is in pixels, so the label is 24 px whatever the screen
                    // density.
                    textPaint.textSize = 24F
                    // Fake bold thickens the strokes without needing a bold typeface.
                    textPaint.isFakeBoldText = true
                    textPaint.color = Color.WHITE
                    val textLayout = textToLayout(levelText, textPaint)
                    // textToLayout is declared nullable; when it returns null, "grade" is simply
                    // left unset.
                    if (textLayout != null) {
                        dynamicEntity.setDynamicText(textLayout, "grade")
                    }
                }
                // The drawable combines the decoded video with the entity, so values set on
                // matching keys replace those layers during playback.
                val drawable = SVGADrawable(videoItem, dynamicEntity)
                // 设置 SVGADrawable
                setImageDrawable(drawable)
                startAnimation()
            }

            override fun onError() {
                // A decode failure is only logged; nothing is shown and playback does not start.
                Logger.error(TAG, "SVGAImageView play onError");
            }
        })
    }


    /**
     * 将文字转换成StaticLayout
     *
     * @param text 要转换的文字
     * @param textPaint 画笔
     */
    fun textToLayout(text: String?, textPaint: TextPaint): StaticLayout? {
        val spannableStringBuilder = SpannableStringBuilder(text)
        var mStaticLayout: StaticLayout? = null
        // StaticLayout.Builder exists from API 23 (M); older devices take the constructor in the
        // else branch.
        mStaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The layout width argument is 0. This branch also caps the text at one line with
            // simple breaking; the pre-M constructor below sets no line cap.
            val builder = StaticLayout.Builder.obtain(
                spannableStringBuilder,
                0,
                spannableStringBuilder.length,
                textPaint,
                0
            )
            builder.setAlignment(Layout.Alignment.ALIGN_CENTER)
            builder.setMaxLines(1)
            builder.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
            builder.build()
        } else {
            // Line spacing multiplier 1 and extra spacing 0 keep the default line height;
            // includePad is false.
            StaticLayout(
                spannableStringBuilder,
                0,
                spannableStringBuilder.length,
                textPaint,
                0,
                Layout.Alignment.ALIGN_CENTER,
                1F,
                0F,
                false
            )
        }
        // Both branches build a layout, so this returns non-null despite the nullable type.
        return mStaticLayout
    }

}
