/*
 * Fetches the upcoming splash ad, birthday privilege and app theme for the stored player id, and
 * caches them for SplashActivity's next read. The ad and birthday info are stored as JSON under
 * SplashActivity's keys, and their resource files are queued for download. An absent value blanks
 * the key so the splash treats it as missing. Theme info is cached or cleared through
 * AppThemeManager. On error nothing is written, so previously stored values remain in effect.
 */
package com.tellalor.sing.splash

import app.account.UserServiceConstants
import app.net.request.SplashAdsBaseRequest
import app.proto.AppConfigResponse
import app.proto.PlayerIdMessage
import app.log.Logger
import app.splash.SplashAdsResManager
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.app.theme.AppThemeManager
import com.tellalor.sing.util.JsonUtils
import com.tellalor.viewmodel.BaseViewModel

class SplashViewModel : BaseViewModel() {
    internal val TAG: String = "SplashViewModel"

    override fun onCreate() {

    }

    fun getAdvData() {
        val h = PlayerIdMessage()
        // The request is keyed by the user id stored under UserServiceConstants.uidKey.
        h.playerId = SharedData.getInstance().getLong(UserServiceConstants.uidKey)
        // The anonymous request subclass supplies the callbacks, and execute() at the end sends
        // it.
        object : SplashAdsBaseRequest.GetFutureSplashAdsRequest(h) {

            override fun onResponse(response: AppConfigResponse, cached: Boolean) {
                Logger.debug(TAG, "[GetFutureSplashAds] onResponse:$response")
                if (response.cacheUrls != null) {
                    if (!response.cacheUrls.isEmpty()) {
                        Logger.info(TAG, "SPLASH_ADS---下载需要缓存的资源")
                    }
                }
                if (null != response.currentSplashAds) {
                    val adsJson =
                        JsonUtils.toJson(response.currentSplashAds)
                    // This JSON is what checkAds later parses as AppConfigResponse.SplashAds.
                    SharedData.putString(
                        BaseApplication.getApplication(), SplashActivity.splashStoreKey,
                        adsJson
                    )
                    // The alpha resource is fetched through resolveOssAlphaUrl. checkAds shows the
                    // ad only once ensureAlphaRes finds this file.
                    SplashAdsResManager.getInstance().downloadRes(
                        SplashAdsResManager.resolveOssAlphaUrl(
                            response.currentSplashAds.splashAdsUrl
                        )
                    )
                } else {
                    Logger.info(TAG, "SPLASH_ADS---没有需要播放的广告,进入主页")
                    // Writing an empty string makes the next splash skip the ad rather than reuse
                    // a stale one.
                    SharedData.putString(
                        BaseApplication.getApplication(),
                        SplashActivity.splashStoreKey, ""
                    )
                }
                if (null != response.birthdayPrivilege) {
                    SharedData.putString(
                        BaseApplication.getApplication(),
                        SplashActivity.KEY_BIRTHDAY_PRIVILEGE_INFO,
                        JsonUtils.toJson(response.birthdayPrivilege)
                    )
                    // A download is queued whenever bg has at least one character, so a
                    // whitespace-only value also passes through isNotEmpty.
                    if ((response.birthdayPrivilege.bg.isNotEmpty()) or (response.birthdayPrivilege.bg.isNotBlank())) {
                        SplashAdsResManager.getInstance().downloadRes(
                            SplashAdsResManager.resolveOssCdnUrl(
                                response.birthdayPrivilege.bg
                            )
                        )
                    }
                } else {
                    SharedData.putString(
                        BaseApplication.getApplication(),
                        SplashActivity.KEY_BIRTHDAY_PRIVILEGE_INFO, ""
                    )
                }
                Logger.debug(TAG, "null != result.topic:" + (null != response.topic))

                // Both a null topic and an empty one clear the cached theme. Only a non-empty
                // topic is stored.
                if (null != response.topic) {
                    if (response.topic.isNotEmpty()) {
                        Logger.debug(TAG, "result.topic.isNotEmpty():" + "有App主题")
                        AppThemeManager.cacheAppThemeInfo(response.topic)
                    } else {
                        Logger.debug(TAG, "result.topic.isEmpty():" + "没有App主题")
                        AppThemeManager.clearCache()
                    }
                } else {
                    AppThemeManager.clearCache()
                }
            }

            // Errors are only logged, leaving both splash keys and the theme cache as they were.
            override fun onError(error: DataException, cached: Boolean) {
                Logger.debug(TAG, "[GetFutureSplashAds] onError:$error")
            }
        }.execute()
    }
}
