/*
 * Drives hall location start, stop and retry through a Handler on the main looper, so these steps
 * run on the main thread in message order. Handling START_LOCATION first checks session switch 71
 * and both location permissions. Permission requests go to the top Activity under
 * REQUEST_LOCATION. The result, passed back through onRequestPermissionsResult, either starts
 * location or offers a dialog leading to the system location settings. A location-time event from
 * the EventBus schedules the next start and posts a report event. destroy ends the bus
 * subscription.
 */
package com.tellalor.sing.app.hall.service

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import session.AppSessionProvider
import event.EventBus
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.hall.bean.JMLocationEvent
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent
import com.tellalor.sing.app.widgets.dialog.CertificationDialog
import com.tellalor.sing.serviceapi.hall.basicmgr.IJMHallLocationMgr
import com.dravivo.common.R
import app.service.ServiceLocator
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import org.greenrobot.eventbus.Subscribe

class JKHallLocationMgr : IJMHallLocationMgr {
    companion object {
        const val TAG = "HallLocationMgr"

        /**
         * Request code for both the permission request and the settings screen. The other
         * constants are Handler message codes.
         */
        const val REQUEST_LOCATION = 0
        const val INIT = 1
        const val START_LOCATION = 2
        const val STOP_LOCATION = 3
        const val RETRY_LOCATION = 4
    }


    private var locationHandler : LocationHandler
    /**
     * Counts RETRY_LOCATION messages that scheduled a restart. It is reset to 0 once the limit is
     * reached.
     */
    private var retryCount = 0

    init {
        EventBus.register(this)
        locationHandler = LocationHandler(Looper.getMainLooper())
        locationHandler.sendEmptyMessage(INIT)
    }

    override fun requestPermission() {
        // With no activity on top, nothing is requested and no permission callback follows.
        var curActivity: Activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()?: return
        applyPermissions(curActivity)
    }

    override fun stopLocation() {
        // Pending messages are dropped first, so a delayed START_LOCATION from a retry or an
        // interval event cannot run after this stop.
        locationHandler.removeCallbacksAndMessages(null)
        locationHandler.sendEmptyMessage(STOP_LOCATION)
    }

    override fun clearLocation() {
        ServiceLocator.getService(IJMHallSvr::class.java).requestLocationOff()
    }

    override fun hasPermissions(context: Context): Boolean {
        // Before API 23, permissions are granted at install time, so the result is true. From 23
        // on, both fine and coarse location must be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
        } else {
            true
        }
    }

    private fun initLocation() {

    }

    override fun startLocation() {
        locationHandler.sendEmptyMessage(START_LOCATION)
    }

    override fun destroy() {
        EventBus.unregister(this)
    }

    inner class LocationHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                INIT -> {
                    initLocation()
                }
                START_LOCATION -> {
                    // With session switch 71 off, the start is dropped before permissions are
                    // checked.
                    if(!ServiceLocator.getService(AppSessionProvider::class.java).appSession.isEnabled(71)){
                        Logger.info(TAG,"do not need start location")
                        return
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !EasyPermissions.hasPermissions(BaseApplication.getApplication(),
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        Logger.info(TAG,"don't have permission,can't start location")
                        return
                    }
                }
                STOP_LOCATION -> {
                    if(!ServiceLocator.getService(AppSessionProvider::class.java).appSession.isEnabled(71)){
                        Logger.info(TAG,"do not need stop location")
                        return
                    }
                }
                RETRY_LOCATION -> {                           /// 延迟3秒重新请求定位
                    // Trace: retryCount values 0, 1 and 2 each schedule START_LOCATION 3000 ms
                    // later and count up. The fourth RETRY_LOCATION finds 3, schedules nothing and
                    // resets to 0, so a later round again gets three retries.
                    if (retryCount < 3) {                     /// retryCount累计达到3次后不再请求

                        Logger.info(TAG,"retry start location")
                        locationHandler.sendEmptyMessageDelayed(START_LOCATION, 3000L)
                        retryCount++
                    } else {
                        retryCount = 0
                    }
                }
            }
        }
    }


    private fun applyPermissions(activity: Activity) {
        Logger.info(TAG,"apply location permission")
        // Below API 23 nothing is requested, so no result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    REQUEST_LOCATION)
        }
    }

    private fun showDialog(activity: Activity) {
        // Checked again so the dialog is skipped if access was granted meanwhile. Confirming opens
        // the system location source settings under REQUEST_LOCATION.
        if (!hasPermissions(activity)) {
            val certificationDialog = CertificationDialog(activity)
            certificationDialog.setContent(activity.getString(R.string.location_dialog_content))
            certificationDialog.setCanceledOnTouchOutside(false)
            certificationDialog.setTextSure(activity.getString(R.string.hall_location_dialog_cancel_txt))
            certificationDialog.setCancelListener { certificationDialog.dismiss() }
            certificationDialog.setSureListener { activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION) }
            certificationDialog.show()
        }
    }

    /**
     * 动态权限申请结果回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray, activity: Activity) {
        if (requestCode == REQUEST_LOCATION) {
            // An empty result array changes nothing. Only the first entry, fine location, decides
            // between starting and showing the settings dialog.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.info(TAG,"location permission grant!")
                    startLocation()
                } else {    //拒绝权限
                    Logger.info(TAG,"location permission forbidden,try to start setting")
                    showDialog(activity)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestPeopleNearby(event: JMHallEvent.OnHallLocationTime) {
        var duration: Long
        // The interval is in seconds: 30 gives a 30000 ms delay, and 0 or a negative value falls
        // back to 60000 ms. The report event is posted at once, not when the delayed start runs.
        if (event.interval > 0) {
            duration = event.interval * 1000L
        } else {
            duration = 60_000L
        }
        locationHandler.sendEmptyMessageDelayed(START_LOCATION, duration)
        EventBus.post(JMLocationEvent.Report())
    }
}
