/*
 * Lets the user choose gift receivers from a horizontal list of the presenter's chair players, or
 * through a popup offering all on-mic players or all online users, and shows a single-receiver
 * card when one player is selected. A selection change does three things: it flips the beans'
 * isSelected flags, keeps the presenter's selected list in step through
 * addSelectPlayer/deleteSelectPlayer, and posts a holder event on EventBus. setView builds the
 * list and listeners. onVisibilityChanged reloads chair data and preselects players currently on
 * the mic when shown, and clears presenter state when hidden. After each change, setSendViewColor
 * and onUsersOnMicChanged recompute the "all" highlight and which container is visible. mAllSend
 * chooses between multi-select and single-select, and mSendGiftType chooses where the single
 * receiver card gets its player.
 */
package com.tellalor.sing.app.gift.receiverselect

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.image.glide.GlideLoader
import toast.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMPlayerBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.LimitClickUtils
import com.dravivo.common.R
import app.display2.DensityUtil
import event.EventBus
import app.log.Logger
import app.player.model.PlayerBeanHolder
import app.player.model.PlayerInfoHolder
import app.player.model.PlayerListHolder
import app.player.model.PlayerSelectionHolder
import app.player.model.TargetPlayerHolder
import popup2.SelectAllReceiverPopupWindow
import com.tellalor.sing.util.ResourceUtils
import app.service.ServiceLocator

/**
 * Lets the user pick gift receivers, either from the on-mic (chair) players or from all online
 * users, and mirrors each choice to the presenter and through EventBus.
 */
