/*
 * Drives the room header. It binds the share, close, settings, ranking and room-info views, fills
 * them from RoomViewModel and the room session, and keeps them current through EventBus
 * subscribers that run on the main thread. initViewAndData looks up every view, wires the click
 * handlers, then calls updateUi and applies the stored clear-screen flag. After that, the
 * subscribers refresh the online count, name, level icon, top-three avatars and clear-screen
 * state. Subscription starts in onCreateView and ends in onDestroyView. The share panel is created
 * on first use, reused, and dismissed with the view.
 */
package com.tellalor.sing.room

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import app.model.PlaceholderU
import app.service.ServiceLocator
import app.web.config.WebUrlProvider
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseFragment
import com.tellalor.base.kt.invisible
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.CloseRoomDialogFragment
import com.tellalor.sing.app.room.sudgame.ISudGameLogicInterface
import com.tellalor.sing.login.R
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.IJMRoomBasicMgr
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.RoomStyleChangedEvent
import com.tellalor.sing.service.room.basicmgr.RoomClearScreenEvent
import com.tellalor.sing.service.room.basicmgr.IntLongPair
import com.tellalor.sing.service.room.basicmgr.RoomRankHolder
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent
import com.tellalor.sing.service.room.basicmgr.RoomSize
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.share.ShareManager
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.viewmodel.RoomViewModel
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import pb.nano.JmCommonExt
import pb.nano.JmRoomExt

/**
 * The view fields are lateinit and assigned in initViewAndData, so any handler that writes to them
 * needs that setup to have run first.
 */
class HeadLineFragment : BaseFragment() {
    private lateinit var flRanking: FrameLayout
    private lateinit var clRoomInfo: LinearLayout

    private lateinit var ivRoomShare: ImageView
    private lateinit var ivRoomClose: ImageView
    private lateinit var ivRoomSetting: ImageView
    private lateinit var tvOnlineNum: TextView
    private lateinit var roomLevelIconIV: ImageView
    private lateinit var tvRoomName: TextView
    private lateinit var tvRoomId: TextView

    private lateinit var ivRoomCover: ImageView

    // 房间排名显示的头像部分
    private lateinit var ivOnlineFirst: ImageView
    private lateinit var ivOnlineSecond: ImageView
    private lateinit var ivOnlineThird: ImageView

    /**
     * Scoped to this fragment. It supplies the room id, cover, pattern, name, online count, level
     * icon and the viewer's role to updateUi and the click handlers.
     */
    private val viewModel: RoomViewModel by viewModels()
    /**
     * Null until the first share request. After that, the same instance is reused for every later
     * request.
     */
    private var mShareController: ShareManager? = null
    private var mCanLeaveRoom = true

    override fun getLayout(): Int {
        return R.layout.fragment_head_line
    }

