package com.tellalor.sing.app.hall.module.community.ui

import android.view.View
import app.service.ServiceLocator
import com.dalvenix.core.ui.mvp.EmptyPresenter
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.ctrl.IJMGroupCtrl
import com.tellalor.sing.app.hall.module.community.ctrl.IJMTrendCtrl
import com.tellalor.sing.service.user.IJMUserService

/**
 * Base of the community's screens: each asks the community's controllers and shows the events
 * they post (the screen is on the EventBus from onCreate to onDestroy, as every MVPBaseActivity).
 */
abstract class JMCommunityBaseActivity : MVPBaseActivity<Any, EmptyPresenter<Any>>() {

    override fun createPresenter(): EmptyPresenter<Any> = EmptyPresenter()

    override fun findView() {
    }

    override fun setListener() {
    }

    fun back(view: View) {
        finish()
    }

    val trendCtrl: IJMTrendCtrl
        get() = ServiceLocator.getService(IJMCommunitySvr::class.java).trendCtrl

    val groupCtrl: IJMGroupCtrl
        get() = ServiceLocator.getService(IJMCommunitySvr::class.java).groupCtrl

    val myId: Long
        get() = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L

    /**
     * A long extra; the router actions hand the group id on as text (from the link's "groupid").
     */
    fun longExtra(key: String): Long {
        return when (val value = intent.extras?.get(key)) {
            is Number -> value.toLong()
            is String -> value.toLongOrNull() ?: 0L
            else -> 0L
        }
    }
}
