/*
 * Routes incoming room gift events into two on-screen channels: large gift animations, handled by
 * one JQBigGiftShowManager, and banner-style flows, shown by two JQGiftFlowManager slots. Each
 * channel has its own PriorityBlockingQueue ordered by AnimBeanComparator, capped at
 * MAX_GIFT_CACHE_COUNT by evicting the head before an add. The constructor builds the container
 * view and all managers, so the public methods can rely on them. Duplicates are merged or dropped
 * before queuing. Queued flows are pulled into a free slot on each new flow and again whenever a
 * PlayerCacheMarker event arrives on the main thread.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.view.ViewGroup
import com.tellalor.sing.app.gift.view.JMGiftAnimContainerView
import com.tellalor.sing.service.gift.data.AnimBeanComparator
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.util.FileUtils
import app.gift.GiftManager
import app.log.Logger
import app.player.model.PlayerCacheMarker
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.PriorityBlockingQueue

class JQRoomGiftDistributor(var mViewGroup: ViewGroup) {
    private val mContext: Context
    private var mAnimContainerView: JMGiftAnimContainerView? = null
    /**
     * Both flow managers are assigned in initGiftContainer, which the init block calls, so they
     * are set before any public method can run.
     */
    private lateinit var mGiftFlowManager1: JQGiftFlowManager
    private lateinit var mGiftFlowManager2: JQGiftFlowManager
    private var mBigGiftShowManager: JQBigGiftShowManager? = null

    /**
     * 大礼物队列
     */
    private var mGiftAnimQueue: PriorityBlockingQueue<JMGiftAnimBean>? = null
    /**
     * 礼物流光队列
     */
    private var mFlowQueue: PriorityBlockingQueue<JMGiftAnimBean>?=null

    private var mCurrentAnimBean: JMGiftAnimBean? = null

    /**
     * The queues are created before initGiftContainer and before EventBus registration, so an
     * event delivered right after register already finds both queues present.
     */
    init {
        mContext = mViewGroup.context

        val comparator = AnimBeanComparator()

        if (mGiftAnimQueue == null) {
            mGiftAnimQueue = PriorityBlockingQueue(MAX_GIFT_CACHE_COUNT, comparator)
        }

        if (mFlowQueue == null) {
            mFlowQueue = PriorityBlockingQueue(MAX_GIFT_CACHE_COUNT, comparator)
        }

        EventBus.register(this)

        initGiftContainer()
    }

    fun setCurrentAnimBean(mCurrentAnimBean: JMGiftAnimBean?) {
        this.mCurrentAnimBean = mCurrentAnimBean
    }

    /**
     * 检查礼物资源是否存在
     * 检查动画资源是或存在
     * 如果不存在触发下载流程
     */
    private fun checkGiftDataIsExist(bean: JMGiftAnimBean): Boolean {
        // The check only reports presence and starts a download; callers do not wait for the
        // download before queuing or showing.
        val isExist = isGiftDataExist(bean)
        if (!isExist) {
            downloadGiftWhenShow(bean)
        }
        return isExist
    }

    /**
     * 初始化礼物放映控件
     */
    private fun initGiftContainer() {
        // The container is added to mViewGroup only once, and both flow slots and the big gift
        // area come from its child layouts.
        if (mAnimContainerView == null) {
            mAnimContainerView = JMGiftAnimContainerView(mContext)
            mViewGroup!!.addView(mAnimContainerView)
        }

        if (mAnimContainerView != null) {
            val view1 = mAnimContainerView!!.giftContainer1Layout
            mGiftFlowManager1 = JQGiftFlowManager(mContext, view1)

            val view2 = mAnimContainerView!!.giftContainer2Layout
            mGiftFlowManager2 = JQGiftFlowManager(mContext, view2)

            if (mBigGiftShowManager == null) {
                mBigGiftShowManager = JQBigGiftShowManager(mContext, mAnimContainerView!!.bigAnimContainerLayout)
            }
        }
    }

    private fun isGiftDataExist(bean: JMGiftAnimBean): Boolean {
        // A positive giftId is looked up by id; zero or negative ids fall back to the local path
        // mapped from mutAnimationPath.
        val isExist = if (bean.giftId > 0) {
            val current = ServiceLocator.getService(GiftManager::class.java)!!.giftDataManager.getGiftLocalPath(bean.giftId)
            FileUtils.exists(current)
        } else {
            val current = ServiceLocator.getService(GiftManager::class.java)!!.giftDataManager.getLocalPathByUrl(bean.mutAnimationPath)
            FileUtils.exists(current)
        }
        return isExist
    }

    private fun removeHeadGiftAndRunNext() {
        // The head is polled and the next big gift started only when its tsDownloadWhenShow is
        // positive; otherwise it stays at the head untouched.
        val bean = mGiftAnimQueue!!.peek() ?: return
        if (bean.tsDownloadWhenShow > 0) {
            mGiftAnimQueue!!.poll()
            startShowBigGiftAnim()
        }
    }

    /**
     * 礼物动画和流光, 礼物id相同,送礼人id相同,礼物赠送时间相同,房间id相同,收礼人id相同
     */
    private fun sameGift(a: JMGiftAnimBean, b: JMGiftAnimBean): Boolean {
        // All five fields must match, so a repeat send of the same gift at a different sendTime
        // counts as a new gift.
        return (a.giftId == b.giftId && a.senderId == b.senderId && a.sendTime == b.sendTime && a.roomId == b.roomId && a.receiverId == b.receiverId)
    }

    /**
     * 礼物流光礼物id相同,送礼人id相同,房间id相同,收礼人id相同
     */
    private fun sameGiftFlow(a: JMGiftAnimBean, b: JMGiftAnimBean): Boolean {
        /* 3秒内连击一个礼物新的流光合并到原来的流光 */
        return (a.sendTime - b.sendTime <= 3 && a.giftId == b.giftId && a.senderId == b.senderId && a.roomId == b.roomId && a.receiverId == b.receiverId)
    }

    fun addGiftAnimItem(giftItem: JMGiftAnimBean) {
        Logger.info(TAG, "WOOHOO_GIFT---进入_addGiftAnimItem()方法")
        // A gift already held by the big gift manager or waiting in mGiftAnimQueue is not queued
        // again.
        var hasSameGiftInAnimQueue = mBigGiftShowManager!!.hasSameGift(giftItem)
        if (!hasSameGiftInAnimQueue) {
            hasSameGiftInAnimQueue = mGiftAnimQueue!!.any { sameGift(giftItem, it) }
            Logger.warn(TAG, "_addGiftAnimItem()---大礼物队列mGiftAnimQueue.hasSameGift=$hasSameGiftInAnimQueue")
        } else {
            Logger.warn(TAG, "_addGiftAnimItem()---mBigGiftShowManager.hasSameGift==true")
        }
        if (!hasSameGiftInAnimQueue) {
            Logger.warn(TAG, "_addGiftAnimItem()---正在播放的大礼物队列和mGiftAnimQueue礼物队列中都没有当前的礼物, 添加到mGiftAnimQueue中")
            // PriorityBlockingQueue is unbounded, so the cache limit is checked by size
            if (mGiftAnimQueue != null && mGiftAnimQueue!!.size >= MAX_GIFT_CACHE_COUNT) {
                // At 150 entries the head, the entry the comparator ranks first, is removed to
                // make room.
                mGiftAnimQueue!!.poll()
            }
            mGiftAnimQueue?.add(giftItem)
        }
        // The resource check runs even for a duplicate, so a missing file still triggers a
        // download request.
        checkGiftDataIsExist(giftItem)
        // startShowBigGiftAnim polls the head straight away, so mGiftAnimQueue normally holds at
        // most the items added between hand-offs.
        startShowBigGiftAnim()
    }

    fun addGiftFlow(newGiftItem: JMGiftAnimBean) {
        // The size is read before any add, so updateGiftFlow receives the queue length as it was
        // when this flow arrived.
        val flowQueueSize = mFlowQueue?.size ?: 0
        var mGiftFlowManager: JQGiftFlowManager? = null
        var isSameFlow = false

        // Slot 1 is tried before slot 2, and a slot is only compared when it is showing a gift.
        if (mGiftFlowManager1.isHasGift()) {
            isSameFlow = mGiftFlowManager1.sameFlow(newGiftItem)
            if (isSameFlow) {
                mGiftFlowManager = mGiftFlowManager1
            }
        }

        if (!isSameFlow) {
            if (mGiftFlowManager2.isHasGift()) {
                isSameFlow = mGiftFlowManager2.sameFlow(newGiftItem)
                if (isSameFlow) {
                    mGiftFlowManager = mGiftFlowManager2
                }
            }
        }

        if (isSameFlow) {
            Logger.debug(TAG, "addGiftFlow()---正在播放的流光是礼物连击,更新礼物流光")
            // A combo for a showing flow updates that slot in place; no queueing or dispatch
            // happens on this path.
            mGiftFlowManager?.updateGiftFlow(newGiftItem, flowQueueSize)
        } else {
            Logger.debug(TAG, "addGiftFlow()---正在播放的流光不是礼物连击,尝试添加到[礼物流光队列mFlowQueue]}")

            if (mFlowQueue != null) {
                var hasSameGiftFlowInFlowQueue = false
                // The first queued flow that matches takes the new combo, comboGold and sendTime,
                // so later combos extend the waiting entry instead of adding another.
                for (it in mFlowQueue!!) {
                    if (sameGiftFlow(newGiftItem, it)) {
                        it.combo = newGiftItem.combo
                        it.comboGold = newGiftItem.comboGold
                        it.sendTime = newGiftItem.sendTime
                        hasSameGiftFlowInFlowQueue = true
                        break
                    }
                }
                if (!hasSameGiftFlowInFlowQueue) {
                    // PriorityBlockingQueue is unbounded, so the cache limit is checked by size
                    if (mFlowQueue != null && mFlowQueue!!.size >= MAX_GIFT_CACHE_COUNT) {
                        mFlowQueue!!.poll()
                    }
                    mFlowQueue?.add(newGiftItem)
                    Logger.debug(TAG, "addGiftFlow()---mFlowQueue中没有相同的礼物,mFlowQueue.size=" + mFlowQueue?.size)
                } else {
                    Logger.debug(TAG, "addGiftFlow()---mFlowQueue中有相同的礼物,更新礼物信息即可")
                }
            }
            // Dispatch runs after merging or adding, so a free slot picks up the queue head at
            // once.
            startShowGiftFlow()
        }
    }

    private fun startShowGiftFlow() {
        Logger.info(TAG, "_startShowGiftFlow---尝试播放礼物流光")
        if (mFlowQueue == null) {
            return
        }
        val bean = mFlowQueue?.peek()
        Logger.info(TAG, "_startShowGiftFlow--" + bean)

        if (bean == null) {
            Logger.info(TAG, "_startShowGiftFlow()--礼物队列中没有礼物")
            return
        }

        // A giftType 2 head is not dispatched; it is dropped so the entries behind it can show.
        if (bean.giftType == 2) {
            mFlowQueue!!.poll()
            startShowGiftFlow()
            return
        }
        if (bean.giftType != 2) {
            Logger.info(TAG, "_startShowGiftFlow()---GiftFlowManager-->addGift()")
            // At most one flow leaves the queue per call: slot 1 if idle, else slot 2 if idle;
            // with both busy the head stays queued until a later call.
            if (!mGiftFlowManager1.isHasGift()) {
                val giftItem = mFlowQueue!!.poll()
                mGiftFlowManager1.addGiftFlow(giftItem)
            } else if (mGiftFlowManager1.isHasGift()) {
                if (!mGiftFlowManager2.isHasGift()) {
                    val giftItem = mFlowQueue!!.poll()
                    mGiftFlowManager2.addGiftFlow(giftItem)
                }
            }
        }
    }

    fun clear() {
        Logger.debug(TAG, "RoomGiftDistribute---clear()")
        // Both banners are hidden and the big gift queue and manager are cleared; mFlowQueue keeps
        // its entries.
        mGiftFlowManager1.hideGiftBannerImmediately()
        mGiftFlowManager2.hideGiftBannerImmediately()
        mGiftAnimQueue?.clear()
        mBigGiftShowManager?.clear()
    }

    /**
     * 清空当前正在显示的大礼物
     */
    fun clearShowingAnim() {
        mBigGiftShowManager?.clearShowingAnim()
    }

    /**
     * Call destroy last: it nulls mBigGiftShowManager, and addGiftAnimItem dereferences it with !!
     * afterwards.
     */
    fun destroy() {
        mGiftFlowManager1.clear()
        mGiftFlowManager2.clear()
        mBigGiftShowManager?.destory()
        mBigGiftShowManager = null
        EventBus.unregister(this)
    }

    /**
     * Delivered on the main thread, this event gives waiting flows another chance to take a slot
     * that has become free.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckGiftFlowActionEvent(event: PlayerCacheMarker) {
        Logger.debug(TAG, "onCheckGiftFlowActionEvent--->startShowGiftFlow()")
        startShowGiftFlow()
    }

    fun startShowBigGiftAnim() {
        Logger.info(TAG, "WOOHOO_GIFT---进入_startShowBigGiftAnim()方法")

        if (mGiftAnimQueue == null) {
            return
        }
        val bean = mGiftAnimQueue!!.peek()
        Logger.info(TAG, "_startShowBigGiftAnim--" + bean)

        if (bean == null) {
            Logger.info(TAG, "_startShowBigGiftAnim()--礼物队列中没有礼物")
            return
        }

        // The head is handed to the big gift manager as soon as it exists, so ordering among
        // waiting big gifts is then up to that manager.
        val giftItem = mGiftAnimQueue!!.poll()
        if (giftItem != null) {
            Logger.info(TAG, "_startShowBigGiftAnim()--从mGiftAnimQueue取出礼物添加到BigGiftShowManager的礼物队列中。")
            mBigGiftShowManager?.addGift(giftItem)
        }
    }

    private fun downloadGiftWhenShow(bean: JMGiftAnimBean) {
        ServiceLocator.getService(GiftManager::class.java)!!.requestDownloadGiftWhenShow(bean)
    }

    companion object {

        private const val TAG = "RoomGiftDistribute"

        /**
         * Used both as the initial queue capacity and as the eviction threshold for both queues.
         */
        const val MAX_GIFT_CACHE_COUNT = 150
    }
}
