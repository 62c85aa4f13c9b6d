/*
 * Keeps the app's time-limited theme packs on local storage and serves the active pack's parsed
 * config.json. cacheAppThemeInfo takes the server topic list, compares it with the list stored in
 * SharedData, deletes packs that are no longer listed, queues zip downloads for new or changed
 * URLs and then saves the new list. download fetches each zip once per URL with okdownload, unzips
 * it next to the zip, sets mConfigUpdated and posts AppThemeReadyEvent. The appThemeConfig getter
 * finds the topic whose time window contains the current time and reads its config.json, unzipping
 * or downloading first when needed. initManager must run before any other call so the
 * test-environment key is in place.
 */
package com.tellalor.sing.app.theme

import android.text.TextUtils
import app.log.Logger
import app.proto.AppConfigResponse.TopicInfo
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalsarel.data.SharedData
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.renvovia.ClassPath
import com.renvovia.app.BaseApplication
import com.dalvenix.core.CoreValue
import com.tellalor.sing.app.theme.data.AppThemeConfig
import com.tellalor.sing.app.theme.data.AppThemeReadyEvent
import com.tellalor.sing.app.theme.data.HomeTabResInfo
import com.tellalor.sing.app.theme.data.PageThemeResInfo
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.GiftResourceDownloader
import com.tellalor.sing.util.JsonUtils
import event.EventBus
import com.liulishuo.okdownload.core.listener.DownloadListener2
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

object AppThemeManager {
    /**
     * Set to true when a download completes; while true, the getter skips mAppThemeConfig and
     * reads again from disk.
     */
    private var mConfigUpdated = false
    private var mDownloadingMap = HashMap<String, AtomicBoolean>()
    /**
     * Written only by initManager; the getter returns it only while mConfigUpdated is false.
     */
    private var mAppThemeConfig: AppThemeConfig? = null
    /**
     * Zips are stored under this directory, and each zip unpacks to the same path with ".zip"
     * removed.
     */
    private var APP_THEME_RES_CACHE_PATH =
        ClassPath.BASE_PATH_EXTERNAL_CACHE + "/theme"

    private const val SUFFIX_ZIP = ".zip"
    private const val RES_CONFIG_JSON = "config.json"

    /**
     * This is a var because initManager switches it to the test key, so reads and writes made
     * before initManager use the production key.
     */
    private var KEY_APP_THEME_RES = "APP_THEME_RES"
    const val TAG = "AppThemeManager"

    @JvmStatic
    fun clearCache(){
        SharedData.putString(BaseApplication.application, KEY_APP_THEME_RES, "")
        clearDir(APP_THEME_RES_CACHE_PATH)
    }

    /**
     * The url must have the same form that was given to download, or buildLocalPath gives a
     * different path. The unzipped directory is deleted only when the zip still exists.
     */
    fun clearCachedThemeRes(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        Logger.info(
            TAG,
            "clearCachedThemeRes()--删除App主题资源文件---url=$url"
        )
        val resZipFilePath = GiftResourceDownloader.buildLocalPath(url, APP_THEME_RES_CACHE_PATH)
        if (FileUtils.isFileExists(resZipFilePath)) {
            FileUtils.delete(resZipFilePath)
            // replace removes every ".zip" in the path, so "/c/theme/a.zip" becomes "/c/theme/a".
            val resUnZipFilePath = resZipFilePath.replace(SUFFIX_ZIP, "")
            if (FileUtils.isFileExists(resUnZipFilePath)) {
                FileUtils.delete(resUnZipFilePath)
            }
        }
    }

