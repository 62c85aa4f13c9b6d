/*
 * Shows a server-wide gift announcement banner and runs its whole enter, scroll and exit animation
 * chain. showAward fills the text, avatar and icon views from a JMFlyScreenBean and picks a
 * background tier from the gift's total price. It then slides the container in over 300 ms,
 * scrolls the marquee line by its overflow width for `duration`, and slides the container out over
 * 800 ms. onTrackBannerMoveEnd then hides the banner, clears isAnimation and notifies
 * mTrackListener. In parallel, a self-reposting runnable raises the clip drawable's level, and in
 * the Arabic locale the entry and exit positions are mirrored.
 */
package com.tellalor.sing.app.gift.track

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ClipDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalsarel.core.ResourceTool
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.common.data.JMFlyScreenBean
import com.tellalor.sing.app.common.uitls.ColorUtil
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.DensityUtils
import com.tellalor.sing.util.LocaleHelper
import com.dravivo.common.R

import app.display2.DensityUtil
import app.gift.GiftManager
import app.init.AppEnv
import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator
import app.text.span.CenteredDrawableSpan
import app.util.BitmapUtil

import java.util.Locale
import java.util.regex.Pattern

/**
 * A single banner track; the animation listeners chain the steps, so each step starts only when
 * the previous one ends.
 */
