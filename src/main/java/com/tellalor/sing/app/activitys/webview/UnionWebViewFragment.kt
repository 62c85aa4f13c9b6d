/*
 * Hosts a web page in a fragment and links it to native screens. setView reads the launch
 * arguments (URL, title, toolbar, back button and share settings). It then clears the WebView
 * cache and cookies, sets session and version cookies, adds a JS bridge named android, and loads
 * the URL with a timestamp query. IWebView overrides let callers load URLs, run page JS functions,
 * share, set titles and control back handling, while the bridge lets the page restyle the toolbar,
 * open profiles, rooms and invites, and start recharges. Back presses go first to the page when it
 * has asked for them, then to WebView history, then to the base fragment, and closing is handed to
 * an OnDestroyListener.
 */
package com.tellalor.sing.app.activitys.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.lansabex.bridge.JSBridge
import com.lansabex.core.TaskExecutor
import com.lansabex.widget.HWebChromeClient
import com.lansabex.widget.HWebView
import com.lansabex.widget.HWebViewClient
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.renvovia.basic.Ret
import com.dalvenix.core.CoreValue
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.common.uitls.JUYoungModeUtils
import com.tellalor.sing.app.me.bean.JMPlayerData
import com.tellalor.sing.app.room.data.beans.InviteJoinGuildInfoBean
import com.tellalor.sing.app.web.WHWebviewClient
import com.tellalor.sing.app.web.WebUrlIntercepter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.UnionUnreadMsgEvent
import com.tellalor.sing.share.ShareManager
import com.tellalor.sing.share.ShareParam
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R

import event.EventBus
import app.friend.FriendNoviceCache
import app.jsbridge2.WebJsBridge
import kotlinx.coroutines.launch
import app.log.Logger
import music.MusicService
import pay.PayModule
import app.room.RoomNavigator
import com.alibaba.android.arouter.facade.callback.NavCallback
import app.router.RouterHelper
import com.alibaba.android.arouter.facade.Postcard
import router.Router
import app.service.ServiceLocator
import toast.ToastUtil

import java.io.File

class UnionWebViewFragment : MVPBaseFragment<IWebView, UnionWebViewPresenter>(), IWebView {


    companion object {
        private const val TAG = "WebViewFragment"
        /**
         * Both constants are javascript: URLs run through loadUrl by loadJsFunction; they call
         * functions the page itself must define, WHRefreshPage and hardwareBackPress.
         */
        private const val LOAD_JS_FUNCTION_H5_REFRESH = "javascript:WHRefreshPage()"
        private const val LOAD_JS_FUNCTION_HARDWARE_BACK_PRESS = "javascript:hardwareBackPress()"
    }

    private lateinit var tvTitle: TextView
    private lateinit var webView: HWebView
    private lateinit var mUnionBackBtn: ImageView
    private lateinit var refreshBtn: ImageView
    private lateinit var mToolbar: ConstraintLayout
    /**
     * Loaded once in initAnim during setView and started on every tap of the refresh button.
     */
    private var refreshingAnimation: RotateAnimation? = null

    //标题
    private var mTitle = ""

    //地址
    private var mUrl = ""

    //是否允许退出webView
    private var mCanLeave = true

    //是否显示ToolBar，默认显示
    private var mIsShowTitle = true

    //是否显示ToolBar背景,默认显示
    private var mIsShowTitleBackground = true

    //是否显示分享
    private var mIsShare = false

    //分享类型
    private var mShareType = ""

    //分享地址
    private var mShareUrl = ""

    //分享内容
    private var mContent = ""

    //分享缩略图
    private var mThumb = ""

    //分享标题
    private var mShareTitle = ""

    //是否显示返回按钮
    private var mIsShowBackBtn = true

    /**
     * Created lazily on the first share() call with the current activity, then reused.
     */
    private var mShareManager: ShareManager? = null
    /**
     * Set by the host; destroy() only notifies it, so with no listener set the close path of the
     * back button does nothing.
     */
    private var mOnDestroyListener: OnDestroyListener? = null

    override fun createPresenter(): UnionWebViewPresenter {
        return UnionWebViewPresenter()
    }

    override fun initBefore() {

    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_union_webview
    }


    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun findView() {
        webView = findViewById(R.id.webView) as HWebView
        mUnionBackBtn = findViewById(R.id.mUnionBackBtn) as ImageView
        refreshBtn = findViewById(R.id.refreshBtn) as ImageView
        mToolbar = findViewById(R.id.mToolbar) as ConstraintLayout
        tvTitle = findViewById(R.id.tvTitle) as TextView
    }

