/*
 * Receives hall events from EventBus on the main thread and forwards them to the toolbar view. A
 * single-row selection sets mSingle and starts the animator. Any other selection only clears
 * mSingle. Start and stop events start or stop the animator directly.
 */
package com.tellalor.sing.app.hall.hall.yule.customview.pagetoolbarview

import mvp.BasePresenter

import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent
import com.tellalor.sing.app.hall.ui.pagetoolbarview.IJYHallPageToolbarView

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class JYHallPageToolbarViewPresenter : BasePresenter<IJYHallPageToolbarView?>() {

    /**
     * Stays true until an OnSelectSingleRow event with single set to false arrives.
     */
    var mSingle: Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSingleRow(event: JMHallEvent.OnSelectSingleRow) {
        if (event.single) {
            mSingle = true
            view?.startAnimator()
        } else {
            mSingle = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimatorStart(event: JMHallEvent.OnAnimatorStart) {
        view?.startAnimator()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimatorStop(event: JMHallEvent.OnAnimatorStop) {
        view?.stopAnimator()
    }

}
