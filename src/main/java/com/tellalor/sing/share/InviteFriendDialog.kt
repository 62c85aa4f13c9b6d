/*
 * Shows a bottom dialog that lists IM conversations so the user can pick one to receive an invite,
 * and also lets them open a friend's profile or follow the friend into their room. onUpdate
 * creates the presenter, attaches this dialog as its view, wires up the list and starts loading
 * conversations. The presenter answers through updateConversationList and the send-result
 * callbacks. Tapping a row resolves a friend bean and asks the presenter to send the invite. A
 * successful send closes the dialog, and one specific failure code opens a recharge dialog.
 * onDetachedFromWindow tears the presenter down, after which presenter-dependent actions quietly
 * do nothing.
 */
package com.tellalor.sing.share

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.ImContext
import app.init.AppEnv
import app.log.Logger
import app.room.RoomNavigator
import com.blankj.utilcode.util.ActivityUtils
import app.service.ServiceLocator
import com.renvovia.basic.Ret
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.share.adapter.InviteFriendAdapter
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.util.ToastUtils
import com.dravivo.common.R
import router.Router
import kotlinx.coroutines.launch
import pb.nano.JmRoomExt

class InviteFriendDialog(context: Context) : HelperBottomDialog(context), IInviteFriendView {
    /**
     * Held separately from the base dialog's context because intoRoom only starts its coroutine
     * when this is a FragmentActivity, using that activity's lifecycleScope.
     */
    private var mContext: Context? = context

    private val mAdapter by lazy {
        InviteFriendAdapter(R.layout.item_invite_friend_list)
    }
    private var mRecyclerView: RecyclerView? = null
    private var mInviteFriendPresenter: InviteFriendPresenter? = null
    private var mBlankViewIF: View? = null
    /**
     * Stops the recharge dialog from opening twice for repeated failures. It is set when that
     * dialog opens and cleared just before each new invite is sent.
     */
    private var mRechargeDialogShowing = false

    val heightWidthRatio: Float
        get() = 0.68f

