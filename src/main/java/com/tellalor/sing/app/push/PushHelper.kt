/*
 * Handles push messaging on top of Firebase Cloud Messaging. It fetches and reports the device
 * token, subscribes to two topics, asks for notification permission, builds local notifications
 * and opens the page a push points at. The token fetch and both topic subscriptions keep success
 * flags and retry every 5 seconds on the UI thread until they succeed, so reset can be called
 * repeatedly and only repeats unfinished steps. A route arrives through setPushData and waits in
 * pushData until preGoFromPush (private-message route only) or goFromPush opens it; both clear it.
 * checkNotifyPms keeps its once-a-day throttle and the outcome of the last prompt in
 * SharedPreferences through SPUtils.
 */
package com.tellalor.sing.app.push

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.com.whale.base.permission.PermissionsHelp
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.hall.JYHallActivity
import com.tellalor.sing.app.widgets.dialog.CancelListener
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.dialog.SureListener
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R

import app.init.AppEnv
import app.log.Logger
import com.google.android.gms.common.GoogleApiAvailability
import app.policy.EmptyResult
import app.policy.PushRegistration
import app.net.request.UpGradeRequest
import app.service.ServiceLocator
import session.AppSessionProvider

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import java.text.SimpleDateFormat
import java.util.Locale

object PushHelper {
    /**
     * Set only when the server accepts a token report; while it is false, every initToken call
     * fetches and reports the token again.
     */
    private var isReportTokenSud = false
    /**
     * Holds at most the "router" entry taken from an intent; an empty map means no route is
     * waiting to be opened.
     */
    private val pushData:MutableMap<String,String> = LinkedHashMap()
    /**
     * Keeps a second permission dialog from being stacked; it is set when the dialog is shown and
     * cleared only by the dialog's cancel listener.
     */
    private var iShowingPmsReqDlg = false
    /**
     * Success flags for the "woohoo" and "whcommand" subscriptions; once a flag is true, its
     * subscribe method returns without calling Firebase.
     */
    private var isSub1Sud = false
    private var isSub2Sud = false
    /**
     * Delay in milliseconds before a failed token fetch or topic subscription is tried again.
     */
    private var retryInterval = 5000L

    @JvmStatic
    fun goFromPush() {
        Logger.debugMessage("go page for push data")
        if (pushData.isEmpty()) {
            return
        }

        // A map that holds other keys but no router also returns here and is left untouched.
        val desPath = pushData["router"] ?: return

        // Cleared before navigating, so a second call or a later preGoFromPush cannot open the
        // same route twice.
        pushData.clear()

        // The route opens 100 ms later on the main thread, but the click is tracked right away.
        ThreadUtils.runOnUiThreadDelayed({
            RouteHelper.go(desPath)
        }, 100L)

        AnalyticsHelper.trackPushClickNotify()
    }

    @JvmStatic
    fun preGoFromPush() {
        Logger.debugMessage("pre go page for push data")
        if (pushData.isEmpty()) {
            return
        }

        val desPath = pushData["router"] ?: return

        //只有是私信时 才立马跳转
        if(desPath=="wh://app?path=IM") {
            // Only the private-message route opens here at once; any other route stays in pushData
            // for goFromPush.
            RouteHelper.go(desPath)
            pushData.clear()
            AnalyticsHelper.trackPushClickNotify()
        }
    }

    @JvmStatic
    fun reset() {
        // Each step returns early once it has succeeded, so a repeated reset only redoes the steps
        // that are still unfinished.
        initToken()
        subscribeTopic1()
        subscribeTopic2()
    }

