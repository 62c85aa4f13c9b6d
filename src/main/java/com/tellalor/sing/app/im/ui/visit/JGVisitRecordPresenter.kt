/*
 * Presenter for the visitor list. On creation it zeroes the visit red-point count and posts an
 * empty payload event only if the count was above zero. refreshData resets the page counter. When
 * the view is destroyed, it asks the IM manager to clear message red with argument 2.
 */
package com.tellalor.sing.app.im.ui.visit

import app.im.ImContext
import app.im.payload.ImPayloads
import app.service.ServiceLocator
import mvp.BasePresenter
import com.tellalor.sing.serviceapi.im.api.IJXImSvr
import event.EventBus

class JGVisitRecordPresenter : BasePresenter<IJGVisitRecordView>() {

    companion object {
        const val NO_MORE_DATA = -1
    }

    private var currentPage = 0

    override fun onCreate() {
        super.onCreate()
        // 消红点
        val visitRed = ServiceLocator.getService(ImContext::class.java).imSession.visitRedPoint
        // With a count of 3, the count is zeroed and the event is posted. With a count of 0, no
        // event is posted.
        val needPush = visitRed.num > 0
        visitRed.num = 0
        if (needPush) {
            EventBus.post(ImPayloads.EmptyPayloadP())
        }

    }

    fun refreshData() {
        currentPage = 0
    }

    fun loadMoreData() {

    }

    override fun onCreateView() {
        super.onCreateView()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServiceLocator.getService(IJXImSvr::class.java).imMgr.requestClearMsgRed(2)
    }
}
