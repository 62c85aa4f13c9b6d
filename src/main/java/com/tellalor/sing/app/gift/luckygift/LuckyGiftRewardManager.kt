/*
 * Queues lucky-gift prizes and shows them one at a time in a LuckyGiftRewardView attached to the
 * top activity's content view. addLuckyGiftReward fills a priority queue, then on the main looper
 * either replaces the shown prize right away or starts showing. Each update restarts a dismiss
 * timer; when it fires, it shows the next entry or detaches the view. mShowing, mCurrActivity and
 * the view are shared by these steps, and destroy resets all of them.
 */
package com.tellalor.sing.app.gift.luckygift

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.log.Logger
import com.blankj.utilcode.util.ActivityUtils
import java.util.concurrent.PriorityBlockingQueue
import kotlin.jvm.JvmStatic
import pb.nano.JmCrackEggExt

@SuppressLint("StaticFieldLeak")
object LuckyGiftRewardManager {

    private const val TAG = "LuckyGiftRewardManager"

    //初始容量
    private const val INITIAL_CAPACITY = 8
    /**
     * Used only to derive DISMISS_DELAY_SHORT, which is 500 + 250 = 750 ms.
     */
    private const val UPDATE_DELAY = 500L
    //没有奖励展示队列时自动隐藏时间
    private const val DISMISS_DELAY_LONG = 2000L
    //存在奖励显示队列时自动隐藏时间
    private const val DISMISS_DELAY_SHORT = UPDATE_DELAY + 250L

    /**
     * Set when startShowLuckyGiftReward polls an entry; cleared by the dismiss task or by view
     * removal.
     */
    private var mShowing = false
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private var mLuckyGiftRewardView: LuckyGiftRewardView? = null
    /**
     * The activity holding the view; it is compared with the top activity to detect a switch.
     */
    private var mCurrActivity: Activity? = null
    /**
     * poll() returns the earliest entry, and among equal times the highest multiplier.
     */
    private var mLuckyGiftRewardQueue: PriorityBlockingQueue<LuckyGiftRewardBean> =
        PriorityBlockingQueue(INITIAL_CAPACITY, LuckyGiftRewardComparator())

    private var mDismissLuckyGiftViewTask = Runnable {
        Logger.debug(
            TAG,
            "mDismissLuckyGiftViewTask---mLuckyGiftRewardQueue.size=" + mLuckyGiftRewardQueue.size
        )
        if (mLuckyGiftRewardQueue.size > 0) {
            mShowing = false
            startShowLuckyGiftReward()
        } else {
            removeLuckyGiftRewardView()
        }
    }

    private var mUpdateLuckyGiftViewTask = Runnable {
        Logger.debug(
            TAG,
            "mUpdateLuckyGiftViewTask---mLuckyGiftRewardQueue.size=" + mLuckyGiftRewardQueue.size
        )
        if (mLuckyGiftRewardQueue.size > 0) {
            mLuckyGiftRewardQueue.poll()?.let {
                updateLuckyGiftReward(it.prize, false)
            }
        }
    }

    @JvmStatic
    fun initManager() {
    }

    @JvmStatic
    fun addLuckyGiftReward(rewards: Array<JmCrackEggExt.LuckyGiftPrizeNotice.LuckyGiftPrize>, sameRewardCount: Int) {
        Logger.debug(TAG, "addLuckyGiftReward")
        val activity = ActivityUtils.getTopActivity()
        // Switching to another activity drops any rewards still queued for the old one; with no
        // stored activity nothing is cleared.
        if (mCurrActivity != null && mCurrActivity != activity) {
            mLuckyGiftRewardQueue.clear()
        }
        //把奖励放入礼物中奖队列中
        if (rewards.isNotEmpty()) {
            // Single-send entries already queued are removed before adding, and the returned flag
            // is not used. A queue of one single and one multiple entry keeps only the multiple
            // one.
            checkGiftRewardQueue()
            for (reward in rewards) {
                mLuckyGiftRewardQueue.add(
                    LuckyGiftRewardBean(
                        if (sameRewardCount > 1)
                            LuckyGiftRewardBean.TYPE_MULTIPLE_GIFT
                        else
                            LuckyGiftRewardBean.TYPE_SINGLE_GIFT,
                        System.currentTimeMillis(),
                        reward
                    )
                )
            }
        }
        // Posting to the main handler keeps view changes and mShowing reads on the main looper.
        mHandler.post {
            if (mShowing) {
                // While a prize is showing, the next queued one replaces it at once with animation
                // and restarts the dismiss timer; with an empty queue nothing changes.
                val rewardInfo = mLuckyGiftRewardQueue.poll() ?: return@post
                updateLuckyGiftReward(rewardInfo.prize, true)
            } else {
                startShowLuckyGiftReward()
            }
        }
    }