    /**
     * Order matters: initArgs must run before the toolbar setup and initWebView, because both read
     * the fields it fills. The share view is prepared only when the toolbar is shown and shareType
     * is "0" or "1".
     */
    override fun setView() {
        StatusBarUtils.setPaddingTopForStatusBar(requireActivity(), mToolbar)
        StatusBarUtils.setStatusBarLightFont(requireActivity())
        initAnim()
        initArgs()

        if (mIsShowTitle) {
            if (mShareType == "0" || mShareType == "1") {
                initShareView()
            }
            setTitle(mTitle)
            setBackButtonVisible(mIsShowBackBtn)
        }
        initWebView()

    }

    override fun setListener() {
        // Runs the same chain as a hardware back press; the host is told to close through
        // destroy() only when nothing consumed the press.
        mUnionBackBtn?.setOnClickListener {
            if (!onBackPressedSupport()) {
                destroy()
            }
        }
        refreshBtn?.setOnClickListener {
            refreshBtn?.startAnimation(refreshingAnimation)
            // The refresh is left to the page's WHRefreshPage function rather than
            // WebView.reload(); a delay of 0 still posts to the next turn of the UI loop.
            loadJsFunction(LOAD_JS_FUNCTION_H5_REFRESH, 0)
        }
    }

    private fun initAnim() {
        refreshingAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.refresh_rotating
        ) as RotateAnimation
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun goCharge() {
        ServiceLocator.getService(PayModule::class.java).payManager.goCharge(context)
    }


    /**
     * A null bundle or missing keys leave the defaults above: empty strings, toolbar and back
     * button shown, and leaving allowed.
     */
    private fun initArgs() {
        arguments?.let {
            mTitle = it.getString("title", "")
            mIsShowBackBtn = it.getBoolean("isShowBackBtn", true)
            mUrl = it.getString("url", "")
            mCanLeave = it.getBoolean("canLeave", true)
            mIsShowTitle = it.getBoolean("isShowToolbar", true)
            mIsShowTitleBackground = it.getBoolean("isShowToolbarBackground", true)
            mShareType = it.getString("shareType", "")
            mShareUrl = it.getString("shareUrl", "")
            mContent = it.getString("content", "")
            mThumb = it.getString("thumb", "")
            mShareTitle = it.getString("shareTitle", "")
        }
    }


    /**
     * Replaces the value read from the arguments; share() later checks for "0" to decide between a
     * local copy and the remote image.
     */
    override fun setShareType(shareType: String) {
        mShareType = shareType
    }

    /**
     * Fills an empty share text with the default string resource; a non-empty content argument is
     * kept.
     */
    private fun initShareView() {
        TextUtils.isEmpty(mShareUrl)//分享地址
        if (TextUtils.isEmpty(mContent)) {
            mContent = getString(R.string.skin_common_share_content)
        }
    }

    fun setOnDestroyListener(onDestroyListener: OnDestroyListener) {
        mOnDestroyListener = onDestroyListener
    }


