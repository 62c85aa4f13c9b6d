/*
 * Overlays the hall page with a young-mode panel whose visibility the presenter drives through
 * this view's interface. When the model reports open, showYoungModeView hides the home view pager
 * through the hall service and shows the panel; otherwise showNormalView shows the pager again and
 * hides the panel. setView attaches a listener to the close label, which is a lateinit field that
 * findView binds, so findView must run first. Tapping the label routes to the common web view with
 * the teenager URL and the young-mode title.
 */
package com.tellalor.sing.app.hall.hall.yule.customview.youngmode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.tellalor.sing.app.hall.activities.youngmode.IJLHallYoungModeView
import com.tellalor.sing.app.hall.activities.youngmode.JKHallYoungModeViewPresenter
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.dravivo.common.R
import pb.nano.JmIndexExt
import router.Router
import app.service.ServiceLocator
import app.web.config.WebUrlProvider

/**
 * A null context fails the non-null assertion here, before the base layout is built.
 */
class JYHallYoungModeView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) :
        MVPBaseFrameLayout<IJLHallYoungModeView, JKHallYoungModeViewPresenter>(context!!, attrs, defStyleAttr),IJLHallYoungModeView {
    private lateinit var close: TextView

    override fun createPresenter(): JKHallYoungModeViewPresenter {
        return JKHallYoungModeViewPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.hall_young_mode_view
    }

    override fun findView() {
        close = findViewById(R.id.tv_hall_close_young_mode)
    }

    override fun setListener() {

    }

    override fun setView() {
        close.setOnClickListener {
            Router.getInstance()
                    .build("/common/webview/XWebViewActivity")
                    .withString("url", WebUrlProvider.getTeenagerUrl())
                    .withString("title", resources.getString(R.string.young_mode))
                    .navigation()
        }
    }

    override fun showYoungModeView(youngModel: JmIndexExt.JmYoungModel) {
        if (youngModel.isOpen) {
            ServiceLocator.getService(IJMHallSvr::class.java).hiddenHomeViewPager()
            this.visibility = View.VISIBLE
        } else {
            showNormalView()
        }
    }

    override fun showNormalView() {
        ServiceLocator.getService(IJMHallSvr::class.java).showHomeViewPager()
        this.visibility = View.GONE
    }
}
