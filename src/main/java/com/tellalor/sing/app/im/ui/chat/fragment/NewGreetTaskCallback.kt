/*
 * Callback for the new greet task request sent from ChatFragment.setView: the error and the
 * response each go to the base call first and are then logged under the chat's log tag.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import app.log.Logger
import app.net.request.FriendExtCall
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmFriendExt

/**
 * 开始新问候语的回调
 */
class NewGreetTaskCallback(req: JmFriendExt.NewGreetTaskReq?) : FriendExtCall.NewGreetTaskCall(req) {
    override fun onError(exception: DataException?, fromCache: Boolean) {
        super.onError(exception, fromCache)
        Logger.errorWithException("WOOHOO_IM", "NewGreetTaskReqFun==error", exception)
    }

    override fun onResponse(res: JmFriendExt.NewGreetTaskRes?, fromCache: Boolean) {
        super.onResponse(res, fromCache)
        Logger.info("WOOHOO_IM", "NewGreetTaskReqFun==response=$res")
    }
}
