/*
 * Queues big-gift animations and plays them one at a time in a view that it adds to the given
 * container. addGift drops duplicates and adds gifts to a priority queue ordered by
 * AnimBeanComparator. startGift takes the head of the queue only while the shared
 * BigGiftStateManager flag says nothing is showing. Paths containing ".woh" are fetched through
 * JQGiftAnimResManager, and playback continues in onResDownloadEvent when a matching ResData
 * arrives. Other gifts play at once if their local data exists. The end listener resets the flag,
 * currTypeLiveData and events, then calls startGift again, so the chain runs until the queue is
 * empty and AllGiftsFinishedEvent is posted.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import com.tellalor.sing.app.gift.view.JQGiftAnimView
import com.tellalor.sing.service.gift.JQGiftAnimResManager
import com.tellalor.sing.service.gift.OperationResult
import com.tellalor.sing.service.gift.data.AnimBeanComparator
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.gift.data.ResData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.util.IntArrayUtils
import com.tellalor.viewmodel.ViewModelHelper
import app.gift.GiftManager
import app.log.Logger
import app.player.model.AllGiftsFinishedEvent
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.PriorityBlockingQueue

/**
 * 播放大礼物
 */
class JQBigGiftShowManager(context: Context, container: ViewGroup) {
    /**
     * 礼物动画播放器
     */
    private var mJQGiftAnimView: JQGiftAnimView?

    private var mJQGiftAnimViewModel: JQGiftAnimViewModel

    /**
     * 大礼物动画队列
     */
    private val mBigAnimList: PriorityBlockingQueue<JMGiftAnimBean>

    /**
     * 当前正在播放的礼物数据
     */
    private var mCurrentGiftAnimBean: JMGiftAnimBean? = null


    /**
     * Builds the player view, attaches it to the container, and takes the application-scoped view
     * model from ViewModelHelper, so currTypeLiveData is shared beyond this manager.
     */
    init {
        val animView = JQGiftAnimView(context)
        mJQGiftAnimView = animView
        container.addView(animView)
        mJQGiftAnimViewModel = ViewModelHelper.getApplicationModel(JQGiftAnimViewModel::class.java) as JQGiftAnimViewModel
        // The end listener reads giftType before mCurrentGiftAnimBean is cleared, because
        // GiftCountEvent needs it afterwards. It falls back to 1 when no gift is current.
        mJQGiftAnimView?.setRoomGiftAnimationListener(object : RoomGiftAnimationListener {
            override fun onGiftAnimationEnd() {
                var currType = 1
                if (mCurrentGiftAnimBean != null) {
                    currType = mCurrentGiftAnimBean!!.giftType
                }
                Logger.debug(
                    "MarqueeManager",
                    "onGiftAnimationEnd---头条礼物动画播放完毕,设置currTypeLiveData=-1"
                )
                // LiveData allows setValue only on the main thread; from any other thread the -1
                // must be posted and arrives later.
                if (isMainThread) {
                    mJQGiftAnimViewModel.currTypeLiveData.setValue(-1)
                } else {
                    mJQGiftAnimViewModel.currTypeLiveData.postValue(-1)
                }
                mCurrentGiftAnimBean = null
                // The flag must be false before startGift runs, because startGift polls nothing
                // while it is true.
                BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
                EventBus.post(OperationResult.GiftAnimEvent(null))
                EventBus.post(OperationResult.GiftCountEvent(currType))
                Logger.debug(
                    "JQBigGiftShowManager",
                    "JQBigGiftShowManager---onAnimationEnd,礼物动画播放完毕,尝试播下一个--->startGift()"
                )
                startGift()
            }
        })
        EventBus.register(this)
        // For PriorityBlockingQueue, 150 is only the starting array size, and the queue grows past
        // it. poll returns the element that AnimBeanComparator ranks first, not the oldest.
        mBigAnimList = PriorityBlockingQueue(150, AnimBeanComparator())
    }

    private fun isVisible(jmGiftAnimBean: JMGiftAnimBean): Boolean {
        return true
    }

    /**
     * A missing resource is a failure for this play: the download request is only fired, and the
     * caller moves on without putting the polled gift back into the queue here.
     */
    private fun checkGiftDataIsExist(jmGiftAnimBean: JMGiftAnimBean): Boolean {
        if (!isGiftDataExist(jmGiftAnimBean)) {
            downloadGiftWhenShow(jmGiftAnimBean)
            return false
        }
        return true
    }

