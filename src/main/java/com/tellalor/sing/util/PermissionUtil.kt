/*
 * Asks for microphone access, adding Bluetooth connect on Android 12 and later, through
 * PermissionRequester with a rationale string and request code 448. Nothing is requested when
 * every permission is already held, when the context is not an Activity, or below Android 6, where
 * permissions are granted at install time.
 */
package com.tellalor.sing.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import com.dravivo.common.R
import pub.devrel.easypermissions.EasyPermissions

object PermissionUtil {
    /**
     * 请求录音权限
     */
    fun requestAudioPermission(context: Context) {
        // From API 31 BLUETOOTH_CONNECT is a runtime permission, so it is requested together with
        // RECORD_AUDIO. Both branches use code 448, so a result handler sees the same code either
        // way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT
            )

            if (!EasyPermissions.hasPermissions(context, *permissions)) {
                if (context is Activity) {
                    PermissionRequester.requestPermissionsWithDialog(
                        context,
                        ResourceUtils.getAppString(R.string.request_audio_permission),
                        448,
                        *permissions
                    )
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO
            )

            if (!EasyPermissions.hasPermissions(context, *permissions)) {
                if (context is Activity) {
                    PermissionRequester.requestPermissionsWithDialog(
                        context,
                        ResourceUtils.getAppString(R.string.request_audio_permission),
                        448,
                        *permissions
                    )
                }
            }
        }

    }
}
