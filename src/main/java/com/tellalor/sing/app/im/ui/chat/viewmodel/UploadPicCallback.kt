/*
 * Bridges an upload callback to a suspended coroutine. On failure it resumes with a Ret.Failure
 * holding code -1 and the exception's localized message. On success it resumes with the remote
 * URL. onStart only logs.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import com.renvovia.basic.Ret
import com.tellalor.sing.lib.oss.exception.OssException

import app.log.Logger

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import oss.OssUploadCallback

class UploadPicCallback constructor(
    private val continuation: CancellableContinuation<Ret<String>>
) : OssUploadCallback {
    override fun onFailure(remoteUrl: String?, localPath: String?, exception: OssException) {
        Logger.errorFormatted(
            "ChatFragmentViewModel",
            "[uploadPicToOss] onFailure remoteUrl: %s, localPath: %s, exception: %s",
            remoteUrl,
            localPath,
            exception.toString()
        )
        val message = exception.localizedMessage
        // A continuation can be resumed only once, so each upload must report either failure or
        // success, never both.
        continuation.resume(Ret.Failure(-1, message))
    }

    override fun onStart(remoteUrl: String?, localPath: String?, type: String?) {
        Logger.info("ChatFragmentViewModel", "[uploadPicToOss] onStart remoteUrl: $remoteUrl, localPath: $type")
    }

    override fun onSuccess(remoteUrl: String?, localPath: String?, type: String?) {
        Logger.info("ChatFragmentViewModel", "[uploadPicToOss] onSuccess remoteUrl: $remoteUrl, localPath: $type")
        // A null remote URL still counts as success and yields an empty string.
        continuation.resume(Ret.Success(remoteUrl ?: ""))
    }
}
