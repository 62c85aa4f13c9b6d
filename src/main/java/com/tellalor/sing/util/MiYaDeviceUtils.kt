/*
 * Resolves a packet id once and keeps it both in memory and in the private "spUtils" preferences.
 * getPacketId checks the in-memory field first, then the preferences. Only when both are empty
 * does it read the value from the APK through ApkInfoReader and write it back, so later calls and
 * later launches skip the APK read. The preferences handle is itself opened lazily under a lock.
 */
package com.tellalor.sing.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.text.TextUtils
import apkinfo.ApkInfoReader

object MiYaDeviceUtils {

    private val BIG_DIRECTORY_LIST = arrayOf(
        "Android",
        "Xiaomi",
        "MIUI",
        "huawei",
        "tencent",
        "360",
        "alipay",
        "amap",
        "baidu",
        "com.tencent.mobileqq",
        "com.yinpai",
        "didi",
        "sina"
    )

    private const val DEVICE_ID_KEY = "DEVICE_ID"
    private const val DEVICE_ID_FILE_NAME = "pQlZgq2ERcR4HLQG"
    private const val PACKET_ID = "packet_id"

    private const val TAG = "MYDEV"

    private fun checkPermission(context: Context, permission: String): Boolean {
        return context.packageManager.checkPermission(
            permission,
            context.packageName
        ) == PackageManager.PERMISSION_GRANTED
    }

    private var sharedPreferences: SharedPreferences? = null

    @Synchronized
    private fun getSharedPreferences(context: Context): SharedPreferences {
        // Opened only on first use and reused afterwards; @Synchronized stops two threads from
        // racing this null check.
        if (sharedPreferences == null) {
            sharedPreferences =
                context.getSharedPreferences("spUtils", Context.MODE_PRIVATE)
        }
        return sharedPreferences!!
    }


    private var deviceId = ""

    private var packetId = ""

    fun getPacketId(context: Context): String {
        if (!TextUtils.isEmpty(packetId)) {
            return packetId
        }
        var packetId = getFromSp(context, PACKET_ID)
        // An empty stored value falls through to the APK read. A null from ApkInfoReader is stored
        // as "", so the APK is read again on every call that finds the cached field empty.
        if (TextUtils.isEmpty(packetId)) {
            packetId = ApkInfoReader.getValue(context, PACKET_ID) ?: ""
            "packetId:$packetId"

            saveToSp(context, PACKET_ID, packetId)
        }
        this.packetId = packetId
        return packetId
    }

    private fun getFromSp(context: Context, key: String): String {
        return getSharedPreferences(context).getString(key, "") ?: ""
    }

    private fun saveToSp(context: Context, key: String, value: String) {
        getSharedPreferences(context).edit().putString(key, value).apply()
    }

}
