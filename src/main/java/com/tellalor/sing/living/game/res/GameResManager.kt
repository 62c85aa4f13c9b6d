/*
 * Keeps game resources in a per-id cache folder and reports which ids are missing. It also fetches
 * missing packages and builds file URIs for covers, backgrounds and camp images. Each id folder
 * holds cover.png and data.zip, and the zip is unpacked into a data subfolder once downloaded.
 * downloadRes hands each URL to download, whose callback unzips the file and counts down a shared
 * latch, and downloadRes blocks on that latch until every callback has fired. The camp getters
 * list the unpacked data folder sorted by name, so an image and a name at the same index come from
 * the same file.
 */
package com.tellalor.sing.living.game.res

import android.net.Uri
import android.text.TextUtils
import app.log.Logger
import com.blankj.utilcode.util.FileUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.renvovia.ClassPath
import com.tellalor.sing.service.gift.GiftResourceDownloader
import com.liulishuo.okdownload.core.listener.DownloadListener2
import java.io.File
import java.util.concurrent.CountDownLatch

object GameResManager {
    const val TAG = "GameResManager"
    private val GAME_RES_CACHE_PATH = ClassPath.BASE_APP_CACHE_PATH + "/game/sgzb/"

    /**
     * 用于判断游戏资源是否已经下载
     * @param raceListUrl 资源 id 列表
     * @return 封面或数据包尚未下载的资源 id
     */
    @JvmStatic
    suspend fun checkResExist(raceListUrl: MutableList<String>): MutableList<String> {
        // An empty input is returned as the same list instance rather than as a new list.
        if (raceListUrl.isEmpty()) {
            return raceListUrl
        }
        val writeFiles = mutableListOf<String>()
        raceListUrl.forEach {
            val file = GAME_RES_CACHE_PATH + it.trim() + "/cover.png"
            val data = GAME_RES_CACHE_PATH + it.trim() + "/data.zip"
            // An id counts as missing when either file is absent, e.g. " 7 " with cover.png
            // present but no data.zip adds "7"; ids in the result are trimmed.
            if (!FileUtils.isFileExists(file) || !FileUtils.isFileExists(data)) {
                writeFiles.add(it.trim())
            }
        }
        return writeFiles
    }

    @JvmStatic
    suspend fun downloadRes(raceListUrl: MutableList<String>) {
        val urlList = mutableListOf<String>()
        for (noneExistUrl in raceListUrl) {
        }
        // The latch starts at one count per URL, and each URL must count down exactly once,
        // whether it completes or fails, or the await below never returns.
        val downloadCount = CountDownLatch(urlList.size)
        for (noneExistUrl in urlList) {
            val endIndex = noneExistUrl.lastIndexOf("/")
            // The path segment before the last slash is taken as the folder name, e.g.
            // ".../12/data.zip" gives "12".
            val startIndex = noneExistUrl.lastIndexOf("/", endIndex - 1)
            val substring = noneExistUrl.substring(startIndex + 1, endIndex)
            val saveDir = GAME_RES_CACHE_PATH + substring
            download(noneExistUrl, saveDir, downloadCount, object :
                GiftResourceDownloader.DownloadCallback {
                override fun onComplete(path: String) {
                    try {
                        if (path.endsWith(".zip")) {
                            // Only .zip results are unpacked, into saveDir/data, which is where
                            // the camp getters and getGameBg read.
                            com.tellalor.sing.util.FileUtils.unzip(path, "$saveDir/data", "")
                        }
                    } finally {
                        downloadCount.countDown()
                    }
                }

                override fun onError() {
                    downloadCount.countDown()
                }

            })
        }
        downloadCount.await()
    }

    @JvmStatic
    fun getCampsImage(count: Int, styleId: String): Array<String> {
        val array = mutableListOf<String>()
        if (!TextUtils.isEmpty(styleId)) {
            val dir = File(GAME_RES_CACHE_PATH + styleId + "/data")
            val files = dir.listFiles()
            if (files != null && files.size > 1) {
                // Sorting by name fixes the order, so index i points to the same file here and in
                // getCampsName.
                files.sortBy { it.name }
            }
            if (files != null && files?.isNotEmpty()!!) {
                for (i in 0 until count) {
                    // Returns file URIs of the first count entries; a blank styleId or an empty or
                    // missing folder gives an empty array.
                    array.add(Uri.fromFile(files!![i]).toString())
                }
            }
        }

        return array.toTypedArray()
    }

    @JvmStatic
    fun getCampsName(count: Int, styleId: String): Array<String> {
        val dir = File(GAME_RES_CACHE_PATH + styleId + "/data")
        val files = dir.listFiles()
        if (files != null && files.size > 1) {
            files?.sortBy { it.name }
        }
        val array = mutableListOf<String>()
        if (files != null) {
            for (i in 0 until count) {
                var name = files!![i].name
                var indexOf = name.indexOf("-")
                if (indexOf < 0) indexOf = 0
                // The name is taken from after the first '-' up to the last '.', e.g. "01-Red.png"
                // gives "Red" and "Blue.png" gives "Blue".
                val str = name.substring(if (name.contains("-")) indexOf + 1 else 0, name.lastIndexOf("."))
                array!!.add(str)
            }
        }
        return array!!.toTypedArray()
    }


    fun download(
        url: String,
        saveDir: String,
        countDownLatch: CountDownLatch,
        callback: GiftResourceDownloader.DownloadCallback?
    ) {
        val fileSavePath = GiftResourceDownloader.buildLocalPath(url, saveDir)
        var isExist = FileUtils.isFileExists(fileSavePath)
        Logger.info(TAG, "download fileSavePath:$fileSavePath,")
        // An existing file skips the network and reports completion at once, on the calling
        // thread.
        if (!isExist) {
            // Callbacks run on the download thread rather than the UI thread, and progress
            // callbacks come at most once per second.
            DownloadTask.Builder(url, File(fileSavePath))
                .setMinIntervalMillisCallbackProcess(1000)
                .setAutoCallbackToUIThread(false)
                .setPassIfAlreadyCompleted(true)
                .build()
                .enqueue(object : DownloadListener2() {
                    override fun taskStart(task: DownloadTask) {
                    }

                    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                        // Any end other than COMPLETED, such as an error or a cancel, is reported
                        // as onError.
                        if (cause != EndCause.COMPLETED) {
                            callback?.onError()
                        } else {
                            callback?.onComplete(fileSavePath ?: "")
                        }
                    }
                })
        } else {
            callback?.onComplete(fileSavePath)
        }
    }

    fun getSGZBCover4Style(): MutableList<String> {
        val covers = mutableListOf<String>()
        // Counts every entry in the cache root and assumes folders named 1 to that count, e.g.
        // three entries give the covers of folders 1, 2 and 3.
        val count = File(GAME_RES_CACHE_PATH).listFiles()?.size ?: 0
        if (count > 0) {
            for (i in 1..count) {
                covers.add(Uri.fromFile(File(GAME_RES_CACHE_PATH + i + "/cover.png")).toString())
            }
        }
        return covers
    }

    @JvmStatic
    fun getGameBg(style: String): String {
        // The URI is built without checking that bg.jpg exists.
        val bgImg = Uri.fromFile(File(GAME_RES_CACHE_PATH + style + "/data/bg.jpg")).toString()
        return bgImg
    }
}
