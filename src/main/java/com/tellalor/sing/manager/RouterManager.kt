package com.tellalor.sing.manager

import app.account2.CreateOrderRsp
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FragmentUtils
import com.tellalor.sing.app.adver.AdsActivity
import com.tellalor.sing.app.adver.AdsBean
import com.tellalor.sing.app.hall.hall.JYHallActivity
import com.tellalor.sing.app.user.ui.personal.voice.RecordVoiceDialog
import com.tellalor.sing.app.user.ui.cynodex.JMVisitBean
import com.tellalor.sing.service.user.IJMUserService
import app.log.Logger
import router.Router
import app.service.ServiceLocator
import app.web.config.WebUrlProvider
import java.util.HashMap
import java.util.Locale

/**
 * Stateless singleton; the only fields are constants, so calls from different activities share
 * nothing.
 */
object RouterManager {
    /**
     * Log tag passed to the Logger.error and Logger.info calls below.
     */
    const val TAG = "RouterManager"

    @JvmStatic
    fun improveProfilePage(activity: Activity, loginSource: Int, extras: Bundle) {
        // The caller's extras travel with the route, and loginSource goes into the request-code
        // slot of navigation, the same slot that buildPage fills.
        Router.getInstance().build("/login/ImproveProfileActivity").with(extras).navigation(activity, loginSource)
    }

    /**
     * Uses the String.buildPage extension below, so the country list opens with requestCode as its
     * request code.
     */
    fun gotoSelectCountryPage(activity: Activity, requestCode: Int) {
        "/login/AreaCodeSelectActivity".buildPage(activity, requestCode)
    }

    @JvmStatic
    fun recordVoiceDialog(activity: FragmentActivity, voiceUrl: String, index: Int, style: Int = 8) {
        RecordVoiceDialog.newInstance(voiceUrl, index, style)
            .show(activity.supportFragmentManager, "RecordVoiceDialog")
    }

