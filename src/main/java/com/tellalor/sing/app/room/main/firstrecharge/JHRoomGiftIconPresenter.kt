package com.tellalor.sing.app.room.main.firstrecharge

import app.model.FlagHolder
import mvp.BasePresenter
import fq.l_2
import org.greenrobot.eventbus.ThreadMode

class JHRoomGiftIconPresenter : BasePresenter<IJHRoomGiftIconView>() {


    /**
     * Handles FlagHolder events on the main thread, so the view is touched from the UI thread.
     */
    @l_2(threadMode = ThreadMode.MAIN)
    fun onShowFirstRechargeEvent(holder: FlagHolder) {
        // The view may already be detached, hence the null-safe call.
        getView()?.showFirstRecharge(holder.isEnabled)
    }


    fun showAnimation() {
        getView()?.showAnimation()
    }

}
