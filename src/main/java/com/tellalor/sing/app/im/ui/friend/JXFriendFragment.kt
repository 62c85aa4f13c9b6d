/*
 * Shows a pull-to-refresh list of friend or follow entries and turns taps into chats, profile
 * pages or room entry, with an optional multi-select delete mode. The presenter owns the item
 * list; setView builds the adapter over that list, and the presenter calls back through updateView
 * and updateItem after it changes. Fragment arguments are read in onAttach, so mType, manageType
 * and mShowInDialog are set before onCreate and setView run. setListener dereferences mAdapter, so
 * it relies on setView having created the adapter first. In delete mode the bottom bar drives
 * select-all and batch removal through a confirmation dialog.
 */
package com.tellalor.sing.app.im.ui.friend

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.renvovia.basic.Ret
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.ActivityBackHelper
import com.tellalor.sing.util.ToastUtils
import com.dravivo.common.R

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import app.log.Logger
import app.dialog.common.CommonDialog
import app.service.ServiceLocator
import app.room.RoomNavigator
import app.init.AppEnv
import app.friend.ChatManager
import app.im.payload.ImPayloads

import com.scwang.smartrefresh.layout.api.RefreshLayout

import kotlinx.coroutines.launch

import router.Router
import event.EventBus

/**
 * The MVP base class supplies mPresenter, mActivity and mContentView; this fragment fills in its
 * hooks and acts as the presenter's view.
 */
class JXFriendFragment : MVPBaseFragment<JXFriendView, JXFriendPresenter>(), JXFriendView {

    @JvmField @BindView(R.id.back_btn) var back: TextView? = null
    @JvmField @BindView(R.id.delete_layout) var deleteLayout: RelativeLayout? = null
    @JvmField @BindView(R.id.all_choose_btn) var allChooseBtn: TextView? = null
    @JvmField @BindView(R.id.all_delete_btn) var allDeleteBtn: TextView? = null
    @JvmField @BindView(R.id.friends_refresh_layout) var refreshLayout: SmartRefreshLayout? = null
    @JvmField @BindView(R.id.recyclerView) var mRecyclerView: RecyclerView? = null
    @JvmField @BindView(R.id.content_layout) var contentLayout: RelativeLayout? = null
    @JvmField @BindView(R.id.empty_image) var mEmptyImage: ImageView? = null
    @JvmField @BindView(R.id.empty_text) var mEmptyText: TextView? = null
    @JvmField @BindView(R.id.empty_view) var mEmptyView: RelativeLayout? = null

    /**
     * Set by ButterKnife.bind in setView; onDestroy unbinds it and sets it to null.
     */
    var unbinder: Unbinder? = null
    var mAdapter: JXFriendAdapter? = null
    var mContext: Context? = null
    /**
     * A value of 1 picks the delete label and the friend empty state; any other value picks
     * unfollow and the follow empty state.
     */
    var mType: Int = 0
    /**
     * Built lazily on the first showDeleteDialog call, then reused for later calls.
     */
    private var mDeletaDialog: CommonDialog? = null
    /**
     * Read from the arguments; setView enters delete mode when it is 8 or 9.
     */
    private var manageType: Int = 0
    private var mShowInDialog: Boolean = false

    override fun initBefore() {}

    override fun findView() {}

    /**
     * Every callback looks up the item by adapter position, and most return quietly when the
     * position has no item.
     */
    override fun setListener() {
        mAdapter!!.setListener(object : JXFriendAdapter.AdapterListener {
            override fun onClickAvatar(position: Int) {
                val onFriendBean = mAdapter!!.getItem(position) ?: return
                Logger.infoFormatted("WOOHOO_IM", "friendFragment onClickAvatar mController.show + %d ", onFriendBean.id)
                if (activity == null) return
                // Friends shown as in a room go to room entry; all others open the user detail
                // page, keyed by their id.
                if (onFriendBean.inRoom) {
                    intoRoom(onFriendBean)
                } else {
                    // 直接跳转到用户详情页
                    Router.getInstance().build("/user/zone/MyUserinfoActivity")
                        .withLong("playerid", onFriendBean.id)
                        .navigation()
                }
            }

            override fun onItemClick(position: Int) {
                val onFriendBean = mAdapter!!.getItem(position) ?: return
                // The chat opens as an embedded fragment posted on the event bus only when the
                // host context's simple class name matches the room controller name; any other
                // host only releases the chat manager.
                if (mContext!!.javaClass.simpleName == JMImConstant.ROOM_CONTROLLER_NAME) {
                    val chatFragment = Router.getInstance().build("/im/ui/ChatFragment")
                        .withSerializable("FriendBean", onFriendBean)
                        .navigation() as Fragment
                    EventBus.post(ImPayloads.FragmentHolder(chatFragment))
                } else {
                    ChatManager.getInstance().release()
                }
            }

            // Offers a single menu entry whose label depends on mType; choosing it asks the
            // presenter to delete that item by id.
            override fun onItemLongClick(v: View, position: Int) {
                val popupMenu = PopupMenu(mActivity, v)
                popupMenu.gravity = Gravity.CENTER
                popupMenu.menu.add(
                    resources.getString(if (mType == 1) R.string.common_delete else R.string.common_unfollow)
                )
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener { item ->
                    val onFriendBean = mAdapter!!.getItem(position) ?: return@setOnMenuItemClickListener false
                    mPresenter!!.deleteItem(onFriendBean.id)
                    false
                }
            }

            // getItem may return null here; intoRoom ignores a null item.
            override fun onClickDoor(position: Int) {
                intoRoom(mAdapter!!.getItem(position))
            }
        })
    }

