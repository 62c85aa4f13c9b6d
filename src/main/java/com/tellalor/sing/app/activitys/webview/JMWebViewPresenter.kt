/*
 * Bridges a web page to native features. Handlers subscribed to the event bus react to page events
 * such as follow, greeting, open page, share, pay, back button and logout. Most of them act only
 * while the view is resumed, and they pass the work on to the view or to services from
 * ServiceLocator. Results go back to the page as javascript: calls through loadJsFunction. Network
 * requests are wrapped in suspendCancellableCoroutine so they return Ret values. Bitmap saving and
 * OSS upload are also handled here, with upload results posted as JMUploadEvent.
 */
package com.tellalor.sing.app.activitys.webview

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import bridge.ArgListEvent
import app.friend.ChatManager
import com.google.protobuf.nano.MessageNano
import com.renvovia.basic.Ret
import com.dalvenix.core.CoreValue
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.me.bean.JMPlayerData
import com.tellalor.sing.lib.oss.exception.OssException
import com.tellalor.sing.pay.IJMPaySvr
import com.tellalor.sing.pay.event.JMPayEvent
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMUploadEvent
import com.tellalor.sing.share.ShareEvent
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import app.im.payload.ImPayloads.IdNameInfo
import app.im.payload.ImPayloads.VisibleTextTimeRecord
import app.im.ImContext
import imcallback.ImSendCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import app.luckydraw.LuckyDrawUtil
import app.luckydraw.LuckyDrawView
import mvp.BasePresenter
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import oss.OssUploadCallback
import oss.OssUploadParams
import oss.OssUploader
import pb.nano.JmActivityExt
import pb.nano.JmFriendExt
import pb.nano.JmUserExt
import app.net.request.ActivityRequest
import app.net.request.FriendExtCall
import app.room.TimedEntry
import servant.ServantRequest
import app.service.ServiceLocator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random

class JMWebViewPresenter : BasePresenter<IWebView?>() {
    /**
     * The identity hash of this presenter is passed as the first argument to wechatPay and aliPay,
     * and nativePayCallback compares it with the event id, so pay results tagged for another
     * presenter instance are ignored.
     */
    private val id = hashCode()

    // Runs the action only while the web view is resumed
    private fun doEvent(function: () -> Unit) {
        // A null view or a paused view drops the action silently; nothing is queued, so events
        // that arrive in the background are lost.
        view?.let {
            if (it.isResume()) {
                function()
            }
        }
    }

    /**
     * Looks up the relation between the two players only to choose the analytics tag, then asks
     * the friend controller to modify the friendship with 1 for follow or 2 for unfollow.
     */
    suspend fun sendFollow(userId: Long, follow: Boolean) {
        var isfriend = 0
        val userSession =
            ServiceLocator.getService(IJMUserService::class.java).userSession
        // With no session or profile, the current player id falls back to 0 and the relation
        // lookup still runs.
        val playerId = userSession?.masterProfile?.id ?: 0L
        // userId fills the request's playerId and the current player fills targetId. A failed
        // lookup leaves isfriend at 0, so a follow is tagged one-way; friendType 1 gives the
        // mutual tag.
        getFriendRelation(userId, playerId).getOrNull()?.let {
            isfriend = it.friendType
        }
        val value = if (follow) {
            // 关注
            val tag = if (isfriend == 1) "互相关注" else "单向关注"
            AnalyticsHelper.trackFollow(tag, "其他")
            1
        } else {
            // 取关
            AnalyticsHelper.trackUnfollow()
            2
        }
        // The friendship change is sent whatever the relation lookup returned.
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.getFriendCtrl()
            .modifyFriendShip(userId, value)
    }