class JMGiftReceiverSelectView : MVPBaseRelativeLayout<IJMGiftReceiverSelectView?, JMGiftReceiverSelectPresenter>,
    IJMGiftReceiverSelectView {

    companion object {
        const val TAG = "GiftReceiverSelectView"
    }

    /**
     * Created in setView and reset in onDestroy, so setView has to run before onDestroy.
     */
    private lateinit var mLimitClickUtils: LimitClickUtils

    /**
     * Built lazily on the first click of the "all" container and reused afterwards; its listeners
     * are reassigned on every click.
     */
    private var mPopupWindow: SelectAllReceiverPopupWindow? = null

    // 礼物是否可同时送给多人
    private var mAllSend = true

    // 送礼类型
    private var mSendGiftType = 0

    private lateinit var mReceiverAll: TextView
    /**
     * Captured in findView before any highlight is applied, so restoring these colors undoes the
     * c_42d6c1 highlight.
     */
    private lateinit var mReceiverAllNormalColors: ColorStateList
    private lateinit var mReceiverAllContainer: LinearLayout
    private var mSelectAllOnlineUsersContainer: LinearLayout? = null
    private lateinit var mReceiverNotOnMicContainer: LinearLayout
    private var mRyRecyclerView: RecyclerView? = null
    private lateinit var mArrowIV: ImageView
    private lateinit var mReceiverAvatarIv: ImageView // 收礼人头像
    private lateinit var mReceiverNameTv: TextView // 收礼人用户名
    private var mNoUsersOnMicTV: TextView? = null
    private var mNoOnlineUsersTV: TextView? = null
    private lateinit var mAllOnlineUsersCountTV: TextView

    /**
     * Stays null until setView runs; until then the ?. calls skip list updates and
     * onUsersOnMicChanged treats the item count as 0.
     */
    private var adapter: JMGiftReceiverAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getContentViewId(): Int {
        return R.layout.gift_receiver_select_view_layout
    }

    override fun findView() {
        mReceiverAll = findViewById(R.id.txt_receiver_all)
        mReceiverAllNormalColors = mReceiverAll.textColors
        mReceiverAllContainer = findViewById(R.id.txt_receiver_all_container)
        mSelectAllOnlineUsersContainer = findViewById(R.id.select_all_online_users_container)
        mReceiverNotOnMicContainer = findViewById(R.id.single_receiver_not_on_mic_container)
        mRyRecyclerView = findViewById(R.id.ry_receiver)
        mArrowIV = findViewById(R.id.select_receiver_arrow)
        mReceiverAvatarIv = findViewById(R.id.receiver_avatar_iv)
        mReceiverNameTv = findViewById(R.id.receiver_name_tv)
        mNoUsersOnMicTV = findViewById(R.id.tv_no_users_on_mic)
        mNoOnlineUsersTV = findViewById(R.id.tv_no_online_users)
        mAllOnlineUsersCountTV = findViewById(R.id.all_online_users_count_tv)
    }

    override fun createPresenter(): JMGiftReceiverSelectPresenter {
        return JMGiftReceiverSelectPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLimitClickUtils.reset()
    }

    /**
     * Recomputes the highlight and single card, then rebinds the adapter to the presenter's
     * current chairPlayerList and redraws every row.
     */
    override fun onSendViewChanged() {
        Logger.info(TAG, "JMGiftReceiverSelectView---onSendViewChanged()")
        setSendViewColor()
        adapter?.setNewInstance(mPresenter.chairPlayerList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * UI可见性改变
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Logger.info(TAG, "JMGiftReceiverSelectView---onVisibilityChanged()")
        // With no presenter, the reload and clear are skipped, but the empty-state visibility
        // below still runs.
        if (mPresenter != null) {
            if (visibility == VISIBLE) {
                // Must run before chairPlayerList is read, so the loop below works on fresh beans.
                mPresenter.initChairPlayerData()

                // Ids of the players the room's mic manager currently reports, used to preselect
                // matching chair beans.
                val onChairUsers = ServiceLocator.getService(RoomComponentProvider::class.java)
                    .roomSession.getMicManager().getPlayerBeans()
                val userIds = mutableListOf<Long>()
                onChairUsers.forEach {
                    userIds.add(it.id)
                }
                val chairPlayerList = mPresenter.chairPlayerList
                // Selection is reset only when someone is on the mic; with an empty mic list the
                // old isSelected flags stay and no event is posted. Example: mic ids {7, 9} and
                // chair beans 7, 8, 9 give 7 and 9 selected and added, 8 deselected and deleted.
                if (onChairUsers.isNotEmpty()) {
                    val selectedList = mutableListOf<JMPlayerBean>()
                    chairPlayerList.forEach { bean ->
                        if (bean.id in userIds) {
                            bean.isSelected = true
                            mPresenter.addSelectPlayer(bean)
                            selectedList.add(JMPlayerBean(bean))
                        } else {
                            bean.isSelected = false
                            mPresenter.deleteSelectPlayer(bean)
                        }
                    }
                    // The event carries only the selected players, each as a new JMPlayerBean
                    // built from the chair bean.
                    EventBus.post(PlayerListHolder(selectedList))
                }
                setSendViewColor()
                adapter?.setNewInstance(chairPlayerList)
                adapter?.notifyDataSetChanged()
            } else {
                // 界面消失，清空选中数据
                mPresenter.clear()
            }
        }
        // Runs whether or not the view is visible, to switch between the list and the "no users on
        // mic" text.
        onUsersOnMicChanged()
    }

    override fun setListener() {
    }

    override fun setView() {
        mLimitClickUtils = LimitClickUtils()

        // mAllSend is assigned only here, so a gift change takes effect only when setView runs
        // again; without a config item the default true is kept.
        if (mPresenter.giftBean != null && mPresenter.giftBean?.giftConfigItem != null) {
            mAllSend = mPresenter.giftBean!!.giftConfigItem.allSend
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        layoutManager.isItemPrefetchEnabled = false
        mRyRecyclerView?.layoutManager = layoutManager
        adapter = JMGiftReceiverAdapter(R.layout.gift_receiver_item_view)
        adapter?.setNewInstance(mPresenter.chairPlayerList)
        mRyRecyclerView?.adapter = adapter
        // A row tap goes to changeSelectStatus by adapter position.
        adapter?.setOnItemClickListener { adapter, view, position ->
            Logger.debug(TAG, "onItemClick---点击礼物接收者")
            changeSelectStatus(position)
        }

        mReceiverAllContainer.setOnClickListener {
            // Single-receiver gifts show a toast and never open the popup.
            if (!mAllSend) {
                ToastUtil.show(ResourceUtils.getString(R.string.this_gift_can_only_be_given_to_one))
                return@setOnClickListener
            }
            // A second click on the container within 500 ms is dropped.
            if (mLimitClickUtils.isFastClick(
                    mReceiverAllContainer,
                    500
                )
            ) {
                return@setOnClickListener
            }
            if (mPopupWindow == null) {
                mPopupWindow = SelectAllReceiverPopupWindow(context)
            }
            // The popup's two choices map to selectAllOnlineUsers and selectAllUserOnMic.
            mPopupWindow?.setItemOnClickedListener(object : SelectAllReceiverPopupWindow.SelectAllListener {
                override fun onSelectAllOnlineUsers() {
                    selectAllOnlineUsers()
                }

                override fun onSelectAllUsersOnMic() {
                    selectAllUserOnMic()
                }

            })
            // Puts the arrow back to "down" whenever the popup closes.
            mPopupWindow?.setOnDismissListener {
                mArrowIV.setImageResource(R.mipmap.ic_select_gift_receiver_arrow_down)
            }
            mPopupWindow?.showOnAnchor(
                mReceiverAllContainer,
                2,
                4,
                0,
                DensityUtil.dp2px(11.5f)
            )
            // The arrow follows whether the popup actually ended up showing after showOnAnchor.
            mPopupWindow?.let {
                if (it.isShowing) {
                    mArrowIV.setImageResource(R.mipmap.ic_select_gift_receiver_arrow_up)
                } else {
                    mArrowIV.setImageResource(R.mipmap.ic_select_gift_receiver_arrow_down)
                }
            }
        }
        // Sets the initial list versus "no users on mic" visibility from the freshly filled
        // adapter.
        onUsersOnMicChanged()
    }

    /**
     * Returns 0 until setSendGiftType is called.
     */
    override fun getSendGiftType(): Int {
        return mSendGiftType
    }

    /**
     * Only stores the value; it is read the next time setSendViewColor runs.
     */
    fun setSendGiftType(sendGiftType: Int) {
        mSendGiftType = sendGiftType
    }

    private fun changeSelectStatus(position: Int) {
        Logger.debug(TAG, "changeSelectStatus---position=$position")
        val chairPlayers = mPresenter.chairPlayerList
        // A position past the end of the chair list, such as a tap on a row that has since been
        // removed, is ignored.
        if (position >= chairPlayers.size) {
            return
        }
        val bean = chairPlayers[position]
        bean.isSelected = !bean.isSelected
        // In multi-send mode the event type depends on direction: PlayerBeanHolder on select,
        // PlayerSelectionHolder on deselect.
        if (mAllSend) {
            if (bean.isSelected) {
                Logger.debug(TAG, "bean.isSelected---${bean.isSelected}, 选中送礼用户")
                EventBus.post(PlayerBeanHolder(bean))
                mPresenter.addSelectPlayer(bean)
            } else {
                Logger.debug(TAG, "bean.isSelected---${bean.isSelected}, 删除送礼用户")
                EventBus.post(PlayerSelectionHolder(bean))
                mPresenter.deleteSelectPlayer(bean)
            }
        } else {
            // In single-send mode every other bean is removed from the presenter, and only the
            // rows that were selected are redrawn. Example: A is selected and B is tapped; A is
            // cleared, row 0 is redrawn, B is selected and PlayerInfoHolder(B) is posted.
            chairPlayers.forEachIndexed { index, temp ->
                if (bean.id != temp.id) {
                    if (temp.isSelected) {
                        temp.isSelected = false
                        adapter?.notifyItemChanged(index, "UPDATE_SELECT_STATE")
                    }
                    mPresenter.deleteSelectPlayer(temp)
                }
            }
            // PlayerInfoHolder is posted on select and TargetPlayerHolder on deselect; this pair
            // is separate from the multi-send pair above.
            if (bean.isSelected) {
                EventBus.post(PlayerInfoHolder(bean))
                mPresenter.addSelectPlayer(bean)
            } else {
                EventBus.post(TargetPlayerHolder(bean))
                mPresenter.deleteSelectPlayer(bean)
            }
        }
        // Recomputes the highlight and single card, then redraws the tapped row with the partial
        // payload instead of rebinding the whole list.
        setSendViewColor()
        adapter?.notifyItemChanged(position, "UPDATE_SELECT_STATE")
    }

    /**
     * 在麦上用户改变
     */
    private fun onUsersOnMicChanged() {
        Logger.info(TAG, "JMGiftReceiverSelectView---onUsersOnMicChanged()")
        // Both branches hide the online-users views; the only difference is whether the chair list
        // or the "no users on mic" text is shown. The single-receiver card is not touched here.
        if ((adapter?.itemCount ?: 0) > 0) {
            mRyRecyclerView?.visibility = View.VISIBLE
            mNoUsersOnMicTV?.visibility = View.GONE
            mNoOnlineUsersTV?.visibility = View.GONE
            mSelectAllOnlineUsersContainer?.visibility = View.GONE
        } else {
            mRyRecyclerView?.visibility = View.GONE // 没人在麦上
            mNoUsersOnMicTV?.visibility = View.VISIBLE
            mSelectAllOnlineUsersContainer?.visibility = View.GONE
            mNoOnlineUsersTV?.visibility = View.GONE
        }
    }

    private fun selectAllOnlineUsers() {
        mReceiverNotOnMicContainer.visibility = View.GONE
        mRyRecyclerView?.visibility = View.GONE
        mNoUsersOnMicTV?.visibility = View.GONE
        mReceiverNotOnMicContainer.visibility = View.GONE
        // Neither the chair beans' flags nor the presenter's selected list change; only the view
        // switches to the online-users count, for example "12" for twelve users, and the whole
        // online list is posted.
        val onlineUsers = mPresenter.roomOnlineUsers
        mNoOnlineUsersTV?.visibility = View.GONE
        mSelectAllOnlineUsersContainer?.visibility = View.VISIBLE
        mAllOnlineUsersCountTV.text = onlineUsers.size.toString()
        EventBus.post(PlayerListHolder(onlineUsers))
    }

    private fun selectAllUserOnMic() {
        mReceiverNotOnMicContainer.visibility = View.GONE
        mSelectAllOnlineUsersContainer?.visibility = View.GONE
        mNoOnlineUsersTV?.visibility = View.GONE
        mReceiverNotOnMicContainer.visibility = View.GONE

        // Acts as a toggle: if the selected count already reaches the chair count, everyone is
        // deselected, otherwise everyone is selected. Example: 2 of 3 selected selects all 3; 3 of
        // 3 clears all. An empty chair list takes the deselect branch, since 0 >= 0.
        if (mPresenter.selectPlayerList.size >= mPresenter.chairPlayerList.size) { // 点击全选时已经全部选中
            mPresenter.chairPlayerList.forEach {
                it.isSelected = false
            }
            mReceiverAll.setTextColor(mReceiverAllNormalColors)
        } else {
            mPresenter.chairPlayerList.forEach {
                it.isSelected = true
            }
            mReceiverAll.setTextColor(context.resources.getColor(R.color.c_42d6c1))
        }
        // Brings the presenter's selected list in line with the flags just set.
        mPresenter.chairPlayerList.forEach {
            if (it.isSelected) {
                mPresenter.addSelectPlayer(it)
            } else {
                mPresenter.deleteSelectPlayer(it)
            }
        }
        // Unlike onVisibilityChanged, this event carries every chair bean, selected or not.
        EventBus.post(PlayerListHolder(mPresenter.chairPlayerList))
        adapter?.notifyDataSetChanged()
        onUsersOnMicChanged()
    }

    private fun setSendViewColor() {
        Logger.info(TAG, "JMGiftReceiverSelectView---_setSendViewColor()")
        val selectedSize = mPresenter.selectPlayerList.size
        val chairUsersSize = mPresenter.chairPlayerList.size
        // Highlights "all" by count equality alone, and only when there are chair players; for
        // example, 2 selected out of 2 highlights.
        if (selectedSize == chairUsersSize && mPresenter.chairPlayerList.isNotEmpty()) {
            // 麦上用户全部选中时高亮全选
            mReceiverAll.setTextColor(context.resources.getColor(R.color.c_42d6c1))
        } else {
            mReceiverAll.setTextColor(mReceiverAllNormalColors)
        }
        // The single card is hidden first and reappears only when one receiver is resolved below.
        mReceiverNotOnMicContainer.visibility = View.GONE
        if (mPresenter.selectPlayerList.size == 1) {
            // 收礼对象只有一个
            val singlePlayer: JMPlayerBean? = if (mSendGiftType == 4) {
                mPresenter.selectPlayerList[0]
            } else if (mSendGiftType == 5) {
                mPresenter.selectPlayerList.firstOrNull { playerBean ->
                    val userInfo = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile
                    userInfo != null && userInfo.id == playerBean.id
                }
            } else {
                val selectedPlayerId = mPresenter.selectPlayerList[0].id
                mPresenter.roomOnlineUsers.firstOrNull { playerBean ->
                    playerBean.id == selectedPlayerId
                }
            }

            // For types other than 4 and 5, a sole selection that is the room owner leaves the
            // card hidden and the other views as they were.
            if (ServiceLocator.getService(RoomComponentProvider::class.java)
                    .roomSession.getOwnerInfo().isSameUser(mPresenter.selectPlayerList[0].id)
                &&
                mSendGiftType != 4 &&
                mSendGiftType != 5
            ) {
                return
            }
            // A receiver that cannot be resolved also leaves the card hidden.
            val player: JMPlayerBean = singlePlayer ?: return
            // Hides every other container so only the single-receiver card is visible.
            mNoOnlineUsersTV?.visibility = View.GONE
            mNoUsersOnMicTV?.visibility = View.GONE
            mRyRecyclerView?.visibility = View.GONE
            mSelectAllOnlineUsersContainer?.visibility = View.GONE
            mReceiverNotOnMicContainer.visibility = View.VISIBLE
            GlideLoader.loadCircleAvatar(
                mReceiverAvatarIv,
                JMPathData.getHeadImgUrl(player.icon)
            )
            mReceiverNameTv.text = player.name
        }
    }
}
