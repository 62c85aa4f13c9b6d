/*
 * Checks for and downloads gift animation files, which live under local paths that
 * GiftResourceDownloader builds from a URL and either its svgaPath or vapPath directory. The
 * existence checks and path getters only build the path and test the file. checkGiftDataIsExist
 * also starts a background download when the SVGA file is missing. downloadRes turns the
 * callback-based download into a suspending call that returns a Ret.
 */
package com.tellalor.sing.service.gift

import app.log.Logger
import com.renvovia.basic.Ret
import com.tellalor.sing.util.FileUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object JQResManager {

    const val TAG = "SVGAResManager"

    /**
     * 检测本地svga文件是否存在，不存在就下载
     */
    fun checkGiftDataIsExist(url: String): Boolean {
        val existed = isSVGADataExist(url)
        if (!existed) {
            download(url)
        }
        // Returns the state from before the download started, so the first call for a new URL
        // gives false even while the file is being fetched.
        return existed
    }

    fun download(url: String) {
        // The download runs without waiting, and its result is only logged, so callers learn of
        // success only by checking again later.
        GiftResourceDownloader.downloadFile(url, GiftResourceDownloader.svgaPath, object : GiftResourceDownloader.DownloadCallback {
            override fun onComplete(path: String?) {
                Logger.debug(TAG, "下载svga资源成功, path=$path")
            }

            override fun onError() {
                Logger.debug(TAG, "下载svga资源失败")
            }
        })
    }

    /**
     * 下载资源，返回本地存储路径
     *
     * @param url  资源地址
     * @param path 存储路径
     */
    suspend fun downloadRes(url: String, path: String): Ret<String> {
        // Each callback resumes only while the continuation is active, so nothing is resumed after
        // cancellation.
        return suspendCancellableCoroutine { continuation ->
            GiftResourceDownloader.downloadFile(url, path, object : GiftResourceDownloader.DownloadCallback {
                override fun onComplete(path: String?) {
                    Logger.debug(TAG, "下载资源成功, path=$path")
                    if (continuation.isActive) {
                        // A null path from the downloader becomes an empty string inside Success.
                        continuation.resume(Ret.Success(path ?: ""))
                    }
                }

                override fun onError() {
                    Logger.debug(TAG, "下载资源失败")
                    if (continuation.isActive) {
                        continuation.resume(Ret.Failure(-1, "下载资源失败"))
                    }
                }
            })
        }
    }

    /**
     * 判断svga文件是否存在
     */
    fun isSVGADataExist(url: String): Boolean {
        val path = GiftResourceDownloader.buildLocalPath(url, GiftResourceDownloader.svgaPath)
        return FileUtils.isFileExists(path)
    }

    fun isVAPResExist(url: String) : Boolean{
        val path = GiftResourceDownloader.buildLocalPath(url, GiftResourceDownloader.vapPath)
        return FileUtils.isFileExists(path)
    }

    fun checkVAPResIsExist(url: String) : Boolean{
        return isVAPResExist(url)
    }

    /**
     * 获取SVGA资源的本地路径
     */
    fun getSVGALocalPath(url: String): String? {
        return GiftResourceDownloader.buildLocalPath(url, GiftResourceDownloader.svgaPath)
    }

    fun getVAPLocalPath(url: String) : String? {
        return GiftResourceDownloader.buildLocalPath(url, GiftResourceDownloader.vapPath)
    }

}
