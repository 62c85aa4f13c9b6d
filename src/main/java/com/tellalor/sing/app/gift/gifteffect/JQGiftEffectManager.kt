/*
 * Turns room broadcasts and local room events, delivered through EventBus subscriptions, into
 * visual effects over the given ViewGroup. Full-screen gift animations go through a
 * JQRoomGiftDistributor queue, marquees go to a MarqueeManager and flowing banners go to a
 * FlowingBannerManager; both managers are created on first use. Small gifts get a flying image
 * from the screen centre to the receiver's seat. A shared application-scoped JQGiftAnimViewModel
 * carries the type of the playing animation; type 13 stops every marquee except type 10. The two
 * pending VIP fields hold one level-up event while its file downloads, and destroy() must run on
 * the main thread to release all of this.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.util3.ChatUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonParser
import com.dalsarel.core.ResourceTool
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.substringStr
import com.tellalor.sing.app.common.data.JMFlyScreenBean
import com.tellalor.sing.app.gift.service.JMGiftModuleService
import com.tellalor.sing.app.gift.view.JMGiftAnimContainerView
import com.tellalor.sing.app.room.flowingbanner.FlowingBannerBean
import com.tellalor.sing.app.room.flowingbanner.FlowingBannerManager
import com.tellalor.sing.app.room.track.MarqueeBean
import com.tellalor.sing.app.room.track.MarqueeManager
import com.tellalor.sing.app.room.track.TopGiftMarqueeInfoBean
import com.tellalor.sing.roomplugins.bean.CommonActEvents
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.GiftResourceDownloader
import com.tellalor.sing.service.gift.OperationResult
import com.tellalor.sing.service.gift.data.AnimationParam
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.RoomClearScreenEvent
import com.tellalor.sing.service.room.basicmgr.RoomInfoRecord
import com.tellalor.sing.service.room.basicmgr.RoomSize
import com.tellalor.sing.service.room.bean.JMChairCoordinateBean
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import app.display2.DensityUtil
import app.display2.MmkvPrefs
import org.greenrobot.eventbus.Subscribe
import app.gift.GiftAnimFactory
import app.gift.GiftManager
import app.player.model.AllGiftsFinishedEvent
import app.player.model.PlayerSlotMarker
import event.EventBus
import app.util.LocaleUtils
import app.service.ServiceLocator
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmActivityExt
import pb.nano.JmCommonExt
import pb.nano.JmGiftExt
import pb.nano.JmRoomExt
import pb.nano.JmSystemExt
import pb.nano.JmUserExt
import com.tellalor.sing.util.ResourceUtils

/**
 * 1、添加礼物动画，放到礼物动画队列。
 * 2、礼物跑马灯显示。
 * 3、飘屏小礼物显示。
 * 4、处理不同的通知，进入房间、VIP进房、VIP上线、VIP升级。
 */
class JQGiftEffectManager(internal val mViewGroup: ViewGroup) {

    /**
     * 上下文对象
     */
    private val mContext: Context = mViewGroup.context

    /**
     * 礼物分发类
     */
    private var mRoomGiftDistribute: JQRoomGiftDistributor? = null

    /**
     * 礼物容器在父布局中的下标
     */
    private var index: Int = 0

    /**
     * Kept as a field so destroy() can remove the same observer instance from the shared LiveData;
     * it only reacts to type 13.
     */
    private val currAnimGiftTypeObserver: Observer<Int>
    /**
     * Created lazily by showAward; until the first marquee arrives it is null, so the
     * stopCurrentMarqueeExcept calls in the observer and addGiftAnim do nothing.
     */
    private var trackManager: MarqueeManager? = null
    /**
     * Created lazily by showFlowingBanner on the first banner, then reused for every later banner
     * from this manager.
     */
    private var flowingBannerManager: FlowingBannerManager? = null

    /**
     * VIP升级动画资源未下载情况下，等待下载完成时的缓存
     */
    private var pendingBroadcastRoomVipLevelUp: JmRoomExt.BroadcastRoomVipLevelUp? = null

    /**
     * VIP升级动画资源未下载情况下，下载完成后进行动画播放的bean
     */
    private var vipLevelUpGiftAnimBean: JMGiftAnimBean? = null

    /**
     * 通用礼物动画Vm
     */
    private var jqGiftAnimViewModel: JQGiftAnimViewModel? = null

