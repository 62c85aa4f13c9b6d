/*
 * Turns room and server events arriving on the event bus into on-screen effects inside one
 * container view. Gift events take two paths: a small icon is flown from the screen centre to the
 * receiver's chair directly in the container, and a JMGiftAnimBean is queued on
 * JQRoomGiftDistributor. Marquees and flowing banners go to MarqueeManager and
 * FlowingBannerManager, each created on first use. mCurrentAnimBean and the pending VIP level-up
 * pair are state shared between handlers, and the pending pair carries a level-up event across a
 * resource download. The constructor registers with the bus, so destroy must be called to
 * unregister and release the distributor.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.display2.DensityUtil
import app.display2.MmkvPrefs
import app.gift.GiftManager
import app.log.Logger
import app.player.model.AllGiftsFinishedEvent
import app.player.model.GiftAnimationFinishEvent
import app.player.model.PlayerSlotMarker
import app.reserved.TipShowFinishEvent
import app.service.ServiceLocator
import app.session.UserSession
import app.util3.ChatUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonParser
import com.dalsarel.core.ResourceTool
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.common.data.JMFlyScreenBean
import com.tellalor.sing.app.gift.service.JMGiftModuleService
import com.tellalor.sing.app.gift.view.JMGiftAnimContainerView
import com.tellalor.sing.app.room.flowingbanner.FlowingBannerBean
import com.tellalor.sing.app.room.flowingbanner.FlowingBannerManager
import com.tellalor.sing.app.room.track.MarqueeBean
import com.tellalor.sing.app.room.track.MarqueeManager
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
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmActivityExt
import pb.nano.JmRoomExt
import pb.nano.JmSystemExt
import roomsession.RoomStateProvider
import yb.JMNoticeTipDistribute

/**
 * mViewGroup is the single container for the flying icons, and it is also handed to the
 * distributor, marquee and banner managers. The class is open so that subclasses can override
 * handleRoomEvent, onGiftAnimEvent and onGlobalBroadcastEvent.
 */