    override fun initVariable(bundle: Bundle?) {

    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // Registration here and unregistration in onDestroyView bound the span in which the
        // subscribers below, which all write to views, can be delivered.
        EventBus.register(this)
        return super.onCreateView(inflater, group, bundle)
    }

    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
        // Runs after unregistering and closes any share panel still held, so it does not outlive
        // the header.
        mShareController?.dismiss2()
    }

    override fun initViewAndData() {
        ivRoomShare = rootView.findViewById(R.id.ivRoomShare)
        ivRoomClose = rootView.findViewById(R.id.ivRoomClose)
        flRanking = rootView.findViewById(R.id.flRanking)
        ivRoomSetting = rootView.findViewById(R.id.ivRoomSetting)

        clRoomInfo = rootView.findViewById(R.id.clRoomInfo)
        roomLevelIconIV = rootView.findViewById(R.id.roomLevelIconIV)
        tvOnlineNum = rootView.findViewById(R.id.tvOnlineNum)
        tvRoomName = rootView.findViewById(R.id.tvRoomName)
        tvRoomId = rootView.findViewById(R.id.tvRoomId)
        ivRoomCover = rootView.findViewById(R.id.ivRoomCover)

        ivOnlineFirst = rootView.findViewById(R.id.ivOnlineFirst)
        ivOnlineSecond = rootView.findViewById(R.id.ivOnlineSecond)
        ivOnlineThird = rootView.findViewById(R.id.ivOnlineThird)

        //点击分享
        ivRoomShare.singleClick {
            val roomComponent: RoomComponentProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
            // Sharing is offered only while the session reports the user inside a room; otherwise
            // the tap does nothing.
            if (roomComponent.roomSession.isInRoom) {
                showSharePanel()
            }
        }


        //点击关闭
        ivRoomClose.singleClick {
            // Any exception while building or showing the dialog is printed and swallowed, so the
            // header stays usable.
            try {
                val closeRoomDialogFragment = CloseRoomDialogFragment()
                closeRoomDialogFragment.setOnCloseRoomListener(object : CloseRoomDialogFragment.OnCloseRoomListener{
                    override fun onCloseRoom(): Boolean {
                        // Only decides: on true the dialog leaves the room, on false the user stays.
                        val isGamePlaying = GlobalContext.get().get<ISudGameLogicInterface>().isGamePlaying(activity())

                        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
                        // Falls back to 0 when there is no user session or profile, and that value
                        // is what playerIsIn receives.
                        val userId: Long = userSession?.masterProfile?.id ?: 0L

                        val playerIsIn = GlobalContext.get().get<ISudGameLogicInterface>().playerIsIn(activity(), userId)
                        // Example: game running and this user in it gives false; game idle, or
                        // running without this user, gives true.
                        if (!isGamePlaying || !playerIsIn) {//游戏未进行或自己不在游戏中时可直接关闭
                            return true
                        }
                        return false
                    }
                })
                // Shown on the child fragment manager, so the dialog belongs to this fragment
                // rather than the activity.
                closeRoomDialogFragment.show(childFragmentManager, "CloseRoomDialogFragment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        //点击头像展示排行榜
        flRanking.singleClick {
            try {
                val roomComponent: RoomComponentProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
                if (roomComponent.roomSession.isInRoom) {
                    // The router result is cast to DialogFragment; if the cast fails, the catch
                    // below prints the exception and nothing is shown.
                    val userAndRankDialogFragment = RouterManager.userAndRankDialog(activity()) as DialogFragment
                    userAndRankDialogFragment.show(childFragmentManager, "RoomUserAndRankDialogFragment")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //点击设置
        ivRoomSetting.singleClick {
            // Gives the settings screen the room id, cover, pattern and the session's theme name
            // under these string keys; the theme name may be null.
            val bundle = Bundle()
            bundle.putLong("ROOM_ID", viewModel.getRoomId())
            bundle.putString("KEY_ROOM_COVER", viewModel.getRoomCover())
            bundle.putInt("KEY_ROOM_PATTERN", viewModel.getRoomPattern())
            val roomComponent: RoomComponentProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
            val receptionContent: String? = roomComponent.roomSession.roomInfo.getThemeName(
            )
            bundle.putString("room_reception_content", receptionContent)
            RouterManager.roomSetting(activity(), bundle)
        }

        val roomBasicMgr: IJMRoomBasicMgr? =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr
        roomBasicMgr?.rankCtrl?.onPositionChanged(1, 1)

        // First fill from the view model. The subscribers below call this again on role, settings,
        // room-join, room-set and style events.
        updateUi()

        // 房间信息弹窗
        clRoomInfo.singleClick {
            try {
                // A null activity skips the room dialog instead of passing null to the router.
                activity?.let {
                    RouterManager.roomDialog(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //设置清屏状态
        val roomClear: Boolean = SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON", false)
        setupViewsOnExitClearScreen(roomClear)

        // Opens the level web page built from this room's id as a string.
        roomLevelIconIV.singleClick {
            RouteHelper.go(
                WebUrlProvider.getRoomLevelUrl(
                    viewModel.getRoomId().toString()
                )
            )
        }

    }

    /**
     * 初始化清屏
     */
    private fun setupViewsOnExitClearScreen(clearScreen: Boolean) {
        // Fades the five header controls with a linear alpha over 600 ms. Clearing runs 1→0 and
        // changes visibility only when the fade ends; restoring changes visibility at the start
        // and then runs 0→1. At 300 ms the alpha is 0.5 in either direction.
        val animator: ValueAnimator?
        if (clearScreen) {
            animator = ObjectAnimator.ofFloat(1f, 0f).setDuration(600)
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Visibility changes only once alpha has reached 0, so the fade itself stays
                    // on screen.
                    clRoomInfo.invisible()
                    flRanking.invisible()
                    tvOnlineNum.invisible()
                    ivRoomSetting.invisible()
                    ivRoomShare.invisible()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } else { // 关闭清屏
            animator = ObjectAnimator.ofFloat(0f, 1f).setDuration(600)
            animator?.addListener(object : Animator.AnimatorListener {
                // Visibility is restored before the first frame, so the 0→1 ramp is seen from its
                // start.
                override fun onAnimationStart(animation: Animator) {
                    clRoomInfo.visable()
                    flRanking.visable()
                    tvOnlineNum.visable()
                    // The settings icon is shown again only for the owner or an admin, the same
                    // rule updateUi applies; for anyone else it keeps its current visibility.
                    if (viewModel.isMeRoomOwner() || viewModel.isMeAdmin()) {
                        ivRoomSetting.visable()
                    }
                    ivRoomShare.visable()
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        if (animator == null) return
        animator.interpolator = LinearInterpolator()
        // Each frame writes the same value to all five views, including the settings icon even
        // when that icon is not shown.
        animator.addUpdateListener { animation: ValueAnimator ->
            clRoomInfo.alpha = animation.animatedValue as Float
            flRanking.alpha = animation.animatedValue as Float
            tvOnlineNum.alpha = animation.animatedValue as Float
            ivRoomSetting.alpha = animation.animatedValue as Float
            ivRoomShare.alpha = animation.animatedValue as Float
        }
        animator.start()
    }

    private fun showSharePanel() {
        // Created on first call and then reused, so the button and the invite event both open the
        // same panel instance.
        if (mShareController == null) {
            mShareController = ShareManager(activity)
        }
        mShareController?.showInviteDialog()
    }

    /**
     * The stored cover is turned into a full head-image URL; the default round head resource is
     * passed as the placeholder.
     */
    private fun updateRoomCover() {
        GlideLoader.loadCircleAvatar(
            ivRoomCover,
            JMPathData.getHeadImgUrl(viewModel.getRoomCover()),
            R.mipmap.skin_ic_default_round_dark_head
        )
    }

    /**
     * 更新使用房间基本信息
     */
    private fun updateUi() {
        // Only the owner or an admin gets the settings icon; everyone else has it set to GONE.
        if (viewModel.isMeRoomOwner() || viewModel.isMeAdmin()) {
            ivRoomSetting.visibility = View.VISIBLE
        } else {
            ivRoomSetting.visibility = View.GONE
        }
        tvOnlineNum.text = viewModel.getRoomOnlineNum().toString()
        tvRoomName.text = viewModel.getRoomName()
        // An id of 0 or less leaves the previous id text in place.
        if (viewModel.getRoomId() > 0) {
            tvRoomId.text = "ID:${viewModel.getRoomId()}"
        }
        updateRoomCover()
        GlideLoader.loadImage(
            roomLevelIconIV,
            JMPathData.getOssCdnResourceUrl(viewModel.getRoomLevelIcon())
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteShare(inviteShare: PlaceholderU) {
        // Any PlaceholderU event opens the share panel, without the in-room check that the share
        // button applies.
        showSharePanel()
    }

    private fun isMeRoomOwner(): Boolean {
        val roomComponent: RoomComponentProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
        return roomComponent.roomSession.masterInfo.isOwner
    }

    private fun isRoomAdmin(): Boolean {
        val roomComponent: RoomComponentProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
        return roomComponent.roomSession.masterInfo.adminType == 20
    }

    /**
     * Role changes can move the viewer into or out of owner or admin, so the whole header is
     * redrawn to re-evaluate the settings icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminChangeBackEvent(room: IntLongPair?) {
        // 刷新设置按钮
        updateUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerEnter(e: JmRoomExt.JmBroadcastPlayerEnter) {
        // The count is taken straight from the broadcast rather than from the view model.
        tvOnlineNum.text = e.viewerNum.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerLeave(e: JmRoomExt.JmBroadcastPlayerLeave) {
        val roomComponent: RoomComponentProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
        // Leave broadcasts for any other room id are ignored, so only this room's count is shown.
        if (e.roomId != roomComponent.roomSession.roomInfo.roomId) {
            return
        }
        tvOnlineNum.text = e.viewerNum.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(roomSettingBackEvent: RoomSettingBackEvent) {
        updateUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(roomSize: RoomSize) {
        updateUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSetChangedEvent(event: JmRoomExt.BroadcastRoomSet) {
        // Compared against the view model's room id; a broadcast for another room changes nothing.
        if (event.roomId != viewModel.getRoomId()) {
            return
        }
        // The broadcast name is written first; updateUi then redraws every field from the view
        // model.
        tvRoomName.text = event.name

        updateUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLevelUp(event: JmRoomExt.BroadcastRoomLevel) {
        // The icon comes from the broadcast itself, turned into a CDN URL, not from the view
        // model.
        GlideLoader.loadImage(roomLevelIconIV, JMPathData.getOssCdnResourceUrl(event.levelIcon))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLevelDown(event: JmRoomExt.BroadcastRoomLevelDownPush) {
        GlideLoader.loadImage(roomLevelIconIV, JMPathData.getOssCdnResourceUrl(event.levelIcon))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomClearScreenEvent(event: RoomClearScreenEvent) {
        // The flag sets the direction: true runs the fade-out and false runs the fade-in, the same
        // path used at startup.
        val clearScreen = event.flag
        setupViewsOnExitClearScreen(clearScreen)
    }

    /**
     * 房间样式变化时刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomPatternChange(event: RoomStyleChangedEvent?) {
        updateUi()
    }

    /**
     * 房间排名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRankDataSuccess(e: RoomRankHolder) {
        val rankRes: JmRoomExt.JmGetRoomRankRes = e.rankRes
        // Only a response whose type and rankFlag both equal 1 updates the avatars; any other
        // response is ignored.
        if (rankRes.type == 1 && rankRes.rankFlag == 1) {
            val rankList = rankRes.roomRankList
            // Fills one slot per entry, up to three, in list order. Three or more entries fill all
            // slots, two fill first and second, and one fills first. With an empty list, or for
            // slots past the list size, the current images stay.
            if (rankList.size >= 3) {
                // Each slot shows the mystery image when isMystery holds; otherwise it shows that
                // entry's head image, with the default round head as placeholder.
                GlideLoader.loadCircleAvatar(ivOnlineFirst, if (isMystery(rankList[0])) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(
                    rankList[0].icon), R.mipmap.skin_ic_default_round_dark_head)
                GlideLoader.loadCircleAvatar(ivOnlineSecond,if (isMystery(rankList[1])) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(rankList[1].icon) , R.mipmap.skin_ic_default_round_dark_head)
                GlideLoader.loadCircleAvatar(ivOnlineThird,if (isMystery(rankList[2])) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl( rankList[2].icon), R.mipmap.skin_ic_default_round_dark_head)
            } else if (rankList.size == 2) {
                GlideLoader.loadCircleAvatar(ivOnlineFirst, if (isMystery(rankList[0])) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(
                    rankList[0].icon), R.mipmap.skin_ic_default_round_dark_head)
                GlideLoader.loadCircleAvatar(ivOnlineSecond, if (isMystery(rankList[1])) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(
                    rankList[1].icon), R.mipmap.skin_ic_default_round_dark_head)
            } else if (rankList.size == 1) {
                GlideLoader.loadCircleAvatar(ivOnlineFirst,if (isMystery(rankList[0])) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(rankList[0].icon) , R.mipmap.skin_ic_default_round_dark_head)
            }
        }
    }

    /**
     * 是否神秘人
     */
    private fun isMystery(rank : JmCommonExt.JmRank) : Boolean{
        val mineId = viewModel.getMineId()
        // An anonymous entry is a mystery only when it is another user's.
        return rank.isAnon && rank.id != mineId
    }
}
