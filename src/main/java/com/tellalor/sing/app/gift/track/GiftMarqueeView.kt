/*
 * Shows one server-wide gift banner ("fly screen") as a timed, animated track. showAward hands the
 * bean to startMove, which fills the views through setValueView, starts the progress-bar ticker
 * and slides the container in over 300 ms. When the slide-in ends, scrollEffect scrolls the
 * message line for duration ms, then leftOut slides the container off over 800 ms, and
 * onTrackBannerMoveEnd hides it and tells mTrackListener. isAnimation is true for that whole
 * chain, and stopMove cuts the chain short by detaching the listeners and running the same end
 * step. onInitView must run first, because every view field starts as null.
 */
package com.tellalor.sing.app.gift.track

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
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
import com.tellalor.sing.app.room.track.CommonBaseTrack
import com.tellalor.sing.app.room.track.MarqueeBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.DensityUtils
import com.tellalor.sing.util.LocaleHelper
import com.dravivo.common.R
import app.display2.DensityUtil
import app.init.AppEnv
import app.gift.GiftManager
import app.util.BitmapUtil
import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator
import app.text.span.CenteredDrawableSpan
import java.util.regex.Matcher
import java.util.regex.Pattern

class GiftMarqueeView(context: Context) : CommonBaseTrack(context) {

    companion object {
        const val TAG = "GiftMarqueeView"

        // 默认跑马灯动画时间
        const val DEFAULT_MARQUEE_ANIMATION_DURATION = 4000L
        /**
         * This is the text put into the banner string where the gift image goes. It is also
         * compiled as a regex, and it has no metacharacters, so it matches itself literally.
         */
        private const val GIFT_ICON = "#GiftIcon" // 礼物icon的占位符

    }

    /**
     * 礼物消息内容
     */
    private var mContentTV: TextView? = null

    /**
     * 礼物进度条image
     */
    private var clipImage: ImageView? = null

    /**
     * 礼物消息进度条
     */
    private var clipDrawable: ClipDrawable? = null

    /**
     * 记录礼物进度条走到哪里了
     */
    private var progress = 0

    /**
     * 礼物滚动消息内容
     */
    private var content_tv: TextView? = null

    /**
     * 礼物滚动消息内容
     */
    private var content_tv_one: TextView? = null

    /**
     * 礼物消息外层
     */
    private var marqueeLine: LinearLayout? = null

    /**
     * 礼物消息主体布局
     */
    private var mTrackContainer: FrameLayout? = null

    /**
     * 动画持续时间
     */
    private var duration = 4000L

    /**
     * 控件宽度
     */
    private var mAward_relW = 0f

    /**
     * The scroll view only clips the message line; scrollEffect moves the text with an animation
     * instead of scrolling.
     */
    private var horizontalScrollView: HorizontalScrollView? = null

    /**
     * 判断是否在执行隐藏或者显示等动画
     */
    private var isAnimation = false

    /**
     * 礼物飞屏小文件icon
     */
    private var giftFlyIcon: ImageView? = null

    /**
     * 发送者ImageView
     */
    private var ivSenderAvatar: ImageView? = null

    /**
     * 礼物ImageView
     */
    private var ivGiftIcon: ImageView? = null

    /**
     * 发送者姓名
     */
    private var tvSenderName: TextView? = null

    /**
     * 接收者姓名
     */
    private var tvReceiverName: TextView? = null

    /**
     * 礼物数量的TextView
     * 例如：x66
     */
    private var tvGiftCount: TextView? = null

    /**
     *  当前礼物所在房间Id
     */
    private var roomid_fly = 0L

    /**
     *  礼物赠送者所在房间号
     */
    private var tvRoomId : TextView? =null

    /**
     * 礼物跑马灯背景
     */
    private var mTrackBgLl : ConstraintLayout? =null

    /**
     * 跑马灯背景的初始样式
     */
    private var defaultTrackBg: Drawable? = null

    /**
     * 当前横幅的内容
     */
    private var currentBannerContent: CharSequence? = null

    override fun getMarqueeLayoutResId() = R.layout.gift_track_layout

    /**
     * Each run advances the progress bar one step and reposts itself until setClipDrawable stops
     * it, so the runnable must be removed in stopMove.
     */
    private val runnable = Runnable { setClipDrawable() } // 礼物进度条计时器

