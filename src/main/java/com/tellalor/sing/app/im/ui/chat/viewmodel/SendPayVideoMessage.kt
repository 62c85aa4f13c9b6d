/*
 * Uploads a video and a thumbnail built from it, then reads the thumbnail's pixel size. A paid
 * video message is sent only when both uploads return non-empty URLs. Every failure path ends in
 * the failure toast on the main dispatcher.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import android.graphics.BitmapFactory
import android.text.TextUtils
import app.init.AppEnv
import app.log.Logger
import com.dravivo.common.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtil

suspend fun ChatFragmentViewModel.sendPayVideoMessage(
    videoPath: String,
    videoDuration: Int,
    gold: String
) {
    // A failed video upload shows the toast here and carries on with an empty URL, so the
    // thumbnail is still built and uploaded, and the final check shows the toast again.
    val videoUrl = uploadPicToOss(
        24,videoPath
    ).getOrNull() ?: kotlin.run {
        withContext(Dispatchers.Main) {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed))
        }
        ""
    }

    // A null thumbnail path becomes empty, which skips both the size read and the thumbnail
    // upload, leaves width and height at 0, and blocks the send.
    val thumbPath = createThumbFile(videoPath) ?: ""
    var width = 0
    var height = 0
    var thumbUrl = ""
    if (!TextUtils.isEmpty(thumbPath) && File(thumbPath).exists()) {
        // 获取尺寸
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true // 只获取尺寸，不加载到内存中
        }
        // With inJustDecodeBounds set, decodeFile returns no bitmap but fills outWidth and
        // outHeight; both are -1 if decoding fails.
        BitmapFactory.decodeFile(thumbPath, options)
        width = options.outWidth
        height = options.outHeight

        // The thumbnail is uploaded with code 23, the same code the paid image upload uses.
        thumbUrl= uploadPicToOss(
            23,thumbPath
        ).getOrNull() ?: ""
    }

    Logger.debug(
        "ChatFragmentViewModel",
        "sendPayVideoMessage---videoUrl=" + videoUrl + ", videoThumbUrl=" + thumbUrl + ", videoThumbWidth=" + width + ", videoThumbHeight=" + height + ", videoDuration=" + videoDuration
    )
    if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(thumbUrl)) {
        doSendPayVideoMessage(gold, videoUrl, videoDuration, thumbUrl, width, height)
    } else {
        withContext(Dispatchers.Main) {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed))
        }

    }


}