    /**
     * 删除文件夹里面的文件和子文件夹
     *
     * @param pPath 要清空的目录路径
     */
    private fun clearDir(
        pPath: String
    ) {
        // Recursion empties each subdirectory before file.delete() runs, because File.delete
        // removes only empty directories. Any exception is logged and swallowed, so the directory
        // may be left partly cleared.
        try {
            val dir = File(pPath)
            if (dir.exists()) { // 判断文件是否存在
                val files = dir.listFiles() // 声明目录下所有的文件 files[];
                if (files != null) {
                    for (file in files) { // 遍历目录下所有的文件
                        if (file.exists()) {
                            if (file.isDirectory) {
                                clearDir(file.absolutePath)
                            }
                            file.delete()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error(TAG, "删除主题文件目录失败")
        }
    }

    /**
     * Each read may touch the disk, unzip synchronously on the calling thread, or start a
     * download, and it returns null when no topic is active or the pack is not ready yet.
     */
    private val appThemeConfig: AppThemeConfig?
        /**
         * 解压App主题资源zip包获取配置文件--config.json
         */
        get() {
            if (mAppThemeConfig != null && !mConfigUpdated) {
                Logger.info(
                    TAG,
                    "直接返回内存中有效的主题配置"
                )
                return mAppThemeConfig
            }
            var targetThemeInfo: TopicInfo? = null
            val topicInfos: Array<TopicInfo>? = cachedAppThemeInfo
            if (topicInfos != null) {
                for (topicInfo in topicInfos) {
                    // The time is in epoch seconds, with start inclusive and end exclusive: for
                    // start=100 and end=200, now=199 matches and now=200 does not. The first match
                    // in stored order wins.
                    val nowTimeMillis = System.currentTimeMillis() / 1000
                    Logger.info(TAG, "nowTimeMillis=$nowTimeMillis")
                    if (topicInfo.start <= nowTimeMillis && topicInfo.end > nowTimeMillis) {
                        targetThemeInfo = topicInfo
                        break
                    }
                }
            }
            if (targetThemeInfo != null) {
                Logger.info(
                    TAG,
                    "1--主题资源信息未过时"
                )
                // The zip path is built from the CDN-mapped URL, the same one passed to download,
                // so the getter finds the zip that download saved.
                val resZipFilePath: String = GiftResourceDownloader.buildLocalPath(
                    JMPathData.getOssCdnAlphaUrl(
                        targetThemeInfo.url
                    ), APP_THEME_RES_CACHE_PATH
                )
                Logger.info(
                    TAG,
                    "2--resZipFilePath=$resZipFilePath"
                )
                val resUnZipFilePath: String
                // A URL without ".zip" gives "", which fails the existence check and falls through
                // to the zip-handling step below.
                resUnZipFilePath = if (resZipFilePath.endsWith(SUFFIX_ZIP)) {
                    resZipFilePath.replace(SUFFIX_ZIP, "")
                } else {
                    ""
                }
                Logger.info(
                    TAG,
                    "3--resUnzipFilePath=$resUnZipFilePath"
                )
                // An exception while reading an already-unzipped pack returns null at once, with
                // no re-unzip or download.
                try {
                    if (FileUtils.isFileExists(resUnZipFilePath)) {
                        Logger.info(
                            TAG,
                            "3.1--已经解压,直接读取配置文件"
                        )
                        AppThemeConfig.RES_DIR = resUnZipFilePath
                        val appResConfigFilePath = """$resUnZipFilePath/$RES_CONFIG_JSON"""
                        if (FileUtils.isFileExists(appResConfigFilePath)) {
                            Logger.info(
                                TAG,
                                "3.2--${RES_CONFIG_JSON}文件存在"
                            )
                            return JsonUtils.readJsonFile(
                                appResConfigFilePath,
                                AppThemeConfig::class.java
                            )
                        } else {
                            Logger.error(
                                TAG,
                                "3.2--${RES_CONFIG_JSON}文件不存在"
                            )
                        }
                    } else {
                        Logger.error(
                            TAG,
                            "3.1--主题资源文件解压目录不存在"
                        )
                    }
                } catch (e: Exception) {
                    return null
                }
                Logger.info(
                    TAG,
                    "4--未解压,先解压再读取配置文件"
                )
                // When the zip is missing, a download is started and null is returned; a later
                // call after AppThemeReadyEvent can load the pack.
                if (!FileUtils.isFileExists(resZipFilePath)) {
                    Logger.error(
                        TAG,
                        "4--App主题资源zip包不存在,尝试下载"
                    )
                    if (!TextUtils.isEmpty(targetThemeInfo.url)) {
                        download(
                            JMPathData.getOssCdnAlphaUrl(
                                targetThemeInfo.url
                            ), APP_THEME_RES_CACHE_PATH
                        )
                    }
                    return null
                } else {
                    Logger.info(
                        TAG,
                        "5--尝试解压App主题资源zip包"
                    )
                    try {
                        // If unzipping fails, the zip and its directory are deleted and fetched
                        // again, and control still reaches the config check below.
                        com.tellalor.sing.util.FileUtils.unzip(resZipFilePath, resUnZipFilePath, "")
                        Logger.info(
                            TAG,
                            "6--解压App主题资源zip包--成功"
                        )
                    } catch (e: Exception) {
                        Logger.error(
                            TAG,
                            "6--解压App主题资源zip包--失败:" + e.message
                        )
                        Logger.error(
                            TAG,
                            "6--App主题资源zip包有问题,重新下载"
                        )
                        clearCachedThemeRes(
                            JMPathData.getOssCdnAlphaUrl(
                                targetThemeInfo.url
                            )
                        )
                        if (!TextUtils.isEmpty(targetThemeInfo.url)) {
                            download(
                                JMPathData.getOssCdnAlphaUrl(
                                    targetThemeInfo.url
                                ), APP_THEME_RES_CACHE_PATH
                            )
                        }
                    }
                }
                // This is reached after an unzip attempt and reads config.json if the directory
                // now exists.
                if (FileUtils.isFileExists(resUnZipFilePath)) {
                    AppThemeConfig.RES_DIR = resUnZipFilePath
                    val appResConfigFilePath =
                        "$resUnZipFilePath/$RES_CONFIG_JSON"
                    if (FileUtils.isFileExists(appResConfigFilePath)) {
                        Logger.info(
                            TAG,
                            "7--${RES_CONFIG_JSON}文件存在"
                        )
                        return JsonUtils.readJsonFile(
                            appResConfigFilePath,
                            AppThemeConfig::class.java
                        )
                    } else {
                        Logger.error(
                            TAG,
                            "7--${RES_CONFIG_JSON}文件不存在"
                        )
                    }
                }
            } else {
                Logger.info(
                    TAG,
                    "1--没有主题资源或主题资源信息已经过时"
                )
            }
            return null
        }

    /**
     * 获取缓存的主题相关信息(资源时间和url)
     */
    private val cachedAppThemeInfo: Array<TopicInfo>?
        get() {
            // An empty string means no list is stored, and the getter returns null without
            // parsing.
            val jsonStr = SharedData.getString(BaseApplication.application, KEY_APP_THEME_RES, "")
            Logger.debug(TAG, "获取主题资源jsonStr:$jsonStr")
            try {
                if (!TextUtils.isEmpty(jsonStr)) {
                    val gson = Gson()
                    // Malformed JSON throws, and the catch below turns that into null.
                    return gson.fromJson(
                        jsonStr,
                        object : TypeToken<Array<TopicInfo?>?>() {}.type
                    )
                }
            } catch (e: Exception) {
                Logger.error(TAG, e.message)
            }
            return null
        }

    /**
     * 缓存App主题资源信息(资源时间和url),并下载资源文件
     *
     * @param topics 主题信息
     */
    fun cacheAppThemeInfo(topics: Array<TopicInfo>) {
        // An empty server list returns early without saving, so the previously stored list stays
        // in effect.
        if (topics.isEmpty()) {
            return
        }
        Logger.info(TAG, "cacheAppThemeInfo")
        val cachedAppThemeInfoList = cachedAppThemeInfo
        // With no stored list, every topic that has a URL is downloaded.
        if (cachedAppThemeInfoList == null || cachedAppThemeInfoList.isEmpty()) { //首次打开,还没有缓存
            for (themeInfo in topics) {
                if (!TextUtils.isEmpty(themeInfo.url)) {
                    //下载主题资源
                    download(JMPathData.getOssCdnAlphaUrl(themeInfo.url), APP_THEME_RES_CACHE_PATH)
                }
            }
        } else {
            /**
             * 清理缓存中失效的资源
             */
            val deleteThemeInfoList = ArrayList<TopicInfo>()
            val pullThemeInfoList = ArrayList<TopicInfo>()
            // For each cached topic, every pulled topic with a different id is added, so one topic
            // can be queued several times. With cached [A,B] and pulled [A,B] unchanged, B is
            // queued while A is checked and A while B is checked. download returns early for a zip
            // that already exists or is in flight.
            for (cachedThemeInfo in cachedAppThemeInfoList) {
                var existFlag = false
                for (pullThemeInfo in topics) {
                    if (cachedThemeInfo.id == pullThemeInfo.id) {
                        if (cachedThemeInfo.url != pullThemeInfo.url) {
                            pullThemeInfoList.add(pullThemeInfo)
                        }
                        existFlag = true
                    } else {
                        pullThemeInfoList.add(pullThemeInfo)
                    }
                }
                // A cached id that is not in the pulled list counts as stale, and its pack is
                // deleted.
                if (!existFlag) {
                    deleteThemeInfoList.add(cachedThemeInfo)
                }
            }
            Logger.info(
                TAG,
                "需要删除的主题资源数:" + deleteThemeInfoList.size
            )
            if (deleteThemeInfoList.isNotEmpty()) {
                for (topicInfo in deleteThemeInfoList) {
                    clearCachedThemeRes(topicInfo.url)
                }
            }
            Logger.info(
                TAG,
                "需要下载主题资源数:" + pullThemeInfoList.size
            )
            if (pullThemeInfoList.isNotEmpty()) {
                for (topicInfo in pullThemeInfoList) {
                    if (!TextUtils.isEmpty(topicInfo.url)) {
                        download(
                            JMPathData.getOssCdnAlphaUrl(topicInfo.url),
                            APP_THEME_RES_CACHE_PATH
                        )
                    }
                }
            }
        }
        // The whole stored list is replaced only after downloads have been queued.
        val appThemeInfoJsonStr: String = JsonUtils.toJson(topics)
        Logger.info(
            TAG,
            "保存主题资源jsonStr:$appThemeInfoJsonStr"
        )
        SharedData.putString(BaseApplication.application, KEY_APP_THEME_RES, appThemeInfoJsonStr)
    }

    /**
     * 下载主题资源
     *
     * @param url     下载链接
     * @param saveDir 要保存的路径
     */
    @Synchronized
    fun download(url: String, saveDir: String) {
        // The flag skips repeat requests while a task for the same URL is still running.
        val downloading = mDownloadingMap[url]
        if (downloading != null && downloading.get()) {
            Logger.warn(
                TAG,
                "主题资源zip包已经在下载中,不需要再次开启下载任务"
            )
            return
        }
        Logger.info(
            TAG,
            "开始下载主题资源zip包---下载链接:$url"
        )
        val resZipFilePath: String = GiftResourceDownloader.buildLocalPath(url, saveDir)
        // When the zip is already on disk, no task is queued and no unzip happens here; the getter
        // unzips it when needed.
        val exit = FileUtils.isFileExists(resZipFilePath)
        Logger.info(
            TAG,
            "App主题资源保存路径,resZipFilePath:" + resZipFilePath + ","
        )
        if (!exit) {
            // The flag is set before enqueue, so a second call during the download is skipped.
            mDownloadingMap[url] = AtomicBoolean(true)
            // Progress callbacks come at most once a second on the download thread, and a task
            // whose file is already complete passes straight to taskEnd.
            val task: DownloadTask = DownloadTask.Builder(url, File(resZipFilePath))
                .setMinIntervalMillisCallbackProcess(1000)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(true)
                .build()
            task.enqueue(object : DownloadListener2() {
                override fun taskStart(task: DownloadTask) {}
                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                    // The lookup takes the same monitor as the @Synchronized download, because
                    // taskEnd runs on a download thread.
                    val downloading = synchronized(AppThemeManager) { mDownloadingMap[url] }
                    downloading?.compareAndSet(true, false)
                    Logger.info(
                        TAG,
                        "下载结束taskEnd:$cause"
                    )
                    if (cause == EndCause.COMPLETED) {
                        // This makes later getter calls read from disk instead of returning the
                        // held config.
                        mConfigUpdated = true
                        val file = File(resZipFilePath)
                        Logger.info(
                            TAG,
                            "App主题资源下载成功:" + file.name
                        )
                        if (resZipFilePath.endsWith(SUFFIX_ZIP)) {
                            try {
                                val resUnZipFilePath =
                                    saveDir + "/" + file.name.replace(SUFFIX_ZIP, "")
                                com.tellalor.sing.util.FileUtils.unzip(resZipFilePath, resUnZipFilePath, "")
                                Logger.info(
                                    TAG,
                                    "解压App主题资源zip包,成功:$resUnZipFilePath"
                                )
                                // Listeners get this only after a successful unzip, not after a
                                // download that fails to unzip.
                                EventBus.post(AppThemeReadyEvent())
                            } catch (e: Exception) {
                                Logger.error(
                                    TAG,
                                    "解压App主题资源zip包,失败:" + e.message
                                )
                                Logger.error(
                                    TAG,
                                    "App主题资源zip包有问题,重新下载"
                                )
                                // Deleting the zip lets the existence check in download pass
                                // again, and the flag was already cleared above, so the retry is
                                // queued.
                                clearCachedThemeRes(url)
                                download(url, saveDir)
                            }
                        }
                    } else {
                        // A failed or cancelled download is only logged and not retried; the
                        // cleared flag lets a later call start it again.
                        Logger.error(
                            TAG,
                            "App主题资源下载失败:" + if (realCause != null && realCause.message != null) realCause.message else ""
                        )
                    }
                }
            })
        }
    }

    /**
     * Must run before the other methods, because it chooses the storage key and loads the initial
     * config into memory.
     */
    fun initManager() {
        if (CoreValue.isTestEnv()) {
            KEY_APP_THEME_RES = "APP_THEME_RES_TEST"
        }
        mAppThemeConfig = appThemeConfig
    }

    /**
     * Each of these getters goes through the appThemeConfig getter on every call, so each has the
     * same disk, unzip and download behaviour and returns null when no theme is active.
     */
    fun getBottomTabViewThemeResInfo(): HomeTabResInfo? {
        val appThemeConfig = appThemeConfig
        return appThemeConfig?.tabbar
    }

    fun getHomePageThemeResInfo(): PageThemeResInfo? {
        val appThemeConfig = appThemeConfig
        return appThemeConfig?.home
    }

    fun getIMConversationThemeResInfo(): PageThemeResInfo? {
        val appThemeConfig = appThemeConfig
        return appThemeConfig?.chat
    }

    fun getMeThemeResInfo(): PageThemeResInfo? {
        val appThemeConfig = appThemeConfig
        return appThemeConfig?.me
    }

    fun getRoomThemeResInfo(): PageThemeResInfo? {
        val appThemeConfig = appThemeConfig
        return appThemeConfig?.room
    }
}
