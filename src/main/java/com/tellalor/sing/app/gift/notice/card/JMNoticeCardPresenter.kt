/*
 * Reports analytics events for a gift notice card and saves a bitmap of it through the user file
 * service. An exposure event is sent in onCreate, and a save event is sent before each save
 * request. Each report looks up the gift bean by the view's giftId, using 0 when the view is gone,
 * and sends nothing if no bean is found. Save results arrive as SaveBitmapEvent on the main
 * thread.
 */
package com.tellalor.sing.app.gift.notice.card

import android.graphics.Bitmap
import app.gift.GiftManager
import app.service.ServiceLocator
import mvp.BasePresenter
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMFileEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import report.ReportEvent
import report.ReportService

class JMNoticeCardPresenter : BasePresenter<IJMNoticeCardView>() {

    override fun onCreate() {
        super.onCreate()
        reportExposure()
    }

    fun saveBitmap(bitmap: Bitmap) {
        reportSave()
        // The save event has already been sent at this point, even if userBasicMgr or fileService
        // is null and no bitmap is saved.
        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.fileService?.apply {
            saveBitmap(bitmap, 1)
        }
    }

    fun reportExposure() {
        report(view?.giftId ?: 0, "gift0513")
    }

    fun reportSave() {
        report(view?.giftId ?: 0, "gift0514")
    }

    fun reportShare() {
        report(view?.giftId ?: 0, "gift0515")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun saveBitmapResult(event: JMFileEvent.SaveBitmapEvent) {
        // Type 1 matches the type passed to saveBitmap above, so results from other save requests
        // are ignored.
        if (event.type == 1) view?.onSaveResult(event.isSuccess, event.savePath)
    }

    private fun report(giftId: Int, eventName: String) {
        ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(giftId)?.apply {
            ReportEvent(eventName)
                .putInt("k2", this.giftId).putString("k3", name).putInt("k4", categoryId).run {
                    ServiceLocator.getService(ReportService::class.java).reportEntry(this)
                }
        }
    }
}
