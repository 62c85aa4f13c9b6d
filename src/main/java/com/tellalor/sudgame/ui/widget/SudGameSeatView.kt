/*
 * Shows one game seat as an avatar and a kick button, kept in step with the activity-scoped
 * AppGameViewModel and with EventBus events. Seat occupancy arrives through updateSeatInfo (game
 * info LiveData) and through the player-status observer; both lead to onJoinGame or onLeaveGame,
 * which set mCurrentSeatUID and the avatar, and setupKickBtn then decides whether the kick button
 * shows. Tapping an empty seat either joins at once or first takes a mic seat and stores
 * mTargetId, so that a later chair-sit broadcast finishes the join. The LiveData observers and the
 * EventBus registration are active only between onAttachedToWindow and onDetachedFromWindow.
 */
package com.tellalor.sudgame.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.log.Logger
import app.model2.PlayerInfoRspEvent
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.findFragmentOfGivenView
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ChairQueueEvent
import com.tellalor.sing.service.room.basicmgr.IntLongPair
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.viewmodel.SudGameSeatViewModel
import com.tellalor.viewmodel.ViewModelHelper
import org.greenrobot.eventbus.Subscribe
import game.fsm.GameStateCache.CachedPlayer
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

class SudGameSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Stays -1 until the caller sets it; it is matched against the seatIndex of game-state players
     * and of seat info entries.
     */
    var seatIndex = -1
    /**
     * A value of 0 means the seat is empty. tryTakeGameSeat treats any value above 0 as occupied,
     * and onPlayerInfoRspEvent uses it to drop profiles for a user who has left.
     */
    var mCurrentSeatUID: Long = 0
    var mAvatarIV: ImageView? = null
    private var mKickBtn: ImageView? = null
    private var appGameViewModel: AppGameViewModel? = null
    private val myUid = BizHelper.getMyUid()
    private val mRoomViewModel: SudGameSeatViewModel by lazy {
        SudGameSeatViewModel()
    }
    /**
     * Holds the user id recorded when an empty seat is tapped while off the mic, and 0 when no
     * auto-join is pending. It is cleared by a matching chair-sit broadcast, by an OnTakeSitEvent
     * from another view, or by a ChairQueueEvent that is not a join.
     */
    private var mTargetId: Long = 0
    /**
     * Holds the last player id taken from seat info or from the status observer. onClick acts on
     * this value rather than on mCurrentSeatUID, and onLeaveGame does not reset it.
     */
    private var userId: Long = 0

    /**
     * Kotlin runs initializers in declaration order, so the fields above are set before initView
     * uses them, while the observers declared further down are still null at this point.
     */
    init {
        initView()
    }

    private val layoutResId: Int
        private get() = R.layout.layout_sud_game_seat_view

    private fun initView() {
        LayoutInflater.from(context).inflate(layoutResId, this)
        mAvatarIV = findViewById(R.id.avatarIV)
        mKickBtn = findViewById(R.id.kickBtn)
        mAvatarIV?.setOnClickListener(this)
        mKickBtn?.setOnClickListener(this)
        appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        // This first pass runs while seatIndex is still -1. The curGameInfoObserver attached later
        // receives the latest value again once its lifecycle is active, and by then seatIndex is
        // set.
        val res = appGameViewModel?.getCurGameInfoLiveData()?.value
        updateSeatInfo(res)
    }

    private val notifyPlayerStatusObserver = Observer<Long> { _ ->
        var isInGame = false
        val players = appGameViewModel?.
        getSudFSMMGDecorator()?.gameStateCache?.playerInMap

        // If more than one player reports this seatIndex, the last match wins.
        players?.forEach {
            if (it.value.seatIndex == seatIndex) {
                isInGame = true
                userId = it.key.toLong()
            }
        }

        Logger.debug(
            TAG, "notifyPlayerStatusObserver currend id =" + mCurrentSeatUID
                    + " userid=" + userId + " isinGame=" + isInGame
        )
        // Example: the seat is empty and the map holds key 123 with this seatIndex, so
        // onJoinGame(123) runs. If mCurrentSeatUID is already 123, nothing is reloaded.
        if (isInGame) {
            if (mCurrentSeatUID != 0L) {
                if (userId != mCurrentSeatUID) {
                    onJoinGame(userId)
                }
            } else {
                onJoinGame(userId)
            }
        }
        if (!isInGame) {
            onLeaveGame()
        }

    }

    /**
     * 获取自己是否是房间管理
     *
     * @return true:房间管理员，false：非管理员
     */
    private val isMeRoomAdmin: Boolean
        /**
         * True for either a sub-admin or a super-admin in the scene player list; the list is
         * queried again on every read.
         */
        private get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
            .getScenePlayerList().isSubAdmin(myUid) ||
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
                    .getScenePlayerList().isSuperAdmin(myUid)

    /**
     * 获取自己是否是房主
     *
     * @return true:是房主，false:非房主
     */
    private val isMeRoomOwner: Boolean
        private get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getOwnerInfo()
            .isOwner(myUid)

    /**
     * 产出seat对应的用户是否是管理员
     */
    private fun isUserAdmin(
        uid: Long,
        cachedPlayer: CachedPlayer?
    ): Boolean {
        val targetUserAdmin = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
            .scenePlayerList.getPlayerById(uid)
        // An entry in the scene player list takes precedence. Example: adminType 40 returns true
        // without checking the cache, and a user missing from the list but with cached roomRole 30
        // also returns true.
        if (targetUserAdmin != null) {
            val adminType = targetUserAdmin.adminType
            return adminType == 20 ||
                    adminType == 40
        } else if (cachedPlayer != null) {
            val roomRole = cachedPlayer.roomRole
            return roomRole == 30 ||
                    roomRole == 20 ||
                    roomRole == 40
        }
        return false
    }

    private fun onJoinGame(uid: Long) {
        mCurrentSeatUID = uid
        Logger.debug(TAG, "onJoinGame uid=" + uid + ", seatIndex=" + seatIndex)
        //先尝试从状态机取, 避免重复去拿数据
        val cache = appGameViewModel?.
        getSudFSMMGDecorator()?.
        gameStateCache
        val cachedPlayer: CachedPlayer? = cache?.getPlayerListener(uid)
        // On a cache hit with a non-null avatar view, the method returns early and no profile
        // request is made.
        if (cachedPlayer != null) {
            GlideLoader.loadCircleAvatar(
                mAvatarIV,
                JMPathData.getOssCdnUrl(cachedPlayer.avatarUrl.toString())
            )
            if (mAvatarIV != null) {
                mAvatarIV!!.setBackgroundResource(R.drawable.shape_sud_game_seat_view_bg)
                setupKickBtn(uid, cachedPlayer)
                return
            }
        }

        //状态机没有从后台取, 保证数据肯定能拿到
        val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        // The requested profile arrives asynchronously through onPlayerInfoRspEvent, which applies
        // it only if this uid still holds the seat.
        if (userBasicMgr != null) {
            userBasicMgr.profileManager?.asyncGetProfile(1, uid)
        }
        setupKickBtn(uid, cachedPlayer)
    }

    /**
     * 设置卸载游戏，踢人两个按钮对应对象
     */
    private fun setupKickBtn(
        uid: Long,
        cachedPlayer: CachedPlayer?
    ) {
        Logger.debug(TAG, "setupKickBtn(uid=$uid)")
        // The checks run in order and the first match decides: empty seat, own seat, owner, admin,
        // then everyone else hidden.
        if (uid <= 0) {
            mKickBtn?.let { gone(it) }
            return
        }
        // On your own seat the button is shown so that onClick can use it to leave the game.
        if (uid == myUid) {
            Logger.debug(TAG, "uid=" + uid + ", 当前座位用户是自己")
            mKickBtn?.let { visable(it) }
            return
        }

        if (isMeRoomOwner) {
            Logger.debug(TAG, "uid=" + uid + ", 当前用户是房主,所有游戏座位用户可被踢")
            mKickBtn?.let { visable(it) }
            return
        }
        if (isMeRoomAdmin) {
            val isTargetRoomOwner: Boolean =
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getOwnerInfo()
                    .isOwner(uid)
            val isTargetUserAdmin = isUserAdmin(uid, cachedPlayer)
            if (!isTargetRoomOwner && !isTargetUserAdmin) {
                Logger.debug(
                    TAG,
                    "uid=" + uid + ", 当前用户是房间管理员---座位用户不是房主,也不是房间管理员,可以被管理员踢"
                )
                mKickBtn?.let { visable(it) }
            } else {
                Logger.debug(
                    TAG,
                    "uid=" + uid + ", 当前用户是房间管理员---座位用户是房主或房间管理员,不能被管理员踢"
                )
                mKickBtn?.let { gone(it) }
            }
            return
        }
        mKickBtn?.let { gone(it) }
    }

    /**
     * The profile that onJoinGame asked for shows as the seat's avatar, if the same user still
     * holds the seat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerInfoRspEvent(event: PlayerInfoRspEvent) {
        val profile = event.profile
        // Responses for a user who no longer holds this seat are ignored.
        if (profile != null && event.playerId == mCurrentSeatUID) {
            GlideLoader.loadCircleAvatar(mAvatarIV, JMPathData.getOssCdnUrl(profile.icon))
            mAvatarIV?.setBackgroundResource(R.drawable.shape_sud_game_seat_view_bg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdminChangeEvent(roomAdminEvent: IntLongPair) {
        val cache = appGameViewModel?.
            getSudFSMMGDecorator()?.
            gameStateCache
        val cachedPlayer: CachedPlayer? =
            cache?.getPlayerListener(mCurrentSeatUID)
        // Visibility is recomputed for the current occupant when admin roles change. For an empty
        // seat the uid is 0, so the button is hidden.
        setupKickBtn(mCurrentSeatUID, cachedPlayer)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The LiveData observers are bound to the lifecycle of the fragment found for this view.
        // If none is found they are skipped, but the EventBus registration still happens.
        val activity = this.findFragmentOfGivenView()
        if (activity != null) {
            appGameViewModel?.getNotifyPlayerStatusChangeLiveData()?.observe(
                activity, notifyPlayerStatusObserver
            )
            appGameViewModel?.getCurGameInfoLiveData()?.observe(activity, curGameInfoObserver)
        }


        EventBus.register(this)
    }

    override fun onClick(v: View) {
        val vId = v.id
        if (vId == R.id.avatarIV) {
            tryTakeGameSeat()
        } else if (vId == R.id.kickBtn) {
            // On your own seat the same button means leave rather than kick.
            if (userId == myUid) {
                //执行离开游戏逻辑
                appGameViewModel?.levelGameByService(userId);
                return
            }

            // Users who are neither owner nor admin get no action here.
            if (isMeRoomOwner || this.isMeRoomAdmin) {
                appGameViewModel?.kickPlayerByService(userId)
            }
        }
    }

    private val curGameInfoObserver = Observer<JmRoomExt.SudGameInfoRes> { res ->
        Logger.debug(TAG, "curGameInfoObserver")
        updateSeatInfo(res)
    }

    override fun onDetachedFromWindow() {
        // Undoes every registration made in onAttachedToWindow, so a detached view receives no
        // further events.
        EventBus.unregister(this)
        appGameViewModel?.getNotifyPlayerStatusChangeLiveData()
            ?.removeObserver(notifyPlayerStatusObserver)
        appGameViewModel?.getCurGameInfoLiveData()?.removeObserver(curGameInfoObserver)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJmBroadcastChairSitEvent(event: JmRoomExt.JmBroadcastChairSit) {
        Logger.debug(TAG, "onJmBroadcastChairSitEvent:" + (event.targetId == mTargetId))
        // In mic mode 1 (the mic queue), only owners and admins auto-join after sitting. Everyone
        // else stops here and mTargetId stays set.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
                .roomBaseInfo.getMicMode() == 1
        ) {
            // Owners and admins fall through to the auto-join below even in mic mode 1.
            if (!this.isMeRoomAdmin && !this.isMeRoomOwner) {
                return
            }
        }
        // Only the view that recorded this id in tryTakeGameSeat acts on the broadcast.
        if (event.targetId == mTargetId) {
            //自动加入游戏
            Logger.debug(TAG, "")
            val viewModel = appGameViewModel
            if (viewModel != null) {
                // 已在本游戏位上时不再重复加入
                val playerIn = viewModel.getSudFSMMGDecorator()?.gameStateCache?.getPlayerIn(mTargetId)
                // Example: the game state shows this user in seat 2 and this view is seat 2, so no
                // join is sent; for seat 3, joinGameByService(3) is sent.
                if (playerIn == null || playerIn.seatIndex != seatIndex) {
                    viewModel.joinGameByService(seatIndex)
                }
            }
            // Clearing the id makes the auto-join happen once only.
            mTargetId = 0
        }
    }

    fun onLeaveGame() {
        mCurrentSeatUID = 0
        Logger.info(TAG, "onLeaveGame seatIndex=$seatIndex")
        mAvatarIV?.let { GlideLoader.clean(it) }
        mAvatarIV?.setBackgroundResource(R.mipmap.ic_sud_game_invite_btn)


        // The kick button is hidden when the departing user was yourself or when you are owner or
        // admin; in other cases its visibility is left as it was.
        if (userId == myUid || isMeRoomOwner || this.isMeRoomAdmin) {
            mKickBtn?.let { gone(it) }
        }
    }

    class OnTakeSitEvent(var viewId: Int)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTakeSitEvent(event: OnTakeSitEvent) {
        Logger.debug(TAG, "onTakeSitEvent")
        /**
         * Every registered seat sees this event, so any seat other than the last one tapped drops
         * its pending target and only one seat can auto-join.
         */
        if (event.viewId != id) {
            mTargetId = 0
        }
    }

    /**
     * 上麦成功通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun optChairQueueSuccess(event: ChairQueueEvent) {
        Logger.debug(
            TAG, "optChairQueueSuccess, mTargetId=" + mTargetId
                    + ", event.targetId=" + event.getTargetId()
                    + ",event.isJoin=" + event.isJoin() + " "
        )
        // A non-join queue event for the pending user cancels the auto-join.
        if (event.getTargetId() == mTargetId && !event.isJoin()) {
            mTargetId = 0
        }
    }

    /**
     * 点击头像,触发上麦,上游戏位等定制化流程
     */
    fun tryTakeGameSeat() {
        Logger.debug(TAG, "tryTakeGameSeat, mCurrentSeatUID=$mCurrentSeatUID")
        // An occupied seat ignores taps.
        if (mCurrentSeatUID > 0) {
            //表示已经有人在这个位置上,忽略本次上麦请求
            Logger.debug(TAG, "已经有人在游戏位上")
            return
        }
        // 当前用户在游戏中对应的游戏位信息
        val playerIn =
            appGameViewModel?.getSudFSMMGDecorator()?.
            gameStateCache?.getPlayerIn(mRoomViewModel.getMineId())
        // 用户不在麦位, 且未加入游戏或已在本游戏位上时, 先上麦
        if (!mRoomViewModel.isOnMic(mRoomViewModel.getMineId())
            && (playerIn == null || playerIn.seatIndex == seatIndex)
        ) {
            // This branch is taken when the user is off the mic and either not in the game or
            // already in this seat: the mic is requested first and the join waits for the
            // chair-sit broadcast.
            Logger.debug(
                TAG,
                "用户不在麦位时,则先执行上麦逻辑,再自动加入相应游戏;"
            )
            //记录当前游戏位用户对应的id，执行上麦成功之后，自动加入相应游戏
            mTargetId = mRoomViewModel.getMineId()
            // Posting this event makes every other seat clear its mTargetId.
            EventBus.post(OnTakeSitEvent(id))

            //执行上麦逻辑
            mRoomViewModel.takeMicSeat()
        } else {
            // This branch is taken when the user is on the mic, or is in a different seat; it
            // joins this seat directly.
            Logger.debug(TAG, "用户在麦位时,点击直接加入游戏")
            //执行加入游戏相关操作
            appGameViewModel?.joinGameByService(seatIndex)
        }
    }

    /**
     * 展示当前位置对应用户的信息
     */
    fun updateSeatInfo(res: JmRoomExt.SudGameInfoRes?) {
        if (res != null) {
            // Takes the first entry whose seatIndex matches. A null list or no match leaves the
            // seat unchanged, since nothing here clears it.
            val seatInfo = res.list?.firstOrNull {
                it.seatIndex.toInt() == seatIndex
            }
            Logger.debug(TAG, "updateSeatInfo")
            if (seatInfo == null) {
                Logger.debug(TAG, "seatInfo为空")
            }
            if (seatInfo != null) {
                Logger.debug(
                    TAG, "seatInfo不为空, seatIndex=" + seatInfo.seatIndex + ", playerId="
                            + seatInfo.playerId
                )
                // userId is set before onJoinGame so that onClick later acts on this occupant.
                userId = seatInfo.playerId
                onJoinGame(userId)
            }
        }
    }

    companion object {
        const val TAG = "SudGameSeatView"
    }
}
