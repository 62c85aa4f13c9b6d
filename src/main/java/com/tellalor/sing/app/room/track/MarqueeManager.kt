/*
 * Queues marquee messages by priority and plays them one at a time inside the root view. showAward
 * and showAwardAtFront insert a bean and call playAward, which does nothing while the current
 * track is animating. Otherwise playAward takes the head bean, obtains and attaches a track view
 * for its type, and shows the bean. When that track reports finishing, its view is removed and
 * playAward runs again, draining the queue. A gift-animation LiveData also drives playback: listed
 * gift types hold the queue back and stop every track except the top-gift one.
 */
package com.tellalor.sing.app.room.track

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.dalvenix.core.ui.LuckyGiftRewardMarqueeView
import com.dalvenix.core.ui.VipLevelUpgradeMarqueeView
import com.dalvenix.core.ui.VipOnlineMarqueeView
import com.tellalor.sing.app.gift.gifteffect.JQGiftAnimViewModel
import com.tellalor.sing.app.gift.track.GiftMarqueeView
import com.tellalor.sing.app.gift.track.TopGiftMarqueeView
import com.tellalor.sing.app.room.track.MarqueeBean.Companion.TYPE_AC_MARQUEE
import com.tellalor.sing.app.room.track.MarqueeBean.Companion.TYPE_CRACK_EGG
import com.tellalor.sing.app.room.track.MarqueeBean.Companion.TYPE_GIFT
import com.tellalor.sing.app.room.track.MarqueeBean.Companion.TYPE_LUCKY_GIFT
import com.tellalor.sing.app.room.track.MarqueeBean.Companion.TYPE_RED_PACK
import com.tellalor.sing.app.room.track.MarqueeBean.Companion.TYPE_ROOM_LEVEL
import com.tellalor.sing.app.room.track.MarqueeBean.Companion.TYPE_TOP_GIFT
import com.tellalor.sing.app.room.track.MarqueeBean.Companion.TYPE_VIP_LEVEL_UPGRADE
import com.tellalor.sing.app.room.track.MarqueeBean.Companion.TYPE_VIP_ONLINE
import com.tellalor.viewmodel.ViewModelHelper
import app.log.Logger
import event.EventBus
import java.util.concurrent.PriorityBlockingQueue

/**
 * mRootView must already have a view-tree lifecycle owner when this is constructed, or the
 * gift-type observer is never registered.
 */
open class MarqueeManager(private val mRootView: ViewGroup) {
    /**
     * The track shown most recently; its isAnimating decides whether new beans wait.
     */
    private var mTrackView: CommonBaseTrack? = null //跑马灯的轨道View
    private val mMarqueeQueue =
        PriorityBlockingQueue(INITIAL_CAPACITY, MarqueeComparator()) // 存储所有跑马灯消息
    /**
     * Checked by getTrackView for a view of the same type before building a new one; cleared in
     * onDestroy.
     */
    private val mMarqueeViewMap: HashMap<Int, CommonBaseTrack> =
        HashMap() // 缓存不同的跑马灯消息

    private val mFlyQuery: MutableList<MarqueeBean> = ArrayList() //待跑马灯消息列表
    private val mJQGiftAnimViewModel: JQGiftAnimViewModel =
        ViewModelHelper.getApplicationModel(JQGiftAnimViewModel::class.java)
    /**
     * Gift animation types during which the head of the queue is held back; see isMarqueeBlocked.
     */
    private val mGiftsShowNoMarquee = intArrayOf(
        13 //包含的礼物不显示跑马灯
    )


    /**
     * Runs on every gift animation type change. Any other type triggers a play attempt. The
     * held-back type stops the current track unless it is a top-gift track.
     */
    private val mCurrAnimGiftTypeObserver: Observer<Int> = Observer { giftType ->
        if (giftType != 13) {
            playAward()
        }else{
            //有屏蔽的大礼物时停止除头条以外的跑马灯播放
            stopCurrentMarqueeExcept(MarqueeBean.TYPE_TOP_GIFT)
        }
    }

    /**
     * Reads the current type from the view model; a null value becomes -1, which is not listed, so
     * playback proceeds.
     */
    private fun isMarqueeBlocked(giftType: Int): Boolean {
        return mGiftsShowNoMarquee.contains(mJQGiftAnimViewModel.currTypeLiveData.value ?: -1)
    }

    /**
     * If a lifecycle owner is found, the observer lives until that owner is destroyed or onDestroy
     * removes it.
     */
    init {
        EventBus.register(this)
        val owner = mRootView.findViewTreeLifecycleOwner()
        owner?.let {
            mJQGiftAnimViewModel.currTypeLiveData.observe(it, mCurrAnimGiftTypeObserver)
        }

    }

