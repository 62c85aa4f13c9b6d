/*
 * Shows the current room in a full-width dialog anchored to the bottom of the screen, with the
 * cover, name, ID, owner avatar and name, a check-in head count and a follow toggle for the owner.
 * initVariable sets the style, copies the owner id from RoomViewModel and registers on the event
 * bus. It then launches two coroutines: one reads the friend relation into mFollowed, and one
 * fills in the check-in count. initViewAndData binds the views, loads the images and hides the
 * owner-only controls when the viewer owns the room. Clicks go through onClick to follow or
 * unfollow, the operations popup, the punch card dialog, or a posted TimedEntry. Report and
 * blacklist come back through UserOperDialog callbacks, and every change to the follow label reads
 * mFollowed.
 */
package com.tellalor.sing.room

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import event.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.getString
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.room.report.ReportUtil
import com.tellalor.sing.app.user.ui.cynodex.UserOperDialog
import com.tellalor.sing.app.widgets.dialog.CertificationDialog
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.viewmodel.RoomViewModel
import app.display2.DensityUtil
import app.room.TimedEntry
import org.greenrobot.eventbus.Subscribe
import app.im.ImContext
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import app.im.payload.ImPayloads
import app.service.ServiceLocator

class RoomInfoDialogFragment : BaseDialogFragment(), UserOperDialog.OperListener {

    /**
     * Set to true in initVariable for friendType 1 or 2, and changed in onClickFollow only after a
     * follow or unfollow call returns a non-null result. updateFollowState renders it.
     */
    private var mFollowed: Boolean = false
    /**
     * Stays 0 until initVariable copies it from the view model, and is compared with getMineId to
     * block following oneself.
     */
    var roomOwnerId: Long = 0L
    private val viewModel by viewModels<RoomViewModel>()

    /**
     * All of these lateinit views are assigned in findView, so reading one before initViewAndData
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var tvPunchcardCount: AppCompatTextView
    private lateinit var roomOwnerInfoContainer: View
    private lateinit var tvFollow: TextView
    private lateinit var punchcardInfo: View
    private lateinit var ivUserOperation: ImageView

    // 房间头部信息
    private lateinit var ivRoomCover: ImageView
    private lateinit var ivRoomOwner: ImageView
    private lateinit var tvRoomName: TextView
    private lateinit var tvRoomId: TextView
    private lateinit var tvRoomOwnerName: TextView

    private fun findView() {
        tvPunchcardCount = rootView.findViewById(R.id.tvPunchcardCount)
        roomOwnerInfoContainer = rootView.findViewById(R.id.roomOwnerInfoContainer)
        tvFollow = rootView.findViewById(R.id.tvFollow)
        punchcardInfo = rootView.findViewById(R.id.punchcardInfo)
        ivUserOperation = rootView.findViewById(R.id.ivUserOperation)
        ivRoomCover = rootView.findViewById(R.id.ivRoomCover)
        ivRoomOwner = rootView.findViewById(R.id.ivRoomOwner)
        tvRoomName = rootView.findViewById(R.id.tvRoomName)
        tvRoomId = rootView.findViewById(R.id.tvRoomId)
        tvRoomOwnerName = rootView.findViewById(R.id.tvRoomOwnerName)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_room_info
    }

    /**
     * Passes true when the owner and viewer ids match. For example, owner 42 and mine 42 give
     * true, so ivUserOperation is set to GONE.
     */
    private fun isSelf(function: (Boolean) -> Unit) {
        if (viewModel.getRoomOwnerId() == viewModel.getMineId()) {
            function.invoke(true)
        } else {
            function.invoke(false)
        }
    }

    /**
     * 是否关注 或 取关
     */
    private fun onClickFollow() {
        // Uses the cached field rather than the view model, so it depends on initVariable having
        // already run.
        if (roomOwnerId == viewModel.getMineId()) {
            // 不能关注自己
            this.shortToast(R.string.can_not_follow_self.getString())
            return
        }
        // Unfollowing needs a confirmation first. Following happens at once without a dialog.
        if (mFollowed) { // 已经关注过，点击取消关注
            val tipDialog = CertificationDialog(context)
            tipDialog.setContent(R.string.user_unfollow_tip.getString())
            tipDialog.setSureListener {
                lifecycleScope.launch {
                    // Sends type 2 here and type 1 below. A null result leaves mFollowed and the
                    // label as they are.
                    if (viewModel.followAndUnFollow(roomOwnerId, 2).getOrNull() != null) {
                        AnalyticsHelper.trackUnfollow()
                        mFollowed = false
                        updateFollowState()
                    }
                }
            }
            tipDialog.show()
        } else {
            lifecycleScope.launch {
                // 未关注，点击开始关注
                val friendType = viewModel.getFriendRelation(roomOwnerId, viewModel.getMineId())
                    .getOrNull()?.friendType ?: 0
                // Tracked before the follow request, so it is recorded even when the follow fails.
                AnalyticsHelper.trackFollow(
                    if (friendType == 1) "互相关注" else "单向关注",
                    "房间房主卡片"
                )
                if (viewModel.followAndUnFollow(roomOwnerId, 1).getOrNull() != null) {
                    mFollowed = true
                    updateFollowState()
                }
            }
        }
    }

    /**
     * 更多的操作
     */
    private fun showMoreOper() {
        // Hosted on the top activity rather than this fragment's activity. Super manager is
        // disabled below, which matches the empty onSuperManagerClicked.
        val operDialog = UserOperDialog(ActivityUtils.getTopActivity())
        operDialog.setTargetId(viewModel.getRoomOwnerId())
        operDialog.setTargetName(viewModel.getRoomOwnerName())
        operDialog.setOnItemClickListener(this)
        operDialog.setmIsPopupStyle(true)
        operDialog.setSuperManagerAllowed(false)
        operDialog.show()

    }

