/*
 * Turns a recharge event into a view callback and a deferred toast. The event handler notifies the
 * attached view and sets a flag. The next onResume posts the success toast once and clears the
 * flag.
 */
package com.tellalor.sing.app.activitys.webview

import mvp.BasePresenter

import com.tellalor.sing.service.assets.AssetsEvents
import com.dravivo.common.R

import app.model2.ToastEvent

import org.greenrobot.eventbus.Subscribe

import app.init.AppEnv

import event.EventBus

import org.greenrobot.eventbus.ThreadMode

class XWebViewPresenter : BasePresenter<IXWebView>() {

    private var showRechargeToast: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsRechargeSuccessEvent(event: AssetsEvents.AssetsRefreshEvent) {
        // With no view attached, the event is ignored and no toast is queued.
        getView()?.let {
            showRechargeToast = true
            it.onAssetsRechargeSuccess()
        }
    }

    override fun onResume() {
        super.onResume()
        if(showRechargeToast){
            EventBus.post(ToastEvent(AppEnv.getString(R.string.recharge_successed)))
            showRechargeToast = false
        }
    }

}
