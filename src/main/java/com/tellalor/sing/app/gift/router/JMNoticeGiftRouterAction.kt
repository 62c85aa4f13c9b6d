/*
 * Turns a gift-notice deep link into ARouter extras and picks which screen opens it.
 * onTransformParams reads each query parameter from the URI and copies it onto the Postcard under
 * a camelCase key, and the two icon values go through JMPathData.getHeadImgUrl first. parseAction
 * chooses the dialog or the card activity from the link's "iscard" parameter.
 */
package com.tellalor.sing.app.gift.router

import android.net.Uri
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.StringUtils
import route.RouteUtils
import router.RouterAction

class JMNoticeGiftRouterAction : RouterAction() {

    override fun onTransformParams(postcard: com.alibaba.android.arouter.facade.Postcard, uri: Uri) {
        with(uri) {
            // 接收参数值
            val giftId = RouteUtils.getQueryIntParam(this, "giftid")
            val fromName = RouteUtils.getStringParam(this, "fromname")
            val toName = RouteUtils.getStringParam(this, "toname")
            val fromId = RouteUtils.getLongParam(this, "fromid")
            val toId = RouteUtils.getLongParam(this, "toid")
            // Only the icon values are rewritten by JMPathData.getHeadImgUrl. The names, ids,
            // message and time are passed on exactly as they were read.
            val fromIcon = JMPathData.getHeadImgUrl(RouteUtils.getStringParam(this, "fromicon"))
            val toIcon = JMPathData.getHeadImgUrl(RouteUtils.getStringParam(this, "toicon"))
            val fromId2 = RouteUtils.getLongParam(this, "fromid2")
            val toId2 = RouteUtils.getLongParam(this, "toid2")
            val noticeContent = RouteUtils.getStringParam(this, "message")
            val roomName = RouteUtils.getStringParam(this, "roomname")
            val sendTime = RouteUtils.getLongParam(this, "time")
            // fromType 1 and showCard true are fixed values that every link routed here gets,
            // whatever the URI contains.
            postcard.withInt("giftId", giftId)
                .withString("fromName", fromName)
                .withString("toName", toName)
                .withLong("fromId", fromId)
                .withLong("toId", toId)
                .withString("fromIcon", fromIcon)
                .withString("toIcon", toIcon)
                .withLong("fromId2", fromId2)
                .withLong("toId2", toId2)
                .withString("noticeContent", noticeContent)
                .withString("roomName", roomName)
                .withLong("sendTime", sendTime)
                .withInt("fromType", 1)
                .withBoolean("showCard", true)
        }
    }

    /**
     * The route is chosen only from the "iscard" parameter of rawUri, and the argument s is not
     * used. When iscard equals "0" the dialog opens, and any other value leads to the card
     * activity.
     */
    override fun parseAction(s: String): String {
        val isCard = rawUri.getQueryParameter("iscard")
        if (StringUtils.isSameString(isCard, "0")) {
            return "/gift/noticeDialog"
        }
        return "/gift/noticeCardActivity"
    }
}
