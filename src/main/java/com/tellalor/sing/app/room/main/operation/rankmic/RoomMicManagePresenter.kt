/*
 * Backs the room's mic management screen: it turns chair events from the event bus into seat
 * refreshes on the view, and passes sit, queue, cancel and ban actions to the room services it
 * gets from ServiceLocator. Chair events carry 1-based chair ids, which are turned into 0-based
 * view positions and checked by validPosition before any view call. The chair, player and mode
 * handlers do nothing unless the current user is room owner or admin. All seat data comes from the
 * shared roomSession.chairsInfo, and getOnlyChairList can add a chair to it.
 */
package com.tellalor.sing.app.room.main.operation.rankmic

import app.log.Logger
import app.service.ServiceLocator
import com.tellalor.sing.app.room.common.RoomBasePresenter
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ChairModeEvent
import com.tellalor.sing.service.room.basicmgr.ChairMoveChangeEvent
import com.tellalor.sing.service.room.basicmgr.ChairPlayerChangeEvent
import com.tellalor.sing.service.room.basicmgr.ChairSpeakChangeEvent
import com.tellalor.sing.service.room.basicmgr.ChairStatusChangeEvent
import com.tellalor.sing.service.room.basicmgr.PairHolder
import com.tellalor.sing.service.room.basicmgr.TypeHolder
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.ResourceUtils
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

class RoomMicManagePresenter: RoomBasePresenter<IRoomMicManageView>() {
    companion object {
        const val TAG = "RoomMicManagePresenter"
    }

    /**
     * Picks the lookup by source: from 20 or 30 uses findEmptySeat, any other value uses
     * findFreeChair. Callers treat only results above -1 as a seat index, so userTrySitChair,
     * which passes 10, always goes through findFreeChair.
     */
    private fun findEmptyPosition(from: Int): Int {
        val roomBasicMgr = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
        val result = if (from == 20 || from == 30){
            roomBasicMgr.chairsInfo.findEmptySeat()
        }else{
            roomBasicMgr.chairsInfo.findFreeChair()
        }
        return result
    }

    /**
     * Takes a 0-based position (chair id minus 1). Patterns 20 and 21 allow 0..8 and all others
     * allow 0..7, so chair id 9 maps to 8, which passes only in patterns 20 and 21.
     */
    private fun validPosition(position:Int): Boolean{
        return if (getRoomPattern() == 20 ||
            getRoomPattern() == 21) {
            position in 0..8
        }else {
            position in 0..7
        }
    }

    /**
     * update the admin type of the seated player
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminChangeEvent(
        roomAdminEvent: JmRoomExt.JmBroadcastSetRoomAdmin) {
        val listChair = getOnlyChairList()
        // -1 means no refresh; it changes only when the matching player's chair maps to a valid
        // position.
        var needUpdate = -1
        // Only the first chair holding this player is changed. adminType is written even when the
        // position is out of range, but the view is then not told.
        listChair.firstOrNull {
            it.chair?.player?.id == roomAdminEvent.playerId
        }?.let {
            it.chair?.player?.adminType = roomAdminEvent.adminType
            it.chair?.let {chair->
                if (validPosition(chair.id - 1)) {
                    needUpdate = chair.id - 1
                }
            }
        }

        if (needUpdate != -1) {
            view?.onMicAdminStatusChanged(needUpdate)
        }

    }

    /**
     * 管理端请求用户上麦
     *
     * @param playerId
     * 接麦用户的id
     * @param from
     * 从数据源类型的上麦了。
     */
    fun adminTrySitChair(playerId: Long, from: Int) {
        // A result above -1 seats the player there; otherwise a "not enough mics" toast is shown
        // and nothing is sent.
        val findEmptyPosition = findEmptyPosition(from)
        if (findEmptyPosition > -1) {
            sitChair(findEmptyPosition, playerId)
        } else {
            ToastUtil.show(
                ResourceUtils.getAppString(R.string.TheMic_NotEnough))
        }
    }

    fun banMic(playerId: Long, isBan: Boolean) {
        // Passes isBan and playerId straight to chairCtrl.onMicStateChanged; there is no owner or
        // admin check here.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.onMicStateChanged(isBan, playerId)
    }

