/*
 * A bottom dialog for the room's mic seats and waiting queue. Room owners and admins get a seat
 * tab and a queue tab. Everyone else sees only the queue and their own place in it. Setup
 * registers on the event bus, wires the presenter, binds views, builds the tabs and lists, then
 * asks the presenter for the queue. The presenter answers through the view callbacks below. Row
 * clicks come back as bus events on the main thread, and a role check runs before each admin
 * action is forwarded to the presenter.
 */
package com.tellalor.sing.app.room.main.operation.rankmic

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.AppEnv
import app.log.Logger
import app.room.TimedEntry
import com.renvovia.base.BottomDialog
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.room.home.operation.rankmic.MicManageQueueBean
import com.tellalor.sing.app.room.main.operation.rankmic.adapter.MicManageQueueListViewHolder
import com.tellalor.sing.app.room.main.operation.rankmic.adapter.MicManageSeatListViewHolder
import com.tellalor.sing.app.room.main.operation.rankmic.adapter.MicQueueItemClickEvent
import com.tellalor.sing.app.room.main.operation.rankmic.adapter.MicSeatListItemClickEvent
import com.tellalor.sing.service.room.bean.JMChairBean
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.PayloadKey
import com.dravivo.multiadapter.policy.RegularFrequencyPolicy
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

//连麦管理窗口
class RoomMicManageDialog : BottomDialog(), IRoomMicManageView {

    /**
     * Set true in onDestroyView and cleared in onViewCreated. updateMicQueueData checks it both
     * before and inside its UI-thread block, so a presenter callback that lands after teardown
     * does not touch released views.
     */
    private var mDestroyed = false

    /**
     * Every lateinit view is assigned by findView, which must run before initViews or any callback
     * reads them; reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mMicQueueInfoView: RoomMicManageMyQueueInfoView
    private lateinit var micQueueTV: TextView
    private lateinit var noDataView: View
    private lateinit var tabMicManage: ConstraintLayout
    private lateinit var tabMicQueue: ConstraintLayout
    private lateinit var modeFreeMicQueueIV: ImageView
    private lateinit var modeApplyMicQueueIV: ImageView
    private lateinit var micManageRV: RecyclerView
    private lateinit var micQueueModeContainer: ConstraintLayout
    private lateinit var micQueueRV: RecyclerView
    private lateinit var micQueueIndicator: View
    private lateinit var micManageTV: TextView
    private lateinit var micManageIndicator: View

    /**
     * Seat list adapter, filled once in initRecyclerView and afterwards refreshed only row by row
     * through the onMic...Changed callbacks.
     */
    private val mMicManageSeatListAdapter by lazy {
        MultipleViewTypeAdapter.Builder()
            .ofFragment(this)
            .addItemViewBinder(MicManageSeatListViewHolder())
            .build()
    }
    /**
     * Queue list adapter with a RegularFrequencyPolicy(200) refresh policy; it holds only
     * MicManageQueueBean items, which updateMicQueueData builds.
     */
    private val mMicManageQueueListAdapter by lazy {
        MultipleViewTypeAdapter.Builder()
            .ofFragment(this)
            .addItemViewBinder(MicManageQueueListViewHolder())
            .refreshPolicy(RegularFrequencyPolicy(200))
            .build()
    }
    /**
     * Created lazily on first use; initViewAndData calls onCreate and then attachView before any
     * query, so callbacks have a view to reach.
     */
    private val mPresenter: RoomMicManagePresenter by lazy {
        RoomMicManagePresenter()
    }

    override fun getLayout() = R.layout.dialog_room_mic_manage

    override fun getHeightWidthRatio() = 0.75f

    /**
     * True only for the room owner or an admin; for anyone else a prompt is shown first and false
     * is returned, so each caller simply skips the action.
     */
    private fun checkPermission(): Boolean {
        val canAdjustSeat: Boolean = mPresenter.isMeRoomOwner || mPresenter.isRoomAdmin
        if (!canAdjustSeat) {
            Prompt.showDefault(AppEnv.getString(R.string.AdminCanceled))
        }
        return canAdjustSeat
    }

