/*
 * Shows a web page as a bottom sheet dialog. setView reads the fragment arguments, routes them
 * into a child JMWebViewFragment and adds it to fl_container. onStart then sizes the dialog window
 * to full width and mHeight. Back-key presses go to the child fragment first. The dialog dismisses
 * itself when the child reports destroy, when the presenter calls destroy, or on any recharge
 * success. Adds and dismissals use the state-loss-tolerant calls, so they do not throw after the
 * host has saved its state.
 */
package com.tellalor.sing.app.activitys.webview

import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import app.init.AppEnv

import com.dalsarel.core.ResourceTool
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.dravivo.common.R

import app.display2.DensityUtil

import router.Router

open class XWebViewDialogFragment : MVPBaseDialogFragment<IXWebView, XWebViewPresenter>(),
        IXWebView {

    private var mJMWebViewFragment: JMWebViewFragment? = null
    private var mTitle: String = ""
    private var mIsShowBackBtn = false
    private var mUrl: String = ""
    private var mCanLeave: Boolean = true
    private var mIsShowTitle: Boolean = true
    private var mIsShowTitleBackground: Boolean = false
    private var mShareType: String = ""
    private var mShareUrl: String = ""
    private var mContent: String = ""
    private var mThumb: String = ""
    private var mShareTitle: String = ""
    /**
     * The default is half the screen's pixel height passed through ResourceTool.px2dp, the same
     * unit as the dialogHeight argument. onStart passes it through DensityUtil.dp2px before it
     * becomes the window height.
     */
    private var mHeight = ResourceTool.px2dp(AppEnv.getContext().resources.displayMetrics.heightPixels / 2f).toFloat()

    override fun initBefore() {
    }

    override fun getContentViewId(): Int {
        return R.layout.common_xwebview
    }

    override fun findView() {

    }

    override fun setListener() {
    }

    /**
     * commitNowAllowingStateLoss runs the add synchronously, so isAdded is already true if show is
     * called again right away. That second add of the same instance is skipped.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) {
            return
        }

        manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
    }

    override fun destroy() {
        dismissAllowingStateLoss()
    }

    /**
     * There is no url check here, unlike the activities, so any recharge closes the dialog.
     */
    override fun onAssetsRechargeSuccess() {
        destroy()
    }


    override fun refresh() {
        mJMWebViewFragment?.refresh()
    }


    private fun initArgs() {
        val args = arguments
        if (args != null) {
            mTitle = args.getString("title", "")
            mIsShowBackBtn = args.getBoolean("isShowBackBtn", false)
            mUrl = args.getString("url", "")
            mCanLeave = args.getBoolean("canLeave", true)
            mIsShowTitle = args.getBoolean("isShowToolbar", true)
            mIsShowTitleBackground = args.getBoolean("isShowToolbarBackground", false)
            mShareType = args.getString("shareType", "")
            mShareUrl = args.getString("shareUrl", "")
            mContent = args.getString("content", "")
            mThumb = args.getString("thumb", "")
            mShareTitle = args.getString("shareTitle", "")
            // A caller-supplied dialogHeight replaces the default. Without arguments, the field
            // keeps its initializer value.
            mHeight = args.getFloat("dialogHeight", ResourceTool.px2dp(AppEnv.getContext().resources.displayMetrics.heightPixels / 2f).toFloat())
        }
    }


    override fun onStart() {
        super.onStart()
        // With no dialog there is no window to size.
        val dialog = dialog ?: return
        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = DensityUtil.dp2px(mHeight)
            // Clearing FLAG_DIM_BEHIND leaves the content above the sheet undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.common_xwebview_dialog_bg))
        }
    }


    override fun setView() {
        initArgs()
        val dialog = dialog
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mJMWebViewFragment = Router.getInstance().build("/common/webview/WebViewFragment")
                .withString("title", mTitle)
                .withBoolean("isShowBackBtn", mIsShowBackBtn)
                .withString("url", mUrl)
                .withBoolean("canLeave", mCanLeave)
                .withBoolean("isShowToolbar", mIsShowTitle)
                .withBoolean("isShowToolbarBackground", mIsShowTitleBackground)
                .withString("shareType", mShareType)
                .withString("shareUrl", mShareUrl)
                .withString("content", mContent)
                .withString("thumb", mThumb)
                .withString("shareTitle", mShareTitle)
                .navigation() as JMWebViewFragment

        mJMWebViewFragment?.setOnDestroyListener(object : JMWebViewFragment.OnDestroyListener {
            override fun onDestroy() {
                dismissAllowingStateLoss()
            }
        })
        // A back-key down goes to the child fragment, and its result decides whether the key is
        // consumed. A false result, including when no fragment exists, leaves back handling to the
        // dialog.
        dialog?.setOnKeyListener { di, i, event ->
            if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                mJMWebViewFragment?.onBackPressed() ?: false
            } else false

        }
        // Added through childFragmentManager, so the web fragment is attached to this dialog
        // rather than to the host activity.
        childFragmentManager.beginTransaction().add(R.id.fl_container, mJMWebViewFragment!!).commitAllowingStateLoss()
    }

    override fun createPresenter(): XWebViewPresenter {
        return XWebViewPresenter()
    }
}
