/*
 * Presenter for the account settings screen that turns main-thread EventBus events into view
 * updates. These cover delete-account, bind-phone, privacy switch, switch-account row, greeting
 * layout and password red point. onCreate starts a profile request and the bound-phone account
 * lookup. onResume asks for the user's own profile again each time the screen returns. View calls
 * use safe calls, so an event arriving with no attached view changes nothing.
 */
package com.tellalor.sing.app.user.ui.setting.presenter

import android.view.View
import app.model2.BindPhoneEvents
import app.model2.FlagHolder
import app.model2.MarkerSix
import app.model2.PlayerInfoRspEvent
import app.service.ServiceLocator
import mvp.BasePresenter
import session.AppSessionProvider
import appsession.OnOffEvent
import com.dalsarel.data.SharedData
import com.tellalor.sing.app.user.ui.setting.view.IJMSetView
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JMSetPresenter : BasePresenter<IJMSetView>() {
    //----------相关事件-------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnOffStatusAction(event: OnOffEvent?) {
        // Only type codes 79, 47 and 95 are handled; a null event or any other type is ignored.
        if (event?.getType() == 79) {
            view?.updateDeleteAccountView()
        } else if (event?.getType() == 47) {
            view?.updateBindPhoneView()
        } else if (event?.getType() == 95) {
            // A null on/off value is treated as off.
            view?.setPrivacyOnoff(event?.isOn() ?: false)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetBindPhoneIdEvent(bindPhoneIdEvent: BindPhoneEvents.BindPhoneIdEvent?) {
        // A missing response returns early and leaves the switch-account row as it currently is.
        if (bindPhoneIdEvent == null || bindPhoneIdEvent.getResponse() == null) {
            return
        }
        val changePower = bindPhoneIdEvent.getResponse()!!.changePower
        val bindPhoneOffOn = ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isEnabled(47)
        val phoneupdateOffOn = ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isEnabled(87)
        // The row is shown only when the response allows changing and at least one of switches 47
        // or 87 is enabled; for example, changePower true with both switches off hides it.
        if (changePower && (bindPhoneOffOn || phoneupdateOffOn)) {
            // The red point defaults to visible when the "change_account_points" flag has never
            // been stored.
            val isFirstChange = SharedData.getInstance() .getBoolean("change_account_points", true)
            if (isFirstChange) {
                view?.setChangeAccountRedPointVisible(View.VISIBLE)
            } else {
                view?.setChangeAccountRedPointVisible(View.GONE)
            }
            view?.setChangeAccountLayoutVisible(View.VISIBLE)
        } else {
            view?.setChangeAccountLayoutVisible(View.GONE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetProfileEvent(event: PlayerInfoRspEvent?) {
        if (event != null) {
            val profile = event.getProfile()
            if (profile != null) {
                view?.setGreetLayout(profile)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMasterProfile(refresh: MarkerSix) {
        // The MarkerSix payload is not read; the master profile is fetched again from the user
        // service.
        val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
        val userProfile = userSession?.getMasterProfile()
        val bindphone = userProfile?.getBindphone()
        // A missing session, profile or number reaches isEmpty as null; an empty result shows the
        // bind-phone red point, otherwise it is hidden.
        if (StringUtils.isEmpty(bindphone)) {
            view?.setBindPhoneReadPointVisible(View.VISIBLE)
        } else {
            view?.setBindPhoneReadPointVisible(View.GONE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRedPoint(redPoint: FlagHolder) {
        view?.setPwdRedPoint(redPoint.enabled)
    }


    override fun onCreate() {
        super.onCreate()
        val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
        // The profile is requested asynchronously with the view's id; nothing here waits for the
        // answer.
        userBasicMgr?.getProfileManager()?.asyncGetProfile(8, view?.getId()!!)
        // The accounts of the bound phone: their answer shows the switch-account row.
        ServiceLocator.getService(IJMUserService::class.java).getLoginManager()?.getBindPhoneIDs()
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume lets profile changes made on other screens appear when the user
        // comes back.
        ServiceLocator.getService(IJMUserService::class.java).getLoginManager()?.refreshSelfProfile(view?.getId()!!)
    }
}
