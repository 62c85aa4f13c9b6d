/*
 * Receives vote log events from the event bus on the main thread and turns them into
 * VoteRecordOwnItemBean rows for the attached view. getUserVoteRecord only asks VoteApi for a
 * page, and the result arrives later through onUserVoteRecord.
 */
package com.tellalor.sing.app.room.plugin.vote

import org.greenrobot.eventbus.Subscribe
import mvp.BasePresenter
import org.greenrobot.eventbus.ThreadMode
import app.service.ServiceLocator
import app.vote.UserVoteLogs
import app.vote.VoteApi

class VoteRecordOwnPresenter : BasePresenter<IVoteRecordOwn>() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVoteRecord(event: UserVoteLogs) {
        // A null logs event is ignored, so the view gets no callback and its footer is not
        // finished.
        if (event.logs == null) {
            return
        }
        // When hasMore is false, the error callback is used instead of delivering the list.
        if (!event.hasMore) {
            view?.setUserVoteRecordError()
            return
        }
        val logs = event.logs
        val voteList: MutableList<VoteRecordOwnItemBean> = ArrayList()
        voteList.clear()
        for (i in logs.indices) {
            val itemBean = VoteRecordOwnItemBean()
            itemBean.nickName = logs[i].name
            itemBean.voteName = logs[i].voteName
            itemBean.time = logs[i].time
            // The numeric id is stored as its string form.
            itemBean.playerId = logs[i].id.toString()
            voteList.add(itemBean)
        }
        view?.setUserVoteRecord(voteList)
    }
    
    fun getUserVoteRecord(page: Int, pageSize: Int) {
        ServiceLocator.getService(VoteApi::class.java).getUserVoteRecord(page, pageSize)
    }
}
