/*
 * Sends a report request to one of two report screens, chosen by whether the signed-in user's
 * profile is flagged as a hawk-eye guardian, and offers a substring test for video file
 * extensions. Both screens receive the player id and name under the same keys. Only the guardian
 * screen gets the avatar, and only the ordinary screen gets the report type.
 */
package com.tellalor.sing.app.room.report

import android.app.Activity
import android.text.TextUtils
import com.tellalor.sing.service.user.IJMUserService
import router.Router
import app.service.ServiceLocator

/**
 * 举报工具类
 */
object ReportUtil {

    // 视频格式扩展名
    private val VIDEO_EXTENSIONS = setOf(
        "avi", "mp4", "mkv", "mov", "wmv", "flv", "webm", "m4v", "ogv"
    )

    /**
     * 判断URI是否为视频
     */
    @JvmStatic
    fun isVideo(uri: String): Boolean {
        if (TextUtils.isEmpty(uri)) return false
        // Lowercasing first lets "CLIP.MP4" match the lowercase entries.
        val lowerUrl = uri.lowercase()
        return VIDEO_EXTENSIONS.any { ext -> lowerUrl.contains(ext) }
    }
    
    /**
     * 举报用户（统一入口）
     * 检查是否为护眼守护，如果是则跳转护眼守护举报页面，否则跳转普通举报页面
     * 
     * @param playerId 被举报用户ID
     * @param playerName 被举报用户名称
     * @param playerIcon 被举报用户头像（护眼守护举报需要）
     * @param activity 当前Activity
     * @param reportType 举报类型，默认为1
     */
    @JvmStatic
    fun reportUser(
        playerId: Long,
        playerName: String,
        playerIcon: String,
        activity: Activity,
        reportType: Int = 1
    ) {
        // The session may be absent, and then the whole chain yields null.
        val masterProfile = ServiceLocator.getService(IJMUserService::class.java)
            .getUserSession()
            ?.getMasterProfile()
        
        // With no session or profile this falls back to false, so the ordinary report page opens.
        val isHawkEyeGuardian = masterProfile?.isHawkEyeGuardian() ?: false
        
        if (isHawkEyeGuardian) {
            // 跳转护眼守护举报页面
            val componentName = "/room/SupervisionAndReportActivity"
            // These extra keys are the ones SupervisionAndReportActivity reads. reportType is not
            // passed on this path.
            Router.getInstance().build(componentName)
                .withLong("playerid", playerId)
                .withString("PLAYER_AVATAR", playerIcon)
                .withString("playerName", playerName)
                .navigation(activity)
        } else {
            // 跳转普通举报页面
            val componentName = "/user/ui/cynodex/ReportActivity"
            // The avatar is not passed here. reportType defaults to 1 when the caller omits it.
            Router.getInstance().build(componentName)
                .withLong("playerid", playerId)
                .withString("playerName", playerName)
                .withInt("reportType", reportType)
                .navigation(activity)
        }
    }
}