    private fun initWebView() {
        // clearCache removes every cookie, so it must run before initCookie or the session and
        // version cookies would be wiped again; it also creates the CookieSyncManager instance
        // that synCookies uses.
        clearCache()
        initCookie()
        JSBridge.registJSBridgeClient(JMLiveApi::class.java)
        // The user agent becomes the default string plus a space, CoreValue.tag and a slash.
        webView.settings.userAgentString =
            webView.settings.userAgentString + " " + CoreValue.tag + "/"
        webView.setWebViewClient(WHWebviewClient())
        webView.webChromeClient = WebViewChromeClient()
        // With a transparent color and alpha 0, whatever lies behind the WebView shows wherever
        // the page paints no background.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.background.alpha = 0

        val jsBridge = WebJsBridge(requireActivity())
        jsBridge.setListener(object : WebJsBridge.JsBridgeListener {
                override fun uploadFile(i: Int) {

                }

                override fun H5Close() {
                    // Finishes the whole host activity, not just this fragment.
                    requireActivity().finish()
                }

                override fun setToolbarStyle(style: Int, isShowToolbar: Int) {
                    // Returns early when the fragment is detached, since requireActivity would
                    // throw; any other error is logged and ignored.
                    if (activity == null) return
                    try {
                        // style 0 gives dark status bar text, any other value light; isShowToolbar
                        // 1 shows the toolbar and any other value hides it.
                        if (style == 0) {
                            StatusBarUtils.setStatusBarDarkFont(requireActivity())
                        } else {
                            StatusBarUtils.setStatusBarLightFont(requireActivity())
                        }
                        mToolbar.visibility = if (isShowToolbar == 1) View.VISIBLE else View.GONE
                    } catch (e: Exception) {
                        Logger.errorMessage(e.message)
                    }
                }

                override fun setTitleStyle(
                    style: Int,
                    showTitleName: Int,
                    showRefreshBt: Int
                ) {

                    if (activity == null) return
                    try {
                        // style 0 pairs dark status bar text with black icons and title, any other
                        // value light text with white tint; only the value 1 shows the refresh
                        // button or the title.
                        if (style == 0) {
                            StatusBarUtils.setStatusBarDarkFont(requireActivity())
                            mUnionBackBtn?.setColorFilter(Color.BLACK)
                            tvTitle?.setTextColor(Color.BLACK)
                            refreshBtn?.setColorFilter(Color.BLACK)
                        } else {
                            StatusBarUtils.setStatusBarLightFont(requireActivity())
                            mUnionBackBtn?.setColorFilter(Color.WHITE)
                            tvTitle?.setTextColor(Color.WHITE)
                            refreshBtn?.setColorFilter(Color.WHITE)
                        }
                        refreshBtn?.visibility =
                            if (showRefreshBt == 1) View.VISIBLE else View.GONE
                        tvTitle?.visibility = if (showTitleName == 1) View.VISIBLE else View.GONE
                    } catch (e: Exception) {
                        Logger.errorMessage(e.message)
                    }
                }

                override fun H5EnterUserHomepage(userId: Long) {
                    Logger.info("H5----", "进入个人主页")
                    // userId is passed through unchecked, unlike H5EnterRoom, which ignores ids of
                    // 0 or below.
                    Router.getInstance().build("/user/zone/MyUserinfoActivity")
                        .withLong("playerid", userId)
                        .withLong("room_id", 0)
                        .withLong("room_type", 0)
                        .navigation()
                }

                override fun H5EnterRoom(roomId: Long) {
                    Logger.info("H5----", "进入房间" + roomId)
                    if (roomId > 0) {
                        ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomId)
                    }
                }

                override fun recharge(activityId: Int, type: Int, payChannelType: Int) {
                    if (activityId <= 0) return
                    // Runs on lifecycleScope, so the request is cancelled if the fragment is
                    // destroyed first. On success only the first product's id goes to the recharge
                    // screen, and a null or empty list opens nothing.
                    lifecycleScope.launch {
                        when (val result =
                            mPresenter.getRechargeInfo(activityId, type)) {
                            is Ret.Success -> {
                                result.value?.list?.let { list ->
                                    if (list.isNotEmpty()) {
                                        Router.getInstance().build("/mine/recharge")
                                            .withString("RECHARGE_PRODUCT_ID", list[0].productId)
                                            .navigation(activity)
                                    }
                                }

                            }
                            is Ret.Failure -> {
                                ToastUtil.showToast(result.errorMessage)
                            }
                        }
                    }
                }

                override fun readUnionMsg() {
                    // Only posts a new UnionUnreadMsgEvent; the fragment keeps no unread state of
                    // its own.
                    EventBus.post(UnionUnreadMsgEvent())
                }

                override fun onCheckInSuccess(jsonData: String?) {
                }

                override fun isPopDisabled(isOpen: Boolean) {
                }

                override fun openVIPPrivacySetting() {
                    Router.getInstance().build("/user/ui/setting/PrivacySettingActivity")
                        .navigation(this@UnionWebViewFragment.requireActivity())
                }

                // Needs JSON matching InviteJoinGuildInfoBean whose union has an id above 0 and a
                // non-empty name and icon, or nothing opens. For example, a union with id 0 is
                // dropped silently, and malformed JSON is caught and logged.
                override fun goInviteUser(unionInfoJson: String) {
                    if (TextUtils.isEmpty(unionInfoJson)) return
                    try {
                        var model =
                            GsonUtils.fromJson<InviteJoinGuildInfoBean>(
                                unionInfoJson,
                                InviteJoinGuildInfoBean::class.java
                            )
                        model?.union?.takeIf { it.id > 0 && !TextUtils.isEmpty(it.name) && !TextUtils.isEmpty(it.icon) }
                            ?.let { union ->
                                Router.getInstance()
                                    .build("/user/ui/setting/GuildInviteActivity")
                                    .withLong("UNION_ID", union.id)
                                    .withString(
                                        "UNION_NAME",
                                        union.name
                                    )
                                    .withString("UNION_ICON", union.icon)
                                    .navigation(this@UnionWebViewFragment.requireActivity())
                            }
                    } catch (e: Exception) {
                        Logger.errorMessage(e.message)
                    }
                }
            })
        // Exposes the bridge to page scripts as window.android; it is added before the first load
        // below because a WebView interface only appears to pages loaded after it is added.
        webView.addJavascriptInterface(
            jsBridge,
            "android"
        )
        // The first load is posted to the UI thread and goes through WebUrlIntercepter with the
        // timestamped URL; any exception there is only logged.
        TaskExecutor.runTaskOnUiThread(Runnable {
            try {
                WebUrlIntercepter.shouldLoadUrlByRule(
                    webView,
                    getUri(mUrl)
                )
            } catch (e: Exception) {
                Logger.error(TAG, e.message)
            }
        })

    }

    private fun initCookie() {
        // Both cookies are scoped to the getDomain value with path / and are set against mUrl, so
        // mUrl must already be filled by initArgs.
        synCookies("miza-key=" + ServiceLocator.getService(IJMUserService::class.java).userSession?.token + ";domain=" + getDomain() + ";path=/")
        synCookies("Version=" + CoreValue.getVersionName() + ";domain=" + getDomain() + ";path=/")
    }

    private fun getDomain(): String {
        return ".webapp.example"
    }


    /**
     * Accepts cookies, stores this one for mUrl and flushes to storage;
     * CookieSyncManager.getInstance needs the createInstance call that clearCache makes first.
     */
    private fun synCookies(cookie: String) {
        val manager = CookieManager.getInstance()
        manager.setAcceptCookie(true)
        manager.setCookie(mUrl, cookie)
        manager.flush()
        CookieSyncManager.getInstance().sync()
    }


    /**
     * When isJumpLogin is true, logs out with flags (false, true) and closes through destroy().
     * Otherwise it logs out with (true, false) and clears the novice cache, player config and egg
     * setting while the page stays open.
     */
    override fun quitLogin(isJumpLogin: Boolean) {
        Logger.infoFormatted(TAG, "quitLogin isJumpLogin = %b", isJumpLogin)
        if (isJumpLogin) {
            ServiceLocator.getService(IJMUserService::class.java).loginManager?.logout(false, true)
            destroy()
        } else {
            FriendNoviceCache.getInstance().updateNovices(null)
            //退出登录
            ServiceLocator.getService(IJMUserService::class.java).loginManager?.logout(true, false)
            ServiceLocator.getService(MusicService::class.java).musicContext.cleanPlayerConfig()
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.clearEggSetting()
        }
    }

    override fun setBackButtonVisible(isVisible: Boolean) {
        Logger.infoFormatted(TAG, "setBackButtonVisible isVisible = %b", isVisible)
        if (isVisible) {
            mUnionBackBtn?.visibility = View.VISIBLE
        } else {
            mUnionBackBtn?.visibility = View.GONE
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Set from outside through setIsCanGoBack; while true, back presses go to the page's
     * hardwareBackPress instead of WebView history.
     */
    private var mIsCanGoBack = false
    override fun setIsCanGoBack(isCanGoBack: Boolean) {
        Logger.infoFormatted(TAG, "setIsCanGoBack isCanGoBack = %b", isCanGoBack)
        mIsCanGoBack = isCanGoBack
    }


    /**
     * Each URL loaded here gets the t timestamp from getUri before the intercepter decides how to
     * load it.
     */
    override fun loadWebUrl(url: String) {
        WebUrlIntercepter.shouldLoadUrlByRule(webView, getUri(url))
    }

    // 防止Webview缓存，在url后面添加一个时间戳
    private fun getUri(url: String): String {
        // getBooleanQueryParameter is false when t is absent or is "false" or "0", so page?b=1
        // becomes page?b=1&t=<current millis>, while a URL with a truthy t is returned unchanged;
        // a parse error also returns the original string.
        try {
            var uri: Uri = Uri.parse(url)
            if (!uri.getBooleanQueryParameter("t", false)) {
                uri = uri.buildUpon().appendQueryParameter("t", System.currentTimeMillis().toString()).build()
                return uri.toString()
            }
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
        return url
    }

    /**
     * The javascript: string runs through loadUrl after the delay; posting keeps the call on the
     * UI thread that owns the WebView.
     */
    override fun loadJsFunction(function: String, delayMilles: Long) {
        webView?.postDelayed({
            webView.loadUrl(function)
        }, delayMilles)
    }

    override fun refresh() {
        // A plain WebView reload, unlike the refresh button, which calls the page function.
        webView?.reload()
    }


    /**
     * The timestamp is added when the delayed call fires, since loadWebUrl runs getUri only then.
     */
    override fun loadWebUrlDelay(url: String, delayMilles: Long) {
        Logger.infoMessage("WOOHOO---url=$url")
        webView?.postDelayed({
            loadWebUrl(url)
        }, delayMilles)
    }

    override fun onResume() {
        super.onResume()
        Logger.info(getString(R.string.common_menu_share), "onResume")
        // mIsShare is reset on every resume, and mIsResume is read both by isResume() and by the
        // delayed share check in onStart.
        mIsShare = false
        mIsResume = true
        webView.onResume()
    }

    private var mIsResume: Boolean = false
    override fun isResume(): Boolean {
        return mIsResume
    }

    override fun onPause() {
        super.onPause()
        Logger.info(getString(R.string.common_menu_share), "onPause")
        mIsResume = false
        webView.onPause()
    }

    private var mIsSharing: Boolean = false //分享时，是否开启进入系统
    /**
     * If the isShareWechat flag was set, it is cleared at once so the check runs only one time.
     * After 200 ms the fragment tests mIsResume, and only if it has not resumed and isShare is set
     * is ShareSuccessEvent posted. A resume within those 200 ms therefore suppresses the event.
     */
    override fun onStart() {
        super.onStart()

        mIsSharing = JMPlayerData.getInstance().isShareWechat
        Logger.info(getString(R.string.common_menu_share), "是否开启微信分享:$mIsSharing")
        if (mIsSharing) {//说明开启了分享
            mIsSharing = false
            JMPlayerData.getInstance().setShareWechat(false)
            webView.postDelayed({
                if (!mIsResume) {
                    Logger.info(
                        getString(R.string.common_menu_share),
                        "分享成功，留在微信"
                    )
                    if (JMPlayerData.getInstance().isShare) {//分享成功
                        EventBus.post(JMLiveEvent.ShareSuccessEvent())
                    }
                }
            }, 200)


        }

    }

    override fun onStop() {
        super.onStop()
        Logger.info(getString(R.string.common_menu_share), "onStop")
    }

    /**
     * An empty title restores the argument title; otherwise the given title replaces both
     * mShareTitle and the toolbar text.
     */
    override fun onShareCallback(isShare: Boolean, title: String) {
        mIsShare = isShare
        mShareTitle = title
        if (TextUtils.isEmpty(title)) {
            setTitle(mTitle)
        } else {
            setTitle(mShareTitle)
        }
    }

    private fun setTitle(title: String?) {
        tvTitle.text = title
    }

    /**
     * Opens the page in XWebViewActivity instead of this fragment, passing only title and url.
     */
    override fun onOpenPage(title: String, url: String) {
        Router.getInstance().build("/common/webview/XWebViewActivity")
            .withString("title", title)
            .withString("url", url).navigation()

    }

    override fun onOpenPageByRouterUri(url: String) {
        try {
            // Arrival is ignored, and any parse or routing exception is only printed.
            RouterHelper.openUriWithoutTitle(
                Uri.parse(url),
                context,
                object :
                    NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOpenPageByUri(uri: Uri) {
        try {
            // Hands the URI to any app that handles ACTION_VIEW; when no app does, the error is
            // only logged.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Logger.error(TAG, e.message)
        }
    }

    override fun clearWebHistory() {
        webView.clearHistory()
    }

    override fun share(shareTitle: String, content: String, imageUrl: String, siteUrl: String) {
        if (mShareManager == null) mShareManager = ShareManager(activity)
        // The image goes to <external storage>/<CoreValue.tag>/sharePicture/<millis>_share.jpg, so
        // each share writes a new file name.
        val shareImgPath =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + CoreValue.tag + File.separator + "sharePicture"
        val imageSharePath = shareImgPath + File.separator + System.currentTimeMillis() + "_share.jpg"

        val param = ShareParam()
        param.title = shareTitle
        param.text = content
        param.siteUrl = siteUrl
        // Every branch ends in showVoiceShareDialog. An empty imageUrl uses the official image. A
        // loaded bitmap is saved, and with mShareType "0" and a successful save the local file is
        // shared; any other type, such as "1", or a failed save shares the remote imageUrl.
        if (TextUtils.isEmpty(imageUrl)) {
            param.imageUrl = JMPathData.getOfficialImgUrl()
            mShareManager?.showVoiceShareDialog(param)
        } else {
            GlideLoader.loadBitmap(imageUrl) {
                Logger.info(TAG, "glide  onResourceReady")
                // A null or recycled bitmap falls back to the official image, like the empty-URL
                // case.
                if (it != null && !it.isRecycled) {
                    val isSuccess = mPresenter.saveImage(it, shareImgPath, imageSharePath)
                    if ("0" == mShareType && isSuccess) {
                        param.imageUrl = imageSharePath
                    } else {
                        param.imageUrl = imageUrl
                    }
                    mShareManager?.showVoiceShareDialog(param)
                } else {
                    Logger.warn(TAG, "glide  onLoadFailed")
                    param.imageUrl = JMPathData.getOfficialImgUrl()
                    mShareManager?.showVoiceShareDialog(param)
                }
            }
        }
    }

    /**
     * Only notifies the listener; the host decides how the fragment goes away.
     */
    override fun destroy() {
        mOnDestroyListener?.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        return onBackPressedSupport()
    }

    override fun onBackPressedSupport(): Boolean {
        // Order of the back chain: a page that asked for back presses always consumes them.
        // Otherwise, if leaving is allowed, goBack walks history or defers to the base class. If
        // leaving is not allowed, canNotLeave decides.
        return if (mIsCanGoBack) {
            loadJsFunction(LOAD_JS_FUNCTION_HARDWARE_BACK_PRESS)
            true
        } else if (mCanLeave) {
            goBack()
        } else {
            canNotLeave()
        }

    }


    private fun canNotLeave(): Boolean {
        // In young mode the press is always consumed: history is walked back when possible,
        // otherwise nothing happens and the user stays. Outside young mode it behaves like goBack.
        if (JUYoungModeUtils.isOpenYoungMode()) {
            if (webView.canGoBack()) {
                webView.goBack()
            }
            return true
        } else {
            return goBack()
        }
    }

    private fun goBack(): Boolean {
        // Steps back in WebView history when it can and reports the press consumed; otherwise the
        // base fragment's result is returned.
        if (webView.canGoBack()) {
            webView.goBack()
            Logger.info(TAG, "webView 返回上一页")
            return true
        }
        Logger.info(
            TAG,
            "webView 不可返回上一页,super.onBackPressedSupport:${super.onBackPressedSupport()}"
        )
        return super.onBackPressedSupport()
    }

    private fun clearCache() {
        // Clears the WebView disk cache and every cookie, session ones included; createInstance
        // must come before any CookieSyncManager.getInstance call.
        CookieSyncManager.createInstance(BaseApplication.getApplication())
        webView.clearCache(true)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookie()
        cookieManager.flush()
    }

    override fun onDestroy() {
        // The WebView is cleared and destroyed before super.onDestroy, and the share flag is reset
        // afterwards so a later screen does not read a stale share result.
        webView.clearHistory()
        webView.removeAllViews()
        webView.clearCache(true)
        webView.destroy()
        super.onDestroy()

        JMPlayerData.getInstance().setShare(false)

    }


    override fun getContainerViewId(): Int {
        return 0
    }

    inner class WebViewClient : HWebViewClient() {
        /**
         * Non-http URLs, such as custom schemes, are opened with ACTION_VIEW. Returning true keeps
         * the WebView from loading them even when the launch throws, while http and https URLs
         * return false and load normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (!TextUtils.isEmpty(url) && !url!!.startsWith("http") && !url.startsWith("https") && view != null) {
                try {
                    val context = view.context
                    if (context != null) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, e.message)
                    return true
                }
            }
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Takes the page title after load, skipping empty titles and any containing http, so a
            // URL is never shown as the title.
            if (view != null) {
                val title = view.title
                if (!TextUtils.isEmpty(title) && !title!!.contains("http")) {
                    setTitle(title)
                }
            }
        }
    }

    inner class WebViewChromeClient : HWebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Same filter as onPageFinished, applied as soon as the page reports its title.
            if (!TextUtils.isEmpty(title) && !title!!.contains("http")) {
                setTitle(title)
            }
        }
    }

    /**
     * Implemented by the host to close this fragment when destroy() is called.
     */
    interface OnDestroyListener {
        fun onDestroy()
    }
}
