/*
 * Reads the phone's telephony identifiers for reporting, returning an empty string instead of
 * failing whenever READ_PHONE_STATE is missing, the API level is too low, or the lookup throws.
 * Both methods get TelephonyManager from CoreValue.application and keep no state between calls.
 */
package com.tellalor.sing.service.report

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.dalvenix.core.CoreValue
import app.log.Logger
import pub.devrel.easypermissions.EasyPermissions

object JMReportDeviceUtil {

    private const val TAG = "ReportDeviceUtil"

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getOriginDeviceId(): String {
        try {
            val telephonyManager =
                CoreValue.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Checked before reading, so a missing permission yields "" directly rather than
            // through the catch.
            if (!EasyPermissions.hasPermissions(
                    CoreValue.application, Manifest.permission.READ_PHONE_STATE
                )
            ) {
                return ""
            }
            // A null deviceId fails Kotlin's non-null return check, throws, and ends in the catch,
            // giving "".
            return telephonyManager.deviceId
        } catch (exception: Exception) {
            exception.printStackTrace()
            Logger.info(TAG, "initDeviceId failed lost promission")
        }
        return ""
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getOriginIMEI(): String {
        try {
            val tm =
                CoreValue.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (!EasyPermissions.hasPermissions(
                    CoreValue.application, Manifest.permission.READ_PHONE_STATE
                )
            ) {
                return ""
            }
            // Below API 26 there is no imei getter, so older devices reach the final empty return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return tm.imei
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Logger.info(TAG, "initIMEI failed lost promission")
        }
        return ""
    }
}