    /**
     * The ViewModel is application-scoped, so its currTypeLiveData outlives this manager and is
     * shared with any other holder of the same model. The distributor is built from the same
     * ViewGroup the effects are drawn into.
     */
    init {
        jqGiftAnimViewModel = ViewModelHelper.getApplicationModel(JQGiftAnimViewModel::class.java)
        mRoomGiftDistribute = JQRoomGiftDistributor(mViewGroup)
        EventBus.register(this)
        // Receives the type written by addGiftAnim (13) and by destroy (-1); every value except 13
        // is only logged.
        currAnimGiftTypeObserver = Observer {
            Logger.debug(
                "MarqueeManager", "mCurrAnimGiftTypeObserver---onChanged(type=" + it + ")"
            )
            // 头条礼物动画开始播放
            if (it == 13) {
                Logger.debug(
                    "MarqueeManager", "mCurrAnimGiftTypeObserver---头条礼物播放动效时,不播放跑马灯"
                )
                // 停止当前的跑马灯
                trackManager?.stopCurrentMarqueeExcept(10)
            }
        }
        // The observer is attached only if a lifecycle owner is found now; if the view has no
        // owner at construction time, the type 13 marquee stop is done only by addGiftAnim itself.
        val lifecycleOwner = mViewGroup.findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            jqGiftAnimViewModel?.currTypeLiveData?.observe(lifecycleOwner, currAnimGiftTypeObserver)
        }
    }

    /**
     * Tears down in a fixed order: reset the shared type, detach the observer, destroy the
     * distributor, drop the pending VIP download state, reset the big-gift state and stop
     * receiving events.
     */
    fun destroy() {
        // Writing -1 before removing the observer keeps a stale 13 from staying in the
        // application-scoped LiveData for the next manager; LiveData setValue must be called on
        // the main thread.
        jqGiftAnimViewModel?.currTypeLiveData?.value = -1
        jqGiftAnimViewModel?.currTypeLiveData?.removeObserver(
            currAnimGiftTypeObserver
        )
        // The null check plus null assignment makes a second destroy() call skip the distributor
        // instead of destroying it twice.
        if (mRoomGiftDistribute != null) {
            mRoomGiftDistribute!!.destroy()
            mRoomGiftDistribute = null
        }
        // Clearing both fields means a download that finishes after destroy no longer matches the
        // identity check in onGiftReloadFinishEvent.
        pendingBroadcastRoomVipLevelUp = null
        vipLevelUpGiftAnimBean = null
        // Resets the singleton big-gift state, which other code may read, so it does not carry
        // over to the next room.
        BigGiftStateManager.getInstance().reset()
        EventBus.unregister(this)
    }

    /**
     * Decides whether the seat-flight image is shown. With no current bean it always shows;
     * otherwise it shows when the current user sent the new gift or did not send the current one.
     * Example: current user 7, current bean sent by 7, new bean sent by 9 gives 7 == 9 false and 7
     * != 7 false, so it is hidden.
     */
    private fun isVisible(launchBean: JMGiftAnimBean): Boolean {
        val lastBean = mCurrentAnimBean
        return lastBean == null || ChatUtils.getCurrentUserId()
            .let { it == launchBean.senderId || it != lastBean.senderId }
    }

    /**
     * Single entry point into the distributor queue for full-screen animations; game gifts are
     * skipped entirely, and type 13 also updates the shared type and clears what is already
     * showing.
     */
    private fun addGiftAnim(giftAnimBean: JMGiftAnimBean) {
        Logger.debug(TAG,
            "_addGiftAnim--->mRoomGiftDistribute?._addGiftAnim(type=${giftAnimBean.giftType}(1--大礼物;2--活动动画))")
        if (!giftAnimBean.isGameGift) {
            // 如果是头条礼物动画
            if (giftAnimBean.type == 13) {
                // The LiveData write reaches the observer, which also calls
                // stopCurrentMarqueeExcept(10); the direct call below still covers the case where
                // the observer was never attached.
                Logger.debug(
                    "MarqueeManager", "addGiftAnim---设置currTypeLiveData=" + 13
                )
                // 设置当前礼物类型
                jqGiftAnimViewModel?.currTypeLiveData?.value = 13
                // 停止当前的跑马灯
                trackManager?.stopCurrentMarqueeExcept(10)
            }
            mRoomGiftDistribute?.addGiftAnimItem(giftAnimBean)
            // 如果是播放的头条礼物动画,要移除其他动画
            if (giftAnimBean.type == 13) {
                // Runs after addGiftAnimItem, so the new type 13 item is already in the
                // distributor when clearShowingAnim is called.
                mRoomGiftDistribute?.clearShowingAnim()
            }
        }
    }

    /**
     * Hands the bean to the distributor's flow display; game gifts are skipped here as in
     * addGiftAnim.
     */
    private fun addGiftFlow(giftAnimBean: JMGiftAnimBean) {
        Logger.debug("JQGiftEffectManager",
            "addGiftToView--->mRoomGiftDistribute?.addGiftFlow(type=${giftAnimBean.giftType}(1--大礼物;2--活动动画))")
        if (!giftAnimBean.isGameGift) {
            mRoomGiftDistribute?.addGiftFlow(giftAnimBean)
        }
    }

    /**
     * Read only by isVisible as the previously playing bean; while it is null every seat flight is
     * shown.
     */
    private var mCurrentAnimBean: JMGiftAnimBean? = null

    /**
     * Resolves the seat's screen coordinate from JMGiftModuleService and starts the flight from
     * endPoint to it; a missing coordinate logs an error and drops the flight.
     */
    private fun checkInitView(
        isNeedSkipPosition: Boolean,
        launchPoint: JMGiftAnimBean,
        endPoint: JMChairCoordinateBean,
        chairPosition: Int,
    ) {
        // The chair index is 1-based unless isNeedSkipPosition is true. doAnimation passes false,
        // so chair 3 is looked up as coordinate position 2.
        val position = if (isNeedSkipPosition) chairPosition else chairPosition - 1
        // 获取麦位的坐标
        val chairCoordinate: JMChairCoordinateBean? =
            ServiceLocator.getBaseService(
                JMGiftModuleService::class.java
            ).getChairCoordinates(position)
        if (chairCoordinate == null) {
            Logger.error(TAG, " chairPosition's Coordinate is null")
            return
        }
        Logger.debugFormatted(
            TAG, "Chair anim chairPosition=%d, x=%f, y=%f",
            chairPosition, chairCoordinate.x, chairCoordinate.y
        )
        startOwnerAnim(launchPoint, endPoint, chairCoordinate)

    }

    /**
     * 校验动画资源是否存在
     */
    private fun checkResExists(assetPath: String?): Boolean {
        // Null or empty paths count as missing, which sends onVipLevelUpEvent down the download
        // path.
        if (TextUtils.isEmpty(assetPath)) {
            return false
        }
        // The local file path is derived from the CDN URL and the SVGA folder of
        // GiftResourceDownloader, so this checks the same file the download writes.
        val svgaLocalFilePath =
            GiftResourceDownloader.buildLocalPath(
                JMPathData.getOssCdnResourceUrl(assetPath),
                GiftResourceDownloader.svgaPath
            )
        return FileUtils.isFileExists(
            svgaLocalFilePath
        )
    }

    /**
     * Starts the seat flight for a gift: the screen centre is the start point, and the receiver's
     * chair index from the room session picks the target seat.
     */
    private fun doAnimation(launchBean: JMGiftAnimBean) {
        // 屏幕中心的坐标,作为礼物飘出的起点
        val roomOwnerCoordination: JMChairCoordinateBean? = ServiceLocator.getBaseService(
            JMGiftModuleService::class.java
        ).getScreenCenterCoordinate()

        // Without a centre coordinate there is no start point, so nothing is drawn.
        if (roomOwnerCoordination == null) {
            Logger.error(TAG, "launchBean or roomOwnerCoordination is null")
            return
        }
        // This local index shadows the index field; the field is used only by startOwnerAnim.
        val index: Int = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
            .getChairsInfo().findChairIndexByPlayer(launchBean.receiverId)

        // The highest accepted chair index depends on the room's seat count: 9 for 20-seat rooms,
        // otherwise 8.
        val count: Int = if (ServiceLocator.getService(RoomComponentProvider::class.java)
                .roomSession.getRoomInfo()
                .getSeatCount() == 20
        ) 9
        else 8

        // A receiver who is not on a chair, or whose index is above the limit, gets no flight.
        // Example: in an 8-limit room, index 9 is skipped.
        if (index >= 0 && index <= count) {
            checkInitView(false, launchBean, roomOwnerCoordination, index)
        }

    }

    /**
     * 启动送礼物动画
     */
    private fun startOwnerAnim(
        launchPoint: JMGiftAnimBean,

        endPoint: JMChairCoordinateBean,

        chairCoordinate: JMChairCoordinateBean,
    ) {

        // Seat flights of other users are hidden according to isVisible.
        if (!isVisible(launchPoint)) {
            return
        }
        Logger.debug(TAG, "startOwnerAnim---显示礼物飘向麦位动画")
        val sendImage = ImageView(mContext)
        // Size in dp; it is converted here with ResourceTool.dp2px and below with
        // DensityUtil.dp2px.
        val image_size = 60F //dp
        // The image is added to mViewGroup here and removed only when its fade-out ends.
        val layoutParams = FrameLayout.LayoutParams(
            ResourceTool.dp2px(image_size),
            ResourceTool.dp2px(image_size)
        )

        // 找到礼物的容器下标
        for (i in 0 until mViewGroup.childCount) {
            // Scans every child, so the index of the last JMGiftAnimContainerView wins. If none is
            // found, the field keeps the value from the previous call, starting at 0.
            val child = mViewGroup.getChildAt(i)
            if (child is ViewGroup && child is JMGiftAnimContainerView) {
                index = i
            }
        }
        // 将礼物图片插入到礼物容器的前一个位置
        if (index > 0) {
            // Inserting at index - 1 places the image before the child that sits just ahead of the
            // gift container, so it is drawn beneath the container's animations.
            mViewGroup.addView(sendImage, index - 1, layoutParams)
        } else {
            // With index 0 the image is appended as the last child and is drawn above all others.
            mViewGroup.addView(sendImage, layoutParams)
        }
        // 添加礼物图片
        if (launchPoint.giftId == 8) {

            // Gift id 8 uses the bundled flower drawable instead of a remote icon.
            GlideLoader.loadImage(sendImage, R.drawable.gift_flower)

        } else {
            Logger.info(
                TAG,
                "startOwnerAnim---startSmallGift, playerId = ${ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id}, " +
                        "giftId = ${launchPoint.giftId}, giftIconUrl = ${launchPoint.imgSmallAnimUrl}"
            )
            // The remote small icon is loaded with a fallback drawable.
            GlideLoader.loadImage(sendImage, launchPoint.imgSmallAnimUrl, R.drawable.mysterious)
        }
        // 从屏幕中心飘向麦位
        val holder1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
            "translationX",
            if (mViewGroup.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // In RTL layouts the X value is shifted by the screen width minus the image width.
                // Example: screen 1080 px, centre x 540, 60 dp = 180 px at density 3, gives 540 -
                // 1080 + 180 = -360.
                endPoint.x - DensityUtil.getScreenWidth() + DensityUtil.dp2px(
                    image_size
                )
            } else {
                endPoint.x
            },
            if (mViewGroup.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // The seat X gets the same RTL shift, so start and end stay consistent under
                // mirroring.
                chairCoordinate.x - DensityUtil.getScreenWidth() + DensityUtil.dp2px(
                    image_size
                )
            } else {
                chairCoordinate.x
            }
        )
        // Y needs no direction handling; it runs straight from the centre's y to the seat's y.
        val holder2: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat("translationY", endPoint.y, chairCoordinate.y)
        // Both scale holders run from 1 to 1, so the size stays at 60 dp for the whole flight.
        val holder3: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 1f)
        val holder4: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 1f)
        val scale: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(sendImage, holder1, holder2, holder3, holder4)
        // The timeline is a 1000 ms flight, then the fade is handed to ThreadUtils.runOnUiThreadDelayed with 1000, then a
        // 1000 ms fade. Removing sendImage when the fade ends is the only cleanup for the view
        // added above.
        scale.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Posted once the image reaches the seat, before the pause and fade begin.
                EventBus.post(PlayerSlotMarker())
                ThreadUtils.runOnUiThreadDelayed({
                    val endAnim: ObjectAnimator =
                        ObjectAnimator.ofFloat(sendImage, "alpha", 1f, 0f)
                    // The listener is attached right after start in the same main-thread run,
                    // before the first frame, so its end callback still fires.
                    endAnim.setDuration(1000)
                    endAnim.start()
                    endAnim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Detaches the image once it is fully transparent, so repeated gifts
                            // do not leave views behind.
                            mViewGroup.removeView(sendImage)
                        }
                    })
                }, 1000)

            }
        })
        // The duration is set before start(), so the flight takes the full 1000 ms.
        scale.duration = 1000
        scale.start()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayTreasureBoxOpenAnimEvent(event: CommonActEvents.PlayTreasureBoxOpenAnimEvent) {
        Logger.info(TAG, "onPlayTreasureBoxOpenAnimEvent")
        // handleRoomEvent always returns true here, so this guard never stops the event.
        if (!handleRoomEvent()) {
            return
        }
        // 播放宝箱开启动画时,移除其他动画
        mRoomGiftDistribute?.clearShowingAnim()
        // The clear runs before the new bean is built, so other showing animations are removed and
        // the treasure box animation is then queued with priority 6 and a 6000 ms duration.
        val jmGiftAnimBean = JMGiftAnimBean()
        jmGiftAnimBean.senderIconUrl =
            JMPathData.getHeadImgUrl(event.boxOpenedInfo.mvpIcon)
        jmGiftAnimBean.animDynamicKeyValues = HashMap()
        jmGiftAnimBean.giftType = 2
        jmGiftAnimBean.setMutAnimationPath(JMPathData.getOssCdnUrl(event.boxOpenedInfo.animation))
        jmGiftAnimBean.duration = 6000
        jmGiftAnimBean.sendTime = System.currentTimeMillis()
        jmGiftAnimBean.priority = 6
        addGiftAnim(jmGiftAnimBean)
    }

    /**
     * 打卡广播
     * effectsType=1代表横幅、effectsType=2代表动画
     */
    @Subscribe
    fun onCheckinBroadCast(bean: JmRoomExt.BroadcastRoomCheckin) {
        // Subscribed without a thread mode, unlike the other handlers, so both branches below post
        // their work to mMainHandler before touching views.
        Logger.info("RoomService_ChairCtrlTag_talkLog", " 打卡的广播 " + bean)
        // 清屏开关打开时不显示特效
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON") || !handleRoomEvent()) {
            Logger.debug(TAG, "房间清屏开关已经打开,不显示特效")
            return
        }
        // Only effectsType 1 (banner) and 2 (animation) are handled; any other value is ignored.
        when (bean.effectsType) {
            1 -> {
                // The banner type 6 bean carries the raw check-in broadcast for the banner manager
                // to render.
                val flowingBannerBean = FlowingBannerBean(6)
                flowingBannerBean.roomCheckin = bean
                mMainHandler.post { showFlowingBanner(flowingBannerBean) }
            }
            2 -> {
                val jmGiftAnimBean = JMGiftAnimBean()
                jmGiftAnimBean.senderIconUrl = JMPathData.getHeadImgUrl(bean.playerIcon)
                jmGiftAnimBean.setSenderName("")
                val animationParams: HashMap<String, AnimationParam> = HashMap()
                // 增加文字内容 tagWENZI
                var playerNickName: String = ""
                // Anonymous players show the localized mystery string; otherwise the nickname goes
                // through substringStr(10, "...").
                playerNickName = if (bean.isAnon) {
                    ResourceUtils.getString(R.string.Mystery)
                } else {
                    bean.playerNickname.substringStr(10, "...")
                }
                // The animation's text slot tagWENZI receives the name, a space, and the formatted
                // check-in days string.
                animationParams["tagWENZI"] = AnimationParam(
                    "tagWENZI", playerNickName + " " + ResourceUtils.getFormattedString(
                        R.string.OnRoomContinuousCheck_in2, bean.checkinDays.toString()
                    )
                )
                jmGiftAnimBean.animDynamicKeyValues = animationParams
                jmGiftAnimBean.giftType = 1
                val language = LocaleUtils.getLanguage()
                // The animation URL is chosen by the current language, falling back to the "en"
                // entry when that language has no image.
                jmGiftAnimBean.setMutAnimationPath(JMPathData.getOssCdnUrl(bean.effectsImages[language]
                    ?: bean.effectsImages["en"]))
                jmGiftAnimBean.duration = 6000
                jmGiftAnimBean.sendTime = System.currentTimeMillis()
                jmGiftAnimBean.priority = 2
                mMainHandler.post { addGiftAnim(jmGiftAnimBean) }
            }
        }
    }

    /**
     * 用户进房服务器广播
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPlayerEnter(playerEnter: JmRoomExt.JmBroadcastPlayerEnter?) {
        // The sticky copy is removed first, so the same enter broadcast is not delivered again on
        // a later registration.
        EventBus.removeStickyEvent(playerEnter)
        Logger.warn(
            TAG,
            "WOOHOO_ROOM---JMGiftEffectManager进入房间服务器广播"
        )
        if (playerEnter == null) {
            return
        }
        if (!handleRoomEvent()) {
            return
        }
        // The VIP banner below runs before the one-minute throttle, so it is shown for every
        // eligible enter broadcast.
        val player = playerEnter.player ?: return
        // With no session the id is 0, so any non-zero player counts as someone else.
        val currentUserId =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
                ?: 0L
        // 排除自己进来
        if (player.vipLevel > 0 && currentUserId != player.id) {
            // RoomInfoRecord fields carry the player's data: createTime holds the player id, cover
            // the icon, id the VIP level, locked the anonymity flag, notice the effect icon and
            // owner the effect background. The banner reading it must use the same mapping.
            val roomInfoRecord = RoomInfoRecord()
            roomInfoRecord.createTime = player.id
            roomInfoRecord.name = player.name
            roomInfoRecord.cover = player.icon
            roomInfoRecord.id = player.vipLevel
            roomInfoRecord.locked = player.isAnon
            roomInfoRecord.notice = playerEnter.effectIcon
            roomInfoRecord.owner = playerEnter.effectBg
            onVipEnterRoomEvent(roomInfoRecord)
        }
        val roomId = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo()
            .getRoomId()
        // Both throttle keys combine the room id and the entering player's id, so each player is
        // throttled separately in each room.
        val lastEnterRoomDynamicKey = "LAST_ENTER_ROOM_" + roomId + playerEnter.player.id
        val lastAddAnimDynamicKey = "LAST_ADD_ANIM_" + roomId + playerEnter.player.id
        // 距离上次进房并且播放超过一分钟,才允许进房间动画播放
        Logger.warn(
            TAG,
            "WOOHOO_ROOM---JMGiftEffectManager进入房间服务器广播，动画播放时间对应的key:$lastEnterRoomDynamicKey"
        )

        if (playerEnter.player == null) return

        // A missing key reads as 0, so the first entry always passes the one-minute check.
        val lastEnterRoomTime =
            MmkvPrefs.getLong(lastEnterRoomDynamicKey, 0L)
        val lastAddAnimDynamicKey_time =
            MmkvPrefs.getLong(lastAddAnimDynamicKey, 0L)
        val currentTimeMillis = System.currentTimeMillis()
        // ONE_MINUTE is 60000 ms. Example: last entry at 100000 and now at 130000 gives 30000 <
        // 60000, so no mount animation is played.
        if (currentTimeMillis - lastEnterRoomTime < ONE_MINUTE) {
            Logger.warn(
                TAG,
                "WOOHOO_ROOM---JMGiftEffectManager距上次进房未超过一分钟:$lastEnterRoomDynamicKey"
            )
            return
        }
        // The second key is written as soon as a mount privilege is found, even if no config
        // matches, so a failed lookup still blocks another try for one minute.
        if (currentTimeMillis - lastAddAnimDynamicKey_time < ONE_MINUTE) {
            Logger.warn(
                TAG,
                "WOOHOO_ROOM---JMGiftEffectManager距上次LAST_ADD_ANIM未超过一分钟:$lastAddAnimDynamicKey"
            )
            return
        }
        // 清屏开关打开时不播放特效
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.debug(TAG, "房间清屏开关已经打开,不播放礼物相关特效")
            return
        }
        val userPrivilegeList = playerEnter.player.userPrivilege
        if (!userPrivilegeList.isNullOrEmpty()) {
            Logger.warn(
                TAG,
                "WOOHOO_ROOM---JMGiftEffectManager用户进房,特权不为空"
            )
            var userPrivilege: JmCommonExt.UserPrivilege? = null
            // Only the first privilege whose type code is "2" is used; later ones are ignored.
            for (privilege in playerEnter.player.userPrivilege) {
                // 特权类型 "2" 为座驾
                if (privilege.privilegeTypeCode == "2") {
                    userPrivilege = privilege
                    break
                }
            }
            if (userPrivilege != null) {
                Logger.warn(
                    TAG,
                    "WOOHOO_ROOM---JMGiftEffectManager进房,用户特权座驾不为空"
                )
                // 记录动画播放
                MmkvPrefs.putLong(lastAddAnimDynamicKey, System.currentTimeMillis())

                // A missing user manager, profile manager, config response or config list ends the
                // handler silently, after LAST_ADD_ANIM has already been written.
                val userManager =
                    ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                val profileManager = userManager?.profileManager ?: return
                val privilegeConfRes =
                    profileManager.privilegeConfRes ?: return

                for (privilegeConf in privilegeConfRes.privilegeConf ?: return) {
                    // Configs are matched by userPrivilegeConfId, and the first match is the only
                    // one played because of the break below.
                    if (privilegeConf.userPrivilegeConfId == userPrivilege.userPrivilegeConfId) {
                        val giftAnimBean = JMGiftAnimBean()
                        val headUrl = JMPathData.getHeadImgUrl(playerEnter.player.icon)
                        giftAnimBean.senderIconUrl = headUrl
                        giftAnimBean.senderName = playerEnter.player.name
                        giftAnimBean.svgaDynamicImageKey = "head"
                        giftAnimBean.svgaTextKey = "nickname"
                        val animationParams: HashMap<String, AnimationParam> = HashMap()
                        // Each JSON entry's value becomes an animation key, and the entry's name
                        // chooses its content. Example: {"keyAvatar":"img1"} gives
                        // animationParams["img1"] = AnimationParam("img1", headUrl); unknown names
                        // give "".
                        if (!TextUtils.isEmpty(privilegeConf.privilegeConfData)) {
                            try {
                                val jsonObject =
                                    JsonParser.parseString(privilegeConf.privilegeConfData)
                                        .asJsonObject
                                for ((key, value) in jsonObject.entrySet()) {
                                    // A non-string value throws; the catch below keeps the entries
                                    // added before it, and the animation still plays.
                                    val valueStr = value.asString
                                    val keyStr = if (key == "keyAvatar") headUrl
                                    else if (key == "keyNickname") playerEnter.player.name
                                    else ""
                                    animationParams[valueStr] =
                                        AnimationParam(valueStr, keyStr)
                                }
                            } catch (e: Exception) {
                                Logger.error(TAG, "解析座驾参数异常:" + e.message)
                            }
                        }
                        Logger.debug(
                            TAG,
                            "进入房间本地事件---座驾参数--animDynamicKeyValues=" + animationParams
                        )
                        giftAnimBean.animDynamicKeyValues = animationParams
                        // The mount animation is queued with giftType 1, a 6000 ms duration and
                        // priority 4.
                        giftAnimBean.giftType = 1
                        giftAnimBean.setMutAnimationPath(
                            JMPathData.getOssCdnPrivilegeUrl(
                                privilegeConf.privilegeAnimation
                            )
                        )
                        giftAnimBean.duration = 6000
                        giftAnimBean.sendTime = System.currentTimeMillis()
                        giftAnimBean.priority = 4
                        // 记录动画播放
                        MmkvPrefs.putLong(lastEnterRoomDynamicKey, System.currentTimeMillis())
                        // LAST_ENTER_ROOM, written just above, is set only when a matching config
                        // leads to an animation.
                        mMainHandler.post { addGiftAnim(giftAnimBean) }
                        break
                    }
                }
            }
        }

    }

    /**
     * 进入房间本地事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(size: RoomSize) {
        // Plays the current user's own mount animation on joining a room, with the same one-minute
        // throttles as onPlayerEnter but keyed by the current user's id.
        if (!handleRoomEvent()) {
            return
        }
        Logger.info(TAG, "进入房间本地事件")
        val roomId = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo()
            .getRoomId()
        val currentUserId =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
        // These key formats match those in onPlayerEnter, so a server enter broadcast for the
        // current user and this local join share one throttle.
        val lastEnterRoomDynamicKey = "LAST_ENTER_ROOM_" + roomId + currentUserId
        val lastAddAnimDynamicKey = "LAST_ADD_ANIM_" + roomId + currentUserId
        // 距离上次进房并且播放超过一分钟,才允许进房间动画播放
        Logger.info(
            TAG,
            "进入房间本地事件，动画播放时间对应的key:$lastEnterRoomDynamicKey"
        )
        val lastEnterRoomTime = MmkvPrefs.getLong(lastEnterRoomDynamicKey, 0L)
        val lastAddAnimDynamicKey_time = MmkvPrefs.getLong(lastAddAnimDynamicKey, 0L)
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a rejoin 45 seconds after the last played animation gives 45000 < 60000, so
        // nothing is played.
        if (currentTimeMillis - lastEnterRoomTime < ONE_MINUTE) {
            Logger.info(
                TAG,
                "进入房间本地事件，$lastEnterRoomDynamicKey" + "--小于一分钟,不播放动画。"
            )
            return
        }
        if (currentTimeMillis - lastAddAnimDynamicKey_time < ONE_MINUTE) {
            Logger.info(
                TAG,
                "进入房间本地事件，$lastAddAnimDynamicKey" + "--小于一分钟,不播放动画。"
            )
            return
        }
        // 清屏开关打开时不播放特效
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.debug(TAG, "房间清屏开关已经打开,不播放礼物相关特效")
            return
        }
        // The first privilege with type code "2" is the mount; no privilege list, or no such
        // entry, returns before any timestamp is written.
        var userPrivilege: JmCommonExt.UserPrivilege? = null
        for (privilege in ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.userPrivilege
            ?: return) {
            // 特权类型 "2" 为座驾
            if (privilege.privilegeTypeCode == "2") {
                userPrivilege = privilege
                break
            }
        }
        if (userPrivilege == null) {
            return
        }
        //记录动画播放
        MmkvPrefs.putLong(lastAddAnimDynamicKey, System.currentTimeMillis())

        // From here on LAST_ADD_ANIM is already written, so a missing manager or config still
        // blocks another try for one minute.
        val userManager =
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        val profileManager = userManager?.profileManager ?: return
        val privilegeConfRes =
            profileManager.privilegeConfRes ?: return
        var privilegeConf: JmUserExt.PrivilegeConf? = null
        for (privilegeConf1 in privilegeConfRes.privilegeConf ?: return) {
            if (privilegeConf1.userPrivilegeConfId == userPrivilege.userPrivilegeConfId) {
                privilegeConf = privilegeConf1
                break
            }
        }
        // No config with the privilege's userPrivilegeConfId means no animation, and
        // LAST_ENTER_ROOM stays unchanged.
        if (privilegeConf == null) return
        val giftAnimBean = JMGiftAnimBean()
        val headUrl =
            JMPathData.getHeadImgUrl(ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.icon)
        giftAnimBean.senderIconUrl = headUrl
        giftAnimBean.senderName =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.name
        giftAnimBean.svgaDynamicImageKey = "head"
        giftAnimBean.svgaTextKey = "nickname"
        giftAnimBean.giftType = 1

        giftAnimBean.setMutAnimationPath(JMPathData.getOssCdnPrivilegeUrl(privilegeConf.privilegeAnimation))
        Logger.debug(
            TAG,
            "进入房间本地事件---privilegeConfData=" + privilegeConf.privilegeConfData
        )
        val animationParams: HashMap<String, AnimationParam> = HashMap()
        if (!TextUtils.isEmpty(privilegeConf.privilegeConfData)) {
            try {
                val jsonObject =
                    JsonParser.parseString(privilegeConf.privilegeConfData).asJsonObject
                // The mapping is the same as in onPlayerEnter: the value is the animation key, and
                // "keyAvatar" and "keyNickname" pick the avatar URL and the profile name.
                for ((key, value) in jsonObject.entrySet()) {
                    val valueStr = value.asString
                    val keyStr = if (key == "keyAvatar") headUrl else if (key == "keyNickname") ServiceLocator.getService(
                        IJMUserService::class.java
                    ).userSession?.masterProfile?.name
                    else ""
                    animationParams[valueStr] = AnimationParam(valueStr, keyStr)
                }
            } catch (e: Exception) {
                Logger.error(TAG, "解析座驾参数异常:" + e.message)
            }
        }
        Logger.debug(
            TAG,
            "进入房间本地事件---座驾参数--animDynamicKeyValues=" + animationParams
        )
        giftAnimBean.animDynamicKeyValues = animationParams
        giftAnimBean.duration = 6000
        giftAnimBean.sendTime = System.currentTimeMillis()
        giftAnimBean.priority = 4

        //记录动画播放
        MmkvPrefs.putLong(lastEnterRoomDynamicKey, System.currentTimeMillis())
        // Posted through the main Handler even though this handler already runs on the main
        // thread, so addGiftAnim runs after this event's dispatch returns.
        mMainHandler.post { addGiftAnim(giftAnimBean) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomClearScreenEvent(event: RoomClearScreenEvent) {
        // true clears the gift queue, the marquee and the flowing banners at once; new effects are
        // also blocked by the ROOM_CLEAR_SCREEN_ON checks in the handlers.
        if (event.flag) {
            mRoomGiftDistribute?.clear()
            trackManager?.stopAndClearGiftBanner()
            flowingBannerManager?.stopAndClearFlowingBanner()
        } else {
            // Turning clear-screen off only resets the big-gift state flag; nothing cleared
            // earlier is restored.
            BigGiftStateManager.getInstance().isCurrentShowClearScreen = false
        }
    }

    private fun showAward(giftAward: MarqueeBean) {
        Logger.info(TAG, "GiftEffectManager showAward data:$giftAward")
        // The marquee manager is built on first use with the same ViewGroup as the other effects.
        if (trackManager == null) {
            trackManager = MarqueeManager(mViewGroup)
        }
        trackManager?.showAward(giftAward)
        // Type 10 marquees stop every other current marquee after they are shown, the same rule
        // the type 13 animation uses.
        if (giftAward.type == 10) {
            // 停止当前的跑马灯
            trackManager?.stopCurrentMarqueeExcept(10)
        }
    }

    private fun showFlowingBanner(floatInfo: FlowingBannerBean) {
        Logger.infoFormatted(TAG, "GiftEffectManager showAward data %s ", floatInfo.toString())
        if (flowingBannerManager == null) {
            flowingBannerManager = FlowingBannerManager(mViewGroup)
        }
        flowingBannerManager?.showFlowingBanner(floatInfo)
    }

    /**
     * Only gift type 13 maps to marquee type 10; every other gift type, or a missing gift (passed
     * as 0), gives marquee type 0.
     */
    private fun getMarqueeType(openGearType: Int): Int {
        return when (openGearType) {
            13 -> {
                10
            }
            else -> 0
        }
    }

    /**
     * 房间内生效
     *
     * 飘屏动画、小礼物
     */
    private fun onGiftAnimEvent(giftAnims: JMGiftAnimBean?) {
        // A null bean is ignored; otherwise the seat flight starts and the flow display gets the
        // same bean.
        giftAnims ?: return
        doAnimation(giftAnims)
        addGiftFlow(giftAnims)
    }

    /**
     * A free flower presented in the room (the gift service's GiftAnimHolder) flies to its receiver's seat, as in JMGiftEffectManager
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFlowerAnimation(animEvent: OperationResult.GiftAnimHolder?) {
        // A null event or a null animBean is ignored; this only starts the seat flight and adds no
        // flow item.
        animEvent?.animBean?.let { doAnimation(it) }
    }

    /**
     * 全服广播推送事件
     */
    private fun onGlobalBroadcastEvent(giftAnims: OperationResult.GiftBroadcastEvent?) {

        Logger.info(TAG, "showGlobalBroadcast event")
        // Both a null event and an event without a bean are dropped before any room lookup.
        if (null == giftAnims) return
        if (giftAnims.animBean == null) return

        // Only acts while the top activity's simple class name equals the room controller name, so
        // broadcasts that arrive on other screens are dropped.
        val currentActivity: Activity? = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
        if (currentActivity?.javaClass?.simpleName != (JMImConstant.ROOM_CONTROLLER_NAME)) return
        // The current room is identified by roomId2 when it is positive, otherwise by the plain
        // room id; the broadcast's room is resolved the same way below.
        var activityId =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo().roomId2
        if (activityId <= 0L) {
            activityId =
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo().getRoomId()
        }
        val bRoomId = giftAnims.animBean.roomId2
        val roomId = if (bRoomId <= 0L) giftAnims.animBean.roomId else bRoomId
        // In an activity room, broadcasts from any other room are dropped; in ordinary rooms they
        // all pass this check.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.activityCtrl.isActivityRoom(
                activityId
            ) && activityId != roomId
        ) {
            return  // 不在相同活动房中
        }
        val giftAnimBean = giftAnims.animBean!!
        val giftBroadcast = JMFlyScreenBean(giftAnimBean)

        // 礼物发生在当前房间时,播放飘屏动画
        if (giftAnimBean.roomId == ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo()
                .getRoomId() && !giftAnimBean.isGemAnim
        ) {
            // The seat flight and flow item play only when the gift was sent in this room (by
            // plain room id) and is not a gem animation.
            onGiftAnimEvent(giftAnimBean)
        }
        // Category 11 gifts get no marquee even after their local flight.
        if (giftAnims.animBean.giftCategory == 11) {
            return
        }
        if (!giftAnimBean.isGemAnim) {
            val giftBean = ServiceLocator.getService(GiftManager::class.java).giftDataManager.getGiftById(
                giftAnimBean.giftId
            )
            // A missing gift definition gives marquee type 0 and takes the plain fly-screen branch
            // below.
            val marqueeBean = MarqueeBean(getMarqueeType(giftBean?.type ?: 0))
            if (giftBean != null && giftBean.type == 13) {
                // A type 13 broadcast without extra data is dropped without a marquee or chat
                // message.
                if (null == giftAnims.data || giftAnims.data.isEmpty()) return
                //头条礼物
                val animDynamicKeyValues: HashMap<String, AnimationParam> = HashMap()
                try {
                    val headlines: JmGiftExt.GiftHeadlines =
                        JmGiftExt.GiftHeadlines.parseFrom(giftAnims.data)
                    val language = LocaleUtils.getLanguage()
                    // Arabic uses giftExtraChat and every other language uses giftExtraChatEn.
                    val otherText =
                        if (language == "ar") headlines.giftExtraChat else headlines.giftExtraChatEn
                    // The same string resource gets a different argument order: Arabic passes
                    // sender, receiver, gift; other languages pass sender, gift, receiver.
                    val marqueeTxt = if (language == "ar") ResourceUtils.getFormattedString(
                        R.string.TopGiftMarqueeMessage,
                        giftAnims.animBean.senderName,
                        giftAnims.animBean.receiverName,
                        giftAnims.animBean.giftName,
                        otherText
                    ) else ResourceUtils.getFormattedString(
                        R.string.TopGiftMarqueeMessage,
                        giftAnims.animBean.senderName,
                        giftAnims.animBean.giftName,
                        giftAnims.animBean.receiverName,
                        otherText,
                    )
                    // Empty or missing CDN avatars fall back to the default avatar, so image slots
                    // always get a URL.
                    if (!TextUtils.isEmpty(headlines.animationFormat)) {
                        val jsonObject =
                            JsonParser.parseString(headlines.animationFormat).asJsonObject
                        var keyAvatar = JMPathData.getOssCdnUrl(giftAnims.animBean.senderIconUrl)
                        if (TextUtils.isEmpty(keyAvatar)) {
                            keyAvatar = JMPathData.getDefaultAvatar()
                        }
                        val keyNickname = giftAnims.animBean.senderName
                        var keyAvatarReceived = JMPathData.getOssCdnUrl(giftAnims.animBean.receiverIconUrl)
                        if (TextUtils.isEmpty(keyAvatarReceived)) {
                            keyAvatarReceived = JMPathData.getDefaultAvatar()
                        }
                        val keyNicknameReceived = giftAnims.animBean.receiverName
                        // The value is the animation key and the name chooses the content. Here
                        // "otherText" maps to an empty string, unlike in
                        // onGiftComboEndNotifyEvent.
                        for ((key, value) in jsonObject.entrySet()) {
                            val valueStr = value.asString
                            val keyStr = when (key) {
                                "senderIconField" -> keyAvatar
                                "senderNameField" -> keyNickname
                                "receiverIconField" -> keyAvatarReceived
                                "receiverNameField" -> keyNicknameReceived
                                "otherText" -> ""
                                "keyAvatar" -> keyAvatar
                                "keyNickname" -> keyNickname
                                else -> ""
                            }
                            // Duplicate values overwrite each other, so the last entry with a
                            // given value wins.
                            animDynamicKeyValues[valueStr] = AnimationParam(valueStr, keyStr)
                        }
                    }
                    // Compared with activityId, the resolved current room id, so a headline gift
                    // sent in the current room gets no headline marquee, only the chat message
                    // below.
                    if (giftAnimBean.roomId != activityId) { //不在活动房就需要发送头条礼物飘屏
                        val headlineGiftInfoBean = TopGiftMarqueeInfoBean()
                        headlineGiftInfoBean.roomId = giftAnims.animBean.roomId
                        val coverUrl = headlines.background
                        headlineGiftInfoBean.backgroundUrl = coverUrl
                        headlineGiftInfoBean.marqueeText = marqueeTxt
                        headlineGiftInfoBean.animDynamicKeyValues = animDynamicKeyValues
                        marqueeBean.topGiftMarqueeInfoBean = headlineGiftInfoBean
                        showAward(marqueeBean)
                    }
                    // Runs inside the try, so a parse failure above also skips the chat message.
                    sendTopGiftMsgToRoomChat(marqueeTxt)
                } catch (e: Exception) {
                    Logger.error(TAG, "解析头条礼物参数异常:" + e.message)
                }
                Logger.debug(
                    TAG,
                    "头条礼物---参数--animDynamicKeyValues=$animDynamicKeyValues"
                )
            } else {
                marqueeBean.giftFlyScreen = giftBroadcast // 全服礼物展示，独立自定义View
                showAward(marqueeBean)
            }
        }
    }

    /**
     * Injects the text into the room chat through the talk controller as a type 1 message, with id
     * 0 and a talk bean whose name is empty.
     */
    private fun sendTopGiftMsgToRoomChat(content: String) {
        val talkBean = JMTalkBean()
        talkBean.name = ""
        val message = JMTalkMessage(0L)
        message.setType(1) // 头条礼物消息类型
        message.setContent(content)
        message.setData(talkBean)
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.talkCtrl.onSendMessage(message)
    }
    //****************************广播事件******************************

    /**
     * 房间升级全服公屏推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastRoomLevelToAllRoom(event: JmRoomExt.BroadcastRoomLevelToAllRoom) {
        // The room-level broadcast is shown only as a marquee of type 3.
        if (!handleRoomEvent()) {
            return
        }
        Logger.debug(TAG, "房间升级全服公屏推送(房间内)==========")
        val marqueeBean = MarqueeBean(3)
        marqueeBean.roomLevelEvent = event
        showAward(marqueeBean)
    }

    /**
     * 房间升级推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastRoomLevel(event: JmRoomExt.BroadcastRoomLevel) {
        Logger.debug(
            TAG,
            "onBroadcastRoomLevel---房间升级推送,房间level=" + event.level
        )
        if (!handleRoomEvent()) {
            return
        }
        // Levels below 1 are ignored.
        if (event.level < 1) {
            return
        }
        val jmGiftAnimBean = JMGiftAnimBean()
        // The head URL is built from an empty icon and the sender name is empty, so the animation
        // shows no user.
        jmGiftAnimBean.senderIconUrl = JMPathData.getHeadImgUrl("")
        jmGiftAnimBean.senderName = ""
        jmGiftAnimBean.svgaDynamicImageKey = "head"
        jmGiftAnimBean.svgaTextKey = "nickname"
        jmGiftAnimBean.giftType = 1
        jmGiftAnimBean.setMutAnimationPath(JMPathData.getOssCdnPrivilegeUrl(event.url))
        jmGiftAnimBean.duration = 6000
        jmGiftAnimBean.sendTime = System.currentTimeMillis()
        jmGiftAnimBean.priority = 2
        // Queued with priority 2 and a 6000 ms duration.
        mMainHandler.post { addGiftAnim(jmGiftAnimBean) }
    }

    /**
     * 连击结束通知,大礼物加入动画队列
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftComboEndNotifyEvent(event: JmGiftExt.GiftComboEndNotify) {
        Logger.info(TAG, "onGiftComboEndNotifyEvent")
        // This handler skips the handleRoomEvent guard and checks only the clear-screen flag.
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.debug(TAG, "房间清屏开关已经打开,不播放礼物相关特效")
            return
        }
        // Unknown gift ids are dropped; the id arrives as a wider number and is converted with
        // toInt().
        val giftsBean = ServiceLocator.getService(GiftManager::class.java).giftDataManager.getGiftById(
            event.giftId.toInt()
        ) ?: return
        Logger.debug(TAG, "onGiftComboEndNotifyEvent---giftsBean.type=" + giftsBean.type)
        // Only gifts whose gifType is 1 are queued; the log line above prints the separate type
        // field.
        if (giftsBean.gifType == 1) {
            val animBean = GiftAnimFactory.createComboEndAnim(event, giftsBean)
            // Type 13 animations get priority 10, above every priority set elsewhere in this
            // manager (2, 3, 4 and 6).
            if (animBean.type == 13) {
                animBean.priority = 10
            }
            val animDynamicKeyValues: HashMap<String, AnimationParam> = HashMap()
            val extraData = event.extraData
            // Without extra data the bean gets an empty key map and still plays.
            if (extraData != null && extraData.isNotEmpty()) {
                try {
                    val headlines: JmGiftExt.GiftHeadlines =
                        JmGiftExt.GiftHeadlines.parseFrom(event.extraData)
                    val otherText =
                        if (LocaleUtils.getLanguage() == "ar") headlines.giftExtraChat else headlines.giftExtraChatEn
                    if (!TextUtils.isEmpty(headlines.animationFormat)) {
                        val jsonObject =
                            JsonParser.parseString(headlines.animationFormat).asJsonObject
                        var keyAvatar = JMPathData.getOssCdnUrl(event.icon)
                        if (TextUtils.isEmpty(keyAvatar)) {
                            keyAvatar = JMPathData.getDefaultAvatar()
                        }
                        var senderName = event.nick
                        // 头条礼物的昵称过长时截断
                        if (!TextUtils.isEmpty(senderName) && animBean.type == 13 && senderName.length > MAX_NICK_NAME_LEN) {
                            // Example: a 16-character nickname on a type 13 animation is cut to
                            // its first 12 characters plus "...", 15 characters in all.
                            senderName = senderName.substring(0, MAX_NICK_NAME_LEN) + "..."
                        }
                        var keyAvatarReceived = JMPathData.getOssCdnUrl(event.receiverIcon)
                        if (TextUtils.isEmpty(keyAvatarReceived)) {
                            keyAvatarReceived = JMPathData.getDefaultAvatar()
                        }
                        var receiverName = event.receiverNick
                        if (!TextUtils.isEmpty(receiverName) && animBean.type == 13 && receiverName.length > MAX_NICK_NAME_LEN) {
                            receiverName = receiverName.substring(0, MAX_NICK_NAME_LEN) + "..."
                        }
                        // Unlike the broadcast path, "otherText" here receives the
                        // language-selected extra text, and "keyNickname" and "senderNameField"
                        // both receive the possibly truncated sender name.
                        for ((key, value) in jsonObject.entrySet()) {
                            val valueStr = value.asString
                            val keyStr = when (key) {
                                "otherText" -> otherText
                                "senderIconField" -> keyAvatar
                                "keyNickname" -> senderName
                                "receiverIconField" -> keyAvatarReceived
                                "senderNameField" -> senderName
                                "keyAvatar" -> keyAvatar
                                "receiverNameField" -> receiverName
                                else -> ""
                            }
                            animDynamicKeyValues[valueStr] = AnimationParam(valueStr, keyStr)
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, "解析头条礼物参数异常:" + e.message)
                }
                Logger.debug(
                    TAG,
                    "头条礼物---参数--animDynamicKeyValues=$animDynamicKeyValues"
                )
            }
            // Set after the try, so a parse failure still plays the animation with whatever keys
            // were added before the exception.
            animBean.animDynamicKeyValues = animDynamicKeyValues
            addGiftAnim(animBean)
        }
    }

    /**
     * 礼物资源加载完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftReloadFinishEvent(event: OperationResult.GiftAnimReadyEvent) {
        // Read only for the log line below.
        val vipLevel = pendingBroadcastRoomVipLevelUp?.vipLevel ?: 0
        Logger.info(TAG, "onGiftReloadFinishEvent")
        // Beans are matched by identity (===), so only the exact instance created in
        // onVipLevelUpEvent resumes the pending VIP event.
        event.animBean ?: return
        // 如果是与VIP升级等待绑定动画bean一致,并且vip升级等待动画bean不为空时
        if (vipLevelUpGiftAnimBean != null && event.animBean === vipLevelUpGiftAnimBean && pendingBroadcastRoomVipLevelUp != null) {
            Logger.info(TAG, "onGiftResReadyEvent---vip${vipLevel}动画资源加载完毕")
            // The replay runs while the pending field is still set. If the file is still missing,
            // the inner null check prevents a second download, and the event is dropped when the
            // field is cleared below.
            onVipLevelUpEvent(pendingBroadcastRoomVipLevelUp!!)
            pendingBroadcastRoomVipLevelUp = null
        } else {
            // Every other ready bean is queued directly as a normal gift animation.
            val giftAnims = event.animBean
            this.addGiftAnim(giftAnims)
        }
    }

    /**
     * vip升级推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipLevelUpEvent(event: JmRoomExt.BroadcastRoomVipLevelUp) {
        if (!handleRoomEvent()) {
            return
        }
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.debug(TAG, "房间清屏开关已经打开,不播放礼物相关特效")
            return
        }
        Logger.debug(TAG, "vip升级通知(房间内)==========")
        // A missing file starts a download and returns; the event is replayed from
        // onGiftReloadFinishEvent when that exact bean becomes ready.
        if (!checkResExists(event.url)) {
            Logger.error(
                TAG,
                "vip${event.vipLevel}升级动画资源不存在,需要先下载。"
            )
            // Only one level-up can wait at a time; level-ups arriving while one is pending are
            // dropped.
            if (pendingBroadcastRoomVipLevelUp == null) {
                pendingBroadcastRoomVipLevelUp = event
                // This bean only carries the resource path for the download and for the identity
                // match; the played bean is built fresh below.
                vipLevelUpGiftAnimBean = JMGiftAnimBean()
                // 单独拼接资源
                vipLevelUpGiftAnimBean!!.setMutAnimationPath(JMPathData.getOssCdnResourceUrl(event.url))
                // 去下载
                ServiceLocator.getService(GiftManager::class.java).requestDownloadGiftWhenShow(vipLevelUpGiftAnimBean)
            }
            return
        }
        Logger.info(TAG, "vip${event.vipLevel}升级动画资源存在。")
        // 播放vip升级动画
        val userId =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
                ?: 0L
        // A room id of 0 or less shows neither the marquee nor the animation.
        val roomId = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo()
            .getRoomId()
        if (roomId > 0) {
            // && binds tighter than ||: 1 shows only to the upgraded player, 2 only in the event's
            // room, and 3 and 4 show everywhere.
            if (event.upBsVisibility == 1 && userId == event.playerId || event.upBsVisibility == 2 && roomId == event.roomId || event.upBsVisibility == 3 || event.upBsVisibility == 4) {
                Logger.info(TAG, "GiftEffectManager需要显示VIP升级跑马灯")
                val giftAward = MarqueeBean(4)
                giftAward.vipLevelUpgradeEvent = event
                showAward(giftAward)
            } else {
                Logger.info(TAG, "GiftEffectManager不需要显示VIP升级跑马灯")
            }
            // The animation uses its own visibility field with the same four cases, so marquee and
            // animation can be shown independently.
            if (event.upAmVisibility == 1 && userId == event.playerId || event.upAmVisibility == 2 && roomId == event.roomId || event.upAmVisibility == 3 || event.upAmVisibility == 4) {
                Logger.info(TAG, "GiftEffectManager需要显示VIP升级动画")
                val giftAnimBean = JMGiftAnimBean()
                val headUrl = JMPathData.getHeadImgUrl(event.icon)
                giftAnimBean.senderIconUrl = headUrl

                val animationParams: HashMap<String, AnimationParam> = HashMap()
                // 动画参数
                event.animationParams?.let { animationParamList ->
                    animationParamList.forEach { param ->
                        if (!TextUtils.isEmpty(param.keyName)) {
                            // Entries with an empty keyName are skipped; duplicate names keep the
                            // last one.
                            animationParams[param.keyName] =
                                AnimationParam(param.keyName, param.keyValue, param.keyType)
                        }
                    }
                }
                giftAnimBean.animDynamicKeyValues = animationParams

                giftAnimBean.giftType = 1
                // 大礼物动画地址
                giftAnimBean.setMutAnimationPath(JMPathData.getOssCdnResourceUrl(event.url))
                giftAnimBean.duration = 6000
                giftAnimBean.sendTime = System.currentTimeMillis()
                giftAnimBean.priority = 3
                // Queued with priority 3 and a 6000 ms duration through the main Handler.
                mMainHandler.post { addGiftAnim(giftAnimBean) }
            } else {
                Logger.info(TAG, "GiftEffectManager不需要显示VIP升级动画")
            }
        }

    }

    /**
     * vip进入房间推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipEnterRoomEvent(event: RoomInfoRecord) {
        // 清屏开关打开时不显示特效
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON") || !handleRoomEvent()) {
            Logger.debug(TAG, "房间清屏开关已经打开,不显示VIP进房特效")
            return
        }
        // Shown as a type 1 flowing banner; onPlayerEnter also calls this directly with its
        // repurposed RoomInfoRecord.
        val flowingBannerBean = FlowingBannerBean(1)
        flowingBannerBean.vipEnterRoomEvent = event
        showFlowingBanner(flowingBannerBean)
    }

    /**
     * vip上线推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipOnlineEvent(event: JmRoomExt.BroadcastRoomVipOnline) {
        if (!handleRoomEvent()) {
            return
        }
        Logger.info(TAG, "vip上线全服通知(房间内)==========")
        // VIP-online broadcasts are shown only as a type 5 marquee.
        val marqueeBean =
            MarqueeBean(5)
        marqueeBean.vipOnlineEvent = event
        showAward(marqueeBean)
    }

    /**
     * 系统公告推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJMSystemNotice(event: JmSystemExt.JMSystemNotice) {
        if (!handleRoomEvent()) {
            return
        }
        val type = event.type
        // Notice type 1 maps to marquee 1, 2 to 2, and 4 to 7; any other type is still shown, with
        // marquee type -1.
        var marqueeType = -1
        when (type) {
            1 -> {
                Logger.debug(TAG, "WOOHOO---JMSystemNotice---福袋的跑马灯")
                marqueeType = 1
            }
            2 -> {
                Logger.debug(TAG, "WOOHOO---JMSystemNotice---神奇魔方跑马灯")
                marqueeType = 2
            }
            4 -> {
                Logger.debug(TAG, "WOOHOO---JMSystemNotice---幸运礼物跑马灯")
                marqueeType = 7
            }
        }
        val marqueeBean = MarqueeBean(marqueeType)
        marqueeBean.systemNotice = event
        showAward(marqueeBean)
    }

    /**
     * 活动跑马灯
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcMarqueeEvent(event: JmActivityExt.BroadcastAcMarquee) {
        if (!handleRoomEvent()) {
            return
        }
        Logger.info(TAG, "活动跑马灯(房间内)==========")
        // Activity marquees are shown as marquee type 6.
        val marqueeBean =
            MarqueeBean(6)
        marqueeBean.acMarquee = event
        showAward(marqueeBean)
    }

    /**
     * 展示礼物的动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGiftAnimationEvent(event: OperationResult.GiftNameplateEvent?) {
        Logger.info(
            TAG,
            "showGiftAnimationEvent---礼物广播来了--->onGiftAnimEvent()"
        )
        // Gift broadcasts in the room are blocked by the clear-screen flag, then forwarded with a
        // null-safe bean.
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.debug(TAG, "房间清屏开关已经打开,不播放礼物相关特效")
            return
        }
        onGiftAnimEvent(event?.animBean)
    }

    /**
     * 展示全服广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGlobalBroadcast(giftanim: OperationResult.GiftBroadcastEvent?) {
        Logger.info(TAG, "showGlobalBroadcast")
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.debug(TAG, "房间清屏开关已经打开,不播放礼物相关特效")
            return
        }
        onGlobalBroadcastEvent(giftanim)
    }

    /**
     * Returns true in every case, so every handleRoomEvent guard in this class lets its event
     * through.
     */
    open fun handleRoomEvent(): Boolean {
        return true;
    }

    /**
     * 播放完所有的礼物动画,需要播放大礼物动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftAnimationFinish(event: AllGiftsFinishedEvent?) {
        // Each finished-all-gifts event asks the distributor to start its big-gift animation; the
        // event's contents are not read.
        mRoomGiftDistribute?.startShowBigGiftAnim()
    }

    companion object {

        const val GIFT_IMAGE_VIEW_SIZE = 60.0F
        /**
         * Applied only to type 13 combo-end nicknames before "..." is appended.
         */
        const val MAX_NICK_NAME_LEN = 12
        /**
         * 60000 ms, the window used by both entry throttles.
         */
        const val ONE_MINUTE = 60 * 1000L
        const val TAG = "JQGiftEffectManager"
        /**
         * Shared by every instance and bound to the main looper, so posted work runs on the UI
         * thread after the current event returns.
         */
        val mMainHandler: Handler = Handler(Looper.getMainLooper())
    }
}
