/*
 * Shows a hall toolbar with one home icon whose click opens the user provider's create-room
 * dialog. findView looks up the icon, and setListener registers this view as its click listener.
 * onClick then filters each click through a FrequencyLimiter and the young-mode check before
 * dispatching on the clicked view's id. setView and the animator hooks do nothing.
 */
package com.tellalor.sing.app.hall.hall.yule.customview.pagetoolbarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.tellalor.sing.app.common.uitls.JUYoungModeUtils
import com.tellalor.sing.app.hall.ui.pagetoolbarview.IJYHallPageToolbarView
import com.tellalor.sing.provider.JMProviderManager
import com.tellalor.sing.util.FrequencyLimiter
import com.dravivo.common.R
import toast.ToastUtil

class JYPaoPaoHallPageToolbarView : MVPBaseFrameLayout<IJYHallPageToolbarView, JYHallPageToolbarViewPresenter>, IJYHallPageToolbarView, View.OnClickListener {
    /**
     * Stays null if the layout lacks this id, and setListener's safe call then registers nothing.
     */
    private var iv_nav_home: ImageView? = null


    private val mLimitClickUtils = FrequencyLimiter()

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context!!, attrs, defStyleAttr)

    override fun onClick(view: View?) {
        // A true result means the click came within the throttle interval and is dropped before
        // any other check.
        if (mLimitClickUtils.checkThrottle(this@JYPaoPaoHallPageToolbarView, 1000)) {
            return
        }
        // In young mode the click only shows a toast, and no dialog opens.
        if ((JUYoungModeUtils.isOpenYoungMode())) {
            ToastUtil.show(R.string.young_mode_disable_function)
            return
        }
        // Only the home icon's id is handled; any other id, or a null view, falls through without
        // action.
        when (view?.id) {
            R.id.iv_nav_home -> {
                val userProvider = JMProviderManager.user()
                // The host context must be a FragmentActivity or this cast throws; a null user
                // provider means no dialog is shown.
                userProvider?.showCreateRoomDialog(context as FragmentActivity)
            }

        }
    }

    /********************************************************************************
     *                                MVP
     *******************************************************************************/
    override fun createPresenter() = JYHallPageToolbarViewPresenter()

    /********************************************************************************
     *                                Init
     *******************************************************************************/
    override fun findView() {
        iv_nav_home = findViewById(R.id.iv_nav_home)

    }

    override fun getContentViewId(): Int {
        return R.layout.hall_page_toolbar_view_paopao
    }

    /********************************************************************************
     *                               Listener
     *******************************************************************************/
    override fun setListener() {
        // This view handles the click itself, so it goes through onClick.
        iv_nav_home?.setOnClickListener(this)
    }

    /********************************************************************************
     *                               UI
     *******************************************************************************/
    override fun setView() {
    }
    /*******************************************************************************
     *                               Animator
     *******************************************************************************/

    override fun startAnimator() {


    }

    override fun stopAnimator() {
    }


}
