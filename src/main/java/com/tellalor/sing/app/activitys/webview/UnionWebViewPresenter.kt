package com.tellalor.sing.app.activitys.webview

import android.graphics.Bitmap
import android.net.Uri

import mvp.BasePresenter

import com.lansabex.bridge.ArgList
import com.renvovia.basic.Ret
import com.dalvenix.core.CoreValue
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.app.me.bean.JMPlayerData
import com.tellalor.sing.pay.IJMPaySvr
import com.tellalor.sing.pay.ctrl.IJMPayCtrl
import com.tellalor.sing.pay.event.JMPayEvent
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.share.ShareEvent

import app.log.Logger
import app.luckydraw.LuckyDrawUtil
import app.luckydraw.LuckyDrawView
import app.im.ImContext
import app.im.payload.ImPayloads
import app.net.request.ActivityRequest
import app.room.TimedEntry
import app.service.ServiceLocator

import org.greenrobot.eventbus.Subscribe

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random

import event.EventBus
import bridge.ArgListEvent

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import org.greenrobot.eventbus.ThreadMode

import org.json.JSONObject

import pb.nano.JmActivityExt

class UnionWebViewPresenter : BasePresenter<IWebView>() {
    /**
     * Identity hash of this presenter. nativePay passes it as the first argument to wechatPay and
     * aliPay, and nativePayCallback compares it with JMPayEvent.id, so each page only sees pay
     * results tagged with its own presenter's id.
     */
    val id = hashCode()

    /**
     * Suspends until one of the request callbacks resumes the continuation. onError resumes with
     * Ret.Failure, carrying the error code and the message, or an empty string when the message is
     * null. onResponse resumes with Ret.Success around the result, which may be null.
     */
    suspend fun getRechargeInfo(
        acCode: Int,
        type: Int
    ):Ret<JmActivityExt.RechargeInfoWithActIdRes> = suspendCancellableCoroutine {

        val req = JmActivityExt.RechargeInfoWithActIdReq()
        req.acCode = acCode
        req.type = type
        // The request carries the expected package name and a fixed platform of "google" along
        // with the caller's acCode and type.
        req.packageName = CoreValue.expectedPackage
        req.platform = "google"

        // Held in a nullable var so the cancellation handler below can clear it.
        var rechargeInfoFun: ActivityRequest.RechargeInfoWithActIdRequest? = object : ActivityRequest.RechargeInfoWithActIdRequest(req) {

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error("WebViewPresenter", "onError")
                it.resume(
                    Ret.Failure(
                        error.errorCode,
                        error.message ?: ""
                    )
                )
            }

            override fun onResponse(result: JmActivityExt.RechargeInfoWithActIdRes?, fromCache: Boolean) {
                super.onResponse(result, fromCache)
                it.resume(
                    Ret.Success(result)
                )
            }

        }

        // 取消时只释放请求引用
        it.invokeOnCancellation {
            rechargeInfoFun = null
        }