    /**
     * Arguments stay unread when none were set, so every setting keeps its default: mType 0,
     * manageType 0, no dialog styling.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        mContext = activity
        var args = arguments
        if (args != null) {
            mType = args.getInt("type")
            manageType = args.getInt("manageType")
            mShowInDialog = args.getBoolean("showInDialog", false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int = R.layout.im_fragment_friend

    override fun isCanBackDrawView(): Boolean = false

    override fun needCacheInMemory(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android calls onAttach before onCreate, so mContext is already set here.
        Logger.infoFormatted("WOOHOO_IM", "FriendFragment onCreate = %s  mType = %d", mContext!!.javaClass.simpleName, mType)
    }

    /**
     * Binding has to happen before the bound views below are used, and the presenter is started
     * before the adapter wraps its list.
     */
    override fun setView() {
        unbinder = ButterKnife.bind(this, mContentView)
        mPresenter?.start()
        // When shown inside a dialog the content gets a white background.
        if (mShowInDialog) {
            findViewById(R.id.content_layout).setBackgroundColor(requireActivity().resources.getColor(R.color.white))
        }

        mEmptyImage!!.setImageResource(if (mType == 1) R.drawable.skin_ic_default_page_no_friend else R.mipmap.skin_ic_default_page_no_follow)
        mEmptyText!!.setText(if (mType == 1) R.string.im_not_friend else R.string.im_not_follow)

        refreshLayout!!.setRefreshHeader(JMSRefreshHeader(mActivity).setEnableLastTime(true))
        refreshLayout!!.setRefreshFooter(JMSRefreshFooter(mActivity))
        refreshLayout!!.setFooterTriggerRate(0.3f)

        // Only pull-to-refresh is enabled; a refresh asks the presenter to reload, and updateView
        // ends the spinner.
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setEnableRefresh(true)
        refreshLayout!!.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter?.requestFriends()
            }
        })

        // The adapter is built on the presenter's own list, so the presenter's changes show after
        // refreshData or notifyItemChanged.
        mAdapter = JXFriendAdapter(mPresenter!!.friendItemList)
        mRecyclerView!!.layoutManager = WrapContentLinearLayoutManager(mContext)
        mRecyclerView!!.adapter = mAdapter

        // The empty view is set once here and again in updateView after every reload.
        if (mAdapter!!.itemCount == 0) {
            mEmptyView!!.visibility = View.VISIBLE
        } else {
            mEmptyView!!.visibility = View.GONE
        }
        if (manageType == 8 || manageType == 9) {
            setDeleteModel()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Detaches the adapter and removes the RecyclerView from its parent before unbinding, then
     * empties the adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mRecyclerView != null) {
            mRecyclerView!!.adapter = null
            val parent = mRecyclerView!!.parent as ViewGroup
            parent.removeView(mRecyclerView)
            mRecyclerView = null
        }
        if (unbinder != null) {
            unbinder!!.unbind()
            unbinder = null
        }
        if (mAdapter != null) {
            mAdapter!!.clearData()
            mAdapter = null
        }
        Logger.infoFormatted("WOOHOO_IM", "FriendFragment onDestroy = %s  mType = %d", mContext!!.javaClass.simpleName, mType)
    }

    override fun onBackPressed(): Boolean = false

    /**
     * One handler serves the bottom bar's select-all and delete buttons and the back button.
     */
    @OnClick(R.id.all_choose_btn, R.id.all_delete_btn, R.id.back_btn)
    fun onViewClicked(view: View) {
        when {
            view.id == R.id.all_choose_btn -> {
                val allDelete = getString(R.string.im_friend_del_all)
                val reverse = getString(R.string.im_friend_del_all_reverse)
                // The button label doubles as the state. While it shows the delete-all text, a
                // click clears the selection and switches the label; otherwise it selects all and
                // restores the delete-all text.
                if (allChooseBtn!!.text.toString() == allDelete) {
                    mAdapter!!.selectAll(false)
                    allChooseBtn!!.text = reverse
                } else {
                    mAdapter!!.selectAll(true)
                    allChooseBtn!!.text = allDelete
                }
            }
            view.id == R.id.all_delete_btn -> {
                // With nothing selected, a hint is shown instead of the dialog.
                if (mAdapter!!.getSelectedIds().isEmpty()) {
                    Prompt.showDefault(getString(R.string.im_friend_del_hint))
                } else {
                    showDeleteDialog()
                }
            }
            view.id == R.id.back_btn -> ActivityBackHelper.handleBackPress(mActivity)
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside or pressing back. Its callbacks read the
     * adapter's selection when they fire, so a reused dialog acts on the current selection.
     */
    private fun showDeleteDialog() {
        if (mDeletaDialog == null) {
            mDeletaDialog = CommonDialog(context, object : CommonDialog.Listener {
                override fun confirm() {
                    if (mDeletaDialog != null && mDeletaDialog!!.isShowing) {
                        mDeletaDialog?.dismiss()
                    }
                }

                override fun cancel() {
                    // The ids passed here are the adapter's current selection, read when the
                    // callback runs.
                    mPresenter!!.modifyFriendsUnFollow(mAdapter!!.getSelectedIds())
                }
            })
            mDeletaDialog!!.setCanceledOnTouchOutside(false)
            mDeletaDialog!!.setCancelable(false)
            mDeletaDialog!!.setCancelText(getString(R.string.im_friend_del_dialog_cancel))
            mDeletaDialog!!.setConfirmText(getString(R.string.label_ok))
            mDeletaDialog!!.setContent(getString(R.string.im_friend_del_dialog_title))
        }
        mDeletaDialog?.show()
    }

    /**
     * Counts the presenter's list directly, so the result does not depend on whether the adapter
     * has been refreshed.
     */
    fun getFriendCount(): Int = mPresenter!!.friendItemList!!.size

    /**
     * mType comes from the arguments read in onAttach.
     */
    override fun createPresenter(): JXFriendPresenter = JXFriendPresenter(mType)

    /**
     * Stops the refresh animation first, then reloads the adapter and toggles the empty view from
     * the new item count.
     */
    override fun updateView() {
        refreshLayout!!.finishRefresh()
        mAdapter!!.refreshData()

        if (mAdapter!!.itemCount == 0) {
            mEmptyView!!.visibility = View.VISIBLE
        } else {
            mEmptyView!!.visibility = View.GONE
        }
    }

    /**
     * Looks up the item by id in the presenter's list, then finds that same object in the
     * adapter's list to get the row to redraw. If either lookup fails, nothing is redrawn.
     */
    override fun updateItem(id: Long) {
        var friendItem: JMFriendItem? = null
        for (item in mPresenter!!.friendItemList!!) {
            if (item.id == id) {
                friendItem = item
                break
            }
        }
        if (friendItem == null) return

        val dataList = mAdapter!!.dataList
        val index = dataList.indexOf(friendItem)
        if (index < 0 || index >= dataList.size) return
        mAdapter!!.notifyItemChanged(index)
    }

    /**
     * Turns on edit mode and shows the bottom bar. The bar hides while the list scrolls and comes
     * back when scrolling stops.
     */
    override fun setDeleteModel() {
        mAdapter!!.setEditMode(true)
        deleteLayout!!.visibility = View.VISIBLE
        // Each call adds another listener, and each one only sets the bar's visibility.
        mRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (deleteLayout ?: return).visibility =
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Leaves edit mode and hides the bottom bar; the scroll listener added in setDeleteModel stays
     * attached.
     */
    fun cancelDelete() {
        mAdapter!!.setEditMode(false)
        deleteLayout!!.visibility = View.GONE
    }

    /**
     * Asks the presenter for the room the friend is in. The request runs in lifecycleScope, so it
     * is cancelled when the fragment's lifecycle is destroyed.
     */
    private fun intoRoom(friendItem: JMFriendItem?) {
        if (friendItem == null) return
        lifecycleScope.launch {
            val result = (mPresenter ?: return@launch).followUserRoom(friendItem.id)
            // A failed request and a room id of 0 or less both show the same follow-room message.
            // A success with no room object shows nothing.
            if (result is Ret.Failure) {
                ToastUtils.showLegacy(requireActivity(), AppEnv.getString(R.string.FollowRoom_Point))
            } else {
                val roomRes = result.getOrNull()
                if (roomRes != null) {
                    if (roomRes.roomId > 0) {
                        // Entering is skipped when the current session already holds that room id.
                        // Otherwise the navigator enters the room, passing the friend's id and
                        // name.
                        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomId == roomRes.roomId) {
                            Prompt.showDefault(getString(R.string.at_same_room))
                        } else {
                            ServiceLocator.getService(RoomNavigator::class.java)
                                .enterRoom(roomRes.roomId, friendItem.id, friendItem.name)
                        }
                    } else {
                        ToastUtils.showLegacy(requireActivity(), AppEnv.getString(R.string.FollowRoom_Point))
                    }
                }
            }
        }
    }

    companion object {
        val TAG = JXFriendFragment::class.java.simpleName

        /**
         * The given Bundle becomes the fragment's arguments, so its type, manageType and
         * showInDialog keys are read in onAttach.
         */
        fun newInstance(args: Bundle?): JXFriendFragment {
            val bundle = JXFriendFragment()
            bundle.arguments = args
            return bundle
        }
    }
}
