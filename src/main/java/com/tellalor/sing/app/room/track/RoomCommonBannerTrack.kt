/*
 * Shows one room-wide banner at a time and animates it through three stages: slide in, scroll the
 * text, then slide out. showAward hands a MarqueeBean to one of three startMove overloads, one for
 * each payload kind. Each overload fills the avatar, end icon, background and text, then starts a
 * 300 ms slide-in of mTrackContainer. When the slide-in ends, scrollEffect scrolls marqueeLine and
 * chains to leftOut. leftOut's end calls onTrackBannerMoveEnd, which clears the busy flag and
 * tells mTrackListener. stopMove cuts this chain short from any stage.
 */
package com.tellalor.sing.app.room.track

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.init.AppEnv
import app.display2.DensityUtil
import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator
import app.text.span.CenteredDrawableSpan
import app.util.BitmapUtil
import app.util.LocaleUtils

import com.dalsarel.core.ResourceTool
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.DensityUtils
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R

import pb.nano.JmActivityExt.BroadcastAcMarquee
import pb.nano.JmRoomExt.BroadcastRoomLevelToAllRoom
import pb.nano.JmSystemExt.JMSystemNotice

import java.util.regex.Pattern

/**
 * Acts as a single-slot track: isAnimating reports the isAnimation flag so callers can tell
 * whether a banner is still on screen, and mTrackListener.onTrackAnimFinish marks the slot free
 * again.
 */
class RoomCommonBannerTrack(context: Context) : CommonBaseTrack(context) {
    private var mTrackBgLl: ConstraintLayout? = null

    private var ivSenderAvatar: ImageView? = null

    private var content_tv: TextView? = null

    private var mContentTV: TextView? = null


    private var content_tv_one: TextView? = null

    private var mTrackContainer: ConstraintLayout? = null

    private var marqueeBgIV: ImageView? = null

    private var endIV: ImageView? = null

    private var trackBgView: ImageView? = null
    private var giftFlyIcon: ImageView? = null
    private var marqueeLine: LinearLayout? = null
    /**
     * Scroll time in milliseconds for scrollEffect; each startMove overload resets it to the 4000
     * ms default.
     */
    private var duration = DEFAULT_MARQUEE_ANIMATION_DURATION

    private var horizontalScrollView: HorizontalScrollView? = null

    private var isAnimation = false
    /**
     * Target room for a tap on the banner; 0 means no room, so a tap falls back to mJumpRoute.
     */
    private var mRoomId = 0L
    private var progress = 0
    /**
     * Unspecified-size width of mTrackContainer taken when the banner slides in; leftOut moves the
     * banner by this distance so it fully leaves the screen.
     */
    private var mAward_relW = 0F
    private var mJumpRoute = ""
    /**
     * Identity token for the notice text now on screen. Late image callbacks compare against it
     * with === and write to the view only while their own builder is still current;
     * onTrackBannerMoveEnd sets it to null.
     */
    private var mImageContent: CharSequence? = null

