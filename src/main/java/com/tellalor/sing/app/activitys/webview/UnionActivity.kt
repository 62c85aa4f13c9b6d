/*
 * Uses the same hosting pattern as JMXWebViewActivity, but routes to UnionWebViewFragment and
 * builds on MVPBaseActivity. setView reads nine intent extras, forwards them unchanged and loads
 * the fragment into fl_container. The activity finishes when the fragment reports its destroy,
 * when the presenter calls destroy, or after a recharge while the recharge page is shown. A
 * recharge on any other page triggers a reload instead.
 */
package com.tellalor.sing.app.activitys.webview

import android.os.Bundle

import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dravivo.common.R

import router.Router

class UnionActivity : MVPBaseActivity<IXWebView, XWebViewPresenter>(), IXWebView {

    private var mWebViewFragment: UnionWebViewFragment? = null
    private var mTitle: String = ""
    private var mUrl: String = ""
    private var mCanLeave: Boolean = true
    private var mIsShowTitle: Boolean = true
    private var mShareType: String = ""
    private var mShareUrl: String = ""
    private var mContent: String = ""
    private var mThumb: String = ""
    private var mShareTitle: String = ""

    /**
     * Adds nothing to the base class's creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentViewId(): Int {
        return R.layout.common_xwebview
    }

    override fun findView() {

    }

    override fun setListener() {
    }

    override fun destroy() {
        finish()
    }


    private fun initData() {
        val intent = intent
        // Absent extras fall back to "" or true. The ROUTER_PATH, DARK_MODE, BG_COLOR and
        // CLEAR_CACHE_AND_COOKIE keys are not read here, so this fragment never receives them.
        if (null != intent) {
            mTitle = intent.getStringExtra("title") ?: ""
            mUrl = intent.getStringExtra("url") ?: ""
            mCanLeave = intent.getBooleanExtra("canLeave", true)
            mIsShowTitle = intent.getBooleanExtra("isShowToolbar", true)
            mShareType = intent.getStringExtra("shareType") ?: ""
            mShareUrl = intent.getStringExtra("shareUrl") ?: ""
            mContent = intent.getStringExtra("content") ?: ""
            mThumb = intent.getStringExtra("thumb") ?: ""
            mShareTitle = intent.getStringExtra("shareTitle") ?: ""
        }
    }

    override fun setView() {
        initData()
        mWebViewFragment = Router.getInstance().build("/common/webview/UnionWebViewFragment")
            .withString("title", mTitle)
            .withString("url", mUrl)
            .withBoolean("canLeave", mCanLeave)
            .withBoolean("isShowToolbar", mIsShowTitle)
            .withString("shareType", mShareType)
            .withString("shareUrl", mShareUrl)
            .withString("content", mContent)
            .withString("thumb", mThumb)
            .withString("shareTitle", mShareTitle)
            .navigation() as UnionWebViewFragment

        // The cast above already fails if navigation produces no fragment, so this !! does not
        // throw. The listener closes the activity once the fragment is gone.
        mWebViewFragment!!.setOnDestroyListener(object: UnionWebViewFragment.OnDestroyListener{
            override fun onDestroy(){
                finish()
            }
        })
        loadRootFragment(R.id.fl_container, mWebViewFragment!!)
    }

    override fun createPresenter(): XWebViewPresenter {
        return XWebViewPresenter()
    }

    override fun refresh() {
        mWebViewFragment?.refresh()
    }

    override fun onAssetsRechargeSuccess() {
        // A url containing commonality/recharge closes the activity; any other page is refreshed
        // through the fragment.
        if (mUrl.contains("commonality/recharge")) {
            finish()
        } else {
            refresh()
        }
    }

}
