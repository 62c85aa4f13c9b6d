/*
 * Sits between the privacy screen and the user profile service. It requests the current settings
 * on create and forwards each switch change as a 1/0 value. EventBus replies are turned into calls
 * on the attached IJMPrivacyView. Every change and every location toggle is also reported as a
 * secretSet0101 event, with a k3 value chosen from the setting code and the new state. Handlers
 * run on the main thread and do nothing when no view is attached.
 */
package com.tellalor.sing.app.user.ui.setting.privacy

import android.text.TextUtils

import mvp.BasePresenter

import appsession.OnOffEvent

import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.service.user.IJMUserService

import model.GetPrivacyEvent
import app.model2.PrivacySettingEvent

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import report.ReportEvent
import report.ReportService

import app.service.ServiceLocator

class JMPrivacyPresenter : BasePresenter<IJMPrivacyView>() {

    override fun onCreate() {
        super.onCreate()
        // 请求后台的隐私设置数据
        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.getPrivacySetting(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ChangePrivacySettingCallBack(event: PrivacySettingEvent) {
        // Success updates only the reported setting; failure makes the view restore all switches
        // from its recorded statuses.
        if (event.isSuccess) {
            view?.updateViewByStatusChange(event.type, event.value)
        } else {
            view?.changeFailure()
        }
    }

    // codes 94 and 96 are the switches that affect whether the community is available
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnOffStatusAction(event: OnOffEvent) {
        if (event.type == 94 ||
                event.type == 96) {
            view?.setCommunityMessageSwitchVisible(
                    ServiceLocator.getService(IJMCommunitySvr::class.java).getIsCommunityOpen())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GetPrivacyCallBack(event: GetPrivacyEvent) {
        view?.updateView(event)
    }

    fun updatePrivacySetting(desc: Int, value: Boolean) {
        ServiceLocator.getService(IJMUserService::class.java)
                .userBasicMgr
                ?.profileManager?.apply {
                    // true becomes 1 and false 0. The report below is still sent when no change
                    // went out because a manager was null.
                    changePrivacySetting(desc, if (value) 1 else 0)
                }
        ServiceLocator.getService(ReportService::class.java).apply {
            reportEntry(getReportEntry(desc, value))
        }
    }

    private fun getReportEntry(desc: Int, value: Boolean): ReportEvent {
        val reportEvent = ReportEvent("secretSet0101")
        // Each setting code maps to a pair of k3 values for on and off. For example, code 11 with
        // true gives "1" and with false gives "2"; an unknown code yields an empty string.
        val k3: String = when (desc) {
            1 -> {
                if (value) {
                    "5"
                } else {
                    "6"
                }
            }
            11 -> {
                if (value) {
                    "1"
                } else {
                    "2"
                }
            }
            2 -> {
                if (value) {
                    "11"
                } else {
                    "12"
                }
            }
            12 -> {
                if (value) {
                    "3"
                } else {
                    "4"
                }
            }
            13 -> {
                if (value) {
                    "7"
                } else {
                    "8"
                }
            }
            14 -> {
                if (value) {
                    "9"
                } else {
                    "10"
                }
            }
            3 -> {
                if (value) {
                    "13"
                } else {
                    "14"
                }
            }
            else -> {
                ""
            }
        }

        // Without k3 the event is still returned and reported, carrying only its name.
        if (!TextUtils.isEmpty(k3)) {
            reportEvent.put("k3", k3)
        }
        return reportEvent
    }

    // 12 is the location permission entry in the report codes
    fun reportLocationEntry(value: Boolean) {
        ServiceLocator.getService(ReportService::class.java)
                .reportEntry(getReportEntry(12, value))
    }
}
