/*
 * Hosts a web page full screen. setView copies the launch intent's extras into fields, forwards
 * them under the same keys to a JMWebViewFragment obtained from Router, and loads that fragment
 * into fl_container. The activity finishes when the fragment reports its destroy, when the
 * presenter calls destroy, or when a CloseSettingSubPageEvent arrives. A recharge success also
 * finishes it while the recharge page is shown; on any other page it reloads the page instead.
 * initData must run before the Router build, because until then the fields hold only their
 * defaults.
 */
package com.tellalor.sing.app.activitys.webview

import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.service.user.event.CloseSettingSubPageEvent
import com.dravivo.common.R

import org.greenrobot.eventbus.Subscribe

import router.Router

import app.log.Logger

import org.greenrobot.eventbus.ThreadMode

import pb.nano.JmUserExt

class JMXWebViewActivity : JMCommonBaseActivity<IXWebView, XWebViewPresenter>(), IXWebView {

    private var mJMWebViewFragment: JMWebViewFragment? = null
    private var mTitle: String = ""
    private var mUrl: String = ""
    private var mCanLeave: Boolean = true
    private var mIsShowTitle: Boolean = true
    private var mShareType: String = ""
    private var mShareUrl: String = ""
    private var mContent: String = ""
    private var mThumb: String = ""
    private var mShareTitle: String = ""
    private var mRoutePath: String = ""
    private var bgColor: String = ""
    /**
     * Defaults to true, the same fallback initData uses when the DARK_MODE extra is absent.
     */
    private var mDarkMode = true
    private var mClearCacheAndCookies = true

    override fun addImmersionFeature(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return R.layout.common_xwebview
    }

    override fun findView() {

    }

    override fun setListener() {
    }

    override fun handleNewVerdictEvent(event: JmUserExt.NewVerdictEvent?): Boolean {
        return false
    }

    override fun destroy() {
        Logger.warnMessage("WOOHOO_WEBVIEW---JMXWebViewActivity--destroy()--->finish()")
        finish()
    }

    override fun onAssetsRechargeSuccess() {
        // For a url such as ".../commonality/recharge?from=x" the page closes after a successful
        // top-up. Any other url is reloaded through refresh().
        if (mUrl.contains("commonality/recharge")) {
            Logger.warnMessage("WOOHOO_WEBVIEW---JMXWebViewActivity--onAssetsRechargeSuccess--->finish()")
            finish()
        } else {
            refresh()
        }
    }

    /**
     * Runs on the main thread, so finish() is called where Activity methods expect it. It fires
     * for every CloseSettingSubPageEvent, whatever page is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseSettingSubPageActivity(event: CloseSettingSubPageEvent) {
        Logger.warnMessage("WOOHOO_WEBVIEW---JMXWebViewActivity--onCloseSettingSubPageActivity--->finish()")
        finish()
    }

    private fun initData() {
        val intent = intent
        // Missing string extras become "" and missing booleans fall back to true, so every key
        // forwarded in setView carries a value.
        intent?.run {
            mTitle = getStringExtra("title") ?: ""
            mUrl = getStringExtra("url") ?: ""
            mCanLeave = getBooleanExtra("canLeave", true)
            mIsShowTitle = getBooleanExtra("isShowToolbar", true)
            mShareType = getStringExtra("shareType") ?: ""
            mShareUrl = getStringExtra("shareUrl") ?: ""
            mContent = getStringExtra("content") ?: ""
            mThumb = getStringExtra("thumb") ?: ""
            mShareTitle = getStringExtra("shareTitle") ?: ""
            mRoutePath = getStringExtra("ROUTER_PATH") ?: ""
            mDarkMode = getBooleanExtra("DARK_MODE", true)
            bgColor = getStringExtra("BG_COLOR") ?: ""
            mClearCacheAndCookies = getBooleanExtra("CLEAR_CACHE_AND_COOKIE", true)
        }
    }

    override fun setView() {
        initData()
        mJMWebViewFragment = Router.getInstance().build("/common/webview/WebViewFragment")
            .withString("title", mTitle)
            .withString("url", mUrl)
            .withBoolean("canLeave", mCanLeave)
            .withBoolean("isShowToolbar", mIsShowTitle)
            .withString("shareType", mShareType)
            .withString("shareUrl", mShareUrl)
            .withString("content", mContent)
            .withString("thumb", mThumb)
            .withString("shareTitle", mShareTitle)
            .withString("ROUTER_PATH", mRoutePath)
            .withBoolean("DARK_MODE", mDarkMode)
            .withString("BG_COLOR", bgColor)
            .withBoolean("CLEAR_CACHE_AND_COOKIE", mClearCacheAndCookies)
            .navigation() as JMWebViewFragment

        // Ties the activity's end to the fragment's, so the activity closes once the hosted page
        // goes away.
        mJMWebViewFragment?.setOnDestroyListener(object : JMWebViewFragment.OnDestroyListener {
            override fun onDestroy() {
                Logger.warnMessage("WOOHOO_WEBVIEW---JMXWebViewActivity--JMWebViewFragment.OnDestroyListener--->finish()")
                finish()
            }
        })
        // The cast above throws if Router yields no JMWebViewFragment, so this !! never meets
        // null.
        loadRootFragment(R.id.fl_container, mJMWebViewFragment!!)

    }

    override fun createPresenter(): XWebViewPresenter {
        return XWebViewPresenter()
    }

    /**
     * Delegates to the fragment and does nothing before setView has created it.
     */
    override fun refresh() {
        mJMWebViewFragment?.refresh()
    }

}
