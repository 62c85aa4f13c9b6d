/*
 * Queues gift fly-screen beans and plays them one at a time on tracks attached to mRootView. Each
 * track is created lazily, one per type: 1 is barrage, 2 is notice banner, anything else is
 * banner. showAward enqueues a bean and starts playback only when nothing is animating. Each
 * track's finish callback calls playAward, which polls the next bean, positions its track and
 * shows it. If that track is the barrage track, playAward also hands it queued beans up to the
 * last barrage bean.
 */
package com.tellalor.sing.app.gift.track

import android.view.ViewGroup
import android.widget.FrameLayout

import com.tellalor.sing.app.common.data.JMFlyScreenBean
import com.tellalor.sing.service.user.IJMUserService

import app.service.ServiceLocator

import java.util.concurrent.LinkedBlockingQueue

class JMTrackManager(private val mRootView: ViewGroup) {

    /**
     * An unbounded first-in, first-out queue of beans waiting for a track.
     */
    private val mFlyQuery: LinkedBlockingQueue<JMFlyScreenBean> = LinkedBlockingQueue()
    private var mBarrageTrack: JMBarrageTrack? = null
    private var mBannerTrack: JMBannerTrack? = null
    private var mNoticeBannerTrack: JMNoticeBannerTrack? = null

    /** 当前播放动效的轨道 */
    private var mTrackView: JMTrack? = null
    /**
     * This flag is read only when playAward positions a track. Changing it does not move a track
     * that is already running.
     */
    private var mIsBlackGoldAnimRunning = false

    /** 把礼物加入队列，或直接插入正在播放的弹幕轨道 */
    private fun addFlyQuery(flyBean: JMFlyScreenBean) {
        // 当前用户自己发的弹幕礼物，若弹幕轨道正在播放则直接插入该轨道
        if (flyBean.type == 1) {
            val userService = ServiceLocator.getService(IJMUserService::class.java)
            val currentLoginProfile = userService.getUserSession()?.masterProfile
            // A barrage bean from the logged-in user skips the queue when the barrage track is
            // running. With no user session, the bean is queued.
            if (currentLoginProfile != null && flyBean.senderId == currentLoginProfile.id) {
                if (mTrackView is JMBarrageTrack && (mTrackView as JMBarrageTrack).isAnimating()) {
                    (mTrackView as JMBarrageTrack).insertAward(flyBean)
                } else {
                    mFlyQuery.add(flyBean)
                }
            } else {
                mFlyQuery.add(flyBean)
            }
        } else {
            mFlyQuery.add(flyBean)
        }
    }

    /** 调整当前轨道的上边距 */
    private fun adjustTrackLocation() {
        if (mTrackView != null) {
            val layoutParams = mTrackView!!.layoutParams as FrameLayout.LayoutParams
            if (mIsBlackGoldAnimRunning) {
                layoutParams.setMargins(0, 500, 0, 0)
            } else {
                layoutParams.setMargins(0, 300, 0, 0)
            }
            mTrackView!!.layoutParams = layoutParams
        }
    }

    /** 保证各个类型的轨道只有一个存在 */
    private fun getTrackView(flyBean: JMFlyScreenBean): JMTrack {
        return if (flyBean.type == 1) {
            if (mBarrageTrack == null) {
                mBarrageTrack = JMBarrageTrack(mRootView.context)
                mBarrageTrack!!.setTrackListener(object : JMTrack.TrackListener {
                    override fun onTrackAnimFinish() {
                        playAward()
                    }
                })
                // The track is added to the root once, when it is created, and is reused for later
                // beans of its type.
                mRootView.addView(mBarrageTrack)
            }
            mBarrageTrack!!
        } else if (flyBean.type == 2) {
            if (mNoticeBannerTrack == null) {
                mNoticeBannerTrack = JMNoticeBannerTrack(mRootView.context)
                mNoticeBannerTrack!!.setTrackListener(object : JMTrack.TrackListener {
                    override fun onTrackAnimFinish() {
                        playAward()
                    }
                })
                mRootView.addView(mNoticeBannerTrack)
            }
            mNoticeBannerTrack!!
        } else {
            if (mBannerTrack == null) {
                mBannerTrack = JMBannerTrack(mRootView.context)
                mBannerTrack!!.setTrackListener(object : JMTrack.TrackListener {
                    override fun onTrackAnimFinish() {
                        playAward()
                    }
                })
                mRootView.addView(mBannerTrack)
            }
            mBannerTrack!!
        }
    }

    private fun hasSameFlyScreen(flyBean: JMFlyScreenBean): Boolean {
        for (bean in mFlyQuery) {
            if (sameFlyScreen(flyBean, bean)) {
                return true
            }
        }
        return false
    }

    private fun playAward() {
        // When the queue is empty, mTrackView keeps pointing at the last track used.
        if (mFlyQuery.size <= 0) {
            return
        }
        val flyBean = mFlyQuery.poll()
        mTrackView = getTrackView(flyBean)
        // The track is positioned before it starts, so each award takes the current black-gold
        // flag.
        mTrackView!!.adjustTrackLocation(mIsBlackGoldAnimRunning)
        mTrackView?.showAward(flyBean)
        tryAddFlyScreenToBarrage()
    }

    private fun sameFlyScreen(current: JMFlyScreenBean, other: JMFlyScreenBean): Boolean =
        current.giftId == other.giftId && current.senderId == other.senderId && current.sendTime == other.sendTime && current.roomId == other.roomId

    /**
     * 当前是弹幕轨道时，把队列中直到最后一个弹幕礼物为止的礼物都交给该轨道
     */
    private fun tryAddFlyScreenToBarrage() {
        if (mTrackView is JMBarrageTrack) {
            var hasAdd = false
            var addCount = 0
            // The loop remembers the position after the last barrage bean. For a queue of types
            // [1, 3, 1, 2], addCount becomes 3.
            mFlyQuery.forEachIndexed { index, bean ->
                if (bean.type == 1) {
                    addCount = index + 1
                    hasAdd = true
                }
            }
            if (hasAdd) {
                // The loop polls addCount beans from the head in order. In the example, the first
                // three beans, including the type 3 bean, go to the barrage track and the type 2
                // bean stays queued.
                for (i in addCount downTo 1) {
                    if (mTrackView != null) {
                        val flyBean = mFlyQuery.poll()
                        mTrackView!!.showAward(flyBean)
                    }
                }
            }
        }
    }

    fun showAward(flyScreenBean: JMFlyScreenBean) {
        addFlyQuery(flyScreenBean)
        // If a track is running, the bean waits in the queue for that track's finish callback.
        if (null == mTrackView || !mTrackView!!.isAnimating()) {
            playAward()
        }
    }

    /**
     * 清除并停止礼物飞屏
     */
    fun stopAndClearGiftBanner() {
        mFlyQuery.clear()
        // Only the current track is stopped. What stopping means depends on the track; the notice
        // banner ignores it.
        mTrackView?.stopMove()
    }

    /**
     * @param isRunning 动画是否在执行
     */
    fun setBlackGoldAnimRunning(isRunning: Boolean) {
        this.mIsBlackGoldAnimRunning = isRunning
    }

}
