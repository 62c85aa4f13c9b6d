/*
 * Hall page toolbar that sends clicks from its search bar, search button, ranking button and home
 * button through one throttled handler. findView looks the views up and setListener attaches this
 * view as their click listener. findView has to run first, otherwise the null-safe calls attach
 * nothing. Search and ranking open screens through the router. Home launches a coroutine that
 * queries the user service and then either shows a create-room dialog or enters the room keyed by
 * the user's own id.
 */
package com.tellalor.sing.app.hall.hall.yule.customview.pagetoolbarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.renvovia.basic.Ret
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.tellalor.sing.app.common.uitls.JUYoungModeUtils
import com.tellalor.sing.app.hall.ui.pagetoolbarview.IJYHallPageToolbarView
import com.tellalor.sing.provider.JMProviderManager
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.FrequencyLimiter
import com.dravivo.common.R

import app.service.ServiceLocator
import app.log.Logger
import app.room.RoomNavigator

import com.alibaba.android.arouter.launcher.ARouter

import toast.ToastUtil

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import pb.nano.JmUserExt

/**
 * A null context fails at the non-null assertion in the superclass call, before any view is built.
 */
class JYHallPageToolbarView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MVPBaseFrameLayout<IJYHallPageToolbarView, JYHallPageToolbarViewPresenter>(
    context!!, attrs, defStyleAttr
), IJYHallPageToolbarView,
    View.OnClickListener {

    /**
     * These stay null until findView runs; later code reaches them only through safe calls.
     */
    private var ib_nav_search: LinearLayout? = null
    private var ib_nav_home: ImageView? = null
    private var iv_search_btn: ImageView? = null
    private var iv_ranking_btn: ImageView? = null

    override fun getContentViewId(): Int {
        return R.layout.hall_page_toolbar_view
    }

    override fun findView() {
        ib_nav_search = findViewById(R.id.ib_nav_search)
        ib_nav_home = findViewById(R.id.ib_nav_home)
        iv_search_btn = findViewById(R.id.iv_search_btn)
        iv_ranking_btn = findViewById(R.id.iv_ranking_btn)
    }

    override fun setView() {
    }

    /**
     * onClick passes this view and 1000 to checkThrottle. A true result drops the click entirely.
     */
    private val mLimitClickUtils: FrequencyLimiter = FrequencyLimiter()
    private val mScope = MainScope()
    override fun onClick(v: View?) {
        if (!mLimitClickUtils.checkThrottle(this, 1000)) {
            // This check comes before the id dispatch, so in young mode every button only shows
            // the toast.
            if (JUYoungModeUtils.isOpenYoungMode()) {
                ToastUtil.show(R.string.young_mode_disable_function)
                return
            }
            val id = v?.id
            // The search bar and the search button both lead to the same search screen.
            val isSearchBtn = id == R.id.iv_search_btn || id == R.id.ib_nav_search
            if (isSearchBtn) {
                //进搜索界面
                ARouter.getInstance().build("/hall/SearchActivity").navigation()
            } else if (id == R.id.iv_ranking_btn) {
                //进排行榜界面
                ARouter.getInstance().build("/hall/RankActivity")
                    .withInt("RANK_ACTIVITY_SELECTED_TAB", 0)
                    .navigation();
            } else if (id == R.id.ib_nav_home) {
                // This scope is shared by the view and its work is cancelled when the view is
                // destroyed.
                mScope.launch {

                    // Both logged durations measure from here. For example, the enterRoom figure
                    // also includes the time spent in getUserOneClick.
                    val time = System.currentTimeMillis()
                    // If userBasicMgr or profileManager is null, ret is null and falls into the
                    // empty else branch, so nothing happens.
                    val ret =
                        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.getUserOneClick()
                    val eclipse = System.currentTimeMillis()
                    Logger.info(TAG, "getUserOneClick eclipse:${eclipse - time}")

                    // Any result other than Success, including null, is silently ignored.
                    when (ret) {
                        is Ret.Success<JmUserExt.JmUserOneClickRes> -> {
                            if (!ret.value.ifHomeCreated) {
                                //显示dialog
                                (context as FragmentActivity).lifecycleScope.launchWhenResumed {
                                    JMProviderManager.user()?.showCreateRoomDialog(
                                        context as FragmentActivity
                                    )
                                }
                            } else {
                                //大厅==》我创建的房间
                                Logger.warnMessage("========ENTER_ROOM========从首页点[创建房间]按钮进房,调RoomModuleService#_enterRoom()")
                                // With no session or master profile, enterRoom receives 0L.
                                ServiceLocator.getService(RoomNavigator::class.java)
                                    .enterRoom(
                                        ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
                                            ?: 0L
                                    )
                                val eclipse = System.currentTimeMillis()
                                Logger.info(TAG, "enterRoom eclipse:${eclipse - time}")
                            }
                        }
                        else -> {
                        }
                    }
                }

            }
        }
    }

    /**
     * Empty here, though the presenter calls it on single-row and animator-start events.
     */
    override fun startAnimator() {
    }

    override fun stopAnimator() {
    }

    override fun createPresenter(): JYHallPageToolbarViewPresenter {
        return JYHallPageToolbarViewPresenter();
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // cancelChildren cancels running launches but not the scope's own job, so later clicks can
        // still launch.
        mScope.coroutineContext.cancelChildren()
        stopAnimator()
    }

    override fun setListener() {
        ib_nav_search?.setOnClickListener(this)
        ib_nav_home?.setOnClickListener(this)
        iv_search_btn?.setOnClickListener(this)
        iv_ranking_btn?.setOnClickListener(this)
    }

}