    private fun findView() {
        mMicQueueInfoView = rootView.findViewById(R.id.mMicQueueInfoView)
        micQueueTV = rootView.findViewById(R.id.micQueueTV)
        noDataView = rootView.findViewById(R.id.noDataView)
        tabMicManage = rootView.findViewById(R.id.tabMicManage)
        tabMicQueue = rootView.findViewById(R.id.tabMicQueue)
        modeFreeMicQueueIV = rootView.findViewById(R.id.modeFreeMicQueueIV)
        modeApplyMicQueueIV = rootView.findViewById(R.id.modeApplyMicQueueIV)
        micManageRV = rootView.findViewById(R.id.micManageRV)
        micQueueModeContainer = rootView.findViewById(R.id.micQueueModeContainer)
        micQueueRV = rootView.findViewById(R.id.micQueueRV)
        micQueueIndicator = rootView.findViewById(R.id.micQueueIndicator)
        micManageTV = rootView.findViewById(R.id.micManageTV)
        micManageIndicator = rootView.findViewById(R.id.micManageIndicator)
    }

    /**
     * Positions outside 0 until itemCount, such as -1 or a row dropped by a later refresh, are
     * ignored. The cast holds because this adapter is only fed MicManageQueueBean items. Viewing a
     * profile needs no role, while moving a user to the top or arranging them onto a seat needs
     * checkPermission.
     */
    private fun handleMicQueueItemChildClick(view: Int, position: Int) {
        if (position in 0 until mMicManageQueueListAdapter.itemCount) {
            val data = mMicManageQueueListAdapter.getItemData(position) as MicManageQueueBean
            val user = data.player
            when (view) {
                R.id.userInfoContainer, R.id.avatarIV -> {
                    //查看信息
                    showUserProfile(user)
                }
                R.id.toppingBtn -> {
                    if (checkPermission()) {
                        //置顶
                        mPresenter.foreToChairQueueTop(user.id)
                    }
                }
                R.id.arrangeTakeMicBtn -> {
                    if (checkPermission()) {
                        //安排上麦
                        mPresenter.adminTrySitChair(user.id, user.adminType)
                    }
                }
            }
        }
    }

