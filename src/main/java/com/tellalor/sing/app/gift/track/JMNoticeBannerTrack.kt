/*
 * Shows a gift notice banner. It fills two text views with the gift's notice text, colouring the
 * sender and recipient names, and slides the background frame in from the right edge of the
 * screen. It then scrolls the marquee line left by however much it overflows the scroll view,
 * slides the frame out to the left, and calls the track listener. Control passes in order from
 * showAward to startMove, then from each animation's end to scrollEffect, leftOut and the finish
 * callback. mIsAnimation is true from startMove until the exit animation ends. Tapping the marquee
 * line enters the room stored in mJumpRoomId.
 */
package com.tellalor.sing.app.gift.track

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.common.data.JMFlyScreenBean
import com.tellalor.sing.app.common.uitls.ColorUtil
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.dravivo.common.R

import app.display2.DensityUtil
import app.gift.GiftManager
import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator

import pb.nano.JmGiftExt

import report.ReportEvent
import report.ReportService

class JMNoticeBannerTrack : JMTrack {
    /**
     * Length of the marquee scroll in milliseconds.
     */
    private var mDuration = 12000
    /**
     * Screen width in pixels, read once in the constructor. It is the off-screen start point for
     * the enter slide and the end point for the exit slide.
     */
    private var mScreenWidth: Int = 0

    /**
     * Set from the bean's sceneId in startMove and used as the click target.
     */
    private var mJumpRoomId: Long = 0

