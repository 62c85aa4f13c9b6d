/*
 * Holds the presenter behind the gift-unlock dialog: it turns a callback-style gift list request
 * into a suspend result, sends gifts through GiftManager, and relays EventBus events to the view
 * on the main thread. A successful gift send result dismisses the view, and an insufficient-amount
 * event opens the recharge flow. The view may be null, so each callback is skipped when it is
 * absent.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import app.log.Logger
import app.model2.AmountHolder
import app.net.request.FriendExtCall
import app.service.ServiceLocator
import app.gift.GiftManager
import mvp.BasePresenter
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.app.im.bean.SendGiftsUnlockChatGiftItem
import com.tellalor.sing.service.gift.OperationResult
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmFriendExt
import kotlin.coroutines.resume

class SendGiftsUnlockChatPresenter : BasePresenter<ISendGiftsUnlockChatView>() {
    companion object {
        const val TAG = "SendGiftsUnlockChatPresenter"
    }

    /**
     * Only successful results reach the view; a failed result leaves the dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMGiftSendResult(rspGiftEvent: OperationResult.GiftSendResult) {
        if (rspGiftEvent.isSuccess) {
            view?.onSendGiftSuccess()
        }
    }

    /**
     * Suspends until the request's onError or onResponse resumes it. An error becomes Ret.Failure
     * with its code and message, where a null message becomes an empty string. A response becomes
     * Ret.Success with the gifts that were found.
     */
    suspend fun getGiftList(): Ret<ArrayList<SendGiftsUnlockChatGiftItem>> {
        return suspendCancellableCoroutine {
            val giftListReq = JmFriendExt.PaymentLimitGiftListReq()
            object : FriendExtCall.PaymentLimitGiftListCall(giftListReq) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                    Logger.debug(TAG, "[PaymentLimitGiftList] onError:$error")
                }

                override fun onResponse(response: JmFriendExt.PaymentLimitGiftListRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    val list = arrayListOf<SendGiftsUnlockChatGiftItem>()
                    if (response.giftIds.isNotEmpty()) {
                        // Each id is looked up in the gift data manager, and unknown ids are
                        // skipped. For example, ids [5, 9] with only 5 known yield a single item,
                        // and an empty id list yields an empty success.
                        for (giftId in response.giftIds) {
                            val giftManager = ServiceLocator.getService(GiftManager::class.java)
                            giftManager.getGiftDataManager().getGiftById(giftId.toInt())?.let {
                                list.add(SendGiftsUnlockChatGiftItem(it.giftId, it.price, it.giftIcon))
                            }
                        }
                    }

                    it.resume(Ret.Success(list))
                    Logger.debug(TAG, "[PaymentLimitGiftList] onResponse:$response")
                }
            }.execute()
        }
    }

    fun sendGift(receiverId: Long, giftId: Int, giftCount: Int, price: Int, sendGiftAction: Int) {
        // Only the receiver, gift, count, price and action come from the caller; the remaining
        // arguments are fixed constants.
        ServiceLocator.getService(GiftManager::class.java).sendGift(2, receiverId, giftId, giftCount, price,
                "", 1, 1, sendGiftAction, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInsufficientGold(event: AmountHolder) {
        Logger.infoMessage("onInsufficientGold---ShowQuickReChargeViewEvent")
        // The amount is forwarded unchanged, and the view decides whether it is large enough to
        // show the coin toast.
        view?.showQuickReChargeView(event.amount)
    }
}