    /**
     * 更新关注状态
     */
    private fun updateFollowState() {
        // Reads only mFollowed, so any caller must update that flag first.
        if (mFollowed) {
            tvFollow.text = R.string.player_follow.getString()
        } else {
            tvFollow.text = R.string.player_nofollow.getString()
        }
    }

    override fun initVariable(arguments: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
        // Captured once, and later clicks compare against this value.
        roomOwnerId = viewModel.getRoomOwnerId()
        // Paired with the unregister call in onDestroy.
        EventBus.register(this)
        lifecycleScope.launch {
            // A null result skips the label update. A friendType other than 1 or 2 leaves
            // mFollowed false but still refreshes the label.
            viewModel.getFriendRelation(viewModel.getMineId(), roomOwnerId)
                .getOrNull()?.apply {
                    //关注类型（1-互相关注 2-单向关注）
                    if (friendType == 1 || friendType == 2) {
                        mFollowed = true
                    }

                    updateFollowState()
                }
        }

        lifecycleScope.launch {
            viewModel.queryRoomCheckinCount()
                .getOrNull()?.apply {
                    // On failure the count text keeps its layout default.
                    tvPunchcardCount.text = getString(R.string.NumberOfPeople, count)
                }
        }
    }

    override fun onReportClicked() {
        // Falls back to the top activity when the fragment is detached, and does nothing if both
        // are null.
        val context = activity ?: ActivityUtils.getTopActivity()
        context?.also {
            ReportUtil.reportUser(
                viewModel.getRoomOwnerId(),
                viewModel.getRoomOwnerName().orEmpty(),
                viewModel.getRoomOwnerIcon().orEmpty(),
                it
            )
        }
    }

    override fun onBlacklistTxtClicked() {
        val tipDialog = CertificationDialog(context)
        // The blocked state is read synchronously from the IM friend manager each time the item is
        // clicked.
        val isBlacklisted = ServiceLocator.get(ImContext::class.java)
            .iImBasicMgr
            .friendMgr
            .isBlocked(viewModel.getRoomOwnerId())

        // When already blocked, the dialog shows the first tip and confirming sends code 4.
        // Otherwise it shows the second tip and sends code 3.
        if (isBlacklisted) {
            val string = R.string.add_to_black_tip_one.getString()
            tipDialog.setContent(String.format(string, viewModel.getRoomOwnerName()))
            tipDialog.setSureListener {
                viewModel.modifyFriendShip(
                    viewModel.getRoomOwnerId(),
                    4
                )

            }
        } else {
            tipDialog.setContent(R.string.add_to_black_tip_two.getString())
            tipDialog.setSureListener {
                viewModel.modifyFriendShip(
                    viewModel.getRoomOwnerId(),
                    3
                )
            }
        }

        // Only the cancel path dismisses the dialog explicitly.
        tipDialog.setCancelListener { tipDialog.dismiss() }
        tipDialog.show()
    }

    override fun onSuperManagerClicked() {}

    override fun initViewAndData() {
        findView()
        // These four views are the only click targets, and setListener routes their clicks to
        // onClick.
        val views = arrayOf(roomOwnerInfoContainer, tvFollow, punchcardInfo, ivUserOperation)
        setListener(*views)
        GlideLoader.load(
            ivRoomCover,
            JMPathData.getHeadImgUrl(viewModel.getRoomCover()),
            R.mipmap.skin_ic_default_round_dark_head,
            radius = DensityUtil.dpToPx(11f)
        )
        GlideLoader.loadCircleAvatar(
            ivRoomOwner,
            JMPathData.getHeadImgUrl(viewModel.getRoomOwnerIcon()),
            R.mipmap.skin_ic_default_round_dark_head
        )
        // Both this check and the one below hide the controls that make no sense on the viewer's
        // own room.
        isSelf { ivUserOperation.visibility = if (it) View.GONE else View.VISIBLE }
        tvRoomName.text = viewModel.getRoomName()
        tvRoomId.text = "ID:" + viewModel.getRoomId()
        tvRoomOwnerName.text = viewModel.getRoomOwnerName()
        // Shows the unfollowed label until the relation query in initVariable returns.
        updateFollowState()
        if (roomOwnerId == viewModel.getMineId()) {
            tvFollow.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === roomOwnerInfoContainer) {
            // Posts the owner id with false, for whichever subscriber handles TimedEntry.
            EventBus.post(TimedEntry(roomOwnerId, false))
        } else if (v === punchcardInfo) {
            // Hosted on the required activity, so it throws if the fragment is detached.
            PunchCardInfoDialog.getInstance(requireActivity()).show()
        } else if (v === tvFollow) {
            onClickFollow()
        } else if (v === ivUserOperation) {
            showMoreOper()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * Runs on the main thread because it writes to tvFollow. Level 1 sets the followed text and 2
     * the unfollowed one, and updateFollowState then applies mFollowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: ImPayloads.LevelTimeHolder) {
        if (holder.level == 1) {
            tvFollow.text = R.string.player_follow.getString()
        } else if (holder.level == 2) {
            tvFollow.text = R.string.player_nofollow.getString()
        }
        updateFollowState()
    }

    override fun onStart() {
        super.onStart()
        // Lets back presses and outside taps dismiss the dialog.
        if (dialog != null) {
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
        }
        // Puts the window at the bottom at full width, using the slide animation.
        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            val params = dialogWindow.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = params
            dialogWindow.setWindowAnimations(R.style.slide_popup_ani)
        }
    }

    /**
     * Only re-renders the label from mFollowed and does not read resp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(resp: ImPayloads.VisibleTextTimeRecord) {
        updateFollowState()
    }
}