    /**
     * position change
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairMoveChangeEvent(event: ChairMoveChangeEvent) {
        Logger.infoMessage("WOOHOO_RM---chairMoveChangeEvent")
        // Users who are neither owner nor admin drop chair events, so their seat views get no
        // refresh.
        if (!isMeRoomOwner && !isRoomAdmin) {
            return
        }
        // Source and target seats are checked one at a time, so fromChair 3 and toChair 9 in an
        // 8-seat pattern refresh only position 2.
        if (view != null) {
            if (validPosition(event.fromChair - 1)) {
                view?.onMicSeatStatusChanged(event.fromChair - 1)
            }
            if (validPosition(event.toChair - 1)) {
                view?.onMicSeatStatusChanged(event.toChair - 1)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairPlayerChangeEvent(event: ChairPlayerChangeEvent) {
        Logger.infoMessage("WOOHOO_RM---chairPlayerChangeEvent")
        if (!isMeRoomOwner && !isRoomAdmin) {
            return
        }
        if (validPosition(event.chairId -1)) {
            view?.onMicSeatStatusChanged(event.chairId - 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairStatusChange(event: ChairStatusChangeEvent) {
        Logger.infoMessage("WOOHOO_RM---chairStatusChange")
        if (!isMeRoomOwner && !isRoomAdmin) {
            return
        }
        if (validPosition(event.chairId - 1)) {
            view?.onMicSeatStatusChanged(event.chairId - 1)
        }
    }

    /**
     * Each branch reads a fresh copyChairList. Pattern 24 returns the first 7 chairs and other
     * patterns return the first 8, but only when at least 8 exist; otherwise the list is empty.
     * Patterns 20 and 21 return the whole list.
     */
    fun getOnlyChairList(): List<JMChairBean> {
        return if (getRoomPattern() == 20 ||
            getRoomPattern() == 21) {
            // 明星模式9个麦位
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairsInfo.copyChairList().size < 9) {
                // At most one chair, with only id 9 set, is added per call, and it goes into the
                // live chairs list rather than a copy, so the session itself changes.
                val chair = JmRoomExt.JmChair()
                chair.id = 9
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairsInfo.chairs.add(JMChairBean(chair))
            }
            // Copied again after the add so the ninth chair is included.
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairsInfo.copyChairList()
        } else if(getRoomPattern() == 24){
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairsInfo.copyChairList().size >= 8) {
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairsInfo.copyChairList().subList(0, 7)
            }else {
                emptyList()
            }
        }
        else {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairsInfo.copyChairList().size >= 8) {
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairsInfo.copyChairList().subList(0, 8)
            }else {
                emptyList()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBanSpeakEvent(event: ChairSpeakChangeEvent) {
        Logger.infoMessage("WOOHOO_RM---onBanSpeakEvent")
        if (!isMeRoomOwner && !isRoomAdmin) {
            return
        }
        if (validPosition(event.chairId - 1)) {
            view?.onMicBanStatusChanged(event.chairId - 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairQueueChangeEvent(event: PairHolder) {
        // The queue change itself is not read; the reply comes back through
        // onDispatchQueryChairQueueSuccess.
        Logger.info(TAG, "WOOHOO_RM---onChairQueueChangeEvent--->queryChairQueue")
        queryChairQueue()
    }

    /**
     * Called after queryChairQueue succeeds. It sends the session's players together with
     * event.value to the view, and does nothing while no view is attached.
     */
    override fun onDispatchQueryChairQueueSuccess(event: TypeHolder) {
        Logger.info(TAG,"onDispatchQueryChairQueueSuccess--->view.updateMicQueueData()")
        if (view != null) {
            val token =
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairsInfo.players
            view?.updateMicQueueData(token, event.value)
        }
    }

    override fun onDispatchRoomChairModeEvent(event: ChairModeEvent) {
        Logger.infoMessage("WOOHOO_RM---onDispatchRoomChairModeEvent")
        // Unlike the chair handlers, this has no owner or admin check.
        view?.onMicModeChanged()
    }

    /**
     * 取消自己的排麦
     */
    fun sendCancelRank() {
        // Falls back to id 0 when there is no user session or profile.
        val curId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id?:0L
        sendCancelRank(curId)
    }

    /**
     * 自己排麦 申请上麦
     */
    fun userTrySitChair() {
        val from = 10
        val findEmptyPosition = findEmptyPosition(from)
        val curId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id?:0L
        // With a free seat, rank mode joins the queue and waits for approval, and other modes sit
        // right away. With no free seat, the user always joins the queue, and the success toast is
        // picked by rank mode at callback time.
        if (findEmptyPosition > -1) {

            // 1: 上麦需要审批
            if (isRoomChairRankMode()){
                optChairQueueWithCallback(true, curId, object :  RoomMicCallback{
                    override fun onSuccess() {
                        ToastUtil.show(ResourceUtils.getAppString(R.string.TakeMic_WaitApproval))
                    }

                    override fun onFailed(errorCode: Int, errorMessage: String) {
                        ToastUtil.show(errorMessage)
                    }
                })
            }else{
                sitChair(findEmptyPosition, curId)
            }
        } else {
            optChairQueueWithCallback(true, curId, object : RoomMicCallback{
                override fun onSuccess() {
                    if (isRoomChairRankMode()){
                        ToastUtil.show(ResourceUtils.getAppString(R.string.TakeMic_WaitApproval))
                    }else{
                        ToastUtil.show(ResourceUtils.getAppString(R.string.TakeMic_WaitMic))
                    }
                }

                override fun onFailed(errorCode: Int, errorMessage: String) {
                    ToastUtil.show(errorMessage)
                }
            })
        }

    }

    /**
     * 取消排麦 没排麦下麦
     *
     * @param playerId
     */
    fun sendCancelRank(playerId: Long) {
        // false leaves the queue; sendStartRank passes true to join it. Neither variant takes a
        // callback, so errors show no toast here.
        optChairQueue(false, playerId)
    }

    /**
     * 将排麦用户置顶。
     *
     * @param curId
     */
    fun foreToChairQueueTop(curId: Long) {
        // Sends the id straight to chairCtrl.onUserKicked, with no queue lookup or role check in
        // this method.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.onUserKicked(curId) // the queue-jump request
    }

    fun sendStartRank(playerId: Long) {
        optChairQueue(true, playerId)
    }
}