    /**
     * 播放时,礼物资源不存在,需要立即发起下载请求
     */
    private fun downloadGiftWhenShow(jmGiftAnimBean: JMGiftAnimBean) {
        Logger.info(
            "JQBigGiftShowManager",
            "downloadGiftWhenShow---礼物资源不存在,开始下载"
        )
        ServiceLocator.getService(GiftManager::class.java)
            .requestDownloadGiftWhenShow(jmGiftAnimBean)
    }

    /**
     * 礼物是否存在
     */
    private fun isGiftDataExist(jmGiftAnimBean: JMGiftAnimBean): Boolean {
        // A positive giftId is looked up by id. Otherwise the lookup uses mutAnimationPath, so for
        // example giftId 0 with a path checks the path alone.
        val dataExist: Boolean
        dataExist = if (jmGiftAnimBean.giftId > 0) {
            ServiceLocator.getService(GiftManager::class.java).giftDataManager
                .hasGiftData(jmGiftAnimBean.giftId)
        } else {
            ServiceLocator.getService(GiftManager::class.java).giftDataManager
                .hasGiftDataByPath(jmGiftAnimBean.mutAnimationPath)
        }
        return dataExist
    }

    /**
     * 大礼物资源下载失败，同步更新动画队列数据
     */
    private fun onLoadGiftResFailed() {
        // The flag is reset so that the nested startGift can poll the next gift instead of
        // returning at once.
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)

