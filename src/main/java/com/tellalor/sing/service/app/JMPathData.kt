package com.tellalor.sing.service.app

import android.text.TextUtils
import com.renvovia.app.BaseApplication
import com.tellalor.sing.util.Base64Codec
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.TextUtil
import com.dravivo.common.R
import app.web.config.HostConfig
import app.util.LocaleUtils
import java.util.Locale

object JMPathData {
    /**
     * When BizHelper.isAppNotInReview() returns false, the flag builders compare against these
     * values and serve a common image instead of the per-country one.
     */
    private const val COUNTRY_CODE_IRAQ = "IQ"
    private const val COUNTRY_NAME_IRAQ = "IRAQ"

    //图片尺寸-大 大图
    const val IMAGE_BIG = 0

    //图片尺寸-小 小图
    const val IMAGE_SMALL = 1

    @JvmField
    var voicePath = ""

    @JvmField
    var voiceName = ""

    /**
     * Returns "" for null or empty ids and returns http(s) URLs as they are; `size` is used only
     * for OSS paths and `type` only for bucket paths.
     */
    @JvmStatic
    fun getBigHeadImgUrl(iconId: String?, type: Int, size: Int): String {
        var path = iconId
        if (path == null) {
            return ""
        }
        if (TextUtils.isEmpty(path)) {
            return ""
        }
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            //判断是否是OSS资源
            if (isOssPath(path)) {
                // OSS keys get a webp resize query with width `size`; if iconId already carried a
                // query, the call on the next line folds both into one parameter.
                path = HostConfig.getResBaseUrl()+ "/" + iconId + getOssStyle(
                    size
                )
                path = getOssStyle(path)
            } else {
                // Bucket path built from the first 2 and first 4 characters, e.g. "abcd1234" with
                // type 2 gives base + "/upload/icon/ab/abcd/abcd1234_2.webp".
                path = (HostConfig.getResBaseUrl()+ "/upload/icon/"
                        + iconId!!.substring(0, 2) + "/" + iconId.substring(0, 4) + "/"
                        + iconId + "_" + type + ".webp")
            }
        }
        return path
    }

    /**
     * Same routing as getBigHeadImgUrl, but OSS keys get no processing query, so the full-size
     * stored image is served.
     */
    @JvmStatic
    fun getBigImgUrl(iconId: String, type: Int): String {
        var iconId = iconId
        if (TextUtils.isEmpty(iconId)) {
            return ""
        }
        if (!iconId.startsWith("http://") && !iconId.startsWith("https://")) {
            //判断是否是OSS资源
            if (isOssPath(iconId)) {
                iconId = HostConfig.getResBaseUrl() + "/" + iconId
            } else {
                iconId = (HostConfig.getResBaseUrl() + //app中上传图片
                        "/upload/icon/" + iconId.substring(0, 2) + "/" + iconId.substring(
                    0,
                    4
                ) + "/" + iconId + "_" + type + ".webp")
            }
        }
        return iconId
    }

    /**
     * A non-empty master key becomes a webp resized to width 800; otherwise the path is derived
     * from the numeric id.
     */
    @JvmStatic
    fun getBigMeowNestPhoto(master: String?, id: Long): String {
        var text = ""
        if (TextUtil.isNotEmpty(master)) {
            val imageUrl = getOssStyle(
                HostConfig.getResBaseUrl()+ "/" + master + getOssStyle(
                    800
                )
            )
            text = imageUrl
        } else {
            // Two directory levels come from integer division, e.g. id 123456789 gives dir1 123
            // and dir2 12345, so the result is
            // ".../upload/dynamic/image/123/12345/123456789_1.webp".
            val dir1 = id / 1000000
            val dir2 = id / 10000
            text = (HostConfig.getResBaseUrl()+ "/upload/dynamic/image/" + dir1 + "/" + dir2 + "/" + id
                    + "_1" + ".webp")
        }
        return text
    }

    /**
     * No OSS check here: every non-http key is prefixed with the base URL and given the resize
     * query from getOssStyle(type, path), with `type` as the width.
     */
    @JvmStatic
    fun getBigPagerImgUrl(iconId: String, type: Int): String {
        return if (!iconId.startsWith("http://") && !iconId.startsWith("https://")) {
            (HostConfig.getResBaseUrl()+ "/" + iconId
                    + getOssStyle(type, iconId))
        } else {
            iconId
        }
    }

    /**
     * Key "abcdef123" maps to base + "/upload/pm/abcd/abcdef12/abcdef123"; keys shorter than 8
     * characters make substring throw.
     */
    @JvmStatic
    fun getChatPhoto(key: String): String {
        return (HostConfig.getResBaseUrl()+ "/upload/pm/" + key.substring(
            0,
            4
        ) + "/" + key.substring(0, 8) + "/" + key)
    }

    /**
     * Key "abcde9" with size 3 maps to base + "/upload/date_room/cards/abc/abcde/abcde9_3.webp";
     * the key needs at least 5 characters.
     */
    @JvmStatic
    fun getDatingImage(key: String, size: Int): String {
        val second = key.substring(0, 3)
        val third = key.substring(0, 5)
        return (HostConfig.getResBaseUrl()+ "/upload/date_room/cards/" + second + "/" + third + "/"
                + key + "_" + size + ".webp")
    }

    /**
     * Reads only the text after the last dot, so "a.JPEG" gives "jpg" and "a.gif?x" gives "gif".
     * With no dot, or an unmatched extension, it falls back to "webp".
     */
    private fun getImageFormat(url: String): String {
        var extension = "webp"
        val index = url.lastIndexOf(".")
        if (index >= 0) {
            // The extension is uppercased so that matching ignores case; "JPG" is tested before
            // "JPEG", but both map to "jpg".
            val formatStr = url.substring(index + 1).uppercase(Locale.getDefault())
            if (formatStr.contains("GIF")) {
                extension = "gif"
            } else if (formatStr.contains("PNG")) {
                extension = "png"
            } else if (formatStr.contains("JPG") || formatStr.contains("JPEG")) {
                extension = "jpg"
            }
        }
        return extension
    }

    /**
     * Places any non-empty path under "/alpha": "/alpha/x", "/x" and "x" all become base +
     * "/alpha/x". Unlike the other helpers, it does not check for an http prefix.
     */
    @JvmStatic
    fun getOssCdnAlphaUrl(ossCdnUrl: String?): String {
        var path = ossCdnUrl
        if (ossCdnUrl == null) {
            return ""
        }
        if (TextUtils.isEmpty(ossCdnUrl)) {
            return ""
        }
        path = if (ossCdnUrl.startsWith("/alpha")) {
            HostConfig.getResBaseUrl()+ ossCdnUrl
        } else if (ossCdnUrl.startsWith("/")) {
            HostConfig.getResBaseUrl() + "/alpha" + ossCdnUrl
        } else {

            HostConfig.getResBaseUrl() + "/alpha/" + ossCdnUrl

        }
        return path
    }

    /**
     * Same "/alpha" placement as getOssCdnAlphaUrl, plus a png resize query at width 100.
     */
    fun getOssCdnPrivilegeBadgeUrl(ossCdnUrl: String?): String {
        var ossCdnUrl = ossCdnUrl
        if (ossCdnUrl == null) {
            return ""
        }
        if (TextUtils.isEmpty(ossCdnUrl)) {
            return ""
        }
        ossCdnUrl = if (ossCdnUrl.startsWith("/alpha")) {
            (HostConfig.getResBaseUrl()
                    + ossCdnUrl + getOssStylePng(100))
        } else if (ossCdnUrl.startsWith("/")) {
            (HostConfig.getResBaseUrl()
                    + "/alpha" + ossCdnUrl + getOssStylePng(100))
        } else {
            (HostConfig.getResBaseUrl()
                    + "/alpha/" + ossCdnUrl + getOssStylePng(100))
        }
        return ossCdnUrl
    }

    @JvmStatic
    fun getOssCdnPrivilegeUrl(ossCdnUrl: String?): String {
        var ossCdnUrl = ossCdnUrl
        if (ossCdnUrl == null) {
            return ""
        }
        if (TextUtils.isEmpty(ossCdnUrl)) {
            return ""
        }
        // Only relative paths are rewritten; the "/alpha" test must come before the "/" test so an
        // existing alpha prefix is not doubled.
        if (!ossCdnUrl.startsWith("http://") && !ossCdnUrl.startsWith("https://")) {
            ossCdnUrl = if (ossCdnUrl.startsWith("/alpha")) {
                HostConfig.getResBaseUrl()+ ossCdnUrl
            } else if (ossCdnUrl.startsWith("/")) {
                HostConfig.getResBaseUrl() + "/alpha" + ossCdnUrl
            } else {
                HostConfig.getResBaseUrl() + "/alpha/" + ossCdnUrl
            }
        }
        return ossCdnUrl
    }

    /**
     * Like getOssCdnPrivilegeUrl, but it also accepts "alpha" without a leading slash and then
     * only inserts the separator.
     */
    @JvmStatic
    fun getOssCdnResourceUrl(ossCdnUrl: String?): String {
        var ossCdnUrl = ossCdnUrl
        if (ossCdnUrl == null) {
            return ""
        }
        if (TextUtils.isEmpty(ossCdnUrl)) {
            return ""
        }
        if (!ossCdnUrl.startsWith("http://") && !ossCdnUrl.startsWith("https://")) {
            ossCdnUrl = if (ossCdnUrl.startsWith("/alpha")) {
                HostConfig.getResBaseUrl()+ ossCdnUrl
            } else if (ossCdnUrl.startsWith("alpha")) {
                HostConfig.getResBaseUrl() + "/" + ossCdnUrl
            } else if (ossCdnUrl.startsWith("/")) {
                HostConfig.getResBaseUrl() + "/alpha" + ossCdnUrl
            } else {
                HostConfig.getResBaseUrl() + "/alpha/" + ossCdnUrl
            }
        }
        return ossCdnUrl
    }

    /**
     * Dispatches by prefix: "upload/admin/a.png" goes to getOssCdnPrivilegeUrl and becomes base +
     * "/alpha/upload/admin/a.png"; "/resources/x" becomes base + "/alpha/resources/x".
     */
    @JvmStatic
    fun getOssCdnUrl(ossCdnUrl: String?): String {
        var ossCdnUrl = ossCdnUrl
        if (ossCdnUrl == null) {
            return ""
        }
        if (TextUtils.isEmpty(ossCdnUrl)) {
            return ""
        }
        if (ossCdnUrl.startsWith("upload/admin") || ossCdnUrl.startsWith("/upload/admin")) {
            ossCdnUrl = getOssCdnPrivilegeUrl(ossCdnUrl)
        } else if (ossCdnUrl.startsWith("resources") || ossCdnUrl.startsWith("/resources")) {
            ossCdnUrl = getOssCdnResourceUrl(ossCdnUrl)
        } else if (!ossCdnUrl.startsWith("http://") && !ossCdnUrl.startsWith("https://")) {
            ossCdnUrl = HostConfig.getResBaseUrl()+ "/" + ossCdnUrl
        }
        return ossCdnUrl
    }

    /**
     * Takes a country name rather than a code; the IRAQ substitution applies only when
     * BizHelper.isAppNotInReview() returns false.
     */
    fun getAreaIcon(en: String): String {
        val url: String = if (!BizHelper.isAppNotInReview()) {
            // The name is trimmed and uppercased with Locale.ENGLISH only for the comparison, so "
            // iraq " still matches. The URL itself uses `en` as passed.
            val hans = en.trim().uppercase(Locale.ENGLISH)
            if (COUNTRY_NAME_IRAQ == hans) {
                HostConfig.getResBaseUrl()+ "/appres/countryflags/common.gif"
            } else {
                HostConfig.getResBaseUrl()+ "/appres/countryflags/" + en + ".gif"
            }
        } else {
            HostConfig.getResBaseUrl()+ "/appres/countryflags/" + en + ".gif"
        }
        return url
    }

    /**
     * 获取国旗图片（代码为2个字母）
     */
    fun getCountryFlagIcon(countryCode: String): String {
        //[{code=IQ, country=IRAQ}]
        //如果是iraq国家code，且是当前审核包的话，返回common.gif，否则直接拼装
        return if (BizHelper.isAppNotInReview() || COUNTRY_CODE_IRAQ != countryCode) {
            // The comparison with COUNTRY_CODE_IRAQ is exact and case-sensitive, so "iq" gets its
            // own per-country URL.
            HostConfig.getResBaseUrl()+ "/appres/countryflags/" + countryCode + ".gif"
        } else {
            HostConfig.getResBaseUrl()+ "/appres/countryflags/common.gif"
        }
    }

    /**
     * `url` is appended with no separator, so callers must pass a path that starts with "/".
     */
    @JvmStatic
    fun getCdnImagePath(url: String): String {
        return HostConfig.getResBaseUrl()+ url
    }

    @JvmStatic
    fun getCharmLevel(level: Int): String {
        return HostConfig.getResBaseUrl()+ "/appres/levelicon/charm_v1/" + level + "@2x.png"
    }

    //头像地址
    @JvmStatic
    fun getDefaultAvatar(): String {
        // This same literal is one of the two non-OSS ids that getHeadImgUrl turns into base + "/"
        // + id.
        return HostConfig.getResBaseUrl()+ "/11111111"
    }

    /**
     * The length check of at least 4 keeps substring(0, 4) in range. OSS keys always get a png
     * resize at width 120 whatever `size` is, while bucket keys embed `size` in the file name.
     */
    fun getHeadImgUrlPng(iconId: String?, size: Int): String {
        if (iconId == null) {
            return ""
        }
        if (TextUtils.isEmpty(iconId) || iconId.length < 4) {
            return ""
        }
        var iconId = iconId
        if (!iconId.startsWith("http://") && !iconId.startsWith("https://")) {
            //判断是否是OSS资源
            if (isOssPath(iconId)) {
                iconId = (HostConfig.getResBaseUrl()+ "/" + iconId
                        + getOssStylePng(120))
                iconId = getOssStyle(iconId)
            } else {
                iconId = (HostConfig.getResBaseUrl()+ "/upload/icon/"
                        + iconId.substring(0, 2) + "/" + iconId.substring(0, 4) + "/"
                        + iconId + "_" + size + ".webp")
            }
        }
        return iconId
    }

    /**
     * Like getCountryFlagIcon, but it reads png files from the "ccaflag" directory.
     */
    fun getHomeRankingCountryFlag(countryCode: String): String {
        return if (BizHelper.isAppNotInReview() || COUNTRY_CODE_IRAQ != countryCode) {
            HostConfig.getResBaseUrl()+ "/appres/ccaflag/" + countryCode + ".png"
        } else {
            HostConfig.getResBaseUrl()+ "/appres/ccaflag/common.png"
        }
    }

    /**
     * 获取房间类型 对应的 图片
     */
    fun getHomeRoomPatternIcon(pattern: Int): String {
        return HostConfig.getResBaseUrl()+ "/appres/roompattern/" + pattern + ".png"
    }

    @JvmStatic
    @JvmOverloads
    fun getHeadImgUrl(iconId: String?, type: Int = 120): String {
        if (iconId == null) {
            return ""
        }
        if (TextUtils.isEmpty(iconId) || iconId.length < 4) {
            return ""
        }
        var iconId = iconId
        if (!iconId.startsWith("http://") && !iconId.startsWith("https://")) {
            //判断是否是OSS资源
            if (isOssPath(iconId)) {
                iconId = HostConfig.getResBaseUrl()+ "/" + iconId + getOssStyle(
                    type, iconId
                )
                iconId = getOssStyle(iconId)
            } else {
                // A relative id that is neither an OSS key nor one of these two literals yields an
                // empty string rather than a bucket path.
                iconId = if ("66666666" == iconId || "11111111" == iconId) {
                    HostConfig.getResBaseUrl() + "/" + iconId
                } else {
                    ""
                }
            }
        }
        return iconId
    }

    /**
     * Locale.ENGLISH keeps the %d digits ASCII under any device locale; width 120 gives
     * "?x-oss-process=image/resize,w_120/format,webp".
     */
    fun getOssStyle(type: Int): String {
        return String.format(Locale.ENGLISH, "?x-oss-process=image/resize,w_%d/format,webp", type)
    }

    fun getOssStylePng(type: Int): String {
        return String.format(Locale.ENGLISH, "?x-oss-process=image/resize,w_%d/format,png", type)
    }

    /**
     * Callers pass the image width as `type`; an empty path falls back to the webp form of the
     * query.
     */
    fun getOssStyle(type: Int, path: String): String {
        return if (!TextUtils.isEmpty(path)) {
            String.format(
                Locale.ENGLISH,
                "?x-oss-process=image/resize,w_%d",
                type,
                getImageFormat(path)
            )
        } else {
            String.format(
                Locale.ENGLISH,
                "?x-oss-process=image/resize,w_%d/format,webp",
                type
            )
        }
    }

    /**
     * Merges repeated OSS processing parameters in a URL into a single one.
     */
    private fun getOssStyle(baseUrl: String): String {
        // Pieces are split on the "?x-oss-process=image/" marker.
        // "u?x-oss-process=image/A?x-oss-process=image/B" becomes "u?x-oss-process=image/A/B", so
        // the operations chain inside one parameter.
        var baseUrl = baseUrl
        if (TextUtils.isEmpty(baseUrl)) {
            return baseUrl
        }
        val urlArray = baseUrl.split(("\\?" + "x-oss-process=image/").toRegex())
        val builder = StringBuilder()
        // Kotlin's split keeps trailing empty pieces, so a URL ending in the marker would
        // otherwise count as an extra segment; dropping them leaves ["u"] for
        // "u?x-oss-process=image/".
        val resouceUrls: Array<String?> = urlArray.dropLastWhile { it.isEmpty() }.toTypedArray()
        // With one marker or none there are at most 2 pieces, and the URL is returned unchanged.
        if (resouceUrls.size > 2) {
            for (i in resouceUrls.indices) {
                if (i == 0) {
                    builder.append(resouceUrls[i]).append("?").append("x-oss-process=image/")
                } else if (i == 1) {
                    builder.append(resouceUrls[i])
                } else {
                    builder.append("/").append(resouceUrls[i])
                }
            }
            baseUrl = builder.toString()
        }
        return baseUrl
    }

    /**
     * 排行榜国旗图标
     */
    fun getRankingCountryFlag(countryCode: String?): String {
        // Null and empty codes return "" before the lookup; otherwise the flag is a png from the
        // "cca1flag" directory.
        if (TextUtils.isEmpty(countryCode)) {
            return ""
        }
        return if (BizHelper.isAppNotInReview() || COUNTRY_CODE_IRAQ != countryCode) {
            HostConfig.getResBaseUrl()+ "/appres/cca1flag/" + countryCode + ".png"
        } else {
            HostConfig.getResBaseUrl()+ "/appres/cca1flag/common.png"
        }
    }

    @JvmStatic
    fun getOfficialImgUrl() = ""

    /**
     * 用户名片相关-[国家]
     */
    fun getUserCardCountryFlag(countryCode: String): String {

        if (TextUtils.isEmpty(countryCode)) {
            return ""
        }

        return if (BizHelper.isAppNotInReview() || COUNTRY_CODE_IRAQ != countryCode) {
            // Picks the directory by the current language: "ar" reads from "ccarflag", and every
            // other language reads from "ccenflag".
            if (LocaleUtils.getLanguage() == "ar") {
                HostConfig.getResBaseUrl()+ "/appres/ccarflag/" + countryCode + ".png"
            } else {
                HostConfig.getResBaseUrl()+ "/appres/ccenflag/" + countryCode + ".png"
            }
        } else {
            if (LocaleUtils.getLanguage() == "ar") {
                HostConfig.getResBaseUrl()+ "/appres/ccarflag/common.png"
            } else {
                HostConfig.getResBaseUrl()+ "/appres/ccenflag/common.png"
            }
        }
    }

    /**
     * 获取语聊参赛作品
     */
    @JvmStatic
    fun getVoiceGamesUrl(fileName: String): String {
        // `fileName` is appended after a fixed directory and may include its own subpath.
        return HostConfig.getResBaseUrl()+ "/upload/resources/activity/" + fileName
    }

    /**
     * Resolves `url` through getOssCdnUrl, then adds two white text watermarks anchored at g_se.
     * The uid layer sits at y 20 and the app-name layer at y 80, so the two lines stack.
     */
    fun getWaterMarkUrl(url: String, uid: Long): String {
        val waterMarkUrl = getOssCdnUrl(url)
        // OSS watermark text must be base64-encoded, so both labels go through getBase64FromText
        // first.
        val uidBase64 = getBase64FromText("ID:$uid")
        val appnameBase64 =
            getBase64FromText(BaseApplication.application.getString(R.string.app_name) + "APP")
        val waterMarkText = String.format(
            Locale.ENGLISH,
            "?x-oss-process=image/watermark,text_%s,color_FFFFFF,g_se,x_10,y_20/watermark,text_%s,color_FFFFFF,g_se,x_10,y_80",
            uidBase64,
            appnameBase64
        )
        // If the resolved URL already had a processing query, merging appends the watermark
        // operations to it instead of leaving a second "?x-oss-process".
        return getOssStyle(waterMarkUrl + waterMarkText)
    }

    @JvmStatic
    fun getWealthLevel(level: Int): String {
        return HostConfig.getResBaseUrl()+ "/appres/levelicon/wealth_v1/" + level + "@2x.png"
    }

    /**
     * Unix time in whole seconds, narrowed from Long to Int.
     */
    fun getTime(): Int {
        return (System.currentTimeMillis() / 1000).toInt()
    }

    /**
     * Maps size codes to pixel widths: 0 gives 150, 2 gives 240 and 5 gives 300, while every other
     * code, including 1, 3 and 4, gives 400.
     */
    fun getWidthImageByType(type: Int): Int {
        return when (type) {
            0 -> {
                150
            }

            2 -> {
                240
            }

            5 -> {
                300
            }

            else -> {
                400
            }
        }
    }

    /**
     * The key counts as an OSS resource when it starts with one of the listed prod, beta, alpha or
     * pre prefixes; empty keys are rejected first.
     */
    fun isOssPath(iconId: String): Boolean {
        return !TextUtils.isEmpty(iconId) &&
                (iconId.startsWith("upload/prod/") || iconId.startsWith(
                    "prod/"
                ) || iconId.startsWith("/upload/prod/")
                        || iconId.startsWith("upload/beta/") || iconId.startsWith(
                    "beta/"
                ) || iconId.startsWith("/upload/beta/")
                        || iconId.startsWith("upload/alpha/") || iconId.startsWith(
                    "alpha/"
                ) || iconId.startsWith("/upload/alpha/")
                        || iconId.startsWith("upload/pre/") || iconId.startsWith("pre/"))
    }

    /**
     * The text is encoded from its bytes, which Kotlin's toByteArray produces as UTF-8.
     */
    private fun getBase64FromText(info: String): String {
        var info = info
        val infoBytes = info.toByteArray()
        val infoBase64 = Base64Codec.encodeToString(infoBytes)
        // Swapping "+" for "-" and "/" for "_" gives the URL-safe base64 alphabet, so the value
        // can sit inside the query path.
        info = infoBase64.replace("+", "-").replace("/", "_")
        return info
    }
}
