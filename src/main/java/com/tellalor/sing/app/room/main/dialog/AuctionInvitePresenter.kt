/*
 * Presenter for the auction invite dialog. While attached, it is registered on EventBus and turns
 * move, player and status chair events into onChairSeatChanged calls on the main thread.
 * getOnlyChairList builds the seat list from the room's chair manager, shaped by the room pattern.
 * inviteAuction sends an InvitePPSitReq and reports the outcome to the view. Registration must
 * pair with detachView, which unregisters.
 */
package com.tellalor.sing.app.room.main.dialog

import app.log.Logger
import app.net.request.RoomRequest
import app.service.ServiceLocator
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.app.room.common.RoomBasePresenter
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ChairMoveChangeEvent
import com.tellalor.sing.service.room.basicmgr.ChairPlayerChangeEvent
import com.tellalor.sing.service.room.basicmgr.ChairStatusChangeEvent
import com.tellalor.sing.service.room.bean.JMChairBean
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

class AuctionInvitePresenter : RoomBasePresenter<IAuctionInviteView>() {

    /**
     * All three handlers ignore their event's contents and just ask the view to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairMoveChangeEvent(moveChange: ChairMoveChangeEvent) {
        Logger.infoMessage("WOOHOO_Auction---chairMoveChangeEvent")
        getView()?.onChairSeatChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairPlayerChangeEvent(playerChange: ChairPlayerChangeEvent) {
        Logger.infoMessage("WOOHOO_Auction---chairPlayerChangeEvent")
        getView()?.onChairSeatChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairStatusChange(statusChange: ChairStatusChangeEvent) {
        Logger.infoMessage("WOOHOO_Auction---chairStatusChange")
        getView()?.onChairSeatChanged()
    }

    override fun attachView(view: IAuctionInviteView?) {
        super.attachView(view)
        // Registers after super.attachView, so the view is attached before the first event can
        // arrive.
        EventBus.register(this)
    }

    override fun detachView() {
        // Unregisters before the base detach, so no event is delivered mid-detach.
        EventBus.unregister(this)
        super.detachView()
    }

    /**
     * In patterns 20 and 21, returns the manager's full copy. Otherwise returns the first 8 chairs
     * when there are at least 8, else an empty list. For example, 10 chairs give 8, but 6 chairs
     * give none, so the dialog shows no rows.
     */
    fun getOnlyChairList(): List<JMChairBean> {
        // Patterns 20 and 21 use nine seats. With fewer than nine, a bare chair with id 9 is
        // appended to the chairs before the copy is read.
        val chairList = if (getRoomPattern() == 20 || getRoomPattern() == 21) { // 明星模式9个麦位
            if (ServiceLocator.get(RoomComponentProvider::class.java).roomSession.chairManager.copyChairList().size < 9) {
                val chairBean = JmRoomExt.JmChair()
                chairBean.id = 9
                // Adds to the manager's live chairs collection, not to a copy, so later copies
                // include it. Each call appends at most one chair: 8 chairs become 9, while 7
                // become only 8.
                ServiceLocator.get(RoomComponentProvider::class.java).roomSession.chairManager.chairs.add(JMChairBean(chairBean))
            }
            // The appended chair has no player, so the dialog's occupied-seat filter drops it.
            ServiceLocator.get(RoomComponentProvider::class.java).roomSession.chairManager.copyChairList()
        } else {
            if (ServiceLocator.get(RoomComponentProvider::class.java).roomSession.chairManager.copyChairList().size >= 8) {
                // subList returns a view of that copy.
                ServiceLocator.get(RoomComponentProvider::class.java).roomSession.chairManager.copyChairList().subList(0, 8)
            } else {
                emptyList()
            }
        }
        return chairList
    }

    fun inviteAuction(targetId: Long) {
        // The request carries only the target user's id.
        val invitePPSitReq = JmRoomExt.InvitePPSitReq().apply {
            this.targetId = targetId
        }
        // The anonymous subclass keeps the base callbacks through super and adds logging plus view
        // notification; execute() sends the request.
        object : RoomRequest.InvitePPSitRequest(invitePPSitReq) {
            override fun onError(e: DataException?, isFromCache: Boolean) {
                super.onError(e, isFromCache)
                Logger.errorMessage("WOOHOO_Auction---InvitePPSitFun失败")
                // Each result notifies the view only if one is attached.
                getView()?.onAuctionInviteFailed()
            }

            override fun onResponse(response: JmRoomExt.InvitePPSitRes?, resIsFromCache: Boolean) {
                super.onResponse(response, resIsFromCache)
                Logger.infoMessage("WOOHOO_Auction---InvitePPSitFun成功")
                getView()?.onAuctionInviteSuccess()
            }
        }.execute()
    }
}