        // The cancellation handler is registered before the request starts. If the coroutine is
        // already cancelled at that point, kotlinx runs the handler at once, so the reference is
        // null and ?. skips execute.
        rechargeInfoFun?.execute()

    }

    /**
     * Runs the block only when a view is attached and it reports isResume(). Otherwise the event
     * is dropped, not queued for later.
     */
    private fun doEvent(function: () -> Unit) {
        view?.let {
            if (it.isResume()) {
                function.invoke()
            }
        }
    }

    private fun sendFollow(uid: Long, follow: Boolean) {
        // follow = true maps to type 1 and false maps to type 2; that value goes to
        // modifyFriendShip.
        val type = if (follow) 1 else 2
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.getFriendCtrl().modifyFriendShip(uid, type)
    }

    private fun sendIMMessage(uid: Long, name: String) {
        val random: Int = Random().nextInt(3)
        JMFriendBean.createSimpleBean(uid.toString(), "", name)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun authentication(event: ArgListEvent) {
        val data: ArgList? = event.argList
        data?.run {
            doEvent {
                val view = view
                view?.run {
                    // The page's "url" argument is parsed as a Uri and opened by the view.
                    val uri: Uri = Uri.parse(data.getString("url"))
                    view.onOpenPageByUri(uri)
                }
            }
        }
    }

    /**
     * Html发送关注的广播
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlSendFollow(event: JMLiveEvent.HtmlSendFollowEvent) {
        val data: ArgList? = event.getaArgList()
        data?.run {
            doEvent {
                // The id is read as an Int and widened to Long, so this key only carries ids in
                // Int range.
                sendFollow(data.getInt("id").toLong(), data.getBoolean("value"))
            }
        }
    }

    /**
     * Html发送礼物的广播
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlSendGift(event: JMLiveEvent.HtmlSendGiftEvent) {
        val data: ArgList? = event.getaArgList()
        data?.run {
            doEvent {
                sendIMMessage(data.getInt("id").toLong(), data.getString("name"))
            }
        }
    }

    /**
     *  Html打开网页的广播
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlWebInfoOpen(event: JMLiveEvent.HtmlWebInfoOpenEvent) {
        val data: ArgList? = event.getaArgList()
        data?.run {
            doEvent {
                view?.run {
                    view.onOpenPage(
                        data.getString("title"),
                        data.getString("url")
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpInternalRoute(event: JMLiveEvent.JumpInternalRouteEvent) {
        val aArgList: ArgList? = event.getaArgList()
        aArgList?.run {
            doEvent {
                // Passes the page's "internalUrl" string to the view's router, not as a web URL.
                view?.onOpenPageByRouterUri(aArgList.getString("internalUrl"))
            }
        }
    }

    /**
     * 充值结果回调到web
     * @param payEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nativePayCallback(payEvent: JMPayEvent) {
        // Pay results sent for other presenter instances are ignored here.
        if (id != payEvent.id) {
            return
        }
        // Both fields are sent as quoted strings, e.g. {"isSuccess":"true", "errorMsg":"..."}, and
        // the object is escaped as one JS string argument.
        val params =
            "{\"isSuccess\":\"" + payEvent.isSuccess() + "\", \"errorMsg\":" + JSONObject.quote("${payEvent.getErrorMsg()}") + "}"
        view?.loadJsFunction("javascript:nativePayCallback(" + JSONObject.quote(params) + ")")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReload(event: JMLiveEvent.BindPhoneNumberEvent) {
        // Unlike most handlers, this refresh does not go through doEvent. It runs whenever a view
        // is attached, even if the view is not resumed.
        view?.refresh()
    }

    /**
     * Creates the storePath directories if needed and deletes any existing file at filePath. It
     * then writes the bitmap as PNG, where the quality value of 100 has no effect. The result of
     * compress is returned. An IOException during compress or flush returns false, and the stream
     * is closed in finally in every case.
     */
    fun saveImage(bitmap: Bitmap, storePath: String, filePath: String): Boolean {
        val appDir = File(storePath)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        // The stream is opened outside the try block, so a failure to open the file is thrown to
        // the caller rather than returning false.
        val fos = FileOutputStream(file)
        try {
            val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            return saved
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fos.close()
        }
        return false
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBackBottonHidden(event: JMLiveEvent.LeftButtonSwitchHiddenEvent) {
        val data: ArgList? = event.getaArgList()
        data?.run {
            doEvent {
                // The page sends "ishidden", so true hides the back button and false shows it.
                view?.run { view.setBackButtonVisible(!data.getBoolean("ishidden")) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setLogoutButtonClick(event: JMLiveEvent.LogoutButtonDidClickEvent) {
        val data: ArgList? = event.getaArgList()
        data?.run {
            doEvent {
                // The "ispopout" flag is passed through unchanged to quitLogin.
                view?.run { view.quitLogin(data.getBoolean("ispopout")) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareUrl(event: JMLiveEvent.ShareUrlEvent) {
        val data: ArgList? = event.getaArgList()
        data?.run {
            doEvent {
                // Reports the page's "isShare" flag and title back to the view.
                view?.run { view.onShareCallback(data.getBoolean("isShare"), data.getString("title")) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareWebHtmlInfo(event: JMLiveEvent.ShareWebHtmlInfoEvent) {
        val data: ArgList? = event.getaArgList()
        data?.run {
            // All four values are read before the resume check, while data is in scope.
            val share = data.getInt("sharetype")
            val title = data.getString("title")
            val content = data.getString("content")
            val url = data.getString("url")
            doEvent {
                view?.run {
                    // sharetype 0 sets share type "0" and passes url as the third argument with ""
                    // as the fourth. Any other value, for example 2, sets "1" and moves url to the
                    // fourth argument.
                    if (share == 0) {
                        view.setShareType("0")
                        view.share(title, content, url, "")
                    } else {
                        view.setShareType("1")
                        view.share(title, content, "", url)
                    }
                }
            }
        }
    }

    private fun showInfo(userid: Long, sex: Int) {
        // Posts a TimedEntry keyed by the user id, with false, on the app's event bus.
        val showUserInfoEvent = TimedEntry(userid, false)
        EventBus.post(showUserInfoEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFocusRsp(focusEvent: ImPayloads.VisibleTextTimeRecord) {
        doEvent {
            view?.run {
                // Both the focus and friend IM events ask the page to rerun getUserMsg(), with 200
                // passed as the second argument.
                loadJsFunction("javascript:getUserMsg()", 200)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFriendRsp(friendEvent: ImPayloads.IdNameInfo) {
        doEvent {
            view?.run {
                loadJsFunction("javascript:getUserMsg()", 200)
            }
        }
    }

    /**
     * 清空web历史记录
     * @param clearHistoryEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearWebHistory(clearHistoryEvent: JMLiveEvent.ClearHistoryEvent) {
        doEvent {
            view?.run {
                // Asks the view to clear the page's back history.
                clearWebHistory()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishWebView(finishWebViewEvent: JMLiveEvent.FinishWebViewEvent) {
        doEvent {
            view?.run {
                // Destroys the view when the page asks to finish.
                destroy()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPlayerData(getPlayerDataEvent: JMLiveEvent.GetPlayerDataEvent) {
        doEvent {
            // Forwards the event's user id to showInfo.
            showInfo(getPlayerDataEvent.id, 1)
        }
    }

    /**
     * web 充值
     * @param goChargeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goCharge(goChargeEvent: JMLiveEvent.GoChargeEvent) {
        doEvent {
            // Opens the native recharge flow from the page's request.
            view?.goCharge()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun invokeWebShareSucess(shareLuckyDrawTimesEvent: LuckyDrawUtil) {
        doEvent {
            view?.run {
                // Triggered by a LuckyDrawUtil event; tells the page that a share succeeded.
                loadJsFunction("javascript:shareSuccess()")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nativePay(nativePayEvent: JMLiveEvent.NativePayEvent) {
        doEvent {
            val nativePayParams: ArgList = nativePayEvent.nativePayParams
            // payType 0 goes to wechatPay and 1 goes to aliPay; any other value starts no payment.
            // The result comes back through nativePayCallback, matched by id.
            val payType: Int = nativePayParams.getInt("payType")
            val accountId: String = nativePayParams.getString("accountId")
            val gold: String = nativePayParams.getString("gold")
            val jmPayCtrl: IJMPayCtrl = ServiceLocator.getService(
                IJMPaySvr::class.java
            ).getPayCtrl()
            when (payType) {
                0 -> {
                    jmPayCtrl.wechatPay(id, accountId, gold)
                }
                1 -> {
                    jmPayCtrl.aliPay(id, accountId, gold)
                }
            }
        }
    }

    /**
     * 分享通知回调到web
     * @param shareNotificationEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareNotification(shareNotificationEvent: ShareEvent) {
        doEvent {
            view?.run{
                // The code is concatenated into the script without quoting; for example, code 3
                // gives javascript:clickShareIcon(3).
                loadJsFunction(
                    "javascript:clickShareIcon(" + shareNotificationEvent.code + ")",
                    200
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareSuccess(shareSuccessEvent: JMLiveEvent.ShareSuccessEvent) {
        doEvent {
            view?.run{
                // Calls getDrawCount on the lucky draw service, then resets the player's share
                // flag with setShare(false).
                ServiceLocator.getService<LuckyDrawView>(LuckyDrawView::class.java)
                    .getDrawCount()
                JMPlayerData.getInstance().setShare(false)
            }
        }
    }
}