    /**
     * Rows whose chair is null are ignored. The profile, off-seat and ban actions also need a
     * seated player, but locking works on an empty seat too.
     */
    private fun handleMicSeatListItemChildClick(view: Int, position: Int) {
        Logger.infoMessage("WOOHOO_RM---onItemChildClick, position=$position")
        if (position in 0 until mMicManageSeatListAdapter.itemCount) {
            val data = mMicManageSeatListAdapter.getItemData(position) as JMChairBean
            val chairBean = data.chair
            chairBean?.let {
                val user = it.player
                Logger.infoMessage("WOOHOO_RM---onItemChildClick, player is null:${user == null}")
                when (view) {
                    R.id.userInfoContainer, R.id.avatarIV -> {
                        //查看信息
                        user?.let { showUserProfile(it) }
                    }
                    R.id.offSeatBtn -> {
                        if (user != null) {
                            if (checkPermission()) {
                                //下麦
                                mPresenter.leaveMike(chairBean.id, user!!.id)
                            }
                        }
                    }
                    R.id.banMicOperateBtn -> {
                        if (user != null) {
                            if (checkPermission()) {
                                // The presenter is sent the opposite of the current flag: a player
                                // whose chairBanSpeak is true gets false, which lifts the ban.
                                val currentBanStatus = user!!.chairBanSpeak
                                //真正切换的状态值与之前是相反的，true代表禁言状态
                                mPresenter.banMic(user.id, !currentBanStatus)
                            }
                        }
                    }
                    R.id.lockSeatBtn -> {
                        if (checkPermission()) {
                            //锁麦
                            if (it.status == 1) {
                                mPresenter.setChairStatus(chairBean.id, 0)
                            } else {
                                mPresenter.setChairStatus(chairBean.id, 1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The seat list gets a mutable copy of the presenter's chair list taken at this moment. The
     * queue list starts empty until the first updateMicQueueData call.
     */
    private fun initRecyclerView() {
        micManageRV.layoutManager = LinearLayoutManager(requireContext())
        micManageRV.adapter = mMicManageSeatListAdapter

        mMicManageSeatListAdapter.submitList(mPresenter.getOnlyChairList().toMutableList())
        micQueueRV.layoutManager = LinearLayoutManager(requireContext())
        micQueueRV.adapter = mMicManageQueueListAdapter
    }

    /**
     * Owners and admins see both tabs with the seat tab selected. Their queue count reads 0 until
     * data arrives, the own-queue view is hidden and the mode switches are wired. Other users keep
     * only the queue tab and its list, with the mode container gone.
     */
    private fun initTabs() {
        val isSeatAdmin = mPresenter.isMeRoomOwner || mPresenter.isRoomAdmin
        if (isSeatAdmin) {
            onSelectTab(R.id.tabMicManage)
            //初始化数据
            micQueueTV.text = AppEnv.getFormattedString(R.string.WaitiTheMic, "0")
            mMicQueueInfoView.visibility = View.GONE
            noDataView.visibility = View.GONE
            tabMicManage.singleClick {
                onSelectTab(R.id.tabMicManage)
            }

            tabMicQueue.singleClick {
                onSelectTab(R.id.tabMicQueue)
            }

            modeFreeMicQueueIV.singleClick {
                if (checkPermission()) {
                    mPresenter.switchRoomChairMode(0)
                }
            }

            modeApplyMicQueueIV.singleClick {
                if (checkPermission()) {
                    mPresenter.switchRoomChairMode(1)
                }
            }
            // Puts the current chair mode on the two mode icons before any mode callback arrives.
            updateMicMode()
        } else {
            micQueueTV.text = AppEnv.getFormattedString(R.string.WaitiTheMic, "0")
            micQueueTV.setTextColor(AppEnv.getColor(R.color.color_333333))
            // Marking the queue label selected is what makes setupEmptyView treat the queue as the
            // active tab for users who have no tab switching.
            micQueueTV.isSelected = true
            tabMicManage.visibility = View.GONE
            micManageRV.visibility = View.GONE
            micQueueModeContainer.visibility = View.GONE
            tabMicQueue.visibility = View.VISIBLE
            micQueueRV.visibility = View.VISIBLE
            micQueueIndicator.visibility = View.INVISIBLE
        }
    }

    /**
     * Apply and revoke go straight to the presenter with no role check, because they act on the
     * current user's own queue entry.
     */
    private fun initViews() {
        mMicQueueInfoView.setOnClickButtonListener(object :
            RoomMicManageMyQueueInfoView.OnClickButtonListener {
            override fun onApplyMicQueue() {
                mPresenter.userTrySitChair()
            }

            override fun onRevokeMicQueue() {
                mPresenter.sendCancelRank()
            }
        })

        initTabs()

        initRecyclerView()
    }

    /**
     * Shows the list, indicator and selected label of exactly one tab, and sets the other tab's
     * list and indicator to INVISIBLE. It then recomputes the empty view for the newly selected
     * tab.
     */
    private fun onSelectTab(id: Int) {
        micManageTV.isSelected = id == R.id.tabMicManage
        micManageRV.visibility = if (id == R.id.tabMicManage) View.VISIBLE else View.INVISIBLE
        micManageIndicator.visibility =
            if (id == R.id.tabMicManage) View.VISIBLE else View.INVISIBLE

        micQueueTV.isSelected = id == R.id.tabMicQueue
        micQueueRV.visibility = if (id == R.id.tabMicQueue) View.VISIBLE else View.INVISIBLE
        micQueueIndicator.visibility =
            if (id == R.id.tabMicQueue) View.VISIBLE else View.INVISIBLE

        setupEmptyView()
    }

    /**
     * The empty view appears only when the queue tab is selected and the queue adapter has 0
     * items; the seat tab never shows it.
     */
    private fun setupEmptyView() {
        if (micQueueTV.isSelected) {
            if (mMicManageQueueListAdapter.itemCount > 0) {
                noDataView.visibility = View.GONE
            } else {
                noDataView.visibility = View.VISIBLE
            }
        } else {
            noDataView.visibility = View.GONE
        }

    }

    private fun showUserProfile(user: JmRoomExt.JmScenePlayer) {
        // Opening a profile is requested by posting a TimedEntry built from the player's id, true
        // and icon; the dialog itself opens nothing.
        EventBus.post(TimedEntry(user.id, true, user.icon))
    }

    /**
     * Order matters here. The bus registration comes first so row clicks are delivered, and views
     * are bound before initViews. The queue query is sent last so its callback finds the adapters
     * and views ready.
     */
    override fun initViewAndData() {
        EventBus.register(this)
        mPresenter.onCreate()
        mPresenter.attachView(this)
        findView()
        initViews()
        mPresenter.queryChairQueue()
    }

    /**
     * The flag is set before anything else so that pending runOnUi blocks bail out. Then the
     * dialog leaves the bus and detaches from the presenter before the presenter's own teardown
     * and super.
     */
    override fun onDestroyView() {
        mDestroyed = true
        EventBus.unregister(this)
        mPresenter.detachView()
        mPresenter.onDestroyView()
        super.onDestroyView()
    }

    /**
     * Ignores stale positions and asks for a full rebind of that seat row.
     */
    override fun onMicSeatStatusChanged(position: Int) {
        if (position in 0 until mMicManageSeatListAdapter.itemCount) {
            mMicManageSeatListAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Work is posted through runOnUi. Each player is wrapped with its index, so a queue [A, B]
     * becomes (0, A) and (1, B). An empty queue clears the adapter instead of submitting a list.
     * The title count comes from chairsQueue.size.
     */
    override fun updateMicQueueData(
        chairsQueue: List<JmRoomExt.JmScenePlayer>,
        myQueueOrder: Int
    ) {
        if (mDestroyed) {
            return
        }

        runOnUi {
            Logger.info(TAG, "updateMicQueueData")
            if (mDestroyed) {
                return@runOnUi
            }
            val targetList = if (chairsQueue.isEmpty()) {
                ArrayList()
            } else {
                chairsQueue.toMutableList()
            }
            val warpList = ArrayList<MicManageQueueBean>()
            for (i in targetList.indices) {
                warpList.add(MicManageQueueBean(i, targetList[i]))
            }
            if (targetList.isEmpty()) {
                mMicManageQueueListAdapter.clear()
            } else {
                mMicManageQueueListAdapter.submitList(warpList)
            }
            setupEmptyView()

            // For users without a role, each update hides the mode container and shows their
            // own-queue view with their order.
            val noAdmin = !mPresenter.isMeRoomOwner && !mPresenter.isRoomAdmin
            if (noAdmin) {
                micQueueModeContainer.visibility = View.GONE
                mMicQueueInfoView.visibility = View.VISIBLE
            }
            mMicQueueInfoView.setQueueOrder(myQueueOrder)
            micQueueTV.text = AppEnv.getFormattedString(R.string.WaitiTheMic, "" + chairsQueue.size)
        }

    }

    override fun onMicAdminStatusChanged(position: Int) {
        if (position in 0 until mMicManageSeatListAdapter.itemCount) {
            // Sends the position change together with a PayloadKey named MIC_ADMIN_STATUS rather
            // than a plain notifyItemChanged.
            mMicManageSeatListAdapter.updatePositionChanged(
                position,
                PayloadKey.create("MIC_ADMIN_STATUS")
            )
        }
    }

    override fun onMicBanStatusChanged(position: Int) {
        if (position in 0 until mMicManageSeatListAdapter.itemCount) {
            // Same as the admin case, but carries the MIC_BAN_STATUS key.
            mMicManageSeatListAdapter.updatePositionChanged(
                position,
                PayloadKey.create("MIC_BAN_STATUS")
            )
        }
    }

    /**
     * Resubmits the queue's current items so their rows rebind under the new mode; nothing is sent
     * when the queue is empty.
     */
    override fun onMicModeChanged() {
        Logger.info(TAG, "onMicModeChanged")
        updateMicMode()
        if (mMicManageQueueListAdapter.itemCount > 0) {
            mMicManageQueueListAdapter.submitList(mMicManageQueueListAdapter.allItemData)
        }
    }

    override fun onAdminStatusChanged(isAdmin: Boolean) {

    }

    /**
     * Exactly one icon is selected: the apply icon in rank mode, otherwise the free icon.
     */
    private fun updateMicMode() {
        modeFreeMicQueueIV.isSelected = !mPresenter.isRoomChairRankMode()
        modeApplyMicQueueIV.isSelected = mPresenter.isRoomChairRankMode()
    }

    /**
     * Delivered on the main thread, and only between registration in initViewAndData and
     * unregistration in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicQueueItemClickEvent(event: MicQueueItemClickEvent) {
        handleMicQueueItemChildClick(event.viewId, event.position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicSeatListItemClickEvent(event: MicSeatListItemClickEvent) {
        handleMicSeatListItemChildClick(event.viewId, event.position)
    }

    /**
     * Clears the destroyed flag when the view is created again after an earlier teardown, so that
     * queue updates are not dropped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDestroyed = false
    }

    companion object {
        const val TAG = "RoomMicManageDialog"
    }
}