    /**
     * 当队列中存在有幸运礼物中奖消息时
     * 比如重复幸运礼物消息包,忽略单次赠送中奖消息
     * @return 是否存在多次赠送的中奖消息 true 有  false 无
     */
    private fun checkGiftRewardQueue(): Boolean {
        if (mLuckyGiftRewardQueue.size > 0) {
            var existLuckyGiftReward = false
            val iterator = mLuckyGiftRewardQueue.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().type == LuckyGiftRewardBean.TYPE_MULTIPLE_GIFT) {
                    existLuckyGiftReward = true
                } else {
                    iterator.remove()
                }
            }
            return existLuckyGiftReward
        }
        return false
    }

    private fun removeLuckyGiftRewardView() {
        Logger.debug(TAG, "removeLuckyGiftRewardView")
        // The view is detached only from a live activity, but the fields below are reset in every
        // case.
        mCurrActivity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                val contentView = it.window?.decorView
                    ?.findViewById<View>(android.R.id.content) as? ViewGroup
                contentView?.run {
                    removeView(mLuckyGiftRewardView)
                }
            }
        }
        mLuckyGiftRewardView = null
        mShowing = false
        mCurrActivity = null
    }

    private fun startShowLuckyGiftReward() {
        Logger.debug(TAG, "startShowLuckyGiftReward")
        //没有获得activity,暂不展示,等待下一轮展示
        val currActivity = ActivityUtils.getTopActivity() ?: return
        //礼物中奖队列为空,不需要展示
        if (mLuckyGiftRewardQueue.size <= 0) {
            return
        }
        //正在展示中
        if (mShowing) {
            Logger.debug(TAG, "mShowing=true")
            return
        }
        // The entry is polled before mShowing is set, so a failed poll leaves the state unchanged.
        val rewardInfo = mLuckyGiftRewardQueue.poll() ?: return
        mShowing = true
        // When the top activity changed, the view is taken off the old content view and rebuilt
        // for the new activity.
        if (mCurrActivity != null && mCurrActivity != currActivity) {
            mCurrActivity?.let { act ->
                if (!act.isFinishing && !act.isDestroyed) {
                    val contentView = act.window?.decorView
                        ?.findViewById<View>(android.R.id.content) as? ViewGroup
                    contentView?.run {
                        removeView(mLuckyGiftRewardView)
                    }
                }
            }
            mLuckyGiftRewardView = null
        }
        if (mLuckyGiftRewardView == null) {
            mLuckyGiftRewardView = LuckyGiftRewardView(currActivity)
            mCurrActivity = currActivity
            val contentView = currActivity.window.decorView
                .findViewById<View>(android.R.id.content) as ViewGroup
            contentView.addView(mLuckyGiftRewardView)
        }
        updateLuckyGiftReward(rewardInfo.prize, true)
    }

    private fun updateLuckyGiftReward(
        rewardInfo: JmCrackEggExt.LuckyGiftPrizeNotice.LuckyGiftPrize,
        showAnim: Boolean) {
        Logger.debug(TAG, "updateLuckyGiftReward---当前队列大小:${mLuckyGiftRewardQueue.size}")
        //重新安排自动隐藏
        mHandler.removeCallbacks(mDismissLuckyGiftViewTask)
        // With entries still queued the view is dismissed after 750 ms and the next entry follows;
        // with none it stays for 2000 ms and is then removed.
        mHandler.postDelayed(
            mDismissLuckyGiftViewTask,
            if (mLuckyGiftRewardQueue.size > 0) DISMISS_DELAY_SHORT else DISMISS_DELAY_LONG
        )
        //直接更新数据
        mLuckyGiftRewardView?.updateRewardInfo(rewardInfo, showAnim)
    }

    /**
     * Cancels both tasks, detaches the view and empties the queue, so the next addLuckyGiftReward
     * starts from a clean state.
     */
    fun destroy() {
        mHandler.removeCallbacks(mDismissLuckyGiftViewTask)
        mHandler.removeCallbacks(mUpdateLuckyGiftViewTask)
        removeLuckyGiftRewardView()
        mCurrActivity = null
        mLuckyGiftRewardView = null
        mLuckyGiftRewardQueue.clear()
    }
}
