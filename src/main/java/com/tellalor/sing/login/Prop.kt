/*
 * Stores login settings in MMKV: each getter reads its key on every access and each setter writes
 * that key, so a backing field only mirrors the last value set.
 */
package com.tellalor.sing.login

import app.display2.MmkvPrefs

object Prop {
    const val KEY_REPORT_ACTIVE = "statics_active_reported"
    private const val DEFAULT_AREA_CODE = 966
    /**
     * Reads fall back to 966 while the areaCode key is unset.
     */
    var areaCode: Int = DEFAULT_AREA_CODE
        get() = MmkvPrefs.getInt2("areaCode", DEFAULT_AREA_CODE)
        set(value) {
            MmkvPrefs.putInt("areaCode", value)
            field = value
        }

    var customZoneInfo: String = ""
        get() = MmkvPrefs.getString3("zoneInfo", "")
        set(value) {
            MmkvPrefs.putString("zoneInfo", value)
            field = value
        }

    var loginToken: String = ""
        get() = MmkvPrefs.getString3("loginToken", "")
        set(value) {
            MmkvPrefs.putString("loginToken", value)
            field = value
        }

    var userId = 0L
        get() = MmkvPrefs.getLong2("userId", 0L)
        set(value) {
            MmkvPrefs.putLong("userId", value)
            field = value
        }
}
