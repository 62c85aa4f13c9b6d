/*
 * Relays events to the attached view: a FlagHolder posted on EventBus arrives on the main thread
 * as showFirstRecharge, and showAnimation is forwarded unchanged.
 */
package com.tellalor.sing.app.room.main.firstrecharge

import app.model.FlagHolder
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JHRoomGiftIconPresenter : BasePresenter<IJHRoomGiftIconView>() {


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowFirstRechargeEvent(holder: FlagHolder) {
        getView()?.showFirstRecharge(holder.isEnabled)
    }


    fun showAnimation() {
        getView()?.showAnimation()
    }

}
