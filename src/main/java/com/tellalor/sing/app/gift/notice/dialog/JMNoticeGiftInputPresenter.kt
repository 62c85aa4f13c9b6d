/*
 * Builds and sends analytics events for the notice input dialog and forwards two event bus results
 * to its view. reportDialogShow picks the event name by mode, and card mode adds the category and
 * a source flag. A GiftPathEvent's path becomes the notice text, and a GiftPresentResult closes
 * the dialog.
 */
package com.tellalor.sing.app.gift.notice.dialog

import app.gift.GiftManager
import app.service.ServiceLocator
import mvp.BasePresenter
import com.tellalor.sing.service.gift.OperationResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import report.ReportEvent
import report.ReportService

class JMNoticeGiftInputPresenter : BasePresenter<IJMNoticeGiftInputView>() {

    fun reportDialogShow(giftId: Int, fromType: Int, isShowCard: Boolean) {
        val reportEvent = if (isShowCard) {
            ReportEvent("gift0207").apply {
                // Category 0 is reported when no bean exists for the gift id.
                putInt("k4", ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(giftId)?.categoryId ?: 0)
                // fromType 2 maps to "1", and every other value maps to "2".
                putString("k5", if (fromType == 2) "1" else "2")
            }
        } else {
            ReportEvent("gift0205")
        }
        // Gift id and name are added in both modes; the bean is looked up again for the name.
        reportEvent.putInt("k2", giftId)
            .putString("k3", ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(giftId)?.name)
        ServiceLocator.getService(ReportService::class.java).reportEntry(reportEvent)
    }

    fun reportSendGift(giftId: Int) {
        ReportEvent("gift0206").putInt("k2", giftId)
            .putString("k3", ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(giftId)?.name)
            .run {
                ServiceLocator.getService(ReportService::class.java).reportEntry(this)
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvalidNoticeContent(event: OperationResult.GiftPathEvent) {
        view?.setNoticeContent(event.path)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendNoticeGiftSuccess(event: OperationResult.GiftPresentResult) {
        // This is how a successful send closes the dialog, since onSendNoticeGift does not dismiss
        // it itself.
        view?.closeDialog()
    }
}
