/*
 * Shows one animated gift banner at a time inside a LinearLayout, sizing its background and timing
 * by what the gift is worth. Incoming gifts go into a bounded queue, and any gift that has a
 * positive price, is not an IM gift and arrives while the room screen is on top may start a
 * banner. The banner slides in, and when that animation ends a dismiss task is scheduled.
 * updateGiftFlow refreshes the count and background of the showing banner and can reset that
 * timer. When the timer fires, a two-phase slide-and-fade removes the view, clears the current
 * gift and posts a PlayerCacheMarker event.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util3.ChatUtils
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.IntArrayUtils
import com.dravivo.common.R
import event.EventBus
import app.gift.GiftManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.regex.Matcher
import java.util.regex.Pattern
import app.util.LocaleUtils
import app.log.Logger
import app.player.model.PlayerCacheMarker
import app.service.ServiceLocator

class JQGiftFlowManager(context: Context, giftFlowContainer: LinearLayout) {
    private var mContext: Context = context

    /**
     * 礼物流光容器
     */
    private var mGiftContainer: LinearLayout? = null

    /**
     * 大礼物流光
     */
    private var mCurrentGiftFlow: JMGiftAnimBean? = null

    /**
     * 大礼物view
     */

    private var mGiftView: View? = null


    /**
     * Created with the no-argument constructor, so it binds to the looper of the constructing
     * thread; the manager must therefore be built on a thread that has one, normally the main
     * thread.
     */
    private val mHandler = Handler()

    /**
     * Holds at most 150 gifts; addGiftFlow drops the oldest entry when it is full, so the queue
     * never rejects an add.
     */
    private val mGiftFlowQueue = LinkedBlockingQueue<JMGiftAnimBean>(150)

    /**
     * Shared by every scheduling path, so removeCallbacks on this one instance cancels any pending
     * dismissal before a new delay is posted.
     */
    private val mDismissGiftFlowTask = Runnable {
        removeGiftFlowView()
    }

    /**
     * Set once at construction; when true, disappearAnim mirrors the exit direction.
     */
    private var isLocalAr: Boolean = false

    private var mSet: AnimatorSet? = null

    private var inAnim: TranslateAnimation? = null


    /**
     * Natural width of the banner taken at creation; disappearAnim uses it to size the first exit
     * slide.
     */
    private var mMeasuredWidth: Int = 0

    init {
        isLocalAr = LocaleUtils.getLanguage() == "ar"
        mGiftContainer = giftFlowContainer
        if (inAnim == null) {
            inAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in) as TranslateAnimation
        }

        // destroy is the counterpart that unregisters; clear calls it too.
        EventBus.register(this)
    }


    fun addGiftFlow(giftItem: JMGiftAnimBean) {
        Logger.info(TAG, "_addGiftFlow->添加的大礼物名称为: + ${giftItem.giftName}, $giftItem")
        // In room pattern 24, a gift whose id appears in the room's rankIds is kept out of the
        // queue, but the price check below may still start a banner for it.
        if (!(BizHelper.getCurRoomPattern() == 24
                && IntArrayUtils.indexOf(
                        ServiceLocator.getService(RoomComponentProvider::class.java)
                            .roomSession.roomInfo.rankIds, giftItem.giftId) >= 0)) {
            /*
             * 将礼物存入礼物队列
             */
            if (mGiftFlowQueue.remainingCapacity() == 0) {
                // Drops the head so the add below cannot throw on a full queue.
                mGiftFlowQueue.poll()
            }
            mGiftFlowQueue.add(giftItem)
            Logger.debug(TAG, "_addGiftFlow---添加到mGiftFlowQueue, size=" + mGiftFlowQueue.size)
        }

        val combo = giftItem.combo.toInt()
        val comboGold = giftItem.comboGold.toInt()
        Logger.debug(TAG, "_addGiftFlow---combo=$combo, comboGold=$comboGold")
        // 判断实际的礼物总价值
        val totalPrice: Int =
                if (combo > 0) Math.max(comboGold, (giftItem.price * giftItem.giftNum * combo)) else (giftItem.price * giftItem.giftNum)


        val isImGift = giftItem.isImGift
        if (totalPrice > 0 && !isImGift) {
            // Starts a banner only when the top activity's simple class name equals the room
            // controller name, so gifts that arrive while another screen is on top are only
            // queued.
            if (JMImConstant.ROOM_CONTROLLER_NAME == com.blankj.utilcode.util.ActivityUtils.getTopActivity().javaClass.simpleName) {
                startGiftFlow(giftItem)
            }
        }
    }

    /**
     * 更新礼物流光
     */
    fun updateGiftFlow(giftAnimBean: JMGiftAnimBean, currFlowQueueSize: Int) {
        Logger.debug(
                TAG,
                "_updateGiftFlow---礼物连击--更新礼物流光,senderId=" + giftAnimBean.senderId + ", currFlowQueueSize=" + currFlowQueueSize
        )
        var enableDelay = false
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        if (userSession != null) {
            val myProfile = userSession.masterProfile
            if (myProfile != null) {
                enableDelay = myProfile.id == giftAnimBean.senderId
            }
        }
        // The dismiss timer restarts at 3100 ms when the current user sent this gift or the caller
        // reports an empty flow queue; otherwise the existing countdown keeps running.
        if (enableDelay || currFlowQueueSize < 1) {
            mHandler.removeCallbacks(mDismissGiftFlowTask)
            mHandler.postDelayed(mDismissGiftFlowTask, DISMISS_FLOW_DELAY)
        }
        mCurrentGiftFlow = giftAnimBean

        val combo = giftAnimBean.combo.toInt()
        val comboGold = giftAnimBean.comboGold.toInt()
        Logger.debug(TAG, "_updateGiftFlow---combo=$combo, comboGold=$comboGold")
        // 判断实际的礼物总价值
        val totalPrice =
                if (combo > 0) Math.max(comboGold, (giftAnimBean.price * giftAnimBean.giftNum * combo)) else (giftAnimBean.price * giftAnimBean.giftNum)

        Logger.info(TAG, "WOOHOO_GIFT---_updateGiftFlow---流光礼物总价值:totalPrice=" + totalPrice)
        val tvX = mGiftView?.findViewById<TextView>(R.id.tvX)
        val tvGiftNum = mGiftView?.findViewById<TextView>(R.id.tvGiftCount)
        // Shows the cumulative count, e.g. giftNum 2 with combo 3 displays 6.
        val num = if (giftAnimBean.combo > 0) giftAnimBean.giftNum * giftAnimBean.combo else giftAnimBean.giftNum

        tvGiftNum?.text = "$num"
        // Both the "x" label and the number pulse together; on a null view the animator has no
        // target.
        startGiftCountAnim(tvX, GIFT_COUNT_ANIM_DURATION).start()
        startGiftCountAnim(tvGiftNum, GIFT_COUNT_ANIM_DURATION).start()
        // 根据等级切换背景色
        mGiftView?.findViewById<ImageView>(R.id.fly_gift_bg)?.setImageResource(getFlowBgRes(totalPrice))
    }


    private fun startGiftFlow(giftAnimBean: JMGiftAnimBean) {
        Logger.info(TAG, "_startGiftFlow---$giftAnimBean")
        // Stored before posting to the UI thread; the block reads this field when it runs, so it
        // shows whichever gift was set last.
        mCurrentGiftFlow = giftAnimBean

        runOnUi {
            val giftItem = mCurrentGiftFlow ?: return@runOnUi
            var giftEffectView: View?
            mGiftView = mGiftContainer?.getChildAt(0)
            // A child already in the container means a banner is showing, and a second banner is
            // never stacked on it.
            if (mGiftView != null) {
                return@runOnUi
            } else {
                val combo = giftItem.combo.toInt()
                val comboGold = giftItem.comboGold.toInt()
                Logger.debug(TAG, "_startGiftFlow---combo=" + combo + ", comboGold=" + comboGold)
                // 判断实际的礼物总价值
                val totalPrice =
                        if (combo > 0) Math.max(
                                comboGold,
                                (giftItem.price * giftItem.giftNum * combo)) else (giftItem.price * giftItem.giftNum)

                Logger.info(
                        TAG,
                        "WOOHOO_GIFT---_startGiftFlow---流光礼物总价值:totalPrice=" + totalPrice
                )
                // Gifts worth less than the level-0 threshold get no banner, though
                // mCurrentGiftFlow was already set above.
                if (totalPrice < ServiceLocator.getService(GiftManager::class.java)
                                .getGiftEffectsThresholdByLevel("giftStreamerLevel0")) {
                    return@runOnUi
                }
                giftEffectView = LayoutInflater.from(mContext)
                        .inflate(R.layout.gift_distribute_layout, mGiftContainer, false)
                mGiftView = giftEffectView
                mGiftView?.setTag(giftItem.giftType)
                GlideLoader.loadCircleAvatar(
                        mGiftView?.findViewById<ImageView>(R.id.ivSenderAvatar),
                        giftItem.senderIconUrl
                )

                mGiftView?.findViewById<TextView>(R.id.tv_gift_5_send)
                        ?.text = checkLength(giftItem.senderName)
                //礼物接受者
                val mGiftHit = mGiftView?.findViewById<TextView>(R.id.txtGiftHit1)
                // Both names go through checkLength so long names fit the banner.
                mGiftHit?.text = checkLength(giftItem.receiverName)
                // Records when this banner got its receiver text.
                mGiftHit?.tag = System.currentTimeMillis()

                val tvX = mGiftView?.findViewById<TextView>(R.id.tvX)
                val tvGiftNum =
                        mGiftView?.findViewById<TextView>(R.id.tvGiftCount)
                val num =
                        if (giftItem.combo > 0) giftItem.giftNum * giftItem.combo else giftItem.giftNum

                tvGiftNum?.text = "$num"
                startGiftCountAnim(tvGiftNum, GIFT_COUNT_ANIM_DURATION).start()
                startGiftCountAnim(tvX, GIFT_COUNT_ANIM_DURATION).start()

                // 礼物图片
                val giftImage = mGiftView?.findViewById<ImageView>(R.id.iv_gift_5_pic)
                // Shows the mysterious drawable until the animated image loads.
                GlideLoader.loadImage(
                        giftImage,
                        giftItem.imgSmallAnimUrl,
                        R.drawable.mysterious
                )

                startAnim(giftImage).start()

                // 根据等级切换背景色
                mGiftView?.findViewById<ImageView>(R.id.fly_gift_bg)?.setImageResource(getFlowBgRes(totalPrice))

                if (null != mGiftView) {
                    // Measuring with unspecified specs gives the view's natural width before it is
                    // attached; disappearAnim needs this width later.
                    mGiftView?.measure(0, 0)
                    mMeasuredWidth = mGiftView?.measuredWidth ?: 0

                    mGiftContainer?.addView(mGiftView)

                    mGiftView?.startAnimation(inAnim)

                    // inAnim is one shared instance, so each new banner replaces the listener of
                    // the previous one.
                    inAnim?.setAnimationListener(object : Animation.AnimationListener {


                        override fun onAnimationEnd(animation: Animation) {
                            // The dismiss countdown starts only after the slide-in finishes.
                            mHandler.postDelayed(mDismissGiftFlowTask, DISMISS_FLOW_DELAY)
                        }

                        override fun onAnimationStart(animation: Animation) {
                        }
                        override fun onAnimationRepeat(animation: Animation) {
                        }
                    })

                }
            }
        }
    }

    /**
     * 获取大礼物流的背景
     *
     * @return 背景，如：drawable.gift_fly_level5_bg
     */

    private fun getFlowBgRes(totalPrice: Int): Int {
        val level1: Long = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftStreamerLevel1")
        val level2: Long = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftStreamerLevel2")
        val level3: Long = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftStreamerLevel3")
        val level4: Long = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftStreamerLevel4")
        val level5: Long = ServiceLocator.getService(GiftManager::class.java).getGiftEffectsThresholdByLevel("giftStreamerLevel5")
        // Picks the highest level whose threshold totalPrice reaches; e.g. with level1 = 100 and
        // level2 = 500, a total of 300 gives level 1 and 99 gives level 0. If thresholds are not
        // ascending, fall-through cases end in the level 0 background.
        return if (totalPrice < level1) {
            R.drawable.gift_fly_level0_bg
        } else if (totalPrice >= level1 && totalPrice < level2) {
            R.drawable.gift_fly_level1_bg
        } else if (totalPrice >= level2 && totalPrice < level3) {
            R.drawable.gift_fly_level2_bg
        } else if (totalPrice >= level3 && totalPrice < level4) {
            R.drawable.gift_fly_level3_bg
        } else if (totalPrice >= level4 && totalPrice < level5) {
            R.drawable.gift_fly_level4_bg
        } else if (totalPrice >= level5) {
            R.drawable.gift_fly_level5_bg
        } else {
            R.drawable.gift_fly_level0_bg
        }
    }

    /**
     * 获取礼物流光动画
     *
     * @param tvGiftCount 礼物数量View
     */
    fun startGiftCountAnim(tvGiftCount: View?, l: Long = 500L): ObjectAnimator {
        // Scales up to 1.5 and back to 1.0 across the duration, a single pulse; callers must call
        // start().
        val holderX = PropertyValuesHolder.ofFloat("ScaleX", 1.0f, 1.5f, 1.0f)
        val holderY = PropertyValuesHolder.ofFloat("ScaleY", 1.0f, 1.5f, 1.0f)
        return ObjectAnimator.ofPropertyValuesHolder(tvGiftCount, holderX, holderY)
                .apply { duration = l }
    }

    /**
     * 还回来一个处理过的文字
     */
    private fun checkLength(text: String): String {
        // Weighs each character in U+4E00..U+9FA5 as 2 and any other as 1; once the running weight
        // passes 8 it appends "..." and stops. E.g. "abcdefghij" gives "abcdefgh..." and five such
        // characters give the first four plus "...". An empty string returns empty.
        var count = 0
        var text1 = ""
        val c = text.length
        val p = Pattern.compile("[\u4e00-\u9fa5]")
        var m: Matcher
        // Walks UTF-16 units, so a surrogate pair counts as two characters of weight 1.
        for (i in 0 until c) {
            val s = text[i].toString()
            m = p.matcher(s)
            if (m.matches()) {
                count += 2
            } else {
                count += 1
            }
            if (count > 8) {
                text1 += "..."
                break
            } else {
                text1 += s
            }
        }
        return text1
    }

    /**
     * True when no banner is current or the current user sent this gift; false only when the
     * current banner's sender is the current user and someone else sent this gift.
     */
    private fun isVisible(giftItem: JMGiftAnimBean): Boolean {
        if (mCurrentGiftFlow == null) {
            return true
        }
        val userId = ChatUtils.getCurrentUserId()
        if (userId == giftItem.senderId) {
            return true
        } else {
            var flag = true
            if (userId != giftItem.senderId && mCurrentGiftFlow != null && userId == mCurrentGiftFlow!!.senderId) {
                flag = false
            }
            return flag
        }
    }

    /**
     * Builds an exit in two 400 ms phases: first a nudge of a quarter of the measured width, then
     * a fly-out past the opposite screen edge while alpha fades to 0. E.g. a width of 400 gives a
     * 100 px nudge.
     */
    private fun disappearAnim(view: View): AnimatorSet {
        var moveLeft: ObjectAnimator? = null
        var moveRight: ObjectAnimator? = null
        // For Arabic the nudge goes to negative X and the exit toward +screen width; otherwise
        // both directions are mirrored.
        if (isLocalAr) {
            moveLeft = ObjectAnimator.ofFloat(view, "TranslationX", 0f, -(mMeasuredWidth * DISAPPEAR_RATIO))
                .apply { duration = 400 }
            val rightX = PropertyValuesHolder.ofFloat("TranslationX", -(mMeasuredWidth * DISAPPEAR_RATIO), SysEnv.SCREEN_WIDTH.toFloat())
            val rightY = PropertyValuesHolder.ofFloat("Alpha", 1f, 0f)
            moveRight = ObjectAnimator.ofPropertyValuesHolder(view, rightX, rightY).apply { duration = 400 }
        } else {
            moveLeft = ObjectAnimator.ofFloat(view, "TranslationX", 0f, mMeasuredWidth * DISAPPEAR_RATIO)
                .apply { duration = 400 }
            val rightX = PropertyValuesHolder.ofFloat("TranslationX", mMeasuredWidth * DISAPPEAR_RATIO, -SysEnv.SCREEN_WIDTH.toFloat())
            val rightY = PropertyValuesHolder.ofFloat("Alpha", 1f, 0f)
            moveRight = ObjectAnimator.ofPropertyValuesHolder(view, rightX, rightY).apply { duration = 400 }
        }

        val set = AnimatorSet()
        // Runs the fly-out only after the nudge ends.
        set.play(moveRight).after(moveLeft)
        return set
    }

    /**
     * 清除
     */
    fun clear() {
        Logger.debug(TAG, "clear")
        // Drops every banner without the exit animation.
        mGiftContainer?.clearAnimation()
        mGiftContainer?.removeAllViews()
        mHandler.removeCallbacksAndMessages(mDismissGiftFlowTask)
        // A null token removes every pending callback and message on this handler, including the
        // dismiss task.
        mHandler.removeCallbacksAndMessages(null)
        // Also unregisters from EventBus, so the instance should not be reused after clear.
        destroy()
    }

    /**
     * 销毁
     */
    fun destroy() {
        // Makes sameFlow return false until a new gift starts.
        mCurrentGiftFlow = null
        EventBus.unregister(this)
    }

    /**
     * 移除连击礼物流光界面
     */
    fun hideGiftBannerImmediately() {
        // With no banner this returns quietly; a pending dismiss task that later finds the
        // container empty only logs and returns.
        if ((mGiftContainer?.childCount ?: 0) <= 0) {
            return
        }
        Logger.debug("JQGiftFlowManager", "hideGiftBannerImmediately---移除礼物流光")
        mGiftContainer?.clearAnimation()
        // Removes the banner with no exit animation, does not reset mCurrentGiftFlow and leaves
        // any scheduled dismiss task in place.
        mGiftContainer?.removeViewAt(0)
    }

    /**
     * 移除大礼物流光view
     */
    private fun removeGiftFlowView() {
        (mContext as Activity).runOnUiThread(Runnable {
            val child = mGiftContainer?.getChildAt(0)
            if (null == child) {
                Logger.debug(TAG, "大礼物item 为空了")
                return@Runnable
            }
            // Kept in mSet, so each dismissal overwrites the previous set reference.
            mSet = disappearAnim(child)
            mSet?.start()
            mSet?.addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            mHandler.post {
                                // Checks again at removal time, since hideGiftBannerImmediately or
                                // clear may have emptied the container during the exit animation.
                                if ((mGiftContainer?.childCount ?: 0) <= 0) {
                                    return@post
                                }
                                Logger.debug(TAG, "礼物流光结束---移除")
                                mGiftContainer?.clearAnimation()
                                mGiftContainer?.removeViewAt(0)
                                // Cleared only after the view is gone, so sameFlow keeps matching
                                // combos until the exit completes.
                                mCurrentGiftFlow = null

                                EventBus.post(PlayerCacheMarker())
                            }
                        }
                    })
        })
    }


    /**
     * 弹跳
     */
    fun startAnim(giftImage: View?, l: Long = 2500L): ObjectAnimator {
        // Squashes to 0.5, overshoots to 1.2 and settles at 1.0 over 2500 ms by default; callers
        // must call start().
        val holderX = PropertyValuesHolder.ofFloat("ScaleX", 1.0f, 0.8f, 0.5f, 1.2f, 0.9f, 1.0f)
        val holderY = PropertyValuesHolder.ofFloat("ScaleY", 1.0f, 0.8f, 0.5f, 1.2f, 0.9f, 1.0f)
        return ObjectAnimator.ofPropertyValuesHolder(giftImage, holderX, holderY)
                .apply { duration = l }
    }

    /**
     * 流光礼物是否存在
     */
    fun isHasGift(): Boolean {
        // Reports any child in the container, including a banner that is still running its exit
        // animation.
        return (mGiftContainer?.childCount ?: 0) > 0
    }

    /**
     * 是否是同一个流光
     */
    fun sameFlow(giftItem: JMGiftAnimBean): Boolean {
        val currentTime = mCurrentGiftFlow?.sendTime ?: 0L
        // Counts as the same combo only when gift, sender, room and receiver all match the current
        // banner and sendTime is at most 3 units later; an earlier sendTime gives a negative
        // difference and also passes. A negative combo never matches.
        return giftItem.combo >= 0 && mCurrentGiftFlow != null
                && giftItem.giftId == mCurrentGiftFlow?.giftId
                && giftItem.senderId == mCurrentGiftFlow?.senderId
                && giftItem.roomId == mCurrentGiftFlow?.roomId
                && giftItem.receiverId == mCurrentGiftFlow?.receiverId
                && (giftItem.sendTime - currentTime)  <= 3;
    }

    companion object {
        /**
         * Fraction of the measured banner width used for the first exit nudge.
         */
        private const val DISAPPEAR_RATIO = 0.25f
        const val DISMISS_FLOW_ANIM_DURATION = 400L
        /**
         * Milliseconds a banner stays after its slide-in, or after a qualifying update, before the
         * exit starts.
         */
        const val DISMISS_FLOW_DELAY = 3100L
        const val GIFT_COUNT_ANIM_DURATION = 350L
        const val TAG = "JQGiftFlowManager"
    }
}