    /**
     * Builds the system-notice text from a template with {pN} (picture) and {sN} (string)
     * placeholders. Each N indexes bean.args. The first pass swaps strings in and drops the avatar
     * marker. The second pass swaps the remaining picture markers for images that load
     * asynchronously. The swapped-in strings are then coloured. Example: "{p0} won {s1} {p2}" with
     * args [head, "Bob", icon] loads head into the avatar and gives " won Bob {p2}". "{p2}" then
     * becomes an image span unless the type-2 removal rule applies.
     */
    private fun getValueBannerContent(bean: JMSystemNotice): CharSequence {
        var finalContent: String
        val content: String
        // Index 0 holds the template for the local-Arabic case and index 1 holds the one for other
        // locales.
        if (isLocalAr()) {
            val attackArgs = bean.attackArgs
            content = attackArgs[0]
        } else {
            val attackArgs = bean.attackArgs
            content = attackArgs[1]
        }
        Logger.infoMessage("BannerTrack---content=$content")
        // Matches a brace, p or s, one digit and a closing brace, such as "{p0}" or "{s3}", so at
        // most ten args can be referenced.
        val matcher = Pattern.compile("\\{[ps]\\d\\}").matcher(content)
        val count = matcher.groupCount()
        var matchContent: String

        var originalContent = StringBuilder(content)
        var list: MutableList<String> = mutableListOf()
        finalContent = originalContent.toString()

        while (matcher.find()) {
            Logger.infoMessage("BannerTrack---start: ${matcher.start()}, end:${matcher.end()}")

            val startIndex = matcher.start()
            val endIndex = matcher.end()
            matchContent = content.substring(startIndex, endIndex)
            // The digit after 'p' is the args index. Index 0 is the sender's head image, which
            // goes into ivSenderAvatar instead of the text.
            if (matchContent.contains("p")) {
                var index = matchContent.indexOf("p")
                var number = matchContent.substring(index + 1, index + 2).toInt()
                if (number == 0) {
                    GlideLoader.loadCircleAvatar(
                        ivSenderAvatar,
                        JMPathData.getHeadImgUrl(bean.args[number])
                    )
                    finalContent = finalContent.replace(matchContent, "")
                } else if (number == count - 1) {
                    finalContent = finalContent.replace(matchContent, "")
                }
            } else if (matchContent.contains("s")) {
                var index = matchContent.indexOf("s")
                var number = matchContent.substring(index + 1, index + 2).toInt()
                val str = bean.args[number]
                finalContent = finalContent.replace(matchContent, str)
                list.add(bean.args[number])
            }
        }

        Logger.infoMessage("BannerTrack---替换后finalContent:$finalContent")
        // From here on, edits go into this builder while finalContent stays unchanged, so the
        // offsets found by finalMatcher refer to finalContent and not to the builder.
        val spannableStringBuilder = SpannableStringBuilder(finalContent)
        mImageContent = spannableStringBuilder
        //Glide让图片显示出来
        val finalMatcher =
            Pattern.compile("\\{[ps]\\d\\}").matcher(spannableStringBuilder.toString())

        Logger.infoMessage("BannerTrack---groupCount=" + finalMatcher.groupCount())
        // Counts the characters already deleted from the builder so that later offsets can be
        // shifted. For example, after one 4-character "{pN}" is removed, a marker found at 20–24
        // in finalContent sits at 16–20 in the builder.
        var removedLength = 0
        while (finalMatcher.find()) {
            val startIndex = finalMatcher.start() - removedLength
            val endIndex = finalMatcher.end() - removedLength
            matchContent = finalContent.substring(finalMatcher.start(), finalMatcher.end())
            if (matchContent.contains("p")) {
                val index = matchContent.indexOf("p")
                val number = matchContent.substring(index + 1, index + 2).toInt()
                Logger.infoMessage("BannerTrack---index=${number}")
                val imgUrl = bean.args[number]
                // For type 2, the marker whose index is args.size - 2 is deleted outright rather
                // than rendered as an image; with 5 args that is "{p3}".
                if (bean.type == 2 && number == bean.args.size - 2) {
                    spannableStringBuilder.replace(startIndex, endIndex, "")
                    removedLength += endIndex - startIndex
                } else {
                    // The image arrives later in a callback. It is scaled to 25dp square and set
                    // as a span over the marker's characters, so the placeholder text is drawn as
                    // the picture.
                    GlideLoader.loadBitmap(JMPathData.getOssCdnAlphaUrl(imgUrl)) { bitmap ->
                        var scaledBitmap =
                            BitmapUtil.scaleBitmap(bitmap, DensityUtils.dp2px(25f), DensityUtils.dp2px(25f))
                        val span = CenteredDrawableSpan(
                            BaseApplication.getApplication(),
                            scaledBitmap
                        )
                        spannableStringBuilder.setSpan(
                            span,
                            startIndex,
                            endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The text is re-applied on the view's thread. It is re-applied only when
                        // this builder is still mImageContent, so a picture that arrives after the
                        // banner ended or was replaced does not overwrite the newer text.
                        mContentTV?.post {
                            if (mImageContent === spannableStringBuilder) {
                                mContentTV?.text = spannableStringBuilder
                                mContentTV?.movementMethod = LinkMovementMethod.getInstance()
                            }
                        }

                    }
                }
            }
        }
        // Only the first occurrence of each inserted string gets the highlight colour; a string
        // that also appears earlier in the template colours that earlier spot instead.
        if (list.size > 0) {
            for (str in list) {
                val index = spannableStringBuilder.indexOf(str)
                if (index >= 0) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(AppEnv.getColor(R.color.c_f4d14f)),
                        index,
                        index + str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Shows the text at once; image spans added later are shown through the posted re-apply
        // above.
        mContentTV?.text = spannableStringBuilder
        mContentTV?.movementMethod = LinkMovementMethod.getInstance()

        return spannableStringBuilder
    }

    /**
     * 横幅动画移出动画
     */
    internal fun leftOut() {
        // Starts at the 3dp offset where the LTR slide-in stops. It moves by the banner's own
        // width: to the right for local Arabic and to the left otherwise.
        val moveDis = if (isLocalAr()) mAward_relW else -mAward_relW
        val animationSet = TranslateAnimation(
            DensityUtil.dp2px(3f).toFloat(), moveDis,
            0f, 0f
        ).apply {
            duration = 800
            // fillAfter is false, so once the animation ends the view returns to its laid-out
            // place, which onTrackBannerMoveEnd hides.
            fillAfter = false
        }
        mTrackContainer?.startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                onTrackBannerMoveEnd()
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })
    }

    /**
     * 横幅移动结束处理
     */
    private fun onTrackBannerMoveEnd() {
        // Final step of every banner, reached from leftOut or from stopMove. It hides the
        // container, drops the image token so late callbacks do nothing, and frees the slot before
        // the listener is told.
        mTrackContainer?.clearAnimation()
        mTrackContainer?.visibility = View.GONE
        mImageContent = null
        isAnimation = false
        mTrackListener?.onTrackAnimFinish()
    }

    /**
     * 跑马灯特效
     */
    private fun scrollEffect() {

        // A zero size with UNSPECIFIED lets marqueeLine report its full natural width rather than
        // a width clipped to the screen.
        val origDisplayWidth = 0
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            origDisplayWidth, View.MeasureSpec.UNSPECIFIED
        )
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            origDisplayWidth, View.MeasureSpec.UNSPECIFIED
        )