    @JvmStatic
    fun initToken(){
        // Without Google Play services no token is requested and no retry is scheduled.
        if (!isGooglePlayServicesAvailable()) {
            return
        }
        if (isReportTokenSud){
            return
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                val token = it.result
                Logger.debugMessage("init get newToken:$token")
                reportToken(token)
            } else {
                // A failed fetch posts the same Runnable after retryInterval, so fetching repeats
                // every 5 seconds until it succeeds. A fetch that succeeds but whose report then
                // fails is not retried from here.
                ThreadUtils.runOnUiThreadDelayed(getTokenTask, retryInterval)
            }
        }
    }


    /**
     * Kept as a single instance, so every retry posts the same Runnable object.
     */
    private val getTokenTask = Runnable {
        initToken()
    }


    @JvmStatic
    fun subscribeTopic1(){
        if (!isGooglePlayServicesAvailable()){
            return
        }
        if (isSub1Sud){
            return
        }
        Logger.debugMessage("start to subscribe topics：woohoo")
        // On failure the method reposts itself after retryInterval, so subscribing keeps retrying
        // until Firebase reports success.
        FirebaseMessaging.getInstance().subscribeToTopic("woohoo").addOnCompleteListener {
            if (it.isSuccessful) {
                isSub1Sud = true
                Logger.debugMessage("subscribe topic woohoo success")
            } else {
                Logger.errorMessage("subscribe topic woohoo fail, error :"+it.exception)
                ThreadUtils.runOnUiThreadDelayed(sub1Task, retryInterval)
            }
        }
    }

    private val sub1Task = Runnable {
        subscribeTopic1()
    }


    @JvmStatic
    fun subscribeTopic2(){
        if (!isGooglePlayServicesAvailable()){
            return
        }
        if (isSub2Sud){
            return
        }
        Logger.debugMessage("start to subscribe topics：whcommand")
        // Uses the same retry loop as subscribeTopic1, with its own flag and Runnable for the
        // "whcommand" topic.
        FirebaseMessaging.getInstance().subscribeToTopic("whcommand").addOnCompleteListener {
            if (it.isSuccessful) {
                isSub2Sud = true
                Logger.debugMessage("subscribe topic whcommand success")
            } else {
                Logger.errorMessage("subscribe topic whcommand fail, error :"+it.exception)
                ThreadUtils.runOnUiThreadDelayed(sub2Task, retryInterval)
            }
        }
    }
    private val sub2Task = Runnable {
        subscribeTopic2()
    }

    fun isGooglePlayServicesAvailable():Boolean{
        val availability = GoogleApiAvailability.getInstance()
        val checkApk = availability.isGooglePlayServicesAvailable(AppEnv.getContext())
        // Only a result of 0 counts as available; any other result turns every push setup step
        // here into a no-op.
        return checkApk == 0
    }

    suspend fun checkNotifyPms(context: Context): Boolean {
        // The suspension ends only when a branch below calls resume. The dialog branches resume
        // from the cancel listener or from the permission callback.
        return suspendCancellableCoroutine {
            var checkPms = false
            // "0" means the last check ended by showing the permission dialog, and "1" means
            // permission was found granted.
            val permissionFlag =  SPUtils.getInstance().getString("last_pms_mark")
            // If the dialog was shown last time and permission is now granted, the grant is
            // recorded and tracked as an allow from the dialog, before the daily throttle applies.
            if (permissionFlag == "0") {
                //没有授权
                if (isGrantedNotify(context)) {
                    SPUtils.getInstance().put("last_pms_mark","1")
                    AnalyticsHelper.trackPushClickAllow()
                    AnalyticsHelper.trackPushGetSud()
                    Logger.debug("pms", "用户允许了通知权限")
                    it.resume(true)
                    return@suspendCancellableCoroutine
                }
                // Records that the granted check below is already known to be false for this call.
                checkPms = true
            }
            // A day-level date string, so the prompt path runs at most once per calendar day; a
            // stored day equal to today's returns true at once.
            val curTime = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
            val lastCheckPmsTime = SPUtils.getInstance().getString("last_check_notify_pms_time")
            Logger.debug("pms", "check notify pms lastTime:$lastCheckPmsTime curTime:$curTime")
            if (lastCheckPmsTime == curTime) {
                it.resume(true)
                return@suspendCancellableCoroutine
            } else {
                // Stored before any prompt, so even a cancelled dialog counts as today's check.
                SPUtils.getInstance().put("last_check_notify_pms_time", curTime)
                if (!checkPms && isGrantedNotify(context)) {
                    Logger.debug("pms", "isAllowPms=true")
                    SPUtils.getInstance().put("last_pms_mark","1")
                    it.resume(true)
                    return@suspendCancellableCoroutine
                }

                // If a dialog from another call is already on screen, this call resumes with true
                // instead of showing a second one.
                if (iShowingPmsReqDlg) {
                    Logger.debug("pms", "pms req dlg showing,ignore")
                    it.resume(true)
                    return@suspendCancellableCoroutine
                }

                iShowingPmsReqDlg = true
                // Recorded so that the next check, if it finds permission granted, can credit the
                // grant to this dialog.
                SPUtils.getInstance().put("last_pms_mark", "0")
                val dialog = NormalTipDialog(context)
                dialog.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
                dialog.setContent(context.getString(R.string.push_pms_dlg_content))
                dialog.setTextSure(context.getString(R.string.push_pms_dlg_go_setting))
                dialog.setSureListener(object :SureListener {
                    override fun onSure() {
                        AnalyticsHelper.trackPushClickSetting()
                        Logger.debug("pms", "go get notification pms")
                         (context as? FragmentActivity)?.let { activity ->
                            val helper = PermissionsHelp(activity)
                            // The request runs only when the context is a FragmentActivity. Its
                            // result resumes the continuation if it is still active, and the
                            // dialog is dismissed afterwards.
                            helper.request(Manifest.permission.POST_NOTIFICATIONS){ granted ->
                                Logger.debug("pms", "get notification pms")
                                if (it.isActive) {
                                    Logger.debug("pms", "get notification pms222222")
                                    it.resume(granted)
                                }
                                dialog.dismiss()
                            }
                        }
                        Logger.debugMessage("开始去请求通知权限")
                    }
                })
                dialog.setCancelListener(object :CancelListener {
                    override fun onCancel() {
                        // Clearing the flag lets a later call show the dialog again; cancelling
                        // resumes with false.
                        iShowingPmsReqDlg = false
                        if (it.isActive) {
                            it.resume(false)
                        }
                    }
                })
                dialog.show()
                // The tracked flag is true when no check day had ever been stored before.
                AnalyticsHelper.trackPushShowDlg(lastCheckPmsTime.isNullOrEmpty())
            }
        }
    }

    /**
     * Uses a different test per platform level: the runtime POST_NOTIFICATIONS permission from API
     * 33, app ops through reflection on API 26 to 32, and NotificationManagerCompat below API 26.
     */
    public fun isGrantedNotify(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val manager = NotificationManagerCompat.from(context)
                // An importance of IMPORTANCE_NONE means notifications are blocked, so false is
                // returned without the reflective check.
                val channelEnabled=manager.importance != NotificationManager.IMPORTANCE_NONE
                if(!channelEnabled){
                    return false
                }

                val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val appInfo = context.applicationInfo
                val pkg = context.applicationContext.packageName
                val uid = appInfo.uid
                // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by reflection; any
                // exception from this lookup is caught and ends in false.
                val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass.getMethod(
                    "checkOpNoThrow", *arrayOf(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java
                    )
                )
                val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                // The field is static, so the object passed to get is ignored and the constant's
                // int value is read.
                val value = (opPostNotificationValue[Int::class.java] as Int)
                // Only MODE_ALLOWED counts as granted; any other mode returns false.
                return (checkOpNoThrowMethod.invoke(
                    mAppOps, *arrayOf<Any>(
                        value, Integer.valueOf(uid), pkg
                    )
                ) as Int == AppOpsManager.MODE_ALLOWED)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        // Reached only on API 26 to 32, when the reflective check threw.
        return false
    }

    /**
     * Called from initToken and from PushService.onNewToken. Only onResponse sets the success
     * flag; onError just logs, so a failed report waits for the next initToken call.
     */
    fun reportToken(token: String) {
        Logger.debugMessage("start to report push token")
        val registration = PushRegistration()
        registration.deviceId = ServiceLocator.getService(AppSessionProvider::class.java).getAppBasicMgr().getDeviceInfo().getDeviceId()
        registration.deviceType = 20
        registration.pushToken = token
        object : ReportPushTokenFun(registration) {
            override fun onResponse(response: EmptyResult?, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.debugMessage("push token report success : $token")
                isReportTokenSud =true
            }

            override fun onError(dataException: DataException, isCache: Boolean) {
                super.onError(dataException, isCache)
                dataException.printStackTrace()
                Logger.debugMessage("push token report fail : $token $dataException")
            }
        }.execute()
    }

    /**
     * Declared open so reportToken can subclass it anonymously with its own response and error
     * handlers. The overrides supply an EmptyResult as the response holder and the request name
     * "SetDeviceInfo", and allow only the short link.
     */
    open class ReportPushTokenFun(registration: PushRegistration?) : UpGradeRequest<PushRegistration, EmptyResult>(registration) {
        override fun getRspProxy(): EmptyResult {
            return EmptyResult()
        }

        override fun getFuncName(): String {
            return "SetDeviceInfo"
        }

        override fun longLinkSupport(): Boolean {
            return false
        }

        override fun shortLinkSupport(): Boolean {
            return true
        }
    }

    fun setPushData(intent: Intent) {
        // An intent without a router extra leaves any earlier pending route unchanged.
        val path = intent.getStringExtra("router")?: return
        Logger.debugMessage("push take data ：router:$path")
        // Overwrites the previous entry, so only the newest route is kept.
        pushData["router"] = path
    }

    fun showNotify(context: Context?, intent: Intent?){
        if(context==null || intent==null ){
            return
        }
        if(intent.extras==null){
            return
        }
        // Title and body are read under the "gcm.notification.*" keys and rewritten under the
        // "gcm.n.*" keys that the Bundle overload reads.
        val toBundle: Bundle = Bundle()
        val router:String? = intent.getStringExtra("router")
        val title = intent.getStringExtra("gcm.notification.title")
        val body = intent.getStringExtra("gcm.notification.body")
        Logger.debugMessage("广播：title:${title} body:${body} router:${router}")
        // The Bundle overload makes the same empty check; here a message with neither title nor
        // body is dropped before any bundle is built.
        if(title.isNullOrEmpty()&& body.isNullOrEmpty()){
            Logger.debugMessage("通知所需的标题和内容为空，通知被忽略1")
            return
        }
        toBundle.putString("router",router)
        toBundle.putString("gcm.n.title",title)
        toBundle.putString("gcm.n.body",body)
        toBundle.putString("gcm.n.e",intent.getStringExtra("gcm.n.e"))

        // Resolves to the Bundle overload below.
        PushHelper.showNotify(context,toBundle)
    }

    fun tryJumpNotifyPage(mContext: Context) {
        Logger.info("push","tryJumpNotifyPage")
        val intent = Intent()
        try {
            // From API 26 the public app-notification-settings action is used; older releases get
            // the same action string with package and uid extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", mContext.packageName)
                intent.putExtra("app_uid", mContext.applicationInfo.uid)
            }
            mContext.startActivity(intent)
        } catch (e: Exception) {
            // If the settings screen cannot be started, the code falls back to this package's app
            // details page and reuses the same intent object.
            Logger.infoWithException("push","tryJumpNotifyPage error",e)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", mContext.packageName, null)
            intent.data = uri
            mContext.startActivity(intent)
        }
    }

    /**
     * 显示通知
     */
    fun showNotify(context: Context, bundle: Bundle) {
        // A launcher intent for the hall activity: tapping brings back the existing task, clears
        // activities above the hall and passes the router along as an extra.
        var intent = Intent(Intent.ACTION_MAIN)
        intent.setClass(context, JYHallActivity::class.java)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        intent.putExtra("router", bundle.getString("router"))
        // Every notification shares request code -1, and FLAG_CANCEL_CURRENT replaces the previous
        // PendingIntent, so only the newest router extra is delivered. A mutability flag is
        // required from API 31.
        var pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            -1,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val title: String? = bundle.getString("gcm.n.title")
        val content: String? = bundle.getString("gcm.n.body")

        if(title.isNullOrEmpty()&&content.isNullOrEmpty()){
            Logger.debugMessage("通知所需的标题和内容为空，通知被忽略2")
            return
        }

        //声音
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        var builder = NotificationCompat.Builder(context,"wh_notification")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setContentText(content)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)

        // Content text is set even when it is null, but the title only when it is non-empty, so a
        // body-only message shows without a title.
        if(!title.isNullOrEmpty())
            builder.setContentTitle(title)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call; creating a channel whose id already exists
            // keeps the settings the user changed.
            val channel = NotificationChannel("wh_notification", "wh_notification", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 0 makes each new notification replace the one shown before it.
        notificationManager.notify(0, builder.build())
    }

    fun clearPushData(){
        // Drops a pending route, so neither goFromPush nor preGoFromPush will open it.
        pushData.clear()
    }
}
