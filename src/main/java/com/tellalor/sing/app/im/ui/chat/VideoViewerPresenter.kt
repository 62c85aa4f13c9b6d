/*
 * Handles media actions for a chat media viewer. It can fetch a file into the device's DCIM folder
 * and register it with the media scanner, download a message's video through the IM service, and
 * ask for paid media to be unlocked. The IM video download passes success, error and progress to
 * the supplied VideoDownloadCallback. The unlock request reports its result only by posting an
 * ImPayloads.TextRangeInfo on the EventBus. The file download ends in saveToAlbum, which shows a
 * toast on the UI thread once the scan completes.
 */
package com.tellalor.sing.app.im.ui.chat

import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.OnScanCompletedListener
import android.os.Environment
import android.text.TextUtils
import app.init.AppEnv
import app.im.payload.ImPayloads
import app.log.Logger
import app.net.request.FriendExtCall
import mvp.BasePresenter
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.runOnUi
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.app.im.bean.ImVideoBeanV2
import com.tellalor.sing.app.im.ui.chat.callback.VideoDownloadCallback
import com.tellalor.sing.service.gift.GiftResourceDownloader
import callback.NoProgressCallback
import event.EventBus
import toast.ToastUtil
import pb.nano.JmFriendExt
import com.dravivo.common.R

class VideoViewerPresenter : BasePresenter<Any?>() {

    companion object {
        const val TAG = "VideoViewerPresenter"
    }

    /**
     * 保存文件至系统相册
     */
    private fun saveToAlbum(filename: String?) {
        // A null or empty name returns silently, with no scan and no toast. The extra null check
        // lets the compiler treat filename as non-null inside arrayOf.
        if (!TextUtils.isEmpty(filename) && filename != null) {
            // 把下载的文件保存至系统的媒体数据库中, 使其能在相册中看见
            MediaScannerConnection.scanFile(AppEnv.getContext(), arrayOf(filename),
                arrayOf("image/*", "video/*"),
                OnScanCompletedListener { path, uri ->
                    runOnUi {
                        // The scanner's completion callback is not guaranteed to run on the main
                        // thread, so the toast goes through runOnUi. The path and uri it reports
                        // are not used.
                        ToastUtil.show(AppEnv.getString(R.string.SavedToSystemAlbum))
                    }
                })

        }
    }

    /**
     * 下载
     */
    fun downloadMedia(mediaUri: String, callback: VideoDownloadCallback?) {

        // The target directory is DCIM under the external storage root, for instance
        // /storage/emulated/0/DCIM.
        GiftResourceDownloader.downloadFile(
            mediaUri,
            Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DCIM
            , object : GiftResourceDownloader.DownloadCallback {
                override fun onComplete(path: String?) {
                    Logger.debug(TAG, "下载资源成功, path=$path")
                    // Only a non-empty path is handed to the scanner. A download error or an empty
                    // path is only logged, and the user sees nothing.
                    if (!TextUtils.isEmpty(path) && path != null) {
                        saveToAlbum(path)
                    }
                }

                override fun onError() {
                    Logger.debug(TAG, "下载资源失败")
                }
            }
        )
    }

    /**
     * 新下载
     */
    fun downloadVideo(message: IMMessage, downloadCallback: VideoDownloadCallback) {
        // The callback is attached right away to the request that downloadMessage returns. Each of
        // its three events is passed unchanged to downloadCallback, and success and error are also
        // logged.
        WhaleImSdk.getImService().downloadMessage(message, 2)
            .setCallback(object : NoProgressCallback<String?>() {
                override fun onSuccess(s: String?) {
                    Logger.infoMessage("WOOHOO_IM---下载视频成功。")
                    downloadCallback.onSuccess(s)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    Logger.errorMessage(
                        "WOOHOO_IM---下载视频失败，errorCode=" + errorCode + ", " +
                                "errorMsg=" + (errorMsg ?: "")
                    )
                    // The log replaces a null errorMsg with "", but the callback still receives
                    // the original null.
                    downloadCallback.onError(errorCode, errorMsg)
                }

                override fun onProgress(progress: Int) {
                    downloadCallback.onProgress(progress)
                }
            })
    }

    /**
     * 旧下载
     */
    fun downloadVideo(
        message: String, downloadCallback: ImVideoBeanV2,
        videoDownloadCallback: VideoDownloadCallback
    ) {

    }

    /**
     * 解锁图片或者视频
     */
    fun unlockImageVideo(msgKey: String, toId: Long, paidMediaType: Int) {
        // Builds the unlock request from the message key, the recipient id and the media type. It
        // then runs the request as an anonymous UnlockPaidMediaCall whose overrides turn the reply
        // into an EventBus post.
        val req = JmFriendExt.UnlockPaidMediaReq()
        req.msgKey = msgKey
        req.toId = toId
        req.paidMediaType = paidMediaType
        object : FriendExtCall.UnlockPaidMediaCall(req) {
            override fun onError(e: DataException?, isFromCache: Boolean) {
                super.onError(e, isFromCache)
                // Subscribers get the error message and code, falling back to "" and -1 when e is
                // null. paidMediaType is sent back so they can tell which kind of media the result
                // belongs to.
                EventBus.post(
                    ImPayloads.TextRangeInfo(
                        e?.message ?: "",
                        e?.errorCode ?: -1,
                        paidMediaType
                    )
                )
                Logger.error(
                    TAG,
                    "UnlockPaidMediaFun---onError:errorMsg=" + e?.message + ", errorCode=" + e?.errorCode
                )
            }

            override fun onResponse(res: JmFriendExt.UnlockPaidMediaRes?, isFromCache: Boolean) {
                super.onResponse(res, isFromCache)
                // Success is posted as an empty message with code 0, and paidMediaType is included
                // as on failure. The response body res is not read.
                EventBus.post(
                    ImPayloads.TextRangeInfo(
                        "",
                        0,
                        paidMediaType
                    )
                )
                Logger.info(
                    TAG, "UnlockPaidMediaFun---onResponse"
                )
            }

        }.execute()
    }

}