        //左侧文案大小测量
        marqueeLine?.let { marqueeLine ->
            marqueeLine.measure(widthMeasureSpec, heightMeasureSpec)
            //左侧文本宽度
            val textWidth = marqueeLine.measuredWidth
            //右侧文本大小测量
            content_tv_one?.measure(widthMeasureSpec, heightMeasureSpec)
            // The scroll distance is how far the text is wider than the visible scroll view. For
            // example, 900 px of text in a 600 px view moves 300 px over `duration`.
            horizontalScrollView?.let { horizontalScrollView ->
                //横向滚动视图宽度
                val horScrollWidth = horizontalScrollView.measuredWidth

                //差值
                val alpha_value = textWidth - horScrollWidth
                // The direction follows the line's layout direction: text moves left in
                // left-to-right layouts and right otherwise, so the hidden end comes into view.
                val animation = if (marqueeLine.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    TranslateAnimation(0f, -alpha_value.toFloat(), 0F, 0F)
                } else {
                    TranslateAnimation(0f, alpha_value.toFloat(), 0F, 0F)
                }
                animation.duration = duration
                // fillAfter keeps the text at its scrolled position until leftOut has started.
                animation.fillAfter = true
                marqueeLine.startAnimation(animation)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {

                    }

                    // Chains the scroll to the slide-out. stopMove removes this listener first so
                    // the chain stops there.
                    override fun onAnimationEnd(p0: Animation?) {
                        marqueeLine.clearAnimation()
                        leftOut()
                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }
                })
            }
        }
    }

    override fun onInitView() {
        mTrackContainer = findViewById(R.id.marqueeContainer)
        content_tv = findViewById(R.id.content_tv)
        marqueeLine = findViewById<LinearLayout?>(R.id.marqueeLine)
        giftFlyIcon = findViewById(R.id.iv_gift_fly_smallicon)
        endIV = findViewById(R.id.endIV)
        trackBgView = findViewById(R.id.trackBgView)
        content_tv_one = findViewById(R.id.content_tv_one)
        ivSenderAvatar = findViewById(R.id.ivSenderAvatar)
        mTrackBgLl = findViewById(R.id.gift_track_bg_ll)
        marqueeBgIV = findViewById(R.id.marqueeBgIV)
        mContentTV = findViewById(R.id.contentTV)
        // A tap enters mRoomId when it is set and is not the room already open. Otherwise it
        // follows mJumpRoute if that is non-empty. Either way the banner is then dismissed through
        // stopMove; a tap that does neither leaves the banner running.
        mTrackBgLl?.setOnClickListener {
            Logger.infoFormatted("TrackView", " enter room id=%d", mRoomId)
            if (mRoomId > 0 && ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
                    .getRoomBaseInfo().getRoomId() != mRoomId
            ) {
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(mRoomId)
                stopMove()
            } else if (!TextUtils.isEmpty(mJumpRoute)) {
                RouteHelper.go(mJumpRoute)
                stopMove()
            }
        }

        horizontalScrollView = findViewById(R.id.horizontal_scroll_view)
        // Returning true consumes every touch, so the user cannot scroll the line; only
        // scrollEffect's animation moves it.
        horizontalScrollView?.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                // 拦截触摸事件,禁用滚动
                return true
            }

        })

        // Posted so the layout params exist after layout. The start margin is 4.93% of screen
        // width, for example about 53 px on a 1080 px screen.
        trackBgView?.let {
            it.post {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = (DensityUtil.getScreenWidth()*0.0493).toInt()
                it.layoutParams = params
            }
        }

    }

    override fun isAnimating(): Boolean {
        return isAnimation
    }

    override fun getMarqueeLayoutResId(): Int {
        return R.layout.room_common_track_layout
    }

    override fun showAward(marqueeBean: MarqueeBean) {
        Logger.debug(TAG,"showAward---RoomCommonBanner跑马灯")
        startMove(marqueeBean)

    }

    private fun startMove(marqueeBean: MarqueeBean) {
        // Types 1 and 2 carry a system notice, 3 a room-level event and 6 an activity marquee.
        // Other types, or a missing payload, show nothing and leave isAnimation unchanged.
        when (marqueeBean.type) {
            1,
            2 -> {
                marqueeBean.systemNotice?.let {
                    startMove(it)
                }
            }

            3 -> {
                marqueeBean.roomLevelEvent?.let {
                    startMove(it)
                }
            }
            6->{
                marqueeBean.acMarquee?.let {
                    startMove(it)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Big props push the banner down by a fixed 500 px top margin; otherwise it sits 72dp down.
     */
    override fun adjustTrackLocation(isBigProps: Boolean) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        if (isBigProps) {
            layoutParams.setMargins(0, 500, 0, 0)
        } else {
            layoutParams.setMargins(0, DensityUtil.dp2px(72f), 0, 0)
        }
        setLayoutParams(layoutParams)
    }

    override fun stopMove() {
        // The listeners are removed before the animations are cleared, so that any end callback
        // fired by clearing does not chain into scrollEffect or leftOut.
        mTrackContainer?.animation?.setAnimationListener(null)
        marqueeLine?.animation?.setAnimationListener(null)
        marqueeLine?.clearAnimation()
        onTrackBannerMoveEnd()
    }
    private fun startMove(bean: BroadcastAcMarquee) {
        // This kind routes taps through its jump value; mRoomId is reset to 0 below so a tap never
        // enters a room.
        mJumpRoute = bean.jump
        GlideLoader.loadCircleAvatar(
            ivSenderAvatar,
            JMPathData.getHeadImgUrl(bean.prefixIcon)
        )
        GlideLoader.loadImage(endIV, JMPathData.getOssCdnUrl(bean.suffixIcon))
        // Posted so that mTrackBgLl has been measured. The end margin scales 18 units out of a
        // 375-unit-wide design, for example 36 px on a 750 px background, and falls back to 18dp
        // when mTrackBgLl is null.
        endIV?.let {
            it.post {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                var defaultMarginEnd = DensityUtil.dp2px(18f)
                mTrackBgLl?.let {
                    defaultMarginEnd = (it.measuredWidth * 18f /375f).toInt()
                }

                params.marginEnd = defaultMarginEnd
                it.layoutParams = params
            }
        }

        trackBgView?.setBackgroundResource(R.drawable.transparent_bg)

        val marqueeBgUrl = JMPathData.getOssCdnUrl(bean.bar)
        Logger.debug(TAG,"marqueeBgUrl=$marqueeBgUrl")
        // 判断当前语言是否为阿拉伯语
        if (LocaleUtils.getLanguage() == "ar") {
            // Mirrors the background image horizontally so it matches the right-to-left layout.
            marqueeBgIV?.scaleX = -1f
        }
        GlideLoader.loadImage(marqueeBgIV, marqueeBgUrl)

        // 根据语言设置文本
        var text  = if (LocaleUtils.getLanguage() == "ar") {
            bean.text["ar"] ?: ""
        } else {
            bean.text["en"] ?: ""
        }
        // Each arg fills the next "%s" in order, so "%s sent %s" with args A and B becomes "A sent
        // B"; extra args are ignored once no "%s" remains.
        if (text.length>0) {
            for (i in 0 until bean.args.size) {
                if (text.contains("%s")) {
                    val arg = bean.args[i].text
                    text = text.replaceFirst("%s", arg)
                }
            }
        }
        val spannableStringBuilder = SpannableStringBuilder(text)


        // Only strings of the exact form #RRGGBB pass, for example "#F4D14F"; the pattern is
        // anchored at both ends.
        val pattern = Pattern.compile("^#([A-Fa-f0-9]{6})$")
        for (i in 0 until bean.args.size) {
            val arg = bean.args[i].text
            val start = spannableStringBuilder.indexOf(arg)
            val colorString = bean.args[i].rgb
            // rgb values that are not a #RRGGBB colour are skipped instead of being passed to
            // parseColor. The arg is still shown uncoloured.
            if (start >= 0&&pattern.matcher(colorString).matches()) {
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor(colorString)), start, start + arg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        mContentTV?.text = spannableStringBuilder
        mContentTV?.movementMethod = LinkMovementMethod.getInstance()
        isAnimation = true
        duration = DEFAULT_MARQUEE_ANIMATION_DURATION
        // mRoomId is reset here; otherwise a room id left over from a previous banner would steer
        // this banner's tap.
        mRoomId = 0L
        mTrackContainer?.visibility = View.VISIBLE
        // Slide-in runs from one screen width off the right edge to 3dp in. In the local-Arabic
        // case it runs from the left side to 0 instead.
        var fromXDelta = SysEnv.SCREEN_WIDTH.toFloat()
        var toXDelta = DensityUtil.dp2px(3f).toFloat()
        if (isLocalAr()) {
            fromXDelta = (-(SysEnv.SCREEN_WIDTH - ResourceTool.px2dp(3f))).toFloat()
            toXDelta = 0F
        }
        // measure(0, 0) asks for the unspecified natural size, and that width becomes the
        // slide-out distance in leftOut.
        mTrackContainer?.measure(0, 0)
        mTrackContainer?.let {
            mAward_relW = it.measuredWidth.toFloat()
        }
        val animationSet = TranslateAnimation(
            fromXDelta, toXDelta,
            0f, 0f
        ).apply {
            duration = 300
            fillAfter = true
        }
        mTrackContainer?.startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            // The slide-in's fillAfter holds the banner in place until this point, where the
            // scroll stage takes over.
            override fun onAnimationEnd(p0: Animation?) {
                scrollEffect()
                mTrackContainer?.clearAnimation()
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })
    }
    private fun startMove(bean: BroadcastRoomLevelToAllRoom) {
        GlideLoader.loadCircleAvatar(
            ivSenderAvatar,
            JMPathData.getHeadImgUrl(bean.ownIcon)
        )
        GlideLoader.loadImage(endIV, JMPathData.getOssCdnResourceUrl(bean.marqueeIcon))


        trackBgView?.setBackgroundResource(R.drawable.transparent_bg)

        val marqueeBgUrl = JMPathData.getOssCdnResourceUrl(bean.marqueeBg)
        Logger.debug(TAG,"marqueeBgUrl=$marqueeBgUrl")
        // 判断当前语言是否为阿拉伯语
        if (LocaleUtils.getLanguage() == "ar") {
            marqueeBgIV?.scaleX = -1f
        }
        GlideLoader.loadImage(marqueeBgIV, marqueeBgUrl)

        // 根据语言设置文本
        val text = if (LocaleUtils.getLanguage() == "ar") {
            bean.marqueeMessage
        } else {
            bean.marqueeMessageEn
        }
        // The room-level message is HTML, so its markup is rendered into styled text rather than
        // shown literally.
        mContentTV?.text = Html.fromHtml(text)
        mContentTV?.movementMethod = LinkMovementMethod.getInstance()
        isAnimation = true
        duration = DEFAULT_MARQUEE_ANIMATION_DURATION
        // Taps on this kind enter the announced room unless it is the current one.
        mRoomId = bean.roomId
        mTrackContainer?.visibility = View.VISIBLE
        var fromXDelta = SysEnv.SCREEN_WIDTH.toFloat()
        var toXDelta = DensityUtil.dp2px(3f).toFloat()
        if (isLocalAr()) {
            fromXDelta = (-(SysEnv.SCREEN_WIDTH - ResourceTool.px2dp(3f))).toFloat()
            toXDelta = 0F
        }
        mTrackContainer?.measure(0, 0)
        mTrackContainer?.let {
            mAward_relW = it.measuredWidth.toFloat()
        }
        val animationSet = TranslateAnimation(
            fromXDelta, toXDelta,
            0f, 0f
        ).apply {
            duration = 300
            fillAfter = true
        }
        mTrackContainer?.startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                scrollEffect()
                mTrackContainer?.clearAnimation()
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })
    }

    private fun startMove(bean: JMSystemNotice) {
        // Types 1 and 2 choose the end icon and background shape; other types keep whatever these
        // views showed before.
        when (bean.type) {
            1 -> {//福袋
                endIV?.setImageResource(R.mipmap.ic_room_fortune_bag_flyscreen)
                trackBgView?.setBackgroundResource(R.drawable.shape_room_common_track_bg)
            }
            2 -> {//魔法魔方
                endIV?.setImageResource(R.mipmap.ic_room_magic_cube_flyscreen)
                trackBgView?.setBackgroundResource(R.drawable.shape_room_magic_cube_track_bg)
            }
        }

        // The two views that the other banner kinds fill from remote URLs are passed to
        // GlideLoader.clean before this notice is laid out.
        trackBgView?.let {
            GlideLoader.clean(it)
        }

        marqueeBgIV?.let {
            GlideLoader.clean(it)
        }

        isAnimation = true
        duration = DEFAULT_MARQUEE_ANIMATION_DURATION
        mRoomId = 0L
        mJumpRoute = ""
        // The room id is taken from attackArgs[2] only when there are at least three entries,
        // entry 0 is non-empty and entry 2 is all digits, so "12345" becomes 12345 and "abc"
        // leaves it 0.
        if (bean.attackArgs != null && bean.attackArgs.size > 2) {
            if (!TextUtils.isEmpty(bean.attackArgs[0]) && !TextUtils.isEmpty(bean.attackArgs[2]) && TextUtils.isDigitsOnly(bean.attackArgs[2])) {
                mRoomId = bean.attackArgs[2].toLong()
            }
        }
        setValueView(bean)
        mTrackContainer?.visibility = View.VISIBLE
        var fromXDelta = SysEnv.SCREEN_WIDTH.toFloat()
        var toXDelta = DensityUtil.dp2px(3f).toFloat()
        if (isLocalAr()) {
            fromXDelta = (-(SysEnv.SCREEN_WIDTH - ResourceTool.px2dp(3f))).toFloat()
            toXDelta = 0F
        }
        // This measurement happens after setValueView, so the width includes the new text.
        mTrackContainer?.measure(0, 0)
        mTrackContainer?.let {
            mAward_relW = it.measuredWidth.toFloat()
        }
        val animationSet = TranslateAnimation(
            fromXDelta, toXDelta,
            0f, 0f
        ).apply {
            duration = 300
            fillAfter = true
        }
        mTrackContainer?.startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                scrollEffect()
                mTrackContainer?.clearAnimation()
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })
    }

    private fun setValueView(bean: JMSystemNotice) {
        getValueBannerContent(bean)
    }

    companion object {
        const val TAG = "RoomCommonBannerTrack"

        /**
         * 默认跑马灯效果持续时间
         */
        const val DEFAULT_MARQUEE_ANIMATION_DURATION = 4000L

        private const val PATTERN = "\\{[ps]\\d\\}"
    }
}
