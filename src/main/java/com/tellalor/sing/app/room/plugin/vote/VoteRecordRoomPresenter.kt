/*
 * Turns the current room's vote-record pages into groups for the record view. getRoomVoteRecord
 * asks the vote service for one page. The answer arrives later as a RoomVoteLogs event on the main
 * thread, where onRoomVoteRecord gives the view one group per log. A result with no logs is
 * dropped. A result whose hasMore is false makes the view show its error state instead of a list.
 */
package com.tellalor.sing.app.room.plugin.vote

import org.greenrobot.eventbus.Subscribe
import mvp.BasePresenter
import org.greenrobot.eventbus.ThreadMode
import app.service.ServiceLocator
import app.vote.RoomVoteLogs
import app.vote.VoteApi
import com.tellalor.sing.service.room.RoomComponentProvider

class VoteRecordRoomPresenter : BasePresenter<IVoteRecordRoom>() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomVoteRecord(event: RoomVoteLogs) {
        if (event.logs == null) {
            return
        }
        if (!event.hasMore) {
            view?.setRoomVoteRecordError()
            return
        }
        // JmRoomVoteLog carries no fields in this tree, so each log gives one group with no entries.
        val voteList: MutableList<VoteExpandlistGroupBean> = ArrayList()
        for (log in event.logs) {
            val groupBean = VoteExpandlistGroupBean()
            groupBean.vote = ArrayList()
            voteList.add(groupBean)
        }
        view?.setRoomVoteRecord(voteList)
    }

    fun getRoomVoteRecord(page: Int, pageSize: Int) {
        // The room id is read from the room session on every call, so each page request goes to
        // whichever room is current at that moment.
        val roomId = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomId
        ServiceLocator.getService(VoteApi::class.java).getRoomVoteRecord(roomId, page, pageSize)
    }
}
