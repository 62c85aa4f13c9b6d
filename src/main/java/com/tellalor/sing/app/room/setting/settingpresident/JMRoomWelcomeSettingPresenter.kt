/*
 * Backs the welcome-text settings view. One main-thread handler passes received welcome info to
 * the view, and another reports the save outcome as a prompt. Both handlers return early without a
 * view. Saving is checked locally, so a request is sent only when both pet names and the welcome
 * text are non-empty.
 */
package com.tellalor.sing.app.room.setting.settingpresident

import android.text.TextUtils
import app.service.ServiceLocator
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ConfirmTextHolder
import com.tellalor.sing.service.room.basicmgr.PresidentWelcomeInfoEvent
import com.tellalor.sing.service.room.bean.JMPresenterWelcomInfoBean
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间欢迎语
 */
class JMRoomWelcomeSettingPresenter : BasePresenter<IJMRoomWelcomeSettingView>() {
    /**
     * 获取房间欢迎语
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPresenterWelcomeInfoCallback(event: PresidentWelcomeInfoEvent) {
        val view = view ?: return
        if (event.isSuccess) {
            val res = event.welcomeInfo
            view.refreshView(res)
        } else {
            Prompt.showDefault(event.message)
        }
    }

    /**
     * 存储欢迎语
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPresidentWelcomeInfoCallback(event: ConfirmTextHolder) {
        // This only checks for an attached view, because the prompts below do not use it.
        view ?: return
        if (event.isEnabled) {
            Prompt.showDefault("保存成功")
        } else {
            Prompt.showDefault(event.text)
        }
    }

    /**
     * 保存欢迎语
     */
    fun setPresidentWelcomeInfo(presenterWelcomInfoBean : JMPresenterWelcomInfoBean){
        // TextUtils.isEmpty treats null and "" alike, so any unfilled field shows the prompt and
        // nothing is sent.
        if (TextUtils.isEmpty(presenterWelcomInfoBean.malePetName) || TextUtils.isEmpty(presenterWelcomInfoBean.femalePetName)
            || TextUtils.isEmpty(presenterWelcomInfoBean.welcomeText)
        ) {
            Prompt.showDefault("有未填项，无法保存")
        } else {
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.showWelcome(presenterWelcomInfoBean)
        }
    }

    /**
     * 获取房间欢迎语
     */
    fun getPresenterWelcomeInfo(){
        // This only calls hideLoading on the setting controller and returns nothing.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.hideLoading()
    }
}
