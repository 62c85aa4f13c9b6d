/*
 * Uploads a local image with uploadPicToOss. When a non-empty URL comes back, it sends that URL as
 * a paid image message with the given gold and size. A failed upload shows the failure toast
 * instead.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import android.text.TextUtils
import app.init.AppEnv
import com.dravivo.common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtil

suspend fun ChatFragmentViewModel.sendPayImageMessage(
    mediaLocalPath: String,
    gold: String,
    imageWidth: Int,
    imageHeight: Int
) {
    val ossUrl = uploadPicToOss(
        23,mediaLocalPath
    ).getOrNull()
    if (ossUrl != null) {
        // an empty url is silently ignored; only a failed upload shows a toast
        if (!TextUtils.isEmpty(ossUrl)) {
            doSendPayImageMessage(gold, ossUrl, imageWidth, imageHeight)
        }
    }else{
        // The code switches to Dispatchers.Main only to show the toast.
        withContext(Dispatchers.Main) {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed))
        }
    }
}
