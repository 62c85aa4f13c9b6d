/*
 * Home-page hooks for the Ramadan check-in dialog. popRamadanSignDialog shows a RamadanSignDialog
 * in the given activity. popRamadanSignDialogWhenStart first queries the check-in calendar, stores
 * a non-null result in the user service, and then posts to the main thread to show the dialog over
 * whichever activity is on top. Errors and null responses are only logged, and no dialog appears.
 */
package com.tellalor.sing.main

import androidx.fragment.app.FragmentActivity
import app.checkin.EmptyMessage
import app.log.Logger
import com.blankj.utilcode.util.ActivityUtils
import app.service.ServiceLocator
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.getMainHandler
import com.tellalor.base.kt.showAllowingStateLoss
import com.tellalor.sing.app.hall.module.hallpage.ui.home.IHomeLogicProviderInterface
import com.tellalor.sing.function.GrowthFunction
import com.tellalor.sing.main.sign.RamadanSignDialog
import com.tellalor.sing.service.user.IJMUserService
import app.checkin.CheckinCalendar

class HomeLogicProviderImpl : IHomeLogicProviderInterface {
    private val TAG = "HomeLogicProviderImpl"

    override fun popRamadanSignDialog(activity: FragmentActivity) {
        Logger.info(TAG, "pop checkin")
        val dialog = RamadanSignDialog()
        dialog.showAllowingStateLoss(activity.supportFragmentManager, "RamadanSignDialog")
    }

    override fun popRamadanSignDialogWhenStart() {
        Logger.info(TAG, "popRamadanSignDialogWhenStart")

        // The anonymous subclass supplies the callbacks, and execute() sends the request.
        object : GrowthFunction.QueryRamadanCheckinRequest(EmptyMessage()) {
            // fromCache is not checked, so cached and fresh responses are handled the same way.
            override fun onResponse(response: CheckinCalendar?, fromCache: Boolean) {
                val res = response
                Logger.info(TAG, "QueryRamadanCheckinRequest res=" + res)
                if(res != null) {
                    // The result is stored in the user service before the dialog is posted.
                    ServiceLocator.getService(IJMUserService::class.java).setCheckinRes(res)

                    // Because the block runs later on the main thread's queue, the top activity is
                    // looked up then, not when the response arrived.
                    getMainHandler().post {
                        val topActivity = ActivityUtils.getTopActivity()
                        // A null top activity or one that is not a FragmentActivity shows nothing.
                        if(topActivity is FragmentActivity) {
                            popRamadanSignDialog(topActivity)
                        }
                    }
                }
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                // The failure is logged only, with no retry and no dialog.
                Logger.error(TAG, "QueryRamadanCheckinRequest error=" + error)
            }
        }.execute()
    }
}
