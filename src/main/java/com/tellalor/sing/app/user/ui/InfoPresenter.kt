package com.tellalor.sing.app.user.ui

import app.account2.FirstLoginFlag
import app.log.Logger
import app.net.request.ActivityRequest
import app.net.request.IndexExtRequest
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import com.dalvenix.core.CoreValue
import com.dalvenix.core.data.exception.DataException
import com.renvovia.basic.Ret
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import kotlinx.coroutines.suspendCancellableCoroutine
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmActivityExt
import pb.nano.JmIndexExt
import pb.nano.JmUserExt
import kotlin.coroutines.resume

/**
 * Presenter of the me tab: the signed-in user's id and profile, the user center rows, the
 * first-recharge entry and the pages that the rows open (signed H5 links, recharge offers).
 */
class InfoPresenter : BasePresenter<UserCenterView>() {

    /**
     * The signed-in user's id, 0 without a session.
     */
    fun getId(): Long {
        return ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id ?: 0L
    }

    fun getUserCenterList() {
        object : UserExtRequest.UserCenterExtraListRequest(JmUserExt.UserCenterExtraListReq()) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "UserCenterExtraList failed: " + (error?.message ?: ""))
            }

            override fun onResponse(response: JmUserExt.UserCenterExtraListRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                view?.onUserCenterInfoList(ArrayList(response.rows.asList()))
            }
        }.execute()
    }

    /**
     * Asks whether the user has never recharged; the answer (FirstLoginFlag) shows or hides the
     * first-recharge entry.
     */
    fun getFirstRechargeTips() {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.tipsCtrl.getIsFirstCharge(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirstChargeFlag(flag: FirstLoginFlag) {
        view?.showFirstRecharge(flag.isFirst)
    }

    /**
     * The order switch refused a toggle: it is locked while the order application is checked.
     */
    fun onBanOrderToggle() {
        view?.showOrderCheckingPrompt()
    }

    /**
     * The signed URL of a dynamic H5 page for these query parameters.
     */
    suspend fun getDynamicH5(params: Map<String, String>): Ret<JmIndexExt.GetSignH5UrlRes> =
        suspendCancellableCoroutine { cont ->
            val req = JmIndexExt.GetSignH5UrlReq()
            req.params = params
            object : IndexExtRequest.QuerySignH5UrlRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    cont.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                }

                override fun onResponse(response: JmIndexExt.GetSignH5UrlRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    cont.resume(Ret.Success(response))
                }
            }.execute()
        }

    /**
     * Fetches the user's own player record (the me tab reads its guild id).
     */
    suspend fun refreshSelfProfileKT(id: Long): Ret<JmUserExt.JmPlayerRes> =
        suspendCancellableCoroutine { cont ->
            val req = JmUserExt.JmPlayerReq()
            req.id = id
            object : UserExtRequest.GetPlayerRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    cont.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                }

                override fun onResponse(response: JmUserExt.JmPlayerRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    cont.resume(Ret.Success(response))
                }
            }.execute()
        }

    /**
     * The recharge offers of an activity row (acCode) for this app.
     */
    suspend fun getRechargeInfo(acCode: Int, type: Int): Ret<JmActivityExt.RechargeInfoWithActIdRes?> =
        suspendCancellableCoroutine { cont ->
            val req = JmActivityExt.RechargeInfoWithActIdReq()
            req.acCode = acCode
            req.type = type
            req.packageName = CoreValue.expectedPackage
            req.platform = "android"
            object : ActivityRequest.RechargeInfoWithActIdRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    cont.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                }

                override fun onResponse(res: JmActivityExt.RechargeInfoWithActIdRes?, fromCache: Boolean) {
                    super.onResponse(res, fromCache)
                    cont.resume(Ret.Success(res))
                }
            }.execute()
        }

    companion object {
        private const val TAG = "InfoPresenter"
    }
}