        //如果资源下载失败，继续下一个礼物动画的播放、下载
        startGift()
    }

    /**
     * 判断2个大礼物动画是否是同一个
     */
    private fun sameGift(item1: JMGiftAnimBean, item2: JMGiftAnimBean): Boolean {
        // All five fields must match. The same gift from the same sender with a different sendTime
        // counts as a new animation and is queued again.
        return item1.giftId == item2.giftId && item1.senderId == item2.senderId && item1.sendTime == item2.sendTime && item1.roomId == item2.roomId && item1.receiverId == item2.receiverId
    }

    /**
     * Takes one gift per call. The gift either starts playing, waits for an encrypted download, or
     * fails and recurses to the next one. Each failure adds a nested call, so a run of bad entries
     * is drained in one call chain.
     */
    private fun startGift() {
        Logger.debug(
            "JQBigGiftShowManager",
            "进入JQBigGiftShowManager的startGift(), JMBigGiftHelper.getInstance().isShowingBigGiftAnim=" + BigGiftStateManager.getInstance()
                .isShowingBigGiftAnim()
        )
        //大动画没有在播放时，才开始播放下一个
        if (!showingBigGiftAnim()) {
            Logger.info(
                "JQBigGiftShowManager",
                "WOOHOO_GIFT---JQBigGiftShowManager#startGift()"
            )
            if (mBigAnimList.size > 0) {
                Logger.debug(
                    "JQBigGiftShowManager",
                    "WOOHOO_GIFT---GiftShowManager有动画要播放"
                )
                // poll returns null if another thread emptied the queue after the size check.
                mCurrentGiftAnimBean = mBigAnimList.poll()
                //设置当前头条显示的礼物资源的数据类型
                if (mCurrentGiftAnimBean != null && mCurrentGiftAnimBean?.type == 13) {
                    Logger.debug(
                        "MarqueeManager",
                        "startGift---设置currTypeLiveData=" + mCurrentGiftAnimBean?.type
                    )
                    val currType =
                        if (mCurrentGiftAnimBean?.type == null) -1 else mCurrentGiftAnimBean?.type!!
                    if (isMainThread) {
                        //当前在主线程，直接设置
                        mJQGiftAnimViewModel.currTypeLiveData.setValue(currType)
                    } else {
                        //当前在子线程，投递到主线程
                        mJQGiftAnimViewModel.currTypeLiveData.postValue(currType)
                    }
                }
                if (mCurrentGiftAnimBean == null) {
                    Logger.debug(
                        "JQBigGiftShowManager",
                        "WOOHOO_GIFT---mCurrentGiftAnimBean == null"
                    )
                    // Returning here skips the empty-queue check at the end, and the flag is
                    // still false, so the next addGift or download event restarts the queue.
                    // An empty resource path below moves on to the next gift instead.
                    return
                }
                var resUrl: String
                val currentGiftId: Int = mCurrentGiftAnimBean!!.giftId
                // resUrl is the local path from giftDataManager when giftId is positive. Otherwise
                // it is mutAnimationPath, or an empty string when that path is empty.
                resUrl = if (currentGiftId > 0) {
                    ServiceLocator.getService(GiftManager::class.java).giftDataManager.getGiftLocalPath(
                        currentGiftId
                    )
                } else {
                    if (mCurrentGiftAnimBean == null || TextUtils.isEmpty(
                            mCurrentGiftAnimBean?.mutAnimationPath
                        )
                    ) {
                        ""
                    } else mCurrentGiftAnimBean?.mutAnimationPath!!
                }
                // The flag is still false here, so onLoadGiftResFailed leads straight into the
                // next queued gift.
                if (TextUtils.isEmpty(resUrl)) {
                    Logger.error(
                        "JQBigGiftShowManager",
                        "动画资源url为空"
                    )
                    onLoadGiftResFailed()
                    return
                }
                // The match looks for ".woh" anywhere in the string, not only at the end. Setting
                // the flag before the download makes later addGift calls only enqueue until the
                // ResData event decides the outcome.
                if (resUrl != null && resUrl.contains(".woh")) {
                    //加密资源
                    Logger.debug(
                        "JQBigGiftShowManager",
                        "JQBigGiftShowManager#startGift()---加载加密礼物动画资源"
                    )
                    BigGiftStateManager.getInstance().setShowingBigGiftAnim(true)
                    // The second argument becomes the requestId that onResDownloadEvent compares
                    // with the current giftId.
                    JQGiftAnimResManager.download(
                        resUrl,
                        if (mCurrentGiftAnimBean == null) 0L else mCurrentGiftAnimBean!!.giftId.toLong()
                    )
                } else {
                    //非加密资源
                    Logger.debug(
                        "JQBigGiftShowManager",
                        "尝试加载非加密礼物动画资源"
                    )
                    if (mCurrentGiftAnimBean != null) {
                        if (checkGiftDataIsExist(mCurrentGiftAnimBean!!)) {
                            Logger.debug(
                                "JQBigGiftShowManager",
                                "非加密礼物动画资源:已下载"
                            )
                            //礼物已经下载好
                            BigGiftStateManager.getInstance().setShowingBigGiftAnim(true)
                            // GiftAnimEvent carries the bean when playback starts and null when it
                            // ends, through the end listener.
                            EventBus.post(OperationResult.GiftAnimEvent(mCurrentGiftAnimBean))
                            Logger.debug(
                                "JQBigGiftShowManager",
                                "mJQGiftAnimView == null:" + (mJQGiftAnimView == null)
                            )
                            // This branch plays from mutAnimationPath. For a positive giftId,
                            // resUrl was used only to choose between the encrypted and plain
                            // branches.
                            mJQGiftAnimView?.playAnim(
                                mCurrentGiftAnimBean!!.mutAnimationPath,
                                mCurrentGiftAnimBean!!.animDynamicKeyValues
                            )
                        } else {
                            Logger.error(
                                "JQBigGiftShowManager",
                                "非加密礼物动画资源:不存在"
                            )
                            onLoadGiftResFailed()
                            return
                        }
                    }
                }
            }
            // Runs after this call's poll; the event is posted only when the queue is empty and no
            // gift is showing.
            if (mBigAnimList.size == 0 && !showingBigGiftAnim()) {
                Logger.debug(
                    "JQBigGiftShowManager",
                    "WOOHOO_GIFT---大动画播放完成了,检查大动画队列"
                )
                EventBus.post(AllGiftsFinishedEvent())
            }
        }
    }

    /**
     * Only giftType 1 or 2 go on. Any other type returns without calling startGift.
     */
    fun addGift(giftItem: JMGiftAnimBean) {
        Logger.info(
            "JQBigGiftShowManager",
            "进入JQBigGiftShowManager---addGift()方法, giftItem->$giftItem"
        )
        if (hasSameGift(giftItem)) {
            return
        }
        val giftType = giftItem.giftType
        if (giftType == 1 || giftItem.giftType == 2
        ) {
            Logger.info(
                "JQBigGiftShowManager",
                "WOOHOO_GIFT---GiftShowManager添加的大礼物名称为:" + giftItem.giftName
            )
            // 房间模式为24且礼物在房间礼物列表中时，不加入动画队列
            if (BizHelper.getCurRoomPattern() == 24 && IntArrayUtils.indexOf(
                    ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomBaseInfo()
                        .getRankIds(), giftItem.giftId
                ) >= 0
            ) {
            } else {
                if (mBigAnimList.remainingCapacity() == 0) {
                    mBigAnimList.poll()
                }
                mBigAnimList.add(giftItem)
            }
            startGift()
        }
    }

    /**
     * 结束
     */
    fun clear() {
        // Unlike destory, clear keeps the event subscription and the view, so the manager can take
        // new gifts afterwards. postValue is used whatever the thread, so the -1 lands
        // asynchronously.
        Logger.debug(
            "JQBigGiftShowManager",
            "JQBigGiftShowManager---clear()"
        )
        mCurrentGiftAnimBean = null
        mJQGiftAnimViewModel.currTypeLiveData.postValue(-1)
        //大礼物、Lv动画缓存列表清空
        mBigAnimList.clear()
        //停止播放
        mJQGiftAnimView?.stopAnim()
        //重置大动画播放状态
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
    }

    /**
     * 停止正在播放的动画
     */
    fun clearShowingAnim() {
        // Leaves the queue, the shared flag and currTypeLiveData as they are, so the next gift
        // starts only after something resets the flag.
        mCurrentGiftAnimBean = null
        //停止播放正在播放的动画
        mJQGiftAnimView?.stopAnim()
    }

    /**
     * 销毁
     */
    fun destory() {
        Logger.debug(
            "JQBigGiftShowManager",
            "JQBigGiftShowManager---destroy()"
        )
        // Unregistering first stops later ResData events from reaching this manager. The shared
        // flag and currTypeLiveData are not reset here.
        EventBus.unregister(this)
        //大礼物、Lv动画缓存列表清空
        mBigAnimList.clear()
        //移除动画View
        mJQGiftAnimView?.removeAllViews()
        //对象置空
        mJQGiftAnimView = null
    }

    /**
     * The current gift counts as a duplicate only while the flag is true. The queue check is a
     * linear scan over the iterator's snapshot of the queue.
     */
    fun hasSameGift(giftItem: JMGiftAnimBean): Boolean {
        //当前正在播放的动画是否已存在
        val hasSameGift =
            BigGiftStateManager.getInstance().isShowingBigGiftAnim() && mCurrentGiftAnimBean != null && sameGift(
                giftItem,
                mCurrentGiftAnimBean!!
            )
        if (hasSameGift) {
            return true
        }
        //队列中是否已存在
        val it: Iterator<JMGiftAnimBean> = mBigAnimList.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (sameGift(giftItem, item)) {
                return true
            }
        }
        return false
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so the startGift calls made from here run
     * there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResDownloadEvent(resData: ResData) {
        Logger.debug(
            "JQBigGiftShowManager",
            ("WOOHOO_GIFT---JMGiftShowManager#onResDownloadEvent()"
                    + ", type=" + resData.type + ", bufferSize=" + resData.bufferSize
                    + ", url:" + resData.url)
        )
        // A null current gift maps to 0. Example: the current giftId 57 and requestId 57 match, so
        // the result decides this gift; requestId 58 falls into the other branch.
        val currentAnimationPlayGiftId: Long =
            if (mCurrentGiftAnimBean == null) 0L else mCurrentGiftAnimBean!!
                .giftId.toLong()
        //判断是否为当前播放动画资源
        if (mCurrentGiftAnimBean != null && currentAnimationPlayGiftId == resData.requestId) {
            //结果判断
            if (resData.code == 0 && resData.bufferSize > 0) {
                Logger.debug(
                    "JQBigGiftShowManager",
                    "JMGiftShowManager#onResDownloadEvent---成功获取到动画特效资源"
                )
                //礼物已经下载完毕
                BigGiftStateManager.getInstance().setShowingBigGiftAnim(true)
                EventBus.post(OperationResult.GiftAnimEvent(mCurrentGiftAnimBean))
                Logger.debug(
                    "JQBigGiftShowManager",
                    "mJQGiftAnimView == null:" + (mJQGiftAnimView == null)
                )
                mJQGiftAnimView?.playAnim(resData, mCurrentGiftAnimBean?.animDynamicKeyValues)
            } else {
                Logger.error(
                    "JQBigGiftShowManager",
                    "WOOHOO_GIFT---JMGiftShowManager#onResDownloadEvent(), error:" + resData.errorMsg
                )
                onLoadGiftResFailed()
            }
        } else {
            //非当前播放礼物的资源下载完毕后会走进这里

            //切换礼物动画播放标识
            if (mCurrentGiftAnimBean == null) {
                BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
            }

            //继续下一个礼物动画的播放、下载
            startGift()
            Logger.debug(
                "JQBigGiftShowManager",
                "JMGiftShowManager#onResDownloadEvent---成功获取到动画特效资源:currentGiftId=" + currentAnimationPlayGiftId + ", resData.requestId=" + resData.requestId
            )
        }
    }

    /**
     * BigGiftStateManager is a singleton, so any code that sets its flag also pauses or releases
     * this queue.
     */
    private fun showingBigGiftAnim(): Boolean {
        return BigGiftStateManager.getInstance().isShowingBigGiftAnim()
    }

    private val isMainThread: Boolean
        //在主线程返回true,在子线程返回false
        private get() = Looper.getMainLooper().thread == Thread.currentThread()

    companion object {

        /**
         * TAG
         */
        const val TAG = "JQBigGiftShowManager"
    }

}
