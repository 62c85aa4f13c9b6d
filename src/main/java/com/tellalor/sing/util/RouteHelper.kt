package com.tellalor.sing.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalvenix.core.CoreValue
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.mainHandler
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.app.audiocall.AudioCallFloatView
import com.tellalor.sing.app.hall.module.hallpage.ui.home.IHomeLogicProviderInterface
import com.tellalor.sing.app.user.ui.setting.data.BindingPhoneSuccess
import com.tellalor.sing.app.user.ui.cynodex.JMVisitBean
import com.tellalor.sing.app.videocall.floatview.VideoCallFloatView
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.RoomIntentKeys
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.CheckTabEvent
import com.tellalor.sing.service.user.event.JMEventProfile
import com.dravivo.common.R
import app.router.RouterHelper
import app.egg.contract.EggViewProvider
import app.init.AppEnv
import event.EventBus
import app.log.Logger
import org.koin.core.context.GlobalContext
import pb.nano.JmCallsvcExt
import pb.nano.JmIndexExt
import pb.nano.JmRoomExt
import pb.nano.JmUserExt
import app.net.request.CallSvcRequest
import app.net.request.IndexExtRequest
import app.net.request.RoomRequest
import app.net.request.UserExtRequest
import app.room.RoomNavigator
import app.room.TimedEntry
import app.service.ServiceLocator
import app.web.config.WebUrlProvider
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * 处理https、http、wh类型的链接
 * https等类型链接统一跳转到XWebViewActivity处理
 * 处理https跳转我的等原生页面
 * 解析链接，跳转原生视频页、语音页等等
 */
object RouteHelper {

    /**
     * Log tag shared by every Logger call in this object.
     */
    private val TAG ="RouteHelper"
    /**
     * SHARP and ROUTER_S work as a pair. goOld turns every "#" into ROUTER_S before parsing, so
     * Uri.parse does not cut the rest of the link off as a fragment. The h5 and halfH5 branches
     * turn ROUTER_S back into "#" before using a nested URL.
     */
    private val SHARP = "#"
    private val ROUTER_S = "ROUTER"

