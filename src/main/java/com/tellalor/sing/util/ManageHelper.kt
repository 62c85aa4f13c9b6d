/*
 * Builds the per-user management menu shown from a room profile label and carries out the room
 * action the viewer picks. bindView stores the target user and a callback in this singleton and
 * sets the label to manage or report, depending on whether the viewer is the owner or an admin. On
 * click it either opens the report page, or reads the chat-ban flag from the view's tag, builds
 * the option list and shows it in a bottom dialog. Each option carries an int code that the
 * dialog's click handler dispatches to a helper such as switchAdmin, banMicUser or blackUser. The
 * target user and the flags live in object fields, so bindView must run before any menu action,
 * and every action works on the user bound last.
 */
package com.tellalor.sing.util

import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.renvovia.basic.Ret
import com.tellalor.base.kt.getString
import com.tellalor.sing.app.room.report.ReportUtil
import com.tellalor.sing.app.widgets.dialog.CertificationDialog
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.TimeHolder
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.bean.JMUserBean
import com.tellalor.sing.viewmodel.RoomViewModel
import com.dravivo.common.R
import app.im.ImContext
import app.init.AppEnv
import event.RoomChangedEvent
import app.service.ServiceLocator
import event.EventBus
import toast.ToastUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ManageHelper {
    /**
     * Target of every menu action; replaced on each bindView, and the actions read this field when
     * they run.
     */
    private var user: JMUserBean= JMUserBean()
    /**
     * Created on first use and shared by every call; every permission check and room request goes
     * through this one instance.
     */
    private val viewModel: RoomViewModel by lazy { RoomViewModel() }
    private var callback: Handler.Callback? = null
    /**
     * Cached by getList when the menu opens and read later by the menu actions.
     */
    private var isOnMic: Boolean = false
    private var isBanMic: Boolean = false
    /**
     * Set from the label's tag on each click and flipped by banTalkUser only after a successful
     * request.
     */
    private var isBanTalk: Boolean = false
    private var isUserAdmin: Boolean = false

    /**
     * Returns label and code pairs: 1 admin toggle, 2 mic up or down, 3 chair ban, 4 chat ban, 5
     * kick, 6 block, 7 report, -1 cancel. For example, an admin who is not the owner, viewing a
     * plain user, gets mic, chair ban, chat ban, kick, report and cancel. The same admin viewing
     * the owner gets only report and cancel.
     */
    private fun getList(): List<Pair<String, Int>> {
        val list = mutableListOf<Pair<String, Int>>()
        val isOwner = viewModel.isMeRoomOwner()
        val isMeAdmin = viewModel.isMeAdmin()
        val isMaster = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getOwnerInfo().isOwner(user.getId())
        // Counts sub-admins and super admins alike; switchAdmin later uses this value to pick its
        // prompt and code.
        isUserAdmin = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getScenePlayerList().isSubAdmin(user.getId())  || ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getScenePlayerList().isSuperAdmin(user.getId())
        //设为管理员
        if (isOwner) {
            if(isUserAdmin){
                list.add(Pair(AppEnv.getString(R.string.CancelAdmin), 1))
            }else{
                list.add(Pair(AppEnv.getString(R.string.SetAdmin), 1))
            }
        }
        // The owner may act on anyone; an admin may act only on users who are neither the owner
        // nor any kind of admin.
        if (isOwner || (isMeAdmin && !isMaster && !isUserAdmin)) {
            //上麦/下麦
            isOnMic = viewModel.isOnMic(user.getId())
            if (isOnMic) {
                list.add(Pair(AppEnv.getString(R.string.HoldDownMic), 2))
            } else {
                list.add(Pair(AppEnv.getString(R.string.HoldOnMic), 2))
            }
        }
        if (isOwner || (isMeAdmin && !isMaster && !isUserAdmin)){
            //麦位禁言
            isBanMic = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairMgr().getPlayer(user.getId())?.chairBanSpeak?:false
            if (isBanMic) {
                list.add(Pair(AppEnv.getString(R.string.OpenMic), 3))
            } else {
                list.add(Pair(AppEnv.getString(R.string.CloseMic), 3))
            }
            //公屏禁言
            if (isBanTalk) {
                list.add(Pair(AppEnv.getString(R.string.OpenChat), 4))
            } else {
                list.add(Pair(AppEnv.getString(R.string.CloseChat), 4))
            }
            //踢出房间
            list.add(Pair(AppEnv.getString(R.string.KickOutRoom), 5))
            //拉黑
            if (isOwner) {
                list.add(Pair(AppEnv.getString(R.string.action_block), 6))
            }
        }
        //举报用户
        list.add(Pair(AppEnv.getString(R.string.console_report), 7))

        // -1 matches no branch in showManage, so choosing cancel only dismisses the dialog.
        list.add(Pair(AppEnv.getString(R.string.cancel), -1))

        return list
    }

    /**
     * Hides the label when the bound user is the logged-in user; if the session or profile id is
     * null, this check is skipped and the label is shown.
     */
    fun bindView(tvManange: TextView, _user: JMUserBean, _model: RoomViewModel, _callback: Handler.Callback) {
        val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
        val masterId = userSession?.getMasterProfile()?.getId()
        if (masterId != null) {
            if(_user.getId() == masterId){
                tvManange.visibility = View.GONE
                return
            }
        }
        callback = _callback
        user = _user
        tvManange.visibility = View.VISIBLE
         // Captured once at bind time, so the click keeps this role even if the viewer's role
         // changes later.
         val isMeAdmin = viewModel.isMeRoomOwner() || viewModel.isMeAdmin()
        if (isMeAdmin) {
            tvManange.text = AppEnv.getString(R.string.Manage)
        } else {
            tvManange.text = AppEnv.getString(R.string.Room_Jubao)
        }
        tvManange.setOnClickListener {
            if(!isMeAdmin){
                goReportPage(user)
                return@setOnClickListener
            }
            // Precondition: the tag must hold a Boolean before the click, because a null or other
            // tag makes this cast throw.
            isBanTalk = tvManange.getTag() as Boolean
            showManage(tvManange, user.vipLevel)
            val msg = Message.obtain()
            msg.what = 1
            // The callback receives what = 1 right after the dialog is shown; unbindView nulls it,
            // so the message is then skipped.
            callback?.handleMessage(msg)
        }
    }

    /**
     * Shows the first item of each pair. A click reports only its position, with a null parent and
     * id -1, so the listener looks up the code in its own list.
     */
    class DataAdapter<T>(
        datasRaw: List<Pair<String, T>>,
        _onItemClickListener: AdapterView.OnItemClickListener
    ) : RecyclerView.Adapter<CustomViewHolder>() {
        private val datas: List<Pair<String, T>> = datasRaw
        private val onItemClickListener: AdapterView.OnItemClickListener = _onItemClickListener

        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            holder.tvText.text = datas[position].first
            holder.tvText.rootView.setOnClickListener {
                onItemClickListener.onItemClick(
                    null,
                    holder.itemView,
                    position,
                    -1
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.user_cynodex_operlist_item, parent, false
            )
            return CustomViewHolder(view)
        }

        override fun getItemCount(): Int {
            return datas.size
        }
    }

    class CustomViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvText: TextView

        init {
            tvText = itemView.findViewById(R.id.user_oper_item_txt)
        }
    }

    /**
     * The list is built once before the dialog opens, so its labels and the cached flags reflect
     * state at open time.
     */
    private fun showManage(view: TextView, i: Int) {
        val list = getList()
        var dialog: HelperBottomDialog? = null
        dialog = object : HelperBottomDialog(view.context) {
            override fun onUpdate(helper: ViewHelper?) {
                val lvData = helper!!.getView<RecyclerView>(R.id.lvData)
                lvData.layoutManager = LinearLayoutManager(context)
                // Each click runs the matched action and then always dismisses the dialog.
                lvData.adapter = DataAdapter(list) { _, _, position, _ ->
                    when (list[position].second) {
                        1 -> {//设置管理员
                            // 有管理权限的人点击
                            switchAdmin()
                        }
                        2 -> {
                            //上麦/下麦
                            banMicUser()
                        }
                        3 -> {//麦位禁言
                            // Toggles using isBanMic as cached by getList, not the current chair
                            // state.
                            viewModel.banMic(user.getId(), !isBanMic)

                        }
                        4 -> {//公屏禁言
                            banTalkUser(view)
                        }
                        5 -> {//踢出房间
                            // This branch does not call kickOutRoom; it posts a TimeHolder
                            // carrying the user id on the event bus.
                            EventBus.post(TimeHolder(user.getId()))
                        }
                        6 -> {//拉黑
                            blackUser()
                        }
                        7 -> {//举报
                            goReportPage(user)
                        }
                    }
                    dismiss()
                }
            }

            override fun getLayoutResId(): Int {
                return R.layout.view_com_list
            }
        }
        dialog.show()
    }

    /**
     * Both branches send the same 180 argument and differ only in the flag. On success they flip
     * isBanTalk and write it back to the tag, so the next click reads the new state. On failure
     * they toast the returned message and change nothing.
     */
    internal fun banTalkUser(view: TextView) {
        if (isBanTalk) {
            GlobalScope.launch {
                val ret = viewModel.forbidSpeak(user.getId(), 180, false)
                if (ret is Ret.Success) {
                    ToastUtil.show(AppEnv.getString(R.string.unforbit_speak_success))
                    isBanTalk = false
                    view.setTag(isBanTalk)
                } else if (ret is Ret.Failure) {
                    ToastUtil.show(ret.errorMessage)
                }
            }
        } else {
            GlobalScope.launch {
                val ret = viewModel.forbidSpeak(user.getId(), 180, true)
                if (ret is Ret.Success) {
                    ToastUtil.show(AppEnv.getString(R.string.forbit_speak_success))
                    isBanTalk = true
                    view.setTag(isBanTalk)
                } else if (ret is Ret.Failure) {
                    ToastUtil.show(ret.errorMessage)
                }
            }
        }
    }


    /**
     * Reads the block state when the dialog opens. Confirming sends 4 to unblock or 3 to block,
     * and only blocking posts a RoomChangedEvent.
     */
    internal fun blackUser() {
        val dialog = CertificationDialog(ActivityUtils.getTopActivity())
        val blacked = ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getFriendMgr().isBlocked(user.getId())
        if (blacked) {
            dialog.setContent(getString(R.string.CancelBlocked_Prompt))
            dialog.setSureListener { viewModel.modifyFriendShip(user.getId(), 4) }
        } else {
            dialog.setContent(getString(R.string.Blocked_Prompt))
            dialog.setSureListener {
                viewModel.modifyFriendShip(user.getId(), 3)
                EventBus.post(RoomChangedEvent())
            }
        }
        dialog.setCancelListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Uses the id and ban time passed in rather than the bound user. Only confirming kicks the
     * player and posts a RoomChangedEvent.
     */
    fun kickOutRoom(playerId: Long, banTime: Long) {
        val dialog = CertificationDialog(ActivityUtils.getTopActivity())
        dialog.setTitle(getString(R.string.tips))
        dialog.setContent(AppEnv.getString(R.string.KickOutRoom_Prompt))
        dialog.setSureListener {
            viewModel.kickoutRoom(playerId, banTime)
            EventBus.post(RoomChangedEvent())
        }
        dialog.setCancelListener { dialog.dismiss() }
        dialog.show()
    }


    /**
     * Checks the live mic state instead of the cached isOnMic. If the user has no chair index or
     * no chair is empty, the null result skips the call without any notice.
     */
    internal fun banMicUser() {
        if (viewModel.isOnMic(user.getId())) {
            ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairMgr()
                .getChairIndex(user.getId())?.also { roomMicStatus ->
                    viewModel.leaveChair(roomMicStatus, user.getId())
                }
        } else {
            ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairMgr()
                .getEmptyChairIndex()?.also { roomMicStatus ->
            viewModel.sitChair(roomMicStatus, user.getId())
                }
        }
    }

    /**
     * Clears only the callback; the bound user and the flags stay until the next bindView.
     */
    fun unbindView() {
        callback = null
    }

    /**
     * The confirm sends 10 when the user is an admin now, removing the role, and 20 otherwise. It
     * uses isUserAdmin as cached by getList when the menu opened.
     */
    internal fun switchAdmin() {
        val dialog = CertificationDialog(ActivityUtils.getTopActivity())
        dialog.setTitle(getString(R.string.tips))
        if(isUserAdmin){
            dialog.setContent( AppEnv.getString(R.string.CancelAdmin_Prompt))
        }else{
            dialog.setContent( AppEnv.getString(R.string.SetAdmin_Prompt))
        }
        dialog.setSureListener {
            //用户点击弹框确认按钮后的操作
            val isManage = if(isUserAdmin) 10 else 20
            ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getSettingCtrl().setRoomAdmin(user.getId(), isManage)
            EventBus.post(RoomChangedEvent())
        }
        dialog.setCancelListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Opens the report flow on whichever activity is on top when this is called.
     */
    private fun goReportPage(user: JMUserBean){
        val activity = ActivityUtils.getTopActivity()
        ReportUtil.reportUser(user.getId(), user.getName(), user.getIcon(), activity)
    }
}
