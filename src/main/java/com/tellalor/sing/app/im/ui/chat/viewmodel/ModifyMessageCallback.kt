/*
 * Resumes a coroutine waiting on a message modify: onSuccess resumes with Ret.Success and onError
 * with Ret.Failure, each after logging.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.log.Logger
import callback.AbstractListener
import com.renvovia.basic.Ret
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

class ModifyMessageCallback(private val continuation: CancellableContinuation<Ret<IMMessage>>) :
    AbstractListener<IMMessage>() {
    override fun onError(code: Int, message: String?) {
        Logger.error(
            "ChatFragmentViewModel",
            "modifyMessage失败:code=$code, ${message}"
        )
        // The error goes back as a value in Result.success, not as an exception, with a null
        // message made empty.
        continuation.resumeWith(
            Result.success(
                Ret.Failure(
                    code,
                    message.orEmpty()
                )
            )
        )
    }

    /**
     * Progress is not reported to the waiting coroutine.
     */
    override fun onProgress(progress: Int) {
    }

    /**
     * data may be null and is wrapped as it is, with no check.
     */
    override fun onSuccess(data: IMMessage?) {
        Logger.info("ChatFragmentViewModel", "modifyMessage成功")
        continuation.resumeWith(
            Result.success(
                Ret.Success(
                    data
                )
            )
        )
    }

}