    /**
     * Convenience overload with no extra parameters and an empty routerPath. TextUtils.isEmpty
     * treats that routerPath as absent, so no ROUTER_PATH extra is added.
     */
    @JvmStatic
    fun go(route: String?) {
        // An empty HashMap adds nothing in either loop that appends caller params.
        go(route, HashMap<String, String>(), "")
    }
    /**
     * Main entry. It returns without navigating when the top activity is not a FragmentActivity or
     * the route is blank. It also returns when the scheme is none of http, https or wh. Otherwise
     * it builds the target URL in a StringBuilder and ends in one of four ways: a native page,
     * custom logic, an H5 dialog or the XWebViewActivity. Entries in params are appended to the
     * URL as they are, without encoding or filtering, in both web outcomes.
     */
    @JvmStatic
    fun go(route: String?, params: Map<String, String>?, routerPath: String?) {
        // The activity is fetched before the route is checked, so even a valid route is dropped
        // when the top activity is missing or is not a FragmentActivity.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity
        if (activity == null) {
            Logger.info(TAG, "route go fail,activity is null")
            return
        }
        Logger.info(TAG, "route is $route")
        if (route == null || route.trim().isBlank()) {
            Logger.info(TAG, "route is null")
            return
        }
        //支持url中出现#符号
        val trimRoute = route.trim().replace("#/","")
        var mUri = Uri.parse(trimRoute)
        val scheme = mUri.scheme
        val isHttp = "https" == scheme || "http" == scheme
        //仅处理http、https、wh类型
        if (!isHttp && "wh" != scheme) {
            Logger.info(TAG, "route scheme is unknown")
            return
        }
        // http links always count as open; a wh link counts only when its host is "open".
        var isOpen = isHttp || "open" == mUri.host
        // 非open的wh链接走旧的逻辑
        if (!isOpen) {
            // goOld receives the raw route, not trimRoute.
            goOld(route)
            return
        }
        //参数判断
        val dynamic = mUri.getQueryParameter("dynamic")
        // The "dynamic" query value is read in two formats. A single digit is a bit mask: bit 1
        // adds xToken and bit 2 adds lang, and the digit itself also becomes paramType. Longer
        // values are read one character per position: paramType, token mode, lang, uid, version.
        // For example, "21110" gives a dialog ('2'), xToken ('1'), lang and uid, but no version
        // ('0'). With the one-digit value "3", xToken and lang are added and paramType is '3'.
        var token: Char? = null
        var langMode: Char? = null
        var uidMode: Char? = null
        var versionMode: Char? = null
        val paramType: Char?

        if (dynamic != null && TextUtils.isDigitsOnly(dynamic)) {
            // Only the single-digit format can combine flags; in the long format each position is
            // compared to an exact character further down.
            if (dynamic.length == 1) {//兼容老的参数逻辑控制参数
                val paramInt: Int = dynamic.toInt() //1.xToken,2.lang
                token = if (paramInt and 1 == 1) '1' else null
                langMode = if (paramInt and 2 == 2) '1' else null
                paramType = paramInt.digitToChar()
            } else {
                paramType = if (dynamic.isNotEmpty()) dynamic[0] else null //2.弹窗H5 3.原生页面 4.内部定制逻辑
                token = if (dynamic.length > 1) dynamic[1] else null //1.拼接xToken,2.拼接token
                langMode = if (dynamic.length > 2) dynamic[2] else null //1.拼接语言
                uidMode = if (dynamic.length > 3) dynamic[3] else null //1.拼接uid
                versionMode = if (dynamic.length > 4) dynamic[4] else null //1.拼接版本号

            }
        } else {
            paramType = null
        }

        // sb collects the final URL. Parameters are appended to it in a fixed order: token, lang,
        // uid, version, then bg/useWebColor for dialogs, then caller params.
        val sb = StringBuilder()
        if (!isHttp) {//wh open链接：从path=()中解析目标
            val urlRegExp = "path=\\(.*\\)" //从[path=()]拿到自定义值
            val pattern = Pattern.compile(urlRegExp)
            val matcher: Matcher = pattern.matcher(route)
            if (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                var pathStr = route.substring(start, end)
                val newRoute = route.removeRange(start, end).toString()
                if (pathStr.endsWith("?") || pathStr.endsWith("&")) {
                    pathStr = pathStr.substring(0, pathStr.length - 1)
                }
                Logger.info(TAG, "pathStr=$pathStr newRoute=$newRoute")
                // mUri is re-parsed from the route with the path part removed. Later reads of bg,
                // heightRatio, height and useWebColor therefore see only the outer link's query.
                mUri = Uri.parse(newRoute)
                // Removes the 6-character "path=(" prefix and the closing ")". The example above
                // leaves "player?pId=12".
                pathStr = if (pathStr.startsWith("path=(")) { // 去除拼接
                    pathStr.substring(6)
                } else {
                    pathStr
                }
                if (pathStr.endsWith(")")) { // 去除拼接
                    pathStr = pathStr.substring(0, pathStr.length - 1)
                }
                Logger.info(TAG, "newPathStr=$pathStr newRoute=$newRoute")
                // isOpen now means the nested target itself is an absolute http(s) URL.
                isOpen = pathStr.startsWith("https://") || pathStr.startsWith("http://")
                val pathUri = if (isOpen) {
                    Uri.parse(pathStr)
                } else {
                    if (pathStr.startsWith("/")) {
                        Uri.parse("http://host$pathStr")
                    } else {
                        Uri.parse("http://$pathStr")
                    }
                }
                // uriPath is the path for slash-led targets and the host otherwise; goNativePage
                // and handleExLogic match on this value.
                val uriPath = if (pathStr.startsWith("/")) {
                    pathUri.path
                } else {
                    pathUri.host
                }
                // The native and custom-logic branches return before any token, lang or caller
                // params are appended, so they receive only what pathUri carries.
                if (paramType != null && paramType == '3') { //跳转原生
                    goNativePage(uriPath, pathUri, params)
                    return
                }
                if (paramType != null && paramType == '4') {
                    //内部定制类参数
                    handleExLogic(uriPath, pathUri)
                    return
                }
                // A relative, non-native target becomes an H5 page on the web host. The whdata
                // query of the target picks the base. With "2", the host is rewritten
                // ("/mainsite." to "/pic.", "/static." to "/res.") and "/h5/index.html#/" is
                // added. With "1", the plain host gets "/h5/extra/". Any other value uses the
                // rewritten host plus "/". pathStr, including its own query, is appended last.
                if (!isOpen) {//h5
                    val domain = pathUri.getQueryParameter("whdata")
                    val webHost = WebUrlProvider.getWebHost()
                    if (domain != null && domain == "2") {
                        sb.append(webHost.replace("/mainsite.", "/pic.").replace("/static.", "/res."))
                        sb.append("/h5/index.html#/")
                    } else if ("1" == domain) {
                        sb.append(webHost)
                        sb.append("/h5/extra/")
                    } else {
                        sb.append(webHost.replace("/mainsite.", "/pic.").replace("/static.", "/res."))
                        sb.append("/")
                    }
                    sb.append(pathStr)
                } else { //http https非h5
                    // An absolute nested URL is used unchanged.
                    sb.append(pathUri)
                }
            } else {
                // A wh open link without a path=( ... ) part opens nothing.
                Logger.error(TAG, "path is error")
                return
            }
        } else {
            sb.append(route)
        }
        //先拼接uri的参数
        if (token != null && token == '1') {
            // When no user session exists, the safe call yields null and toString() appends the
            // text "null" as the value.
            val session = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            addParameter(sb, "xToken", session?.token.toString())
        }
        if (token != null && token == '2') {
            val session = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            addParameter(sb, "token", session?.token.toString())
        }
        if (langMode != null && langMode == '1') {
            // Appends the device default locale's language code, for example "en", not the app's
            // chosen language.
            val lang = Locale.getDefault().language
            addParameter(sb, "lang", lang.trim())
        }
        if (uidMode != null && uidMode == '1'){
            addParameter(sb, "uid", BizHelper.getMyUid())
        }
        if (versionMode != null && versionMode == '1'){
            addParameter(sb, "version", CoreValue.getVersionName())
        }

        // 透传参数处理
        val bgColor: String? = mUri.getQueryParameter("bg")

        // Mode '2' opens an H5 dialog sized by a height ratio. Every other paramType, including
        // null, falls through to the full-screen web view.
        if (paramType != null && paramType == '2') { //按高度比例弹窗打开
            // 参数：
            // heightRatio	string	高度比例(可选，优先)
            // height	int	高度(当做比例传时，宽度为375px，如果没传heightRatio和height，默认高度比例为1)
            // useWebColor	string	状态栏颜色(可选)
            // bg	string	背景色(可选)
            var heightRatio = 1f
            // An explicit heightRatio wins. If it cannot be parsed, the exception is caught and
            // the ratio stays 1. This path does not apply the ratio ≤ 0 reset used for height.
            val heightRatioParam = mUri.getQueryParameter("heightRatio")
            if (heightRatioParam != null) {
                try {
                    heightRatio = heightRatioParam.toFloat()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else { //计算高度
                // height is scaled against a fixed width of 375. For example, height=500 gives
                // 500/375 ≈ 1.333 and height=750 gives 2.0. A non-digit value leaves the ratio at
                // 1, and height=0 gives 0, which is reset to 1.
                val heightParam = mUri.getQueryParameter("height")

                if (heightParam != null && heightParam.isNotEmpty() && TextUtils.isDigitsOnly(heightParam)) {
                    heightRatio = heightParam.toInt() * 1.0f / 375 //先屏死为375
                }
                if (heightRatio <= 0){
                    heightRatio = 1f
                }
            }
            val useWebColor = mUri.getQueryParameter("useWebColor")
            // For http routes the raw route is already in sb, so bg may already be present.
            // addParameter skips it when the exact "bg=value" text is found.
            if (bgColor != null && bgColor.trim().isNotEmpty()) {
                addParameter(sb, "bg", bgColor)
            }
            if (useWebColor != null && !useWebColor.isBlank()){
                addParameter(sb, "useWebColor", useWebColor)
            }
            if (params != null) {
                for (mutableEntry in params) {//拼接参数，不作判断处理
                    addParameter(sb, mutableEntry.key, mutableEntry.value)
                }
            }
            // Only the part before "?" is logged, so the appended tokens and ids stay out of the
            // log.
            Logger.info(TAG, "final url is ${sb.toString().substringBefore("?")}")
            Logger.info(TAG, "ratio is $heightRatio")
            // The dialog receives the ratio and the finished URL under these two Bundle keys.
            val args = Bundle().apply {
                putFloat("KEY_HEIGHT_RATIO", heightRatio)
                putString("GAME_URL", sb.toString())
            }
            RouterManager.h5GameDialog(activity, args)
        } else { //全屏打开
            // In full-screen mode bg and useWebColor are not added to the URL; bg travels only as
            // the BG_COLOR extra below.
            if (params != null) {
                for (mutableEntry in params) {//拼接参数，不作判断处理
                    addParameter(sb, mutableEntry.key, mutableEntry.value)
                }
            }
            Logger.info(TAG, "全屏H5_1 final url is ${sb.toString().substringBefore("?")}")
        // Builds the ARouter postcard for the shared web view activity, with the finished URL as
        // the "url" extra.
        val postcard: com.alibaba.android.arouter.facade.Postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/webview/XWebViewActivity")
                .withString("url", sb.toString())
        if (!TextUtils.isEmpty(routerPath)){
            postcard.withString("ROUTER_PATH", routerPath)
        }
        if (bgColor != null && bgColor.trim().isNotEmpty()) {
            postcard.withString("BG_COLOR", bgColor)
        }
        // Navigates from the FragmentActivity found at the start, with request code -1 and no
        // callback.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(activity, postcard, -1, null)
        }
    }

    /**
     * 旧的逻辑：根据一些参数判断，并交给Router拼接token等处理
     * @param route
     */
    private fun goOld(route: String) {
        // Older dispatch, used for wh links whose host is not "open" and for the URLs that the h5
        // and apph5 branches rebuild. wh links are split by host; any other scheme is opened
        // through RouterHelper.openUriWithoutTitle after the dynamic flags are applied. An unknown
        // wh host does nothing.
        if (TextUtils.isEmpty(route)) {
            return
        }
        //支持#在url中出现
        val trimRoute = route.trim().replace(SHARP, ROUTER_S)
        // uri is parsed from the "#"-replaced text, so query values keep any nested fragment as
        // ROUTER_S.
        val uri = Uri.parse(trimRoute)
        val scheme = uri.scheme
        val host = uri.host
        if ("wh" == scheme) {
            // Room id must be all digits. The room is entered only when it differs from the
            // current room session's id; otherwise the "same room" prompt is shown.
            if ("room" == host) {
                val idStr = uri.getQueryParameter("id")
                if (idStr == null || !TextUtils.isDigitsOnly(idStr)) {
                    return
                }
                val roomId = idStr.toLong()
                val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
                if (roomSession.getRoomInfo().getRoomId() != roomId) {
                    ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomId)
                } else {
                    Prompt.showDefault(AppEnv.getString(R.string.at_same_room))
                }
            } else if ("app" == host) {
                // The "path" query is either "IM" or an ARouter path that is navigated to
                // directly, with no extras.
                val path = uri.getQueryParameter("path")
                if (TextUtils.isEmpty(path)) {
                    return
                }

                // The message tab event is posted first. The chat then opens only if pId parses as
                // a Long; otherwise the method returns after the tab switch.
                if ("IM" == path) {

                    EventBus.post(CheckTabEvent("message"))

                    val playerId = uri.getQueryParameter("pId")
                    if (TextUtils.isEmpty(playerId)) {
                        return
                    }
                    val bean = JMFriendBean.createSimpleBean(playerId!!.toLongOrNull() ?: return, "", "")
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", bean).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(ActivityUtils.getTopActivity())
                } else {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation()
                }
            } else if ("videocall" == host || "voicecall" == host) {
                // cId is required. voicecall passes cType 2 (audio float view); videocall uses the
                // default of 1 (video).
                val cId = uri.getQueryParameter("cId")
                if (!TextUtils.isEmpty(cId) && cId != null) {
                    if ("voicecall" == host) {
                        queryChannel(cId, 2)
                    } else {
                        queryChannel(cId)
                    }
                }
            } else if ("h5" == host) {
                if (route.contains(")") || route.contains(")")) {
                    val webUrl = route.substring(route.indexOf("(") + 1, route.indexOf(")"))
                    if (TextUtils.isEmpty(webUrl)) {
                        return
                    }
                    var newUrl = webUrl
                    if (webUrl.contains(ROUTER_S)) {
                        newUrl = newUrl.replace(ROUTER_S, SHARP)
                    }
                    goOld(newUrl)
                } else {
                    Logger.infoMessage("url weburl is error")
                }
            } else if ("signH5" == host) {
                // Splits the decoded query on "&" and "=" without decoding again. Pairs without
                // "=" are dropped, a value containing "=" keeps only its text up to that "=", and
                // a repeated key keeps its last value. The map is sent to the server by
                // getDynamicH5.
                val params = HashMap<String, String>()
                val querys = uri.query?.split("&")
                querys?.forEach {
                    val itemPair = it.split("=")
                    if (itemPair.size > 1) {
                        params.put(itemPair.get(0), itemPair.get(1))
                    }
                }
                getDynamicH5(params)
            } else if ("apph5" == host) {
                //构造 web h5 url,
                val weburl = uri.getQueryParameter("path")

                // nToken=1 puts the session token in the uid slot passed to getExtraUrlWithUnion.
                // When "ver" is absent, adid is empty and the timestamp is the current epoch
                // seconds; when "ver" is present, the timestamp stays empty. The URL that is built
                // goes back through goOld.
                val isNToken = "1" == uri.getQueryParameter("nToken")
                var adid = uri.getQueryParameter("ver")

                val unionId = uri.getQueryParameter("unionId")
                var uid = ""
                var timestamp = ""

                if (adid == null) {
                    adid = ""
                    timestamp = (System.currentTimeMillis() / 1000).toString()
                }

                if (isNToken) {
                    val session = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
                    uid = session?.token.toString()
                }
                val extraParamUrl = WebUrlProvider.getExtraUrlWithUnion(weburl, uid, adid, timestamp, unionId ?: "")

                goOld(extraParamUrl)
            } else if ("player" == host) {//点击玩家
                // pId must be non-empty digits. type "home" opens MyUserinfoActivity with that id
                // and room_type 0; any other type posts a TimedEntry event for the id instead.
                val uid = uri.getQueryParameter("pId")

                if (uid != null && TextUtils.isDigitsOnly(uid) && (!TextUtils.isEmpty(uid))) {
                    val type = uri.getQueryParameter("type")
                    if ("home" == type) { //进自己个人页
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/zone/MyUserinfoActivity").withLong("playerid", uid.toLong()).withLong("room_type", 0L).navigation()
                    } else {
                        EventBus.post(TimedEntry(uid.toLong(), true))
                    }
                }
            } else if ("egg" == host) {
                // The cast requires the top activity to be a non-null FragmentActivity.
                RouterManager.showMagicCube(ActivityUtils.getTopActivity() as FragmentActivity)
            } else if ("halfH5" == host) {
                // Parentheses are stripped from webUrl and ROUTER_S is restored to "#". This
                // undoes the replacement done before parsing.
                val scheme = uri.getQueryParameter("scheme")
                var webUrl = uri.getQueryParameter("webUrl")
                if (!webUrl.isNullOrEmpty()) {
                    webUrl = webUrl.replace("(", "")
                            .replace(")", "")
                    if (webUrl.contains(ROUTER_S)) {
                        webUrl = webUrl.replace(ROUTER_S, SHARP)
                    }
                }


                // Same 375-based scaling as in go: height=750 gives 2.0. A missing, non-digit or
                // zero height leaves the ratio at 1.
                var heightRatio = 1f
                val height = uri.getQueryParameter("height")
                val isParamError = height.isNullOrEmpty() || !TextUtils.isDigitsOnly(height)
                if (!isParamError) {
                    heightRatio = height!!.toInt() * 1.0f / 375 //先屏死为375
                }
                if (heightRatio <= 0) {
                    heightRatio = 1f
                }

                // Only scheme "HKYS" with a URL opens the half-screen dialog. lang is "zh" or "en"
                // when the device language matches, and "ar" for any other language. The query is
                // attached with "?", so webUrl is expected to have none of its own.
                if ("HKYS" == scheme && !webUrl.isNullOrEmpty()) {//半屏打开
                    val deflang = Locale.getDefault().language.trim { it <= ' ' }
                    var url: String
                    url = if ("zh" == deflang) {
                        deflang
                    } else {
                        if ("en" == deflang) {
                            "en"
                        } else {
                            "ar"
                        }
                    }
                    // A missing session or profile makes uid the text "null".
                    val uid = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id.toString()
                    val token = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.token
                    val args = Bundle().apply {
                        // uid and token go only to the app's own pages
                        putString("GAME_URL", if (WebUrlProvider.isWebHostUrl(webUrl)) "$webUrl?uid=$uid&lang=$url&token=$token" else "$webUrl?lang=$url")
                        putFloat("KEY_HEIGHT_RATIO", heightRatio)
                    }
                    RouterManager.h5GameDialog(ActivityUtils.getTopActivity() as FragmentActivity, args)
                } else {//全屏打开
                    // Every other case, including a missing webUrl, opens the window-style web
                    // view. KEY_URL is empty when webUrl is missing.
                    val args = Bundle().apply {
                        putFloat("KEY_HEIGHT_RATIO", heightRatio)
                        putString("KEY_URL", webUrl ?: "")
                    }
                    RouterManager.windowStyleWebView(ActivityUtils.getTopActivity() as FragmentActivity, args)
                }
            }
        } else {
            val dynamic = uri.getQueryParameter("dynamic")
            val sb = StringBuilder(route)
            if (!TextUtils.isEmpty(dynamic) && TextUtils.isDigitsOnly(dynamic)) {
                val dynamicFlags = dynamic!!.toInt()
                val isNeedToken = dynamicFlags and 1 == 1
                if (isNeedToken) {
                    sb.append("&xToken=")
                    val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
                    sb.append(userSession?.token)
                }
                val isNeedLang = dynamicFlags and 2 == 2
                if (isNeedLang) {
                    //语言
                    val deflang = Locale.getDefault().language.trim { it <= ' ' }
                    // lang=zh,en,ar
                    val lang: String = when (deflang) {
                        "zh" -> deflang
                        "en" -> "en"
                        else -> "ar"
                    }
                    sb.append("&lang=")
                    sb.append(lang)
                }
            }
            RouterHelper.openUriWithoutTitle(Uri.parse(sb.toString()), ActivityUtils.getTopActivity(), null)
        }
    }

    internal fun addParameter(sb: StringBuilder?, key: String?, value: Any?){
        if (sb == null){
            return
        }
        val str = sb.toString()
        if (str.contains(key.toString() + "=" + value)) {
            return
        }
        if (str.endsWith("?")) {
            sb.append(key)
            sb.append("=")
            sb.append(value)
        } else if (str.contains("?")) {
            sb.append("&")
            sb.append(key)
            sb.append("=")
            sb.append(value)
        } else {
            sb.append("?")
            sb.append(key)
            sb.append("=")
            sb.append(value)
        }
    }

    /**
     * Opens native screens for wh open links with paramType '3'. Call links and the gift headline
     * detail are handled first and return; every other uriPath is matched in the when block below.
     * Unknown names are used directly as ARouter paths.
     */
    private fun goNativePage(uriPath: String?, pathUri: Uri, params: Map<String, String>?) {
        Logger.info(TAG, "pathApp == $uriPath")

        // type 1 covers both call names and type 2 both spellings of the gift detail; 0 falls
        // through to the when block.
        var type = 0
        if (uriPath != null) {
            when (uriPath) {
                "voicecall", "videocall" -> type = 1
                "/gift/giftHeadlinesDetail", "giftHeadlinesDetail" -> type = 2
            }
        }
        // uriPath decides audio (2) or video (default) for queryChannel.
        if (type == 1) {
            val cId = pathUri.getQueryParameter("cId")
            if (!TextUtils.isEmpty(cId) && cId != null) {
                if (uriPath == "voicecall") {
                    queryChannel(cId!!, 2)
                } else {
                    queryChannel(cId!!)
                }
            }
            return
        } else if (type == 2){//特殊处理一：礼物卡详情、兼容/gift/giftHeadlinesDetail?_data...
            // Cuts from "data=" to the last "_" after it, drops "data=", and turns every "_" into
            // "=". For example, "...?data=x_1_" gives "data=x_1_", then "x=1=". Without "data=",
            // the whole URI string is kept and only the underscores change.
            var dataPara:String = pathUri.toString()
            val dase:Int = dataPara.indexOf("data=")
            val dend:Int = dataPara.lastIndexOf("_")
            if (dase >= 0){
                dataPara = if (dend>=0 && dend > dase) {
                    dataPara.substring(dase, dend + 1)
                } else {
                    dataPara.substring(dase)
                }
            }
            dataPara = dataPara.replace("data=", "")
                    .replace("_","=")
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/gift/giftHeadlinesDetail").withString("GIFT_CARD_DATA", dataPara).navigation(ActivityUtils.getTopActivity())
            return
        }

        when (uriPath) {
            "/mine/recharge" -> {
                // A missing or non-digit pageType falls back to entry type 5.
                val pageType = pathUri.getQueryParameter("pageType") ?: ""
                val entryType = if (!TextUtils.isEmpty(pageType) && TextUtils.isDigitsOnly(pageType)) {
                    pageType.toInt()
                } else {
                    5
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/recharge").withInt("RECHARGE_ENTRY_TYPE", entryType).navigation(ActivityUtils.getTopActivity())
            }
            "ramadanDialog" -> mainHandler.postDelayed({
                // Runs on mainHandler 1000 ms after the route, with the home logic provider taken
                // from the global Koin context.
                GlobalContext.get().get<IHomeLogicProviderInterface>().popRamadanSignDialogWhenStart()
            }, 1000)
            "messagetab" -> {
                // messagetab, hoomRoomPage and homeDiscoverPage all open HallActivity with
                // SUB_PAGE set to the route name itself.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/HallActivity").withString("SUB_PAGE", "messagetab").navigation()
            }
            "hoomRoomPage" -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/HallActivity").withString("SUB_PAGE", "hoomRoomPage").navigation()
            }
            "homeDiscoverPage" -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/HallActivity").withString("SUB_PAGE", "homeDiscoverPage").navigation()
            }
            "player" -> {
                // pId must parse as a Long; a missing or bad id only logs and returns.
                val uid = pathUri.getQueryParameter("pId")

                if (uid == null) {
                    Logger.info(TAG, "user id is null")
                    return
                }
                val userId: Long
                try {
                    userId = uid.toLong()
                } catch (e: Exception) {
                    Logger.info(TAG, "user id is Incorrect")
                    return
                }

                //点击玩家
                val type = pathUri.getQueryParameter("type")
                // type "1" opens the user's own page. Otherwise an info card dialog opens, but
                // only when the top activity is a FragmentActivity; if not, nothing is shown.
                if ("1" == type) { //进自己个人页
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/zone/MyUserinfoActivity").withLong("playerid", userId).withLong("room_type", 0L).navigation()
                } else {
                    val bean = JMVisitBean()
                    bean.playerId = userId
                    val activity: Activity? = ActivityUtils.getTopActivity()
                    if (activity is FragmentActivity) {
                        RouterManager.userInfoCardDialog(activity, bean)
                    }
                }
            }
            "successDialog" -> {
                // gold defaults to 0 when it is missing, non-digit or too large for an Int. type
                // "0" and "1" post BindingPhoneSuccess with true and false respectively; any other
                // type posts nothing.
                val gold = pathUri.getQueryParameter("gold") ?: "0"
                val mesg = pathUri.getQueryParameter("mesg") ?: ""
                val type = pathUri.getQueryParameter("type") ?: ""
                var goldInt = 0
                if (TextUtils.isDigitsOnly(gold)) {
                    goldInt = gold.toIntOrNull() ?: 0
                }
                if (type == "0") {
                    EventBus.post(BindingPhoneSuccess(true, mesg, goldInt, false))
                } else if (type == "1") {
                    EventBus.post(BindingPhoneSuccess(false, mesg, goldInt, false))
                }
            }
            "egg" -> {
                ServiceLocator.getService(EggViewProvider::class.java).showMagicCube()
            }
            "room" -> {
                // Only a digit id greater than 0 enters a room. The gift panel and the privilege
                // dialog share the same action and index keys; when both tab ids are given, the
                // avatar frame values are written last and win.
                val idStr = pathUri.getQueryParameter("id")
                // gif赛道
                val gifTabId = pathUri.getQueryParameter("gifTabId")
                // 头像框赛道
                val avatarFrameTabId = pathUri.getQueryParameter("avatarFrameTabId")
                Logger.info(TAG, "roomId=$idStr, gifTabId=$gifTabId, avatarFrameTabId=$avatarFrameTabId")
                if (idStr != null && TextUtils.isDigitsOnly(idStr)) { //进房参数可携带
                    var roomId = idStr.toLong()
                    if (roomId > 0) {
                        val params = HashMap<String, String>()
                        if (!TextUtils.isEmpty(gifTabId)) {
                            params[RoomIntentKeys.ACTION_KEY] = RoomIntentKeys.ACTION_VALUE_OPEN_GIFT_PANEL
                            params[RoomIntentKeys.SUB_PAGE_INDEX_KEY] = gifTabId ?: ""
                        }
                        if (!TextUtils.isEmpty(avatarFrameTabId)) {
                            params[RoomIntentKeys.ACTION_KEY] = RoomIntentKeys.ACTION_VALUE_OPEN_PRIVILEGE_DIALOG
                            params[RoomIntentKeys.SUB_PAGE_INDEX_KEY] = avatarFrameTabId ?: ""
                        }
                        // Already in that room: the prompt is shown only when the top activity is
                        // the room controller (matched by simple class name). From any other
                        // screen, enterRoom is called again with the params.
                        val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
                        if (roomSession.getRoomInfo().getRoomId() != roomId) {
                            ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomId, params)
                        } else {
                            if (ActivityUtils.getTopActivity()?.javaClass?.simpleName == JMImConstant.ROOM_CONTROLLER_NAME) {
                                Prompt.showDefault(AppEnv.getString(R.string.at_same_room))
                            } else {
                                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomId, params)
                            }
                        }
                    }
                }
            }
            "IM" -> {

                // The message tab event is posted even when pId is empty; the chat opens only for
                // a non-empty pId.
                EventBus.post(CheckTabEvent("message"))

                var playerId = pathUri.getQueryParameter("pId") ?: ""
                if (!TextUtils.isEmpty(playerId)) {
                    openIMChatPage(playerId)
                }
            }
            "signH5" -> {
                // Same query-splitting rules as the signH5 branch in goOld, applied to the nested
                // target's query.
                val params = HashMap<String, String>()
                val querys = pathUri.query?.split("&")
                querys?.forEach {
                    val itemPair = it.split("=")
                    if (itemPair.size > 1) {
                        params.put(itemPair.get(0), itemPair.get(1))
                    }
                }
                getDynamicH5(params)
            }
            "EditPersonalInfo" -> {//个人资料
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/EditPersonalInfo").navigation()
            }
            else -> try {//指无参数转化
                // Any other name is used as an ARouter path with no extras; exceptions from
                // building or navigating are only logged.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build(uriPath).navigation()
            } catch (e: Exception) {
                Logger.error(TAG, e.message)
            }
        }
    }

    /**
     * Custom actions for wh open links with paramType '4'. An unknown uriPath does nothing.
     */
    private fun handleExLogic(uriPath: String?, uri: Uri) {
        Logger.info(TAG, "outter uri == $uri $uriPath")
        when (uriPath) {
            "addIntimacy" -> {
                // pId must be non-empty digits before the follow request is sent.
                val playerId = uri.getQueryParameter("pId") ?: ""

                Logger.info(TAG, "addIntimacy--->playerId=$playerId")

                if (!TextUtils.isDigitsOnly(playerId) || TextUtils.isEmpty(playerId)) {
                    return;
                }

                val req = JmRoomExt.FollowUserRoomV2Req()
                val id = playerId.toLong()
                req.playerId = id
                object : RoomRequest.FollowRoomV2Request(req) {
                    override fun onResponse(res: JmRoomExt.FollowUserRoomV2Res, isCache: Boolean) {
                        super.onResponse(res, isCache)
                        Logger.info(TAG, "[FollowUserRoomV2] onResponse:" + res)
                        // A roomId above 0 means the player is in a room that can be joined. It is
                        // entered unless it is already the current room, in which case the prompt
                        // is shown on the UI thread. Any other roomId opens the IM chat with the
                        // player instead.
                        if (res.roomId > 0) {
                            Logger.info(TAG, "addIntimacy--->当对方在房间时默认跟随对方进房" + ", roomId=" + res.roomId + ", playerId=" + playerId)
                            val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
                            if (roomSession.getRoomInfo().getRoomId() == res.roomId) {
                                runOnUi {
                                    Prompt.showDefault(AppEnv.getString(R.string.at_same_room))
                                }
                                return
                            }
                            // The player's id is passed both as a number and as text to enterRoom.
                            ServiceLocator.getService(RoomNavigator::class.java).enterRoom(res.roomId, id, id.toString()) //进房
                        } else { //不在房间或者锁房时跳转IM聊天页
                            Logger.info(TAG, "addIntimacy--->不在房间或者锁房时跳转至双方IM聊天窗" + ", roomId=" + res.roomId + ", playerId=" + playerId)
                            openIMChatPage(playerId)
                        }
                    }

                    /**
                     * Errors are only logged; the user sees nothing.
                     */
                    override fun onError(error: DataException, isCache: Boolean) {
                        super.onError(error, isCache)
                        Logger.error(TAG, "[FollowUserRoomV2] onError:$error")
                    }
                }.execute()
            }
            "goLove" -> {
                //goLove ID roomId
                val roomId = uri.getQueryParameter("id") ?: ""
                // goLove enters the given room directly, without comparing it to the current room.
                Logger.info(TAG, "goLove--->跳转至固定房间, roomId=$roomId")
                if (TextUtils.isEmpty(roomId) || !TextUtils.isDigitsOnly(roomId)) {
                    return;
                }
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomId.toLong())
            }
            "userTx" -> {
                // userTx starts the web auth flow, which ends by opening a URL outside the app.
                getWebAuthToken()
            }
        }
    }

    /**
     * Builds a minimal friend bean from the id alone. It opens ChatActivity with CLEAR_TOP and no
     * explicit context.
     */
    internal fun openIMChatPage(playerId: String?) {
        val bean = JMFriendBean.createSimpleBean(playerId, "", "")
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/im/ui/ChatActivity")
                .withSerializable("FriendBean", bean)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()

    }

    /**
     * Asks the call service for a channel's status. Only status 1 in the response shows a float
     * view: audio for cType 2, video for any other value. Errors and other statuses only log.
     */
    private fun queryChannel(channel: String, cType: Int = 1) {
        Logger.infoMessage("start to queryChannel info channel:$channel")

        // The request object carries the channel id; getRspProxy and getFuncName supply the empty
        // response type and the remote function name.
        val queryChannelStatusReq = JmCallsvcExt.QueryChannelStatusReq()
        queryChannelStatusReq.channel = channel
        object : CallSvcRequest<JmCallsvcExt.QueryChannelStatusReq, JmCallsvcExt.QueryChannelStatusRes>(queryChannelStatusReq) {
            override fun getRspProxy(): JmCallsvcExt.QueryChannelStatusRes {
                return JmCallsvcExt.QueryChannelStatusRes()
            }

            override fun getFuncName(): String {
                return "QueryChannelStatus"
            }

            override fun onError(error: DataException, isCache: Boolean) {
                super.onError(error, isCache)
                error.printStackTrace()
                Logger.infoMessage("queryChannel fail :  $error")
            }

            /**
             * The ViewCallEvent copies the call info, app id and token from the response.
             */
            override fun onResponse(res: JmCallsvcExt.QueryChannelStatusRes?, isCache: Boolean) {
                super.onResponse(res, isCache)
                Logger.infoMessage("queryChannel success")
                if (res != null && res.status == 1) {
                    val event = JMEventProfile.ViewCallEvent(res.callInfo)
                    event.setAppId(res.appId)
                    event.setToken(res.token)
                    // The float view is shown on the UI thread via ThreadUtils.
                    ThreadUtils.runOnUiThread {
                        if (cType == 2) {
                            AudioCallFloatView.show(event)
                        } else {
                            VideoCallFloatView.show(event)
                        }
                    }
                }
            }
        }.execute()
    }

    /**
     * Sends the collected query map to the server and passes the returned body back into
     * go(String). That route is then checked again against the current top activity, with no extra
     * params.
     */
    fun getDynamicH5(params: Map<String, String>) {
        val req = JmIndexExt.GetSignH5UrlReq()
        req.params = params
        object : IndexExtRequest.QuerySignH5UrlRequest(req) {
            override fun onError(error: DataException, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.infoMessage("QuerySignH5Url onError:${error.message}")
            }

            override fun onResponse(response: JmIndexExt.GetSignH5UrlRes, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.infoMessage("QuerySignH5Url Success")
                // go returns quietly if the body is null or blank.
                go(response.body)
            }
        }.execute()
    }

    /**
     * Requests a web auth token. On success it builds a URL with abc (the auth request token), xyz
     * (part of the device id) and lang, then opens it with ACTION_VIEW outside the app. Errors are
     * only logged.
     */
    fun getWebAuthToken() {
        val req = JmUserExt.NewAuthTokenReq()
        object : UserExtRequest.WebAuthTokenRequest(req) {
            override fun onError(error: DataException?, isCache: Boolean) {
                Logger.errorWithException(TAG, "getWebAuthToken error=", error)
            }

            override fun onResponse(res: JmUserExt.NewAuthTokenRes?, isCache: Boolean) {
                // URL building and startActivity run on mainHandler.
                mainHandler.post(Runnable {
                    val sbUrl = StringBuilder(res?.url.toString())
                    // A missing response makes both the base URL and the abc value the text
                    // "null".
                    addParameter(sbUrl, "abc", res?.authReqToken.toString())

                    val deviceId = DeviceUtils.getDeviceId()

                    // Picks a start index from a time-seeded Random. If at least 5 characters
                    // remain from there, the 5 characters starting at that index are used;
                    // otherwise the prefix before the index is used. For a 16-character id, index
                    // 7 gives characters 7 to 11, and index 13 gives the first 13 characters.
                    val timeSeed = System.currentTimeMillis()
                    val random = Random(timeSeed)
                    val num1 = random.nextInt(0, deviceId.length)
                    Logger.info(TAG, "num1 $num1")
                    var subStr: String
                    subStr = if (Math.abs(deviceId.length - num1) >= 5) {
                        deviceId.substring(num1, num1 + 5)
                    } else {
                        deviceId.substring(0, num1)
                    }
                    addParameter(sbUrl,"xyz",subStr)

                    //阿语、英语参数类型
                    if (LocaleHelper.isLocalAr()) {
                        // Only Arabic and English are sent: "ar" when LocaleHelper reports Arabic,
                        // "en" otherwise.
                        addParameter(sbUrl,"lang","ar")
                    } else {
                        addParameter(sbUrl,"lang","en")
                    }

                    Logger.info(TAG, "web auth url==== ${sbUrl.toString().substringBefore("?")}")
                    val uri = Uri.parse(sbUrl.toString())
                    // The URL is opened through an implicit VIEW intent from the top activity, so
                    // a browser or another handler outside the app shows it.
                    ActivityUtils.getTopActivity().startActivity(Intent(Intent.ACTION_VIEW, uri))
                })
            }
        }.execute()
    }
}