    @JvmStatic
    fun openImDialog(activity: FragmentActivity, showInDialog: Boolean) {
        // The tag "ImDialog" must match the one passed to show below, or this duplicate guard
        // would never find the dialog.
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "ImDialog") == null) {
            val dialog =
                Router.getInstance().build("/im/ui/ImFragmentDialog").navigation(activity) as DialogFragment?
            if (dialog != null) {
                // The Bundle is built only when navigation returned a dialog; a null result skips
                // both the arguments and show.
                val args = Bundle().apply {
                    putBoolean("KEY_SHOW_IN_DIALOG", showInDialog)
                }
                dialog.arguments = args
            }
            dialog?.show(activity.supportFragmentManager, "ImDialog")
        }
    }

    @JvmStatic
    fun chargeDialog(activity: FragmentActivity, showDim: Boolean = false, type: Int = 8) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "GiftRechargeDialogFragment") == null) {
            // The try covers the cast and show, so a ClassCastException from a non-dialog route
            // result or a failing show is logged rather than thrown.
            try {
                val dialog =
                    Router.getInstance().build("/home/whale/room/module/recharge").navigation(activity) as DialogFragment?
                if (dialog != null) {
                    val args = Bundle().apply {
                        putBoolean("RECHARGE_DIALOG_SHOW_WITH_DIM", showDim)
                        putInt("DIALOG_RECHARGE_TYPE", type)
                    }
                    dialog.arguments = args
                }
                // With isCancelable false, back press and outside taps don't dismiss the recharge
                // dialog.
                dialog?.isCancelable = false
                dialog?.show(activity.supportFragmentManager, "GiftRechargeDialogFragment")
            } catch (e: Exception) {
                Logger.errorMessage("拉起充值弹框出现异常:" + e.message)
            }
        }
    }

    @JvmStatic
    fun chargeIssueDialog(activity: FragmentActivity?, notice: CreateOrderRsp.ChargeNotice) {
        if (activity != null && FragmentUtils.findFragment(activity.supportFragmentManager, "RechargeIssueDialog") == null) {
            try {
                val dialog =
                    Router.getInstance().build("/home/whale/room/module/rechargeIssueDialog")
                        .navigation(activity) as DialogFragment?
                if (dialog != null) {
                    // Each notice field is copied under its own key; notice.url is stored as
                    // "ROUTE".
                    val args = Bundle().apply {
                        putString("TITLE", notice.title)
                        putString("CONTENT", notice.content)
                        putString("ROUTE", notice.url)
                        putString("BUTTON_STR", notice.buttonStr)
                    }
                    dialog.arguments = args
                }
                dialog?.isCancelable = false
                dialog?.show(activity.supportFragmentManager, "RechargeIssueDialog")
            } catch (e: Exception) {
                Logger.error(TAG, "chargeIssueDialog error=====", e)
            }
        }
    }

    @JvmStatic
    fun selectCampDialog(activity: FragmentActivity, style: String, campNum: Int) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "SelectCampDialog") == null) {
            val dialog =
                Router.getInstance().build("/home/whale/game/module/SelectCamp").navigation(activity) as DialogFragment?
            if (dialog != null) {
                val args = Bundle().apply {
                    putInt("CAMPS", campNum)
                    putString("STYLE", style)
                }
                dialog.arguments = args
                // Here show is inside the null check, so a null route result shows nothing and
                // sets nothing.
                dialog.show(activity.supportFragmentManager, "SelectCampDialog")
            }
        }
    }

    @JvmStatic
    fun roomPKModeOnlineUserListDialog(
        activity: FragmentActivity,
        bundle: Bundle
    ) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "RoomPKModeOnlineUserListDialog") == null) {
            val dialog =
                Router.getInstance().build("/home/whale/room/module/RoomPKModeOnlineUserDialog")
                    .navigation(activity) as DialogFragment?
            if (dialog != null) {
                // The caller's Bundle becomes the dialog's arguments directly rather than a copy
                // made here.
                dialog.arguments = bundle
                dialog.show(
                    activity.supportFragmentManager,
                    "RoomPKModeOnlineUserListDialog"
                )
            }
        }
    }

    @JvmStatic
    fun roomPKSettingDialog(
        activity: FragmentActivity
    ) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "RoomPKSettingDialog") == null) {
            val dialog =
                Router.getInstance().build("/roomPlugins/bubbles/RoomPKSettingDialog")
                    .navigation(activity) as DialogFragment?
            dialog?.show(activity.supportFragmentManager, "RoomPKSettingDialog")
        }
    }

    @JvmStatic
    fun roomChatInputDialog(
        activity: FragmentActivity,
        bundle: Bundle
    ) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "RoomChatInputDialog") == null) {
            try {
                val dialog =
                    Router.getInstance().build("/room/home/RoomChatInputDialog")
                        .navigation(activity) as DialogFragment?
                if (dialog != null) {
                    dialog.arguments = bundle
                }
                dialog?.show(activity.supportFragmentManager, "RoomChatInputDialog")
            } catch (e: Throwable) {
                Logger.error(TAG, "roomChatInputDialog error=====", e)
            }
        }
    }

    @JvmStatic
    fun loginPage() {
        Logger.warnMessage("用户打开登录页面。")
        Router.getInstance().build("/login/LoginGuideActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

    @JvmStatic
    fun windowStyleWebView(
        activity: FragmentActivity,
        bundle: Bundle
    ) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "HalfH5WebViewDialog") == null) {
            val dialog =
                Router.getInstance().build("/common/webview/HalfH5WebViewDialog")
                    .navigation(activity) as DialogFragment?
            if (dialog != null) {
                dialog.arguments = bundle
            }
            dialog?.show(activity.supportFragmentManager, "HalfH5WebViewDialog")
        }
    }

    @JvmStatic
    fun h5GameDialog(
        activity: FragmentActivity,
        bundle: Bundle
    ) {
        // The try also wraps the fragment lookup; any exception is logged at info level with only
        // its message.
        try {
            // The guard tag "GameStartSettingDialog" differs from the route name, and it is this
            // tag, not the route, that stops a second game dialog.
            if (FragmentUtils.findFragment(activity.supportFragmentManager, "GameStartSettingDialog") == null) {
                val dialog =
                    Router.getInstance().build("/room/game/h5_game")
                        .navigation(activity) as DialogFragment?
                if (dialog != null) {
                    dialog.arguments = bundle
                }
                dialog?.show(activity.supportFragmentManager, "GameStartSettingDialog")
            }
        } catch (e: java.lang.Exception) {
            Logger.info(TAG, e.message)
        }
    }

    @JvmStatic
    fun roomFortuneBag(
        activity: FragmentActivity
    ) {
        // Guarded by "RoomFortuneBagDialog" although the route is RoomSendFortuneBagDialog; the
        // show tag matches the guard.
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "RoomFortuneBagDialog") == null) {
            val dialog =
                Router.getInstance().build("/room/home/RoomSendFortuneBagDialog")
                    .navigation(activity) as DialogFragment?
            dialog?.show(activity.supportFragmentManager, "RoomFortuneBagDialog")
        }
    }

    @JvmStatic
    fun roomScoreCounter(
        activity: FragmentActivity
    ) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "RoomGoldScoreCounterDialog") == null) {
            val dialog =
                Router.getInstance().build("/room/home/RoomGoldScoreCounterDialog")
                    .navigation(activity) as DialogFragment?
            dialog?.show(activity.supportFragmentManager, "RoomGoldScoreCounterDialog")
        }
    }

    @JvmStatic
    fun showMagicCube(
        activity: FragmentActivity
    ) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "MagicCubeDialog") == null) {
            try {
                val dialog =
                    Router.getInstance().build("/room/home/RoomMagicCubeDialog")
                        .navigation(activity) as DialogFragment?
                dialog?.show(activity.supportFragmentManager, "MagicCubeDialog")
            } catch (e: java.lang.Exception) {
                // Failures here are only printed to the stack trace, not sent through Logger.
                e.printStackTrace()
            }
        }
    }

    /**
     * Caller appends a union id. Example: appending "123" and passing it to navigate gives host
     * "apph5", path "gameUnionDetail", nToken "1" (so xToken is added), ver "1" (so t stays ""),
     * and unionId=123, which takes the translucent web view branch.
     */
    const val GUILD_DETAIL_ROUTE =
        "wh://apph5?path=gameUnionDetail&nToken=1&ver=1&unionId="

    private fun gotoTranslucentStatusWebView(
        path: String,
        params: HashMap<String, Any?>,
        activity: Activity
    ) {
        // An empty path returns before any URL is built or page opened.
        if (TextUtils.isEmpty(path)) return
        val queryParam = StringBuilder()
        // Joins params as key=value pairs separated by "&"; HashMap iteration order decides the
        // sequence, e.g. "t=&ver=1&lang=en" in some order.
        params.forEach {
            if (queryParam.isNotEmpty()) {
                queryParam.append("&")
            }
            queryParam.append("" + it.key + "=" + it.value)
        }
        val url =
            WebUrlProvider.getExtraUrlWithParam(path, queryParam.toString())
        // The query string rides on the URL from WebUrlProvider; title, dark mode and cache
        // clearing keep their defaults.
        gotoWebViewActivity(
            "/common/webview/UnionActivity",
            url, activity = activity
        )
    }

    private fun gotoWebViewActivity(
        router: String,
        url: String,
        title: String = "", enableDarkStyle: Boolean = true, clearCache: Boolean = true, activity: Activity
    ) {
        // Passes url, title and the two booleans as route extras under fixed keys; defaults give
        // an empty title, dark mode on and cache and cookies cleared.
        Router.getInstance().build(router)
            .withString("url", url)
            .withString("title", title)
            .withBoolean("DARK_MODE", enableDarkStyle)
            .withBoolean("CLEAR_CACHE_AND_COOKIE", clearCache).navigation(activity)
    }


    @JvmStatic
    fun showRoomMicManageDialog(activity: FragmentActivity, bundle: Bundle? = null) {
        // The bundle defaults to null, in which case the dialog's arguments are set to null.
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "MicManageDialog") == null) {
            val dialog =
                Router.getInstance().build("/room/home/RoomMicManageDialog").navigation(activity) as DialogFragment?
            if (dialog != null) {
                dialog.arguments = bundle
            }
            dialog?.show(activity.supportFragmentManager, "MicManageDialog")
        }
    }

    @JvmStatic
    fun navigate(url: String, activity: Activity) {
        // An empty URL does nothing at all.
        if (!TextUtils.isEmpty(url)) {
            Logger.infoMessage("WOOHOO---url:$url")
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            val host = uri.host
            Logger.infoMessage("WOOHOO---query:" + uri.query)
            val path = uri.getQueryParameter("path")
            // nToken is true only when the parameter is exactly "1"; a missing or other value
            // disables the token.
            val nToken = "1" == uri.getQueryParameter("nToken")
            var ver = uri.getQueryParameter("ver")
            uri.getQueryParameter("type")
            val unionId = uri.getQueryParameter("unionId")
            val params = HashMap<String, Any?>()
            // The session token is fetched only when nToken is true; a missing session or token
            // falls back to "", so xToken may be an empty string.
            val userSession = (if (nToken) ServiceLocator.getService(IJMUserService::class.java).userSession?.token ?: "" else "").toString()
            if (nToken) params["xToken"] = userSession

            var t = ""
            // A missing ver becomes "" and t becomes the current Unix time in seconds, e.g.
            // 1234567890123 ms gives "1234567890"; when ver is present, t stays "".
            if (ver == null) {
                ver = ""
                t = (System.currentTimeMillis() / 1000).toString()
            }
            params["t"] = t
            params["ver"] = ver

            // trim drops leading and trailing characters up to the space; an empty language code
            // then falls back to "en".
            val language = Locale.getDefault().language.trim { it <= ' ' }
            params["lang"] = if (TextUtils.isEmpty(language)) "en" else language

            // unionId is added only when present and non-empty, so links without it don't carry an
            // empty parameter.
            if (unionId != null && !TextUtils.isEmpty(unionId)) {
                params["unionId"] = unionId
            }

            // Only the "wh" scheme is handled; any other scheme or host ends without navigating.
            if ("wh" == scheme) {
                if ("app" == host) {
                    if (!TextUtils.isEmpty(path)) {
                        Router.getInstance().build(path).navigation(activity)
                    }
                } else if ("apph5" == host) {
                    // Same token rule as above, recomputed for the web URL of the default branch.
                    val token = (if (nToken) ServiceLocator.getService(IJMUserService::class.java).userSession?.token ?: "" else "").toString()
                    when (path) {
                        "gameUnionDetail", "gameUnion", "bdCenter" -> {
                            // These three paths get the translucent web view with every collected
                            // param in the query; path is non-null here because it matched a
                            // literal.
                            gotoTranslucentStatusWebView(path.toString(), params, activity)
                        }
                        else -> {
                            // Any other path, including a null one, goes through getExtraUrl with
                            // token, ver and t only, so lang and unionId are not added on this
                            // branch.
                            val extraUrl = WebUrlProvider.getExtraUrl(path, token, ver, t)
                            gotoWebViewActivity(
                                "/common/webview/XWebViewActivity",
                                extraUrl, activity = activity
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A member extension: "path".buildPage(...) compiles only with RouterManager as receiver in
     * scope, such as inside this object. A request code of -1 is the default when none is given.
     */
    fun String.buildPage(
        activity: Activity,
        requestCode: Int = -1,
        bundle: Bundle? = null
    ) {
        Router.getInstance().build(this).with(bundle).navigation(activity, requestCode)
    }

    private fun buildPage(path: String, context: Context, bundle: Bundle? = null): Fragment? {
        // A null navigation result returns null; a non-null result that isn't a Fragment throws
        // ClassCastException from the cast.
        return Router.getInstance().build(path).with(bundle).navigation(context) as Fragment?
    }

    fun msgPage(context: Context): Fragment? {
        // Fragment for the message tab, or null when navigation yields nothing.
        return buildPage("/home/whale/main/module/msg", context)
    }

    fun mimePage(context: Context): Fragment? {
        return buildPage("/home/whale/main/module/mime", context)
    }

    fun homePage(context: Context): Fragment? {
        return buildPage("/home/whale/main/module/home", context)
    }

    /**
     * Called with only an Activity, Kotlin picks this overload over the default-argument one and
     * over the Context version, so it starts the page instead of returning a fragment.
     */
    fun musicLocalPage(context: Activity) {
        "/music/local".buildPage(context, -1)
    }

    /**
     * Same page as the overload above, but the caller can set a request code.
     */
    fun musicLocalPage(context: Activity, requestCode: Int = -1) {
        "/music/local".buildPage(context, requestCode)
    }

    /**
     * Reached only with a Context that isn't statically an Activity; returns the local music
     * fragment instead of starting it.
     */
    fun musicLocalPage(context: Context): Fragment? {
        return buildPage("/music/local", context)
    }

    fun roomDialog(activity: FragmentActivity) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "RoomInfoDialogFragment") == null) {
            val dialog =
                Router.getInstance().build("/home/whale/room/module/roomInfo").navigation(activity) as DialogFragment?
            dialog?.show(activity.supportFragmentManager, "RoomInfoDialogFragment")
        }
    }

    fun roomSettingDialog(context: Context): Fragment? {
        return buildPage("/home/whale/room/module/roomSetting", context)
    }

    fun roomSetting(context: Context, bundle: Bundle?): Fragment? {
        // The optional bundle is attached to the route and the navigation result is cast to
        // Fragment?.
        return buildPage("/roomsetting/roomSettings/RoomSettingActivity", context, bundle)
    }

    fun headlinePage(context: Context): Fragment? {
        return buildPage("/home/whale/room/module/headline", context)
    }

    fun closeRoomDialog(context: Context): Fragment? {
        return buildPage("/room/whale/room/module/close", context)
    }

    /**
     * The uid travels as a route extra via withLong, not through the dialog's arguments Bundle.
     */
    fun managerOperationDialog(activity: FragmentActivity, uid: Long) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "ManagerOperationDialogFragment") == null) {
            val dialog =
                Router.getInstance().build("/home/whale/room/module/managerOperation").withLong("uid", uid)
                    .navigation(activity) as DialogFragment?
            dialog?.show(activity.supportFragmentManager, "ManagerOperationDialogFragment")
        }
    }

    fun userInfoCardDialog(activity: FragmentActivity, visitBean: JMVisitBean) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "UserInfoCardDialogFragment") == null) {
            val dialog =
                Router.getInstance().build("/home/whale/room/module/userInfoCard").withSerializable("visit_bean", visitBean)
                    .navigation(activity) as DialogFragment?
            dialog?.show(activity.supportFragmentManager, "UserInfoCardDialogFragment")
        }
    }

    fun userAndRankDialog(context: Context): Fragment? {
        return buildPage("/home/whale/room/module/userAndRank", context)
    }

    @JvmStatic
    fun myPrivilegeDialog(
        activity: FragmentActivity,
        tabIndex: Int = 0
    ) {
        if (FragmentUtils.findFragment(activity.supportFragmentManager, "MyPrivilegeDialog") == null) {
            val dialog =
                Router.getInstance().build("/room/privilege/my_privilege").withInt("TAB_INDEX", tabIndex)
                    .navigation(activity) as DialogFragment?
            dialog?.show(activity.supportFragmentManager, "MyPrivilegeDialog")
        }
    }

    /**
     * Starts AdsActivity with an explicit Intent instead of Router; the ad data rides under
     * "EXTRA_ADS_DATA".
     */
    fun adsPage(activity: Activity, addData: AdsBean) {
        val intent = Intent(activity, AdsActivity::class.java)
        intent.putExtra("EXTRA_ADS_DATA", addData)
        activity.startActivity(intent)
    }

    fun hallPage(activity: Activity) {
        // Explicit Intent with no extras or flags.
        activity.startActivity(Intent(activity, JYHallActivity::class.java))
    }

    /**
     * Both apply blocks act on the same Intent in order: first the bundle extras, then flags.
     */
    fun hallPage(activity: Activity, bundle: Bundle) {
        val intent = Intent(activity, JYHallActivity::class.java).apply {
            putExtras(bundle)
        }.apply {
            // REORDER_TO_FRONT moves an existing hall activity to the front of the task instead of
            // creating another, and SINGLE_TOP reuses it when it is already on top.
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        activity.startActivity(intent)
    }

    /**
     * Like buildPage but with no request code or bundle; navigation gets the given context.
     */
    fun String.goPage(context: Context) {
        Router.getInstance().build(this).navigation(context)
    }

    fun toLoginSelect(activity: Activity) {
        // Navigates without passing the activity, like loginPage.
        Router.getInstance().build("/loginOld/LoginSelectActivity")
            .navigation()
    }

    fun toPhoneLoginInput() {
        // Navigates without a context and without extras.
        Router.getInstance().build("/login/PhoneLoginInputActivity")
            .navigation()
    }

}
