package com.tellalor.sudgame.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import android.widget.PopupWindow
import app.service.ServiceLocator
import com.tellalor.base.kt.findFragmentOfGivenView
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.ClickLimiter
import com.tellalor.sudgame.R
import com.tellalor.sudgame.bean.SudGameSeatBean
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.ui.adapter.PropReceiverAdapter
import com.tellalor.sudgame.viewmodel.SudGamePropStoreViewModel
import com.tellalor.viewmodel.ViewModelHelper
import pb.nano.JmRoomExt

/**
 * Horizontal picker for the game seats that receive a prop. It fills its seat list from the
 * game-info LiveData and keeps each bean's isSelected flag matched to the receiver set in
 * SudGamePropStoreViewModel. Observers are wired only once the view is attached, because the
 * owning fragment is found through the view tree.
 */
class PropReceiverSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG: String = "PropReceiverSelectView"
    }

    private lateinit var mReceiverAllTV: TextView
    /**
     * Captured right after inflation so the "all" label can return to its layout colours whenever
     * not every seat is a receiver.
     */
    private lateinit var mReceiverAllNormalColors: ColorStateList
    private lateinit var mReceiverAllContainer: LinearLayout
    private var mPopupWindow: PopupWindow? = null

    private var mRyRecyclerView: RecyclerView? = null

    private var mNoOnlineUsersTV: TextView? = null

    private var mNoUsersOnMicTV: TextView? = null
    private lateinit var mArrowIV: ImageView
    private lateinit var mReceiverAvatarIv: ImageView
    private lateinit var mReceiverNameTv: TextView
    private var mAdapter: PropReceiverAdapter? = null
    private lateinit var mLimitClickUtils: ClickLimiter
    /**
     * Starts true and is never reassigned in this class, so item taps always update the view
     * model's receivers.
     */
    private var mAllSend = true
    /**
     * Shared by the adapter, the selection logic and the view model. updateSeatInfo clears and
     * refills it sorted by seatIndex, so click positions index its current order.
     */
    private var mSudGameSeatBeanList: ArrayList<SudGameSeatBean> = arrayListOf()
    private var mAppGameViewModel: AppGameViewModel? = null
    private var mPropViewModel: SudGamePropStoreViewModel? = null

    /**
     * The signed-in user's own seat, set in updateSeatInfo when the user is seated.
     * onPropItemSelected adds or removes it depending on whether the prop can be used on oneself.
     */
    private var mCurrUserSudGameSeatBean: SudGameSeatBean? = null


    init {
        initView()
    }

    /**
     * 改变选中状态
     */
    private fun changeSelectStatus(position: Int) {
        // Drops a click position that no longer fits after the list was rebuilt shorter.
        if (position >= mSudGameSeatBeanList.size) return
        val bean = mSudGameSeatBeanList[position]
        // A toggle: tapping a selected seat unselects it and removes it from the receivers, and
        // tapping an unselected seat adds it.
        bean.isSelected = !bean.isSelected

        if (mAllSend) {
            //群送
            if (bean.isSelected) {
                mPropViewModel?.addReceiver(bean)
            } else {
                mPropViewModel?.deleteReceiver(bean)
            }
        }

        // The all-label colour is refreshed first, then only the tapped row is redrawn.
        setSendViewColor()
        mAdapter?.notifyItemChanged(position)
    }

    private fun findView() {
        mReceiverAllTV = findViewById(R.id.tv_receiver_all)
        mReceiverAllNormalColors = mReceiverAllTV.textColors
        mReceiverAllContainer = findViewById(R.id.ll_receiver_all_container)
        mRyRecyclerView = findViewById(com.dravivo.common.R.id.ry_receiver)
        mArrowIV = findViewById(com.dravivo.common.R.id.select_receiver_arrow)
        mNoUsersOnMicTV = findViewById(com.dravivo.common.R.id.tv_no_users_on_mic)
        mNoOnlineUsersTV = findViewById(com.dravivo.common.R.id.tv_no_online_users)
    }

    private fun initView() {
        // Inflating with this as root attaches the layout's children under this LinearLayout, so
        // findView can look them up directly.
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        findView()
        setView()
    }

    private fun initViewModel() {
        mAppGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        // Runs from onAttachedToWindow. If no fragment is found, no observers are registered and
        // mPropViewModel stays null, so every receiver call below is skipped by the safe calls.
        val fragment = findFragmentOfGivenView(this)
        if (null != fragment) {
            Logger.debug(TAG, "initViewModel---findFragmentOfGivenView()")

            mPropViewModel = ViewModelHelper.getFragmentModel(
                fragment,
                SudGamePropStoreViewModel::class.java
            )
            // Game info is observed with the fragment as owner, but the prop is observed with its
            // view lifecycle. Both observers are also removed explicitly in onDetachedFromWindow.
            mAppGameViewModel?.curGameInfoLiveData?.observe(fragment, curGameInfoObserver)
            mPropViewModel?.currSelectedItemLiveData?.observe(
                fragment.viewLifecycleOwner,
                curSelectedPropItemObserver
            )
        }
    }

    private val curGameInfoObserver = Observer<JmRoomExt.SudGameInfoRes> { sudGameInfoRes ->
        Logger.debug(TAG, "curGameInfoObserver")
        updateSeatInfo(sudGameInfoRes)
    }

    private val curSelectedPropItemObserver = Observer<JmRoomExt.SudGameProp> { prop ->
        Logger.debug(TAG, "curSelectedPropItemObserver--->onPropItemSelected")
        onPropItemSelected(prop)
    }

    private fun isAllSelected(): Boolean {
        // An empty list counts as not all selected, so tapping "all" with no seats takes the
        // select branch over nothing.
        val result = mSudGameSeatBeanList.isNotEmpty()
                && mSudGameSeatBeanList.all { it.isSelected }

        return result
    }

    private fun onPropItemSelected(prop: JmRoomExt.SudGameProp?) {
        val userSession = ServiceLocator.getService(IJMUserService::class.java)?.userSession
        val selfIndex = userSession?.masterProfile?.id

        if (prop != null) {
            Logger.debug(TAG, "onPropItemSelected---selfUse=${prop.selfUse}")

            // A self-usable prop puts the user's own seat back and marks it selected. Re-sorting
            // slots it into place: seats 1 and 3 plus own seat 2 give 1, 2, 3.
            if (prop.selfUse) {
                mCurrUserSudGameSeatBean?.let {
                    it.isSelected = true
                    if (!mSudGameSeatBeanList.contains(it)) {
                        mSudGameSeatBeanList.add(it)
                        //排序，有序列表展示
                        if (mSudGameSeatBeanList.size > 1) {
                            mSudGameSeatBeanList.sortBy { it.seatIndex }
                        }
                        mAdapter?.setItems(mSudGameSeatBeanList)
                        mAdapter?.notifyDataSetChanged()

                        mPropViewModel?.addReceiver(it)
                    }
                }
            } else {
                // A prop that can't be used on oneself drops the own seat from the receivers, the
                // list and the adapter. If the seat is already absent, indexOf gives -1 and the
                // range check skips the removal.
                mCurrUserSudGameSeatBean?.let {
                    mPropViewModel?.deleteReceiver(it)
                    val startIndex = mSudGameSeatBeanList.indexOf(it)
                    if (startIndex in 0..<mSudGameSeatBeanList.size) {
                        mSudGameSeatBeanList.removeAt(startIndex)
                        mAdapter?.removeItem(it)
                    }

                }

            }

        }
    }

    private fun onUsersOnMicChanged() {
        Logger.debug(TAG, "PropReceiverSelectView---onUsersOnMicChanged()")

        // Visibility depends only on the adapter's item count, so it must run after setItems.
        val itemCount = mAdapter?.itemCount ?: 0
        if (itemCount > 0) {
            mRyRecyclerView?.visibility = VISIBLE
            mNoOnlineUsersTV?.visibility = GONE
        } else {
            mRyRecyclerView?.visibility = GONE
            mNoOnlineUsersTV?.visibility = GONE
        }
    }


    /**
     * 选中房间内所有的用户
     */
    private fun selectAllUserInGame() {

        // If any seat is unselected, every seat is selected. Only when all are already selected
        // does the tap clear them, e.g. with 2 of 3 selected, one tap selects all 3.
        if (!isAllSelected()) {
            mSudGameSeatBeanList.forEach { it.isSelected = true }
            mPropViewModel?.addAllReceiver(mSudGameSeatBeanList)
        } else {
            mSudGameSeatBeanList.forEach { it.isSelected = false }
            mPropViewModel?.removeAllReceiver()
        }
        setSendViewColor()
        // Covers the whole list and passes a payload string to the adapter rather than a full
        // rebind.
        mAdapter?.notifyItemRangeChanged(
            0,
            mSudGameSeatBeanList.size,
            "UPDATE_SELECTED_STATE"
        )
    }


    /**
     * 设置选中全部按钮颜色
     */
    private fun setSendViewColor() {
        Logger.debug(TAG, "PropReceiverSelectView---setSendViewColor()")
        // With no seats the label colour is left as it is.
        if (mSudGameSeatBeanList.isEmpty()) {
            return
        }
        var isAll = false
        mPropViewModel?.let {
            // Only counts are compared: the label is highlighted when the receiver count equals
            // the seat count, e.g. 4 receivers for 4 seats.
            if (it.getAllSelectedReceiver().size == mSudGameSeatBeanList.size) {
                isAll = true
            }
        }
        if (isAll) {
            mReceiverAllTV.setTextColor(context.resources.getColor(com.dravivo.common.R.color.c_42d6c1))
        } else {
            mReceiverAllTV.setTextColor(mReceiverAllNormalColors)
        }
    }

    private fun setView() {
        Logger.debug(TAG, "setView")
        mLimitClickUtils = ClickLimiter()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation =
            RecyclerView.HORIZONTAL
        mRyRecyclerView?.layoutManager = linearLayoutManager
        mAdapter = PropReceiverAdapter(getContext())
        mRyRecyclerView?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(object : JMBaseRecyclerAdapter.OnItemClickListener<SudGameSeatBean> {
            override fun onItemClick(item: SudGameSeatBean, position: Int, view: View) {
                // A tap is dropped when checkThrottle reports true for this view with 500, so fast
                // repeated taps don't toggle a seat twice.
                if (mLimitClickUtils.checkThrottle(view, 500)) return
                changeSelectStatus(position)
            }
        })

        mAppGameViewModel?.run {
            val value = curGameInfoLiveData?.value
            if (value != null) {
                updateSeatInfo(value)
            }
        }

        //点击选中所有人员
        mReceiverAllContainer.setOnClickListener {
            selectAllUserInGame()
        }

    }


    private fun updateSeatInfo(sudGameInfoRes: JmRoomExt.SudGameInfoRes?) {
        Logger.debug(
            TAG,
            "_updateSeatInfo, sudGameInfoRes.list.size=" + (sudGameInfoRes?.list?.size ?: 0)
        )
        // A null result returns before clearing, so the previous seat list and selections stay
        // shown.
        val sudGameInfoRes = sudGameInfoRes ?: return

        // Every new game info rebuilds the beans with false, so earlier selections are lost. Only
        // the own seat is reselected below.
        mSudGameSeatBeanList.clear()


        sudGameInfoRes.list.map {
            mSudGameSeatBeanList.add(
                SudGameSeatBean(
                    it.playerId,
                    it.playerName,
                    it.icon,
                    it.seatIndex,
                    it.adminType,
                    false
                )
            )
        }

        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        // Without a session the id falls back to 0L, which is then matched against seat ids.
        val selfIndex = userSession?.masterProfile?.id ?: 0L

        //排序，有序列表展示
        if (mSudGameSeatBeanList.size > 1) {
            mSudGameSeatBeanList.sortBy { it.seatIndex }
        }

        var selectIndex = -1
        if (mSudGameSeatBeanList.size > 0) {
            // Gives -1 when the user holds no seat, which skips the own-seat handling.
            selectIndex = mSudGameSeatBeanList.indexOfFirst { it.id == selfIndex }
        }


        if (selectIndex >= 0) {
            mCurrUserSudGameSeatBean = mSudGameSeatBeanList[selectIndex]
            mSudGameSeatBeanList[selectIndex].isSelected = true
            // The own seat is made a receiver by default, before the current prop can take it out
            // again.
            mPropViewModel?.addReceiver(mSudGameSeatBeanList[selectIndex])
            // A prop that cannot be used on oneself takes that seat out again.
            onPropItemSelected(mPropViewModel?.currSelectedItemLiveData?.value)


        }

        // Runs after onPropItemSelected may already have changed the list, so the adapter receives
        // the final sorted list.
        mAdapter?.setItems(mSudGameSeatBeanList)
        onUsersOnMicChanged()

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.debug(TAG, "onAttachedToWindow---initViewModel()")
        // Runs on every attach, so a view that is detached and re-attached registers its observers
        // again after onDetachedFromWindow removed them.
        initViewModel()
    }

    override fun onDetachedFromWindow() {
        // Observers are removed before super so that LiveData updates stop reaching a detached
        // view.
        mAppGameViewModel?.curGameInfoLiveData?.removeObserver(curGameInfoObserver)
        mPropViewModel?.currSelectedItemLiveData?.removeObserver(curSelectedPropItemObserver)
        super.onDetachedFromWindow()

    }

    private fun getLayoutResId(): Int = R.layout.layout_sud_game_prop_receiver_select_view
}
