/*
 * Shows a sub-page toolbar with a back icon that finishes the host activity and up to two route
 * icons, each driven by one ButtonEntry from the list given at construction. setView loads each
 * visible route icon through Glide from a CDN URL built from the entry's buttonIcon, and a
 * route-icon click is throttled, then opened as a URI by router.
 */
package com.tellalor.sing.app.hall.hall.yule.customview.pagetoolbarview

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.proto.ButtonEntry
import app.router.RouterHelper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.tellalor.sing.app.hall.ui.pagetoolbarview.IJYHallPageToolbarView
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.FrequencyLimiter
import com.dravivo.common.R
import app.log.Logger

class JYHallSubPageToolbarView : MVPBaseFrameLayout<IJYHallPageToolbarView, JYHallPageToolbarViewPresenter>, IJYHallPageToolbarView {

    /**
     * Both route icons pass this view to this one limiter, so they share a throttle key.
     */
    private val mLimitClickUtils = FrequencyLimiter()
    /**
     * Index 0 feeds the first route icon and index 1 the second; later entries are never read.
     */
    private var mButtons : List<ButtonEntry>
    lateinit var hall_sub_nav_back_iv: ImageView
    lateinit var mRouterIconOne: ImageView
    lateinit var mRouterIconTwo: ImageView

    @JvmOverloads
    constructor(context: Context?, mButtons : List<ButtonEntry>, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context!!, attrs, defStyleAttr) {
        this.mButtons = mButtons
    }

    override fun findView() {
        mRouterIconOne = findViewById(R.id.icon_one_iv)
        mRouterIconTwo = findViewById(R.id.icon_two_iv)
        hall_sub_nav_back_iv = findViewById(R.id.hall_sub_nav_back_iv)
    }

    override fun setListener() {
        hall_sub_nav_back_iv.setOnClickListener {
            activity.finish()
        }
        mRouterIconOne.setOnClickListener {
            // A true result means the click came too soon and is dropped.
            if (mLimitClickUtils.checkThrottle(this@JYHallSubPageToolbarView, 1000)) {
                return@setOnClickListener
            }
            this@JYHallSubPageToolbarView.router(mButtons[0].router)
        }
        mRouterIconTwo.setOnClickListener {
            if (mLimitClickUtils.checkThrottle(this@JYHallSubPageToolbarView, 1000)) {
                return@setOnClickListener
            }
            this@JYHallSubPageToolbarView.router(mButtons[1].router)
        }
    }

    override fun setView() {
        // With one entry the second icon is hidden, and with two both show; any other count leaves
        // both icons' visibility and images as the layout set them.
        if (mButtons.size == 1) {
            mRouterIconOne.visibility = View.VISIBLE
            mRouterIconTwo.visibility = View.GONE
            GlideLoader.loadImage(mRouterIconOne, JMPathData.getOssCdnUrl(mButtons[0].buttonIcon))
        } else if (mButtons.size == 2) {
            mRouterIconOne.visibility = View.VISIBLE
            mRouterIconTwo.visibility = View.VISIBLE
            GlideLoader.loadImage(mRouterIconOne, JMPathData.getOssCdnUrl(mButtons[0].buttonIcon))
            GlideLoader.loadImage(mRouterIconTwo, JMPathData.getOssCdnUrl(mButtons[1].buttonIcon))
        }
    }

    override fun createPresenter(): JYHallPageToolbarViewPresenter {
        return JYHallPageToolbarViewPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.hall_sub_page_toolbar_view
    }

    override fun startAnimator() {
    }

    override fun stopAnimator() {
    }

    private fun router(url: String) {
        // A null or empty router string is ignored; otherwise it is trimmed so surrounding spaces
        // do not reach the parsed URI.
        if (!TextUtils.isEmpty(url)) {
            try {
                RouterHelper.openUriWithoutTitle(Uri.parse(url.trim()), context, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        // nothing to do once navigation has arrived
                    }
                })
            } catch (e: Exception) {
                // A failure while parsing or opening is only logged by its message, and the
                // toolbar stays as it was.
                Logger.errorMessage(e.message)
            }
        }
    }
}