class JMBannerTrack @JvmOverloads constructor(
    context: Context
) : JMTrack(context) {
    private lateinit var mTrackContainer: FrameLayout

    private lateinit var clipImage: ImageView
    private lateinit var clipDrawable: ClipDrawable
    private lateinit var content_tv: TextView
    private lateinit var marqueeLine: LinearLayout
    private lateinit var giftFlyIcon: ImageView
    private lateinit var content_tv_one: TextView

    private lateinit var ivSenderAvatar: ImageView
    private lateinit var ivGiftIcon: ImageView
    private lateinit var mTrackBgLl: ConstraintLayout
    private lateinit var tvSenderName: TextView
    private lateinit var mContentTV: TextView
    private lateinit var tvReceiverName: TextView
    private lateinit var tvGiftCount: TextView
    private lateinit var tvRoomId: TextView

    private lateinit var horizontalScrollView: android.widget.HorizontalScrollView

    /**
     * True from startMove until onTrackBannerMoveEnd; isAnimating reports it.
     */
    private var isAnimation: Boolean = false
    /**
     * Clip reveal step from 0 to 100; the drawable level is progress * 100, so it tops out at
     * 10000, ClipDrawable's fully shown level.
     */
    private var progress: Int = 0
    /**
     * Set from the bean's scene id in startMove; the click handler navigates to this room.
     */
    private var roomid_fly: Long = 0
    /**
     * Container width measured in startMove; leftOut slides the banner out by exactly this
     * distance.
     */
    private var mAward_relW: Float = 0.0f

    /**
     * Marquee scroll time in ms, reset to the default on every startMove.
     */
    private var duration: Long = DEFAULT_MARQUEE_ANIMATION_DURATION

    /**
     * Kept as one instance so that postDelayed and removeCallbacks refer to the same Runnable.
     */
    private val runnable = Runnable { this.setClipDrawable() }
    private var isLocalAr = false

    init {
        val language = Locale.getDefault().language
        // Read once at construction from the default locale, so a later locale change does not
        // flip the slide directions.
        if (language.trim() == "ar") {
            isLocalAr = true
        }
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.gift_track_layout, this)
        this.mTrackContainer = findViewById(R.id.award_Rel)
        this.clipImage = findViewById(R.id.clip_image)
        // The layout's clip_image background must be a ClipDrawable or this cast throws; level 0
        // starts it fully clipped.
        this.clipDrawable = clipImage.getBackground() as ClipDrawable
        this.clipDrawable.setLevel(0)
        this.content_tv = findViewById(R.id.content_tv)
        this.marqueeLine = findViewById(R.id.marqueeLine)
        this.giftFlyIcon = findViewById(R.id.iv_gift_fly_smallicon)
        this.content_tv_one = findViewById(R.id.content_tv_one)
        this.ivSenderAvatar = findViewById(R.id.ivSenderAvatar)
        this.ivGiftIcon = findViewById(R.id.ivGiftIcon)
        this.mTrackBgLl = findViewById(R.id.gift_track_bg_ll)
        this.tvSenderName = findViewById(R.id.tvSenderName)
        this.mContentTV = findViewById(R.id.contentTV)
        this.tvReceiverName = findViewById(R.id.tvReceiverName)
        this.tvGiftCount = findViewById(R.id.tvGiftCount)
        this.tvRoomId = findViewById(R.id.tvRoomId)

        mTrackBgLl.setOnClickListener(OnClickListener {
            Logger.infoFormatted("TrackView", " enter room id=%d", roomid_fly)
            // Navigates only when the banner's room differs from the current room; tapping a
            // banner for the room you are in just logs.
            if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().getRoomId() != roomid_fly) {
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomid_fly)
            }
        })
        // 消费触摸事件，禁止手动滚动
        horizontalScrollView = findViewById<View>(R.id.horizontal_scroll_view) as HorizontalScrollView
        // Returning true consumes every touch, so the user cannot scroll; the line moves only
        // through scrollEffect's animation.
        horizontalScrollView.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent? -> true })
    }


    /**
     * Formats the message with the GIFT_ICON placeholder and sets it on mContentTV right away as
     * plain text. It then loads the gift bitmap asynchronously and swaps the placeholder for a
     * centered image span.
     */
    private fun getValueBannerContent(bean: JMFlyScreenBean): CharSequence {
        val roomNumber: Long = if (bean.getRoomCornet() > 0) bean.getRoomCornet() else bean.getSceneId()
        // Count text is "x5" normally and "5x" in the Arabic locale.
        val finalContent: String? = if (!LocaleHelper.isLocalAr()) "x"+bean.getGiftNumber() else bean.getGiftNumber().toString()+"x"
        val content = AppEnv.getFormattedString(R.string.send_gift_show_top_all_server,
            bean.getFromName(),
            bean.getToName(),
            GIFT_ICON,
            finalContent)
        val pattern = Pattern.compile(GIFT_ICON)
        val matcher = pattern.matcher(content)
        val builder = SpannableStringBuilder(content)

        val giftIconUrl = bean.getGiftIcon()
        // The span is added only if an icon URL exists and the formatted string contains the
        // placeholder; otherwise the placeholder text stays visible.
        if ((giftIconUrl != null) && matcher.find()) {
            GlideLoader.loadBitmap(giftIconUrl) { resource: Bitmap? ->
                var resource = resource
                if (resource == null) {
                    // Falls back to a bundled drawable when the load returns no bitmap.
                    resource = BitmapFactory.decodeResource(resources, R.drawable.mysterious)
                }

                val newHeight = DensityUtils.dp2px(18F)
                // Keeps the aspect ratio at an 18 dp height; for example, a 60x40 bitmap with a 54
                // px target height gets a width of 60 * 54 / 40 = 81 (integer division).
                val newWidth = resource!!.width * newHeight / resource.height
                resource = BitmapUtil.scaleBitmap(resource, newWidth, newHeight)

                builder.setSpan(CenteredDrawableSpan(context, resource),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // setSpan leaves the characters unchanged, so the string compare matches only
                // while the view still shows this banner's text; a callback from an older banner
                // is dropped.
                mContentTV.post {
                    if (mContentTV.text.toString() == builder.toString()) {
                        mContentTV.setText(builder)
                        mContentTV.setMovementMethod(LinkMovementMethod.getInstance())
                    }
                }
            }
        }
        // Sets the plain text now so that it shows before the icon arrives.
        try {
            mContentTV.setText(builder)
            mContentTV.setMovementMethod(LinkMovementMethod.getInstance())
        } catch (e: Throwable) {
            Logger.errorWithException("JMBannerTrack", "getValueBannerContent error===", e)
        }
        return builder
    }


    /**
     * 播放向左出块动画.
     */
    private fun leftOut() {
        // Starts from the 3 dp entry offset and moves one container width left, or right in the
        // Arabic locale; fillAfter is false because the view is set GONE at the end anyway.
        val fromX = DensityUtil.dp2px(3F).toFloat()
        val animation = TranslateAnimation(fromX,
            if (!isLocalAr) -this.mAward_relW else mAward_relW,
            0.0f,
            0.0f)
        animation.setDuration(800)
        animation.setFillAfter(false)
        mTrackContainer.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                onTrackBannerMoveEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * Shared end of the chain, also used by stopMove. The listeners are detached before
     * clearAnimation so that clearing cannot fire onAnimationEnd and run the next step.
     */
    private fun onTrackBannerMoveEnd() {
        mTrackContainer.animation?.setAnimationListener(null)
        mTrackContainer.clearAnimation()
        marqueeLine.animation?.setAnimationListener(null)
        marqueeLine.clearAnimation()
        mTrackContainer.setVisibility(GONE)
        isAnimation = false
        val trackListener = mTrackListener
        if (trackListener != null) {
            trackListener.onTrackAnimFinish()
        }
    }

    /**
     * Measures the marquee line without constraints to get its full content width, then scrolls it
     * by the part that does not fit the scroll view.
     */
    private fun scrollEffect() {
        // 确保横向滚动布局的尺寸已经计算完成
        val w: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        marqueeLine.measure(w, w)

        val width = marqueeLine.getMeasuredWidth()
        content_tv_one.measure(w, w)
        val width2 = horizontalScrollView.getMeasuredWidth()


        val translateAnimation: Animation
        // The distance is width - width2; for example, content 900 px wide in a 600 px view moves
        // by -300 in LTR and +300 in RTL. If the content is narrower, the value is negative and
        // the line moves the other way.
        if (marqueeLine.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            translateAnimation =
                TranslateAnimation(0f,
                    -(width - width2).toFloat(),
                    0f,
                    0f)
        } else {
            translateAnimation =
                TranslateAnimation(0f,
                    (width - width2).toFloat(),
                    0f,
                    0f)
        }
        translateAnimation.setDuration(this.duration)
        // fillAfter keeps the line at its scrolled offset until onAnimationEnd clears it.
        translateAnimation.setFillAfter(true)
        marqueeLine.startAnimation(translateAnimation)

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                marqueeLine.clearAnimation()
                leftOut()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })


    }


    /**
     * Each tick adds 100 to the level every 10 ms, so a full reveal takes 100 ticks (about one
     * second). Then progress resets to 0 and the reposting stops.
     */
    private fun setClipDrawable() {
        progress += 1
        clipDrawable.setLevel(progress * 100)

        if (progress < 100) {
            postDelayed(this.runnable, 10)
        } else {
            progress = 0
            removeCallbacks(runnable)
        }
    }


    /**
     * 适配各个跑马灯View的控件显示信息.
     */
    private fun setValueView(bean: JMFlyScreenBean) {
        content_tv.setTextColor(ColorUtil.getColor(R.color.white))
        content_tv_one.setTextColor(ColorUtil.getColor(R.color.white))

        // For example, 10 gifts priced 500 give 5000.
        val totalPrice = bean.getGiftNumber() * bean.getGiftPrice()

        val level1Value = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftMarqueeLevel1")
        val level2Value = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftMarqueeLevel2")
        val level3Value = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftMarqueeLevel3")
        Logger.infoMessage("WOOHOO_GIFT---全服置顶--礼物总价值:totalPrice=$totalPrice, level1Value=$level1Value, level2Value=$level2Value, level3Value=$level3Value")
        // The tiers are half-open: [level1, level2) gives level1, [level2, level3) gives level2,
        // and level3 or more gives level3. Below level1, no background is set and the previous one
        // stays; with thresholds 1000, 5000 and 10000, a total of 5000 picks level2.
        if (level1Value <= totalPrice && totalPrice < level2Value) {
            mTrackBgLl.setBackgroundResource(R.drawable.gif_fly_bg_screen_level1)
        } else if (level2Value <= totalPrice && totalPrice < level3Value) {
            mTrackBgLl.setBackgroundResource(R.drawable.gif_fly_bg_screen_level2)
        } else if (totalPrice >= level3Value) {
            mTrackBgLl.setBackgroundResource(R.drawable.gif_fly_bg_screen_level3)
        }

        giftFlyIcon.visibility = VISIBLE

        // Displays the cornet number when it is positive and otherwise the scene id, while
        // navigation always uses the scene id.
        val roomNumber: Long = if (bean.getRoomCornet() > 0) bean.getRoomCornet() else bean.getSceneId()
        tvRoomId.setText(context.getString(R.string.in_room_sent_gift, roomNumber.toString()))
        tvSenderName.setText(bean.getFromName())
        tvReceiverName.setText(bean.getToName())
        tvGiftCount.setText(context.getString(R.string.gift_amount_str, bean.getGiftNumber().toString()))


        // The return value is not needed; the call sets mContentTV itself.
        getValueBannerContent(bean)

        GlideLoader.loadImage(giftFlyIcon, bean.getGiftIcon())
        GlideLoader.loadCircleAvatar(ivSenderAvatar, bean.getSenderIconUrl())
        GlideLoader.loadCircleAvatar(ivGiftIcon, bean.getGiftIcon())
    }

    /**
     * The order matters: mark busy, fill the views, show the container, start the clip reveal,
     * measure the width for leftOut, then slide in.
     */
    private fun startMove(bean: JMFlyScreenBean) {
        this.isAnimation = true

        this.duration = DEFAULT_MARQUEE_ANIMATION_DURATION
        this.roomid_fly = bean.getSceneId()

        setValueView(bean)

        this.mTrackContainer.setVisibility(View.VISIBLE)
        // progress is 0 after a completed reveal, so the drawable restarts fully clipped.
        this.clipDrawable.setLevel(progress)
        postDelayed(this.runnable, 10)

        // In LTR the banner enters from the right screen edge and stops 3 dp in; in the Arabic
        // locale it enters from -(screen width - 3 dp) and stops at 0.
        var startX = SysEnv.SCREEN_WIDTH
        var endX = DensityUtil.dp2px(3F)
        if (isLocalAr) {
            endX = 0
            startX = -(SysEnv.SCREEN_WIDTH - DensityUtil.dp2px(3F))
        }

        // A measure spec of 0 is UNSPECIFIED with size 0, so this yields the container's natural
        // width.
        mTrackContainer.measure(0, 0)
        this.mAward_relW = mTrackContainer.getMeasuredWidth().toFloat()


        val animation = TranslateAnimation(startX.toFloat(), endX.toFloat(), 0f, 0f)
        animation.setDuration(300)
        animation.setFillAfter(true)
        mTrackContainer.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Entry has finished, so the marquee scroll begins.
                scrollEffect()
                mTrackContainer.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * Requires FrameLayout.LayoutParams or the cast throws. The top margin is a raw 500 px when
     * hasReadyStart is true and 72 dp otherwise.
     */
    override fun adjustTrackLocation(hasReadyStart: Boolean) {
        val params = this.layoutParams as FrameLayout.LayoutParams
        if (hasReadyStart) {
            params.setMargins(0, 500, 0, 0)
        } else {
            params.setMargins(0, DensityUtil.dp2px(72F), 0, 0)
        }
        this.setLayoutParams(params)
    }

    override fun isAnimating(): Boolean {
        return isAnimation
    }

    override fun showAward(bean: JMFlyScreenBean) {
        startMove(bean)
    }

    /**
     * Ends the banner at once through the same cleanup as the normal exit.
     */
    override fun stopMove() {
        onTrackBannerMoveEnd()
    }


    companion object {
        /**
         * Passed to the format string as an argument, then found again with a regex to place the
         * icon span; it contains no regex metacharacters.
         */
        private const val GIFT_ICON = "#GiftIcon"

        //跑马灯默认的动画时长
        const val DEFAULT_MARQUEE_ANIMATION_DURATION: Long = 4000
    }
}
