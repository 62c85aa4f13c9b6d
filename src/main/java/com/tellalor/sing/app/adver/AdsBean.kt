/*
 * Two serializable holders that copy the splash-ad fields and the birthday-privilege fields out of
 * AppConfigResponse messages when they are constructed, grouped under one AdsBean.
 */
package com.tellalor.sing.app.adver

import app.proto.AppConfigResponse
import java.io.Serializable

class AdsBean : Serializable {
    var mSplashAds: SplashAdsBean? = null
    var mBirthdayPrivilegeInfo: BirthdayPrivilegeBean? = null
    /**
     * All six fields are copied once in init, so later changes to the source message do not reach
     * this object.
     */
    class SplashAdsBean(currentSplashAds: AppConfigResponse.SplashAds) : Serializable {
        var splashAdsId: Int = 0
        var splashAdsUrl: String? = null
        var advtTcSec: Int = 0
        var fowardModeCode: String? = null
        var fowardRes: String? = null
        var splashAdsName: String? = null

        init {
            splashAdsId = currentSplashAds.splashAdsId
            splashAdsUrl = currentSplashAds.splashAdsUrl
            advtTcSec = currentSplashAds.advtTcSec
            fowardModeCode = currentSplashAds.fowardModeCode
            fowardRes = currentSplashAds.fowardRes
            splashAdsName = currentSplashAds.splashAdsName
        }
    }

    /**
     * Copies nickname, icon, background and birthday from the config message at construction. The
     * birthday Long is copied as is and is not interpreted here.
     */
    class BirthdayPrivilegeBean(birthdayPrivilege: AppConfigResponse.BirthdayInfo) : Serializable {

        var nickname: String? = null

        var icon: String? = null

        var bg: String? = null

        var birthday: Long = 0

        init {
            nickname = birthdayPrivilege.nickname
            icon = birthdayPrivilege.icon
            bg = birthdayPrivilege.bg
            birthday = birthdayPrivilege.birthday
        }
    }
}