    /**
     * Sends one randomly chosen canned greeting to the user and, only if the send succeeds, opens
     * the chat screen with a bean built from userId and name.
     */
    private fun sendIMMessage(userId: Long, name: String) {
        val welcomes = arrayOf(
            "Hi,套路是我学的，但是撩你我是真心的！所以你要跟我处对象吗？",
            "Hi,套路是我学的，但是撩你我是真心的！所以你要跟我处对象吗？处完就算，绝不纠缠！",
            "在茫茫人海中，轻轻的点击一下，就能和我一起手牵手过甜蜜幸福的日子！"
        )

        val random = Random()
        // nextInt(3) yields 0 to 2, matching the three greetings; adding a greeting needs this
        // bound raised or it will never be picked.
        val i = random.nextInt(3)

        val bean = JMFriendBean.createSimpleBean(userId.toString(), "", name)
        ServiceLocator.getService(ImContext::class.java)
            .iImBasicMgr.getChatCtrl()
            .sendTextMessage(userId.toString(), IMMessage.createText(welcomes[i]), object : ImSendCallback {
                override fun onSuccess(message: IMMessage?) {
                    // Chat state is released before the chat screen is opened.
                    ChatManager.getInstance().release()
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/im/ui/ChatActivity")
                        .withSerializable("FriendBean", bean).navigation()
                }

                // On a failed send the error is only logged and no screen is opened.
                override fun onError(code: Int, msg: String?) {
                    Logger.errorFormatted(
                        "WOOHOO_IM",
                        "webviewpresenter sendIMMessage error: code = %d , msg = %s",
                        code,
                        msg
                    )
                }

                override fun onSendBefore(message: IMMessage?) {}
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun authentication(event: ArgListEvent) {
        val args = event.argList
        // A null argument list ignores the event; otherwise the "url" value is parsed and opened
        // while the view is resumed.
        args?.let {
            doEvent {
                view?.let {
                    it.onOpenPageByUri(Uri.parse(args.getString("url")))
                }
            }
        }
    }

    /**
     * Suspends until the request's callback fires, then resumes with Success holding the response
     * or Failure holding the error code and the message (empty if null).
     */
    suspend fun getFriendRelation(
        playerId: Long,
        targetId: Long,
    ): Ret<JmFriendExt.JmGetFriendRelRes> =
        suspendCancellableCoroutine {
            val req = JmFriendExt.JmGetFriendRelReq()
            req.playerId = playerId
            req.targetId = targetId
            object : FriendExtCall.GetFriendRelCall(req) {

                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                    Logger.infoFormatted(
                        "FriendshipCtrl",
                        "GetFriendRelFun error，%s",
                        error.toString()
                    )
                }

                override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.info("FriendshipCtrl", "GetFriendRelFun response")
                    it.resume(Ret.Success(response))
                }
            }.execute()
        }

    /**
     * Same suspend-and-resume pattern as getFriendRelation. The request also carries the expected
     * package name and the fixed platform "android".
     */
    suspend fun getRechargeInfo(
        acCode: Int,
        type: Int,
    ): Ret<JmActivityExt.RechargeInfoWithActIdRes> =
        suspendCancellableCoroutine {
            val req = JmActivityExt.RechargeInfoWithActIdReq()
            req.acCode = acCode
            req.type = type
            req.packageName = CoreValue.expectedPackage
            req.platform = "android"
            var rechargeInfoFun: ActivityRequest.RechargeInfoWithActIdRequest? =
                object : ActivityRequest.RechargeInfoWithActIdRequest(req) {
                    override fun onError(error: DataException, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        Logger.error(
                            TAG,
                            "onError:errorCode=" + error.errorCode + ", " + (error.message ?: "")
                        )
                        it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                    }

                    override fun onResponse(
                        res: JmActivityExt.RechargeInfoWithActIdRes?,
                        fromCache: Boolean,
                    ) {
                        super.onResponse(res, fromCache)
                        // Success may carry a null response, so callers must handle a null value
                        // inside Success.
                        it.resume(Ret.Success(res))
                    }
                }
            // If the coroutine is already cancelled, this handler runs at once and clears the
            // reference, so the following safe call skips execute; cancellation after execute only
            // drops the local reference.
            it.invokeOnCancellation {
                rechargeInfoFun = null
            }
            rechargeInfoFun?.execute()
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlSendFollow(event: JMLiveEvent.HtmlSendFollowEvent) {
        val args = event.getaArgList()
        args?.let {
            doEvent {
                // The id is read as an Int and widened, so ids outside the Int range cannot arrive
                // this way.
                val userId = args.getInt("id").toLong()
                view?.let {
                    // The follow runs in the owner's lifecycle scope, so it is cancelled with that
                    // owner; a null owner means nothing is launched.
                    it.getLifecycleOwner()?.lifecycleScope?.launch {
                        sendFollow(userId, args.getBoolean("value"))
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlSendGift(event: JMLiveEvent.HtmlSendGiftEvent) {
        val args = event.getaArgList()
        args?.let {
            doEvent {
                val userId = args.getInt("id").toLong()
                // This handler sends the canned IM greeting to the page's id and name.
                sendIMMessage(userId, args.getString("name"))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlWebInfoOpen(event: JMLiveEvent.HtmlWebInfoOpenEvent) {
        val args = event.getaArgList()
        args?.let {
            doEvent {
                view?.let {
                    it.onOpenPage(args.getString("title"), args.getString("url"))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpInternalRoute(event: JMLiveEvent.JumpInternalRouteEvent) {
        val args = event.getaArgList()
        args?.let {
            doEvent {
                view?.let {
                    val uri = args.getString("internalUrl")
                    it.onOpenPageByRouterUri(uri)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nativePayCallback(event: JMPayEvent) {
        // Only the pay result tagged with this presenter's id is forwarded to the page.
        if (id == event.id) {
            // Every value is sent to the page as a quoted string. For example, isSuccess true with
            // errorMsg "x" gives {"isSuccess":"true", "errorMsg":"x"}, escaped as one string
            // argument of the JS call.
            val params =
                ("{\"isSuccess\":\"" + event.isSuccess + "\", \"errorMsg\":" + JSONObject.quote("${event.errorMsg}")
                        + "}")
            view?.loadJsFunction("javascript:nativePayCallback(" + JSONObject.quote(params) + ")")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReload(event: JMLiveEvent.BindPhoneNumberEvent) {
        // This refresh is not wrapped in doEvent, so it runs even when the view is not resumed.
        view?.refresh()
    }

    /**
     * Creates storePath if needed, replaces any file at filePath, and writes the bitmap as PNG. It
     * returns compress's result, or false if compress or flush throws IOException; a failure to
     * open the stream throws to the caller.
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

        val fos = FileOutputStream(file)
        try {
            // PNG is lossless, so the quality value 100 is ignored by the compressor.
            val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            return saved
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The stream is closed on every path once it has been opened, including after a
            // successful return.
            fos.close()
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBackBottonHidden(event: JMLiveEvent.LeftButtonSwitchHiddenEvent) {
        val args = event.getaArgList()
        args?.let {
            doEvent {
                view?.let {
                    // The page sends "ishidden", so true hides the back button and false shows it.
                    it.setBackButtonVisible(!args.getBoolean("ishidden"))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setIsCanGoBack(event: JMLiveEvent.SetCanGoBackEvent) {
        val args = event.getaArgList()
        args?.let {
            doEvent {
                view?.let {
                    it.setIsCanGoBack(args.getBoolean("isCanGoBack"))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setLogoutButtonClick(event: JMLiveEvent.LogoutButtonDidClickEvent) {
        val args = event.getaArgList()
        args?.let {
            doEvent {
                view?.let {
                    it.quitLogin(args.getBoolean("ispopout"))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareUrl(event: JMLiveEvent.ShareUrlEvent) {
        val args = event.getaArgList()
        args?.let {
            doEvent {
                view?.let {
                    val isShare = args.getBoolean("isShare")
                    // The view receives the "title" value in its url argument.
                    val url = args.getString("title")
                    it.onShareCallback(isShare, url)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareWebHtmlInfo(event: JMLiveEvent.ShareWebHtmlInfoEvent) {
        val args = event.getaArgList()
        args?.let {
            // Values are read before the resume check, so only the share call itself waits on
            // doEvent.
            val sharetype = args.getInt("sharetype")
            val title = args.getString("title")
            val desc = args.getString("content")
            val webLink = args.getString("url")

            doEvent {
                view?.let {
                    // sharetype 0 passes the link as share's third argument with type "0"; any
                    // other value, for example 2, passes it as the fourth argument with type "1".
                    if (sharetype == 0) {
                        it.setShareType("0")
                        it.share(title, desc, webLink, "")
                    } else {
                        it.setShareType("1")
                        it.share(title, desc, "", webLink)
                    }
                }
            }
        }
    }

    /**
     * Builds a callback request naming the servant host plus ".user.UserIntObj" and the function
     * "UresOssCallback", with the type-only request as body, and hands it to the uploader with the
     * file. Results are posted as UploadActImageResultEvent: false with an empty path on failure
     * or a thrown OssException, true with the remote path on success.
     */
    fun uploadPicToOss(type: Int, localPath: String?) {
        try {
            val req = JmUserExt.JmUresOssCallbackReq()
            req.type = type
            val param = OssUploadParams()
            param.setServantName(ServantRequest.getServantHost() + ".user.UserIntObj")
            param.setFuncName("UresOssCallback")
            param.setReqBody(MessageNano.toByteArray(req))
            OssUploader.getInstance().upload(type, localPath, param, object : OssUploadCallback {
                override fun onStart(remoteUrl: String, remotePath: String, localPath: String) {
                    Logger.info(
                        TAG,
                        "uploadPicToOss on start remoteUrl: $remoteUrl, localPath: $localPath"
                    )
                }

                override fun onFailure(
                    remoteUrl: String,
                    localPath: String,
                    exception: OssException,
                ) {
                    Logger.error(
                        TAG,
                        "uploadPicToOss on fail remoteUrl: $remoteUrl, localPath: $localPath, exception: $exception"
                    )
                    EventBus.post(JMUploadEvent.UploadActImageResultEvent(false, ""))
                }

                override fun onSuccess(
                    remoteUrl: String,
                    remotePath: String?,
                    localPath: String,
                ) {
                    Logger.info(
                        TAG,
                        "uploadPicToOss on success remoteUrl: $remoteUrl, localPath: $localPath"
                    )
                    // A success with a null remotePath posts no event at all, so listeners receive
                    // neither result.
                    remotePath?.let {
                        EventBus.post(JMUploadEvent.UploadActImageResultEvent(true, remotePath))
                    }
                }
            })
        } catch (e: OssException) {
            EventBus.logException(e, "uploadPicToOss upload throw exception")
            EventBus.post(JMUploadEvent.UploadActImageResultEvent(false, ""))
        }
    }

    private fun showInfo(userId: Long, type: Int) {
        // Posts a TimedEntry for the user with false as its flag.
        EventBus.post(
            TimedEntry(userId, false)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFocusRsp(event: VisibleTextTimeRecord) {
        doEvent {
            // Both this IM payload and the one in beFriendRsp make the page run getUserMsg()
            // again, passing 200 as the second argument.
            view?.loadJsFunction("javascript:getUserMsg()", 200)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFriendRsp(event: IdNameInfo) {
        doEvent {
            view?.loadJsFunction("javascript:getUserMsg()", 200)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearWebHistory(event: JMLiveEvent.ClearHistoryEvent) {
        doEvent {
            view?.clearWebHistory()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishWebView(event: JMLiveEvent.FinishWebViewEvent) {
        doEvent {
            view?.destroy()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPlayerData(event: JMLiveEvent.GetPlayerDataEvent) {
        doEvent {
            // The event's id goes to showInfo, which posts the TimedEntry for that user.
            showInfo(event.getId(), 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goCharge(event: JMLiveEvent.GoChargeEvent) {
        doEvent {
            view?.goCharge()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun invokeWebShareSucess(event: LuckyDrawUtil) {
        doEvent {
            view?.loadJsFunction("javascript:shareSuccess()")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nativePay(event: JMLiveEvent.NativePayEvent) {
        doEvent {
            val arg = event.getNativePayParams()
            val type = arg.getInt("payType")
            val productId = arg.getString("accountId")
            val price = arg.getString("gold")

            val payCtrl = ServiceLocator.getService(IJMPaySvr::class.java).payCtrl
            // payType 0 uses wechatPay, 1 uses aliPay, and any other value starts no payment.
            // accountId is passed as the product id and gold as the price, and id tags the call so
            // the result reaches nativePayCallback.
            when (type) {
                0 -> payCtrl.wechatPay(id, productId, price)
                1 -> payCtrl.aliPay(id, productId, price)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareNotification(event: ShareEvent) {
        doEvent {
            val code = event.getCode()
            // The share code is written into the script text as it is, not quoted.
            view?.loadJsFunction("javascript:clickShareIcon($code)", 200)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareSuccess(event: JMLiveEvent.ShareSuccessEvent) {
        doEvent {
            view?.let {
                // After a share the draw count is requested, and the shared flag in JMPlayerData
                // is then cleared.
                ServiceLocator.getService(LuckyDrawView::class.java).getDrawCount()
                JMPlayerData.getInstance().isShare = false
            }
        }
    }

    companion object {
        /**
         * Tag for the recharge and upload log lines.
         */
        const val TAG = "WebViewPresenter"
    }
}