open class JMGiftEffectManager(
    private var mViewGroup: ViewGroup,
) {

    companion object {
        const val TAG = "GiftEffectManager"

        /**
         * Throttle window of 60,000 ms. Both entry handlers use it to suppress a repeat mount
         * animation for the same room and player key.
         */
        const val ONE_MINUTE = 60 * 1000L

        /**
         * Size in dp used for both sides of the flying icon. It also shifts translationX when the
         * layout is right-to-left.
         */
        const val GIFT_IMAGE_VIEW_SIZE = 60f

        /**
         * Lives in the companion, so all instances share it. Handlers use it to defer
         * addGiftToView to a later main-thread message instead of queuing inside the current event
         * delivery.
         */
        val mMainHandler = Handler(Looper.getMainLooper())
    }

    private val mContext: Context

    /**
     * Created in init and set to null in destroy. Every use goes through ?., so after destroy,
     * queuing, clearing and state updates do nothing.
     */
    private var mRoomGiftDistribute: JQRoomGiftDistributor? = null

    /**
     * Resolved once when the manager is constructed, then used by doAnimation to find chair
     * indexes and the seat count.
     */
    private val mRoomSession: RoomStateProvider = ServiceLocator.getService(
        RoomComponentProvider::class.java).roomSession

    private var mUserSession: UserSession? = ServiceLocator.getService(IJMUserService::class.java).userSession

    /**
     * The big gift currently playing. onPlayBigGiftAnim sets it and the GiftCountEvent handlers
     * clear it. While it is null, isVisible lets every flying icon through.
     */
    private var mCurrentAnimBean: JMGiftAnimBean? = null

    /**
     * Null until showFlowingBanner first runs. Until then, the clear-screen handler skips it.
     */
    private var mFlowingBannerManager: FlowingBannerManager? = null

    /**
     * Null until a marquee is first shown. Both showAward overloads create it on demand.
     */
    private var mTrackManager: MarqueeManager? = null

    private var mJMNoticeTipDistribute: JMNoticeTipDistribute? = null

    /**
     * The context is taken first because startOwnerAnim builds ImageViews from it. Registration
     * comes last, so any handler invoked during registration, such as the sticky player-enter
     * subscriber, already finds the distributor built.
     */
    init {
        mContext = mViewGroup.context
        mRoomGiftDistribute = JQRoomGiftDistributor(mViewGroup)
        ServiceLocator.getService(GiftManager::class.java).giftDataManager.load()
        EventBus.register(this)
    }

    /**
     * Starts a chair flight for one gift. When isSender is false, the chair index is lowered by
     * one before the coordinate lookup, so chairIndex 3 reads the coordinates of position 2. A
     * missing coordinate is logged and the flight is skipped. Otherwise the icon travels from
     * ownerPosition to the looked-up coordinate.
     */
    private fun checkInitView(isSender: Boolean, bean: JMGiftAnimBean, ownerPosition: JMChairCoordinateBean, chairPosition: Int) {
        var position = chairPosition
        if (!isSender) {
            position = chairPosition - 1
        }
        // 获取麦位坐标
        val roomGiftCoordinate: JMChairCoordinateBean? =
            ServiceLocator.getBaseService(JMGiftModuleService::class.java).getChairCoordinates(position)

        if (roomGiftCoordinate != null) {
            Logger.debugFormatted(TAG, "Chair anim chairPosition=%d, x=%f, y=%f", chairPosition, roomGiftCoordinate.x, roomGiftCoordinate.y)
        }
        if (roomGiftCoordinate == null) {
            Logger.error(TAG, " chairPosition's Coordinate is null")
            return
        }
        startOwnerAnim(bean, ownerPosition, roomGiftCoordinate)
    }

    /**
     * Empty URLs count as missing. Otherwise the CDN URL is mapped to its local gift path and
     * checked with FileUtils.isFileExists.
     */
    private fun checkResExists(url: String): Boolean {
        // An empty URL returns false. That sends onVipLevelUpEvent into its download-then-replay
        // path.
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val realUrl: String = JMPathData.getOssCdnResourceUrl(url)
        val path: String = GiftResourceDownloader.buildLocalPath(realUrl, GiftResourceDownloader.giftPath)
        return FileUtils.isFileExists(path)
    }

    /**
     * Entry point for the flying-icon effect, used by parseS000115 and showFlowerAnimation.
     * Nothing happens if the screen centre coordinate is unavailable.
     */
    private fun doAnimation(bean: JMGiftAnimBean) {
        //以屏幕中心坐标作为礼物动画起点
        val roomOwnerCoordination: JMChairCoordinateBean? = ServiceLocator.getBaseService(
            JMGiftModuleService::class.java).screenCenterCoordinate
        if (roomOwnerCoordination == null) {
            Logger.error(TAG, "launchBean or roomOwnerCoordination is null")
            return
        }
        // 获取麦位索引 chairIndex
        val chairIndex: Int = mRoomSession.chairManager.findChairIndexByPlayer(bean.receiverId)
        val roomMode: Int = mRoomSession.roomBaseInfo.seatCount
        //接收者须在麦位索引范围内
        val maxIndex: Int = if (roomMode == 20) 9 else 8
        if (chairIndex < 0 || maxIndex < chairIndex) {
            return
        }
        checkInitView(false, bean, roomOwnerCoordination, chairIndex)
    }

    /**
     * Decides whether a flying icon may be shown while a big gift plays. With nothing playing, the
     * answer is yes. Your own gifts always pass. Otherwise the icon shows only if you are not the
     * sender of the playing big gift. For example, if you (id 5) sent the playing gift, a gift
     * from user 7 is hidden. If user 9 sent it, user 7's gift shows.
     */
    private fun isVisible(bean: JMGiftAnimBean): Boolean {
        if (mCurrentAnimBean == null) {
            return true
        }
        val playerId: Long = ChatUtils.getCurrentUserId()
        if (playerId == bean.senderId) {
            return true
        }
        return playerId != bean.senderId && playerId != mCurrentAnimBean?.senderId
    }

    /**
     * Bean passed to GiftManager for downloading the VIP level-up animation.
     * onGiftReloadFinishAction compares it by identity to recognise the matching ready event.
     */
    private var mVipLevelUpGiftAnimBean: JMGiftAnimBean? = null

    /**
     * The level-up event waiting for its resource. While it is non-null, further level-up events
     * whose resource is missing are neither stored nor downloaded. It is cleared after the replay
     * and by destroy.
     */
    private var mPendingBroadcastRoomVipLevelUp: JmRoomExt.BroadcastRoomVipLevelUp? = null

    /**
     * Runs both visuals for the same bean. The chair flight may be skipped by its own checks, but
     * the bean is still queued on the distributor.
     */
    private fun parseS000115(bean: JMGiftAnimBean) {
        //播动画
        doAnimation(bean)
        //飘礼物
        addGiftToView(bean)
    }

    /**
     * Wraps a fly-screen payload in a MarqueeBean of type 0, after creating the marquee manager if
     * needed.
     */
    private fun showAward(flyScreen: JMFlyScreenBean) {
        Logger.info(TAG, "ShowAward data :$flyScreen")
        if (mTrackManager == null) {
            mTrackManager = MarqueeManager(mViewGroup)
        }
        val marqueeBean = MarqueeBean(0)
        marqueeBean.giftFlyScreen = flyScreen
        if (mTrackManager != null) {
            mTrackManager!!.showAward(marqueeBean)
        }
    }

    private fun showAward(marqueeBean: MarqueeBean) {
        if (mTrackManager == null) {
            mTrackManager = MarqueeManager(mViewGroup)
        }
        mTrackManager!!.showAward(marqueeBean)
    }

    /**
     * Creates the banner manager on first use, then hands it the bean. The manager is kept for
     * later banners and for clearing.
     */
    private fun showFlowingBanner(flowingBannerBean: FlowingBannerBean){
        Logger.infoFormatted(TAG,"GiftEffectManager showAward data %s ",flowingBannerBean.toString())
        if (mFlowingBannerManager == null) {
            mFlowingBannerManager = FlowingBannerManager(mViewGroup)
        }
        mFlowingBannerManager?.showFlowingBanner(flowingBannerBean)
    }

    /**
     * Child position of the last JMGiftAnimContainerView found in mViewGroup. It is kept between
     * calls and used to insert each icon below that container.
     */
    private var index = 0
    /**
     * Despite the parameter names, screen is the start point and roomOwner is the end point.
     * doAnimation passes the screen centre and the chair coordinate. The flight is dropped when
     * isVisible rejects the bean.
     */
    private fun startOwnerAnim(
        bean: JMGiftAnimBean,
        screen: JMChairCoordinateBean,
        roomOwner: JMChairCoordinateBean,
    ) {
        if (!isVisible(bean))
        {
            return
        }
        Logger.debug(TAG, "startOwnerAnim---显示礼物飘向麦位动画")

        //1.根据底部坐标点创建ImageView（加载图片）
        val imageView =  ImageView(mContext)
        val layoutParams = FrameLayout.LayoutParams(ResourceTool.dp2px(
            GIFT_IMAGE_VIEW_SIZE), ResourceTool.dp2px(GIFT_IMAGE_VIEW_SIZE))
        // Scans all children, so if several JMGiftAnimContainerView instances exist, the last
        // one's position wins.
        val count = mViewGroup.childCount
        for (i in 0 until count){
            val child = mViewGroup.getChildAt(i)
            if (child is ViewGroup){
                if (child is JMGiftAnimContainerView){
                    index = i
                }
            }

        }
        //2.把ImageView加到"礼物特效"容器中【动画视图容器】--手动布局
        if (index > 0){
            mViewGroup.addView(imageView,index - 1,layoutParams)
        }else{
            mViewGroup.addView(imageView,layoutParams)
        }

        // Gift id 8 loads the bundled flower drawable. Any other id loads imgSmallAnimUrl, showing
        // the mysterious drawable as its placeholder.
        if (bean.giftId==8){
            GlideLoader.loadImage(imageView, R.drawable.gift_flower)
        }else{
            Logger.info(TAG,"startOwnerAnim---startSmallGift, playerId = ${ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id}, giftId = ${bean.giftId}, giftIconUrl = ${bean.imgSmallAnimUrl}")
            GlideLoader.loadImage(imageView, bean.imgSmallAnimUrl , R.drawable.mysterious)
        }
        // In right-to-left layout the icon is measured from the far edge, so screen width minus
        // the icon's pixel width is subtracted. Example: width 1080, icon 180 px, start x 540
        // gives 540 - 1080 + 180 = -360. In left-to-right layout the coordinates are used as they
        // are.
        val translatePropertyHolderX = PropertyValuesHolder.ofFloat("translationX",
            if (mViewGroup.layoutDirection==View.LAYOUT_DIRECTION_RTL) screen.x+(-DensityUtil.getScreenWidth())+DensityUtil.dp2px(GIFT_IMAGE_VIEW_SIZE) else screen.x,
            if (mViewGroup.layoutDirection==View.LAYOUT_DIRECTION_RTL) roomOwner.x-DensityUtil.getScreenWidth() + DensityUtil.dp2px(GIFT_IMAGE_VIEW_SIZE) else roomOwner.x)
        val translatePropertyHolderY = PropertyValuesHolder.ofFloat("translationY", screen.y, roomOwner.y)
        val bigToMinZoomHolder = PropertyValuesHolder.ofFloat(
            "scaleY",
            1f,
            1f)
        val smallToNorZoomHolder = PropertyValuesHolder.ofFloat(
            "scaleX",
            1f,
            1f
        )

        val objectAnimator =  ObjectAnimator.ofPropertyValuesHolder(imageView,translatePropertyHolderX,translatePropertyHolderY,bigToMinZoomHolder,smallToNorZoomHolder)
        // After the 1000 ms flight, a PlayerSlotMarker is posted. The icon then stays 1000 ms,
        // fades for 1000 ms and is removed from mViewGroup. Each icon lives about three seconds
        // and removes itself.
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                EventBus.post(PlayerSlotMarker())
                ThreadUtils.runOnUiThreadDelayed({
                    val fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f).apply {
                        duration = 1000
                    }
                    fadeOut.start()
                    fadeOut.addListener(object : AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator) {
                            mViewGroup.removeView(imageView)
                        }
                    })
                }, 1000)
            }
        })
        objectAnimator.setDuration(1000).start()

    }

    /**
     * The only path into the distributor queue for every effect built in this class. After destroy
     * it does nothing.
     */
    fun addGiftToView(bean: JMGiftAnimBean) {
        Logger.debug(TAG,"addGiftToView--->mRoomGiftDistribute?.addGiftItem(type=${bean.giftType}(1--大礼物;2--活动动画))")
        mRoomGiftDistribute?.addGiftAnimItem(bean)
    }
    /**
     * Stops the distributor, drops any pending VIP replay and resets BigGiftStateManager before
     * unregistering. Without this call the manager keeps receiving bus events and holding the
     * container.
     */
    fun destroy() {
        mRoomGiftDistribute?.destroy()
        mRoomGiftDistribute = null
        mPendingBroadcastRoomVipLevelUp = null
        mVipLevelUpGiftAnimBean = null
        BigGiftStateManager.getInstance().reset()
        EventBus.unregister(this)
    }

    /**
     * 播礼物特效动画结束
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftAnimationFinish(event: GiftAnimationFinishEvent?) {
        Logger.info(TAG, "giftGemAnimationFinish")

    }

    /**
     * 礼物动画结束
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftSendBigFinish(event: OperationResult.GiftCountEvent?) {
        // Clears the playing big gift here and in the distributor, so isVisible lets every icon
        // through again. The showGlobalBroadcast overload for the same event type does the same.
        mCurrentAnimBean = null
        mRoomGiftDistribute?.setCurrentAnimBean(null)
    }

    /**
     * 活动跑马灯 房间内
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcMarqueeEvent(bean: JmActivityExt.BroadcastAcMarquee) {
        // Through handleRoomEvent, subclasses can suppress this marquee. The base implementation
        // lets every event through.
        if (!handleRoomEvent()) {
            return
        }
        Logger.info(TAG, "活动跑马灯(房间内)==========")
        // Marquee type 6 carries the activity payload in acMarquee.
        val marqueeBean = MarqueeBean(
            6)
        marqueeBean.acMarquee = bean
        showAward(marqueeBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastRoomLevel(event: JmRoomExt.BroadcastRoomLevel) {
        Logger.debug(TAG, "onBroadcastRoomLevel---房间升级推送,房间level="+event.level)
        if (!handleRoomEvent()) {
            return
        }
        // Levels below 1 are ignored.
        if (event.level<1) {
            return
        }

        val giftAnimBean = JMGiftAnimBean()

        val headImg = JMPathData.getHeadImgUrl("")
        giftAnimBean.senderIconUrl = headImg

        val nickName = ""
        giftAnimBean.senderName = nickName
        giftAnimBean.svgaDynamicImageKey ="head"
        giftAnimBean.svgaTextKey ="nickname"
        // The room-level animation is queued as giftType 1 with a 6000 ms duration and priority 2.
        // It is posted to the main handler rather than added inline.
        giftAnimBean.giftType = 1
        giftAnimBean.mutAnimationPath = JMPathData.getOssCdnPrivilegeUrl(event.url)
        giftAnimBean.duration = 6000
        giftAnimBean.sendTime = System.currentTimeMillis()
        giftAnimBean.priority = 2
        mMainHandler.post{ addGiftToView(giftAnimBean) }
    }

    /**
     * 房间升级全服公屏推送
     *
     * @param roomLevelEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastRoomLevelToAllRoom(roomLevelEvent: JmRoomExt.BroadcastRoomLevelToAllRoom) {
        if (!handleRoomEvent()) {
            return
        }
        Logger.debug(TAG,
            "房间升级全服公屏推送(房间内)==========")
        val marqueeBean =
            MarqueeBean(
                3)
        // Marquee type 3 carries the whole-server room-level event.
        marqueeBean.roomLevelEvent = roomLevelEvent
        showAward(marqueeBean)
    }

    /**
     * Handles nameplate gift events after showGiftAnimationEvent checks the clear-screen flag. Gem
     * animations are not played here. Subclasses can override this to change the handling.
     */
    open fun onGiftAnimEvent(event: OperationResult.GiftNameplateEvent?) {
        val bean = event?.animBean
        if (bean != null && !bean.isGemAnim) {
            parseS000115(bean)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftReloadFinishAction(event: OperationResult.GiftAnimReadyEvent) {

        // The level is read only for the log, falling back to 0 when nothing is pending.
        val vipLevelUpEventId: Int = mPendingBroadcastRoomVipLevelUp?.vipLevel ?: 0
        Logger.info(TAG, "onGiftResReadyEvent---vip${vipLevelUpEventId}动画资源加载完毕")
        if (event.animBean == null) {
            return
        }
        if (mVipLevelUpGiftAnimBean == null) {
            return
        }
        // Continues only when the ready event carries the very bean requested in
        // onVipLevelUpEvent. Ready events for other gifts are ignored.
        if (event.animBean !== mVipLevelUpGiftAnimBean) {
            return
        }
        // The stored event is replayed before it is cleared. If the file is still missing,
        // onVipLevelUpEvent sees the pending field set and requests no second download. Clearing
        // afterwards then lets the next level-up start fresh.
        if (mPendingBroadcastRoomVipLevelUp != null) {
            onVipLevelUpEvent(mPendingBroadcastRoomVipLevelUp!!)
            mPendingBroadcastRoomVipLevelUp = null
        }
    }


    /**
     * Handles whole-server gift broadcasts. It acts only while the top activity's simple name
     * matches the room controller. It queues the gift locally when it came from this room and is
     * not a gem animation. It also shows a fly-screen unless the category or gift id filter below
     * applies.
     */
    open fun onGlobalBroadcastEvent(event: OperationResult.GiftBroadcastEvent?) {
        Logger.info(TAG, "showGlobalBroadcast event")
        if (event?.animBean == null) {
            return
        }

        //判断用户是不是在房间(不在 返回)
        if (ActivityUtils.getTopActivity()?.javaClass?.simpleName!=JMImConstant.ROOM_CONTROLLER_NAME ) return
        var roomId = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.roomId2
        // roomId2 is preferred and roomId is used when roomId2 is zero or negative. For example,
        // roomId2 0 and roomId 1234 give 1234. The broadcast's own id is chosen the same way.
        if (roomId<=0) roomId =  ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.roomId
        val broadcastRoomId = if (event.animBean!!.roomId2<=0) event.animBean!!.roomId else event.animBean!!.roomId2
        // In an activity room, only broadcasts from that same room pass. In other rooms,
        // broadcasts from any room continue.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.activityCtrl.isActivityRoom(roomId) && roomId!=broadcastRoomId) return
        val animBean = event.animBean
        val flyScreen = JMFlyScreenBean(animBean!!)
        // This local-play check compares roomId, not the roomId2-based id used just above.
        if (animBean.roomId == ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.roomId && !animBean.isGemAnim) {
            parseS000115(animBean)
        }
        //giftCategory 为 11 时不展示飘屏
        if (event.animBean!!.giftCategory==11) {
            return
        }
        //giftId 为 108 时不展示飘屏
        if (animBean.giftId == 108) {
            return
        }
        if (animBean.isGemAnim) {
            // For gem animations, the fly-screen waits boxCountDown milliseconds before it is
            // shown.
            ThreadUtils.runOnUiThreadDelayed({ showAward(flyScreen) }, event.animBean!!.boxCountDown.toLong())
        } else {
            showAward(flyScreen)
        }
    }

    /**
     * 系统公告（神奇魔方，福袋）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJMSystemNotice(systemNotice: JmSystemExt.JMSystemNotice) {
        if (!handleRoomEvent()) {
            return
        }

        // Notice types 1 and 2 keep their value as the marquee type. Any other type becomes -1 and
        // is still shown.
        val type: Int
        when (systemNotice.type) {
            1 -> {
                Logger.debug(TAG, "WOOHOO---JMSystemNotice---福袋的跑马灯")
                type = 1
            }
            2 -> {
                Logger.debug(TAG, "WOOHOO---JMSystemNotice---神奇魔方跑马灯")
                type = 2
            }
            else -> {
                type = -1
            }
        }
        val marqueeBean = MarqueeBean(
            type)
        marqueeBean.systemNotice = systemNotice
        showAward(marqueeBean)
    }

    /**
     * 接收大礼物动画，记录当前播放的动画
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onPlayBigGiftAnim(event: OperationResult.GiftAnimEvent) {
        // Delivered on a background thread, unlike the other handlers. It records the bean that
        // isVisible consults and hands the same bean to the distributor.
        Logger.info(TAG, "receive big gift")
        val animBean = event.animBean
        mCurrentAnimBean = animBean
        mRoomGiftDistribute?.setCurrentAnimBean(animBean)

    }

    /**
     * 玩法-开宝箱，开始SVGA播放
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayTreasureBoxOpenAnimEvent(event: CommonActEvents.PlayTreasureBoxOpenAnimEvent) {
        Logger.info(TAG, "onPlayTreasureBoxOpenAnimEvent")
        if (!handleRoomEvent()) {
            return
        }
        // Any animation currently showing is cleared first, so the box animation starts at once.
        mRoomGiftDistribute?.clearShowingAnim()
        val gift = JMGiftAnimBean()
        val headImg = JMPathData.getHeadImgUrl(event.boxOpenedInfo.mvpIcon)
        gift.senderIconUrl = headImg
        gift.animDynamicKeyValues = HashMap()
        // Queued as giftType 2 with the MVP icon, an empty key-value map, 6000 ms and priority 6.
        gift.giftType = 2
        val realUrl: String = JMPathData.getOssCdnUrl(event.boxOpenedInfo.animation)
        gift.mutAnimationPath = realUrl
        //需要播放svg动画
        gift.duration = 6000
        gift.sendTime = System.currentTimeMillis()
        gift.priority = 6
        addGiftToView(gift)
    }

    /**
     * 房间其他人进入
     * @param enter
     * 进房间，VIP就进房间提示
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPlayerEnter(enter: JmRoomExt.JmBroadcastPlayerEnter?) {
        // The sticky event is removed first, so it is delivered only once and not to later
        // registrants.
        EventBus.removeStickyEvent(enter)
        Logger.warn(TAG, "WOOHOO_ROOM---JMGiftEffectManager进入房间服务器广播")
        if (enter == null) {
            return
        }
        if (!handleRoomEvent()) {
            return
        }
        val playersInfo: JmRoomExt.JmScenePlayer = enter.player ?: return
        val userId: Long = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0
        // Other players with a VIP level above 0 get a VIP banner. The local player does not. With
        // no session, userId is 0.
        if (playersInfo.vipLevel > 0){
            if (userId!=playersInfo.id){
                // RoomInfoRecord fields are reused as carriers: createTime holds the player id, id
                // holds the VIP level, locked holds the anonymity flag, and notice and owner hold
                // the effect icon and background.
                val roomInfoRecord = RoomInfoRecord()
                roomInfoRecord.createTime = playersInfo.id
                roomInfoRecord.name = playersInfo.name
                roomInfoRecord.cover = playersInfo.icon
                roomInfoRecord.id = playersInfo.vipLevel
                roomInfoRecord.locked = playersInfo.isAnon
                roomInfoRecord.notice = enter.effectIcon
                roomInfoRecord.owner = enter.effectBg
                onVipEnterRoomEvent(roomInfoRecord)
            }
        }
        val roomId: Long = ServiceLocator.getService(
            RoomComponentProvider::class.java).roomSession.roomBaseInfo.roomId
        // Keys concatenate room id and player id. Room 1234 and player 56 give
        // LAST_ENTER_ROOM_123456. The same keys are built in onRoomJoinSuccess for the local
        // player.
        val lastEnterKey = "LAST_ENTER_ROOM_" + roomId + enter.player.id
        val lastAddAnimKey = "LAST_ADD_ANIM_" + roomId + enter.player.id
        Logger.warn(TAG, "WOOHOO_ROOM---JMGiftEffectManager进入房间服务器广播，动画播放时间对应的key:$lastEnterKey")
        if (enter.player != null) {
            val lastEnterTime = MmkvPrefs.getLong2(lastEnterKey, 0L);
            val lastAddAnimTime = MmkvPrefs.getLong2(lastAddAnimKey, 0L);
            val now: Long = System.currentTimeMillis()
            // A stored time within the last minute under either key suppresses the mount
            // animation. A missing key reads as 0 and so never suppresses.
            if (now - lastEnterTime < ONE_MINUTE) {
                Logger.warn(TAG, "WOOHOO_ROOM---JMGiftEffectManager距上次进房未超过一分钟:$lastEnterKey")
                return
            }
            if (now - lastAddAnimTime < ONE_MINUTE) {
                Logger.warn(TAG, "WOOHOO_ROOM---JMGiftEffectManager距上次LAST_ADD_ANIM未超过一分钟:$lastAddAnimKey")
                return
            }
            if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
                Logger.debug(TAG,"房间清屏开关已经打开,不播放礼物相关特效")
                return
            }
            if (enter.player.userPrivilege.isNotEmpty()) {
                Logger.warn(TAG, "WOOHOO_ROOM---JMGiftEffectManager用户进房,特权不为空")
                //查找用户座驾特权
                val userPrivilegeSeat =
                    enter.player.userPrivilege.find { it.privilegeTypeCode == "2" }
                if (userPrivilegeSeat != null) {
                    Logger.warn(TAG, "WOOHOO_ROOM---JMGiftEffectManager进房,用户特权座驾不为空")
                    // Recorded as soon as a mount privilege is found, before the config lookup. A
                    // failed lookup therefore still blocks retries for a minute.
                    MmkvPrefs.putLong(lastAddAnimKey, System.currentTimeMillis())
                    val privilegeConfRes = ServiceLocator.getService(
                        IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes
                    if (privilegeConfRes != null) {
                        privilegeConfRes.privilegeConf?.find {
                            it.userPrivilegeConfId == userPrivilegeSeat.userPrivilegeConfId
                        }?.let { conf ->
                            val giftAnimBean = JMGiftAnimBean()
                            val headImg = JMPathData.getHeadImgUrl(enter.player.icon)
                            giftAnimBean.senderIconUrl = headImg
                            val nickName = enter.player.name
                            giftAnimBean.senderName = nickName
                            giftAnimBean.svgaDynamicImageKey ="head"
                            giftAnimBean.svgaTextKey ="nickname"

                            val keyValuesMap: HashMap<String, AnimationParam> = HashMap()

                            if (!TextUtils.isEmpty(conf.privilegeConfData)) {
                                try {
                                    //必为json object
                                    val animParams = JsonParser.parseString(conf.privilegeConfData).asJsonObject
                                    for (entry in animParams.entrySet()) {
                                        val key = entry.value.asString
                                        val value = when (entry.key) {
                                            "keyAvatar" -> headImg
                                            "keyNickname" -> nickName
                                            else -> ""
                                        }
                                        keyValuesMap[key] = AnimationParam(key, value)
                                    }
                                } catch (e: Exception) {
                                    Logger.error(TAG, "解析座驾参数异常:" + e.message)
                                }
                            }
                            Logger.debug(TAG,"进入房间本地事件---座驾参数--animDynamicKeyValues="+keyValuesMap)
                            giftAnimBean.animDynamicKeyValues = keyValuesMap
                            giftAnimBean.giftType = 1
                            val realUrl: String =  JMPathData.getOssCdnPrivilegeUrl(conf.privilegeAnimation)
                            giftAnimBean.mutAnimationPath = realUrl
                            //座驾都播放6秒
                            giftAnimBean.duration = 6000
                            giftAnimBean.sendTime = System.currentTimeMillis()
                            giftAnimBean.priority = 4
                            // The last-enter time is written only once an animation is actually
                            // built and queued.
                            MmkvPrefs.putLong(lastEnterKey, System.currentTimeMillis())
                            mMainHandler.post { addGiftToView(giftAnimBean) }
                        }
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(size: RoomSize) {
        if (!handleRoomEvent()) {
            return
        }
        Logger.info(TAG, "进入房间本地事件")
        val roomId: Long = ServiceLocator.getService(
            RoomComponentProvider::class.java).roomSession.roomBaseInfo.roomId
        val playerId: Long? = ServiceLocator.getService(
            IJMUserService::class.java).userSession?.masterProfile?.id
        val lastEnterKey = "LAST_ENTER_ROOM_" + roomId + playerId
        val lastAddAnimKey = "LAST_ADD_ANIM_" + roomId + playerId
        Logger.info(TAG, "进入房间本地事件，动画播放时间对应的key:$lastEnterKey")
        val lastEnterTime = MmkvPrefs.getLong2(lastEnterKey, 0L);
        val lastAddAnimTime = MmkvPrefs.getLong2(lastAddAnimKey, 0L);
        val now: Long = System.currentTimeMillis()
        if (now - lastEnterTime < ONE_MINUTE) {
            Logger.info(TAG, "进入房间本地事件，" + lastEnterKey + "--小于一分钟,不播放动画。")
            return
        }
        if (now - lastAddAnimTime < ONE_MINUTE) {
            Logger.info(TAG, "进入房间本地事件，" + lastAddAnimKey + "--小于一分钟,不播放动画。")
            return
        }
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.debug(TAG,"房间清屏开关已经打开,不播放礼物相关特效")
            return
        }
        val userPrivileges =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.userPrivilege
        // With no privileges, or no privilege with type code 2, the method ends with no animation
        // and no timestamp written.
        if (userPrivileges != null && userPrivileges.isNotEmpty()) {
            //查找用户座驾特权
            val userPrivilegeSeat =
                userPrivileges.find { it.privilegeTypeCode == "2" }
            if (userPrivilegeSeat != null) {
                MmkvPrefs.putLong(lastAddAnimKey, System.currentTimeMillis())
                val privilegeConfRes = ServiceLocator.getService(
                    IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes
                if (privilegeConfRes != null) {
                    privilegeConfRes.privilegeConf?.find {
                        it.userPrivilegeConfId == userPrivilegeSeat.userPrivilegeConfId
                    }?.let { conf ->
                        val giftAnimBean = JMGiftAnimBean()
                        val headImg = JMPathData.getHeadImgUrl(
                            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.icon)
                        giftAnimBean.senderIconUrl = headImg
                        val nickName = ServiceLocator.getService(
                            IJMUserService::class.java).userSession?.masterProfile?.name
                        giftAnimBean.senderName = nickName
                        giftAnimBean.svgaDynamicImageKey ="head"
                        giftAnimBean.svgaTextKey ="nickname"
                        giftAnimBean.giftType = 1
                        Logger.debug(TAG,"进入房间本地事件---privilegeConfData="+conf.privilegeConfData)
                        val realUrl: String =
                            JMPathData.getOssCdnPrivilegeUrl(conf.privilegeAnimation)
                        giftAnimBean.mutAnimationPath = realUrl

                        val keyValuesMap: HashMap<String, AnimationParam> = java.util.HashMap()

                        if (!TextUtils.isEmpty(conf.privilegeConfData)) {
                            try {
                                //必为json object
                                val animParams = JsonParser.parseString(conf.privilegeConfData).asJsonObject
                                for (entry in animParams.entrySet()) {
                                    val key = entry.value.asString
                                    val value = when (entry.key) {
                                        "keyAvatar" -> headImg
                                        "keyNickname" -> nickName
                                        else -> ""
                                    }
                                    keyValuesMap[key] = AnimationParam(key, value)
                                }
                            } catch (e: Exception) {
                                Logger.error(TAG, "解析座驾参数异常:" + e.message)
                            }
                        }
                        Logger.debug(TAG,"进入房间本地事件---座驾参数--animDynamicKeyValues="+keyValuesMap)
                        giftAnimBean.animDynamicKeyValues = keyValuesMap
                        //座驾都播放6秒
                        giftAnimBean.duration = 6000
                        giftAnimBean.sendTime = System.currentTimeMillis()
                        giftAnimBean.priority = 4
                        MmkvPrefs.putLong(lastEnterKey, System.currentTimeMillis())
                        mMainHandler.post { addGiftToView(giftAnimBean) }
                    }
                }
            }
        }

    }

    /**
     * VIP进房间
     * @param roomInfoRecord VIP用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipEnterRoomEvent(roomInfoRecord: RoomInfoRecord) {
        // Shows banner type 1 only while clear-screen is off and handleRoomEvent allows it.
        // onPlayerEnter also calls this directly, besides bus delivery.
        if (!SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON") && handleRoomEvent()) {
            val bean = FlowingBannerBean(1)
            bean.vipEnterRoomEvent = roomInfoRecord
            showFlowingBanner(bean)
            return
        }
        Logger.debug(TAG,"房间清屏开关已经打开,不显示VIP进房特效")

    }

    /**
     * VIP升级全服通知
     * @param vipLevelUpgradeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipLevelUpEvent(vipLevelUpgradeEvent: JmRoomExt.BroadcastRoomVipLevelUp) {
        // Missing animation files are downloaded first and replayed through
        // onGiftReloadFinishAction. When the file exists, the marquee and the animation are
        // decided separately from the two visibility codes.
        if (!handleRoomEvent()) {
            return
        }
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.debug(TAG,"房间清屏开关已经打开,不播放礼物相关特效")
            return
        }
        Logger.debug(TAG,
            "vip升级通知(房间内)==========")
        val url = vipLevelUpgradeEvent.url
        if (!checkResExists(url)) {
            Logger.error(TAG, "vip"+vipLevelUpgradeEvent.vipLevel+"升级动画资源不存在,需要先下载。")
            // Only the first missing-resource event is kept. Later ones are dropped until the
            // pending one is replayed or destroy runs.
            if (mPendingBroadcastRoomVipLevelUp == null) {
                mPendingBroadcastRoomVipLevelUp = vipLevelUpgradeEvent
                mVipLevelUpGiftAnimBean = JMGiftAnimBean()
                mVipLevelUpGiftAnimBean?.mutAnimationPath = JMPathData.getOssCdnResourceUrl(vipLevelUpgradeEvent.url)
                ServiceLocator.getService(GiftManager::class.java).requestDownloadGiftWhenShow(mVipLevelUpGiftAnimBean)
            }
        } else {
            Logger.info(TAG, "vip"+vipLevelUpgradeEvent.vipLevel+"升级动画资源存在。")
            //vip跑马灯
            var showRoomScroll = false
            var showRoomSVGA = false
            var marqueeBean: MarqueeBean?= null

            val playerId: Long = ServiceLocator.getService(
                IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
            val roomId: Long = ServiceLocator.getService(
                RoomComponentProvider::class.java).roomSession.roomBaseInfo.roomId
            // Without a valid current room, neither the marquee nor the animation is shown.
            if (roomId<=0) return
            val bsVisibility = vipLevelUpgradeEvent.upBsVisibility
            // Code 1 requires the local user to be the upgraded player, code 2 requires the same
            // room, and codes 3 and 4 always pass. Example: code 2 with event room 1234 shows
            // while in room 1234 and not in room 99.
            if (bsVisibility == 1 && playerId == vipLevelUpgradeEvent.playerId ||
                bsVisibility == 2 && roomId == vipLevelUpgradeEvent.roomId || bsVisibility == 3 ||
                bsVisibility == 4) {
                showRoomScroll = true
                marqueeBean = MarqueeBean(4)
                marqueeBean.vipLevelUpgradeEvent = vipLevelUpgradeEvent
            }

            val amVisibility = vipLevelUpgradeEvent.upAmVisibility
            if (amVisibility == 1 && playerId == vipLevelUpgradeEvent.playerId ||
                amVisibility == 2 && roomId == vipLevelUpgradeEvent.roomId ||
                amVisibility == 3 || amVisibility == 4) {
                showRoomSVGA = true
            }
            if (showRoomScroll){
                Logger.info(TAG, "GiftEffectManager需要显示VIP升级跑马灯")
                showAward(marqueeBean!!)
            }else{
                Logger.info(TAG, "GiftEffectManager不需要显示VIP升级跑马灯")
            }

            //VIP动画通知
            if (showRoomSVGA){
                Logger.info(TAG, "GiftEffectManager需要显示VIP升级动画")
                val giftAnimBean = JMGiftAnimBean()
                val headImg = JMPathData.getHeadImgUrl(vipLevelUpgradeEvent.icon)
                giftAnimBean.senderIconUrl = headImg

                val keyValuesMap: HashMap<String, AnimationParam> = HashMap()
                // Parameters with an empty keyName are skipped. Later duplicates of a key
                // overwrite earlier ones.
                if (vipLevelUpgradeEvent.animationParams!= null){
                    vipLevelUpgradeEvent.animationParams!!.forEach{
                        if (!TextUtils.isEmpty(it.keyName)){
                            keyValuesMap[it.keyName] = AnimationParam(it.keyName, it.keyValue, it.keyType)
                        }
                    }
                }
                giftAnimBean.animDynamicKeyValues = keyValuesMap
                giftAnimBean.giftType = 1
                val realUrl: String =  JMPathData.getOssCdnResourceUrl(vipLevelUpgradeEvent.url)
                giftAnimBean.mutAnimationPath = realUrl
                //vip升级动画都播放6秒
                giftAnimBean.duration = 6000
                giftAnimBean.sendTime = System.currentTimeMillis()
                giftAnimBean.priority = 3
                mMainHandler.post { addGiftToView(giftAnimBean) }
            }else{
                Logger.info(TAG, "GiftEffectManager不需要显示VIP升级动画")
            }

        }
    }

    /**
     * vip上线全服通知
     * @param vipOnlineEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipOnlineEvent(vipOnlineEvent: JmRoomExt.BroadcastRoomVipOnline) {
        if (!handleRoomEvent()) {
            return
        }
        Logger.info(TAG,
            "vip上线全服通知(房间内)==========")

        // Marquee type 5 carries the VIP online event.
        val marqueeBean = MarqueeBean(
            5)
        marqueeBean.vipOnlineEvent = vipOnlineEvent
        showAward(marqueeBean)
    }

    /**
     * 显示花束动画
     *
     * @param animEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFlowerAnimation(animEvent: OperationResult.GiftAnimHolder?) {
        // Only the chair flight is run here. Nothing is queued on the distributor.
        Logger.info(TAG, "showFlowerAnimation")
        if (animEvent != null && animEvent.animBean != null) {
            doAnimation(animEvent.animBean!!)
        }
    }

    /**
     * 显示一般礼物特效（麦身上）
     *
     * @param animEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGiftAnimationEvent(animEvent: OperationResult.GiftNameplateEvent?) {
        // A clear-screen check comes before the overridable onGiftAnimEvent.
        Logger.info(TAG, "showGiftAnimationEvent---礼物广播来了")
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.debug(TAG,"房间清屏开关已经打开,不播放礼物相关特效")
            return
        }
        onGiftAnimEvent(animEvent)
    }

    /**
     * @param giftEvent
     * 接受大礼物动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGlobalBroadcast(giftEvent: OperationResult.GiftBroadcastEvent?) {
        // A clear-screen check comes before the overridable onGlobalBroadcastEvent.
        Logger.info(TAG, "showGlobalBroadcast")
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.debug(TAG,"房间清屏开关已经打开,不播放礼物相关特效")
            return
        }
        onGlobalBroadcastEvent(giftEvent)
    }



    /**
     * 显示礼物跑马灯（非本房间的礼物仅在全服时显示）
     *
     * @param giftEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNoticeGiftTrack(giftEvent: OperationResult.GiftAnimMedalsEvent) {
        // Gifts from other rooms pass only when isSpecial is set. A null animBean throws here.
        Logger.info(TAG, "showNoticeGiftTrack event")
        if (giftEvent.animBean!!.roomId != ServiceLocator.getService(
                RoomComponentProvider::class.java).roomSession.roomBaseInfo.roomId && !giftEvent.isSpecial) {
            //不是全服礼物
            Logger.info(TAG, "the gift isn't global")
            return
        }
        val animBean = giftEvent.animBean
        val giftBean = ServiceLocator.getService(GiftManager::class.java)?.getIdGiftBean(
            animBean!!.giftId)
        // Nothing is shown when the gift has no noticeData or its showType is 0. showType 1 or 2
        // is copied to the fly-screen type. Other non-zero values keep JMFlyScreenBean's own type.
        if (giftBean?.noticeData != null && giftBean.noticeData?.showType != 0) {
            val flyScreen = JMFlyScreenBean(giftEvent.animBean!!)

            when (giftBean.noticeData?.showType) {
                1 -> {
                    flyScreen.type = 1

                }
                2 -> {
                    flyScreen.type = 2

                }
            }
            showAward(flyScreen)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftAnimationFinish(event: AllGiftsFinishedEvent?) {
        // When all gifts have finished, the distributor is told to start its big gift animation.
        mRoomGiftDistribute?.startShowBigGiftAnim()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGlobalBroadcast(event: OperationResult.GiftCountEvent?) {
        // Clears the playing big gift, exactly as giftSendBigFinish does for the same event type.
        mCurrentAnimBean = null
        mRoomGiftDistribute?.setCurrentAnimBean(null)
    }

    /**
     * 电台开关(房间清屏开关)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomClearScreenEvent(event: RoomClearScreenEvent) {
        // Turning clear-screen on empties the distributor and both banner managers. Turning it off
        // only resets the BigGiftStateManager flag, and nothing cleared is replayed.
        if (event.flag) {
            mRoomGiftDistribute?.clear()
            mTrackManager?.stopAndClearGiftBanner()
            mFlowingBannerManager?.stopAndClearFlowingBanner()
        } else {
            BigGiftStateManager.getInstance().isCurrentShowClearScreen = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tipShowFinish(tipFinish: TipShowFinishEvent?) {
    }

    /**
     * Gate checked by most room handlers before they show anything. The base class always allows
     * the event, and subclasses can return false to suppress these effects.
     */
    open fun handleRoomEvent(): Boolean {
        return true
    }
}