    /**
     * 是否正在动画
     */
    private var mIsAnimation: Boolean = false;
    private val mContentTv: TextView
    private val mMarqueeLineLl: LinearLayout
    private val mTrackBgFl: FrameLayout
    private val mAnotherContentTv: TextView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.gift_view_notice_track, this)
        mContentTv = findViewById(R.id.content_tv)
        mMarqueeLineLl = findViewById(R.id.marqueeLine)
        mAnotherContentTv = findViewById(R.id.content_tv_one)
        mTrackBgFl = findViewById(R.id.gift_track_bg_fl)
        mMarqueeLineLl.setOnClickListener {
            Logger.infoFormatted("NoticeBannerTrack", " enter room id=%d", mJumpRoomId)
            // The click does nothing if the user is already in that room.
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomId != mJumpRoomId) {
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(mJumpRoomId)
            }
        }
        // Returning true consumes every touch, so the user cannot scroll the text by hand. Only
        // the animation moves it.
        horizontalScrollView = findViewById(R.id.horizontal_scroll_view)
        horizontalScrollView.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
        mScreenWidth = DensityUtil.screenWidth()
    }

    private fun getNoticeContent(flyBean: JMFlyScreenBean, bean: JmGiftExt.JmGiftExtraNotice): CharSequence {
        var content = bean.contentPrefix
        // Ids are replaced before the names are located, so name indices are taken on text that
        // already holds the ids.
        content = content.replace("%from_id", flyBean.senderId.toString())
        content = content.replace("%to_id", flyBean.toId.toString())
        // This index is taken before either name is substituted. It stays right only while nothing
        // before it changes length.
        var indexFrom = content.indexOf("%from_name")
        if (indexFrom != -1) {
            content = content.replace("%from_name", flyBean.fromName)
        }
        // This index is taken after %from_name was replaced, so it already accounts for that
        // change.
        val indexTo = content.indexOf("%to_name")
        if (indexTo != -1) {
            content = content.replace("%to_name", flyBean.toName)
        }
        // If %to_name comes before %from_name, replacing it shifts the sender name. For
        // "%to_name<-%from_name" with names Bob and Al: indexFrom is 10, the text becomes
        // "Al<-Bob", and indexFrom becomes 10 + 2 - 8 = 4, which is where "Bob" starts.
        if (indexFrom != -1 && indexTo != -1 && indexTo < indexFrom) {
            indexFrom += flyBean.toName.length - "%to_name".length
        }
        // The gift's noticeContent is appended after the filled prefix, so name spans fall only
        // within the prefix. Because replace substitutes every occurrence, only the first
        // occurrence of each name is coloured.
        val spannable = SpannableStringBuilder("$content${flyBean.noticeContent}")

        val color = ColorUtil.parseColorOrDefault(bean.nameColor, R.color.COLOR_T6)
        if (indexFrom != -1) {
            spannable.setSpan(ForegroundColorSpan(color), indexFrom, indexFrom + flyBean.fromName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (indexTo != -1) {
            spannable.setSpan(ForegroundColorSpan(color), indexTo, indexTo + flyBean.toName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    private lateinit var horizontalScrollView: HorizontalScrollView

    /**
     * 退出动画
     */
    private fun leftOut() {
        // The exit slide starts at the 3dp offset where the enter slide stopped and ends one
        // screen width to the left, over 300 ms.
        val fromX = DensityUtil.dp2px(3f).toFloat()
        val toX = (-mScreenWidth).toFloat()
        val animation = TranslateAnimation(fromX, toX, 0f, 0f)
        animation.duration = 300
        animation.fillAfter = false
        mTrackBgFl.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                mTrackBgFl.clearAnimation()
                mTrackBgFl.visibility = View.GONE
                // The flag is cleared and the frame hidden before the callback. The callback can
                // synchronously start the next award on this same track, which sets both back, so
                // doing this afterwards would undo it.
                mIsAnimation = false
                mTrackListener?.onTrackAnimFinish()
            }
        })
    }

    private fun reportShow(giftId: Int) {
        val giftBean = ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(giftId)
        // The gift id, name and category are reported. If the gift is unknown, the name is null
        // and the category is 0.
        val eventReport = ReportEvent("gift0309")
            .putInt("k2", giftId)
            .putString("k3", giftBean?.name)
            .putInt("k4", giftBean?.categoryId ?: 0)
        ServiceLocator.getService(ReportService::class.java).reportEntry(eventReport)
    }

    private fun scrollEffect() {
        // UNSPECIFIED lets the marquee line report its full natural width instead of being clipped
        // to the scroll view.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        mMarqueeLineLl.measure(widthSpec, widthSpec)
        val width = mMarqueeLineLl.measuredWidth
        mAnotherContentTv.measure(widthSpec, widthSpec)
        val widthScrollView = horizontalScrollView.measuredWidth
        val translateAnimation =
            TranslateAnimation(0f, -(width - widthScrollView).toFloat(), 0f, 0f)
        translateAnimation.duration = mDuration.toLong()
        // fillAfter holds the line at its end position until onAnimationEnd clears it and the
        // frame leaves.
        translateAnimation.fillAfter = true
        mMarqueeLineLl.startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                mMarqueeLineLl.clearAnimation()
                leftOut()
            }
        })
    }

    private fun setNoticeGiftView(bean: JMFlyScreenBean) {
        val giftBean =
            ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(bean.giftId) ?: return
        val noticeExt = giftBean.noticeData ?: return
        // This colour applies to the whole text. The name spans from getNoticeContent override it
        // on the names.
        val colorValue = ColorUtil.parseColorOrDefault(noticeExt.showContentColor, R.color.COLOR_T6)
        mContentTv.setTextColor(colorValue)
        mAnotherContentTv.setTextColor(colorValue)
        val content = getNoticeContent(bean, noticeExt)
        mContentTv.text = content
        mAnotherContentTv.text = content
        val bgUrl = noticeExt.scrollBackgroundUrl
        // The background loads asynchronously from the CDN path. A null bitmap leaves the previous
        // background in place.
        GlideLoader.loadBitmap(JMPathData.getCdnImagePath(bgUrl)) { bitmap ->
            bitmap?.let {
                mTrackBgFl.setBackgroundDrawable(BitmapDrawable(it))
            }
        }
    }

    private fun startMove(bean: JMFlyScreenBean) {
        mIsAnimation = true
        mJumpRoomId = bean.sceneId
        setNoticeGiftView(bean)
        mTrackBgFl.visibility = View.VISIBLE
        //滚动条进入
        val fromX = mScreenWidth.toFloat()
        // The enter slide ends 3dp right of the laid-out position. fillAfter keeps the frame there
        // until the marquee starts.
        val toX = DensityUtil.dp2px(3f).toFloat()
        val animation = TranslateAnimation(fromX, toX, 0f, 0f)
        animation.duration = 300
        animation.fillAfter = true
        mTrackBgFl.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                scrollEffect()
                mTrackBgFl.clearAnimation()
            }
        })
        // The show is reported as soon as the enter animation starts, not when it ends.
        reportShow(bean.giftId)
    }


    override fun showAward(flyBean: JMFlyScreenBean) {
        startMove(flyBean)
    }

    /**
     * This is empty, so a banner already running plays to the end even after the manager clears
     * its queue.
     */
    override fun stopMove() {
    }


    override fun isAnimating(): Boolean = mIsAnimation

    override fun adjustTrackLocation(isBlackGoldAnimRunning: Boolean) {
        // The cast needs the track to be attached to a parent that gave it FrameLayout layout
        // params. The manager adds it to the root before calling this.
        val params = layoutParams as LayoutParams
        if (isBlackGoldAnimRunning) {
            params.setMargins(0, DensityUtil.dp2px(250f), 0, 0)
        } else {
            // This top margin is 300 raw pixels, while the other branch converts 250dp.
            params.setMargins(0, 300, 0, 0)
        }
        layoutParams = params
    }
}
