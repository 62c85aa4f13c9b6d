/*
 * Send callback for a delete action: success empties the view model's tMessageList, failure shows
 * a toast, and onSendBefore does nothing.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import com.tellalor.base.kt.runOnUi
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.dravivo.common.R
import imcallback.ImSendCallback
import toast.ToastUtil

class DeleteLocalMessageSendCallback(private val viewModel: ChatFragmentViewModel) :
    ImSendCallback {
    override fun onSendBefore(message: IMMessage?) {

    }

    override fun onSuccess(message: IMMessage?) {
        viewModel.tMessageList.clear()
    }

    override fun onError(code: Int, message: String) {
        // The toast goes through runOnUi so it is shown on the UI thread whichever thread onError
        // is called on.
        runOnUi {
            ToastUtil.show(R.string.im_delete_failed)
        }
    }
}