    private fun playAward() {
        // Only one track plays at a time, so new beans and finish callbacks are no-ops while a
        // track moves.
        if (mTrackView != null && mTrackView!!.isAnimating()) {
            Logger.debug(TAG,"_playAward---有跑马灯正在播放,return")
            return
        }
        Logger.debug(TAG,"_playAward---mMarqueeQueue.size=${mMarqueeQueue.size}")
        if (mMarqueeQueue.size > 0) {
            val marqueeBean = mMarqueeQueue.peek()
            if (marqueeBean != null) {
                //屏蔽部分礼物时，不显示跑马灯
                if (isMarqueeBlocked(marqueeBean.type)) {
                    return
                }
                val poll = mMarqueeQueue.poll() as MarqueeBean
                // For a type with no track view, getTrackView returns null and the polled bean is
                // dropped. mTrackView then becomes null, so the next showAward plays at once.
                mTrackView = getTrackView(poll.type)
                mTrackView?.adjustTrackLocation(false)
                mTrackView?.showAward(poll)
            }
        }
    }

    /**
     * Red pack, crack egg, room level and activity beans all use RoomCommonBannerTrack. Each new
     * view is tagged with its type and given a finish listener that removes it and plays the next
     * bean. It is added to mRootView before being returned.
     */
    open fun getTrackView(type: Int): CommonBaseTrack? {
        var trackView = mMarqueeViewMap[type]
        if (trackView != null) {
            return trackView
        }
       trackView = when (type) {
            TYPE_GIFT -> {
                GiftMarqueeView(mRootView.context)
            }
            TYPE_RED_PACK, TYPE_CRACK_EGG, TYPE_ROOM_LEVEL, TYPE_AC_MARQUEE -> {
                RoomCommonBannerTrack(mRootView.context)
            }
            TYPE_VIP_LEVEL_UPGRADE -> {
                VipLevelUpgradeMarqueeView(mRootView.context)
            }
            TYPE_VIP_ONLINE -> {
                VipOnlineMarqueeView(mRootView.context)
            }
            TYPE_LUCKY_GIFT -> {
                LuckyGiftRewardMarqueeView(mRootView.context)
            }
            TYPE_TOP_GIFT -> {
                TopGiftMarqueeView(mRootView.context)
            }
            else -> {
                null
            }
        }
        // stopCurrentMarqueeExcept compares against this tag.
        trackView?.marqueeType = type
        trackView?.let {
            it.setTrackListener(object : CommonBaseTrack.TrackListener {
                override fun onTrackAnimFinish() {
                    mRootView.removeView(trackView)
                    playAward()
                }
            })
            mRootView.addView(trackView)
        }

        return trackView
    }


    /**
     * Undoes the observer and EventBus registration made in init.
     */
    fun onDestroy() {
        mJQGiftAnimViewModel.currTypeLiveData.removeObserver(mCurrAnimGiftTypeObserver)
        // Views already added to mRootView stay there.
        mMarqueeViewMap.clear()
        EventBus.unregister(this)
    }

    /**
     * 展示跑马灯
     */
    fun showAward(marqueeBean: MarqueeBean) {
        Logger.debug(TAG,"MarqueeManager showAward")
        addFlyQuery(marqueeBean)
        if (mTrackView != null && mTrackView!!.isAnimating()) {
            return
        } else {
            playAward()
        }
    }

    /**
     * 加入跑马灯队列，空闲时展示
     */
    fun showAwardAtFront(marqueeBean: MarqueeBean){
        addFlyQueryAtFront(marqueeBean)
        if (mTrackView != null && mTrackView!!.isAnimating()) {
            return
        } else {
            playAward()
        }
    }

    /**
     * Drops every pending bean and stops the current track; later showAward calls start from an
     * empty queue.
     */
    fun stopAndClearGiftBanner() {
        mFlyQuery.clear()
        mMarqueeQueue.clear()
        mTrackView?.stopMove()
    }

    /**
     * Stops the current track unless its marqueeType is among the given types; called with no
     * types, it always stops.
     */
    fun stopCurrentMarqueeExcept(vararg marqueeBeanType : Int){
        mTrackView?.let {
            val indexOf = marqueeBeanType.indexOf(it.marqueeType)
            if (indexOf < 0){
                it.stopMove()
            }
        }
    }

    fun stopCurrentMarquee(){
        mTrackView?.stopMove()
    }

    /**
     * The queue position comes from MarqueeComparator, not from call order.
     */
    private fun addFlyQuery(param: MarqueeBean) {
        mMarqueeQueue.add(param)
    }

    private fun addFlyQueryAtFront(param: MarqueeBean) {
        mMarqueeQueue.add(param)
    }


    companion object {
        const val TAG = "MarqueeManager"
        const val INITIAL_CAPACITY = 5 //初始容量

    }
}
