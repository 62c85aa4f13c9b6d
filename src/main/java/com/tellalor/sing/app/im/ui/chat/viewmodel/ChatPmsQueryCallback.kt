/*
 * Handles the reply to a private-setting query. A non-null reply has its myOptions cached in
 * SPUtils under a key built from the current user's uid, and is then posted to the view model's
 * chat-pms LiveData. Errors are only printed after the base handling.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.log.Logger
import app.net.request.FriendExtCall
import com.blankj.utilcode.util.SPUtils
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.util.BizHelper
import pb.nano.JmFriendExt

class ChatPmsQueryCallback(
    req: JmFriendExt.QueryPrivateSettingReq,
    private val viewModel: ChatFragmentViewModel
) : FriendExtCall.QueryPrivateSettingCall(req) {
    override fun onError(error: DataException, isFromCache: Boolean) {
        super.onError(error, isFromCache)
        error.printStackTrace()
    }

    override fun onResponse(res: JmFriendExt.QueryPrivateSettingRes?, isFromCache: Boolean) {
        super.onResponse(res, isFromCache)
        // A null reply is ignored, so both the cached options and the LiveData keep their earlier
        // values.
        res?.let { thisRes ->
            // 缓存自己的chatpms选项
            SPUtils.getInstance().put(
                BizHelper.getMyUid().toString() + "_myself_chat_pms",
                thisRes.myOptions
            )
            Logger.debugMessage("set cache myChatPms:${thisRes.myOptions}")
            // postValue lets this run off the main thread, and observers get the full reply, not
            // just myOptions.
            viewModel.getChatPmsLiveData().postValue(thisRes)
        }
    }
}
