/*
 * Carries a splash ad download result: whether it succeeded, the local path, and the ad entry it
 * was for.
 */
package com.tellalor.sing.service.user.event

import app.proto.AppConfigResponse

class DownloadSplashAdsEvent {
    var isSuccess: Boolean = false
    var adsPath: String = ""
    /**
     * 要下载的文件
     */
    var currentSplashAds: AppConfigResponse.SplashAds

    constructor(isSuccess: Boolean, adsPath: String, currentSplashAds: AppConfigResponse.SplashAds) {
        this.isSuccess = isSuccess
        this.adsPath = adsPath
        this.currentSplashAds = currentSplashAds
    }
}