    override fun getLayoutResId(): Int = R.layout.dialog_invite_friend

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

    }

    /**
     * Looks views up by id, so it must run after the layout exists; onUpdate calls it before
     * loading any conversations.
     */
    private fun initRecyclerView(){
        mRecyclerView = findViewById(R.id.mRecyclerView)
        mBlankViewIF = findViewById(R.id.mBlankViewIF)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.adapter = mAdapter
        mAdapter.setIFOnItemClickListener(object :InviteFriendAdapter.OnItemClickListener{
            override fun onClickAvatar(view: View, friendBean: JMFriendBean) {
                // Friends currently in a room go straight to that room. Any other bean opens the
                // profile page with room id 0 and room type 0.
                if(friendBean is JMFriendItem){
                    if(friendBean.inRoom){
                        intoRoom(friendBean)
                    }else{
                        Router.getInstance().build("/user/zone/MyUserinfoActivity")
                            .withLong("playerid", friendBean.id)
                            .withLong("room_id", 0L)
                            .withInt("room_type", 0)
                            .navigation()
                    }
                }else{
                    Router.getInstance().build("/user/zone/MyUserinfoActivity")
                        .withLong("playerid", friendBean.id)
                        .withLong("room_id", 0L)
                        .withInt("room_type", 0)
                        .navigation()
                }

            }

            // Only JMFriendItem carries room presence, so plain beans are ignored here.
            override fun onClickFollowRoom(view: View, friendBean: JMFriendBean) {
                if(friendBean is JMFriendItem){
                    intoRoom(friendBean)
                }

            }

            override fun onItemClick(view: View, position: Int) {
                val conversation = mAdapter.getItem(position)
                val targetId = conversation.targetId
                val targetUid = StringUtils.parseLongOrZero(targetId)
                var friendBean : JMFriendBean? = null
                val imFriendsMap = ServiceLocator.getService(ImContext::class.java).imSession.friendItemMap
                // The lookup checks the full friend items first, then the bean cache. As a last
                // step it builds a minimal bean from targetId and the conversation title, so
                // someone in neither map can still be invited.
                if(imFriendsMap.containsKey(targetUid)){
                    friendBean = imFriendsMap[targetUid]
                }else{
                    friendBean = ServiceLocator.getService(ImContext::class.java).imSession.friendBeanCache[targetUid]
                    if(friendBean == null){
                        friendBean = JMFriendBean.createSimpleBean(targetId,"",conversation.title)
                    }
                }

                if(friendBean!=null){
                    // Reset so that a recharge failure from this new send can open the dialog
                    // again.
                    mRechargeDialogShowing = false
                    mInviteFriendPresenter?.sendInviteMsg(friendBean!!)
                }
            }

        })

    }

    override fun updateConversationList(conversationList: ArrayList<IMConversation>) {
        // Presenter results may arrive off the main thread, so the adapter update is posted to the
        // UI thread.
        runOnUi {
            mAdapter.setNewInstance(conversationList)
        }

    }

    override fun onSendInviteMessageSuccess() {
        dismiss()
    }


    override fun onSendInviteMessageFailed(code: Int) {
        // This is the only failure code that is handled; any other failure leaves the dialog open
        // without feedback.
        if (code == 120009) {
            insufficientCoinsAndRecharge()
        }
    }

    // 余额不足，拉起充值弹窗
    private fun insufficientCoinsAndRecharge() {

        Logger.debug("InviteFriendPresenter", "insufficientCoinsAndRecharge")
        val topActivity = ActivityUtils.getTopActivity()
        // If the top activity is not a FragmentActivity, nothing is shown and the flag stays
        // false, so a later failure can try again.
        if (topActivity is FragmentActivity && !mRechargeDialogShowing) {
            mRechargeDialogShowing = true
            RouterManager.chargeDialog(topActivity, true, 11)
        }
    }

    /**
     * Asks the presenter to follow the friend's room. A failed request or a roomId of 0 or less
     * shows a toast, a room matching the current one shows a prompt, and any other room is
     * entered. The coroutine is tied to the activity's lifecycle.
     */
    private fun intoRoom(friendBean: JMFriendItem?) {
        if (friendBean == null) {
            return
        }
        val c = mContext
        if (c != null && c is FragmentActivity) {
            (c as? FragmentActivity)?.lifecycleScope?.launch {
                // The presenter is null once onDetachedFromWindow has run, and then the coroutine
                // simply ends.
                val presenter = mInviteFriendPresenter ?: return@launch
                val result = presenter.followUserRoom(friendBean.id)
                if (result is Ret.Failure) {
                    ToastUtils.showLegacy(context,AppEnv.getString(R.string.FollowRoom_Point))
                } else {
                    val followUserRoomRes = result.getOrNull()
                        ?: return@launch
                    if (followUserRoomRes.roomId > 0) {
                        val myRoomId = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomId
                        // For example, if the user is already in room 500 and the friend is also
                        // in room 500, they see a prompt instead of re-entering.
                        if (myRoomId.equals(followUserRoomRes.roomId)) {
                            Prompt.showDefault(AppEnv.getString(R.string.at_same_room))
                        }else{
                            ServiceLocator.getService(RoomNavigator::class.java).enterRoom(
                                followUserRoomRes.roomId,
                                friendBean.id,
                                friendBean.name
                            )
                        }
                    } else {
                        ToastUtils.showLegacy(context,AppEnv.getString(R.string.FollowRoom_Point))
                    }
                }
            }
        }
    }

    /**
     * 页面销毁回收资源
     */
    override fun onDetachedFromWindow() {
        // The listener is unhooked first so that clicks during teardown never reach the presenter.
        // The view is detached before destroy, and nulling the field makes any pending intoRoom
        // coroutines bail out.
        mAdapter.setIFOnItemClickListener(null)
        mInviteFriendPresenter?.detachView()
        mInviteFriendPresenter?.onDestroy()
        mInviteFriendPresenter = null
        super.onDetachedFromWindow()
    }

    override fun onUpdate(viewHelper: ViewHelper?) {
        // Setup runs only with a non-null helper, and each call creates a new presenter.
        viewHelper?:return
        mInviteFriendPresenter = InviteFriendPresenter()
        mInviteFriendPresenter?.attachView(this)
        initRecyclerView()
        // Tapping the blank area outside the list closes the dialog.
        mBlankViewIF?.singleClick{
            dismiss()
        }
        mInviteFriendPresenter?.loadConversationList()
    }


    companion object {

        /**
         * JvmStatic lets Java callers write InviteFriendDialog.newInstance; it does the same as
         * calling the constructor.
         */
        @JvmStatic
        fun newInstance(context:Context):InviteFriendDialog{
            return InviteFriendDialog(context)
        }
    }

}