    // 用来实例化这个view
    override fun onInitView() {
        mTrackContainer = findViewById(R.id.award_Rel)
        clipImage = findViewById(R.id.clip_image)
        // The progress bar is the ClipDrawable background of clip_image, and its level sets how
        // much shows. Level 0 shows nothing.
        clipDrawable = clipImage?.background as ClipDrawable
        clipDrawable?.level = 0
        content_tv = findViewById(R.id.content_tv)
        marqueeLine = findViewById(R.id.marqueeLine)
        giftFlyIcon = findViewById(R.id.iv_gift_fly_smallicon)
        content_tv_one = findViewById(R.id.content_tv_one)
        ivSenderAvatar = findViewById(R.id.ivSenderAvatar)
        ivGiftIcon = findViewById(R.id.ivGiftIcon)
        mTrackBgLl = findViewById(R.id.gift_track_bg_ll)
        // The initial background is kept so that setValueView can restore it when a gift's value
        // is below every tier, since the view is reused for later gifts.
        defaultTrackBg = mTrackBgLl?.background
        tvSenderName = findViewById(R.id.tvSenderName)
        mContentTV = findViewById(R.id.contentTV)
        tvReceiverName = findViewById(R.id.tvReceiverName)
        tvGiftCount = findViewById(R.id.tvGiftCount)
        tvRoomId = findViewById(R.id.tvRoomId)
        // Tapping the banner enters the gift's room only when it differs from the current room.
        // roomid_fly comes from sceneId, set in startMove, even though the visible room text may
        // show roomCornet.
        mTrackBgLl?.setOnClickListener {

            Logger.infoFormatted("TrackView", " enter room id=%d", roomid_fly)
            if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().currentRoom.roomId!=roomid_fly){
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomid_fly)
            }

        }
        // The touch listener consumes every touch, so the user cannot drag the clipped text.
        horizontalScrollView = findViewById<View>(R.id.horizontal_scroll_view) as HorizontalScrollView
        // Intercept touch events to disable manual scrolling on HorizontalScrollView
        horizontalScrollView?.setOnTouchListener { _, _ -> true }  // 返回true表示事件已被处理，不继续传播
    }

    // 开始跑马灯动画
    override fun showAward(marqueeBean: MarqueeBean) {
        Logger.debug(TAG, "showAward---显示礼物跑马灯")
        // A bean without giftFlyScreen starts nothing, so isAnimation stays false.
        marqueeBean.giftFlyScreen?.let { startMove(it) }
    }

    override fun isAnimating(): Boolean = isAnimation

    // 顶部全局横幅
    private fun getValueBannerContent(jmFlyScreenBean: JMFlyScreenBean): CharSequence {
        val roomId = if (jmFlyScreenBean.roomCornet > 0) jmFlyScreenBean.roomCornet else jmFlyScreenBean.sceneId
        // For Arabic locales the multiplier goes after the number. For example, 66 gifts gives
        // "66x" there and "x66" elsewhere.
        val giftCount =
            if (!LocaleHelper.isLocalAr()) "x${jmFlyScreenBean.giftNumber}" else "${jmFlyScreenBean.giftNumber}" + "x"
        val contentStr = AppEnv.getFormattedString(R.string.send_gift_show_top_all_server,
                jmFlyScreenBean.fromName, jmFlyScreenBean.toName, GIFT_ICON, giftCount)
        // Only the first occurrence of the placeholder is found, so only that one is replaced by
        // an image.
        val matcher: Matcher = Pattern.compile(GIFT_ICON).matcher(contentStr)
        val contentTemp = SpannableStringBuilder(contentStr)
        // This builder is marked as the current banner so that a slow icon load from an earlier
        // gift cannot overwrite the text of a newer one (see the check in the post block).
        currentBannerContent = contentTemp
        val giftIcon = jmFlyScreenBean.giftIcon
        if (giftIcon != null && matcher.find()) {
            // The bitmap loads asynchronously. A null result falls back to the mysterious
            // drawable, so the placeholder still gets an image.
            GlideLoader.loadBitmap(giftIcon) { loadedBitmap ->
                val bitmap: Bitmap = loadedBitmap ?: BitmapFactory.decodeResource(resources, R.drawable.mysterious)
                // Resize the bitmap using aspect ratio
                val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
                // The height is fixed at 18dp and the width keeps the aspect ratio. For example, a
                // 100x50 bitmap has ratio 2, so it is scaled to 2x18dp wide by 18dp high.
                val size = DensityUtils.dp2px(18f)
                val newHeight = size
                val newWidth = (size * aspectRatio).toInt()
                val mDrawable =  BitmapUtil.scaleBitmap(bitmap, newWidth, newHeight)
                // Set the span for the bitmap
                val imageSpan = CenteredDrawableSpan(context, mDrawable)
                // The span covers exactly the placeholder characters, which are drawn as the icon
                // rather than as text.
                contentTemp.setSpan(imageSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                mContentTV?.post {
                    // This is a reference-identity check: if another banner was built since this
                    // load began, the result is dropped.
                    if (currentBannerContent !== contentTemp) return@post
                    mContentTV?.text = contentTemp
                    mContentTV?.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
        // The text is set at once with the raw placeholder, and the image span replaces it later
        // when the icon arrives.
        try {
            mContentTV?.text = contentTemp
            mContentTV?.movementMethod = LinkMovementMethod.getInstance()
        } catch (t: Throwable) {
            Logger.errorWithException("JMBannerTrack", "getValueBannerContent error===", t)
        }
        return contentTemp
    }

    // 移出屏幕
    private fun leftOut() {
        // The container slides from 3dp to minus its measured width, or to plus that width for
        // Arabic layouts, so it always leaves on the side opposite its entry. mAward_relW comes
        // from startMove.
        val startX = DensityUtil.dp2px(3f).toFloat()
        val targetX = -mAward_relW
        val tempX = if (isLocalAr()) mAward_relW else targetX
        val animation = TranslateAnimation(startX, tempX, 0f, 0f)
        animation.duration = 800
        // fillAfter false is harmless here because onTrackBannerMoveEnd hides the container as
        // soon as the slide-out ends.
        animation.fillAfter = false
        mTrackContainer?.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                onTrackBannerMoveEnd()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * This is the single finishing step, shared by the slide-out end and stopMove. It clears the
     * animation, hides the container, clears isAnimation and then notifies the listener, in that
     * order, so the listener sees the track as idle.
     */
    private fun onTrackBannerMoveEnd() {
        mTrackContainer?.clearAnimation()
        mTrackContainer?.visibility = View.GONE
        isAnimation = false
        mTrackListener?.onTrackAnimFinish()
    }

    // 滚动内容
    private fun scrollEffect() {
        // 获取整个内容文本的长度
        val w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // The line is measured with UNSPECIFIED specs to get the full width of its content, not
        // the width clipped by the scroll view.
        marqueeLine?.measure(w, w)
        val contentWidth = marqueeLine?.measuredWidth ?: 0
        content_tv_one?.measure(w, w)
        // 获取HorizontalScrollView的宽度
        val hsvWidth = horizontalScrollView?.measuredWidth ?: 0
        // The text moves by contentWidth minus hsvWidth, leftward for LTR and rightward for RTL.
        // For example, with 900px of content in a 600px window, it moves by -300 or +300.
        val translateAnimation: TranslateAnimation = if (marqueeLine?.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                -(contentWidth - hsvWidth).toFloat(),
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f
            )
        } else {
            TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                (contentWidth - hsvWidth).toFloat(),
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f
            )
        }
        translateAnimation.duration = duration
        // fillAfter keeps the text at its scrolled end until the end callback clears it and starts
        // the slide-out.
        translateAnimation.fillAfter = true
        marqueeLine?.startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                marqueeLine?.clearAnimation()
                leftOut()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    // 设置礼物进度条
    private fun setClipDrawable() {
        // With a 10 ms repost, 100 steps of 100 levels take the bar to 10000, the full
        // ClipDrawable level, in about one second. progress then resets to 0 for the next gift.
        progress++
        clipDrawable?.level = progress * 100
        if (progress < 100) {
            postDelayed(runnable, 10)
        } else {
            progress = 0
            removeCallbacks(runnable)
        }
    }

    // 设置content
    private fun setValueView(jmFlyScreenBean: JMFlyScreenBean) {


        content_tv?.setTextColor(ColorUtil.getColor(R.color.white))
        content_tv_one?.setTextColor(ColorUtil.getColor(R.color.white))
        // The tier is chosen by the total value, price times count, compared with the three
        // thresholds that GiftManager returns for the giftMarqueeLevel keys.
        val money = jmFlyScreenBean.giftPrice * jmFlyScreenBean.giftNumber
        val giftEffectsThresholdByLevelLevel1 = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftMarqueeLevel1")
        val giftEffectsThresholdByLevelLevel2 = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftMarqueeLevel2")
        val giftEffectsThresholdByLevelLevel3 = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftMarqueeLevel3")
        Logger.log("WOOHOO_GIFT---全服置顶--礼物总价值:totalPrice=$money, level1Value=$giftEffectsThresholdByLevelLevel1, level2Value=$giftEffectsThresholdByLevelLevel2, level3Value=$giftEffectsThresholdByLevelLevel3")
        // The tiers are half-open: level1 <= money < level2, and so on. If money is below level1,
        // the initial background is restored. For example, price 50 x 66 gifts gives 3300.
        if (giftEffectsThresholdByLevelLevel1 <= money && money < giftEffectsThresholdByLevelLevel2) {
            mTrackBgLl?.setBackgroundResource(R.drawable.gif_fly_bg_screen_level1)
        } else if (giftEffectsThresholdByLevelLevel2 <= money && money < giftEffectsThresholdByLevelLevel3) {
            mTrackBgLl?.setBackgroundResource(R.drawable.gif_fly_bg_screen_level2)
        } else if (money >= giftEffectsThresholdByLevelLevel3) {
            mTrackBgLl?.setBackgroundResource(R.drawable.gif_fly_bg_screen_level3)
        } else {
            // The default background is restored explicitly; otherwise a tier background from the
            // previous gift would stay on this reused view.
            mTrackBgLl?.background = defaultTrackBg
        }

        giftFlyIcon?.visibility = View.VISIBLE
        // roomCornet is shown when it is positive, and sceneId otherwise. For example, roomCornet
        // 0 with sceneId 123 shows 123.
        val roomId = if (jmFlyScreenBean.roomCornet > 0) jmFlyScreenBean.roomCornet else jmFlyScreenBean.sceneId
        tvRoomId?.text = context.getString(R.string.in_room_sent_gift,roomId.toString())
        tvSenderName?.text = jmFlyScreenBean.fromName
        tvReceiverName?.text = jmFlyScreenBean.toName
        tvGiftCount?.text =  context.getString(R.string.gift_amount_str,jmFlyScreenBean.giftNumber.toString())
        // 全服置顶礼物内容View
        getValueBannerContent(jmFlyScreenBean)
        //礼物大图标
        GlideLoader.loadImage(giftFlyIcon, jmFlyScreenBean.giftIcon)
        //发送用户头像
        GlideLoader.loadCircleAvatar(ivSenderAvatar, jmFlyScreenBean.senderIconUrl)
        //礼物小图标
        GlideLoader.loadCircleAvatar(ivGiftIcon, jmFlyScreenBean.giftIcon)
    }

    // 显示礼物飞屏
    private fun startMove(jmFlyScreenBean: JMFlyScreenBean) {
        // The flag is set first, so isAnimating reports true from the start of setup through the
        // end of the slide-out.
        isAnimation = true
        // Setting duration here resets the scroll duration for each gift before scrollEffect reads
        // it.
        duration = DEFAULT_MARQUEE_ANIMATION_DURATION
        roomid_fly = jmFlyScreenBean.sceneId
        setValueView(jmFlyScreenBean)
        mTrackContainer?.visibility = View.VISIBLE
        clipDrawable?.level = progress
        // This starts the progress-bar ticker alongside the slide-in; it stops itself after 100
        // steps or is removed by stopMove.
        postDelayed(runnable, 10)
        var fromX: Int = SysEnv.SCREEN_WIDTH
        var to_x = ResourceTool.px2dp(3f)
        // LTR slides in from the right screen edge to a small offset, and Arabic slides in from
        // the left, from minus the screen width, to 0.
        if (isLocalAr()) {
            fromX = -(SysEnv.SCREEN_WIDTH - ResourceTool.px2dp(3f))
            to_x = 0
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the width is the container's natural width.
        // leftOut later uses it as the slide-out distance.
        mTrackContainer?.measure(0, 0)
        mAward_relW = mTrackContainer?.measuredWidth?.toFloat()?:0f
        val translateAnimation = TranslateAnimation(fromX.toFloat(), to_x.toFloat(), 0f, 0f)
        // One banner runs for about 300 ms in, DEFAULT_MARQUEE_ANIMATION_DURATION of scrolling and
        // 800 ms out, about 5.1 s in total with the defaults.
        translateAnimation.duration = 300
        translateAnimation.fillAfter = true // 动画结束后停留在结束位置
        mTrackContainer?.startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The scroll starts before the slide-in animation is cleared; fillAfter has kept
                // the container at its end position until then.
                scrollEffect()
                mTrackContainer?.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    // 调整跑马灯的上边距
    override fun adjustTrackLocation(isPortrait: Boolean) {
        // This assumes the track sits in a FrameLayout. Portrait uses a raw 500px top margin and
        // landscape uses 72dp converted to px.
        val marginLayoutParams = layoutParams as FrameLayout.LayoutParams
        if (isPortrait) {
            marginLayoutParams.setMargins(0, 500, 0, 0)
        } else {
            marginLayoutParams.setMargins(0, DensityUtil.dp2px(72f), 0, 0)
        }
        setLayoutParams(marginLayoutParams)
    }

    override fun stopMove() {
        // The listeners are detached before anything is cleared, so the slide-in, scroll or
        // slide-out end callbacks cannot start the next stage or run the end step a second time.
        mTrackContainer?.animation?.setAnimationListener(null)
        marqueeLine?.animation?.setAnimationListener(null)
        marqueeLine?.clearAnimation()
        // The ticker is stopped and progress reset, so the next startMove begins the bar from 0.
        removeCallbacks(runnable)
        progress = 0
        onTrackBannerMoveEnd()
    }
}
