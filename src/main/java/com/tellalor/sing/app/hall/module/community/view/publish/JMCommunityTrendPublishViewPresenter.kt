/*
 * Requests publish permission from the community service and handles the answer, which arrives as
 * an EventBus event on the main thread. Events carrying another presenter's id, or a refusal, are
 * ignored. A permitted event copies the selection limits into the shared community session and
 * then tells the view it can publish.
 */
package com.tellalor.sing.app.hall.module.community.view.publish

import app.service.ServiceLocator
import mvp.BasePresenter
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import report.ReportEvent
import report.ReportService

class JMCommunityTrendPublishViewPresenter : BasePresenter<IJMCommunityTrendPublishView>() {

    /**
     * Tags this presenter's permission request so publishPermissionEvent can match the response to
     * it.
     */
    private val id = this.hashCode()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun publishPermissionEvent(event: JMCommunityEvent.CommunityPublishPermissionEvent) {
        if (id == event.id && event.response.isPermit) {
            val publishLimitInfo = ServiceLocator.getService(IJMCommunitySvr::class.java)
                .communitySession.publishLimitInfo
            publishLimitInfo.maxSelectGroupNum = event.response.maxSelectGroupNum
            publishLimitInfo.maxSelectLabelNum = event.response.maxSelectLabelNum
            publishLimitInfo.maxSelectMediaNum = event.response.maxSelectMediaNum
            // Null when no view is attached; in that case the limits are still stored but nothing
            // navigates.
            view?.canPublish()
        }
    }

    fun upLoadPublishTrendEvent(reportEvent: ReportEvent?) {
        reportEvent?.let {
            ServiceLocator.getService(ReportService::class.java).reportEntry(reportEvent)
        }
    }

    fun enterPublish() {
        ServiceLocator.getService(IJMCommunitySvr::class.java).trendCtrl
            .requestCommunityPublishPermission(id)
    }
}
